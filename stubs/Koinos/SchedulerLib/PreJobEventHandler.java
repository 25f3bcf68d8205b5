// Stands in for the scheduler's pre job callback, which the job never raises.
package Koinos.SchedulerLib;

public interface PreJobEventHandler
{
}
