/*
 * Passes only key-pressed events to cfgBtn_keyPressed on the held SysTrapMgmt; typed and released
 * keys do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_cfgBtn_keyAdapter extends KeyAdapter
{
    private SysTrapMgmt adaptee;
    SysTrapCfgNew_cfgBtn_keyAdapter(SysTrapMgmt adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) { adaptee.cfgBtn_keyPressed(e);
    }
}
