// Stand-in for the host's exception for an unknown project id.
package oracle.mtg.migration;

public class MigrationBadIdException extends MigrationException
{
  public MigrationBadIdException(String message)
  {
    super(message);
  }
}
