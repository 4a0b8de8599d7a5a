// Stand-in for the host's accessibility helpers, on Swing. A label marks its mnemonic with '&'.
package oracle.mtg.migrationUI;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;

public class AccessUtils
{
  public static String getUnannotatedLabel(String label)
  {
    return label.replace("&", "");
  }

  /**
   * Takes the '&' out of the label of a button or of the tab of a page, and makes the letter after
   * it the mnemonic.
   */
  public static void processMnemonic(Component component)
  {
    if (component instanceof AbstractButton)
    {
      AbstractButton button = (AbstractButton) component;
      String label = button.getText();
      button.setText(getUnannotatedLabel(label));
      if (label.indexOf('&') >= 0 && label.indexOf('&') < label.length() - 1)
        button.setMnemonic(label.charAt(label.indexOf('&') + 1));
    }
    else if (component.getParent() instanceof JTabbedPane)
    {
      JTabbedPane tabs = (JTabbedPane) component.getParent();
      int tab = tabs.indexOfComponent(component);
      String title = tabs.getTitleAt(tab);
      tabs.setTitleAt(tab, getUnannotatedLabel(title));
      if (title.indexOf('&') >= 0 && title.indexOf('&') < title.length() - 1)
        tabs.setMnemonicAt(tab, Character.toUpperCase(title.charAt(title.indexOf('&') + 1)));
    }
  }

  public static void setAccessibleName(Component component, String name)
  {
    component.getAccessibleContext().setAccessibleName(name);
  }

  public static void setAccessibleDescription(Component component, String description)
  {
    component.getAccessibleContext().setAccessibleDescription(description);
  }

  public static void setAccessible(Component component, String name, String description)
  {
    setAccessibleName(component, name);
    setAccessibleDescription(component, description);
  }
}
