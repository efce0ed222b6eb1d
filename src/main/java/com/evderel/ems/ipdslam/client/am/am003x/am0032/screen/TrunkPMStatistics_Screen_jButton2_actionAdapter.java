/*
 * Routes clicks on the Graph button (jButton2) of TrunkPMStatistics_Screen to its
 * jButton2_actionPerformed handler, registered in jbInit.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPMStatistics_Screen_jButton2_actionAdapter implements ActionListener
{
  TrunkPMStatistics_Screen adaptee;

  TrunkPMStatistics_Screen_jButton2_actionAdapter(TrunkPMStatistics_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton2_actionPerformed(e);
  }
}
