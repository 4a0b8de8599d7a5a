/*
 * Builds a modal form on the integration's frame and collects the values for changing the Access
 * database. The constructor lays out two texts, three labelled fields, a checkbox and a hidden
 * warning. run shows the form and blocks until OK or Cancel disposes it. The getters are meant to
 * be read after run returns true. _ok is the only place that sets _okPressed, and it does so only
 * when all three fields are filled.
 */
package oracle.mtg.msaccess.ui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.mtg.migrationUI.GridBagHelper;
import oracle.mtg.migrationUI.RunAlertTask;
import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.migrationUI.WizardPageText;
import oracle.mtg.plugin.ui.WorkbenchIntegration;

/**
 * Asks for the Oracle user name, password and ODBC data source that the modified Access database
 * will connect with, and whether its local tables are to be deleted. OK refuses an empty field.
 */
public class PostMigrationDialog extends BufferedDialog implements ResConsts
{
   public PostMigrationDialog (WorkbenchIntegration integration) {
      // The cast requires the integration to also be a UIIntegration. The true argument makes the
      // dialog modal, which is what lets run wait on setVisible.
      super (((UIIntegration)integration).getFrame(), true);
      setTitle (_sRes.getString (MODIFY_ACCESS_DB_TITLE));
      // The texts name the destination: Oracle8i Lite or Oracle.
      boolean oLite = integration.getOracleModelService().isDestinationOLite();
      EwtContainer panel = new EwtContainer (new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      Insets insets = new Insets (4, 8, 4, 8);
      // Rows 0 and 1 span both columns and stretch across the full width.
      GridBagHelper.buildConstraints (gbc, 0, 0, 2, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, insets);
      panel.add (new WizardPageText (_sRes.getString (oLite ? MODIFY_ACCESS_DATABASE_FOR_OLITE : MODIFY_ACCESS_DATABASE_FOR_ORACLE8)), gbc);
      GridBagHelper.buildConstraints (gbc, 0, 1, 2, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, insets);
      panel.add (new WizardPageText (_sRes.getString (oLite ? ENTER_ORACLE_ODBC_DETAILS_FOR_OLITE : ENTER_ORACLE_ODBC_DETAILS_FOR_ORACLE8)), gbc);
      // labels and fields are parallel arrays: entry i of labels titles entry i of fields, so
      // their orders must change together.
      String[] labels = {ORACLE_USERNAME, ORACLE_PASSWORD, ORACLE_DATA_SOURCE};
      JTextField[] fields = {_username, _password, _service};
      for (int i = 0; i < fields.length; i++) {
         // The fields fill rows 2 to 4, with the label in column 0 at its natural size and the
         // field in column 1 stretching.
         GridBagHelper.buildConstraints (gbc, 0, i + 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, insets);
         panel.add (new LWLabel (_sRes.getString (labels[i]) + ":"), gbc);
         GridBagHelper.buildConstraints (gbc, 1, i + 2, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, insets);
         panel.add (fields[i], gbc);
      }
      // Row 5 holds the checkbox, and row 6 holds the warning below it.
      GridBagHelper.buildConstraints (gbc, 0, 5, 2, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, insets);
      panel.add (_removeLocalTables, gbc);
      // The warning shows while the local tables are to be deleted.
      WizardPageText warning = new WizardPageText (_sRes.getString (DELETE_LOCAL_TABLES));
      warning.setVisible (false);
      // pack runs after each toggle so the dialog grows or shrinks to fit the warning.
      _removeLocalTables.addActionListener (e -> { warning.setVisible (_removeLocalTables.getState()); pack(); });
      GridBagHelper.buildConstraints (gbc, 0, 6, 2, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, insets);
      panel.add (warning, gbc);

      LWButton ok = new LWButton ("OK");
      LWButton cancel = new LWButton ("Cancel");
      ok.addActionListener (e -> _ok());
      cancel.addActionListener (e -> dispose());
      JPanel buttons = new JPanel();
      buttons.add (ok);
      buttons.add (cancel);
      add (panel, BorderLayout.CENTER);
      add (buttons, BorderLayout.SOUTH);
      pack();
      // The dialog is centred on the owner frame once pack has fixed its size.
      setLocationRelativeTo (getOwner());
   }

   /**
    * Shows the dialog until OK (true) or Cancel (false).
    */
   public boolean run() {
      // The flag is reset so that a dialog run a second time does not return an earlier OK.
      _okPressed = false;
      // Because the dialog is modal, this call returns only after dispose, from OK or Cancel.
      setVisible (true);
      return _okPressed;
   }

   public String getUsername() {
      return _username.getText();
   }

   public String getPassword() {
      // JPasswordField hands back a char array, so the text is copied into a new String.
      return new String (_password.getPassword());
   }

   public String getService() {
      return _service.getText();
   }

   public boolean removeLocalTables() {
      return _removeLocalTables.getState();
   }

   private void _ok() {
      String missing = null;
      // Fields are checked top to bottom, and only the first empty one is named. An empty user
      // name hides an empty password.
      if (getUsername().length() == 0)
         missing = ENTER_ORACLE_USERNAME;
      else if (getPassword().length() == 0)
         missing = ENTER_ORACLE_PASSWORD;
      else if (getService().length() == 0)
         missing = ENTER_ORACLE_DATA_SOURCE;
      if (missing != null) {
         new RunAlertTask (this, _sRes.getString (oracle.mtg.plugin.ui.ResConsts.PRODUCT_NAME), _sRes.getString (missing));
         // Returning without dispose keeps the dialog open, with what was typed, after the alert.
         return;
      }
      // The flag must be set before dispose, because dispose is what lets run return and read it.
      _okPressed = true;
      dispose();
   }

   /**
    * Instance fields are initialized after super returns and before the rest of the constructor,
    * so the layout code can use them. The static bundle is ready earlier still, when the class
    * loads.
    */
   private final JTextField _username = new JTextField (20);
   private final JPasswordField _password = new JPasswordField (20);
   private final JTextField _service = new JTextField (20);
   private final LWCheckbox _removeLocalTables = new LWCheckbox (_sRes.getString (LOCAL_TABLE_DELETION));
   private boolean _okPressed = false;
   private static ResourceBundle _sRes = ResourceBundle.getBundle ("oracle.mtg.msaccess.ui.MSAccessUIRes");
}
