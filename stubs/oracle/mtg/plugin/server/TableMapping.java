// Stand-in for the host's data dictionary table mapping.
package oracle.mtg.plugin.server;

public class TableMapping
{
  public TableMapping(String sourceTable, String repositoryTable, String sourceType, String perDatabase)
  {
  }
}
