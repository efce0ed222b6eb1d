package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * <p>
 * MouseListener for jTable1 in FileSystemList_Screen<br>
 * </p>
 */
class FileSystemList_Screen_jTable1_mouseAdapter extends
		MouseAdapter
{
    /**
     * Only mouseClicked is overridden, so presses, releases and other mouse events on jTable1 are
     * ignored by this adapter.
     */
    private FileSystemList_Screen adaptee;

    /**
     * Class Constructor
     *
     * @param adaptee
     */
    FileSystemList_Screen_jTable1_mouseAdapter(FileSystemList_Screen adaptee)
    {
        // The screen is stored once and never replaced, so this listener always reaches the same
        // screen.
        this.adaptee = adaptee;
    }

    /**
     * This method is formed to call its method known as jTable1_mouseClicked method and passing MouseEvent to that method.
     *
     * @param e MouseEvent
     */
    public void mouseClicked(MouseEvent e)
    {
        // The MouseEvent is passed on unchanged, so the screen can read getClickCount() to tell a
        // single click from a double click.
        adaptee.jTable1_mouseClicked(e);
    }
}
