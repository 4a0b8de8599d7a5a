// Stand-in for the host's spread table data: strings by column and row.
package oracle.mtg.migration;

import oracle.ewt.dataSource.ArrayTwoDDataSource;

public class SpreadTableData extends ArrayTwoDDataSource
{
  /**
   * data[column][row].
   */
  public SpreadTableData(String[][] data)
  {
    super(data);
  }
}
