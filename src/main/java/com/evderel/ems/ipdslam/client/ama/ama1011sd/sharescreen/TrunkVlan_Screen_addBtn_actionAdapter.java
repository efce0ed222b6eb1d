/*
 * Connects the add button's action events to TrunkVlan_Screen.addBtn_actionPerformed; the private
 * target is declared last but set in the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkVlan_Screen_addBtn_actionAdapter implements
    ActionListener {

   TrunkVlan_Screen_addBtn_actionAdapter(TrunkVlan_Screen  adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * The same event object is passed on, so the handler can read its source and modifiers.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }

    private TrunkVlan_Screen  adaptee;
}
