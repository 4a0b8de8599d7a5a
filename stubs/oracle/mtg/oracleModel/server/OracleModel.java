// Stand-in for the host's Oracle model client.
package oracle.mtg.oracleModel.server;

import oracle.mtg.migration.MigrationSQLException;

public interface OracleModel
{
  void setDestinationOLite(boolean oLite, boolean oLiteMigration);

  void truncateRDBMSOracleModel() throws MigrationSQLException;
}
