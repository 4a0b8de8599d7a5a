// Stand-in for the host's cancel flag of the running command. This host offers no way to stop a
// command, so the flag is never set and a command always runs to its end.
package oracle.mtg.migration;

public class CancelOperation
{
  public static void clear()
  {
  }

  /**
   * Would throw when the user has stopped the running command.
   */
  public static void isSet() throws MigrationStopException
  {
  }
}
