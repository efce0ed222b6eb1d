/*
 * Forwards each press of the export button to exportBtn_actionPerformed of the
 * MACSpoofingStatus_Screen that jbInit registers it with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatus_Screen_exportBtn_actionAdapter implements ActionListener{
    private MACSpoofingStatus_Screen adaptee;
    MACSpoofingStatus_Screen_exportBtn_actionAdapter(MACSpoofingStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
