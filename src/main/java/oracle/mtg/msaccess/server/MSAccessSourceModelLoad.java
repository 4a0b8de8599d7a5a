/*
 * Loads a captured source schema description from XML files into the repository's ACC_ tables, and
 * clears those tables again. loadSourceModel parses each file and runs it through eight XSLT
 * stylesheets. Each stylesheet turns one kind of element (databases, tables, columns, indexes,
 * index columns, relations, relation columns, attached tables) into an INSERT/ROWSET document,
 * which is passed to XMLUtils.serialiseToDatabase on one shared repository connection. Afterwards
 * it records each loaded database as a SOURCE_DATABASE project attribute and builds lookup indexes
 * before committing. truncateSourceModel deletes the rows, drops those indexes and sets
 * _projectId, which loadSourceModel later reads, so the truncate is meant to run first.
 */
package oracle.mtg.msaccess.server;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.mtg.migration.CancelOperation;
import oracle.mtg.migration.MigrationBadIdException;
import oracle.mtg.migration.MigrationException;
import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migration.MigrationSourceModelException;
import oracle.mtg.migration.MigrationStopException;
import oracle.mtg.migrationServer.Attribute;
import oracle.mtg.migrationServer.DatabaseAccess;
import oracle.mtg.migrationServer.Logging;
import oracle.mtg.migrationServer.LoggingImpl;
import oracle.mtg.migrationServer.ProjectImpl;
import oracle.mtg.migrationServer.ServiceAccess;
import oracle.mtg.msaccess.xml.XMLUtils;
import oracle.mtg.msaccess.xml.XSLT;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Unqualified ResConsts here is this package's interface, which the class implements. Keys from
 * the plugin-level ResConsts are written with their full package name, and every key is looked up
 * in the shared _sRes bundle.
 */
public class MSAccessSourceModelLoad implements ResConsts 
{

	/**
	 * Pulls the database, project and logging services out of the ServiceAccess once. Every later
	 * method reaches the repository and the log only through these fields.
	 */
	public MSAccessSourceModelLoad( ServiceAccess svcAcc )
	{
		_serviceAccess  = svcAcc;
		_dbAccess       = _serviceAccess.getDatabaseAccess();
		_projectService = _serviceAccess.getProjectService();
		_logService     = _serviceAccess.getLoggingService();
	}

	/**
	 * Takes a Vector of XML file paths, each cast to String, and loads them on one repository
	 * connection, then publishes and indexes the result. The only commit in this method comes
	 * after every file has loaded and the indexes have been built.
	 */
	public void loadSourceModel( Vector xmlFiles ) throws MigrationSourceModelException, MigrationStopException 
	{
		Connection repCon = null;
		try 
		{
			// Called once before any logging or connection work; its return value is not used.
			CancelOperation.isSet();
			_writeLoadingLog(_sRes.getString( oracle.mtg.plugin.server.ResConsts.LOADING_SOURCE_MODEL ),
					Logging.SCHEMA_OBJ_NONE );
			
			// This one connection is handed to every dump step for every file, then committed and
			// released once at the end.
			repCon = _dbAccess.getRepositoryConnection();

			// Files load in Vector order. An empty Vector loads nothing and moves straight on to
			// the SOURCE_DATABASE step.
			for( Enumeration e = xmlFiles.elements(); e.hasMoreElements(); ) 
			{
				String xmlFile = (String)e.nextElement();
				_loadDatabaseInfo( repCon, xmlFile );
			}

			// Prepare a handle for the multiple source schemas and store that in the repository table
			// SOURCE_DATABASE
			Vector srcDbIds = _getSourceDatabaseInfo();
			// Each Attribute pairs a DBID with its DBNAME, and both go into a SOURCE_DATABASE
			// project attribute under _projectId. Only truncateSourceModel assigns _projectId, so
			// without an earlier successful truncate call the id used is the initial 0.
			for (Enumeration e = srcDbIds.elements(); e.hasMoreElements(); ) 
			{
				Attribute attr = (Attribute)e.nextElement();
				int dbId = attr.id;
				String srcDbname = attr.value;
				_projectService.setAttribute( _projectId, "SOURCE_DATABASE", dbId, srcDbname );
			}

			// Index creation runs after all inserts and never throws, so a CREATE INDEX that fails
			// does not stop the load.
			_createSourceModelIndexes( repCon );

			// The loaded message is written before the commit, so if the commit fails the log
			// shows this message followed by the error entry.
			_writeLoadingLog( _sRes.getString( oracle.mtg.plugin.server.ResConsts.SOURCE_MODEL_LOADED ),
					Logging.SCHEMA_OBJ_NONE );
			repCon.commit();
			_dbAccess.releaseRepositoryConnection( repCon );
		}
		catch (SQLException ex)
		{
			// Both catch blocks behave alike: print, release the connection, write an error log
			// entry, then rethrow as MigrationSourceModelException. The new exception's text is
			// the localized failure message followed by the cause's toString().
			System.out.println("" + ex.getMessage()); 
			_dbAccess.releaseRepositoryConnection( repCon );
			_writeErrorLog( "EXCEPTION : MSAccessSourceModelLoad.loadSourceModel(): " +
					ex.getMessage(),Logging.SCHEMA_OBJ_NONE );
			throw new MigrationSourceModelException ( _sRes.getString( oracle.mtg.plugin.server.ResConsts.FAILED_TO_LOAD_SOURCE ) + ex.toString());
		}
		catch (MigrationException ex)
		{
			System.out.println("" + ex.getMessage()); 
			_dbAccess.releaseRepositoryConnection( repCon );
			_writeErrorLog( "EXCEPTION : MSAccessSourceModelLoad.loadSourceModel(): " +
					ex.getMessage(),Logging.SCHEMA_OBJ_NONE );
			throw new MigrationSourceModelException ( _sRes.getString( oracle.mtg.plugin.server.ResConsts.FAILED_TO_LOAD_SOURCE ) + ex.toString());
		}
	}

