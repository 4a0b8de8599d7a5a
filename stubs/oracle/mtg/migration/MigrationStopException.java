// Stand-in for the host's signal that the user stopped the running command.
package oracle.mtg.migration;

public class MigrationStopException extends Exception
{
  public MigrationStopException()
  {
    super("Stopped");
  }
}
