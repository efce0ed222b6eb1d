/*
 * Forwards every tab-change notification it receives to the template screen's
 * jTabbedPane1_stateChanged method, passing the ChangeEvent through unchanged; the target screen
 * is fixed at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter implements ChangeListener {
  private ADSLProfileTemplate_Screen adaptee;

  ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(ADSLProfileTemplate_Screen ex) {
    this.adaptee = ex;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPane1_stateChanged(e);
  }
}
