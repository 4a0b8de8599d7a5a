// Replacement for the UI toolkit's wizard event: the page it concerns; a validation can be
// cancelled.
package oracle.ewt.wizard;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

public class WizardEvent extends EventObject implements Cancelable
{
  WizardEvent(BaseWizard wizard, WizardPage page)
  {
    super(wizard);
    _page = page;
  }

  public WizardPage getPage()
  {
    return _page;
  }

  public void cancel()
  {
    _cancelled = true;
  }

  boolean isCancelled()
  {
    return _cancelled;
  }

  private final WizardPage _page;
  private boolean _cancelled;
}
