/*
 * Forwards every item state change, whether a selection or a deselection, to
 * confPanelPortCmb_itemStateChanged on the PvcMgmt object given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * 類別說明 : ItemListener Adapter.
 */
class AMAPVCCfgScreen_confPanelPortCmb_itemAdapter implements ItemListener
{
    PvcMgmt adaptee;

    AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(PvcMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e)
    {
        adaptee.confPanelPortCmb_itemStateChanged(e);
    }
}
