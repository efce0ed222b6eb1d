/*
 * The adapter holds one screen reference set at construction and adds no logic. Each slotCb action
 * reaches slotCb_actionPerformed as the same event object the source fired.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of slotCb to DSLBitsAllocation_Screen.
 */
class DSLBitsAllocation_Screen_slotCb_actionAdapter implements java.awt.event.ActionListener {
    private DSLBitsAllocation_Screen adaptee;

    DSLBitsAllocation_Screen_slotCb_actionAdapter(DSLBitsAllocation_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.slotCb_actionPerformed(e);
    }
}
