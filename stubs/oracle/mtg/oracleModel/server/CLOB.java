// Stand-in for the host's Oracle CLOB data type.
package oracle.mtg.oracleModel.server;

public class CLOB extends OracleDataType
{
  public CLOB()
  {
    super("CLOB");
  }
}
