/*
 * Holds one PVC record of a cascaded device so it can be serialized. Plain setters fill the fields
 * and getters read them back, with no validation, so an unset int reads 0 and an unset String
 * reads null. getKey builds a tab-separated identity string from neType, neName, amaCascadPort and
 * aal5IfIndex. toString prints a readable summary of only some fields. clone makes a partial copy
 * that still produces the same key.
 */
package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;

public class CCAMAPVC implements Serializable {

  private String neName;
  private int neType;
  /**
   * toString prints this value after "PVC:", with vpi/vci following in parentheses, so it is the
   * number a reader sees for the circuit.
   */
  private int portIndex; //pvcIndex
  private int vpi;
  private int vci;
  private int bridgeIndex;
  private int aal5IfIndex;
  private int eoaIfIndex;
  private int ppprIfIndex;
  private int encapType;
  private int status;
  private int amaCascadPort;
  private int priority;
  private String type;

  private int eoamaclimit;
  private int cvlan;
  private int svlan;
  private int tag;
  private String ipoaIP;
  private String ipoaMAC;
  private String other;

  /* ipoa attributes */
  private int ipoaIfIndex;

  /* ipoe attributes */
  private int ipoeIfIndex;


  /* pppoe attributes */
  private int pppoeIfIndex;


  /**
   * jbInit has an empty body here, so nothing is thrown. If it ever threw, the exception would
   * only be printed and the caller would still get an object with all fields at their defaults.
   */
  public CCAMAPVC() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setNeName(String neName) {this.neName = neName;}

  public void setNeType(int neType) {this.neType = neType;}

  public void setPortIndex(int portIndex) {this.portIndex = portIndex;}

  public void setVpi(int vpi) {this.vpi = vpi;}

  public void setVci(int vci) {this.vci = vci;}

  public void setBridgeIndex(int bridgeIndex) {this.bridgeIndex = bridgeIndex;}

  public void setAal5IfIndex(int aal5IfIndex) {this.aal5IfIndex = aal5IfIndex;}

  public void setEoaIfIndex(int eoaIfIndex) {this.eoaIfIndex = eoaIfIndex;}

  public void setEncapType(int encapType) {this.encapType = encapType;}

  public void setStatus(int status) {this.status = status;}

  public void setAmaCascadPort(int amaCascadPort) {this.amaCascadPort = amaCascadPort;}

  public void setCvlan(int cvlan) { this.cvlan = cvlan; }

  public void setIpoaIP(String ipoaIP) { this.ipoaIP=ipoaIP; }

  public void setEoamaclimit(int eoamaclimit) {this.eoamaclimit = eoamaclimit;}

  public void setIpoaMAC(String ipoaMAC) { this.ipoaMAC=ipoaMAC; }

  public void setOther(String other) { this.other=other; }

  public void setPriority(int priority) {this.priority = priority;  }

  public void setType(String type) {this.type = type;}

  public void setTag(int tag) {this.tag = tag;}

  public void setSvlan(int svlan) { this.svlan = svlan; }

  public void setPpprIfIndex(int ppprIfIndex) { this.ppprIfIndex = ppprIfIndex; }

  public void setIpoaIfIndex(int ipoaIfIndex) { this.ipoaIfIndex = ipoaIfIndex; }

  public void setIpoeIfIndex(int ipoeIfIndex) { this.ipoeIfIndex = ipoeIfIndex; }

  public void setPppoeIfIndex(int pppoeIfIndex) { this.pppoeIfIndex = pppoeIfIndex; }




  public String getNeName() {    return neName;  }

  public int getNeType() {    return neType;  }

  public int getPortIndex() {    return portIndex;  }

  public int getVpi() {    return vpi;  }

  public int getVci() {    return vci;  }

  public int getBridgeIndex() {    return bridgeIndex;  }

  public int getAal5IfIndex() {    return aal5IfIndex;  }

  public int getEoaIfIndex() {    return eoaIfIndex;  }

  public int getEncapType() {    return encapType;  }

  public int getStatus() {    return status;  }

  public int getAmaCascadPort() {    return amaCascadPort;  }

  public int getCvlan() {    return cvlan;  }

  public int getEoamaclimit() {    return eoamaclimit;  }

  public String getIpoaIP() {    return ipoaIP;  }

  public String getIpoaMAC() {    return ipoaMAC;  }

  public String getOther() {    return other;  }

  public int getPriority() {    return priority;  }

  public int getSvlan() {    return svlan;  }

  public int getTag() {    return tag;  }

  public String getType() {    return type;  }

  public int getPpprIfIndex() {    return ppprIfIndex;  }

  public int getIpoaIfIndex() {    return ipoaIfIndex;  }

  public int getIpoeIfIndex() {    return ipoeIfIndex;  }

  public int getPppoeIfIndex() {    return pppoeIfIndex;  }



  /**
   * Joins the four identity fields with tabs. For example, neType 3, neName "ama1", amaCascadPort
   * 161 and aal5IfIndex 12 give "3\tama1\t161\t12". A null neName is appended as "null". Records
   * that differ only in vpi, vci, status or any other field produce equal keys.
   */
  public String getKey(){
      return (new StringBuffer())
             .append(neType)
             .append("\t")
             .append(neName)
             .append("\t")
             .append(amaCascadPort)
             .append("\t")
             .append(aal5IfIndex)
             .toString();
         }

  /**
   * With portIndex 5, vpi 0 and vci 35 the circuit part reads "PVC:5(0/35)". amaCascadPort is in
   * the key but is not printed here, so two records with different keys can print identical text.
   */
  public String toString() {
    return (new StringBuffer())
        .append("Device Type:")
        .append(neType)
        .append("; Device Name:")
        .append(neName)
        .append("; PVC:")
        .append(portIndex)
        .append("(")
        .append(vpi)
        .append("/")
        .append(vci)
        .append("); Encap Type:")
        .append(encapType)
        .append("; AdminStatus:")
        .append(status)
        .append("; aal5IfIndex:")
        .append(aal5IfIndex)
        .append("; eoaIfIndex:")
        .append(eoaIfIndex)
        .append("; bridgeIndex:")
        .append(bridgeIndex)
        .toString();
  }


  /**
   * Copies only neType, neName, portIndex, vpi, vci, status, encapType, aal5IfIndex, eoaIfIndex,
   * bridgeIndex and amaCascadPort. Every other field keeps its default value in the copy, but the
   * getKey inputs are all copied, so the copy has the same key as the original.
   * Strings are shared, which is harmless because they are immutable.
   */
  public Object clone() {
    // Building the copy through the constructor avoids Object.clone. That method would throw
    // CloneNotSupportedException, because this class does not implement Cloneable.
    CCAMAPVC clonePVC  = new CCAMAPVC();
    clonePVC.neType = neType;
    clonePVC.neName = neName;
    clonePVC.portIndex = portIndex;
    clonePVC.vpi = vpi;
    clonePVC.vci = vci;
    clonePVC.status = status;
    clonePVC.encapType = encapType;
    clonePVC.aal5IfIndex = aal5IfIndex;
    clonePVC.eoaIfIndex = eoaIfIndex;
    clonePVC.bridgeIndex = bridgeIndex;
    clonePVC.amaCascadPort = amaCascadPort;
    // The declared return type is Object, so callers must cast the result back to CCAMAPVC before
    // using its getters.
    return (Object)clonePVC;
  }

  /**
   * Declared to throw Exception but empty, so the constructors' catch blocks are not reached with
   * this body.
   */
  private void jbInit() throws Exception {
  }

}
