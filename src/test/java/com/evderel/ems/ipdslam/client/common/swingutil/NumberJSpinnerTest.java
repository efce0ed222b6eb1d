/*
 * Builds NumberJSpinner, RolloverSpinnerNumberModel and MultiColorTable directly, without a frame,
 * and checks that a typed value below the minimum is not taken, that the rollover model wraps at
 * both ends, and that odd rows get the band colour.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The spinners and the banded table renderer as the screens set them up.
 */
public class NumberJSpinnerTest {

  /** VCtoVLAN_Screen's VCI spinner: 32..65535, "values 0 to 31 cannot be entered". */
  @Test
  public void typedValueOutsideTheBoundsIsNotTaken() {
    NumberJSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
    JFormattedTextField field = ((JSpinner.DefaultEditor) vciSpin.getEditor()).getTextField();
    field.setText("31");
    // 31 is below the minimum of 32, so commitEdit may throw ParseException; either way the value
    // must stay 32.
    try {
      field.commitEdit();
    } catch (ParseException expected) {
    }
    assertEquals(Integer.valueOf(32), vciSpin.getValue());
    vciSpin.setValue(Integer.valueOf(65535));
    assertEquals("65535", field.getText());
    // setEditable on the spinner must reach its editor's text field.
    vciSpin.setEditable(false);
    assertFalse(field.isEditable());
  }

  /** VCtoVLAN_Screen replaces jSpinner1's model with a 0..4094 rollover model. */
  @Test
  public void rolloverModelWrapsAtBothEnds() {
    NumberJSpinner jSpinner1 = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
    // Replacing the model drops the spinner's own 1..4094 bounds; from the initial value 0 the
    // previous value wraps to 4094, and from 4094 the next wraps to 0.
    jSpinner1.setModel(new RolloverSpinnerNumberModel(0, 0, 4094, 1));
    assertEquals(Integer.valueOf(4094), jSpinner1.getPreviousValue());
    jSpinner1.setValue(Integer.valueOf(4094));
    assertEquals(Integer.valueOf(0), jSpinner1.getNextValue());
  }

  @Test
  public void multiColorTableShadesOddRows() {
    MultiColorTable table = new MultiColorTable();
    table.setModel(new DefaultTableModel(3, 1));
    // Row 0 and row 2 keep the table's own background while row 1 gets BAND_COLOR, each read
    // through prepareRenderer as a paint would.
    assertEquals(table.getBackground(), table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)
        .getBackground());
    assertEquals(MultiColorTableCellRenderer.BAND_COLOR,
        table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0).getBackground());
    assertEquals(table.getBackground(), table.prepareRenderer(table.getCellRenderer(2, 0), 2, 0)
        .getBackground());
  }
}
