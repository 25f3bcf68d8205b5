// Stands in for the server's API.
package Koinos.SchedulerLib;

public class SiteviewApi
{
	private final String m_server;

	public SiteviewApi(String server)
	{
		m_server = server;
	}

	public BusObService get_BusObService()
	{
		return new BusObService(m_server);
	}
}
