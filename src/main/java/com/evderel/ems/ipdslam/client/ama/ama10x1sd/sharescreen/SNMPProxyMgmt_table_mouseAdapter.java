/*
 * Forwards only mouse clicks to table_mouseClicked on the stored SNMPProxyMgmt; presses, releases
 * and movement fall to MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SNMPProxyMgmt_table_mouseAdapter extends MouseAdapter {

  private SNMPProxyMgmt adaptee;

  SNMPProxyMgmt_table_mouseAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.table_mouseClicked(e);
  }

}
