// Stands in for .NET's System.Exception, unchecked.
package system;

public class Exception extends RuntimeException
{
	public Exception(String message)
	{
		super(message);
	}
}
