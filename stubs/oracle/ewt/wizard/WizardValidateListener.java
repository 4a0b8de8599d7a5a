// Replacement for the UI toolkit's listener that validates a wizard page before it is left.
package oracle.ewt.wizard;

public interface WizardValidateListener
{
  /**
   * Cancelling the event keeps the page.
   */
  void wizardValidatePage(WizardEvent event);
}
