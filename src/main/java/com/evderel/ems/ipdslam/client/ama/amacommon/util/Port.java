package com.evderel.ems.ipdslam.client.ama.amacommon.util;

/**
 * Port cell value of the AMA screens ("Port n", ordered and compared by port index). The
 * behaviour is the AM screens' Port, which this only places in the AMA package.
 */
public class Port extends com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Port {

  public Port(int portIndex) {
    // The port index is handed unchanged to the AM screens' Port.
    super(portIndex);
  }
}
