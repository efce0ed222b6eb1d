/*
 * Forwards every action event it receives to CosMapping_Screen.submitBtn_actionPerformed on the
 * screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CosMapping_Screen_submitBtn_actionAdapter implements ActionListener
{
    private CosMapping_Screen adaptee;
    CosMapping_Screen_submitBtn_actionAdapter(CosMapping_Screen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.submitBtn_actionPerformed(e);
    }
}
