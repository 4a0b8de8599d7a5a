// Stand-in for the host's integration object: it opens the repository (H2 in Oracle mode, URL from
// the system property repository.url), sets up the plug-in's tables and the data type map there,
// hands the plug-in the host's services, and passes the plug-in's events to the main frame.
package oracle.mtg.migrationUI;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.util.Date;

import oracle.mtg.migration.MigrationException;
import oracle.mtg.migrationServer.DatabaseAccess;
import oracle.mtg.migrationServer.DependencyManagerImpl;
import oracle.mtg.migrationServer.Logging;
import oracle.mtg.migrationServer.LoggingImpl;
import oracle.mtg.migrationServer.Project;
import oracle.mtg.migrationServer.ProjectImpl;
import oracle.mtg.oracleModel.server.OracleDataType;
import oracle.mtg.oracleModel.server.OracleModel;
import oracle.mtg.oracleModel.server.OracleModelImpl;
import oracle.mtg.plugin.server.DataTypeMapping;
import oracle.mtg.plugin.server.PluginIntegration;
import oracle.mtg.plugin.server.PluginNotBackwardCompatibleException;
import oracle.mtg.plugin.ui.CommandProgress;

public class IntegrationImpl implements UIIntegration
{
  public static final String DEFAULT_REPOSITORY_URL = "jdbc:h2:./repository;MODE=Oracle";

  public IntegrationImpl(PluginIntegration plugin)
    throws SQLException, MigrationException, PluginNotBackwardCompatibleException
  {
    _plugin = plugin;
    _databaseAccess = new DatabaseAccess(System.getProperty("repository.url", DEFAULT_REPOSITORY_URL));
    _project = new ProjectImpl(_databaseAccess);
    _oracleModel = new OracleModelImpl(_logging);
    _setUpRepository(_databaseAccess.getRepositoryConnection());
  }

  public DatabaseAccess getDatabaseAccess()
  {
    return _databaseAccess;
  }

  public ProjectImpl getProjectService()
  {
    return _project;
  }

  public LoggingImpl getLoggingService()
  {
    return _logging;
  }

  public DependencyManagerImpl getDependencyService()
  {
    return _dependencies;
  }

  public OracleModelImpl getOracleModelService()
  {
    return _oracleModel;
  }

  public Frame getFrame()
  {
    return MigrationApp.APP_FRAME;
  }

  public CommandProgress getCommandProgress()
  {
    if (_progress == null)
      _progress = new CommandProgress(getFrame());
    return _progress;
  }

  public Project getProjectClient()
  {
    return _project;
  }

  public Logging getLoggingClient()
  {
    return _logging;
  }

  public DependencyManagerImpl getDependencyClient()
  {
    return _dependencies;
  }

  public OracleModel getOracleModelClient()
  {
    return _oracleModel;
  }

  /**
   * Log lines belong to the create phase from here until the map ends.
   */
  public void mappingSourceModel()
  {
    _logging.setPhase(LoggingImpl.CREATE_PHASE);
  }

  public void sourceModelMapped(boolean mapped)
  {
    _logging.setPhase(LoggingImpl.CAPTURE_PHASE);
    refreshOracleModel();
  }

  public void loadingSourceModel()
  {
    _logging.setPhase(LoggingImpl.CAPTURE_PHASE);
  }

  /**
   * A source model that loaded is dated, and the tree shows it.
   */
  public void sourceModelLoaded(boolean loaded)
  {
    try
    {
      if (loaded)
        _project.setDatabaseCaptureDate(DateFormat.getDateTimeInstance().format(new Date()));
    }
    catch (MigrationException e)
    {
      System.out.println(e.getMessage());
    }
    refreshSourceModel();
  }

  public void refreshSourceModel()
  {
    if (MigrationApp.APP != null)
      MigrationApp.APP.refreshSourceModel();
  }

  /**
   * This host does not show the Oracle model.
   */
  public void refreshOracleModel()
  {
  }

  /**
   * Creates the plug-in's tables and records its version when no version is recorded; otherwise
   * runs the plug-in's upgrade from the recorded version. Each Access type of the data type map
   * starts with its first Oracle type selected.
   */
  private void _setUpRepository(Connection conn)
    throws SQLException, PluginNotBackwardCompatibleException
  {
    try (Statement stmt = conn.createStatement())
    {
      stmt.execute("CREATE TABLE IF NOT EXISTS MTG_PLUGIN (CLASS_NAME VARCHAR2(255), VERSION NUMBER(11,0))");
      stmt.execute("CREATE TABLE IF NOT EXISTS MTG_SOURCE_DATA_TYPE_MAP (SOURCE_TYPE VARCHAR2(64), "
                   + "ORACLE_TYPE VARCHAR2(64), SELECTED NUMBER(1,0))");
      String pluginName = _plugin.getClass().getName();
      PreparedStatement version = conn.prepareStatement("SELECT VERSION FROM MTG_PLUGIN WHERE CLASS_NAME = ?");
      version.setString(1, pluginName);
      ResultSet rs = version.executeQuery();
      if (rs.next())
        _execute(stmt, _plugin.getUpgradeStatements(rs.getInt(1)));
      else
      {
        _execute(stmt, _plugin.getCreateStatements());
        _execute(stmt, _plugin.getInsertStatements());
      }
      PreparedStatement record = conn.prepareStatement("DELETE FROM MTG_PLUGIN WHERE CLASS_NAME = ?");
      record.setString(1, pluginName);
      record.executeUpdate();
      record = conn.prepareStatement("INSERT INTO MTG_PLUGIN (CLASS_NAME, VERSION) VALUES (?, ?)");
      record.setString(1, pluginName);
      record.setInt(2, _plugin.getVersion());
      record.executeUpdate();

      PreparedStatement mapped = conn.prepareStatement("SELECT COUNT(*) FROM MTG_SOURCE_DATA_TYPE_MAP WHERE SOURCE_TYPE = ?");
      PreparedStatement insert = conn.prepareStatement(
        "INSERT INTO MTG_SOURCE_DATA_TYPE_MAP (SOURCE_TYPE, ORACLE_TYPE, SELECTED) VALUES (?, ?, ?)");
      for (DataTypeMapping mapping : _plugin.getDataTypeMappings())
      {
        mapped.setString(1, mapping.getSourceType());
        rs = mapped.executeQuery();
        rs.next();
        if (rs.getInt(1) > 0)
          continue;
        OracleDataType[] types = mapping.getOracleTypes();
        for (int i = 0; i < types.length; i++)
        {
          insert.setString(1, mapping.getSourceType());
          insert.setString(2, types[i].toString());
          insert.setInt(3, i == 0 ? 1 : 0);
          insert.executeUpdate();
        }
      }
      conn.commit();
    }
  }

  private static void _execute(Statement stmt, String[] statements) throws SQLException
  {
    if (statements != null)
      for (String sql : statements)
        stmt.execute(sql);
  }

  private final PluginIntegration _plugin;
  private final DatabaseAccess _databaseAccess;
  private final ProjectImpl _project;
  private final LoggingImpl _logging = new LoggingImpl();
  private final DependencyManagerImpl _dependencies = new DependencyManagerImpl();
  private final OracleModelImpl _oracleModel;
  private CommandProgress _progress;
}
