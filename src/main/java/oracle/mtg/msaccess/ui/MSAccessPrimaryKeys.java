/*
 * Fills a database's primary-key folder. getAllChildren fetches indexes for m_parentId with the
 * flag true and wraps each in an MSAccessPrimaryKey.
 */
package oracle.mtg.msaccess.ui;

import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.migrationUI.MigrationUI;
import oracle.mtg.msaccess.server.Index;

/**
 * The folder of the primary keys of a database's tables.
 */
public class MSAccessPrimaryKeys extends MSAccessAllTreeNode
                                 implements MTGAccessibility {

  public MSAccessPrimaryKeys() {
    super("P");
    addHelpButton(MigrationUI.ACTIVE_PLUGIN, "sm_primarykeys");
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_PRIMARY_KEYS_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_PRIMARY_KEYS_DESCRIPTION); }

  protected String getAllLabel() { return m_res.getString(oracle.mtg.plugin.ui.ResConsts.PKS); }

  protected void getAllChildren() {
    try {
      // The flag is true here, where MSAccessIndexes passes false.
      Index[] keys = m_service.getIndexes(m_parentId, true);
      // The array's element type is MSAccessPrimaryKey, so every child is built as a primary-key
      // node.
      m_children = new MSAccessPrimaryKey[keys.length];
      for (int i = 0; i < keys.length; i++) {
        m_children[i] = new MSAccessPrimaryKey(keys[i], m_parentId, getIntegrationAccess());
        m_children[i].setParentId(m_parentId);
      }
    }
    catch(MigrationSQLException e) {
      // When the fetch fails, m_children keeps its earlier value and the error text is shown as an
      // alert.
      issueAlert(e.toString());
    }
  }
}
