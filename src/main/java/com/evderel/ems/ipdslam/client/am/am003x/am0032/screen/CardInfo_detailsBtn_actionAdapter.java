/*
 * Routes each action event to detailsBtn_actionPerformed on the CardInfo given at construction, so
 * the handling logic itself lives in CardInfo.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardInfo_detailsBtn_actionAdapter
    implements ActionListener {
  private CardInfo adaptee;

  CardInfo_detailsBtn_actionAdapter(CardInfo adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.detailsBtn_actionPerformed(e);
  }
}
