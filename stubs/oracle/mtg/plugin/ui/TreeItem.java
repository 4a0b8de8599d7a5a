// Stand-in for the host's tree item: one node of the host's tree.
package oracle.mtg.plugin.ui;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeItem extends DefaultMutableTreeNode
{
  public TreeItem(TreeNode node)
  {
    super(node);
    _label = node.getLabel();
  }

  public TreeNode getNode()
  {
    return (TreeNode) getUserObject();
  }

  public String toString()
  {
    return _label;
  }

  private final String _label;
}
