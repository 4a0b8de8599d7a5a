// Replacement for the XML parser's document fragment, on Xerces: what a stylesheet produces.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DocumentFragmentImpl;

public class XMLDocumentFragment extends DocumentFragmentImpl implements XMLNode
{
  protected XMLDocumentFragment(CoreDocumentImpl document)
  {
    super(document);
  }
}
