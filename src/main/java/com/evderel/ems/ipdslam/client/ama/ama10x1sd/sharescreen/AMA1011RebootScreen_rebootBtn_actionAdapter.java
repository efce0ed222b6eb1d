/*
 * Forwards each action event to the rebootBtn_actionPerformed handler of one RebootScreen
 * instance.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMA1011RebootScreen_rebootBtn_actionAdapter implements ActionListener {
    private RebootScreen adaptee;

    AMA1011RebootScreen_rebootBtn_actionAdapter(RebootScreen adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The event is passed on as received, and this class adds no checks of its own.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.rebootBtn_actionPerformed(e);
    }
}
