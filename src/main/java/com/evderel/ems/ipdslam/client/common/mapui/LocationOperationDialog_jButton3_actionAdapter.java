/*
 * Relays each action event it receives to LocationOperationDialog.jButton3_actionPerformed, so the
 * dialog does the handling and this adapter only holds the reference.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocationOperationDialog_jButton3_actionAdapter implements ActionListener
{
    private LocationOperationDialog adaptee;

    LocationOperationDialog_jButton3_actionAdapter(LocationOperationDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton3_actionPerformed(e);
    }
}
