/*
 * Supplies the server plugin's English labels, progress messages and error texts as a
 * ListResourceBundle keyed by its ResConsts codes. The constructor chains this bundle to the
 * general plugin-server bundle, so a key missing here is resolved there. The overriding setParent
 * accepts only the first non-null parent, which makes that chain fixed once built.
 */
package oracle.mtg.msaccess.server;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class MSAccessServerRes extends ListResourceBundle implements ResConsts {

  /**
   * Chains to the plugin-server bundle so that lookups which miss this table fall through to it.
   * ResourceBundle.getBundle throws MissingResourceException when that bundle cannot be found, so
   * construction then fails.
   */
  public MSAccessServerRes() {
    // The m_parent = null initializer runs before this constructor body, so the overriding
    // setParent sees no parent yet and records this one.
    setParent( ResourceBundle.getBundle( "oracle.mtg.plugin.server.PlugInServerRes" ) );
  }

  /**
   * Rows ending in ": " or starting with a space are fragments to be joined with a table, index or
   * relation name. Rows with {0} to {3} are templates for positional arguments. Where a row is
   * keyed as ResConsts.X, it names the same interface as the unqualified keys.
   */
  static final Object[][] contents = {
    { PLUGIN_LABEL                        , "Microsoft Access" },
    { PLUGIN_VERSION                      , "Microsoft Access Release 9.2.0.1.0 Production" },
    { PLUGIN_DESCRIPTION                  , "Microsoft Access to Oracle8i Plugin developed by Example Team 1999" },
    { TABLE_VALIDATION_RULES              , "Table-Level Validation Rules" },
    { MAPPING_TABLE_VALIDATION_RULES      , "Mapping Table-Level Validation Rules" },
    { TABLE_VALIDATION_RULES_MAPPED       , "Table-Level Validation Rules Mapped" },
    { NO_TABLE_VALIDATION_RULES_MAPPED    , "Table-Level Validation Rules Mapped: " },
    { NO_TABLE_VALIDATION_RULES_NOT_MAPPED, "Table-Level Validation Rules NOT Mapped: " },
    { FIELD_VALIDATION_RULES              , "Field-Level Validation Rules" },
    { MAPPING_FIELD_VALIDATION_RULES      , "Mapping Field-Level Validation Rules" },
    { FIELD_VALIDATION_RULES_MAPPED       , "Field-Level Validation Rules Mapped" },
    { NO_FIELD_VALIDATION_RULES_MAPPED    , "Field-Level Validation Rules Mapped: " },
    { NO_FIELD_VALIDATION_RULES_NOT_MAPPED, "Field-Level Validation Rules NOT Mapped: " },
    { FIELD_DEFAULT_VALUES                , "Field Default Values" },
    { MAPPING_FIELD_DEFAULT_VALUES        , "Mapping Field Default Values" },
    { FIELD_DEFAULT_VALUES_MAPPED         , "Field Default Values Mapped" },
    { NO_FIELD_DEFAULT_VALUES_MAPPED      , "Field Default Values Mapped: " },
    { NO_FIELD_DEFAULT_VALUES_NOT_MAPPED  , "Field Default Values NOT Mapped: " },
    { POST_MIGRATION_TITLE                , "Post Migration Phase..." },
    { STARTING_POST_MIGRATION             , "Starting Post Migration..." },
    { POST_MIGRATION_STARTED              , "Post Migration Started" },
    { _CANNOT_BE_MODIFIED                 , " cannot be modified." },
    { FAILED_TO_MIGRATE                   , "It failed to migrate during the Migration Phase." },
    { POST_MIGRATION_COMPLETE             , "Post Migration Complete" },
    { POST_MIGRATION_UNSUCCESSFUL         , "Post Migration Completed Unsuccessfully" },
    { DELETED_LOCAL_TABLE_                , "deleted local table: " },
    { LOCAL_TABLE                         , "local table " },
    { RENAMED_TO_                         , " renamed to " },
    { ATTACHED_TABLE_CREATED_FOR_         , "ODBC attached table created for " },
    { MAPPING_QUERY_CREATED_FOR_          , "mapping query created for " },  
    { NOT_ACCESS_ODBC_DRIVER              , "Non-Microsoft Access ODBC Driver specified !" },
    { ResConsts.PRODUCT_NAME              , "Oracle Migration Workbench" },
    { LOADING_INDEXES                        , "Loading Indexes" },
    { LOADING_INDEX                          , "loading index " },
    { LOADED_INDEXES                         , "Loaded Indexes" },
    { INDEXES_LOADED                         , "Indexes Loaded: " },
    { INDEXES_NOT_LOADED                     , "Indexes NOT Loaded: " },
    { LOADING_RELATIONS                      , "Loading Relations" },
    { LOADING_RELATION                       , "loading relation " },
    { LOADED_RELATIONS                       , "Loaded Relations" },
    { RELATIONS_LOADED                       , "Relations Loaded: " },
    { RELATIONS_NOT_LOADED                   , "Relations NOT Loaded: " },
    { HAS_NO_PRIMARY_KEY_A                   , "No primary key defined on table " },
    { HAS_NO_PRIMARY_KEY_B                   , "Please read the \"Jet/ODBC/Oracle Architecture\" section of the Microsoft Access Reference Guide for more details." },
    { RELATION_ERROR                         , "Error; relation not loaded" },
    { TABLE_ERROR                            , "Error; table not loaded" },
    { BEGIN_CAPTURE                          , "Capturing Source Model " },
    { ResConsts.MAPPING_MSACCESS_FUNCTIONS, "Mapping Microsoft Access Functions" },
    { ResConsts.MSACCESS_FUNCTIONS_MAPPED,  "Microsoft Access Functions Mapped" },
    { HAS_CASCADE_UPDATE_SET                 , " CASCADE UPDATE property set" },
    { CASCADE_UPDATE_NOT_SUPPORTED           , "Oracle does not provide direct support for CASCADE UPDATE referential integrity constraints. Please read the section 'CASCADE UPDATE Trigger Code' in Appendix B of the Oracle Migration Workbench for Microsoft Access Reference Guide for details on how to simulate CASCADE UPDATE functionality within an Oracle database." },
    { IS_REPLICA_DATABASE                    , " is a replica database or may contain one or more NUMBER (Replication ID) fields. The Oracle Migration Workbench can only migrate non replica Microsoft Access databases." },
    { UNOFFICIAL_JET_DATATYPE                , "Unofficial JET datatype encountered: " },
    { INVALID_TABLE_ATTACHMENT               , "Error: Invalid link table encountered. Only Microsoft Access link tables are supported." },
    { IS_SECURED_DATABASE                    , " is a secure Microsoft Access Database.\n\nPlease read the Troubleshooting section of the Microsoft Access Reference Guide for details on how to remove security information from your Microsoft Access database." },
    { MSACCESS_ODBC_SOFTWARE_NOT_INSTALLED   , "There is no Microsoft Access ODBC Driver software installed on this system. Please install this software before using the Microsoft Access plugin." },
    { DAO_VERSION_NOT_INSTALLED              , "Microsoft DAO {0} is not installed on this system. The Workbench needs DAO {1} to successfully modify the Access database. Please install Microsoft Access {2}. This product automatically installs DAO {3} on your system." },
    { FAILED_TO_LOAD_MFCDAO_DLL              , "Failed to load mfcdao.dll" },
    { FAILED_TO_LOAD_REGISTRY_DLL            , "Failed to load registry.dll" },
    { COLUMN_VALIDATION_RULE_NOT_PARSED      , "The validation rule on the \"{0}\" column of the \"{1}\" table was not parsed correctly" },
    { COLUMN_DEFAULT_NOT_PARSED              , "The default on the \"{0}\" column of the \"{1}\" table was not parsed correctly" },
    { TABLE_VALIDATION_RULE_NOT_PARSED       , "The validation rule on the table \"{0}\" was not parsed correctly" },
    { MENUITEM_TITLE_MODIFYACCESSDB          , "M&odify Microsoft Access Database..." }
  };

  /**
   * Returns the static table itself; ListResourceBundle turns it into its lookup map on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

 /**
  * The parameter shadows the field, hence this.m_parent below. Only the first non-null bundle
  * passed in is kept, and null or any later bundle is ignored.
  */
 protected void setParent(ResourceBundle m_parent) {
   if (m_parent!=null) {
     // A non-null field means the parent was already set, so the call does nothing.
     if (this.m_parent == null) {
       this.m_parent = m_parent;
        // ResourceBundle keeps the parent in its own field and getObject falls back to it when
        // this table lacks a key.
        super.setParent(m_parent);
     }
   }
 }

 /**
  * Local record of the accepted parent, separate from ResourceBundle's protected parent field, and
  * read only as the set-once check in setParent.
  */
 private ResourceBundle m_parent =null;
}
