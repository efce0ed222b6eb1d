package com.evderel.ems.ipdslam.client.common.checktree;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws each CheckTreeNode as a check box with its label and lets a mouse click toggle it. A
 * toggle checks or unchecks the node with all nodes below it, then tells the registered
 * CheckCellSelectedListeners, which keep the ancestors in step.
 */
public class CheckTreeCellEditor extends AbstractCellEditor implements TreeCellEditor,
    TreeCellRenderer {

  // one box paints the cells, the other is the live editing component
  private JCheckBox rendererBox = new JCheckBox();
  /**
   * A separate box for editing stops the painting of other rows from overwriting the live box's
   * state.
   */
  private JCheckBox editorBox = new JCheckBox();

  private JTree tree;

  private CheckTreeNode editingNode;

  private Vector listeners = new Vector();

  public CheckTreeCellEditor() {
    editorBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        toggle();
      }
    });
  }

  public void addCellSelectListner(CheckCellSelectedListener listener) {
    listeners.add(listener);
  }

  private void toggle() {
    CheckTreeNode node = editingNode;
    if (node == null) {
      return;
    }
    // Cascades to every descendant before any listener runs.
    node.setChecked(editorBox.isSelected());
    // Ends the edit before listeners run. getCellEditorValue returns the node's own user object,
    // so the node keeps its object.
    stopCellEditing();
    for (int i = 0; i < listeners.size(); i++) {
      ((CheckCellSelectedListener) listeners.get(i)).cellSelected(node);
    }
    // Descendants changed without model events, so the tree is repainted as a whole.
    tree.repaint();
  }

  public boolean isCellEditable(EventObject e) {
    // Only a mouse event starts editing; a key event or a null event does not.
    return e instanceof MouseEvent;
  }

  /**
   * The node's own user object, so that finishing the edit leaves the node unchanged.
   */
  public Object getCellEditorValue() {
    return (editingNode == null) ? null : editingNode.getUserObject();
  }

  public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected,
      boolean expanded, boolean leaf, int row) {
    this.tree = tree;
    // A value that is not a CheckTreeNode leaves editingNode null, so a click on it does nothing.
    editingNode = (value instanceof CheckTreeNode) ? (CheckTreeNode) value : null;
    // The editing box is always drawn in the selection colours.
    return configure(editorBox, tree, value, true);
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    return configure(rendererBox, tree, value, selected);
  }

  private static Component configure(JCheckBox box, JTree tree, Object value, boolean selected) {
    if (value instanceof CheckTreeNode) {
      box.setText(((CheckTreeNode) value).getText());
      box.setSelected(((CheckTreeNode) value).isChecked());
    } else {
      box.setText(String.valueOf(value));
      box.setSelected(false);
    }
    box.setFont(tree.getFont());
    box.setEnabled(tree.isEnabled());
    box.setForeground(selected ? UIManager.getColor("Tree.selectionForeground") : tree.getForeground());
    box.setBackground(selected ? UIManager.getColor("Tree.selectionBackground") : tree.getBackground());
    return box;
  }
}
