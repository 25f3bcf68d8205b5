// Stands in for the scheduler's job queue entry.
package Koinos.SchedulerLib;

public class JobDetails
{
	public String JobData;
}
