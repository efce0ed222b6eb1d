/*
 * Passes each action event it receives, unchanged, to jButton9_actionPerformed on the
 * VCtoVLAN_Screen given at construction. The handling itself lives in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: VCtoVLAN_Screen_jButton9_actionAdapter</p>
 */
class VCtoVLAN_Screen_jButton9_actionAdapter  implements ActionListener {
    private VCtoVLAN_Screen adaptee;

    VCtoVLAN_Screen_jButton9_actionAdapter(VCtoVLAN_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {

        adaptee.jButton9_actionPerformed(e);
    }
}
