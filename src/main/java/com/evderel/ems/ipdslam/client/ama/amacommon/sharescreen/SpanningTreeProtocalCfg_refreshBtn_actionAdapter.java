/*
 * Implements ActionListener by passing each action event to
 * SpanningTreeProtocalCfg.refreshBtn_actionPerformed. The package-visible adaptee reference is set
 * in the constructor, so the screen object does the actual refresh work.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpanningTreeProtocalCfg_refreshBtn_actionAdapter implements
        ActionListener {
    
    SpanningTreeProtocalCfg_refreshBtn_actionAdapter(SpanningTreeProtocalCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }

    SpanningTreeProtocalCfg adaptee;
}
