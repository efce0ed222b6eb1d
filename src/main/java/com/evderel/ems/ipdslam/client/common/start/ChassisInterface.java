/*
 * Declares how a chassis view is shown for a device with its properties, removed, or shown for a
 * remote device by name.
 */
package com.evderel.ems.ipdslam.client.common.start;

import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;

import java.util.Properties;

public interface ChassisInterface {
  public void showChassis(IPDSLAMDevice deviceNode,Properties prop);

  public void removeChassis();

  public void showRemoteChassis(String DeviceName);
}
