package oracle.mtg.msaccess;

import java.util.UUID;

import oracle.mtg.migrationUI.IntegrationImpl;

/**
 * Opens the host's integration on a new, empty in-memory repository, as the start does on a file.
 */
public final class Repositories
{
  public static IntegrationImpl newIntegration() throws Exception
  {
    System.setProperty("repository.url", "jdbc:h2:mem:" + UUID.randomUUID() + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
    return new IntegrationImpl(new MSAccess());
  }

  private Repositories()
  {
  }
}
