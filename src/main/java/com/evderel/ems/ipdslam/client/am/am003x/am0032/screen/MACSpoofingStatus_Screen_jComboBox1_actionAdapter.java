/*
 * Forwards each combo box action, whether from the user or from refilling, to
 * jComboBox1_actionPerformed of the owning MACSpoofingStatus_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class MACSpoofingStatus_Screen_jComboBox1_actionAdapter implements java.awt.event.ActionListener {
    private MACSpoofingStatus_Screen adaptee;
    MACSpoofingStatus_Screen_jComboBox1_actionAdapter(MACSpoofingStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
