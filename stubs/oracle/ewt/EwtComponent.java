// Replacement for the UI toolkit's component, on Swing: a panel whose border a painter draws.
package oracle.ewt;

import java.awt.LayoutManager;

import javax.swing.JPanel;

import oracle.ewt.painter.BorderPainter;

public class EwtComponent extends JPanel
{
  public EwtComponent()
  {
  }

  protected EwtComponent(LayoutManager layout)
  {
    super(layout);
  }

  public void setBorderPainter(BorderPainter painter)
  {
    setBorder(painter.getBorder());
  }
}
