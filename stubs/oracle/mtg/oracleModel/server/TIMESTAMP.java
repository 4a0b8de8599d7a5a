// Stand-in for the host's Oracle TIMESTAMP data type.
package oracle.mtg.oracleModel.server;

public class TIMESTAMP extends OracleDataType
{
  public TIMESTAMP()
  {
    super("TIMESTAMP");
  }
}
