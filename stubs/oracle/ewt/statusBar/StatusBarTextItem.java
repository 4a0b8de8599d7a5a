// Replacement for the UI toolkit's text item of a status bar, on Swing.
package oracle.ewt.statusBar;

import javax.swing.JLabel;

public class StatusBarTextItem extends JLabel
{
  public StatusBarTextItem(String text)
  {
    super(text);
  }
}
