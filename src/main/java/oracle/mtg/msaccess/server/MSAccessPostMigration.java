package oracle.mtg.msaccess.server;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ResourceBundle;

import dao.DBEngine;
import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationServer.Logging;
import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.oracleModel.server.TypeMappings;
import oracle.mtg.plugin.ui.CommandProgress;
import oracle.mtg.plugin.ui.WorkbenchIntegration;

/**
 * Modifies each captured Access database to use its migrated tables: each local table is renamed,
 * an ODBC table attached to the migrated Oracle table, and a query under the table's old name maps
 * the Oracle columns back to the Access ones, so that forms and reports keep working. The local
 * tables can then be deleted. Without force, a table missing from the Oracle model is left as it
 * is. Each step is logged and shown in the progress window.
 */
public final class MSAccessPostMigration implements ResConsts
{
    public MSAccessPostMigration(WorkbenchIntegration integration, boolean force)
    {
        _integration = integration;
        _force = force;
    }

    /**
     * username, password and service connect the attached tables to Oracle through ODBC.
     */
    public void doPostMigration(String username, String password, String service, boolean removeLocalTables)
    {
        CommandProgress progress = ((UIIntegration) _integration).getCommandProgress();
        progress.commandStarting(_sRes.getString(POST_MIGRATION_TITLE), _sRes.getString(STARTING_POST_MIGRATION),
                                 "images/load.gif");
        _log(_sRes.getString(POST_MIGRATION_STARTED));
        MSAccessService msaccess = MSAccessServiceLocator.getClientInstance(_integration);
        boolean complete = true;
        try
        {
            Database[] databases = msaccess.getDatabases();
            for (int i = 0; i < databases.length; i++)
            {
                Connection access = msaccess.getSourceConnection(databases[i].name);
                try
                {
                    DBEngine dao = DBEngine.openDatabase(databases[i].path);
                    Table[] tables = msaccess.getTables(databases[i].id);
                    for (int t = 0; t < tables.length; t++)
                    {
                        if (!_force && _integration.getOracleModelService().getUniqueId(
                              tables[t].id, databases[i].id, "U", new TypeMappings("", "U", "")) == -1)
                        {
                            _log(tables[t].name + _sRes.getString(_CANNOT_BE_MODIFIED) + " " + _sRes.getString(FAILED_TO_MIGRATE));
                            complete = false;
                            continue;
                        }
                        _modify(access, dao, databases[i], tables[t], msaccess.getTableColumns(databases[i].id, tables[t].id),
                                "ODBC;DSN=" + service + ";UID=" + username + ";PWD=" + password, removeLocalTables);
                    }
                }
                finally
                {
                    msaccess.closeSourceConnection(access);
                }
            }
        }
        catch (SQLException | MigrationSQLException e)
        {
            _log("EXCEPTION : MSAccessPostMigration.doPostMigration(): " + e.getMessage());
            complete = false;
        }
        if (complete)
        {
            _log(_sRes.getString(POST_MIGRATION_COMPLETE));
            progress.finishedCreating();
        }
        else
        {
            _log(_sRes.getString(POST_MIGRATION_UNSUCCESSFUL));
            progress.commandFailed(_sRes.getString(POST_MIGRATION_UNSUCCESSFUL));
        }
    }

    /**
     * The local table becomes NAME_local, the Oracle table is attached as NAME_remote, and the
     * query NAME selects the Access columns from it under their Oracle names.
     */
    private void _modify(Connection access, DBEngine dao, Database database, Table table, Column[] columns,
                         String connect, boolean removeLocalTables) throws SQLException
    {
        String local = table.name + "_local";
        String remote = table.name + "_remote";
        Statement stmt = access.createStatement();
        stmt.execute("ALTER TABLE [" + table.name + "] RENAME TO [" + local + "]");
        _log(_sRes.getString(LOCAL_TABLE) + table.name + _sRes.getString(RENAMED_TO_) + local);

        dao.createTableDef(remote, connect, database.name + "." + table.name);
        _log(_sRes.getString(ATTACHED_TABLE_CREATED_FOR_) + table.name);

        String select = "";
        for (int c = 0; c < columns.length; c++)
        {
            String oracleName = _integration.getDependencyService().getMappedColumnName(columns[c].name);
            select += (c == 0 ? "" : ", ") + "[" + oracleName + "] AS [" + columns[c].name + "]";
        }
        dao.createQueryDef(table.name, "SELECT " + select + " FROM [" + remote + "]");
        _log(_sRes.getString(MAPPING_QUERY_CREATED_FOR_) + table.name);

        if (removeLocalTables)
        {
            stmt.execute("DROP TABLE [" + local + "]");
            _log(_sRes.getString(DELETED_LOCAL_TABLE_) + local);
        }
        stmt.close();
    }

    private void _log(String message)
    {
        _integration.getLoggingService().writeInfoLog(message, 0, 0, 0, Logging.SCHEMA_OBJ_TABLE, 0);
        ((UIIntegration) _integration).getCommandProgress().setProgressMessage(message);
    }

    private final WorkbenchIntegration _integration;
    private final boolean _force;
    private static ResourceBundle _sRes = ResourceBundle.getBundle("oracle.mtg.msaccess.server.MSAccessServerRes");
}
