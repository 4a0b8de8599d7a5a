// Replacement for the UI toolkit's wizard dialog, on Swing: the wizard with Back, Next, Finish and
// Cancel. Next and Finish leave a page only when it is validated; Finish is offered on the last
// page. Other components added to the dialog go below the buttons.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.ewt.lwAWT.BufferedDialog;

public class WizardDialog extends BufferedDialog
{
  public WizardDialog(Wizard wizard, Frame owner, boolean modal)
  {
    super(owner, modal);
    _wizard = wizard;
    JPanel buttons = new JPanel();
    buttons.add(_back);
    buttons.add(_next);
    buttons.add(_finish);
    buttons.add(_cancel);
    _below.setLayout(new BoxLayout(_below, BoxLayout.Y_AXIS));
    _below.add(buttons);
    getContentPane().add(wizard, BorderLayout.CENTER);
    getContentPane().add(_below, BorderLayout.SOUTH);
    _back.addActionListener(e -> _wizard.back());
    _next.addActionListener(e -> _wizard.next());
    _finish.addActionListener(e ->
    {
      if (_wizard.finish())
      {
        _finished = true;
        dispose();
      }
    });
    _cancel.addActionListener(e ->
    {
      _wizard.cancel();
      dispose();
    });
    wizard.addWizardListener(new WizardListener()
    {
      public void wizardSelectionChanged(WizardEvent event)
      {
        _back.setEnabled(!_wizard.isFirstPage());
        _next.setEnabled(!_wizard.isLastPage());
        _finish.setEnabled(_wizard.isLastPage());
      }

      public void wizardApplyState(WizardEvent event)
      {
      }

      public void wizardFinished(WizardEvent event)
      {
      }

      public void wizardCanceled(WizardEvent event)
      {
      }
    });
  }

  public Component add(Component component)
  {
    return _below.add(component);
  }

  /**
   * Shows the wizard on its current page until it is finished (true) or cancelled (false).
   */
  public boolean runDialog()
  {
    _finished = false;
    _wizard.selectPage(_wizard.getCurrentPage());
    setSize(820, 640);
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return _finished;
  }

  private final Wizard _wizard;
  private final JPanel _below = new JPanel();
  private final JButton _back = new JButton("< Back");
  private final JButton _next = new JButton("Next >");
  private final JButton _finish = new JButton("Finish");
  private final JButton _cancel = new JButton("Cancel");
  private boolean _finished;
}
