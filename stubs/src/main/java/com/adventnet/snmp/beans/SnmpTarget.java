/* Stand-in for the host library type com.adventnet.snmp.beans.SnmpTarget: only the members this project calls. */
package com.adventnet.snmp.beans;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.VariableBinding;

import com.adventnet.snmp.snmp2.Snmp4jBridge;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

/**
 * SNMP v1/v2c queries (GET, GETNEXT, GETBULK, table walk) of the OID list to
 * targetHost:targetPort through SNMP4J, waiting for the answer.
 *
 * A failed query returns null and leaves the reason in the error fields, cleared by each query:
 * <ul>
 * <li>no answer after 1 + retries attempts of timeout seconds: error code 22 (TIMEOUT),
 * "Request timed out to: host:port";</li>
 * <li>the agent answers with an error status: that status as error code (2 = noSuchName, the
 * v1 answer for a missing object), its error index, and a text starting with "Response";</li>
 * <li>the request cannot be made (unknown host, no OID, socket error, GETBULK in v1): error
 * code -1, exception code 1 when an exception was the cause, and the reason as text.</li>
 * </ul>
 * In v2c a missing object is not an error: its value is an SnmpNull (noSuchObject,
 * noSuchInstance, endOfMibView).
 */
public class SnmpTarget {
    /** Error code of a request that got no answer. */
    static final int TIMEOUT = 22;

    private String targetHost;
    private int targetPort = 161;
    private String community = "public";
    private String writeCommunity = "public";
    private int snmpVersion = 0;
    private int timeout = 5;
    private int retries = 0;
    private int nonRepeaters = 0;
    private int maxRepetitions = 50;
    private boolean attemptComplete = false;
    private int varBindCount = 0;
    private SnmpOID[] oidList = new SnmpOID[0];

    private int errorCode = 0;
    private int errorIndex = 0;
    private int exceptionCode = 0;
    private String errorString = null;

    public SnmpTarget() {
    }

    public SnmpTarget(Applet applet) {
    }

    public void setTargetHost(String host) {
        this.targetHost = host;
    }

