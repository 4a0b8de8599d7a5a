package oracle.mtg.msaccess;

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Acts as the user on the windows the program shows, from a thread of its own while the program
 * waits in a modal window.
 */
public final class User
{
  public interface Steps
  {
    void run() throws Exception;
  }

  /**
   * Starts the steps now; done() then waits for them, and rethrows what failed. When a step fails,
   * every window left open is closed, so the program does not wait for ever.
   */
  public static User meanwhile(Steps steps)
  {
    User user = new User();
    user._thread = new Thread(() ->
    {
      try
      {
        steps.run();
      }
      catch (Throwable e)
      {
        user._failure = e;
        for (Window window : Window.getWindows())
          if (window.isShowing() && !(window instanceof java.awt.Frame))
            SwingUtilities.invokeLater(window::dispose);
      }
    });
    user._thread.start();
    return user;
  }

  public void done() throws Throwable
  {
    _thread.join(60000);
    if (_failure != null)
      throw _failure;
  }

  /**
   * The window of the type once it shows.
   */
  public static <T extends Window> T waitFor(Class<T> type) throws InterruptedException
  {
    for (int i = 0; i < 200; i++)
    {
      for (Window window : Window.getWindows())
        if (type.isInstance(window) && window.isShowing())
          return type.cast(window);
      Thread.sleep(50);
    }
    throw new AssertionError("No " + type.getSimpleName() + " showed");
  }

  /**
   * Presses the button; returns once the program has handled it, or has opened a modal window.
   */
  public static void click(Window window, String label) throws Exception
  {
    AbstractButton button = find(window, AbstractButton.class).stream()
      .filter(b -> label.equals(b.getText()) && b.isShowing()).findFirst()
      .orElseThrow(() -> new AssertionError("No button " + label));
    SwingUtilities.invokeLater(button::doClick);
    SwingUtilities.invokeAndWait(() -> {});
    Thread.sleep(100);
  }

  /**
   * Closes the message that shows with OK, and returns its text.
   */
  public static String closeMessage() throws Exception
  {
    for (int i = 0; i < 200; i++)
    {
      for (Window window : Window.getWindows())
        if (window.isShowing() && !find(window, JOptionPane.class).isEmpty())
        {
          String message = String.valueOf(find(window, JOptionPane.class).get(0).getMessage());
          click(window, "OK");
          return message;
        }
      Thread.sleep(50);
    }
    throw new AssertionError("No message showed");
  }

  /**
   * Chooses the file in the file dialog that shows.
   */
  public static void chooseFile(File file) throws Exception
  {
    FileDialog dialog = waitFor(FileDialog.class);
    SwingUtilities.invokeAndWait(() ->
    {
      dialog.setDirectory(file.getParent() + File.separator);
      dialog.setFile(file.getName());
      dialog.setVisible(false);
    });
    Thread.sleep(100);
  }

  /**
   * The components of the type inside the container, in the order they were added.
   */
  public static <T> List<T> find(Container container, Class<T> type)
  {
    List<T> found = new ArrayList<>();
    for (Component c : container.getComponents())
    {
      if (type.isInstance(c))
        found.add(type.cast(c));
      if (c instanceof Container)
        found.addAll(find((Container) c, type));
    }
    return found;
  }

  private Thread _thread;
  private volatile Throwable _failure;
}
