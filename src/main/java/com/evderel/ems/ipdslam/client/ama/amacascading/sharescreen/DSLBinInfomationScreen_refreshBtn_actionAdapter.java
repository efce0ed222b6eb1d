/*
 * Forwards each action event to refreshBtn_actionPerformed on the DSLBinInformationScreen given to
 * its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBinInfomationScreen_refreshBtn_actionAdapter implements ActionListener{
    private DSLBinInformationScreen adaptee;
    DSLBinInfomationScreen_refreshBtn_actionAdapter(DSLBinInformationScreen adaptee) {
       this.adaptee = adaptee;
    }
    /**
     * The screen's handler does all the work, and this listener adds no logic of its own.
     */
    public void actionPerformed(ActionEvent e) {
       adaptee.refreshBtn_actionPerformed(e);
   }
}
