// Replacement for the UI toolkit's listener to a wizard's page changes and ending.
package oracle.ewt.wizard;

public interface WizardListener
{
  void wizardSelectionChanged(WizardEvent event);

  void wizardApplyState(WizardEvent event);

  void wizardFinished(WizardEvent event);

  void wizardCanceled(WizardEvent event);
}
