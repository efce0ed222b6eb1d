/*
 * Forwards key presses only to stopBtn_keyPressed on its ADSL2DELTTestScreen, inheriting empty
 * keyReleased and keyTyped from KeyAdapter.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyEvent;

class ADSL2DELTTestScreen_stopBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_stopBtn_keyAdapter(ADSL2DELTTestScreen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.stopBtn_keyPressed(e);
    }
}
