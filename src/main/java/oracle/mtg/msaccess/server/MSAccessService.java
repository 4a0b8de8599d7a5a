/*
 * Reads and edits the captured Access model kept in the repository's ACC_ tables, and hands out
 * connections to the captured Access files. Every query goes through _rows, which binds parameters
 * in order and returns each row as a String[] of column texts. The typed getters parse ids with
 * Integer.parseInt and build Database, Table, Column, Index, Check and Relation records from those
 * rows. Edits go through _update, and each public editing method ends with _commit on the same
 * repository connection. Source connections are tracked in two tables: _sourceConnections maps
 * each open connection to its database name, and _released maps a database name to its idle
 * connections.
 */
package oracle.mtg.msaccess.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.mtg.migration.MigrationBadIdException;
import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationServer.ServiceAccess;

/**
 * The plug-in's service to its windows: it reads the captured source model from the ACC_ tables
 * of the repository, changes and removes parts of it, and keeps the source ODBC data source as the
 * project attribute SOURCE_ODBC_DSN. Each change is committed at once. It also opens the captured
 * databases themselves, through the Access driver.
 */
public final class MSAccessService
{
    /**
     * Package-private, so only code in this package can create one, as MSAccessServiceLocator
     * does. Every repository read and write goes through the given ServiceAccess.
     */
    MSAccessService(ServiceAccess serviceAccess)
    {
        _serviceAccess = serviceAccess;
    }

    /**
     * "" until a capture has named the data source, or when it cannot be read.
     */
    public String getSourceODBCDataSource()
    {
        try
        {
            // The attribute is read at index 0 under the current project's id, which is the same
            // slot that setSourceODBCDataSource writes.
            return _serviceAccess.getProjectService().getSingleAttribute(_projectId(), "SOURCE_ODBC_DSN", 0);
        }
        catch (MigrationSQLException e)
        {
            // The failure is printed and not thrown, so a caller cannot tell a failed read from a
            // data source that was never set.
            System.out.println("EXCEPTION : MSAccessService.getSourceODBCDataSource(): " + e.getMessage());
            return "";
        }
    }

    /**
     * Writes the same attribute name and index 0 that getSourceODBCDataSource reads, under the id
     * from _projectId.
     */
    public void setSourceODBCDataSource(String dataSource) throws MigrationSQLException
    {
        _serviceAccess.getProjectService().setAttribute(_projectId(), "SOURCE_ODBC_DSN", 0, dataSource);
    }

    /**
     * A connection to the file of the captured database (ACC_DATABASE.DBPATHNAME) through the
     * Access driver. A connection released for that database is handed out again.
     */
    public Connection getSourceConnection(String database) throws SQLException
    {
        // An idle connection is reused first: the oldest one (index 0) is taken off the idle list
        // and returned. It stays registered in _sourceConnections.
        Vector released = (Vector) _released.get(database);
        if (released != null && !released.isEmpty())
            return (Connection) released.remove(0);
        Vector rows;
        try
        {
            // _rows wraps SQLException in MigrationSQLException; converting it back here lets
            // callers handle a single exception type.
            rows = _rows("SELECT DBPATHNAME FROM ACC_DATABASE WHERE DBNAME = ?", database);
        }
        catch (MigrationSQLException e)
        {
            throw new SQLException(e.getMessage());
        }
        // An unknown database name fails here instead of building a URL with no path.
        if (rows.isEmpty())
            throw new SQLException("No captured database " + database);
        Connection connection = DriverManager.getConnection("jdbc:ucanaccess://" + ((String[]) rows.firstElement())[0]);
        // Registering the connection lets releaseSourceConnection and closeSourceConnection find
        // its database from the connection alone.
        _sourceConnections.put(connection, database);
        return connection;
    }

    /**
     * The connection stays open for the next getSourceConnection of its database.
     */
    public void releaseSourceConnection(Connection connection)
    {
        // The connection must come from getSourceConnection and must not be closed yet. Otherwise
        // the key looked up is null, and Hashtable throws NullPointerException on a null key.
        Vector released = (Vector) _released.get(_sourceConnections.get(connection));
        if (released == null)
        {
            released = new Vector();
            _released.put(_sourceConnections.get(connection), released);
        }
        released.addElement(connection);
    }

