/*
 * Value for a port bridge, holding a port index, a bridge index and a VPI/VCI pair; it orders by
 * port and then by bridge index, while equals compares the bridge index alone.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

public class Bridge implements Comparable  {
    private int portIndex;
    private int bridgeIndex;
	private int vpi;
	private int vci;

	public Bridge(int portIndex,int bridgeIndex, int vpi,int vci) {
		this.portIndex = portIndex;
		this.bridgeIndex = bridgeIndex;
		this.vpi = vpi;
		this.vci = vci;
	}

    public int getBridgeIndex() {
        return this.bridgeIndex;
    }
	
    public int getVpi() {
        return vpi;
    }

    public int getVci() {
        return vci;
    }

    /**
     * Bridge indexes of 385 and above give "-" in place of the VPI/VCI pair.
     */
    public String getPVC() {
        return bridgeIndex < 385?(vpi + "/" + vci):"-";
    }

    public String getPortPVC() {
        return "Port " + portIndex + " (" + vpi + "/" + vci + ")"; 
    }
	
    public void setBridgeIndex(int i)
    {
        bridgeIndex = i;
    }

    public int getPortIndex() {
        return this.portIndex;
    }
    
	/**
	 * The checks run in order and a set VCI wins, e.g. Bridge(3, 10, 0, 35) gives "Port 3 (0/35)".
	 * With VCI 0, Bridge(2, 5, 0, 0) gives "Port 2; Bridge 5" and Bridge(0, 385, 0, 0) gives "GbE
	 * 1".
	 */
	public String toString() {
		if (vpi >=0 && vci > 0) {
            return getPortPVC();
		} else if (bridgeIndex == 385) {
			return "GbE 1";
		} else if (bridgeIndex == 386) {
			return "GbE 2";
        } else if (bridgeIndex > 0){
            return  (portIndex > 0 ? 
                        ("Port " + portIndex + "; Bridge " + bridgeIndex) : "Bridge " + bridgeIndex);
		} else  {
            return "Port " + portIndex;
        }
	}
	
	public boolean equals(Object obj) {
		if (obj instanceof Bridge) {
			return bridgeIndex == ((Bridge)obj).bridgeIndex;
		}
		return false;
	}

    /**
     * Casts without a check, so a non-Bridge argument throws ClassCastException.
     */
    public int compareTo(Object o) {
        Bridge bridge = (Bridge)o;
        int anotherVal = bridge.getPortIndex(); 
        int thisVal = this.getPortIndex(); 
        if (thisVal > anotherVal) {
            return 1;
        } else if (thisVal == anotherVal) {
            anotherVal = bridge.getBridgeIndex(); 
            thisVal = this.getBridgeIndex();
            return (thisVal > anotherVal ? 1 : (thisVal==anotherVal ? 0 : -1));
        } else {
            return -1;
        }
    }
}
