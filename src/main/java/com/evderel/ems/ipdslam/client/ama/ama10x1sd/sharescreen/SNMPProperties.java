/*
 * Keeps one static target port, starting at 6007, that any caller in the same class loader can
 * read or overwrite.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

public class SNMPProperties {

  private static int snmp_port = 6007;

  /**
   * Private, so the class is used only through its static methods.
   */
  private SNMPProperties() {
    super();
  }

  public static void setTargetPort(int port) {
    snmp_port = port;
  }

  public static int getTargetPort() {
    return snmp_port;
  }

}