	/**
	 * Runs the eight dump steps for one parsed file in a fixed order. _dumpDatabaseInfo must come
	 * first because it sets _dbname, which the warnings in _dumpTableInfo and _dumpRelationInfo
	 * include.
	 */
	public  void _loadDatabaseInfo(Connection repCon, String xmlFile) throws MigrationException 
	{
		XMLDocument doc = null;

		try
		{
			doc = XMLUtils.processXmlFile( xmlFile, false );
			_dumpDatabaseInfo( repCon, doc );
			_dumpTableInfo( repCon, doc );
			_dumpColumnInfo( repCon, doc );
			_dumpIndexInfo( repCon, doc );
			_dumpIndexColumnInfo( repCon, doc );
			_dumpRelationInfo( repCon, doc );
			_dumpRelationColumnInfo( repCon, doc );
			_dumpAttachedTableInfo( repCon, doc );
		}
		catch (MigrationException e)
		{
			// A MigrationException passes through unchanged. Anything else is rewrapped keeping
			// only its message, for example a NumberFormatException from a flag parsed in a dump
			// step.
			throw e;
		}
		catch (Exception e)
		{
			throw new MigrationException( e.getMessage() );
		}
	}

	/**
	 * Transforms DATABASE elements into acc_database rows, logs one loading line per database,
	 * then serialises the rows. With several DATABASE elements, _dbname ends up holding the DBNAME
	 * of the last ROW.
	 */
	private  void _dumpDatabaseInfo(Connection conn, XMLDocument doc) throws MigrationException 
	{
		try
		{
			XMLDocument xDoc = XMLUtils.applyStylesheet( doc, _dbStylesheet );
			// Counting runs on the transformed document, so count is the number of ROW elements
			// the stylesheet produced, one per matched source element.
			NodeList nl = XSLT.select( xDoc, "//ROW" );

			int count = nl.getLength();

			for( int i = 0; i < count; i++ )
			{
				// The cast to XMLNode lets XSLT.valueOf read the named child element's text from
				// this ROW.
				XMLNode xN = (XMLNode)(nl.item( i ));
				_dbname = XSLT.valueOf( xN, "DBNAME" );
				_writeLoadingLog( _sRes.getString( oracle.mtg.plugin.server.ResConsts.LOADING_SOURCE_MODEL_FOR ) + _dbname,
						Logging.SCHEMA_OBJ_NONE );
			}

			// Serialising after the loop means the log lines for a file's databases are written
			// before its rows are.
			XMLUtils.serialiseToDatabase( conn, xDoc );
		}
		catch (XSLException ex)
		{
			throw new MigrationException( ex.getMessage() );
		}
	}	
	/**
	 * Transforms TABLE elements, logs each table and warns about any without a primary key. It
	 * then inserts all rows in a single serialise call and logs the totals.
	 */
	private  void _dumpTableInfo(Connection conn, XMLDocument doc) throws MigrationException 
	{
		try
		{
			XMLDocument xDoc = XMLUtils.applyStylesheet( doc, _tblStylesheet );
			NodeList nl = XSLT.select( xDoc, "//ROW" );

			int count = nl.getLength();

			_writeLoadingLog( _sRes.getString( oracle.mtg.plugin.server.ResConsts.LOADING_TABLES ),
					Logging.SCHEMA_OBJ_NONE );

			for( int i = 0; i < count; i++ )
			{
				XMLNode xN = (XMLNode)(nl.item( i ));
				String tblname = XSLT.valueOf( xN, "TBLNAME" );

				_writeLoadingLog( _sRes.getString( oracle.mtg.plugin.server.ResConsts.LOADING_TABLE ) + tblname,
						Logging.SCHEMA_OBJ_TABLE );				

				// Check whether the table has a primary key set
				//
				NamedNodeMap nnm = xN.getAttributes();
				// The table stylesheet copies the source TABLE's PRIMARY_KEY attribute onto each
				// ROW, so every source TABLE must carry it. Its text must parse as an integer, and
				// only the value 1 counts as having a key; for example "0" or "2" logs the
				// warning, built as A-text, colon, dbname.tblname, semicolon, B-text.
				Node node = nnm.getNamedItem( "PRIMARY_KEY" );
				String pkPresent = node.getNodeValue();
				Integer pkpFlag = new Integer( pkPresent );
				boolean hasPrimaryKey = pkpFlag.intValue() == 1 ? true : false;

				if (!hasPrimaryKey) 
				{
					_writeWarningLog( _sRes.getString( ResConsts.HAS_NO_PRIMARY_KEY_A ) + ":"
									+ _dbname + "." + tblname + ";"
									+ _sRes.getString( ResConsts.HAS_NO_PRIMARY_KEY_B ),
									Logging.SCHEMA_OBJ_TABLE );		
				}
			}

			// Rows are written only after the whole loop, so a parse failure on any table throws
			// before any of this file's tables are inserted.
			XMLUtils.serialiseToDatabase( conn, xDoc );
			_writeLoadingLog( _sRes.getString( oracle.mtg.plugin.server.ResConsts.LOADED_TABLES ),
					Logging.SCHEMA_OBJ_NONE );
			// The not-loaded figure is the literal 0 and only count varies. For example, three
			// ROWs give the loaded text followed by 3, a comma, then the not-loaded text followed
			// by 0.
			_writeLoadingLog( _sRes.getString( oracle.mtg.plugin.server.ResConsts.TABLES_LOADED ) 
					+ count + ", " 
					+ _sRes.getString( oracle.mtg.plugin.server.ResConsts.TABLES_NOT_LOADED ) 
					+ 0,
					Logging.SCHEMA_OBJ_NONE );
		}
		catch (XSLException ex)
		{
			throw new MigrationException( ex.getMessage() );
		}
	}	
	/**
	 * Columns get no per-row logging, so the transform result goes straight to the repository.
	 */
	private  void _dumpColumnInfo(Connection conn, XMLDocument doc) throws MigrationException 
	{
		try
		{
			XMLDocument xDoc = XMLUtils.applyStylesheet( doc, _colStylesheet );
			XMLUtils.serialiseToDatabase( conn, xDoc );
		}
		catch (XSLException ex)
		{
			throw new MigrationException( ex.getMessage() );
		}
	}	
	/**
	 * Same shape as _dumpTableInfo without a per-row check: one log line per INDNAME, one insert,
	 * then totals with a fixed 0 not loaded.
	 */
	private  void _dumpIndexInfo(Connection conn, XMLDocument doc) throws MigrationException 
	{
		try
		{
			XMLDocument xDoc = XMLUtils.applyStylesheet( doc, _indStylesheet );
			NodeList nl = XSLT.select( xDoc, "//ROW" );

			int count = nl.getLength();

			_writeLoadingLog( _sRes.getString( ResConsts.LOADING_INDEXES ), Logging.SCHEMA_OBJ_NONE );

			for( int i = 0; i < count; i++ )
			{
				XMLNode xN = (XMLNode)(nl.item( i ));
				String indexName = XSLT.valueOf( xN, "INDNAME" );
				_writeLoadingLog( _sRes.getString( ResConsts.LOADING_INDEX ) + indexName,
						Logging.SCHEMA_OBJ_INDEX );			
			}

			XMLUtils.serialiseToDatabase( conn, xDoc );
			_writeLoadingLog( _sRes.getString( ResConsts.LOADED_INDEXES ), Logging.SCHEMA_OBJ_NONE );
			_writeLoadingLog( _sRes.getString( ResConsts.INDEXES_LOADED ) 
					+ count + ", " 
					+ _sRes.getString( ResConsts.INDEXES_NOT_LOADED ) 
					+ 0,
					Logging.SCHEMA_OBJ_NONE );
		}
		catch (XSLException ex)
		{
			throw new MigrationException( ex.getMessage() );
		}
	}	
	/**
	 * Index columns are inserted without logging; they follow _dumpIndexInfo in the fixed order of
	 * _loadDatabaseInfo.
	 */
	private  void _dumpIndexColumnInfo(Connection conn, XMLDocument doc) throws MigrationException 
	{
		try
		{
			XMLDocument xDoc = XMLUtils.applyStylesheet( doc, _indcolStylesheet );
			XMLUtils.serialiseToDatabase( conn, xDoc );
		}
		catch (XSLException ex)
		{
			throw new MigrationException( ex.getMessage() );
		}
	}	
	/**
	 * Logs each relation by RELNAME and warns where update cascade is set, then inserts all
	 * relation rows and logs totals with a fixed 0 not loaded.
	 */
	private  void _dumpRelationInfo(Connection conn, XMLDocument doc) throws MigrationException 
	{
		try
		{
			XMLDocument xDoc = XMLUtils.applyStylesheet( doc, _relStylesheet );
			NodeList nl = XSLT.select( xDoc, "//ROW" );

			int count = nl.getLength();

			_writeLoadingLog( _sRes.getString( ResConsts.LOADING_RELATIONS ), Logging.SCHEMA_OBJ_NONE );

			for( int i = 0; i < count; i++ )
			{
				XMLNode xN = (XMLNode)(nl.item( i ));
				String relationship = XSLT.valueOf( xN, "RELNAME" );

				_writeLoadingLog( _sRes.getString( ResConsts.LOADING_RELATION ) 
						+ relationship,
						Logging.SCHEMA_OBJ_FOREIGN_KEY );

				// Test if the 'isUpdateCascadeMode' flag is set at the relationship
				//
				String cascadeUpdate = XSLT.valueOf( xN, "ISUPDATECASCADE" );
				// ISUPDATECASCADE must be integer text for every relation, or the parse throws and
				// the file's relations are not inserted. The value 1 logs a warning naming
				// dbname.relname; any other number only logs the relation.
				Integer ucFlag = new Integer( cascadeUpdate );
				boolean isUpdateCascadeMode = ucFlag.intValue() == 1 ? true : false;

				if (isUpdateCascadeMode == true) {
					_writeWarningLog( _sRes.getString( ResConsts.HAS_CASCADE_UPDATE_SET ) + ":"
							+ _dbname + "." + relationship + ";"
							+ _sRes.getString( ResConsts.CASCADE_UPDATE_NOT_SUPPORTED ),
							Logging.SCHEMA_OBJ_FOREIGN_KEY );				
				}
			}

			XMLUtils.serialiseToDatabase( conn, xDoc );
			_writeLoadingLog( _sRes.getString( ResConsts.LOADED_RELATIONS ), Logging.SCHEMA_OBJ_NONE );

			_writeLoadingLog( _sRes.getString( ResConsts.RELATIONS_LOADED ) 
					+ count + ", " 
					+ _sRes.getString( ResConsts.RELATIONS_NOT_LOADED ) 
					+ 0,
					Logging.SCHEMA_OBJ_NONE );

		}
		catch (XSLException ex)
		{
			throw new MigrationException( ex.getMessage() );
		}
	}	

