/*
 * Passes each action event from the component it listens to on to stopBtn_actionPerformed of the
 * panel passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AudioNotifierPanel_stopBtn_actionAdapter implements ActionListener {
    private AudioNotifierPanel adaptee;

    AudioNotifierPanel_stopBtn_actionAdapter(AudioNotifierPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.stopBtn_actionPerformed(e);
    }
}
