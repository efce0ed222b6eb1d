/* Stand-in for the IP DSLAM devices: one SNMP v1/v2c agent (SNMP4J) per root device of /standin/devices.txt,
 * answering GET, GETNEXT, GETBULK and SET from an in-memory OID table seeded from the device type's data file.
 * A SET to a RowStatus column the data file declares acts as on the device: createAndGo (4) and createAndWait (5)
 * leave the row active (1) and notInService (2), destroy (6) removes the row; a row created there gets the column
 * defaults the data file declares. A device's SNMP proxy table (AMA1011SD, AMA1021SD) names the devices it proxies:
 * each row (index = proxy port) is answered on the device's address and that UDP port by an agent of its own, with
 * its own table from the same data file and the device's communities. */
package standin;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class DslamStandIn implements CommandResponder, Closeable {

    /** Data file (under /standin/) of each DEVICE_TYPE, indexed by the type number. */
    static final String[] DATA_FILES = {null, "am0021", "am0031", "ama1011", "ama1011sd", "ama1021sd",
        "ama1011sd_dc", "ama1031sd", "ama1031sd_dc", "ama1041sd", "ama1041sd_dc", "am0022", "am0032"};

    private static final OID SYS_UP_TIME = new OID("1.3.6.1.2.1.1.3.0");
    /** Proxied host column of the AMA SNMP proxy table, indexed by the proxy's SNMP port. */
    private static final OID PROXY_HOST = new OID("1.3.6.1.4.1.3646.1300.8.2.6.2.1.2");

    private static class Device {
        String name;
        String readCommunity;
        String writeCommunity;
        TreeMap<OID, Variable> table;
        Set<OID> rowStatus;
        Map<OID, Variable> defaults;
    }

    private final Snmp snmp = new Snmp(new MessageDispatcherImpl());
    private final Map<TransportMapping<?>, Device> devices = new LinkedHashMap<TransportMapping<?>, Device>();
    private final long startTime = System.currentTimeMillis();

    /** Starts one agent for each root device of /standin/devices.txt and each device it proxies; close() stops them all. */
    public static DslamStandIn start() throws IOException {
        DslamStandIn standIn = new DslamStandIn();
        try {
            standIn.listen();
        } catch (IOException e) {
            standIn.close();
            throw e;
        }
        return standIn;
    }

    public static void main(String[] args) throws Exception {
        DslamStandIn standIn = start();
        for (Map.Entry<TransportMapping<?>, Device> e : standIn.devices.entrySet())
            System.out.println("DSLAM stand-in " + e.getValue().name + " on udp:" + e.getKey().getListenAddress());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> standIn.close()));
        Thread.currentThread().join();
    }

    private void listen() throws IOException {
        snmp.getMessageDispatcher().addMessageProcessingModel(new MPv1());
        snmp.getMessageDispatcher().addMessageProcessingModel(new MPv2c());
        // each DEVICE_TYPE's data file, read once: its seed table, RowStatus columns and column defaults
        Map<String, Device> types = new HashMap<String, Device>();
        for (String line : readLines(NmsServerStandIn.DEVICES_RESOURCE)) {
            // name|ip|snmpPort|readCommunity|writeCommunity|DEVICE_TYPE|type|location|parentKey
            String[] f = line.split("\\|", -1);
            if (f.length < 9 || f[8].trim().length() > 0)
                continue; // a remote device is answered by its root's agent
            Device type = types.get(f[5]);
            if (type == null) {
                type = new Device();
                type.rowStatus = new HashSet<OID>();
                type.defaults = new HashMap<OID, Variable>();
                type.table = readTable("/standin/" + DATA_FILES[Integer.parseInt(f[5].trim())] + ".txt", type.rowStatus,
                    type.defaults);
                types.put(f[5], type);
            }
            InetAddress ip = InetAddress.getByName(f[1].trim());
            Device device = add(f[0], f, type, new UdpAddress(ip, Integer.parseInt(f[2].trim())));
            // the device's SNMP proxy: each row of its proxy table (index = proxy port) is a device of the same type,
            // answered on the device's address and that port
            for (OID row : device.table.subMap(PROXY_HOST, PROXY_HOST.nextPeer()).keySet())
                add(f[0] + " proxy " + row.last(), f, type, new UdpAddress(ip, row.last()));
        }
        snmp.addCommandResponder(this);
        snmp.listen();
    }

    /** A device with its own copy of its type's seed table, the type's RowStatus columns and defaults, and the
     *  communities of the devices.txt line f, on its own transport. */
    private Device add(String name, String[] f, Device type, UdpAddress address) throws IOException {
        Device device = new Device();
        device.name = name;
        device.readCommunity = f[3];
        device.writeCommunity = f[4];
        device.table = new TreeMap<OID, Variable>();
        device.rowStatus = type.rowStatus;
        device.defaults = type.defaults;
        for (Map.Entry<OID, Variable> e : type.table.entrySet())
            device.table.put(e.getKey(), (Variable) e.getValue().clone());
        TransportMapping<UdpAddress> transport;
        try {
            transport = new DefaultUdpTransportMapping(address);
        } catch (IOException e) {
            throw new IOException("cannot bind " + address + " for " + device.name + ": " + e, e);
        }
        devices.put(transport, device);
        snmp.addTransportMapping(transport);
        return device;
    }

    public void close() {
        try {
            snmp.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static List<String> readLines(String resource) throws IOException {
        InputStream in = DslamStandIn.class.getResourceAsStream(resource);
        if (in == null)
            throw new IOException(resource + " not on the classpath");
        List<String> lines = new ArrayList<String>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("#"))
                    lines.add(line);
            }
        }
        return lines;
    }

    /** The table of a data file, without its RowStatus and column default declarations. */
    static TreeMap<OID, Variable> readTable(String resource) throws IOException {
        return readTable(resource, new HashSet<OID>(), new HashMap<OID, Variable>());
    }

    /** Reads "OID TYPE VALUE" lines; VALUE is the rest of the line. A "COLUMN ROWSTATUS" line (the column's OID,
     *  entry.column, without an index) declares a RowStatus column: it goes to rowStatus, not to the table. A
     *  "COLUMN DEFVAL TYPE VALUE" line gives the value of that column in a row created through its RowStatus column
     *  when the creating SET does not: it goes to defaults. */
    static TreeMap<OID, Variable> readTable(String resource, Set<OID> rowStatus, Map<OID, Variable> defaults)
            throws IOException {
        TreeMap<OID, Variable> table = new TreeMap<OID, Variable>();
        for (String line : readLines(resource)) {
            String[] f = line.split("\\s+", 3);
            boolean defval = f.length > 2 && f[1].equals("DEFVAL");
            if (defval)
                f = (f[0] + " " + f[2]).split("\\s+", 3);
            String value = f.length > 2 ? f[2] : "";
            Variable v;
            switch (f[1]) {
                case "INTEGER": v = new Integer32(Integer.parseInt(value)); break;
                case "STRING": v = new OctetString(value); break;
                case "HEX": v = OctetString.fromHexStringPairs(value.replaceAll("[\\s:]", "")); break;
                case "IPADDRESS": v = new IpAddress(value); break;
                case "GAUGE": v = new Gauge32(Long.parseLong(value)); break;
                case "COUNTER": v = new Counter32(Long.parseLong(value)); break;
                case "TIMETICKS": v = new TimeTicks(Long.parseLong(value)); break;
                case "OID": v = new OID(trimDot(value)); break;
                case "ROWSTATUS": rowStatus.add(new OID(trimDot(f[0]))); continue;
                default: throw new IOException(resource + ": unknown type in: " + line);
            }
            (defval ? defaults : table).put(new OID(trimDot(f[0])), v);
        }
        return table;
    }

    static String trimDot(String oid) {
        return oid.startsWith(".") ? oid.substring(1) : oid;
    }

    public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
        Device device = devices.get(event.getTransportMapping());
        PDU request = event.getPDU();
        int model = event.getMessageProcessingModel();
        if (device == null || request == null
                || (model != MessageProcessingModel.MPv1 && model != MessageProcessingModel.MPv2c))
            return;
        event.setProcessed(true);
        // A wrong community, or a SET without the write community, gets no answer, as on the device.
        String community = new String(event.getSecurityName(), StandardCharsets.ISO_8859_1);
        boolean write = community.equals(device.writeCommunity);
        if (!write && (request.getType() == PDU.SET || !community.equals(device.readCommunity)))
            return;
        boolean v1 = model == MessageProcessingModel.MPv1;
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        response.setErrorStatus(0);
        response.setErrorIndex(0);
        synchronized (device) {
            switch (request.getType()) {
                case PDU.GET:
                case PDU.GETNEXT:
                    List<VariableBinding> vbs = new ArrayList<VariableBinding>();
                    for (int i = 0; i < request.size(); i++) {
                        OID oid = request.get(i).getOid();
                        VariableBinding vb = request.getType() == PDU.GET ? get(device, oid) : next(device, oid);
                        if (v1 && vb.getVariable().isException()) {
                            // v1: the whole request fails with noSuchName on the first missing OID
                            response.setErrorStatus(PDU.noSuchName);
                            response.setErrorIndex(i + 1);
                            vbs = new ArrayList<VariableBinding>(request.getVariableBindings());
                            break;
                        }
                        vbs.add(vb);
                    }
                    response.setVariableBindings(vbs);
                    break;
                case PDU.GETBULK:
                    bulk(device, request, response, event.getMaxSizeResponsePDU());
                    break;
                case PDU.SET:
                    // Every SET binding is stored and the response always carries noError,
                    // whatever the value's type and whether the object exists or is writable. A
                    // standard SNMP agent would answer notWritable, wrongType or noCreation and
                    // change nothing.
                    for (VariableBinding vb : request.getVariableBindings())
                        set(device, vb.getOid(), vb.getVariable());
                    break;
                default:
                    return;
            }
        }
        try {
            event.getMessageDispatcher().returnResponsePdu(model, event.getSecurityModel(),
                event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                event.getStateReference(), new StatusInformation());
        } catch (MessageException e) {
            System.err.println("DSLAM stand-in " + device.name + ": " + e);
        }
    }

    /** Stores a SET value. In a declared RowStatus column createAndGo (4) and createAndWait (5) store active (1) and
     *  notInService (2), destroy (6) removes every column of that row (same entry, same index), and a row that gets
     *  its RowStatus value first here gets the declared defaults of its other columns where it has none yet. */
    private void set(Device device, OID oid, Variable value) {
        for (OID column : device.rowStatus) {
            if (oid.size() <= column.size() || !oid.startsWith(column) || !(value instanceof Integer32))
                continue;
            int status = value.toInt();
            OID entry = column.trim();
            if (status == 6) {
                int index = oid.size() - column.size();
                device.table.subMap(entry, entry.nextPeer()).keySet().removeIf(
                    k -> k.size() == entry.size() + 1 + index && k.rightMostCompare(index, oid) == 0);
                return;
            }
            // createAndGo or createAndWait on a row that already exists only overwrites its status
            // here, where a standard agent answers inconsistentValue. Any other status value,
            // notReady (3) included, is stored as given.
            if (status == 4 || status == 5)
                value = new Integer32(status == 4 ? 1 : 2);
            if (!device.table.containsKey(oid)) {
                OID index = new OID(oid.getValue(), column.size(), oid.size() - column.size());
                for (Map.Entry<OID, Variable> d : device.defaults.entrySet())
                    if (d.getKey().size() == column.size() && d.getKey().startsWith(entry))
                        device.table.putIfAbsent(new OID(d.getKey().getValue()).append(index), (Variable) d.getValue().clone());
            }
        }
        device.table.put(oid, value);
    }

    private VariableBinding get(Device device, OID oid) {
        Variable value = value(device, oid);
        if (value != null)
            return new VariableBinding(oid, value);
        // noSuchInstance when the object (the OID less its last sub-identifier) has instances
        OID object = oid.trim();
        OID key = device.table.ceilingKey(object);
        boolean known = object.size() > 0 && key != null && key.startsWith(object);
        return new VariableBinding(oid, known ? Null.noSuchInstance : Null.noSuchObject);
    }

    private VariableBinding next(Device device, OID oid) {
        OID key = device.table.higherKey(oid);
        return key == null ? new VariableBinding(oid, Null.endOfMibView) : new VariableBinding(key, value(device, key));
    }

    private Variable value(Device device, OID oid) {
        Variable value = device.table.get(oid);
        if (value instanceof TimeTicks && oid.equals(SYS_UP_TIME))
            return new TimeTicks(((TimeTicks) value).getValue() + (System.currentTimeMillis() - startTime) / 10);
        return value;
    }

    /** GETBULK: nonRepeaters single GETNEXTs, then up to maxRepetitions rows while the response fits. */
    private void bulk(Device device, PDU request, PDU response, int maxSize) {
        int n = request.size();
        int nonRepeaters = Math.max(0, Math.min(request.getNonRepeaters(), n));
        List<VariableBinding> vbs = new ArrayList<VariableBinding>();
        for (int i = 0; i < nonRepeaters; i++)
            vbs.add(next(device, request.get(i).getOid()));
        response.setVariableBindings(vbs);
        OID[] cursor = new OID[n - nonRepeaters];
        for (int i = nonRepeaters; i < n; i++)
            cursor[i - nonRepeaters] = request.get(i).getOid();
        for (int r = 0; r < request.getMaxRepetitions() && cursor.length > 0; r++) {
            boolean allEnd = true;
            for (int j = 0; j < cursor.length; j++) {
                VariableBinding vb = next(device, cursor[j]);
                cursor[j] = vb.getOid();
                allEnd &= vb.getVariable().isException();
                response.add(vb);
            }
            if (response.getBERLength() > maxSize) {
                for (int j = 0; j < cursor.length; j++)
                    response.trim();
                break;
            }
            if (allEnd)
                break;
        }
    }
}
