package com.evderel.ems.ipdslam.client.ama.amacommon.util;

/**
 * A VPI/VCI pair as held in a table cell; shown as "vpi/vci", e.g. "0/35".
 */
public class PVC {
  private int vpi;
  private int vci;

  public PVC(int vpi, int vci) {
    this.vpi = vpi;
    this.vci = vci;
  }

  public int getVpi() {
    return vpi;
  }

  public int getVci() {
    return vci;
  }

  public String toString() {
    // PVC has no equals of its own, so two pairs with the same numbers are different objects.
    return vpi + "/" + vci;
  }
}
