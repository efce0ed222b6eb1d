/* Stand-in for the host library type com.adventnet.management.config.ConfigClientAPI: only the members this project calls. */
package com.adventnet.management.config;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.snmp4j.PDU;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.VariableBinding;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.adventnet.management.config.xml.AttributeResult;
import com.adventnet.management.config.xml.DeviceResult;
import com.adventnet.snmp.snmp2.Snmp4jBridge;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;

/**
 * Runs and saves tasks made by SnmpTaskGenerator, as the host's configuration service does: the
 * call returns at once, the work goes on in a thread of its own, and its outcome goes as a
 * ConfigResultEvent to the listener registered under the id given to the constructor (none when
 * that id is null).
 *
 * Running a task SETs its attributes on each device in turn through SNMP4J: a group attribute is
 * one SET request with all its varbinds, plain attributes go one request each (sequential) or
 * all in one request. Each attribute gets status 0 and message "Success", or:
 * <ul>
 * <li>status 22 and message "Timed Out" when the device did not answer (the device's remaining
 * requests are then not sent and get the same);</li>
 * <li>the SNMP error status the agent answered; the varbind at the error index gets the status
 * text as message, the others of that request "Not set: ..." (an SNMP SET is all or nothing);</li>
 * <li>-1 and the reason when the request could not be made (bad value, unknown host).</li>
 * </ul>
 * The event then has error code 0 and a null error string. A task that cannot run at all (bad
 * text, unknown saved task, no device) gives error code 1 and the reason instead.
 */
public class ConfigClientAPI extends com.adventnet.management.config.ConfigClient {
    /** Work id of the event that answers executeTask. */
    public static final int EXECUTE_TASK = 1;
    /** Work id of the event that answers saveTask. */
    public static final int SAVE_TASK = 13;

    private static final int TIMEOUT = 22;

    private final ConfigClient client;
    private final String registrationId;
    private boolean debug = false;

    public ConfigClientAPI(ConfigClient client, String registrationId) {
        this.client = client;
        this.registrationId = registrationId;
    }

    /** When on, tasks and their outcome are printed to System.out. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Runs the task (text from SnmpTaskGenerator.getTask) in the background. */
    public void executeTask(final String task) {
        start(task, EXECUTE_TASK);
    }

    /** Saves the task under its name for a later executeTask with newTask false. */
    public void saveTask(final String task) {
        start(task, SAVE_TASK);
    }

    private void start(final String task, final int workID) {
        if (debug) {
            System.out.println((workID == SAVE_TASK ? "Save task:\n" : "Execute task:\n") + task);
        }
        Thread t = new Thread(new Runnable() {
            public void run() {
                ConfigResultEvent ev;
                try {
                    ev = workID == SAVE_TASK ? save(task) : execute(task);
                } catch (Exception e) {
                    ev = new ConfigResultEvent(client, workID, 1, "Task failed: " + e, null);
                }
                if (debug) {
                    System.out.println("Task result: error " + ev.getErrorCode() + " " + ev.getErrorString());
                }
                client.deliver(registrationId, ev);
            }
        }, "ConfigTask");
        t.setDaemon(true);
        t.start();
    }

    private ConfigResultEvent save(String text) throws Exception {
        Element task = parse(text);
        String name = task.getAttribute("name");
        if (!client.saveTask(name, text, bool(task, "overwrite"))) {
            return new ConfigResultEvent(client, SAVE_TASK, 1, "Task already exists: " + name, null);
        }
        return new ConfigResultEvent(client, SAVE_TASK, 0, null, null);
    }

