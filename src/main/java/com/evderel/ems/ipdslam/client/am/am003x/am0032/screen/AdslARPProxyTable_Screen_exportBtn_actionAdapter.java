/*
 * Forwards each action event it receives to exportBtn_actionPerformed on the table screen, which
 * puts the column names and current rows into the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdslARPProxyTable_Screen_exportBtn_actionAdapter
        implements ActionListener {
    AdslARPProxyTable_Screen adaptee;

    AdslARPProxyTable_Screen_exportBtn_actionAdapter(
            AdslARPProxyTable_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
