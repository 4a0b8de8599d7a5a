// Replacement for the UI toolkit's grid cell position.
package oracle.ewt.grid;

public class Cell
{
  Cell(int column, int row)
  {
    this.column = column;
    this.row = row;
  }

  public int column;
  public int row;
}
