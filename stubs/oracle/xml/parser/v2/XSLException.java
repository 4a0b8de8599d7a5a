// Replacement for the XML parser's XPath/XSLT failure.
package oracle.xml.parser.v2;

public class XSLException extends Exception
{
  public XSLException(String message)
  {
    super(message);
  }
}
