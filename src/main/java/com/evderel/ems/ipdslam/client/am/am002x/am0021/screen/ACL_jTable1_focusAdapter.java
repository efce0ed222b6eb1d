/*
 * Forwards focus gains to the wrapped ACL's jTable1_focusGained. focusLost is not overridden, so
 * FocusAdapter's empty default silently ignores a loss of focus.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ACL_jTable1_focusAdapter extends FocusAdapter
{
    private ACL adaptee;
    ACL_jTable1_focusAdapter( ACL adaptee ) {
        this.adaptee = adaptee;
    }

    public void focusGained( FocusEvent e ) {
        adaptee.jTable1_focusGained( e );
    }
}
