// Replacement for the XML parser's namespace resolver: turns a prefix into its namespace URI.
package oracle.xml.parser.v2;

public interface NSResolver
{
  String resolveNamespacePrefix(String prefix);
}
