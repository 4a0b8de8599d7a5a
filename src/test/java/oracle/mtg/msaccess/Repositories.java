package oracle.mtg.msaccess;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import oracle.mtg.migrationUI.IntegrationImpl;
import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.msaccess.server.MSAccessServiceLocator;
import oracle.mtg.msaccess.server.MSAccessSourceModelLoad;

/**
 * Opens the host on a new, empty in-memory repository, as the start does on a file.
 */
public final class Repositories
{
  public static IntegrationImpl newIntegration() throws Exception
  {
    _newRepository();
    return new IntegrationImpl(new MSAccess());
  }

  /**
   * The host's main frame (not shown), on a new repository.
   */
  public static MigrationApp startEmptyHost() throws Exception
  {
    _newRepository();
    return new MigrationApp(new MSAccess());
  }

  /**
   * The host's main frame (not shown), on a repository that holds the capture of the example
   * export, from the data source omwb_msaccess.
   */
  public static MigrationApp startHost() throws Exception
  {
    return startHost("example/orders.xml");
  }

  public static MigrationApp startHost(String export) throws Exception
  {
    MigrationApp app = startEmptyHost();
    MSAccessSourceModelLoad load = new MSAccessSourceModelLoad(app.getIntegration());
    load.truncateSourceModel();
    load.loadSourceModel(new Vector<>(List.of(export)));
    MSAccessServiceLocator.getClientInstance(app.getIntegration()).setSourceODBCDataSource("omwb_msaccess");
    app.refreshSourceModel();
    return app;
  }

  /**
   * Copies the example Access database into the folder, and writes there the export of it that
   * names the copy; returns the export's path.
   */
  public static String copyExample(Path dir) throws Exception
  {
    Path database = Files.copy(Path.of("example/orders.mdb"), dir.resolve("orders.mdb"));
    String export = Files.readString(Path.of("example/orders.xml")).replace("example/orders.mdb", database.toString());
    return Files.writeString(dir.resolve("orders.xml"), export).toString();
  }

  private static void _newRepository()
  {
    System.setProperty("repository.url", "jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  private Repositories()
  {
  }
}
