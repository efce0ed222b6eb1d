/* Stand-in for the host library type com.adventnet.nms.fault.FaultException: only the members this project calls. */
package com.adventnet.nms.fault;

public class FaultException extends Exception {
    public FaultException() {
    }

    public FaultException(String message) {
        super(message);
    }
}
