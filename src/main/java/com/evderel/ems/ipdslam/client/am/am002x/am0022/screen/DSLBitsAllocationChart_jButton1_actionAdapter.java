/*
 * Passes action events to jButton1_actionPerformed on the DSLBitsAllocationChart given at
 * construction. That chart's jbInit attaches it to the Close button, so clicking Close hides the
 * chart's window.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DSLBitsAllocationChart_jButton1_actionAdapter implements ActionListener{
  DSLBitsAllocationChart adaptee;

  DSLBitsAllocationChart_jButton1_actionAdapter(DSLBitsAllocationChart adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
