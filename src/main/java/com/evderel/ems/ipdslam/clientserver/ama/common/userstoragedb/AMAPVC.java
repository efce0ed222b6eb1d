/*
 * Holds one PVC's settings on a network element as a serializable record: its port index and
 * vpi/vci pair, encapType, status and priority, plus the bridge, AAL5 and EoA indexes assigned to
 * it. getKey identifies a record by its element and AAL5 index, toString prints every field, and
 * clone copies the fields into a new instance.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.io.Serializable;

public class AMAPVC implements Serializable {

    private String neName;

    private int neType;

    private int portIndex;

    private int vpi;

    private int vci;

    private int bridgeIndex;

    private int aal5IfIndex;

    private int eoaIfIndex;

    private int encapType;

    private int status;

    private String priority;

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public void setPortIndex(int portIndex) {
        this.portIndex = portIndex;
    }

    public void setVpi(int vpi) {
        this.vpi = vpi;
    }

    public void setVci(int vci) {
        this.vci = vci;
    }

    public void setBridgeIndex(int bridgeIndex) {
        this.bridgeIndex = bridgeIndex;
    }

    public void setAal5IfIndex(int aal5IfIndex) {
        this.aal5IfIndex = aal5IfIndex;
    }

    public void setEoaIfIndex(int eoaIfIndex) {
        this.eoaIfIndex = eoaIfIndex;
    }

    public void setEncapType(int encapType) {
        this.encapType = encapType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getNeName() {
        return neName;
    }

    public int getNeType() {
        return neType;
    }

    public int getPortIndex() {
        return portIndex;
    }

    public int getVpi() {
        return vpi;
    }

    public int getVci() {
        return vci;
    }

    public int getBridgeIndex() {
        return bridgeIndex;
    }

    public int getAal5IfIndex() {
        return aal5IfIndex;
    }

    public int getEoaIfIndex() {
        return eoaIfIndex;
    }

    public int getEncapType() {
        return encapType;
    }

    public int getStatus() {
        return status;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * Unlike the other records here, this key puts neName before neType and ends with aal5IfIndex,
     * so each PVC is keyed by its AAL5 index within its element; name "n", type 5 and index 198
     * give "n\t5\t198".
     */
    public String getKey() {
        return new StringBuffer().append(neName).append("\t").append(neType).append("\t").append(aal5IfIndex)
                .toString();
    }

    @Override
    public String toString() {
        // The port index and the vpi/vci pair print as one token, so port 3 with vpi 0 and vci 35
        // appears as "PVC:3(0/35)".
        return new StringBuffer().append("Device Type:").append(neType).append("; Device Name:").append(neName).append(
                "; PVC:").append(portIndex).append("(").append(vpi).append("/").append(vci).append("); Encap Type:")
                .append(encapType).append("; AdminStatus:").append(status).append("; aal5IfIndex:").append(aal5IfIndex)
                .append("; eoaIfIndex:").append(eoaIfIndex).append("; bridgeIndex:").append(bridgeIndex).append(
                        "; priority:").append(priority).toString();
    }

    /**
     * Builds the copy with the no-argument constructor and assigns all eleven fields instead of
     * calling Object.clone, which would throw CloneNotSupportedException because the class does
     * not implement Cloneable. The two String fields are shared with the original, and because
     * Strings are immutable one copy cannot change the other through them.
     */
    @Override
    public Object clone() {
        AMAPVC amapvc = new AMAPVC();
        amapvc.neType = neType;
        amapvc.neName = neName;
        amapvc.portIndex = portIndex;
        amapvc.vpi = vpi;
        amapvc.vci = vci;
        amapvc.status = status;
        amapvc.encapType = encapType;
        amapvc.aal5IfIndex = aal5IfIndex;
        amapvc.eoaIfIndex = eoaIfIndex;
        amapvc.bridgeIndex = bridgeIndex;
        amapvc.priority = priority;
        return amapvc;
    }
}
