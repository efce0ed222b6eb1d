/*
 * Relays each key-release event to the AlarmDefinitionTemplate_Screen given at construction by
 * calling its refreshBtn_keyReleased with the same event. The other key callbacks keep
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
    AlarmDefinitionTemplate_Screen adaptee;

    AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter(
            AlarmDefinitionTemplate_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
        adaptee.refreshBtn_keyReleased(e);
    }

}
