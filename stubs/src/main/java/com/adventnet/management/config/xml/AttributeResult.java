/* Stand-in for the host library type com.adventnet.management.config.xml.AttributeResult: only the members this project calls. */
package com.adventnet.management.config.xml;

/**
 * The outcome of one attribute of a task on one device. A group attribute (type GROUP) carries
 * its members' outcomes in getGroupResult().
 */
public class AttributeResult implements java.io.Serializable {
    /** Attribute type of a plain attribute. */
    public static final int ATTRIBUTE = 1;
    /** Attribute type of a group attribute. */
    public static final int GROUP = 3;

    private final String identifier;
    private final String label;
    private final int attributeType;
    private final int status;
    private final String message;
    private final AttributeResult[] groupResult;

    public AttributeResult(String identifier, String label, int attributeType, int status,
            String message, AttributeResult[] groupResult) {
        this.identifier = identifier;
        this.label = label;
        this.attributeType = attributeType;
        this.status = status;
        this.message = message;
        this.groupResult = groupResult;
    }

    /** The OID of a plain attribute; for a group, the label (or the OIDs joined with ","). */
    public String getIdentifier() {
        return identifier;
    }

    public String getLabel() {
        return label;
    }

    public int getAttributeType() {
        return attributeType;
    }

    /** 0 for success, otherwise the failure code (see ConfigClientAPI). */
    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AttributeResult[] getGroupResult() {
        return groupResult;
    }
}
