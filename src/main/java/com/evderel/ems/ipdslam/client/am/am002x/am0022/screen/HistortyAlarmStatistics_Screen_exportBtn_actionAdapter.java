/*
 * Forwards Export button action events to exportBtn_actionPerformed on the
 * HistortyAlarmStatistics_Screen given at construction, which opens the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
