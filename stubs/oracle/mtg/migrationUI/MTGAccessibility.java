// Stand-in for the host's interface of a node that names and describes its page for accessibility.
package oracle.mtg.migrationUI;

public interface MTGAccessibility
{
  String getAccessibleName();

  String getAccessibleDescription();
}
