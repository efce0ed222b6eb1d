package com.evderel.ems.ipdslam.client.common.swingutil;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * Integer spinner bounded to minimum..maximum. Its editor shows plain digits (no grouping, so
 * 65535 reads "65535"), and typed text outside the bounds is not committed: the editor reverts it.
 */
public class NumberJSpinner extends JSpinner {

  /**
   * Arguments in the order the screens pass them: initial value, minimum, maximum, step and the
   * name of the value, which becomes the component name.
   */
  public NumberJSpinner(int value, int minimum, int maximum, int stepSize, String name) {
    // SpinnerNumberModel rejects a value outside minimum..maximum with an
    // IllegalArgumentException.
    super(new SpinnerNumberModel(value, minimum, maximum, stepSize));
    // The name lets the component be found by name.
    setName(name);
  }

  /**
   * Also used when a screen replaces the model (e.g. with a RolloverSpinnerNumberModel), so the
   * new model gets the same plain-digit editor.
   */
  protected JComponent createEditor(SpinnerModel model) {
    // JSpinner's constructor and setModel both call this, so every number model gets the "#"
    // editor.
    if (model instanceof SpinnerNumberModel) {
      // The "#" pattern has no grouping separator.
      return new JSpinner.NumberEditor(this, "#");
    }
    // Other models keep JSpinner's own editors.
    return super.createEditor(model);
  }

  /**
   * false stops typing into the text field; the arrows still step the value.
   */
  public void setEditable(boolean editable) {
    ((JSpinner.DefaultEditor) getEditor()).getTextField().setEditable(editable);
  }
}
