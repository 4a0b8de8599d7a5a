/*
 * Base for a tree node that shows one Access object's SQL text in a read-only code editor with
 * apply and revert buttons. generalUI places a header panel over the final bottomPanel, which
 * holds the database name and the editor built by editableTextArea. That call sets m_textArea,
 * which highlightText, apply, revert and userInterfaceBeingHidden rely on. m_text holds the
 * applied text: apply copies the editor into it and sends it to the service, and revert copies it
 * back into the editor. getTextObject caches the service's text until refreshUserInterface clears
 * it.
 */
package oracle.mtg.msaccess.ui;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.Hashtable;

import oracle.bali.kodiak.CodeEditor;
import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.alert.Alert;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.oracleModel.server.TextObject;

public abstract class MSAccessSingleTextTreeNode extends MSAccessSingleTreeNode implements ResConsts
{

    private String       m_text;
    private CodeEditor   m_textArea;
    private TextObject   m_textObject;
    private Connection   m_repConn;
    private boolean      m_bRefreshTree = false;
    private String       _databaseName; 

    /**
     * dbId is the value getDbId later returns for the SQL text calls.
     */
    public MSAccessSingleTextTreeNode(String helpTopic, String label, String owner, String databaseName, int id, int dbId, String objectType)
    {
        super(helpTopic, label, owner, id, dbId, objectType);
        
        this._databaseName = databaseName;
    }
    
