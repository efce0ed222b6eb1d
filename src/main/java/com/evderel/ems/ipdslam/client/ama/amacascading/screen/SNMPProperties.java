package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

/**
 * This class provide the settings of the SNMP module
 *
 */
public class SNMPProperties {
	
	/**
	 * Shared by every caller in the process; it stays 6007 until setTargetPort is called.
	 */
	private static int snmp_port = 6007;
	
	/**
	 * The private constructor keeps the class static-only, so no instance can be made.
	 */
	private SNMPProperties(){
		
	}
	
	/**
	 * Set the target port value
	 * @param port target snmp port
	 */
	public static void setTargetPort(int port){
		
		// The value is stored as given, with no range check, and later reads see it.
		snmp_port = port;
	}
	
	/**
	 * Get the target snmp port number
	 * @return target snmp port
	 */
	public static int getTargetPort(){
		
		return snmp_port;
		
	}
}
