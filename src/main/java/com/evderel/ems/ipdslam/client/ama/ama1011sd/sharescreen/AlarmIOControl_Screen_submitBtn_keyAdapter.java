/*
 * Forwards each key press on the Submit button to AlarmIOControl_Screen.submitBtn_keyPressed,
 * which acts only on Enter; jbInit registers it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmIOControl_Screen_submitBtn_keyAdapter extends KeyAdapter {
  private AlarmIOControl_Screen adaptee;

  AlarmIOControl_Screen_submitBtn_keyAdapter(AlarmIOControl_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.submitBtn_keyPressed(e);
  }
}
