package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

/**
 * Holds the SNMP target port used by the client.
 */
public class SNMPProperties {
    /**
     * Shared by the whole JVM; starts at 6007 until setTargetPort is called.
     */
    private static int snmp_port = 6007;

    /**
     * Private so the class is used only through its static methods.
     */
    private SNMPProperties() {
    }

    /**
     * Takes any int with no range check, and the change is seen by every later caller.
     */
    public static void setTargetPort(int target_snmp_port) {
        snmp_port = target_snmp_port;
    }

    public static int getTargetPort() {
        return snmp_port;
    }
}
