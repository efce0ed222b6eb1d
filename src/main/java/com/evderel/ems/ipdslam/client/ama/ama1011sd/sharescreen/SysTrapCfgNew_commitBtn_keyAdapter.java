/*
 * Reacts to key presses alone, sending each to commitBtn_keyPressed on the stored SysTrapMgmt;
 * other key events are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_commitBtn_keyAdapter extends KeyAdapter
{
    private SysTrapMgmt adaptee;
    SysTrapCfgNew_commitBtn_keyAdapter(SysTrapMgmt adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) { adaptee.commitBtn_keyPressed(e);
    }
}
