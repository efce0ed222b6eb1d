/* Stand-in for the host library type com.adventnet.nms.eventdb.InputEvent: only the members this project calls. */
package com.adventnet.nms.eventdb;

/** Search criteria for EventAPI.getEvents: a null field matches all; '*' is a wildcard. */
public class InputEvent implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String source;
    private String groupName;

    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
}
