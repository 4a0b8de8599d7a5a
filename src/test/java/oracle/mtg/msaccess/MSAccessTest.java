/*
 * Checks the plug-in's bundle texts, type mappings, upgrade rule and the repository tables it
 * creates and drops. Three tests work on the MSAccess object alone. The fourth opens the host
 * through Repositories on a fresh in-memory repository and compares the tables whose names begin
 * with ACC before and after the drop statements.
 */
package oracle.mtg.msaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.mtg.plugin.server.DataTypeMapping;
import oracle.mtg.plugin.server.MenuItemInfo;
import oracle.mtg.plugin.server.PluginNotBackwardCompatibleException;

import org.junit.jupiter.api.Test;

class MSAccessTest
{
  /**
   * JUnit Jupiter builds a new test instance for each test method by default, so no state carries
   * over between tests.
   */
  private final MSAccess plugin = new MSAccess();

  @Test
  void describesItselfFromItsBundles()
  {
    assertEquals("Microsoft Access", plugin.getLabel());
    assertEquals("Microsoft Access Release 9.2.0.1.0 Production", plugin.getDisplayableVersion());
    assertEquals("Microsoft Access to Oracle8i Plugin developed by Example Team 1999", plugin.getDescription());
    MenuItemInfo[] menu = plugin.getMenuInformation();
    assertEquals("M&odify Microsoft Access Database...", menu[0].getTitle());
    assertEquals(MSAccess.MENUITEM_MODIFYACCESSDB_COMMAND, menu[0].getCommand());
  }

  @Test
  void mapsEachAccessTypeToItsOracleChoices()
  {
    DataTypeMapping[] mappings = plugin.getDataTypeMappings();
    // The array has 12 entries, and the test reads some by position: index 3 is Date, and index 8
    // has three choices. Reordering the mappings breaks these asserts even if the contents stay
    // right.
    assertEquals(12, mappings.length);
    assertEquals("Date", mappings[3].getSourceType());
    // List.of(...).toString keeps array order, so the expected text also fixes the order of the
    // Oracle choices.
    assertEquals("[DATE, TIMESTAMP]", List.of(mappings[3].getOracleTypes()).toString());
    assertEquals("[CLOB, LONG, VARCHAR2(4000)]", List.of(mappings[8].getOracleTypes()).toString());
  }

  @Test
  void upgradesOnlyFromItsOwnVersion() throws Exception
  {
    // Only 92010 is accepted, and it returns no statements. The two other values tried, 20200 and
    // 0, both throw.
    assertNull(plugin.getUpgradeStatements(92010));
    assertThrows(PluginNotBackwardCompatibleException.class, () -> plugin.getUpgradeStatements(20200));
    assertThrows(PluginNotBackwardCompatibleException.class, () -> plugin.getUpgradeStatements(0));
  }

  @Test
  void createsAndDropsItsSourceModelTables() throws Exception
  {
    // newIntegration points the repository at a new in-memory database with a random name, so the
    // tables seen here are the ones this integration created.
    Connection conn = Repositories.newIntegration().getDatabaseAccess().getRepositoryConnection();
    // The set comparison ignores order and duplicates. Any extra ACC table, or a missing listed
    // one, fails the test.
    assertEquals(Set.of(plugin.getSourceModelTableList()), accTables(conn));
    try (Statement stmt = conn.createStatement())
    {
      // The drop statements run in the order returned, on one statement object.
      for (String sql : plugin.getDropStatements())
        stmt.execute(sql);
    }
    // An empty set after the drops shows that every ACC table is gone.
    assertEquals(Set.of(), accTables(conn));
  }

  private static Set<String> accTables(Connection conn) throws Exception
  {
    Set<String> names = new HashSet<>();
    // The LIKE pattern catches every table whose name starts with ACC, whoever created it.
    try (ResultSet rs = conn.createStatement().executeQuery(
           "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME LIKE 'ACC%'"))
    {
      while (rs.next())
        names.add(rs.getString(1));
    }
    return names;
  }
}
