/*
 * Forwards every action event from the submit button to submitBtn_actionPerformed on the
 * NEBootPartition_Screen passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEBootPartition_Screen_submitBtn_actionAdapter implements ActionListener
{
    private NEBootPartition_Screen adaptee;

    NEBootPartition_Screen_submitBtn_actionAdapter(NEBootPartition_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.submitBtn_actionPerformed(e);
    }
}
