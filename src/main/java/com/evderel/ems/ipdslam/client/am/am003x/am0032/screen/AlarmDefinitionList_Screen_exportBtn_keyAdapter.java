/*
 * Of the KeyAdapter methods only keyReleased is overridden; each release it receives goes
 * unchanged to exportBtn_keyReleased on the screen set in the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of exportBtn to AlarmDefinitionList_Screen.
 */
class AlarmDefinitionList_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private AlarmDefinitionList_Screen adaptee;

    AlarmDefinitionList_Screen_exportBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
