/*
 * Wraps an integer GVRP status, which defaults to -1 until the constructor sets it. toString gives
 * "Enable" only for 1 and "Disable" for every other value, including 2 and -1. Two instances are
 * equal when their integers match.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

class GvrpStatus {
  private int status = -1;

  public GvrpStatus(int ststaus) {
    this.status = ststaus;
  }

  public int getStatus() {
   return status;
  }

  public String toString() {
    return (status == GvrpStatus.ENABLE ? "Enable" : "Disable");
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof GvrpStatus))
    {
      return false;
    }else{
      return (((GvrpStatus)obj).getStatus()==this.status)?true:false;
    }

  }

  public static final int ENABLE = 1;
  public static final int DISALBE = 2;
}
