/*
 * Passes each ActionEvent, as received, to StaticFdb_Screen, and holds nothing but the screen
 * reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of exportBtn to StaticFdb_Screen.
 */
class StaticFdb_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
    private StaticFdb_Screen adaptee;

    StaticFdb_Screen_exportBtn_actionAdapter(StaticFdb_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Any exception the handler throws goes back through this call to the event dispatcher.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
