/*
 * Filters typed characters so only the digits 0 to 9 and backspace reach the text field; consuming
 * an event keeps its character out.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class JTextField_keyAdapter
	extends java.awt.event.KeyAdapter
{
    private ProfileManagementScreen adaptee;
    
    JTextField_keyAdapter(ProfileManagementScreen adaptee) {
    	this.adaptee = adaptee;
    }

    // Lets only digits and backspace through.
    public void keyTyped(KeyEvent e) {
        char t_char = e.getKeyChar();

        // Backspace must pass first: its character is below '0' and would otherwise be consumed by
        // the range check.
        if(t_char == KeyEvent.VK_BACK_SPACE) 
            return;

        if( (t_char >'9') || (t_char <'0') ) {
            e.consume();
        }
    }
}
