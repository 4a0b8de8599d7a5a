// Stand-in for the host's primary key column: its position and name.
package oracle.mtg.oracleModel.server;

public class PrimaryKeyInfo
{
  public void setColumnOrder(int order)
  {
    this.order = order;
  }

  public void setColumnName(String name)
  {
    this.name = name;
  }

  public int order;
  public String name;
}
