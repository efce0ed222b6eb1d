/*
 * Drives a CheckTree's cell editor as a mouse click would: the helper asks the editor for its
 * check box for a node and calls doClick, which toggles that node's subtree and then calls the
 * registered CheckCellSelectedListener. The listener here records the node and pushes the new
 * state up to the ancestors. The assertions therefore cover both the editor's downward propagation
 * and the listener's upward one.
 */
package com.evderel.ems.ipdslam.client.common.checktree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;

import org.junit.Test;

/**
 * A click on a node's check box, with the cellSelected handler every screen registers.
 */
public class CheckTreeCellEditorTest {

  /**
   * The last node the listener received, which stays null until the first click.
   */
  private CheckTreeNode clicked;

  /**
   * A fresh editor component is fetched for each click, and the cast to JCheckBox holds for the
   * component this editor returns.
   */
  private void click(CheckTree tree, CheckTreeNode node) {
    CheckTreeCellEditor editor = (CheckTreeCellEditor) tree.getCellEditor();
    ((JCheckBox) editor.getTreeCellEditorComponent(tree, node, true, true, true, 0)).doClick();
  }

  @Test
  public void clickChecksTheSubtreeAndTheScreenMarksTheAncestors() {
    CheckTreeNode root = new CheckTreeNode("Port List", true, false);
    CheckTreeNode port = new CheckTreeNode("Port 1", true, false);
    CheckTreeNode bridge1 = new CheckTreeNode("Bridge 1", true, false);
    CheckTreeNode bridge2 = new CheckTreeNode("Bridge 2", true, false);
    root.add(port);
    port.add(bridge1);
    port.add(bridge2);
    CheckTree checkTree1 = new CheckTree();
    checkTree1.setModel(new CheckTreeModel(root));
    ((CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(
        new CheckCellSelectedListener() {
          public void cellSelected(CheckTreeNode node) {
            clicked = node;
            if (node.isChecked()) {
              node.setParentNodeChecked();
            } else {
              node.setParentNodeNoChecked();
            }
          }
        });

    click(checkTree1, bridge1);
    assertEquals(bridge1, clicked);
    assertTrue(bridge1.isChecked() && port.isChecked() && root.isChecked());
    assertFalse(bridge2.isChecked());

    // Unchecking the port clears both bridges below it, and setParentNodeNoChecked then clears the
    // root, whose only child is now unchecked.
    click(checkTree1, port);
    assertFalse(port.isChecked() || bridge1.isChecked() || root.isChecked());

    // A second click on the port checks it again and, with it, both bridges.
    click(checkTree1, port);
    assertTrue(bridge1.isChecked() && bridge2.isChecked());
    click(checkTree1, bridge2);
    // bridge 1 is still checked, so its port and the root stay checked
    assertTrue(port.isChecked() && root.isChecked());
    assertEquals("Bridge 2", bridge2.getUserObject());
  }
}
