// Stand-in for the host's base of a folder node, on Swing: its children are the objects of one kind
// under its parent, and its page lists them under the folder's label.
package oracle.mtg.plugin.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import oracle.ewt.EwtContainer;

public abstract class WorkbenchAllTreeNode extends WorkbenchTreeNode
{
  protected abstract String getAllLabel();

  protected abstract void instantiateService();

  /**
   * Fills m_children.
   */
  protected abstract void getAllChildren();

  protected abstract boolean willBeMapped();

  protected abstract String secondHeaderName();

  protected abstract EwtContainer headerAndTable();

  public abstract EwtContainer generalUI();

  protected String firstHeaderName()
  {
    return s_res.getString(ResConsts.NAME);
  }

  /**
   * This host has no help to show.
   */
  protected void addHelpButton(String helpBook, String topic)
  {
  }

  public String getLabel()
  {
    return getAllLabel();
  }

  /**
   * A folder is known by the object it belongs to.
   */
  public int getId()
  {
    return m_parentId;
  }

  public TreeNode[] getChildren()
  {
    instantiateService();
    getAllChildren();
    return m_children;
  }

  public Container userInterfaceBeingShown()
  {
    getChildren();
    EwtContainer page = new EwtContainer(new BorderLayout());
    JLabel title = new JLabel(getAllLabel());
    title.setFont(title.getFont().deriveFont(Font.BOLD, 14f));
    title.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    page.add(title, BorderLayout.NORTH);
    page.add(generalUI(), BorderLayout.CENTER);
    return page;
  }

  protected WorkbenchTreeNode[] m_children = new WorkbenchTreeNode[0];
}
