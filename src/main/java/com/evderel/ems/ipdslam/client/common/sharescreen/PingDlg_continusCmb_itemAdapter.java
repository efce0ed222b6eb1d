/*
 * Forwards check and uncheck events of the Continual box to PingDlg, which then enables or
 * disables the repeat count field.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PingDlg_continusCmb_itemAdapter implements ItemListener {
    PingDlg adaptee;

    PingDlg_continusCmb_itemAdapter(PingDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void itemStateChanged(ItemEvent e) {
        adaptee.continusCmb_itemStateChanged(e);
    }
}
