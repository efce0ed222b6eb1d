/*
 * Relays every action event it receives to jComboBox1_actionPerformed on the
 * ManualVlanSetting_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_jComboBox1_actionAdapter implements ActionListener{
    /**
     * Private and assigned only in the constructor, so each event reaches the same screen.
     */
    private ManualVlanSetting_Screen adaptee;
    ManualVlanSetting_Screen_jComboBox1_actionAdapter(ManualVlanSetting_Screen adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBox1_actionPerformed(e);
    }
}
