/*
 * Passes every action event it receives to refreshBtn_actionPerformed on the CardInfo given to its
 * constructor. The event object is handed on unchanged, so the handler still sees its source and
 * command.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardInfo_refreshBtn_actionAdapter implements ActionListener {

    private CardInfo adaptee;

    // ------------------------------------------------------------------------
    CardInfo_refreshBtn_actionAdapter(CardInfo adaptee) {
        this.adaptee = adaptee;
    }

    // ------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }

}
