/*
 * Plain data record for one table column, holding its name, numeric id, type name, length and its
 * validation rule, default value and description text in public mutable fields.
 */
package oracle.mtg.msaccess.server;

public final class Column
{
   //Instance methods
   public Column() {}
   /**
    * Copies each argument into its field unchanged; the no-argument constructor leaves id and
    * length at zero and the strings null.
    */
   public Column( final String name, final int id, final String type, final int length, final String validationRule, final String defaultValue, final String description )
   {
      this.id = id;
      this.length = length;
      this.name = name;
      this.type = type;
      this.validationRule  = validationRule;
      this.defaultValue = defaultValue;
      this.description = description;
   }

   public int id;
   public int length;
   public String name;
   public String type;
   public String validationRule;
   public String defaultValue;
   public String description;
}
