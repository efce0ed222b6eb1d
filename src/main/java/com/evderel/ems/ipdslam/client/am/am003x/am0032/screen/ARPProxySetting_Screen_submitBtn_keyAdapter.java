/*
 * Inherits empty handlers from KeyAdapter and overrides only keyReleased, which hands each release
 * it receives unchanged to submitBtn_keyReleased on the screen stored at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    class ARPProxySetting_Screen_submitBtn_keyAdapter extends KeyAdapter {
        ARPProxySetting_Screen adaptee;

        ARPProxySetting_Screen_submitBtn_keyAdapter(
            ARPProxySetting_Screen
            adaptee) {
            this.adaptee = adaptee;
        }

        public void keyReleased(KeyEvent e) {
            adaptee.submitBtn_keyReleased(e);
        }
    }
