package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 * ActionListener for ok button in EraseDialog.
 * </p>
 *
 */
class EraseDialog_okBtn_actionAdapter implements ActionListener
{
    /**
     * Forwards OK button clicks to EraseDialog.okBtn_actionPerformed, which stops the countdown
     * thread and disposes the dialog.
     */
    private EraseDialog adaptee;

    /**
     * Class Constructor.
     *
     * @param adaptee
     */
    EraseDialog_okBtn_actionAdapter(EraseDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * This method is formed to call its method known as okBtn_actionPerformed method and passing ActionEvent to that method.
     *
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        adaptee.okBtn_actionPerformed(e);
    }
}
