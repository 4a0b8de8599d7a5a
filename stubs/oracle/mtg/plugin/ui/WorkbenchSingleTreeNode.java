// Stand-in for the host's base of a node for one schema object, on Swing. The node is known by its
// label (the object's name), its owner and a description; its help topic is not shown, as this host
// has no help. Its page is a tab panel whose first tab, General, has a header (image, label, owner
// under the second label name, description) above the node's bottom panel. A text page gets an
// editor with Edit, Apply and Revert buttons below it.
package oracle.mtg.plugin.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.bali.kodiak.CodeEditor;
import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.tabPanel.TabPanel;
import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.migrationUI.TreeNodeIdentification;

public abstract class WorkbenchSingleTreeNode extends WorkbenchTreeNode implements TreeNodeIdentification
{
  public WorkbenchSingleTreeNode(String helpTopic, String label, String owner, int id)
  {
    this(helpTopic, label, owner, id, null);
  }

  public WorkbenchSingleTreeNode(String helpTopic, String label, String owner, int id, String description)
  {
    _label = label;
    _owner = owner;
    _id = id;
    _description = description;
  }

  public String getLabel()
  {
    return _label;
  }

  public String getName()
  {
    return _label;
  }

  public String getOwner()
  {
    return _owner;
  }

  public String getDescription()
  {
    return _description;
  }

  public int getId()
  {
    return _id;
  }

  public TreeNode[] getChildren()
  {
    return null;
  }

  public String getImageFile()
  {
    return null;
  }

  protected abstract String getSecondLabelName();

  protected EwtComponent bottomPanel()
  {
    return null;
  }

  protected String bottomPanelLabel()
  {
    return null;
  }

  public Container getUI()
  {
    return m_ui;
  }

  public TabPanel getTabPanel()
  {
    return _tabs;
  }

  /**
   * The page is built once, until refreshUserInterface.
   */
  public Container userInterfaceBeingShown()
  {
    if (m_ui == null)
    {
      _tabs = new TabPanel();
      _tabs.addPage("General", generalUI());
      m_ui = new EwtContainer(new BorderLayout());
      m_ui.add(_tabs);
    }
    return m_ui;
  }

  public void refreshUserInterface()
  {
    m_ui = null;
  }

  public EwtContainer generalUI()
  {
    GridBagLayout gbl = new GridBagLayout();
    EwtContainer panel = new EwtContainer(gbl);
    GridBagConstraints gbc = new GridBagConstraints();
    EwtContainer header = headerPanel();
    buildConstraints(gbc, 0, 0, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
    gbl.setConstraints(header, gbc);
    panel.add(header);
    EwtComponent bottom = bottomPanel();
    if (bottom == null)
      bottom = new EwtComponent();
    else if (bottomPanelLabel() != null)
      bottom.setBorderPainter(UIManager.createGroupBoxPainter(bottomPanelLabel()));
    buildConstraints(gbc, 0, 1, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.NORTH);
    gbl.setConstraints(bottom, gbc);
    panel.add(bottom);
    return panel;
  }

  protected EwtContainer headerPanel()
  {
    EwtContainer header = new EwtContainer(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(4, 6, 4, 6);
    buildConstraints(gbc, 0, 0, 1, 3, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST);
    header.add(new JLabel(new ImageIcon(MigrationApp.APP.getImage(getImageFile()))), gbc);
    JLabel label = new JLabel(getLabel());
    label.setFont(label.getFont().deriveFont(Font.BOLD, 14f));
    buildConstraints(gbc, 1, 0, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
    header.add(label, gbc);
    buildConstraints(gbc, 1, 1, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
    header.add(new JLabel(getSecondLabelName() + ": " + getOwner()), gbc);
    if (getDescription() != null)
    {
      buildConstraints(gbc, 1, 2, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
      header.add(new JLabel(getDescription()), gbc);
    }
    return header;
  }

  /**
   * A read-only field for each label and value.
   */
  protected EwtComponent textFieldPanel(Hashtable fields)
  {
    EwtContainer panel = new EwtContainer(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(4, 6, 4, 6);
    int row = 0;
    for (Object entry : fields.entrySet())
    {
      buildConstraints(gbc, 0, row, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST);
      panel.add(new JLabel(((Map.Entry) entry).getKey() + ":"), gbc);
      JTextField value = new JTextField(String.valueOf(((Map.Entry) entry).getValue()), 30);
      value.setEditable(false);
      buildConstraints(gbc, 1, row++, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
      panel.add(value, gbc);
    }
    return panel;
  }

  /**
   * Typing in the editor enables Apply and Revert.
   */
  protected CodeEditor codeEditor()
  {
    _editor = new CodeEditor();
    _editor.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent e)
      {
        if (_editor.isEditable())
        {
          enableApplyButton(true);
          enableRevertButton(true);
        }
      }
    });
    return _editor;
  }

  /**
   * Puts the buttons below the scroll box of the editor that codeEditor made. Edit makes the
   * editor editable; Apply and Revert end the editing.
   */
  protected void addApplyAndRevertButtons()
  {
    JButton edit = new JButton("Edit");
    _apply = new JButton("Apply");
    _revert = new JButton("Revert");
    edit.addActionListener(e ->
    {
      _editor.setEditable(true);
      _editor.requestFocusInWindow();
    });
    _apply.addActionListener(e ->
    {
      apply();
      _editor.setEditable(false);
    });
    _revert.addActionListener(e ->
    {
      revert();
      _editor.setEditable(false);
    });
    enableApplyButton(false);
    enableRevertButton(false);
    JPanel buttons = new JPanel();
    buttons.add(edit);
    buttons.add(_apply);
    buttons.add(_revert);
    Container scrollBox = SwingUtilities.getAncestorOfClass(JScrollPane.class, _editor);
    GridBagConstraints gbc = new GridBagConstraints();
    buildConstraints(gbc, 0, 1, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.EAST);
    scrollBox.getParent().add(buttons, gbc);
  }

  public void apply()
  {
  }

  public void revert()
  {
  }

  protected void enableApplyButton(boolean enabled)
  {
    _apply.setEnabled(enabled);
  }

  protected void enableRevertButton(boolean enabled)
  {
    _revert.setEnabled(enabled);
  }

  protected boolean isApplyEnabled()
  {
    return _apply != null && _apply.isEnabled();
  }

  protected Container m_ui;
  private final String _label;
  private final String _owner;
  private final int _id;
  private final String _description;
  private TabPanel _tabs;
  private CodeEditor _editor;
  private JButton _apply;
  private JButton _revert;
}
