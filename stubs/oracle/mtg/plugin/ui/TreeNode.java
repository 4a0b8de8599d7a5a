// Stand-in for the host's tree node: what the host's tree asks of each node it shows.
package oracle.mtg.plugin.ui;

import java.awt.Container;

import oracle.mtg.migrationUI.UIIntegration;

public interface TreeNode
{
  String getLabel();

  String getIconFile();

  int getId();

  void setParentId(int parentId);

  void setIntegrationAccess(UIIntegration integration);

  /**
   * The node's own children, or null when the host hangs the model's child nodes under it.
   */
  TreeNode[] getChildren();

  Container userInterfaceBeingShown();

  /**
   * False keeps the node shown.
   */
  boolean userInterfaceBeingHidden();

  void refreshUserInterface();
}
