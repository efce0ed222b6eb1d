/*
 * Converts between three ways of naming a port position: an interface index equal to
 * slot*100+port, a physical index equal to shelf*10000+slot*100+port, and text labels such as
 * "1-LC3-5", "LC3-5", "NC1" or "GE2". An instance holds one position as shelf, slot, port and
 * interface index, and each constructor fills in the fields it was not given by calling the static
 * converters. The static methods pass values as decimal strings and parse them with
 * Integer.parseInt, so non-numeric input raises NumberFormatException. The interface index carries
 * no shelf, so every conversion from it reports shelf 1.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

public class IfIndex {

    private int shelf;
    private int slot;
    private int port;
    private int ifIndex;

    /**
     * Shelf is stored as given but does not enter the interface index, e.g. ("2","3","5") gives
     * ifIndex 305.
     */
    public IfIndex(String shelf, String slot, String port) {
        this.shelf = Integer.parseInt(shelf);
        this.slot = Integer.parseInt(slot);
        this.port = Integer.parseInt(port);
        this.ifIndex = Integer.parseInt(SSPtoIfIndex(shelf, slot, port));
    }

    public IfIndex(int shelf, int slot, int port) {
        this.shelf = shelf;
        this.slot = slot;
        this.port = port;
        this.ifIndex = Integer.parseInt(SSPtoIfIndex("" + shelf, "" + slot, "" + port));
    }

    /**
     * Shelf always comes back as 1, and slot and port are the quotient and remainder by 100, e.g.
     * 1204 gives slot 12, port 4.
     */
    public IfIndex(int ifIndex) {
        String[] ssp = IfIndextoSSP(ifIndex + "");
        this.shelf = Integer.parseInt(ssp[0]);
        this.slot = Integer.parseInt(ssp[1]);
        this.port = Integer.parseInt(ssp[2]);
        this.ifIndex = ifIndex;
    }

    public IfIndex(String ifIndex) {
        String[] ssp = IfIndextoSSP(ifIndex);
        this.shelf = Integer.parseInt(ssp[0]);
        this.slot = Integer.parseInt(ssp[1]);
        this.port = Integer.parseInt(ssp[2]);
        this.ifIndex = Integer.parseInt(ifIndex);
    }

    public String toString() {
        return ifIndex + "";
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public int getShelf() {
        return shelf;
    }

    public int getSlot() {
        return slot;
    }

    public int getPort() {
        return port;
    }

    /**
     * Slot is i/100 and port the remainder, e.g. "305" gives {"1","3","5"}; negative input yields
     * negative parts because Java integer division truncates toward zero.
     */
    public static String[] IfIndextoSSP(String i) {
        String[] ssp = new String[3];
        ssp[0] = "1"; // shelf
        ssp[1] = (Integer.parseInt(i) / 100) + ""; // slot
        ssp[2] = (Integer.parseInt(i) - (Integer.parseInt(ssp[1]) * 100)) + ""; // port
        return ssp;
    }

    /**
     * The shelf argument does not affect the result, e.g. slot "12" and port "4" give "1204".
     */
    public static String SSPtoIfIndex(String shelf, String slot, String port) {
        String ifindex = "";

        ifindex = ((Integer.parseInt(slot) * 100) + Integer.parseInt(port)) + "";

        return ifindex;
    }

    /**
     * The four aggregation interface indices 21 to 24 are matched before any slot arithmetic and
     * map to GE1 to GE4; any other value becomes shelf-LCslot-port, e.g. "305" gives "1-LC3-5".
     */
    public static String IfIndextoS_S_P(String i) {
        String lcsp = "";
        if (i.equals(IfIndexConstants.aggregationPort1 + "")) {
            lcsp = "GE1";
        } else if (i.equals(IfIndexConstants.aggregationPort2 + "")) {
            lcsp = "GE2";
        } else if (i.equals(IfIndexConstants.aggregationPort3 + "")) {
            lcsp = "GE3";
        } else if (i.equals(IfIndexConstants.aggregationPort4 + "")) {
            lcsp = "GE4";
        } else {
            String[] ssp = new String[3];
            lcsp = "";
            ssp[0] = "1"; // shelf
            ssp[1] = (Integer.parseInt(i) / 100) + ""; // slot
            ssp[2] = (Integer.parseInt(i) - (Integer.parseInt(ssp[1]) * 100)) + ""; // port
            lcsp = ssp[0] + "-" + "LC" + ssp[1] + "-" + ssp[2];
        }
        return lcsp;
    }

    /**
     * Same mapping as IfIndextoS_S_P but without the "1-" shelf prefix, e.g. "1204" gives
     * "LC12-4".
     */
    public static String IfIndextoS_P(String i) {
        String lcsp = "";
        if (i.equals(IfIndexConstants.aggregationPort1 + "")) {
            lcsp = "GE1";
        } else if (i.equals(IfIndexConstants.aggregationPort2 + "")) {
            lcsp = "GE2";
        } else if (i.equals(IfIndexConstants.aggregationPort3 + "")) {
            lcsp = "GE3";
        } else if (i.equals(IfIndexConstants.aggregationPort4 + "")) {
            lcsp = "GE4";
        } else {
            String[] ssp = new String[3];
            lcsp = "";
            ssp[0] = "1"; // shelf
            ssp[1] = (Integer.parseInt(i) / 100) + ""; // slot
            ssp[2] = (Integer.parseInt(i) - (Integer.parseInt(ssp[1]) * 100)) + ""; // port
            lcsp = "LC" + ssp[1] + "-" + ssp[2];
        }
        return lcsp;
    }

    /**
     * Adds the shelf prefix so that "LC3-5" is read as "1-LC3-5".
     */
    public static String S_PtoIfIndex(String shelf_slot_port) {
        return S_S_PtoIfIndex("1-" + shelf_slot_port);
    }

    /**
     * Expects the form "1-LCslot-port" with a one- or two-digit slot; the four prefix characters
     * are skipped, not read, so the shelf in the text has no effect.
     */
    public static String S_S_PtoIfIndex(String shelf_slot_port) {
        String lcsp = "";
        int shelf = 1;
        int slot = 0;
        int port = 0;
        String gotslot = "";
        String gotport = "";
        // skip the "1-LC" prefix
        shelf_slot_port = shelf_slot_port.substring("1-LC".length());
        // A dash in the second position means a one-digit slot: "3-5" gives slot 3 and port 5,
        // while "12-4" gives slot 12 and port 4, so the result is "305" or "1204". Fewer than two
        // characters after the prefix throw StringIndexOutOfBoundsException.
        if (!(shelf_slot_port.charAt(1) == '-')) {
            gotslot = "" + shelf_slot_port.charAt(0) + shelf_slot_port.charAt(1);
            gotport = shelf_slot_port.substring(3);
        }
        else {
            gotslot = "" + shelf_slot_port.charAt(0);
            gotport = shelf_slot_port.substring(2);
        }
        slot = Integer.parseInt(gotslot);
        port = Integer.parseInt(gotport);

        slot = slot * 100;
        lcsp = (slot + port) + "";
        return lcsp;
    }

    /**
     * Goes through the interface index, so the shelf in the result is always "1" whatever the
     * label says.
     */
    public static String[] S_S_PtoSSP(String shelf_slot_port) {
        String ifIndex = S_S_PtoIfIndex(shelf_slot_port);
        return IfIndextoSSP(ifIndex);
    }

    /**
     * Peels digits off from the top, e.g. 10305 gives shelf 1, slot 103-100 = 3, and port
     * 10305-(10000+300) = 5.
     */
    public static String[] PhysicalIndextoSSP(String i) {
        String[] ssp = new String[3];
        int ii = Integer.parseInt(i);
        ssp[0] = ii / 10000 + ""; // shelf
        ssp[1] = ii / 100 - (100 * (Integer.parseInt(ssp[0]))) + ""; // slot
        ssp[2] = ii - (100 * (Integer.parseInt(ssp[0]) * 100)
                + (100 * Integer.parseInt(ssp[1]))) + ""; // port
        return ssp;
    }

    public static String SSPtoPhysicalIndex(String shelf, String slot, String port) {
        String PhysicalIndex = "";
        PhysicalIndex = ((Integer.parseInt(shelf) * 10000) + (Integer.parseInt(slot) * 100) + Integer.parseInt(port)) + "";
        return PhysicalIndex;
    }

    /**
     * Shelf is dropped: slot is the middle two digits and port the last two, e.g. 10305 gives
     * "LC3-5" and 12100 gives "NC1".
     */
    public static String PhysicalIndextoS_P(String i) {
        String lcsp = "";
        String[] ssp = new String[3];
        ssp[0] = ""; // shelf
        int ii = Integer.parseInt(i);
        ssp[1] = ii / 100 - (100 * (ii / 10000)) + ""; // slot
        ssp[2] = ii - (100 * (ii / 100)) + ""; // port

        // Slots 1 to 14 are labelled as LC cards, and 21, 22 and 23 as NC1, NC2 and Fan; any other
        // slot is labelled "Unknow".
        if (Integer.parseInt(ssp[1]) <= 14 && Integer.parseInt(ssp[1]) >= 1) {
            lcsp = ssp[0] + "LC" + ssp[1];
        } else if (Integer.parseInt(ssp[1]) == 21) {
            lcsp = ssp[0] + "NC1";
        } else if (Integer.parseInt(ssp[1]) == 22) {
            lcsp = ssp[0] + "NC2";
        } else if (Integer.parseInt(ssp[1]) == 23) {
            lcsp = ssp[0] + "Fan";
        } else {
            lcsp = ssp[0] + "Unknow";
        }
        // A zero port means the label names the whole card, so no port suffix is added.
        if (Integer.parseInt(ssp[2]) != 0) {
            lcsp = lcsp + "-" + ssp[2];
        }
        return lcsp;
    }

    /**
     * Same labels as PhysicalIndextoS_P with the shelf number and a dash in front, e.g. 10305
     * gives "1-LC3-5".
     */
    public static String PhysicalIndextoS_S_P(String i) {
        String lcsp = "";
        String[] ssp = new String[3];
        ssp[0] = "";
        int ii = Integer.parseInt(i);
        ssp[0] = ii / 10000 + "";
        ssp[1] = ii / 100 - (100 * (Integer.parseInt(ssp[0]))) + ""; // slot
        ssp[2] = ii - (100 * (ii / 100)) + ""; // port

        ssp[0] = ssp[0] + "-";

        if (Integer.parseInt(ssp[1]) <= 14 && Integer.parseInt(ssp[1]) >= 1) {
            lcsp = ssp[0] + "LC" + ssp[1];
        } else if (Integer.parseInt(ssp[1]) == 21) {
            lcsp = ssp[0] + "NC1";
        } else if (Integer.parseInt(ssp[1]) == 22) {
            lcsp = ssp[0] + "NC2";
        } else if (Integer.parseInt(ssp[1]) == 23) {
            lcsp = ssp[0] + "Fan";
        } else {
            lcsp = ssp[0] + "Unknow";
        }
        if (Integer.parseInt(ssp[2]) != 0) {
            lcsp = lcsp + "-" + ssp[2];
        }
        return lcsp;
    }

    /**
     * Shelf is fixed at 1, and the slot for NC1 and NC2 is the aggregator constant plus 10, i.e.
     * 21 and 22, the same slots that PhysicalIndextoS_P labels NC1 and NC2. A label with none of
     * the three prefixes keeps slot and port "00" and gives "10000".
     */
    public static String S_PtoPhysicalIndex(String shelf_slot_port) {
        String PhysicalIndex = "";
        String shelf = "1";
        String slot = "00";
        String port = "00";
        if (shelf_slot_port.startsWith("LC")) {
            int find = shelf_slot_port.indexOf("-");
            if (find == -1) {
                slot = shelf_slot_port.substring("LC".length());
            } else {
                slot = shelf_slot_port.substring("LC".length(), find);
                // Everything after the first dash is the port, e.g. "LC3-5" gives slot "3", port
                // "5" and index 10305; with no dash the port stays 0.
                port = shelf_slot_port.substring(find + 1);
            }
        } else if (shelf_slot_port.startsWith("NC1")) {
            slot = (IfIndexConstants.aggregator1 + 10) + "";
        } else if (shelf_slot_port.startsWith("NC2")) {
            slot = (IfIndexConstants.aggregator2 + 10) + "";
        }

        PhysicalIndex = SSPtoPhysicalIndex(shelf, slot, port);
        return PhysicalIndex;
    }

    public static String S_S_PtoPhysicalIndex(String shelf_slot_port) {
        String PhysicalIndex = "";
        String shelf = "1";
        String slot = "00";
        String port = "00";
        //SS-
        shelf_slot_port = shelf_slot_port.substring("SS".length());
        if (shelf_slot_port.startsWith("LC")) {
            int find = shelf_slot_port.indexOf("-");
            if (find == -1) {
                slot = shelf_slot_port.substring("LC".length());
            } else {
                slot = shelf_slot_port.substring("LC".length(), find);
                port = shelf_slot_port.substring(find + 1);
            }
        } else if (shelf_slot_port.startsWith("NC1")) {
            slot = (IfIndexConstants.aggregator1 + 10) + "";
        } else if (shelf_slot_port.startsWith("NC2")) {
            slot = (IfIndexConstants.aggregator2 + 10) + "";
        }

        PhysicalIndex = SSPtoPhysicalIndex(shelf, slot, port);
        return PhysicalIndex;
    }

    /**
     * Works on the digits as text: dropping the shelf digit and then a leading zero turns "10305"
     * into "305" and "11204" into "1204"; this holds only for a one-digit shelf.
     */
    public static String PhysicalIndextoIfIndex(String i) {
        i = i.substring(1); // drop the shelf digit

        if (i.charAt(0) == '0') {
            i = i.substring(1); // drop the leading zero of a one-digit slot
        }
        return i;
    }

    /**
     * A three-digit index has a one-digit slot, so a zero is inserted to make the slot fill two
     * places: "305" gives "10305" and "1204" gives "11204"; shelf 1 is always prefixed.
     */
    public static String IfIndextoPhysicalIndex(String i) {
        String physicalIndex = "";
        if (i.length() == 3) {
            physicalIndex = "10" + i;
        } else {
            physicalIndex = "1" + i;
        }
        return physicalIndex;
    }

    public static final class IfIndexConstants {

        public static final int noUse = 5;

        /**
         * Adding 10 to these gives the physical slots 21 and 22 that the label methods name NC1
         * and NC2.
         */
        public static final int aggregator1 = 11;
        public static final int aggregator2 = 12;

        /**
         * Interface indices that the label methods show as GE1 to GE4 rather than as slot 0 ports.
         */
        public static final int aggregationPort1 = 21;
        public static final int aggregationPort2 = 22;
        public static final int aggregationPort3 = 23;
        public static final int aggregationPort4 = 24;

    }

}
