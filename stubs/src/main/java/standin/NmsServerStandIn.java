/*
 * Stand-in NMS server (stubs/, not part of the project): the host server the client finds over
 * RMI, reduced to in-memory stores.
 */
package standin;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.SnmpInterface;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMUtil;
import com.evderel.ems.ipdslam.server.common.AMSDiscoveryAPIImpl;
import com.evderel.ems.ipdslam.server.common.DslamAutoBackup;
import com.evderel.ems.ipdslam.server.common.DslamPollAPIImpl;
import com.evderel.ems.ipdslam.server.rmi.AMARemoteBackRestoreImpl;
import com.evderel.ems.ipdslam.server.rmi.AlarmDefinitionAPIImpl;
import com.evderel.ems.ipdslam.server.rmi.RemoteAPIUtil;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * Starts an RMI registry on localhost:1099 (listening on the loopback address only) and binds the
 * APIs the client looks up (ClientAPIUtil): TopoAPI, EventAPI, AlertAPI, MapAPI, UserStorageAPI,
 * NmsAuthAdminAPI, NmsAuthEngineAPI, RemoteAPIInterface, AMARemoteBackRestoreInterface,
 * AlarmDefinitionAPI, AMSAutoBackupAPI, DslamPollAPI, AMSDiscoveryAPI. The topology is seeded from
 * /standin/devices.txt on the classpath: a MapLocation "rootlocation", one MapLocation per location
 * named there (parentKey rootlocation), and one IPDSLAMDevice per line (parentKey: its root for a
 * remote, else its location); each object also gets a symbol in its parent's map. For the AM00XX
 * devices it then files what the host's poller and fault module keep, from /standin/dslamalarms.txt:
 * the card and port objects (DslamAlarm), the interface object IF-<name> of each root, the alerts and
 * events (also a few of AMA ports).
 *
 * Run: java -cp CLASSPATH standin.NmsServerStandIn   (stops with the process)
 * From a test: NmsServerStandIn.start() (once per JVM; later calls return the running one).
 */
public class NmsServerStandIn {
    public static final int REGISTRY_PORT = 1099;
    public static final String DEVICES_RESOURCE = "/standin/devices.txt";
    public static final String HELD_RESOURCE = "/standin/dslamalarms.txt";

    private static NmsServerStandIn running;

    private final Registry registry;
    private final ExecutorService notifier;
    private final Map bound = new LinkedHashMap();
    private final TopoAPIImpl topo;
    private final EventAPIImpl events;
    private final AlertAPIImpl alerts;
    private final MapAPIImpl maps;
    private final UserStorageAPIImpl userStorage;

