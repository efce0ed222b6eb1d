/*
 * Converts between three ways of naming a port: a shelf/slot/port triple, an interface index equal
 * to slot*100+port, and a physical index equal to shelf*10000+slot*100+port. Each form also has
 * text labels such as "1-LC12-5" or "LC12-5". The instance holds one port in both triple and
 * interface-index form, filled by a constructor through the static converters. The static methods
 * take and return decimal strings, so non-numeric input makes Integer.parseInt throw
 * NumberFormatException. The interface index has no shelf part, so converting back from it always
 * gives shelf 1.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

/**
 * Used to make transfer between Shelf-Slot-Port/Physical index/InterfaceIndex.
 *
 */
public class IfIndex {

    public static final class IfIndexConstants {
        public static final int noUse = 5;
        public static final int aggregator1 = 11;
        public static final int aggregator2 = 12;
        public static final int aggregationPort1 = 21;
        public static final int aggregationPort2 = 22;
    }

    /**
     * Always slot*100+port as filled by the constructors, whatever the shelf.
     */
    private int ifIndex;
    private int shelf;
    private int slot;

    private int port;

    /**
     * The shelf is stored but not used when computing ifIndex.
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
        this.ifIndex =
            Integer.parseInt(SSPtoIfIndex(shelf + "", slot + "", port + ""));
    }

    /**
     * The shelf read back from an interface index is always 1, e.g. 1205 gives shelf 1, slot 12,
     * port 5.
     */
    public IfIndex(int ifIndex) {
        String[] ssp = IfIndextoSSP("" + ifIndex);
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
        // Parsed again here because ssp only holds the split parts.
        this.ifIndex = Integer.parseInt(ifIndex);
    }

    /**
     * Gives the interface index only, so passing it to the String constructor yields an equal
     * triple when the shelf is 1.
     */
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
     * Integer division splits off the slot and the remainder is the port, so port must stay below
     * 100 to round-trip: 305 gives {"1","3","5"}.
     */
    public static String[] IfIndextoSSP(String ifIndex) {
        String[] ssp = new String[3];

        ssp[0] = "1";
        ssp[1] = Integer.parseInt(ifIndex) / 100 + "";
        ssp[2] =
                Integer.parseInt(ifIndex)
                        - Integer.parseInt(ssp[1]) * 100 + "";
        return ssp;
    }

    /**
     * The shelf argument is ignored; slot 12, port 5 gives "1205".
     */
    public static String SSPtoIfIndex(String shelf, String slot, String port) {
        String ifIndex = "";
        ifIndex =
                Integer.parseInt(slot) * 100 + Integer.parseInt(port) + "";
        return ifIndex;
    }

    /**
     * Indexes 21 to 24 are named GE1 to GE4. Others are formatted as "1-LC<slot>-<port>", e.g.
     * "1205" gives "1-LC12-5".
     */
    public static String IfIndextoS_S_P(String ifIndex) {
        if (ifIndex.equals("21")) {
            return "GE1";
        } else if (ifIndex.equals("22")) {
            return "GE2";
        } else if (ifIndex.equals("23")) {
            return "GE3";
        } else if (ifIndex.equals("24")) {
            return "GE4";
        } else {
            String[] ssp = new String[3];
            String s_s_p = new String();
            ssp[0] = "1";
            ssp[1] = Integer.parseInt(ifIndex) / 100 + "";
            ssp[2] =
                Integer.parseInt(ifIndex)
                        - Integer.parseInt(ssp[1]) * 100 + "";
            s_s_p = ssp[0] + "-LC" + ssp[1] + "-" + ssp[2];
            return s_s_p;
        }
    }

