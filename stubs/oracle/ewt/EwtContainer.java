// Replacement for the UI toolkit's container, on Swing.
package oracle.ewt;

import java.awt.LayoutManager;

public class EwtContainer extends EwtComponent
{
  public EwtContainer()
  {
  }

  public EwtContainer(LayoutManager layout)
  {
    super(layout);
  }
}
