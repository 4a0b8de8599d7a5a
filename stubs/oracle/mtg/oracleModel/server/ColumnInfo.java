// Stand-in for the host's Oracle model column: what the plug-in sets of an Access column.
package oracle.mtg.oracleModel.server;

/**
 * Keeps a column's native name, type, order, length, precision, scale, status, default text and
 * description in public fields, each setter storing its value as given.
 */
public class ColumnInfo
{
  public void setNativeColumnName(String name)
  {
    nativeColumnName = name;
  }

  public String getNativeColumnName()
  {
    return nativeColumnName;
  }

  public void setNativeColumnType(String type)
  {
    nativeColumnType = type;
  }

  public void setColumnOrder(int order)
  {
    columnOrder = order;
  }

  public void setNativeColumnLength(int length)
  {
    nativeColumnLength = length;
  }

  public void setNativeColumnPrecision(int precision)
  {
    nativeColumnPrecision = precision;
  }

  public void setNativeColumnScale(int scale)
  {
    nativeColumnScale = scale;
  }

  public void setStatus(int status)
  {
    this.status = status;
  }

  public void setColumnDefaultText(String text)
  {
    columnDefaultText = text;
  }

  public void setColumnDescription(String description)
  {
    columnDescription = description;
  }

  public String nativeColumnName;
  public String nativeColumnType;
  public int columnOrder;
  public int nativeColumnLength;
  public int nativeColumnPrecision;
  public int nativeColumnScale;
  public int status;
  public String columnDefaultText;
  public String columnDescription;
}
