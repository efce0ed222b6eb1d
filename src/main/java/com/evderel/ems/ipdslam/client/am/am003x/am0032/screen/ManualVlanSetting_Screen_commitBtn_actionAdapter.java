/*
 * Relays every action event it receives to the commitBtn_actionPerformed method of the
 * ManualVlanSetting_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_commitBtn_actionAdapter implements ActionListener{
    ManualVlanSetting_Screen adaptee;
    ManualVlanSetting_Screen_commitBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
      // The screen must be non-null, or each later event throws NullPointerException.
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.commitBtn_actionPerformed(e);
    }
}
