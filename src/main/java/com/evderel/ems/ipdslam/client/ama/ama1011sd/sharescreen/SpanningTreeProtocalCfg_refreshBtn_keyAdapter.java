/*
 * Reacts only to key presses, passing each to refreshBtn_keyPressed on the stored
 * SpanningTreeProtocalCfg; typed and released keys keep the empty KeyAdapter behaviour.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SpanningTreeProtocalCfg_refreshBtn_keyAdapter extends KeyAdapter
{
    private SpanningTreeProtocalCfg adaptee;

    SpanningTreeProtocalCfg_refreshBtn_keyAdapter(SpanningTreeProtocalCfg
                                    adaptee){
        this.adaptee = adaptee;
       }
      public void keyPressed(KeyEvent e)
      {
        adaptee.refreshBtn_keyPressed(e);
       }
}