    private ConfigResultEvent execute(String text) throws Exception {
        Element task = parse(text);
        String name = task.getAttribute("name");
        Element body = task;
        if (!bool(task, "newTask")) {
            String saved = client.savedTask(name);
            if (saved == null) {
                return new ConfigResultEvent(client, EXECUTE_TASK, 1, "No saved task named " + name, null);
            }
            body = parse(saved);
        } else if (bool(task, "persistence") && !client.saveTask(name, text, bool(task, "overwrite"))) {
            return new ConfigResultEvent(client, EXECUTE_TASK, 1, "Task already exists: " + name, null);
        }
        List<Element> devices = children(task, "Device");
        if (devices.isEmpty()) {
            return new ConfigResultEvent(client, EXECUTE_TASK, 1, "Task " + name + " has no device", null);
        }
        List<Element> items = new ArrayList<Element>();
        for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && !"Device".equals(n.getNodeName())) {
                items.add((Element) n);
            }
        }
        DeviceResult[] results = new DeviceResult[devices.size()];
        for (int i = 0; i < results.length; i++) {
            Element d = devices.get(i);
            results[i] = new DeviceResult(name, d.getAttribute("host"),
                    runOnDevice(d, items, bool(body, "sequential"), bool(body, "rollback")));
        }
        return new ConfigResultEvent(client, EXECUTE_TASK, 0, null, results);
    }

    /** One SET request: its attribute elements and, once sent, their outcomes. */
    private static final class Request {
        final List<Element> attrs = new ArrayList<Element>();
        int[] status;
        String[] message;
        VariableBinding[] before;
    }

    private AttributeResult[] runOnDevice(Element device, List<Element> items, boolean sequential,
            boolean rollback) {
        // Cut the items into requests; itemRequest[i] is the request of item i.
        List<Request> requests = new ArrayList<Request>();
        Request[] itemRequest = new Request[items.size()];
        Request together = null;
        for (int i = 0; i < items.size(); i++) {
            Element item = items.get(i);
            if ("GroupAttribute".equals(item.getNodeName())) {
                Request r = new Request();
                r.attrs.addAll(children(item, "Attribute"));
                requests.add(r);
                itemRequest[i] = r;
            } else if (sequential || together == null) {
                Request r = new Request();
                r.attrs.add(item);
                requests.add(r);
                itemRequest[i] = r;
                if (!sequential) {
                    together = r;
                }
            } else {
                together.attrs.add(item);
                itemRequest[i] = together;
            }
        }

        boolean stopped = false;
        String stopMessage = null;
        int stopStatus = 0;
        List<Request> done = new ArrayList<Request>();
        for (Request r : requests) {
            if (stopped) {
                r.status = fill(r.attrs.size(), stopStatus);
                r.message = fill(r.attrs.size(), stopMessage);
                continue;
            }
            if (rollback) {
                r.before = send(device, PDU.GET, r.attrs, null);
            }
            set(device, r);
            int worst = 0;
            for (int s : r.status) {
                if (s != 0) {
                    worst = s;
                }
            }
            if (worst == TIMEOUT) {
                stopped = true;
                stopStatus = TIMEOUT;
                stopMessage = "Timed Out";
            } else if (worst != 0 && rollback) {
                for (int k = done.size() - 1; k >= 0; k--) {
                    Request d = done.get(k);
                    if (d.before != null && send(device, PDU.SET, d.attrs, d.before) != null) {
                        d.status = fill(d.attrs.size(), -1);
                        d.message = fill(d.attrs.size(), "Rolled back after a later failure");
                    }
                }
                stopped = true;
                stopStatus = -1;
                stopMessage = "Not sent: rolled back after an earlier failure";
            }
            done.add(r);
        }

        // One result per item, in task order.
        AttributeResult[] results = new AttributeResult[items.size()];
        for (int i = 0; i < items.size(); i++) {
            Element item = items.get(i);
            Request r = itemRequest[i];
            if ("GroupAttribute".equals(item.getNodeName())) {
                AttributeResult[] members = new AttributeResult[r.attrs.size()];
                int status = 0;
                String message = "Success";
                StringBuilder ids = new StringBuilder();
                for (int k = 0; k < members.length; k++) {
                    members[k] = plain(r.attrs.get(k), r.status[k], r.message[k]);
                    if (status == 0 && r.status[k] != 0) {
                        status = r.status[k];
                        message = r.message[k];
                    }
                    ids.append(k == 0 ? "" : ",").append(r.attrs.get(k).getAttribute("identifier"));
                }
                String label = item.getAttribute("label");
                results[i] = new AttributeResult(label.length() > 0 ? label : ids.toString(), label,
                        AttributeResult.GROUP, status, message, members);
            } else {
                int k = r.attrs.indexOf(item);
                results[i] = plain(item, r.status[k], r.message[k]);
            }
        }
        return results;
    }

    private static AttributeResult plain(Element a, int status, String message) {
        return new AttributeResult(a.getAttribute("identifier"), a.getAttribute("label"),
                AttributeResult.ATTRIBUTE, status, message, null);
    }

    /** Sends the request's SET and fills in its status and message arrays. */
    private void set(Element device, Request r) {
        int n = r.attrs.size();
        r.status = fill(n, 0);
        r.message = fill(n, "Success");
        VariableBinding[] vbs = new VariableBinding[n];
        for (int k = 0; k < n; k++) {
            Element a = r.attrs.get(k);
            try {
                SnmpVar v = SnmpVar.createVariable(value(a), (byte) Integer.parseInt(a.getAttribute("type")));
                vbs[k] = new VariableBinding(Snmp4jBridge.toOID(new SnmpOID(a.getAttribute("identifier"))),
                        Snmp4jBridge.toVariable(v));
            } catch (RuntimeException e) {
                r.status = fill(n, -1);
                r.message = fill(n, "Not set: bad attribute " + a.getAttribute("identifier") + " in the request");
                r.message[k] = "Bad attribute: " + e;
                return;
            }
        }
        try {
            ResponseEvent<?> ev = request(device, PDU.SET, vbs);
            PDU resp = ev.getResponse();
            if (ev.getError() != null) {
                throw ev.getError();
            }
            if (resp == null) {
                r.status = fill(n, TIMEOUT);
                r.message = fill(n, "Timed Out");
            } else if (resp.getErrorStatus() != 0) {
                int idx = resp.getErrorIndex();
                String text = resp.getErrorStatusText();
                r.status = fill(n, resp.getErrorStatus());
                r.message = fill(n, idx >= 1 && idx <= n
                        ? "Not set: " + text + " at " + r.attrs.get(idx - 1).getAttribute("identifier") : text);
                if (idx >= 1 && idx <= n) {
                    r.message[idx - 1] = text;
                }
            }
        } catch (Exception e) {
            r.status = fill(n, -1);
            r.message = fill(n, "Request failed: " + e);
        }
    }

    /**
     * A GET of the attributes' OIDs (values null) or a SET of the given bindings; the answer's
     * bindings, or null on any failure.
     */
    private VariableBinding[] send(Element device, int type, List<Element> attrs, VariableBinding[] values) {
        try {
            VariableBinding[] vbs = values;
            if (vbs == null) {
                vbs = new VariableBinding[attrs.size()];
                for (int k = 0; k < vbs.length; k++) {
                    vbs[k] = new VariableBinding(Snmp4jBridge.toOID(new SnmpOID(attrs.get(k).getAttribute("identifier"))));
                }
            }
            PDU resp = request(device, type, vbs).getResponse();
            if (resp == null || resp.getErrorStatus() != 0 || resp.size() != vbs.length) {
                return null;
            }
            return resp.getVariableBindings().toArray(new VariableBinding[0]);
        } catch (Exception e) {
            return null;
        }
    }

    private ResponseEvent<?> request(Element device, int type, VariableBinding[] vbs) throws java.io.IOException {
        PDU pdu = new PDU();
        pdu.setType(type);
        for (VariableBinding vb : vbs) {
            pdu.add(vb);
        }
        String port = device.getAttribute("port");
        return Snmp4jBridge.send(pdu, device.getAttribute("host"),
                port.length() == 0 ? 161 : Integer.parseInt(port.trim()), device.getAttribute("community"),
                "v1".equalsIgnoreCase(device.getAttribute("version")) ? 0 : 1,
                Long.parseLong(device.getAttribute("timeout")), Integer.parseInt(device.getAttribute("retries")));
    }

    // ---- task text ----

    private static Element parse(String text) throws Exception {
        Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(text))).getDocumentElement();
        if (!"Task".equals(e.getNodeName())) {
            throw new IllegalArgumentException("Not a task: <" + e.getNodeName() + ">");
        }
        return e;
    }

    private static boolean bool(Element e, String name) {
        return Boolean.parseBoolean(e.getAttribute(name));
    }

    private static List<Element> children(Element e, String name) {
        List<Element> r = new ArrayList<Element>();
        NodeList l = e.getChildNodes();
        for (int i = 0; i < l.getLength(); i++) {
            if (l.item(i) instanceof Element && name.equals(l.item(i).getNodeName())) {
                r.add((Element) l.item(i));
            }
        }
        return r;
    }

    private static String value(Element a) {
        if (!a.hasAttribute("valueHex")) {
            return a.getAttribute("value");
        }
        String h = a.getAttribute("valueHex");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 4 <= h.length(); i += 4) {
            sb.append((char) Integer.parseInt(h.substring(i, i + 4), 16));
        }
        return sb.toString();
    }

    private static int[] fill(int n, int v) {
        int[] a = new int[n];
        java.util.Arrays.fill(a, v);
        return a;
    }

    private static String[] fill(int n, String v) {
        String[] a = new String[n];
        java.util.Arrays.fill(a, v);
        return a;
    }
}
