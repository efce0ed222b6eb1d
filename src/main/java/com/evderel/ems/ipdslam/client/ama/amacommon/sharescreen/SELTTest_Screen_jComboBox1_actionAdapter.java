/*
 * Relays each action event it receives to jComboBox1_actionPerformed on the SELTTest instance
 * given at construction, so the handling lives in that class.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SELTTest_Screen_jComboBox1_actionAdapter
  implements ActionListener
{
  private SELTTest adaptee;
  
  SELTTest_Screen_jComboBox1_actionAdapter(SELTTest adaptee)
  {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    this.adaptee.jComboBox1_actionPerformed(e);
  }
}
