/* Stand-in for the host library type com.adventnet.nms.util.SnmpPing: only the members this project calls. */
package com.adventnet.nms.util;

/**
 * Whether a device answers SNMP: a GET of sysObjectID (v2c, 2 s, one retry). The port is the
 * client applet's PORT parameter when it has one, else 161.
 */
public class SnmpPing {
    public boolean snmpping(String host, String community) {
        int port = 161;
        if (NmsClientUtil.applet != null) {
            String p = NmsClientUtil.applet.getParameter("PORT");
            if (p != null) {
                try {
                    port = Integer.parseInt(p.trim());
                } catch (NumberFormatException e) {
                    port = 161;
                }
            }
        }
        return standin.SnmpCheck.get(host, port, community, 1, 1);
    }
}
