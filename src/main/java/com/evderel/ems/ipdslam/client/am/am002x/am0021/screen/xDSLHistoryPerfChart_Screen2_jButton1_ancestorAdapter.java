/*
 * Listens for ancestor changes on the Close button and passes only ancestorAdded on to the
 * screen's jButton1_ancestorAdded; moved and removed events stop here.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter implements AncestorListener {
  xDSLHistoryPerfChart_Screen2 adaptee;

  xDSLHistoryPerfChart_Screen2_jButton1_ancestorAdapter(xDSLHistoryPerfChart_Screen2 adaptee) {
    this.adaptee = adaptee;
  }
  public void ancestorAdded(AncestorEvent e) {
    adaptee.jButton1_ancestorAdded(e);
  }

  public void ancestorMoved(AncestorEvent e) {
  }

  public void ancestorRemoved(AncestorEvent e) {
  }
}
