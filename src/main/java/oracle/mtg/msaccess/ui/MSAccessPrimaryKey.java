/*
 * Presents a primary key through MSAccessIndex's page. It differs only in help topic, type code
 * "P", accessible texts and panel label.
 */
package oracle.mtg.msaccess.ui;

import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.msaccess.server.Index;

/**
 * A table's primary key: the index that Access marks primary.
 */
public class MSAccessPrimaryKey extends MSAccessIndex {

  public MSAccessPrimaryKey(Index primaryKey, int dbId, UIIntegration integration) {
    // The protected constructor sets up the same column page as an ordinary index.
    super("sm_primarykey", primaryKey, dbId, "P", integration);
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_PRIMARY_KEY_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_PRIMARY_KEY_DESCRIPTION) + getLabel(); }

  /**
   * The page title comes from the shared constants' UC_DATA key, not from the index page's
   * default.
   */
  protected String bottomPanelLabel() { return m_res.getString(oracle.mtg.plugin.ui.ResConsts.UC_DATA); }
}
