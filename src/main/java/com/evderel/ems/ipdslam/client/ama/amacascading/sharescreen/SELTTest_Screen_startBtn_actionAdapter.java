/*
 * Forwards each action event it receives to SELTTest.startBtn_actionPerformed on the instance
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SELTTest_Screen_startBtn_actionAdapter implements ActionListener {
   private SELTTest adaptee;

   SELTTest_Screen_startBtn_actionAdapter(SELTTest adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.startBtn_actionPerformed(e);
   }
 }
