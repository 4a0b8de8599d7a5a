// Stand-in for the host's spread table column headers.
package oracle.mtg.migration;

import oracle.ewt.dataSource.ArrayOneDDataSource;

public class SpreadTableHeaders extends ArrayOneDDataSource
{
  public SpreadTableHeaders(String[] headers)
  {
    super(headers);
  }
}
