/*
 * Maps an MS Access source model, read from ACC_* repository tables, into the Oracle model service
 * for one project. mapSourceModel opens one repository connection, fills a reused Vector with id
 * pairs or IndexInfo objects, and hands it to private steps in a fixed order: tablespaces and
 * users per database, tables with their columns, table and column validation rules as triggers,
 * primary keys, foreign keys, non-key indexes, and emulation functions per database. The
 * validation-rule and function steps are skipped for an Oracle Lite destination. Inside each step,
 * an SQL or model failure for one object is logged and counted as a skip, and the loop goes on.
 * The table-rule step keeps its trigger counts in instance fields so that the column-rule step can
 * report both in one summary.
 */
package oracle.mtg.msaccess.server;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.mtg.migration.CancelOperation;
import oracle.mtg.migration.MigrationBadIdException;
import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migration.MigrationSourceModelMapException;
import oracle.mtg.migration.MigrationStopException;
import oracle.mtg.migrationServer.ColumnDependencyChange;
import oracle.mtg.migrationServer.DatabaseAccess;
import oracle.mtg.migrationServer.DependencyManagerImpl;
import oracle.mtg.migrationServer.Logging;
import oracle.mtg.migrationServer.LoggingImpl;
import oracle.mtg.migrationServer.ServiceAccess;
import oracle.mtg.msaccess.parser.ParseCheck;
import oracle.mtg.msaccess.parser.ParseException;
import oracle.mtg.oracleModel.server.ColumnInfo;
import oracle.mtg.oracleModel.server.ForeignKeyInfo;
import oracle.mtg.oracleModel.server.IndexInfo;
import oracle.mtg.oracleModel.server.KeyColumn;
import oracle.mtg.oracleModel.server.OracleModelImpl;
import oracle.mtg.oracleModel.server.PrimaryKeyInfo;
import oracle.mtg.oracleModel.server.TypeMappings;

