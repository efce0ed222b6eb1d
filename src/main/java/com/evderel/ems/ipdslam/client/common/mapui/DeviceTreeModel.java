/*
 * Builds a two-level check tree: network nodes go directly under the root, and device nodes go
 * under a network node the caller passes in. Each node is labelled with its object's display name
 * and keeps that object as its user object.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.topodb.Network;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;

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

		netNode = new CheckTreeNode(network.getDisplayName(), true, false);
		netNode.setUserObject(network);
		// Index 0 puts each new network first, so networks are listed in reverse order of
		// insertion, for example A then B shows as B, A.
		insertNodeInto(netNode, root, 0);
		return netNode;
	}

	public void addDeviceNode(IPDSLAMDevice ipDevice, CheckTreeNode netNode)
	{
		CheckTreeNode deviceNode;

		deviceNode = new CheckTreeNode(ipDevice.getDisplayName(), true, false);
		deviceNode.setUserObject(ipDevice);
		// Also inserted at index 0, so the latest device added under a network is listed above the
		// earlier ones.
		insertNodeInto(deviceNode, netNode, 0);

	}
}
