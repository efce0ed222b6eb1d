/* Stand-in for the host library type com.adventnet.apiutils.Utility: only the members this project calls. */
package com.adventnet.apiutils;

/**
 * Parameters of a screen run as an application (no applet): they are the Java system properties,
 * for example -DHOST=127.0.0.2.
 */
public class Utility {

    private Utility() {
    }

    /** The system property of that name, or null. */
    public static Object getParameter(String name) {
        if (name == null) {
            return null;
        }
        return System.getProperty(name);
    }
}
