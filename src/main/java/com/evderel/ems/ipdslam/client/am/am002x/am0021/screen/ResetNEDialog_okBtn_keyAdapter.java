/*
 * Passes key releases on the OK button to ResetNEDialog.okBtn_keyReleased, so Enter can trigger a
 * click while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ResetNEDialog_okBtn_keyAdapter extends KeyAdapter {

    ResetNEDialog adaptee;

    ResetNEDialog_okBtn_keyAdapter(ResetNEDialog adaptee)
    {
		this.adaptee = adaptee;
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyAdapter#keyReleased(java.awt.event.KeyEvent)
     */
    public void keyReleased(KeyEvent event)
    {
		adaptee.okBtn_keyReleased(event);
    }

}
