/*
 * Forwards focus-lost events to VlanPortsMgmt.pvidTF_focusLost; focus-gained events keep
 * FocusAdapter's empty default and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
