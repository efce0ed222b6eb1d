/*
 * Implements ActionListener by sending every action event from its source straight to
 * refreshBtn_actionPerformed on the SpanningTreeProtocalCfg supplied at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpanningTreeProtocalCfg_refreshBtn_actionAdapter implements ActionListener
{
    SpanningTreeProtocalCfg adaptee;
    SpanningTreeProtocalCfg_refreshBtn_actionAdapter(SpanningTreeProtocalCfg adaptee)
    {
         this.adaptee = adaptee;
     }
    public void actionPerformed(ActionEvent e) { adaptee.refreshBtn_actionPerformed(e);
    }
 }