    /**
     * Same split as IfIndextoS_S_P without the "1-" shelf prefix, e.g. "305" gives "LC3-5".
     */
    public static String IfIndextoS_P(String ifIndex) {
        if (ifIndex.equals("21")) {
            return "GE1";
        } else if (ifIndex.equals("22")) {
            return "GE2";
        } else if (ifIndex.equals("23")) {
            return "GE3";
        } else if (ifIndex.equals("24")) {
            return "GE4";
        } else {
            String[] ssp = new String[3];
            String s_p = new String();
            ssp[0] = "1";
            ssp[1] = Integer.parseInt(ifIndex) / 100 + "";
            ssp[2] =
                Integer.parseInt(ifIndex)
                        - Integer.parseInt(ssp[1]) * 100 + "";

            s_p = "LC" + ssp[1] + "-" + ssp[2];
            return s_p;
        }
    }

    /**
     * Prepends a shelf so the input matches the form S_S_PtoIfIndex expects.
     */
    public static String S_PtoIfIndex(String s_p) {
        return S_S_PtoIfIndex("1-" + s_p);
    }

    public static String S_S_PtoIfIndex(String s_s_p) {
        String ifIndex = new String();
        String[] ssp = new String[3];
        ssp[0] = "1";
        ssp[1] = "";
        ssp[2] = "";
        // Skips the four characters of a one-digit shelf, a hyphen and "LC", so the input must
        // start that way.
        String temp = s_s_p.substring(4);
        // A second character that is not a hyphen means a two-digit slot: "12-5" gives slot "12"
        // and port "5", while "3-5" takes the else branch and gives slot "3".
        if (temp.charAt(1) != '-') {
            ssp[1] =
                    "" + temp.charAt(0) + temp.charAt(1);
            ssp[2] = temp.substring(3);
        } else {
            ssp[1] = "" + temp.charAt(0);
            ssp[2] = temp.substring(2);
        }

        ifIndex =
                Integer.parseInt(ssp[1]) * 100 + Integer.parseInt(ssp[2]) + "";
        return ifIndex;
    }

    public static String[] S_S_PtoSSP(String s_s_p) {
        return IfIndextoSSP(S_S_PtoIfIndex(s_s_p));
    }

    /**
     * Shelf is the ten-thousands part, slot the next two digits and port the last two: 11205 gives
     * {"1","12","5"}.
     */
    public static String[] PhysicalIndextoSSP(String physicalIndex) {
        int physicalindex = Integer.parseInt(physicalIndex);
        String[] ssp = new String[3];
        ssp[0] = (physicalindex / 10000) + "";
        ssp[1] =
                (physicalindex / 100 - 100 * (physicalindex / 10000)) + "";
        ssp[2] =
                (physicalindex - 100 * (physicalindex / 100)) + "";
        return ssp;
    }

    /**
     * Slot and port must each be below 100 for the digits not to overlap: shelf 1, slot 12, port 5
     * gives "11205".
     */
    public static String SSPtoPhysicalIndex(String shelf, String slot, String port) {
        String physicalIndex = new String();
        physicalIndex =
                (Integer.parseInt(shelf) * 10000 + Integer.parseInt(slot) * 100 + Integer.parseInt(port))
                        + "";
        return physicalIndex;
    }

    public static String PhysicalIndextoS_P(String physicalIndex) {
        String s_p = "";
        int physicalindex = Integer.parseInt(physicalIndex);
        int slot = physicalindex / 100 - 100 * (physicalindex / 10000);
        int port = physicalindex - 100 * (physicalindex / 100);

        // Slots 1 to 14 are line cards; 21, 22 and 23 get fixed names and any other slot becomes
        // "Unknow".
        if (slot >= 1 && slot <= 14) {
            s_p = s_p + "LC" + slot;
        } else if (slot == 21) {
            s_p = s_p + "NC1";
        } else if (slot == 22) {
            s_p = s_p + "NC2";
        } else if (slot == 23) {
            s_p = s_p + "Fan";
        } else {
            s_p = s_p + "Unknow";
        }

        // A port of 0 stands for the slot itself, so 12100 gives "NC1" with no port suffix.
        if (port != 0) {
            s_p = s_p + "-" + port;
        }
        return s_p;
    }

