/*
 * Passes each ActionEvent it receives straight to jComboBox3_actionPerformed on the
 * PortDSlCurrentPMChart_Screen given to its constructor, which does all of the handling.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortDSlCurrentPMChart_Screen_jComboBox3_actionAdapter implements ActionListener {
   private PortDSlCurrentPMChart_Screen adaptee;

   PortDSlCurrentPMChart_Screen_jComboBox3_actionAdapter(PortDSlCurrentPMChart_Screen adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.jComboBox3_actionPerformed(e);
   }
}
