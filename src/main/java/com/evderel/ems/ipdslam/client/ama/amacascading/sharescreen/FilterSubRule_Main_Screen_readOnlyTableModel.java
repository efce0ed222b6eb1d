/*
 * DefaultTableModel whose isCellEditable returns false for every cell, so tables using it are
 * display-only; it keeps the FilterSubRule_Main_Screen passed in.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.table.DefaultTableModel;

class FilterSubRule_Main_Screen_readOnlyTableModel extends DefaultTableModel
{
  private final FilterSubRule_Main_Screen owner;

  FilterSubRule_Main_Screen_readOnlyTableModel(FilterSubRule_Main_Screen screen)
  {
    owner = screen;
  }

  public boolean isCellEditable(int row, int column)
  {
    return false;
  }
}
