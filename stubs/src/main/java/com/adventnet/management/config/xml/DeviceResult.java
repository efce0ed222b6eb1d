/* Stand-in for the host library type com.adventnet.management.config.xml.DeviceResult: only the members this project calls. */
package com.adventnet.management.config.xml;

/** The outcome of a task on one device, one AttributeResult per attribute in task order. */
public class DeviceResult implements java.io.Serializable {
    private final String taskName;
    private final String deviceName;
    private final AttributeResult[] attributeResults;

    public DeviceResult(String taskName, String deviceName, AttributeResult[] attributeResults) {
        this.taskName = taskName;
        this.deviceName = deviceName;
        this.attributeResults = attributeResults;
    }

    public String getTaskName() {
        return taskName;
    }

    /** The device's host as the task names it. */
    public String getDeviceName() {
        return deviceName;
    }

    public AttributeResult[] getAttributeResults() {
        return attributeResults;
    }
}
