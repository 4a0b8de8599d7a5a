// Stand-in for the host's window helpers.
package oracle.mtg.migrationUI;

import java.awt.Component;
import java.awt.Cursor;

public class Utils
{
  public static void setCursor(int cursorType, Component component)
  {
    component.setCursor(Cursor.getPredefinedCursor(cursorType));
  }
}
