/*
 * Relays every item state change, both selection and deselection, with its event untouched, to
 * confPanelPortCmb_itemStateChanged on the PvcMgmt given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AMAPVCCfgScreen_confPanelPortCmb_itemAdapter implements ItemListener
{
    PvcMgmt adaptee;

    AMAPVCCfgScreen_confPanelPortCmb_itemAdapter( PvcMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void itemStateChanged( ItemEvent e )
    {
        adaptee.confPanelPortCmb_itemStateChanged( e );
    }
}
