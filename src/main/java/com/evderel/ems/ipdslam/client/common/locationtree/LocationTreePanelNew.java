/*
 * Builds a tree of locations and devices from the topology database and lets the user pick a
 * device. customInit clears the tree and walks the topology recursively by parent key, starting
 * from ROOT_LOCATION. Each kept object becomes a node whose user object pairs the topology object
 * with a map symbol made for it. When the selection changes, valueChanged sends a chosen device,
 * plus properties naming its parent location, to the listener set by setChangeDeviceListener.
 * Nothing is sent before that listener is set or after destroy.
 */
package com.evderel.ems.ipdslam.client.common.locationtree;

import com.adventnet.nms.mapui.MapSymbolComponent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.client.common.start.ChassisInterface;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree of the locations in the topology and the devices at each location. Choosing a device asks
 * the change-device listener to show its chassis, with the location in Location and LocationID.
 */
public class LocationTreePanelNew extends JPanel implements CustomInterface, TreeSelectionListener {
    /**
     * Parent key of the top-level topology objects; it is also sent as both Location and
     * LocationID for a device that sits directly under the root.
     */
    public static final String ROOT_LOCATION = "rootlocation";

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * The root holds a plain string rather than an LUserObject, so selecting it is ignored in
     * valueChanged.
     */
    DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("IP DSLAM Manager");
    DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
    JTree locationTree = new JTree(treeModel);
    ChassisInterface changeDeviceListener = null;
    Properties props = null;

    public LocationTreePanelNew() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        locationTree.setCellRenderer(new LocationTreeRendererNew());
        locationTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        locationTree.addTreeSelectionListener(this);
        this.add(locationTree, BorderLayout.CENTER);
    }

    public void setChangeDeviceListener(ChassisInterface listener) {
        this.changeDeviceListener = listener;
    }

    public void setProperties(Properties properties) {
        this.props = properties;
    }

    /**
     * Each call empties the root first, so calling it again rebuilds the tree instead of adding
     * duplicates.
     */
    public void customInit(Applet applet) {
        rootNode.removeAllChildren();
        try {
            TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
            addChildren(topoAPI, rootNode, ROOT_LOCATION);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Nodes were added straight to the tree nodes, not through the model, so the model must be
        // reloaded before the tree shows them.
        treeModel.reload();
        // getRowCount is read on every pass and grows as rows expand, so the loop also reaches and
        // opens rows revealed by earlier expansions; the whole tree ends up expanded.
        for (int i = 0; i < locationTree.getRowCount(); i++) {
            locationTree.expandRow(i);
        }
    }

    /** Adds the locations and devices whose parent is parentName; only locations hold children. */
    void addChildren(TopoAPI topoAPI, DefaultMutableTreeNode parent, String parentName) throws Exception {
        Properties criteria = new Properties();
        criteria.put("parentKey", parentName);
        Vector children = topoAPI.getObjects("ManagedObject", criteria);
        for (int i = 0; i < children.size(); i++) {
            ManagedObject mo = (ManagedObject) children.get(i);
            // Objects that are neither locations nor devices are skipped together with anything
            // below them, because only locations are descended into.
            boolean isLocation = mo instanceof MapLocation;
            if (!isLocation && !(mo instanceof IPDSLAMDevice)) {
                continue;
            }
            MapSymbolComponent symbol = new MapSymbolComponent();
            symbol.setName(mo.getName());
            symbol.setObjName(mo.getName());
            symbol.setLabel(mo.getDisplayName());
            symbol.setIconName(isLocation ? "location.png" : "dslam.png");
            symbol.setStatus(mo.getStatus());
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(new LUserObject(mo, symbol));
            parent.add(node);
            // The recursion follows nested locations to any depth; device nodes stay leaves.
            if (isLocation) {
                addChildren(topoAPI, node, mo.getName());
            }
        }
    }

    public void valueChanged(TreeSelectionEvent e) {
        // The selection is null when it has been cleared, for example by the reload in customInit.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) locationTree.getLastSelectedPathComponent();
        if (node == null || changeDeviceListener == null || !(node.getUserObject() instanceof LUserObject)) {
            return;
        }
        ManagedObject mo = ((LUserObject) node.getUserObject()).getManagedObject();
        if (!(mo instanceof IPDSLAMDevice)) {
            return;
        }
        // A device's tree parent is either a location node or the root; the root's string user
        // object leads to the ROOT_LOCATION branch.
        Object parent = ((DefaultMutableTreeNode) node.getParent()).getUserObject();
        Properties p = new Properties();
        if (parent instanceof LUserObject) {
            ManagedObject location = ((LUserObject) parent).getManagedObject();
            // Location carries the display name for showing, and LocationID carries the topology
            // key.
            p.setProperty("Location", location.getDisplayName());
            p.setProperty("LocationID", location.getName());
        } else {
            p.setProperty("Location", ROOT_LOCATION);
            p.setProperty("LocationID", ROOT_LOCATION);
        }
        changeDeviceListener.showChassis((IPDSLAMDevice) mo, p);
    }

    /**
     * Dropping the listener makes later selections do nothing.
     */
    public void destroy() {
        changeDeviceListener = null;
    }
}
