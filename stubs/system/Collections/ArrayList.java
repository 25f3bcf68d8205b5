// Stands in for .NET's ArrayList, built from an array.
package system.Collections;

public class ArrayList
{
	private final Object[] m_items;

	public ArrayList(Object[] items)
	{
		m_items = items;
	}

	public IEnumerator GetEnumerator()
	{
		return new IEnumerator()
		{
			private int m_index = -1;

			public boolean MoveNext()
			{
				return ++m_index < m_items.length;
			}

			public Object get_Current()
			{
				return m_items[m_index];
			}
		};
	}
}
