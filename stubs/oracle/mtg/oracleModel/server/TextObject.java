// Stand-in for the host's text of a schema object, such as a rule or a query.
package oracle.mtg.oracleModel.server;

public class TextObject
{
  public TextObject(int id, String text)
  {
    _text = text;
  }

  public String getText()
  {
    return _text;
  }

  private final String _text;
}