    /**
     * Like the constructor above, but also passes integration to setIntegrationAccess after the
     * superclass constructor has run.
     */
    public MSAccessSingleTextTreeNode( 
            String helpTopic, 
            String label,
            String owner,
            String databaseName,  
            int id, 
            int dbId, 
            String objectType,
            UIIntegration integration)
    {
        super(helpTopic, label, owner, id, dbId, objectType);
        setIntegrationAccess(integration);
        this._databaseName = databaseName; 
    }
    public EwtContainer generalUI()
    {
        EwtContainer    panel  = new EwtContainer();
        GridBagLayout   gbl    = new GridBagLayout();
        GridBagConstraints      gbc = new GridBagConstraints();
        panel.setLayout(gbl);
        int                     headerWeight = 0;
        // These constraints are stored for the bottom panel before gbc is rebuilt for the header;
        // this works because GridBagLayout.setConstraints keeps a copy.
        buildConstraints(gbc, 0, 1, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.SOUTH);
        EwtComponent            bottom = bottomPanel();
        
        // Without a bottom panel the header takes the full vertical weight
        if (bottom == null)
            headerWeight = 100;
        else
        {
            bottom.setBorderPainter(UIManager.createGroupBoxPainter(bottomPanelLabel()));
            gbl.setConstraints(bottom, gbc);
        }
        

        // With a bottom panel headerWeight stays 0, so the header fills only horizontally and the
        // bottom panel takes the remaining height.
        buildConstraints(gbc, 0, 0, 1, 1, 100, headerWeight, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
        EwtContainer            head = headerPanel();
        gbl.setConstraints(head, gbc);        

        panel.add(head);
        if (bottom != null)
            panel.add(bottom);
        return panel;
    }   

    /**
     * Final, so every subclass gets the same layout: a field listing the database name under the
     * DATABASE label, with the SQL editor below it taking the extra space.
     */
    protected final EwtComponent bottomPanel()
    {
        EwtContainer    panel = new EwtContainer();
        GridBagLayout   gbl = new GridBagLayout();
        GridBagConstraints  gbc = new GridBagConstraints();
        panel.setLayout(gbl);  
        Hashtable       table  = new Hashtable();
        table.put(m_res.getString(oracle.mtg.plugin.ui.ResConsts.DATABASE), this._databaseName);
        EwtComponent    textFieldPanel = textFieldPanel(table);
        buildConstraints(gbc, 0, 0, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);                                                                                              
        gbl.setConstraints(textFieldPanel, gbc);
        EwtComponent    queryText =          editableTextArea();
        buildConstraints(gbc, 0, 1, 2, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.NORTH);
        gbl.setConstraints(queryText, gbc);
        
        panel.add(textFieldPanel);
        panel.add(queryText);
        return panel;
    }
    protected String bottomPanelLabel()
    {
        return m_res.getString(oracle.mtg.plugin.ui.ResConsts.QUERY_TEXT);
    }
    /**
     * Arguments are 1-based and are decremented, with 0 kept as 0. startLine and startColumn give
     * the start, and endLine and endColumn give the end; for example startLine=3, startColumn=5
     * becomes getPosition(2, 4).
     * editableTextArea must have run first.
     */
    public void highlightText(int startColumn, int startLine, int endColumn, int endLine)
    {
        int start = m_textArea.getPosition(startLine == 0 ? 0 : startLine - 1, startColumn == 0 ? 0 : startColumn - 1);
        int end = m_textArea.getPosition(endLine == 0 ? 0 : endLine - 1, endColumn == 0 ? 0 : endColumn - 1);
        m_textArea.select(start, end);
        m_textArea.requestFocus();
    }
    public EwtComponent editableTextArea()
    {
        EwtContainer            textPanel = new EwtContainer();
        GridBagLayout           gbl = new GridBagLayout();
        GridBagConstraints      gbc = new GridBagConstraints();
        textPanel.setLayout(gbl);
        buildConstraints(gbc, 0, 0, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.NORTH);
        m_textArea = codeEditor();
        ScrollBox scrollBox = new ScrollBox(m_textArea, 0, 0);
        gbl.setConstraints(scrollBox, gbc);
        // The editor starts read-only; addApplyAndRevertButtons adds the buttons whose enabled
        // state apply, revert and userInterfaceBeingHidden later reset.
        m_textArea.setEditable(false);
        textPanel.add(scrollBox);
        addApplyAndRevertButtons();

        return textPanel;
    }
    /**
     * m_text is set before the service update, so if updateSQLServer fails it only shows an alert,
     * and a later revert returns to this text rather than the older one.
     */
    public void apply()
    {
        enableApplyButton(false);
        enableRevertButton(false);
        String  s = m_textArea.getText();
        setText(s);
        updateSQLServer(s);
        applyParseOptions();
    }

    /**
     * Drops unapplied edits by reloading the editor from m_text; nothing is sent to the service.
     */
    public void revert()
    {
        enableApplyButton(false);
        enableRevertButton(false);
        m_textArea.setText(getText());
        revertParseOptions();
    }
    
    protected void setRepositoryConnection(Connection conn) 
    {
        m_repConn = conn;
    }


    protected Connection getRepositoryConnection() 
    {
        return m_repConn;
    }
    
    protected void refreshParseOptions()
    {
    }
    protected void applyParseOptions()
    {
    }
    protected void revertParseOptions()
    {
    }
    /**
     * Writes the text under getDbId and getId. A MigrationSQLException is shown as an alert and
     * not rethrown, so callers continue normally.
     */
    protected void updateSQLServer(String text)
    {
        try 
        {
            m_service.updateSQLText(getDbId(), getId(),text);
        } 
        catch (MigrationSQLException e) 
        {
            issueAlert(e.getMessage());
        }
    }  

    protected String getText() 
    {
        return m_text;
    }

    public CodeEditor getTextArea()
    {
        return m_textArea;
    }

    protected void setText(String text)
    {
        this.m_text = text;
    }
    /**
     * Fetched once from the service and cached. If the fetch throws, an alert is shown and null is
     * returned, and the next call tries again.
     */
    protected TextObject getTextObject()
    {
        if (m_textObject == null)
            try 
            {
                m_textObject = new TextObject(getId(), m_service.getSQLText(getDbId(), getId()));
            } 
            catch (MigrationSQLException e) 
            {
                issueAlert(e.getMessage());
            }
        return m_textObject;
    }
    
    protected void setTextObject(TextObject textObject) 
    {
        this.m_textObject = textObject;
    }

    public Container userInterfaceBeingShown()
    {
        // Parse options are refreshed only once m_ui exists.
        if (m_ui != null)
            refreshParseOptions();
        return super.userInterfaceBeingShown();
    }
    /**
     * The superclass may refuse first. With pending edits (apply enabled) the user is asked:
     * result 2 reverts like revert, result 1 applies like apply and then disables both buttons,
     * and any other result returns false.
     */
    public boolean userInterfaceBeingHidden()
    {
        if (!super.userInterfaceBeingHidden())
            return false;
        if (isApplyEnabled())
        {
            Alert   pop = new Alert(getIntegrationAccess().getFrame(), m_res.getString(oracle.mtg.plugin.ui.ResConsts.APPLY_CHANGES), 1, 7);
            pop.setTitle(m_res.getString(oracle.mtg.plugin.ui.ResConsts.PRODUCT_NAME));
            WindowUtils.centerWindow(pop, getIntegrationAccess().getFrame());
            int     choice = pop.runAlert();
            pop.dispose();
            if (choice == 2)
            {
                enableApplyButton(false);
                enableRevertButton(false);
                m_textArea.setText(getText());
                revertParseOptions();
                return true;
            }
            else if (choice == 1)
            {
                String s = m_textArea.getText();
                setText(s);
                updateSQLServer(s);
                applyParseOptions();
                enableApplyButton(false);
                enableRevertButton(false);
                return true;
            }
            else 
                return false;
        }
        else 
            return true;
    }
    public void refreshUserInterface()
    {
        // Clearing the cache makes the next getTextObject fetch fresh text from the service.
        m_textObject = null;
        setText(getText());
        super.refreshUserInterface();
    }

    protected void setRefreshTreeOnChange(boolean mightRefreshTreeOnChange)
    {
        this.m_bRefreshTree = mightRefreshTreeOnChange;
    }    

    
}
