/*
 * Drives the migration app's source model tree as a user would and checks what each selection
 * shows. Before every test the host is started and the frame's tree is looked up; both are kept in
 * fields. The path-walking helpers find nodes by their labels, and select makes the tree show a
 * node's page. The reading helpers then pull tables, tabs, labels or the code editor out of the
 * frame, and query checks the repository database behind it. The frame is shared and static, so it
 * is disposed after each test.
 */
package oracle.mtg.msaccess.ui;

import static oracle.mtg.msaccess.User.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.bali.kodiak.CodeEditor;
import oracle.ewt.alert.Alert;
import oracle.ewt.table.SpreadTable;
import oracle.mtg.migrationUI.MigrationApp;
import oracle.mtg.msaccess.Repositories;
import oracle.mtg.msaccess.User;
import oracle.mtg.plugin.ui.Tree;
import oracle.mtg.plugin.ui.TreeItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SourceModelTreeTest
{
  private MigrationApp app;
  private Tree tree;

  @BeforeEach
  void start() throws Exception
  {
    app = Repositories.startHost();
    // Takes the first Tree that find returns, so the frame has to be built by the time startHost
    // returns.
    tree = find(MigrationApp.APP_FRAME, Tree.class).get(0);
  }

  @AfterEach
  void close()
  {
    MigrationApp.APP_FRAME.dispose();
  }

  /**
   * The path from the root's single child down to the database node; the root itself is never a
   * step, because item matches children of the node it is on.
   */
  private static final String[] DATABASE = {"Migrating from omwb_msaccess", "Databases", "orders"};

  /**
   * Steps down from the root, each label matched against the current node's children by toString.
   * A missing last label returns null. A missing earlier label leaves parent null on the next step
   * and fails with NullPointerException.
   */
  private TreeItem item(String... labels)
  {
    TreeNode item = (TreeNode) tree.getModel().getRoot();
    for (String label : labels)
    {
      TreeNode parent = item;
      item = null;
      // Stops at the first matching child, so duplicate labels give the earliest. That is why
      // opensEachObjectOfTheFolders reaches the second "PrimaryKey" through getNextSibling.
      for (int i = 0; i < parent.getChildCount() && item == null; i++)
        if (parent.getChildAt(i).toString().equals(label))
          item = parent.getChildAt(i);
    }
    return (TreeItem) item;
  }

  private TreeItem object(String folder, String label)
  {
    return item(DATABASE[0], DATABASE[1], DATABASE[2], folder, label);
  }

  private static List<String> labels(TreeNode item)
  {
    List<String> labels = new ArrayList<>();
    for (int i = 0; i < item.getChildCount(); i++)
      labels.add(item.getChildAt(i).toString());
    return labels;
  }

  /**
   * Selects the item as the user does, and returns the main frame, which shows its page.
   */
  private Window select(TreeItem item)
  {
    // Setting the selection path fires the tree's selection listeners as a click would. The frame,
    // not the page, is returned, so callers' find(...).get(0) takes the first component of that
    // type anywhere in the frame.
    tree.setSelectionPath(new TreePath(item.getPath()));
    return MigrationApp.APP_FRAME;
  }

  /**
   * Cells are cast to String, so a non-String value fails with ClassCastException; a null cell is
   * kept as null, as row 4 below expects.
   */
  private static List<String> column(SpreadTable table, int column)
  {
    List<String> values = new ArrayList<>();
    for (int row = 0; row < table.getRowCount(); row++)
      values.add((String) table.getValueAt(row, column));
    return values;
  }

  private static List<String> row(SpreadTable table, int row)
  {
    List<String> values = new ArrayList<>();
    for (int column = 0; column < table.getColumnCount(); column++)
      values.add((String) table.getValueAt(row, column));
    return values;
  }

  private static List<String> tabs(Window frame)
  {
    JTabbedPane tabs = find(frame, JTabbedPane.class).get(0);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < tabs.getTabCount(); i++)
      titles.add(tabs.getTitleAt(i));
    return titles;
  }

  /**
   * Reads the first column of the first row. The result of rs.next() is not checked, so an empty
   * result makes getString throw.
   */
  private String query(String sql) throws Exception
  {
    ResultSet rs = app.getIntegration().getDatabaseAccess().getRepositoryConnection().createStatement().executeQuery(sql);
    rs.next();
    return rs.getString(1);
  }

  @Test
  void browsesTheCapturedModel()
  {
    assertEquals(List.of("Migrating from omwb_msaccess"), labels((TreeNode) tree.getModel().getRoot()));
    assertEquals(List.of("Tables", "Table Validation Rules", "Indexes", "Primary Keys", "Relations"), labels(item(DATABASE)));
    assertEquals(List.of("Customers", "Orders", "OrderNotes"), labels(item(DATABASE[0], DATABASE[1], DATABASE[2], "Tables")));

    SpreadTable tables = find(select(item(DATABASE[0], DATABASE[1], DATABASE[2], "Tables")), SpreadTable.class).get(0);
    assertEquals(List.of("Customers", "Orders", "OrderNotes"), column(tables, 0));
    assertEquals(List.of("orders", "orders", "orders"), column(tables, 1));
    assertEquals("Orders placed", tables.getValueAt(1, 2));
    assertEquals("Database", tables.getColumnName(1));

    Window page = select(object("Tables", "Orders"));
    // The tabs depend on the table: Orders has a primary key and a validation rule, Customers only
    // a key, and OrderNotes neither.
    assertEquals(List.of("General", "Primary Key", "Validation Rule"), tabs(page));
    SpreadTable columns = find(page, SpreadTable.class).get(0);
    assertEquals(List.of("OrderID", "CustomerID", "OrderDate", "ShippedDate", "Quantity"), column(columns, 0));
    // Row 4 is Quantity, whose last column is empty, hence Arrays.asList, which allows null where
    // List.of would throw.
    assertEquals(Arrays.asList("Quantity", "Integer", "2", ">0 And <100", "1", null), row(columns, 4));
    assertEquals(List.of("General", "Primary Key"), tabs(select(object("Tables", "Customers"))));
    assertEquals(List.of("General"), tabs(select(object("Tables", "OrderNotes"))));
  }

  @Test
  void opensEachObjectOfTheFolders()
  {
    assertTrue(find(select(item(DATABASE)), JLabel.class).stream().anyMatch(l -> "Path: example/orders.mdb".equals(l.getText())));
    assertEquals(Arrays.asList("CompanyName"), column(find(select(object("Indexes", "CompanyName")), SpreadTable.class).get(0), 0));
    SpreadTable pairs = find(select(object("Relations", "CustomersOrders")), SpreadTable.class).get(0);
    assertEquals(List.of("Orders", "Customers"), List.of(pairs.getColumnName(0), pairs.getColumnName(1)));
    assertEquals(List.of("CustomerID", "CustomerID"), row(pairs, 0));
    Window page = select(item(DATABASE[0], DATABASE[1], DATABASE[2], "Primary Keys"));
    assertEquals(List.of("Customers", "Orders"), column(find(page, SpreadTable.class).get(0), 1));
    // Both keys are labelled "PrimaryKey". item finds Customers' key first, so its next sibling is
    // Orders' key, matching the order checked on the line before.
    TreeItem ordersKey = (TreeItem) object("Primary Keys", "PrimaryKey").getNextSibling();
    assertEquals(List.of("OrderID"), column(find(select(ordersKey), SpreadTable.class).get(0), 0));
    assertEquals("[ShippedDate]>=[OrderDate]",
                 find(select(object("Table Validation Rules", "[ShippedDate]>=[OrderDate]")), CodeEditor.class).get(0).getText());
  }

  @Test
  void removesObjectsAndFoldersFromTheSourceModel() throws Exception
  {
    select(object("Tables", "OrderNotes"));
    // remove acts on the current tree selection, so each call is preceded by a select.
    app.remove();
    assertEquals(List.of("Customers", "Orders"), labels(item(DATABASE[0], DATABASE[1], DATABASE[2], "Tables")));
    assertEquals("0", query("SELECT COUNT(*) FROM ACC_COLUMN WHERE TBLID = 3"));

    select(item(DATABASE[0], DATABASE[1], DATABASE[2], "Relations"));
    app.remove();
    // Removing a folder empties it but keeps the folder node, since item still finds "Relations".
    assertEquals(List.of(), labels(item(DATABASE[0], DATABASE[1], DATABASE[2], "Relations")));
    assertEquals("0", query("SELECT COUNT(*) FROM ACC_RELATION_COLUMN"));

    select(object("Tables", "Orders"));
    app.remove();
    // Removing Orders also takes its index and its validation rule, leaving only the CompanyName
    // index.
    assertEquals(List.of("CompanyName"), labels(item(DATABASE[0], DATABASE[1], DATABASE[2], "Indexes")));
    assertEquals(List.of(), labels(item(DATABASE[0], DATABASE[1], DATABASE[2], "Table Validation Rules")));
  }

  private static JButton button(Window window, String label)
  {
    // Exact text match; get throws NoSuchElementException when no button has the label.
    return find(window, JButton.class).stream().filter(b -> label.equals(b.getText())).findFirst().get();
  }

  private static void type(CodeEditor editor, String text)
  {
    // setText alone does not notify key listeners. Calling keyTyped on each listener directly lets
    // code that watches keystrokes see an edit without the space being inserted into the text.
    editor.setText(text);
    for (KeyListener listener : editor.getKeyListeners())
      listener.keyTyped(new KeyEvent(editor, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ' '));
  }

  @Test
  void editsAValidationRule() throws Throwable
  {
    TreeItem rule = object("Table Validation Rules", "[ShippedDate]>=[OrderDate]");
    Window page = select(rule);
    CodeEditor editor = find(page, CodeEditor.class).get(0);
    JButton edit = button(page, "Edit");
    JButton apply = button(page, "Apply");
    JButton revert = button(page, "Revert");
    assertEquals(false, apply.isEnabled());

    edit.doClick();
    type(editor, "[ShippedDate]>[OrderDate]");
    apply.doClick();
    // Compares the repository value with what the editor shows after Apply, not with the typed
    // string.
    assertEquals(editor.getText(), query("SELECT VALIDATIONRULE FROM ACC_TABLE WHERE TBLID = 2"));
    String applied = editor.getText();

    edit.doClick();
    type(editor, "Is Null");
    revert.doClick();
    assertEquals(applied, editor.getText());
    // Revert brings back the last applied text and then disables itself until the next edit.
    assertEquals(false, revert.isEnabled());

    edit.doClick();
    type(editor, "[OrderDate]>#01/01/1999 00:00:00 AM#");
    // The answer is arranged before select because leaving an edited rule raises a modal alert,
    // and select does not return until it is answered. Cancel keeps the rule selected.
    User user = User.meanwhile(() -> User.click(User.waitFor(Alert.class), "Cancel"));
    select(object("Tables", "Orders"));
    user.done();
    assertSame(rule, tree.getLastSelectedPathComponent());

    user = User.meanwhile(() -> User.click(User.waitFor(Alert.class), "No"));
    // No leaves the rule and drops the edit, so the repository keeps the applied text.
    select(object("Tables", "Orders"));
    user.done();
    assertEquals(applied, query("SELECT VALIDATIONRULE FROM ACC_TABLE WHERE TBLID = 2"));

    assertEquals(applied, find(select(rule), CodeEditor.class).get(0).getText());
    // edit and editor are still the components found at the start, so the test expects reselecting
    // the rule to show those same components.
    edit.doClick();
    type(editor, "Is Not Null");
    // Yes saves the pending edit while leaving the rule.
    user = User.meanwhile(() -> User.click(User.waitFor(Alert.class), "Yes"));
    select(object("Tables", "Orders"));
    user.done();
    assertEquals(editor.getText(), query("SELECT VALIDATIONRULE FROM ACC_TABLE WHERE TBLID = 2"));
  }
}
