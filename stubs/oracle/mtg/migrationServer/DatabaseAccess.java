// Stand-in for the host's repository access: one JDBC connection to the repository, autocommit
// off, shared by the host and the plug-in for the whole run.
package oracle.mtg.migrationServer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.mtg.migration.MigrationSQLException;

public class DatabaseAccess
{
  public DatabaseAccess(String url) throws SQLException
  {
    _connection = DriverManager.getConnection(url);
    _connection.setAutoCommit(false);
  }

  public Connection getRepositoryConnection() throws MigrationSQLException
  {
    try
    {
      if (_connection.isClosed())
        throw new MigrationSQLException("The repository connection is closed");
    }
    catch (SQLException e)
    {
      throw new MigrationSQLException(e.getMessage());
    }
    return _connection;
  }

  /**
   * The connection is shared, so releasing it leaves it open.
   */
  public void releaseRepositoryConnection(Connection connection)
  {
  }

  public boolean isWindowsOS()
  {
    return System.getProperty("os.name").startsWith("Windows");
  }

  private final Connection _connection;
}
