/* Stand-in for the host library type com.adventnet.nms.util.NmsUiAPI: only the members this project calls. */
package com.adventnet.nms.util;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * The host client's NMS tree. The stand-in builds it once from the server's MapLocation objects:
 * a root with the node "rootlocation.netmap" and below it each location as "<name>.netmap"
 * (attributes ID and TREE-NAME), nested by parentKey.
 */
public class NmsUiAPI {
    private static JTree nmsTree;

    public static synchronized JTree getNmsTree() {
        if (nmsTree == null) {
            XMLNode root = new XMLNode("TREE");
            root.setAttribute("ID", "Network Maps");
            root.setAttribute("TREE-NAME", "Network Maps");
            XMLNode rootLocation = new XMLNode("NODE");
            rootLocation.setAttribute("ID", "rootlocation.netmap");
            rootLocation.setAttribute("TREE-NAME", "rootlocation");
            root.addChildNode(rootLocation);
            try {
                String host = NmsClientUtil.applet != null ? NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS") : null;
                TopoAPI topo = (TopoAPI) NmsUtil.lookupObjectInRegistry(host, "TopoAPI");
                Vector locations = topo.getObjects("MapLocation", null);
                Hashtable nodes = new Hashtable();
                nodes.put("rootlocation", rootLocation);
                for (int i = 0; i < locations.size(); i++) {
                    ManagedObject mo = (ManagedObject) locations.get(i);
                    if (mo.getName().equals("rootlocation")) {
                        rootLocation.setAttribute("TREE-NAME", mo.getDisplayName());
                        continue;
                    }
                    XMLNode node = new XMLNode("NODE");
                    node.setAttribute("ID", mo.getName() + ".netmap");
                    node.setAttribute("TREE-NAME", mo.getDisplayName());
                    nodes.put(mo.getName(), node);
                }
                for (int i = 0; i < locations.size(); i++) {
                    ManagedObject mo = (ManagedObject) locations.get(i);
                    XMLNode node = (XMLNode) nodes.get(mo.getName());
                    if (node == rootLocation) continue;
                    XMLNode parent = mo.getParentKey() == null ? null : (XMLNode) nodes.get(mo.getParentKey());
                    (parent != null ? parent : rootLocation).addChildNode(node);
                }
            } catch (Exception e) {
                System.err.println("NmsUiAPI: no locations from the server: " + e);
            }
            nmsTree = new JTree(new DefaultTreeModel(root));
        }
        return nmsTree;
    }
}
