package com.evderel.ems.ipdslam.client.common.locationtree;

import com.adventnet.nms.mapui.MapSymbolComponent;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * This is the customised class which overrides renderer provided by JTree and
 * by defining the properties like the icon and font for each of the tree nodes
 * helps in visualising the data in a better way
 * 
 */
public class LocationTreeRendererNew extends DefaultTreeCellRenderer {
    /**
     * Default constructor
     */
    public LocationTreeRendererNew()
    {
	setFont(new Font("SansSerif", Font.PLAIN, 12));
    }

    /**
     * This method returns the custom component for rendering the tree node.
     * This component has the custom icon.
     * 
     * 
     * @param tree
     *            the JTree we are painting
     * @param value
     *            the value to be painted
     * @param isSelected
     *            true if the node is selected
     * @param expanded
     *            true if the node is expanded
     * @param leaf
     *            true if the node is a leaf node
     * @param row
     *            the row index of the node being painted
     * @param hasFocus
     *            true if the node has the focus
     * @return A custom component which renders the given value
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value,
	boolean isSelected, boolean expanded, boolean leaf, int row,
	boolean hasFocus)
    {
	// The superclass call sets text, colours and the default leaf/folder icon first; the icon set
	// below replaces that default.
	super.getTreeCellRendererComponent(tree, value, isSelected, expanded,
	    leaf, row, hasFocus);
	// Every value in this tree is assumed to be a DefaultMutableTreeNode; any other node type
	// throws ClassCastException here.
	DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

	// The root node is handled separately
	if (node.isRoot()) {
	    // For the root set the AMS icon
	    setIcon(new ImageIcon("images/AMS.png"));
	}
	// If this is not a root node - all the other nodes
	else {
	    // Get the current node's user object
	    Object userObj = node.getUserObject();
	    // Nodes whose user object is not an LUserObject keep the default icon chosen by the
	    // superclass.
	    if (userObj instanceof LUserObject) {
		// Node userobject is a LUserObject. Get the map symbol the
		// user object holds
		MapSymbolComponent symbol = ((LUserObject) userObj)
		    .getMapSymbol();
		// The renderer is reused for every row, so the icon is recomputed each time from the
		// symbol's current status.
		setIcon(getStatusIcon(symbol.getIconName(), symbol.getStatus()));
	    }
	}
	return this;
    }

    /**
     * This method returns the Image Icon for a given icon name and status
     * 
     * @param iconName
     *            the iconName corresponding to which the icon is required
     * @param state
     *            the symbol status corresponding to which the icon is required
     * @return the icon, or null if the status is unknown
     */
    public ImageIcon getStatusIcon(String iconName, int state)
    {
	// Names are split on dots; the first two parts become base name and extension, so "olt.png"
	// gives "olt" and "png". A name with no dot leaves splitVar[1] out of range.
	String splitVar[] = iconName.split("\\.");
	// A disconnect name is split again on underscores: "olt_disconnect.png" becomes
	// "images/olt_16_16_disconnect.png". This check runs before the status check, so status is
	// ignored.
	if (iconName.indexOf("disconnect") != -1) {
	    String str[] = splitVar[0].split("\\_");
	    return new ImageIcon("images/" + str[0] + "_16_16_" + str[1] + "." + splitVar[1]);
	}
	// A mismatch name always maps to the green icon of its base name: "olt_mismatch.png" becomes
	// "images/olt_green.png".
	if (iconName.indexOf("mismatch") != -1) {
	    return new ImageIcon("images/" + splitVar[0].replaceAll("_mismatch", "") + "_green." + splitVar[1]);
	}
	// Status 1 to 6 select a colour suffix, for example status 1 on "olt.png" gives
	// "images/olt_red.png".
	if (state == 1) {
	    return new ImageIcon("images/" + splitVar[0] + "_red." + splitVar[1]);
	} else if (state == 2) {
	    return new ImageIcon("images/" + splitVar[0] + "_orange." + splitVar[1]);
	} else if (state == 3) {
	    return new ImageIcon("images/" + splitVar[0] + "_yellow." + splitVar[1]);
	} else if (state == 4) {
	    return new ImageIcon("images/" + splitVar[0] + "_cyan." + splitVar[1]);
	} else if (state == 5) {
	    return new ImageIcon("images/" + splitVar[0] + "_green." + splitVar[1]);
	} else if (state == 6) {
	    return new ImageIcon("images/" + splitVar[0] + "_gray." + splitVar[1]);
	} else if (state == 7) {
	    // Status 7 uses the plain 16x16 icon with no colour suffix.
	    return new ImageIcon("images/" + splitVar[0] + "_16_16." + splitVar[1]);
	}
	// Any other status yields null, which leaves the cell without an icon.
	return null;
    }
}
