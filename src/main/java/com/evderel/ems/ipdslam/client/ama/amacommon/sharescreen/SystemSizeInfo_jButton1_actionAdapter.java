/*
 * Implements ActionListener by passing each action event to
 * SystemSizeInfo.jButton1_actionPerformed. The package-visible adaptee reference is set in the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemSizeInfo_jButton1_actionAdapter implements ActionListener
{
    SystemSizeInfo_jButton1_actionAdapter(SystemSizeInfo adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton1_actionPerformed(e);
    }
    SystemSizeInfo adaptee;
}
