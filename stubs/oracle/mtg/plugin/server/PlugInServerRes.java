// Stand-in for the host's server messages: the texts the plug-in's server bundle leaves to its
// parent.
package oracle.mtg.plugin.server;

import java.util.ListResourceBundle;

/**
 * Gives the English text of each server message, keyed by the code strings of ResConsts and
 * reached through ResourceBundle lookup. getContents builds a new array on each call, which
 * ListResourceBundle reads to fill its table. Texts ending in ": " take a value after them; for
 * example, "Tables Mapped: " followed by 12 reads "Tables Mapped: 12".
 */
public class PlugInServerRes extends ListResourceBundle implements ResConsts
{
  public Object[][] getContents()
  {
    return new Object[][]
    {
      { DEPENDENCIES_MAPPED                , "Dependencies Mapped" },
      { DEPENDENCIES_NOT_MAPPED            , "Dependencies NOT Mapped" },
      { FAILED_TO_LOAD_SOURCE              , "Failed to load the source model: " },
      { FAILED_TO_TRUNCATE                 , "Failed to clear the source model: " },
      { FOREIGN_KEYS_MAPPED                , "Foreign Keys Mapped" },
      { FORNKEYS                           , "Foreign Keys" },
      { INDICES                            , "Indexes" },
      { INDICES_MAPPED                     , "Indexes Mapped" },
      { LOADED_TABLES                      , "Loaded Tables" },
      { LOADING_SOURCE_MODEL               , "Loading Source Model" },
      { LOADING_SOURCE_MODEL_FOR           , "Loading source model for " },
      { LOADING_TABLE                      , "loading table " },
      { LOADING_TABLES                     , "Loading Tables" },
      { MAPPING_DEPENDENCIES               , "Mapping Dependencies" },
      { MAPPING_FOREIGN_KEYS               , "Mapping Foreign Keys" },
      { MAPPING_INDICES                    , "Mapping Indexes" },
      { MAPPING_PRIMARY_KEYS               , "Mapping Primary Keys" },
      { MAPPING_SOURCE_MODEL               , "Mapping Source Model" },
      { MAPPING_TABLES                     , "Mapping Tables" },
      { MAPPING_TABLESPACES                , "Mapping Tablespaces" },
      { MAPPING_USERS                      , "Mapping Users" },
      { NO_FOREIGN_KEYS_MAPPED             , "Foreign Keys Mapped: " },
      { NO_FOREIGN_KEYS_NOT_MAPPED         , "Foreign Keys NOT Mapped: " },
      { NO_INDICES_MAPPED                  , "Indexes Mapped: " },
      { NO_INDICES_NOT_MAPPED              , "Indexes NOT Mapped: " },
      { NO_PRIMARY_KEYS_MAPPED             , "Primary Keys Mapped: " },
      { NO_PRIMARY_KEYS_NOT_MAPPED         , "Primary Keys NOT Mapped: " },
      { NO_TABLESPACES_MAPPED              , "Tablespaces Mapped: " },
      { NO_TABLESPACES_NOT_MAPPED          , "Tablespaces NOT Mapped: " },
      { NO_TABLES_MAPPED                   , "Tables Mapped: " },
      { NO_TABLES_NOT_MAPPED               , "Tables NOT Mapped: " },
      { NO_TRIGGERS_MAPPED                 , "Triggers Mapped: " },
      { NO_TRIGGERS_NOT_MAPPED             , "Triggers NOT Mapped: " },
      { NO_USERS_MAPPED                    , "Users Mapped: " },
      { NO_USERS_NOT_MAPPED                , "Users NOT Mapped: " },
      { PRIMARY_KEYS_AND_UNIQUE_CONSTRAINTS, "Primary Keys and Unique Constraints" },
      { PRIMARY_KEYS_MAPPED                , "Primary Keys Mapped" },
      { SOURCE_MODEL                       , "Source Model cleared" },
      { SOURCE_MODEL_LOADED                , "Source Model Loaded" },
      { SOURCE_MODEL_MAPPED                , "Source Model Mapped" },
      { TABLES                             , "Tables" },
      { TABLESPACES                        , "Tablespaces" },
      { TABLESPACES_MAPPED                 , "Tablespaces Mapped" },
      { TABLES_LOADED                      , "Tables Loaded: " },
      { TABLES_MAPPED                      , "Tables Mapped" },
      { TABLES_NOT_LOADED                  , "Tables NOT Loaded: " },
      { TRIGGERS                           , "Triggers" },
      { TRUNCATING_SOURCE_MODEL            , "Clearing Source Model" },
      { USERS                              , "Users" },
      { USERS_MAPPED                       , "Users Mapped" },
    };
  }
}
