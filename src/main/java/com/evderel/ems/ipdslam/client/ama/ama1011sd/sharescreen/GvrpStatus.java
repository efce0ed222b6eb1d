/*
 * Wraps an integer status code, showing "Enable" for ENABLE (1) and "Disable" for every other
 * code, including DISALBE (2). Two wrappers are equal when their codes match.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

class GvrpStatus {
  private int status = -1;

  public static final int ENABLE = 1;
  public static final int DISALBE = 2;

  public GvrpStatus(int status) {
	this.status = status;
  }

  public int getStatus() {
	return status;
  }

  public String toString() {
	return status == ENABLE ? "Enable" : "Disable";
  }

  public boolean equals(Object obj) {
	if (obj instanceof GvrpStatus) {
	  return ( (GvrpStatus) obj).getStatus() == status;
	}
	else {
	  return false;
	}
  }
}
