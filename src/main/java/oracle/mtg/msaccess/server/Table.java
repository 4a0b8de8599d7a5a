package oracle.mtg.msaccess.server;

/**
 * Plain record of one captured table: its name, the database that owns it, its id and its
 * description.
 */
public final class Table
{
   public Table( final String name, final String owner, final int id, final String description )
   {
      this.name = name;
      this.owner = owner;
      this.id = id;
      this.description = description;
   }

   public String name;
   public String owner;
   public int id;
   public String description;
}
