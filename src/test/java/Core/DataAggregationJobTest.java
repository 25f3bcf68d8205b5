/*
 * Runs DataAggregationJob on a temporary folder that acts as the business object server, one
 * record file per object, and checks the run status, the status messages and the dated counts in
 * the .aggregate file.
 */
package Core;

import static org.junit.Assert.assertEquals;

import Koinos.SchedulerLib.JobDetails;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import system.DateTime;

public class DataAggregationJobTest
{
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();
	/**
	 * JUnit builds a new test instance per test method, so each test starts with an empty list.
	 */
	private final List<String> m_statuses = new ArrayList<>();

	private DataAggregationJob Job(String jobData)
	{
		JobDetails jobDetails = new JobDetails();
		jobDetails.JobData = jobData;
		// Statuses the job reports arrive through the handler and are collected in m_statuses.
		// Both event handlers are null.
		return new DataAggregationJob(m_folder.getRoot().getPath(), jobDetails, new DateTime(), m_statuses::add, null, null);
	}

	@Test
	public void GathersAggregateDataAndPurgesOldLines() throws Exception
	{
		Path folder = m_folder.getRoot().toPath();
		Files.write(folder.resolve("Ticket"), List.of("a", "b", "c"));
		Path aggregate = folder.resolve("Ticket.aggregate");
		LocalDate today = LocalDate.now();
		// The cutoff for 30 days is today minus 30. The 31-day line falls before it and is
		// dropped. The 30-day line is not before it and stays. Today's count of 3 is then
		// appended.
		Files.write(aggregate, List.of(today.minusDays(31) + " 9", today.minusDays(30) + " 7"));
		DataAggregationJob job = Job("AggregateBusObName=Other;AggregateBusObName=Ticket=X;PurgeDataOlderThanDays=30;");
		job.Run();
		assertEquals(2, job.get_RunStatus());
		assertEquals(List.of("DataAggregationJob Started", "DataAggregationJob Completed Successfully"), m_statuses);
		assertEquals(List.of(today.minusDays(30) + " 7", today + " 3"), Files.readAllLines(aggregate));
	}

	@Test
	public void FailsOnSettingWithNoOrBadValue()
	{
		DataAggregationJob job = Job("AggregateBusObName=Ticket;PurgeDataOlderThanDays=");
		job.Run();
		assertEquals(1, job.get_RunStatus());
		assertEquals("DataAggregationJob.Run failed: Aggregate business object name or PurgeDataOlderThanDays not set in job data", m_statuses.get(1));
		// A non-numeric day count is also rejected. Statuses from both runs accumulate in the same
		// list.
		job = Job("AggregateBusObName=Ticket;PurgeDataOlderThanDays=30d");
		job.Run();
		assertEquals(1, job.get_RunStatus());
	}

	@Test
	public void PostponesWhileAnotherRuns()
	{
		DataAggregationJob job = Job("AggregateBusObName=Ticket;PurgeDataOlderThanDays=30");
		// With the status preset to 5, Run postpones. The status is left at 5, and no aggregate
		// file is written.
		job.set_RunStatus(5);
		job.Run();
		assertEquals(5, job.get_RunStatus());
		assertEquals(List.of("Another DataAggregation Job is already running, postponing this request"), m_statuses);
		assertEquals(0, m_folder.getRoot().list().length);
	}
}
