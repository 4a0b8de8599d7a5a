// Stand-in for the host's Oracle BLOB data type.
package oracle.mtg.oracleModel.server;

public class BLOB extends OracleDataType
{
  public BLOB()
  {
    super("BLOB");
  }
}
