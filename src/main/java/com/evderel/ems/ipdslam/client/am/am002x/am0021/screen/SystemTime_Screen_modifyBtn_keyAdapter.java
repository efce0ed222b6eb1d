/*
 * Passes key releases on the Modify button to SystemTime_Screen.modifyBtn_keyReleased, where Enter
 * clicks the enabled button; jbInit registers it.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key adapter of <code>JButton</code>.
 */
class SystemTime_Screen_modifyBtn_keyAdapter extends KeyAdapter {
  SystemTime_Screen adaptee;
  
  SystemTime_Screen_modifyBtn_keyAdapter(SystemTime_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.modifyBtn_keyReleased(e);
  }
}
