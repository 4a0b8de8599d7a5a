// Stand-in for the host's window message keys: each a code string, the key of its text in
// PlugInUIRes or in a plug-in's bundle that has PlugInUIRes as parent.
package oracle.mtg.plugin.ui;

public interface ResConsts
{
  String ACCESSIBLE_CREATE_ORACLE_MODEL_PAGE = "2001";
  String ACCESSIBLE_DATA_TYPE_MAPPINGS_PAGE  = "2002";
  String ACCESSIBLE_DB_SELECTION_PAGE        = "2003";
  String ACCESSIBLE_INTRO_PAGE               = "2004";
  String ACCESSIBLE_SUMMARY_PAGE             = "2005";
  String APPLY_CHANGES                       = "2006";
  String CAPTUREWIZARD_INTRO                 = "2007";
  String CAPTUREWIZARD_SUMMARY               = "2008";
  String CAPTURE_ABORTED                     = "2009";
  String CAPTURE_COMPLETE                    = "2010";
  String CAPTURE_DETAILS                     = "2011";
  String CAPTURE_PAGES                       = "2012";
  String CAPTURE_WIZARD                      = "2013";
  String CLEARING                            = "2014";
  String CLEARING_ORACLE_MODEL               = "2015";
  String CLEARING_SOURCE_MODEL               = "2016";
  String CREATE_ORACLE_MODEL_NO_DESCRIPTION  = "2017";
  String CREATE_ORACLE_MODEL_YES_DESCRIPTION = "2018";
  String DATABASE                            = "2019";
  String DATABASES                           = "2020";
  String DATA_TYPE_MAP                       = "2021";
  String FAILED_TO_GET_TABLES                = "2022";
  String FK_DATA                             = "2023";
  String LAST_CAPTURE                        = "2024";
  String LOADING                             = "2025";
  String LOADING_COMPLETE                    = "2026";
  String LOADING_SOURCE_MODEL                = "2027";
  String MAPPED_SOURCE_MODEL                 = "2028";
  String MAPPING                             = "2029";
  String MAPPING_ABORTED                     = "2030";
  String MAPPING_SOURCE_MODEL                = "2031";
  String MAP_SOURCE_MODEL                    = "2032";
  String MIGRATING_FROM                      = "2033";
  String NAME                                = "2034";
  String NO                                  = "2035";
  String OF                                  = "2036";
  String PERFORM_MAP                         = "2037";
  String PK                                  = "2038";
  String PKS                                 = "2039";
  String PRODUCT_NAME                        = "2040";
  String QUERY_TEXT                          = "2041";
  String SAVING                              = "2042";
  String SAVING_CAPTURE_DETAILS              = "2043";
  String SAVING_LOADING_DETAILS              = "2044";
  String SELECT_DATATYPEMAP                  = "2045";
  String SELECT_DBS                          = "2046";
  String SELECT_MAPSOURCEMODEL               = "2047";
  String SHOW_INTRO_PAGE_DESCRIPTION         = "2048";
  String SHOW_PAGE                           = "2049";
  String SIZE                                = "2050";
  String STEP                                = "2051";
  String SUMMARY                             = "2052";
  String TABLE                               = "2053";
  String TABLE_DATA                          = "2054";
  String UC_DATA                             = "2055";
  String WELCOME                             = "2056";
  String YES                                 = "2057";
}
