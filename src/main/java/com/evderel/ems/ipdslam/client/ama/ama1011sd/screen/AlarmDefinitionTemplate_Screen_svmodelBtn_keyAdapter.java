/*
 * Relays key-release events from whatever component registers it to
 * AlarmDefinitionTemplate_Screen.svmodelBtn_keyReleased; presses and typed keys reach KeyAdapter's
 * empty methods and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * handle key released event on svmodel Button.
 */
class AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter extends KeyAdapter{
    AlarmDefinitionTemplate_Screen adaptee;

    AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e)
    {
        adaptee.svmodelBtn_keyReleased(e);
    }
}
