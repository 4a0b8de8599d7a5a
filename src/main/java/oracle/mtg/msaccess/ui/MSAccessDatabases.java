/*
 * Lists every captured database under one folder. getAllChildren asks the service for all
 * databases and wraps each in an MSAccessDatabase node. It gives each node this folder's
 * integration access and parent id. The second header names the column that shows each database's
 * path.
 */
package oracle.mtg.msaccess.ui;

import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.migrationUI.MigrationUI;
import oracle.mtg.msaccess.server.Database;
import oracle.mtg.plugin.ui.WorkbenchTreeNode;

/**
 * The folder of the captured databases, with the path of each.
 */
public class MSAccessDatabases extends MSAccessAllTreeNode
                               implements MTGAccessibility {

  public MSAccessDatabases() {
    super("D");
    addHelpButton(MigrationUI.ACTIVE_PLUGIN, "sm_databases");
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_DATABASES_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_DATABASES_DESCRIPTION); }

  /**
   * The folder label comes from the shared plugin constants, not this package's ResConsts. Both
   * key sets are looked up in the same bundle.
   */
  protected String getAllLabel() { return m_res.getString(oracle.mtg.plugin.ui.ResConsts.DATABASES); }

  /**
   * This header matches the label that MSAccessDatabase gives its second value, the file path.
   */
  protected String secondHeaderName() { return m_res.getString(ResConsts.DATABASE_PATH); }

  protected void getAllChildren() {
    try {
      // Unlike the other folders, this query takes no parent id, because databases are the top of
      // the source model.
      Database[] databases = m_service.getDatabases();
      m_children = new MSAccessDatabase[databases.length];
      for (int i = 0; i < databases.length; i++) {
        // MSAccessDatabase's constructor takes no integration, so it is set on the node right
        // after construction.
        WorkbenchTreeNode node = new MSAccessDatabase(databases[i]);
        node.setIntegrationAccess(getIntegrationAccess());
        node.setParentId(m_parentId);
        m_children[i] = node;
      }
    }
    catch(MigrationSQLException e) {
      issueAlert(e.toString());
    }
  }
}
