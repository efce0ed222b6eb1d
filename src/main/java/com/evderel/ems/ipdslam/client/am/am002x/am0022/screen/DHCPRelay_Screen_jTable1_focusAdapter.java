/*
 * Passes each focus-gained event to the screen's jTable1_focusGained handler, while focus-lost
 * events keep FocusAdapter's empty default and so cause nothing to happen here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DHCPRelay_Screen_jTable1_focusAdapter extends FocusAdapter {

    private DHCPRelay_Screen adaptee;

    DHCPRelay_Screen_jTable1_focusAdapter(DHCPRelay_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void focusGained(FocusEvent e) {
        this.adaptee.jTable1_focusGained(e);
    }
}
