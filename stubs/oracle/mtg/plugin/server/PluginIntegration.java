// Stand-in for the host's plug-in interface: what the host asks of a source database plug-in.
package oracle.mtg.plugin.server;

public interface PluginIntegration
{
  int getVersion();

  String getDisplayableVersion();

  String getLabel();

  String getDescription();

  String[] getPrefHandlerClasses();

  String getCaptureClass();

  String getDataMoveScriptClass();

  String getWorkbenchEventListenerClass();

  TreeModel[] getTreeModels();

  String[] getSourceModelTableList();

  String[] getCreateStatements();

  String[] getDropStatements();

  String[] getUpgradeStatements(int runningVersion) throws PluginNotBackwardCompatibleException;

  String[] getInsertStatements();

  TableMapping[] getDataDictionaryMappingDetails();

  DataTypeMapping[] getDataTypeMappings();

  MenuItemInfo[] getMenuInformation();
}
