package oracle.mtg.msaccess.ui;

/**
 * Marks the plug-in's tree nodes, folders and single objects alike.
 */
public interface MSAccessCommonTreeNode
{
}
