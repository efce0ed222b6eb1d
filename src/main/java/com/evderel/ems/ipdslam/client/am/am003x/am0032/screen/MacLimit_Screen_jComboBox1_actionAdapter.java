/*
 * Action listener that passes each combo box action event to jComboBox1_actionPerformed on the
 * MacLimit_Screen instance given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacLimit_Screen_jComboBox1_actionAdapter implements ActionListener{
   private MacLimit_Screen adaptee;

   MacLimit_Screen_jComboBox1_actionAdapter(MacLimit_Screen adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.jComboBox1_actionPerformed(e);
   }
}
