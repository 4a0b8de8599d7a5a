// Replacement for the UI toolkit's grid selection, on a Swing table's selection.
package oracle.ewt.grid;

import javax.swing.JTable;

public class GridSelection
{
  GridSelection(JTable table)
  {
    _table = table;
  }

  public void setRowSelected(int row, boolean selected)
  {
    if (selected)
      _table.setRowSelectionInterval(row, row);
    else
      _table.removeRowSelectionInterval(row, row);
    _table.repaint();
  }

  /**
   * Rows are selected whole, so a cell is selected with its row.
   */
  public void setCellSelected(int column, int row, boolean selected)
  {
    setRowSelected(row, selected);
  }

  private final JTable _table;
}
