/*
 * Wraps an integer IGMP status in which 1 means enabled and 0 means disabled. toString returns
 * "Enable" or "Disable" for those two values and null for any other value, such as the default -1.
 * equals matches two instances by their integers.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

class IGMPStatus {
  public static final int ENABLE = 1;
  public static final int DISABLE = 0;
  private int status = -1;

  public IGMPStatus(int sta) {
    status = sta;
  }

  public int getIGMPStatus() {
    return status;
  }

  public String toString() {
    if (status == IGMPStatus.DISABLE) {
      return "Disable";
    }
    else if (status == IGMPStatus.ENABLE) {
      return "Enable";
    }
    return null;
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof IGMPStatus))
    {
     return false;
    }
    else
    {
      return (((IGMPStatus)obj).getIGMPStatus()==this.status)?true:false;
    }
  }

}
