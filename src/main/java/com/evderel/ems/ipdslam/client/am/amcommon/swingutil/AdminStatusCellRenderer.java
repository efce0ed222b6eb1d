package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;

/**
 * Banded renderer for an admin status column: "Enable"/"Enabled" get the Enable icon and
 * "Disable"/"Disabled" the Disable icon (case ignored), beside the text; other values show text
 * only.
 */
public class AdminStatusCellRenderer extends MultiColorTableCellRenderer {

  /**
   * The path is built once, when the renderer is created, from whatever IPDSLAMConstants.dir holds
   * then.
   */
  private ImageIcon enableIcon = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
  private ImageIcon disableIcon = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

  public AdminStatusCellRenderer() {
  }

  /**
   * alignment: a SwingConstants horizontal alignment such as CENTER.
   */
  public AdminStatusCellRenderer(int alignment) {
    setHorizontalAlignment(alignment);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // A null cell becomes "null", which matches neither word and gets no icon.
    String text = String.valueOf(value);
    if (text.equalsIgnoreCase("Enable") || text.equalsIgnoreCase("Enabled")) {
      setIcon(enableIcon);
    } else if (text.equalsIgnoreCase("Disable") || text.equalsIgnoreCase("Disabled")) {
      setIcon(disableIcon);
    } else {
      // The one component is reused for every cell, so without this an icon from an earlier row
      // would stay on this one.
      setIcon(null);
    }
    return this;
  }
}
