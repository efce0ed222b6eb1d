/*
 * Sends only mouse clicks to jTable1_mouseClicked on the given SnmpCommunityCfg. Presses, releases
 * and all other mouse events fall to MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SnmpCommunityCfg_jTable1_mouseAdapter extends MouseAdapter
{
    private SnmpCommunityCfg adaptee;

    SnmpCommunityCfg_jTable1_mouseAdapter( SnmpCommunityCfg adaptee )
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked( MouseEvent e )
    {
        adaptee.jTable1_mouseClicked( e );
    }
}
