// Replacement for the XML parser's node type, on the JDK's XPath: every node the parser builds
// answers XPath queries.
package oracle.xml.parser.v2;

import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public interface XMLNode extends Node
{
  default NodeList selectNodes(String xpath) throws XSLException
  {
    return selectNodes(xpath, null);
  }

  default NodeList selectNodes(String xpath, NSResolver resolver) throws XSLException
  {
    XPath path = XPathFactory.newInstance().newXPath();
    if (resolver != null)
      path.setNamespaceContext(new NamespaceContext()
      {
        public String getNamespaceURI(String prefix) { return resolver.resolveNamespacePrefix(prefix); }
        public String getPrefix(String uri) { return null; }
        public Iterator<String> getPrefixes(String uri) { return null; }
      });
    try
    {
      return (NodeList) path.evaluate(xpath, this, XPathConstants.NODESET);
    }
    catch (XPathExpressionException e)
    {
      throw new XSLException(e.getMessage());
    }
  }

  default String valueOf(String xpath) throws XSLException
  {
    try
    {
      return XPathFactory.newInstance().newXPath().evaluate(xpath, this);
    }
    catch (XPathExpressionException e)
    {
      throw new XSLException(e.getMessage());
    }
  }
}
