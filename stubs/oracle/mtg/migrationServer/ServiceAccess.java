// Stand-in for the host's service access: what the plug-in's server side asks of the host.
package oracle.mtg.migrationServer;

import oracle.mtg.oracleModel.server.OracleModelImpl;

public interface ServiceAccess
{
  DatabaseAccess getDatabaseAccess();

  ProjectImpl getProjectService();

  LoggingImpl getLoggingService();

  DependencyManagerImpl getDependencyService();

  OracleModelImpl getOracleModelService();
}
