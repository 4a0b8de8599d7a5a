// Stand-in for the host's integration as its windows see it: the services' clients, the main frame,
// the progress window, and the events by which the plug-in tells the host what it did.
package oracle.mtg.migrationUI;

import java.awt.Frame;

import oracle.mtg.migration.MigrationNoServiceException;
import oracle.mtg.migrationServer.DependencyManagerImpl;
import oracle.mtg.migrationServer.Logging;
import oracle.mtg.migrationServer.Project;
import oracle.mtg.oracleModel.server.OracleModel;
import oracle.mtg.plugin.ui.CommandProgress;
import oracle.mtg.plugin.ui.WorkbenchIntegration;

public interface UIIntegration extends WorkbenchIntegration
{
  Frame getFrame();

  CommandProgress getCommandProgress();

  Project getProjectClient();

  Logging getLoggingClient();

  DependencyManagerImpl getDependencyClient();

  OracleModel getOracleModelClient() throws MigrationNoServiceException;

  void loadingSourceModel();

  void sourceModelLoaded(boolean loaded);

  void mappingSourceModel();

  void sourceModelMapped(boolean mapped);

  void refreshSourceModel();

  void refreshOracleModel();
}
