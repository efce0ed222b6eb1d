/*
 * Forwards action events from the sub rule kind combo to
 * FilterSubRule_Cfg_Screen.subRuleTypeCB_actionPerformed; jbInit registers it only after init has
 * filled the combo.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