	/**
	 * Relation columns are inserted without logging, after their relations.
	 */
	private  void _dumpRelationColumnInfo(Connection conn, XMLDocument doc) throws MigrationException 
	{
		try
		{
			XMLDocument xDoc = XMLUtils.applyStylesheet( doc, _relcolStylesheet );
			XMLUtils.serialiseToDatabase( conn, xDoc );
		}
		catch (XSLException ex)
		{
			throw new MigrationException( ex.getMessage() );
		}
	}	

	/**
	 * Attached-table rows come from directly under the root element, not from inside a DATABASE,
	 * so they do not depend on _dbname.
	 */
	private  void _dumpAttachedTableInfo(Connection conn, XMLDocument doc) throws MigrationException 
	{
		try
		{
			XMLDocument xDoc = XMLUtils.applyStylesheet( doc, _tblattStylesheet );
			XMLUtils.serialiseToDatabase( conn, xDoc );
		}
		catch (XSLException ex)
		{
			throw new MigrationException( ex.getMessage() );
		}
	}	

	/**
	 * Clears the previous capture: reads the project id, removes earlier phase logs, deletes all
	 * rows from the eight ACC_ tables, drops the lookup indexes and commits. A bad project id is
	 * only printed, leaving _projectId at its previous value for the log deletions that follow.
	 */
	public void truncateSourceModel() throws MigrationSourceModelException 
	{
		try
		{
			_projectId = _projectService.getProjectId();
		}
		catch (MigrationBadIdException e) 
		{
			System.out.println("EXCEPTION: MSAccessSourceModelLoad.loadSourceModel()"+e.toString());
		}
		// One DELETE per table filled by the dump steps. A table added to the stylesheets needs a
		// matching entry here.
		String[] deleteStmts = {
				"delete from ACC_DATABASE",
				"delete from ACC_TABLE",
				"delete from ACC_COLUMN",
				"delete from ACC_INDEX",
				"delete from ACC_INDEX_COLUMN",
				"delete from ACC_RELATION",
				"delete from ACC_RELATION_COLUMN",
				"delete from ACC_TABLE_ATTACHMENT"
		};
		Statement stmt = null;
		Connection reposCon = null;
		// clean up capture phase, create phase and data migration phase logs
		_logService.deleteCapturePhaseLogs( _projectId );
		_logService.deleteCreatePhaseLogs( _projectId );
		_logService.deleteMigrationPhaseLogs( _projectId );
		// These two log entries are written after the old logs are deleted, so they open the new
		// capture's log.
		_writeLoadingLog( _sRes.getString(ResConsts.BEGIN_CAPTURE), Logging.SCHEMA_OBJ_NONE );
		_writeLoadingLog( _sRes.getString( oracle.mtg.plugin.server.ResConsts.TRUNCATING_SOURCE_MODEL ),
				Logging.SCHEMA_OBJ_NONE );
		try 
		{
			reposCon = _dbAccess.getRepositoryConnection();     
			stmt = reposCon.createStatement();
			// All deletes share one Statement. The first failing DELETE jumps to the catch,
			// skipping the remaining deletes, the index drops and the commit.
			for( String deleteStmt : deleteStmts ) 
			{
				stmt.executeUpdate( deleteStmt );
			}

			stmt.close();

			// Indexes are dropped on the same connection before the commit;
			// _createSourceModelIndexes rebuilds them after the next load.
			_dropSourceModelIndexes( reposCon );

			reposCon.commit();
			_dbAccess.releaseRepositoryConnection( reposCon );
			_writeLoadingLog( _sRes.getString( oracle.mtg.plugin.server.ResConsts.SOURCE_MODEL ), Logging.SCHEMA_OBJ_NONE  );

		}
		catch ( SQLException e ) 
		{
			try 
			{
				// Closing the statement can itself fail. That failure is ignored so the connection
				// is still released and the original error is the one reported.
				if ( stmt != null ) stmt.close();
			}
			catch (SQLException ee) { }

			_dbAccess.releaseRepositoryConnection( reposCon );
			_writeErrorLog( "EXCEPTION : MSAccessSourceModelLoad.truncateSourceModel(): " + e.getMessage(),
					Logging.SCHEMA_OBJ_NONE );
			throw new MigrationSourceModelException( _sRes.getString( oracle.mtg.plugin.server.ResConsts.FAILED_TO_TRUNCATE ) + e.getMessage() );
		} 
		catch (MigrationSQLException e) 
		{
			try 
			{
				if ( stmt != null ) stmt.close();
			}
			catch (SQLException ee) { }
			_dbAccess.releaseRepositoryConnection( reposCon );
			_writeErrorLog( "EXCEPTION : MSAccessSourceModelLoad.truncateSourceModel(): " + e.getMessage(),
					Logging.SCHEMA_OBJ_NONE );
			throw new MigrationSourceModelException( _sRes.getString( oracle.mtg.plugin.server.ResConsts.FAILED_TO_TRUNCATE ) + e.getMessage() );
		}
	}

