/*
 * Forwards each action event it receives to SELTTest.jComboBox1_actionPerformed on the instance
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SELTTest_Screen_jComboBox1_actionAdapter implements ActionListener {
   private SELTTest adaptee;

   SELTTest_Screen_jComboBox1_actionAdapter(SELTTest adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.jComboBox1_actionPerformed(e);
   }
 }
