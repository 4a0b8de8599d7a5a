/*
 * Supplies the fixed description of an Access-source migration plug-in through the
 * PluginIntegration contract: its version and labels, the class names of its wizard, script,
 * listener and menu handler, a navigation tree, the DDL for nine ACC_ repository tables, an
 * upgrade check, dictionary table mappings, Access-to-Oracle type mappings and one menu item.
 * Every method builds and returns a new constant result, so the class holds no per-call state. The
 * only shared state is the resource bundle loaded once when the class is initialized, which the
 * label, version, description and menu methods all read.
 */
package oracle.mtg.msaccess;

import java.util.ResourceBundle;

import oracle.mtg.msaccess.server.ResConsts;
import oracle.mtg.oracleModel.server.BLOB;
import oracle.mtg.oracleModel.server.CLOB;
import oracle.mtg.oracleModel.server.DATE;
import oracle.mtg.oracleModel.server.FLOAT;
import oracle.mtg.oracleModel.server.LONG;
import oracle.mtg.oracleModel.server.LONG_RAW;
import oracle.mtg.oracleModel.server.NUMBER;
import oracle.mtg.oracleModel.server.OracleDataType;
import oracle.mtg.oracleModel.server.TIMESTAMP;
import oracle.mtg.oracleModel.server.VARCHAR2;
import oracle.mtg.plugin.server.DataTypeMapping;
import oracle.mtg.plugin.server.MenuItemInfo;
import oracle.mtg.plugin.server.PluginIntegration;
import oracle.mtg.plugin.server.PluginNotBackwardCompatibleException;
import oracle.mtg.plugin.server.TableMapping;
import oracle.mtg.plugin.server.TreeModel;
import oracle.mtg.plugin.server.TreeNode;

/**
 * Implementing ResConsts lets the bundle keys PLUGIN_VERSION, PLUGIN_LABEL, PLUGIN_DESCRIPTION and
 * MENUITEM_TITLE_MODIFYACCESSDB be used unqualified; the class is final, so none of these answers
 * can be overridden by a subclass.
 */
public final class MSAccess implements PluginIntegration, ResConsts
{
  /**
   * Public so other code can match it; it is passed as the command of the single menu item built
   * in getMenuInformation.
   */
  public static final String MENUITEM_MODIFYACCESSDB_COMMAND = "MODIFYACCESSDB";

  /**
   * Both getVersion and the case label in getUpgradeStatements use this value, so changing it
   * changes which stored version is accepted without an exception.
   */
  private static final int VERSION = 92010;
  private static final int VERSION_20200 = 20200;
  private static final int VERSION_20100 = 20100;
  private static final int VERSION_14100 = 14100;
  private static final int VERSION_14000 = 14000;
  private static final int VERSION_13100 = 13100;
  private static final int VERSION_13000 = 13000;
  private static final int VERSION_12500 = 12500;


  /**
   * Loaded during class initialization; if the bundle cannot be found, getBundle throws
   * MissingResourceException and the class fails to initialize, so no method here can run.
   */
  private static ResourceBundle sResBundle =
    ResourceBundle.getBundle("oracle.mtg.msaccess.server.MSAccessServerRes");

  public int getVersion()
  {
    return VERSION;
  }

  /**
   * The displayable version comes from the bundle and is independent of the numeric VERSION, so
   * the two must be kept in step by hand; getString throws MissingResourceException if the key is
   * absent.
   */
  public String getDisplayableVersion()
  {
    return sResBundle.getString(PLUGIN_VERSION);
  }

  public String getLabel()
  {
    return sResBundle.getString(PLUGIN_LABEL);
  }

  public String getDescription()
  {
    return sResBundle.getString(PLUGIN_DESCRIPTION);
  }

  /**
   * Returns null rather than an empty array, so no preference handler classes are declared.
   */
  public String[] getPrefHandlerClasses()
  {
    return null;
  }

