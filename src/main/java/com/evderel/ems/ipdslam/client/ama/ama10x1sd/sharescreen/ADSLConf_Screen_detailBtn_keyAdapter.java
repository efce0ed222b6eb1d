/*
 * Forwards each key press to detailBtn_keyPressed on the ADSLLineInformation it was built with.
 * Nothing else in the listener reacts to keys.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyEvent;

class ADSLConf_Screen_detailBtn_keyAdapter extends java.awt.event.KeyAdapter
{
    private ADSLLineInformation adaptee;

    ADSLConf_Screen_detailBtn_keyAdapter(ADSLLineInformation adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.detailBtn_keyPressed(e);
    }
}
