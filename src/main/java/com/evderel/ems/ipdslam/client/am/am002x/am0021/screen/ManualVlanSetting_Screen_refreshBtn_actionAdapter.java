/*
 * Action listener that jbInit attaches to the Refresh button; it passes each click to
 * refreshBtn_actionPerformed, which starts a new background query thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualVlanSetting_Screen_refreshBtn_actionAdapter implements ActionListener {
    ManualVlanSetting_Screen adaptee;

    ManualVlanSetting_Screen_refreshBtn_actionAdapter(ManualVlanSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
