// Replacement for the UI toolkit's wizard with help, on Swing. This host has no help to show, so
// the help book and topic are not used.
package oracle.ewt.wizard;

public class Wizard extends BaseWizard
{
  public void setHelpBook(String helpBook)
  {
  }

  public void setHelpTopic(String topic)
  {
  }
}
