// Stand-in for the host's window settings: the help book of the active plug-in.
package oracle.mtg.migrationUI;

public class MigrationUI
{
  public static String ACTIVE_PLUGIN;
}
