/*
 * Swing table model in which only column 0 can be edited, whatever the row; all data storage and
 * the rest of the behaviour come from DefaultTableModel.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileList_ScreenEditableModel extends DefaultTableModel {

private final VLANProfileList_Screen screen;

  VLANProfileList_ScreenEditableModel(final VLANProfileList_Screen screen) {
    this.screen = screen ;
  }

  @Override
  public boolean isCellEditable(final int row, final int col) {
    // Any column index other than 0, including negative or out-of-range ones, falls through to
    // false.
    switch (col) {
    case 0:
        return true;
    }
    return false;
  }
}
