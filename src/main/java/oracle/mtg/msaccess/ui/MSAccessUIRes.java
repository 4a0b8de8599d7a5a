/*
 * Supplies the English UI strings for the Microsoft Access plugin as a ListResourceBundle, keyed
 * by constants from this package's ResConsts and from the shared plugin ResConsts. The constructor
 * links the shared PlugInUIRes bundle as parent, and getContents hands ListResourceBundle the
 * static key/value table. The setParent override accepts only the first non-null parent, so the
 * constructor's link stays in place. Several texts are fragments or patterns that callers
 * complete: some start or end with a space so a name can be joined on, and two contain a {0}
 * placeholder.
 */
package oracle.mtg.msaccess.ui;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**  Message Bundle class that contains messages for MSACCESS plugin.
 */
public class MSAccessUIRes extends ListResourceBundle
                           implements ResConsts, oracle.mtg.plugin.ui.ResConsts {

  /**
   * If PlugInUIRes cannot be found, getBundle throws MissingResourceException and this bundle
   * cannot be constructed. Nothing here touches contents; ListResourceBundle reads the table
   * through getContents when a key is first looked up.
   */
  public MSAccessUIRes() {
    // The parent is resolved for the default locale, whatever locale this bundle itself was
    // requested for.
    // Dispatches to the override below. Keys with no entry in contents are then looked up in
    // PlugInUIRes, while an entry here takes precedence over the parent for the same key.
    setParent(ResourceBundle.getBundle("oracle.mtg.plugin.ui.PlugInUIRes"));
  }

  /**
   * Returns the shared static array itself, not a copy; ListResourceBundle copies its pairs into
   * its own lookup map once and answers later lookups from that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each entry is a {key, value} pair. If two constants resolve to the same key string, the later
   * pair replaces the earlier one in ListResourceBundle's map, and a null key or value makes that
   * loading throw NullPointerException. ADD_DB_LABEL and ACCESSIBLE_ADD_DB_BUTTON_DESC put {0} in
   * front of the exporter path, so {0} must be replaced before display; each \\ in the source is a
   * single backslash, giving a path such as X\Omwb\msaccess_exporter. The "Selected ... is "
   * descriptions end in a space and ALERT_ALREADY_SELECTED starts with one, so a name can be
   * joined on.
   */
  static final Object[][] contents =
  {
    {ResConsts.PLUGIN_NAME_LABEL,  "Microsoft Access"},
    {ResConsts.SOURCEMODEL_DESCRIPTION, "Microsoft Access Source Model Representation"},
    {ResConsts.ADD_DB_LABEL, "This page allows you to select the XML file that represents the Microsoft Access database that you would like to migrate to Oracle. You must first generate the XML file by activating the appropriate version of the Oracle Migration Workbench Exporter for Microsoft Access.\n\nIf you are migrating a Microsoft Access 97 database, run Microsoft Access 97 and open the omwb97.mde application located in the following directory: \n\n{0}\\Omwb\\msaccess_exporter\n\nIf you are migrating a Microsoft Access 2000 database, run Microsoft Access 2000 and open the omwb2000.mde application located in the following directory: \n\n{0}\\Omwb\\msaccess_exporter\n\nAfter executing the Oracle Migration Workbench Exporter for Microsoft Access, select the XML file by clicking Add XML File. For more information, refer to online help."},
    {ResConsts.REMOVE_DB_LABEL, "You can remove the XML file by clicking the Remove XML File button." },
    {ResConsts.ALERT_ALREADY_SELECTED, " is already selected for migration."},
    {ResConsts.ALERT_FILE_DOES_NOT_EXIST,"File does not exist."},
    {ResConsts.ALERT_FILE_IS_READONLY,"File is Read-Only. File must be writable in order to be migrated."},
    {ResConsts.INDEXES, "Indexes"},
    {ResConsts.TYPE, "Type "},
    {oracle.mtg.plugin.ui.ResConsts.PKS, "Primary Keys"},
    {ResConsts.TABLES, "Tables"},
    {ResConsts.FKS, "Relations"},
    {ResConsts.CHECKS, "Table Validation Rules"},
    {ResConsts.VALIDATION_RULE, "Validation Rule"},
    {ResConsts.DEFAULT_VALUE, "Default Value"},
    {ResConsts.DATABASE_PATH, "Path"},
    {ResConsts.DESCRIPTION, "Description"},
    {ResConsts.VALIDATION_RULE_DETAILS, "Validation Rule Details"},
    {oracle.mtg.plugin.ui.ResConsts.FK_DATA, "Relation Details"},
    {oracle.mtg.plugin.ui.ResConsts.UC_DATA, "Primary Key Details"},
    {ResConsts.ODBC_DSN_TITLE, "Oracle ODBC DSN..."},
    {ResConsts.ODBC_DSN_MESSAGE, "Enter Oracle ODBC DSN"},
    {ResConsts.ATTACHED_DATABASE_SELECTED, "You must select the master application database in order to remove its attached databases."},
    {ResConsts.ADD_DB_BUTTON, "&Add XML File..."},
    {ResConsts.REMOVE_DB_BUTTON, "&Remove XML File"},
    {ResConsts.REMOVE_ALL_DB_BUTTON, "Remove &All"},
    {ResConsts.MODIFY_ACCESS_DATABASE_FOR_ORACLE8, "The Migration Workbench can automatically modify your Microsoft Access database so that your original Microsoft Access forms and reports continue to work after you have migrated the data to Oracle.\n\nPlease note that you must only modify the Microsoft Access database once the migration of the schema objects and data is complete."},
    {ResConsts.MODIFY_ACCESS_DATABASE_FOR_OLITE, "The Migration Workbench can automatically modify your Microsoft Access database so that your original Microsoft Access forms and reports continue to work after you have migrated the data to Oracle8i Lite.\n\nPlease note that you must only modify the Microsoft Access database once the migration of the schema objects and data is complete. Refer to online help for more details."},
    {ResConsts.ENTER_ORACLE_ODBC_DETAILS_FOR_ORACLE8, "Enter Oracle ODBC details. Note that the user name you specify must have sufficient privileges to access and manipulate the migrated schema objects.\n\nRefer to online help for more details."},
    {ResConsts.ENTER_ORACLE_ODBC_DETAILS_FOR_OLITE, "Enter Oracle8i Lite ODBC details. Note that the user name you specify must have sufficient privileges to access and manipulate the migrated schema objects.\n\nRefer to online help for more details."},
    {ResConsts.MODIFY_ACCESS_DB_TITLE, "Modify Microsoft Access Database"},
    {ResConsts.ORACLE_USERNAME, "User name"},
    {ResConsts.ORACLE_PASSWORD, "Password"},
    {ResConsts.ORACLE_DATA_SOURCE, "ODBC Data Source"},
    {ResConsts.ENTER_ORACLE_USERNAME, "Please enter a user name."},
    {ResConsts.ENTER_ORACLE_PASSWORD, "Please enter a password."},
    {ResConsts.ENTER_ORACLE_DATA_SOURCE, "Please enter an Oracle Data Source Name (DSN)."},
    {ResConsts.NOT_ORACLE_ODBC_DRIVER, "Non-Oracle ODBC Driver specified!"},
    {ResConsts.LOCAL_TABLE_DELETION, "Delete Local Microsoft Access Tables"},
    {ResConsts.DELETE_LOCAL_TABLES, "This removes the tables from your Microsoft Access database. Make sure you have a backup before you proceed!"},
    {ResConsts.CONFIRM_MODIFY_ACCESS_DB, "Are you sure you want to modify your Microsoft Access database?"},
    {ResConsts.MSACCESS_ODBC_DATA_SOURCE, "Microsoft Access ODBC Data Source:"},
    {ResConsts.ENTER_MSACCESS_ODBC_DATA_SOURCE, "Please specify an Microsoft Access ODBC Data Source."},
    {ResConsts.OLITE, "Oracle8i Lite"},
    {ResConsts.ORACLE8, "Oracle8/Oracle8i/Oracle9i"},
    {ResConsts.NO_CONNECTION, "Unable to connect to target database. "},
    {ResConsts.DESTINATION_DATABASE, "Destination Database"},
    {ResConsts.ACCESSIBILITY_CHECKS_NAME, "Access Table Validation Rules"},
    {ResConsts.ACCESSIBILITY_CHECKS_DESCRIPTION, "you currently have the table validation rules folder tree item selected"},
    {ResConsts.ACCESSIBILITY_CHECK_NAME, "Access Table Validation Rule"},
    {ResConsts.ACCESSIBILITY_CHECK_DESCRIPTION, "You are currently in the table validation rules folder. Selected validation rule is "},
    {ResConsts.ACCESSIBILITY_DATABASES_NAME, "Access Databases"},
    {ResConsts.ACCESSIBILITY_DATABASES_DESCRIPTION, "you currently have the databases folder tree item selected"},
    {ResConsts.ACCESSIBILITY_DATABASE_NAME, "Access Database"},
    {ResConsts.ACCESSIBILITY_DATABASE_DESCRIPTION, "You are currently in the databases folder. Selected database is "},
    {ResConsts.ACCESSIBILITY_FOREIGN_KEYS_NAME, "Access Relations"},
    {ResConsts.ACCESSIBILITY_FOREIGN_KEYS_DESCRIPTION, "you currently have the relations keys folder tree item selected"},
    {ResConsts.ACCESSIBILITY_FOREIGN_KEY_NAME, "Access Relation"},
    {ResConsts.ACCESSIBILITY_FOREIGN_KEY_DESCRIPTION, "You are currently in the relations folder. Selected relation is "},
    {ResConsts.ACCESSIBILITY_INDEXS_NAME, "Access Indexes"},
    {ResConsts.ACCESSIBILITY_INDEXS_DESCRIPTION, "you currently have the indexes folder tree item selected"},
    {ResConsts.ACCESSIBILITY_INDEX_NAME, "Access Index"},
    {ResConsts.ACCESSIBILITY_INDEX_DESCRIPTION, "You are currently in the indexes folder. Selected index is "},
    {ResConsts.ACCESSIBILITY_PRIMARY_KEYS_NAME, "Access Primary Keys"},
    {ResConsts.ACCESSIBILITY_PRIMARY_KEYS_DESCRIPTION, "you currently have the primary keys folder tree item selected"},
    {ResConsts.ACCESSIBILITY_PRIMARY_KEY_NAME, "Access Primary Key"},
    {ResConsts.ACCESSIBILITY_PRIMARY_KEY_DESCRIPTION, "You are currently in the primary keys folder. Selected primary key is "},
    {ResConsts.ACCESSIBILITY_TABLES_NAME, "Access Tables"},
    {ResConsts.ACCESSIBILITY_TABLES_DESCRIPTION, "you currently have the tables folder tree item selected"},
    {ResConsts.ACCESSIBILITY_TABLE_NAME, "Access Table"},
    {ResConsts.ACCESSIBILITY_TABLE_DESCRIPTION, "You are currently in the tables folder. Selected table is "},
    {ResConsts.IS_NOT_VALID_XML_FILE, " is not a well formed XML file."},
    {ResConsts.SPREADTABLE_TITLE, "Microsoft Access XML Data File"},
    {ResConsts.NO_XML_FILE_SPECIFIED, "You must select an XML file before continuing!"},
    {ResConsts.ONLY_SINGLE_XML_FILE_PERMITTED, "The Microsoft Access Capture Wizard currently only supports the selection of a single XML file."},
    {ResConsts.ADD_DB_BUTTON_DESCRIPTION, "this control activates a File Open dialog from which you can select the XML file"},
    {ResConsts.REMOVE_DB_BUTTON_DESCRIPTION, "this control enables you to remove the currently selected XML file from the spreadtable"},
    {ResConsts.XML_SPREADTABLE_NAME, "XML File Spreadtable"},
    {ResConsts.XML_SPREADTABLE_DESCRIPTION, "this spreadtable contains the path to the selected XML file"},
    {oracle.mtg.plugin.ui.ResConsts.ACCESSIBLE_INTRO_PAGE, "This wizard allows you to enter details about the databases you would like to capture. This page lists the pages of the wizard, which are Welcome, Select Databases to Capture, Data Type Mappings, Create Oracle Model, and Summary."},
    {oracle.mtg.plugin.ui.ResConsts.ACCESSIBLE_DB_SELECTION_PAGE, "This page allows you to select the XML file for the Microsoft Access database that you want to migrate. For information on how to generate the XML file tab to the Add XML File button on this page"},
    {oracle.mtg.plugin.ui.ResConsts.ACCESSIBLE_SUMMARY_PAGE, "This page summarizes the capture details. It displays the Microsoft Access ODBC Data Source, the selected xml file, whether you chose to create the Oracle Model, and the date of the last capture. Click Finish to begin capturing."},
    {ResConsts.ACCESSIBLE_ADD_DB_BUTTON_DESC, "Add XML File... This button allows you to select the XML file that represents the Microsoft Access database that you would like to migrate to Oracle. You must first generate the XML file by activating the appropriate version of the Oracle Migration Workbench Exporter for Microsoft Access. If you are migrating a Microsoft Access 97 database, run Microsoft Access 97 and open the OMWB97.MDE application located in the following directory {0}\\OMWB\\MSACCESS_EXPORTER. If you are migrating a Microsoft Access 2000 database, run Microsoft Access 2000 and open the OMWB2000.MDE application located in the following directory {0}\\OMWB\\MSACCESS_EXPORTER. After executing the Oracle Migration Workbench Exporter for Microsoft Access, select the generated XML file by clicking Add XML File. For more information, refer to online help by selecting the Help"},
  };

  /**
   * The parameter shadows the field, hence the explicit this. in the body. Only the first non-null
   * parent is stored and forwarded to ResourceBundle; a null argument, or any call made after a
   * parent is set, leaves the chain unchanged.
   */
  protected void setParent(ResourceBundle m_parent) {
    // Example: the constructor passes PlugInUIRes while the field is still null, so it is stored;
    // a second call with another bundle finds the field set and returns with no effect.
    if (m_parent != null && this.m_parent == null) {
      this.m_parent = m_parent;
      // super.setParent sets ResourceBundle's own parent field, which is what lookups follow; the
      // private copy only acts as the write-once flag.
      super.setParent(m_parent);
    }
  }

  /**
   * Field initializers run before the constructor body, so this is null when the constructor's
   * setParent call checks it.
   */
  private ResourceBundle m_parent = null;
}

// End of class MSAccessUIRes
