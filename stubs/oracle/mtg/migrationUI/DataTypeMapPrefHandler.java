// Stand-in for the host's data type map preferences, on Swing: a table of the source data types of
// MTG_SOURCE_DATA_TYPE_MAP, each with the Oracle type selected for it, chosen from its candidates.
package oracle.mtg.migrationUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.ewt.EwtComponent;
import oracle.mtg.migration.MigrationSQLException;

public class DataTypeMapPrefHandler
{
  public void setPreferenceService(MigrationApp application)
  {
    _application = application;
  }

  public Component getUI()
  {
    _model = new DefaultTableModel(new Object[]{"Source Type", "Oracle Type"}, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        return column == 1;
      }
    };
    _choices.clear();
    try (PreparedStatement stmt = _connection().prepareStatement(
           "SELECT SOURCE_TYPE, ORACLE_TYPE, SELECTED FROM MTG_SOURCE_DATA_TYPE_MAP ORDER BY SOURCE_TYPE"))
    {
      ResultSet rs = stmt.executeQuery();
      while (rs.next())
      {
        _choices.computeIfAbsent(rs.getString(1), type -> new Vector<>()).addElement(rs.getString(2));
        if (rs.getInt(3) == 1)
          _model.addRow(new Object[]{rs.getString(1), rs.getString(2)});
      }
    }
    catch (SQLException | MigrationSQLException e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
    JTable table = new JTable(_model)
    {
      public javax.swing.table.TableCellEditor getCellEditor(int row, int column)
      {
        return new DefaultCellEditor(new JComboBox<>(_choices.get((String) getValueAt(row, 0))));
      }
    };
    EwtComponent ui = new EwtComponent();
    ui.setLayout(new BorderLayout());
    ui.add(new JScrollPane(table));
    return ui;
  }

  /**
   * Marks the Oracle type shown for each source type as its selected one, and commits.
   */
  public void saveDataTypeMappings() throws MigrationSQLException
  {
    try (PreparedStatement stmt = _connection().prepareStatement(
           "UPDATE MTG_SOURCE_DATA_TYPE_MAP SET SELECTED = CASE WHEN ORACLE_TYPE = ? THEN 1 ELSE 0 END "
           + "WHERE SOURCE_TYPE = ?"))
    {
      for (int row = 0; row < _model.getRowCount(); row++)
      {
        stmt.setString(1, (String) _model.getValueAt(row, 1));
        stmt.setString(2, (String) _model.getValueAt(row, 0));
        stmt.executeUpdate();
      }
      _connection().commit();
    }
    catch (SQLException e)
    {
      throw new MigrationSQLException(e.getMessage());
    }
  }

  private Connection _connection() throws MigrationSQLException
  {
    return _application.getIntegration().getDatabaseAccess().getRepositoryConnection();
  }

  private MigrationApp _application;
  private DefaultTableModel _model;
  private final Map<String, Vector<String>> _choices = new LinkedHashMap<>();
}
