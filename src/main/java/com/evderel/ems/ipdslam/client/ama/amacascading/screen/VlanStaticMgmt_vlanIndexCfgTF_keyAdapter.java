/*
 * Relays each key typed into the VLAN index field to VlanStaticMgmt.vlanIndexCfgTF_keyTyped;
 * presses and releases fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticMgmt_vlanIndexCfgTF_keyAdapter extends KeyAdapter {

  private VlanStaticMgmt adaptee;

  VlanStaticMgmt_vlanIndexCfgTF_keyAdapter( VlanStaticMgmt adaptee ) {

    this.adaptee = adaptee;
  }


  public void keyTyped( KeyEvent e ) {

    adaptee.vlanIndexCfgTF_keyTyped( e );
  }
}
