/*
 * Shows one index, with a single-column page of its column names. The public constructor fixes the
 * help topic and object type "I". The protected one lets MSAccessPrimaryKey reuse the same page
 * with its own topic and type. The Index is kept whole for bottomPanel to read.
 */
package oracle.mtg.msaccess.ui;

import java.awt.BorderLayout;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.mtg.migration.SpreadTableData;
import oracle.mtg.migration.SpreadTableHeaders;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.msaccess.server.Index;

/**
 * An index, named by the index and owned by its table; its page lists the index columns in key
 * order.
 */
public class MSAccessIndex extends MSAccessSingleTreeNode
                           implements MTGAccessibility {

  /**
   * This is read by bottomPanel each time the page is built.
   */
  private Index _index;

  public MSAccessIndex(Index index, int dbId, UIIntegration integration) {
    // Plain indexes use the "sm_index" help topic and type code "I".
    this("sm_index", index, dbId, "I", integration);
  }

  /**
   * Subclasses pass their own help topic and type code here. MSAccessPrimaryKey uses
   * "sm_primarykey" and "P".
   */
  protected MSAccessIndex(String helpTopic, Index index, int dbId, String objectType, UIIntegration integration) {
    // The table id sits where the other nodes pass their object id, and the index's own id goes in
    // the extra last argument.
    super(helpTopic, index.name, index.tableName, index.tableId, dbId, objectType, index.id);
    // Integration access is set during construction, so callers need not set it afterwards.
    setIntegrationAccess(integration);
    _index = index;
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_INDEX_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_INDEX_DESCRIPTION) + getLabel(); }

  protected EwtComponent bottomPanel() {
    EwtContainer cntrBottom = new EwtContainer(new BorderLayout());
    // This makes one column, headed by the shared NAME text, with one row per entry of
    // index.columns in array order.
    SpreadTable columns = new SpreadTable(new SpreadTableData(new String[][]{_index.columns}),
                                          new SpreadTableHeaders(new String[]{m_res.getString(oracle.mtg.plugin.ui.ResConsts.NAME)}),
                                          null);
    columns.setDefaultColumnWidth(200);
    cntrBottom.add(new TableScrollBox(columns, 0, 0));
    return cntrBottom;
  }
}
