/*
 * Passes each change event it receives to jSpinner4_stateChanged on the XDSLLineProfile given at
 * construction, keeping that panel as its only state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class XDSLLineProfile_jSpinner4_changeAdapter implements ChangeListener {
  private XDSLLineProfile adaptee;

  XDSLLineProfile_jSpinner4_changeAdapter(XDSLLineProfile adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.jSpinner4_stateChanged(e);
  }
}
