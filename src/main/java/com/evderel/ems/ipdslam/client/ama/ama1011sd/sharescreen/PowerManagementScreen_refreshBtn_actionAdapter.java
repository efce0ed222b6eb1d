/*
 * Hands each action event unchanged to PowerManagementScreen.refreshBtn_actionPerformed on the
 * screen given to the constructor, so all handling logic lives in that screen method.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PowerManagementScreen_refreshBtn_actionAdapter implements ActionListener {

    private PowerManagementScreen adaptee;
    PowerManagementScreen_refreshBtn_actionAdapter( PowerManagementScreen adaptee )
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.refreshBtn_actionPerformed( e );
    }
}
