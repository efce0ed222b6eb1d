/*
 * Passes Export button clicks to the screen's exportBtn_actionPerformed, which fills and opens the
 * export dialog with the table's column names and rows.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ugeVlanStatus_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
    ugeVlanStatus_Screen adaptee;

    ugeVlanStatus_Screen_exportBtn_actionAdapter(ugeVlanStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
