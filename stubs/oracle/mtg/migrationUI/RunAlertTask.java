// Stand-in for the host's alert task: it shows a message until the user closes it.
package oracle.mtg.migrationUI;

import java.awt.Component;

import javax.swing.JOptionPane;

public class RunAlertTask
{
  public RunAlertTask(Component parent, String title, String message)
  {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
  }
}
