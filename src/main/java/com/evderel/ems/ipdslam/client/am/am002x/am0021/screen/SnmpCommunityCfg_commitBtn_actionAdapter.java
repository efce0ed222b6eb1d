/*
 * Relays each action event, unchanged, to the community configuration screen's
 * commitBtn_actionPerformed handler; the reference is set once and must be non-null.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnmpCommunityCfg_commitBtn_actionAdapter implements ActionListener {
    private SnmpCommunityCfg adaptee;
    SnmpCommunityCfg_commitBtn_actionAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
