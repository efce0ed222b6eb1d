/*
 * Hooks the refresh button to its screen, sending each action event to refreshBtn_actionPerformed,
 * which clears the table and starts a new counting thread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistortyAlarmStatistics_Screen_refreshBtn_actionAdapter implements ActionListener {
    HistortyAlarmStatistics_Screen adaptee;

    HistortyAlarmStatistics_Screen_refreshBtn_actionAdapter(HistortyAlarmStatistics_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
