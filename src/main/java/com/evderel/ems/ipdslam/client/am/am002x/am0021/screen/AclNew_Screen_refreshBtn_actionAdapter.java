/*
 * Passes each action event to refreshBtn_actionPerformed on the AclNew_Screen given at
 * construction, which starts a new query thread; jbInit registers it on the Refresh button.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class AclNew_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    private AclNew_Screen adaptee;
    AclNew_Screen_refreshBtn_actionAdapter(AclNew_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