  /**
   * Class names are returned as fully qualified strings rather than Class objects, so this class
   * has no compile-time dependency on the UI or server classes it names.
   */
  public String getCaptureClass()
  {
    return "oracle.mtg.msaccess.ui.MSAccessCaptureWizard";
  }

  public String getDataMoveScriptClass()
  {
    return "oracle.mtg.msaccess.server.MSAccessScript";
  }
  
  public String getWorkbenchEventListenerClass()
  {
    return "oracle.mtg.msaccess.server.WorkbenchEventListener";
  }

  /**
   * Builds a new array on every call; the single returned model ties the named tree class to the
   * node list below.
   */
  public TreeModel[] getTreeModels()
  {
    // Each node gives its parent key first and its own key second, producing ROOT to DBCOMPONENTS
    // to DBS, with TABLE, CONSTRAINT, INDEX, PRIMARYKEY and FOREIGNKEY as the five children of
    // DBS; a new node must name an existing key as its parent to join this chain.
    TreeNode [] nodes =
    {
      new TreeNode("ROOT","DBCOMPONENTS","oracle.mtg.msaccess.ui.MSAccessDatabaseComponents"),
      new TreeNode("DBCOMPONENTS","DBS","oracle.mtg.msaccess.ui.MSAccessDatabases"),
      new TreeNode("DBS","TABLE","oracle.mtg.msaccess.ui.MSAccessTables"),
      new TreeNode("DBS","CONSTRAINT","oracle.mtg.msaccess.ui.MSAccessChecks"),
      new TreeNode("DBS","INDEX","oracle.mtg.msaccess.ui.MSAccessIndexes"),
      new TreeNode("DBS","PRIMARYKEY","oracle.mtg.msaccess.ui.MSAccessPrimaryKeys"),
      new TreeNode("DBS","FOREIGNKEY","oracle.mtg.msaccess.ui.MSAccessForeignKeys"),
    };

    return new TreeModel[]{new TreeModel("oracle.mtg.msaccess.ui.MSAccessSourceModelTree",nodes)};
  }

  /**
   * Lists the same nine table names in the same order as getCreateStatements and
   * getDropStatements; adding or removing a repository table means editing all three arrays so
   * they stay aligned.
   */
  public String[] getSourceModelTableList()
      {
        return new String[]{"ACC_DB_INFO",
                            "ACC_DATABASE",
                            "ACC_TABLE",
                            "ACC_COLUMN",
                            "ACC_INDEX",
                            "ACC_INDEX_COLUMN",
                            "ACC_RELATION",
                            "ACC_RELATION_COLUMN",
                            "ACC_TABLE_ATTACHMENT"};
      }