    private NmsServerStandIn() throws RemoteException, IOException {
        if (System.getProperty("java.rmi.server.hostname") == null) System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        notifier = Executors.newSingleThreadExecutor(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "NmsServerStandIn-notifier");
                t.setDaemon(true);
                return t;
            }
        });
        topo = new TopoAPIImpl(notifier);
        events = new EventAPIImpl(notifier);
        alerts = new AlertAPIImpl(notifier);
        maps = new MapAPIImpl();
        userStorage = new UserStorageAPIImpl();
        AuthAPIImpl auth = new AuthAPIImpl();
        seed();

        bound.put("TopoAPI", topo);
        bound.put("EventAPI", events);
        bound.put("AlertAPI", alerts);
        bound.put("MapAPI", maps);
        bound.put("UserStorageAPI", userStorage);
        bound.put("NmsAuthAdminAPI", auth);
        bound.put("NmsAuthEngineAPI", auth);
        bound.put("RemoteAPIInterface", new RemoteAPIUtil(topo));
        bound.put("AMARemoteBackRestoreInterface", new AMARemoteBackRestoreImpl(topo));
        bound.put("AlarmDefinitionAPI", new AlarmDefinitionAPIImpl());
        bound.put("AMSAutoBackupAPI", new DslamAutoBackup());
        bound.put("DslamPollAPI", new DslamPollAPIImpl());
        bound.put("AMSDiscoveryAPI", new AMSDiscoveryAPIImpl(topo));

        registry = LocateRegistry.createRegistry(REGISTRY_PORT, null, new RMIServerSocketFactory() {
            public ServerSocket createServerSocket(int port) throws IOException {
                return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            }

            public boolean equals(Object o) {
                return o != null && o.getClass() == getClass();
            }

            public int hashCode() {
                return getClass().hashCode();
            }
        });
        for (Object name : bound.keySet()) registry.rebind((String) name, (Remote) bound.get(name));
    }

    /** Starts the stand-in server in this JVM, or returns the one already running. */
    public static synchronized NmsServerStandIn start() throws RemoteException, IOException {
        if (running == null) running = new NmsServerStandIn();
        return running;
    }

    /** Unbinds and unexports everything and closes the registry. */
    public static synchronized void stop() {
        if (running == null) return;
        for (Object name : running.bound.keySet()) {
            try {
                running.registry.unbind((String) name);
            } catch (Exception e) {
                // already gone
            }
        }
        for (Object obj : running.bound.values()) {
            try {
                UnicastRemoteObject.unexportObject((Remote) obj, true);
            } catch (Exception e) {
                // already unexported (the auth object is bound twice)
            }
        }
        try {
            UnicastRemoteObject.unexportObject(running.registry, true);
        } catch (Exception e) {
            // closed
        }
        running.notifier.shutdownNow();
        running = null;
    }

    public TopoAPIImpl getTopoAPI() { return topo; }
    public EventAPIImpl getEventAPI() { return events; }
    public AlertAPIImpl getAlertAPI() { return alerts; }
    public MapAPIImpl getMapAPI() { return maps; }
    public UserStorageAPIImpl getUserStorageAPI() { return userStorage; }

    private void seed() throws IOException {
        MapLocation root = location("rootlocation", null);
        add(root);
        List<String> held = DslamStandIn.readLines(HELD_RESOURCE);
        for (String line : DslamStandIn.readLines(DEVICES_RESOURCE)) {
            // name|ip|snmpPort|readCommunity|writeCommunity|DEVICE_TYPE|type|location|parentKey
            String[] f = line.split("\\|", -1);
            if (f.length < 8) throw new IOException("bad line in " + DEVICES_RESOURCE + ": " + line);
            String location = f[7].trim();
            if (location.length() > 0 && !topo.isManagedObjectPresent(location)) add(location(location, "rootlocation"));
            IPDSLAMDevice dev = new IPDSLAMDevice();
            dev.setName(f[0].trim());
            dev.setDisplayName(f[0].trim());
            dev.setIpAddress(f[1].trim());
            dev.setSnmpport(Integer.parseInt(f[2].trim()));
            dev.setCommunity(f[3].trim());
            dev.setWriteCommunity(f[4].trim());
            int deviceType = Integer.parseInt(f[5].trim());
            dev.setDeviceType(deviceType);
            dev.setSysOID(AMSDiscoveryAPIImpl.sysOIDOf(deviceType));
            dev.setType(f[6].trim());
            String parentKey = f.length > 8 ? f[8].trim() : "";
            dev.setParentKey(parentKey.length() > 0 ? parentKey : (location.length() > 0 ? location : "rootlocation"));
            dev.setStatus(5);
            add(dev);
            if (parentKey.length() == 0 && DslamStandIn.DATA_FILES[deviceType].startsWith("am00")) {
                SnmpInterface ifObject = new SnmpInterface(dev.getIpAddress(), null);
                ifObject.setName("IF-" + dev.getName());
                ifObject.setType("Interface");
                topo.addObject(ifObject, false, false); // status 5: up
            }
            addModules(dev, held);
        }
        for (String line : held) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("alarm")) addAlarm(f);
        }
    }

    /** The device's module and port objects named in the held data (module lines of its type's data file). */
    private void addModules(IPDSLAMDevice dev, List<String> held) throws IOException {
        String dataFile = DslamStandIn.DATA_FILES[dev.getDeviceType()];
        Map<OID, Variable> board = null;
        for (String line : held) {
            String[] f = line.split("\\|", -1);
            if (!f[0].equals("module") || !f[1].equals(dataFile)) continue;
            if (board == null) board = DslamStandIn.readTable("/standin/" + dataFile + ".txt");
            int index = Integer.parseInt(f[2]);
            Variable planned = board.get(new OID(DslamStandIn.trimDot(dev.getSysOID()) + ".1.11.1.1." + index));
            Variable online = board.get(new OID(DslamStandIn.trimDot(dev.getSysOID()) + ".1.11.1.2." + index));
            int given = f[3].length() > 0 ? Integer.parseInt(f[3]) : 0;
            int portType = f[5].length() > 0 ? Integer.parseInt(f[5]) : 0;
            for (int port = 0; port <= Integer.parseInt(f[4]); port++) {
                DslamAlarm mo = new DslamAlarm();
                mo.setPhysicalIndex(index + port);
                mo.setName(IPDSLAMUtil.transToModuleName(dev.getName(), mo.getSlotIndex(), port, dev.getDeviceType()));
                mo.setType(IPDSLAMUtil.getModuleType(mo.getSlotIndex(), port, dev.getDeviceType()));
                mo.setParentKey(dev.getName());
                mo.setPlannedVenderType(port > 0 ? portType : planned != null ? planned.toInt() : given);
                mo.setOnlineVenderType(port > 0 ? portType : online != null ? online.toInt() : given);
                if (port > 0 && f[6].length() > 0) mo.setUserProperty(f[6].split("=")[0], f[6].split("=")[1]);
                topo.addObject(mo, false, false);
            }
        }
    }

    /**
     * alarm|source|name|alarm type|severity|message[|device]: the alert and its event, filed now (OCDate), and the
     * source's status; a source with no object (AMA port) only gets the alert and event, grouped under device.
     */
    private void addAlarm(String[] f) {
        DslamAlarm mo = (DslamAlarm) topo.getByName(f[1]);
        int severity = Integer.parseInt(f[4]);
        if (mo != null) {
            mo.setStatus(Math.min(mo.getStatus(), severity));
            mo.setAlarmSeverity(mo.getStatus());
            mo.setAlarmList(mo.getAlarmList() | 1L << Integer.parseInt(f[3]));
            topo.updateObject(mo, false, false);
        }
        String group = mo != null ? mo.getParentKey() : f[6];
        String filed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Alert alert = new Alert();
        alert.setEntity(f[1] + "_" + f[2]);
        alert.setSource(f[1]);
        alert.setGroupName(group);
        alert.setSeverity(severity);
        alert.setMessage(f[5]);
        alert.setUserProperty("AlarmType", f[3]);
        alert.setUserProperty("OCDate", filed);
        alerts.addAlert(alert);
        Event event = new Event();
        event.setEntity(alert.getEntity());
        event.setSource(f[1]);
        event.setGroupName(group);
        event.setSeverity(severity);
        event.setText(f[5]);
        event.setUserProperty("OCDate", filed);
        events.addEvent(event);
    }

    private static MapLocation location(String name, String parentKey) {
        MapLocation l = new MapLocation();
        l.setName(name);
        l.setDisplayName(name);
        l.setType("MapLocation");
        l.setParentKey(parentKey);
        l.setFullLocationName(name);
        l.setStatus(5);
        return l;
    }

    private void add(ManagedObject mo) {
        topo.addObject(mo, false, false);
        if (mo.getParentKey() != null) {
            Properties symbol = new Properties();
            symbol.setProperty("name", mo.getName());
            symbol.setProperty("objName", mo.getName());
            symbol.setProperty("label", mo.getDisplayName());
            if (mo.getType() != null) symbol.setProperty("type", mo.getType());
            maps.addSymbol(mo.getParentKey() + ".netmap", symbol);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("NMS server stand-in: RMI registry on localhost:" + REGISTRY_PORT + ", bound " + running.bound.keySet());
        StringBuilder devices = new StringBuilder();
        for (Object dev : running.topo.getObjects("IPDSLAMDevice", null)) devices.append(' ').append(((ManagedObject) dev).getName());
        System.out.println("devices:" + devices + "; their cards, ports and alarms from " + HELD_RESOURCE);
        Thread.currentThread().join();
    }
}
