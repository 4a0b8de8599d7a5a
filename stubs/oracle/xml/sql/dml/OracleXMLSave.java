// Replacement for the XML SQL utility's save class, on JDBC: inserts each ROW of a ROWSET document
// into one table, a column for each child element, with the values as parameters.
package oracle.xml.sql.dml;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OracleXMLSave
{
  public OracleXMLSave(Connection connection, String tableName)
  {
    _connection = connection;
    _tableName = tableName;
  }

  /**
   * With case ignored, element names are plain SQL names; otherwise they are quoted as written.
   */
  public void setIgnoreCase(boolean ignoreCase)
  {
    _ignoreCase = ignoreCase;
  }

  /**
   * An empty element inserts NULL. Returns the number of rows inserted; a SQL failure is thrown
   * unchecked with its message.
   */
  public int insertXML(Document document)
  {
    List<Element> rows = new ArrayList<>();
    _collectRows(document.getDocumentElement(), rows);
    if (rows.isEmpty())
      return 0;
    List<String> columns = new ArrayList<>();
    for (Node n = rows.get(0).getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
        columns.add(_sqlName(n.getNodeName()));
    String sql = "INSERT INTO " + _sqlName(_tableName) + " (" + String.join(", ", columns) + ") VALUES ("
                 + "?, ".repeat(columns.size() - 1) + "?)";
    try (PreparedStatement stmt = _connection.prepareStatement(sql))
    {
      for (Element row : rows)
      {
        for (int i = 1; i <= columns.size(); i++)
          stmt.setString(i, null);
        for (Node n = row.getFirstChild(); n != null; n = n.getNextSibling())
        {
          int index = columns.indexOf(n instanceof Element ? _sqlName(n.getNodeName()) : null);
          String value = n.getTextContent();
          if (index >= 0 && value.length() > 0)
            stmt.setString(index + 1, value);
        }
        stmt.executeUpdate();
      }
    }
    catch (SQLException e)
    {
      throw new RuntimeException(e.getMessage(), e);
    }
    return rows.size();
  }

  private void _collectRows(Element parent, List<Element> rows)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
      {
        if (_ignoreCase ? n.getNodeName().equalsIgnoreCase("ROW") : n.getNodeName().equals("ROW"))
          rows.add((Element) n);
        else
          _collectRows((Element) n, rows);
      }
  }

  private String _sqlName(String name)
  {
    return _ignoreCase ? name : '"' + name + '"';
  }

  private final Connection _connection;
  private final String _tableName;
  private boolean _ignoreCase;
}
