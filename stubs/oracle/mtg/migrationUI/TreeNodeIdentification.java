// Stand-in for the host's identification of an object node: its name, owner and description.
package oracle.mtg.migrationUI;

public interface TreeNodeIdentification
{
  String getLabel();

  String getOwner();

  String getDescription();
}
