/*
 * Delivers every action event from its source to commitBtn_actionPerformed on the SysTrapMgmt
 * instance passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_commitBtn_actionAdapter implements ActionListener
{
    SysTrapMgmt adaptee;
    SysTrapCfgNew_commitBtn_actionAdapter(SysTrapMgmt adaptee)
    {
         this.adaptee = adaptee;
     }
    public void actionPerformed(ActionEvent e) { adaptee.commitBtn_actionPerformed(e);
    }
}
