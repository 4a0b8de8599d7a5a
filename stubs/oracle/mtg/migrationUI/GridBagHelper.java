// Stand-in for the host's grid bag helper: it fills grid bag constraints in one call.
package oracle.mtg.migrationUI;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagHelper
{
  public static void buildConstraints(GridBagConstraints gbc, int gridx, int gridy, int gridwidth, int gridheight,
                                      int weightx, int weighty, int fill, int anchor)
  {
    gbc.gridx = gridx;
    gbc.gridy = gridy;
    gbc.gridwidth = gridwidth;
    gbc.gridheight = gridheight;
    gbc.weightx = weightx;
    gbc.weighty = weighty;
    gbc.fill = fill;
    gbc.anchor = anchor;
  }

  public static void buildConstraints(GridBagConstraints gbc, int gridx, int gridy, int gridwidth, int gridheight,
                                      int weightx, int weighty, int fill, int anchor, Insets insets)
  {
    buildConstraints(gbc, gridx, gridy, gridwidth, gridheight, weightx, weighty, fill, anchor);
    gbc.insets = insets;
  }

  public static void buildConstraints(GridBagConstraints gbc, int gridx, int gridy, int gridwidth, int gridheight,
                                      int weightx, int weighty, int fill, int anchor, Insets insets,
                                      int ipadx, int ipady)
  {
    buildConstraints(gbc, gridx, gridy, gridwidth, gridheight, weightx, weighty, fill, anchor, insets);
    gbc.ipadx = ipadx;
    gbc.ipady = ipady;
  }
}