	/**
	 * Builds twenty CREATE INDEX statements on the id and parent-id columns of the eight ACC_
	 * tables and runs them one by one. Errors never reach the caller.
	 */
	private void _createSourceModelIndexes( Connection reposCon )
	{
		Statement stmt = null;
		Vector srcIndices = new Vector();
		try
		{
			// ACC_DATABASE
			srcIndices.addElement(" CREATE INDEX acc_db_dbid on acc_database (\"DBID\") ");

			// ACC_TABLE
			srcIndices.addElement(" CREATE INDEX acc_tbl_tblid on acc_table (\"TBLID\") ");
			srcIndices.addElement(" CREATE INDEX acc_tbl_dbid on acc_table (\"DBID\") ");

			// ACC_COLUMN
			srcIndices.addElement(" CREATE INDEX acc_col_colid on acc_column (\"COLID\") ");
			srcIndices.addElement(" CREATE INDEX acc_col_tblid on acc_column (\"TBLID\") ");

			// ACC_INDEX
			srcIndices.addElement(" CREATE INDEX acc_index_indid on acc_index (\"INDID\") ");
			srcIndices.addElement(" CREATE INDEX acc_index_tblid on acc_index (\"TBLID\") ");
			srcIndices.addElement(" CREATE INDEX acc_index_dbid on acc_index (\"DBID\") ");

			// ACC_INDEX_COLUMN
			srcIndices.addElement(" CREATE INDEX acc_index_col_indid on acc_index_column (\"INDID\") ");
			srcIndices.addElement(" CREATE INDEX acc_index_col_colid on acc_index_column (\"COLID\") ");
			srcIndices.addElement(" CREATE INDEX acc_index_col_indcolid on acc_index_column (\"INDCOLID\") ");

			// ACC_RELATION
			srcIndices.addElement(" CREATE INDEX acc_rel_relid on acc_relation (\"RELID\") ");
			srcIndices.addElement(" CREATE INDEX acc_rel_dbid on acc_relation (\"DBID\") ");

			// ACC_RELATION_COLUMN                       
			srcIndices.addElement(" CREATE INDEX acc_rel_col_relid on acc_relation_column (\"RELID\") "); 
			srcIndices.addElement(" CREATE INDEX acc_rel_col_relcolid on acc_relation_column (\"RELCOLID\") ");
			srcIndices.addElement(" CREATE INDEX acc_rel_col_pcolid on acc_relation_column (\"PARENTCOLID\") ");
			srcIndices.addElement(" CREATE INDEX acc_rel_col_ccolid on acc_relation_column (\"CHILDCOLID\") ");

			// ACC_TABLE_ATTACHMENT
			srcIndices.addElement(" CREATE INDEX acc_tbl_attachment_srcdbid on acc_table_attachment (\"SRCDBID\") ");
			srcIndices.addElement(" CREATE INDEX acc_tbl_attachment_appdbid on acc_table_attachment (\"APPDBID\") ");
			srcIndices.addElement(" CREATE INDEX acc_tbl_attachment_srctblid on acc_table_attachment (\"SRCTBLID\") ");


			// Column names are quoted in uppercase, and quoted identifiers are case-sensitive in
			// SQL, so they must match the repository columns exactly. Every index name here has a
			// matching DROP in _dropSourceModelIndexes, so a new index needs an entry in both
			// lists.
			stmt = reposCon.createStatement();

			for (Enumeration e = srcIndices.elements(); e.hasMoreElements();)
			{
				String indxStr = (String)e.nextElement();
				// Each statement has its own try, so an index that cannot be created, for example
				// one that already exists, is printed and the rest still run.
				try
				{
					stmt.execute( indxStr );
				}
				catch (SQLException ex)
				{
					System.out.println( ex.getMessage() );
				}		
			}
			stmt.close();
			srcIndices.removeAllElements();
		}
		catch (SQLException se) 
		{
			try 
			{
				if ( stmt != null ) stmt.close();
			}
			catch (SQLException ee) { }

			System.out.println ( "EXCEPTION :MSAccessSourceModelLoad._createSourceModelIndexes(), " + se.getMessage() ); 
		}
	}
	/**
	 * Mirrors _createSourceModelIndexes: the same twenty index names in the same table order, each
	 * dropped in its own try.
	 */
	private void _dropSourceModelIndexes( Connection reposCon )
	{
		Statement stmt = null;
		Vector srcIndices = new Vector();
		try
		{
			stmt = reposCon.createStatement();

			// ACC_DATABASE
			srcIndices.addElement("DROP INDEX acc_db_dbid");

			// ACC_TABLE
			srcIndices.addElement("DROP INDEX acc_tbl_tblid");
			srcIndices.addElement("DROP INDEX acc_tbl_dbid");

			// ACC_COLUMN
			srcIndices.addElement("DROP INDEX acc_col_colid");
			srcIndices.addElement("DROP INDEX acc_col_tblid");

			// ACC_INDEX
			srcIndices.addElement("DROP INDEX acc_index_indid");
			srcIndices.addElement("DROP INDEX acc_index_tblid");
			srcIndices.addElement("DROP INDEX acc_index_dbid");

			// ACC_INDEX_COLUMN
			srcIndices.addElement("DROP INDEX acc_index_col_indid");
			srcIndices.addElement("DROP INDEX acc_index_col_colid");
			srcIndices.addElement("DROP INDEX acc_index_col_indcolid");

			// ACC_RELATION
			srcIndices.addElement("DROP INDEX acc_rel_relid");
			srcIndices.addElement("DROP INDEX acc_rel_dbid");

			// ACC_RELATION_COLUMN                       
			srcIndices.addElement("DROP INDEX acc_rel_col_relid"); 
			srcIndices.addElement("DROP INDEX acc_rel_col_relcolid");
			srcIndices.addElement("DROP INDEX acc_rel_col_pcolid");
			srcIndices.addElement("DROP INDEX acc_rel_col_ccolid");

			// ACC_TABLE_ATTACHMENT
			srcIndices.addElement("DROP INDEX acc_tbl_attachment_srcdbid");
			srcIndices.addElement("DROP INDEX acc_tbl_attachment_appdbid");
			srcIndices.addElement("DROP INDEX acc_tbl_attachment_srctblid");

			for (Enumeration e = srcIndices.elements(); e.hasMoreElements();)
			{
				String indxStr = (String)e.nextElement();
				// DROP failures are ignored silently, which covers the first truncate, when no
				// index exists yet, and lets the remaining drops run.
				try
				{
					stmt.execute( indxStr );
				}
				catch (SQLException ex)
				{
				}		
			}
			stmt.close();
			srcIndices.removeAllElements();
		}
		catch (SQLException se) 
		{
			try 
			{
				if ( stmt != null ) stmt.close();
			}
			catch (SQLException ee) { }

			System.out.println( "EXCEPTION: MSAccessSourceModelLoad._dropSourceModelIndexes, " + se.getMessage() );
		}  
	}

