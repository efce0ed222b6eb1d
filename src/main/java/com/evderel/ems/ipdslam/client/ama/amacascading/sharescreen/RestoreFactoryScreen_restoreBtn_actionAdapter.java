/*
 * Forwards each action event from the Restore button to
 * RestoreFactoryScreen.restoreBtn_actionPerformed, which asks for confirmation before sending
 * anything.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestoreFactoryScreen_restoreBtn_actionAdapter implements ActionListener {
   private RestoreFactoryScreen adaptee;

   RestoreFactoryScreen_restoreBtn_actionAdapter(RestoreFactoryScreen adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.restoreBtn_actionPerformed(e);
   }
 }
