/*
 * Shows one relation as a page that lines up the child table's columns against the parent table's.
 * The node keeps the whole Relation, and bottomPanel reads it whenever the page is built. Its
 * name, child table and id go to the superclass as the label, owner and object id.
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
import oracle.mtg.msaccess.server.Relation;

/**
 * A relation, owned by its child table; its page pairs each child column with the parent column
 * it references.
 */
public class MSAccessForeignKey extends MSAccessSingleTreeNode
                                implements MTGAccessibility {

  /**
   * The constructor sets this, and bottomPanel reads it. Nothing here changes it afterwards.
   */
  private Relation _relation;

  public MSAccessForeignKey(Relation relation, int dbId) {
    // The child table is passed as the owner, so the relation is listed under the table that holds
    // the foreign key.
    super("sm_relation", relation.name, relation.childTable, relation.id, dbId, "R");
    _relation = relation;
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_FOREIGN_KEY_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_FOREIGN_KEY_DESCRIPTION) + getLabel(); }

  protected EwtComponent bottomPanel() {
    EwtContainer cntrBottom = new EwtContainer(new BorderLayout());
    // There is one inner array per header. The first column lists the child columns under the
    // child table's name, and the second lists the parent columns under the parent table's name.
    // For childColumns {"CustId"} and parentColumns {"Id"}, the single row reads CustId | Id, so
    // position i in both arrays must describe the same pair.
    SpreadTable columns = new SpreadTable(new SpreadTableData(new String[][]{_relation.childColumns, _relation.parentColumns}),
                                          new SpreadTableHeaders(new String[]{_relation.childTable, _relation.parentTable}),
                                          null);
    // Every column starts at width 200, since the headers are table names of any length.
    columns.setDefaultColumnWidth(200);
    // The scroll box keeps long column lists reachable inside the bottom panel.
    cntrBottom.add(new TableScrollBox(columns, 0, 0));
    return cntrBottom;
  }

  protected String bottomPanelLabel() { return m_res.getString(oracle.mtg.plugin.ui.ResConsts.FK_DATA); }
}
