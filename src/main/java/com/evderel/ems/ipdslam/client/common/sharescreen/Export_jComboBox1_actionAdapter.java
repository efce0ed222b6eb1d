package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/******************\
* Event Adapter *
* For jComboBox1 *
\******************/
class Export_jComboBox1_actionAdapter implements ActionListener {
    private Export adaptee;

    Export_jComboBox1_actionAdapter(Export adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
