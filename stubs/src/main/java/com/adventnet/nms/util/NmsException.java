/* Stand-in for the host library type com.adventnet.nms.util.NmsException: only the members this project calls. */
package com.adventnet.nms.util;

public class NmsException extends Exception {
    public NmsException() {
    }

    public NmsException(String message) {
        super(message);
    }
}
