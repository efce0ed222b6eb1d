/*
 * Relays each action event, unchanged, to the community configuration screen's
 * addBtn_actionPerformed handler; the reference is set once and must be non-null.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnmpCommunityCfg_addBtn_actionAdapter implements ActionListener {
    private SnmpCommunityCfg adaptee;
    SnmpCommunityCfg_addBtn_actionAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
