/*
 * Holds GVRP data for a port on a cascaded device as a serializable record: state, failed
 * registrations, last PDU origin, and the vpi/vci of the circuit. getKey uses bridgeId rather than
 * portId as its last part. Entries that share deviceType, deviceName, amaCascadPort and bridgeId
 * but differ in portId therefore get the same key.
 */
package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;

public class CCAMAVlanGvrp implements Serializable {

  private int      deviceType;
  private String     deviceName;
  private int      portId;
  private int      bridgeId;
  private String     lastPduOrigin;
  private int      gvrpState;
  private int     failedRegistrations;

  private int     vpi;
  private int     vci;

  private int     amaCascadPort;

  /**
   * Only constructs an instance and discards it; the arguments are never read.
   */
  public static void main(String [] str) {
    new CCAMAVlanGvrp();
  }
  public String getDeviceName() {
      return deviceName;
  }

  public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
  }

  public int getPortId() {
      return portId;
  }

  public void setPortId(int portId) {
    this.portId = portId;
  }

  public int getBridgeId() {
      return bridgeId;
  }

  public void setBridgeId(int bridgeId) {
  this.bridgeId = bridgeId;
  }

  public int getGvrpState() {
     return gvrpState;
  }

  public void setGvrpState(int gvrpState) {
     this.gvrpState = gvrpState;
  }

  public String getLastPduOrigin() {
     return lastPduOrigin;
  }

     public int getDeviceType() {
          return deviceType;
      }

   public int getFailedRegistrations() {
       return failedRegistrations;
   }

   public int getVpi() {
       return vpi;
   }

  public int getVci() {
      return vci;
  }

  public int getAmaCascadPort() {
      return amaCascadPort;
  }

   public void setLastPduOrigin(String lastPduOrigin) {
       this.lastPduOrigin = lastPduOrigin;
   }

   public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
       }

   public void setFailedRegistrations(int failedRegistrations) {
         this.failedRegistrations = failedRegistrations;
       }

    public void setVpi(int vpi) {
     this.vpi = vpi;
    }

    public void setVci(int vci) {
        this.vci = vci;
       }

     public void setAmaCascadPort(int amaCascadPort) {
         this.amaCascadPort = amaCascadPort;
        }

   /**
    * For example, deviceType 2, "ama1", port 161 and bridgeId 7 give "2\tama1\t161\t7". portId,
    * vpi, vci and the GVRP values are left out of the key.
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
