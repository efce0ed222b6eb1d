/*
 * Forwards each press of the permit button to permitBtn_actionPerformed of the
 * MACSpoofingStatusNew_Screen given at construction, which is the only state kept.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class MACSpoofingStatusNew_Screen_permitBtn_actionAdapter implements java.awt.event.ActionListener {
    private MACSpoofingStatusNew_Screen adaptee;

    MACSpoofingStatusNew_Screen_permitBtn_actionAdapter(MACSpoofingStatusNew_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.permitBtn_actionPerformed(e);
    }
}
