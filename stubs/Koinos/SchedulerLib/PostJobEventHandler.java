// Stands in for the scheduler's post job callback, which the job never raises.
package Koinos.SchedulerLib;

public interface PostJobEventHandler
{
}
