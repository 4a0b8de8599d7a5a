// Replacement for the XML parser's attribute, on Xerces.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.AttrNSImpl;
import org.apache.xerces.dom.CoreDocumentImpl;

public class XMLAttr extends AttrNSImpl implements XMLNode
{
  protected XMLAttr(CoreDocumentImpl document, String namespaceURI, String qualifiedName, String localName)
  {
    super(document, namespaceURI, qualifiedName, localName);
  }
}
