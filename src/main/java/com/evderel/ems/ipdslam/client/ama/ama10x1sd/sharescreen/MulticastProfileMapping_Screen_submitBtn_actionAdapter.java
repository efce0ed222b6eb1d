/*
 * Passes each Submit button action event to submitBtn_actionPerformed on the panel given to the
 * constructor, which checks the range and starts the set worker.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastProfileMapping_Screen_submitBtn_actionAdapter implements ActionListener{
    private MulticastProfileMapping_Screen adaptee;
    MulticastProfileMapping_Screen_submitBtn_actionAdapter(MulticastProfileMapping_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
