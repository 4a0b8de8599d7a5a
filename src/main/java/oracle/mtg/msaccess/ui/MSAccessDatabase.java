package oracle.mtg.msaccess.ui;

import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.msaccess.server.Database;

/**
 * One captured database: its name and the path of its file. The host hangs the folders of its
 * objects under it.
 */
public class MSAccessDatabase extends MSAccessSingleTreeNode
                              implements MTGAccessibility {

  public MSAccessDatabase(Database database) {
    super("sm_database", database.name, database.path, database.id, database.id, "D");
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_DATABASE_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_DATABASE_DESCRIPTION) + getLabel(); }

  protected String getSecondLabelName() { return m_res.getString(ResConsts.DATABASE_PATH); }
}
