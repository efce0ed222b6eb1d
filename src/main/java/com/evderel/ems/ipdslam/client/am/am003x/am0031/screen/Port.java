/*
 * Represents a port by its index, and compares, equates and hashes ports on that index alone, so
 * sorted or hashed collections treat ports sharing an index as one entry.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

public class Port implements Comparable {
    /**
     * Keeps its default of 1 when the single-argument constructor is used.
     */
    private int cardIndex = 1;
    private int portIndex = 1;
    public Port(int iPortIndex) {
        portIndex = iPortIndex;
    }
    public Port(int iCardIndex, int iPortIndex) {
        cardIndex = iCardIndex;
        portIndex = iPortIndex;
    }
    
    public int getIndex() {
        return portIndex;
    }
    
    public String toString() {
        return "Port " + portIndex;
    }
    
    public int compareTo(Object o) {
        if (o instanceof Port) {
            int iPortIndex = ((Port)o).getIndex();
            // Explicit comparisons rather than subtraction avoid int overflow; for example,
            // indexes 3 and 5 give -1, and 5 and 5 give 0.
            return (portIndex < iPortIndex) ? -1 : (portIndex == iPortIndex) ? 0 : 1;
        } else {
            throw new IllegalArgumentException("Input parameter is not the instance of class com.evderel.ems.ipdslam.client.ama.ama1011.screen.Port");
        }
    }
    
    /**
     * Matches compareTo: equal exactly when port indexes match. hashCode uses portIndex only,
     * consistent with equals.
     */
    public boolean equals(Object o) {
        if (o instanceof Port && portIndex == ((Port)o).getIndex()) return true;
        return false;
    }

    public int hashCode() {
        return portIndex;
    }
}
