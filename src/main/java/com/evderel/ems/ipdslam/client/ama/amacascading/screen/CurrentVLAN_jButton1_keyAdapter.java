/*
 * Relays key presses to the VlanCurrentState given at construction by calling its
 * jButton1_keyPressed; key releases and typed keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CurrentVLAN_jButton1_keyAdapter extends KeyAdapter
{

    private VlanCurrentState adaptee;

    CurrentVLAN_jButton1_keyAdapter(VlanCurrentState adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        adaptee.jButton1_keyPressed(e);
    }

}
