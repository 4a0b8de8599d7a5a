package oracle.mtg.msaccess.common;

import java.util.ResourceBundle;

import oracle.mtg.msaccess.server.ResConsts;
import oracle.mtg.plugin.ui.WorkbenchIntegration;

/**
 * Gets the Microsoft Access data source ready for a capture. The Access driver here is a JDBC
 * driver (UCanAccess) that opens a database file by its path, so the data source is usable once
 * the driver is loaded; nothing is registered with the system.
 */
public class Helper
{
    /**
     * Loads the Access driver; without it, fails with the text that no Access driver software is
     * installed.
     */
    public static void createMSAccessOdbcDsn() throws Exception
    {
        try
        {
            Class.forName(ACCESS_DRIVER);
        }
        catch (ClassNotFoundException e)
        {
            throw new Exception(ResourceBundle.getBundle("oracle.mtg.msaccess.server.MSAccessServerRes")
                                  .getString(ResConsts.MSACCESS_ODBC_SOFTWARE_NOT_INSTALLED));
        }
    }

    /**
     * The Access driver needs no native libraries, so there is nothing more to set up for the
     * integration.
     */
    public static void init(WorkbenchIntegration integration)
    {
    }

    private static final String ACCESS_DRIVER = "net.ucanaccess.jdbc.UcanaccessDriver";
}
