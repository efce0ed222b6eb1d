/*
 * Forwards key releases on the Refresh button to refreshBtn_keyReleased, which clicks the button
 * when Enter is released and the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RADIUStatistics_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
    RADIUStatistics_Screen adaptee;

    RADIUStatistics_Screen_refreshBtn_keyAdapter(RADIUStatistics_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.refreshBtn_keyReleased(e);
    }
}
