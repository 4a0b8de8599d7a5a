// Stand-in for the host's foreign key column pair: the child column and the parent column it
// references.
package oracle.mtg.oracleModel.server;

public class ForeignKeyInfo
{
  public ForeignKeyInfo(String childColumn, String parentColumn)
  {
    this.childColumn = childColumn;
    this.parentColumn = parentColumn;
  }

  public final String childColumn;
  public final String parentColumn;
}
