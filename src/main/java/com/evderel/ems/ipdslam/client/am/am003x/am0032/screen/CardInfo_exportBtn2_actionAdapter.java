/*
 * Routes each action event to exportBtn2_actionPerformed on the CardInfo given at construction, so
 * the handling logic itself lives in CardInfo.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardInfo_exportBtn2_actionAdapter
    implements ActionListener {
  private CardInfo adaptee;

  CardInfo_exportBtn2_actionAdapter(CardInfo adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn2_actionPerformed(e);
  }
}
