/*
 * Change listener for a tabbed pane that forwards each state change to VLANProfileList_Screen's
 * jTabbedPane1_stateChanged handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.event.ChangeEvent;

class VLANProfileList_Screen_jTabbedPane1_changeAdapter implements javax.swing.event.ChangeListener {
  private VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_jTabbedPane1_changeAdapter(VLANProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Fires whenever the pane's model reports a change, for example when the selected tab changes;
   * the event passes through unchanged.
   */
  public void stateChanged(ChangeEvent e) {
    adaptee.jTabbedPane1_stateChanged(e);
  }
}
