/*
 * Relays ancestor events to the xDSLHistoryPerfChart_Screen given to its constructor, but forwards
 * only ancestorAdded, to jButton1_ancestorAdded.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter implements
        AncestorListener {
    xDSLHistoryPerfChart_Screen adaptee;

    xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter(
            xDSLHistoryPerfChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void ancestorAdded(AncestorEvent e) {
        adaptee.jButton1_ancestorAdded(e);
    }

    /**
     * Left empty so that ancestor removal and movement events stop here and never reach the
     * screen.
     */
    @Override
    public void ancestorRemoved(AncestorEvent e) {
    }

    @Override
    public void ancestorMoved(AncestorEvent e) {
    }
}
