/*
 * Relays key presses to SpanningTreeProtocalCfg.refreshBtn_keyPressed on the stored adaptee. Typed
 * and released keys use KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_refreshBtn_keyAdapter extends KeyAdapter {
    
    SpanningTreeProtocalCfg_refreshBtn_keyAdapter(SpanningTreeProtocalCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }

    private SpanningTreeProtocalCfg adaptee;
}
