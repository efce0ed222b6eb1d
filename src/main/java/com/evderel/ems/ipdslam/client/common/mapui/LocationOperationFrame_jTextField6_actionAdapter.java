/*
 * Relays each ActionEvent to the adaptee dialog's jTextField6_actionPerformed, binding that
 * field's action to one dialog method through a small listener class.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocationOperationFrame_jTextField6_actionAdapter implements ActionListener
{
    LocationOperationDialog adaptee;

    LocationOperationFrame_jTextField6_actionAdapter(LocationOperationDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jTextField6_actionPerformed(e);
    }
}
