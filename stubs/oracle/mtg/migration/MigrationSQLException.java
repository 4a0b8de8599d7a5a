// Stand-in for the host's exception for a repository or model SQL failure.
package oracle.mtg.migration;

public class MigrationSQLException extends MigrationException
{
  public MigrationSQLException(String message)
  {
    super(message);
  }
}
