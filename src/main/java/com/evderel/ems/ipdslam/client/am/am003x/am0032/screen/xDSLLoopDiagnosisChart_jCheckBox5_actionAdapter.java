/*
 * Relays each action event it receives to one handler method on a chart object, which it holds as
 * its only state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class xDSLLoopDiagnosisChart_jCheckBox5_actionAdapter implements ActionListener{
   private xDSLLoopDiagnosisChart adaptee;
   xDSLLoopDiagnosisChart_jCheckBox5_actionAdapter(xDSLLoopDiagnosisChart adaptee) {
       this.adaptee = adaptee;
   }

   /**
    * The event object is passed on as received, without inspection or filtering.
    */
   public void actionPerformed(ActionEvent e) {
       adaptee.jCheckBox5_actionPerformed(e);
   }
}
