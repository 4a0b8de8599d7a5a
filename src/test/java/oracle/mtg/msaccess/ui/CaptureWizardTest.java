/*
 * Drives MSAccessCaptureWizard like a user would and checks what it captures, saves and hands out.
 * A script started with User.meanwhile answers dialogs on another thread while capture() blocks on
 * the wizard. Each user.done() follows the call that showed the dialogs. Settings saved in the
 * first run change what the second run shows. Other tests repeat the map step and lend out source
 * connections.
 */
package oracle.mtg.msaccess.ui;

import static oracle.mtg.msaccess.User.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.ewt.wizard.WizardDialog;
import oracle.mtg.migrationServer.Project;
import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.msaccess.Repositories;
import oracle.mtg.msaccess.User;
import oracle.mtg.oracleModel.server.ColumnInfo;
import oracle.mtg.oracleModel.server.OracleModelImpl;
import oracle.mtg.plugin.ui.Migrate;
import oracle.mtg.plugin.ui.Tree;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CaptureWizardTest
{
  @TempDir
  Path dir;

  /**
   * Each host opens the shared application frame, so it is disposed after every test.
   */
  @AfterEach
  void close()
  {
    MigrationApp.APP_FRAME.dispose();
  }

  /**
   * Label texts come first, then text component contents, in the order find returns them.
   */
  private static List<String> texts(Window window)
  {
    List<String> texts = new ArrayList<>();
    find(window, JLabel.class).forEach(l -> texts.add(l.getText()));
    find(window, JTextComponent.class).forEach(t -> texts.add(t.getText()));
    return texts;
  }

  /**
   * Sends an action command straight to the wizard on the event thread, queued so the script can
   * go on to answer the file chooser it opens.
   */
  private static void act(MSAccessCaptureWizard wizard, String command) throws Exception
  {
    SwingUtilities.invokeLater(() -> wizard.actionPerformed(new ActionEvent(wizard, ActionEvent.ACTION_PERFORMED, command)));
  }

  /**
   * Only the first column of the first row is read.
   */
  private static String query(UIIntegration integration, String sql) throws Exception
  {
    ResultSet rs = integration.getDatabaseAccess().getRepositoryConnection().createStatement().executeQuery(sql);
    rs.next();
    return rs.getString(1);
  }

  @Test
  void capturesThroughTheWizardAndRemembersItsSettings() throws Throwable
  {
    UIIntegration integration = Repositories.startEmptyHost().getIntegration();
    File export = new File(Repositories.copyExample(dir));
    File broken = Files.writeString(dir.resolve("broken.xml"), "<?xml version=\"1.0\"?>\n<DATABASES><DATABASE/></DATABASES>").toFile();
    // A second, differently named copy is used to hit the single-file limit.
    File other = Files.copy(export.toPath(), dir.resolve("other.xml")).toFile();
    MSAccessCaptureWizard wizard = new MSAccessCaptureWizard();
    List<String> seen = new ArrayList<>();
    User user = User.meanwhile(() ->
    {
      WizardDialog dialog = User.waitFor(WizardDialog.class);
      seen.add(dialog.getTitle());
      // Unticking this saves SHOW_CAPTURE_INTRO_PAGE as 0, which is why the second run opens at
      // step 1.
      User.click(dialog, "Show this page next time");
      User.click(dialog, "Next >");
      seen.add(dialog.getTitle());
      // Going on without a file shows a message and stays on step 1, so seen gets the message and
      // then the same title again.
      User.click(dialog, "Next >");
      seen.add(User.closeMessage());
      seen.add(dialog.getTitle());
      User.click(dialog, "Add XML File...");
      User.chooseFile(broken);
      seen.add(User.closeMessage());
      User.click(dialog, "Add XML File...");
      User.chooseFile(export);
      // Adding the file already in the list gives the "already selected" message, and "other" then
      // gives the single-file message.
      act(wizard, "ADD_DB");
      User.chooseFile(export);
      seen.add(User.closeMessage());
      act(wizard, "ADD_DB");
      User.chooseFile(other);
      seen.add(User.closeMessage());
      // Removing the only file leaves an empty first cell, recorded as "".
      User.click(dialog, "Remove XML File");
      seen.add(String.valueOf(find(dialog, JTable.class).get(0).getValueAt(0, 0)));
      User.click(dialog, "Add XML File...");
      User.chooseFile(export);
      User.click(dialog, "Next >");
      // The second table holds the type mappings. Setting Date to TIMESTAMP here is saved and
      // later produces TO_TIMESTAMP defaults.
      JTable types = find(dialog, JTable.class).get(1);
      SwingUtilities.invokeAndWait(() ->
      {
        for (int row = 0; row < types.getRowCount(); row++)
          if (types.getValueAt(row, 0).equals("Date"))
            types.setValueAt("TIMESTAMP", row, 1);
      });
      User.click(dialog, "Next >");
      User.click(dialog, "Next >");
      // The summary page text is taken before Finish. It must show the DSN, the file, Yes for
      // mapping and the target, with no last capture date on the first run.
      seen.add(String.join("|", texts(dialog)));
      User.click(dialog, "Finish");
    });
    assertTrue(wizard.capture(integration));
    user.done();

    assertEquals("Capture Wizard: Welcome", seen.get(0));
    assertEquals("Capture Wizard, Step 1 of 3: Select Databases to Capture", seen.get(1));
    assertEquals("You must select an XML file before continuing!", seen.get(2));
    assertEquals(seen.get(1), seen.get(3));
    assertTrue(seen.get(4).startsWith("XML parse error in file:" + broken + " at line 2"), seen.get(4));
    assertEquals(export + " is already selected for migration.", seen.get(5));
    assertEquals("The Microsoft Access Capture Wizard currently only supports the selection of a single XML file.", seen.get(6));
    assertEquals("", seen.get(7));
    assertTrue(seen.get(8).contains("|omwb_msaccess|") && seen.get(8).contains(export.toString())
               && seen.get(8).contains("|Yes|") && seen.get(8).contains("Oracle8/Oracle8i/Oracle9i")
               && !seen.get(8).contains("Last capture:"), seen.get(8));

    assertEquals("3", query(integration, "SELECT COUNT(*) FROM ACC_TABLE"));
    assertEquals("TIMESTAMP", query(integration, "SELECT ORACLE_TYPE FROM MTG_SOURCE_DATA_TYPE_MAP WHERE SOURCE_TYPE = 'Date' AND SELECTED = 1"));
    OracleModelImpl model = integration.getOracleModelService();
    assertTrue(model.getObjects("TABLE").get(1).details().stream().anyMatch(
      c -> ((ColumnInfo) c).columnDefaultText.startsWith("TO_TIMESTAMP(")));
    assertTrue(integration.getCommandProgress().getText().endsWith("Capture complete\n"));
    Project project = integration.getProjectClient();
    assertEquals(List.of("0", "omwb_msaccess", "1"), List.of(project.getSingleAttribute(1, "SHOW_CAPTURE_INTRO_PAGE", 0),
                 project.getSingleAttribute(1, "SOURCE_ODBC_DSN", 0), project.getSingleAttribute(1, "PERFORM_MAP", 0)));
    javax.swing.tree.TreeModel tree = find(MigrationApp.APP_FRAME, Tree.class).get(0).getModel();
    assertEquals("orders", tree.getChild(tree.getChild(tree.getChild(tree.getRoot(), 0), 0), 0).toString());
    // Kept so the second run's summary can be checked for this date.
    String firstCapture = project.getDatabaseCaptureDate();

    seen.clear();
    user = User.meanwhile(() ->
    {
      WizardDialog dialog = User.waitFor(WizardDialog.class);
      seen.add(dialog.getTitle());
      User.click(dialog, "Add XML File...");
      User.chooseFile(export);
      User.click(dialog, "Next >");
      User.click(dialog, "Next >");
      // Answering No saves PERFORM_MAP as 0, so progress ends at loading rather than capture.
      User.click(dialog, "No");
      User.click(dialog, "Next >");
      seen.add(String.join("|", texts(dialog)));
      User.click(dialog, "Finish");
    });
    assertTrue(new MSAccessCaptureWizard().capture(integration));
    user.done();
    assertEquals("Capture Wizard, Step 1 of 3: Select Databases to Capture", seen.get(0));
    assertTrue(seen.get(1).contains("|No|Last capture:|" + firstCapture + "|"), seen.get(1));
    assertEquals("0", project.getSingleAttribute(1, "PERFORM_MAP", 0));
    assertTrue(integration.getCommandProgress().getText().endsWith("Loading complete\n"));
  }

  @Test
  void mapsTheLoadedModelAgainIntoAClearedOracleModel() throws Exception
  {
    MigrationApp app = Repositories.startHost();
    UIIntegration integration = app.getIntegration();
    app.map();
    // Mapping twice still gives 3 tables, and only one "Source Model Mapped" line is logged.
    app.map();
    assertEquals(3, integration.getOracleModelService().getObjects("TABLE").size());
    List<String> log = integration.getLoggingService().getLogLines();
    assertEquals(1, log.stream().filter(l -> l.equals("INFO [NONE 0] Source Model Mapped")).count());
    assertTrue(log.contains("INFO [NONE 0] Source Model Loaded"));
    assertTrue(integration.getCommandProgress().getText().endsWith("Creating the Oracle Model\nMapping...\nOracle Model created\n"));
  }

  @Test
  void handsOutConnectionsToTheCapturedDatabase() throws Exception
  {
    UIIntegration integration = Repositories.startHost(Repositories.copyExample(dir)).getIntegration();
    Migrate migrate = new MSAccessCaptureWizard();
    Connection connection = migrate.getSourceConnection(integration, "orders");
    ResultSet rs = connection.createStatement().executeQuery("SELECT CompanyName FROM Customers ORDER BY CustomerID");
    rs.next();
    assertEquals("Alfreds", rs.getString(1));
    // A released connection is handed out again, but one still in use is not, so the next request
    // gets a new connection.
    migrate.releaseSourceConnection(integration, connection);
    assertSame(connection, migrate.getSourceConnection(integration, "orders"));
    Connection second = migrate.getSourceConnection(integration, "orders");
    assertNotSame(connection, second);
    migrate.closeSourceConnection(integration, connection);
    assertTrue(connection.isClosed());
    // closeSourceConnections also closes the connection that was never released.
    migrate.closeSourceConnections(integration);
    assertTrue(second.isClosed());
    // A database name that wasn't captured gives an SQLException.
    assertThrows(SQLException.class, () -> migrate.getSourceConnection(integration, "northwind"));
  }
}
