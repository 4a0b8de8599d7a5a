/*
 * Checks the menu action and the post-migration step that rewrite the captured Access database to
 * use Oracle tables. Each test starts a host on a fresh copy of the example database. tables()
 * reads its table names back through JDBC. Dialog scripts fill the post-migration fields in order,
 * confirm or cancel, and record the messages they see. The local tables must be renamed or
 * deleted, and each table gets a linked remote table and a mapping query.
 */
package oracle.mtg.msaccess.ui;

import static oracle.mtg.msaccess.User.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import dao.DBEngine;
import oracle.ewt.alert.Alert;
import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.msaccess.Repositories;
import oracle.mtg.msaccess.User;
import oracle.mtg.msaccess.server.MSAccessPostMigration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModifyAccessDatabaseTest
{
  @TempDir
  Path dir;
  private UIIntegration integration;
  private String database;

  @BeforeEach
  void start() throws Exception
  {
    integration = Repositories.startHost(Repositories.copyExample(dir)).getIntegration();
    database = dir.resolve("orders.mdb").toString();
  }

  /**
   * Each host opens the shared application frame, so it is disposed after every test.
   */
  @AfterEach
  void close()
  {
    MigrationApp.APP_FRAME.dispose();
  }

  private TreeSet<String> tables() throws Exception
  {
    TreeSet<String> names = new TreeSet<>();
    // The database file is opened directly through UCanAccess. The TreeSet sorts the names, so the
    // string comparisons don't depend on metadata order.
    try (Connection access = DriverManager.getConnection("jdbc:ucanaccess://" + database))
    {
      ResultSet rs = access.getMetaData().getTables(null, null, "%", new String[]{"TABLE"});
      while (rs.next())
        names.add(rs.getString(3));
    }
    return names;
  }

  /**
   * Fills the dialog's fields in order: user name, password, ODBC data source.
   */
  private static PostMigrationDialog fill(String... values) throws Exception
  {
    // Waits for the dialog before filling it. Fields after the given values keep their text, so
    // fill() with no values only waits.
    PostMigrationDialog dialog = User.waitFor(PostMigrationDialog.class);
    List<JTextField> fields = find(dialog, JTextField.class);
    // The text is set on the event thread, and invokeAndWait makes sure it is in place before the
    // next click.
    SwingUtilities.invokeAndWait(() ->
    {
      for (int i = 0; i < values.length; i++)
        fields.get(i).setText(values[i]);
    });
    return dialog;
  }

  @Test
  void modifiesTheAccessDatabaseFromTheMenu() throws Throwable
  {
    List<String> seen = new ArrayList<>();
    User user = User.meanwhile(() ->
    {
      // Only user name and password are filled, so OK must ask for the data source name before
      // anything changes.
      PostMigrationDialog dialog = fill("scott", "tiger");
      User.click(dialog, "OK");
      seen.add(User.closeMessage());
      fill("scott", "tiger", "orcl");
      User.click(dialog, "OK");
      Alert confirm = User.waitFor(Alert.class);
      seen.add(find(confirm, JTextComponent.class).get(0).getText());
      User.click(confirm, "Yes");
    });
    JMenuItem modify = ((JFrame) MigrationApp.APP_FRAME).getJMenuBar().getMenu(1).getItem(0);
    assertEquals("Modify Microsoft Access Database...", modify.getText());
    // The click is queued because it opens a modal dialog, which the script answers.
    SwingUtilities.invokeLater(modify::doClick);
    user.done();
    // Waits until the events queued before it have run, so the checks see the finished
    // post-migration.
    SwingUtilities.invokeAndWait(() -> {});

    assertEquals(List.of("Please enter an Oracle Data Source Name (DSN).",
                         "Are you sure you want to modify your Microsoft Access database?"), seen);
    // Each original table is renamed with a _local suffix. The original name now belongs to a
    // query over the linked table.
    assertEquals("[Customers_local, OrderNotes_local, Orders_local]", tables().toString());
    DBEngine dao = DBEngine.openDatabase(database);
    // The linked table's connection string is built from the DSN, user and password, with TABLE
    // given as owner.table.
    assertEquals("ODBC;DSN=orcl;UID=scott;PWD=tiger;TABLE=orders.Customers", dao.getTableDefs().get("Customers_remote"));
    assertEquals("SELECT [OrderID] AS [OrderID], [Note] AS [Note] FROM [OrderNotes_remote]", dao.getQueryDefs().get("OrderNotes"));
    List<String> log = integration.getLoggingService().getLogLines();
    // Each table logs three steps after "Started", so with 3 tables "Complete" falls at index 1 +
    // 3 * 3 = 10.
    List<String> steps = log.subList(log.indexOf("INFO [TABLE 0] Post Migration Started"), log.size());
    assertEquals(List.of("INFO [TABLE 0] Post Migration Started",
                         "INFO [TABLE 0] local table Customers renamed to Customers_local",
                         "INFO [TABLE 0] ODBC attached table created for Customers",
                         "INFO [TABLE 0] mapping query created for Customers"), steps.subList(0, 4));
    assertEquals("INFO [TABLE 0] Post Migration Complete", steps.get(10));
  }

  @Test
  void refusesAnEmptyFieldAndChangesNothingWhenCancelledOrNotConfirmed() throws Throwable
  {
    List<String> seen = new ArrayList<>();
    User user = User.meanwhile(() ->
    {
      // With nothing filled, the user name is asked for first. With only a user name, the password
      // is asked for next. Cancel then makes startProcessing return false.
      PostMigrationDialog dialog = fill();
      User.click(dialog, "OK");
      seen.add(User.closeMessage());
      fill("scott");
      User.click(dialog, "OK");
      seen.add(User.closeMessage());
      User.click(dialog, "Cancel");
    });
    assertFalse(new MSAccessModifyAccessDatabaseMenuHandler().startProcessing(integration, "MODIFYACCESSDB", null));
    user.done();
    assertEquals(List.of("Please enter a user name.", "Please enter a password."), seen);

    user = User.meanwhile(() ->
    {
      PostMigrationDialog dialog = fill("scott", "tiger", "orcl");
      User.click(dialog, "OK");
      // Answering No at the confirmation also returns false and leaves the table names unchanged.
      User.click(User.waitFor(Alert.class), "No");
    });
    assertFalse(new MSAccessModifyAccessDatabaseMenuHandler().startProcessing(integration, "MODIFYACCESSDB", null));
    user.done();
    assertEquals("[Customers, OrderNotes, Orders]", tables().toString());
  }

  @Test
  void postMigrationProcessingDeletesTheLocalTablesWhenAsked() throws Throwable
  {
    // Passing false returns false with no dialog, before any script is running.
    assertFalse(new MSAccessCaptureWizard().doPostMigrationProcessing(integration, false));
    User user = User.meanwhile(() ->
    {
      PostMigrationDialog dialog = fill("scott", "tiger", "orcl");
      // Choosing deletion shows a warning text. After confirming, the database has no tables left.
      User.click(dialog, "Delete Local Microsoft Access Tables");
      assertTrue(find(dialog, JTextComponent.class).stream().anyMatch(t -> t.isShowing() && t.getText().startsWith(
        "This removes the tables from your Microsoft Access database.")));
      User.click(dialog, "OK");
      User.click(User.waitFor(Alert.class), "Yes");
    });
    assertTrue(new MSAccessCaptureWizard().doPostMigrationProcessing(integration, true));
    user.done();
    assertEquals("[]", tables().toString());
    assertTrue(integration.getLoggingService().getLogLines().contains("INFO [TABLE 0] deleted local table: Orders_local"));
  }

  @Test
  void withoutForceLeavesTablesThatAreNotInTheOracleModel() throws Exception
  {
    // Post-migration is run directly, without the force flag. Tables missing from the Oracle model
    // are left alone and each is logged as failed.
    new MSAccessPostMigration(integration, false).doPostMigration("scott", "tiger", "orcl", true);
    assertEquals("[Customers, OrderNotes, Orders]", tables().toString());
    List<String> log = integration.getLoggingService().getLogLines();
    assertTrue(log.contains("INFO [TABLE 0] Orders cannot be modified. It failed to migrate during the Migration Phase."));
    assertEquals("INFO [TABLE 0] Post Migration Completed Unsuccessfully", log.get(log.size() - 1));
  }
}
