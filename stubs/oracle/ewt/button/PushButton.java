// Replacement for the UI toolkit's push button, on Swing.
package oracle.ewt.button;

import javax.swing.JButton;

public class PushButton extends JButton
{
  public PushButton(String label)
  {
    super(label);
  }
}
