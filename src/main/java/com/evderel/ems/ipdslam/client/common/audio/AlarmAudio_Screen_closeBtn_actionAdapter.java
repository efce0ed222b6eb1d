/*
 * Forwards Close button clicks to closeBtn_actionPerformed on the AlarmAudio_Screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.common.audio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmAudio_Screen_closeBtn_actionAdapter implements ActionListener {
    private AlarmAudio_Screen adaptee;

    AlarmAudio_Screen_closeBtn_actionAdapter(AlarmAudio_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.closeBtn_actionPerformed(e);
    }
}
