/*
 * Lists the tables of one Access database as a folder node in the workbench tree. getAllChildren
 * fetches the tables under m_parentId from m_service. It wraps each one in an MSAccessTable child
 * that shares this node's integration access and parent id.
 */
package oracle.mtg.msaccess.ui;

import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.migrationUI.MigrationUI;
import oracle.mtg.msaccess.server.Table;
import oracle.mtg.plugin.ui.WorkbenchTreeNode;

public class MSAccessTables extends MSAccessAllTreeNode 
                            implements MTGAccessibility {

  /**********************************************************************
   *                            VARIABLES                               *
   **********************************************************************/

   static String m_accessibleName;
   static String m_accessibleDescription;


  /**********************************************************************
   *                          CONSTRUCTOR                               *
   **********************************************************************/

  public MSAccessTables() {
    // "U" is the same code that each MSAccessTable child passes to its base constructor.
    super("U");
    addHelpButton(MigrationUI.ACTIVE_PLUGIN, "sm_tables");
    // These static strings are shared by every instance and rewritten by each constructor.
    m_accessibleName = m_res.getString(ResConsts.ACCESSIBILITY_TABLES_NAME);
    m_accessibleDescription = m_res.getString(ResConsts.ACCESSIBILITY_TABLES_DESCRIPTION);
  }

  /**********************************************************************
   *                  TREENODE METHODS USED FOR UI                      *
   **********************************************************************/

  public String getAccessibleName() { return m_accessibleName; }

  public String getAccessibleDescription() { return m_accessibleDescription; }

  public boolean getNodeLabel() { return false; }

  /**********************************************************************
   *                    WORKBENCHALLTREE METHODS                        *
   **********************************************************************/

  protected String getAllLabel() { return m_res.getString(ResConsts.TABLES); }

  protected String secondHeaderName() { return m_res.getString(oracle.mtg.plugin.ui.ResConsts.DATABASE); }

  protected void getAllChildren() {

    Table[] tables;

    try {
      tables = m_service.getTables(m_parentId);
      // m_children is replaced only after getTables returns; if getTables throws, the previous
      // children stay in place.
      m_children = new MSAccessTable[tables.length];

      for (int i = 0; i < tables.length; i++) {

        // Children get the help topic "sm_table", alongside the "sm_tables" topic of this folder's
        // help button.
        WorkbenchTreeNode node = new MSAccessTable("sm_table",
                                                   tables[i].name,
                                                   tables[i].owner,
                                                   tables[i].id,
                                                   m_parentId,
                                                   tables[i].description);
        node.setIntegrationAccess(getIntegrationAccess());
        // The parent id reaches each child twice: through its constructor argument and again
        // through setParentId.
        node.setParentId(m_parentId);
        m_children[i] = node;
      }
    }
    catch(MigrationSQLException e) {
      // The alert shows the localized failure message, a newline, and then the exception's
      // toString text.
      issueAlert(m_res.getString(oracle.mtg.plugin.ui.ResConsts.FAILED_TO_GET_TABLES) + "\n" + e.toString());
    }
  }

}
