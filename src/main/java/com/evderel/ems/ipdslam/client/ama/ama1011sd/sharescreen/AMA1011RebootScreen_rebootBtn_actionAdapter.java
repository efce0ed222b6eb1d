/*
 * Hands each action event to rebootBtn_actionPerformed on the RebootScreen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class AMA1011RebootScreen_rebootBtn_actionAdapter
    implements java.awt.event.ActionListener {
  private RebootScreen adaptee;

  AMA1011RebootScreen_rebootBtn_actionAdapter(RebootScreen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Adds no checks; a null adaptee throws NullPointerException.
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.rebootBtn_actionPerformed(e);
  }
}
