// Stands in for .NET's IEnumerator.
package system.Collections;

public interface IEnumerator
{
	boolean MoveNext();

	Object get_Current();
}
