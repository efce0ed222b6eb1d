/*
 * Sends every action event from SnmpCommunityCfg's add button to addBtn_actionPerformed; the
 * target is set only in the constructor and never changes.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