	/**
	 * Reads every DBID and DBNAME from ACC_DATABASE on its own repository connection and returns
	 * one Attribute per row. On an error it prints the message and returns the rows read so far,
	 * possibly none, so loadSourceModel then sets fewer or no SOURCE_DATABASE attributes.
	 */
	private  Vector _getSourceDatabaseInfo()
	{
		Connection reposCon = null;
		Statement stmt = null;
		ResultSet rs = null;
		Vector dBids = new Vector();
		try 
		{
			reposCon = _dbAccess.getRepositoryConnection();
			stmt = reposCon.createStatement();

			// There is no WHERE clause, so the result holds every row in ACC_DATABASE, one per
			// DATABASE element loaded from all files.
			rs = stmt.executeQuery("select DBID, DBNAME from ACC_DATABASE ");
			while(rs.next()) 
			{
				Attribute attr = new Attribute (rs.getInt(1), rs.getString(2));
				dBids.addElement(attr);
			}
			rs.close();
		}
		catch(SQLException sql) 
		{
			System.out.println("EXCEPTION\t: MSAcessSourceModelLoad._getSourceDatabaseInfo "+sql.toString());
		}
		catch(MigrationSQLException msql) 
		{
			System.out.println("EXCEPTION\t: MSAcessSourceModelLoad._getSourceDatabaseInfo "+msql.toString());
		}
		finally 
		{
			try 
			{
				if (stmt != null) stmt.close();
			}
			catch(SQLException ignored){}
			_dbAccess.releaseRepositoryConnection(reposCon);            
			// returning here also swallows any other exception thrown above
			return dBids;
		}
	}
	/**
	 * Writes an info entry with 0 for every numeric argument, so entries differ only by message
	 * text and object type, such as Logging.SCHEMA_OBJ_TABLE.
	 */
	private void _writeLoadingLog( String message, String objectType ) 
	{
		_logService.writeInfoLog( message, 0 ,
				0 ,
				0 ,
				objectType ,
				0 );
	}
	
