/*
 * Lists the keys that this package's UI looks up in MSAccessUIRes. The values run as consecutive,
 * distinct strings from 6001 to 6077, one per constant, so no two names share a text. A key absent
 * from the bundle makes ResourceBundle.getString throw MissingResourceException at the moment of
 * lookup.
 */
package oracle.mtg.msaccess.ui;

/**
 * The message codes are strings because they serve as keys of MSAccessUIRes. They differ from the
 * codes of oracle.mtg.plugin.ui.ResConsts, whose texts share that bundle.
 */
public interface ResConsts {

   /**
    * MSAccessSourceModelTree uses these two as its accessible name and description.
    */
   public static final String PLUGIN_NAME_LABEL                      = "6001";
   public static final String SOURCEMODEL_DESCRIPTION                = "6002";
   public static final String ADD_DB_LABEL                           = "6003";
   public static final String REMOVE_DB_LABEL                        = "6004";
   public static final String ALERT_ALREADY_SELECTED                 = "6005";
   public static final String ALERT_FILE_DOES_NOT_EXIST              = "6006";
   public static final String ALERT_FILE_IS_READONLY                 = "6007";
   /**
    * MSAccessIndexes, MSAccessForeignKeys and MSAccessChecks use these as folder labels. TABLES
    * has no user among the shown classes.
    */
   public static final String INDEXES                                = "6008";
   public static final String TYPE                                   = "6009";
   public static final String TABLES                                 = "6010";
   public static final String FKS                                    = "6011";
   public static final String CHECKS                                 = "6012";
   public static final String VALIDATION_RULE                        = "6013";
   public static final String DEFAULT_VALUE                          = "6014";
   /**
    * MSAccessDatabase's second label and MSAccessDatabases' second header both use this key, so
    * the two always read the same.
    */
   public static final String DATABASE_PATH                          = "6015";
   public static final String DESCRIPTION                            = "6016";
   /**
    * MSAccessCheck uses this as the title of its bottom panel.
    */
   public static final String VALIDATION_RULE_DETAILS                = "6017";
   public static final String ODBC_DSN_TITLE                         = "6018";
   public static final String ATTACHED_DATABASE_SELECTED             = "6019";
   public static final String ADD_DB_BUTTON                          = "6020";
   public static final String REMOVE_DB_BUTTON                       = "6021";
   public static final String REMOVE_ALL_DB_BUTTON                   = "6022";
   /**
    * These come in pairs. PostMigrationDialog picks the OLITE or ORACLE8 member of each pair from
    * isDestinationOLite.
    */
   public static final String MODIFY_ACCESS_DATABASE_FOR_ORACLE8     = "6023";
   public static final String MODIFY_ACCESS_DATABASE_FOR_OLITE       = "6024";
   public static final String ENTER_ORACLE_ODBC_DETAILS_FOR_ORACLE8  = "6025";
   public static final String ENTER_ORACLE_ODBC_DETAILS_FOR_OLITE    = "6026";
   /**
    * This is the title of PostMigrationDialog.
    */
   public static final String MODIFY_ACCESS_DB_TITLE                 = "6027";
   /**
    * These are the field labels in the dialog, in the same order as its fields array. A colon is
    * appended to each text.
    */
   public static final String ORACLE_USERNAME                        = "6028";
   public static final String ORACLE_PASSWORD                        = "6029";
   public static final String ORACLE_DATA_SOURCE                     = "6030";
   /**
    * These are the alerts for an empty field, checked in this order: user name, password, data
    * source.
    */
   public static final String ENTER_ORACLE_USERNAME                  = "6031";
   public static final String ENTER_ORACLE_PASSWORD                  = "6032";
   public static final String ENTER_ORACLE_DATA_SOURCE               = "6033";
   public static final String NOT_ORACLE_ODBC_DRIVER                 = "6034";
   /**
    * The checkbox text and the warning shown while the box is ticked.
    */
   public static final String LOCAL_TABLE_DELETION                   = "6035";
   public static final String DELETE_LOCAL_TABLES                    = "6036";
   public static final String CONFIRM_MODIFY_ACCESS_DB               = "6037";
   public static final String MSACCESS_ODBC_DATA_SOURCE              = "6038";
   public static final String ENTER_MSACCESS_ODBC_DATA_SOURCE        = "6039";
   public static final String OLITE                                  = "6040";
   public static final String ORACLE8                                = "6041";
   public static final String NO_CONNECTION                          = "6042";
   public static final String DESTINATION_DATABASE                   = "6043";
   /**
    * Each tree node and folder uses one NAME and DESCRIPTION pair for accessibility. Single nodes
    * append their label to the description text, while folders use the description alone.
    */
   public static final String ACCESSIBILITY_CHECKS_NAME              = "6044";
   public static final String ACCESSIBILITY_CHECKS_DESCRIPTION       = "6045";
   public static final String ACCESSIBILITY_CHECK_NAME               = "6046";
   public static final String ACCESSIBILITY_CHECK_DESCRIPTION        = "6047";
   public static final String ACCESSIBILITY_DATABASES_NAME           = "6048";
   public static final String ACCESSIBILITY_DATABASES_DESCRIPTION    = "6049";
   public static final String ACCESSIBILITY_DATABASE_NAME            = "6050";
   public static final String ACCESSIBILITY_DATABASE_DESCRIPTION     = "6051";
   public static final String ACCESSIBILITY_FOREIGN_KEYS_NAME        = "6052";
   public static final String ACCESSIBILITY_FOREIGN_KEYS_DESCRIPTION = "6053";
   public static final String ACCESSIBILITY_FOREIGN_KEY_NAME         = "6054";
   public static final String ACCESSIBILITY_FOREIGN_KEY_DESCRIPTION  = "6055";
   /**
    * The INDEXS spelling is what MSAccessIndexes refers to, so renaming a constant means changing
    * its users too.
    */
   public static final String ACCESSIBILITY_INDEXS_NAME              = "6056";
   public static final String ACCESSIBILITY_INDEXS_DESCRIPTION       = "6057";
   public static final String ACCESSIBILITY_INDEX_NAME               = "6058";
   public static final String ACCESSIBILITY_INDEX_DESCRIPTION        = "6059";
   /**
    * MSAccessPrimaryKeys and MSAccessPrimaryKey use these, separate from the index texts.
    */
   public static final String ACCESSIBILITY_PRIMARY_KEYS_NAME        = "6060";
   public static final String ACCESSIBILITY_PRIMARY_KEYS_DESCRIPTION = "6061";
   public static final String ACCESSIBILITY_PRIMARY_KEY_NAME         = "6062";
   public static final String ACCESSIBILITY_PRIMARY_KEY_DESCRIPTION  = "6063";
   public static final String ACCESSIBILITY_TABLES_NAME              = "6064";
   public static final String ACCESSIBILITY_TABLES_DESCRIPTION       = "6065";
   public static final String ACCESSIBILITY_TABLE_NAME               = "6066";
   public static final String ACCESSIBILITY_TABLE_DESCRIPTION        = "6067";
   public static final String IS_NOT_VALID_XML_FILE                  = "6068";
   public static final String SPREADTABLE_TITLE                      = "6069";
   public static final String NO_XML_FILE_SPECIFIED                  = "6070";
   public static final String ONLY_SINGLE_XML_FILE_PERMITTED         = "6071";
   public static final String ADD_DB_BUTTON_DESCRIPTION              = "6072";
   public static final String REMOVE_DB_BUTTON_DESCRIPTION           = "6073";
   public static final String XML_SPREADTABLE_NAME                   = "6074";
   public static final String XML_SPREADTABLE_DESCRIPTION            = "6075";
   public static final String ACCESSIBLE_ADD_DB_BUTTON_DESC          = "6076";
   /**
    * This is the last key in the run. A new constant needs a string that no earlier constant uses.
    */
   public static final String ODBC_DSN_MESSAGE                       = "6077";
}
