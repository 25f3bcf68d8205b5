// Stands in for the scheduler's base class of scheduled jobs.
package Koinos.SchedulerLib;

import system.DateTime;

public abstract class ScheduledJobBase
{
	private int m_RunStatus;
	private final JobDetails m_JobDetails;
	private final JobDataAdapter m_JobDataAdapter;
	private final ThreadStatusEventHandler m_threadStatusEventHandler;

	public ScheduledJobBase(String siteviewSettingsServer, JobDetails jobDetails, DateTime currentServerDate, ThreadStatusEventHandler threadStatusEventHandler, PreJobEventHandler preJobEventHandler, PostJobEventHandler postJobEventHandler)
	{
		m_JobDetails = jobDetails;
		m_JobDataAdapter = new JobDataAdapter(siteviewSettingsServer);
		m_threadStatusEventHandler = threadStatusEventHandler;
	}

	public int get_RunStatus()
	{
		return m_RunStatus;
	}

	public void set_RunStatus(int runStatus)
	{
		m_RunStatus = runStatus;
	}

	public JobDetails get_JobDetails()
	{
		return m_JobDetails;
	}

	public JobDataAdapter get_JobDataAdapter()
	{
		return m_JobDataAdapter;
	}

	public void SendEventStatus(String status)
	{
		m_threadStatusEventHandler.Invoke(status);
	}

	public void SignalFailedStatus(String status, RuntimeException exception)
	{
		SendEventStatus(status + ": " + exception.getMessage());
	}
}
