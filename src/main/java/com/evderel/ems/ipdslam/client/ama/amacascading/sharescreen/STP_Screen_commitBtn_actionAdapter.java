/*
 * Forwards every ActionEvent it receives, unchanged, to commitBtn_actionPerformed on the
 * STP_Screen passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class STP_Screen_commitBtn_actionAdapter
        implements ActionListener
{
    /**
     * Set only by the constructor; a null value makes actionPerformed throw NullPointerException.
     */
    private STP_Screen adaptee;
    STP_Screen_commitBtn_actionAdapter(STP_Screen adaptee)
    {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.commitBtn_actionPerformed(e);
    }
  }
