/*
 * Forwards each action event, unchanged, to okBtn_actionPerformed on the
 * SnmpParamterSetting_Screen given to the constructor, which keeps the handling in the screen.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnmpParamterConfigUI_okBtn_actionAdapter implements ActionListener
{
    SnmpParamterSetting_Screen adaptee;

    SnmpParamterConfigUI_okBtn_actionAdapter(SnmpParamterSetting_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.okBtn_actionPerformed(e);
    }
}
