// Stand-in for the host's project service: one project, whose attributes live in the repository
// table MTG_PROJECT_ATTRIBUTE; each change is committed. The capture date and the project states
// are attributes too.
package oracle.mtg.migrationServer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.mtg.migration.MigrationBadIdException;
import oracle.mtg.migration.MigrationSQLException;

public class ProjectImpl implements Project
{
  public ProjectImpl(DatabaseAccess databaseAccess) throws SQLException, MigrationSQLException
  {
    _connection = databaseAccess.getRepositoryConnection();
    try (Statement stmt = _connection.createStatement())
    {
      stmt.execute("CREATE TABLE IF NOT EXISTS MTG_PROJECT_ATTRIBUTE (PROJECT_ID NUMBER(11,0), "
                   + "NAME VARCHAR2(255), ID NUMBER(11,0), ATTR_VALUE VARCHAR2(4000))");
    }
    _connection.commit();
  }

  public int getProjectId() throws MigrationBadIdException
  {
    return PROJECT_ID;
  }

  /**
   * An attribute that was never set reads as "".
   */
  public String getSingleAttribute(int projectId, String name, int id) throws MigrationSQLException
  {
    try (PreparedStatement stmt = _connection.prepareStatement(
           "SELECT ATTR_VALUE FROM MTG_PROJECT_ATTRIBUTE WHERE PROJECT_ID = ? AND NAME = ? AND ID = ?"))
    {
      stmt.setInt(1, projectId);
      stmt.setString(2, name);
      stmt.setInt(3, id);
      ResultSet rs = stmt.executeQuery();
      String value = rs.next() ? rs.getString(1) : null;
      return value == null ? "" : value;
    }
    catch (SQLException e)
    {
      throw new MigrationSQLException(e.getMessage());
    }
  }

  public void setAttribute(int projectId, String name, int id, String value) throws MigrationSQLException
  {
    _update("DELETE FROM MTG_PROJECT_ATTRIBUTE WHERE PROJECT_ID = ? AND NAME = ? AND ID = ?", projectId, name, id);
    _update("INSERT INTO MTG_PROJECT_ATTRIBUTE (PROJECT_ID, NAME, ID, ATTR_VALUE) VALUES (?, ?, ?, ?)", projectId, name, id, value);
  }

  public void deleteAttribute(int projectId, String name) throws MigrationSQLException
  {
    _update("DELETE FROM MTG_PROJECT_ATTRIBUTE WHERE PROJECT_ID = ? AND NAME = ?", projectId, name);
  }

  public String getDatabaseCaptureDate() throws MigrationSQLException
  {
    return getSingleAttribute(PROJECT_ID, "DATABASE_CAPTURE_DATE", 0);
  }

  public void setDatabaseCaptureDate(String date) throws MigrationSQLException
  {
    setAttribute(PROJECT_ID, "DATABASE_CAPTURE_DATE", 0, date);
  }

  public boolean isStateSet(int state) throws MigrationSQLException
  {
    return getSingleAttribute(PROJECT_ID, "STATE", state).equals("1");
  }

  private void _update(String sql, Object... params) throws MigrationSQLException
  {
    try (PreparedStatement stmt = _connection.prepareStatement(sql))
    {
      for (int i = 0; i < params.length; i++)
        stmt.setObject(i + 1, params[i]);
      stmt.executeUpdate();
      _connection.commit();
    }
    catch (SQLException e)
    {
      throw new MigrationSQLException(e.getMessage());
    }
  }

  private static final int PROJECT_ID = 1;
  private final Connection _connection;
}
