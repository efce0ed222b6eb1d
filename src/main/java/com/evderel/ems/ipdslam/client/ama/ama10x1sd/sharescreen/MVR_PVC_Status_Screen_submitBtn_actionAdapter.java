/*
 * Forwards Submit button clicks to the screen's submitBtn_actionPerformed, which writes each
 * bridge's checked state on its own thread.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MVR_PVC_Status_Screen_submitBtn_actionAdapter implements ActionListener {
  private MVR_PVC_Status_Screen adaptee;

  MVR_PVC_Status_Screen_submitBtn_actionAdapter(MVR_PVC_Status_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
