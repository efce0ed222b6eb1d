/*
 * Relays key presses on the first button of the trap statistics screen to
 * TrapStatisticsScreen.jButton1_keyPressed, using the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrapStatistics_Screen_jButton1_keyAdapter extends KeyAdapter
{
    private TrapStatisticsScreen adaptee;
    TrapStatistics_Screen_jButton1_keyAdapter(TrapStatisticsScreen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.jButton1_keyPressed(e);
    }
}
