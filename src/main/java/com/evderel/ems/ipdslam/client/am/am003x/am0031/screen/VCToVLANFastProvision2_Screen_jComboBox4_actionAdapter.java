/*
 * Action listener that passes each event it receives, unchanged, to jComboBox4_actionPerformed on
 * the VCToVLANFastProvision2_Screen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of jComboBox4 to VCToVLANFastProvision2_Screen.
 */
class VCToVLANFastProvision2_Screen_jComboBox4_actionAdapter implements java.awt.event.ActionListener {
    private VCToVLANFastProvision2_Screen adaptee;

    VCToVLANFastProvision2_Screen_jComboBox4_actionAdapter(VCToVLANFastProvision2_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.jComboBox4_actionPerformed(e);
    }
}
