/*
 * Forwards each action event, unchanged, to rebootBtn_actionPerformed on the RebootScreen passed
 * to its constructor, which is the only state this listener holds.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011RebootScreen_rebootBtn_actionAdapter implements ActionListener {
    private RebootScreen adaptee;

    AMA1011RebootScreen_rebootBtn_actionAdapter(RebootScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.rebootBtn_actionPerformed(e);
    }
}
