/*
 * Forwards every property change event it receives to the list's jTable1_propertyChange method,
 * whatever property changed, so that method must test the property name itself if it cares.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class VCToVLANFastProvisionList_jTable1_propertyChangeAdapter implements
        PropertyChangeListener {
    private VCToVLANFastProvisionList adaptee;

    VCToVLANFastProvisionList_jTable1_propertyChangeAdapter(
            VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }

    public void propertyChange(PropertyChangeEvent e) {
        adaptee.jTable1_propertyChange(e);
    }
}
