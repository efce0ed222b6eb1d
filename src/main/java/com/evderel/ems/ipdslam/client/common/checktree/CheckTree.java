package com.evderel.ems.ipdslam.client.common.checktree;

import javax.swing.JTree;

/**
 * Tree of check boxes. Its cell editor is a CheckTreeCellEditor, which screens fetch with
 * getCellEditor() to register for check changes; it starts with an empty CheckTreeModel until a
 * screen sets its own.
 */
public class CheckTree extends JTree {

  public CheckTree() {
    // The placeholder root has an empty label, allows children and is unchecked.
    super(new CheckTreeModel(new CheckTreeNode("", true, false)));
    CheckTreeCellEditor editor = new CheckTreeCellEditor();
    // One object both paints and edits the cells, so getCellEditor() returns the one that fires
    // the check events.
    setCellRenderer(editor);
    setCellEditor(editor);
    setEditable(true);
  }
}
