/* Stand-in for the host library type com.adventnet.snmp.snmp2.SnmpString: only the members this project calls. */
package com.adventnet.snmp.snmp2;

import java.nio.charset.StandardCharsets;

/**
 * OCTET STRING. A text in single quotes made of hex octets separated by ':' ("'00:0a:ff'",
 * "'81:C0:0:0'", a trailing ':' allowed, "''" for none) gives those octets. Any other text gives
 * one octet per character when all its characters are below U+0100 (ISO-8859-1, so ASCII stays
 * ASCII), else its UTF-8 octets. toString gives one character per octet (ISO-8859-1), so binary
 * values (bit maps, MAC addresses) keep their length and new SnmpString(s.toString()) has the
 * same octets as s.
 */
public class SnmpString extends com.adventnet.snmp.snmp2.SnmpVar {
    private final byte[] value;

    private static final java.util.regex.Pattern HEX =
            java.util.regex.Pattern.compile("'((?:[0-9A-Fa-f]{1,2}(?::[0-9A-Fa-f]{1,2})*:?)?)'");

    /** A null text gives no octets. */
    public SnmpString(String value) {
        if (value == null) {
            value = "";
        }
        java.util.regex.Matcher m = HEX.matcher(value);
        if (m.matches()) {
            String[] parts = m.group(1).length() == 0 ? new String[0] : m.group(1).split(":");
            this.value = new byte[parts.length];
            for (int i = 0; i < parts.length; i++) {
                this.value[i] = (byte) Integer.parseInt(parts[i], 16);
            }
            return;
        }
        boolean oneByte = true;
        for (int i = 0; i < value.length() && oneByte; i++) {
            oneByte = value.charAt(i) <= 0xFF;
        }
        this.value = value.getBytes(oneByte ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
    }

    public SnmpString(byte[] value) {
        this.value = value.clone();
    }

    public byte getType() {
        return SnmpAPI.STRING;
    }

    public byte[] toBytes() {
        return value.clone();
    }

    public String toString() {
        return new String(value, StandardCharsets.ISO_8859_1);
    }
}
