/*
 * Forwards each action event from the commit button to
 * DHCPBroadcastSetting_Screen.commitBtn_actionPerformed, which runs the CommitDialog flow.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPBroadcastSetting_Screen_commitBtn_actionAdapter implements ActionListener {
    private DHCPBroadcastSetting_Screen adaptee;

    DHCPBroadcastSetting_Screen_commitBtn_actionAdapter(DHCPBroadcastSetting_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e){
        adaptee.commitBtn_actionPerformed(e);
    }
}
