/*
 * Package-private ActionListener that passes each ActionEvent unchanged to
 * exportBtn_actionPerformed on the RSTPStatus_Screen supplied at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTPStatus_Screen_exportBtn_actionAdapter implements ActionListener{
    private RSTPStatus_Screen adaptee;

    RSTPStatus_Screen_exportBtn_actionAdapter(RSTPStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
