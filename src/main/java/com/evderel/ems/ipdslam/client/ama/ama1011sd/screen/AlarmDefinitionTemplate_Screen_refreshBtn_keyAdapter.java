/*
 * Relays key-release events from whatever component registers it to
 * AlarmDefinitionTemplate_Screen.refreshBtn_keyReleased; other key events fall to KeyAdapter's
 * empty methods and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * handle key released event on Refresh Button.
 */
class AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter extends KeyAdapter{
    AlarmDefinitionTemplate_Screen adaptee;

    AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.refreshBtn_keyReleased(e);
    }
}
