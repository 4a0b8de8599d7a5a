// Replacement for the UI toolkit's status bar, on Swing: a row of text items.
package oracle.ewt.statusBar;

import javax.swing.JPanel;

public class StatusBar extends JPanel
{
  public void addItem(StatusBarTextItem item)
  {
    add(item);
  }

  public StatusBarTextItem getItem(int index)
  {
    return (StatusBarTextItem) getComponent(index);
  }
}
