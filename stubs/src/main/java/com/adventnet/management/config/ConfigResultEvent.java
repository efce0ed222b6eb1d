/* Stand-in for the host library type com.adventnet.management.config.ConfigResultEvent: only the members this project calls. */
package com.adventnet.management.config;

import com.adventnet.management.config.xml.DeviceResult;

/**
 * The outcome of one request to the configuration service. Error code 0 and a null error string
 * mean the request was carried out (attribute failures are in the device results); otherwise the
 * task did not run and the error string says why.
 */
public class ConfigResultEvent extends java.util.EventObject {
    private final int workID;
    private final int errorCode;
    private final String errorString;
    private final DeviceResult[] configResult;

    ConfigResultEvent(Object source, int workID, int errorCode, String errorString,
            DeviceResult[] configResult) {
        super(source);
        this.workID = workID;
        this.errorCode = errorCode;
        this.errorString = errorString;
        this.configResult = configResult;
    }

    /** ConfigClientAPI.EXECUTE_TASK (1) or ConfigClientAPI.SAVE_TASK (13). */
    public int getWorkID() {
        return workID;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    /** One result per device; null when the task did not run or was only saved. */
    public DeviceResult[] getConfigResult() {
        return configResult;
    }
}
