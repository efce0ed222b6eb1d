/*
 * Receives ancestor events for the Close button. Only ancestorAdded is passed on to the panel's
 * jButton1_ancestorAdded; moved and removed events stop here with no effect.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter
    implements AncestorListener{
  xDSLHistoryPerfChart_Screen2 adaptee;

  xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
    this.adaptee = adaptee;
  }

  public void ancestorAdded(AncestorEvent ev) {
    adaptee.jButton1_ancestorAdded(ev);
  }

  public void ancestorMoved(AncestorEvent ev) {

  }

  public void ancestorRemoved(AncestorEvent ev) {

  }

}
