/*
 * Passes each key press on the component it is registered with to
 * RouteSetting_Screen.deleteBtn_keyPressed, event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyEvent;

class RouteSetting_Screen_deleteBtn_keyAdapter extends java.awt.event.KeyAdapter {
        private RouteSetting_Screen adaptee;

        RouteSetting_Screen_deleteBtn_keyAdapter(RouteSetting_Screen adaptee) {
                this.adaptee = adaptee;
        }
        /**
         * Key typed and key released events are not overridden here, so KeyAdapter ignores them.
         */
        public void keyPressed(KeyEvent e) {
                adaptee.deleteBtn_keyPressed(e);
        }
    }