  /**
   * Every column is declared NULL and no keys or constraints are created; ID columns use
   * NUMBER(11,0), which holds up to 11 digits, so any Java int such as 2147483647 fits.
   */
  public String[] getCreateStatements()
  {
    // ACC_DB_INFO and ACC_DATABASE share an identical column layout, so a column change to one has
    // to be copied to the other to keep them matching.
    return new String[]{ " CREATE TABLE ACC_DB_INFO " +
                         " ( " +
                         " DBID                           NUMBER   ( 11, 0)     NULL, " +
                         " DBNAME                         VARCHAR2 (   255)     NULL, " +
                         " DBSIZE                         NUMBER   ( 11, 0)     NULL, " +
                         " DBPATHNAME                     VARCHAR2 (   255)     NULL, " +
                         " DBUSER                         VARCHAR2 (   255)     NULL, " +
                         " DBPASSWORD                     VARCHAR2 (   255)     NULL, " +
                         " ISAPPDB                        NUMBER   (  1, 0)     NULL, " +
                         " ISATTACHEDDB                   NUMBER   (  1, 0)     NULL, " +
                         " CONVERTDB                      NUMBER   (  1, 0)     NULL, " +
                         " VERSION                        VARCHAR2 (     4)     NULL" +
                         " ) ",
                        " CREATE TABLE ACC_DATABASE " +
                        " ( " +
                        " DBID                           NUMBER   ( 11, 0)     NULL, " +
                        " DBNAME                         VARCHAR2 (   255)     NULL, " +
                        " DBSIZE                         NUMBER   ( 11, 0)     NULL, " +
                        " DBPATHNAME                     VARCHAR2 (   255)     NULL, " +
                        " DBUSER                         VARCHAR2 (   255)     NULL, " +
                        " DBPASSWORD                     VARCHAR2 (   255)     NULL, " +
                        " ISAPPDB                        NUMBER   (  1, 0)     NULL, " +
                        " ISATTACHEDDB                   NUMBER   (  1, 0)     NULL, " +
                        " CONVERTDB                      NUMBER   (  1, 0)     NULL, " +
                        " VERSION                        VARCHAR2 (     4)     NULL" +
                        " ) ",
                        " CREATE TABLE ACC_TABLE " +
                        " ( " +
                        " TBLID                          NUMBER   ( 11, 0)     NULL, " +
                        " DBID                           NUMBER   ( 11, 0)     NULL, " +
                        " TBLNAME                        VARCHAR2 (    64)     NULL, " +
                        " CNVTABLESTRUCT                 NUMBER   (  1, 0)     NULL, " +
                        " CNVMOVEDATA                    NUMBER   (  1, 0)     NULL, " +
                        " CNVRI                          NUMBER   (  1, 0)     NULL, " +
                        " CNVVALIDATION                  NUMBER   (  1, 0)     NULL, " +
                        " CNVDEFAULT                     NUMBER   (  1, 0)     NULL, " +
                        " CNVADDTIMESTAMP                NUMBER   (  1, 0)     NULL, " +
                        " ATTACHTABLEBACKTOACCESS        NUMBER   (  1, 0)     NULL, " +
                        " SAVEPASSWORD                   NUMBER   (  1, 0)     NULL, " +
                        " CNVMAKEUPDATEABLE              NUMBER   (  1, 0)     NULL, " +
                        " RETAINLOCALCOPY                NUMBER   (  1, 0)     NULL, " +
                        " SYNCWITHSERVER                 NUMBER   (  1, 0)     NULL, " +
                        " OWNERID                        NUMBER   ( 11, 0)     NULL, " +
                        " VALIDATIONTEXT                 VARCHAR2 (   255)     NULL, " +
                        " VALIDATIONRULE                 VARCHAR2 (  4000)     NULL, " +
                        " NUMBEROFROWS                   NUMBER   ( 11, 0)     NULL, " +
                        " CACHINGTABLE                   NUMBER   (  1, 0)     NULL, " +
                        " DESCRIPTION                    VARCHAR2 (   255)     NULL" +
                        " ) ",
                        " CREATE TABLE ACC_COLUMN " +
                        " ( " +
                        " COLID                          NUMBER   ( 11, 0)     NULL, " +
                        " TBLID                          NUMBER   ( 11, 0)     NULL, " +
                        " COLNAME                        VARCHAR2 (    64)     NULL, " +
                        " COLTYPE                        NUMBER   (  3, 0)     NULL, " +
                        " COLTYPEDESC                    VARCHAR2 (   255)     NULL, " +
                        " COLAUTOINCR                    NUMBER   (  1, 0)     NULL, " +
                        " NEXTCOUNTERVALUE               NUMBER   ( 11, 0)     NULL, " +
                        " MAXLENGTHSOURCE                NUMBER   ( 11, 0)     NULL, " +
                        " AVGLENGTHSOURCE                NUMBER   ( 11, 0)     NULL, " +
                        " COLTEXTSIZE                    NUMBER   (  5, 0)     NULL, " +
                        " ALLOWZEROLENGTH                NUMBER   (  1, 0)     NULL, " +
                        " DEFAULTVALUE                   VARCHAR2 (   255)     NULL, " +
                        " COLREQUIRED                    NUMBER   (  1, 0)     NULL, " +
                        " COLCOLLATINGORDER              NUMBER   ( 11, 0)     NULL, " +
                        " COLORDPOSITION                 NUMBER   (  3, 0)     NULL, " +
                        " VALIDATIONRULE                 VARCHAR2 (  4000)     NULL, " +
                        " VALIDATIONTEXT                 VARCHAR2 (   255)     NULL, " +
                        " COLUMNDESCRIPTION              VARCHAR2 (   255)     NULL" +
                        " ) ",
                        " CREATE TABLE ACC_INDEX " +
                        " ( " +
                        " INDID                          NUMBER   ( 11, 0)     NULL, " +
                        " TBLID                          NUMBER   ( 11, 0)     NULL, " +
                        " DBID                           NUMBER   ( 11, 0)     NULL, " +
                        " INDNAME                        VARCHAR2 (    64)     NULL, " +
                        " CNVINDEX                       NUMBER   (  1, 0)     NULL, " +
                        " ISPRIMARY                      NUMBER   (  1, 0)     NULL, " +
                        " ISUNIQUE                       NUMBER   (  1, 0)     NULL, " +
                        " ISFOREIGN                      NUMBER   (  1, 0)     NULL, " +
                        " IGNORENULLS                    NUMBER   (  1, 0)     NULL, " +
                        " ISREQUIRED                     NUMBER   (  1, 0)     NULL" +
                        " ) ",
                        " CREATE TABLE ACC_INDEX_COLUMN " +
                        " ( " +
                        " INDCOLID                       NUMBER   ( 11, 0)     NULL, " +
                        " INDID                          NUMBER   ( 11, 0)     NULL, " +
                        " COLID                          NUMBER   ( 11, 0)     NULL, " +
                        " COLORDER                       NUMBER   (  3, 0)     NULL" +
                        " ) ",
                        " CREATE TABLE ACC_RELATION " +
                        " ( " +
                        " RELID                          NUMBER   ( 11, 0)     NULL, " +
                        " DBID                           NUMBER   ( 11, 0)     NULL, " +
                        " RELNAME                        VARCHAR2 (    64)     NULL, " +
                        " PARENTTBLID                    NUMBER   ( 11, 0)     NULL, " +
                        " CHILDTBLID                     NUMBER   ( 11, 0)     NULL, " +
                        " ISUNIQUE                       NUMBER   (  1, 0)     NULL, " +
                        " ISENFORCED                     NUMBER   (  1, 0)     NULL, " +
                        " ISINHERITED                    NUMBER   (  1, 0)     NULL, " +
                        " ISUPDATECASCADE                NUMBER   (  1, 0)     NULL, " +
                        " ISDELETECASCADE                NUMBER   (  1, 0)     NULL, " +
                        " CNVRELATION                    NUMBER   (  1, 0)     NULL" +
                        " ) ",
                        " CREATE TABLE ACC_RELATION_COLUMN " +
                        " ( " +
                        " RELCOLID                       NUMBER   ( 11, 0)     NULL, " +
                        " RELID                          NUMBER   ( 11, 0)     NULL, " +
                        " PARENTCOLID                    NUMBER   ( 11, 0)     NULL, " +
                        " CHILDCOLID                     NUMBER   ( 11, 0)     NULL" +
                        " ) ",
                        " CREATE TABLE ACC_TABLE_ATTACHMENT " +
                        " ( " +
                        " SRCDBID                        NUMBER   ( 11, 0)     NULL, " +
                        " APPDBID                        NUMBER   ( 11, 0)     NULL, " +
                        " SRCTBLID                       NUMBER   ( 11, 0)     NULL, " +
                        " SRCTBLNAME                     VARCHAR2 (    64)     NULL" +
                        " ) "};
  }

