package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class handle the submit button event in DHCPSetting_Screen type.
 * @see com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DHCPSetting_Screen
 */
class DHCPSetting_Screen_okBtn_actionAdapter implements 
    ActionListener {
    
    private DHCPSetting_Screen adaptee;

    /**
     * Constructs a DHCPSetting_Screen_okBtn_actionAdapter 
     * that specifies the DHCPSetting_Screen.
     * @param adaptee the DHCPSetting_Screen that will be handled.
     * @see com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.DHCPSetting_Screen
     */
    DHCPSetting_Screen_okBtn_actionAdapter(
            DHCPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * When submit button is clicked, submit the changed
     * configuration values.
     * @param e ActionEvent(not used)
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
