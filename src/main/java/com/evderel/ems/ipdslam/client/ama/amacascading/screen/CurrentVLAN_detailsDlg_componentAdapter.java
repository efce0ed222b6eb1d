/*
 * Forwards resize events to detailsDlg_componentResized on the VlanCurrentState given at
 * construction; moved, shown and hidden events keep ComponentAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class CurrentVLAN_detailsDlg_componentAdapter extends ComponentAdapter
{
    VlanCurrentState adaptee;

    CurrentVLAN_detailsDlg_componentAdapter(VlanCurrentState adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        adaptee.detailsDlg_componentResized(e);
    }
}
