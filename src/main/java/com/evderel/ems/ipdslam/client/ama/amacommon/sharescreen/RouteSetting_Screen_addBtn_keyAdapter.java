/*
 * Passes each key press on the component it is registered with to
 * RouteSetting_Screen.addBtn_keyPressed, event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyEvent;

class RouteSetting_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
        private RouteSetting_Screen adaptee;

        RouteSetting_Screen_addBtn_keyAdapter(RouteSetting_Screen adaptee) {
                this.adaptee = adaptee;
        }
        /**
         * Typed and released keys fall to KeyAdapter's empty defaults, so only presses are
         * forwarded.
         */
        public void keyPressed(KeyEvent e) {
                adaptee.addBtn_keyPressed(e);
        }
    }
