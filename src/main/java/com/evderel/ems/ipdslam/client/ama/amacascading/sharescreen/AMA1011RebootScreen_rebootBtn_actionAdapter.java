/*
 * Relays an action event unchanged to rebootBtn_actionPerformed on the RebootScreen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011RebootScreen_rebootBtn_actionAdapter
    implements ActionListener {
    private RebootScreen adaptee;

    AMA1011RebootScreen_rebootBtn_actionAdapter(RebootScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * A null adaptee makes each event throw NullPointerException.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.rebootBtn_actionPerformed(e);
    }
}
