/*
 * Package-private ActionListener holding the screen given at construction and passing each
 * ActionEvent unchanged to its submitBtn_actionPerformed; a null screen makes every event throw
 * NullPointerException.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *     
 *    File Name:RSTPSetting_Screen_submitBtn_actionAdapter.java. <br/>
 *    Function: submitBtn click action event.
 */

class RSTPSetting_Screen_submitBtn_actionAdapter implements ActionListener{
    private RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_submitBtn_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
