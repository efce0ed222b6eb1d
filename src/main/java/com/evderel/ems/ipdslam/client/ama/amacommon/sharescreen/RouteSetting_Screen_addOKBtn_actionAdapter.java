/*
 * Routes each action event to addOKBtn_actionPerformed on the RouteSetting_Screen given to the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class RouteSetting_Screen_addOKBtn_actionAdapter implements java.awt.event.ActionListener {
        /**
         * Set once by the constructor, so every event goes to the same screen.
         */
        private RouteSetting_Screen adaptee;

        RouteSetting_Screen_addOKBtn_actionAdapter(RouteSetting_Screen adaptee) {
                this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
                adaptee.addOKBtn_actionPerformed(e);
        }
    }
