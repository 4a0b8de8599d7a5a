/*
 * Base for a tree node that stands for one Access schema object. Each constructor records the
 * object id, type, database id and an index id, then looks up the service from the integration
 * access. remove passes those four values to the service to drop the object, then refreshes the
 * source and Oracle models. Subclasses read getDbId and getObjectType and may replace the second
 * label heading.
 */
package oracle.mtg.msaccess.ui;

import java.awt.Cursor;
import java.util.ResourceBundle;

import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.migrationUI.Utils;
import oracle.mtg.msaccess.server.MSAccessService;
import oracle.mtg.msaccess.server.MSAccessServiceLocator;
import oracle.mtg.plugin.ui.RemoveTreeNode;
import oracle.mtg.plugin.ui.Tree;
import oracle.mtg.plugin.ui.TreeItem;
import oracle.mtg.plugin.ui.WorkbenchSingleTreeNode;

public abstract class MSAccessSingleTreeNode extends WorkbenchSingleTreeNode implements MSAccessCommonTreeNode, RemoveTreeNode, ResConsts
{
    protected  MSAccessService      m_service;
    private int                     _dbId = 0;
    private int                     _indId = 0;
    /**
     * Always equal to the id given to the superclass constructor.
     */
    private int                     _objectId = 0;
    private String                  _objectType = null;
    protected static ResourceBundle m_res = ResourceBundle.getBundle("oracle.mtg.msaccess.ui.MSAccessUIRes");

    public MSAccessSingleTreeNode(String helpTopic, String label, String owner, int id, int dbId, String objectType, int indId)
    {
        super(helpTopic, label, owner, id);
        this._objectType = objectType;
        this._objectId = id;
        this._indId = indId;
        this._dbId = dbId;
        this.m_service = MSAccessServiceLocator.getClientInstance(getIntegrationAccess());
    }

    /**
     * Same as the first constructor but passes a description to the superclass, with indId fixed
     * at 0.
     */
    public MSAccessSingleTreeNode(String helpTopic, String label, String owner, int id, int dbId, String objectType, String description)
    {
        super(helpTopic, label, owner, id, description);
        this._objectType = objectType;
        this._objectId = id;
        this._indId = 0;
        this._dbId = dbId;
        this.m_service = MSAccessServiceLocator.getClientInstance(getIntegrationAccess());
    }

    /**
     * indId is 0 here as well.
     */
    public MSAccessSingleTreeNode(String helpTopic, String label, String owner, int id, int dbId, String objectType)
    {
        super(helpTopic, label, owner, id);
        this._objectType = objectType;
        this._objectId = id;
        this._indId = 0;
        this._dbId = dbId;
        this.m_service = MSAccessServiceLocator.getClientInstance(getIntegrationAccess());
    }


    public void remove(Tree paramTree, TreeItem paramTreeItem)
    {
        // With no service nothing is removed and only a console message is printed; the wait
        // cursor is set only on the removal path.
        if (m_service != null)
        {
            Utils.setCursor(Cursor.WAIT_CURSOR, MigrationApp.APP_FRAME);    
            m_service.removeSchemaObject(_objectId, _objectType, _dbId, _indId);
            getIntegrationAccess().refreshSourceModel();
            getIntegrationAccess().refreshOracleModel();
            Utils.setCursor(Cursor.DEFAULT_CURSOR, MigrationApp.APP_FRAME);    
        }
        else
            System.out.println("Source Model Service (m_service) is null !");
    }
    protected String getSecondLabelName()
    {
        return m_res.getString(oracle.mtg.plugin.ui.ResConsts.TABLE);
    }

    protected int getDbId()
    {
        return _dbId;
    }
    protected String getObjectType()
    {
        return _objectType;
    }

}
