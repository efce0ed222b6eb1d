package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.topodb.Network;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

/**
 * Check tree model whose nodes carry Network and IPDSLAMDevice objects as user objects.
 */
public class DeviceTreeModel extends CheckTreeModel {
	public DeviceTreeModel(CheckTreeNode root, boolean asking) {
		super(root, asking);
	}

	public DeviceTreeModel(CheckTreeNode root) {
		super(root);
	}

	// add network node in the Check Tree
	public CheckTreeNode addNetworkNode(Network network)
	{
		CheckTreeNode netNode;
		CheckTreeNode root = (CheckTreeNode) getRoot();

		// The node label is the display name, while the Network object itself is stored so callers
		// can get back to it.
		netNode = new CheckTreeNode(network.getDisplayName(), true, false);
		netNode.setUserObject(network);
		// Inserted at index 0, so the most recently added network is listed first under the root.
		insertNodeInto(netNode, root, 0);
		return netNode;
	}

	public void addDeviceNode(IPDSLAMDevice ipDevice, CheckTreeNode netNode)
	{
		CheckTreeNode deviceNode;

		deviceNode = new CheckTreeNode(ipDevice.getDisplayName(), true, false);
		deviceNode.setUserObject(ipDevice);
		// Also inserted at index 0, so devices appear in reverse order of addition under their
		// network.
		insertNodeInto(deviceNode, netNode, 0);

	}

	// returns all nodes found at the given depth below the root
	public Vector getAllNodes(int level) {
		Vector allNodes;
		Vector child;
		allNodes = new Vector();
		// Adding Root
		allNodes.add(getRoot());
		for (int i = 0; i < level; i++) {
			child = new Vector();
			// The count is taken before the loop so the bound stays fixed while children are
			// collected into a separate vector.
			int count = allNodes.size();
			for (int j = 0; j < count; j++) {
				Enumeration temp = ((TreeNode) allNodes.elementAt(j)).children();
				while (temp.hasMoreElements()) {
					child.add(temp.nextElement());

				}
			}
			// Only the deepest level is kept; a level with no children yields an empty vector, and
			// every deeper level stays empty.
			allNodes = child;
		}
		return allNodes;
	}
}
