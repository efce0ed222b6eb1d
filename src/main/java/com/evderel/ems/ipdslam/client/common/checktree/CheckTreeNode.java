package com.evderel.ems.ipdslam.client.common.checktree;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node with a check mark and a label. The label is taken from the user object when the node
 * is built and is kept when the user object is replaced later, so a node can show a display name
 * while it carries a richer object.
 */
public class CheckTreeNode extends DefaultMutableTreeNode {

  private boolean checked;

  private String text;

  public CheckTreeNode(Object userObject, boolean allowsChildren) {
    this(userObject, allowsChildren, false);
  }

  public CheckTreeNode(Object userObject, boolean allowsChildren, boolean checked) {
    super(userObject, allowsChildren);
    this.checked = checked;
    // The label is fixed here; a later setUserObject does not change it. A null user object gives
    // "".
    this.text = (userObject == null) ? "" : userObject.toString();
  }

  public boolean isChecked() {
    return checked;
  }

  /**
   * Checks or unchecks this node and every node below it.
   */
  public void setChecked(boolean checked) {
    // The enumeration includes this node itself. CheckTreeNodes below a node of another type are
    // still reached.
    Enumeration e = depthFirstEnumeration();
    while (e.hasMoreElements()) {
      Object node = e.nextElement();
      if (node instanceof CheckTreeNode) {
        ((CheckTreeNode) node).checked = checked;
      }
    }
  }

  /**
   * Changes only this node: no descendants, no ancestors.
   */
  public void setCheckedNoAffectChild(boolean checked) {
    this.checked = checked;
  }

  /**
   * Marks every ancestor checked, leaving their other children as they are; a checked parent
   * means at least one node below it is checked.
   */
  public void setParentNodeChecked() {
    // The walk ends at the first parent that is not a CheckTreeNode.
    for (CheckTreeNode p = checkParent(this); p != null; p = checkParent(p)) {
      p.checked = true;
    }
  }

  /**
   * Unchecks the ancestors that no longer have a checked child, from the parent upward; it stops
   * at the first ancestor that still has one.
   */
  public void setParentNodeNoChecked() {
    for (CheckTreeNode p = checkParent(this); p != null; p = checkParent(p)) {
      // Only direct children count, not deeper descendants.
      for (Enumeration e = p.children(); e.hasMoreElements();) {
        Object child = e.nextElement();
        if (child instanceof CheckTreeNode && ((CheckTreeNode) child).checked) {
          return;
        }
      }
      p.checked = false;
    }
  }

  private static CheckTreeNode checkParent(CheckTreeNode node) {
    return (node.getParent() instanceof CheckTreeNode) ? (CheckTreeNode) node.getParent() : null;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * Returns the label, so String.valueOf and default tree rendering show the display name.
   */
  public String toString() {
    return text;
  }
}