    public void closeSourceConnection(Connection connection)
    {
        // The remove call unregisters the connection and returns its database name in one step.
        // Dropping the connection from the idle list stops a closed connection from being handed
        // out again.
        Vector released = (Vector) _released.get(_sourceConnections.remove(connection));
        if (released != null)
            released.removeElement(connection);
        try
        {
            // A failed close is only printed, so closeSourceConnections keeps going through the
            // remaining connections.
            connection.close();
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION : MSAccessService.closeSourceConnection(): " + e.getMessage());
        }
    }

    public void closeSourceConnections()
    {
        // The loop walks a copy of the keys because closeSourceConnection removes entries from
        // _sourceConnections as it goes. Idle connections stay registered, so they are closed too.
        for (Enumeration e = new Vector(_sourceConnections.keySet()).elements(); e.hasMoreElements(); )
            closeSourceConnection((Connection) e.nextElement());
    }

    public Database[] getDatabases() throws MigrationSQLException
    {
        // Ordering by DBID keeps the array order stable. Each id comes back as text and is parsed,
        // for example "3" becomes 3.
        Vector rows = _rows("SELECT DBID, DBNAME, DBPATHNAME FROM ACC_DATABASE ORDER BY DBID");
        Database[] databases = new Database[rows.size()];
        for (int i = 0; i < databases.length; i++)
        {
            String[] row = (String[]) rows.elementAt(i);
            databases[i] = new Database(Integer.parseInt(row[0]), row[1], row[2]);
        }
        return databases;
    }

    /**
     * The owner of a table is its database.
     */
    public Table[] getTables(int dbId) throws MigrationSQLException
    {
        // The join with ACC_DATABASE supplies the database name as the owner. A table whose DBID
        // has no database row is dropped by the join.
        Vector rows = _rows("SELECT t.TBLID, t.TBLNAME, d.DBNAME, t.DESCRIPTION FROM ACC_TABLE t, ACC_DATABASE d "
                            + "WHERE t.DBID = ? AND d.DBID = t.DBID ORDER BY t.TBLID", dbId);
        Table[] tables = new Table[rows.size()];
        for (int i = 0; i < tables.length; i++)
        {
            String[] row = (String[]) rows.elementAt(i);
            // The Table constructor takes name, owner, id and description, which is not the order
            // of the query's columns.
            tables[i] = new Table(row[1], row[2], Integer.parseInt(row[0]), row[3]);
        }
        return tables;
    }

    /**
     * The columns in their order in the table; the size is the Access text size.
     */
    public Column[] getTableColumns(int dbId, int tblId) throws MigrationSQLException
    {
        Vector rows = _rows("SELECT COLNAME, COLID, COLTYPEDESC, COLTEXTSIZE, VALIDATIONRULE, DEFAULTVALUE, "
                            + "COLUMNDESCRIPTION FROM ACC_COLUMN WHERE TBLID = ? ORDER BY COLORDPOSITION", tblId);
        Column[] columns = new Column[rows.size()];
        for (int i = 0; i < columns.length; i++)
        {
            String[] row = (String[]) rows.elementAt(i);
            // A null COLTEXTSIZE becomes a size of 0. Any other value must be numeric text, or
            // Integer.parseInt throws.
            columns[i] = new Column(row[0], Integer.parseInt(row[1]), row[2], row[3] == null ? 0 : Integer.parseInt(row[3]),
                                    row[4], row[5], row[6]);
        }
        return columns;
    }

    /**
     * The primary key of the table, or null when it has none.
     */
    public Index getPrimaryKeyForTable(int dbId, int tblId, String tableName) throws MigrationSQLException
    {
        // If several indexes are marked primary, the one with the lowest INDID is returned,
        // because _indexes orders by INDID.
        Index[] keys = _indexes("i.TBLID = ? AND i.ISPRIMARY = 1", tblId);
        return keys.length == 0 ? null : keys[0];
    }

    /**
     * The primary keys of the database's tables, or their other indexes.
     */
    public Index[] getIndexes(int dbId, boolean primaryKeys) throws MigrationSQLException
    {
        // The flag becomes 1 or 0 so that it matches the numeric ISPRIMARY column.
        return _indexes("i.DBID = ? AND i.ISPRIMARY = ?", dbId, primaryKeys ? 1 : 0);
    }

