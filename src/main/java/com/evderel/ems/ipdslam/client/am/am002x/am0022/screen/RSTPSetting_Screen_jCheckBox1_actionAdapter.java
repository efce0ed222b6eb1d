/*
 * Forwards each action from jCheckBox1 to the screen's jCheckBox1_actionPerformed, passing the
 * same event object; the only state is the screen reference captured by the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *     
 *    File Name:RSTPSetting_Screen_jCheckBox1_actionAdapter.java. <br/>
 *    Function: jCheckBox1 checkBox click action event.
 */

class RSTPSetting_Screen_jCheckBox1_actionAdapter implements ActionListener{
    private RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_jCheckBox1_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBox1_actionPerformed(e);
    }
}
