/*
 * Action listener that passes each action event it receives to
 * PortPfmcMonitor.resetBtn_actionPerformed, unchanged, and adds no handling of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_resetBtn_actionAdapter implements ActionListener
  {
    private PortPfmcMonitor adaptee;

    PortBridgePerf_resetBtn_actionAdapter(PortPfmcMonitor adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.resetBtn_actionPerformed(e);
    }
  }
