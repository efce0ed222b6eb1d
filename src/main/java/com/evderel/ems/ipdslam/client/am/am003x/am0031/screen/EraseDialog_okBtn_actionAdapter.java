/*
 * Forwards each action event from the erase dialog's OK button to
 * EraseDialog.okBtn_actionPerformed, so the handling stays inside the dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EraseDialog_okBtn_actionAdapter implements ActionListener {
  private EraseDialog adaptee;
  EraseDialog_okBtn_actionAdapter(EraseDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
