/*
 * Holds one network element's proxy settings as a serializable record, with public fields that
 * callers can read or set directly as well as through the accessors. getKey identifies a record by
 * type, name and the snmptftpProxy value, while toString also shows the port field.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.io.Serializable;

public class AMA1021SDProxyPort implements Serializable {

    public String neName;

    public int neType;

    public String port;

    public String snmptftpProxy;

    /**
     * The key joins neType, neName and snmptftpProxy with tabs and leaves port out, so two records
     * that differ only in port share a key; type 5, name "a" and proxy "p" give "5\ta\tp".
     */
    public String getKey() {
        return new StringBuffer().append(neType).append("\t").append(neName).append("\t").append(snmptftpProxy)
                .toString();
    }

    /**
     * The labels call snmptftpProxy the SNMP proxy port and port the TFTP proxy port, so read the
     * output by label and not by field name.
     */
    public String toString() {
        return new StringBuffer().append("neType: ").append(neType).append(", neName: ").append(neName)
                .append(", snmpProxyPort: ").append(snmptftpProxy).append(", tftpProxyPort: ").append(port).toString();
    }

    public String getNeName() {
        return neName;
    }

    public int getNeType() {
        return neType;
    }

    public String getPort() {
        return port;
    }

    public String getSnmptftpProxy() {
        return snmptftpProxy;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setSnmptftpProxy(String snmpProxyPort) {
        snmptftpProxy = snmpProxyPort;
    }

}
