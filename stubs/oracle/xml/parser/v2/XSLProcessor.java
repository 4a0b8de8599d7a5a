// Replacement for the XML parser's XSLT processor, on the JDK's XSLT: the result is built from the
// parser's own node classes.
package oracle.xml.parser.v2;

import java.io.Reader;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

public class XSLProcessor
{
  public XSLStylesheet newXSLStylesheet(Reader stylesheet) throws XSLException
  {
    try
    {
      return new XSLStylesheet(TransformerFactory.newInstance().newTemplates(new StreamSource(stylesheet)));
    }
    catch (TransformerException e)
    {
      throw new XSLException(e.getMessage());
    }
  }

  public XMLDocumentFragment processXSL(XSLStylesheet stylesheet, XMLDocument document) throws XSLException
  {
    XMLDocumentFragment result = (XMLDocumentFragment) new XMLDocument().createDocumentFragment();
    try
    {
      stylesheet._templates.newTransformer().transform(new DOMSource(document), new DOMResult(result));
    }
    catch (TransformerException e)
    {
      throw new XSLException(e.getMessage());
    }
    return result;
  }
}
