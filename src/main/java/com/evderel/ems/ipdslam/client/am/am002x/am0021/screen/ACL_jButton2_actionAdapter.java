/*
 * Forwards every action event unchanged to the wrapped ACL's jButton2_actionPerformed and adds no
 * logic of its own. The ACL reference is fixed when the adapter is constructed.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_jButton2_actionAdapter implements ActionListener
{
    private ACL adaptee;
    ACL_jButton2_actionAdapter( ACL adaptee ) {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e ) {
        adaptee.jButton2_actionPerformed( e );
    }
}
