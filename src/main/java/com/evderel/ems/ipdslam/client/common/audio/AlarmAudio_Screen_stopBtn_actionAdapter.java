/*
 * Forwards Stop button clicks to stopBtn_actionPerformed on the AlarmAudio_Screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.common.audio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmAudio_Screen_stopBtn_actionAdapter implements ActionListener {
    private AlarmAudio_Screen adaptee;

    AlarmAudio_Screen_stopBtn_actionAdapter(AlarmAudio_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.stopBtn_actionPerformed(e);
    }
}
