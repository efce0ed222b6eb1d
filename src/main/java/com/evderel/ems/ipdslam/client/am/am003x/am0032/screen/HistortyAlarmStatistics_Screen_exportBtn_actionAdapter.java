/*
 * Hooks the history alarm statistics export button to its screen, sending each action event to
 * exportBtn_actionPerformed, which builds and shows the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistortyAlarmStatistics_Screen_exportBtn_actionAdapter implements ActionListener {
    HistortyAlarmStatistics_Screen adaptee;

    HistortyAlarmStatistics_Screen_exportBtn_actionAdapter(HistortyAlarmStatistics_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
