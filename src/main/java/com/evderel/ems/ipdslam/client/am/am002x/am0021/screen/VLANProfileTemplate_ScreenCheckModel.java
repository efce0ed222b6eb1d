/*
 * Table model whose column 0 holds editable Boolean values, shown by JTable as checkboxes, while
 * all other columns are read-only and keep DefaultTableModel's column types.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_ScreenCheckModel extends DefaultTableModel {

private final VLANProfileTemplate_Screen screen;

  VLANProfileTemplate_ScreenCheckModel(final VLANProfileTemplate_Screen screen) {
    this.screen = screen ;
  }

  @Override
  public boolean isCellEditable(final int row, final int col) {
    switch (col) {
    case 0:
      return true;
    }
    return false;
  }

  @Override
  public Class getColumnClass(final int col) {
    switch(col) {
    case 0:
      // JTable picks its default checkbox renderer and editor from Boolean.class; other columns
      // fall back to AbstractTableModel's Object.class.
      return Boolean.class;
    }
    return super.getColumnClass(col);
  }
}
