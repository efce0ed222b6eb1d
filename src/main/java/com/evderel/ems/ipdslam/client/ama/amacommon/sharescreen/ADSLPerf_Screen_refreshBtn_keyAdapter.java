/*
 * Only key presses reach refreshBtn_keyPressed on the held ADSLLinePfmc; key typed and released
 * events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLPerf_Screen_refreshBtn_keyAdapter extends KeyAdapter {
  private ADSLLinePfmc adaptee;
  ADSLPerf_Screen_refreshBtn_keyAdapter(ADSLLinePfmc adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.refreshBtn_keyPressed(e);
  }
}