// **********************
// CLASS MSAccessSourceModelMap
// **********************
public final class MSAccessSourceModelMap 
        implements ResConsts
{
    /**
     * Loads the shared resource bundle and caches the dependency, logging and Oracle model
     * services from the given ServiceAccess, so every helper below talks to the same service
     * instances.
     */
    public MSAccessSourceModelMap(ServiceAccess serviceAccess)
    {
        // sResBundle is static, so each new instance reloads it and all instances share the last
        // bundle loaded.
        sResBundle = 
            ResourceBundle.getBundle
              ("oracle.mtg.msaccess.server.MSAccessServerRes");
        _serviceAccess = serviceAccess;
        _depService = _serviceAccess.getDependencyService();
        _logService = _serviceAccess.getLoggingService();
        _oracleModel = _serviceAccess.getOracleModelService();
    }

    // *********************** 
    // METHOD mapSourceModel()
    // ***********************
    public final void 
        mapSourceModel (int projectId) 
        throws MigrationBadIdException,
               MigrationStopException,
               MigrationSourceModelMapException
    {
        Connection connection = null;
        Statement stmt = null;
        ResultSet resultSet = null;

        // Every helper passes _projectId to the model insert calls, so it has to be set here
        // before any of them runs.
        _projectId = projectId;

        // Ids is cleared between steps with removeAllElements. It holds ObjectInfo pairs of object
        // id and database id for most steps, and IndexInfo objects for the index step.
        Vector Ids = new Vector();
        DatabaseAccess dbAccess = _serviceAccess.getDatabaseAccess();

      	_writeInfoLog(sResBundle.getString(oracle.mtg.plugin.server.ResConsts.MAPPING_SOURCE_MODEL));
        
		try
        {
            // A MigrationStopException raised here or inside a helper is not wrapped; it reaches
            // the last catch block, which frees the statement and connection and rethrows it.
            CancelOperation.isSet();

            _serviceAccess.getProjectService();

            //get connection and create statement
            connection = dbAccess.getRepositoryConnection();
            // This one Statement serves only the top-level id queries. Each helper opens its own
            // statements on the same connection. Under JDBC, running a new query on a Statement
            // closes its previous ResultSet, but each set is also closed explicitly.
            stmt = connection.createStatement();

            //get a list of all the databases
            resultSet = stmt.executeQuery("SELECT dbid from acc_database");
            // Database entries use 0 as the object id. Both _mapTablespaces and _mapUsers read
            // only getSourceDatabaseId, so the same list serves both steps without being rebuilt.
            while (resultSet.next())
            { Ids.addElement(new ObjectInfo(0, resultSet.getInt(1))); }
            resultSet.close();

            //map tablespaces
            _mapTablespaces(connection, Ids);

            //map users
            _mapUsers(connection, Ids);

            //map tables
            Ids.removeAllElements();
            // Each ObjectInfo here pairs a table id with its database id, the form that _mapTables
            // and the validation-rule steps unpack.
            resultSet = stmt.executeQuery
                          (" select tblId, dbid from ACC_TABLE ");
            while (resultSet.next())
            {
                Ids.addElement(
                    new ObjectInfo(resultSet.getInt(1), resultSet.getInt(2)));
            }
            resultSet.close();
            _mapTables(connection, Ids);
            Ids.removeAllElements(); 
          
            //map triggers (validation rules)
            if (!_oracleModel.isDestinationOLite())
            {
                // The table list is queried again because Ids was emptied after the table step.
                // Table rules run before column rules because _mapColumnValidationRules adds the
                // counters left by _mapTableValidationRules into its summary.
                resultSet = stmt.executeQuery
                                  ( " select tblId, dbid from ACC_TABLE ");
                
                while (resultSet.next())
                    Ids.addElement(new ObjectInfo(resultSet.getInt(1), resultSet.getInt(2)));
                
                resultSet.close();
                _mapTableValidationRules(connection, Ids);
                _mapColumnValidationRules(connection, Ids);
                Ids.removeAllElements();           
            }  

            //map constraints (primary keys and unique constraints)
            resultSet = stmt.executeQuery
                         (" select indId, dbid from ACC_INDEX where "
                        + "isprimary = 1 ");
            while (resultSet.next())
            {
                Ids.addElement(
                    new ObjectInfo(resultSet.getInt(1), resultSet.getInt(2)));
            }
            resultSet.close();
            _mapPrimaryKeys(connection, Ids);
            Ids.removeAllElements(); 

            //map relations (foreign keys)
            resultSet = stmt.executeQuery
                         (" select relId, dbid from ACC_RELATION ");
            while (resultSet.next())
            {
                Ids.addElement(
                    new ObjectInfo(resultSet.getInt(1), resultSet.getInt(2)));
            }
            resultSet.close();
            _mapForeignKeys(connection, Ids);
            Ids.removeAllElements(); 

            //mapping index
            resultSet = stmt.executeQuery
                     (" select distinct(a.indid), a.indname, a.isunique, "
                    + " a.tblid, a.dbid, b.tblname, c.dbname "
                    + " from ACC_INDEX a, ACC_TABLE b, ACC_DATABASE c "
                    + " where b.tblid = a.tblid "
                    + " and c.dbid = a.dbid "
                    + " and a.isprimary = 0 " //not primary keys
                    + " and a.isforeign = 0 " //not foreign keys
                    + " and a.cnvIndex = 1 "); 
            while (resultSet.next())
            {
                int indid       = resultSet.getInt(1);
                String indname  = resultSet.getString(2);
                int isunique    = resultSet.getInt(3);
                int tblid       = resultSet.getInt(4);
                int dbid        = resultSet.getInt(5);  
                String tblname  = resultSet.getString(6);
                String dbname   = resultSet.getString(7);                                      

                //create IndexInfo object and add to the vector Ids.
                Ids.addElement
                    (new IndexInfo (tblid, indid, indname, dbid, 
                                    isunique, tblname, dbname, dbname));                
            }
            resultSet.close();
            _mapIndices(connection, Ids);
            Ids.removeAllElements();            
  
            //map functions
            //get a list of all the databases
            resultSet = stmt.executeQuery("SELECT dbid from acc_database");
            while (resultSet.next())
            { Ids.addElement(new ObjectInfo(0, resultSet.getInt(1))); }
            resultSet.close();
            
            //the emulation functions are not created for an
            //Oracle Lite destination.
            if (!_oracleModel.isDestinationOLite())
              _mapMSAccessFunctions(connection, Ids);
            
            Ids.removeAllElements();

            //close the statement and repository connection
            stmt.close();
            // This is the success-path release. Each catch below releases the connection itself
            // before throwing.
            dbAccess.releaseRepositoryConnection(connection);
        }
        catch (SQLException se)
        {
            // Repository and model SQL failures both become MigrationSourceModelMapException
            // carrying only the message text. A null message becomes the string "null" through the
            // concatenation below.
            try { if (stmt != null) stmt.close(); }
            catch (SQLException x) { }
            dbAccess.releaseRepositoryConnection(connection);

            String msg = "";
            msg += se.getMessage();

            throw new MigrationSourceModelMapException(msg);
        }
        catch (MigrationSQLException mse)
        {
            try { if (stmt != null) stmt.close(); }
            catch (SQLException x) { }
            dbAccess.releaseRepositoryConnection(connection);

            String msg = "";
            msg += mse.getMessage();

            throw new MigrationSourceModelMapException(msg);
        }
        catch (MigrationStopException mte)
        {
            // Cancellation is passed on unchanged after cleanup, so the caller can tell a stop
            // apart from a mapping failure.
            try { if (stmt != null) stmt.close(); }
            catch (SQLException x) { }
            dbAccess.releaseRepositoryConnection(connection);

            throw mte;
        }

        // This completion message is written only when every step returned without an exception
        // escaping.
        _writeInfoLog(
            sResBundle.getString(oracle.mtg.plugin.server.ResConsts.SOURCE_MODEL_MAPPED));
      
    } // end of mapSourceModel()

    // ************************* 
    // METHOD _mapTablespaces()
    // *************************
    private void _mapTablespaces( Connection connection,
                                 Vector Ids)
        throws MigrationStopException
    {
        Statement stmt = null;
        ResultSet resultSet = null;

        String dbName = null;
        int num_pages = 0;

        int successCount = 0;
        int skipCount = 0;
      
        _writeInfoLog(
            sResBundle.getString(oracle.mtg.plugin.server.ResConsts.MAPPING_TABLESPACES)); 

        // Inserts one tablespace per database. Each iteration uses a fresh Statement, so a failure
        // on one database does not affect the next.
        int size = Ids.size();
        int id = 0;
        for(int k=0; k < size; k++)
        {
            id = ((ObjectInfo)Ids.elementAt(k)).getSourceDatabaseId();
            // These are reset for each database so that a missing row or a failure does not reuse
            // the previous database's name or size.
            dbName = null;
            num_pages = 0;
            try
            {
                CancelOperation.isSet();

                stmt = connection.createStatement();
                resultSet = stmt.executeQuery
                ("select dbname, dbsize from ACC_DATABASE "
                             + "where dbid = " + id);
                // Only the last matching row is kept. If no row matches, insertTablespace is still
                // called with a null name and 0 pages, and the call is counted as a success.
                while (resultSet.next())
                {
                    dbName = resultSet.getString(1);
                    num_pages = resultSet.getInt(2);
                }

                // The tablespace is keyed by the source database id. The database name is passed
                // both as the tablespace name and in the fourth argument.
                _oracleModel.insertTablespace(
                                    id, dbName, num_pages,
                                    dbName, _projectId);
                successCount++;
                
                // The result set is closed only on this path. In the catches, closing the
                // Statement closes its ResultSet as well, per JDBC.
                resultSet.close();
                stmt.close();
            }                
            catch (SQLException se)
            {
                // Repository SQL errors go to the debug log, while model errors go to the error
                // log. Both count as a skip, and the loop moves on to the next database.
                skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
        
	            _writeDebugLog
                  ("EXCEPTION : " + "MSAccessSourceModelMap." 
                 + "mapTablespaces(): " + dbName + ", " + se.getMessage());
            }
            catch (MigrationSQLException mse)
            {
                skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
        
	            _writeErrorLog
            		("EXCEPTION : " + "MSAccessSourceModelMap." 
                   + "mapTablespaces(): " + dbName + "; " 
                   + mse.toString());
            }
            catch (MigrationStopException mte)
            {
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

                throw mte;
            }

        } //end for

      _writeInfoLog(
          sResBundle.getString(oracle.mtg.plugin.server.ResConsts.TABLESPACES_MAPPED));
	   // Writes the success and skip totals for tablespaces as one summary entry, using the three
	   // bundle labels.
	   _oracleModel.logSummary(
			sResBundle.getString(oracle.mtg.plugin.server.ResConsts.NO_TABLESPACES_MAPPED), 
			successCount, 
			sResBundle.getString(oracle.mtg.plugin.server.ResConsts.NO_TABLESPACES_NOT_MAPPED), 
			skipCount,
			sResBundle.getString(oracle.mtg.plugin.server.ResConsts.TABLESPACES));
    }

    // **********************
    // METHOD _mapUsers()
    // **********************
    private void _mapUsers( Connection connection,
                            Vector Ids) 
         throws MigrationStopException
    {
        Statement stmt = null;
        ResultSet resultSet = null;

        String dbName = null;

        int successCount = 0;
        int skipCount = 0;
        
        int id = 0;

        _writeInfoLog(
            sResBundle.getString(
                oracle.mtg.plugin.server.ResConsts.MAPPING_USERS));

        int size = Ids.size();
        for(int k=0; k < size; k++)
        {
            // Creates one user per database, named after the database.
            id = ((ObjectInfo)Ids.elementAt(k)).getSourceDatabaseId();
            try
            {
                //get the database name
                CancelOperation.isSet();

                stmt = connection.createStatement();
                resultSet = stmt.executeQuery
               ("select dbname from ACC_DATABASE "
                             + "where dbid = " + id);
                // When the database row is missing, no user is inserted and neither counter
                // changes.
                if (resultSet.next())
                {
                    CancelOperation.isSet();

                    dbName = resultSet.getString(1);
                    // Using the database id as the tablespace id pairs the user with the
                    // tablespace that _mapTablespaces inserted under the same id.
                    int tablespaceId = id;

                    _oracleModel.insertUser(dbName, id, 
                                           tablespaceId, _projectId);
                    successCount++;
                }
                resultSet.close();
                stmt.close();

            }
            catch (SQLException se)
            {
                skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

	            _writeDebugLog
                  ("EXCEPTION : " + "MSAccessSourceModelMap." 
                 + "mapUsers(): " + se.getMessage());
            }
            catch (MigrationSQLException mse)
            {
                skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
        
	            _writeErrorLog
            		("EXCEPTION : " + "MSAccessSourceModelMap." 
                   + "mapUsers(): " + _oracleModel.getSrcDatabaseName(id) + "." 
                   + dbName + "; " + mse.toString());            	
            }
            catch (MigrationStopException mte)
            {
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

                throw mte;
            }

        } //end for

        //add the omwb_emulation user and its emulation package.

        if(!_oracleModel.isDestinationOLite())
        { 
          try
          {
            // This call runs once after the loop, not once per database. id holds the last
            // database id processed, or 0 when Ids was empty. It adds one to either the success
            // count or the skip count.
            _oracleModel.createEmulationUserAndPackage(_projectId, id);
            successCount++;
          }
          catch (MigrationSQLException mse)
          {
            skipCount++;
            _writeErrorLog
            ("EXCEPTION : " + "MSAccessSourceModelMap." 
             + "mapUsers(): " + _oracleModel.getSrcDatabaseName(id) + "." 
             + "omwb_emulation" + "; " + mse.toString());                  
          }
        }

      _writeInfoLog(
          sResBundle.getString(
              oracle.mtg.plugin.server.ResConsts.USERS_MAPPED));
      // The user summary includes the emulation user in its counts.
      _oracleModel.logSummary(
		  sResBundle.getString(
			  oracle.mtg.plugin.server.ResConsts.NO_USERS_MAPPED), 
		  successCount, 
		  sResBundle.getString(
			  oracle.mtg.plugin.server.ResConsts.NO_USERS_NOT_MAPPED), 
		  skipCount,
		  sResBundle.getString(
			  oracle.mtg.plugin.server.ResConsts.USERS));
    }

    // ***********************
    // METHOD _mapTables()
    // ***********************
    private void _mapTables(Connection connection, 
                            Vector Ids)
    
        throws MigrationStopException
    {
        Statement stmt = null;
        ResultSet resultSet = null;

        Vector vTableAttributes = new Vector();
        int tblid = -1;
        String dbUser = null;
        String dbName = null;
        String dbPath = null;
        String ownerName = null;
        String tableDescription = null;
          
        int successCount = 0;
        int skipCount = 0;     
        
        int id = 0;

        _writeInfoLog
            (sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.MAPPING_TABLES));          

        // Each entry yields one insertTable call carrying all of that table's columns.
        int size = Ids.size();
        for(int k=0; k < size; k++)
        {
            ObjectInfo objInfo = ((ObjectInfo)Ids.elementAt(k));
            tblid = objInfo.getSourceObjectId();
            id = objInfo.getSourceDatabaseId();

            // A new vector and cleared names for each table keep columns and names from leaking
            // into the next table's insert.
            vTableAttributes = new Vector();
            String tableName = null;
            dbUser = null;
            dbName = null;
            dbPath = null;
            ownerName = null;
            tableDescription = null;
            // Reset for each table, so the repository type lookup below runs at most once per
            // table.
            String oDataType = null;

            try
            {
                //get all table information
                CancelOperation.isSet();
                stmt = connection.createStatement();
                // One joined query returns one row per column. The database and table fields
                // repeat on every row, and the last row's values are the ones used for the insert.
                resultSet = stmt.executeQuery 
                     ( " select a.dbname, a.dbpathname, b.tblname, c.colname, " 
                     + "  c.coltype, c.coltypedesc, c.colordposition, c.coltextsize, " 
                     + "  c.colautoincr, c.colrequired, c.defaultvalue, c.columndescription, b.description "
                     + "  from ACC_DATABASE a, ACC_TABLE b, ACC_COLUMN c "
                     + "  where a.DBID = " + id
                     + " and b.TBLID = " + tblid
                     + "  and c.TBLID = b.TBLID "); 

                // A table with no column rows still reaches insertTable, with an empty vector and
                // null table name.
                while (resultSet.next())
                {
                    ColumnInfo colInfo = new ColumnInfo();

                    dbName            = resultSet.getString(1);
                    dbPath            = resultSet.getString(2);
                    tableName         = resultSet.getString(3);
                    tableDescription  = resultSet.getString(13);

                    // The owner and the user are both set to the database name, matching the user
                    // created in _mapUsers.
                    ownerName = dbName;                                        
                    dbUser = dbName;
                    
                    String name = resultSet.getString(4);
                    colInfo.setNativeColumnName(name);                    
                    int colType = resultSet.getInt(5);
					//look up the Oracle type for dates once per table
					if (colType == 8 && oDataType == null)
					{
						oDataType = _getOraSrcTypeForDate(connection);
					}
					colInfo.setNativeColumnType(resultSet.getString(6));
                    colInfo.setColumnOrder(resultSet.getInt(7));

                    // The text size serves as both length and precision. For example, a column
                    // with coltextsize 50 is recorded with length 50, precision 50 and scale 0.
                    int textSize = resultSet.getInt(8);                    
                    colInfo.setNativeColumnLength(textSize);
                    colInfo.setNativeColumnPrecision(textSize);
                    colInfo.setNativeColumnScale(0);                /* scale is zero for ms-access*/

                    // An auto-increment column gets status 128 in place of the colrequired value,
                    // so its required flag is not passed on.
                    boolean autoIncrement = (resultSet.getInt(9) == 1)?true:false;
                    if(autoIncrement) colInfo.setStatus(128);
                    else  colInfo.setStatus(resultSet.getInt(10));

                    // A null default is stored as empty text. Any other default goes through the
                    // parser.
                    String defVal = resultSet.getString(11);
                    if (defVal == null)
                    {
                        colInfo.setColumnDefaultText("");
                    }
                    else
                    {
                        String parserdDefaultVal = null;
                        try { 				

                              ParseCheck parser = new ParseCheck();
                              //1. Format check of the original statement
                              if (_oracleModel.isDestinationOLite())
                                parser.evaluateDefault(defVal);
					// A type-8 column has already run the lookup at the top of its row, so it is
					// converted with the repository's selected type. A column that comes before
					// the first such column in row order gets null here.
					parserdDefaultVal = parser.convert(defVal,true,colInfo.getNativeColumnName(),colType,true,oDataType);
                            colInfo.setColumnDefaultText(parserdDefaultVal);
                        }                         
                        catch(ParseException pe)
                        {
                            // A default that does not parse is dropped, but the column is still
                            // added and the table is still inserted. Only this default is lost.
                            colInfo.setColumnDefaultText("");

                            String[] tokens = new String[2];
                              tokens[0] = colInfo.getNativeColumnName();
                              tokens[1] = tableName;

                            // The entry is tagged with SCHEMA_OBJ_TABLE and the table id, so the
                            // log links the failure to this table.
                            _writeErrorLog(
                              _formatMessage (
                                 sResBundle.getString(
                                     ResConsts.COLUMN_DEFAULT_NOT_PARSED), 
                                     tokens) 
                                  + " : " + dbName
                                  + "." + tableName + "; " 
                                  + pe.getMessage(), 
                              Logging.SCHEMA_OBJ_TABLE,
                              tblid);                          
                                
                            System.out.println
                              ("EXCEPTION: " + "MSAccessSourceModelMap." 
                               + "_mapTables(), column: " + name 
                               + ", default value: " + defVal
                               + " - " + pe.getMessage());
                            pe.printStackTrace(System.out);
                        }
                    }
                    colInfo.setColumnDescription(resultSet.getString(12));        
                    vTableAttributes.addElement(colInfo);
                }
                resultSet.close();
                stmt.close();

                // The table name fills both name arguments. _projectId ties the table to the
                // current project.
                _oracleModel.insertTable(
                                    vTableAttributes, tblid, id, 
                                    tableName, tableName, dbName, 
                                    ownerName, dbPath, _projectId, 
                                    tableDescription);
                successCount++;
            }
            catch (SQLException se)
            {
                // A repository failure for one table skips only that table. Columns gathered so
                // far for it are discarded with the vector.
                skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
                
	            _writeDebugLog
                ("EXCEPTION : " + "MSAccessSourceModelMap." 
                 + "mapTables(): " + se.getMessage());
            }
            catch (MigrationSQLException mse)
            {
 				skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
        
	            _writeErrorLog
            		("EXCEPTION : " + "MSAccessSourceModelMap." 
                   + "mapTables(): " + dbName + "." + dbUser + "." + tableName
                   + "; " + mse.toString());
            }
            catch (MigrationStopException mte)
            {
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

                throw mte;
            }
        } //end for

        _writeInfoLog
            (sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.TABLES_MAPPED)); 

        _oracleModel.logSummary
        (
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.NO_TABLES_MAPPED), 
                 successCount, 
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.NO_TABLES_NOT_MAPPED), 
                 skipCount,
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.TABLES)
        );
    }// end mapTables

    // **********************
    // METHOD _mapTableValidationRules()
    // **********************
    private void _mapTableValidationRules( Connection connection,
                           Vector Ids) 
        throws MigrationStopException
    {
        Statement stmt = null;
        ResultSet resultSet = null;
        int id = -1;
        int dbId = -1;
        
        String triggerName = "", tableName = "";
        int tableid = 0; 
        String validationRule = "", updatedValidationRule = "";
        String dbUser = "", dbName = "";
                  
        _writeInfoLog
        (
            sResBundle.getString
                (ResConsts.MAPPING_TABLE_VALIDATION_RULES)
        );

        // Each entry is a table. A table without a validation rule returns no rows and adds
        // nothing to either counter.
        int size = Ids.size();
        for(int k=0; k < size; k++)
        {
            triggerName = "";
            ObjectInfo objInfo = ((ObjectInfo)Ids.elementAt(k));
            id = objInfo.getSourceObjectId();
            dbId = objInfo.getSourceDatabaseId();
            
            tableName = "";
            tableid = 0; 
            validationRule = "";  
            updatedValidationRule = ""; 
            dbUser = ""; 
            dbName = "";
                      
            try
            {
                CancelOperation.isSet();

                stmt = connection.createStatement();
                // The rule filter means only tables carrying a rule come back, and each row
                // becomes one trigger.
                resultSet = stmt.executeQuery
                (" select a.tblname, a.tblid, a.validationrule, b.dbuser, "
                     + "b.dbname from acc_table a, acc_database b "
                     + "where a.tblid = " + id 
                     + " and a.validationrule IS NOT NULL "
                     + "and a.dbid = b.dbid ");
            
                while (resultSet.next())
                {
                    CancelOperation.isSet();

                    tableName = resultSet.getString(1);
                    tableid = resultSet.getInt(2);
                    validationRule = resultSet.getString(3);
                    dbUser = resultSet.getString(4);
                    dbName = resultSet.getString(5);

                    //Generate a Trigger for each Table with 
                    //a non-Null ValidationRule
                    ParseCheck parser = new ParseCheck();
                    // Table rules are converted with no column name and type 0. Column rules pass
                    // the real column name and type instead.
                    updatedValidationRule =  
                      parser.convert(validationRule,false,"",0,true);

                    //get the Oracle-compliant table name
                    String nativeName = _getCompliantTableName(tableid, tableName, dbId);

                    int oracleUID = _oracleModel.getOracleUID();
                      // For example, UID 42 and the table ORDERS give the trigger name
                      // TVR_42_ORDERS.
                      triggerName = "TVR_" + (new Integer(oracleUID)).toString()
                                    + '_' + nativeName;

                    String triggerBody = _composeTrigger(
                                                triggerName,
                                                updatedValidationRule,
                                                null, nativeName,
                                                true);
                    /* insert this trigger into the Oracle Model */
                    oracleUID = _oracleModel.getOracleUID(); //reset oracleUID
                    // The id stored with the trigger comes from a second getOracleUID call, so it
                    // can differ from the number embedded in the trigger name. The table id is the
                    // second argument.
                    _oracleModel.insertTrigger(oracleUID, tableid, triggerName, 
                                          dbName, dbUser, dbId, 
                                          _projectId, triggerBody, null);
                    // These instance counters are reported later by _mapColumnValidationRules.
                    // Nothing in this class resets them, so they keep growing across repeated runs
                    // on one instance.
                    _triggersMapped ++;
                }

                resultSet.close();
                stmt.close();

            }
            catch (SQLException se)
            {
                _triggersNotMapped ++;

                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

	            _writeDebugLog
                  ("EXCEPTION : " + "MSAccessSourceModelMap." 
                 + "mapCheckConstraints(): " + se.getMessage());
            }
            catch (ParseException me)
            {
                // A parse failure ends this table's rows, because the try wraps the whole loop. It
                // is logged as a trigger error with object id 0 and echoed to standard output.
                _triggersNotMapped ++;

                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

                String[] tokens = new String[1];
                  tokens[0] = tableName;
                
                _writeErrorLog
                (_formatMessage
                 (
                    sResBundle.getString
                          (ResConsts.TABLE_VALIDATION_RULE_NOT_PARSED), 
                          tokens
                 )
                 + " : " + dbUser + "." + tableName 
                 + "; " + me.getMessage(), 
                 Logging.SCHEMA_OBJ_TRIGGER,
                 0);

                System.out.println
                  ("EXCEPTION: " + 
                   "MSAccessSourceModelMap._mapTableValidationRules()" 
                 + ": table-level validation rule "
                 + validationRule + "was not parsed correctly !");
                me.printStackTrace(System.out);
            }           
            catch (MigrationSQLException mse)
            {
				_triggersNotMapped ++;

                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
        
	            _writeErrorLog
            		("EXCEPTION : " + "MSAccessSourceModelMap." 
                   + "mapCheckConstraints(): " + dbName + "." + dbUser + "." + triggerName + "; " 
                   + mse.toString());
            }
            catch (MigrationStopException mte)
            {
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

                throw mte;
            }
        } //end for

        // No summary is written here; the counts are included in the trigger summary of the
        // column-rule step.
        _writeInfoLog
        (
            sResBundle.getString
                (ResConsts.TABLE_VALIDATION_RULES_MAPPED)
        );
    }
  
    // ******************************
    // METHOD _mapColumnValidationRules()
    // ****************************** 
    private void _mapColumnValidationRules( Connection connection,
                                           Vector Ids) 
                     throws MigrationStopException
    {
        Statement stmt = null;
        ResultSet resultSet = null;

        String triggerName = "", colName = "";
        int colid = -1;
        String validationRule = "", updatedValidationRule = "";
        int colType = -1;
        String dbUser = "", dbName = "", tableName = "";

        int successCount = 0;
        int skipCount = 0;
        
        int id = 0;
        int dbId = 0;

        _writeInfoLog
        (
            sResBundle.getString
                (ResConsts.MAPPING_FIELD_VALIDATION_RULES)
        );

        // Each entry is a table. Every column in it that has a validation rule becomes its own
        // trigger.
        int size = Ids.size();
        for(int k=0; k < size; k++)
        {
            triggerName = ""; 
            colName = "";
            colType = -1;
            colid = 0;
            validationRule = ""; 
            updatedValidationRule = "";
            dbUser = ""; 
            dbName = ""; 
            tableName = "";

            ObjectInfo objInfo = ((ObjectInfo)Ids.elementAt(k));
            id = objInfo.getSourceObjectId();
            dbId = objInfo.getSourceDatabaseId();          
            
            try
            {
                CancelOperation.isSet();

                stmt = connection.createStatement();
                // The joins to acc_table and acc_database supply the table name, user and database
                // name carried into the trigger insert.
                resultSet = stmt.executeQuery
                (" select a.colname, a.colid, a.coltype, a.validationrule, "
                   + "b.tblname, c.dbuser, c.dbname " 
                   + "from acc_column a, acc_table b, acc_database c "       
                   + "where a.tblid = " + id 
                   + " and a.validationrule IS NOT NULL "
                   + "and a.tblid = b.tblid and b.dbid = c.dbid ");
            
                // A rule that does not parse is logged and skipped, and the loop goes on to the
                // next rule column.
                while (resultSet.next())
                {
                    CancelOperation.isSet();

                    colName         = resultSet.getString(1);
                    int columnId    = resultSet.getInt(2);
                    colType         = resultSet.getInt(3);
                    validationRule  = resultSet.getString(4);
                    tableName       = resultSet.getString(5);
                    dbUser          = resultSet.getString(6);
                    dbName          = resultSet.getString(7);
                    
                    ParseCheck parser = new ParseCheck();
                    try
                    {
                        // The column name and type let the parser resolve the rule against this
                        // column.
                        updatedValidationRule =  
                        parser.convert
                        (validationRule,false,colName,colType,true);
                    }
                    catch (ParseException pe)
                    {
                        // At this point colid is still 0 or the id of the last column converted in
                        // this table, and that value tags the log entry.
                        skipCount++;

                        String[] tokens = new String[2];
                          tokens[0] = colName;
                          tokens[1] = tableName;
                    
                        _writeErrorLog
                        (_formatMessage
                         (
                            sResBundle.getString
                                  (ResConsts.COLUMN_VALIDATION_RULE_NOT_PARSED), 
                                  tokens
                         )
                         + " : " + dbName
                         + "." + tableName + "; " + pe.getMessage(), 
                         Logging.SCHEMA_OBJ_TRIGGER,
                         colid);                          
                        continue;
                    }

                    //Generate a Trigger for each Column with 
                    //a non-Null ValidationRule
                    String nativeName = _getCompliantTableName(id, tableName, dbId);                      
                    int oracleUID = _oracleModel.getOracleUID();
                      triggerName = "FVR_" + (new Integer(oracleUID)).toString()
                                    + '_' + nativeName;

                    // Passing the column name makes _composeTrigger report a column-level
                    // violation message instead of a table-level one.
                    String triggerBody = 
                      _composeTrigger(triggerName,
                                      updatedValidationRule,
                                      colName, nativeName,
                                      true);
                    /* insert this trigger into the Oracle Model */
                    oracleUID = _oracleModel.getOracleUID();
                    //colid is only updated once the rule has been converted
                    colid = columnId;
                    // Column triggers pass the column id as the second argument, where table
                    // triggers pass the table id.
                    _oracleModel.insertTrigger(oracleUID, colid, triggerName, 
                                          dbName, dbUser, dbId, 
                                          _projectId, triggerBody, null);
                    successCount++;

                }

                resultSet.close();
                stmt.close();
            }
            catch (SQLException se)
            {
                skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

	            _writeDebugLog
                  ("EXCEPTION : " + "MSAccessSourceModelMap." 
                 + "_mapColumnValidationRules(): " + se.getMessage());
            }
            catch (MigrationSQLException mse)
            {
				skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
        
	            _writeErrorLog
            		("EXCEPTION : " + "MSAccessSourceModelMap." 
                   + "_mapColumnValidationRules(): " + dbName + "." + dbUser + "." + triggerName
                   + "; " + mse.toString());
            }
            catch (MigrationStopException mte)
            {
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

                throw mte;
            }
        } //end for

        _writeInfoLog
        (
            sResBundle.getString
                (ResConsts.FIELD_VALIDATION_RULES_MAPPED)
        );    
        // The trigger summary adds the table-rule counters kept in the fields to this step's own
        // counts.
        _oracleModel.logSummary
        (
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.NO_TRIGGERS_MAPPED), 
                 successCount+_triggersMapped, 
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.NO_TRIGGERS_NOT_MAPPED), 
                 skipCount+_triggersNotMapped,
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.TRIGGERS)
        );    
    }

    // *****************************************************
    // METHOD _composeTrigger()
    // ****************************************************
    private String _composeTrigger(String triggerName, 
                                   String convertedVR,
                                   String colName,
                                   String tblName, boolean delimited)
    {
        
      // Builds a row-level BEFORE INSERT OR UPDATE trigger that raises error -20000 when the
      // converted rule is false. The column or table name in the message tells the two kinds
      // apart.
      String triggerBody = "";
      String errorMessage = "";  //error message if the validation rule fails

      if (colName != null)  //composing column-level trigger
      {
        String nativeName = colName;
        // A mapping failure is printed, and the source column name is kept for the message.
        try{ nativeName   = _depService.getMappedColumnName(colName);}
        catch(Exception e){System.out.println(""+e.toString());}
        errorMessage =
          " raise_application_error(-20000,'Check Constraint on Column "
        + nativeName + " Violated...')";
      }
      else                  //composing table-level trigger
      {
        errorMessage =
          " raise_application_error(-20000,'Check Constraint on Table "
          + tblName + " Violated...')";
      }
      
      // colName is reused to hold the rule text after bracketed names have been replaced by their
      // mapped names.
      colName = _replaceColumnNames(convertedVR);

      // For example, name TVR_42_ORDERS, table ORDERS and rule [Qty] > 0, with Qty mapped to QTY,
      // give a trigger on ORDERS whose body reads IF NOT (QTY > 0) THEN raise_application_error,
      // and END IF; END; closes it.
      triggerBody +=
              "CREATE OR REPLACE TRIGGER " + triggerName + '\n' + 
              "BEFORE INSERT OR UPDATE ON " + tblName + '\n' + 
              "FOR EACH ROW" + '\n' + 
              "BEGIN" + '\n' + 
              "   IF NOT (" + 
              colName + ") THEN\n" +
              "      " + errorMessage + ";\n"
              +"   END IF;" + '\n' +
              "END;";                              
      
      return triggerBody;
    } //end _composeTrigger

    /**
     *
     * Replaces bracketed column names with their mapped column names.
     * To be used for 
     * - conversion of table-level and column-level
     *   validation and defaults rules.
     *
     */

    public String _replaceColumnNames(String columnDefaultText)
    {
        // Builds the output one character at a time. For example, a[b]c gives a, then the mapped
        // name of b, then c. A stray ] is dropped. An opening bracket inside a name becomes part
        // of that name, and [] maps an empty name.
        String parsedDefaultText = "";        
        
        for (int i=0; i<columnDefaultText.length(); ++i)
        {
            char openBracket = '[';
            char closeBracket = ']';
            char c = columnDefaultText.charAt(i);
            //Replace all occurrences of [some characters] with the mapped name
            if (c == openBracket)
            {
                // j scans from the character after the bracket. The name collected excludes both
                // brackets.
                int j = i + 1;
                String sCol = "";
                char colCh = ' ';
                // The name runs to the closing bracket, or to the end of the text when there is none.
                while(j < columnDefaultText.length() &&
                      (colCh = columnDefaultText.charAt(j)) != closeBracket )
                {
                    sCol = sCol + colCh;
                    j++;
                }
                String actualName = sCol;
                
                // When the dependency service cannot map the name, the text between the brackets
                // is used unchanged.
                try{ actualName = _depService.getMappedColumnName(sCol);}
                catch(Exception e){System.out.println(""+e.toString());}

                parsedDefaultText = parsedDefaultText + actualName;
                // i moves to the closing bracket, and the loop's ++i steps past it. With no
                // closing bracket, i reaches the end of the text and the loop stops.
                i = j;
            }
            else if (c==closeBracket)
                continue;
            else
                parsedDefaultText += c;            
        }
        return parsedDefaultText;
    }

    // ********************************
    // METHOD _getAllTablesInDatabase()
    // ********************************    
    private void _getAllTablesInDatabase(Connection connection)
        throws MigrationStopException
    {
        ResultSet rs = null;
        Statement stmt = null;

        try
        {
           stmt = connection.createStatement();
           rs = stmt.executeQuery(" select distinct(tblname) from acc_table ");
            
           stmt.close();
        }
        catch(SQLException se)
        {
            try { if (stmt != null) stmt.close(); }
            catch (SQLException x) { }
        }
    } //end _getAllTablesInDatabase

    // ********************************** 
    // METHOD _mapPrimaryKeys()
    // ********************************** 
    private void _mapPrimaryKeys( Connection connection,
                                 Vector Ids) 

        throws MigrationStopException
    {
        Statement stmt = null;
        ResultSet resultSet = null;
        int indid = 0;

        String dbUser = null;
        String dbName = null;
        int tableid = 0;
        String tableName = null;
        int colOrder = 0;
        String colName = null;        
        String primaryKeyName = null;

        int successCount = 0;
        int skipCount = 0;
        int dbId = 0;
        
        int isPR = 1;

        _writeInfoLog
        (
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.MAPPING_PRIMARY_KEYS)
        );
        
        // Each entry pairs an index id from ACC_INDEX with isprimary = 1 and its database id.
        int size = Ids.size();
        for(int k=0; k < size; k++)
        {
            ObjectInfo objInfo = ((ObjectInfo)Ids.elementAt(k));
            indid = objInfo.getSourceObjectId();
            dbId = objInfo.getSourceDatabaseId();

            dbName = null; tableid = 0; 
            tableName = null; colOrder = 0; colName = null;
            
            try
            {
                CancelOperation.isSet();

                stmt = connection.createStatement();
                // Links the index columns to their column, table and database rows. Ordering by
                // colorder keeps the key columns in their index order.
                resultSet = stmt.executeQuery
                ( " select a.colorder, b.colname, b.tblid, c.tblname, " 
               + "d.dbuser, d.dbname  from acc_index_column a, acc_column b, "  
               + "acc_table c, acc_database d "
               + "where a.indid = " + indid 
               + " and b.colid = a.colid "
               + " and c.tblid = b.tblid "
               + " and d.dbid = c.dbid "
               + " order by a.colorder ");
                Vector vPrimaryKey = new Vector();

                while (resultSet.next())
                {
                    PrimaryKeyInfo keyCol = new PrimaryKeyInfo();
                    colOrder = resultSet.getInt(1);
                    keyCol.setColumnOrder(colOrder);
                    colName = resultSet.getString(2);
                    keyCol.setColumnName(colName);
                    tableid = resultSet.getInt(3);
                    tableName = resultSet.getString(4);
                    dbUser = resultSet.getString(5);
                    dbName = resultSet.getString(6);
                    // Every row gives the same value. For example, the table Orders yields
                    // PK_Orders.
                    primaryKeyName = "PK_" + tableName;
                    vPrimaryKey.addElement(keyCol);                      
                }
                resultSet.close();
                stmt.close();

                // The source database id reaches insertPrimaryKey as dbId. isPR is always 1 on
                // this path.
                _oracleModel.insertPrimaryKey(
                                      vPrimaryKey, indid, dbId, tableid, 
                                      isPR, primaryKeyName, dbUser, 
                                      dbName, _projectId);                
                // Counted even when the index had no column rows, in which case an empty vector
                // and table id 0 are sent.
                successCount++;
            }
            catch (SQLException se)
            {
                skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

	            _writeDebugLog
                  ("EXCEPTION : " + "MSAccessSourceModelMap." 
                 + "mapPrimaryKeys(): " + se.getMessage());
            }
            catch (MigrationSQLException mse)
            {
		        skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
        
	            _writeErrorLog
            		("EXCEPTION : " + "MSAccessSourceModelMap."  
                   + "mapPrimaryKeys(): " + _oracleModel.getSrcDatabaseName(dbId)
                   + "." + dbUser + "." + primaryKeyName + "; " 
                   + mse.toString());
            }
            catch (MigrationStopException mte)
            {
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

                throw mte;
            }
        } //end for

        _writeInfoLog
        (
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.PRIMARY_KEYS_MAPPED)
        );    
        _oracleModel.logSummary
        (
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.NO_PRIMARY_KEYS_MAPPED), 
                 successCount, 
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.NO_PRIMARY_KEYS_NOT_MAPPED), 
                 skipCount,
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.PRIMARY_KEYS_AND_UNIQUE_CONSTRAINTS)
        );    
      }

    // ****************************
    // METHOD _mapForeignKeys()
    // ****************************
    private void _mapForeignKeys( Connection connection,
                                 Vector Ids) 
        throws MigrationStopException
    {
        Statement stmt = null;
        ResultSet resultSet = null;

        int relationid = 0;
        int id = 0;              /* dbid */
        String relationName = null;
        String dbName = null;
        boolean deleteCascade  = true;
        int refTableId = 0;
        int colTableId = 0; 

        String refColName = null; 
        String colName = null;

        int successCount = 0;
        int skipCount = 0;

        _writeInfoLog
        (
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.MAPPING_FOREIGN_KEYS)
        );
      
        int size = Ids.size();
        for(int k=0; k < size; k++)
        {
            // Reset for each relation so that a missing row does not reuse the previous relation's
            // names or tables.
            relationName = null; dbName = null;
            deleteCascade  = true; refTableId = 0; colTableId = 0;
            refColName = null; colName = null; Vector vForeignKey = new Vector();

            ObjectInfo objInfo = ((ObjectInfo)Ids.elementAt(k));
            relationid = objInfo.getSourceObjectId();
            id = objInfo.getSourceDatabaseId();

            try
            {
                CancelOperation.isSet();

                stmt = connection.createStatement();
                // The first query reads the relation header. The parent table becomes the
                // referenced table, and the child table owns the key columns.
                resultSet = stmt.executeQuery
                ( " select a.relname, b.dbname, a.parenttblid, a.childtblid, "
                   + "a.isdeletecascade  from acc_relation a, acc_database b "
                   + " where a.relid = " + relationid 
                   + " and b.dbid = a.dbid ");
                // When the relation row is missing, nothing is inserted and neither counter
                // changes.
                if (resultSet.next())
                {
                    /* get the relation, child, parent tables & deletecascade info */
                    relationName = resultSet.getString(1);
                    dbName = resultSet.getString(2);
                    refTableId = resultSet.getInt(3);
                    colTableId = resultSet.getInt(4);
                    // isdeletecascade = 1 maps to true. Any other value gives a key without
                    // cascade delete.
                    deleteCascade = (resultSet.getInt(5)==1)?true:false;

                    /* get the columns corresponding to the relation */
                    resultSet = stmt.executeQuery
                    (" select a.colname, b.colname  from acc_column a, "
                    + "acc_column b, acc_relation_column c  "        
                    + "where c.relid = " + relationid 
                    + " and a.tblid = " +  refTableId 
                    + " and a.colid = c.parentcolid "
                    + " and b.tblid = " + colTableId 
                    + " and b.colid = c.childcolid "
                    + " order by c.relcolid ");

                    // Column pairs come back in relcolid order, and each ForeignKeyInfo takes the
                    // child column first and the parent column second.
                    while (resultSet.next())
                    {
                        refColName = resultSet.getString(1);  
                        colName = resultSet.getString(2);

                        vForeignKey.addElement(new ForeignKeyInfo(colName, refColName));
                    }
                    resultSet.close();

                    // The child table id comes before the referenced parent table id, and the
                    // database id follows them.
                    _oracleModel.insertForeignKey(vForeignKey, relationid, relationName, 
                                 deleteCascade, dbName, colTableId, refTableId, 
                                 id, _projectId);
                    successCount++;
                }
                // The column result set was already closed inside the if. Closing a closed
                // ResultSet has no effect under JDBC.
                resultSet.close();
                stmt.close();

            }
            catch (SQLException se)
            {
                skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

	            _writeDebugLog
                  ("EXCEPTION : " + "MSAccessSourceModelMap."
                 + "mapforeignKeys(): " + se.getMessage());
            }
            catch (MigrationSQLException mse)
            {
		        skipCount++;
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
        
	            _writeErrorLog
            		("EXCEPTION : " + "MSAccessSourceModelMap." 
                   + "mapForeignKeys(): " + _oracleModel.getSrcDatabaseName(id)
                   + "." + dbName + "." + relationName  + "; "
                   + mse.toString());
            }
            catch (MigrationStopException mte)
            {
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

                throw mte;
            }
        } //end for

        _writeInfoLog
        (
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.FOREIGN_KEYS_MAPPED)
        );
    
      _oracleModel.logSummary
      (
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.NO_FOREIGN_KEYS_MAPPED), 
                 successCount, 
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.NO_FOREIGN_KEYS_NOT_MAPPED), 
                 skipCount,
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.FORNKEYS)
      );
    } //end mapForeignKeys
    

    // ****************************
    // METHOD _mapIndices()
    // ****************************
    private void _mapIndices( Connection connection,
                                 Vector Ids) 
        throws MigrationStopException
    {
        String indexName; 
        int dbId = 0;
      
        int successCount = 0;
        int skipCount = 0;

        String dbUser = "";
        String dbName = "";

        _writeInfoLog
        (
          sResBundle.getString
              (oracle.mtg.plugin.server.ResConsts.MAPPING_INDICES)
        );
      
        // Each element must be an IndexInfo, as built in mapSourceModel. Any other type fails the
        // cast below with a ClassCastException.
        int size = Ids.size();
        for (int iCnt = 0; iCnt < size; iCnt++)
        {
            
            int indexStatus = 0;
            IndexInfo tableIndexInfo = (IndexInfo) Ids.elementAt(iCnt);

            /* get the index attributes */
            indexName = tableIndexInfo.getSourceIndexName();
            dbId = tableIndexInfo.getSourceDatabaseId();
            dbName = tableIndexInfo.getLoginName();
            // A status of 1 gives the type UNIQUE. Any other value leaves the empty type string.
            indexStatus = tableIndexInfo.getStatus();

            //Default index type
            String type = new String();
            //Map to Oracle index type
            if (indexStatus == 1)
              type = "UNIQUE";
                                                  
            /* Get all columns for this index */
            try
            {

                CancelOperation.isSet();

                dbUser = dbName;
                // Column lookup failures arrive here as MigrationSQLException and count as a skip,
                // so no statement has to be closed in this method.
                Vector indexColumns = _getIndexColumnDetails(connection,
                                                        tableIndexInfo);
                String tablespaceName = tableIndexInfo.getTablespaceName();
                // The database name read through getLoginName serves as the owning user.
                _oracleModel.insertIndex(tableIndexInfo, indexColumns, dbUser,
                                         type, tablespaceName, _projectId);
                successCount++;
            }
            catch (MigrationSQLException mse)
            {
                skipCount++;
                _writeErrorLog
                (
                    "EXCEPTION : " 
                  + "MSAccessSourceModelMap." 
                  + "mapIndices(): " 
                  + _oracleModel.getSrcDatabaseName(dbId) 
                  + "." + dbUser + "." + indexName + "; " 
                  + mse.toString()
                );
            }
            catch (MigrationStopException mte)
            {
                throw mte;
            }
        }
        _writeInfoLog
        (
          sResBundle.getString
              (oracle.mtg.plugin.server.ResConsts.INDICES_MAPPED)
        );
        _oracleModel.logSummary
        (
          sResBundle.getString
              (oracle.mtg.plugin.server.ResConsts.NO_INDICES_MAPPED), 
              successCount, 
          sResBundle.getString
              (oracle.mtg.plugin.server.ResConsts.NO_INDICES_NOT_MAPPED), 
              skipCount,
          sResBundle.getString
              (oracle.mtg.plugin.server.ResConsts.INDICES)
        );
    } //end mapIndices 

    /**
     * Get a vector of the columns that made up an index
     */
    private Vector _getIndexColumnDetails(Connection connection,
                                          IndexInfo indexInfo) 
                                          throws MigrationSQLException
    {
        // Reads each column of one index as a KeyColumn holding its COLORDER and name.
        Statement            stmt         = null;
        ResultSet            rs           = null;
        Vector              columnVec     = new Vector();
        KeyColumn             keycol     = null;
        int                        order   = 0;
        String                name     = null;
        int                  tableId     = -1;
        int                indexId     = -1;
        int                    catalogId   = -1;
        
        tableId     = indexInfo.getSourceTableId();
        indexId     = indexInfo.getSourceIndexId();
        catalogId   = indexInfo.getSourceDatabaseId();

        try
        {

            stmt = connection.createStatement();
            // The query has no ORDER BY, so the vector follows the database's row order. Each
            // KeyColumn carries its own order value.
            rs = stmt.executeQuery
              (" select a.COLORDER, b.COLNAME from ACC_INDEX_COLUMN a, "
             + "ACC_COLUMN b where a.INDID = " + indexId 
             + " and b.COLID = a.COLID ");
            while (rs.next())
            {
                order = rs.getInt(1);
                name = rs.getString(2);
                keycol = new KeyColumn(order,name);
                columnVec.addElement(keycol);
            }
            rs.close();
            stmt.close();
            return columnVec;
        }
        catch (SQLException se)
        {
            // A repository SQL error is logged at debug level and rethrown as
            // MigrationSQLException, which the caller counts as a skipped index.
            try { if (stmt != null) stmt.close(); }
            catch (SQLException e) { }

	        _writeDebugLog
              ("EXCEPTION : " + "MSAccessSourceModelMap._getIndexcolumnDetails" 
             + "(): " + se.getMessage());
            throw new MigrationSQLException(se.getMessage());
        }
    } //end _getIndexcolumnDetails

    // ************************
    // METHOD _addDependencies()
    // ************************
    private void _addDependencies() throws MigrationStopException
    {
        _writeInfoLog
        (
            sResBundle.getString
                (oracle.mtg.plugin.server.ResConsts.MAPPING_DEPENDENCIES)
        );

        try
        {
            _oracleModel.addDependencies(_projectId);
            _writeInfoLog
            (
                sResBundle.getString
                     (oracle.mtg.plugin.server.ResConsts.DEPENDENCIES_MAPPED)
            );
        }
        catch (MigrationSQLException mse)
        {
          _writeErrorLog
          (
                      sResBundle.getString
                          (oracle.mtg.plugin.server.ResConsts.DEPENDENCIES_NOT_MAPPED)
          );
        }
    } //end _addDependencies()

    // *****************************
    // METHOD _getCompliantTableName()
    // *****************************
    private String _getCompliantTableName (int tableId, String name, int dbId)
    {
		// Falls back to the source name when no id or no recorded change is found, or when the
		// dependency lookup fails.
		String oName = name;
        TypeMappings typeMapping = new TypeMappings("","U","");
        // Looks up the model's unique id for the table under type "U". A result of -1 means no
        // mapped object exists.
        int id = _oracleModel.getUniqueId(tableId,dbId,"U",typeMapping);

        try
        {
            if(id == -1)
            {
                return name;  //didnt originate from a conversion.
            }
            
            ColumnDependencyChange[] changes = 
                    _depService.getColumnInfo(id);
                  
            if (changes != null && changes.length > 0)
            {
                // The first change's current value is the renamed table name, and any later
                // entries are ignored.
                oName = changes[0].change.currentValue;
            }
        }
        catch (Exception e) 
        {
            // Exceptions are printed, and the method returns the source name.
            System.out.println
              ("EXCEPTION : " + "getOracleType() " + e.toString());
        }
        return oName;       
    }   

    // *****************************
    // METHOD _mapMSAccessFunctions()    
    // *****************************
    private void _mapMSAccessFunctions( Connection connection,
                                 Vector Ids) 
         throws MigrationStopException
    {
        Statement stmt = null;
        ResultSet resultSet = null;

        String dbName = null;
        String uname  = null;
        String fname  = null;
        int    uniqueId = 0;

        //get an hashtable of functions.
        Hashtable functions = _getSupportedMSAccessFunctionList();

        // The function table is built once and reused for every database, and each database gets
        // its own copy of every function.
        int size = Ids.size();
        for(int k=0; k < size; k++)
        {
            dbName = "";
            // Function ids restart at 1 for each database, so ids are unique only within one
            // owner.
            int functionId = 1;
            int id = ((ObjectInfo)Ids.elementAt(k)).getSourceDatabaseId();
            try
            {
                //get the database name
                CancelOperation.isSet();

                stmt = connection.createStatement();
                resultSet = stmt.executeQuery
               ("select dbname from ACC_DATABASE "
                             + "where dbid = " + id);
                // A database with no name row gets no functions and no log entry.
                if (resultSet.next())
                {
                    dbName = resultSet.getString(1);
                    uname = dbName;
                    
                    _writeInfoLog
                    (
                        sResBundle.getString
                            (ResConsts.MAPPING_MSACCESS_FUNCTIONS) +
                        " for user " +uname
                    );                    
                    
                    //parse the list
                    Enumeration funcNames = functions.keys();
                    // Hashtable enumeration order is not defined, so which function receives which
                    // functionId can vary between runs.
                    while (funcNames.hasMoreElements())
                    {
                      //get the function name 
                      fname = (String) funcNames.nextElement();

                      //get the function body from the hashtable
                      String functionBody  = (String) functions.get(fname);
  
                      /* insert this function into the Oracle Model */
                      uniqueId = _oracleModel.getOracleUID();
                      // Each function gets a fresh Oracle UID, and it is owned by the database's
                      // user.
                      _oracleModel.insertStoredProcedure
                                                   (
                                                    uniqueId, 
                                                    functionId, 
                                                    fname, 
                                                    id, 
                                                    dbName, 
                                                    uname,
                                                    _projectId,
                                                    functionBody,
                                                    null, /* comments */
                                                    null, /* structure */
                                                    null  /* codevector */
                                                    );
                      functionId ++;
                    }       
                }               
                resultSet.close();
                stmt.close();
            }
            catch (SQLException se)
            {
                // This step keeps no success or skip counts. Failures are only logged: SQL errors
                // at debug level and model errors at error level.
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
                
	            _writeDebugLog("EXCEPTION : " + "MSAccessSourceModelMap." 
                 + "_mapMSAccessFunctions(): " + se.getMessage());
            }
            catch (MigrationSQLException mse)
            {
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }
        
	            _writeErrorLog
            		("EXCEPTION : " + "MSAccessSourceModelMap." 
                   + "_mapMSAccessFunctions(): " + dbName + "." + dbName 
                   + "." + fname + "; " + mse.toString());            	
            }
            catch (MigrationStopException mte)
            {
                try { if (stmt != null) stmt.close(); }
                catch (SQLException x) { }

                throw mte;
            }
        } // end for

        _writeInfoLog
        (
            sResBundle.getString
                (ResConsts.MSACCESS_FUNCTIONS_MAPPED)
        );
    }
    
    // ****************************************
    // METHOD _getSupportedMSAccessFunctionList()
    // ****************************************    
    private Hashtable _getSupportedMSAccessFunctionList()
    {
      // Maps each of the 25 function names to the PL/SQL that creates it. Keys match the created
      // names apart from case, as with RND and rnd.
      Hashtable functions   = new Hashtable(25);

      // Returns the first len characters, so LEFT('ABCDE', 2) gives 'AB'.
      functions.put("LEFT" , 
      " CREATE OR REPLACE FUNCTION LEFT(srcStr IN VARCHAR2, len IN INTEGER)\n" +
      "  RETURN VARCHAR2 IS dStr VARCHAR2(32767);\n" +
      "  BEGIN\n" +
      "      dStr := SUBSTR( srcStr, 1, len );\n" +
      "      RETURN ( dStr );\n" + 
      "  END; ");

      // Returns the whole string when len is at least its length. Otherwise it starts at LENGTH -
      // len + 1, so RIGHT('ABCDE', 2) starts at 4 and gives 'DE'.
      functions.put("RIGHT", 
      " CREATE OR REPLACE FUNCTION RIGHT(srcStr IN VARCHAR2, len IN INTEGER)\n" +
      "   RETURN VARCHAR2 IS dStr VARCHAR2(32767);\n" +
      "  BEGIN\n" +
      "    IF ( len >= LENGTH(srcStr) ) THEN\n" +
      "      RETURN( srcStr );\n" +
      "    END IF;\n" +
      "    dStr := SUBSTR(srcStr, LENGTH(srcStr) - len+1, len);\n" +
      "    RETURN ( dStr );\n" +
      "  END; ");

      // A start past the end gives NULL. len defaults to 32767, so MID('ABCDE', 2) gives 'BCDE'.
      functions.put("MID" ,
      " CREATE OR REPLACE FUNCTION MID(srcStr IN VARCHAR2, strt IN INTEGER, len IN NUMBER DEFAULT 32767)\n" +
      "  RETURN VARCHAR2 IS dStr VARCHAR2(32767);\n" +
      "  BEGIN\n" +
      "    If ( strt > Length(srcStr) ) Then\n" +
      "      RETURN( NULL );\n" +
      "    END IF;\n" +
      "    dStr := SUBSTR( srcStr, strt, len );\n" +
      "    RETURN ( dStr );\n" +
      "  END; ");

      // LPAD of a single space to len gives len spaces, so SPACE_(3) returns three blanks.
      functions.put("SPACE_" ,
      " CREATE OR REPLACE FUNCTION SPACE_(len IN NUMBER) RETURN VARCHAR2 IS dStr VARCHAR2(32767);\n" +
      "  BEGIN\n" +
      "    dStr := LPAD(' ', len , ' ');\n" +
      "    RETURN ( dStr );\n" +
      "  END; ");
    
      // Rounds to two decimal places, so CCUR(2.345) returns 2.35.
      functions.put("CCUR" ,
      " CREATE or REPLACE FUNCTION CCUR(expn IN NUMBER) RETURN NUMBER IS\n" +
      "   BEGIN\n" +
      "    RETURN ( round( expn, 2 ) );\n" +
      "  END; ");

      functions.put("CDBL" ,
      " CREATE or REPLACE FUNCTION CDBL(expn IN NUMBER) RETURN NUMBER IS convNum NUMBER;\n" +
      "  BEGIN\n" +
      "      convNum := expn;\n" +
      "      RETURN ( convNum );\n" + 
      "  END; ");

      // Positive values are truncated and negative ones floored, so INTN(2.5) gives 2 and
      // INTN(-2.5) gives -3.
      functions.put("INTN" ,
      " CREATE or REPLACE FUNCTION INTN(expn IN NUMBER) RETURN NUMBER IS convNum NUMBER;\n" +
      "  BEGIN\n" +
      "      If expn >= 0 THEN\n" + 
      "         convNum := TRUNC( expn );\n" +
      "      ELSE\n" +
      "         convNum := FLOOR( expn );\n" +
      "      END IF;\n" + 
      "      RETURN( convNum );\n" + 
      "  END; ");

      // The interval letter chooses the unit. y, w and d add whole days; m adds months; q adds 3
      // months; ww adds 7 days; h, n and s add fractions of a day; yyyy adds 12 months per whole
      // year, or 365 days for a fractional count. For example, DATEADD('h', 6, d) returns d plus
      // 0.25 days.
      functions.put("DATEADD" ,
      " CREATE or REPLACE FUNCTION DATEADD(Intvl IN VARCHAR2,NIntvl IN NUMBER,Dexpr IN DATE)\n" + 
      "  RETURN DATE IS convDate DATE;\n" +
      "  BEGIN\n" +
      "    IF LOWER(RTRIM(Intvl))='y' or LOWER(RTRIM(Intvl))='w' or LOWER(RTRIM(Intvl))='d' Then\n" +
      "       convDate := Dexpr+NIntvl;\n" +
      "       return(convDate);\n" +
      "    ELSIF LOWER(RTRIM(Intvl)) = 'm' then\n" +
      "       convDate := ADD_MONTHS(Dexpr,NIntvl);\n" +
      "       return(convDate);\n" +
      "    ELSIF LOWER(RTRIM(Intvl)) = 'q' then\n" +
      "       convDate := ADD_MONTHS(Dexpr,3*NIntvl);\n" +
      "       return(convDate);\n" + 
      "    ELSIF LOWER(RTRIM(Intvl)) = 'ww' then\n" +
      "       convDate := Dexpr + 7*NIntvl;\n" +
      "       return(convDate);\n" +
      "    ELSIF LOWER(RTRIM(Intvl)) = 'h' then\n" +
      "       convDate := Dexpr + NIntvl/24;\n" +
      "       return(convDate);\n" +
      "    ELSIF LOWER(RTRIM(Intvl)) = 'n' then\n" +
      "       convDate := Dexpr + NIntvl/1440;\n" +
      "       return(convDate);\n" +
      "    ELSIF LOWER(RTRIM(Intvl)) = 's' then\n" +
      "       convDate := Dexpr + NIntvl/86400;\n" +
      "       return(convDate);\n" +
      "    ELSIF LOWER(RTRIM(Intvl)) = 'yyyy' then\n" +
      "       If TRUNC(NIntvl) = NIntvl Then\n" +
      "          convDate := ADD_MONTHS(Dexpr,NIntvl*12);\n" +
      "          return(convDate);\n" +
      "       Else\n" +
      "          convDate := Dexpr + NIntvl*365;\n" +
      "          return(convDate);\n" +
      "       END IF;\n" + 
      "    END IF;\n" + 
      "  END; ");

      // Builds a number from the seconds since the Julian day epoch of SYSDATE, multiplies it by b
      // modulo m in parts, and returns MOD(iMul + 1, m) / m. The result always lies between 0 and
      // just under 1.
      functions.put("RND" , 
     " CREATE or REPLACE FUNCTION rnd\n" +
      "   RETURN NUMBER AS\n" +
      "     m  CONSTANT NUMBER:=100000000;\n" +
      "     m1 CONSTANT NUMBER:=10000;\n" +
      "     b  CONSTANT NUMBER:=31415821;\n" +
      "     a           NUMBER;\n" +
      "     the_date    DATE;\n" +
      "     days        NUMBER;\n" +
      "     secs        NUMBER;\n" +
      "     iMul        NUMBER;\n" +
      "     p1          NUMBER;\n" +
      "     p0          NUMBER;\n" +
      "     q1          NUMBER;\n" +
      "     q0          NUMBER;\n" +
      "  BEGIN\n" +
      "     the_date := SYSDATE;\n" +
      "     days     := TO_NUMBER( to_char( the_date, 'J'    ) );\n" +
      "     secs     := TO_NUMBER( to_char( the_date, 'SSSSS') );\n" +
      "     a        := days * 24 * 3600 + secs;\n" +
      "     p1       := TRUNC( a / m1 );\n" +
      "     p0       := MOD  ( a,  m1 );\n" +
      "     q1       := TRUNC( b / m1 );\n" +
      "     q0       := MOD  ( b,  m1 );\n" +
      "     iMul     :=( MOD( ( MOD( p0*q1+p1*q0,m1 ) *m1+p0*q0 ), m ) );\n" +
      "     a        :=MOD( iMul+1, m );\n" +
      "     RETURN( a/m );\n" +
      "  END; ");

      // This and the comparison functions below follow one convention: -1 for true and 0 for
      // false. So NOTN(0) returns -1 and NOTN(5) returns 0.
      functions.put("NOTN", 
       " CREATE or REPLACE FUNCTION notn( a NUMBER ) RETURN NUMBER AS\n" +
       "  BEGIN\n" +
       "     IF a = 0 THEN\n" +
       "        RETURN -1;\n" +
       "     ELSE\n" +
       "        RETURN 0;\n" +
       "     END IF;\n" +
       "  END; ");

      functions.put("NOTEQN",
       " CREATE or REPLACE FUNCTION noteqn( a NUMBER, b NUMBER ) RETURN NUMBER AS\n" +
       "  BEGIN\n" +
       "     IF a <> b THEN\n" +
       "        RETURN -1;\n" +
       "     ELSE\n" +
       "        RETURN 0;\n" +
       "     END IF;\n" +
       "  END; ");

      functions.put("EQN",
       " CREATE or REPLACE FUNCTION eqn( a NUMBER, b NUMBER ) RETURN NUMBER AS\n" +
       "  BEGIN\n" +
       "     IF a = b THEN\n" +
       "        RETURN -1;\n" +
       "     ELSE\n" +
       "        RETURN 0;\n" +
       "     END IF;\n" +
       "  END; ");

      functions.put("GTN", 
       " CREATE or REPLACE FUNCTION gtn( a NUMBER, b NUMBER) RETURN NUMBER AS\n" +
       "  BEGIN\n" +
       "     IF a > b THEN\n" +
       "        RETURN -1;\n" +
       "     ELSE\n" +
       "        RETURN 0;\n" +
       "     END IF;\n" +
       "  END; ");

      functions.put("LTN",
       " CREATE or REPLACE FUNCTION ltn( a NUMBER, b NUMBER) RETURN NUMBER AS\n" +
       "  BEGIN\n" +
       "     IF a < b THEN\n" +
       "        RETURN -1;\n" +
       "     ELSE\n" +
       "        RETURN 0;\n" +
       "     END IF;\n" +
       "  END; ");

      functions.put("GTEN",
       " CREATE or REPLACE FUNCTION gten( a NUMBER, b NUMBER) RETURN NUMBER AS\n" +
       "  BEGIN\n" +
       "     IF a >= b THEN\n" +
       "        RETURN -1;\n" +
       "     ELSE\n" +
       "        RETURN 0;\n" +
       "     END IF;\n" +
       "  END; ");

      functions.put("LTEN",
       " CREATE or REPLACE FUNCTION lten( a NUMBER, b NUMBER) RETURN NUMBER AS\n" +
       "  BEGIN\n" +
       "     IF a <= b THEN\n" +
       "        RETURN -1;\n" +
       "     ELSE\n" +
       "        RETURN 0;\n" +
       "     END IF;\n" +
       "  END; ");

      // True only when both values are non-zero, so ANDN(3, 0) returns 0.
      functions.put("ANDN",
       " CREATE or REPLACE FUNCTION andn( a NUMBER, b NUMBER) RETURN NUMBER AS\n" +
       "  BEGIN\n" +
       "     IF a <>0 AND b <>0 THEN\n" +
       "        RETURN -1;\n" +
       "     ELSE\n" +
       "        RETURN 0;\n" +
       "     END IF;\n" +
       "  END; ");

      functions.put("ORN",
       " CREATE or REPLACE FUNCTION orn( a NUMBER, b NUMBER) RETURN NUMBER AS\n" +
       "  BEGIN\n" +
       "     IF a <>0 OR b <>0 THEN\n" +
       "        RETURN -1;\n" +
       "     ELSE\n" +
       "        RETURN 0;\n" +
       "     END IF;\n" +
       "  END; ");

      // Rounds both operands before dividing and truncating the result, so INTDIV(7.6, 2.4)
      // becomes 8 / 2 = 4. A null operand returns NULL.
      functions.put("INTDIV",
       " CREATE or REPLACE FUNCTION intdiv( a NUMBER, b NUMBER) RETURN NUMBER IS OUT NUMBER;\n" +
       "  BEGIN\n" +
       "     IF (a IS NULL) OR (b IS NULL) THEN\n" +
       "        RETURN NULL;\n" +
       "     ELSE\n" +
       "        out := trunc( round(a) / round(b) );\n" +
       "        RETURN out;\n" +
       "     END IF;\n" +
       "  END; ");
 
      // Returns its argument unchanged, as does CLNG below.
      functions.put("CINT",
       " CREATE or REPLACE FUNCTION CINT(expn IN NUMBER) RETURN NUMBER IS\n" +
       "  BEGIN\n" +
       "     RETURN ( expn );\n" +
       "  END;\n " );

      functions.put("CLNG" ,
       " CREATE or REPLACE FUNCTION CLNG(expn IN NUMBER) RETURN NUMBER IS\n" +
       "  BEGIN\n" +
       "     RETURN ( expn );\n" +
       "  END; ");

      // When b is NULL in any letter case, the function returns -1 if a is null. For any other b,
      // it returns -1 if a is not null.
      functions.put("ISN",
       " CREATE or REPLACE FUNCTION isn( a IN NUMBER, b IN VARCHAR2 ) RETURN NUMBER AS out NUMBER;\n" +
       "  BEGIN\n" +
       "     IF ( LOWER(b) = LOWER('NULL') ) THEN\n" +
       "        IF ( a IS NULL ) THEN\n" +
       "           RETURN -1;\n" +
       "        ELSE\n" +
       "           RETURN 0;\n" +
       "        END IF;\n" +
       "     ELSE\n" +
       "        IF ( a IS NOT NULL ) THEN\n" +
       "           RETURN -1;\n" +
       "        ELSE\n" +
       "           RETURN 0;\n" +
       "        END IF;\n" +
       "     END IF;\n" +
       "  END; ");

      // Formats a date's time part on a 24-hour clock, so 14:05:09 comes out as '14:05:09'.
      functions.put("TIME_1",
       " CREATE or REPLACE FUNCTION time_1(Dexpr IN DATE) RETURN CHAR IS convDate CHAR(8);\n" +
       "  BEGIN\n" +
       "    convDate := to_char(Dexpr,'hh24:mi:ss');\n" +
       "    RETURN( convDate );\n" +
       "  END; ");

      // Same format as TIME_1, taken from SYSDATE.
      functions.put("TIME_2",
       " CREATE or REPLACE FUNCTION time_2 RETURN CHAR IS convDate CHAR(8);\n" +
       "  BEGIN\n" +
       "     convDate := to_char( SYSDATE, 'hh24:mi:ss');\n" +
       "     RETURN ( convDate );\n" +
       "  END; "); 

      // Strips blanks from both ends by applying RTRIM and then LTRIM.
      functions.put("TRIM",
       " CREATE or REPLACE FUNCTION trim ( Dexpr IN VARCHAR2 ) RETURN VARCHAR2 IS\n" +
       "  BEGIN\n" +
       "     RETURN LTRIM( RTRIM ( Dexpr ) );\n" +
       "  END; "); 

      return functions;
    } //end _getSupportedMSAccessFunctionList

    /* *******************************************************************
     * logging routines
    /* ******************************************************************/
    private void _writeInfoLog(String message)
    {
        // Every info entry uses the same fixed arguments and the SCHEMA_OBJ_NONE tag, so it is not
        // linked to any schema object.
        _logService.writeInfoLog(message, 0, 
                                 1, 0, Logging.SCHEMA_OBJ_NONE, 0);
    }

    private void _writeErrorLog(String message, 
                                String schObjType, int schObjId)
    {
        // This overload links the entry to a schema object type and id, as the parse-failure logs
        // above do.
        _logService.writeErrorLog(message, 1,
                                  0, schObjType, schObjId);
    }

    private void _writeErrorLog(String message)
    {
        _logService.writeErrorLog(message, 1,
                                  0, Logging.SCHEMA_OBJ_NONE, 0);
    }

    private void _writeDebugLog(String message)
    { 
        _logService.writeDebugLog(message, 1,
                                  0, Logging.SCHEMA_OBJ_NONE, 0);
    }

    /**
     * Fills {0}, {1} and so on with the tokens, so a pattern {0} in {1} with tokens Qty and Orders
     * gives Qty in Orders.
     */
    private String _formatMessage (String pattern, String[] tokens)
    {
        return MessageFormat.format (pattern, tokens);
    }  

    /* *******************************************************************
     * data type routines
    /* ******************************************************************/
	private String _getOraSrcTypeForDate(Connection connection)
	{
		// Reads the Oracle type chosen for the source type Date in MTG_SOURCE_DATA_TYPE_MAP.
		ResultSet rs = null;
        Statement stmt = null;
        String oDataType = "";
        try
        {
		   String query = "select ORACLE_TYPE from MTG_SOURCE_DATA_TYPE_MAP where SOURCE_TYPE = 'Date' and SELECTED = 1";
           stmt = connection.createStatement();
           rs = stmt.executeQuery(query);
		   // Only rows with SELECTED = 1 are read, and the last one wins.
		   while (rs.next())
			oDataType = rs.getString(1);
           stmt.close();
        }
        catch(SQLException se)
        {
            try { if (stmt != null) stmt.close(); }
            catch (SQLException x) { }
        	System.out.println("EXCEPTION : " + "MSAccessSourceModelMap._getOraSrcTypeForDate " + se.toString()); 
        }
		
		// Returns an empty string, never null, when no row matches or the query fails. This keeps
		// _mapTables from repeating the lookup within the same table.
		return oDataType;

	}

    // **********************
    // CLASS VARIABLES
    // **********************
    private static ResourceBundle sResBundle = null;
    private ServiceAccess        _serviceAccess;
    private DependencyManagerImpl _depService = null;
    private LoggingImpl          _logService = null;
    private OracleModelImpl      _oracleModel = null;
    /**
     * -1 until mapSourceModel assigns the project being mapped.
     */
    private int                 _projectId = -1;
  /**
   * Trigger counts left by _mapTableValidationRules and read by _mapColumnValidationRules. Only
   * increments appear in this class.
   */
  private int _triggersNotMapped = 0;
  private int _triggersMapped = 0;
}