	/**
	 * Warning counterpart of _writeLoadingLog; used for the missing primary key and update cascade
	 * notices.
	 */
	private void _writeWarningLog( String message, String objectType ) 
	{
		_logService.writeWarningLog( message, 0,
				0,
				objectType,
				0);
	}

	/**
	 * Error counterpart of _writeLoadingLog; used only in the catch blocks before a
	 * MigrationSourceModelException is thrown.
	 */
	private void _writeErrorLog( String message, String objectType ) 
	{
		_logService.writeErrorLog( message, 0, 
				0, 
				objectType, 
				0);
	}			

	/**
	 * Set by truncateSourceModel and read by loadSourceModel; it is 0 until truncateSourceModel
	 * has read a valid project id.
	 */
	private int          _projectId      = 0;
	private ServiceAccess  _serviceAccess  = null;
	/**
	 * Reassigned for every file that has at least one DATABASE row; a file with none keeps the
	 * previous file's name in its warnings.
	 */
	private String       _dbname         = "";
	private ProjectImpl    _projectService = null;
	private DatabaseAccess _dbAccess       = null;
	private LoggingImpl    _logService     = null;
	/**
	 * Loaded once when the class initialises, so a missing bundle makes class initialisation fail.
	 * A missing key makes getString throw MissingResourceException at the call.
	 */
	private static ResourceBundle _sRes = ResourceBundle.getBundle("oracle.mtg.msaccess.server.MSAccessServerRes");
	private static int rand = 1;

	/**
	 * Each stylesheet wraps its ROWs in INSERT/ROWSET, with table_name naming the target
	 * repository table, and copies same-named child elements of each matched source element into
	 * the ROW. The for-each XPath fixes which nesting level feeds each table, for example
	 * DATABASES/DATABASE/TABLES/TABLE for tables. A missing child yields an empty element rather
	 * than an error, as xsl:value-of of an absent node produces no text.
	 */
	private String _dbStylesheet = 
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"> "+
	"<xsl:output method=\"xml\" indent=\"yes\"/> "+
	"<xsl:template match=\"/\">"+
	"<INSERT> "+
	" <ROWSET table_name=\"acc_database\"> "+
	"    <xsl:for-each select=\"DATABASES/DATABASE\"> "+
	"      <ROW> "+
	"        <DBID><xsl:value-of select=\"DBID\"/></DBID> "+
	"        <DBNAME><xsl:value-of select=\"DBNAME\"/></DBNAME> "+
	"        <DBSIZE><xsl:value-of select=\"DBSIZE\"/></DBSIZE> "+
	"        <DBPATHNAME><xsl:value-of select=\"DBPATHNAME\"/></DBPATHNAME> "+
	"        <DBUSER><xsl:value-of select=\"DBUSER\"/></DBUSER> "+
	"        <DBPASSWORD><xsl:value-of select=\"DBPASSWORD\"/></DBPASSWORD> "+
	"        <ISAPPDB><xsl:value-of select=\"ISAPPDB\"/></ISAPPDB> "+
	"        <ISATTACHEDDB><xsl:value-of select=\"ISATTACHEDDB\"/></ISATTACHEDDB> "+
	"        <CONVERTDB><xsl:value-of select=\"CONVERTDB\"/></CONVERTDB> "+
	"        <VERSION><xsl:value-of select=\"VERSION\"/></VERSION> "+
	"      </ROW> "+
	"    </xsl:for-each> "+
	"  </ROWSET> "+
	"</INSERT>" +
	"</xsl:template>"+
	"</xsl:stylesheet>";

