/* Stand-in for the host library type com.adventnet.nms.util.Ping: only the members this project calls. */
package com.adventnet.nms.util;

import java.io.IOException;
import java.net.InetAddress;

public class Ping {
    public static final int TIMEOUT_MS = 3000;

    /** Whether the host answers (ICMP echo, or TCP echo where ICMP is not allowed) within 3 s. */
    public static boolean ping(String host) {
        try {
            return InetAddress.getByName(host).isReachable(TIMEOUT_MS);
        } catch (IOException e) {
            return false;
        }
    }
}
