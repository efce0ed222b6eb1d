/*
 * Sends every combo box action, including those fired while the list is refilled, to
 * MACSpoofingStatus_Screen.jComboBox1_actionPerformed, which redraws the table.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MACSpoofingStatus_Screen_jComboBox1_actionAdapter implements ActionListener{

   private MACSpoofingStatus_Screen adaptee;

  MACSpoofingStatus_Screen_jComboBox1_actionAdapter(MACSpoofingStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jComboBox1_actionPerformed(e);
  }
}
