/*
 * Holds the VLAN port settings (pvid, frameType and ingressFilter) for one bridge port of a
 * cascaded device as a serializable record. getKey identifies it by deviceType, deviceName,
 * amaCascadPort and bridgeId. Of the records in this package, this one guards its name against
 * null.
 */
package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;

public class CCAMAVlanPorts implements Serializable{

  private int deviceType;
  /**
   * Starts as an empty string, and the setter ignores null, so getDeviceName and getKey never see
   * a null name through these methods.
   */
  private String deviceName="";
  private int portId;
  private int bridgeId;

  private int pvid;
  private int frameType;
  private int ingressFilter;

  private int vpi;
  private int vci;

  private int amaCascadPort;

  public CCAMAVlanPorts() {

  }

  /**
   * A null argument leaves the earlier name in place rather than clearing it.
   */
  public void setDeviceName(String deviceName) {
    if (deviceName != null) {
      this.deviceName = deviceName;
    }
  }

  public String getDeviceName() {
    return deviceName;
  }

  public void setPortId(int portId) { this.portId=portId; }

  public int getPortId() { return portId; }

  public void setBridgeId(int bridgeId) { this.bridgeId = bridgeId; }

  public int getBridgeId() { return bridgeId; }

  public void setPvid(int pvid) {this.pvid = pvid;}

    public int getPvid() { return pvid;}

    public void setFrameType(int frameType) {this.frameType= frameType;}

    public int getFrameType() {return frameType;}

  public void setIngressFilter(int ingressFilter) { this.ingressFilter= ingressFilter; }

  public void setDeviceType(int deviceType){this.deviceType = deviceType;}

  public void setVpi(int vpi){this.vpi =vpi;}

  public void setVci(int vci){this.vci=vci;}

  public void setAmaCascadPort(int amaCascadPort){ this.amaCascadPort=amaCascadPort;}

  public int getIngressFilter() { return ingressFilter; }

  public int getDeviceType(){return deviceType; }

  public int getVpi() {return vpi;}

  public int getVci(){return vci;}

  public int getAmaCascadPort(){return amaCascadPort;}

  /**
   * A freshly built object gives "0\t\t0\t0", with the empty name between the tabs. portId, pvid,
   * vpi and vci are not in the key.
   */
  public String getKey(){
     return (new StringBuffer())
            .append(deviceType)
            .append("\t")
            .append(deviceName)
            .append("\t")
            .append(amaCascadPort)
            .append("\t")
            .append(bridgeId)
            .toString();
      }

}
