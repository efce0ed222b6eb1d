/*
 * Sends each click on the Detail button to jButton1_actionPerformed of the
 * XDSLMulticastServiceProfile it holds; jbInit registers it on jButton1.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XDSLMulticastServiceProfile_jButton1_actionAdapter implements ActionListener
{
    private XDSLMulticastServiceProfile adaptee;
    XDSLMulticastServiceProfile_jButton1_actionAdapter(XDSLMulticastServiceProfile adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton1_actionPerformed(e);
    }

}
