/*
 * Package-private ActionListener that passes each ActionEvent unchanged to
 * jRadioButton2_actionPerformed on the RSTPSetting_Screen given at construction, and holds no
 * other state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTPSetting_Screen_jRadioButton2_actionAdapter implements ActionListener{
    private RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_jRadioButton2_actionAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButton2_actionPerformed(e);
    }
}
