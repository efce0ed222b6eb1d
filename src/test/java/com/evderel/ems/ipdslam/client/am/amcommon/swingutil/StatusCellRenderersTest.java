package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * Status renderers and editors on a table laid out as the AM screens lay theirs out.
 */
public class StatusCellRenderersTest {

  private static JLabel render(MultiColorTable table, int row, int column) {
    // Going through prepareRenderer includes any colouring the table adds on top of the renderer,
    // as on screen.
    return (JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column);
  }

  /** PortSetting_Screen: column 6 admin status, column 7 link status. */
  @Test
  public void portStatusColumns() {
    MultiColorTable jTable1 = new MultiColorTable();
    jTable1.setModel(new DefaultTableModel(new Object[][] { { "Enable", "Down" },
        { "Disable", "Up" } }, new Object[] { "Admin", "Link" }));
    jTable1.getColumnModel().getColumn(0).setCellRenderer(new AdminStatusCellRenderer());
    jTable1.getColumnModel().getColumn(1).setCellRenderer(new LinkStatusCellRenderer());
    // Icons are matched by the end of their description, which holds the resource URL, so the
    // classpath prefix does not matter.
    assertTrue(((ImageIcon) render(jTable1, 0, 0).getIcon()).getDescription().endsWith(
        "/icons/Enable.png"));
    assertTrue(((ImageIcon) render(jTable1, 1, 0).getIcon()).getDescription().endsWith(
        "/icons/Disable.png"));
    assertEquals(LinkStatusCellRenderer.DOWN_COLOR, render(jTable1, 0, 1).getForeground());
    assertEquals(LinkStatusCellRenderer.UP_COLOR, render(jTable1, 1, 1).getForeground());
  }

  /**
   * VCToVLANFastProvisionList: rows of one port (port row + pvcCount PVC rows) share a band, and
   * the "NO." editor toggles the flag inside the cell's Vector.
   */
  @Test
  public void fastProvisionPortGroups() {
    // Each band is pvcCount + 1 = 3 rows: the port row and its 2 PVC rows.
    int pvcCount = 2;
    MultiColorTable jTable1 = new MultiColorTable();
    DefaultTableModel model = new DefaultTableModel(new Object[] { "NO.", "Slot-Port" }, 0);
    jTable1.setModel(model);
    // Six rows make two ports of three rows each. Only row 4 has flag 2, the one expected to show
    // INVALID_COLOR, and all others have 0.
    for (int row = 0; row < 6; row++) {
      Vector isCheck = new Vector();
      isCheck.add(Boolean.TRUE);
      isCheck.add(Integer.valueOf(row == 4 ? 2 : 0));
      // Only rows 0 and 3, the first row of each port, get a Slot-Port label.
      model.addRow(new Object[] { isCheck, row % 3 == 0 ? "LC1-" + row : "" });
    }
    jTable1.getColumnModel().getColumn(0).setCellRenderer(new ProfileConfigStatusRenderer(pvcCount + 1));
    jTable1.getColumnModel().getColumn(0).setCellEditor(new ProfileConfigStatusCellEditor());
    jTable1.getColumnModel().getColumn(1).setCellRenderer(new FastProvisionTableRender(pvcCount + 1));

    // Row 2 ends the first band and keeps the table background. Row 3 starts the second band and
    // takes BAND_COLOR.
    assertEquals(jTable1.getBackground(), render(jTable1, 2, 1).getBackground());
    assertEquals(MultiColorTableCellRenderer.BAND_COLOR, render(jTable1, 3, 1).getBackground());
    assertEquals(ProfileConfigStatusRenderer.INVALID_COLOR,
        jTable1.prepareRenderer(jTable1.getCellRenderer(4, 0), 4, 0).getForeground());

    jTable1.editCellAt(1, 0);
    // a click on the check box ends the edit and stores the cell
    ((javax.swing.JCheckBox) jTable1.getEditorComponent()).doClick();
    // After the click, the edited cell must still be the same two-entry Vector, with only its flag
    // toggled.
    Vector cell = (Vector) model.getValueAt(1, 0);
    assertEquals(Boolean.FALSE, cell.get(0));
    assertEquals(Integer.valueOf(0), cell.get(1));
  }
}
