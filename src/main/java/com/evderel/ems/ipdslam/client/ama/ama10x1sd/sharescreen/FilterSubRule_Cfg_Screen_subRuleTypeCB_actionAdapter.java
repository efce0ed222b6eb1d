/*
 * Relays every action event from the type combo box, unchanged, to subRuleTypeCB_actionPerformed
 * of the FilterSubRule_Cfg_Screen given at construction, which swaps the detail panel.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_Cfg_Screen_subRuleTypeCB_actionAdapter implements ActionListener {
    private FilterSubRule_Cfg_Screen adaptee;

    FilterSubRule_Cfg_Screen_subRuleTypeCB_actionAdapter(FilterSubRule_Cfg_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.subRuleTypeCB_actionPerformed(e);
    }
}
