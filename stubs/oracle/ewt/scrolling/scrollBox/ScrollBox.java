// Replacement for the UI toolkit's scroll box, on Swing: scroll bars show when the view needs them.
package oracle.ewt.scrolling.scrollBox;

import java.awt.Component;

import javax.swing.JScrollPane;

public class ScrollBox extends JScrollPane
{
  public ScrollBox(Component view, int horizontalBar, int verticalBar)
  {
    super(view);
  }
}
