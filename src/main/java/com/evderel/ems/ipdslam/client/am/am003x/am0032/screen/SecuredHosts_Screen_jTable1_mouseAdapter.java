/*
 * Forwards only mouse clicks on the secured hosts table to
 * SecuredHosts_Screen.jTable1_mouseClicked; presses, releases, enters and exits keep
 * MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SecuredHosts_Screen_jTable1_mouseAdapter extends MouseAdapter
{
    private SecuredHosts_Screen adaptee;

    SecuredHosts_Screen_jTable1_mouseAdapter(SecuredHosts_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.jTable1_mouseClicked(e);
    }
}
