package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a selection cell as a check box: ticked when the value reads "true" (a Boolean or the
 * text "true"). Unselected rows are banded like FastProvisionTableRender, rowsPerBand rows a band.
 */
public class CheckBoxRender extends JCheckBox implements TableCellRenderer {

  private int rowsPerBand;

  public CheckBoxRender(int rowsPerBand) {
    this.rowsPerBand = rowsPerBand;
    // Without this the band or selection background set below may not be painted.
    setOpaque(true);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    setSelected(isChecked(value));
    if (isSelected) {
      setForeground(table.getSelectionForeground());
      setBackground(table.getSelectionBackground());
    } else {
      setForeground(table.getForeground());
      setBackground(MultiColorTableCellRenderer.getRowBackground(table, row, rowsPerBand));
    }
    return this;
  }

  protected boolean isChecked(Object value) {
    // This covers both Boolean.TRUE and the text "true". Null, "TRUE" and "1" stay unticked.
    return "true".equals(String.valueOf(value));
  }
}
