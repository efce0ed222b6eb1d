/*
 * Forwards property change events to jTable1_propertyChange on the list screen given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class VCToVLANFastProvisionList_jTable1_propertyChangeAdapter implements PropertyChangeListener {
    private VCToVLANFastProvisionList adaptee;
    
    VCToVLANFastProvisionList_jTable1_propertyChangeAdapter(VCToVLANFastProvisionList adaptee) {
        this.adaptee = adaptee;
    }
    public void propertyChange(PropertyChangeEvent e) {
        // No property name is checked, so the handler receives every change and must pick out the
        // ones it needs.
        adaptee.jTable1_propertyChange(e);
    }
}
