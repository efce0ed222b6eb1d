package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Banded renderer for the alarm (relay) input list. Its "Severity" cell shows, instead of the
 * alarm severity code, the icon of the screen's legend: disable when the row's "Admin State" is
 * "Disable", otherwise critical for 1, major for 2, minor for 3, information (event) for 4 and
 * normal for anything else, including no alarm.
 */
public class RelayInputCellRender extends MultiColorTableCellRenderer {

  /**
   * Loaded once per renderer, after the chassis has set IPDSLAMConstants.dir.
   */
  private final ImageIcon disableIcon = icon("disable.png");
  private final ImageIcon normalIcon = icon("normal.png");
  private final ImageIcon[] severityIcons = { icon("critical.png"), icon("major.png"),
      icon("minor.png"), icon("event.png") };

  /**
   * The column whose cells carry the icon, and whether they keep their text beside it.
   */
  protected String iconColumn = "Severity";
  /**
   * Subclasses may point iconColumn at another column or keep its text. The lookups below still
   * read "Admin State" and "Severity".
   */
  protected boolean iconWithText = false;

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (iconColumn.equals(table.getColumnName(column))) {
      // Both values are read from the model by name, so they work even when those columns are
      // hidden or moved.
      setIcon(getSeverityIcon(rowValue(table, row, "Admin State"), rowValue(table, row, "Severity")));
      if (!iconWithText) {
        // Only the icon is shown; the raw code would otherwise appear beside it.
        setText("");
      }
    } else {
      setIcon(null);
    }
    return this;
  }

  ImageIcon getSeverityIcon(Object adminState, Object severity) {
    // Disable outranks any severity: a disabled input with code 1 still shows the disable icon.
    if ("Disable".equals(String.valueOf(adminState))) {
      return disableIcon;
    }
    for (int i = 0; i < severityIcons.length; i++) {
      // Codes 1..4 map to indexes 0..3. For example, 3 gives minor, while 5 or null gives normal.
      if (String.valueOf(i + 1).equals(String.valueOf(severity))) {
        return severityIcons[i];
      }
    }
    return normalIcon;
  }

  private static ImageIcon icon(String file) {
    return new ImageIcon(IPDSLAMConstants.dir + "/icons/" + file);
  }

  /**
   * The value of the named model column in the row, also when that column is hidden.
   */
  static Object rowValue(JTable table, int row, String columnName) {
    TableModel model = table.getModel();
    for (int i = 0; i < model.getColumnCount(); i++) {
      if (columnName.equals(model.getColumnName(i))) {
        // The view row is converted so that sorting or filtering does not pick up another row's
        // value.
        return model.getValueAt(table.convertRowIndexToModel(row), i);
      }
    }
    // A missing column yields null, which is neither "Disable" nor a code, so the icon is normal.
    return null;
  }
}
