/*
 * Checks that MSAccessSourceModelMap turns the loaded example into Oracle model objects:
 * tablespace, users, tables with converted defaults, validation-rule triggers, keys, indexes and
 * emulation procedures. Before each test the source model is truncated and reloaded, and some
 * tests then edit the repository before mapping. Unparseable rules must be logged and skipped
 * without stopping the map. An Oracle Lite destination drops the triggers and the emulation
 * objects.
 */
package oracle.mtg.msaccess.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import oracle.mtg.migrationUI.IntegrationImpl;
import oracle.mtg.msaccess.Repositories;
import oracle.mtg.oracleModel.server.ColumnInfo;
import oracle.mtg.oracleModel.server.ForeignKeyInfo;
import oracle.mtg.oracleModel.server.KeyColumn;
import oracle.mtg.oracleModel.server.OracleModelImpl;
import oracle.mtg.oracleModel.server.OracleModelImpl.ModelObject;
import oracle.mtg.oracleModel.server.PrimaryKeyInfo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MSAccessSourceModelMapTest
{
  private IntegrationImpl integration;
  private OracleModelImpl model;

  @BeforeEach
  void load() throws Exception
  {
    integration = Repositories.newIntegration();
    model = integration.getOracleModelService();
    MSAccessSourceModelLoad load = new MSAccessSourceModelLoad(integration);
    load.truncateSourceModel();
    load.loadSourceModel(MSAccessSourceModelLoadTest.files("example/orders.xml"));
  }

  /**
   * Names come back in the model's own order, so the list comparisons also check the order in
   * which objects were created.
   */
  private List<String> names(String type)
  {
    return model.getObjects(type).stream().map(ModelObject::name).collect(Collectors.toList());
  }

  private ModelObject object(String type, String name)
  {
    // get() throws if no object of that type has the name, which fails the test at the lookup.
    return model.getObjects(type).stream().filter(o -> o.name().equals(name)).findFirst().get();
  }

  /**
   * Returns null when the table has no column with that native name.
   */
  private ColumnInfo column(String table, String name)
  {
    for (Object column : object("TABLE", table).details())
      if (((ColumnInfo) column).getNativeColumnName().equals(name))
        return (ColumnInfo) column;
    return null;
  }

  @Test
  void mapsTheSourceModelIntoTheOracleModel() throws Exception
  {
    new MSAccessSourceModelMap(integration).mapSourceModel(1);

    assertEquals(List.of("orders"), names("TABLESPACE"));
    // The emulation user is added beside the database's own user. The Oracle Lite test shows it is
    // left out there.
    assertEquals(List.of("orders", "OMWB_EMULATION"), names("USER"));
    assertEquals(List.of("Customers", "Orders", "OrderNotes"), names("TABLE"));
    // Defaults come out as in ParseCheckTest: "London" becomes 'London', and the date becomes
    // TO_DATE under the default Date mapping.
    assertEquals("'London'", column("Customers", "City").columnDefaultText);
    assertEquals("TO_DATE('01-15-2000 10:00:00 AM', 'MM-DD-YYYY HH:MI:SS AM')", column("Orders", "OrderDate").columnDefaultText);
    assertEquals(128, column("Orders", "OrderID").status);

    // The table-level rule comes first. Its trigger names the table, and the rule
    // [ShippedDate]>=[OrderDate] loses its brackets and is wrapped in IF NOT.
    ModelObject tableRule = model.getObjects("TRIGGER").firstElement();
    assertTrue(tableRule.name().matches("TVR_\\d+_Orders"));
    assertEquals("CREATE OR REPLACE TRIGGER " + tableRule.name() + "\nBEFORE INSERT OR UPDATE ON Orders\nFOR EACH ROW\nBEGIN\n"
                 + "   IF NOT (:new.ShippedDate >= :new.OrderDate) THEN\n"
                 + "       raise_application_error(-20000,'Check Constraint on Table Orders Violated...');\n"
                 + "   END IF;\nEND;", tableRule.text());
    // Triggers 1 and 2 are the column rules, one per table. The fourth rule, on OrderNotes, is the
    // one that fails to parse.
    List<String> columnRules = names("TRIGGER").subList(1, 3);
    assertTrue(columnRules.get(0).matches("FVR_\\d+_Customers") && columnRules.get(1).matches("FVR_\\d+_Orders"), columnRules.toString());
    assertTrue(object("TRIGGER", columnRules.get(1)).text().contains("IF NOT (:new.Quantity > 0 AND :new.Quantity < 100) THEN"));

    assertEquals(List.of("PK_Customers", "PK_Orders"), names("PRIMARYKEY"));
    assertEquals("OrderID", ((PrimaryKeyInfo) object("PRIMARYKEY", "PK_Orders").details().get(0)).name);
    ModelObject fk = object("FOREIGNKEY", "CustomersOrders");
    assertEquals("CASCADE", fk.text());
    assertEquals("CustomerID", ((ForeignKeyInfo) fk.details().get(0)).childColumn);
    // Indexes are named after their column, and only CompanyName is unique. Primary keys get a PK_
    // prefix instead.
    assertEquals(List.of("CompanyName", "OrderDate"), names("INDEX"));
    assertEquals("UNIQUE", object("INDEX", "CompanyName").text());
    assertEquals("OrderDate", ((KeyColumn) object("INDEX", "OrderDate").details().get(0)).name);
    assertEquals(25, names("PROCEDURE").size());
  }

  @Test
  void aRuleThatDoesNotParseIsLoggedAndTheRestMaps() throws Exception
  {
    new MSAccessSourceModelMap(integration).mapSourceModel(1);
    Vector<String> log = integration.getLoggingService().getLogLines();
    // The Like rule on OrderNotes.Note is refused and logged as an error. The count then reads 3
    // mapped and 1 not, and mapping still finishes.
    assertTrue(log.contains("ERROR [TRIGGER 0] The validation rule on the \"Note\" column of the \"OrderNotes\" table was not "
                            + "parsed correctly : orders.OrderNotes; The expression \"Like \"A*\"\" could not be parsed. "
                            + "The operator \"like\" is not supported."));
    assertTrue(log.contains("INFO [NONE 0] Triggers: Triggers Mapped: 3, Triggers NOT Mapped: 1"));
    assertEquals("INFO [NONE 0] Source Model Mapped", log.lastElement());
  }

  @Test
  void aColumnRuleThatDoesNotParseLeavesTheTablesLaterRulesMapped() throws Exception
  {
    java.sql.Statement s = integration.getDatabaseAccess().getRepositoryConnection().createStatement();
    // COLID 9 and 10 both get rules that can't parse. The Note column's rule after them must still
    // become the last trigger.
    s.executeUpdate("UPDATE ACC_COLUMN SET VALIDATIONRULE = 'Like ''1*''' WHERE COLID = 9");
    s.executeUpdate("UPDATE ACC_COLUMN SET VALIDATIONRULE = '<>[OrderID' WHERE COLID = 10");
    new MSAccessSourceModelMap(integration).mapSourceModel(1);
    assertTrue(model.getObjects("TRIGGER").lastElement().text().contains("Check Constraint on Column Note Violated"));
    assertEquals("INFO [NONE 0] Source Model Mapped", integration.getLoggingService().getLogLines().lastElement());
  }

  @Test
  void dateDefaultsFollowTheSelectedOracleType() throws Exception
  {
    // Exactly one row stays selected for Date, so the mapped default switches to TO_TIMESTAMP.
    integration.getDatabaseAccess().getRepositoryConnection().createStatement().executeUpdate(
      "UPDATE MTG_SOURCE_DATA_TYPE_MAP SET SELECTED = CASE ORACLE_TYPE WHEN 'TIMESTAMP' THEN 1 ELSE 0 END WHERE SOURCE_TYPE = 'Date'");
    new MSAccessSourceModelMap(integration).mapSourceModel(1);
    assertEquals("TO_TIMESTAMP('01-15-2000 10:00:00 AM', 'MM-DD-YYYY HH:MI:SS AM')",
                 column("Orders", "OrderDate").columnDefaultText);
  }

  @Test
  void anOracleLiteDestinationGetsNoTriggersNorEmulation() throws Exception
  {
    // An Oracle Lite destination gets no triggers, no procedures and no emulation user, but all 3
    // tables still map.
    model.setDestinationOLite(true, true);
    new MSAccessSourceModelMap(integration).mapSourceModel(1);
    assertEquals(List.of(), names("TRIGGER"));
    assertEquals(List.of(), names("PROCEDURE"));
    assertEquals(List.of("orders"), names("USER"));
    assertEquals(3, names("TABLE").size());
  }
}
