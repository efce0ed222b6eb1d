/*
 * Forwards each action event from the refresh button to
 * DHCPBroadcastList_Screen.refreshBtn_actionPerformed, so the screen's handler needs no listener
 * interface of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPBroadcastList_Screen_refreshBtn_actionAdapter  implements ActionListener
    {
   DHCPBroadcastList_Screen adaptee;
   DHCPBroadcastList_Screen_refreshBtn_actionAdapter(DHCPBroadcastList_Screen adaptee)
    {
        this.adaptee=adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
