/*
 * Relays each ActionEvent this listener receives to submitBtn_actionPerformed on the
 * ARPProxySetting_Screen stored by the constructor, passing the event through unchanged and adding
 * no filtering or state of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ARPProxySetting_Screen_submitBtn_actionAdapter
    implements ActionListener{
        private ARPProxySetting_Screen adaptee;
        ARPProxySetting_Screen_submitBtn_actionAdapter(
            ARPProxySetting_Screen
            adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e) {
            adaptee.submitBtn_actionPerformed(e);
        }
    }
