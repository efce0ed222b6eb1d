/*
 * Passes every key press on the Refresh button to ACLGlobalMgmt.refreshBtn_keyPressed, which acts
 * only on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLGlobal_Screen_refreshBtn_keyAdapter extends KeyAdapter {

  private ACLGlobalMgmt adaptee;

  ACLGlobal_Screen_refreshBtn_keyAdapter( ACLGlobalMgmt adaptee ) {

    this.adaptee = adaptee;
  }


  public void keyPressed( KeyEvent e ) {

    adaptee.refreshBtn_keyPressed( e );
  }
}