    /**
     * The table's validation rule, or null when it has none.
     */
    public Check getValidationRuleForTable(int dbId, int tblId, String tableName) throws MigrationSQLException
    {
        // _checks keeps only rows with a non-null VALIDATIONRULE, so a table without a rule gives
        // an empty array, and this method returns null.
        Check[] checks = _checks("t.TBLID = ?", tblId);
        return checks.length == 0 ? null : checks[0];
    }

    public Check[] getChecks(int dbId) throws MigrationSQLException
    {
        // Returns every table of the database that has a non-null rule, ordered by TBLID.
        return _checks("t.DBID = ?", dbId);
    }

    public Relation[] getRelations(int dbId) throws MigrationSQLException
    {
        // ACC_TABLE is joined twice, as parent p and child c, to get both table names. A relation
        // whose parent or child table row is missing drops out of the result.
        Vector rows = _rows("SELECT r.RELID, r.RELNAME, p.TBLNAME, c.TBLNAME FROM ACC_RELATION r, ACC_TABLE p, ACC_TABLE c "
                            + "WHERE r.DBID = ? AND p.TBLID = r.PARENTTBLID AND c.TBLID = r.CHILDTBLID ORDER BY r.RELID", dbId);
        Relation[] relations = new Relation[rows.size()];
        for (int i = 0; i < relations.length; i++)
        {
            String[] row = (String[]) rows.elementAt(i);
            // Runs one query per relation. Ordering by RELCOLID keeps parentColumns[j] paired with
            // childColumns[j].
            Vector pairs = _rows("SELECT p.COLNAME, c.COLNAME FROM ACC_RELATION_COLUMN rc, ACC_COLUMN p, ACC_COLUMN c "
                                 + "WHERE rc.RELID = ? AND p.COLID = rc.PARENTCOLID AND c.COLID = rc.CHILDCOLID "
                                 + "ORDER BY rc.RELCOLID", Integer.parseInt(row[0]));
            String[] parentColumns = new String[pairs.size()];
            String[] childColumns = new String[pairs.size()];
            for (int j = 0; j < pairs.size(); j++)
            {
                parentColumns[j] = ((String[]) pairs.elementAt(j))[0];
                childColumns[j] = ((String[]) pairs.elementAt(j))[1];
            }
            relations[i] = new Relation(Integer.parseInt(row[0]), row[1], row[2], row[3], parentColumns, childColumns);
        }
        return relations;
    }

    /**
     * The text of the object is the validation rule of the table with that id.
     */
    public String getSQLText(int dbId, int id) throws MigrationSQLException
    {
        // Both the table id and the database id must match. The result is null when no row matches
        // or when the stored rule is null.
        Vector rows = _rows("SELECT VALIDATIONRULE FROM ACC_TABLE WHERE TBLID = ? AND DBID = ?", id, dbId);
        return rows.isEmpty() ? null : ((String[]) rows.firstElement())[0];
    }

    public void updateSQLText(int dbId, int id, String text) throws MigrationSQLException
    {
        // Only VALIDATIONRULE changes; VALIDATIONTEXT is left as it was.
        _update("UPDATE ACC_TABLE SET VALIDATIONRULE = ? WHERE TBLID = ? AND DBID = ?", text, id, dbId);
        _commit();
    }

    /**
     * Removes one object with what belongs to it: a database (D) with its tables, a table (U) with
     * its columns, indexes and relations, a table's validation rule (C), an index (I) or primary
     * key (P) by its index id, or a relation (R).
     */
    public void removeSchemaObject(int objectId, String objectType, int dbId, int indId)
    {
        try
        {
            // Any type other than D, U, C or R falls through to the index branch of _remove, which
            // deletes by indId and not by objectId.
            _remove(objectId, objectType, indId);
            _commit();
        }
        catch (MigrationSQLException e)
        {
            // The failure is printed and not thrown, and the commit is skipped.
            System.out.println("EXCEPTION : MSAccessService.removeSchemaObject(): " + e.getMessage());
        }
    }

