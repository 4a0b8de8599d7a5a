// Replacement for the UI toolkit's alert, on Swing: a modal message with buttons. Bit 1, 2 and 4 of
// the buttons value show Yes, No and Cancel; runAlert returns 1, 2 or 3 for the one pressed, and 0
// when the alert is closed without an answer.
package oracle.ewt.alert;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import oracle.ewt.lwAWT.BufferedDialog;

public class Alert extends BufferedDialog
{
  public Alert(Frame owner, String message, int icon, int buttons)
  {
    super(owner, true);
    JTextArea text = new JTextArea(message, 0, 40);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    text.setEditable(false);
    text.setOpaque(false);
    JPanel area = new JPanel(new BorderLayout());
    area.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    area.add(text);
    JPanel row = new JPanel();
    String[] labels = {"Yes", "No", "Cancel"};
    for (int i = 0; i < labels.length; i++)
      if ((buttons & (1 << i)) != 0)
      {
        int answer = i + 1;
        JButton button = new JButton(labels[i]);
        button.addActionListener(e ->
        {
          _answer = answer;
          setVisible(false);
        });
        row.add(button);
      }
    add(area, BorderLayout.CENTER);
    add(row, BorderLayout.SOUTH);
    pack();
  }

  public int runAlert()
  {
    _answer = 0;
    setVisible(true);
    return _answer;
  }

  private int _answer;
}
