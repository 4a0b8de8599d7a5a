// Stand-in for the host's Oracle data types: each reads as its Oracle type text, e.g. NUMBER(5,0).
package oracle.mtg.oracleModel.server;

public abstract class OracleDataType
{
  protected OracleDataType(String text)
  {
    _text = text;
  }

  public String toString()
  {
    return _text;
  }

  private final String _text;
}
