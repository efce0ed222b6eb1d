/*
 * Forwards each mouse click to SNMPProxyMgmt.table_mouseClicked, single or multiple alike;
 * presses, releases and motion keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 *
 * <p>Title: AMA1011SD</p>
 *
 */
class SNMPProxyMgmt_table_mouseAdapter extends MouseAdapter {
  private SNMPProxyMgmt adaptee;
  SNMPProxyMgmt_table_mouseAdapter(SNMPProxyMgmt adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void mouseClicked(MouseEvent e) {
    adaptee.table_mouseClicked(e);
  }
}
