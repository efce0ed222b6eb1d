/*
 * Calls VlanPortsMgmt's pvidTF_focusLost whenever the PVID text field loses focus; focus gained is
 * not forwarded, since focusGained keeps FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VlanPortsMgmt_pvidTF_focusAdapter extends FocusAdapter {
    private VlanPortsMgmt adaptee;
    VlanPortsMgmt_pvidTF_focusAdapter(VlanPortsMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e) {
        adaptee.pvidTF_focusLost(e);
    }
}
