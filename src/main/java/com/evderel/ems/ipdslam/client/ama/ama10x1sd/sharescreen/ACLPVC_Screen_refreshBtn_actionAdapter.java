/*
 * Relays every action event to refreshBtn_actionPerformed on the ACLPVCMgmt supplied at
 * construction. The field is package-visible, so other code in the same package can replace the
 * target.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;

class ACLPVC_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener
{
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_refreshBtn_actionAdapter(ACLPVCMgmt adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
