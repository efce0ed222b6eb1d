/*
 * Sends each Delete button action to ACLGlobalMgmt.delBtn_actionPerformed, which confirms, then
 * queues the checked MACs for removal.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLGlobal_Screen_delBtn_actionAdapter implements ActionListener {

  ACLGlobalMgmt adaptee;

  ACLGlobal_Screen_delBtn_actionAdapter( ACLGlobalMgmt adaptee ) {

    this.adaptee = adaptee;
  }


  public void actionPerformed( ActionEvent e ) {

    adaptee.delBtn_actionPerformed( e );
  }
}
