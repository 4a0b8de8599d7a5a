// Stand-in for the host program: its start and main frame, and no more. It loads the plug-in named
// by the first argument, opens the integration (repository, services), and shows the main frame:
// a menu with Capture, Map, Remove and the plug-in's own items, the plug-in's source model tree on
// the left, and the page of the selected node on the right. It does nothing the plug-in does not
// ask for.
package oracle.mtg.migrationUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;

import oracle.mtg.plugin.server.MenuHandlerInterface;
import oracle.mtg.plugin.server.MenuItemInfo;
import oracle.mtg.plugin.server.PluginIntegration;
import oracle.mtg.plugin.server.TreeModel;
import oracle.mtg.plugin.ui.Migrate;
import oracle.mtg.plugin.ui.RemoveTreeNode;
import oracle.mtg.plugin.ui.ResConsts;
import oracle.mtg.plugin.ui.Tree;
import oracle.mtg.plugin.ui.TreeItem;
import oracle.mtg.plugin.ui.TreeNode;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

public class MigrationApp implements WebApplication
{
  public static MigrationApp APP;
  public static Frame APP_FRAME;

  /**
   * The argument names the plug-in class; without one, the Microsoft Access plug-in is loaded.
   */
  public static void main(String[] args) throws Exception
  {
    String pluginClass = args.length > 0 ? args[0] : "oracle.mtg.msaccess.MSAccess";
    PluginIntegration plugin = (PluginIntegration) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
    SwingUtilities.invokeAndWait(() ->
    {
      try
      {
        new MigrationApp(plugin);
        APP_FRAME.setVisible(true);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        System.exit(1);
      }
    });
  }

  public MigrationApp(PluginIntegration plugin) throws Exception
  {
    APP = this;
    _plugin = plugin;
    _integration = new IntegrationImpl(plugin);
    MigrationUI.ACTIVE_PLUGIN = plugin.getClass().getName();
    ResourceBundle res = ResourceBundle.getBundle("oracle.mtg.plugin.ui.PlugInUIRes");
    JFrame frame = new JFrame(res.getString(ResConsts.PRODUCT_NAME) + " - " + plugin.getLabel());
    APP_FRAME = frame;
    frame.setJMenuBar(_menus());
    TreeModel model = plugin.getTreeModels()[0];
    _tree = (Tree) Class.forName(model.getTreeClassName()).getDeclaredConstructor().newInstance();
    _tree.load(model.getNodes(), _integration);
    _tree.addTreeSelectionListener(this::_select);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_tree), _page);
    split.setDividerLocation(280);
    frame.add(split);
    frame.setSize(1000, 650);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }

  public UIIntegration getIntegration()
  {
    return _integration;
  }

  /**
   * The image on the classpath, or a blank placeholder when there is none.
   */
  public Image getImage(String path)
  {
    URL url = path == null ? null : MigrationApp.class.getResource("/" + path);
    return url != null ? Toolkit.getDefaultToolkit().getImage(url) : new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
  }

  /**
   * Builds the tree anew; the page shown is told it is out of date and closed.
   */
  public void refreshSourceModel()
  {
    if (_current != null)
      _current.refreshUserInterface();
    _current = null;
    _page.removeAll();
    _page.repaint();
    _tree.reload();
  }

  public void capture()
  {
    _migrate().capture(_integration);
  }

  public void map()
  {
    _migrate().map(_integration, true);
  }

  /**
   * Removes the selected node, when it can be removed.
   */
  public void remove()
  {
    TreeItem item = (TreeItem) _tree.getLastSelectedPathComponent();
    if (item != null && item.getNode() instanceof RemoveTreeNode)
      ((RemoveTreeNode) item.getNode()).remove(_tree, item);
  }

  private Migrate _migrate()
  {
    return (Migrate) _create(_plugin.getCaptureClass());
  }

  private Object _create(String className)
  {
    try
    {
      return Class.forName(className).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot create " + className, e);
    }
  }

  private JMenuBar _menus()
  {
    JMenu actions = new JMenu("Action");
    actions.setMnemonic('A');
    _item(actions, "Capture...", 'C', this::capture);
    _item(actions, "Map", 'M', this::map);
    _item(actions, "Remove", 'R', this::remove);
    actions.addSeparator();
    _item(actions, "Exit", 'x', () -> System.exit(0));
    JMenu pluginMenu = new JMenu(_plugin.getLabel());
    pluginMenu.setMnemonic('P');
    for (MenuItemInfo info : _plugin.getMenuInformation())
    {
      JMenuItem item = _item(pluginMenu, info.getTitle(), '\0', () ->
        ((MenuHandlerInterface) _create(info.getHandlerClassName())).startProcessing(_integration, info.getCommand(), new Object[0]));
      AccessUtils.processMnemonic(item);
    }
    JMenuBar bar = new JMenuBar();
    bar.add(actions);
    bar.add(pluginMenu);
    return bar;
  }

  private JMenuItem _item(JMenu menu, String title, char mnemonic, Runnable action)
  {
    JMenuItem item = new JMenuItem(title, mnemonic);
    item.addActionListener(e ->
    {
      try
      {
        action.run();
      }
      catch (RuntimeException x)
      {
        x.printStackTrace();
        JOptionPane.showMessageDialog(APP_FRAME, String.valueOf(x.getMessage()), title, JOptionPane.ERROR_MESSAGE);
      }
    });
    menu.add(item);
    return item;
  }

  /**
   * Shows the page of the node selected, once the node shown before agrees to be hidden.
   */
  private void _select(TreeSelectionEvent e)
  {
    if (_restoring)
      return;
    if (_current != null && !_current.userInterfaceBeingHidden())
    {
      _restoring = true;
      _tree.setSelectionPath(e.getOldLeadSelectionPath());
      _restoring = false;
      return;
    }
    Object item = _tree.getLastSelectedPathComponent();
    _current = item instanceof TreeItem ? ((TreeItem) item).getNode() : null;
    _page.removeAll();
    Container ui = _current == null ? null : _current.userInterfaceBeingShown();
    if (ui != null)
    {
      if (_current instanceof MTGAccessibility)
        AccessUtils.setAccessible(ui, ((MTGAccessibility) _current).getAccessibleName(),
                                  ((MTGAccessibility) _current).getAccessibleDescription());
      _page.add(ui);
    }
    _page.revalidate();
    _page.repaint();
  }

  private final PluginIntegration _plugin;
  private final IntegrationImpl _integration;
  private final Tree _tree;
  private final JPanel _page = new JPanel(new BorderLayout());
  private TreeNode _current;
  private boolean _restoring;
}
