// Stand-in for the host's exception for a source model load failure.
package oracle.mtg.migration;

public class MigrationSourceModelException extends MigrationException
{
  public MigrationSourceModelException(String message)
  {
    super(message);
  }
}
