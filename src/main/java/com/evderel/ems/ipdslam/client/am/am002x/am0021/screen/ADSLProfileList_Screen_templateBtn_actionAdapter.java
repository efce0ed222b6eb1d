/*
 * Hands each action event it receives to the list screen's templateBtn_actionPerformed method with
 * the original event; the screen reference is fixed when the adapter is built.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_templateBtn_actionAdapter implements ActionListener {
  private ADSLProfileList_Screen adaptee;

  ADSLProfileList_Screen_templateBtn_actionAdapter(ADSLProfileList_Screen ex) {
    this.adaptee = ex;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.templateBtn_actionPerformed(e);
  }
}
