// Replacement for the UI toolkit's wizard, on Swing: its pages, one shown at a time in the order
// they were added, and the listeners told of each page change and of its ending.
package oracle.ewt.wizard;

import java.awt.CardLayout;
import java.util.Vector;

import javax.swing.JPanel;

public class BaseWizard extends JPanel
{
  public BaseWizard()
  {
    super(new CardLayout());
  }

  public void addPage(WizardPage page)
  {
    _pages.addElement(page);
    add(page, String.valueOf(_pages.size()));
    if (_current == null)
      _current = page;
  }

  public void addWizardListener(WizardListener listener)
  {
    _listeners.addElement(listener);
  }

  public void selectPage(WizardPage page)
  {
    _current = page;
    ((CardLayout) getLayout()).show(this, String.valueOf(_pages.indexOf(page) + 1));
    for (WizardListener listener : _listeners)
      listener.wizardSelectionChanged(_event());
  }

  WizardPage getCurrentPage()
  {
    return _current;
  }

  boolean isFirstPage()
  {
    return _pages.indexOf(_current) == 0;
  }

  boolean isLastPage()
  {
    return _pages.indexOf(_current) == _pages.size() - 1;
  }

  void back()
  {
    selectPage(_pages.elementAt(_pages.indexOf(_current) - 1));
  }

  /**
   * Goes to the next page once the current one is validated; false when it is not.
   */
  boolean next()
  {
    if (!_current.validatePage(_event()))
      return false;
    if (!isLastPage())
      selectPage(_pages.elementAt(_pages.indexOf(_current) + 1));
    return true;
  }

  boolean finish()
  {
    if (!next())
      return false;
    for (WizardListener listener : _listeners)
    {
      listener.wizardApplyState(_event());
      listener.wizardFinished(_event());
    }
    return true;
  }

  void cancel()
  {
    for (WizardListener listener : _listeners)
      listener.wizardCanceled(_event());
  }

  private WizardEvent _event()
  {
    return new WizardEvent(this, _current);
  }

  private final Vector<WizardPage> _pages = new Vector<>();
  private final Vector<WizardListener> _listeners = new Vector<>();
  private WizardPage _current;
}
