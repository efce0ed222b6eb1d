package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

/**
 * Edits the Boolean flag inside a fast provision "NO." cell (a Vector of flag and status): the
 * check box toggles the flag and the same Vector, status unchanged, goes back to the table.
 */
public class ProfileConfigStatusCellEditor extends CheckBoxCellEditor {

  private Vector cellValue;

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
      int row, int column) {
    // The Vector is kept so that getCellEditorValue can write the flag back into it. A cell must
    // hold a non-empty Vector.
    cellValue = (Vector) value;
    return super.getTableCellEditorComponent(table, cellValue.get(0), isSelected, row, column);
  }

  public Object getCellEditorValue() {
    // This changes the table's own Vector in place, so the status at index 1 survives the edit.
    cellValue.set(0, super.getCellEditorValue());
    return cellValue;
  }
}
