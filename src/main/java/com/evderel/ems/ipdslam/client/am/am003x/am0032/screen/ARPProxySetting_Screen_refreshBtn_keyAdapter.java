/*
 * Only keyReleased is overridden from KeyAdapter; each release it receives is forwarded unchanged
 * to refreshBtn_keyReleased on the screen given to the constructor, while key presses and typed
 * keys are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    class ARPProxySetting_Screen_refreshBtn_keyAdapter extends KeyAdapter {
        ARPProxySetting_Screen adaptee;

        ARPProxySetting_Screen_refreshBtn_keyAdapter(
            ARPProxySetting_Screen
            adaptee) {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.refreshBtn_keyReleased(e);
        }
    }
