/*
 * Table model in which column 0 is typed Boolean.class and is the only editable column; the other
 * columns keep DefaultTableModel's column class and are read-only for every row.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class ADSLProfileTemplate_Screen_booleanColumnTableModel extends DefaultTableModel {
  private final ADSLProfileTemplate_Screen screen;
  ADSLProfileTemplate_Screen_booleanColumnTableModel(ADSLProfileTemplate_Screen screen) {
    this.screen = screen;
    
  }

  public Class getColumnClass(int columnIndex) {
    // The first column holds Boolean values, shown as check boxes
    if (columnIndex == 0) {
      return Boolean.class;
    }

    return super.getColumnClass(columnIndex);
  }

  public boolean isCellEditable(int row, int column) {
    if (column == 0) {
      return true;
    }

    return false;
  }
}
