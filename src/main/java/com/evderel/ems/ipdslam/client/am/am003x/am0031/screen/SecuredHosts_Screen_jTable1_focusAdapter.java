/*
 * Splits focus changes by kind and hands them to the SecuredHosts_Screen fixed at construction:
 * gained events go to jTable1_focusGained, lost events to jTable1_focusLost.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SecuredHosts_Screen_jTable1_focusAdapter extends FocusAdapter
{
    private SecuredHosts_Screen adaptee;
    SecuredHosts_Screen_jTable1_focusAdapter(SecuredHosts_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void focusGained(FocusEvent e)
    {
        adaptee.jTable1_focusGained(e);
    }

    public void focusLost(FocusEvent e)
    {
        adaptee.jTable1_focusLost(e);
    }
}
