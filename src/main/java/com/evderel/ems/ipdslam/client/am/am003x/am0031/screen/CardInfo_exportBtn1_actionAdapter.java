/*
 * Passes every action event it receives straight to exportBtn1_actionPerformed on the CardInfo
 * given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class CardInfo_exportBtn1_actionAdapter implements java.awt.event.ActionListener {

    private CardInfo adaptee;

    CardInfo_exportBtn1_actionAdapter(CardInfo adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn1_actionPerformed(e);
    }
}
