/*
 * Passes every action event it receives, unchanged, to jComboBox1_actionPerformed on the
 * MACSpoofingStatusNew_Screen given to its constructor, keeping the handler logic in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatusNew_Screen_jComboBox1_actionAdapter implements ActionListener {
    private MACSpoofingStatusNew_Screen adaptee;
    MACSpoofingStatusNew_Screen_jComboBox1_actionAdapter(MACSpoofingStatusNew_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
