// Replacement for the UI toolkit's lightweight button, on Swing.
package oracle.ewt.lwAWT;

import oracle.ewt.button.PushButton;

public class LWButton extends PushButton
{
  public LWButton(String label)
  {
    super(label);
  }
}
