/*
 * Checked exception for MAC byte input that is null or not six bytes long.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

//the exception of MACAddress
public class MACAddressFormatException extends Exception {

	public MACAddressFormatException() {}
	public MACAddressFormatException(String t) {
		super(t);
	}
}
