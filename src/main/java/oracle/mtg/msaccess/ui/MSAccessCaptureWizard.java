/*
 * Runs the wizard that captures a Microsoft Access schema from a single XML file into the
 * migration source model, and can then map that source model to an Oracle model. capture() sets up
 * the ODBC data source once, builds the dialog and reads the project settings, then calls
 * _runDialog(), which builds five pages and runs them; doCapture() runs only when the user
 * finishes the wizard. While the dialog is open, the listener callbacks keep the _selectedXmlFiles
 * vector and the grid in step, stop Next on an empty selection, rebuild the summary page, and
 * update the title, help topic and hidden status text. map() repeats only the clear-and-map part
 * for an existing source model, and the connection methods hand off to the Access service found
 * through the locator.
 */
package oracle.mtg.msaccess.ui;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridCellSelectListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.statusBar.StatusBar;
import oracle.ewt.statusBar.StatusBarTextItem;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.wizard.ImageWizardPage;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardDialog;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.mtg.migration.CancelOperation;
import oracle.mtg.migration.MigrationBadIdException;
import oracle.mtg.migration.MigrationException;
import oracle.mtg.migration.MigrationNoServiceException;
import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migration.MigrationSourceModelException;
import oracle.mtg.migration.MigrationSourceModelMapException;
import oracle.mtg.migration.MigrationStopException;
import oracle.mtg.migrationServer.Logging;
import oracle.mtg.migrationServer.Project;
import oracle.mtg.migrationUI.AccessUtils;
import oracle.mtg.migrationUI.DataTypeMapPrefHandler;
import oracle.mtg.migrationUI.GridBagHelper;
import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.migrationUI.MigrationUI;
import oracle.mtg.migrationUI.RunAlertTask;
import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.migrationUI.Utils;
import oracle.mtg.migrationUI.WizardPageText;
import oracle.mtg.msaccess.common.Helper;
import oracle.mtg.msaccess.server.MSAccessService;
import oracle.mtg.msaccess.server.MSAccessServiceLocator;
import oracle.mtg.msaccess.server.MSAccessSourceModelLoad;
import oracle.mtg.msaccess.server.MSAccessSourceModelMap;
import oracle.mtg.msaccess.xml.XMLUtils;
import oracle.mtg.oracleModel.server.OracleModel;
import oracle.mtg.plugin.ui.CommandProgress;
import oracle.mtg.plugin.ui.Migrate;
import oracle.mtg.plugin.ui.WorkbenchIntegration;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * The class registers itself as the listener for the wizard, the page validation, the grid cell
 * selection and the buttons, so all dialog behaviour comes back to the handlers below through the
 * shared instance fields.
 */
public final class MSAccessCaptureWizard implements Migrate, WizardListener, WizardValidateListener, GridCellSelectListener, ComponentListener, ActionListener, FocusListener, ResConsts {

   /**
    * Looks up the service through the locator on every call rather than caching it, so this works
    * even when capture() has not run on this instance.
    */
   public Connection getSourceConnection (WorkbenchIntegration wi, String sDatabase) throws SQLException {
      MSAccessService msacService = (MSAccessService)MSAccessServiceLocator.getServiceInstance (wi);
      return msacService.getSourceConnection (sDatabase);
   }

   public void releaseSourceConnection (WorkbenchIntegration wi, Connection conn) {
      MSAccessService msacService = (MSAccessService)MSAccessServiceLocator.getServiceInstance (wi);
      msacService.releaseSourceConnection (conn);
   }

   public void closeSourceConnections (WorkbenchIntegration wi) {
      MSAccessService msacService = (MSAccessService)MSAccessServiceLocator.getServiceInstance (wi);
      msacService.closeSourceConnections();
   }

   public void closeSourceConnection (WorkbenchIntegration wi, Connection conn) {
      MSAccessService msacService = (MSAccessService)MSAccessServiceLocator.getServiceInstance (wi);
      msacService.closeSourceConnection (conn);
   }


