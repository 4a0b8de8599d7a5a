// Replacement for the UI toolkit's scroll box of a spread table, on Swing.
package oracle.ewt.table;

import javax.swing.JScrollPane;

public class TableScrollBox extends JScrollPane
{
  public TableScrollBox(SpreadTable table, int horizontalBar, int verticalBar)
  {
    super(table);
  }
}
