/*
 * Relays each action event unchanged to okBtn_actionPerformed on the StaticFdb_Screen given at
 * construction; the adapter holds only that reference and adds no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of okBtn to StaticFdb_Screen.
 */
class StaticFdb_Screen_okBtn_actionAdapter implements java.awt.event.ActionListener {
    private StaticFdb_Screen adaptee;

    StaticFdb_Screen_okBtn_actionAdapter(StaticFdb_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
