/*
 * Table whose every cell, at any row or column, is drawn by a new VLANMembershipRender created on
 * each getCellRenderer call, so renderers set on columns are not consulted.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class VLANMembershipTable extends JTable {
  public VLANMembershipTable() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public TableCellRenderer getCellRenderer(int row, int column) {
    TableCellRenderer tableCellRenderer;
      tableCellRenderer = new VLANMembershipRender();
    return tableCellRenderer;
  }

  private void jbInit() throws Exception {
  }
}
