/*
 * Forwards only focus loss to pvidTF_focusLost on the held VlanPortsMgmt; focus gain falls to the
 * empty FocusAdapter default.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VlanPortsMgmt_pvidTF_focusAdapter extends FocusAdapter
{
    private VlanPortsMgmt adaptee;

    VlanPortsMgmt_pvidTF_focusAdapter(VlanPortsMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e) {
        adaptee.pvidTF_focusLost(e);
    }
}
