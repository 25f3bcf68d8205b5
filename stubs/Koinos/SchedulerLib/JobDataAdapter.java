// Stands in for the scheduler's access to the server named by its URL.
package Koinos.SchedulerLib;

public class JobDataAdapter
{
	private final String m_server;

	public JobDataAdapter(String server)
	{
		m_server = server;
	}

	public SiteviewApi get_SiteviewApi()
	{
		return new SiteviewApi(m_server);
	}
}
