/*
 * Shows network devices in a frame with a location tree on the left and, on the right, a chassis
 * panel chosen by a numeric device type. The shared props object holds the current selection. It
 * is filled from applet parameters in init, from a tree-selected device in showChassis, or from a
 * remote NE name in showRemoteChassis. addRightPanelByDeviceType then builds the matching panel
 * and hands it props. For cascaded AM00XX roots, deviceList holds the root name plus its remote NE
 * names; topology add and delete callbacks rebuild it and push it to the panel's device selector.
 * Call init before setVisible(true); hiding or closing the frame runs destroy, which unregisters
 * the observer and releases the tree and chassis panels.
 */
package com.evderel.ems.ipdslam.client.common.start;

import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.chassis.AM0021Chassis;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.chassis.AM0022Chassis;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.chassis.AM0031Chassis;
import com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis.AM0032Chassis;
import com.evderel.ems.ipdslam.client.ama.ama1011.chassis.AMA1011Chassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd_dc.chassis.AMA1011SDDCChassis;
import com.evderel.ems.ipdslam.client.ama.ama1031sd.chassis.AMA1031SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1031sd_dc.chassis.AMA1031SDDCChassis;
import com.evderel.ems.ipdslam.client.ama.ama1041sd.chassis.AMA1041SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1041sd_dc.chassis.AMA1041SDDCChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.common.locationtree.LocationTreePanelNew;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.client.common.util.TestTool;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.IPDSLAMChassisTopoEventObserver;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateChassisTopoEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.ToolTipManager;

import org.apache.log4j.Logger;

/**
 * The frame passes itself to the tree panel and to the AM00XX panels as their change-device
 * listener, so showChassis and showRemoteChassis are how other components switch the shown device.
 * It also listens to its own window events, registered in jbInit.
 */
public class IPDSLAMChassis extends JFrame implements NmsFrame,ChassisInterface,UpdateChassisTopoEvent, WindowListener {
    //For Debug
    Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    
    /**
     * Shared selection and connection state under the keys ManagedObjectName, HOST, PORT,
     * COMMUNITY, WRITECOMMUNITY, DEVICE_TYPE, IS_REMOTE, REMOTE_ID, Location and LocationID. This
     * class never reassigns it; it mutates it in place and passes this same object to the tree
     * panel and to every chassis panel.
     */
    public Properties        props       = new Properties();
    /**
     * Fetched once when the frame is created. Used for name lookups and for the parentKey query in
     * getDeviceList.
     */
    TopoAPI         topoAPI     = ClientAPIUtil.getTopoAPI();
    
    /**
     * Names shown in the AM00XX device selector, root first and then its remotes. getDeviceList
     * rebuilds it in place, and deleteObjectEvent also removes single names from it.
     */
    ArrayList deviceList = new ArrayList();
   
    /**
     * Topology event observer, fetched lazily. init registers this frame only when the starting
     * device type is 1, 2, 11 or 12; destroy always tries to unregister it.
     */
    IPDSLAMChassisTopoEventObserver observer = null;
    
    /**
     * Source of startup parameters for firstInitProperties and setVisible. It is passed to every
     * panel constructor and customInit. It stays null unless the applet constructor or init with a
     * non-null argument sets it.
     */
    Applet           applet           = null;
    BorderLayout     borderLayout1    = new BorderLayout();
    JSplitPane       jSplitPane1      = new JSplitPane();
    /**
     * Left-hand location tree, shown inside jScrollPane1. setVisible(true) wires it to this frame
     * and to props.
     */
    LocationTreePanelNew treePanelNew = new LocationTreePanelNew();
    /**
     * Currently shown chassis panel, null until the first addRightPanelByDeviceType. The event
     * handlers and getAMAChassis branch on its runtime class.
     */
    JPanel            rightPanel      = null;
    JToolBar         jToolBar1        = new JToolBar();
    JScrollPane      jScrollPane1     = new JScrollPane();
    
    /**
     * Panels keyed by class name, such as "AM0031Chassis". destroy walks this map to release them.
     */
    Properties chassisSet = new Properties();
    
