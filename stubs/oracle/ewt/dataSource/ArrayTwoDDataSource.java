// Replacement for the UI toolkit's two-dimensional data source: values by column and row.
package oracle.ewt.dataSource;

public class ArrayTwoDDataSource
{
  public ArrayTwoDDataSource(int columns, int rows)
  {
    this(new Object[columns][rows]);
  }

  /**
   * data[column][row].
   */
  protected ArrayTwoDDataSource(Object[][] data)
  {
    _data = data;
  }

  public int getColumnCount()
  {
    return _data.length;
  }

  public int getRowCount()
  {
    return _data.length == 0 ? 0 : _data[0].length;
  }

  public Object getData(int column, int row)
  {
    return _data[column][row];
  }

  public void setData(int column, int row, Object value)
  {
    _data[column][row] = value;
  }

  private final Object[][] _data;
}
