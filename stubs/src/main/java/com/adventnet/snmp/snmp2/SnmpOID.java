/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpOID: only the members this project calls. */
package com.adventnet.snmp.snmp2;

import java.io.ByteArrayOutputStream;

/**
 * OBJECT IDENTIFIER in dotted form. toString gives the leading dot (".1.3.6.1.2.1.1.1.0"); the
 * constructor takes the form with or without it. Sub-identifiers are unsigned 32-bit numbers and
 * are kept in an int (values above 2^31-1 wrap, as in SNMP4J).
 */
public class SnmpOID extends com.adventnet.snmp.snmp2.SnmpObjectIdentifier {
    private final int[] ids;

    /** Leading and trailing dots are ignored; a text that is not dotted numbers throws IllegalArgumentException. */
    public SnmpOID(String oid) {
        String s = oid.trim();
        if (s.startsWith(".")) {
            s = s.substring(1);
        }
        String[] parts = s.split("\\.");
        ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            long v = Long.parseLong(parts[i]);
            if (v < 0 || v > 0xFFFFFFFFL) {
                throw new IllegalArgumentException("Bad sub-identifier in OID: " + oid);
            }
            ids[i] = (int) v;
        }
    }

    SnmpOID(int[] ids) {
        this.ids = ids.clone();
    }

    public int[] toIntArray() {
        return ids.clone();
    }

    /** The sub-identifiers as unsigned values. */
    public long[] toLongArray() {
        long[] r = new long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            r[i] = ids[i] & 0xFFFFFFFFL;
        }
        return r;
    }

    public byte getType() {
        return SnmpAPI.OBJID;
    }

    /** BER contents octets: the first two arcs as 40*a+b, then base-128 with continuation bits. */
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < ids.length; i++) {
            long v = ids[i] & 0xFFFFFFFFL;
            if (i == 0 && ids.length > 1) {
                v = v * 40 + (ids[1] & 0xFFFFFFFFL);
                i++;
            }
            int shift = 35;
            while (shift > 0 && (v >> shift) == 0) {
                shift -= 7;
            }
            for (; shift > 0; shift -= 7) {
                out.write((int) (((v >> shift) & 0x7F) | 0x80));
            }
            out.write((int) (v & 0x7F));
        }
        return out.toByteArray();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append('.').append(id & 0xFFFFFFFFL);
        }
        return sb.toString();
    }
}