    /**
     * Builds and packs the layout without an applet. props stays empty until init runs.
     */
    public IPDSLAMChassis() {
        try {
            this.jbInit();
            pack();
            setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same as the no-argument constructor but keeps the applet, so a later init(null) still reads
     * parameters from it, as main relies on. An exception from jbInit is only printed, which
     * leaves the frame partly built.
     */
    public IPDSLAMChassis(Applet applet) {
        try {
            this.applet = applet;
            this.jbInit();
            pack();
            setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Lays out a split pane with the scrolled tree on the left. The right side stays empty until
     * addRightPanelByDeviceType fills it. The divider starts at 200 pixels, and showChassis and
     * showRemoteChassis reset it to the same value.
     */
    void jbInit() throws Exception {
        setTitle("IP DSLAM Manager");
        // The tooltip manager is shared by the whole client, so this maximum dismiss delay keeps
        // every tooltip up for as long as the pointer rests, not only in this frame.
        ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
        addWindowListener(this);
        this.getContentPane().setLayout(borderLayout1);
        jSplitPane1.setDividerSize(5);
        jSplitPane1.setLastDividerLocation(-1);
        JButton add = new JButton("Add");
        jToolBar1.add(add);
        this.getContentPane().add(jSplitPane1, BorderLayout.CENTER);
        jSplitPane1.add(jScrollPane1, JSplitPane.LEFT);
        jScrollPane1.getViewport().add(treePanelNew, null);
        jSplitPane1.setDividerLocation(200);
        
        // Sizing example: on a 1920x1080 screen the preferred size is 1920x1030, the maximum is
        // the full screen and the minimum is 900x500.
        Dimension ts = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension rec = new Dimension(ts.width, ts.height-50);
        jSplitPane1.setPreferredSize(rec);
        jSplitPane1.setMaximumSize(ts);
        jSplitPane1.setMinimumSize(new Dimension(900, 500));
        
    }
    
    public void windowActivated(WindowEvent e) {
    }
    
    public void windowClosed(WindowEvent e) {
    }
    
    /**
     * Hiding goes through the overridden setVisible, so closing the window runs destroy. Listeners
     * are told before the frame applies DISPOSE_ON_CLOSE.
     */
    public void windowClosing(WindowEvent e) {
        setVisible(false);
    }
    
    public void windowDeactivated(WindowEvent e) {
    }
    
    public void windowDeiconified(WindowEvent e) {
    }
    
    public void windowIconified(WindowEvent e) {
    }
    
    public void windowOpened(WindowEvent e) {
    }
    
    /**
     * Handles a topology delete for a remote NE in the shown cascade. It reads the device name
     * from the event's PROPS child and acts only when that name is in deviceList and contains
     * "Remote". It then rebuilds the list without that name and updates the current AM00XX panel's
     * selector. If the deleted NE was the selected one, it switches the view back to the root.
     */
    public void deleteObjectEvent(XMLNode data) {
        try {
            logger.debug("IPDSLAMChassis Method deleteObjectEvent() Part-I");
            logger.debug("data.getNodeName(): " + data.getNodeName());
            Vector dataNew = data.getChildNodes();
            String devName = "";
            if (dataNew != null){
                boolean breakMark = false;
                // Only the first child named PROPS counts; its parentkey attribute becomes the
                // name to check. With no PROPS child the name stays empty and the Remote check
                // below fails, so nothing changes.
                for ( int x = 0; x < dataNew.size(); x++ ) {
                    XMLNode node1 = (XMLNode)dataNew.elementAt(x);
                    logger.debug("childNode.getNodeName(): " + data.getNodeName());
                    if(node1.getNodeName().equals("PROPS")){
                        logger.debug("childNode.getNodeName().equals(\"PROPS\")==true");
                        devName = node1.getAttribute("parentkey").toString();
                        logger.debug("childNode.getAttribute(\"parentkey\").toString(): " + devName);
                        breakMark = true;
                    }
                    
                    if(breakMark)break;
                }
                //类型：DAS-4672_Remote,DAS-4192_Remote,AM0022_Remote，AM0032_Remote
                if(deviceList.contains(devName)&&devName.indexOf("Remote")!=-1){
                    
                    logger.debug("IPDSLAMChassis Method deleteObjectEvent() Part-II");
                    
                    //获取root NE name
                    String rootNeName = props.getProperty("HOST");
                    // The root is looked up by the HOST value. If it is not in topology, the event
                    // is ignored and deviceList keeps its old contents.
                    IPDSLAMDevice remoteRootDevice = (IPDSLAMDevice)topoAPI.getByName(props.getProperty("HOST"));
                    if(remoteRootDevice == null){
                        logger.debug("return: Root NE is Null");
                        return;
                    }
                    
                    String changedNeName = devName;
                    String selectedNeName = props.getProperty("ManagedObjectName");
                    logger.debug("root NE Name: " + rootNeName);
                    logger.debug("Changed NE Name: " + changedNeName);
                    logger.debug("Selected NE Name: " + selectedNeName);
                    // The list is rebuilt from topology first, and the deleted name is then
                    // removed if the rebuilt list still holds it. This keeps the selector from
                    // offering the deleted NE.
                    getDeviceList(remoteRootDevice);
                    if(deviceList.contains(changedNeName)){
                        deviceList.remove(changedNeName);
                        
                    }
                    logger.debug("New NE List After Deleting: " + deviceList.toString());
                    // Example: root R1 (also the HOST value) has remotes R1_Remote1 and
                    // R1_Remote2. Deleting R1_Remote1 while R1_Remote2 is selected gives the list
                    // [R1, R1_Remote2] with R1_Remote2 still selected. Deleting R1_Remote2 while
                    // it is selected gives [R1, R1_Remote1] with R1 selected, and the view then
                    // switches to R1.
                    if(!changedNeName.equals(selectedNeName)){
                        logger.debug("Deleted Unselected Remote NE from device list");
                        if(rightPanel instanceof AM0021Chassis){
                            logger.debug("Deleted Unselected Remote NE from device list in AM0021Chassis");
                            ((AM0021Chassis)rightPanel).setChangeDeviceListener(this);
                            ((AM0021Chassis)rightPanel).setDeviceListCB(deviceList, selectedNeName);
                        }else if(rightPanel instanceof AM0031Chassis){
                            logger.debug("Deleted Unselected Remote NE from device list in AM0031Chassis");
                            ((AM0031Chassis)rightPanel).setChangeDeviceListener(this);
                            ((AM0031Chassis)rightPanel).setDeviceListCB(deviceList, selectedNeName);
                        }else if(rightPanel instanceof AM0022Chassis){
                            logger.debug("Deleted Unselected Remote NE from device list in AM0022Chassis");
                            ((AM0022Chassis)rightPanel).setChangeDeviceListener(this);
                            ((AM0022Chassis)rightPanel).setDeviceListCB(deviceList, selectedNeName);
                        }else if(rightPanel instanceof AM0032Chassis){
                            logger.debug("Deleted Unselected Remote NE from device list in AM0032Chassis");
                            ((AM0032Chassis)rightPanel).setChangeDeviceListener(this);
                            ((AM0032Chassis)rightPanel).setDeviceListCB(deviceList, selectedNeName);
                        }
                    }else if(changedNeName.equals(selectedNeName)){
                        logger.debug("Deleted Selected Remote NE from device list");
                        if(rightPanel instanceof AM0021Chassis){
                            logger.debug("Deleted Selected Remote NE from device list in AM0021Chassis");
                            ((AM0021Chassis)rightPanel).setChangeDeviceListener(this);
                            ((AM0021Chassis)rightPanel).setDeviceListCB(deviceList, rootNeName);
                        }else if(rightPanel instanceof AM0031Chassis){
                            logger.debug("Deleted Selected Remote NE from device list in AM0031Chassis");
                            ((AM0031Chassis)rightPanel).setChangeDeviceListener(this);
                            ((AM0031Chassis)rightPanel).setDeviceListCB(deviceList, rootNeName);
                        }else if(rightPanel instanceof AM0022Chassis){
                            logger.debug("Deleted Selected Remote NE from device list in AM0022Chassis");
                            ((AM0022Chassis)rightPanel).setChangeDeviceListener(this);
                            ((AM0022Chassis)rightPanel).setDeviceListCB(deviceList, rootNeName);
                        }else if(rightPanel instanceof AM0032Chassis){
                            logger.debug("Deleted Selected Remote NE from device list in AM0032Chassis");
                            ((AM0032Chassis)rightPanel).setChangeDeviceListener(this);
                            ((AM0032Chassis)rightPanel).setDeviceListCB(deviceList, rootNeName);
                        }                        
                        // the selected device is gone, so switch back to the root device
                        showRemoteChassis(remoteRootDevice.getName());
                    }
                }
            }
        }catch (Exception fe) {
            fe.printStackTrace();
        }        
    }
    
    /**
     * Handles a topology add. It refreshes the device selector when a new remote NE appears under
     * the root shown in this frame. Each guard below returns early, so only additions that belong
     * to the current AM00XX cascade reach the refresh.
     */
    public void updateEvent(TopoNotificationEvent paramEvent) {
        try {    
            logger.debug("IPDSLAMChassis Method updateEvent() Part-I");
            
            logger.debug("event.getUpdateType(): " + paramEvent.getUpdateType());
            // Only additions are handled here; deletions arrive through deleteObjectEvent.
            if(!paramEvent.getUpdateType().equals("Added")){
                logger.debug("return 1: Other Event Type");
                return;
            }
            ManagedObject changedMo = paramEvent.getNewManagedObject();
            logger.debug("event.getNewManagedObject(): " + paramEvent.getNewManagedObject());    
            
            logger.debug("IPDSLAMChassis Method updateEvent() Part-II");
            
            //获取root device
            //获取root device Type
            String rootNeName = props.getProperty("HOST");
            IPDSLAMDevice remoteRootDevice = (IPDSLAMDevice)topoAPI.getByName(props.getProperty("HOST"));
            if(remoteRootDevice == null){
                logger.debug("return 2: Root NE is Null");
                return;
            }
            
            int rootType = remoteRootDevice.getDeviceType();
            logger.debug("root NE Type: " + rootType);
            logger.debug("root NE Name: " + rootNeName);
            // The root, looked up by HOST, must be one of the four AM00XX cascade types; other
            // roots have no remote list to update.
            if(rootType!=IPDSLAMConstants.DeviceTypeConstants.AM0021&&rootType!=IPDSLAMConstants.DeviceTypeConstants.AM0031&&rootType!=IPDSLAMConstants.DeviceTypeConstants.AM0022&&rootType!=IPDSLAMConstants.DeviceTypeConstants.AM0032){
                logger.debug("return 2: Root NE is not AM00XX Device");
                return;
            }
            
            logger.debug("IPDSLAMChassis Method updateEvent() Part-III");
            
            //DAS-4672_Remote,DAS-4192_Remote,AM0022_Remote，AM0032_Remote
            String name = changedMo.getName();
            String type = changedMo.getType();
            String parentKey = changedMo.getParentKey();
            
            logger.debug("Changed NE Name: " + name);
            logger.debug("Changed NE Type: " + type);
            logger.debug("Changed NE Parent (Root NE): " + parentKey);
            if(!type.equals("DAS-4672_Remote")&&!type.equals("DAS-4192_Remote")
            &&!type.equals("AM0022_Remote")&&!type.equals("AM0032_Remote")){
                logger.debug("return 3: Changed NE is not AM00XX Remote Device");
                return;
            }
            
            // The new object's parentKey must equal HOST. This means a remote added under a
            // different root leaves this frame's list alone.
            if(!rootNeName.equals(parentKey)){
                logger.debug("return 3: Changed NE's Parent is not the Root NE in Selected Chassis"); 
                return;
            }
            
            //获取当前选择的设备类型,设备名称
            String neName = props.getProperty("ManagedObjectName");
            // A missing or non-numeric DEVICE_TYPE throws NumberFormatException. The catch below
            // takes it, so the selector is not refreshed. The parsed value is only logged.
            int neType = Integer.parseInt(props.getProperty("DEVICE_TYPE"));
            logger.debug("Selected NE Name: " + neName);
            logger.debug("Selected NE Type Int: " + neType);
            
            logger.debug("IPDSLAMChassis Method updateEvent() Part-V");
            logger.debug("root NE Type: " + rootType);
            logger.debug("root NE Name: " + rootNeName);
            logger.debug("Changed NE Name: " + name);
            logger.debug("Changed NE Type: " + type);
            logger.debug("Changed NE Parent (Root NE): " + parentKey);
            logger.debug("Selected NE Name: " + neName);
            logger.debug("Selected NE Type Int: " + neType);
            
            //for AM00XX Add
            getDeviceList(remoteRootDevice);
            // deviceList has just been rebuilt from topology, so it includes the new remote. The
            // selector keeps the currently selected name.
            if(paramEvent.getUpdateType().equals("Added")){
                logger.debug("ADD Remote NE to device list");
                if(rightPanel instanceof AM0021Chassis){
                    logger.debug("ADD Remote NE to device list in AM0021Chassis");
                    ((AM0021Chassis)rightPanel).setChangeDeviceListener(this);
                    ((AM0021Chassis)rightPanel).setDeviceListCB(deviceList, neName);
                }else if(rightPanel instanceof AM0031Chassis){
                    logger.debug("ADD Remote NE to device list in AM0031Chassis");
                    ((AM0031Chassis)rightPanel).setChangeDeviceListener(this);
                    ((AM0031Chassis)rightPanel).setDeviceListCB(deviceList, neName);
                }else if(rightPanel instanceof AM0022Chassis){
                    logger.debug("ADD Remote NE to device list in AM0022Chassis");
                    ((AM0022Chassis)rightPanel).setChangeDeviceListener(this);
                    ((AM0022Chassis)rightPanel).setDeviceListCB(deviceList, neName);
                }else if(rightPanel instanceof AM0032Chassis){
                    logger.debug("ADD Remote NE to device list in AM0032Chassis");
                    ((AM0032Chassis)rightPanel).setChangeDeviceListener(this);
                    ((AM0032Chassis)rightPanel).setDeviceListCB(deviceList, neName);
                }
            }
            
        }catch (Exception fe) {
            fe.printStackTrace();
        }
    }
    
    /**
     * Switches the view to a named NE, either a remote or its root, within the cascade already
     * shown. It does nothing if that name is already selected. initRemoteProperties rewrites only
     * the selection keys, so HOST and the other connection keys stay those of the root. If the
     * name cannot be resolved, props stay as they were and the current device type's panel is
     * rebuilt.
     */
    public void showRemoteChassis(String paramDeviceName) {
        if(paramDeviceName.equals(props.getProperty("ManagedObjectName")))return;
        initRemoteProperties(paramDeviceName);
        setTitle(new StringBuffer().append("IP DSLAM Manager ( Current Device: ")
        .append(paramDeviceName).append(" )").toString());
        jSplitPane1.setDividerLocation(200);
        
        addRightPanelByDeviceType(Integer.parseInt(this.props.getProperty("DEVICE_TYPE")));
    }
    
    /**
     * Switches the view to a device chosen elsewhere, resetting remote state through
     * initProperties. Remote selection never changes HOST, so this early return also happens when
     * the chosen root is the one whose remote is currently shown.
     */
    public void showChassis(IPDSLAMDevice paramManagedObject,Properties paramProperties) {
        if ((paramManagedObject.getIpAddress().equals(this.props.getProperty("HOST")))) {
            return;
        }
        initProperties(paramManagedObject);
        String arealocation = paramProperties.getProperty("Location");
        String arealocationID = paramProperties.getProperty("LocationID");
        // paramProperties must carry Location and LocationID. Properties, being a Hashtable,
        // throws NullPointerException on a null value.
        this.props.setProperty("Location", arealocation);
        this.props.setProperty("LocationID", arealocationID);
        
        this.props.setProperty("DEVICE_TYPE", new StringBuffer().append("")
        .append(paramManagedObject.getDeviceType()).toString());
        
        //获取当前选择设备的相关信息
        if(paramManagedObject.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021 ||
        paramManagedObject.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031 ||
        paramManagedObject.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0022 ||
        paramManagedObject.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032){
            // Only cascading AM00XX roots need the list. For other types deviceList keeps its
            // previous contents, which the AMA panels do not receive.
            getDeviceList(paramManagedObject);
        }
        setTitle(new StringBuffer().append("IP DSLAM Manager ( Current Device: ")
        .append(paramManagedObject.getIpAddress()).append(" )").toString());
        jSplitPane1.setDividerLocation(200);
        addRightPanelByDeviceType(paramManagedObject.getDeviceType());
    }
    
    /**
     * Clears the right side through removeRightPanel; the tree and the observer registration are
     * left as they are.
     */
    public void removeChassis() {
        removeRightPanel();
    }
    
    /**
     * Runs on every hide. It unregisters from the topology observer, destroys the tree panel, then
     * destroys each panel in chassisSet that implements CustomInterface.
     */
    public void destroy() {
        
        try {
            // The observer is fetched even if init never registered this frame, so removal is
            // attempted in every case. Failures are printed, and the tree and panels are still
            // destroyed.
            if(observer == null){
                observer = IPDSLAMChassisTopoEventObserver.getInstance(topoAPI);
            }            
            observer.removeListener(this);
            logger.debug("Unregister ChassisTopoEventObserver In IPDSLAMChassis Init()");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        treePanelNew.destroy();
        Enumeration chassis = chassisSet.elements();
        while(chassis.hasMoreElements()){
            Object o = chassis.nextElement();
            if(o instanceof CustomInterface){
                ((CustomInterface)o).destroy();
            }else{
                logger.debug("This chassis not implement CustomInterface");
            }
        }
    }
    
    
    /**
     * Resolves a name through topology and maps its type string to the numeric device type, a
     * remote flag and a remote index. Root types give 1 (DAS-4672), 2 (DAS-4192), 11 (AM0022) and
     * 12 (AM0032) with no remote. The matching "_Remote" types give the same numbers with
     * IS_REMOTE true.
     */
    private void initRemoteProperties(String selectedRemoteName) {
        logger.debug("Method initRemoteProperties()");
        try{
            ManagedObject remoteRootDevice = topoAPI.getByName(selectedRemoteName);
            String remoteDeviceType = remoteRootDevice.getType();
            String remoteRootDeviceName = remoteRootDevice.getParentKey();
            logger.debug("Remote NE Name: " + selectedRemoteName);
            logger.debug("Remote NE Type: " + remoteDeviceType);
            logger.debug("Root NE Name: " + remoteRootDeviceName);
            // An unrecognised type string keeps these defaults: type 1, not remote, index 0.
            int device_type=1;
            boolean is_remote = false;
            int remote_id = 0;
            if(remoteDeviceType.equals("DAS-4672")){
                //Root NE Device
                device_type = 1;
                is_remote = false;
                remote_id = 0;
            }else if(remoteDeviceType.equals("DAS-4192")){
                //Root NE Device
                device_type = 2;
                is_remote = false;
                remote_id = 0;
            }else if(remoteDeviceType.equals("AM0022")){
                //Root NE Device
                device_type = 11;
                is_remote = false;
                remote_id = 0;
            }else if(remoteDeviceType.equals("AM0032")){
                //Root NE Device
                device_type = 12;
                is_remote = false;
                remote_id = 0;
            }else if(remoteDeviceType.equals("DAS-4672_Remote")){
                //Remote NE Device
                device_type = 1;
                is_remote = true;
                // The remote index is whatever follows the parent name plus "_Remote". Example:
                // parent "R1" and name "R1_Remote3" give a prefix of length 9, so substring(9) is
                // "3" and remote_id is 3. A name without that shape throws, and the catch leaves
                // props unchanged.
                int t_LengthOfRootDeviceName = (remoteRootDeviceName + "_Remote").length();
                remote_id = Integer.parseInt(selectedRemoteName.substring(t_LengthOfRootDeviceName));
            }else if(remoteDeviceType.equals("DAS-4192_Remote")){
                //Remote NE Device
                device_type = 2;
                is_remote = true;
                int t_LengthOfRootDeviceName = (remoteRootDeviceName + "_Remote").length();
                remote_id = Integer.parseInt(selectedRemoteName.substring(t_LengthOfRootDeviceName));
            }else if(remoteDeviceType.equals("AM0022_Remote")){
                //Remote NE Device
                device_type = 11;
                is_remote = true;
                int t_LengthOfRootDeviceName = (remoteRootDeviceName + "_Remote").length();
                remote_id = Integer.parseInt(selectedRemoteName.substring(t_LengthOfRootDeviceName));
            }else if(remoteDeviceType.equals("AM0032_Remote")){
                //Remote NE Device
                device_type = 12;
                is_remote = true;
                int t_LengthOfRootDeviceName = (remoteRootDeviceName + "_Remote").length();
                remote_id = Integer.parseInt(selectedRemoteName.substring(t_LengthOfRootDeviceName));
            }
            // All four keys are written together at the end, so a failed lookup or parse above
            // changes none of them.
            this.props.setProperty("ManagedObjectName", selectedRemoteName);
            this.props.setProperty("DEVICE_TYPE", String.valueOf(device_type));
            this.props.setProperty("IS_REMOTE", String.valueOf(is_remote));
            this.props.setProperty("REMOTE_ID", String.valueOf(remote_id));    
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }    
    
    /**
     * Loads the connection and type keys from a device chosen in the tree. HOST is its IP address,
     * which showChassis compares against to skip reselecting the same device.
     */
    private void initProperties(IPDSLAMDevice paramManagedObject) {
        logger.debug("Method initProperties()");
        this.props.setProperty("ManagedObjectName", paramManagedObject.getName());
        this.props.setProperty("HOST", paramManagedObject.getIpAddress());
        this.props.setProperty("PORT", new StringBuffer().append("")
        .append(paramManagedObject.getSnmpport()).toString());
        this.props.setProperty("COMMUNITY", paramManagedObject.getCommunity());
        this.props.setProperty("WRITECOMMUNITY", paramManagedObject.getWriteCommunity());
        this.props.setProperty("DEVICE_TYPE", String.valueOf(paramManagedObject.getDeviceType()));
        // IS_REMOTE and REMOTE_ID are reset: a device chosen in the tree is never a remote.
        this.props.setProperty("IS_REMOTE", "false");
        this.props.setProperty("REMOTE_ID", "0");
    }
    
    /**
     * Fills props at startup. A missing or non-numeric DEVICE_TYPE parameter throws
     * NumberFormatException out of init, because this call comes before init's try block.
     * IS_REMOTE and REMOTE_ID are set only for types 1, 2, 11 and 12.
     */
    private void firstInitProperties() {
        if(applet!=null){
            this.props.setProperty("ManagedObjectName", this.applet.getParameter("ManagedObjectName"));
            this.props.setProperty("HOST", this.applet.getParameter("HOST"));
            this.props.setProperty("PORT", this.applet.getParameter("PORT"));
            this.props.setProperty("COMMUNITY", this.applet.getParameter("COMMUNITY"));
            this.props.setProperty("WRITECOMMUNITY", this.applet.getParameter("WRITECOMMUNITY"));
            this.props.setProperty("DEVICE_TYPE", applet.getParameter("DEVICE_TYPE"));
            int ttype = Integer.parseInt(this.applet.getParameter("DEVICE_TYPE"));
            if(ttype==2||ttype==1
            ||ttype==12||ttype==11){
                this.props.setProperty("IS_REMOTE", "false");
                this.props.setProperty("REMOTE_ID", "0");
            }
        }else{
            // Without an applet, fixed connection values are used, and DEVICE_TYPE, IS_REMOTE and
            // REMOTE_ID stay unset.
            this.props.setProperty("ManagedObjectName", "203.0.113.60");
            this.props.setProperty("HOST", "203.0.113.60");
            this.props.setProperty("PORT", "161");
            this.props.setProperty("COMMUNITY", "public");
            this.props.setProperty("WRITECOMMUNITY", "public");
        }
    }
    
    /**
     * Returns the right-hand panel only while it is an AMAChassis; for any other panel, or none,
     * it returns null.
     */
    public JPanel getAMAChassis(){
        if(rightPanel instanceof AMAChassis){
            return rightPanel;
        }
        return null;
    }
    
    /**
     * Showing wires the tree to this frame and to props, sets the title from HOST and builds the
     * panel for the applet's DEVICE_TYPE parameter. It reads the parameter, not props, so init
     * must have run with an applet set. Hiding runs destroy before the frame is actually hidden.
     */
    public void setVisible(boolean b) {
        if (b) {
            treePanelNew.setChangeDeviceListener(this);
            treePanelNew.setProperties(props);
            treePanelNew.customInit(applet);
            setTitle(new StringBuffer().append("IP DSLAM Manager ( Current Device: ")
            .append(this.props.get("HOST")).append(" )").toString());
            String deviceType = this.applet.getParameter("DEVICE_TYPE");
            addRightPanelByDeviceType(Integer.parseInt(deviceType));
        } else {
            destroy();
        }
        super.setVisible(b);
    }
    
    public void init(JApplet paramJApplet) {
        if(paramJApplet!=null){
            this.applet = paramJApplet;
            // These are static settings shared by the whole client, applied only when a real
            // applet is supplied.
            IPDSLAMConstants.debug = false;
            IPDSLAMConstants.dir = System.getProperty("user.dir");
        }
        setIconImage(UIUtil.getFrameIcon());
        firstInitProperties();
        try{
            // The four AM00XX types need the cascade list and topology events. If DEVICE_TYPE is
            // unset or the root is not found, the exception is printed and this frame is not
            // registered.
            int t_device_type = Integer.parseInt(props.get("DEVICE_TYPE").toString());
            if(t_device_type == 1
            ||t_device_type == 2
            ||t_device_type == 11
            ||t_device_type == 12){
               getDeviceList((IPDSLAMDevice)topoAPI.getByName(props.getProperty("ManagedObjectName")));
               if(observer == null){
                    observer = IPDSLAMChassisTopoEventObserver.getInstance(topoAPI);
               }
               // Any earlier registration of this frame is removed before it is added again.
               observer.removeListener(this);
               observer.addListener(this);
               logger.debug("Register ChassisTopoEventObserver In IPDSLAMChassis Init()");
            }
            
        }catch (Exception ex) {
            ex.printStackTrace();
        }  
    }
    
    /**
     * Rebuilds deviceList as the root name followed by every remote NE whose parentKey is the root
     * name (types as in updateEvent; the root's cards and ports share that parentKey). With no
     * children, the list holds only the root. If the query fails after clear(), the list stays empty.
     */
    public void getDeviceList(IPDSLAMDevice rootDevice){
        try{
            Properties condition = new Properties();
            condition.put("parentKey",rootDevice.getName());
            Vector vt = topoAPI.getObjects("ManagedObject",condition); 
            // The clear comes after the query, so a failed query or a null root keeps the previous
            // list.
            deviceList.clear();
            if(vt.size()!=0){
                //DAS-4672_Remote,DAS-4192_Remote,AM0022_Remote，AM0032_Remote
                deviceList.add(rootDevice.getName());
                for(int i = 0; i < vt.size(); i++){
                    String type = ((ManagedObject)vt.get(i)).getType();
                    if(type.equals("DAS-4672_Remote")||type.equals("DAS-4192_Remote")
                    ||type.equals("AM0022_Remote")||type.equals("AM0032_Remote"))
                    deviceList.add(((ManagedObject)vt.get(i)).getName());
                }
            }else{
                deviceList.add(rootDevice.getName());
            }     
            logger.debug("Method getDeviceList()");
            logger.debug("Get Device List For AM00XX Cascading");
            logger.debug("Root NE: "+rootDevice.getName());
            logger.debug("Remote NE List: "+vt.toString());
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }    
    
    /**
     * Swaps in an empty panel and drops the menu bar, only when a panel was shown before.
     * chassisSet is left untouched, so destroy can still release the old panel.
     */
    public void removeRightPanel(){
        if(rightPanel != null){
            ((Container)jSplitPane1.getRightComponent()).removeAll();
            rightPanel = new JPanel();
            jSplitPane1.add(rightPanel,JSplitPane.RIGHT);
            this.setJMenuBar(null);
            this.validate();
        }
    }
    
    /**
     * Replaces the right-hand panel with the one for a numeric type: 1 AM0021, 2 AM0031, 11
     * AM0022, 12 AM0032, 3 AMA1011, 4 AMA1011SD, 5 AMA1021SD, 6 AMA1011SDDC, 7 AMA1031SD, 8
     * AMA1031SDDC, 9 AMA1041SD, 10 AMA1041SDDC. Any other value adds no new panel.
     */
    public void addRightPanelByDeviceType(int paramInt) {
        logger.debug("Method addRightPanelByDeviceType()");
        // A trailing "_161" is stripped from the selected name before panels read it. replaceAll
        // removes every occurrence, so "dslamA_161" becomes "dslamA".
        if(props.getProperty("ManagedObjectName").toString().endsWith("_161")){
            props.setProperty("ManagedObjectName", props.getProperty("ManagedObjectName").toString().replaceAll("_161",""));
        }
        logger.debug("ManagedObjectName: " + props.getProperty("ManagedObjectName"));
        logger.debug("HOST: " + props.getProperty("HOST"));
        logger.debug("PORT: " + props.getProperty("PORT"));
        logger.debug("COMMUNITY: " + props.getProperty("COMMUNITY"));
        logger.debug("WRITECOMMUNITY: " + props.getProperty("WRITECOMMUNITY"));
        logger.debug("DEVICE_TYPE: " + props.getProperty("DEVICE_TYPE"));
        logger.debug("IS_REMOTE: " + props.getProperty("IS_REMOTE"));
        logger.debug("REMOTE_ID: " + props.getProperty("REMOTE_ID"));
        logger.debug("Location: " + props.getProperty("Location"));
        logger.debug("LocationID: " + props.getProperty("LocationID"));
        // The old panel is detached first, and a running panel is told to stop, so only the new
        // panel stays active.
        if(rightPanel!=null){
            ((Container)jSplitPane1.getRightComponent()).remove(rightPanel);
            if(rightPanel instanceof CustomRunInterface){
                ((CustomRunInterface)rightPanel).stopRun();
            }
        }
        
        // A fresh map is made on each call, so destroy later sees only the panel built here.
        chassisSet = new Properties();
        
        if (paramInt == 2) {
            rightPanel = (JPanel) chassisSet.get("AM0031Chassis");
            if(rightPanel==null){
                rightPanel = new AM0031Chassis(applet);
                chassisSet.put("AM0031Chassis", rightPanel);
                logger.debug("Create AM0031 Chassis");
            }else{
                logger.debug("Get AM0031 Chassis from buffer");
            }
            // Order per type: install the panel's menu bar, add the panel and validate. The AM00XX
            // types then get this frame as listener and deviceList with the current name selected.
            // props are set last, before customInit runs.
            this.setJMenuBar(((AM0031Chassis) rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            ((AM0031Chassis) rightPanel).setChangeDeviceListener(this);
            ((AM0031Chassis) rightPanel).setDeviceListCB(deviceList, props.getProperty("ManagedObjectName"));
            
            CustomInterface amChassis = (CustomInterface)rightPanel;
            amChassis.setProperties(props);
            amChassis.customInit(applet);
        } else if (paramInt == 1) { 
            rightPanel = (JPanel)chassisSet.get("AM0021Chassis");
            if(rightPanel==null){
                rightPanel = new AM0021Chassis(applet);
                chassisSet.put("AM0021Chassis", rightPanel);
                logger.debug("Create AM0021 Chassis");
            }else{
                logger.debug("Get AM0021 Chassis from buffer");
            }
            this.setJMenuBar(((AM0021Chassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            ((AM0021Chassis)rightPanel).setChangeDeviceListener(this);
            ((AM0021Chassis)rightPanel).setDeviceListCB(deviceList, props.getProperty("ManagedObjectName"));
            
            CustomInterface amChassis = (CustomInterface)rightPanel;
            amChassis.setProperties(props);
            amChassis.customInit(applet);
        } else if (paramInt == 12) {
            rightPanel = (JPanel) chassisSet.get("AM0032Chassis");
            if(rightPanel==null){
                rightPanel = new AM0032Chassis(applet);
                chassisSet.put("AM0032Chassis", rightPanel);
                logger.debug("Create AM0032 Chassis");
            }else{
                logger.debug("Get AM0032 Chassis from buffer");
            }
            this.setJMenuBar(((AM0032Chassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            ((AM0032Chassis)rightPanel).setChangeDeviceListener(this);
            ((AM0032Chassis)rightPanel).setDeviceListCB(deviceList, props.getProperty("ManagedObjectName"));
            
            CustomInterface amChassis = (CustomInterface)rightPanel;
            amChassis.setProperties(props);
            amChassis.customInit(applet);            
        } else if (paramInt == 11) {
            rightPanel = (JPanel) chassisSet.get("AM0022Chassis");
            if(rightPanel==null){
                rightPanel = new AM0022Chassis(applet);
                chassisSet.put("AM0022Chassis", rightPanel);
                logger.debug("Create AM0022 Chassis");
            }else{
                logger.debug("Get AM0022 Chassis from buffer");
            }
            this.setJMenuBar(((AM0022Chassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            ((AM0022Chassis)rightPanel).setChangeDeviceListener(this);
            ((AM0022Chassis)rightPanel).setDeviceListCB(deviceList, props.getProperty("ManagedObjectName"));
            
            CustomInterface amChassis = (CustomInterface)rightPanel;
            amChassis.setProperties(props);            
            amChassis.customInit(applet);
        }else if (paramInt == 3) {
            rightPanel = (JPanel) chassisSet.get("AMA1011Chassis");
            if(rightPanel==null){
                rightPanel = new AMA1011Chassis(applet);
                chassisSet.put("AMA1011Chassis", rightPanel);
                logger.debug("Create AMA1011 Chassis");
            }else{
                logger.debug("Get AMA1011 Chassis from buffer");
            }
            this.setJMenuBar(((AMA1011Chassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            // The AMA panels get no device list or listener; they receive only props and the
            // applet.
            CustomInterface amChassis = (AMA1011Chassis)rightPanel;
            amChassis.setProperties(props);
            amChassis.customInit(applet);
        }else if (paramInt == 4) {
            rightPanel = (JPanel) chassisSet.get("AMA1011SDChassis");
            if(rightPanel==null){
                // This panel, like AMA1021SD, also takes props in its constructor, in addition to
                // the setProperties call below.
                rightPanel = new AMA1011SDChassis(applet,props);
                chassisSet.put("AMA1011SDChassis", rightPanel);
                logger.debug("Create AMA1011SD Chassis");
            }else{
                logger.debug("Get AMA1011SD Chassis from buffer");
            }
            this.setJMenuBar(((AMA1011SDChassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            
            CustomInterface amChassis = (AMA1011SDChassis)rightPanel;
            amChassis.setProperties(props);            
            amChassis.customInit(applet);
        }else if (paramInt == 6) {
            rightPanel = (JPanel) chassisSet.get("AMA1011SDDCChassis");
            if(rightPanel==null){
                rightPanel = new AMA1011SDDCChassis(applet);
                chassisSet.put("AMA1011SDDCChassis", rightPanel);
                logger.debug("Create AMA1011SDDC Chassis");
            }else{
                logger.debug("Get AMA1011SDDC Chassis from buffer");
            }
            this.setJMenuBar(((AMA1011SDDCChassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            
            CustomInterface amChassis = (AMA1011SDDCChassis)rightPanel;
            amChassis.setProperties(props);    
            amChassis.customInit(applet);
        }else if (paramInt == 7) {
            rightPanel = (JPanel) chassisSet.get("AMA1031SDChassis");
            if(rightPanel==null){
                rightPanel = new AMA1031SDChassis(applet);
                chassisSet.put("AMA1031SDChassis", rightPanel);
                logger.debug("Create AMA1031SD Chassis");
            }else{
                logger.debug("Get AMA1031SD Chassis from buffer");
            }
            this.setJMenuBar(((AMA1031SDChassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            
            CustomInterface amChassis = (AMA1031SDChassis)rightPanel;
            amChassis.setProperties(props);    
            amChassis.customInit(applet);
        }else if (paramInt == 8) {
            rightPanel = (JPanel) chassisSet.get("AMA1031SDDCChassis");
            if(rightPanel==null){
                rightPanel = new AMA1031SDDCChassis(applet);
                chassisSet.put("AMA1031SDDCChassis", rightPanel);
                logger.debug("Create AMA1031SDDC Chassis");
            }else{
                logger.debug("Get AMA1031SDDC Chassis from buffer");
            }
            this.setJMenuBar(((AMA1031SDDCChassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            
            CustomInterface amChassis = (AMA1031SDDCChassis)rightPanel;
            amChassis.setProperties(props);    
            amChassis.customInit(applet);
        }else if (paramInt == 9) {
            rightPanel = (JPanel) chassisSet.get("AMA1041SDChassis");
            if(rightPanel==null){
                rightPanel = new AMA1041SDChassis(applet);
                chassisSet.put("AMA1041SDChassis", rightPanel);
                logger.debug("Create AMA1041SD Chassis");
            }else{
                logger.debug("Get AMA1041SD Chassis from buffer");
            }
            this.setJMenuBar(((AMA1041SDChassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            
            CustomInterface amChassis = (AMA1041SDChassis)rightPanel;
            amChassis.setProperties(props);   
            amChassis.customInit(applet);
        }else if (paramInt == 10) {
            rightPanel = (JPanel) chassisSet.get("AMA1041SDDCChassis");
            if(rightPanel==null){
                rightPanel = new AMA1041SDDCChassis(applet);
                chassisSet.put("AMA1041SDDCChassis", rightPanel);
                logger.debug("Create AMA1041SDDC Chassis");
            }else{
                logger.debug("Get AMA1041SDDC Chassis from buffer");
            }
            this.setJMenuBar(((AMA1041SDDCChassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            
            CustomInterface amChassis = (AMA1041SDDCChassis)rightPanel;
            amChassis.setProperties(props);  
            amChassis.customInit(applet);
        }else if (paramInt == 5) {
            rightPanel = (JPanel) chassisSet.get("AMA1021SDChassis");
            if(rightPanel==null){
                rightPanel = new AMA1021SDChassis(applet,props);
                chassisSet.put("AMA1021SDChassis", rightPanel);
                logger.debug("Create AMA1021SD Chassis");
            }else{
                logger.debug("Get AMA1021SD Chassis from buffer");
            }
            this.setJMenuBar(((AMA1021SDChassis)rightPanel).getMenuBar());
            jSplitPane1.add(this.rightPanel, JSplitPane.RIGHT);
            this.validate();
            
            CustomInterface amChassis = (AMA1021SDChassis)rightPanel;
            amChassis.setProperties(props);   
            amChassis.customInit(applet);
        }        
    }
    
    
    
    
    /**
     * Standalone launch. init(null) keeps the applet passed to the constructor, so props come from
     * TestTool's applet parameters before the frame is shown.
     */
    public static void main(String[]args){
        
        JApplet japplet = TestTool.getAppletForTest();
        IPDSLAMChassis chassis = new IPDSLAMChassis(japplet);
        chassis.init(null);
        chassis.setVisible(true);
    }
    
}
