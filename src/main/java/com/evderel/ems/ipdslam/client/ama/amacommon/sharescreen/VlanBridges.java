/*
 * Keeps a VLAN's bridges as a list of Bridge objects that carry only a bridge index, with -1 for
 * the other three arguments. The list is filled either from an SNMP octet-string bitmap or from a
 * comma-separated string of numbers. It can be read back as a comma-separated string, as a vector
 * of Integer indexes, or as a 49-byte bitmap. In that bitmap, bridge n is bit (n-1)%8 of byte
 * (n-1)/8, lowest bit first. The SnmpVar constructor and getBridgesByte use this same layout, so
 * decoding and encoding match.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class VlanBridges {
    /**
     * Bridges in insertion order, with duplicates kept; getBridges returns this same Vector, so
     * callers that change it change this object.
     */
    private Vector bridges;// Vector of Bridge

    public VlanBridges(SnmpVar res) {
        bridges = new Vector();
        byte[] bt = res.toBytes();
        // each bit of the octet string marks one bridge, lowest bit first
        for (int z = 1; z < 50; z++) {
            byte bb = bt[z - 1];
            if ((bb & 0x01) == 0x01)
                bridges.add(new Bridge(-1, 8 * z - 7, -1, -1));
            if ((bb & 0x02) == 0x02)
                bridges.add(new Bridge(-1, 8 * z - 6, -1, -1));
            if ((bb & 0x04) == 0x04)
                bridges.add(new Bridge(-1, 8 * z - 5, -1, -1));
            if ((bb & 0x08) == 0x08)
                bridges.add(new Bridge(-1, 8 * z - 4, -1, -1));
            if ((bb & 0x10) == 0x10)
                bridges.add(new Bridge(-1, 8 * z - 3, -1, -1));
            if ((bb & 0x20) == 0x20)
                bridges.add(new Bridge(-1, 8 * z - 2, -1, -1));
            if ((bb & 0x40) == 0x40)
                bridges.add(new Bridge(-1, 8 * z - 1, -1, -1));
            if ((bb & 0x80) == 0x80)
                bridges.add(new Bridge(-1, 8 * z, -1, -1));
        }
    }

    public VlanBridges(SnmpVarBind vb) {
        this(vb.getVariable());
    }

    /**
     * Parses a list such as " 3, 7,x" into bridges 3 and 7. Each token is trimmed; a non-number
     * prints its stack trace and leaves temp at 0, and only values 1 to 386 are kept. Null or
     * empty input leaves the list empty.
     */
    public VlanBridges(String bridgeNo) {
        bridges = new Vector();
        if (bridgeNo != null && !bridgeNo.equals("")) {
            StringTokenizer st = new StringTokenizer(bridgeNo.trim(), ",");
            int temp;
            while (st.hasMoreTokens()) {
                String bridge = (st.nextToken()).trim();
                temp = 0;
                try {
                    temp = Integer.parseInt(bridge.trim());
                } catch (NumberFormatException ne) {
                    ne.printStackTrace();
                }
                if (temp > 0 && temp <= 386) {
                    bridges.add(new Bridge(-1, temp, -1, -1));
                }
            }
        }
    }

    public Vector getBridges() {
        return bridges;
    }

    /**
     * Appends each index with a trailing comma, then drops the last comma, so [3,7] gives "3,7"
     * and an empty list gives "".
     */
    public String getBridgesString() {
        String bridgeID = "";
        Bridge br = null;
        for (Enumeration enu = bridges.elements(); enu.hasMoreElements();) {
            br = (Bridge) enu.nextElement();
            bridgeID = bridgeID + br.getBridgeIndex() + ",";
        }
        if (bridgeID.length() > 1)
            bridgeID = bridgeID.substring(0, bridgeID.length() - 1); //remove the last ","
        else
            bridgeID = "";
        return bridgeID;
    }

    /**
     * Builds a new Vector of Integer indexes in list order, so changing it does not touch the
     * bridges.
     */
    public Vector getBridgesIndex() {
        Vector v = new Vector();
        Bridge br;
        for (Iterator it = bridges.iterator(); it.hasNext();) {
            br = (Bridge) it.next();
            v.add(new Integer(br.getBridgeIndex()));
        }
        return v;
    }

    /**
     * Does the reverse of the SnmpVar constructor over 49 zeroed bytes, setting one bit per
     * bridge.
     */
    public byte[] getBridgesByte() {
        byte[] ba = new byte[49];
        for (int i = 0; i < ba.length; i++)
            ba[i] = (byte) 0x00;

        for (Iterator it = bridges.iterator(); it.hasNext();) {
            Bridge bridge = (Bridge) it.next();
            int childId = bridge.getBridgeIndex();
            // A multiple of 8 sits in the top bit of the previous byte. Bridge 16 gives remainder
            // 0 and quotient 2, so ba[1] gets 0x80; bridge 9 gives remainder 1 and quotient 1, so
            // ba[1] gets 0x01.
            int subTemp = childId % 8;
            int indexTemp = childId / 8;
            switch (subTemp) {
                case 0:
                    ba[indexTemp - 1] = (byte) (ba[indexTemp - 1] | 0x80);
                    break;
                case 1:
                    ba[indexTemp] = (byte) (ba[indexTemp] | 0x01);
                    break;
                case 2:
                    ba[indexTemp] = (byte) (ba[indexTemp] | 0x02);
                    break;
                case 3:
                    ba[indexTemp] = (byte) (ba[indexTemp] | 0x04);
                    break;
                case 4:
                    ba[indexTemp] = (byte) (ba[indexTemp] | 0x08);
                    break;
                case 5:
                    ba[indexTemp] = (byte) (ba[indexTemp] | 0x10);
                    break;
                case 6:
                    ba[indexTemp] = (byte) (ba[indexTemp] | 0x20);
                    break;
                case 7:
                    ba[indexTemp] = (byte) (ba[indexTemp] | 0x40);
                    break;
            } //switch
        } //for bridges
        return ba;
    }
}
