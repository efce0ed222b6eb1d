package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;

/**
 * MultiColorTableCellRenderer whose bands are rowsPerBand rows high, so a fast provision list
 * shades each port row together with its PVC rows (callers pass PVC count + 1).
 */
public class FastProvisionTableRender extends MultiColorTableCellRenderer {

  public FastProvisionTableRender(int rowsPerBand) {
    // For example, a port with 2 PVCs passes 3, so the port row and its two PVC rows share one
    // band.
    super(rowsPerBand);
  }
}
