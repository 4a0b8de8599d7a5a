// Stand-in for the host's source model tree, on Swing. It is built from a plug-in's tree model: each
// entry's node class is created by name under the entry it names as parent. Under a folder, whose
// children are objects, the entries naming the folder hang under each object, with the object's id
// as their parent id; under any other node they hang under the node itself.
package oracle.mtg.plugin.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.migrationUI.UIIntegration;

public class Tree extends JTree
{
  public Tree()
  {
    super(new DefaultMutableTreeNode());
    setRootVisible(false);
    setShowsRootHandles(true);
    setCellRenderer(new DefaultTreeCellRenderer()
    {
      public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                    boolean leaf, int row, boolean focus)
      {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
        if (value instanceof TreeItem)
        {
          TreeNode node = ((TreeItem) value).getNode();
          setIcon(new ImageIcon(MigrationApp.APP.getImage(node.getIconFile())));
          // A folder with nothing in it will not be mapped, and is drawn greyed.
          if (node instanceof WorkbenchAllTreeNode && !((WorkbenchAllTreeNode) node).willBeMapped())
            setForeground(Color.GRAY);
        }
        return this;
      }
    });
  }

  public void load(oracle.mtg.plugin.server.TreeNode[] entries, UIIntegration integration)
  {
    _entries = entries;
    _integration = integration;
    reload();
  }

  /**
   * Builds the tree anew from the nodes, and opens it down to the objects of the first folder.
   */
  public void reload()
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    _hang(root, "ROOT", 0);
    setModel(new DefaultTreeModel(root));
    for (int row = 0; row < 2 && row < getRowCount(); row++)
      expandRow(row);
  }

  private TreeItem _build(TreeNode node, String name)
  {
    TreeItem item = new TreeItem(node);
    TreeNode[] children = node.getChildren();
    if (children == null)
      _hang(item, name, node.getId());
    else
      for (TreeNode child : children)
      {
        TreeItem childItem = _build(child, null);
        _hang(childItem, name, child.getId());
        item.add(childItem);
      }
    return item;
  }

  private void _hang(DefaultMutableTreeNode item, String parentName, int parentId)
  {
    for (oracle.mtg.plugin.server.TreeNode entry : _entries)
      if (entry.getParentName().equals(parentName))
      {
        TreeNode node;
        try
        {
          node = (TreeNode) Class.forName(entry.getClassName()).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
          throw new IllegalStateException("Cannot create the tree node " + entry.getClassName(), e);
        }
        node.setIntegrationAccess(_integration);
        node.setParentId(parentId);
        item.add(_build(node, entry.getName()));
      }
  }

  private oracle.mtg.plugin.server.TreeNode[] _entries = new oracle.mtg.plugin.server.TreeNode[0];
  private UIIntegration _integration;
}
