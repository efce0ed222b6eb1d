/*
 * Forwards each action event to SnmpCommunityCfg.cancelBtn_actionPerformed with the same event
 * object.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnmpCommunityCfg_cancelBtn_actionAdapter implements ActionListener {

    private SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_cancelBtn_actionAdapter(SnmpCommunityCfg adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * Each event delegates directly, and the adapter adds no logic or state.
     */
    public void actionPerformed(ActionEvent e) {
      adaptee.cancelBtn_actionPerformed(e);
    }
}
