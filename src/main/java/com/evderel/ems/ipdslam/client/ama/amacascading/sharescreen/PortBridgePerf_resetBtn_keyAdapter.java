/*
 * Key listener that hands every key press it receives to PortPfmcMonitor.resetBtn_keyPressed,
 * unchanged, leaving any key filtering to that method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortBridgePerf_resetBtn_keyAdapter extends KeyAdapter
  {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_resetBtn_keyAdapter(PortPfmcMonitor adaptee)
    {
      this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
      adaptee.resetBtn_keyPressed(e);
    }
  }
