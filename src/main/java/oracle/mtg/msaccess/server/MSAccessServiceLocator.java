package oracle.mtg.msaccess.server;

import java.util.Hashtable;

import oracle.mtg.plugin.ui.WorkbenchIntegration;

/**
 * Hands out the plug-in's service: one per integration, so every caller with the same integration
 * shares the same service.
 */
public final class MSAccessServiceLocator
{
    public static synchronized MSAccessService getClientInstance(WorkbenchIntegration integration)
    {
        MSAccessService service = (MSAccessService) s_services.get(integration);
        if (service == null)
        {
            service = new MSAccessService(integration);
            s_services.put(integration, service);
        }
        return service;
    }

    public static Object getServiceInstance(WorkbenchIntegration integration)
    {
        return getClientInstance(integration);
    }

    private static Hashtable s_services = new Hashtable();
}
