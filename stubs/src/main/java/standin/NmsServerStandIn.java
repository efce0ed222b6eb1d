/*
 * Stand-in NMS server (stubs/, not part of the project): the host server the client finds over
 * RMI, reduced to in-memory stores.
 */
package standin;

import com.adventnet.nms.topodb.ManagedObject;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Starts an RMI registry on localhost:1099 (listening on the loopback address only) and binds the
 * APIs the client looks up (ClientAPIUtil): TopoAPI, EventAPI, AlertAPI, MapAPI, UserStorageAPI,
 * NmsAuthAdminAPI, NmsAuthEngineAPI, RemoteAPIInterface, AMARemoteBackRestoreInterface,
 * AlarmDefinitionAPI, AMSAutoBackupAPI, DslamPollAPI, AMSDiscoveryAPI. The topology is seeded from
 * /standin/devices.txt on the classpath: a MapLocation "rootlocation", one MapLocation per location
 * named there (parentKey rootlocation), and one IPDSLAMDevice per line (parentKey: its root for a
 * remote, else its location); each object also gets a symbol in its parent's map.
 *
 * Run: java -cp CLASSPATH standin.NmsServerStandIn   (stops with the process)
 * From a test: NmsServerStandIn.start() (once per JVM; later calls return the running one).
 */
public class NmsServerStandIn {
    public static final int REGISTRY_PORT = 1099;
    public static final String DEVICES_RESOURCE = "/standin/devices.txt";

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
        }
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
        System.out.println("devices: " + running.topo.getObjectNamesWithProps(new Properties()));
        Thread.currentThread().join();
    }
}
