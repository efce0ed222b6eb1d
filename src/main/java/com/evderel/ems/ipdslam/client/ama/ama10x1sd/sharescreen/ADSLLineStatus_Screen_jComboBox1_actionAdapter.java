/*
 * Forwards each action event it receives to the jComboBox1_actionPerformed handler of one
 * ADSLLineStatus instance.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLLineStatus_Screen_jComboBox1_actionAdapter implements ActionListener {
    private ADSLLineStatus adaptee;

    ADSLLineStatus_Screen_jComboBox1_actionAdapter(ADSLLineStatus adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * The event object is passed through unchanged, without filtering.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
