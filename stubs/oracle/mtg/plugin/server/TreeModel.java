// Stand-in for the host's description of a plug-in's source model tree: its tree class and nodes.
package oracle.mtg.plugin.server;

public class TreeModel
{
  public TreeModel(String treeClassName, TreeNode[] nodes)
  {
    _treeClassName = treeClassName;
    _nodes = nodes;
  }

  public String getTreeClassName()
  {
    return _treeClassName;
  }

  public TreeNode[] getNodes()
  {
    return _nodes;
  }

  private final String _treeClassName;
  private final TreeNode[] _nodes;
}
