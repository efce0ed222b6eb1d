package com.evderel.ems.ipdslam.client.common.swingutil;

import javax.swing.SpinnerNumberModel;

/**
 * Number model that wraps around: the step after the maximum is the minimum and the step before
 * the minimum is the maximum, e.g. 0..4094 goes 4094 -> 0 and 0 -> 4094.
 */
public class RolloverSpinnerNumberModel extends SpinnerNumberModel {

  public RolloverSpinnerNumberModel(int value, int minimum, int maximum, int stepSize) {
    super(value, minimum, maximum, stepSize);
  }

  public Object getNextValue() {
    // Null means the step would pass the maximum. With step 10 on 0..4094, 4090 goes to 0, not to
    // 4094.
    Object next = super.getNextValue();
    return (next != null) ? next : getMinimum();
  }

  public Object getPreviousValue() {
    Object previous = super.getPreviousValue();
    // Null means the step would pass the minimum.
    return (previous != null) ? previous : getMaximum();
  }
}
