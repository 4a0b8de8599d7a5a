/*
 * Checks that MSAccessSourceModelLoad copies an exported Access XML file into the ACC_ repository
 * tables, records the source database name, and logs warnings and totals. A fresh integration is
 * created before each test. The query helper turns any result into one string, so each check
 * compares rows exactly. Truncating first keeps IDs starting at 1.
 */
package oracle.mtg.msaccess.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import oracle.mtg.migration.MigrationSourceModelException;
import oracle.mtg.migrationUI.IntegrationImpl;
import oracle.mtg.msaccess.Repositories;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MSAccessSourceModelLoadTest
{
  private IntegrationImpl integration;
  private MSAccessSourceModelLoad load;

  @BeforeEach
  void open() throws Exception
  {
    integration = Repositories.newIntegration();
    load = new MSAccessSourceModelLoad(integration);
  }

  /**
   * The file list goes to loadSourceModel as a Vector. The map test reuses this helper to load the
   * same example.
   */
  static Vector<String> files(String... names)
  {
    return new Vector<>(java.util.List.of(names));
  }

  /**
   * Columns are joined with "|" and each row ends with ";". SQL NULL prints as "null" and an empty
   * result gives "", so "1|orders|x;" means one row with three columns.
   */
  private String query(String sql) throws Exception
  {
    try (Statement stmt = integration.getDatabaseAccess().getRepositoryConnection().createStatement())
    {
      ResultSet rs = stmt.executeQuery(sql);
      StringBuilder rows = new StringBuilder();
      while (rs.next())
      {
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
          rows.append(i > 1 ? "|" : "").append(rs.getString(i));
        rows.append(';');
      }
      return rows.toString();
    }
  }

  @Test
  void loadsTheExportIntoTheSourceModel() throws Exception
  {
    // Truncating first clears earlier data, so the expected IDs below start from 1.
    load.truncateSourceModel();
    load.loadSourceModel(files("example/orders.xml"));

    assertEquals("1|orders|example/orders.mdb;", query("SELECT DBID, DBNAME, DBPATHNAME FROM ACC_DATABASE"));
    assertEquals("1|Customers|null;2|Orders|[ShippedDate]>=[OrderDate];3|OrderNotes|null;",
                 query("SELECT TBLID, TBLNAME, VALIDATIONRULE FROM ACC_TABLE ORDER BY TBLID"));
    // COLID > 1 skips each table's first column. Names are sorted, so City comes before
    // CompanyName.
    assertEquals("City|\"London\"|null;CompanyName|null|Is Not Null;",
                 query("SELECT COLNAME, DEFAULTVALUE, VALIDATIONRULE FROM ACC_COLUMN WHERE TBLID = 1 AND COLID > 1 ORDER BY COLNAME"));
    assertEquals("5;", query("SELECT COUNT(*) FROM ACC_INDEX"));
    // This index column links index 4 to column 5 as the first column of that index.
    assertEquals("4|5|1;", query("SELECT INDID, COLID, COLORDER FROM ACC_INDEX_COLUMN WHERE INDCOLID = 4"));
    assertEquals("CustomersOrders|1|2|1|1;",
                 query("SELECT RELNAME, PARENTTBLID, CHILDTBLID, ISUPDATECASCADE, ISDELETECASCADE FROM ACC_RELATION"));
    assertEquals("1|5;", query("SELECT PARENTCOLID, CHILDCOLID FROM ACC_RELATION_COLUMN"));
    assertEquals("orders", integration.getProjectService().getSingleAttribute(1, "SOURCE_DATABASE", 1));

    Vector<String> log = integration.getLoggingService().getLogLines();
    // OrderNotes has no primary key, and the relation cascades updates. Both are logged as
    // warnings rather than failing the load.
    assertTrue(log.contains("WARNING [TABLE 0] No primary key defined on table :orders.OrderNotes;Please read the "
                            + "\"Jet/ODBC/Oracle Architecture\" section of the Microsoft Access Reference Guide for more details."));
    assertTrue(log.stream().anyMatch(l -> l.startsWith("WARNING [FOREIGN KEY 0]  CASCADE UPDATE property set:orders.CustomersOrders;")));
    assertTrue(log.contains("INFO [NONE 0] Tables Loaded: 3, Tables NOT Loaded: 0"));
  }

  @Test
  void truncateClearsAnEarlierCapture() throws Exception
  {
    // Loading twice with a truncate in between still gives 3 tables and 10 columns, the same as a
    // single load. The last truncate empties ACC_DATABASE as well.
    load.loadSourceModel(files("example/orders.xml"));
    load.truncateSourceModel();
    load.loadSourceModel(files("example/orders.xml"));
    assertEquals("3;10;", query("SELECT COUNT(*) FROM ACC_TABLE UNION ALL SELECT COUNT(*) FROM ACC_COLUMN"));
    load.truncateSourceModel();
    assertEquals("0;", query("SELECT COUNT(*) FROM ACC_DATABASE"));
  }

  @Test
  void aFileThatCannotBeLoadedFailsTheLoad() throws Exception
  {
    // A missing file is wrapped in MigrationSourceModelException with the file name in the
    // message. It is also logged as the last log line.
    MigrationSourceModelException e = assertThrows(MigrationSourceModelException.class,
                                                   () -> load.loadSourceModel(files("example/missing.xml")));
    assertTrue(e.getMessage().startsWith("Failed to load the source model: "));
    assertTrue(e.getMessage().contains("missing.xml"));
    assertTrue(integration.getLoggingService().getLogLines().lastElement().startsWith(
      "ERROR [NONE 0] EXCEPTION : MSAccessSourceModelLoad.loadSourceModel(): "));
  }
}