  /**
   * Uses CASCADE CONSTRAINTS so each DROP also removes any foreign keys in other tables that refer
   * to the dropped one, letting the nine statements run in this fixed order without first ordering
   * tables by their dependencies.
   */
  public String[] getDropStatements()
  {
    return new String[]{"DROP TABLE ACC_DB_INFO CASCADE CONSTRAINTS",
                        "DROP TABLE ACC_DATABASE CASCADE CONSTRAINTS",
                        "DROP TABLE ACC_TABLE CASCADE CONSTRAINTS",
                        "DROP TABLE ACC_COLUMN CASCADE CONSTRAINTS",
                        "DROP TABLE ACC_INDEX CASCADE CONSTRAINTS",
                        "DROP TABLE ACC_INDEX_COLUMN CASCADE CONSTRAINTS",
                        "DROP TABLE ACC_RELATION CASCADE CONSTRAINTS",
                        "DROP TABLE ACC_RELATION_COLUMN CASCADE CONSTRAINTS",
                        "DROP TABLE ACC_TABLE_ATTACHMENT CASCADE CONSTRAINTS"};
  }

  /**
   * Returns null when the stored version equals VERSION and throws in every other case, so no
   * older repository layout can be upgraded in place.
   */
  public String[] getUpgradeStatements(int runningtVersion)
    throws PluginNotBackwardCompatibleException
  {
    // Zero or a negative value skips the switch and reaches the final throw, so an unknown version
    // is treated the same as an unsupported one.
    if (runningtVersion > 0)
    {
      // only the current version is accepted; anything else is unsupported
      switch (runningtVersion)
      {
        // Example: a running version of 92010 matches and yields null (no statements), while 14100
        // falls to default and throws.
        case VERSION:
          return null;  // we are running with the current version - nothing to change.
        default:
          // throw unsupported since no older versions are supported now.
          throw new PluginNotBackwardCompatibleException("Not Backward Compatible");
      } // end switch testing for compatible versions......
    } // end testing for a valid version number

    // Reached only when the version is zero or negative.
    throw new PluginNotBackwardCompatibleException("Not Backward Compatible");
  }
  
