/*
 * Static XPath helpers over the Oracle parser that swallow XSLException. select returns the
 * matching nodes, or null on failure. valueOf returns the string value of the first match, or an
 * empty string. The DOM-typed overloads cast to the Oracle node classes, so they need nodes built
 * by that parser.
 */
package oracle.mtg.msaccess.xml;

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLText;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XSLT {

    public XSLT () {
    }

    public static NodeList select(Document node, String xpath) {
        return select((XMLDocument) node, xpath);
    }

    public static NodeList select(XMLDocument node, String xpath) {
        try {
            // Namespace prefixes in xpath resolve against the declarations on the root element.
            return node.selectNodes(xpath, (NSResolver) node.getDocumentElement());
        } catch (XSLException xe) {
            // currently no need to handle the exception.
        }
        return null;
    }

    public static NodeList select(Element node, String xpath) {
        return select((XMLElement) node, xpath);
    }

    public static NodeList select(XMLElement node, String xpath) {
        try {
            return node.selectNodes(xpath, node);
        } catch (XSLException xe) {
            // currently no need to handle the exception.
        }
        return null;
    }

    public static String valueOf(Element node, String xpath) {
        return valueOf((XMLNode) node, xpath);
    }

    public static String valueOf(Node node, String xpath) {
        return valueOf((XMLNode) node, xpath);
    }

    public static String valueOf(XMLElement node, String xpath) {
        return valueOf((XMLNode) node, xpath);
    }

    public static String valueOf(XMLNode node, String xpath) {
        XMLNode cnode;
        try {
            NSResolver ns = null;
            // Only elements can resolve prefixes; for any other node the resolver stays null.
            if (node instanceof XMLElement) ns = (NSResolver) node;
            NodeList nl = node.selectNodes(xpath, ns);
            nl.getLength();
            if (nl == null || nl.getLength() <= 0)
                return "";
            // A text node or attribute gives its value and an element gives its concatenated text.
            // Any other node type, such as a comment, yields an empty string.
            cnode = (XMLNode) nl.item(0);
            if (cnode instanceof XMLText)
                return cnode.getNodeValue();
            else if (cnode instanceof XMLAttr)
                return ((XMLAttr) cnode).getNodeValue();
            else if (cnode instanceof XMLElement)
                return content((XMLElement) cnode);
        } catch (XSLException xe) {
            // currently no need to handle the exception.
        }
        return "";
    }

    private static String content(XMLElement node) {
        StringBuffer sb = new StringBuffer();
        XMLNode cnode;
        NodeList nl = node.getChildNodes();
        if (nl == null || nl.getLength() <= 0) return "";
        // Recurses depth-first, appending only text node values; CDATA sections and comments are
        // skipped, so <a>x<b>y</b>z</a> yields xyz.
        for (int i = 0, j = nl.getLength(); i < j; i++) {
            cnode = (XMLNode) nl.item(i);

            if (cnode.getNodeType() == XMLNode.TEXT_NODE) {
                sb.append(cnode.getNodeValue());
            } else if (cnode.getNodeType() == XMLNode.ELEMENT_NODE) {
                sb.append(content((XMLElement) cnode));
            }
        }
        return sb.toString();
    }
}
