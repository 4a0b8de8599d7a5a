// Replacement for the UI toolkit's one-dimensional data source, such as column headers.
package oracle.ewt.dataSource;

public class ArrayOneDDataSource
{
  public ArrayOneDDataSource(Object[] data)
  {
    _data = data;
  }

  public int getLength()
  {
    return _data.length;
  }

  public Object getData(int index)
  {
    return _data[index];
  }

  private final Object[] _data;
}
