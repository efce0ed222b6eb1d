/*
 * Relays every action event it receives, unchanged, to cancelBtn_actionPerformed of the
 * FilterSubRule_Cfg_Screen given at construction, which hides that screen's window.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_Cfg_Screen_cancelBtn_actionAdapter implements ActionListener {
    private FilterSubRule_Cfg_Screen adaptee;

    FilterSubRule_Cfg_Screen_cancelBtn_actionAdapter(FilterSubRule_Cfg_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
