/*
 * Sends each Refresh button action to ACLGlobalMgmt.refreshBtn_actionPerformed, which clears the
 * tree and walks the device's list again.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLGlobal_Screen_refreshBtn_actionAdapter implements ActionListener {

  ACLGlobalMgmt adaptee;

  ACLGlobal_Screen_refreshBtn_actionAdapter( ACLGlobalMgmt adaptee ) {

    this.adaptee = adaptee;
  }


  public void actionPerformed( ActionEvent e ) {

    adaptee.refreshBtn_actionPerformed( e );
  }
}
