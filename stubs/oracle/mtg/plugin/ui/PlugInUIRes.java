// Stand-in for the host's window messages: the texts a plug-in's window bundle leaves to its
// parent.
package oracle.mtg.plugin.ui;

import java.util.ListResourceBundle;

public class PlugInUIRes extends ListResourceBundle implements ResConsts
{
  public Object[][] getContents()
  {
    return new Object[][]
    {
      { ACCESSIBLE_CREATE_ORACLE_MODEL_PAGE, "This page asks whether the Oracle Model is to be created from the captured source model now." },
      { ACCESSIBLE_DATA_TYPE_MAPPINGS_PAGE , "This page shows the Oracle data type each source data type maps to, and lets you choose another." },
      { APPLY_CHANGES                      , "Do you want to apply your changes?" },
      { CAPTUREWIZARD_INTRO                , "This wizard captures the source database into the Source Model of the repository, and can then create the Oracle Model from it." },
      { CAPTUREWIZARD_SUMMARY              , "The source database will be captured with the details below. Click Finish to begin." },
      { CAPTURE_ABORTED                    , "Capture aborted" },
      { CAPTURE_COMPLETE                   , "Capture complete" },
      { CAPTURE_DETAILS                    , "Capture Details" },
      { CAPTURE_PAGES                      , "Pages of this Wizard" },
      { CAPTURE_WIZARD                     , "Capture Wizard" },
      { CLEARING                           , "Clearing..." },
      { CLEARING_ORACLE_MODEL              , "Clearing the Oracle Model" },
      { CLEARING_SOURCE_MODEL              , "Clearing the Source Model" },
      { CREATE_ORACLE_MODEL_NO_DESCRIPTION , "Capture the source model only." },
      { CREATE_ORACLE_MODEL_YES_DESCRIPTION, "Capture the source model and create the Oracle Model from it." },
      { DATABASE                           , "Database" },
      { DATABASES                          , "Databases" },
      { DATA_TYPE_MAP                      , "Choose the Oracle data type that each source data type is mapped to." },
      { FAILED_TO_GET_TABLES               , "Failed to get the tables." },
      { LAST_CAPTURE                       , "Last capture:" },
      { LOADING                            , "Loading..." },
      { LOADING_COMPLETE                   , "Loading complete" },
      { LOADING_SOURCE_MODEL               , "Loading the Source Model" },
      { MAPPED_SOURCE_MODEL                , "Oracle Model created" },
      { MAPPING                            , "Mapping..." },
      { MAPPING_ABORTED                    , "Mapping aborted" },
      { MAPPING_SOURCE_MODEL               , "Creating the Oracle Model" },
      { MAP_SOURCE_MODEL                   , "Create Oracle Model:" },
      { MIGRATING_FROM                     , "Migrating from " },
      { NAME                               , "Name" },
      { NO                                 , "&No" },
      { OF                                 , " of " },
      { PERFORM_MAP                        , "Do you want to create the Oracle Model now?" },
      { PK                                 , "Primary Key" },
      { PRODUCT_NAME                       , "Migration Workbench" },
      { QUERY_TEXT                         , "Query Text" },
      { SAVING                             , "Saving..." },
      { SAVING_CAPTURE_DETAILS             , "Saving the capture details and creating the Oracle Model" },
      { SAVING_LOADING_DETAILS             , "Saving the capture details" },
      { SELECT_DATATYPEMAP                 , "Data Type Mappings" },
      { SELECT_DBS                         , "Select Databases to Capture" },
      { SELECT_MAPSOURCEMODEL              , "Create Oracle Model" },
      { SHOW_INTRO_PAGE_DESCRIPTION        , "show the Welcome page each time the wizard starts" },
      { SHOW_PAGE                          , "&Show this page next time" },
      { SIZE                               , "Size" },
      { STEP                               , "Step" },
      { SUMMARY                            , "Summary" },
      { TABLE                              , "Table" },
      { TABLE_DATA                         , "Table Data" },
      { WELCOME                            , "Welcome" },
      { YES                                , "&Yes" },
    };
  }
}
