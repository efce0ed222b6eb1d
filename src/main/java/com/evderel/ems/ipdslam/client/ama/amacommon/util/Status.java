package com.evderel.ems.ipdslam.client.ama.amacommon.util;

/**
 * PVC status of the AMA PVC screens: the status class of amacommon.sharescreen under the name
 * these screens import.
 */
public class Status extends com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.Status {

  public Status(int status) {
    // The status is handed unchanged to the sharescreen Status.
    super(status);
  }
}