   /**
    * Clears the create and migration logs, the dependencies and the Oracle model, then maps the
    * current source model again. It returns true only when the map completes. On a
    * MigrationException or a stop, the mapped flag is reported as false and the method returns
    * false.
    */
   public boolean map (WorkbenchIntegration wi, boolean bOracleDatabase) {
      _integration = wi;
      // _integration must be assigned on the line above first, because _setDestinationDatabaseType
      // reads the Oracle model client through that field.
      _setDestinationDatabaseType (bOracleDatabase);
      CommandProgress commandProgress = ((UIIntegration)wi).getCommandProgress();
      boolean bHasMapped = false;
      try {
         // Get the logging service from the integration and delete the create and migration logs
         _loggingService = ((UIIntegration)wi).getLoggingClient();
         // Get the ProjectService from the integration
         _projectService = ((UIIntegration)wi).getProjectClient();
         // _projectId is kept in the field so the log deletions below and later wizard steps use
         // the same project.
         _projectId = _projectService.getProjectId();
         _loggingService.deleteDatabaseCreatePhaseLogs (_projectId);
         _loggingService.deleteDatabaseMigrationPhaseLogs (_projectId);

         // Fire UI event.
         ((UIIntegration)wi).mappingSourceModel();
         // Initial message of the command progress window
         commandProgress.commandStarting (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CLEARING_ORACLE_MODEL),
                                          _sRes.getString (oracle.mtg.plugin.ui.ResConsts.CLEARING),
                                          "images/remove.gif");
         // Delete the dependencies
         ((UIIntegration)wi).getDependencyClient().deleteAllDependencies();
         // Truncate the Oracle model tables
         ((UIIntegration)wi).getOracleModelClient().truncateRDBMSOracleModel();

         // Now do the map
         commandProgress.setProgressTitle (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.MAPPING_SOURCE_MODEL));
         commandProgress.setProgressMessage (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.MAPPING));
         commandProgress.setProgressImage ("images/map.gif");
         // Map from the source model to the oracle model
         MSAccessSourceModelMap m_msmap = new MSAccessSourceModelMap (wi);
         // The id is fetched again from the project client here and passed straight to the mapper.
         int projectId = ((UIIntegration)wi).getProjectClient().getProjectId();
         m_msmap.mapSourceModel (projectId);
         ((UIIntegration)wi).sourceModelMapped (true);
         commandProgress.setProgressMessage (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.MAPPED_SOURCE_MODEL));
         commandProgress.finishedCreating();
         bHasMapped = true;
      }
      catch (MigrationException me) {
         // Handle exceptions
         ((UIIntegration)wi).sourceModelMapped (false);
         // The failure reason from the exception is shown in the progress window; bHasMapped stays
         // false.
         commandProgress.commandFailed (me.reason);
      }
      catch (MigrationStopException mse){
         ((UIIntegration)wi).sourceModelMapped (false);
         // On a user stop, the cancellation state is cleared and the progress window is closed
         // with an aborted message instead of a failure.
         CancelOperation.clear();
         commandProgress.setProgressMessage (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.MAPPING_ABORTED));
         commandProgress.finishedCreating();
      }

      // Is true only when every step in the try block ran without throwing.
      return bHasMapped;
   }

   public boolean capture (WorkbenchIntegration wi) {
      // Determine whether the database access runs on Windows
      _isWindowsOS = wi.getDatabaseAccess().isWindowsOS();

      // Create the MS Access ODBC DSN once
      if (!_odbcDsnCreated) {
         try {
            // _odbcDsnCreated is static, so the data source is created at most once for all
            // instances. If creation throws, the flag stays false and the next capture tries
            // again.
            Helper.createMSAccessOdbcDsn();
            _odbcDsnCreated = true;
         }
         catch (Exception e) {
            // The alert is shown and capture returns false before any wizard is built.
            new RunAlertTask (_wd, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.PRODUCT_NAME), e.getMessage());
            return false;
         }
      }
      // Create the Wizard
      _wizard = new Wizard();
      // A fresh wizard and dialog are built for every capture, owned by the integration's frame,
      // so no page state carries over from an earlier run.
      _wd = new WizardDialog (_wizard, ((UIIntegration)wi).getFrame(), true);

      // Create a hidden status bar holding the accessible description of the current page.
      m_statusBar = new StatusBar();
      // The bar holds exactly one text item at index 0, which _setTextForStatusBarItem fetches
      // with getItem(0) on every page change.
      m_statusBar.addItem (new StatusBarTextItem (""));
      m_statusBar.setVisible (false);
      // The bar is added to the dialog but stays hidden; only its text is updated, as the
      // accessible description of the current page.
      _wd.add (m_statusBar);

      // Set the integration of the migration service
      _integration = wi;
      // Initialise the helper
      Helper.init (wi);
      // Read the previous settings of the project
      try {
         // Get the logging service from the integration
         _loggingService = ((UIIntegration)wi).getLoggingClient();
         // Get the ProjectService from the integration
         _projectService = ((UIIntegration)wi).getProjectClient();
         // The project id must be read before the attribute lookups below, which are keyed on it.
         _projectId = _projectService.getProjectId();
         // Determine the last migration settings
         _oldPerformMap = !_projectService.getSingleAttribute (_projectId, "PERFORM_MAP", 0).equals("0");
         // The previous capture date is shown on the summary page only when it is non-null and
         // non-empty.
         _oldCaptureDate = _projectService.getDatabaseCaptureDate();
      }
      catch (Exception e) {
         new RunAlertTask (_wd, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.PRODUCT_NAME), e.getMessage());
         // Any failure while reading the settings aborts before the dialog is shown.
         return false;
      }

      // Returns true only when the user finished the wizard and doCapture completed.
      return _runDialog();
   }

   ///////////////////////////////////////////////////////
   // public final class overridden methods             //
   ///////////////////////////////////////////////////////

   public void focusGained (FocusEvent e) {
   }

   public void focusLost (FocusEvent e) {
   }

   /**
    * Handles the action commands set on the buttons in _buildDbSelectionPage. Adding a file,
    * removing the focused row and removing everything all change _selectedXmlFiles first and then
    * redraw the grid from it.
    */
   public void actionPerformed (ActionEvent e) {
      if (e.getActionCommand().equals("ADD_DB")) {
         boolean isXml = true;

         // choose xml file to import
         FileDialog fd = new FileDialog (MigrationApp.APP_FRAME, "Select XML File", FileDialog.LOAD);
         // Starts the dialog with an *.xml file name so the user is pointed at XML exports.
         fd.setFile ("*.xml");
         // The first dialog opens in the working directory; later dialogs open wherever the last
         // file was picked.
         if (_lastOpenedDirectory == null)
            _lastOpenedDirectory = System.getProperty ("user.dir");
         fd.setDirectory (_lastOpenedDirectory);
         fd.setVisible (true);
         // getFile() is null when the dialog is dismissed, so nothing changes.
         if (fd.getFile() == null)
            return; // user has selected Cancel button

         // store new name of current directory
         _lastOpenedDirectory = fd.getDirectory();
         // The absolute path is the key stored in _selectedXmlFiles, so picking the same file
         // again is caught by the contains() check below.
         String xmlFile = new File(fd.getDirectory()+fd.getFile()).getAbsolutePath();

         // only a single xml file may be selected
         if (!_selectedXmlFiles.isEmpty()) {
            if (_selectedXmlFiles.contains (xmlFile))
               new RunAlertTask (_wd, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.PRODUCT_NAME),
                                 xmlFile+_sRes.getString(ALERT_ALREADY_SELECTED));
            else
               new RunAlertTask (_wd, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.PRODUCT_NAME),
                                 _sRes.getString(ONLY_SINGLE_XML_FILE_PERMITTED));
            return;
         }

         // Pre-process the xml file to ensure we can work with it. If not we'll
         // just notify we can't work with it.
         try {
            // The wait cursor is reset on both the success path and the failure path, so a bad
            // file does not leave the dialog showing a busy cursor.
            Utils.setCursor (Cursor.WAIT_CURSOR, _wd);
            XMLUtils.processXmlFile (xmlFile, isXml);
            Utils.setCursor (Cursor.DEFAULT_CURSOR, _wd);
         }
         catch (Exception ex) {
            Utils.setCursor (Cursor.DEFAULT_CURSOR, _wd);
            new RunAlertTask (_wd, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.PRODUCT_NAME), ex.getMessage());
            return;
         }

         // The path is recorded only after preprocessing succeeded, so the list never holds a file
         // that failed it.
         _selectedXmlFiles.addElement (xmlFile);
         _repopulateGrid();
         // The Add button is disabled once a file is in the list, matching the single-file rule
         // above.
         _addDbButton.setEnabled (false);
      }
      else if (e.getActionCommand().equals ("REMOVE_DB")) {
         Grid grid = _dbList.getGrid();
         // The row to remove is the grid's focus cell, not necessarily a selected row.
         int row = grid.getFocusCell().row;
         // Rows past the list hold "" after _repopulateGrid, so removing on an empty row changes
         // nothing.
         String xmlFile = (String)grid.getDataSource().getData (0, row);
         if (xmlFile != null && (xmlFile.length() > 0)) {
            xmlFile  = (String) grid.getDataSource().getData (0, row);
            _selectedXmlFiles.removeElement (xmlFile);
            // Redrawing shifts the remaining entries up to row 0.
            _repopulateGrid();
            _addDbButton.setEnabled (true);
         }
      }
      else if (e.getActionCommand().equals ("REMOVE_ALL_DB")) {
         // Empties the list and redraws the grid, which clears every row.
         _selectedXmlFiles.removeAllElements();
         _repopulateGrid();
      }
   }

   public void cellSelecting (GridEvent e) {
   }

   /**
    * Keeps selection whole-row and only on filled rows. A cell in a row that holds a path selects
    * its whole row; a cell in an empty row is deselected at once.
    */
   public void cellSelected (GridEvent e) {
      //
      // Lock down the column cell to just one selected entry per row.
      //
      String xmlFile = (String)_dbList.getGrid().getDataSource().getData (0, e.getRow());
      if (xmlFile != null && (xmlFile.length() > 0)) {
         _dbList.getGrid().getGridSelection().setRowSelected (e.getRow(), true);
      }
      else
         _dbList.getGrid().getGridSelection().setCellSelected (e.getColumn(),  e.getRow(), false);
   }

   public void cellDeselecting (GridEvent e) {
   }

   public void cellDeselected (GridEvent e) {
   }

   /**
    * Runs when the user leaves a page that registered this listener, which covers the selection,
    * data type map and map pages. Leaving the map page rebuilds the summary from the current
    * choices, so going Back and changing the map option or the file is reflected the next time the
    * summary is shown.
    */
   public void wizardValidatePage (WizardEvent we) {
      ImageWizardPage aPage = (ImageWizardPage)we.getPage();
      if (aPage == _introPage) {
      }
      // DB Selection page
      else if (aPage == _dbSelectionPage) {
         // An empty selection blocks Next. cancel() keeps the wizard on this page.
         if (_selectedXmlFiles.isEmpty()) {
            // Validation errors, cancel the "next" event so the wizard cannot
            // advance and display an error message.
            new RunAlertTask (_wd, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.PRODUCT_NAME),
                              _sRes.getString (NO_XML_FILE_SPECIFIED));
            we.cancel();
         }
      }
      else if (aPage == _dtmapPage) {
      }
      // Capture option page
      else if (aPage == _mapPage) {
         // Generate the content for the summary page.
         _generateSummary();
      }
      // Summary page
      else if (aPage == _summaryPage) {
      }
   }

   /**
    * Each page sets three things: the title suffix, the help topic and the hidden status-bar text.
    * Steps 1 to 3 are built as STEP + " n" + OF + "3: " + the page name, and the intro and summary
    * pages use ": " plus a single word.
    */
   public void wizardSelectionChanged (WizardEvent we) {
      String sSuffix = "";
      ImageWizardPage aPage = (ImageWizardPage)we.getPage();
      if (aPage == _introPage) {
         sSuffix = ": " + _sRes.getString (oracle.mtg.plugin.ui.ResConsts.WELCOME);
         _wizard.setHelpTopic ("cwwelmyaccess");
         _setTextForStatusBarItem(_sRes.getString (oracle.mtg.plugin.ui.ResConsts.ACCESSIBLE_INTRO_PAGE));
      }
      else if (aPage == _dbSelectionPage) {
         sSuffix = ", " + _sRes.getString (oracle.mtg.plugin.ui.ResConsts.STEP) + " 1" +
                          _sRes.getString (oracle.mtg.plugin.ui.ResConsts.OF) + "3: " +
                          _sRes.getString (oracle.mtg.plugin.ui.ResConsts.SELECT_DBS);
         _wizard.setHelpTopic ("cwstep1myaccess");
         _setTextForStatusBarItem(_sRes.getString (oracle.mtg.plugin.ui.ResConsts.ACCESSIBLE_DB_SELECTION_PAGE));
      }
      else if (aPage == _dtmapPage) {
         sSuffix = ", " + _sRes.getString (oracle.mtg.plugin.ui.ResConsts.STEP) + " 2" +
                          _sRes.getString (oracle.mtg.plugin.ui.ResConsts.OF) + "3: " +
                          _sRes.getString (oracle.mtg.plugin.ui.ResConsts.SELECT_DATATYPEMAP);
         _wizard.setHelpTopic ("cwstep2myaccess");
         _setTextForStatusBarItem(_sRes.getString (oracle.mtg.plugin.ui.ResConsts.ACCESSIBLE_DATA_TYPE_MAPPINGS_PAGE));
      }
      else if (aPage == _mapPage) {
         sSuffix = ", " + _sRes.getString (oracle.mtg.plugin.ui.ResConsts.STEP) + " 3" +
                          _sRes.getString (oracle.mtg.plugin.ui.ResConsts.OF) + "3: " +
                          _sRes.getString (oracle.mtg.plugin.ui.ResConsts.SELECT_MAPSOURCEMODEL);
         _wizard.setHelpTopic ("cwstep3myaccess");
         _setTextForStatusBarItem(_sRes.getString (oracle.mtg.plugin.ui.ResConsts.ACCESSIBLE_CREATE_ORACLE_MODEL_PAGE));
      }
      else if (aPage == _summaryPage) {
         sSuffix = ": " + _sRes.getString (oracle.mtg.plugin.ui.ResConsts.SUMMARY);
         _wizard.setHelpTopic ("cwsummyaccess");
         _setTextForStatusBarItem(_sRes.getString (oracle.mtg.plugin.ui.ResConsts.ACCESSIBLE_SUMMARY_PAGE));
      }
      // The base title is always the capture-wizard string; on an unknown page the suffix stays ""
      // and only the base title is shown.
      _wd.setTitle (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CAPTURE_WIZARD) + sSuffix);
   }

   public void wizardApplyState (WizardEvent we) {
   }

   public void wizardCanceled (WizardEvent we) {
      ImageWizardPage aPage = (ImageWizardPage)we.getPage();
      if (aPage == _dbSelectionPage) {
         // Nothing to cancel
      }
   }

   public void wizardFinished (WizardEvent we) {
   }

   public void componentShown (ComponentEvent e) {
   }

   public void componentHidden (ComponentEvent e) {
   }

   public void componentMoved (ComponentEvent e) {
   }

   public void componentResized (ComponentEvent e) {
   }

   /**
    * A new handler is created on each call, so no post-migration state is kept on this wizard.
    */
   public boolean doPostMigrationProcessing (WorkbenchIntegration wi, boolean bSuccess) {
      MSAccessModifyAccessDatabaseMenuHandler modifyAccessDatabaseHandler = new MSAccessModifyAccessDatabaseMenuHandler ();
      return modifyAccessDatabaseHandler.startPostMigration (wi, bSuccess);
   }

   ///////////////////////////////////////////////////////
   // private final methods                            //
   ///////////////////////////////////////////////////////

   private void _repopulateGrid() {
      // Every row of the single column is blanked first, then the list is written from row 0 in
      // order. This way a removal leaves no stale path below the shortened list.
      Grid grid = _dbList.getGrid();
      // clear the grid's datasource
      for (int i=0; i<grid.getRowCount(); i++)
         grid.getDataSource().setData (0, i, "");
      // now re-populate the grid with all the items inc. the newly selected one
      int r = 0;
      Enumeration elm = _selectedXmlFiles.elements();
      while (elm.hasMoreElements()) {
         String xmlFile = (String)elm.nextElement();
         grid.getDataSource().setData (0, r, xmlFile);
         r++;
      }
      // Row 0 is selected when the list has entries and deselected when it is empty, so the
      // selection never points at a blank row.
      if (!_selectedXmlFiles.isEmpty()) {
         // select it
         grid.getGridSelection().setRowSelected (0, true);
      }
      else {
        // nothing is selected as there are no items in the grid
        grid.getGridSelection().setRowSelected (0, false);
      }
   }

   /**
    * Builds and runs the wizard, then captures only if the user finishes it. Returns false on
    * cancel, on MigrationException and on a user stop. The stop handler reports the source model
    * as loaded only if doCapture got past the load before the stop.
    */
   private boolean _runDialog() {
      CommandProgress cp = ((UIIntegration)_integration).getCommandProgress();
      try {
         // Get the actual running service
         _service = MSAccessServiceLocator.getClientInstance (_integration);
         // Listen for wizard events
         _wizard.addWizardListener (this);
         // Build wizard pages and set Wizard UI specifics
         _bShowFirstPage = !_projectService.getSingleAttribute (_projectId, "SHOW_CAPTURE_INTRO_PAGE", 0).equals("0");
         // The pages are added in this order, which sets the order the wizard shows them.
         _buildIntroPage();
         _buildDbSelectionPage();
         _buildDataTypeMapPage();
         _buildMapPage();
         _buildSummaryPage();
         _wizard.setHelpBook (MigrationUI.ACTIVE_PLUGIN);
         _wizard.setHelpTopic ("cwwelmyaccess");
         _wd.setResizable (false);
         _wd.setTitle (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CAPTURE_WIZARD)+": "+_sRes.getString (oracle.mtg.plugin.ui.ResConsts.WELCOME));
         // If the intro page is not to be shown, skip it
         if (!_bShowFirstPage)
            _wizard.selectPage (_dbSelectionPage);
         // Run the Wizard, and should the user finish it then perform all the work
         if (_wd.runDialog()) {
            // Clear the capture date of the project before capturing
            _projectService.setDatabaseCaptureDate ("");
            // The capture date is cleared just before capturing, so a failed or stopped capture
            // leaves no stale date on the project.
            doCapture (cp);
            return true;
         }
      }
      catch (MigrationException me) {
         ((UIIntegration)_integration).sourceModelLoaded (false);
         // Reports the failure reason and clears the cancellation state.
         cp.commandFailed (me.reason);
         CancelOperation.clear();
      }
      catch (MigrationStopException mse) {
         ((UIIntegration)_integration).sourceModelLoaded (_bLoadCompletedSuccessfully);
         ((UIIntegration)_integration).sourceModelMapped (false);
         // The progress window is closed with the aborted message and the capture-and-create
         // finish call.
         cp.setProgressMessage (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CAPTURE_ABORTED));
         cp.finishedCaptureAndCreating();
         CancelOperation.clear();
      }
      return false;
   }

   // Method to perform capture
   private void doCapture (CommandProgress cp) throws MigrationStopException, MigrationBadIdException, MigrationNoServiceException, MigrationSourceModelMapException, MigrationSourceModelException, MigrationSQLException {
      // Determine if user wants the source model mapped to create an Oracle Model
      _bMapSourceModel = _performMap.getState();

      // Delete the logs from the previous capture
      _loggingService.deleteDatabaseCapturePhaseLogs (_projectId);
      // Delete the logs from the previous create
      _loggingService.deleteDatabaseCreatePhaseLogs (_projectId);
      // Delete the logs from the previous migration
      _loggingService.deleteDatabaseMigrationPhaseLogs (_projectId);

      // Initial message of the command progress window
      if (_bMapSourceModel)
         cp.commandStarting (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.SAVING_CAPTURE_DETAILS),
                             _sRes.getString (oracle.mtg.plugin.ui.ResConsts.SAVING),
                             "images/load.gif");
      else
         cp.commandStarting (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.SAVING_LOADING_DETAILS),
                             _sRes.getString (oracle.mtg.plugin.ui.ResConsts.SAVING),
                             "images/load.gif");

      // Save the setting to show the page when the wizard is launched
      _projectService.setAttribute (_projectId, "SHOW_CAPTURE_INTRO_PAGE", 0, _showFirstPage.getState()?"1":"0");

      // save the ODBC DSN details...
      _projectService.setAttribute (_projectId, "SOURCE_ODBC_DSN", 0, _getSourceOdbcDataSource());
      // The same fixed DSN name is stored on the project as SOURCE_ODBC_DSN and also set on the
      // service used for the load.
      _service.setSourceODBCDataSource (_getSourceOdbcDataSource());
      // save the selection for map
      _projectService.setAttribute (_projectId, "PERFORM_MAP", 0, _performMap.getState() ? "1":"0");

      // save data type mapping to preference service
      _setDestinationDatabaseType (true); // always set to true
      // Saves the mappings edited on the data type page. The destination is forced to Oracle just
      // before, whatever an earlier map(wi, false) set.
      m_dataMapHandler.saveDataTypeMappings();

      // Disable the Mapped icon while capture is running
      ((UIIntegration)_integration).sourceModelMapped (false);
      // Truncate the source model tables
      cp.setProgressTitle (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CLEARING_SOURCE_MODEL));
      cp.setProgressMessage (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CLEARING));
      cp.setProgressImage ("images/remove.gif");
      // The source model tables are truncated before loading, so rows from an earlier capture are
      // not mixed with the new file.
      MSAccessSourceModelLoad m_msload = new MSAccessSourceModelLoad (_integration);
      m_msload.truncateSourceModel();
      // Fire UI event.
      ((UIIntegration)_integration).loadingSourceModel();
      // Now load the source model
      cp.setProgressTitle (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.LOADING_SOURCE_MODEL));
      cp.setProgressMessage (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.LOADING));
      cp.setProgressImage ("images/load.gif");
      // remove the source database attribute
      _projectService.deleteAttribute (_projectId, "SOURCE_DATABASE");
      // Load the source model
      m_msload.loadSourceModel (_selectedXmlFiles);
      // Fire UI event.
      ((UIIntegration)_integration).sourceModelLoaded (true);
      // Set only after the load and its UI event succeed; _runDialog reads it when a stop arrives
      // during the mapping that follows.
      _bLoadCompletedSuccessfully = true;

      // Now optionally map if requested
      if (_bMapSourceModel) {
         // Fire UI event.
         ((UIIntegration)_integration).mappingSourceModel();
         // Delete the dependencies
         ((UIIntegration)_integration).getDependencyClient().deleteAllDependencies();
         // Truncate the Oracle model tables
         cp.setProgressTitle (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CLEARING_ORACLE_MODEL));
         ((UIIntegration)_integration).getOracleModelClient().truncateRDBMSOracleModel();
         // Now do the map
         cp.setProgressTitle (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.MAPPING_SOURCE_MODEL));
         cp.setProgressMessage (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.MAPPING));
         cp.setProgressImage ("images/map.gif");
         // Map from the source model to the oracle model
         MSAccessSourceModelMap m_msmap = new MSAccessSourceModelMap (_integration);
         // Mapping runs only after the dependencies are deleted and the Oracle model is truncated
         // above, the same order map() uses.
         m_msmap.mapSourceModel (_projectId);
         // Fire UI event.
         ((UIIntegration)_integration).sourceModelMapped (true);
         // End of Map, command has finished
         cp.setProgressMessage (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CAPTURE_COMPLETE));
         // With mapping, the window closes with the capture-and-create finish call; without
         // mapping, it closes with the plain capture finish call below.
         cp.finishedCaptureAndCreating();
      }
      else {
         // Finished loading.
         cp.setProgressMessage (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.LOADING_COMPLETE));
         // Only the load ran, so the window is closed as a capture without an Oracle model.
         cp.finishedCapture();
      }
   }

   ///////////////////////////////////////////////////////
   // private final methods creating wizard pages       //
   ///////////////////////////////////////////////////////

   // Method to build the intro page
   private void _buildIntroPage() {
      _introPage = new ImageWizardPage();
      // IMAGE
      ImageWizardPage aPage = _introPage;
      // The page image is fetched from the running application, which must therefore be a
      // WebApplication.
      Image image = ((WebApplication)MigrationApp.APP).getImage("images/CW_Intro.gif");
      aPage.setImage(image);

      EwtComponent ewtgp = new EwtComponent();
      GridBagLayout gbLayout = new GridBagLayout();
      ewtgp.setLayout(gbLayout);
      GridBagConstraints gbc = new GridBagConstraints();
      int row = 0;

      // Fill in interacive component
      WizardPageText pageText1 = new WizardPageText (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CAPTUREWIZARD_INTRO));
      // One GridBagConstraints object is reused for every component. This works because
      // GridBagLayout.setConstraints stores a copy, so rebuilding gbc for the next component does
      // not change earlier ones.
      GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gbLayout.setConstraints (pageText1, gbc);
      ewtgp.add (pageText1);
      ++row;

      // A group box lists the wizard's page names in rows 0 to 4 of its own layout, placed in the
      // outer layout at the row after the intro text.
      EwtComponent ewtg = new EwtComponent();
      ewtg.setBorderPainter (UIManager.createGroupBoxPainter (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CAPTURE_PAGES)));
      GridBagLayout gb = new GridBagLayout();
      ewtg.setLayout (gb);
      LWLabel welcomeText = new LWLabel (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.WELCOME));
      GridBagHelper.buildConstraints (gbc, 0, 0, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gb.setConstraints (welcomeText, gbc);
      ewtg.add (welcomeText);
      // DB Selection
      LWLabel pageText2 = new LWLabel (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.SELECT_DBS));
      GridBagHelper.buildConstraints (gbc, 0, 1, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gb.setConstraints (pageText2, gbc);
      ewtg.add (pageText2);
      // Data Type Map
      LWLabel pageText3 = new LWLabel (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.SELECT_DATATYPEMAP));
      GridBagHelper.buildConstraints (gbc, 0, 2, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gb.setConstraints (pageText3, gbc);
      ewtg.add (pageText3);
      // Map source model
      LWLabel pageText4 = new LWLabel (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.SELECT_MAPSOURCEMODEL));
      GridBagHelper.buildConstraints (gbc, 0, 3, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gb.setConstraints (pageText4, gbc);
      ewtg.add (pageText4);
      // Summary
      LWLabel pageText5 = new LWLabel (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.SUMMARY));
      GridBagHelper.buildConstraints (gbc, 0, 4, 1, 1, 0, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gb.setConstraints (pageText5, gbc);
      ewtg.add (pageText5);
      GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gbLayout.setConstraints (ewtg, gbc);
      ewtgp.add (ewtg);
      // The checkbox starts from _bShowFirstPage, and doCapture saves its final state as
      // SHOW_CAPTURE_INTRO_PAGE.
      _showFirstPage = new LWCheckbox (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.SHOW_PAGE));
      AccessUtils.setAccessibleDescription (_showFirstPage, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.SHOW_INTRO_PAGE_DESCRIPTION));
      AccessUtils.processMnemonic (_showFirstPage);
      _showFirstPage.setState (_bShowFirstPage);
      GridBagHelper.buildConstraints (gbc, 0, ++row, 1, 1, 0, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH);
      gbLayout.setConstraints (_showFirstPage, gbc);
      ewtgp.add (_showFirstPage);
      // The outer panel holds the intro text, the page-name group box and the checkbox, and
      // becomes the page's content.
      aPage.setInteractiveArea (ewtgp);

      // add the page to the wizard
      _wizard.addPage (aPage);
   }

   // Method to build the MS Access database selection page
   private void _buildDbSelectionPage() {
      _dbSelectionPage = new ImageWizardPage();
      // Registering here makes wizardValidatePage run when Next is pressed on this page, which
      // blocks an empty selection.
      _dbSelectionPage.addWizardValidateListener (this);

      EwtComponent ewtgp = new EwtComponent();
      GridBagLayout gbLayout = new GridBagLayout();
      ewtgp.setLayout (gbLayout);
      GridBagConstraints gbc = new GridBagConstraints();
      int row = 0;

      // Fill in interacive component
      try {
         // ORACLE_HOME is read as a Java system property and stays null when it is not set.
         m_oracleHome = System.getProperty ("ORACLE_HOME");
      }
      catch (Exception en) {
         System.out.println ("MSAccessCaptureWizard._buildSelectionPage(): " + en.getMessage());
      }

      String messageText= _sRes.getString(ADD_DB_LABEL);
      Object ARGUMENTS[] = {m_oracleHome};
      // The label text takes the Oracle home as its {0} argument; the Add button's accessible name
      // below uses the same argument.
      String addDbLabel = MessageFormat.format(messageText, ARGUMENTS);

      WizardPageText pageText1 = new WizardPageText (addDbLabel);
      GridBagHelper.buildConstraints (gbc, 0, row, 0, 1, 0, 40, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gbLayout.setConstraints (pageText1, gbc);
      ewtgp.add (pageText1);

      _addDbButton = new LWButton (_sRes.getString (ADD_DB_BUTTON));
      messageText= _sRes.getString(ACCESSIBLE_ADD_DB_BUTTON_DESC);
      AccessUtils.setAccessibleName (_addDbButton, MessageFormat.format(messageText, ARGUMENTS));
      AccessUtils.setAccessibleDescription (_addDbButton,  _sRes.getString (ADD_DB_BUTTON_DESCRIPTION));
      AccessUtils.processMnemonic (_addDbButton);
      // These command strings must match the ones compared in actionPerformed.
      _addDbButton.setActionCommand ("ADD_DB");
      _addDbButton.addActionListener (this);
      GridBagHelper.buildConstraints (gbc, 0, row+1, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gbLayout.setConstraints (_addDbButton, gbc);
      ewtgp.add (_addDbButton);

      _removeDbButton = new LWButton (_sRes.getString (REMOVE_DB_BUTTON));
      AccessUtils.setAccessibleDescription (_removeDbButton,  _sRes.getString (REMOVE_DB_BUTTON_DESCRIPTION));
      AccessUtils.processMnemonic (_removeDbButton);
      _removeDbButton.setActionCommand ("REMOVE_DB");
      _removeDbButton.addActionListener (this);
      GridBagHelper.buildConstraints (gbc, 1, row+1, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST);
      gbLayout.setConstraints (_removeDbButton, gbc);
      ewtgp.add (_removeDbButton);

      // create a spread table to maintain the selected database
      // fields in the spread table
      _dbList = new SpreadTable();
      AccessUtils.setAccessible
        (_dbList, _sRes.getString (XML_SPREADTABLE_NAME), _sRes.getString(XML_SPREADTABLE_DESCRIPTION));
      // Cell selections on the grid go to cellSelected, which allows only whole filled rows to be
      // selected.
      _dbList.getGrid().addCellSelectListener (this);
      _dbList.getGrid().setPreferredRowsOnScreen (1);
      String[] names = {_sRes.getString (SPREADTABLE_TITLE)};
      // The grid uses a fixed-size data source with one column addressed as column 0.
      // _repopulateGrid blanks and refills it by row index.
      ArrayTwoDDataSource ds = new ArrayTwoDDataSource (1, 20);
      _dbList.setDataSources (ds, new ArrayOneDDataSource (names), null);
      _dbList.setColumnWidth (0, 450);
      // The grid spans two columns under the Add and Remove buttons, with a 30-pixel top inset.
      GridBagHelper.buildConstraints (gbc, 0, row+3, 2, 2, 20, 20, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets (30, 0, 0, 0));
      gbLayout.setConstraints (_dbList, gbc);
      ewtgp.add (_dbList);

      _dbSelectionPage.setInteractiveArea (ewtgp);
      Image image = ((WebApplication)MigrationApp.APP).getImage("images/CW_Dbs.gif");
      _dbSelectionPage.setImage (image);

      // add the page to the wizard
      _wizard.addPage (_dbSelectionPage);
   }

   // Method to build the data type map page
   private void _buildDataTypeMapPage() {
      _dtmapPage = new ImageWizardPage();
      _dtmapPage.addWizardValidateListener (this);

      EwtComponent ewtgp = new EwtComponent();
      GridBagLayout gbLayout = new GridBagLayout();
      ewtgp.setLayout (gbLayout);
      GridBagConstraints gbc = new GridBagConstraints();
      int row = 0;

      // Fill in interacive component
      WizardPageText pageText1 = new WizardPageText (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.DATA_TYPE_MAP));
      GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gbLayout.setConstraints (pageText1, gbc);
      ewtgp.add (pageText1);

      // Get an instance of the Data Type Mapping UI component.
      m_dataMapHandler = new DataTypeMapPrefHandler();
      m_dataMapHandler.setPreferenceService (MigrationApp.APP);
      // The handler supplies its own editing component, which is added below the page text.
      EwtComponent ui = (EwtComponent)m_dataMapHandler.getUI();
      GridBagHelper.buildConstraints(gbc, 0, row+=1, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gbLayout.setConstraints (ui, gbc);
      ewtgp.add (ui);

      _dtmapPage.setInteractiveArea (ewtgp);
      Image image = ((WebApplication)MigrationApp.APP).getImage("images/CW_Map.gif");
      _dtmapPage.setImage (image);

      // add the page to the wizard
      _wizard.addPage (_dtmapPage);
   }

   // Method to build the use map source model page
   private void _buildMapPage() {
      _mapPage = new ImageWizardPage();
      _mapPage.addWizardValidateListener (this);

      EwtComponent ewtgp = new EwtComponent();
      GridBagLayout gbLayout = new GridBagLayout();
      ewtgp.setLayout (gbLayout);
      GridBagConstraints gbc = new GridBagConstraints();
      int row = 0;

      // Fill in interacive component
      WizardPageText pageText1 = new WizardPageText (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.PERFORM_MAP));
      GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gbLayout.setConstraints (pageText1, gbc);
      ewtgp.add (pageText1);
      // The group makes Yes and No exclusive. Only _performMap is read later, so No is the case
      // where Yes is unchecked.
      final LWCheckboxGroup cbg = new LWCheckboxGroup();
      // Perform map set up - default to YES
      _performMap = new LWCheckbox (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.YES), cbg, true);
      AccessUtils.setAccessibleDescription (_performMap, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.CREATE_ORACLE_MODEL_YES_DESCRIPTION));
      AccessUtils.processMnemonic (_performMap);
      GridBagHelper.buildConstraints (gbc, 0, row+1, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gbLayout.setConstraints (_performMap, gbc);
      ewtgp.add (_performMap);
      // Do not perform map
      _noPerformMap = new LWCheckbox (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.NO), cbg, false);
      AccessUtils.setAccessibleDescription (_noPerformMap, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.CREATE_ORACLE_MODEL_NO_DESCRIPTION));
      AccessUtils.processMnemonic (_noPerformMap);
      GridBagHelper.buildConstraints (gbc, 0, row+2, 1, 1, 0, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH);
      gbLayout.setConstraints (_noPerformMap, gbc);
      ewtgp.add (_noPerformMap);

      _mapPage.setInteractiveArea (ewtgp);
      Image image = ((WebApplication)MigrationApp.APP).getImage("images/CW_Map.gif");
      _mapPage.setImage (image);

      // add the page to the wizard
      _wizard.addPage (_mapPage);
   }

   // Method to build the summary page
   private void _buildSummaryPage() {
      // The page starts with only an image; _generateSummary sets its content each time the user
      // leaves the map page.
      _summaryPage = new ImageWizardPage();
      Image image = ((WebApplication)MigrationApp.APP).getImage("images/CW_Summary.gif");
      _summaryPage.setImage (image);

      // add the page to the wizard
      _wizard.addPage (_summaryPage);
   }

   // Method to generate the summary page *after* the user has clicked "NEXT" from the map or no map page
   private void _generateSummary() {
      // Builds a new panel on every call and replaces the summary page's content, so values from
      // an earlier visit are never kept.
      EwtComponent ewtgp = new EwtComponent();
      GridBagLayout gbLayout = new GridBagLayout();
      ewtgp.setLayout (gbLayout);
      GridBagConstraints gbc = new GridBagConstraints();
      int row = 0;

      // Overwrite interactive component with new page elements
      WizardPageText pageText1 = new WizardPageText (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CAPTUREWIZARD_SUMMARY));
      // The intro text sits in row 0 of the outer layout and the details group box in row 1.
      GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 20);
      gbLayout.setConstraints (pageText1, gbc);
      ewtgp.add (pageText1);

      EwtComponent ewtg = new EwtComponent();
      ewtg.setBorderPainter (UIManager.createGroupBoxPainter (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.CAPTURE_DETAILS)));
      GridBagLayout gb = new GridBagLayout();
      ewtg.setLayout (gb);

      // Source ODBC DSN
      LWLabel summaryLabel = new LWLabel (_sRes.getString (MSACCESS_ODBC_DATA_SOURCE));
      GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
      gb.setConstraints (summaryLabel, gbc);
      ewtg.add (summaryLabel);
      // Shows the same fixed DSN name that doCapture saves.
      LWLabel summaryValueLabel = new LWLabel (_getSourceOdbcDataSource());
      GridBagHelper.buildConstraints (gbc, 1, row, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
      gb.setConstraints (summaryValueLabel, gbc);
      ewtg.add (summaryValueLabel);
      ++row;
      // Databases to capture
      LWLabel databaseLabel = new LWLabel (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.DATABASES)+":");
      GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
      gb.setConstraints (databaseLabel, gbc);
      ewtg.add (databaseLabel);
      // The selected paths are joined with ",\n", so each path after the first starts on its own
      // line.
      String selectedDbs = _getSelectedDatabaseList (false);
      WizardPageText databasesValueLabel = new WizardPageText (selectedDbs, 230);
      GridBagHelper.buildConstraints (gbc, 1, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
      gb.setConstraints (databasesValueLabel, gbc);
      ewtg.add (databasesValueLabel);
      ++row;
      // Map Source Model
      LWLabel mapSourceModelLabel = new LWLabel (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.MAP_SOURCE_MODEL));
      GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
      gb.setConstraints (mapSourceModelLabel, gbc);
      ewtg.add (mapSourceModelLabel);
      // Shows the label of the selected option, Yes or No, as passed through getUnannotatedLabel.
      String sSelectedDefaultText = _performMap.getState() ?
         AccessUtils.getUnannotatedLabel(_sRes.getString(oracle.mtg.plugin.ui.ResConsts.YES)):
         AccessUtils.getUnannotatedLabel(_sRes.getString(oracle.mtg.plugin.ui.ResConsts.NO));
      LWLabel mapSourceModelValueLabel = new LWLabel(sSelectedDefaultText);
      GridBagHelper.buildConstraints (gbc, 1, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
      gb.setConstraints (mapSourceModelValueLabel, gbc);
      ewtg.add (mapSourceModelValueLabel);
      ++row;

      // The destination row appears only when mapping is selected, and then always shows the
      // ORACLE8 string.
      if (_performMap.getState()) {
        // Destination Database
        LWLabel destinationLabel = new LWLabel (_sRes.getString (DESTINATION_DATABASE));
        GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
        gb.setConstraints (destinationLabel, gbc);
        ewtg.add (destinationLabel);
        sSelectedDefaultText = _sRes.getString (ORACLE8);
        LWLabel destinationValueLabel = new LWLabel(sSelectedDefaultText);
        GridBagHelper.buildConstraints (gbc, 1, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
        gb.setConstraints (destinationValueLabel, gbc);
        ewtg.add (destinationValueLabel);
        ++row;
      }
      // The last-capture row is added only when capture() read a non-empty date; being the last
      // row, it needs no row increment.
      if (_oldCaptureDate != null && _oldCaptureDate.length() != 0) {
        LWLabel lastCaptureLabel = new LWLabel (_sRes.getString (oracle.mtg.plugin.ui.ResConsts.LAST_CAPTURE));
        GridBagHelper.buildConstraints (gbc, 0, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
        gb.setConstraints (lastCaptureLabel, gbc);
        ewtg.add (lastCaptureLabel);
        LWLabel captureDateText = new LWLabel (_oldCaptureDate);
        GridBagHelper.buildConstraints (gbc, 1, row, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
        gb.setConstraints (captureDateText, gbc);
        ewtg.add (captureDateText);
      }

      // Places the details group box in row 1 of the outer layout, below the intro text.
      GridBagHelper.buildConstraints (gbc, 0, 1, 1, 1, 0, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, new Insets(4, 4, 4, 4), 0, 0);
      gbLayout.setConstraints (ewtg, gbc);
      ewtgp.add (ewtg);
      _summaryPage.setInteractiveArea (ewtgp);
   }

   ///////////////////////////////////////////////////////
   // private final helper utility methods              //
   ///////////////////////////////////////////////////////

   // Method to determine the Source ODBC Data Source
   private String _getSourceOdbcDataSource() {
      // A fixed name, used by both the summary page and the project attribute saved in doCapture.
      return "omwb_msaccess";
   }

   // Method to generate a list of selected databases
   private String _getSelectedDatabaseList (boolean bOnNewLine) {
      // Joins the paths in list order, adding ",\n" after every path that is not equal to the last
      // element. For [a.xml, b.xml] this gives "a.xml,\nb.xml"; an empty list gives "".
      String sList = "";
      Enumeration elm = _selectedXmlFiles.elements();
      while (elm.hasMoreElements()) {
         String xmlFile = (String)elm.nextElement();
         sList += xmlFile;
         // Do not print out End-of-Line on LAST item in list.
         if (!xmlFile.equals((String)_selectedXmlFiles.lastElement())) {
            sList += ",\n";
         }
      }
      return sList;
   }

   // Method to set the destination database type
   private void _setDestinationDatabaseType (boolean bOracleDatabase) {
      // true selects an Oracle database destination with setDestinationOLite(false, false); false
      // calls setDestinationOLite(true, true). If the Oracle model service is missing, the
      // exception is swallowed and the setting is left unchanged.
      try {
         OracleModel oracleModelService = ((UIIntegration)_integration).getOracleModelClient();
         if (bOracleDatabase)
            oracleModelService.setDestinationOLite (false, false);
         else
            oracleModelService.setDestinationOLite (true, true);
      }
      catch (MigrationNoServiceException mnse) {
      }
   }

   // To set the accessible description to the Item when selected
   private void _setTextForStatusBarItem(String text) {
      // Depends on capture() having created the status bar with its single text item; before that,
      // m_statusBar is null.
      StatusBarTextItem statusBItem = (StatusBarTextItem) m_statusBar.getItem(0);
      statusBItem.setText (text);
   }

   ///////////////////////////////////////////////////////
   // private final data members                        //
   ///////////////////////////////////////////////////////

   // The wizard & dialog
   private Wizard _wizard = new Wizard();
   /**
    * Rebuilt by capture(); it is also the owner of the alerts raised from the handlers.
    */
   private WizardDialog _wd;
   // The interface integration
   private WorkbenchIntegration _integration;
   // General capture/logging services
   private Project _projectService;
   private Logging _loggingService;
   /**
    * Set by capture() or map(), and used as the key for every project attribute and log deletion.
    */
   private int _projectId;

   //////////////////////////////////////////////////
   // Database selection components
   private LWButton _addDbButton = null;
   private LWButton _removeDbButton = null;
   /**
    * The grid showing _selectedXmlFiles; _repopulateGrid is the only method shown that writes its
    * rows.
    */
   private SpreadTable _dbList = null;
   /**
    * Created while the data type page is built and used again in doCapture to save the mappings.
    */
   private DataTypeMapPrefHandler m_dataMapHandler;

   // MS Access Service
   private MSAccessService _service;
   // Check to determine if the source model load completed
   private boolean _bLoadCompletedSuccessfully = false;
   // Capture And/Or Map
   private boolean _bMapSourceModel = true;
   // Show first page
   private LWCheckbox _showFirstPage;
   /**
    * Read from SHOW_CAPTURE_INTRO_PAGE in _runDialog before the intro page is built, and true
    * until then.
    */
   private boolean _bShowFirstPage = true;
   // Perform Map
   private LWCheckbox _performMap;
   private LWCheckbox _noPerformMap;
   private EwtComponent _destDbGroupBoxPainter;
   // Old Settings
   private boolean _oldPerformMap;
   private boolean _oldDestinationDatabase;
   /**
    * Starts as "" and is overwritten in capture(); the summary shows it only when it is non-empty.
    */
   private String _oldCaptureDate="";
   // Pages
   private ImageWizardPage _introPage;
   private ImageWizardPage _dbSelectionPage;
   private ImageWizardPage _dtmapPage;
   private ImageWizardPage _mapPage;
   private ImageWizardPage _summaryPage;

   ////////////////////////////////////////////////////////////////////////
   // Messages, Resources and flags
   private boolean _okPressed = false;
   /**
    * The list of absolute XML paths to capture, holding at most one path under the rules in
    * actionPerformed. The grid, the summary and the load all read from it.
    */
   private Vector _selectedXmlFiles = new Vector();
   /**
    * null until the first file dialog, which then falls back to the working directory.
    */
   private String _lastOpenedDirectory = null;

   /**
    * Static and loaded once with the class, so all instances share the same localized strings.
    */
   private static ResourceBundle _sRes = ResourceBundle.getBundle ("oracle.mtg.msaccess.ui.MSAccessUIRes");
   /**
    * Static, so the once-only DSN creation in capture() applies to every instance.
    */
   private static boolean _odbcDsnCreated = false;
   private static boolean _isWindowsOS = true;
   /**
    * Filled while the selection page is built and used only to format its label and accessible
    * name.
    */
   private String m_oracleHome = null;
   /**
    * Created in capture() and read by _setTextForStatusBarItem on every page change.
    */
   private StatusBar m_statusBar = null;
}
