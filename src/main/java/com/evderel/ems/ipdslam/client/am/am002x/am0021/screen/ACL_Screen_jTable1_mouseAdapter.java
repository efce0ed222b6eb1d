/*
 * Forwards mouse clicks to the wrapped ACL_Screen's jTable1_mouseClicked. Presses, releases and
 * other mouse events use MouseAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ACL_Screen_jTable1_mouseAdapter extends MouseAdapter
{
    private ACL_Screen adaptee;
    ACL_Screen_jTable1_mouseAdapter( ACL_Screen adaptee ) {
        this.adaptee = adaptee;
    }

    public void mouseClicked( MouseEvent e )
    {
        adaptee.jTable1_mouseClicked( e );
    }
}
