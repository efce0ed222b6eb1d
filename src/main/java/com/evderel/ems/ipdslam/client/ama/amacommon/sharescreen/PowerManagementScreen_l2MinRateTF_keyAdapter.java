/*
 * Passes key-typed events to PowerManagementScreen.l2MinRateTF_keyTyped; only keyTyped is
 * overridden, so presses and releases of non-character keys do not reach the screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PowerManagementScreen_l2MinRateTF_keyAdapter extends KeyAdapter
{
    private PowerManagementScreen  adaptee;
    PowerManagementScreen_l2MinRateTF_keyAdapter(PowerManagementScreen  adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e)
    {
        adaptee.l2MinRateTF_keyTyped(e);
    }
}
