/*
 * Parses a Sample.xml resource from the classpath without validation, selects Item elements with a
 * positive Qty and a Discount above 5 through XSLT.select, and prints each one's Desc text through
 * XSLT.valueOf.
 */
package oracle.mtg.msaccess.xml;

import java.io.InputStream;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.NodeList;

public class FindElement {

  public static void main(String[] args) throws Exception {
    XMLDocument doc  = null;
    DOMParser parser = new DOMParser();

    // Load Sample.xml from the classpath and print the Desc of each discounted item in stock
    InputStream input = (Class.forName("oracle.mtg.msaccess.xml.FindElement")).getResourceAsStream("/Sample.xml");
    
    // getResourceAsStream returns null when the resource is absent, so the program reports that
    // and stops before parsing.
    if (input == null) {
       System.out.println("Sample.xml not found in the CLASSPATH.");
       return;
    }
    // non-validating
    parser.setValidationMode(0);

    parser.parse(input);

      doc = parser.getDocument();
      System.out.println("xml implementation: " + doc.getImplementation());
      
      NodeList nodelist = XSLT.select(doc, "//Item[Qty > 0 and Discount > 5]");
      
      int i = nodelist.getLength();
      for (int n = 0; n < i; n++) {
         System.out.println( XSLT.valueOf( nodelist.item(n), "Desc" ));
      }

    }
  }
