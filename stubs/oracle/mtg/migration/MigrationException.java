// Stand-in for the host's migration failure: reason holds the message.
package oracle.mtg.migration;

public class MigrationException extends Exception
{
  public MigrationException(String message)
  {
    super(message);
    reason = message;
  }

  public String reason;
}
