/*
 * Relays every ActionEvent this listener receives to commitBtn_actionPerformed on the
 * ARPProxySetting_Screen passed to the constructor, unchanged; only the constructor sets that
 * screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ARPProxySetting_Screen_commitBtn_actionAdapter
    implements ActionListener{
        private ARPProxySetting_Screen adaptee;
        ARPProxySetting_Screen_commitBtn_actionAdapter(
            ARPProxySetting_Screen
            adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e) {
            adaptee.commitBtn_actionPerformed(e);
        }
    }
