/*
 * Names the message keys that the plug-in looks up in the MSAccessServerRes bundle with getString,
 * as Helper and MSAccessPostMigration do. A class that implements the interface, as
 * MSAccessPostMigration does, can use the names without qualifying them. The keys run from 5001 to
 * 5063, one per message, with no gaps or repeats. Callers often build a sentence by joining key
 * texts with values, so the placement of the text around those values matters.
 */
package oracle.mtg.msaccess.server;

/**
 * The message codes are strings because they serve as keys of MSAccessServerRes.
 */
public interface ResConsts {

   /**
    * A new key should take the next free number and needs a matching entry in MSAccessServerRes.
    * If the bundle has no entry for a key, getString throws MissingResourceException when the
    * message is shown.
    */
   public static final String PLUGIN_LABEL                         = "5001";
   public static final String PLUGIN_VERSION                       = "5002";
   public static final String PLUGIN_DESCRIPTION                   = "5003";
   public static final String TABLE_VALIDATION_RULES               = "5004";
   public static final String MAPPING_TABLE_VALIDATION_RULES       = "5005";
   public static final String TABLE_VALIDATION_RULES_MAPPED        = "5006";
   public static final String NO_TABLE_VALIDATION_RULES_MAPPED     = "5007";
   public static final String NO_TABLE_VALIDATION_RULES_NOT_MAPPED = "5008";
   public static final String FIELD_VALIDATION_RULES               = "5009";
   public static final String MAPPING_FIELD_VALIDATION_RULES       = "5010";
   public static final String FIELD_VALIDATION_RULES_MAPPED        = "5011";
   public static final String NO_FIELD_VALIDATION_RULES_MAPPED     = "5012";
   public static final String NO_FIELD_VALIDATION_RULES_NOT_MAPPED = "5013";
   public static final String FIELD_DEFAULT_VALUES                 = "5014";
   public static final String MAPPING_FIELD_DEFAULT_VALUES         = "5015";
   public static final String FIELD_DEFAULT_VALUES_MAPPED          = "5016";
   public static final String NO_FIELD_DEFAULT_VALUES_MAPPED       = "5017";
   public static final String NO_FIELD_DEFAULT_VALUES_NOT_MAPPED   = "5018";
   /**
    * Keys 5019 to 5030 are all used by MSAccessPostMigration for the title, progress messages and
    * log lines of the post-migration run.
    */
   public static final String POST_MIGRATION_TITLE                 = "5019";
   public static final String STARTING_POST_MIGRATION              = "5020";
   public static final String POST_MIGRATION_STARTED               = "5021";
   /**
    * This text is appended directly to a table name with no separator. A single space then joins
    * it to the FAILED_TO_MIGRATE text to make the log line for a table missing from the Oracle
    * model.
    */
   public static final String _CANNOT_BE_MODIFIED                  = "5022";
   public static final String FAILED_TO_MIGRATE                    = "5023";
   public static final String POST_MIGRATION_COMPLETE              = "5024";
   public static final String POST_MIGRATION_UNSUCCESSFUL          = "5025";
   /**
    * This text is followed directly by the name of the deleted local table, for example
    * Orders_local.
    */
   public static final String DELETED_LOCAL_TABLE_                 = "5026";
   /**
    * Forms one line as LOCAL_TABLE + old name + RENAMED_TO_ + new name; for the table Orders, the
    * new name is Orders_local.
    */
   public static final String LOCAL_TABLE                          = "5027";
   public static final String RENAMED_TO_                          = "5028";
   /**
    * This text and MAPPING_QUERY_CREATED_FOR_ are each followed directly by the original table
    * name.
    */
   public static final String ATTACHED_TABLE_CREATED_FOR_          = "5029";
   public static final String MAPPING_QUERY_CREATED_FOR_           = "5030";
   public static final String NOT_ACCESS_ODBC_DRIVER               = "5031";
   public static final String PRODUCT_NAME                         = "5032";
   public static final String LOADING_INDEXES                      = "5033";
   public static final String LOADING_INDEX                        = "5034";
   public static final String LOADED_INDEXES                       = "5035";
   public static final String INDEXES_LOADED                       = "5036";
   public static final String INDEXES_NOT_LOADED                   = "5037";
   public static final String LOADING_RELATIONS                    = "5038";
   public static final String LOADING_RELATION                     = "5039";
   public static final String LOADED_RELATIONS                     = "5040";
   public static final String RELATIONS_LOADED                     = "5041";
   public static final String RELATIONS_NOT_LOADED                 = "5042";
   public static final String HAS_NO_PRIMARY_KEY_A                 = "5043";
   public static final String HAS_NO_PRIMARY_KEY_B                 = "5044";
   public static final String RELATION_ERROR                       = "5045";
   public static final String TABLE_ERROR                          = "5046";
   public static final String BEGIN_CAPTURE                        = "5047";
   public static final String MAPPING_MSACCESS_FUNCTIONS           = "5048";
   public static final String MSACCESS_FUNCTIONS_MAPPED            = "5049";
   public static final String HAS_CASCADE_UPDATE_SET               = "5050";
   public static final String CASCADE_UPDATE_NOT_SUPPORTED         = "5051";
   public static final String IS_REPLICA_DATABASE                  = "5052";
   public static final String UNOFFICIAL_JET_DATATYPE              = "5053";
   public static final String INVALID_TABLE_ATTACHMENT             = "5054";
   public static final String IS_SECURED_DATABASE                  = "5055";
   /**
    * Helper throws an Exception with this text when the Access driver class cannot be loaded.
    */
   public static final String MSACCESS_ODBC_SOFTWARE_NOT_INSTALLED = "5056";
   public static final String DAO_VERSION_NOT_INSTALLED            = "5057";
   public static final String FAILED_TO_LOAD_MFCDAO_DLL            = "5058";
   public static final String FAILED_TO_LOAD_REGISTRY_DLL          = "5059";
   public static final String COLUMN_VALIDATION_RULE_NOT_PARSED    = "5060";
   public static final String COLUMN_DEFAULT_NOT_PARSED            = "5061";
   public static final String TABLE_VALIDATION_RULE_NOT_PARSED     = "5062";
   public static final String MENUITEM_TITLE_MODIFYACCESSDB        = "5063";
}
