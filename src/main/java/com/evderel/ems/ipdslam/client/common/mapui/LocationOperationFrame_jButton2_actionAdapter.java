/*
 * Relays each action event to the adaptee's jButton2_actionPerformed. The adaptee type is
 * LocationOperationDialog, not a frame class.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocationOperationFrame_jButton2_actionAdapter implements ActionListener
{
    LocationOperationDialog adaptee;

    LocationOperationFrame_jButton2_actionAdapter(LocationOperationDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}
