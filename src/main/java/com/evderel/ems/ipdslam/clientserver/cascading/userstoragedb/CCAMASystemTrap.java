/*
 * Holds the trap settings for one port of a cascaded device as a serializable record. The four int
 * trap fields (opTrap, linkTrap, failTrap and powerTrap) are stored through plain setters with no
 * range checks. getKey identifies the record by deviceType, deviceName, amaCascadPort and portId.
 */
package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;

public class CCAMASystemTrap implements Serializable  {

      private int     deviceType;
      private String  deviceName;
      /**
       * Completes the key, so one device and cascade port can hold one trap record per portId.
       */
      private int     portId;
      private int     opTrap;
      private int     linkTrap;
      private int     failTrap;
      private int     powerTrap;
      private int     amaCascadPort;

      public String getDeviceName() {
       return deviceName;
      }

     public void setDeviceName(String deviceName) {
       this.deviceName = deviceName;
      }

     public int getOpTrap() {
        return opTrap;
      }

     public void setOpTrap(int opTrap) {
       this.opTrap = opTrap;
     }

     public int getLinkTrap() {
       return linkTrap;
     }

   public void setLinkTrap(int linkTrap) {
    this.linkTrap = linkTrap;
    }

    public int getFailTrap() {
       return failTrap;
    }

    public void setFailTrap(int failTrap) {
       this.failTrap = failTrap;
    }

    public int getPortId() {
       return portId;
    }

    public int getPowerTrap() {
       return powerTrap;
    }

     public int getDeviceType() {
       return deviceType;
   }

   public int getAmaCascadPort() {
       return amaCascadPort;
   }

    public void setPortId(int portId) {
       this.portId = portId;
    }

    public void setPowerTrap(int powerTrap) {
       this.powerTrap = powerTrap;
   }

   public void setDeviceType(int deviceType) {
    this.deviceType = deviceType;
   }

   public void setAmaCascadPort(int amaCascadPort) {
    this.amaCascadPort = amaCascadPort;
  }

      /**
       * For example, deviceType 2, "ama1", port 161 and portId 4 give "2\tama1\t161\t4". None of
       * the trap values are in the key, so records that differ only in trap settings collide.
       */
      public String getKey(){
              return (new StringBuffer())
                     .append(deviceType)
                     .append("\t")
                     .append(deviceName)
                     .append("\t")
                     .append(amaCascadPort)
                     .append("\t")
                     .append(portId)
                     .toString();
          }

}
