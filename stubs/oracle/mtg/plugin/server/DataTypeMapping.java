// Stand-in for the host's data type mapping: a source type and the Oracle types it may become,
// the first being the default.
package oracle.mtg.plugin.server;

import oracle.mtg.oracleModel.server.OracleDataType;

public class DataTypeMapping
{
  public DataTypeMapping(String sourceType, OracleDataType[] oracleTypes)
  {
    _sourceType = sourceType;
    _oracleTypes = oracleTypes;
  }

  public String getSourceType()
  {
    return _sourceType;
  }

  public OracleDataType[] getOracleTypes()
  {
    return _oracleTypes;
  }

  private final String _sourceType;
  private final OracleDataType[] _oracleTypes;
}
