/*
 * Filters typed characters so only digits and backspace get through. keyTyped consumes any other
 * character, and consuming the event keeps that character from being inserted into the field.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class agingTimeTF_keyAdapter extends KeyAdapter 
{

    private BridgeInfoCfg adaptee;
    agingTimeTF_keyAdapter(BridgeInfoCfg adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) 
    {
    	char keyChar = e.getKeyChar();

    	// allow backspace, drop everything that is not a digit
    	if (keyChar == 8) return;

       	// Digits run from '0' (48) to '9' (57). Typing '7' passes through, while 'a' (97) lies
       	// above the range and '-' (45) below it, so both are consumed.
       	if (keyChar > '9' || keyChar < '0') e.consume();
    }

}
