/*
 * Relays focus-lost events to SpanningTreeProtocalCfg.jTextField2_focusLost on the adaptee given
 * at construction. Focus-gained events reach FocusAdapter's empty default and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SpanningTreeProtocalCfg_jTextField2_focusAdapter extends FocusAdapter {
    
    SpanningTreeProtocalCfg_jTextField2_focusAdapter(SpanningTreeProtocalCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e) {
        adaptee.jTextField2_focusLost(e);
    }

    private SpanningTreeProtocalCfg adaptee;
}
