/*
 * Forwards every selection change of the Enable radio button, select or deselect, to
 * TFTPProxyMgmt.enRadioBtn_itemStateChanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TFTPProxyMgmt_enRadioBtn_itemAdapter implements ItemListener {
    private TFTPProxyMgmt adaptee;

    TFTPProxyMgmt_enRadioBtn_itemAdapter(TFTPProxyMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void itemStateChanged(ItemEvent e) {
        adaptee.enRadioBtn_itemStateChanged(e);
    }
}