    public void setTargetPort(int port) {
        this.targetPort = port;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    /** Kept for SETs; this class itself only reads, with the read community. */
    public void setWriteCommunity(String writeCommunity) {
        this.writeCommunity = writeCommunity;
    }

    /** 0 is SNMPv1, 1 is SNMPv2c. */
    public void setSnmpVersion(int version) {
        // Any value other than 0 is sent as SNMPv2c by this stub, so 3 (SNMPv3 in the library)
        // goes out as v2c here, unlike the library, which sends an SNMPv3 request.
        this.snmpVersion = version;
    }

    /** Seconds to wait for each attempt. */
    public void setTimeout(int seconds) {
        this.timeout = seconds;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setNonRepeaters(int nonRepeaters) {
        this.nonRepeaters = nonRepeaters;
    }

    public void setMaxRepetitions(int maxRepetitions) {
        this.maxRepetitions = maxRepetitions;
    }

    /**
     * When on, GET and GETNEXT send at most varBindCount (if above 0) varbinds per request, and a
     * tooBig answer makes them retry the request in halves; the answers are joined in order.
     */
    public void setAttemptComplete(boolean attemptComplete) {
        this.attemptComplete = attemptComplete;
    }

    public void setVarBindCount(int count) {
        this.varBindCount = count;
    }

    public void setSnmpOID(SnmpOID oid) {
        this.oidList = new SnmpOID[] { oid };
    }

    public void setSnmpOIDList(SnmpOID[] oids) {
        this.oidList = oids == null ? new SnmpOID[0] : oids.clone();
    }

    public SnmpOID[] getSnmpOIDList() {
        return oidList.clone();
    }

    /** OIDs in dotted form; a malformed one throws IllegalArgumentException. */
    public void setObjectIDList(String[] oids) {
        SnmpOID[] l = new SnmpOID[oids == null ? 0 : oids.length];
        for (int i = 0; i < l.length; i++) {
            l[i] = new SnmpOID(oids[i]);
        }
        this.oidList = l;
    }

    /**
     * True when oid lies in the subtree rooted at root (root itself included); false for a null
     * oid.
     */
    public static boolean isInSubTree(SnmpOID root, SnmpOID oid) {
        if (oid == null) {
            return false;
        }
        int[] r = root.toIntArray();
        int[] o = oid.toIntArray();
        if (o.length < r.length) {
            return false;
        }
        for (int i = 0; i < r.length; i++) {
            if (r[i] != o[i]) {
                return false;
            }
        }
        return true;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public int getErrorIndex() {
        return errorIndex;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    /** Nothing to free: all targets share one SNMP4J session. */
    public void releaseResources() {
    }

    /** GET of the first OID of the list. */
    public SnmpVar snmpGetVariable() {
        List<VariableBinding> vbs = query(PDU.GET, first());
        return vbs == null ? null : Snmp4jBridge.toSnmpVar(vbs.get(0).getVariable());
    }

    /** GET of the whole list, values in list order. */
    public SnmpVar[] snmpGetVariables() {
        List<VariableBinding> vbs = query(PDU.GET, oidList);
        if (vbs == null) {
            return null;
        }
        SnmpVar[] r = new SnmpVar[vbs.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = Snmp4jBridge.toSnmpVar(vbs.get(i).getVariable());
        }
        return r;
    }

    /** GETNEXT of the first OID of the list. */
    public SnmpVarBind snmpGetNextVariableBinding() {
        List<VariableBinding> vbs = query(PDU.GETNEXT, first());
        return vbs == null ? null : Snmp4jBridge.toSnmpVarBind(vbs.get(0));
    }

    /** GETNEXT of the whole list, one binding per OID in list order. */
    public SnmpVarBind[] snmpGetNextVariableBindings() {
        List<VariableBinding> vbs = query(PDU.GETNEXT, oidList);
        return vbs == null ? null : toArray(vbs);
    }

    /**
     * GETBULK of the list with the non-repeaters and max-repetitions set (SNMPv2c only). Result
     * [i][r] is the r-th binding that follows OID i (one for a non-repeater); a column ends at
     * endOfMibView or where the answer stops. The OID list then moves on to the last OID of each
     * column, so the next call continues where this one ended.
     */
    public SnmpVarBind[][] snmpGetBulkVariableBindings() {
        if (snmpVersion == 0) {
            clearError();
            return fail(-1, 0, "GETBULK needs SNMPv2c (version 1), not SNMPv1 (version 0)");
        }
        SnmpOID[] oids = oidList;
        PDU resp = exchange(PDU.GETBULK, toOIDs(oids));
        if (resp == null) {
            return null;
        }
        int n = oids.length;
        int nr = Math.max(0, Math.min(nonRepeaters, n));
        int m = n - nr;
        List<List<SnmpVarBind>> cols = new ArrayList<List<SnmpVarBind>>();
        for (int i = 0; i < n; i++) {
            cols.add(new ArrayList<SnmpVarBind>());
        }
        boolean[] ended = new boolean[n];
        List<? extends VariableBinding> vbs = resp.getVariableBindings();
        for (int k = 0; k < vbs.size(); k++) {
            int col;
            if (k < nr) {
                col = k;
            } else if (m > 0) {
                col = nr + (k - nr) % m;
            } else {
                break;
            }
            VariableBinding vb = vbs.get(k);
            if (ended[col] || vb.getVariable().getSyntax() == SMIConstants.EXCEPTION_END_OF_MIB_VIEW) {
                ended[col] = true;
                continue;
            }
            cols.get(col).add(Snmp4jBridge.toSnmpVarBind(vb));
        }
        SnmpVarBind[][] r = new SnmpVarBind[n][];
        SnmpOID[] next = oids.clone();
        for (int i = 0; i < n; i++) {
            r[i] = cols.get(i).toArray(new SnmpVarBind[0]);
            if (r[i].length > 0) {
                next[i] = r[i][r[i].length - 1].getObjectID();
            }
        }
        oidList = next;
        return r;
    }

    /**
     * Walks the columns of the list with GETNEXT. Result [row][column]; the walk ends when a
     * column leaves the subtree of its starting OID, reaches the end of the MIB, or the agent
     * answers noSuchName (the v1 end of MIB). No row at all gives null with no error.
     */
    public SnmpVarBind[][] snmpGetAllVariableBindings() {
        SnmpOID[] roots = oidList;
        if (roots.length == 0) {
            clearError();
            return fail(-1, 0, "No OID to query");
        }
        List<SnmpVarBind[]> rows = new ArrayList<SnmpVarBind[]>();
        OID[] rootOids = toOIDs(roots);
        OID[] cur = toOIDs(roots);
        while (true) {
            List<VariableBinding> vbs = query(PDU.GETNEXT, cur);
            if (vbs == null) {
                if (snmpVersion == 0 && errorCode == PDU.noSuchName) {
                    clearError();
                    break;
                }
                return null;
            }
            boolean inside = true;
            for (int i = 0; i < roots.length && inside; i++) {
                VariableBinding vb = vbs.get(i);
                inside = !Null.isExceptionSyntax(vb.getVariable().getSyntax())
                        && vb.getOid().startsWith(rootOids[i])
                        && vb.getOid().compareTo(cur[i]) > 0;
            }
            if (!inside) {
                break;
            }
            SnmpVarBind[] row = toArray(vbs);
            rows.add(row);
            for (int i = 0; i < cur.length; i++) {
                cur[i] = vbs.get(i).getOid();
            }
        }
        return rows.isEmpty() ? null : rows.toArray(new SnmpVarBind[0][]);
    }

    // ---- request plumbing ----

    /** GET of the whole list as SNMP4J bindings (SnmpPoller); null on error. */
    List<VariableBinding> getBindings() {
        return query(PDU.GET, oidList);
    }

    private SnmpOID[] first() {
        return oidList.length == 0 ? oidList : new SnmpOID[] { oidList[0] };
    }

    private static OID[] toOIDs(SnmpOID[] oids) {
        OID[] r = new OID[oids.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = Snmp4jBridge.toOID(oids[i]);
        }
        return r;
    }

    private static SnmpVarBind[] toArray(List<VariableBinding> vbs) {
        SnmpVarBind[] r = new SnmpVarBind[vbs.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = Snmp4jBridge.toSnmpVarBind(vbs.get(i));
        }
        return r;
    }

    private void clearError() {
        errorCode = 0;
        errorIndex = 0;
        exceptionCode = 0;
        errorString = null;
    }

    private <T> T fail(int code, int index, String text) {
        errorCode = code;
        errorIndex = index;
        errorString = text;
        return null;
    }

    private List<VariableBinding> query(int type, SnmpOID[] oids) {
        if (oids.length == 0) {
            clearError();
            return fail(-1, 0, "No OID to query");
        }
        return query(type, toOIDs(oids));
    }

    /** GET or GETNEXT of oids, split as setAttemptComplete says; null on any error. */
    private List<VariableBinding> query(int type, OID[] oids) {
        int chunk = attemptComplete && varBindCount > 0 ? varBindCount : oids.length;
        return query(type, oids, 0, oids.length, chunk);
    }

    private List<VariableBinding> query(int type, OID[] oids, int from, int to, int chunk) {
        List<VariableBinding> all = new ArrayList<VariableBinding>();
        for (int start = from; start < to; start += chunk) {
            int end = Math.min(to, start + chunk);
            OID[] part = new OID[end - start];
            System.arraycopy(oids, start, part, 0, part.length);
            PDU resp = exchange(type, part);
            if (resp == null) {
                if (attemptComplete && errorCode == PDU.tooBig && part.length > 1) {
                    List<VariableBinding> halves = query(type, oids, start, end, (part.length + 1) / 2);
                    if (halves == null) {
                        return null;
                    }
                    all.addAll(halves);
                    continue;
                }
                if (errorIndex > 0) {
                    errorIndex += start;
                }
                return null;
            }
            if (resp.size() < part.length) {
                return fail(-1, 0, "Response has " + resp.size() + " varbinds for " + part.length + " requested");
            }
            all.addAll(resp.getVariableBindings().subList(0, part.length));
        }
        return all;
    }

    /** One request/answer; null on timeout, error status or exception (error fields set). */
    private PDU exchange(int type, OID[] oids) {
        clearError();
        PDU pdu = new PDU();
        pdu.setType(type);
        for (OID oid : oids) {
            pdu.add(new VariableBinding(oid));
        }
        if (type == PDU.GETBULK) {
            pdu.setNonRepeaters(nonRepeaters);
            pdu.setMaxRepetitions(maxRepetitions);
        }
        try {
            ResponseEvent<?> ev = Snmp4jBridge.send(pdu, targetHost, targetPort, community,
                    snmpVersion, timeout * 1000L, retries);
            if (ev.getError() != null) {
                exceptionCode = 1;
                return fail(-1, 0, "Request failed: " + ev.getError());
            }
            PDU resp = ev.getResponse();
            if (resp == null) {
                return fail(TIMEOUT, 0, "Request timed out to: " + targetHost + ":" + targetPort);
            }
            if (resp.getErrorStatus() != 0) {
                return fail(resp.getErrorStatus(), resp.getErrorIndex(), "Response error: "
                        + resp.getErrorStatusText() + " (error index " + resp.getErrorIndex() + ")");
            }
            return resp;
        } catch (Exception e) {
            exceptionCode = 1;
            return fail(-1, 0, "Request failed: " + e);
        }
    }
}
