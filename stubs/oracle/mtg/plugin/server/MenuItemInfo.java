// Stand-in for the host's description of a plug-in menu item: its title, the command passed back,
// and the handler class the host loads.
package oracle.mtg.plugin.server;

public class MenuItemInfo
{
  public MenuItemInfo(String title, String command, String handlerClassName, int menu)
  {
    _title = title;
    _command = command;
    _handlerClassName = handlerClassName;
  }

  public String getTitle()
  {
    return _title;
  }

  public String getCommand()
  {
    return _command;
  }

  public String getHandlerClassName()
  {
    return _handlerClassName;
  }

  private final String _title;
  private final String _command;
  private final String _handlerClassName;
}
