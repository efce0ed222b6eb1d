/*
 * Forwards each action event it receives, unchanged, to commitBtn_actionPerformed on the
 * RelayInputList_Screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RelayInputList_Screen_commitBtn_actionAdapter implements ActionListener {
    private RelayInputList_Screen adaptee;
    RelayInputList_Screen_commitBtn_actionAdapter(RelayInputList_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
