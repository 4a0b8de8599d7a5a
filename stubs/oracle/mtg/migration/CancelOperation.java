// Stand-in for the host's cancel flag of the running command.
package oracle.mtg.migration;

public class CancelOperation
{
  public static void set()
  {
    s_set = true;
  }

  public static void clear()
  {
    s_set = false;
  }

  /**
   * Throws when the user has stopped the running command.
   */
  public static void isSet() throws MigrationStopException
  {
    if (s_set)
      throw new MigrationStopException();
  }

  private static volatile boolean s_set = false;
}
