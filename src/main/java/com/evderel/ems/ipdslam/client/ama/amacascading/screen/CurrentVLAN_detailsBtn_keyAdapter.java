/*
 * Relays key presses to the VlanCurrentState given at construction by calling its
 * detailsBtn_keyPressed; key releases and typed keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CurrentVLAN_detailsBtn_keyAdapter extends KeyAdapter
{

    private VlanCurrentState adaptee;

    CurrentVLAN_detailsBtn_keyAdapter(VlanCurrentState adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        adaptee.detailsBtn_keyPressed(e);
    }
}
