/*
 * Relays focus-lost events to jTextField2_focusLost on the SpanningTreeProtocalCfg passed to the
 * constructor, while gaining focus triggers nothing because FocusAdapter leaves it empty.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SpanningTreeProtocalCfg_jTextField2_focusAdapter extends FocusAdapter{
    private SpanningTreeProtocalCfg adaptee;
    SpanningTreeProtocalCfg_jTextField2_focusAdapter(SpanningTreeProtocalCfg adaptee){
        this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e) {
        adaptee.jTextField2_focusLost(e);
    }
}
