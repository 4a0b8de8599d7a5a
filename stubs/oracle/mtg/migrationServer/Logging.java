// Stand-in for the host's logging client: schema object types and the phase log clean-up.
package oracle.mtg.migrationServer;

public interface Logging
{
  String SCHEMA_OBJ_NONE = "NONE";
  String SCHEMA_OBJ_TABLE = "TABLE";
  String SCHEMA_OBJ_INDEX = "INDEX";
  String SCHEMA_OBJ_FOREIGN_KEY = "FOREIGN KEY";
  String SCHEMA_OBJ_TRIGGER = "TRIGGER";

  void deleteDatabaseCapturePhaseLogs(int projectId);

  void deleteDatabaseCreatePhaseLogs(int projectId);

  void deleteDatabaseMigrationPhaseLogs(int projectId);
}
