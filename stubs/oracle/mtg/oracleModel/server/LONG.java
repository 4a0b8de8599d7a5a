// Stand-in for the host's Oracle LONG data type.
package oracle.mtg.oracleModel.server;

public class LONG extends OracleDataType
{
  public LONG()
  {
    super("LONG");
  }
}
