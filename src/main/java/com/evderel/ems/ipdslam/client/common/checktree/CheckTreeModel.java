package com.evderel.ems.ipdslam.client.common.checktree;

import java.util.Enumeration;
import java.util.Vector;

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

  // returns all nodes found at the given depth below the root
  public Vector getAllNodes(int level) {
    Vector allNodes;
    Vector child;
    allNodes = new Vector();
    // Adding Root
    allNodes.add(getRoot());
    // Level 0, or a negative level, returns just the root; level 2 returns the root's
    // grandchildren.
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
