/*
 * Acts on key release rather than key press, passing each released key to cancelBtn_keyReleased on
 * the stored SysTrapMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_cancelBtn_keyAdapter extends KeyAdapter
{
    SysTrapMgmt adaptee;

    SysTrapCfgNew_cancelBtn_keyAdapter(SysTrapMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.cancelBtn_keyReleased(e);
    }
}
