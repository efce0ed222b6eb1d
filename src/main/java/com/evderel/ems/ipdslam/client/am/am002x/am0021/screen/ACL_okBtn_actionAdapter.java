/*
 * Forwards every action event unchanged to the wrapped ACL's okBtn_actionPerformed and adds no
 * logic of its own. The reference is fixed at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_okBtn_actionAdapter implements ActionListener
{
    private ACL adaptee;
    ACL_okBtn_actionAdapter( ACL adaptee ) {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e ) {
        adaptee.okBtn_actionPerformed( e );
    }
}
