// Stand-in for the host's integration as the plug-in's windows receive it: it is also the host's
// service access.
package oracle.mtg.plugin.ui;

import oracle.mtg.migrationServer.ServiceAccess;

public interface WorkbenchIntegration extends ServiceAccess
{
}
