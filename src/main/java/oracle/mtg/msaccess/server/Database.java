package oracle.mtg.msaccess.server;

/**
 * Plain record of one captured database: its id, name and the path of its file.
 */
public final class Database
{
   public Database( final int id, final String name, final String path )
   {
      this.id = id;
      this.name = name;
      this.path = path;
   }

   public int id;
   public String name;
   public String path;
}
