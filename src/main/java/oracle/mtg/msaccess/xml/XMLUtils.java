/*
 * Helpers for loading, transforming and storing XML with the Oracle parser. processXmlFile turns a
 * path into a file URL through _fileToURL and parses it, optionally validating against a DTD under
 * ORACLE_HOME. applyStylesheet transforms such a document, and serialiseToDatabase inserts its ROW
 * elements into a table with OracleXMLSave. Parse and I/O failures are rethrown as plain Exception
 * messages.
 */
package oracle.mtg.msaccess.xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.text.DecimalFormat;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLDocumentFragment;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;
import oracle.xml.sql.dml.OracleXMLSave;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLUtils {

  public static XMLDocument processXmlFile (String p_fileName, boolean p_validateDoc) throws Exception {
    XMLDocument document = null;    
    try {
        URL url = _fileToURL (new File (p_fileName));
        DOMParser parser = new DOMParser ();

	    // The DTD is parsed from ORACLE_HOME/Omwb/msaccess_exporter/schema.dtd and set as the
	    // parser's doctype before the document is parsed. If ORACLE_HOME is unset, the path begins
	    // with the text null.
	    if (p_validateDoc) {
	      final String PATH_TO_DTD = System.getProperty ("ORACLE_HOME") +
	      File.separator + "Omwb" + File.separator +
	      "msaccess_exporter" + File.separator +
	      "schema.dtd";
	      URL dtdURL = _fileToURL(new File(PATH_TO_DTD));
	      parser.parseDTD(dtdURL, null);
	      parser.setDoctype(parser.getDoctype());
	    }

        if (p_validateDoc) {
            // DTD validation
            parser.setValidationMode (2);
        }
        else {
	    	// non-validating
	    	parser.setValidationMode (0);	   
	  	}
        parser.parse (url);
        document = parser.getDocument ();
    }
    catch (SAXParseException _ex) {
	  throw new Exception (_formatParseError (_ex));
    }
    catch (SAXException _ex) {
	  throw new Exception (_ex.getMessage ());
    }
    catch (FileNotFoundException _ex) {
	  throw new Exception (_ex.getMessage ());
    }
    catch (MalformedURLException _ex) {
	  throw new Exception (_ex.getMessage ());
    }
    catch (IOException _ex) {
	  throw new Exception (_ex.getMessage ());
    }

    return document;
  }

  /**
   * p_stylesheet holds stylesheet source text, not a path; null skips the transform and returns
   * the input document itself.
   */
  public static XMLDocument applyStylesheet (XMLDocument p_doc, String p_stylesheet) throws XSLException {

    if (p_stylesheet != null ) {
        XSLStylesheet xslStylesheet = null;          
        XMLDocument newDoc = null;
        XMLDocumentFragment fragment = null;
        XSLProcessor	xslp = new XSLProcessor ();
        xslStylesheet = xslp.newXSLStylesheet (new StringReader(p_stylesheet));
        fragment = xslp.processXSL (xslStylesheet, p_doc);
        newDoc = new XMLDocument ();
        newDoc.appendChild (fragment);
        return newDoc;
    }
    else
      return p_doc;
  }


    /**
     * Inserts the ROW elements of the document into the table named by the
     * table_name attribute of its ROWSET element, ignoring the case of
     * element names.
     */
    public static void serialiseToDatabase (Connection p_conn, XMLDocument p_doc) throws XSLException {
	
	    OracleXMLSave save = null;
        String tname = null;

        // Nothing is inserted when there is no ROW element anywhere or the select fails and
        // returns null.
        NodeList nl = XSLT.select (p_doc, "//ROW");
        if (nl == null || nl.getLength() == 0)
        return;

        // A root ROWSET is tried first, then a ROWSET child of the document element, as in
        // <DATA><ROWSET table_name="T">.
        nl = XSLT.select (p_doc, "/ROWSET");
        if (nl != null && nl.getLength() == 0) {
            nl = ((XMLElement) p_doc.getDocumentElement()).selectNodes("ROWSET");
        }
        if (nl == null || nl.getLength() == 0)
            throw new XSLException ("no ROWSET element names the table for the ROW elements");

        tname = ((XMLElement)nl.item(0)).valueOf("@table_name");
	
        save = new OracleXMLSave (p_conn , tname);
        save.setIgnoreCase (true);
        save.insertXML (p_doc);
    }
  
  private static String _formatParseError (SAXParseException p_ex) {
          
    int l_line = p_ex.getLineNumber ();
    int l_column = p_ex.getColumnNumber ();
    String l_location = p_ex.getSystemId ();
    String l_text = p_ex.getMessage ();
    return "XML parse error " + (l_location != null ? ("in " + l_location) : "") + " at line " + l_line + ", character " + l_column + " : " + l_text;
  }
  
  private static URL _fileToURL (File p_file) throws MalformedURLException {
    // C:\data\x.xml on Windows becomes /C:/data/x.xml, giving the URL file:/C:/data/x.xml.
    String fstr = p_file.getAbsolutePath ();

    String property = System.getProperty ("file.separator");

    if (property != null && property.length() == 1) {
        fstr = fstr.replace (property.charAt (0), '/');
    }

    if (fstr.length() > 0 && fstr.charAt (0) != '/') {
        fstr = '/' + fstr;
    }

    URL url = new URL ("file", null, fstr);

    if (url == null) {
        throw new MalformedURLException ("url for " + fstr + " is null !");
    }

    return (url);
  }

  /**
   * Pads to at least five digits: 42 gives 00042.
   */
  private String _formatted (long p_number) {
    DecimalFormat ddf = new DecimalFormat ();
    ddf.applyPattern ("00000");
    return ddf.format (p_number).toString ();
  }
}