  /**
   * Returns null rather than an empty array, so no seed rows are supplied for the repository
   * tables.
   */
  public String[] getInsertStatements()
  {
   return null;
 }

 /**
  * Each entry pairs a source name with an uppercase repository name, the same "sqlserv6" string
  * and a Y or N flag.
  */
 public TableMapping[] getDataDictionaryMappingDetails() 
 {
    // The five names qualified with "master.." or "master.dbo." carry the flag "N"; the fourteen
    // unqualified names carry "Y".
    return new TableMapping[] {new TableMapping ("sysalternates","SYSALTERNATES", "sqlserv6", "Y"), 
                                     new TableMapping ("syscolumns", "SYSCOLUMNS", "sqlserv6", "Y"),   
                                     new TableMapping ("syscomments", "SYSCOMMENTS", "sqlserv6", "Y"),   
                                     new TableMapping ("sysconstraints", "SYSCONSTRAINTS", "sqlserv6", "Y"),       
                                     new TableMapping ("sysdepends", "SYSDEPENDS", "sqlserv6", "Y"),                             
                                     new TableMapping ("sysindexes", "SYSINDEXES", "sqlserv6", "Y"),       
                                     new TableMapping ("syskeys", "SYSKEYS", "sqlserv6", "Y"),       
                                     new TableMapping ("sysobjects", "SYSOBJECTS", "sqlserv6", "Y"),       
                                     new TableMapping ("sysprocedures", "SYSPROCEDURES", "sqlserv6", "Y"),               
                                     new TableMapping ("sysprotects", "SYSPROTECTS", "sqlserv6", "Y"),               
                                     new TableMapping ("sysreferences","SYSREFERENCES",  "sqlserv6", "Y"),       
                                     new TableMapping ("syssegments", "SYSSEGMENTS", "sqlserv6", "Y"),       
                                     new TableMapping ("systypes", "SYSTYPES","sqlserv6", "Y"),
                                     new TableMapping ("sysusers", "SYSUSERS", "sqlserv6", "Y"),
                                     new TableMapping ("master..syslogins","SYSLOGINS", "sqlserv6", "N"),
                                     new TableMapping ("master..sysdevices","SYSDEVICES", "sqlserv6", "N"),
                                     new TableMapping ("master..sysusages","SYSUSAGES", "sqlserv6", "N"),
                                     new TableMapping ("master..sysdatabases","SYSDATABASES", "sqlserv6", "N"),
                                     new TableMapping ("master.dbo.spt_values", "SYSSPTVALUES", "sqlserv6", "N")
         
   };
                                 
 }
  