    /**
     * Removes every object of the type in the database parentId; for databases (D), all of them.
     */
    public void removeSchemaObjects(String objectType, int parentId)
    {
        // This query chooses the ids to remove. I, P and any other type select indexes: P selects
        // ISPRIMARY = 1, and every other type selects ISPRIMARY = 0. For example, type "I" selects
        // the database's non-primary indexes.
        String idQuery;
        if (objectType.equals("D"))
            idQuery = "SELECT DBID FROM ACC_DATABASE";
        else if (objectType.equals("U"))
            idQuery = "SELECT TBLID FROM ACC_TABLE WHERE DBID = ?";
        else if (objectType.equals("C"))
            idQuery = "SELECT TBLID FROM ACC_TABLE WHERE DBID = ? AND VALIDATIONRULE IS NOT NULL";
        else if (objectType.equals("R"))
            idQuery = "SELECT RELID FROM ACC_RELATION WHERE DBID = ?";
        else
            idQuery = "SELECT INDID FROM ACC_INDEX WHERE DBID = ? AND ISPRIMARY = " + (objectType.equals("P") ? 1 : 0);
        try
        {
            // The D query takes no parameter, so parentId is not used for databases.
            Vector rows = objectType.equals("D") ? _rows(idQuery) : _rows(idQuery, parentId);
            for (int i = 0; i < rows.size(); i++)
            {
                int id = Integer.parseInt(((String[]) rows.elementAt(i))[0]);
                // The same id is passed as both objectId and indId, so the index branch of _remove
                // deletes the selected index.
                _remove(id, objectType, id);
            }
            // There is a single commit after all removals. A failure partway through ends the loop
            // before this commit runs.
            _commit();
        }
        catch (MigrationSQLException e)
        {
            System.out.println("EXCEPTION : MSAccessService.removeSchemaObjects(): " + e.getMessage());
        }
    }

    private void _remove(int objectId, String objectType, int indId) throws MigrationSQLException
    {
        if (objectType.equals("D"))
        {
            // The tables are removed first through the U branch, so their columns, indexes and
            // relations are gone before the database row is deleted.
            Vector tables = _rows("SELECT TBLID FROM ACC_TABLE WHERE DBID = ?", objectId);
            for (int i = 0; i < tables.size(); i++)
                _remove(Integer.parseInt(((String[]) tables.elementAt(i))[0]), "U", 0);
            // This removes attachments that name the database as either the source or the
            // application database.
            _update("DELETE FROM ACC_TABLE_ATTACHMENT WHERE SRCDBID = ? OR APPDBID = ?", objectId, objectId);
            _update("DELETE FROM ACC_DATABASE WHERE DBID = ?", objectId);
        }
        else if (objectType.equals("U"))
        {
            // Child rows are deleted before their parents: index columns, indexes, relation
            // columns, relations, columns, then the table. Relations are removed whether the table
            // is their parent or their child.
            _update("DELETE FROM ACC_INDEX_COLUMN WHERE INDID IN (SELECT INDID FROM ACC_INDEX WHERE TBLID = ?)", objectId);
            _update("DELETE FROM ACC_INDEX WHERE TBLID = ?", objectId);
            _update("DELETE FROM ACC_RELATION_COLUMN WHERE RELID IN "
                    + "(SELECT RELID FROM ACC_RELATION WHERE PARENTTBLID = ? OR CHILDTBLID = ?)", objectId, objectId);
            _update("DELETE FROM ACC_RELATION WHERE PARENTTBLID = ? OR CHILDTBLID = ?", objectId, objectId);
            _update("DELETE FROM ACC_COLUMN WHERE TBLID = ?", objectId);
            _update("DELETE FROM ACC_TABLE WHERE TBLID = ?", objectId);
        }
        else if (objectType.equals("C"))
            _update("UPDATE ACC_TABLE SET VALIDATIONRULE = NULL, VALIDATIONTEXT = NULL WHERE TBLID = ?", objectId);
        else if (objectType.equals("R"))
        {
            // The relation's column pairs are deleted before the relation row.
            _update("DELETE FROM ACC_RELATION_COLUMN WHERE RELID = ?", objectId);
            _update("DELETE FROM ACC_RELATION WHERE RELID = ?", objectId);
        }
        else
        {
            // The index's column rows are deleted before the index row.
            _update("DELETE FROM ACC_INDEX_COLUMN WHERE INDID = ?", indId);
            _update("DELETE FROM ACC_INDEX WHERE INDID = ?", indId);
        }
    }

