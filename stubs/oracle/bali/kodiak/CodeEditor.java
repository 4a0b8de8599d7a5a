// Replacement for the code editor toolkit's editor, on Swing: a text area in a fixed-width font.
package oracle.bali.kodiak;

import java.awt.Font;

import javax.swing.text.BadLocationException;

public class CodeEditor extends LWTextComponent
{
  public CodeEditor()
  {
    setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
  }

  /**
   * The offset of a column of a line, both counted from 0.
   */
  public int getPosition(int line, int column)
  {
    try
    {
      return getLineStartOffset(line) + column;
    }
    catch (BadLocationException e)
    {
      return getDocument().getLength();
    }
  }
}
