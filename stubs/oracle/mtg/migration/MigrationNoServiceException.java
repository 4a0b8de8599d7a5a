// Stand-in for the host's exception for a service the host cannot hand out.
package oracle.mtg.migration;

public class MigrationNoServiceException extends MigrationException
{
  public MigrationNoServiceException(String message)
  {
    super(message);
  }
}
