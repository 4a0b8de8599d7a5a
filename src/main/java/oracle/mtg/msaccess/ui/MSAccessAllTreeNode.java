/*
 * Base for a tree node that stands for a group of Access schema objects. generalUI stacks a table
 * of the node's children above a bottom panel. headerAndTable reads the label, owner and
 * description of each entry in m_children. Subclasses supply the first column heading and may
 * replace the second heading or the bottom panel. m_service is filled lazily by
 * instantiateService, and remove uses it to drop objects of the node's type under m_parentId, then
 * refreshes both the source and Oracle models.
 */
package oracle.mtg.msaccess.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.mtg.migration.SpreadTableData;
import oracle.mtg.migration.SpreadTableHeaders;
import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.migrationUI.TreeNodeIdentification;
import oracle.mtg.migrationUI.Utils;
import oracle.mtg.msaccess.server.MSAccessService;
import oracle.mtg.msaccess.server.MSAccessServiceLocator;
import oracle.mtg.plugin.ui.RemoveTreeNode;
import oracle.mtg.plugin.ui.Tree;
import oracle.mtg.plugin.ui.TreeItem;
import oracle.mtg.plugin.ui.WorkbenchAllTreeNode;

public abstract class MSAccessAllTreeNode extends WorkbenchAllTreeNode implements MSAccessCommonTreeNode, RemoveTreeNode, ResConsts    
{
    protected MSAccessService       m_service;
    static ResourceBundle           m_res = ResourceBundle.getBundle("oracle.mtg.msaccess.ui.MSAccessUIRes");
    /**
     * Object type passed to removeSchemaObjects; stays null when the no-argument constructor is
     * used.
     */
    private String                  _objectType    = null;
    private int                     _dbId          = 0;
    private SpreadTable             m_table;
    private SpreadTableData         m_tableData;
    private static ResourceBundle   uiRes = ResourceBundle.getBundle("oracle.mtg.msaccess.ui.MSAccessUIRes");

  
    public MSAccessAllTreeNode(String objectType)
    {
        this._objectType = objectType;
    }

    public MSAccessAllTreeNode()
    {
    }

    protected EwtComponent bottomPanel()
    {
        return new EwtComponent();
    }
    
    
    /**
     * The header and table get weights 100 and 100 with BOTH fill, and the bottom panel gets 100
     * and 0 with HORIZONTAL fill, so extra height goes to the table. gbc can be reused for both
     * because GridBagLayout.setConstraints keeps its own copy.
     */
    public EwtContainer generalUI()
    {
        GridBagLayout           gbl = new GridBagLayout();
        EwtContainer            panel = new EwtContainer();
        panel.setLayout(gbl);
        GridBagConstraints      gbc = new GridBagConstraints();
        EwtContainer            header = headerAndTable();
        buildConstraints(gbc, 0, 0, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.NORTH);
        gbl.setConstraints(header, gbc);
        EwtComponent            bottom = bottomPanel();
        buildConstraints(gbc, 0, 1, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH);
        gbl.setConstraints(bottom, gbc);   
        
        panel.add(header);
        panel.add(bottom);

        return panel;
    }
    protected EwtContainer headerAndTable() {
        EwtContainer cntrTables = new EwtContainer(new BorderLayout());

        // Indexed [field][child]: with two children the array is 3 by 2, with rgstrData[0] holding
        // both labels, [1] both owners and [2] both descriptions. Every child must be a
        // TreeNodeIdentification or the cast throws.
        String[][] rgstrData = new String[3][m_children.length];
        for (int i = 0; i < m_children.length; i++) {
            TreeNodeIdentification childNode = (TreeNodeIdentification)m_children[i];
            rgstrData[0][i] = childNode.getLabel();
            rgstrData[1][i] = childNode.getOwner();
            rgstrData[2][i] = childNode.getDescription();
        }
        m_tableData = new SpreadTableData(rgstrData);

        String[] headers = new String[3];
        // firstHeaderName comes from the subclass; secondHeaderName has a default below that a
        // subclass may override.
        headers[0] = firstHeaderName();
        headers[1] = secondHeaderName();
        headers[2] = uiRes.getString(ResConsts.DESCRIPTION);
        SpreadTableHeaders headerData = new SpreadTableHeaders(headers);
        m_table = new SpreadTable(m_tableData, headerData, null);
        m_table.setDefaultColumnWidth(150);
        TableScrollBox tableScrollBox = new TableScrollBox(m_table, 0, 0);
        cntrTables.add(tableScrollBox);
        return cntrTables;
    }

    /**
     * Default heading for the table's second column.
     */
    protected String secondHeaderName()
    {
        return m_res.getString(oracle.mtg.plugin.ui.ResConsts.TABLE);
    }
    /**
     * True only when the node has at least one child; zero children gives false.
     */
    protected boolean willBeMapped()
    {
        return (m_children.length > 0);
    }
    /**
     * Looks up the service only while m_service is null, so repeated calls reuse one instance. If
     * the lookup throws, an alert shows the exception and m_service stays null, so the next call
     * tries again.
     */
    protected void instantiateService()
    {
        if (m_service == null)
        {
            try 
            {
                m_service = MSAccessServiceLocator.getClientInstance(getIntegrationAccess());
            } 
            catch (Exception e) 
            {
                issueAlert(e.toString());
            }
        }
    }

    public void remove(Tree paramTree, TreeItem paramTreeItem)
    {
        // The wait cursor spans the removal and both model refreshes, and is reset even when
        // they fail. m_service is used here without a null check, so it must already be set, for
        // example by instantiateService.
        Utils.setCursor(Cursor.WAIT_CURSOR, MigrationApp.APP_FRAME);    
        try
        {
            m_service.removeSchemaObjects(_objectType, m_parentId);
            getIntegrationAccess().refreshSourceModel();
            getIntegrationAccess().refreshOracleModel();
        }
        finally
        {
            Utils.setCursor(Cursor.DEFAULT_CURSOR, MigrationApp.APP_FRAME);    
        }
    }
}
