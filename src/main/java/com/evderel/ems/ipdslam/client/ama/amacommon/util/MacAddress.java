/*
 * Six-byte MAC address value built from raw bytes or from a string parsed by SnmpMACAddress. It
 * orders addresses by unsigned byte values and formats them back to hex text.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;

//A MAC address class
public class MacAddress implements Comparable {

        byte[] macAddress;

        public MacAddress(byte[] macAddress) throws MACAddressFormatException {
            if (macAddress != null && macAddress.length == 6) {
                // Keeps the caller's array itself, and byteValues hands the same array out, so
                // changes to that array alter this address.
                this.macAddress = macAddress;
            } else {
                    throw new MACAddressFormatException("The length of MAC Address isn't equal to 6");
            }
	}
	
        public MacAddress(String macAddress) throws MACAddressFormatException {
		this(SnmpMACAddress.toByte(macAddress));
	}

        public byte[] byteValues() {
            return macAddress;
        }

    	public int compareTo(Object other) {
            byte[] otherBytes = ((MacAddress)other).byteValues();
    		for (int i=0; i < macAddress.length; i++) {
    			// Masking with 0xFF compares the bytes as unsigned: 0x80 counts as 128, above 0x7F
    			// at 127, though as a signed byte it is -128.
    			if ((macAddress[i] & 0xFF) > (otherBytes[i] & 0xFF)) {
    				return 1;
    			}
    			if ((macAddress[i] & 0xFF) < (otherBytes[i] & 0xFF)) {
    				return -1;
    			}
    		}
    		return 0;
    	}

        public boolean equals(Object obj) {
            if (obj instanceof MacAddress) {
    			byte[] others = ((MacAddress)obj).byteValues();
            	for (int i=0; i<macAddress.length;i++) {
            		// A signed comparison is enough here since only equality matters; hashCode
            		// also reads the contents, which keeps it consistent with equals.
            		if (macAddress[i] != others[i]) {
            			return false;
            		}
            	}
            	return true;
            }
            return false;
        }
        
        public int hashCode() {
            return java.util.Arrays.hashCode(macAddress);
        }

        public String toString() {
        	return toString(':');
        }

        public String toString(char split) {
        	return SnmpMACAddress.toHexString(macAddress, split);
        }
	
    	public long toLong() {
    		return SnmpMACAddress.toLong(macAddress);
	}	
}
