/*
 * Hands every action event it receives to refreshBtn_actionPerformed on the
 * PortDSLCurrentPM2_Screen passed to the constructor, which is the only type it can forward to.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLPerf_Screen_refreshBtn_actionAdapter implements ActionListener {
   private PortDSLCurrentPM2_Screen adaptee;

   ADSLPerf_Screen_refreshBtn_actionAdapter(PortDSLCurrentPM2_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.refreshBtn_actionPerformed(e);
   }

}
