// Stand-in for the host's index key column: its position and name.
package oracle.mtg.oracleModel.server;

public class KeyColumn
{
  public KeyColumn(int order, String name)
  {
    this.order = order;
    this.name = name;
  }

  public final int order;
  public final String name;
}
