/*
 * Shows one Microsoft Access table as a workbench tree node. On first display,
 * userInterfaceBeingShown asks m_service for the table's primary key and validation rule, and adds
 * a tab page for each one that exists. bottomPanel fetches the table's columns once and lays them
 * out in a six-column spread table: name, type, size, validation rule, default value and
 * description. Fields hold the fetched state, so later displays reuse it instead of querying
 * again.
 */
package oracle.mtg.msaccess.ui;

import java.awt.BorderLayout;
import java.awt.Container;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migration.SpreadTableData;
import oracle.mtg.migration.SpreadTableHeaders;
import oracle.mtg.migrationUI.AccessUtils;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.msaccess.server.Check;
import oracle.mtg.msaccess.server.Column;
import oracle.mtg.msaccess.server.Index;
import oracle.mtg.plugin.ui.WorkbenchSingleTreeNode;

public class MSAccessTable extends MSAccessSingleTreeNode
                           implements MTGAccessibility {

  /**********************************************************************
   *                            VARIABLES                               *
   **********************************************************************/

  static String m_accessibleName;
  /**
   * Both accessibility strings are static, so each new table node rewrites them for all nodes;
   * every constructor reads them from the same resource keys.
   */
  static String m_accessibleDescription;
  /**
   * Stays null until getTableColumns succeeds, so bottomPanel uses it to tell whether _tableData
   * and _headerData have been built.
   */
  private Column[] _columns;
  private SpreadTableData _tableData;
  private SpreadTableHeaders _headerData;
  /**
   * Set only when a primary key or validation rule page was added; once set,
   * userInterfaceBeingShown returns it without calling the base class or m_service.
   */
  private Container _tableUI = null; //Cache
  private Index _pk = null;
  private Check _vr = null;


  /**********************************************************************
   *                          CONSTRUCTORS                              *
   **********************************************************************/

  public MSAccessTable(String strHelpTopic, String strName, String strUser, int iId, int iParentId, String strDesc)
  {
    // "U" is the same code that the MSAccessTables folder node passes to its own base constructor.
    super(strHelpTopic,strName,strUser,iId,iParentId,"U",strDesc);
    m_accessibleName = m_res.getString(ResConsts.ACCESSIBILITY_TABLE_NAME);
    m_accessibleDescription = m_res.getString(ResConsts.ACCESSIBILITY_TABLE_DESCRIPTION);
  }

  /**********************************************************************
   *                        PUBLIC METHODS                              *
   **********************************************************************/

  public Container userInterfaceBeingShown() {
    if (_tableUI != null) return _tableUI;
    super.userInterfaceBeingShown();

    //PK
    try {
        _pk = m_service.getPrimaryKeyForTable(getDbId(), getId(), getName());       
    }
    catch(MigrationSQLException e) {
        // On failure the UI built so far is returned without caching, the validation rule is never
        // queried, and the next display starts over.
        issueAlert(e.reason);
        return getUI();
    }
    // A null result means the table has no primary key, so no page is added.
    if (_pk != null) {
       WorkbenchSingleTreeNode pkNode = new MSAccessPrimaryKey(_pk, getDbId(), getIntegrationAccess());
       // Only the primary key page label goes through processMnemonic; the validation rule page
       // below is added without it.
       AccessUtils.processMnemonic( 
           getTabPanel().addPage(m_res.getString(oracle.mtg.plugin.ui.ResConsts.PK), pkNode.generalUI())
       ); 
    }

    //VR
    try {
        _vr = m_service.getValidationRuleForTable(getDbId(), getId(), getName());
    }
    catch(MigrationSQLException e) {
        issueAlert(e.reason);
        return getUI();
    }
    if (_vr != null) {
       MSAccessSingleTextTreeNode vrNode = new MSAccessCheck(_vr, getDbId(), getIntegrationAccess());
       getTabPanel().addPage(m_res.getString(ResConsts.VALIDATION_RULE), vrNode.generalUI());
    }

    // Example: a table with a validation rule but no primary key caches its UI here; a table with
    // neither is never cached, so each display repeats the base call and both queries.
    if ( _pk != null || _vr != null ) {
         _tableUI = getUI();
    }
    return getUI();
  }


  /**********************************************************************
   *                  TREENODE METHODS USED FOR UI                      *
   **********************************************************************/

  public String getIconFile() {
    return "images/table.gif";
  }

  public String getImageFile() {
    return "images/table_B.gif";
  }

  public String getAccessibleName() { return m_accessibleName; }

  public String getAccessibleDescription() { return m_accessibleDescription; }

  public boolean getNodeLabel() { return true; }


  /**********************************************************************
   *                     WORKBENCHTABPAGE METHODS                       *
   **********************************************************************/

  protected EwtComponent bottomPanel() {

    // Setup SpreadTable
    EwtContainer cntrBottom = new EwtContainer(new BorderLayout());

    if (_columns == null) {

      try {
        _columns = m_service.getTableColumns(getDbId(), getId());

        // The first index matches the header and width indexes 0 to 5, and the second runs over
        // the table's columns. For example, a table with 3 columns gives a 6 x 3 array in which
        // each database column contributes one entry to every displayed field.
        String[][] rgstrData = new String[6][_columns.length];
        for (int i = 0; i < _columns.length; i++) {
          rgstrData[0][i] = _columns[i].name;
          rgstrData[1][i] = _columns[i].type;
          rgstrData[2][i] = new Integer(_columns[i].length).toString();
          rgstrData[3][i] = _columns[i].validationRule;
          rgstrData[4][i] = _columns[i].defaultValue;
          rgstrData[5][i] = _columns[i].description;
        }

        _tableData = new SpreadTableData(rgstrData);

        String[] headers = new String[6];
        headers[0] = m_res.getString(oracle.mtg.plugin.ui.ResConsts.NAME);
        headers[1] = m_res.getString(ResConsts.TYPE);
        headers[2] = m_res.getString(oracle.mtg.plugin.ui.ResConsts.SIZE);
        headers[3] = m_res.getString(ResConsts.VALIDATION_RULE);
        headers[4] = m_res.getString(ResConsts.DEFAULT_VALUE);
        headers[5] = m_res.getString(ResConsts.DESCRIPTION);
        _headerData = new SpreadTableHeaders(headers);
      }
      catch(MigrationSQLException e) {
        // getTableColumns is the only call here that throws, so _columns is still null and the
        // next call retries the fetch; the caller gets null instead of a panel.
        issueAlert(e.reason);
        return null;
      }
    }

    // A new SpreadTable and scroll box are built on every call, sharing the cached data and header
    // models.
    SpreadTable columnsTable = new SpreadTable(_tableData, _headerData, null);
    // Widths are set by column index, in the same order as the headers built above.
    columnsTable.setColumnWidth(0, 100);
    columnsTable.setColumnWidth(1, 60);
    columnsTable.setColumnWidth(2, 40);
    columnsTable.setColumnWidth(3, 200);
    columnsTable.setColumnWidth(4, 100);
    columnsTable.setColumnWidth(5, 300);
    TableScrollBox tableScrollBox = new TableScrollBox(columnsTable, 0, 0);

    cntrBottom.add(tableScrollBox);

    return cntrBottom;
  }

  protected String bottomPanelLabel() { return m_res.getString(oracle.mtg.plugin.ui.ResConsts.TABLE_DATA); }
  /**
   * Reads _columns directly, so bottomPanel must already have loaded the columns; 4 columns, for
   * example, yield "4".
   */
  private String getNumberColumns() {
    return new Integer(_columns.length).toString();
  }
  protected String getSecondLabelName() { return m_res.getString(oracle.mtg.plugin.ui.ResConsts.DATABASE); }
}
