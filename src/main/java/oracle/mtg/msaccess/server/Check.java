package oracle.mtg.msaccess.server;

/**
 * Plain record of one table-level validation rule: the table and database it belongs to, the rule
 * and the text Access shows when a row breaks it.
 */
public final class Check
{
   public Check( final int tableId, final String tableName, final String databaseName, final String rule, final String text )
   {
      this.tableId = tableId;
      this.tableName = tableName;
      this.databaseName = databaseName;
      this.rule = rule;
      this.text = text;
   }

   public int tableId;
   public String tableName;
   public String databaseName;
   public String rule;
   public String text;
}
