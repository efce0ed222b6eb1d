package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.snmp.snmp2.SnmpString;

/**
 * SNMP string type for MAC addresses.
 */

public class SnmpMACAddress extends SnmpString
{
	private String macAddress = null;

	public SnmpMACAddress(String s)
	{
		super(s);
		this.macAddress = s;
	}

	public String toString()
	{
		return "'" + super.toString() + "'";
	}

	public static SnmpMACAddress getSnmpMACAddress(String value)
	{
		// value string should be split with ":"
		value = value.replace('.',':');
		return new SnmpMACAddress(value);
	}

	// get hex address string split with c
	public static String toHexString(byte[] sb, char c)
	{
		String value = null;
		for (int i=0; i<sb.length; i++)
		{
			// The mask turns negative bytes into 0 to 255, and short values are zero-padded, so
			// 0x0A gives "0a".
			String hexString = Integer.toHexString(sb[i] & 0xff);
			if (hexString.length() < 2)
				hexString = "0"+hexString;

			if (value == null)
				value = hexString;
			else
				value = value + c + hexString;
		}

		return value;
	}

	// get hex address string split with c
	public static String toHexString(int[] sb, char c)
	{
		String value = null;
		for (int i=0; i<sb.length; i++)
		{
			// Only the low eight bits of each int are used, so 0x1FF prints as "ff".
			String hexString = Integer.toHexString(sb[i] & 0xff);
			if (hexString.length() < 2)
				hexString = "0"+hexString;

			if (value == null)
				value = hexString;
			else
				value = value + c + hexString;
		}

		return value;
	}

	// get dec address string split with c
	public static String toDecString(String macAddress, char c)
	{
		String value = null;
		byte[] sb = toByte(macAddress);

		return toDecString(sb, c);
	}

	// get dec address string split with c
	public static String toDecString(byte[] sb, char c)
	{
		String value = null;
		// An empty array returns null rather than an empty string.
		for (int i=0; i<sb.length; i++)
		{
			if (value==null)
			{
				value = String.valueOf(sb[i] & 0xff);
			} else {
				value = value + c + String.valueOf(sb[i] & 0xff);
			}
		}

		return value;
	}

	// to long value
	public static long toLong(String value)
	{
		value = value.replace('.',':');
		byte[] bytes = toByte(value);

		return toLong(bytes);
	}

	// to long value
	public static long toLong(byte[] sb)
	{
		long value = 0;
		for (int i=0; i<sb.length; i++)
			value = (value << 8) + (sb[i]&0xff);

		return value;
	}

	// to byte
	public static byte[] toByte(String value)
	{
		// value string should be split with ":"
		value = value.replace('.',':');
		// The value is quoted before being wrapped.
		SnmpString s = new SnmpString(new StringBuffer().append("'").append(value).append("'").toString());

		return s.toBytes();
	}

	// compare two mac addresses which string format is split with ":"
	public static boolean isEquals(String s1, String s2)
	{
		// Comparing numeric values makes "0:a:..." equal "00:0a:...", independent of padding or
		// letter case.
		if (toLong(s1) == toLong(s2))
			return true;
		else
			return false;
	}

	// compare two mac addresses which string format is split with ":"
	public static boolean isGreater(String s1, String s2)
	{
		if (toLong(s1) > toLong(s2))
			return true;
		else
			return false;
	}

	// compare two mac addresses which string format is split with ":"
	public static boolean isLess(String s1, String s2)
	{
		if (toLong(s1) < toLong(s2))
			return true;
		else
			return false;
	}

	// check whether string is mac address format or not
	public static boolean isMACAddress(String s)
	{
		int i = 0;
		String t = s;

		t = t.replace('.',':');
		String[] values = t.split(":");
		// Exactly six groups are required. Empty groups such as "::" pass the digit test, since no
		// characters are checked.
		if (values.length != 6)
		{
			return false;
		} else {
			for (int j=0; j<values.length; j++)
			{
				String b = values[j].toLowerCase();
				if (b.length() > 2)
				{
					return false;
				} else {
					for (int k=0; k<b.length(); k++)
					{
						if (charToInt(b.charAt(k)) == -1)
						{
							return false;
						}
					}
				}
			}
		}

		return true;
	}

	// check character
	private static int charToInt(char c)
	{
		switch(c)
		{
			case '0':
			return 0;
			case '1':
			return 1;
			case '2':
			return 2;
			case '3':
			return 3;
			case '4':
			return 4;
			case '5':
			return 5;
			case '6':
			return 6;
			case '7':
			return 7;
			case '8':
			return 8;
			case '9':
			return 9;
			case 'a':
			return 10;
			case 'b':
			return 11;
			case 'c':
			return 12;
			case 'd':
			return 13;
			case 'e':
			return 14;
			case 'f':
			return 15;
			default:
			return -1;
		}
	}
}
