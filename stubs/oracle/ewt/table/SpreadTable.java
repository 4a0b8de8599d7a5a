// Replacement for the UI toolkit's spread table, on Swing: a read-only table over a data source of
// columns and rows, with column headers, worked through its Grid.
package oracle.ewt.table;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.Grid;

public class SpreadTable extends JTable
{
  public SpreadTable()
  {
    this(new ArrayTwoDDataSource(0, 0), null, null);
  }

  /**
   * Row headers are not shown.
   */
  public SpreadTable(ArrayTwoDDataSource data, ArrayOneDDataSource columnHeaders, ArrayOneDDataSource rowHeaders)
  {
    setAutoResizeMode(AUTO_RESIZE_OFF);
    setDataSources(data, columnHeaders, rowHeaders);
  }

  public void setDataSources(ArrayTwoDDataSource data, ArrayOneDDataSource columnHeaders, ArrayOneDDataSource rowHeaders)
  {
    _grid = new Grid(this, data);
    setModel(new AbstractTableModel()
    {
      public int getRowCount()
      {
        return data.getRowCount();
      }

      public int getColumnCount()
      {
        return data.getColumnCount();
      }

      public Object getValueAt(int row, int column)
      {
        return data.getData(column, row);
      }

      public String getColumnName(int column)
      {
        return columnHeaders == null ? super.getColumnName(column) : String.valueOf(columnHeaders.getData(column));
      }
    });
  }

  public Grid getGrid()
  {
    return _grid;
  }

  public void setColumnWidth(int column, int width)
  {
    getColumnModel().getColumn(column).setPreferredWidth(width);
  }

  public void setDefaultColumnWidth(int width)
  {
    for (int i = 0; i < getColumnCount(); i++)
      setColumnWidth(i, width);
  }

  private Grid _grid;
}
