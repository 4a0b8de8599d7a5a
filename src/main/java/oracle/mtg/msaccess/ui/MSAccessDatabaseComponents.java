/*
 * Fixed tree node that only shows which Access source is being migrated. getLabel joins the
 * MIGRATING_FROM text with the ODBC data source name it asks the service for on each call, so
 * setIntegrationAccess must run first. It has no children and no UI, hiding always succeeds, and
 * the path and dynamic-node setters keep nothing.
 */
package oracle.mtg.msaccess.ui;

import java.awt.Container;
import java.util.ResourceBundle;

import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.msaccess.server.MSAccessServiceLocator;
import oracle.mtg.plugin.ui.TreeNode;

public class MSAccessDatabaseComponents implements TreeNode, ResConsts
{
   
  private UIIntegration             _integration;
  private int                       _parentId;
  private String                    _label;

  public MSAccessDatabaseComponents()
  {
  }

  public String getLabel()
  {
    return _sRes.getString(oracle.mtg.plugin.ui.ResConsts.MIGRATING_FROM)
           + MSAccessServiceLocator.getClientInstance(_integration).getSourceODBCDataSource();
  }

  public void setLabel(String label)
  {
    _label = label;
  }

  public String getIconFile()
  {
    return "images/group.gif";
  }

  /**
   * Constant 0, whatever parent id has been set.
   */
  public int getId()
  {
    return 0;
  }

  public int getParentId()
  {
    return _parentId;
  }

  public void setParentId(int parentId)
  {
    _parentId = parentId;
  }

  public TreeNode[] getChildren()
  {
    return null;
  }

  public Container userInterfaceBeingShown()
  {
    return null;
  }

  public void refreshUserInterface()
  {
  }

  public boolean userInterfaceBeingHidden()
  {
    return true;
  }

  public void setIntegrationAccess(UIIntegration uiintegration)
  {
    _integration = uiintegration;
  }

  public String getPath()
  {
    return null;
  }

  public void setPath(String path)
  {
  }

  public boolean isDynamicNode()
  {
    return false;
  }

  public void setDynamicNode(boolean dynamicNode)
  {
  }

  private static ResourceBundle _sRes = ResourceBundle.getBundle("oracle.mtg.msaccess.ui.MSAccessUIRes");
}
