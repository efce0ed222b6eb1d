/*
 * Restricts typed input to digits and backspace. Consuming the KEY_TYPED event for any other
 * character keeps it out of the field, the same check the other aging-time adapters use.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class slaveAgingTimeTF_keyAdapter extends KeyAdapter 
{

    private BridgeInfoCfg adaptee;
    slaveAgingTimeTF_keyAdapter(BridgeInfoCfg adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) 
    {
        char keyChar = e.getKeyChar();

    	// allow backspace, drop everything that is not a digit
    	if (keyChar == 8) return;

       	// The check is inclusive at both ends: '0' and '9' pass, while '/' (47), just below '0',
       	// and ':' (58), just above '9', are consumed.
       	if (keyChar > '9' || keyChar < '0') e.consume();
    }

}
