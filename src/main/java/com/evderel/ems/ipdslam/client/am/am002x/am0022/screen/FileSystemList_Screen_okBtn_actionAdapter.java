package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 * ActionListener for ok button<br>
 * </p>
 *
 */
class FileSystemList_Screen_okBtn_actionAdapter implements
		ActionListener
{
    /**
     * Forwards OK button action events unchanged to FileSystemList_Screen.okBtn_actionPerformed;
     * the adaptee is fixed at construction and holds the handling logic.
     */
    private FileSystemList_Screen adaptee;

    /**
     * Class Constructor
     *
     * @param adaptee
     */
    FileSystemList_Screen_okBtn_actionAdapter(FileSystemList_Screen adaptee)
    {
        // The screen is stored once and never replaced, so this listener always reaches the same
        // screen.
        this.adaptee = adaptee;
    }

    /**
     * This method is formed to call its method known as okBtn_actionPerformed method and passing ActionEvent to that method.
     *
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        // The event is passed on as received. A null adaptee makes every OK click throw
        // NullPointerException here.
        adaptee.okBtn_actionPerformed(e);
    }
}
