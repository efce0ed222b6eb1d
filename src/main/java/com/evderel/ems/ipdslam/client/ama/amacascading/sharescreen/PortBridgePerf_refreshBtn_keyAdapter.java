/*
 * Key listener that hands every key press it receives to PortPfmcMonitor.refreshBtn_keyPressed,
 * unchanged, leaving any key filtering to that method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortBridgePerf_refreshBtn_keyAdapter extends KeyAdapter
  {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_refreshBtn_keyAdapter(PortPfmcMonitor adaptee)
    {
      this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
      adaptee.refreshBtn_keyPressed(e);
    }
  }
