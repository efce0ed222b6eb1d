/*
 * Relays mouse clicks on the first trap statistics button to
 * TrapStatisticsScreen.jButton1_mouseClicked; other mouse events keep MouseAdapter's empty
 * defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TrapStatistics_Screen_jButton1_mouseAdapter extends MouseAdapter
{
    TrapStatisticsScreen adaptee;
    TrapStatistics_Screen_jButton1_mouseAdapter(TrapStatisticsScreen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.jButton1_mouseClicked(e);
    }
}
