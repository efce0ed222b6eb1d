package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/******************\
* Event Adapter *
* For jButton3 *
\******************/
class Export_jButton3_actionAdapter implements ActionListener {
    Export adaptee;

    Export_jButton3_actionAdapter(Export adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton3_actionPerformed(e);
    }
}
