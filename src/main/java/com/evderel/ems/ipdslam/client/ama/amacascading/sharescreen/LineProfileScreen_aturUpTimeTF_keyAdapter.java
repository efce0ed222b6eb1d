/*
 * Passes each key-typed event unchanged to aturUpTimeTF_keyTyped on the given LineProfileScreen;
 * key presses and releases fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LineProfileScreen_aturUpTimeTF_keyAdapter extends KeyAdapter
{
    private LineProfileScreen adaptee;
    /**
     * The adaptee is not null-checked here, so a null one fails on the first typed key.
     */
    LineProfileScreen_aturUpTimeTF_keyAdapter(LineProfileScreen adaptee)
    {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e)
    {
        adaptee.aturUpTimeTF_keyTyped(e);
    }
}
