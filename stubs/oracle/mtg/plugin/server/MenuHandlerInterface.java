// Stand-in for the host's interface of a plug-in menu item's handler.
package oracle.mtg.plugin.server;

import oracle.mtg.plugin.ui.WorkbenchIntegration;

public interface MenuHandlerInterface
{
  boolean startProcessing(WorkbenchIntegration integration, String command, Object[] args);
}
