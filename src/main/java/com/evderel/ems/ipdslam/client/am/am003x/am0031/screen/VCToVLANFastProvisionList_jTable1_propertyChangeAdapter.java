/*
 * Property change listener for jTable1. It passes every property change event, whatever property
 * changed, to jTable1_propertyChange on the screen given at construction, so any filtering is left
 * to that method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the property changes of jTable1 to VCToVLANFastProvisionList.
 */
class VCToVLANFastProvisionList_jTable1_propertyChangeAdapter implements java.beans.PropertyChangeListener {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jTable1_propertyChangeAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void propertyChange(java.beans.PropertyChangeEvent e) {
        adaptee.jTable1_propertyChange(e);
    }
}
