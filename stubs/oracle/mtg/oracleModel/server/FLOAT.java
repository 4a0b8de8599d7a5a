// Stand-in for the host's Oracle FLOAT data type.
package oracle.mtg.oracleModel.server;

public class FLOAT extends OracleDataType
{
  public FLOAT()
  {
    super("FLOAT");
  }
}
