/*
 * Relays key-typed events to SpanningTreeProtocalCfg.jTextField2_keyTyped on the stored adaptee.
 * Key presses and releases fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_jTextField2_keyAdapter extends KeyAdapter {
    
    SpanningTreeProtocalCfg_jTextField2_keyAdapter(SpanningTreeProtocalCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.jTextField2_keyTyped(e);
    }

    private SpanningTreeProtocalCfg adaptee;
}
