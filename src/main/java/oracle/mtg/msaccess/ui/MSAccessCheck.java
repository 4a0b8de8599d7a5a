package oracle.mtg.msaccess.ui;

import oracle.ewt.EwtComponent;
import oracle.mtg.migrationUI.MTGAccessibility;
import oracle.mtg.migrationUI.UIIntegration;
import oracle.mtg.msaccess.server.Check;
import oracle.mtg.oracleModel.server.TextObject;

/**
 * A table's validation rule, named by the rule and owned by the table. Its text is the rule, which
 * the user can edit and apply to the source model.
 */
public class MSAccessCheck extends MSAccessSingleTextTreeNode
                           implements MTGAccessibility {

  public MSAccessCheck(Check check, int dbId, UIIntegration integration) {
    super("sm_check", check.rule, check.tableName, check.databaseName, check.tableId, dbId, "C", integration);
  }

  public String getAccessibleName() { return m_res.getString(ResConsts.ACCESSIBILITY_CHECK_NAME); }

  public String getAccessibleDescription() { return m_res.getString(ResConsts.ACCESSIBILITY_CHECK_DESCRIPTION) + getLabel(); }

  /**
   * The editor starts with the rule as the source model holds it.
   */
  public EwtComponent editableTextArea() {
    EwtComponent textArea = super.editableTextArea();
    TextObject rule = getTextObject();
    if (rule != null) {
      setText(rule.getText());
      getTextArea().setText(getText());
    }
    return textArea;
  }

  protected String bottomPanelLabel() { return m_res.getString(ResConsts.VALIDATION_RULE_DETAILS); }
}
