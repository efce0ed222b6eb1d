/*
 * Package-private ActionListener that hands each ActionEvent, unchanged, to
 * jComboBox1_actionPerformed on the RSTPSetting_Screen stored at construction; a null screen makes
 * every event throw NullPointerException.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *     
 *    File Name:RSTPSetting_Screen_jComboBox1_actionAdapter.java. <br/>
 *    Function: jComboBox1 click action event.
 */
class RSTPSetting_Screen_jComboBox1_actionAdapter implements ActionListener{
    private RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_jComboBox1_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
