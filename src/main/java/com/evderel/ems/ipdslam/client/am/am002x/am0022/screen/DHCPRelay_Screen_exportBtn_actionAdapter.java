/*
 * Relays every action event it receives to the screen's exportBtn_actionPerformed method, so the
 * listener holds no logic and the screen alone decides the response.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelay_Screen_exportBtn_actionAdapter implements ActionListener {

    private DHCPRelay_Screen adaptee;

    DHCPRelay_Screen_exportBtn_actionAdapter(DHCPRelay_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.adaptee.exportBtn_actionPerformed(e);
    }

}
