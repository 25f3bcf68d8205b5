// Stands in for the scheduler: runs DataAggregationJob once on a server folder with the given job data.
import Core.DataAggregationJob;
import Koinos.SchedulerLib.JobDetails;
import system.DateTime;

public class RunJob
{
	public static void main(String[] args) throws InterruptedException
	{
		JobDetails jobDetails = new JobDetails();
		jobDetails.JobData = args[1];
		DataAggregationJob job = new DataAggregationJob(args[0], jobDetails, new DateTime(), System.out::println, null, null);
		Thread thread = new Thread(job::Run);
		thread.start();
		thread.join();
		System.out.println("RunStatus " + job.get_RunStatus());
	}
}
