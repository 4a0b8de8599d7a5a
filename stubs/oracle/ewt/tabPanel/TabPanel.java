// Replacement for the UI toolkit's tab panel, on Swing.
package oracle.ewt.tabPanel;

import java.awt.Component;

import javax.swing.JTabbedPane;

public class TabPanel extends JTabbedPane
{
  /**
   * Adds the page under a tab with the title, and returns the page.
   */
  public Component addPage(String title, Component page)
  {
    addTab(title, page);
    return page;
  }
}
