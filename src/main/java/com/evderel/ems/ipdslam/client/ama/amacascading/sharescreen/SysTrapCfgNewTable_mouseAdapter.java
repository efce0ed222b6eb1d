/*
 * Sends every mouseClicked event to SysTrapMgmt.JTableDoubleClicked. This adapter does no
 * click-count check, so any such filtering is left to that method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SysTrapCfgNewTable_mouseAdapter extends MouseAdapter {
  SysTrapMgmt adaptee;

  SysTrapCfgNewTable_mouseAdapter(SysTrapMgmt adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.JTableDoubleClicked(e);
  }
}