 /**
  * Keys are Access type names as strings; each maps to one or more Oracle types, listed in the
  * order given here.
  */
 public DataTypeMapping[] getDataTypeMappings()
 {
  // NUMBER(p,s) allows p digits in total with s of them after the point, so Currency's
  // NUMBER(15,4) holds up to 11 integer digits, such as 12345678901.2345, and Byte's NUMBER(3,0)
  // covers 0 to 255.
  return new DataTypeMapping[]{
                               
    //Map Access datatypes to Oracle DataTypes
    // Boolean = NUMBER(1,0)
    new DataTypeMapping("Boolean",new OracleDataType[]{new NUMBER(1,0)}),
    //Byte = NUMBER(3,0)
    new DataTypeMapping("Byte",new OracleDataType[]{new NUMBER(3,0)}),
    //Currency = NUMBER(15,4)
    new DataTypeMapping("Currency",new OracleDataType[]{new NUMBER(15,4)}),
    //Date = DATE | TIMESTAMP
    new DataTypeMapping("Date",new OracleDataType[]{new DATE(), new TIMESTAMP()}),
    //Double = FLOAT|NUMBER(20,5)
    new DataTypeMapping("Double",new OracleDataType[]{new FLOAT(), new NUMBER(20,5)}),
    //Integer = NUMBER(5,0)
    new DataTypeMapping("Integer",new OracleDataType[]{new NUMBER(5,0)}),
    //Long = NUMBER(11,0)
    new DataTypeMapping("Long", new OracleDataType[]{new NUMBER(11,0)}),
    //LongBinary = BLOB|LONGRAW
    new DataTypeMapping("LongBinary", new OracleDataType[]{new BLOB(), new LONG_RAW()}),
    //Memo = CLOB | LONG | VARCHAR2(4000)
    new DataTypeMapping("Memo",new OracleDataType[]{new CLOB(), new LONG(), new VARCHAR2(4000)}),
    //Single = FLOAT|NUMBER(5,5)
    new DataTypeMapping("Single",new OracleDataType[]{new FLOAT(), new NUMBER(5,5)}),
    //Text = VARCHAR2
    new DataTypeMapping("Text",new OracleDataType[]{new VARCHAR2()}),    
    //Decimal = FLOAT|NUMBER
    new DataTypeMapping("Decimal",new OracleDataType[]{new FLOAT(), new NUMBER()}),
  };
}

  /**
   * The title is read from the bundle on each call, so it follows the bundle's locale while the
   * command string stays fixed.
   */
  public MenuItemInfo[] getMenuInformation()
  {
    String title = sResBundle.getString(MENUITEM_TITLE_MODIFYACCESSDB);
    // Exactly one menu item is offered; it links the bundle title and
    // MENUITEM_MODIFYACCESSDB_COMMAND to the handler class named here as a string.
    return new MenuItemInfo[]{new MenuItemInfo(title,MENUITEM_MODIFYACCESSDB_COMMAND,"oracle.mtg.msaccess.ui.MSAccessModifyAccessDatabaseMenuHandler",2)};
  }
}
