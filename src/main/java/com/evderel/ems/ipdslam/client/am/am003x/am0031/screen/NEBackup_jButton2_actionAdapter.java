/*
 * Holds the NEBackup given to its constructor and hands each ActionEvent, unchanged, to its
 * jButton2_actionPerformed, with no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of jButton2 to NEBackup.
 */
class NEBackup_jButton2_actionAdapter implements java.awt.event.ActionListener {
    private NEBackup adaptee;

    NEBackup_jButton2_actionAdapter(NEBackup adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
