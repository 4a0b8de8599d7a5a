// Replacement for the UI toolkit's group of checkboxes of which one is on, on Swing.
package oracle.ewt.lwAWT;

import javax.swing.ButtonGroup;

public class LWCheckboxGroup extends ButtonGroup
{
}
