/*
 * Action listener that passes each action event it receives to
 * PortPfmcMonitor.refreshBtn_actionPerformed, keeping the monitor in a package-visible field and
 * adding no logic.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortBridgePerf_refreshBtn_actionAdapter implements ActionListener
  {
    PortPfmcMonitor adaptee;

    PortBridgePerf_refreshBtn_actionAdapter(PortPfmcMonitor adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.refreshBtn_actionPerformed(e);
    }

  }
