// Replacement for the UI toolkit's window helpers, on AWT.
package oracle.ewt.util;

import java.awt.Window;

public class WindowUtils
{
  public static void centerWindow(Window window, Window over)
  {
    window.setLocationRelativeTo(over);
  }
}
