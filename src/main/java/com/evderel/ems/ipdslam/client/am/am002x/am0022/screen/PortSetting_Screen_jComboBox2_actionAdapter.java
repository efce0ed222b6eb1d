/*
 * Forwards every action event it receives, unchanged, to jComboBox2_actionPerformed on the
 * PortSetting_Screen given to its constructor, which it holds.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortSetting_Screen_jComboBox2_actionAdapter implements ActionListener {
   PortSetting_Screen adaptee;

   PortSetting_Screen_jComboBox2_actionAdapter(PortSetting_Screen adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.jComboBox2_actionPerformed(e);
   }
}
