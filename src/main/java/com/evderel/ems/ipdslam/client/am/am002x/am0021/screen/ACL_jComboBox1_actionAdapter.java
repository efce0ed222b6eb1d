/*
 * Forwards every action event unchanged to the wrapped ACL's jComboBox1_actionPerformed and adds
 * no logic of its own. The ACL reference is fixed when the adapter is constructed.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_jComboBox1_actionAdapter implements ActionListener
{
    private ACL adaptee;
    ACL_jComboBox1_actionAdapter( ACL adaptee ) {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e ) {
        adaptee.jComboBox1_actionPerformed( e );
    }
}
