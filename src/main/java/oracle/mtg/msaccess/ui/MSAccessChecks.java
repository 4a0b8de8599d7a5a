/*
 * Fills the database's validation-rule folder from the service. getAllChildren asks for the checks
 * of the database whose id is m_parentId and builds one MSAccessCheck node per result, in the
 * order the service returns them.
 */
package oracle.mtg.msaccess.ui;

import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.migrationUI.MigrationUI;
import oracle.mtg.msaccess.server.Check;

/**
 * The folder of a database's table validation rules, one for each table that has one.
 */
public class MSAccessChecks extends MSAccessAllTreeNode
                            implements MTGAccessibility {

  public MSAccessChecks() {
    super("C");
    addHelpButton(MigrationUI.ACTIVE_PLUGIN, "sm_checks");
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_CHECKS_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_CHECKS_DESCRIPTION); }

  protected String getAllLabel() { return m_res.getString(ResConsts.CHECKS); }

  protected void getAllChildren() {
    try {
      // m_parentId is the id of the database above this folder. The same id becomes each child's
      // database id and its parent id.
      Check[] checks = m_service.getChecks(m_parentId);
      // The array is sized to the result, so an empty result leaves the folder with no children.
      m_children = new MSAccessCheck[checks.length];
      for (int i = 0; i < checks.length; i++) {
        m_children[i] = new MSAccessCheck(checks[i], m_parentId, getIntegrationAccess());
        m_children[i].setParentId(m_parentId);
      }
    }
    catch(MigrationSQLException e) {
      // When the fetch fails, m_children is never assigned and keeps whatever it held before. The
      // error text goes to the user.
      issueAlert(e.toString());
    }
  }
}
