// Replacement for the XML parser's text node, on Xerces.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.TextImpl;

public class XMLText extends TextImpl implements XMLNode
{
  protected XMLText(CoreDocumentImpl document, String data)
  {
    super(document, data);
  }
}