    /**
     * The where clause is spliced into the SQL text, and params fill its ? marks in order. For
     * example, "i.DBID = ? AND i.ISPRIMARY = ?" with (dbId, 1) binds dbId first.
     */
    private Index[] _indexes(String where, Object... params) throws MigrationSQLException
    {
        Vector rows = _rows("SELECT i.INDID, i.INDNAME, i.TBLID, t.TBLNAME FROM ACC_INDEX i, ACC_TABLE t "
                            + "WHERE " + where + " AND t.TBLID = i.TBLID ORDER BY i.INDID", params);
        Index[] indexes = new Index[rows.size()];
        for (int i = 0; i < indexes.length; i++)
        {
            String[] row = (String[]) rows.elementAt(i);
            // Runs one query per index. Column names come back in COLORDER, which is the key
            // order.
            Vector columns = _rows("SELECT c.COLNAME FROM ACC_INDEX_COLUMN ic, ACC_COLUMN c "
                                   + "WHERE ic.INDID = ? AND c.COLID = ic.COLID ORDER BY ic.COLORDER", Integer.parseInt(row[0]));
            String[] names = new String[columns.size()];
            for (int j = 0; j < names.length; j++)
                names[j] = ((String[]) columns.elementAt(j))[0];
            indexes[i] = new Index(Integer.parseInt(row[0]), row[1], Integer.parseInt(row[2]), row[3], names);
        }
        return indexes;
    }

    /**
     * The where clause is spliced into the SQL and must contain exactly one ?, which receives id.
     */
    private Check[] _checks(String where, int id) throws MigrationSQLException
    {
        Vector rows = _rows("SELECT t.TBLID, t.TBLNAME, d.DBNAME, t.VALIDATIONRULE, t.VALIDATIONTEXT "
                            + "FROM ACC_TABLE t, ACC_DATABASE d WHERE " + where + " AND d.DBID = t.DBID "
                            + "AND t.VALIDATIONRULE IS NOT NULL ORDER BY t.TBLID", id);
        Check[] checks = new Check[rows.size()];
        for (int i = 0; i < checks.length; i++)
        {
            String[] row = (String[]) rows.elementAt(i);
            checks[i] = new Check(Integer.parseInt(row[0]), row[1], row[2], row[3], row[4]);
        }
        return checks;
    }

    /**
     * Each row as the text of its columns.
     */
    private Vector _rows(String sql, Object... params) throws MigrationSQLException
    {
        // Try-with-resources closes the statement, and with it the result set, even when a call
        // fails. The shared repository connection stays open.
        try (PreparedStatement stmt = _connection().prepareStatement(sql))
        {
            // JDBC parameters are numbered from 1, so params[0] binds the first ?.
            for (int i = 0; i < params.length; i++)
                stmt.setObject(i + 1, params[i]);
            ResultSet rs = stmt.executeQuery();
            Vector rows = new Vector();
            while (rs.next())
            {
                // Every value is read with getString, so numbers arrive as text and SQL NULL
                // arrives as null.
                String[] row = new String[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++)
                    row[i] = rs.getString(i + 1);
                rows.addElement(row);
            }
            return rows;
        }
        catch (SQLException e)
        {
            // Only the message of the SQLException is carried into the MigrationSQLException.
            throw new MigrationSQLException(e.getMessage());
        }
    }

    private void _update(String sql, Object... params) throws MigrationSQLException
    {
        try (PreparedStatement stmt = _connection().prepareStatement(sql))
        {
            for (int i = 0; i < params.length; i++)
                stmt.setObject(i + 1, params[i]);
            // The update count is ignored, so a delete that matches no rows is not an error.
            stmt.executeUpdate();
        }
        catch (SQLException e)
        {
            throw new MigrationSQLException(e.getMessage());
        }
    }

    private void _commit() throws MigrationSQLException
    {
        try
        {
            // Commits all pending work on the repository connection, not only the work done by
            // this service.
            _connection().commit();
        }
        catch (SQLException e)
        {
            throw new MigrationSQLException(e.getMessage());
        }
    }

    private Connection _connection() throws MigrationSQLException
    {
        // The connection is fetched from the service access on every call and is not cached here.
        return _serviceAccess.getDatabaseAccess().getRepositoryConnection();
    }

    private int _projectId()
    {
        try
        {
            return _serviceAccess.getProjectService().getProjectId();
        }
        catch (MigrationBadIdException e)
        {
            // With no valid project, the project id falls back to 0.
            return 0;
        }
    }

    private final ServiceAccess _serviceAccess;
    /**
     * Maps each open source connection, idle or in use, to its database name.
     */
    private final Hashtable _sourceConnections = new Hashtable();
    /**
     * Maps each database name to a Vector of its idle connections, oldest first.
     */
    private final Hashtable _released = new Hashtable();
}
