// Stand-in for the host's description of one node of a source model tree: the node it hangs under,
// its own name, and the class the host creates for it.
package oracle.mtg.plugin.server;

public class TreeNode
{
  public TreeNode(String parentName, String name, String className)
  {
    _parentName = parentName;
    _name = name;
    _className = className;
  }

  public String getParentName()
  {
    return _parentName;
  }

  public String getName()
  {
    return _name;
  }

  public String getClassName()
  {
    return _className;
  }

  private final String _parentName;
  private final String _name;
  private final String _className;
}
