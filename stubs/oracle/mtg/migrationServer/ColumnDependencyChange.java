// Stand-in for the host's record of a name the Oracle model changed.
package oracle.mtg.migrationServer;

public class ColumnDependencyChange
{
  public static class Change
  {
    public String currentValue;
  }

  public Change change;
}
