// Stand-in for the host's exception for a source model map failure.
package oracle.mtg.migration;

public class MigrationSourceModelMapException extends MigrationException
{
  public MigrationSourceModelMapException(String message)
  {
    super(message);
  }
}
