// Stands in for the business object server: a folder, one file of records a business object.
package Koinos.SchedulerLib;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

public class BusObService
{
	private final String m_server;

	public BusObService(String server)
	{
		m_server = server;
	}

	public void GatherAggregateData(String busObName, int purgeDataOlderThanDays)
	{
		try
		{
			Path folder = Path.of(m_server);
			int count = Files.readAllLines(folder.resolve(busObName)).size();
			Path aggregate = folder.resolve(busObName + ".aggregate");
			LocalDate today = LocalDate.now();
			LocalDate cutoff = today.minusDays(purgeDataOlderThanDays);
			List<String> lines = new ArrayList<>();
			if (Files.exists(aggregate))
			{
				for (String line : Files.readAllLines(aggregate))
				{
					if (!LocalDate.parse(line.split(" ")[0]).isBefore(cutoff))
					{
						lines.add(line);
					}
				}
			}
			lines.add(today + " " + count);
			Files.write(aggregate, lines);
		}
		catch (IOException | DateTimeParseException exception)
		{
			throw new system.Exception(exception.toString());
		}
	}
}
