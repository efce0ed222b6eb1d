/*
 * Adapter that forwards key-release events from the export button to the history alarm statistics
 * screen, which clicks it on Enter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HistortyAlarmStatistics_Screen_exportBtn_keyAdapter extends KeyAdapter{

        HistortyAlarmStatistics_Screen adaptee;
        HistortyAlarmStatistics_Screen_exportBtn_keyAdapter(HistortyAlarmStatistics_Screen adaptee)
      {
        this.adaptee = adaptee;
      }
      public void keyReleased(KeyEvent e)
      {
        adaptee.exportBtn_keyReleased(e);
      }

}
