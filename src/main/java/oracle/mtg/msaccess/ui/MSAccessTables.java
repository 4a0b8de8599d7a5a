package oracle.mtg.msaccess.ui;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import oracle.ewt.EwtContainer;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migration.SpreadTableData;
import oracle.mtg.migration.SpreadTableHeaders;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.migrationUI.MigrationUI;
import oracle.mtg.migrationUI.TreeNodeIdentification;
import oracle.mtg.msaccess.server.Table;
import oracle.mtg.plugin.ui.WorkbenchTreeNode;

public class MSAccessTables extends MSAccessAllTreeNode 
                            implements MTGAccessibility {

  /**********************************************************************
   *                            VARIABLES                               *
   **********************************************************************/

   static String m_accessibleName;
   static String m_accessibleDescription;
   private SpreadTable m_table;
   private SpreadTableData m_tableData;
   private static ResourceBundle uiRes = 
      ResourceBundle.getBundle("oracle.mtg.msaccess.ui.MSAccessUIRes");


  /**********************************************************************
   *                          CONSTRUCTOR                               *
   **********************************************************************/

  public MSAccessTables() {
    super("U");
    addHelpButton(MigrationUI.ACTIVE_PLUGIN, "sm_tables");
    // Rewrites the shared static fields on every construction, so all instances read the same
    // values.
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

  protected EwtContainer headerAndTable() {
    EwtContainer cntrTables = new EwtContainer(new BorderLayout());

    // The data is column-major: index 0 holds the label, 1 the owner and 2 the description, with
    // one row per child. Five children give String[3][5].
    String[][] rgstrData = new String[3][m_children.length];
    for (int i = 0; i < m_children.length; i++) {
      // Every child must implement TreeNodeIdentification, or this cast throws ClassCastException.
      TreeNodeIdentification tableNode = (TreeNodeIdentification)m_children[i];
      rgstrData[0][i] = tableNode.getLabel();
      rgstrData[1][i] = tableNode.getOwner();
      rgstrData[2][i] = tableNode.getDescription();
    }
    m_tableData = new SpreadTableData(rgstrData);

    String[] headers = new String[3];
    headers[0] = firstHeaderName();
    headers[1] = secondHeaderName();
    // The Description header is read from this plugin's own bundle, which is loaded once when the
    // class is initialized.
    headers[2] = uiRes.getString(ResConsts.DESCRIPTION);
    SpreadTableHeaders headerData = new SpreadTableHeaders(headers);
    m_table = new SpreadTable(m_tableData, headerData, null);
    // One width, 150, applies to all three columns.
    m_table.setDefaultColumnWidth(150);
    TableScrollBox tableScrollBox = new TableScrollBox(m_table, 0, 0);
    cntrTables.add(tableScrollBox);
    return cntrTables;
  }
  

  protected void getAllChildren() {

    Table[] tables;

    try {
      tables = m_service.getTables(m_parentId);
      // The array's runtime type is MSAccessTable[], so storing any other node type in it throws
      // ArrayStoreException.
      m_children = new MSAccessTable[tables.length];

      for (int i = 0; i < tables.length; i++) {

        WorkbenchTreeNode node = new MSAccessTable("sm_table",
                                                   tables[i].name,
                                                   tables[i].owner,
                                                   tables[i].id,
                                                   m_parentId,
                                                   tables[i].description);
        // Each child inherits this folder's integration access and parent id.
        node.setIntegrationAccess(getIntegrationAccess());
        node.setParentId(m_parentId);
        m_children[i] = node;
      }
    }
    catch(MigrationSQLException e) {
      // On failure m_children keeps whatever it held before, because getTables threw before the
      // new array was assigned.
      issueAlert(m_res.getString(oracle.mtg.plugin.ui.ResConsts.FAILED_TO_GET_TABLES) + "\n" + e.toString());
    }
  }

}
