/*
 * Sends every mouse click, whatever its click count, to SysTrapMgmt.JTableDoubleClicked, and no
 * click-count filtering happens here.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
