// Stands in for the scheduler's status callback to the parent thread.
package Koinos.SchedulerLib;

public interface ThreadStatusEventHandler
{
	void Invoke(String status);
}
