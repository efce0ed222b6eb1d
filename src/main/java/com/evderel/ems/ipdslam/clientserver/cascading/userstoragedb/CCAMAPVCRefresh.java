/*
 * Holds a serializable flag recording whether one table of a cascaded device needs refreshing.
 * getKey identifies the record by neType, amaNEName, amaCascadPort and tableName. needRefresh sits
 * outside the key, so the flag can change without changing the record's identity.
 */
package com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb;

import java.io.Serializable;

public class CCAMAPVCRefresh implements Serializable {

  private String amaNEName;
  private int amaCascadPort;
  private int neType;
  private String tableName;
  private int needRefresh;

  /**
   * Same pattern as the PVC record: the empty jbInit is called and any exception is only printed.
   */
  public CCAMAPVCRefresh() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The fourth key part is the table name, so one device and port yield a separate key per table.
   * For example, neType 3, "ama1", port 161 and table "t1" give "3\tama1\t161\tt1". A null
   * tableName appears as "null".
   */
  public String getKey(){
    return (new StringBuffer())
           .append(neType)
           .append("\t")
           .append(amaNEName)
           .append("\t")
           .append(amaCascadPort)
           .append("\t")
           .append(tableName)
           .toString();
       }

  /**
   * The labels differ from the field names: amaCascadPort is printed as snmpPort and amaNEName as
   * neName.
   */
  public String toString() {
    return (new StringBuffer())
        .append("neType: ").append(neType)
        .append(", neName: ").append(amaNEName)
        .append(", tableName: ").append(tableName)
        .append(", snmpPort: ").append(amaCascadPort)
        .append(", needRefresh: ").append(needRefresh)
        .toString();
  }

  public void setNeType(int neType){ this.neType = neType; }

  public void setTableName(String tableName){ this.tableName = tableName; }

  public void setNeedRefresh(int needRefresh){ this.needRefresh = needRefresh; }

  public void setAmaNEName(String amaNEName){ this.amaNEName = amaNEName; }

  public void setAmaCascadPort(int amaCascadPort){ this.amaCascadPort = amaCascadPort; }

  public int getNeType(){ return neType; }

  public String getTableName(){ return tableName; }

  public int getNeedRefresh(){ return needRefresh; }

  public String getAmaNEName(){ return amaNEName; }

  public int getAmaCascadPort(){ return amaCascadPort; }

  private void jbInit() throws Exception {
  }

}
