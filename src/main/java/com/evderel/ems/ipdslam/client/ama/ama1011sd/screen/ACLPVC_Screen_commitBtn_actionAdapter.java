/*
 * Forwards each action event, unchanged, to commitBtn_actionPerformed on the ACLPVCMgmt given at
 * construction, so the click is handled there.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLPVC_Screen_commitBtn_actionAdapter implements ActionListener
{
    ACLPVCMgmt adaptee;

    ACLPVC_Screen_commitBtn_actionAdapter( ACLPVCMgmt adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.commitBtn_actionPerformed( e );
    }
}