    public static String PhysicalIndextoS_S_P(String physicalIndex) {
        String s_s_p = "";

        int physicalindex = Integer.parseInt(physicalIndex);
        int shelf = physicalindex / 10000;
        int slot = physicalindex / 100 - 100 * (physicalindex / 10000);
        int port = physicalindex - 100 * (physicalindex / 100);

        // Unlike PhysicalIndextoS_P, the shelf digits lead the label, e.g. 10305 gives "1-LC3-5".
        s_s_p = shelf + "-";

        if (slot >= 1 && slot <= 14) {
            s_s_p = s_s_p + "LC" + slot;
        } else if (slot == 21) {
            s_s_p = s_s_p + "NC1";
        } else if (slot == 22) {
            s_s_p = s_s_p + "NC2";
        } else if (slot == 23) {
            s_s_p = s_s_p + "Fan";
        } else {
            s_s_p = s_s_p + "Unknow";
        }

        if (port != 0) {
            s_s_p = s_s_p + "-" + port;
        }

        return s_s_p;
    }

    public static String S_PtoPhysicalIndex(String s_p) {
        String physicalIndex = "";

        String shelf = "1";
        // Defaults of "00" are kept for any label not matched below, such as "Fan", which then
        // maps to 10000.
        String slot = "00";
        String port = "00";
        if (s_p.startsWith("LC")) {
            int hyphenIndex = s_p.indexOf("-");
            if (hyphenIndex == -1) {
                slot = s_p.substring(2);
            } else {
                // For "LC3-5" the slot is "3" and the port "5", giving 10305; "LC3" alone leaves
                // port 0, giving 10300.
                slot = s_p.substring(2, hyphenIndex);
                port = s_p.substring(hyphenIndex + 1);
            }

        } else if (s_p.startsWith("NC1")) {
            // NC labels carry no port, so "NC1" gives 12100.
            slot = "21";
        } else if (s_p.startsWith("NC2")) {
            slot = "22";
        }

        physicalIndex = SSPtoPhysicalIndex(shelf, slot, port);

        return physicalIndex;
    }

    public static String S_S_PtoPhysicalIndex(String s_s_p) {
        String physicalIndex = "";

        String shelf = "1";
        String slot = "00";
        String port = "00";

        // Drops a one-digit shelf and its hyphen; the shelf is then always taken as 1 whatever the
        // label said.
        String s_p = s_s_p.substring(2);
        if (s_p.startsWith("LC")) {
            int hyphenIndex = s_p.indexOf("-");
            if (hyphenIndex == -1) {
                slot = s_p.substring(2);
            } else {
                slot = s_p.substring(2, hyphenIndex);
                port = s_p.substring(hyphenIndex + 1);
            }

        } else if (s_p.startsWith("NC1")) {
            slot = "21";
        } else if (s_p.startsWith("NC2")) {
            slot = "22";
        }

        physicalIndex = SSPtoPhysicalIndex(shelf, slot, port);

        return physicalIndex;
    }

    public static String PhysicalIndextoIfIndex(String physicalIndex) {
        String ifIndex = new String();
        // Removing the first character drops a one-digit shelf, then one leading zero of a
        // one-digit slot is removed: "10305" gives "305", "11205" gives "1205".
        ifIndex = physicalIndex.substring(1);
        if (ifIndex.charAt(0) == '0') {
            ifIndex = ifIndex.substring(1);
        }
        return ifIndex;
    }

    public static String IfIndextoPhysicalIndex(String ifIndex) {
        // Pads a three-character index, whose slot has one digit, with a zero so the slot keeps
        // two digits: "305" gives "10305" and "1205" gives "11205".
        if (ifIndex.length() == 3) {
            return "10" + ifIndex;
        } else {
            return "1" + ifIndex;
        }
    }
}
