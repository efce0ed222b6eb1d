/*
 * Supplies the 10 row labels shown beside the ATUR table. Its size sets that table's row count,
 * and the result handler writes the rows in this order.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.AbstractListModel;

class AturRowHeaderModel extends AbstractListModel {
  String[] headers = null;

  private final PortDSLCurrentPM2_Screen screen;

  AturRowHeaderModel(PortDSLCurrentPM2_Screen screen) {
    this.screen = screen;
    headers = new String[] { "Time Elapsed(sec)", "LOSs(sec)", "ESs(sec)",
        "SESs(sec)", "UASs(sec)",
        "CVs", "TxBlks", "RxBlks",
        "CrtBlks", "UncrtBlks" };
  }

  public int getSize() {
    return headers.length;
  }

  public Object getElementAt(int index) {
    return headers[index];
  }
}
