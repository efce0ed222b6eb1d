/*
 * Sends every mouse click, single or multiple, to SNMPProxyMgmt.table_mouseClicked, while
 * MouseAdapter's defaults ignore press, release and motion events.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
