/*
 * Action listener that sends Clear button clicks to jButton2_actionPerformed, which empties the
 * result text area.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingNEFromServer_Screen_jButton2_actionAdapter implements ActionListener {
  PingNEFromServerScreen adaptee;

  PingNEFromServer_Screen_jButton2_actionAdapter(PingNEFromServerScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
