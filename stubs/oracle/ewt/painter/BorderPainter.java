// Replacement for the UI toolkit's border painter, on Swing borders.
package oracle.ewt.painter;

import javax.swing.border.Border;

public class BorderPainter
{
  public BorderPainter(Border border)
  {
    _border = border;
  }

  public Border getBorder()
  {
    return _border;
  }

  private final Border _border;
}
