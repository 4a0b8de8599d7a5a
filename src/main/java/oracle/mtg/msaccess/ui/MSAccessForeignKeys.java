/*
 * Fills a database's relation folder. getAllChildren fetches the relations for m_parentId and
 * makes one MSAccessForeignKey node per relation. Each node gets this folder's integration access
 * and parent id.
 */
package oracle.mtg.msaccess.ui;

import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.migrationUI.MigrationUI;
import oracle.mtg.msaccess.server.Relation;

/**
 * The folder of a database's relations, which become foreign keys.
 */
public class MSAccessForeignKeys extends MSAccessAllTreeNode
                                 implements MTGAccessibility {

  public MSAccessForeignKeys() {
    super("R");
    addHelpButton(MigrationUI.ACTIVE_PLUGIN, "sm_relations");
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_FOREIGN_KEYS_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_FOREIGN_KEYS_DESCRIPTION); }

  protected String getAllLabel() { return m_res.getString(ResConsts.FKS); }

  protected void getAllChildren() {
    try {
      Relation[] relations = m_service.getRelations(m_parentId);
      // The array matches the result length, so a database with no relations shows an empty
      // folder.
      m_children = new MSAccessForeignKey[relations.length];
      for (int i = 0; i < relations.length; i++) {
        m_children[i] = new MSAccessForeignKey(relations[i], m_parentId);
        // MSAccessForeignKey's constructor takes no integration, so it is passed on here after
        // construction.
        m_children[i].setIntegrationAccess(getIntegrationAccess());
        m_children[i].setParentId(m_parentId);
      }
    }
    catch(MigrationSQLException e) {
      // On a failed fetch the previous children stay in place, and the exception text is shown as
      // an alert.
      issueAlert(e.toString());
    }
  }
}
