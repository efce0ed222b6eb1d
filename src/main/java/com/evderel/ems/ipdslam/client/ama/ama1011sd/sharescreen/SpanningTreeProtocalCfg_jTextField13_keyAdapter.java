/*
 * Passes each key-typed event to jTextField13_keyTyped on the SpanningTreeProtocalCfg it was built
 * with; key-pressed and key-released events do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_jTextField13_keyAdapter extends KeyAdapter{
    private SpanningTreeProtocalCfg adaptee;
    SpanningTreeProtocalCfg_jTextField13_keyAdapter(SpanningTreeProtocalCfg adaptee){
        this.adaptee = adaptee;
    }

      public void keyTyped(KeyEvent e) {
        adaptee.jTextField13_keyTyped(e);
      }
}
