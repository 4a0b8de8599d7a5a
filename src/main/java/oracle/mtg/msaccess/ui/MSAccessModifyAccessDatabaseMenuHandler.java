/*
 * Menu command that modifies the source Access database after migration. startPostMigration checks
 * the project state, runs the PostMigrationDialog for credentials, service and the local-table
 * option, and asks for confirmation before passing these to MSAccessPostMigration. The menu entry
 * point always forces the run.
 */
package oracle.mtg.msaccess.ui;

import java.util.ResourceBundle;

import oracle.ewt.alert.Alert;
import oracle.ewt.util.WindowUtils;
import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.msaccess.server.MSAccessPostMigration;
import oracle.mtg.plugin.server.MenuHandlerInterface;
import oracle.mtg.plugin.ui.WorkbenchIntegration;

public class MSAccessModifyAccessDatabaseMenuHandler implements MenuHandlerInterface, ResConsts
{
  private static ResourceBundle _sRes = ResourceBundle.getBundle("oracle.mtg.msaccess.ui.MSAccessUIRes");

  public boolean startProcessing(WorkbenchIntegration integration, String command, Object args[])
  {
    return startPostMigration(integration, true);
  }

  public boolean startPostMigration(WorkbenchIntegration integration, boolean force)
  {
    // Starts true, so if reading the project state throws, the message is printed and the run goes
    // on as if the state were set.
    boolean stateSet = true;
    try
    {
      stateSet = ((UIIntegration)integration).getProjectClient().isStateSet(8);
    }
    catch(Exception exception)
    {
      System.out.println(exception.getMessage());
    }
    // Without force, an unset state ends here with false before any dialog opens; a cancelled
    // dialog also returns false.
    if(!force && !stateSet)
      return false;
    PostMigrationDialog postMigrationDialog = new PostMigrationDialog(integration);
    if(!postMigrationDialog.run())
      return false;
    String username = postMigrationDialog.getUsername();
    String password = postMigrationDialog.getPassword();
    String service = postMigrationDialog.getService();
    boolean removeLocalTables = postMigrationDialog.removeLocalTables();
    Alert alert = new Alert(MigrationApp.APP_FRAME, _sRes.getString(CONFIRM_MODIFY_ACCESS_DB), 1, 3);
    alert.setTitle(_sRes.getString(MODIFY_ACCESS_DB_TITLE));
    WindowUtils.centerWindow(alert, MigrationApp.APP_FRAME);
    // Only a runAlert result of 1 starts the post migration; the alert is disposed first in both
    // branches.
    if(1 == alert.runAlert())
    {
      alert.dispose();
      MSAccessPostMigration postMigration = new MSAccessPostMigration(integration, force);
      postMigration.doPostMigration(username, password, service, removeLocalTables);
      return true;
    } else
    {
      alert.dispose();
      return false;
    }
  }
}
