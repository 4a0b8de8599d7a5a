// Stand-in for the host's project attribute value: an id and its value.
package oracle.mtg.migrationServer;

public class Attribute
{
  public Attribute(int id, String value)
  {
    this.id = id;
    this.value = value;
  }

  public int id;
  public String value;
}
