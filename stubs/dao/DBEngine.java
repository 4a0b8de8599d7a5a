// Stand-in for the Access engine's object library (DAO), which alone can attach an ODBC table to an
// Access database and save a query in it: no served package can. It keeps, for each database file,
// the attached tables and saved queries it is asked to create, and prints each; the file itself is
// not changed.
package dao;

import java.io.File;
import java.util.Hashtable;

public class DBEngine
{
  public static synchronized DBEngine openDatabase(String path)
  {
    return s_databases.computeIfAbsent(new File(path).getAbsolutePath(), file -> new DBEngine());
  }

  /**
   * Attaches the table of the ODBC data source that the connect string names, under the name.
   */
  public void createTableDef(String name, String connect, String sourceTableName)
  {
    _tableDefs.put(name, connect + ";TABLE=" + sourceTableName);
    System.out.println("DAO: attached table " + name + " -> " + sourceTableName);
  }

  public void createQueryDef(String name, String sql)
  {
    _queryDefs.put(name, sql);
    System.out.println("DAO: query " + name + ": " + sql);
  }

  /**
   * Each attached table's connect string, ending with the table it attaches.
   */
  public Hashtable<String, String> getTableDefs()
  {
    return _tableDefs;
  }

  public Hashtable<String, String> getQueryDefs()
  {
    return _queryDefs;
  }

  private static final Hashtable<String, DBEngine> s_databases = new Hashtable<>();
  private final Hashtable<String, String> _tableDefs = new Hashtable<>();
  private final Hashtable<String, String> _queryDefs = new Hashtable<>();
}
