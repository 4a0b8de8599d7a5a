package oracle.mtg.msaccess.server;

/**
 * Plain record of one captured relation: the child table's columns reference the parent table's,
 * pair by pair.
 */
public final class Relation
{
   public Relation( final int id, final String name, final String parentTable, final String childTable, final String[] parentColumns, final String[] childColumns )
   {
      this.id = id;
      this.name = name;
      this.parentTable = parentTable;
      this.childTable = childTable;
      this.parentColumns = parentColumns;
      this.childColumns = childColumns;
   }

   public int id;
   public String name;
   public String parentTable;
   public String childTable;
   public String[] parentColumns;
   public String[] childColumns;
}
