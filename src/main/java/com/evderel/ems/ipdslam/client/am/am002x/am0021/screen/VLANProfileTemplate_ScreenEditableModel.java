/*
 * Swing table model in which only column 0 can be edited, for any row; every other column is
 * read-only, and DefaultTableModel holds the data.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.table.DefaultTableModel;

class VLANProfileTemplate_ScreenEditableModel extends DefaultTableModel {

private final VLANProfileTemplate_Screen screen;

  VLANProfileTemplate_ScreenEditableModel(final VLANProfileTemplate_Screen screen) {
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
}
