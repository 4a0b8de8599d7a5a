// Stand-in for the host's Oracle model index: the source index, its table and database, whether
// it is unique (status 1), and the user and tablespace it goes to.
package oracle.mtg.oracleModel.server;

public class IndexInfo
{
  public IndexInfo(int tableId, int indexId, String indexName, int databaseId, int status,
                   String tableName, String loginName, String tablespaceName)
  {
    _tableId = tableId;
    _indexId = indexId;
    _indexName = indexName;
    _databaseId = databaseId;
    _status = status;
    _loginName = loginName;
    _tablespaceName = tablespaceName;
  }

  public int getSourceTableId()
  {
    return _tableId;
  }

  public int getSourceIndexId()
  {
    return _indexId;
  }

  public String getSourceIndexName()
  {
    return _indexName;
  }

  public int getSourceDatabaseId()
  {
    return _databaseId;
  }

  public int getStatus()
  {
    return _status;
  }

  public String getLoginName()
  {
    return _loginName;
  }

  public String getTablespaceName()
  {
    return _tablespaceName;
  }

  private final int _tableId;
  private final int _indexId;
  private final String _indexName;
  private final int _databaseId;
  private final int _status;
  private final String _loginName;
  private final String _tablespaceName;
}
