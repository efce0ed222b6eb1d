/*
 * Relays every action event it receives to the screen's jButton2_actionPerformed method, so the
 * listener holds no logic and the screen alone decides the response.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelay_Screen_jButton2_actionAdapter implements ActionListener {

    private DHCPRelay_Screen adaptee;

    DHCPRelay_Screen_jButton2_actionAdapter(DHCPRelay_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.adaptee.jButton2_actionPerformed(e);
    }
}
