/*
 * Passes each click of the dialog's detail button to MessageDialog.detailMsgBtn_actionPerformed,
 * which shows or hides the detail area.
 */
package com.evderel.ems.ipdslam.client.common.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageDialog_detailMsgBtn_actionAdapter implements ActionListener
{
    MessageDialog adaptee;
    MessageDialog_detailMsgBtn_actionAdapter(MessageDialog adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.detailMsgBtn_actionPerformed(e);
    }
}
