/*
 * Routes table focus changes to two ACL_Screen callbacks. Gaining focus calls jTable1_focusGained
 * and losing focus calls jTable1_focusLost, and each receives the original FocusEvent untouched.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ACL_Screen_jTable1_focusAdapter extends FocusAdapter
{
    private ACL_Screen adaptee;
    ACL_Screen_jTable1_focusAdapter( ACL_Screen adaptee ) {
        this.adaptee = adaptee;
    }

    public void focusGained( FocusEvent e )
    {
        adaptee.jTable1_focusGained( e );
    }

    public void focusLost( FocusEvent e )
    {
        adaptee.jTable1_focusLost( e );
    }
}
