// Stands in for .NET's System.DateTime; the job only hands it on.
package system;

public class DateTime
{
}
