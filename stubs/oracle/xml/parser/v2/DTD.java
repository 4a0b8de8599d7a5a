// Replacement for the XML parser's DTD: a DTD that has been read and checked, kept by its location.
package oracle.xml.parser.v2;

import java.net.URL;

public class DTD
{
  DTD(URL location)
  {
    _location = location;
  }

  final URL _location;
}
