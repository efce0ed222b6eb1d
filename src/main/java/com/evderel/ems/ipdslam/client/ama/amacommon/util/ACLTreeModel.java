/*
 * Tree model for a check tree that files MAC address nodes under bridge nodes, using the insert,
 * lookup and insert-point helpers it inherits from SecurityTreeModel.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;

public class ACLTreeModel extends SecurityTreeModel {

	public ACLTreeModel(CheckTreeNode root) {
		super(root);
	}
	
	public ACLTreeModel(CheckTreeNode aRoot, boolean asksAllowsChildren) {
		super(aRoot,asksAllowsChildren);
	}
	
    /**
     * Parses the string into a MacAddress, which throws MACAddressFormatException unless it gets
     * exactly six bytes. It then gets the bridge node from addBridgeNode and places the new MAC
     * node at the index findInsertPoint returns.
     */
    public CheckTreeNode addMACNode(Bridge bridge, String macAddress) throws Exception  {
    	MacAddress mac = new MacAddress(macAddress);
    	CheckTreeNode node = addBridgeNode(bridge);
    	CheckTreeNode macNode = new CheckTreeNode(mac,true);	
    	
    	int index = findInsertPoint(node,macNode);
		if (index == node.getChildCount()) {
			insertNodeInto(macNode, node, index);
		} else {
			CheckTreeNode oldNode = (CheckTreeNode)node.getChildAt(index);
			
			// If an equal MAC already sits at that index, that node is returned instead, so repeat
			// calls add no duplicate child.
			if (mac.equals(oldNode.getUserObject())) {
				return oldNode;
			} else {
				insertNodeInto(macNode, node, index);
			}
		}
		return macNode;
    }

    public CheckTreeNode insertMACNode(CheckTreeNode parent,MacAddress mac) {
		return insertNode(parent,mac);
    }
    
    public CheckTreeNode insertMACNode(CheckTreeNode parent, MacAddress mac, boolean allowChildren) {
    	return insertNode(parent,mac,allowChildren);
    }
    
    public CheckTreeNode getMACNode(CheckTreeNode top, byte[] macValue) throws Exception {
    	return getNodeByUserObject(top, new MacAddress(macValue));
    }
}
