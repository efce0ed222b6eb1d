/* Stand-in for the host library type com.adventnet.management.ManagementServicesAPI: only the members this project calls. */
package com.adventnet.management;

import java.applet.Applet;

/**
 * Hands out the one ManagementServices of this client. The transport parameters and mode name the
 * host's management server; the stand-in performs the requests itself, so they are not used.
 */
public class ManagementServicesAPI {

    private static ManagementServices instance;

    private ManagementServicesAPI() {
    }

    public static synchronized ManagementServices getInstance(Applet applet, int mode) {
        if (instance == null) {
            instance = new ManagementServices(applet);
        }
        return instance;
    }

    public static synchronized ManagementServices getInstance(String[] params, int mode) {
        if (instance == null) {
            instance = new ManagementServices(null);
        }
        return instance;
    }
}