	// table stylesheet
	private String _tblStylesheet = 
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"> "+
	"<xsl:output method=\"xml\" indent=\"yes\"/> "+
	"<xsl:template match=\"/\">"+
	"<INSERT> "+
	" <ROWSET table_name=\"acc_table\"> "+
	"    <xsl:for-each select=\"DATABASES/DATABASE/TABLES/TABLE\"> "+
	"      <ROW PRIMARY_KEY=\"{@PRIMARY_KEY}\"> "+
	"      <TBLID><xsl:value-of select=\"TBLID\"/></TBLID> "+
	"      <DBID><xsl:value-of select=\"DBID\"/></DBID> "+
	"      <TBLNAME><xsl:value-of select=\"TBLNAME\"/></TBLNAME> "+
	"      <CNVTABLESTRUCT><xsl:value-of select=\"CNVTABLESTRUCT\"/></CNVTABLESTRUCT> "+
	"      <CNVMOVEDATA><xsl:value-of select=\"CNVMOVEDATA\"/></CNVMOVEDATA> "+
	"      <CNVRI><xsl:value-of select=\"CNVRI\"/></CNVRI> "+
	"      <CNVVALIDATION><xsl:value-of select=\"CNVVALIDATION\"/></CNVVALIDATION> "+
	"      <CNVDEFAULT><xsl:value-of select=\"CNVDEFAULT\"/></CNVDEFAULT> "+
	"      <CNVADDTIMESTAMP><xsl:value-of select=\"CNVADDTIMESTAMP\"/></CNVADDTIMESTAMP> "+
	"      <ATTACHTABLEBACKTOACCESS><xsl:value-of select=\"ATTACHTABLEBACKTOACCESS\"/></ATTACHTABLEBACKTOACCESS> "+
	"      <SAVEPASSWORD><xsl:value-of select=\"SAVEPASSWORD\"/></SAVEPASSWORD> "+
	"      <CNVMAKEUPDATEABLE><xsl:value-of select=\"CNVMAKEUPDATEABLE\"/></CNVMAKEUPDATEABLE> "+
	"      <RETAINLOCALCOPY><xsl:value-of select=\"RETAINLOCALCOPY\"/></RETAINLOCALCOPY> "+
	"      <SYNCWITHSERVER><xsl:value-of select=\"SYNCWITHSERVER\"/></SYNCWITHSERVER> "+
	"      <OWNERID><xsl:value-of select=\"OWNERID\"/></OWNERID> "+
	"      <VALIDATIONTEXT><xsl:value-of select=\"VALIDATIONTEXT\"/></VALIDATIONTEXT> "+
	"      <VALIDATIONRULE><xsl:value-of select=\"VALIDATIONRULE\"/></VALIDATIONRULE> "+
	"      <NUMBEROFROWS><xsl:value-of select=\"NUMBEROFROWS\"/></NUMBEROFROWS> "+
	"      <CACHINGTABLE><xsl:value-of select=\"CACHINGTABLE\"/></CACHINGTABLE> "+
	"      <DESCRIPTION><xsl:value-of select=\"DESCRIPTION\"/></DESCRIPTION> "+
	"      </ROW> "+
	"    </xsl:for-each> "+
	"  </ROWSET> "+
	"</INSERT>" +
	"</xsl:template>"+
	"</xsl:stylesheet>";

	// column stylesheet
	private String _colStylesheet = 
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"> "+
	"<xsl:output method=\"xml\" indent=\"yes\"/> "+
	"<xsl:template match=\"/\">"+
	"<INSERT> "+
	" <ROWSET table_name=\"acc_column\"> "+
	"    <xsl:for-each select=\"DATABASES/DATABASE/TABLES/TABLE/COLUMNS/COLUMN\"> "+
	"      <ROW> "+
	"        <COLID><xsl:value-of select=\"COLID\"/></COLID> "+
	"        <TBLID><xsl:value-of select=\"TBLID\"/></TBLID> "+
	"        <COLNAME><xsl:value-of select=\"COLNAME\"/></COLNAME> "+
	"        <COLTYPE><xsl:value-of select=\"COLTYPE\"/></COLTYPE> "+
	"        <COLTYPEDESC><xsl:value-of select=\"COLTYPEDESC\"/></COLTYPEDESC> "+
	"        <COLAUTOINCR><xsl:value-of select=\"COLAUTOINCR\"/></COLAUTOINCR> "+
	"        <NEXTCOUNTERVALUE><xsl:value-of select=\"NEXTCOUNTERVALUE\"/></NEXTCOUNTERVALUE> "+
	"        <MAXLENGTHSOURCE><xsl:value-of select=\"MAXLENGTHSOURCE\"/></MAXLENGTHSOURCE> "+
	"        <AVGLENGTHSOURCE><xsl:value-of select=\"AVGLENGTHSOURCE\"/></AVGLENGTHSOURCE> "+
	"        <COLTEXTSIZE><xsl:value-of select=\"COLTEXTSIZE\"/></COLTEXTSIZE> "+
	"        <ALLOWZEROLENGTH><xsl:value-of select=\"ALLOWZEROLENGTH\"/></ALLOWZEROLENGTH> "+
	"        <DEFAULTVALUE><xsl:value-of select=\"DEFAULTVALUE\"/></DEFAULTVALUE> "+
	"        <COLREQUIRED><xsl:value-of select=\"COLREQUIRED\"/></COLREQUIRED> "+
	"        <COLCOLLATINGORDER><xsl:value-of select=\"COLCOLLATINGORDER\"/></COLCOLLATINGORDER> "+
	"        <COLORDPOSITION><xsl:value-of select=\"COLORDPOSITION\"/></COLORDPOSITION> "+
	"        <VALIDATIONRULE><xsl:value-of select=\"VALIDATIONRULE\"/></VALIDATIONRULE> "+
	"        <VALIDATIONTEXT><xsl:value-of select=\"VALIDATIONTEXT\"/></VALIDATIONTEXT> "+
	"        <COLUMNDESCRIPTION><xsl:value-of select=\"COLUMNDESCRIPTION\"/></COLUMNDESCRIPTION> "+
	"      </ROW> "+
	"    </xsl:for-each> "+
	"  </ROWSET> "+
	"</INSERT>" +
	"</xsl:template>"+
	"</xsl:stylesheet>";

	// index stylesheet
	private String _indStylesheet = 
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"> "+
	"<xsl:output method=\"xml\" indent=\"yes\"/> "+
	"<xsl:template match=\"/\">"+
	"<INSERT> "+
	" <ROWSET table_name=\"acc_index\"> "+
	"    <xsl:for-each select=\"DATABASES/DATABASE/TABLES/TABLE/INDEXES/INDEX\"> "+
	"      <ROW> "+
	"        <INDID><xsl:value-of select=\"INDID\"/></INDID> "+
	"        <TBLID><xsl:value-of select=\"TBLID\"/></TBLID> "+
	"        <DBID><xsl:value-of select=\"DBID\"/></DBID> "+
	"        <INDNAME><xsl:value-of select=\"INDNAME\"/></INDNAME> "+
	"        <CNVINDEX><xsl:value-of select=\"CNVINDEX\"/></CNVINDEX> "+
	"        <ISPRIMARY><xsl:value-of select=\"ISPRIMARY\"/></ISPRIMARY> "+
	"        <ISUNIQUE><xsl:value-of select=\"ISUNIQUE\"/></ISUNIQUE> "+
	"        <ISFOREIGN><xsl:value-of select=\"ISFOREIGN\"/></ISFOREIGN> "+
	"        <IGNORENULLS><xsl:value-of select=\"IGNORENULLS\"/></IGNORENULLS> "+
	"        <ISREQUIRED><xsl:value-of select=\"ISREQUIRED\"/></ISREQUIRED> "+
	"      </ROW> "+
	"    </xsl:for-each> "+
	"  </ROWSET> "+
	"</INSERT>" +
	"</xsl:template>"+
	"</xsl:stylesheet>";

