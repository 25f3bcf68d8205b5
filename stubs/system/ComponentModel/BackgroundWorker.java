// Stands in for .NET's BackgroundWorker; the job only holds a field of it.
package system.ComponentModel;

public class BackgroundWorker
{
}
