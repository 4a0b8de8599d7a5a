// Replacement for the UI toolkit's wizard page, on Swing.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;

public class WizardPage extends JPanel
{
  public WizardPage()
  {
    super(new BorderLayout());
  }

  public void addWizardValidateListener(WizardValidateListener listener)
  {
    _listeners.addElement(listener);
  }

  /**
   * False when a listener refuses to let the page be left.
   */
  boolean validatePage(WizardEvent event)
  {
    for (WizardValidateListener listener : _listeners)
      listener.wizardValidatePage(event);
    return !event.isCancelled();
  }

  private final Vector<WizardValidateListener> _listeners = new Vector<>();
}
