// Replacement for the code editor toolkit's text component, on Swing.
package oracle.bali.kodiak;

import javax.swing.JTextArea;

public class LWTextComponent extends JTextArea
{
}
