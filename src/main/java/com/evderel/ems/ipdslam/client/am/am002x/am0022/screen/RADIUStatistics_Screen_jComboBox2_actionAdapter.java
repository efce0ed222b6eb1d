/*
 * Forwards port combo box changes to jComboBox2_actionPerformed, which records the port and
 * restarts the query; customInit registers it after the initial selection.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RADIUStatistics_Screen_jComboBox2_actionAdapter implements ActionListener
{
    private RADIUStatistics_Screen adaptee;

    RADIUStatistics_Screen_jComboBox2_actionAdapter(RADIUStatistics_Screen adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jComboBox2_actionPerformed(e);
    }
}
