/*
 * Wraps SNMP string values that print in single quotes; the factory turns a byte array into
 * lowercase hex octets joined by colons, without zero padding.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.snmp.snmp2.SnmpString;

public class SnmpAskeyBits extends SnmpString
{
	public SnmpAskeyBits(String s)
	{
		super(s);
	}
	public static SnmpAskeyBits getSnmpAskeyBits(byte[] x)
	{
		char c = '0';
		String value = null;

		for (int i=0; i<x.length; i++)
		{
			byte b = x[i];

			// Masking with 0xff keeps bytes above 127 positive: {0x0A, 0xFF} gives "a:ff". An
			// empty array leaves value null.
			if (value == null)
				value = Integer.toString(b&0xff, 16);
			else
				value = value + ":" + Integer.toString(b&0xff, 16);
		}

		return new SnmpAskeyBits(value);
	}

	public String toString()
	{
		return "'" + super.toString() + "'";
	}
}
