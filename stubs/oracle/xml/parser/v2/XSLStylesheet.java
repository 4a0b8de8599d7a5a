// Replacement for the XML parser's compiled stylesheet, on the JDK's XSLT.
package oracle.xml.parser.v2;

import javax.xml.transform.Templates;

public class XSLStylesheet
{
  XSLStylesheet(Templates templates)
  {
    _templates = templates;
  }

  final Templates _templates;
}
