// Stand-in for the host's interface of a plug-in's capture class: capture, map, the source
// connections, and the work after a migration.
package oracle.mtg.plugin.ui;

import java.sql.Connection;
import java.sql.SQLException;

public interface Migrate
{
  boolean capture(WorkbenchIntegration integration);

  boolean map(WorkbenchIntegration integration, boolean oracleDatabase);

  Connection getSourceConnection(WorkbenchIntegration integration, String database) throws SQLException;

  void releaseSourceConnection(WorkbenchIntegration integration, Connection connection);

  void closeSourceConnection(WorkbenchIntegration integration, Connection connection);

  void closeSourceConnections(WorkbenchIntegration integration);

  boolean doPostMigrationProcessing(WorkbenchIntegration integration, boolean success);
}
