/*
 * Checks XMLUtils end to end: parsing files with and without DTD validation, error messages for
 * broken or missing files, applying a stylesheet given as text, and saving ROWSET rows into a JDBC
 * table. It also checks FindElement's printed output. Input files are written into a JUnit
 * temporary folder.
 */
package oracle.mtg.msaccess.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import oracle.xml.parser.v2.XMLDocument;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLUtilsTest
{
  @TempDir
  Path dir;

  private String file(String name, String text) throws Exception
  {
    return Files.writeString(dir.resolve(name), "<?xml version=\"1.0\"?>\n" + text).toString();
  }

  @Test
  void findElementPrintsTheDiscountedItemsInStock() throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    try
    {
      FindElement.main(new String[0]);
    }
    finally
    {
      // Restored in finally so a failing main cannot leave System.out captured for later tests.
      System.setOut(stdout);
    }
    // Splits on any line break. Three lines are expected, and the last two are the item names.
    String[] lines = out.toString().split("\\R");
    assertEquals(3, lines.length);
    assertEquals("Oak desk", lines[1]);
    assertEquals("Filing cabinet", lines[2]);
  }

  @Test
  void validatesAgainstTheExporterDtdOnlyWhenAsked() throws Exception
  {
    String notAnExport = file("other.xml", "<DATABASES>\n<DATABASE><DBID>1</DBID></DATABASE>\n</DATABASES>");
    assertEquals("DATABASES", XMLUtils.processXmlFile(notAnExport, false).getDocumentElement().getNodeName());
    String message = assertThrows(Exception.class, () -> XMLUtils.processXmlFile(notAnExport, true)).getMessage();
    assertTrue(message.startsWith("XML parse error in file:" + notAnExport + " at line 3, character "), message);
    assertTrue(message.contains("The content of element type \"DATABASE\" is incomplete"), message);
    XMLUtils.processXmlFile("example/orders.xml", true);
  }

  @Test
  void refusesFilesThatAreNotWellFormedOrMissing() throws Exception
  {
    String broken = file("broken.xml", "<ROWSET>\n<ROW></ROWSET>");
    assertTrue(assertThrows(Exception.class, () -> XMLUtils.processXmlFile(broken, false)).getMessage()
               .startsWith("XML parse error in file:" + broken + " at line 3, character "));
    String missing = dir.resolve("missing.xml").toString();
    // A missing file's message starts with its path rather than with the parse-error prefix.
    assertTrue(assertThrows(Exception.class, () -> XMLUtils.processXmlFile(missing, false)).getMessage()
               .startsWith(missing));
  }

  @Test
  void appliesAStylesheetGivenAsText() throws Exception
  {
    XMLDocument doc = XMLUtils.processXmlFile(file("in.xml", "<A><B>x</B><B>y</B></A>"), false);
    // A null stylesheet gives back the same document object, untransformed.
    assertSame(doc, XMLUtils.applyStylesheet(doc, null));
    XMLDocument result = XMLUtils.applyStylesheet(doc,
      "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
      + "<xsl:template match=\"/\"><ROWSET><xsl:for-each select=\"A/B\"><ROW><V><xsl:value-of select=\".\"/></V></ROW>"
      + "</xsl:for-each></ROWSET></xsl:template></xsl:stylesheet>");
    assertEquals(2, XSLT.select(result, "/ROWSET/ROW").getLength());
    // Two B elements make two ROWs; item(1) is the second, so its V is "y".
    assertEquals("y", XSLT.valueOf(XSLT.select(result, "//ROW").item(1), "V"));
  }

  @Test
  void savesTheRowsIntoTheTableTheRowsetNames() throws Exception
  {
    // An in-memory H2 database in Oracle mode, so NUMBER and VARCHAR2 are accepted.
    Connection conn = DriverManager.getConnection("jdbc:h2:mem:xmlutils;MODE=Oracle");
    conn.createStatement().execute("CREATE TABLE ACC_T (ID NUMBER(11,0), NAME VARCHAR2(64))");
    XMLDocument doc = XMLUtils.processXmlFile(file("rows.xml",
      "<INSERT><ROWSET table_name=\"acc_t\"><ROW><ID>1</ID><NAME>one</NAME></ROW>"
      + "<ROW><ID>2</ID><NAME/></ROW></ROWSET></INSERT>"), false);
    // The lower-case table_name still fills ACC_T, and the empty NAME element is stored as SQL
    // null.
    XMLUtils.serialiseToDatabase(conn, doc);
    ResultSet rs = conn.createStatement().executeQuery("SELECT ID, NAME FROM ACC_T ORDER BY ID");
    assertTrue(rs.next());
    assertEquals("one", rs.getString(2));
    assertTrue(rs.next());
    assertEquals(null, rs.getString(2));
    // A null connection with a rowset that has no rows is expected not to throw.
    XMLUtils.serialiseToDatabase(null, XMLUtils.processXmlFile(file("none.xml", "<ROWSET table_name=\"acc_t\"/>"), false));
  }
}
