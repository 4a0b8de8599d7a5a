package oracle.mtg.msaccess.ui;

import java.util.ResourceBundle;

import oracle.mtg.migrationUI.AccessUtils;
import oracle.mtg.plugin.ui.Tree;

/**
 * The tree of the Microsoft Access source model. The host builds its nodes from the tree model of
 * MSAccess.getTreeModels.
 */
public class MSAccessSourceModelTree extends Tree implements ResConsts
{
  public MSAccessSourceModelTree()
  {
    AccessUtils.setAccessible(this, m_res.getString(PLUGIN_NAME_LABEL), m_res.getString(SOURCEMODEL_DESCRIPTION));
  }

  private static ResourceBundle m_res = ResourceBundle.getBundle("oracle.mtg.msaccess.ui.MSAccessUIRes");
}
