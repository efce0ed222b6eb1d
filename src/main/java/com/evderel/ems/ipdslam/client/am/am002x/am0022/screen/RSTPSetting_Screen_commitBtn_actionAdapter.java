/*
 * Relays each action on the commit button to the screen's commitBtn_actionPerformed, passing the
 * same ActionEvent; the adapter keeps only the screen reference given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTPSetting_Screen_commitBtn_actionAdapter implements ActionListener{
    private RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_commitBtn_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
