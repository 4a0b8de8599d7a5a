// Replacement for the UI toolkit's lightweight checkbox, on Swing: in a group, one checkbox is on
// at a time.
package oracle.ewt.lwAWT;

import javax.swing.JCheckBox;

public class LWCheckbox extends JCheckBox
{
  public LWCheckbox(String label)
  {
    super(label);
  }

  public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
  {
    super(label, state);
    group.add(this);
  }

  public boolean getState()
  {
    return isSelected();
  }

  public void setState(boolean state)
  {
    setSelected(state);
  }
}
