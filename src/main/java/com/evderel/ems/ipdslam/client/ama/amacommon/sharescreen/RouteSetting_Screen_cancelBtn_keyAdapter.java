/*
 * Passes each key press on the component it is registered with to
 * RouteSetting_Screen.cancelBtn_keyPressed, event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyEvent;

class RouteSetting_Screen_cancelBtn_keyAdapter extends java.awt.event.KeyAdapter {
        private RouteSetting_Screen adaptee;

        RouteSetting_Screen_cancelBtn_keyAdapter(RouteSetting_Screen adaptee) {
                this.adaptee = adaptee;
        }
        /**
         * Only presses are forwarded, because typed and released keys keep KeyAdapter's empty
         * defaults.
         */
        public void keyPressed(KeyEvent e) {
                adaptee.cancelBtn_keyPressed(e);
        }
    }
