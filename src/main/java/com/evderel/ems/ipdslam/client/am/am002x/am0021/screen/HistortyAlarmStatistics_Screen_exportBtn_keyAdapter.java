/*
 * Relays key releases on the export button to the screen that owns it, which must be set at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HistortyAlarmStatistics_Screen_exportBtn_keyAdapter extends KeyAdapter 
{
    HistortyAlarmStatistics_Screen adaptee;
    HistortyAlarmStatistics_Screen_exportBtn_keyAdapter(HistortyAlarmStatistics_Screen  adaptee)
{
        this.adaptee = adaptee;
}


public void keyReleased(KeyEvent e) {
// Only releases are forwarded; presses and typed keys fall to KeyAdapter's empty default methods.
adaptee.exportBtn_keyReleased(e);
}
}
