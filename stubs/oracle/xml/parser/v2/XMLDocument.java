// Replacement for the XML parser's document, on Xerces: it builds the parser's own node classes,
// whether the parser, a stylesheet or the program creates them.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class XMLDocument extends DocumentImpl implements XMLNode
{
  public XMLDocument()
  {
  }

  public Element createElement(String tagName)
  {
    return createElementNS(null, tagName, tagName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName)
  {
    return createElementNS(namespaceURI, qualifiedName, _localName(qualifiedName));
  }

  public Element createElementNS(String namespaceURI, String qualifiedName, String localName)
  {
    return new XMLElement(this, namespaceURI, qualifiedName, localName);
  }

  public Attr createAttribute(String name)
  {
    return createAttributeNS(null, name, name);
  }

  public Attr createAttributeNS(String namespaceURI, String qualifiedName)
  {
    return createAttributeNS(namespaceURI, qualifiedName, _localName(qualifiedName));
  }

  public Attr createAttributeNS(String namespaceURI, String qualifiedName, String localName)
  {
    return new XMLAttr(this, namespaceURI, qualifiedName, localName);
  }

  public Text createTextNode(String data)
  {
    return new XMLText(this, data);
  }

  public DocumentFragment createDocumentFragment()
  {
    return new XMLDocumentFragment(this);
  }

  /**
   * A node built by another document is adopted first, so a stylesheet's result can be appended.
   */
  public Node appendChild(Node child)
  {
    if (child.getOwnerDocument() != this)
      child = adoptNode(child);
    return super.appendChild(child);
  }

  private static String _localName(String qualifiedName)
  {
    return qualifiedName.substring(qualifiedName.indexOf(':') + 1);
  }
}
