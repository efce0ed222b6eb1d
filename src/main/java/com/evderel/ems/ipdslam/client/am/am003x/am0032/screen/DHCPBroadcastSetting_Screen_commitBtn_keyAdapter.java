/*
 * Passes key releases from the Commit button to commitBtn_keyReleased on the owning screen, where
 * Enter is turned into a click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DHCPBroadcastSetting_Screen_commitBtn_keyAdapter extends KeyAdapter {
   DHCPBroadcastSetting_Screen adaptee;

   DHCPBroadcastSetting_Screen_commitBtn_keyAdapter(DHCPBroadcastSetting_Screen adaptee) {
      this.adaptee = adaptee;
   }
   public void keyReleased(KeyEvent e) {
      adaptee.commitBtn_keyReleased(e);
   }
}
