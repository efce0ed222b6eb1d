/*
 * Relays each key-release event to the AlarmDefinitionTemplate_Screen given at construction by
 * calling its svmodelBtn_keyReleased with the same event. Key presses and typed keys keep
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter extends KeyAdapter
{
    AlarmDefinitionTemplate_Screen adaptee;

    AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter(
            AlarmDefinitionTemplate_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
        adaptee.svmodelBtn_keyReleased(e);
    }

}
