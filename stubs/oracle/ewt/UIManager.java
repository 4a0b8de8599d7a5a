// Replacement for the UI toolkit's look manager, on Swing: it makes the painters of the look.
package oracle.ewt;

import javax.swing.BorderFactory;

import oracle.ewt.painter.BorderPainter;

public class UIManager
{
  /**
   * A titled group box around a component.
   */
  public static BorderPainter createGroupBoxPainter(String title)
  {
    return new BorderPainter(BorderFactory.createTitledBorder(title));
  }
}
