/*
 * Forwards Submit button clicks to the screen's submitBtn_actionPerformed, which writes each
 * bridge's checked status on a separate thread.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MVR_PVC_Status_Screen_submitBtn_actionAdapter implements ActionListener {
  private MVR_PVC_Status_Screen adaptee;
  MVR_PVC_Status_Screen_submitBtn_actionAdapter(MVR_PVC_Status_Screen
by) {
    adaptee = by;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
