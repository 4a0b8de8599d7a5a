/*
 * Fills a database's folder of ordinary indexes. getAllChildren fetches indexes for m_parentId
 * with the flag false and builds one MSAccessIndex per result. Each node is given the folder's
 * integration access and parent id.
 */
package oracle.mtg.msaccess.ui;

import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.migrationUI.MigrationUI;
import oracle.mtg.msaccess.server.Index;

/**
 * The folder of a database's indexes other than primary keys.
 */
public class MSAccessIndexes extends MSAccessAllTreeNode
                             implements MTGAccessibility {

  public MSAccessIndexes() {
    super("I");
    addHelpButton(MigrationUI.ACTIVE_PLUGIN, "sm_indexes");
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_INDEXS_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_INDEXS_DESCRIPTION); }

  protected String getAllLabel() { return m_res.getString(ResConsts.INDEXES); }

  protected void getAllChildren() {
    try {
      // The flag is false here and true in MSAccessPrimaryKeys, so each folder shows only its own
      // kind of index.
      Index[] indexes = m_service.getIndexes(m_parentId, false);
      m_children = new MSAccessIndex[indexes.length];
      for (int i = 0; i < indexes.length; i++) {
        // This node's integration access is handed to the constructor, which sets it on the child.
        m_children[i] = new MSAccessIndex(indexes[i], m_parentId, getIntegrationAccess());
        m_children[i].setParentId(m_parentId);
      }
    }
    catch(MigrationSQLException e) {
      // A failed fetch leaves the previous children untouched and reports the error text in an
      // alert.
      issueAlert(e.toString());
    }
  }
}
