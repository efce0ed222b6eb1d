/*
 * Forwards each ActionEvent it receives to refreshTypeCB_actionPerformed on the
 * FilterSubRule_Main_Screen passed to its constructor, and keeps that target for its whole
 * lifetime.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_Main_Screen_refreshTypeCB_actionAdapter implements ActionListener {
  private FilterSubRule_Main_Screen adaptee;
  FilterSubRule_Main_Screen_refreshTypeCB_actionAdapter(FilterSubRule_Main_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshTypeCB_actionPerformed(e);
  }
}
