// Stand-in for the host's logging service: each line is printed to stdout and kept, under the
// phase that was running when it was written (capture, create or migration).
package oracle.mtg.migrationServer;

import java.util.Vector;

public class LoggingImpl implements Logging
{
  public static final int CAPTURE_PHASE = 0;
  public static final int CREATE_PHASE = 1;
  public static final int MIGRATION_PHASE = 2;

  public void writeInfoLog(String message, int flag1, int flag2, int flag3, String objectType, int objectId)
  {
    _write("INFO", message, objectType, objectId);
  }

  public void writeWarningLog(String message, int flag1, int flag2, String objectType, int objectId)
  {
    _write("WARNING", message, objectType, objectId);
  }

  public void writeErrorLog(String message, int flag1, int flag2, String objectType, int objectId)
  {
    _write("ERROR", message, objectType, objectId);
  }

  public void writeDebugLog(String message, int flag1, int flag2, String objectType, int objectId)
  {
    _write("DEBUG", message, objectType, objectId);
  }

  /**
   * The lines kept, each as "LEVEL [object type id] message", oldest first.
   */
  public Vector<String> getLogLines()
  {
    Vector<String> lines = new Vector<>();
    for (Line line : _lines)
      lines.addElement(line.text());
    return lines;
  }

  public void setPhase(int phase)
  {
    _phase = phase;
  }

  public void deleteCapturePhaseLogs(int projectId)
  {
    _delete(CAPTURE_PHASE);
  }

  public void deleteCreatePhaseLogs(int projectId)
  {
    _delete(CREATE_PHASE);
  }

  public void deleteMigrationPhaseLogs(int projectId)
  {
    _delete(MIGRATION_PHASE);
  }

  public void deleteDatabaseCapturePhaseLogs(int projectId)
  {
    deleteCapturePhaseLogs(projectId);
  }

  public void deleteDatabaseCreatePhaseLogs(int projectId)
  {
    deleteCreatePhaseLogs(projectId);
  }

  public void deleteDatabaseMigrationPhaseLogs(int projectId)
  {
    deleteMigrationPhaseLogs(projectId);
  }

  private void _write(String level, String message, String objectType, int objectId)
  {
    String line = level + " [" + objectType + " " + objectId + "] " + message;
    System.out.println(line);
    _lines.addElement(new Line(_phase, line));
  }

  private void _delete(int phase)
  {
    _lines.removeIf(line -> line.phase() == phase);
  }

  private record Line(int phase, String text) {}

  private final Vector<Line> _lines = new Vector<>();
  private int _phase = CAPTURE_PHASE;
}
