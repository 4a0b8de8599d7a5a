// Stand-in for the host's Oracle NUMBER data type, with or without precision and scale.
package oracle.mtg.oracleModel.server;

public class NUMBER extends OracleDataType
{
  public NUMBER()
  {
    super("NUMBER");
  }

  public NUMBER(int precision, int scale)
  {
    super("NUMBER(" + precision + "," + scale + ")");
  }
}
