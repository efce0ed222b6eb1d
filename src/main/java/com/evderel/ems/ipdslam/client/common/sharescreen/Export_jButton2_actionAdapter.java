package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/******************\
* Event Adapter *
* For jButton2 *
\******************/

class Export_jButton2_actionAdapter implements ActionListener {
    Export adaptee;

    Export_jButton2_actionAdapter(Export adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
