/*
 * Forwards key releases on the Export button to the screen's exportBtn_keyReleased, which turns
 * Enter into a click while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RADIUStatistics_Screen_exportBtn_keyAdapter extends KeyAdapter
{
    RADIUStatistics_Screen adaptee;

    RADIUStatistics_Screen_exportBtn_keyAdapter(RADIUStatistics_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.exportBtn_keyReleased(e);
    }
}
