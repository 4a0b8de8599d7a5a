// Replacement for the XML parser's element, on Xerces: an element that answers XPath and resolves
// namespace prefixes in its scope.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;

public class XMLElement extends ElementNSImpl implements XMLNode, NSResolver
{
  protected XMLElement(CoreDocumentImpl document, String namespaceURI, String qualifiedName, String localName)
  {
    super(document, namespaceURI, qualifiedName, localName);
  }

  public String resolveNamespacePrefix(String prefix)
  {
    return lookupNamespaceURI(prefix);
  }
}
