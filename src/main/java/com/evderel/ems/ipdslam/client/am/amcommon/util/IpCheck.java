package com.evderel.ems.ipdslam.client.am.amcommon.util;

/**
 * Checks for IP addresses and subnet masks.
 *
 */
public class IpCheck {
    /**
     * Check Invalid Ip address.
     * @param ip the ip address
     * @return true if invalid
     */
    public static boolean isInvalidIp(String ip) {
        String[] temps;
        int[] number = new int[4];
        // Assumes dotted decimal with at most four parts; a fifth part overflows the array and a
        // non-numeric part throws NumberFormatException. Missing parts stay 0.
        temps = ip.split("\\.");
        for (int i = 0; i < temps.length; i++) {
            number[i] = Integer.parseInt(temps[i]);
        }
        return (number[0] != 0 && number[3] != 0 && number[3] !=  255)
                ? false
                : true;
    }
    /**
     * Check Reserved Ip address.
     * @param ip the ip address
     * @return true if reserved
     */
    public static boolean isReservedIp(String ip) {
        String[] temps;
        int[] number = new int[4];
        temps = ip.split("\\.");
        for (int i = 0; i < temps.length; i++) {
            number[i] = Integer.parseInt(temps[i]);
        }
        // Loopback range 127.x.x.x is reserved.
        if (number[0] == 127) {
            return true;
        } else 	if (number[0] == 172 && number[1] == 31 && number[2] == 254
        && number[3] >= 0 && number[3] <= 67) {
            return true;
        } else 	if (number[0] >= 224 && number[0] <= 239) {
            return true;
        }
        return false;
    }
    /**
     * Check Multicast Ip address.
     * @param ip the ip address
     * @return true if is Multicast
     */
    public static boolean isMulticastIp(String ip) {
        String[] temps;
        int[] number = new int[4];
        temps = ip.split("\\.");
        for (int i = 0; i < temps.length; i++) {
            number[i] = Integer.parseInt(temps[i]);
        }
        return (number[0] >= 224 && number[0] <= 239) ? true : false;
    }
    /**
     * Check Invalid Mask address.
     * @param mask the mask address
     * @return true if invalid
     */
    public static boolean isInvalidSubnetMask(String mask) {
        //若Mask為0.0.0.0 或255.255.255.254 or 255.255.255.255時回傳true
        if (mask.equals("0.0.0.0")
        || mask.equals("255.255.255.254") || mask.equals("255.255.255.255")) {
            return true;
        }
        String[] temps;
        int[] number = new int[4];
        String result = "";
        String[] sMask = new String[4];
        temps = mask.split("\\.");
        for (int i = 0; i < temps.length; i++) {
            number[i] = Integer.parseInt(temps[i]);
            sMask[i] = Integer.toBinaryString(number[i]);
            // Left-pad each octet to 8 bits so the 32-bit string keeps bit positions, e.g. 0
            // becomes 00000000.
            while (sMask[i].length() < 8) {
                sMask[i] = "0" + sMask[i];
            }
        }
        result = sMask[0] + sMask[1] + sMask[2] + sMask[3];
        // a valid mask has no 0 bit followed by a 1 bit
        for (int i = 0; i < result.length() - 1; i++) {
            int first = Integer.parseInt(result.substring(i, i + 1));
            int second = Integer.parseInt(result.substring(i + 1, i + 2));
            // A 0 followed by a 1 means the ones are not contiguous, e.g. 255.0.255.0.
            if (first < second) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check Subnet address.
     * @param ip the ip address
     * @param mask the mask address
     * @param gateway the gateway address
     * @param upLinkGateway the upLinkGateway address;
     * @return true if it is subnet
     */
    public static boolean isSubnet(String ip,
    String mask, String gateway, String upLinkGateway) {
        String[] ips = ip.split("\\.");
        String[] masks = mask.split("\\.");
        String[] gateways = gateway.split("\\.");
        String[] upLinkGateways = upLinkGateway.split("\\.");
        // Compares ip&mask with gateway&upLinkGateway octet by octet; each input needs at least
        // four numeric parts.
        for (int i = 0; i < 4; i++) {
            if (((Integer.parseInt(ips[i]) & Integer.parseInt(masks[i]))
            != (Integer.parseInt(gateways[i])
            & Integer.parseInt(upLinkGateways[i])))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check whether the first address is strictly greater than the second.
     * @param ip1 the first ip address
     * @param ip2 the second ip address
     * @return true if ip1 is greater than ip2
     */
    public static boolean isGreaterThan(String ip1, String ip2) {
        String[] temps1;
        String[] temps2;
        int[] number1 = new int[4];
        int[] number2 = new int[4];
        temps1 = ip1.split("\\.");
        temps2 = ip2.split("\\.");
        for (int i = 0; i < 4; i++) {
            number1[i] = Integer.parseInt(temps1[i]);
            number2[i] = Integer.parseInt(temps2[i]);
        }
        // Octets are compared from most to least significant; the first unequal octet decides, and
        // equal addresses give false.
        if (number1[0] < number2[0]) {
            return false;
        } else if (number1[0] == number2[0]) {
            if (number1[1] < number2[1]) {
                return false;
            } else if (number1[1] == number2[1]) {
                if (number1[2] < number2[2]) {
                    return false;
                } else if (number1[2] == number2[2]) {
                    if (number1[3] < number2[3]) {
                        return false;
                    } else if (number1[3] == number2[3]) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public static void main(String[] args) {
        // Prints true because the first octet 22 is greater than 21.
        System.out.println(IpCheck.isGreaterThan("22.0.5.1", "21.0.6.1"));
    }
}
