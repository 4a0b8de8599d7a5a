// Stand-in for the host's project client: the project's id, attributes, states and capture date.
package oracle.mtg.migrationServer;

import oracle.mtg.migration.MigrationBadIdException;
import oracle.mtg.migration.MigrationSQLException;

public interface Project
{
  int getProjectId() throws MigrationBadIdException;

  String getSingleAttribute(int projectId, String name, int id) throws MigrationSQLException;

  void setAttribute(int projectId, String name, int id, String value) throws MigrationSQLException;

  void deleteAttribute(int projectId, String name) throws MigrationSQLException;

  String getDatabaseCaptureDate() throws MigrationSQLException;

  void setDatabaseCaptureDate(String date) throws MigrationSQLException;

  boolean isStateSet(int state) throws MigrationSQLException;
}
