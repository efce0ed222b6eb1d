/*
 * Hands every action event from its source to cfgBtn_actionPerformed on the SysTrapMgmt supplied
 * when the adapter was created.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_cfgBtn_actionAdapter implements ActionListener
{
    SysTrapMgmt adaptee;
    SysTrapCfgNew_cfgBtn_actionAdapter(SysTrapMgmt adaptee)
    {
         this.adaptee = adaptee;
     }
    public void actionPerformed(ActionEvent e) { adaptee.cfgBtn_actionPerformed(e);
    }
}
