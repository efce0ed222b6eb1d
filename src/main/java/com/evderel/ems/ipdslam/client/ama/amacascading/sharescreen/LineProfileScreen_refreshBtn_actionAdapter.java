/*
 * Passes each action event unchanged to refreshBtn_actionPerformed on the given LineProfileScreen,
 * so that method holds all the handling logic.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LineProfileScreen_refreshBtn_actionAdapter implements ActionListener
{
    private LineProfileScreen adaptee;
    /**
     * The adaptee is not null-checked here, so a null one fails on the first action.
     */
    LineProfileScreen_refreshBtn_actionAdapter(LineProfileScreen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
