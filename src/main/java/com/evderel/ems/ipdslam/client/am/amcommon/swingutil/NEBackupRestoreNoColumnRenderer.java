package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;

import java.awt.Component;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTable;

/**
 * "No." column of the NE backup list. The cell holds a Vector of the backup kind (the backup file
 * name up to its first "_") and the row's position. The position is shown with the icon of the
 * screen's legend: manual backup for kind "HANDLE" (what a backup started from the screen
 * passes), automatic backup for any other kind.
 */
public class NEBackupRestoreNoColumnRenderer extends MultiColorTableCellRenderer {

  // the same files the screen's legend shows
  private ImageIcon manualIcon = new ImageIcon("icons/CmdManual.png");
  private ImageIcon autoIcon = new ImageIcon("icons/CmdAuto.png");

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // Both the kind (index 0) and the position (index 1) are needed. A shorter Vector or any other
    // value keeps super's text and shows no icon.
    if (value instanceof Vector && ((Vector) value).size() > 1) {
      Vector v = (Vector) value;
      setText(String.valueOf(v.get(1)));
      // Case is ignored, so "handle" also counts as manual. A null kind becomes "null" and shows
      // the automatic icon.
      setIcon("HANDLE".equalsIgnoreCase(String.valueOf(v.get(0))) ? manualIcon : autoIcon);
    } else {
      setIcon(null);
    }
    return this;
  }
}
