// Stand-in for the host's Oracle VARCHAR2 data type, with or without a length.
package oracle.mtg.oracleModel.server;

public class VARCHAR2 extends OracleDataType
{
  public VARCHAR2()
  {
    super("VARCHAR2");
  }

  public VARCHAR2(int length)
  {
    super("VARCHAR2(" + length + ")");
  }
}
