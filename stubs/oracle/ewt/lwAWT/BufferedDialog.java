// Replacement for the UI toolkit's dialog, on Swing.
package oracle.ewt.lwAWT;

import java.awt.Frame;

import javax.swing.JDialog;

public class BufferedDialog extends JDialog
{
  public BufferedDialog(Frame owner, boolean modal)
  {
    super(owner, modal);
  }
}
