/*
 * Hides its CommitDialog when the OK button fires; hiding also runs the dialog's stop().
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitActionAdapter implements ActionListener {

   CommitDialog adaptee;

   CommitActionAdapter(CommitDialog adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.setVisible(false);
   }
}
