/*
 * Passes only ancestor-added events from the Close button to the panel's jButton1_ancestorAdded;
 * the empty removed and moved methods drop those events.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter implements AncestorListener {
  xDSLHistoryPerfChart_Screen2 adaptee;
  xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
    this.adaptee = adaptee;
  }
  public void ancestorRemoved(AncestorEvent event) {
  }
  public void ancestorAdded(AncestorEvent event) {
    adaptee.jButton1_ancestorAdded(event);
  }
  public void ancestorMoved(AncestorEvent event) {
  }
}
