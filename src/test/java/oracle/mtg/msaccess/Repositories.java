package oracle.mtg.msaccess;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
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
   * The host's main frame (not shown), on a repository that holds the capture of the example
   * export, from the data source omwb_msaccess.
   */
  public static MigrationApp startHost() throws Exception
  {
    _newRepository();
    MigrationApp app = new MigrationApp(new MSAccess());
    MSAccessSourceModelLoad load = new MSAccessSourceModelLoad(app.getIntegration());
    load.truncateSourceModel();
    load.loadSourceModel(new Vector<>(List.of("example/orders.xml")));
    MSAccessServiceLocator.getClientInstance(app.getIntegration()).setSourceODBCDataSource("omwb_msaccess");
    app.refreshSourceModel();
    return app;
  }

  /**
   * The components of the type inside the container, in the order they were added.
   */
  public static <T> List<T> find(Container container, Class<T> type)
  {
    List<T> found = new ArrayList<>();
    for (Component c : container.getComponents())
    {
      if (type.isInstance(c))
        found.add(type.cast(c));
      if (c instanceof Container)
        found.addAll(find((Container) c, type));
    }
    return found;
  }

  private static void _newRepository()
  {
    System.setProperty("repository.url", "jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  private Repositories()
  {
  }
}
