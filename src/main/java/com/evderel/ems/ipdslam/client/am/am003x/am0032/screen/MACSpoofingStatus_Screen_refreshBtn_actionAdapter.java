/*
 * Forwards each press of the refresh button to refreshBtn_actionPerformed of the
 * MACSpoofingStatus_Screen, which starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class MACSpoofingStatus_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    private MACSpoofingStatus_Screen adaptee;
    MACSpoofingStatus_Screen_refreshBtn_actionAdapter(MACSpoofingStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
