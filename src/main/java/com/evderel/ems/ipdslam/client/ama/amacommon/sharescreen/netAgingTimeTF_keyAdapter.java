/*
 * Lets only digits and backspace through by consuming every other typed character, which keeps it
 * from being inserted into the field. The logic is the same as agingTimeTF_keyAdapter.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class netAgingTimeTF_keyAdapter extends KeyAdapter 
{

    private BridgeInfoCfg adaptee;
    netAgingTimeTF_keyAdapter(BridgeInfoCfg adaptee) 
    {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) 
 {
      	char keyChar = e.getKeyChar();

    	// allow backspace, drop everything that is not a digit
    	if (keyChar == 8) return;

       	// For example, '0' passes, ' ' (32) is below '0' and is consumed, and 'x' (120) is above
       	// '9' and is consumed.
       	if (keyChar > '9' || keyChar < '0') e.consume();
    }

}
