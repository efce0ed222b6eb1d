/*
 * Forwards slot combo changes to jComboBox1_actionPerformed; customInit registers it after the
 * initial selection, and each later change records the slot and re-queries.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RADIUStatistics_Screen_jComboBox1_actionAdapter implements ActionListener
{
    private RADIUStatistics_Screen adaptee;
    RADIUStatistics_Screen_jComboBox1_actionAdapter(RADIUStatistics_Screen adaptee){
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e){
        adaptee.jComboBox1_actionPerformed(e);
    }
}
