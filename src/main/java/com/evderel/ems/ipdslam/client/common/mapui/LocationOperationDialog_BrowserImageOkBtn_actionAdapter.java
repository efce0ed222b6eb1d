package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the browse-image OK button to the owning dialog.
 */
class LocationOperationDialog_BrowserImageOkBtn_actionAdapter implements ActionListener
{
    /**
     * The dialog that handles the click.
     */
    private LocationOperationDialog adaptee;

    LocationOperationDialog_BrowserImageOkBtn_actionAdapter(LocationOperationDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    /**
     * Swing calls this on the event dispatch thread, so the dialog's handler runs there too.
     */
    public void actionPerformed(ActionEvent e)
    {
        // The event is passed on unchanged.
        adaptee.BrowserImageOkBtn_actionPerformed(e);
    }
}
