// Replacement for the UI toolkit's grid of a spread table, on Swing: its data, focus cell,
// selection and cell selection events.
package oracle.ewt.grid;

import java.awt.Dimension;

import javax.swing.JTable;

import oracle.ewt.dataSource.ArrayTwoDDataSource;

public class Grid
{
  public Grid(JTable table, ArrayTwoDDataSource data)
  {
    _table = table;
    _data = data;
  }

  public ArrayTwoDDataSource getDataSource()
  {
    return _data;
  }

  public int getRowCount()
  {
    return _data.getRowCount();
  }

  /**
   * The cell last selected; row and column are -1 when none is.
   */
  public Cell getFocusCell()
  {
    return new Cell(_table.getSelectedColumn(), _table.getSelectedRow());
  }

  public GridSelection getGridSelection()
  {
    return new GridSelection(_table);
  }

  public void setPreferredRowsOnScreen(int rows)
  {
    _table.setPreferredScrollableViewportSize(
      new Dimension(_table.getPreferredScrollableViewportSize().width, rows * _table.getRowHeight()));
  }

  public void addCellSelectListener(GridCellSelectListener listener)
  {
    _table.getSelectionModel().addListSelectionListener(e ->
    {
      Cell cell = getFocusCell();
      if (!e.getValueIsAdjusting() && cell.row >= 0)
        listener.cellSelected(new GridEvent(this, cell.column, cell.row));
    });
  }

  private final JTable _table;
  private final ArrayTwoDDataSource _data;
}
