/*
 * Checks that creating the Microsoft Access ODBC data source fails with a fixed message when
 * Helper can't see the Access driver. The first call runs with the full test classpath and must
 * not throw. The same method is then loaded again through a class loader that holds only the
 * compiled classes.
 */
package oracle.mtg.msaccess.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class HelperTest
{
  @Test
  void needsTheAccessDriverForTheDataSource() throws Exception
  {
    Helper.createMSAccessOdbcDsn();
    URL[] withoutDriver = {Path.of("target/classes").toUri().toURL()};
    // The parent is the platform loader, so only target/classes and JDK classes are visible and
    // Helper is loaded afresh without the driver.
    try (URLClassLoader loader = new URLClassLoader(withoutDriver, ClassLoader.getPlatformClassLoader()))
    {
      Method create = loader.loadClass(Helper.class.getName()).getMethod("createMSAccessOdbcDsn");
      // Reflection wraps what the method throws in InvocationTargetException, so the message is
      // read from getCause().
      assertEquals("There is no Microsoft Access ODBC Driver software installed on this system. Please install this "
                   + "software before using the Microsoft Access plugin.",
                   assertThrows(InvocationTargetException.class, () -> create.invoke(null)).getCause().getMessage());
    }
  }
}
