package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table header that draws ColumnGroup titles above the column titles (through
 * GroupableTableHeaderUI). Columns cannot be dragged, since a group spans fixed neighbours.
 */
public class GroupableTableHeader extends JTableHeader {

  private Vector columnGroups = new Vector();

  public GroupableTableHeader(TableColumnModel model) {
    super(model);
    setReorderingAllowed(false);
  }

  /**
   * Called on every look-and-feel change. Without this override the default header UI would come
   * back and the groups would no longer be drawn.
   */
  public void updateUI() {
    setUI(new GroupableTableHeaderUI());
  }

  public void addColumnGroup(ColumnGroup group) {
    columnGroups.addElement(group);
  }

  /**
   * The groups drawn above the column, or null when it is in none.
   */
  public Enumeration getColumnGroups(TableColumn column) {
    Vector groups = new Vector();
    for (int i = 0; i < columnGroups.size(); i++) {
      ColumnGroup group = (ColumnGroup) columnGroups.elementAt(i);
      if (group.contains(column)) {
        groups.addElement(group);
      }
    }
    // Callers must check for null; a column in no group never gets an empty enumeration.
    return groups.isEmpty() ? null : groups.elements();
  }

  /**
   * Passes the column model's margin to the groups so their widths match the columns below.
   */
  public void setColumnMargin() {
    // Groups added after this call keep margin 0 until it is called again.
    int margin = getColumnModel().getColumnMargin();
    for (int i = 0; i < columnGroups.size(); i++) {
      ((ColumnGroup) columnGroups.elementAt(i)).setColumnMargin(margin);
    }
  }
}
