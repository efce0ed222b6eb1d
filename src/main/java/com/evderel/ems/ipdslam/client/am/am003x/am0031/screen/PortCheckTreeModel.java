/*
 * Its only member is a constructor that accepts a check-tree root node and keeps nothing from it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;

public class PortCheckTreeModel {

    public PortCheckTreeModel(CheckTreeNode iRootNode) {
    }
    
                                
}
