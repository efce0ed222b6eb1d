/* Stand-in for the host library type com.adventnet.management.config.snmp.SnmpTaskGenerator: only the members this project calls. */
package com.adventnet.management.config.snmp;

import java.util.ArrayList;
import java.util.List;

import com.adventnet.management.config.xml.Device;

/**
 * Builds the text of an SNMP configuration task for ConfigClientAPI:
 * <pre>
 * &lt;Task name="..." newTask="true" overwrite="false" sequential="true" rollback="false" persistence="false"&gt;
 *   &lt;Device host="..." port="161" community="..." version="v2c" retries="2" timeout="15000"/&gt;
 *   &lt;Attribute identifier=".1.3.6..." label="" type="2" value="1"/&gt;
 *   &lt;GroupAttribute label=""&gt; &lt;Attribute .../&gt; ... &lt;/GroupAttribute&gt;
 * &lt;/Task&gt;
 * </pre>
 * type is the SnmpAPI type code; value is the value's text form (SnmpVar.toString). A value with
 * characters XML cannot hold is written as valueHex, four hex digits per character.
 * Attributes and group attributes keep the order they were added in.
 */
public class SnmpTaskGenerator {
    private String taskName;
    private boolean newTask = true;
    private boolean overwrite = false;
    private boolean sequential = true;
    private boolean rollback = false;
    private boolean persistence = false;
    private Device[] devices = new Device[0];
    private final List<Object> items = new ArrayList<Object>();

    public void setTaskName(String name) {
        this.taskName = name;
    }

    /** false: run the task saved under this name on the devices given here. */
    public void setNewTask(boolean newTask) {
        this.newTask = newTask;
    }

    /** Whether saving replaces a task saved earlier under the same name. */
    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }

    /** true: one SET per plain attribute, in order; false: all plain attributes in one SET. */
    public void setSequential(boolean sequential) {
        this.sequential = sequential;
    }

    /** true: after a failed SET on a device, the SETs already done there are undone. */
    public void setRollback(boolean rollback) {
        this.rollback = rollback;
    }

    /** true: running the task also saves it under its name. */
    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    /** The devices, SnmpDevice instances. */
    public void setDevices(Device[] devices) {
        for (Device d : devices) {
            if (!(d instanceof SnmpDevice)) {
                throw new IllegalArgumentException("Not an SnmpDevice: " + d);
            }
        }
        this.devices = devices.clone();
    }

    public void addAttribute(String oid, byte type, String value) {
        items.add(new SnmpAttribute(oid, null, type, value));
    }

    public void addAttributes(String[] oids, byte[] types, String[] values) {
        for (int i = 0; i < oids.length; i++) {
            addAttribute(oids[i], types[i], values[i]);
        }
    }

    /**
     * types as SnmpAPI codes in decimal ("2") or hex ("0x42"), or by name: INTEGER, STRING
     * (OCTET STRING), OBJID (OID), IPADDRESS, COUNTER, GAUGE (UNSIGNED32), TIMETICKS.
     */
    public void addAttributes(String[] oids, String[] types, String[] values) {
        for (int i = 0; i < oids.length; i++) {
            addAttribute(oids[i], typeCode(types[i]), values[i]);
        }
    }

    /** The attributes go to each device in one SET request. */
    public void addGroupAttribute(SnmpAttribute[] attributes, String label) {
        items.add(new Object[] { label, attributes.clone() });
    }

    public String getTask() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Task name=\"").append(esc(taskName)).append("\" newTask=\"").append(newTask)
                .append("\" overwrite=\"").append(overwrite).append("\" sequential=\"").append(sequential)
                .append("\" rollback=\"").append(rollback).append("\" persistence=\"").append(persistence)
                .append("\">\n");
        for (Device d : devices) {
            SnmpDevice s = (SnmpDevice) d;
            sb.append("  <Device host=\"").append(esc(s.host)).append("\" port=\"").append(esc(s.port))
                    .append("\" community=\"").append(esc(s.community)).append("\" version=\"")
                    .append(esc(s.version)).append("\" retries=\"").append(s.retries)
                    .append("\" timeout=\"").append(s.timeout).append("\"/>\n");
        }
        for (Object item : items) {
            if (item instanceof SnmpAttribute) {
                sb.append("  ");
                append(sb, (SnmpAttribute) item);
            } else {
                Object[] g = (Object[]) item;
                sb.append("  <GroupAttribute label=\"").append(esc((String) g[0])).append("\">\n");
                for (SnmpAttribute a : (SnmpAttribute[]) g[1]) {
                    sb.append("    ");
                    append(sb, a);
                }
                sb.append("  </GroupAttribute>\n");
            }
        }
        return sb.append("</Task>\n").toString();
    }

    private static void append(StringBuilder sb, SnmpAttribute a) {
        sb.append("<Attribute identifier=\"").append(esc(a.identifier)).append("\" label=\"")
                .append(esc(a.label)).append("\" type=\"").append(a.type & 0xFF).append('"');
        if (a.value != null) {
            boolean plain = true;
            for (int i = 0; i < a.value.length() && plain; i++) {
                char c = a.value.charAt(i);
                plain = c >= 0x20 && !Character.isSurrogate(c) && c < 0xFFFE;
            }
            if (plain) {
                sb.append(" value=\"").append(esc(a.value)).append('"');
            } else {
                sb.append(" valueHex=\"");
                for (int i = 0; i < a.value.length(); i++) {
                    sb.append(String.format("%04x", (int) a.value.charAt(i)));
                }
                sb.append('"');
            }
        }
        sb.append("/>\n");
    }

    private static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte typeCode(String t) {
        String s = t.trim().toUpperCase();
        if (s.startsWith("0X")) {
            return (byte) Integer.parseInt(s.substring(2), 16);
        }
        if (s.length() > 0 && Character.isDigit(s.charAt(0))) {
            return (byte) Integer.parseInt(s);
        }
        switch (s) {
            case "INTEGER": case "INTEGER32":
                return com.adventnet.snmp.snmp2.SnmpAPI.INTEGER;
            case "STRING": case "OCTET STRING":
                return com.adventnet.snmp.snmp2.SnmpAPI.STRING;
            case "OBJID": case "OID": case "OBJECT IDENTIFIER":
                return com.adventnet.snmp.snmp2.SnmpAPI.OBJID;
            case "IPADDRESS":
                return com.adventnet.snmp.snmp2.SnmpAPI.IPADDRESS;
            case "COUNTER": case "COUNTER32":
                return com.adventnet.snmp.snmp2.SnmpAPI.COUNTER;
            case "GAUGE": case "GAUGE32": case "UNSIGNED32":
                return com.adventnet.snmp.snmp2.SnmpAPI.GAUGE;
            case "TIMETICKS":
                return com.adventnet.snmp.snmp2.SnmpAPI.TIMETICKS;
            default:
                throw new IllegalArgumentException("Unknown SNMP type: " + t);
        }
    }
}
