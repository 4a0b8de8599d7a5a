// Stand-in for the host's text of a wizard page, on Swing: read-only text wrapped at word ends.
package oracle.mtg.migrationUI;

import javax.swing.JTextArea;

public class WizardPageText extends JTextArea
{
  public WizardPageText(String text)
  {
    this(text, 400);
  }

  /**
   * The text is wrapped to the width, in pixels.
   */
  public WizardPageText(String text, int width)
  {
    super(text);
    setLineWrap(true);
    setWrapStyleWord(true);
    setEditable(false);
    setOpaque(false);
    setSize(width, Short.MAX_VALUE);
    setSize(getPreferredSize());
  }
}
