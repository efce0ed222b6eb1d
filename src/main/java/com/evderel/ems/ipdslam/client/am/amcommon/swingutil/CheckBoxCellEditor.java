package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

/**
 * Check box editor for a selection column. It starts from a Boolean or from the text "true" /
 * "false" and always stores a Boolean, so the cell then reads "true" or "false".
 */
public class CheckBoxCellEditor extends DefaultCellEditor {

  public CheckBoxCellEditor() {
    // Each editor wraps its own JCheckBox, so the values it hands back are Booleans.
    super(new JCheckBox());
  }
}
