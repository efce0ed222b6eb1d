package com.evderel.ems.ipdslam.client.common.checktree;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Tree model for a CheckTree; its nodes are CheckTreeNodes.
 */
public class CheckTreeModel extends DefaultTreeModel {

  public CheckTreeModel(TreeNode root) {
    super(root);
  }

  public CheckTreeModel(TreeNode root, boolean asksAllowsChildren) {
    super(root, asksAllowsChildren);
  }
}
