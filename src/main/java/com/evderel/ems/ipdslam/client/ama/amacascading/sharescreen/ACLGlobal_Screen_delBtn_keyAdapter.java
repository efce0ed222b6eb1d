/*
 * Passes every key press on the Delete button to ACLGlobalMgmt.delBtn_keyPressed, which acts only
 * on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACLGlobal_Screen_delBtn_keyAdapter extends KeyAdapter {

  private ACLGlobalMgmt adaptee;

  ACLGlobal_Screen_delBtn_keyAdapter( ACLGlobalMgmt adaptee ) {

    this.adaptee = adaptee;
  }


  public void keyPressed( KeyEvent e ) {

    adaptee.delBtn_keyPressed( e );
  }
}
