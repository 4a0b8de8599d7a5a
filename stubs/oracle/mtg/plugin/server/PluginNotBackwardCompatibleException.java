// Stand-in for the host's refusal of a repository made by a plug-in version that is not supported.
package oracle.mtg.plugin.server;

public class PluginNotBackwardCompatibleException extends Exception
{
  public PluginNotBackwardCompatibleException(String message)
  {
    super(message);
  }
}
