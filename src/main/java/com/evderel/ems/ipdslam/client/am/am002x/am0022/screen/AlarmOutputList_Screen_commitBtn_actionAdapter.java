/*
 * Implements ActionListener by passing each ActionEvent unchanged to commitBtn_actionPerformed on
 * the AlarmOutputList_Screen it was built with; it keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_commitBtn_actionAdapter implements ActionListener {

    private AlarmOutputList_Screen adaptee;

    AlarmOutputList_Screen_commitBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }

}
