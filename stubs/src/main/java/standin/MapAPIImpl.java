/* Stand-in NMS server (not part of the project): the map symbol store, in memory. */
package standin;

import com.adventnet.nms.mapdb.MapAPI;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/** Per map name, the symbols' properties by their "name" property. */
public class MapAPIImpl extends UnicastRemoteObject implements MapAPI {
    private final Map maps = new HashMap();

    public MapAPIImpl() throws RemoteException {
        super(0);
    }

    private Map map(String mapName) {
        Map m = (Map) maps.get(mapName);
        if (m == null) maps.put(mapName, m = new LinkedHashMap());
        return m;
    }

    public synchronized boolean addSymbol(String mapName, Properties symbolProperties) {
        String name = symbolProperties == null ? null : symbolProperties.getProperty("name");
        if (name == null || map(mapName).containsKey(name)) return false;
        map(mapName).put(name, symbolProperties.clone());
        return true;
    }

    /** Sets the given properties on the symbol named by "name". */
    public synchronized boolean updateSymbol(String mapName, Properties symbolProperties) {
        String name = symbolProperties == null ? null : symbolProperties.getProperty("name");
        Properties p = name == null ? null : (Properties) map(mapName).get(name);
        if (p == null) return false;
        p.putAll(symbolProperties);
        return true;
    }

    public synchronized boolean deleteSymbol(String mapName, String symbolName) {
        return map(mapName).remove(symbolName) != null;
    }

    /** The symbol's properties; an empty set (with its name) when there is no such symbol. */
    public synchronized Properties getSymbolProperties(String mapName, String symbolName) {
        Properties p = (Properties) map(mapName).get(symbolName);
        if (p != null) return (Properties) p.clone();
        Properties empty = new Properties();
        if (symbolName != null) empty.setProperty("name", symbolName);
        return empty;
    }
}
