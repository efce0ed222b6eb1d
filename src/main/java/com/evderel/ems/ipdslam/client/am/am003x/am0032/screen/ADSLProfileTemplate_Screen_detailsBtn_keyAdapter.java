/*
 * Relays key releases to the template screen's detailsBtn_keyReleased; pressed and typed keys keep
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    class ADSLProfileTemplate_Screen_detailsBtn_keyAdapter extends KeyAdapter {
      /**
       * Package-visible rather than private, so classes in this package can read or replace the
       * target screen.
       */
      ADSLProfileTemplate_Screen adaptee;

      ADSLProfileTemplate_Screen_detailsBtn_keyAdapter(ADSLProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
      }

      public void keyReleased(KeyEvent e) {
        adaptee.detailsBtn_keyReleased(e);
      }
    }
