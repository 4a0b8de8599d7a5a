// Replacement for the UI toolkit's grid event: the cell it concerns.
package oracle.ewt.grid;

import java.util.EventObject;

public class GridEvent extends EventObject
{
  GridEvent(Grid grid, int column, int row)
  {
    super(grid);
    _column = column;
    _row = row;
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  private final int _column;
  private final int _row;
}
