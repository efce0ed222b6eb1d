/*
 * Public class whose only member is a constructor taking a CheckTreeNode.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;

public class PortCheckTreeModel {
	public PortCheckTreeModel(CheckTreeNode checkNode) {
	}
}
