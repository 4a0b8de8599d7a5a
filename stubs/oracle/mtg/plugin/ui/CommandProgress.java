// Stand-in for the host's progress window, on Swing: it shows each title and message of the
// running command, one line each, and prints it to stdout; Close is enabled once the command ends.
package oracle.mtg.plugin.ui;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.mtg.migrationUI.MigrationApp;

public class CommandProgress
{
  public CommandProgress(Frame owner)
  {
    _window = new JDialog(owner, false);
    _lines.setEditable(false);
    _close.addActionListener(e -> _window.setVisible(false));
    JPanel buttons = new JPanel();
    buttons.add(_close);
    _window.add(_image, BorderLayout.WEST);
    _window.add(new JScrollPane(_lines), BorderLayout.CENTER);
    _window.add(buttons, BorderLayout.SOUTH);
    _window.setSize(520, 320);
    _window.setLocationRelativeTo(owner);
  }

  public void commandStarting(String title, String message, String image)
  {
    _lines.setText("");
    _close.setEnabled(false);
    setProgressTitle(title);
    setProgressMessage(message);
    setProgressImage(image);
    _window.setVisible(true);
  }

  public void setProgressTitle(String title)
  {
    _window.setTitle(title);
    _show(title);
  }

  public void setProgressMessage(String message)
  {
    _show(message);
  }

  public void setProgressImage(String image)
  {
    _image.setIcon(new ImageIcon(MigrationApp.APP.getImage(image)));
  }

  public void commandFailed(String reason)
  {
    _show(reason);
    _close.setEnabled(true);
  }

  public void finishedCapture()
  {
    _close.setEnabled(true);
  }

  public void finishedCreating()
  {
    _close.setEnabled(true);
  }

  public void finishedCaptureAndCreating()
  {
    _close.setEnabled(true);
  }

  /**
   * The lines shown since the running command started.
   */
  public String getText()
  {
    return _lines.getText();
  }

  private void _show(String line)
  {
    System.out.println(line);
    _lines.append(line + "\n");
  }

  private final JDialog _window;
  private final JLabel _image = new JLabel();
  private final JTextArea _lines = new JTextArea(12, 40);
  private final JButton _close = new JButton("Close");
}
