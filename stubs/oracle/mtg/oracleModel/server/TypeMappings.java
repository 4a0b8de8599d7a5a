// Stand-in for the host's type mapping filter of a unique id lookup.
package oracle.mtg.oracleModel.server;

public class TypeMappings
{
  public TypeMappings(String sourceType, String objectType, String oracleType)
  {
  }
}
