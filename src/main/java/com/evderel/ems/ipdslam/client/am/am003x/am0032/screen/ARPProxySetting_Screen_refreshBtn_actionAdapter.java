/*
 * Passes every ActionEvent it receives, unchanged, to refreshBtn_actionPerformed on the
 * ARPProxySetting_Screen given at construction; the listener keeps no state beyond that one screen
 * reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ARPProxySetting_Screen_refreshBtn_actionAdapter
    implements ActionListener{
        private ARPProxySetting_Screen adaptee;
        ARPProxySetting_Screen_refreshBtn_actionAdapter(
            ARPProxySetting_Screen
            adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e) {
            adaptee.refreshBtn_actionPerformed(e);
        }
    }