	// index column stylesheet
	private String _indcolStylesheet = 
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"> "+
	"<xsl:output method=\"xml\" indent=\"yes\"/> "+
	"<xsl:template match=\"/\">"+
	"<INSERT> "+
	" <ROWSET table_name=\"acc_index_column\"> "+
	"    <xsl:for-each select=\"DATABASES/DATABASE/TABLES/TABLE/INDEXES/INDEX/INDEX_COLUMNS/INDEX_COLUMN\"> "+
	"      <ROW> "+
	"        <INDCOLID><xsl:value-of select=\"INDCOLID\"/></INDCOLID> "+
	"        <INDID><xsl:value-of select=\"INDID\"/></INDID> "+
	"        <COLID><xsl:value-of select=\"COLID\"/></COLID> "+
	"        <COLORDER><xsl:value-of select=\"COLORDER\"/></COLORDER> "+
	"      </ROW> "+
	"    </xsl:for-each> "+
	"  </ROWSET> "+
	"</INSERT>" +
	"</xsl:template>"+
	"</xsl:stylesheet>";

	// relation stylesheet
	private String _relStylesheet =
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"> "+
	"<xsl:output method=\"xml\" indent=\"yes\"/> "+
	"<xsl:template match=\"/\">"+
	"<INSERT> "+
	" <ROWSET table_name=\"acc_relation\"> "+
	"    <xsl:for-each select=\"DATABASES/DATABASE/RELATIONS/RELATION\"> "+
	"      <ROW> "+
	"        <RELID><xsl:value-of select=\"RELID\"/></RELID> "+
	"        <DBID><xsl:value-of select=\"DBID\"/></DBID> "+
	"        <RELNAME><xsl:value-of select=\"RELNAME\"/></RELNAME> "+
	"        <PARENTTBLID><xsl:value-of select=\"PARENTTBLID\"/></PARENTTBLID> "+
	"        <CHILDTBLID><xsl:value-of select=\"CHILDTBLID\"/></CHILDTBLID> "+
	"        <ISUNIQUE><xsl:value-of select=\"ISUNIQUE\"/></ISUNIQUE> "+
	"        <ISENFORCED><xsl:value-of select=\"ISENFORCED\"/></ISENFORCED> "+
	"        <ISINHERITED><xsl:value-of select=\"ISINHERITED\"/></ISINHERITED> "+
	"        <ISUPDATECASCADE><xsl:value-of select=\"ISUPDATECASCADE\"/></ISUPDATECASCADE> "+
	"        <ISDELETECASCADE><xsl:value-of select=\"ISDELETECASCADE\"/></ISDELETECASCADE> "+
	"        <CNVRELATION><xsl:value-of select=\"CNVRELATION\"/></CNVRELATION> "+
	"      </ROW> "+
	"    </xsl:for-each> "+
	"  </ROWSET> "+
	"</INSERT>" +
	"</xsl:template>"+
	"</xsl:stylesheet>";

	// relation column stylesheet
	private String _relcolStylesheet = 
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"> "+
	"<xsl:output method=\"xml\" indent=\"yes\"/> "+
	"<xsl:template match=\"/\">"+
	"<INSERT> "+
	" <ROWSET table_name=\"acc_relation_column\"> "+
	"    <xsl:for-each select=\"DATABASES/DATABASE/RELATIONS/RELATION/RELATION_COLUMNS/RELATION_COLUMN\"> "+
	"      <ROW> "+
	"        <RELCOLID><xsl:value-of select=\"RELCOLID\"/></RELCOLID> "+
	"        <RELID><xsl:value-of select=\"RELID\"/></RELID> "+
	"        <PARENTCOLID><xsl:value-of select=\"PARENTCOLID\"/></PARENTCOLID> "+
	"        <CHILDCOLID><xsl:value-of select=\"CHILDCOLID\"/></CHILDCOLID> "+
	"      </ROW> "+
	"    </xsl:for-each> "+
	"  </ROWSET> "+
	"</INSERT>" +
	"</xsl:template>"+
	"</xsl:stylesheet>";

	// Linked table attachment details stylesheet
	private String _tblattStylesheet = 
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"> "+
	"<xsl:output method=\"xml\" indent=\"yes\"/> "+
	"<xsl:template match=\"/\">"+
	"<INSERT> "+
	" <ROWSET table_name=\"acc_table_attachment\"> "+
	"    <xsl:for-each select=\"DATABASES/ATTACHED_TABLES/ATTACHED_TABLE\"> "+
	"      <ROW> "+
	"        <SRCDBID><xsl:value-of select=\"SRCDBID\"/></SRCDBID> "+
	"        <APPDBID><xsl:value-of select=\"APPDBID\"/></APPDBID> "+
	"        <SRCTBLID><xsl:value-of select=\"SRCTBLID\"/></SRCTBLID> "+
	"        <SRCTBLNAME><xsl:value-of select=\"SRCTBLNAME\"/></SRCTBLNAME> "+
	"      </ROW> "+
	"    </xsl:for-each> "+
	"  </ROWSET> "+
	"</INSERT>" +
	"</xsl:template>"+
	"</xsl:stylesheet>";
}
