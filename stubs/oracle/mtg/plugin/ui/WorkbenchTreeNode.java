// Stand-in for the host's base of a plug-in's tree nodes, on Swing: what folders and single
// objects share.
package oracle.mtg.plugin.ui;

import java.awt.GridBagConstraints;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import oracle.mtg.migrationUI.GridBagHelper;
import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.migrationUI.UIIntegration;

public abstract class WorkbenchTreeNode implements TreeNode
{
  /**
   * Until the node is given an integration of its own, it works with the running host's.
   */
  public UIIntegration getIntegrationAccess()
  {
    if (_integration == null && MigrationApp.APP != null)
      return MigrationApp.APP.getIntegration();
    return _integration;
  }

  public void setIntegrationAccess(UIIntegration integration)
  {
    _integration = integration;
  }

  public void setParentId(int parentId)
  {
    m_parentId = parentId;
  }

  public String getIconFile()
  {
    return null;
  }

  public boolean userInterfaceBeingHidden()
  {
    return true;
  }

  public void refreshUserInterface()
  {
  }

  protected void issueAlert(String message)
  {
    JOptionPane.showMessageDialog(MigrationApp.APP_FRAME, message, s_res.getString(ResConsts.PRODUCT_NAME),
                                  JOptionPane.ERROR_MESSAGE);
  }

  protected void buildConstraints(GridBagConstraints gbc, int gridx, int gridy, int gridwidth, int gridheight,
                                  int weightx, int weighty, int fill, int anchor)
  {
    GridBagHelper.buildConstraints(gbc, gridx, gridy, gridwidth, gridheight, weightx, weighty, fill, anchor);
  }

  protected static final ResourceBundle s_res = ResourceBundle.getBundle("oracle.mtg.plugin.ui.PlugInUIRes");
  protected int m_parentId;
  private UIIntegration _integration;
}
