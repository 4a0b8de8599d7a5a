// Replacement for the XML parser's DOM parser, on Xerces. Validation mode 2 validates against the
// DTD set with setDoctype, even when the document names none; any other mode does not validate.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.xerces.parsers.XMLGrammarPreparser;
import org.apache.xerces.xni.grammars.XMLGrammarDescription;
import org.apache.xerces.xni.parser.XMLInputSource;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.DefaultHandler2;

public class DOMParser
{
  public DOMParser()
  {
    try
    {
      _parser.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
      _parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e);
    }
    _parser.setEntityResolver(new DefaultHandler2()
    {
      public InputSource getExternalSubset(String name, String baseURI)
      {
        return (_doctype == null || _validationMode != 2) ? null : new InputSource(_doctype._location.toString());
      }
    });
    _parser.setErrorHandler(new DefaultHandler2()
    {
      public void error(SAXParseException e) throws SAXException
      {
        throw e;
      }
    });
  }

  public void setValidationMode(int mode)
  {
    _validationMode = mode;
  }

  /**
   * Reads and checks the DTD at the URL; getDoctype then returns it.
   */
  public void parseDTD(URL url, String rootName) throws SAXException, IOException
  {
    XMLGrammarPreparser preparser = new XMLGrammarPreparser();
    preparser.registerPreparser(XMLGrammarDescription.XML_DTD, null);
    preparser.preparseGrammar(XMLGrammarDescription.XML_DTD, new XMLInputSource(null, url.toString(), null));
    _dtd = new DTD(url);
  }

  public DTD getDoctype()
  {
    return _dtd;
  }

  public void setDoctype(DTD dtd)
  {
    _doctype = dtd;
  }

  public void parse(InputStream in) throws SAXException, IOException
  {
    _parse(new InputSource(in));
  }

  public void parse(URL url) throws SAXException, IOException
  {
    _parse(new InputSource(url.toString()));
  }

  public XMLDocument getDocument()
  {
    return (XMLDocument) _parser.getDocument();
  }

  private void _parse(InputSource source) throws SAXException, IOException
  {
    _parser.setFeature("http://xml.org/sax/features/validation", _validationMode == 2);
    _parser.parse(source);
  }

  private final org.apache.xerces.parsers.DOMParser _parser = new org.apache.xerces.parsers.DOMParser();
  private int _validationMode;
  private DTD _dtd;
  private DTD _doctype;
}
