package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/******************\
* Event Adapter *
* For jButton1 *
\******************/

class Export_jButton1_actionAdapter implements ActionListener {
    Export adaptee;

    Export_jButton1_actionAdapter(Export adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
