// Stand-in for the host's interface of a tree node that the user can remove.
package oracle.mtg.plugin.ui;

public interface RemoveTreeNode
{
  void remove(Tree tree, TreeItem item);
}
