/*
 * Forwards every action event unchanged to the wrapped ACL_Screen's commitBtn_actionPerformed and
 * adds no logic of its own. The screen reference is fixed when the adapter is constructed.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_commitBtn_actionAdapter implements ActionListener
{
    private ACL_Screen adaptee;
    ACL_Screen_commitBtn_actionAdapter( ACL_Screen adaptee ) {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e ) {
        adaptee.commitBtn_actionPerformed( e );
    }
}
