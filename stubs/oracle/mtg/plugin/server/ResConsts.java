// Stand-in for the host's server message keys: each a code string, the key of its text in
// PlugInServerRes.
package oracle.mtg.plugin.server;

/**
 * Gives each server message key a distinct code string, "1001" to "1050", and as interface fields
 * they are implicitly public static final. PlugInServerRes implements this interface to use the
 * names unqualified, and it holds one text for every constant.
 */
public interface ResConsts
{
  String DEPENDENCIES_MAPPED                 = "1001";
  String DEPENDENCIES_NOT_MAPPED             = "1002";
  String FAILED_TO_LOAD_SOURCE               = "1003";
  String FAILED_TO_TRUNCATE                  = "1004";
  String FOREIGN_KEYS_MAPPED                 = "1005";
  String FORNKEYS                            = "1006";
  String INDICES                             = "1007";
  String INDICES_MAPPED                      = "1008";
  String LOADED_TABLES                       = "1009";
  String LOADING_SOURCE_MODEL                = "1010";
  String LOADING_SOURCE_MODEL_FOR            = "1011";
  String LOADING_TABLE                       = "1012";
  String LOADING_TABLES                      = "1013";
  String MAPPING_DEPENDENCIES                = "1014";
  String MAPPING_FOREIGN_KEYS                = "1015";
  String MAPPING_INDICES                     = "1016";
  String MAPPING_PRIMARY_KEYS                = "1017";
  String MAPPING_SOURCE_MODEL                = "1018";
  String MAPPING_TABLES                      = "1019";
  String MAPPING_TABLESPACES                 = "1020";
  String MAPPING_USERS                       = "1021";
  String NO_FOREIGN_KEYS_MAPPED              = "1022";
  String NO_FOREIGN_KEYS_NOT_MAPPED          = "1023";
  String NO_INDICES_MAPPED                   = "1024";
  String NO_INDICES_NOT_MAPPED               = "1025";
  String NO_PRIMARY_KEYS_MAPPED              = "1026";
  String NO_PRIMARY_KEYS_NOT_MAPPED          = "1027";
  String NO_TABLESPACES_MAPPED               = "1028";
  String NO_TABLESPACES_NOT_MAPPED           = "1029";
  String NO_TABLES_MAPPED                    = "1030";
  String NO_TABLES_NOT_MAPPED                = "1031";
  String NO_TRIGGERS_MAPPED                  = "1032";
  String NO_TRIGGERS_NOT_MAPPED              = "1033";
  String NO_USERS_MAPPED                     = "1034";
  String NO_USERS_NOT_MAPPED                 = "1035";
  String PRIMARY_KEYS_AND_UNIQUE_CONSTRAINTS = "1036";
  String PRIMARY_KEYS_MAPPED                 = "1037";
  String SOURCE_MODEL                        = "1038";
  String SOURCE_MODEL_LOADED                 = "1039";
  String SOURCE_MODEL_MAPPED                 = "1040";
  String TABLES                              = "1041";
  String TABLESPACES                         = "1042";
  String TABLESPACES_MAPPED                  = "1043";
  String TABLES_LOADED                       = "1044";
  String TABLES_MAPPED                       = "1045";
  String TABLES_NOT_LOADED                   = "1046";
  String TRIGGERS                            = "1047";
  String TRUNCATING_SOURCE_MODEL             = "1048";
  String USERS                               = "1049";
  String USERS_MAPPED                        = "1050";
}
