package oracle.mtg.msaccess.server;

/**
 * Plain record of one captured index or primary key: its id and name, its table, and its column
 * names in key order.
 */
public final class Index
{
   public Index( final int id, final String name, final int tableId, final String tableName, final String[] columns )
   {
      this.id = id;
      this.name = name;
      this.tableId = tableId;
      this.tableName = tableName;
      this.columns = columns;
   }

   public int id;
   public String name;
   public int tableId;
   public String tableName;
   public String[] columns;
}
