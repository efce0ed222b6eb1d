/*
 * Passes each key press on the component it is registered with to
 * RouteSetting_Screen.refreshBtn_keyPressed, event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyEvent;

class RouteSetting_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
        private RouteSetting_Screen adaptee;

        RouteSetting_Screen_refreshBtn_keyAdapter(RouteSetting_Screen adaptee) {
                this.adaptee = adaptee;
        }
        /**
         * Typed and released keys fall to KeyAdapter's empty defaults, so only presses are
         * forwarded.
         */
        public void keyPressed(KeyEvent e) {
                adaptee.refreshBtn_keyPressed(e);
        }
    }
