// Stand-in for the host's Oracle model service: it keeps in memory what is inserted (tablespaces,
// users, tables with their columns, triggers, keys, indexes, stored procedures) and lists it by
// type. Nothing is created in an Oracle database.
package oracle.mtg.oracleModel.server;

import java.util.Vector;

import oracle.mtg.migration.MigrationSQLException;
import oracle.mtg.migrationServer.LoggingImpl;
import oracle.mtg.migrationServer.Logging;

public class OracleModelImpl implements OracleModel
{
  /**
   * One object of the model. uid is the model's own id; sourceId and databaseId name the Access
   * object it was made from. text is the body of a trigger or procedure, the type of an index
   * (UNIQUE or empty), CASCADE for a foreign key that deletes in cascade, and the description of a
   * table. details holds the columns of a table or key.
   */
  public record ModelObject(String type, int uid, int sourceId, int databaseId, String name,
                            String owner, String text, Vector<?> details) {}

  public OracleModelImpl(LoggingImpl logging)
  {
    _logging = logging;
  }

  public Vector<ModelObject> getObjects(String type)
  {
    Vector<ModelObject> objects = new Vector<>();
    for (ModelObject object : _objects)
      if (object.type().equals(type))
        objects.addElement(object);
    return objects;
  }

  public int getOracleUID()
  {
    return ++_lastUID;
  }

  public void setDestinationOLite(boolean oLite, boolean oLiteMigration)
  {
    _oLite = oLite;
  }

  public boolean isDestinationOLite()
  {
    return _oLite;
  }

  public void truncateRDBMSOracleModel()
  {
    _objects.removeAllElements();
  }

  public void insertTablespace(int id, String name, int numPages, String fileName, int projectId)
    throws MigrationSQLException
  {
    _add("TABLESPACE", id, id, name, null, fileName, null);
  }

  public void insertUser(String name, int id, int tablespaceId, int projectId) throws MigrationSQLException
  {
    _add("USER", id, id, name, null, null, null);
  }

  public void createEmulationUserAndPackage(int projectId, int databaseId) throws MigrationSQLException
  {
    _add("USER", 0, databaseId, "OMWB_EMULATION", null, null, null);
    _add("PACKAGE", 0, databaseId, "OMWB_EMULATION", "OMWB_EMULATION", null, null);
  }

  public void insertTable(Vector columns, int tableId, int databaseId, String name, String nativeName,
                          String databaseName, String owner, String databasePath, int projectId,
                          String description) throws MigrationSQLException
  {
    _add("TABLE", tableId, databaseId, name, owner, description, columns);
  }

  public void insertTrigger(int uid, int objectId, String name, String databaseName, String user,
                            int databaseId, int projectId, String body, String structure)
    throws MigrationSQLException
  {
    _objects.addElement(new ModelObject("TRIGGER", uid, objectId, databaseId, name, user, body, null));
  }

  public void insertPrimaryKey(Vector columns, int indexId, int databaseId, int tableId, int isPrimary,
                               String name, String user, String databaseName, int projectId)
    throws MigrationSQLException
  {
    _add("PRIMARYKEY", tableId, databaseId, name, user, null, columns);
  }

  public void insertForeignKey(Vector columns, int relationId, String name, boolean deleteCascade,
                               String databaseName, int childTableId, int parentTableId, int databaseId,
                               int projectId) throws MigrationSQLException
  {
    _add("FOREIGNKEY", childTableId, databaseId, name, databaseName, deleteCascade ? "CASCADE" : "", columns);
  }

  public void insertIndex(IndexInfo index, Vector columns, String user, String type, String tablespaceName,
                          int projectId) throws MigrationSQLException
  {
    _add("INDEX", index.getSourceTableId(), index.getSourceDatabaseId(), index.getSourceIndexName(), user,
         type, columns);
  }

  public void insertStoredProcedure(int uid, int functionId, String name, int databaseId, String databaseName,
                                    String user, int projectId, String body, Object comments,
                                    Object structure, Object codeVector) throws MigrationSQLException
  {
    _objects.addElement(new ModelObject("PROCEDURE", uid, functionId, databaseId, name, user, body, null));
  }

  /**
   * The model's id of the table made from the Access table sourceId of that database, or -1.
   */
  public int getUniqueId(int sourceId, int databaseId, String objectType, TypeMappings typeMappings)
  {
    for (ModelObject object : getObjects("TABLE"))
      if (object.sourceId() == sourceId && object.databaseId() == databaseId)
        return object.uid();
    return -1;
  }

  /**
   * The name of the user made from the database, or null.
   */
  public String getSrcDatabaseName(int databaseId)
  {
    for (ModelObject object : getObjects("USER"))
      if (object.sourceId() == databaseId)
        return object.name();
    return null;
  }

  /**
   * Dependencies between model objects are not kept by this host.
   */
  public void addDependencies(int projectId) throws MigrationSQLException
  {
  }

  public void logSummary(String mappedLabel, int mapped, String notMappedLabel, int notMapped, String objectType)
  {
    _logging.writeInfoLog(objectType + ": " + mappedLabel + mapped + ", " + notMappedLabel + notMapped,
                          0, 1, 0, Logging.SCHEMA_OBJ_NONE, 0);
  }

  private void _add(String type, int sourceId, int databaseId, String name, String owner, String text,
                    Vector<?> details)
  {
    _objects.addElement(new ModelObject(type, getOracleUID(), sourceId, databaseId, name, owner, text, details));
  }

  private final LoggingImpl _logging;
  private final Vector<ModelObject> _objects = new Vector<>();
  private int _lastUID = 0;
  private boolean _oLite = false;
}
