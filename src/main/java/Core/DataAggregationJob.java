package Core;

import Koinos.SchedulerLib.JobDetails;
import Koinos.SchedulerLib.PostJobEventHandler;
import Koinos.SchedulerLib.PreJobEventHandler;
import Koinos.SchedulerLib.ScheduledJobBase;
import Koinos.SchedulerLib.ThreadStatusEventHandler;

import system.Collections.ArrayList;
import system.Collections.IEnumerator;
import system.ComponentModel.BackgroundWorker;
import system.DateTime;

// Scheduled job that gathers aggregate data for a business object.
public class DataAggregationJob extends ScheduledJobBase
{	
	private BackgroundWorker m_backgroundWorker;
	private String m_PurgeDataOlderThanDays;
	private String m_strAggregateBusObName;

	/// <summary>
	/// Constructor for DataAggregationJob class.
	/// </summary>
	/// <param name="siteviewSettingsServer">Siteview URL</param>
	/// <param name="jobDetails">JobDetails object from the JobQueue.</param>
	/// <param name="currentServerDate">Siteview server Date</param>
	/// <param name="threadStatusEventHandler">Callback that will be used to report status to the parent thread.</param>
	/// <param name="preJobEventHandler">Callback that will handle any pre job events.</param>
	/// <param name="postJobEventHandler">Callback that will handle any post job events.</param>
	public DataAggregationJob(
		String siteviewSettingsServer,
		JobDetails jobDetails,
		DateTime currentServerDate,
		ThreadStatusEventHandler threadStatusEventHandler,
		PreJobEventHandler preJobEventHandler,
		PostJobEventHandler postJobEventHandler
		)
	{
		super(siteviewSettingsServer, jobDetails, currentServerDate, threadStatusEventHandler, preJobEventHandler, postJobEventHandler);
	}

	/// <summary>
	/// Thread entry point for DataAggregationJob. Reads the settings from the JobData and gathers aggregate data for the configured business object.
	/// </summary>
	public void Run()
	{
		try
		{
			// do not start while another DataAggregationJob is already running
			if (get_RunStatus() == 5)
			{
				// Returns without touching RunStatus, so the running job's status stays as it is.
				SendEventStatus("Another DataAggregation Job is already running, postponing this request");
				return;
			}

			set_RunStatus(0);
			SendEventStatus("DataAggregationJob Started");
			
			// JobData holds "key=value" settings separated by ';'
			for( String jobDataPart: get_JobDetails().JobData.split(";"))
			 {
				String strAttribute = null;
		        // Only the first two '='-separated pieces are read, so "AggregateBusObName=A=B"
		        // yields "A". Spaces around '=' are kept, and keys are matched exactly, so
		        // "PurgeDataOlderThanDays = 30" matches no case.
		        ArrayList arrayList = new ArrayList(jobDataPart.trim().split("="));        
		        IEnumerator enumerator = arrayList.GetEnumerator();
		        // An empty segment, such as after a trailing ';', splits to one empty key and
		        // falls through to default.
		        if (enumerator.MoveNext())
		        {
		            strAttribute = (String) enumerator.get_Current();
		            if (strAttribute != null)
		            { 
		       			switch (strAttribute)
		        		{
		        			case "AggregateBusObName":
			                    if (enumerator.MoveNext())
			                    {     
			                    	// If a key appears more than once, the last value wins.
			                    	m_strAggregateBusObName = (String) enumerator.get_Current();
			                    }
			                    break;
			                    
		        			case "PurgeDataOlderThanDays":
			                    if (enumerator.MoveNext())
			                    {     
			                    	m_PurgeDataOlderThanDays = (String) enumerator.get_Current();
			                    }
			                    break;
			                    
		        			case "BackgroundWorker":
			                    if (enumerator.MoveNext())
			                    {     
			                    	m_backgroundWorker = null;
			                    }
			                    break;


		        			default:
		                        break;

		        		}//switch
		            }
		        }
			 }
			
			// Both settings are required; a key with no value after '=' leaves its field null and
			// fails here.
			if (m_strAggregateBusObName==null || m_PurgeDataOlderThanDays==null) 
			{
				throw new system.Exception("Aggregate business object name or PurgeDataOlderThanDays not set in job data");
			}
			
			
			 // get an instance of API service for BusObService and call aggregate function
		    get_JobDataAdapter().get_SiteviewApi().get_BusObService().GatherAggregateData(m_strAggregateBusObName,Integer.valueOf(m_PurgeDataOlderThanDays));

			// Status 2 is set only after GatherAggregateData returns.
			set_RunStatus(2);
			SendEventStatus("DataAggregationJob Completed Successfully");

		}
		catch (system.Exception | NumberFormatException exception)
		{
			// Any system.Exception, including the missing-setting one above, or a non-numeric purge age ends with status 1.
			set_RunStatus(1);
			SignalFailedStatus("DataAggregationJob.Run failed", exception);
		}
	}
}
