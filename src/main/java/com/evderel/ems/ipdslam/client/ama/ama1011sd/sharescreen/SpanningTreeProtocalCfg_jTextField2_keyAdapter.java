/*
 * Delivers key-typed events to jTextField2_keyTyped on the held SpanningTreeProtocalCfg instance;
 * the inherited key-pressed and key-released methods stay empty.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_jTextField2_keyAdapter extends KeyAdapter{
    private SpanningTreeProtocalCfg adaptee;
    SpanningTreeProtocalCfg_jTextField2_keyAdapter(SpanningTreeProtocalCfg adaptee){
        this.adaptee = adaptee;
    }

      public void keyTyped(KeyEvent e) {
        adaptee.jTextField2_keyTyped(e);
      }
}
