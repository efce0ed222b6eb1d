/*
 * Hooked to the MAC combo box; each action event makes the screen clear the table and refill it
 * from the selected MacValue's entries, leaving it empty for null or "none".
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatus_Screen_jComboBox1_actionAdapter implements
    ActionListener {

    private MACSpoofingStatus_Screen adaptee;

    MACSpoofingStatus_Screen_jComboBox1_actionAdapter(MACSpoofingStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
