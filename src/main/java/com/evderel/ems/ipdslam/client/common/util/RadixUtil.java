/*
 * Renders bytes as lowercase hexadecimal with two digits per byte, so {0xff, 0xff, 0, 2} becomes
 * "ffff0002".
 */
package com.evderel.ems.ipdslam.client.common.util;

public class RadixUtil {
	private final static String[] hexDigits = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	public static String byteArrayToString(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			resultSb.append(byteToHexString(b[i]));
		}
		return resultSb.toString();
	}

	private static String byteToHexString(byte ab) {
		// Negative bytes get 256 added to reach 0 to 255: (byte)0xff is -1, which becomes 255 and
		// splits into digits 15 and 15, giving "ff".
		int n = ab;
		if (n < 0) {
			n = 256 + n;
		}
		int d1 = n / 16; 
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	public static void main(String[] args) {
		byte [] x={(byte)0xff,(byte)0xff,0,2};
		System.out.println(byteToHexString((byte)0xff));
		System.out.println(byteArrayToString(x));
		
	}

}
