/*
 * Forwards each slot box action event to slotCb_actionPerformed, which sets cardIndex from the
 * selected position and starts a query; customInit relies on this when preselecting a slot.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdslARPProxyTable_Screen_slotCb_actionAdapter implements ActionListener {
    private AdslARPProxyTable_Screen adaptee;

    AdslARPProxyTable_Screen_slotCb_actionAdapter(
            AdslARPProxyTable_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.slotCb_actionPerformed(e);
    }
}
