package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Check tree model of the AMA security/VLAN screens. Bridges hang under a node per port (user
 * object Port), so a bridge is on level 2 below the root:
 * root / Port n / Bridge. With a name (the SNMP port of a cascaded unit, e.g. "161") there is a
 * node for that name above the ports: root / name / Port n / Bridge. Children are kept sorted by
 * their user objects.
 */
public class SecurityTreeModel extends CheckTreeModel {

  public SecurityTreeModel(CheckTreeNode root) {
    super(root);
  }

  public SecurityTreeModel(CheckTreeNode root, boolean asksAllowsChildren) {
    super(root, asksAllowsChildren);
  }

  /**
   * Returns the bridge's node, adding it and its port node if they are not there yet.
   */
  public CheckTreeNode addBridgeNode(Bridge bridge) {
    return addBridgeNode((CheckTreeNode) getRoot(), bridge);
  }

  public CheckTreeNode addBridgeNode(String name, Bridge bridge) {
    // The name node holds a String, so it sorts among the root's children by text.
    return addBridgeNode(childFor((CheckTreeNode) getRoot(), name), bridge);
  }

  private CheckTreeNode addBridgeNode(CheckTreeNode top, Bridge bridge) {
    // A new Port is built on every call. Reuse of an existing port node rests on Port.equals
    // matching by port index.
    return childFor(childFor(top, new Port(bridge.getPortIndex())), bridge);
  }

  // the child of parent holding an equal user object, inserted in order if missing
  private CheckTreeNode childFor(CheckTreeNode parent, Object userObject) {
    for (Enumeration e = parent.children(); e.hasMoreElements();) {
      CheckTreeNode child = (CheckTreeNode) e.nextElement();
      // A null userObject throws NullPointerException here.
      if (userObject.equals(child.getUserObject())) {
        return child;
      }
    }
    // The missing node is added unchecked and allows children.
    return insertNode(parent, userObject);
  }

  public CheckTreeNode insertNode(CheckTreeNode parent, Object userObject) {
    return insertNode(parent, userObject, true);
  }

  /**
   * Adds a new unchecked node for the user object at its sorted place among parent's children.
   */
  public CheckTreeNode insertNode(CheckTreeNode parent, Object userObject,
      boolean allowsChildren) {
    CheckTreeNode node = new CheckTreeNode(userObject, allowsChildren, false);
    insertNodeInto(node, parent, findInsertPoint(parent, node));
    return node;
  }

  /**
   * Index of the first child of parent whose user object does not sort before node's (Comparable
   * user objects of one kind, otherwise by text); the child count when all do.
   */
  public int findInsertPoint(CheckTreeNode parent, CheckTreeNode node) {
    Object key = node.getUserObject();
    int i = 0;
    for (; i < parent.getChildCount(); i++) {
      Object other = ((CheckTreeNode) parent.getChildAt(i)).getUserObject();
      int order;
      // Compares natively only when both objects share one class. Mixed kinds, such as a Port and
      // a String, fall back to text, and a null key compares as "null".
      if (key instanceof Comparable && other != null && key.getClass() == other.getClass()) {
        order = ((Comparable) other).compareTo(key);
      } else {
        // As text, "Port 10" sorts before "Port 2".
        order = String.valueOf(other).compareTo(String.valueOf(key));
      }
      // Stops at the first child that is equal or greater, so a new node goes before existing
      // equal ones.
      if (order >= 0) {
        break;
      }
    }
    return i;
  }

  /**
   * The first node below top (top excluded) whose user object equals userObject, or null.
   */
  public CheckTreeNode getNodeByUserObject(CheckTreeNode top, Object userObject) {
    Enumeration e = top.breadthFirstEnumeration();
    // The first element is top itself and is skipped. The walk is breadth first, so the shallowest
    // match wins.
    e.nextElement();
    while (e.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode) e.nextElement();
      if (userObject.equals(node.getUserObject())) {
        return node;
      }
    }
    return null;
  }

  /**
   * Levels count as in getAllNodes: a bridge is on level 2, or on level 3 below a name node.
   */
  public Vector getCheckedNodes(int level) {
    Vector checked = new Vector();
    Vector nodes = getAllNodes(level);
    for (int i = 0; i < nodes.size(); i++) {
      if (((CheckTreeNode) nodes.get(i)).isChecked()) {
        checked.add(nodes.get(i));
      }
    }
    return checked;
  }

  public int getTotalCount(int level) {
    // Counts every node on the level, checked or not.
    return getAllNodes(level).size();
  }
}
