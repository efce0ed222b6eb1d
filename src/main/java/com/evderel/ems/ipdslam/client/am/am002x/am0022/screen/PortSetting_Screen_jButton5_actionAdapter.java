/*
 * Forwards every action event it receives, unchanged, to jButton5_actionPerformed on the
 * PortSetting_Screen given to its constructor, which it holds.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortSetting_Screen_jButton5_actionAdapter implements ActionListener {
   PortSetting_Screen adaptee;

   PortSetting_Screen_jButton5_actionAdapter(PortSetting_Screen adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.jButton5_actionPerformed(e);
   }
}
