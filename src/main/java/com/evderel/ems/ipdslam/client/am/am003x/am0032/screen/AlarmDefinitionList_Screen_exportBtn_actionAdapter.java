/*
 * Holds the screen passed to the constructor and hands every action event it receives to that
 * screen's exportBtn_actionPerformed, unchanged; the adapter has no other fields or behaviour.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of exportBtn to AlarmDefinitionList_Screen.
 */
class AlarmDefinitionList_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_exportBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
