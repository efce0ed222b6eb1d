/*
 * Forwards each action event from the component it listens to into ACL.jComboBox1_actionPerformed,
 * unchanged and without any filtering.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_jComboBox1_actionAdapter implements ActionListener {
    private ACL adaptee;

    ACL_jComboBox1_actionAdapter(ACL adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBox1_actionPerformed(e);
    }
}
