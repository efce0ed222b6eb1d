package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;

/**
 * This is a serializable holder of the proxy settings for one network element. Its fields are
 * public, so it can be changed without going through the setters.
 */
public class CCAMA1021SDProxyPort implements Serializable {
    public int neType;
    public String neName;
    public String snmptftpProxy;
    public String port;
    
    /**
     * The key joins neType, neName and snmptftpProxy with tabs and leaves out port, so two entries
     * that differ only in port share one key. A null name or proxy appears as the text "null".
     */
    public String getKey() {
        StringBuffer sb = new StringBuffer();
        sb.append(neType).append("\t").append(neName).append("\t").append(snmptftpProxy);
        return sb.toString();
    }
    
    /**
     * The labels do not match the fields: snmptftpProxy is printed as snmpProxyPort and port is
     * printed as tftpProxyPort.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("neType: ").append(neType).append(", neName: ").append(neName).append(", snmpProxyPort: ").append(snmptftpProxy).append(", tftpProxyPort: ").append(port);
        return sb.toString();
    }
    
    /** Getter for property neName.
     * @return Value of property neName.
     *
     */
    public String getNeName() {
        return neName;
    }    
    
    /** Getter for property neType.
     * @return Value of property neType.
     *
     */
    public int getNeType() {
        return neType;
    }
    
    /** Getter for property port.
     * @return Value of property port.
     *
     */
    public String getPort() {
        return port;
    }    
    
    /** Getter for property snmptftpProxy.
     * @return Value of property snmptftpProxy.
     *
     */
    public String getSnmptftpProxy() {
        return snmptftpProxy;
    }
    
    /** Setter for property neName.
     * @param neName New value of property neName.
     *
     */
    public void setNeName(String neName) {
        this.neName = neName;
    }
    
    /** Setter for property neType.
     * @param neType New value of property neType.
     *
     */
    public void setNeType(int neType) {
        this.neType = neType;
    }
    
    /** Setter for property port.
     * @param port New value of property port.
     *
     */
    public void setPort(String port) {
        this.port = port;
    }
    
    /** Setter for property snmptftpProxy.
     * @param snmptftpProxy New value of property snmptftpProxy.
     *
     */
    public void setSnmptftpProxy(String snmptftpProxy) {
        this.snmptftpProxy = snmptftpProxy;
    }
    
}
