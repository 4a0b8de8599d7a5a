// Replacement for the UI toolkit's listener to cell selection in a grid.
package oracle.ewt.grid;

public interface GridCellSelectListener
{
  void cellSelected(GridEvent event);
}
