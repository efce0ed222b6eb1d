/*
 * Sends each action event from its source to cancelBtn_actionPerformed on the SysTrapMgmt instance
 * it holds since construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_cancelBtn_actionAdapter implements ActionListener
{
    SysTrapMgmt adaptee;
    SysTrapCfgNew_cancelBtn_actionAdapter(SysTrapMgmt adaptee)
    {
         this.adaptee = adaptee;
     }
    public void actionPerformed(ActionEvent e) { adaptee.cancelBtn_actionPerformed(e);
    }
}
