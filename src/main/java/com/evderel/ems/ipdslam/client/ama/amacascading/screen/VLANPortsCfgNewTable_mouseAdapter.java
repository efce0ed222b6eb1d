/*
 * Relays every mouse click, whatever its click count, to VlanPortsMgmt.JTableDoubleClicked without
 * filtering here; other mouse events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANPortsCfgNewTable_mouseAdapter extends MouseAdapter {
   VlanPortsMgmt adaptee;

   VLANPortsCfgNewTable_mouseAdapter(VlanPortsMgmt adaptee) {
      this.adaptee = adaptee;
   }

   public void mouseClicked(MouseEvent e) {
      adaptee.JTableDoubleClicked(e);
   }
}
