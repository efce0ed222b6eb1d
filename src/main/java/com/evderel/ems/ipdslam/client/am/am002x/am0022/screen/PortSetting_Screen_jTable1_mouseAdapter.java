/*
 * Forwards each mouse click to jTable1_mouseClicked on the PortSetting_Screen given to its
 * constructor; other mouse events keep MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PortSetting_Screen_jTable1_mouseAdapter extends MouseAdapter {
   PortSetting_Screen adaptee;
   
   PortSetting_Screen_jTable1_mouseAdapter(PortSetting_Screen adaptee) {
      this.adaptee = adaptee;
   }
   
   
   public void mouseClicked(MouseEvent e) {
      adaptee.jTable1_mouseClicked(e);
   }
}
