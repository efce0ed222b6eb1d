/*
 * Relays key-typed events to SpanningTreeProtocalCfg.jTextField13_keyTyped on the stored adaptee.
 * Key presses and releases fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_jTextField13_keyAdapter extends KeyAdapter {
    
    SpanningTreeProtocalCfg_jTextField13_keyAdapter(SpanningTreeProtocalCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.jTextField13_keyTyped(e);
    }

    private SpanningTreeProtocalCfg adaptee;
}
