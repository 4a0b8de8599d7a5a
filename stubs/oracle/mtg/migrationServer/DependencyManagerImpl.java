// Stand-in for the host's dependency manager. This host changes no names when it builds the Oracle
// model, so every name maps to itself and no object has recorded changes.
package oracle.mtg.migrationServer;

public class DependencyManagerImpl
{
  public ColumnDependencyChange[] getColumnInfo(int uniqueId)
  {
    return new ColumnDependencyChange[0];
  }

  public String getMappedColumnName(String name)
  {
    return name;
  }

  public void deleteAllDependencies()
  {
  }
}
