package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ListEvents From_to_Field actionListener adapter class
 * This class is useful to handle the event in the separate class
 */
class ListEvents_from_to_Field_actionAdapter implements ActionListener
{
    ListEvents adaptee;
    ListEvents_from_to_Field_actionAdapter(ListEvents adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Fires when the field's action runs. The busy cursor shows while the handler works, and
        // the normal cursor returns only after a normal return.
        adaptee.setBusyCursor();
        adaptee.from_to_Field_actionPerformed(e);
        adaptee.setNormalCursor();
    }
}
