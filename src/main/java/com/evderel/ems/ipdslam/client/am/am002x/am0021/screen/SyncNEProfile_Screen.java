/*
 * Builds a Swing panel that downloads stored profile templates and alarm-definition templates to
 * chosen network elements over SNMP. A location combo, filled by a recursive walk of map models,
 * drives addNE, which fills a table of devices and remote units that the user ticks. The Download
 * button checks the selections, loads the ticked template lists from user storage and sizes the
 * progress bar, then starts run on a new thread. run points the shared SNMPUtil at each ticked row
 * in turn, probes each ticked profile table with hasProfile, and writes every template with one
 * multi-value set. Each set is paired with waitForResponce, which polls the wait and error flags
 * that the setResult callback changes from the SNMP side.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.mapui.DefaultMapModel;
import com.adventnet.nms.mapui.MapContainerComponent;
import com.adventnet.nms.mapui.MapGroupComponent;
import com.adventnet.nms.mapui.MapLinkComponent;
import com.adventnet.nms.mapui.MapModelAPI;
import com.adventnet.nms.mapui.MapSymbolComponent;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinition;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.AlarmDefinitionTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLLineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLPMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Acts both as the download worker, through run, and as the SNMP result listener, through
 * setResult, so the worker thread and the callback coordinate through shared fields of this one
 * object.
 */
public class SyncNEProfile_Screen extends JPanel implements CustomInterface,
        Runnable, ConfigResultListener {
    /**
     * Template lists loaded from user storage by setJProgressBarMaxValue, one per checkbox. Each
     * list is refetched only when its box is ticked at Download time, and run reads only the lists
     * whose boxes are ticked; a null list makes the matching download method return false.
     */
    private Vector adslLineVec;
    private Vector adslPmThresholdVec;
    private Vector adslTrafficPolicingVec;
    private Vector shdslLineVec;
    private Vector shdslPmThresholdVec;
    private Vector ipTrafficVec;
    private Vector multicatChannelVec;
    private Vector multicastServiceVec;
    private Vector alarmVec;
    
    /**
     * Outcome of the whole download pass: run sets it true at the start, and it is cleared by
     * setResult on any failed set or by an exception caught in run.
     */
    private boolean isSucceed;

    /**
     * Connection parameters for the current NE. run overwrites them before each ticked row and
     * hands this same object to miniDslamUtil, so every probe and set after that targets that NE
     * until the next row replaces them.
     */
    private ParameterObject po = new ParameterObject();
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    private Applet applet = null;
    /**
     * Created in jbInit with this panel registered as its config result listener; every query and
     * set in this class goes through it.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Set only by startQueryThread, so stopQueryThread can reach a worker started that way;
     * threads started by the Download button are not stored here.
     */
    private Thread queryThread = null;
    Properties props = null;

    /**
     * Running row number shown in the No. column. addNE increments it once per added row and never
     * resets it; only locationCB_actionPerformed sets it back to zero before refilling the table.
     */
    private int No = 0;
    
    /**
     * Handshake with setResult: each download method sets wait true and error false before a set,
     * setResult clears wait on success or sets error on failure, and waitForResponce polls both on
     * the worker thread.
     */
    private boolean wait = false;
    private boolean error = false;
    boolean isThreadStop = false;
    /**
     * Map model singleton fetched in customInit; the location walk and addNE both read map models
     * through it, so customInit must run before either.
     */
    private MapModelAPI mapModelAPI = null;
    Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "Template");
    JLabel jLabel1 = new JLabel();
    JComboBox locationCB = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JComboBox neCB = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JCheckBox jCheckBox3 = new JCheckBox();
    JCheckBox jCheckBox4 = new JCheckBox();
    JCheckBox jCheckBox5 = new JCheckBox();
    JCheckBox jCheckBox6 = new JCheckBox();
    JButton jButton1 = new JButton();
    JButton jButton4 = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();

    JCheckBox jCheckBox7 = new JCheckBox();
    JCheckBox jCheckBox8 = new JCheckBox();

    JCheckBox jCheckBox9 = new JCheckBox();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JProgressBar jProgressBar1 = new JProgressBar();
    BorderLayout borderLayout4 = new BorderLayout();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));

    /**
     * Without an applet, jbInit passes the still-null applet field to the SNMPUtil constructor;
     * main uses this form.
     */
    public SyncNEProfile_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit because jbInit hands it to the SNMPUtil constructor.
     */
    public SyncNEProfile_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the panel with the location and model selectors on top, the template checkboxes on
     * the right, the NE table in the center and the buttons above a progress bar at the bottom.
     * The SNMP helper is created last and registered with this panel as its result listener, so
     * setResult receives the outcome of every set the download methods send.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(null);
        jPanel2.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(borderLayout2);
        jPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(
                EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)),
                "NE Setting"));
        jPanel1.setLayout(flowLayout1);
        jPanel3.setBorder(border3);
        jPanel3.setLayout(verticalFlowLayout1);
        jLabel1.setText("Location: ");
        jLabel2.setText("NE Model: ");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        locationCB.setMinimumSize(new Dimension(150, 22));
        locationCB.setPreferredSize(new Dimension(150, 22));
        // Each change of location rebuilds the table through locationCB_actionPerformed, including
        // the automatic selection when the first item is added.
        locationCB.addActionListener(new SyncNEProfile_Screen_locationCB_actionAdapter(
                this));
        // The model combo holds a single fixed entry and stays disabled; setBtnState never touches
        // it, so it is display only.
        neCB.setEnabled(false);
        neCB.setMinimumSize(new Dimension(150, 24));
        neCB.setPreferredSize(new Dimension(150, 22));
        neCB.addItem("DAS-4672");
        jCheckBox1.setText("All ADSL Line Profiles");
        jCheckBox2.setText("All ADSL PM Threshold Profiles");
        jCheckBox3.setText("All IP Traffic Profiles");
        jCheckBox4.setText("All Multicast Service Profiles");
        jCheckBox5.setText("All Multicast Channel Profiles");
        jCheckBox6.setText("All Alarm Definitions");
        jButton1.setText("Download");
        // Both a key listener and an action listener are attached: jButton1_keyReleased turns
        // Enter on the focused button into a click.
        jButton1.addKeyListener(new SyncNEProfile_Screen_jButton1_keyAdapter(
                this));
        jButton1.addActionListener(new SyncNEProfile_Screen_jButton1_actionAdapter(
                this));
        jButton4.setText("Export");
        jButton4.addKeyListener(new SyncNEProfile_Screen_jButton4_keyAdapter(
                this));
        jButton4.addActionListener(new SyncNEProfile_Screen_jButton4_actionAdapter(
                this));
        jCheckBox7.setText("All SHDSL PM Threshold Profiles");
        jCheckBox8.setText("All SHDSL Line Profiles");

        jCheckBox9.setText("All ADSL Traffic Policing Profiles");
        jPanel6.setBorder(border5);
        jPanel6.setLayout(borderLayout4);
        jPanel5.setBorder(border4);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel5.add(jButton1, null);
        jPanel5.add(jButton4, null);
        jPanel2.add(jPanel6, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.EAST);

        // The on-screen order of these checkboxes differs from the processing order in run, which
        // handles them by checkbox number 1 to 9.
        jPanel3.add(jCheckBox8, null);

        jPanel3.add(jCheckBox7, null);

        jPanel3.add(jCheckBox9, null);
        jPanel3.add(jCheckBox1, null);
        jPanel3.add(jCheckBox2, null);
        jPanel3.add(jCheckBox3, null);
        jPanel3.add(jCheckBox4, null);
        jPanel3.add(jCheckBox5, null);
        jPanel3.add(jCheckBox6, null);
        this.add(jPanel4, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1, null);
        jPanel1.add(locationCB, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(neCB, null);
        jPanel4.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        jPanel6.add(jProgressBar1, BorderLayout.CENTER);
        // The table model and its renderers must be installed before the SNMP helper is built, and
        // the column-width calls look columns up by header text set there.
        initTableHeader(jTable1);
        // The helper is built only after the layout, and setDebug follows the global debug
        // constant shared by the client.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        UIUtil.setAllComponentFont(this);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs a model whose only editable column is column 0, the selection checkbox; No., Name
     * and IP Address are display only. Column 0 holds Boolean values, and their toString text,
     * "true" or "false", is what the Download button, the progress count and run test.
     */
    void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {

                if (column != 0) {
                    return false;
                } else
                    return true;
            }
        });

        DefaultTableModel tabModel = (DefaultTableModel) table.getModel();

        tabModel.addColumn("");
        tabModel.addColumn("No.");

        tabModel.addColumn("Name");
        tabModel.addColumn("IP Address");

        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(
                SwingConstants.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(
                new CheckBoxCellEditor());
        // Every column after the checkbox column gets the same left-aligned renderer.
        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(
                    new FastProvisionTableRender(SwingConstants.LEFT));
        }

        // Width settings look columns up by header text, so renaming a header in the addColumn
        // calls above must be matched here or the lookup fails.
        jTable1.getColumn("").setMaxWidth(20);
        jTable1.getColumn("").setPreferredWidth(20);

        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);

    }

    /**
     * Enables or disables every control that could start a download or change its selections, so
     * while run is busy the user can't tick rows, switch location or change templates. The model
     * combo is left as it is.
     */
    public void setBtnState(boolean value) {
        jButton1.setEnabled(value);
        jButton4.setEnabled(value);
        jCheckBox1.setEnabled(value);
        jCheckBox2.setEnabled(value);
        jCheckBox3.setEnabled(value);
        jCheckBox4.setEnabled(value);
        jCheckBox5.setEnabled(value);
        jCheckBox6.setEnabled(value);
        jCheckBox7.setEnabled(value);
        jCheckBox8.setEnabled(value);
        jCheckBox9.setEnabled(value);
        locationCB.setEnabled(value);
        jTable1.setEnabled(value);
    }

    /**
     * Called on the worker thread at the start of run; setNormalCursor undoes it on each return
     * path of run.
     */
    public void setBusyCursor() {
        setBtnState(false);
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setBtnState(true);
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Drops all rows but keeps columns, renderers and editors in place; the No. counter is reset
     * separately by the caller.
     */
    public void clearTable() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        jTable1.revalidate();
    }

    /**
     * The properties are used only for the export header in jButton4_actionPerformed.
     */
    public void setProperties(Properties properties) {
        props = properties;

    }

    /**
     * Callback from SNMPUtil for each set sent with setValues. A failed result marks the whole
     * download failed and raises error, which makes the waiting waitForResponce return false; a
     * timeout gets a fixed message and other failures get the helper's per-result dialog. A
     * success only clears wait, so the waiting loop then returns true.
     */
    public void setResult(ConfigResultEvent event) {
        Vector resultVector = miniDslamUtil.getConfigResult(event);
        if (!miniDslamUtil.isConfigSuccess(resultVector)) {
            isSucceed = false;
            error = true;

            if (miniDslamUtil.isTimeOut(resultVector)) {
                miniDslamUtil
                        .showStatus(UIUtil.getFrame(this),
                                "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                JOptionPane.OK_OPTION);
            } else {
                miniDslamUtil.showSingleConfigResult(UIUtil.getWindow(this),
                        resultVector);
            }
        } else
            wait = false;
    }

    /**
     * Polls every 250 ms on the worker thread, with count tracking elapsed milliseconds. error is
     * tested before wait, so a failure reported by setResult always returns false even if wait was
     * also cleared. The loop gives up once count exceeds SNMPUtil.CONFIGTASK_TIME_OUT: with a
     * limit of 1000, checks happen at counts 0, 250, 500, 750, 1000 and 1250, and the sixth
     * returns false about 1.5 s after the set. An interrupt during the sleep propagates to the
     * caller.
     */
    boolean waitForResponce() throws InterruptedException {
        int count = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            if (count > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            count = count + 250;
        }

    }

    /**
     * Entry point from the client framework: empties the table, fetches the map model singleton,
     * then fills the location combo. Adding the first combo item selects it, which fires
     * locationCB_actionPerformed and lists every NE under the root.
     */
    public void customInit(Applet applet) {
        try {
            clearTable();

            mapModelAPI = MapModelAPI.getInstance();
            if (mapModelAPI == null) {
                throw new Exception("mapModelAPI: NullPointerException");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        addLocation();

    }

    /**
     * The root entry is a MapSymbolComponent built here rather than read from a map. Its objName
     * "rootlocation" makes LocationCBItem display it as "All" and makes locationCB_actionPerformed
     * walk "rootlocation.netmap", which covers the whole location tree.
     */
    void addLocation() {
        try {
            MapSymbolComponent comp = new MapSymbolComponent();
            comp.setName("rootlocation");
            comp.setObjName("rootlocation");
            comp.setMapName(null);
            comp.setLabel("rootlocation");
            comp.setUserProperty("type", "MapLocation");
            LocationCBItem item = new LocationCBItem();
            item.setMapSymbol(comp);
            locationCB.addItem(item);
            addChildLocation("rootlocation.netmap");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first walk of one map model. Each child whose type property is MapLocation is added to
     * the combo, and its own submap, objName plus ".netmap", is walked before the next sibling, so
     * sublocations follow their parent in the list. Containers, groups, links and symbols without
     * a type are skipped. A null model ends that branch, and an exception is printed and stops
     * only the map being walked, since each recursive call has its own catch.
     */
    public void addChildLocation(String mapName) {
        try {
            DefaultMapModel model = mapModelAPI.getMapModel(mapName, true);
            if (model != null) {
                Vector allChildVector = model.getAllChilds(model);
                for (int i = 0; i < allChildVector.size(); i++) {
                    MapSymbolComponent comp = (MapSymbolComponent) allChildVector
                            .get(i);
                    if ((comp instanceof MapContainerComponent)
                            || (comp instanceof MapGroupComponent)
                            || (comp instanceof MapLinkComponent)) {
                        continue;
                    }

                    String type = comp.getUserProperty("type");
                    if (type != null) {
                        if (type.equals("MapLocation")) {
                            LocationCBItem item = new LocationCBItem();
                            item.setMapSymbol(comp);
                            locationCB.addItem(item);
                            String currentMapName = comp
                                    .getProperty("objName");
                            addChildLocation(currentMapName + ".netmap");
                        }

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the table from one map and, recursively, from every sublocation map under it. Two
     * device type strings are handled: for the one checked first only its remote units become
     * rows, and for the second the device itself becomes a row followed by its remotes. Other
     * typed symbols are ignored. Rows are appended, so callers clear the table and reset No first.
     */
    public void addNE(String mapName) {
        try {
            topoAPI = ClientAPIUtil.getTopoAPI();
            DefaultMapModel model = mapModelAPI.getMapModel(mapName, true);
            if (model != null) {
                Vector allChildVector = model.getAllChilds(model);
                for (int i = 0; i < allChildVector.size(); i++) {
                    MapSymbolComponent comp = (MapSymbolComponent) allChildVector
                            .get(i);

                    if ((comp instanceof MapContainerComponent)
                            || (comp instanceof MapGroupComponent)
                            || (comp instanceof MapLinkComponent)) {
                        continue;
                    }

                    String type = comp.getUserProperty("type");
                    if (type == null) {
                        continue;
                    }

                    // Sublocations are descended into and then skipped, so their NEs appear where
                    // the walk reaches them, depth first.
                    if (type.equals("MapLocation")) {
                        String currentMapName = comp
                                .getProperty("objName");
                        addNE(currentMapName + ".netmap");
                        continue;
                    }

                    // For this type the device gets no row of its own; only remote units whose
                    // parentKey equals this symbol's name and whose type is the fixed remote type
                    // are listed.
                    if (type.equals("DAS-4192")) {
                        LocationCBItem item = new LocationCBItem();
                        item.setMapSymbol(comp);
                        DefaultTableModel tableModel = (DefaultTableModel) jTable1
                                .getModel();
                        // One rowData array is reused for every row; DefaultTableModel.addRow
                        // copies an Object[] into a new row vector, so later writes to the array
                        // don't change rows already added.
                        Object rowData[] = new Object[4];
                        Properties props = new Properties();
                        props.setProperty("parentKey", comp.getName());
                        props.setProperty("type", "DAS-4672_Remote");
                         
                        // The topology query returns names only; a null or empty result adds no
                        // rows for this device.
                        Vector remoteName = topoAPI.getObjectNamesWithProps(props);
                        if ((remoteName != null) && (remoteName.size() > 0)) {
                            for (int j = 0; j < remoteName.size(); j++) {
                                No++;
                                rowData[0] = new Boolean(false);
                                rowData[1] =""+ No;
                                // Remote rows put the object name in both Name and IP Address; run
                                // sends a row down the remote path when its name contains
                                // "_Remote".
                                rowData[2] = remoteName.get(j).toString();
                                rowData[3] = remoteName.get(j).toString();
                                tableModel.addRow(rowData);

                            }

                        }

                        continue;
                    }

                    if (type.equals("DAS-4672")) {
                        LocationCBItem item = new LocationCBItem();
                        item.setMapSymbol(comp);
                        DefaultTableModel tableModel = (DefaultTableModel) jTable1
                                .getModel();
                        Object rowData[] = new Object[4];
                        No++;
                        rowData[0] = new Boolean(false);
                        rowData[1] = ""+No;
                        // Device rows show the map label as the name and the symbol name in IP
                        // Address; run later finds the device by matching this column against the
                        // ipAddress property.
                        rowData[2] = comp.getLabel();
                        rowData[3] = comp.getName();
                        tableModel.addRow(rowData);
                        // Remote units of this device follow its own row, each numbered on from
                        // No.
                        Properties props = new Properties();
                        props.setProperty("parentKey", comp.getName());
                        props.setProperty("type", "DAS-4672_Remote");
                        Vector remoteName = topoAPI.getObjectNamesWithProps(props);
                        if ((remoteName != null) && (remoteName.size() > 0)) {
                            for (int j = 0; j < remoteName.size(); j++) {
                                No++;
                                rowData[0] = new Boolean(false);
                                rowData[1] = ""+No;
                                rowData[2] = remoteName.get(j).toString();
                                rowData[3] = remoteName.get(j).toString();
                                tableModel.addRow(rowData);
                            }

                        }

                        continue;
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tears down in order: listeners first so no further events arrive, then any worker started by
     * startQueryThread, then the SNMP helper's resources.
     */
    public void destroy() {

        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();

    }

    /**
     * Worker body started from the Download button. For each ticked row it points miniDslamUtil at
     * that NE, then handles the ticked template categories in checkbox order 1 to 9. Any failed
     * probe or download shows a message, restores the controls and returns, which also skips all
     * remaining rows; only a full pass or an exception reaches the final finished or failed
     * message.
     */
    public void run() {
        isSucceed = true;
        // Commits a checkbox the user is still editing so its value is read as the table shows it.
        if (jTable1.isEditing())
            jTable1.getCellEditor().stopCellEditing();
        setBusyCursor();
        try {
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                if (jTable1.getValueAt(i, 0).toString() == "true") {
                    topoAPI = ClientAPIUtil.getTopoAPI();

                    String neName = jTable1.getValueAt(i, 2).toString();
                    // Rows without "_Remote" in the name are direct devices: the IP Address column
                    // finds the IPDSLAMDevice, whose address, communities and port become the
                    // target. A query with no match throws at get(0), and the outer catch then
                    // ends the pass with the failed message.
                    if (neName.indexOf("_Remote") == -1) {
                        Properties propf = new Properties();
                        propf.setProperty("ipAddress", jTable1.getValueAt(i, 3)
                                .toString());
                        IPDSLAMDevice deviceObj = (IPDSLAMDevice) (topoAPI.getObjects(
                                "IPDSLAMDevice", propf)).get(0);

                        Properties neProperties = new Properties();
                        neProperties.setProperty("ManagedObjectName",
                                deviceObj.getIpAddress());
                        neProperties.setProperty("HOST", deviceObj
                                .getIpAddress());
                        neProperties
                                .setProperty("COMMUNITY", deviceObj
                                        .getCommunity());
                        neProperties.setProperty("WRITECOMMUNITY", deviceObj
                                .getWriteCommunity());
                        neProperties.setProperty("PORT", "" + deviceObj.getSnmpport());
                        // DEVICE_TYPE is "1" on both paths, the same value setJProgressBarMaxValue
                        // uses to filter alarm templates.
                        neProperties.setProperty("DEVICE_TYPE","1");
                        neProperties.setProperty("IS_REMOTE",String.valueOf(false));
                        neProperties.setProperty("REMOTE_ID","0");
                        // The same ParameterObject is reused for every row; setting it on the
                        // helper makes all later queries and sets address this NE.
                        po.setParameters(neProperties);
                        miniDslamUtil.setParameterObject(po);
                    } else {
                        // Remote rows: the remote object's parentKey is used as the parent
                        // device's IP address, both as HOST and to look up the parent
                        // IPDSLAMDevice whose communities and port are reused, while
                        // ManagedObjectName is the remote's own name.
                        ManagedObject remoteObj = topoAPI.getByName(neName);
                        Properties propf1 = new Properties();
                        propf1.setProperty("ipAddress", remoteObj
                                .getParentKey());
                        IPDSLAMDevice deviceObj1 = (IPDSLAMDevice) (topoAPI.getObjects(
                                "IPDSLAMDevice", propf1)).get(0);
                        Properties neProperties1 = new Properties();
                        neProperties1.setProperty("ManagedObjectName",remoteObj.getName());
                        neProperties1.setProperty("HOST", remoteObj
                                .getParentKey());
                        neProperties1.setProperty("COMMUNITY", deviceObj1
                                .getCommunity());
                        neProperties1.setProperty("WRITECOMMUNITY", deviceObj1
                                .getWriteCommunity());
                        neProperties1.setProperty("PORT", "" + deviceObj1.getSnmpport());
                        neProperties1.setProperty("DEVICE_TYPE","1");
                        neProperties1.setProperty("IS_REMOTE",String.valueOf(true));
                        // REMOTE_ID is the text starting at the first underscore plus the length
                        // of "_Remote": for a name ne_Remote3, indexOf("_") is 2, the start is 2 +
                        // 7 = 9, and the ID is "3".
                        neProperties1.setProperty("REMOTE_ID",neName.substring(neName.indexOf("_")+"_Remote".length()));
                        po.setParameters(neProperties1);
                        System.out.println(neProperties1);
                        miniDslamUtil.setParameterObject(po);
                        
                    }

                    // Each template category follows the same pattern: probe the device table with
                    // hasProfile, download only when it returns 0 (empty), and stop with a message
                    // on 1 (rows already present) or -1 (query failed).
                    if (jCheckBox1.isSelected()) 
                    {
                    	// The probed column is one that addNewProfile0 also writes, with the value
                    	// 1 in its last-but-one pair.
                    	int ret = hasProfile(".1.3.6.1.2.1.10.94.1.1.14.1.30");
                    	if(ret==0)
                    	{
                    		if (!addNewProfile0()) {
                    			JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                            // Controls and the bar must be restored before each early return,
                            // since the common ending of run is skipped.
                            setNormalCursor();
                            jProgressBar1.setValue(0);
                            return;
                    		}
                        }
                    	else if(ret==1)
                    	{
                        	// Existing rows stop the whole run, not only this NE; the user has to
                        	// delete them before the download can proceed.
                        	JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all ADSL Line profiles in profile list at first!");
                        	
                        setNormalCursor();
                        jProgressBar1.setValue(0);
                        return;
                    	}
                    	else if(ret==-1)
                    	{
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                        setNormalCursor();
                        jProgressBar1.setValue(0);
                        return;
                    	}
                    	
                    }
                    if (jCheckBox2.isSelected()) 
                    {
                    	// The probed column is the last one addNewProfile1 writes, again with the
                    	// value 1.
                    	int ret = hasProfile(".1.3.6.1.2.1.10.94.1.1.15.1.20");
                    	if(ret==0)
                    	{
                    		if (!addNewProfile1()) {
                            JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                            setNormalCursor();
                            jProgressBar1.setValue(0);
                            return;
                        }
                    	}
                    	else if(ret==1)
                    	{
                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all ADSL PM Threshold profiles in profile list at first!");
                        	setNormalCursor();
                        	jProgressBar1.setValue(0);
                        	return;
                    	}
                    	else if(ret==-1)
                    	{
                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
                    	
                    }
                    if (jCheckBox3.isSelected()) 
                    {
                    	// The probed column is the first one addNewProfile2 writes, with the value
                    	// 4.
                    	int ret = hasProfile(".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5"); 	
                    	if(ret==0)
                    	{	if (!addNewProfile2()) {
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    		}
                    		
                    	}
                    	else if(ret==1)
                    	{
                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all IP Traffic profiles in profile list at first!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
                    	else if(ret==-1)
                    	{
				                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    		setNormalCursor();
                    	    jProgressBar1.setValue(0);
                    	    return;
                    	}
			                    	
                    }
                   
                    
                    if (jCheckBox4.isSelected()) 
                    {	
                    	// The probed column is the one addNewProfile3 writes first with 4 and last
                    	// with 1.
                    	int ret = hasProfile(".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3");   
                    	if(ret==0)
                    	{
                    		if (!addNewProfile3()) {
                    			JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    			setNormalCursor();
                                jProgressBar1.setValue(0);
               	                return;
                    		}
                    		
                    	}
                    	else if(ret==1)
                    	{
			                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all Multicast Service profiles in profile list at first!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
                    	else if(ret==-1)
                    	{
				                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
                    	
                    }
                   
                    if (jCheckBox5.isSelected()) 
                    {
			            // The probed column is the last one addNewProfile4 writes, with the value
			            // 1; rows in this table are keyed by profile ID rather than name.
			            int ret = hasProfile(".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6");
                    	if(ret==0)
			            {
                    		if (!addNewProfile4()) {
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    		}
                    	
		                }
                    	else if(ret==1)
                    	{
	                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all Multicast Channel profiles in profile list at first!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
                    	else if(ret==-1)
                    	{
					                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
				                    	
				             }
                    
                    // Alarm definitions get no emptiness probe; they are written to the rows
                    // addressed by vendor type and alarm type.
                    if (jCheckBox6.isSelected()) {
                        if (!downloadAlarmToNE()) {
                            JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                            setNormalCursor();
                            jProgressBar1.setValue(0);
                            return;
                        }
                    	
                    	// rediscover the device so the downloaded alarm definitions are picked up
                    	 final String moName = po.getParameter("ManagedObjectName").toString();
                    	 // Rediscovery runs detached: run moves on without waiting, and a
                    	 // rediscovery failure is only printed and never changes isSucceed.
                    	 new Thread(new Runnable() {
                    		public void run() {
                   				AMSDiscoveryAPI discoveryAPI = ClientAPIUtil.getAMSDiscoveryAPI();   				
    			                topoAPI=ClientAPIUtil.getTopoAPI();
    			                try{		
    			                	discoveryAPI.rediscover((IPDSLAMDevice) topoAPI
    			                                                .getByName(moName));
    			                              }
    			                catch(Exception ex)
    			                {
    			                ex.printStackTrace();
    			                }
                    	  }
                    	 }).start();  
                    } 
                    if(jCheckBox7.isSelected())
                    {
                    	// The probed column is the last one addNewProfile7 writes, with the value
                    	// 1.
                    	int ret = hasProfile(".1.3.6.1.2.1.10.48.1.11.1.9");
                    	if(ret==0)
                    	{
                    			if (!addNewProfile7()) {
                    		
                    			JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    			setNormalCursor();
                                jProgressBar1.setValue(0);
                                return;
                    			}
                    			
                    		}
                    	
                    	else if(ret==1)
                    	{
						    
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all SHDSL PM Threshold profiles in profile list at first!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
                    	else if(ret==-1)
                    	{
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
				                    	
                    }
                    if (jCheckBox8.isSelected()) 
                    {	
                    	// The probed column is the last one addNewProfile8 writes, with the value
                    	// 1.
                    	int ret = hasProfile(".1.3.6.1.2.1.10.48.1.10.1.16");
                    	
                    	if(ret==0)
                    	{
                    	if (!addNewProfile8()) {
                        
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                            setNormalCursor();
                        	 jProgressBar1.setValue(0);
                        	 return;
                        	}
                       
                    	}
                    	else if(ret==1)
                    	{
                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all SHDSL Line profiles in profile list at first!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
                        else if(ret==-1)
                    	{
				                    		
                        	JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                        	setNormalCursor();
                        	jProgressBar1.setValue(0);
                        	return;
                    	}
				                    	
                    }
                    
                    if (jCheckBox9.isSelected()) 
                    {	
                    	// The probed column is the one addNewProfile9 writes first and last, each
                    	// time with the value 1.
                    	int ret = hasProfile(".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5");
                    	
                    	if(ret==0)
                    	{
                    	 if (!addNewProfile9()) {
                        
                    		 JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                    		 setNormalCursor();
                    		 jProgressBar1.setValue(0);
                    		 return;
                    	 }
                       
                    	}
                    	else if(ret==1)
                    	{
                    		
                    		JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all ADSL Traffic Policing profiles in profile list at first!");
                    		setNormalCursor();
                    		jProgressBar1.setValue(0);
                    		return;
                    	}
                        else if(ret==-1)
                    	{
				                    		
                        	JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                        	setNormalCursor();
                        	jProgressBar1.setValue(0);
                        	return;
                    	}
				                    	
                    }
                    
                }

            } // for loop
        } catch (Exception e) {
            // A runtime failure in the loop, such as a device lookup with no match, lands here and
            // turns the result into failed; later rows are not processed.
            e.printStackTrace();
            isSucceed = false;
        }
        // isSucceed is set true at the start and cleared by setResult or by an exception in the
        // loop. A failure that ends with an early return shows its own message and never reaches
        // this point.
        if (isSucceed) {
            JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE finished!");
        } else {
            JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
        }
        // JOptionPane dialogs block the calling thread until closed, so the controls come back
        // only after the user dismisses the final message.
        setNormalCursor();
        jProgressBar1.setValue(0);
        
    }
    
    // Returns 1 if the table already has rows, 0 if it is empty, -1 if the query failed
    public int hasProfile(String profileOid)
    {
    	// A GETNEXT on the column OID returns the first instance after it. If that instance still
    	// starts with the column OID plus a dot, the table has a row: probing P can return P.5
    	// (match, 1) or the first OID of the next column (no match, 0). The dot keeps a column
    	// ending in .1.3 from matching one ending in .1.30.
    	Object obj =  miniDslamUtil.queryValues(profileOid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
       	 if (obj != null && !(obj instanceof SnmpNull)) 
       	 {   
             SnmpVarBind row = (SnmpVarBind)obj ;
             if(row.getObjectID().toString().startsWith(profileOid+"."))
                     {
                    		   return 1;
                     }
             else 
             { 
                    	  return 0;
             }
       	 } 
    	 else 
    	 {
    		 // Null or SnmpNull means the query itself failed; the helper's last error picks the
    		 // message, timeout first, and -1 is returned even when there is no error text to
    		 // show.
    		 if( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
    			 miniDslamUtil.showStatus(UIUtil.getFrame(this),
                      "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                      JOptionPane.OK_OPTION);
                 }
                 else if (miniDslamUtil.getLastErrorString() != null) {
                     miniDslamUtil.showStatus(UIUtil.getFrame(this),
                             "Query Result", miniDslamUtil.getLastErrorString(),
                             JOptionPane.OK_OPTION);
                 }
    		
    		 return -1;
    	 }
    	
    }
    
    /**
     * Writes each traffic policing template as one row keyed by its name converted with
     * SNMPUtil.strToOid. values and oids are paired by position, four pairs here: 1, CIR, action
     * and 1. Each set waits for its own setResult before the next; a null list, a failed set, a
     * timeout or an exception returns false, and run then aborts.
     */
    public boolean addNewProfile9(){
        try {
            if (adslTrafficPolicingVec == null) {
                return false;
            }
            SnmpVar[] values = null;
            String[] oids;
            Iterator it = adslTrafficPolicingVec.iterator();
            int i = 0;
            while (it.hasNext()) {
                // i only numbers the set in the task name passed to setValues, giving "New Traffic
                // Policing Profile Add2" for the second template.
                i++;
                TrafficPolicingProfileTemplate template = (TrafficPolicingProfileTemplate) it
                        .next();

                values = new SnmpVar[] {
                        new SnmpInt(1),
                        new SnmpInt(template.getCIR()),
                        new SnmpInt(template.getAction()),
                        // Default
                        new SnmpInt(1) };
               
                oids = new String[] {
                        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.2."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.4."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.16.3.1.1.5."
                                + SNMPUtil.strToOid(template.getProfileName()) };
                // Both flags are reset before each set so waitForResponce sees only this set's
                // outcome: wait stays true until setResult clears it, error stays false until a
                // failure sets it.
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                        "New Traffic Policing Profile Add" + i);
                if (!waitForResponce())
                    return false;

                // The bar moves one step per template per NE, matching the count
                // setJProgressBarMaxValue used for the maximum.
                jProgressBar1.setValue(jProgressBar1.getValue() + 1);
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
    
    /**
     * Writes SHDSL line templates, eleven value and OID pairs per row keyed by profile name; rates
     * go out as gauges and the transmit mode and used target margins as ProfileListBitmap values.
     * Column numbers skip 7, 8 and 14, so both arrays have to be edited together to keep the pairs
     * aligned.
     */
    public boolean addNewProfile8(){
        try {
            if (shdslLineVec == null) {
                return false;
            }
            SnmpVar[] values = null;
            String[] oids;
            Iterator it = shdslLineVec.iterator();
            int i = 0;
            while (it.hasNext()) {
                i++;
                SHDSLLineProfileTemplate template = (SHDSLLineProfileTemplate) it
                        .next();

                // The name is read once, but strToOid is still applied separately for each OID.
                String name = template.getProfileName();
                values = new SnmpVar[] {
                        new SnmpGauge(template.getMinRate()),
                        new SnmpGauge(template.getMaxRate()),
                        new SnmpInt(template.getPSDMask()),
                        new ProfileListBitmap(template.getTxMode()),
                        new SnmpInt(template.getCurrentTargetMarginDown()),
                        new SnmpInt(template.getWorstTargetMarinDown()),
                        new SnmpInt(template.getCurrentTargetMarginUp()),
                        new SnmpInt(template.getWorstTargetMarinUp()),
                        new ProfileListBitmap(template.getUsedTargetMargins()),
                        new SnmpInt(template.getLineProbe()),
                        // Default
                        new SnmpInt(1) };
                
                oids = new String[] {
                        ".1.3.6.1.2.1.10.48.1.10.1.3."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.4."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.5."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.6."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.9."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.10."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.11."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.12."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.13."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.15."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.10.1.16."
                                + SNMPUtil.strToOid(name)
                       
                };
               
                // Same handshake as the other download methods: reset the flags, send all pairs in
                // one multi-value set, then block in waitForResponce.
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                        "New SHDSL Line Profile Add" + i);
                if (!waitForResponce())
                    return false;

                jProgressBar1.setValue(jProgressBar1.getValue() + 1);
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
    

    /**
     * Writes SHDSL PM threshold templates: eight pairs on columns 2 to 9 in order, keyed by
     * profile name, with the final column set to 1.
     */
    public boolean addNewProfile7() {
        try {
            if (shdslPmThresholdVec == null) {
                return false;
            }
            SnmpVar[] values = null;
            String[] oids;
            Iterator it = shdslPmThresholdVec.iterator();
            int i = 0;
            while (it.hasNext()) {
                i++;
                SHDSLPMProfileTemplate template = (SHDSLPMProfileTemplate) it
                        .next();

                String name = template.getProfileName();
                values = new SnmpVar[] {
                        new SnmpInt(template.getMaxLoopAttenuation()),
                        new SnmpInt(template.getMinSNRMargin()),
                        new SnmpGauge(template.getES()),
                        new SnmpGauge(template.getSES()),
                        new SnmpInt(template.getCRC()),
                        new SnmpGauge(template.getLOSWS()),
                        new SnmpGauge(template.getUAS()),
                        // Default
                        new SnmpInt(1) };
                oids = new String[] {
                        ".1.3.6.1.2.1.10.48.1.11.1.2."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.11.1.3."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.11.1.4."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.11.1.5."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.11.1.6."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.11.1.7."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.11.1.8."
                                + SNMPUtil.strToOid(name),
                        ".1.3.6.1.2.1.10.48.1.11.1.9."
                                + SNMPUtil.strToOid(name), };
                // Same handshake as the other download methods: one multi-value set per template,
                // then a blocking wait for its result.
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                        "New SHDSL PM Profile Add" + i);
                if (!waitForResponce())
                    return false;

                jProgressBar1.setValue(jProgressBar1.getValue() + 1);
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the device's alarm definition table with one multi-row query over six columns and
     * stores each row as an AlarmDefinition named after po's ManagedObjectName, so po must already
     * point at an NE. Each row's first varbind gives the alarm type value, and its OID supplies
     * the vendor type.
     */
    public void refreshAlarmDefinition() {
        String[] oids = new String[] {

                ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.2",
                ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.3",
                ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.4",
                ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.5",
                ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.6",
                ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.7", };
        try {

            Object obj = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A null or SnmpNull result means the query failed or returned nothing; the stored
            // definitions are then left as they are.
            if (obj == null || obj instanceof SnmpNull) {
                return;
            }
            String IPDSLAMDeviceName = po.getParameter("ManagedObjectName").toString();
            SnmpVarBind[][] tableMap = (SnmpVarBind[][]) obj;
            if (tableMap == null || tableMap.length <= 0) {
                return;
            }

            for (int i = 0; i < tableMap.length; i++) {
                SnmpOID oid = tableMap[i][0].getObjectID();
                int[] oidInt = oid.toIntArray();
                AlarmDefinition ad = new AlarmDefinition();
                ad.setName(IPDSLAMDeviceName);
                // toIntArray of a column-2 instance OID has fifteen fixed parts at indices 0 to
                // 14, so index 15 is the first index part: for a row OID ending in .1.1.2.V.T it
                // reads V.
                ad.setVenderType(oidInt[17 - 2]);
                ad
                        .setAlarmType(Integer.parseInt(tableMap[i][0]
                                .getVariable().toString()));
                ad.setAlarmName(tableMap[i][1].getVariable().toString());
                ad.setAlarmDescription(tableMap[i][2].getVariable().toString());
                ad.setAlarmSeverity(Integer.parseInt(tableMap[i][3]
                        .getVariable().toString()));
                ad.setAlarmFiltered(Integer.parseInt(tableMap[i][4]
                        .getVariable().toString()));
                // Suppressed-by is parsed as a long, matching the SnmpUnsignedInt that
                // downloadAlarmToNE sends for the same column.
                ad.setAlarmSuppressedby(Long.parseLong(tableMap[i][5]
                        .getVariable().toString()));
                // Each row is written back through the alarm definition API; a parse or API
                // failure stops the loop and is only printed.
                ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(ad);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes severity, filtered flag and suppressed-by for each alarm template to the row
     * addressed by its vendor type and alarm type: vendor 2 with alarm 7 gives the instance suffix
     * .2.7. These are the columns 5 to 7 that refreshAlarmDefinition reads back. The failure rules
     * match the profile download methods.
     */
    public boolean downloadAlarmToNE() {

        try {
            if (alarmVec == null) {
                return false;
            }
            SnmpVar[] values = null;
            String[] oids;
            Iterator it = alarmVec.iterator();
            int i = 0;
            while (it.hasNext()) {
                i++;
                AlarmDefinitionTemplate template = (AlarmDefinitionTemplate) it
                        .next();

                values = new SnmpVar[] {
                        new SnmpInt(template.getAlarmSeverity()),
                        new SnmpInt(template.getAlarmFiltered()),
                        new SnmpUnsignedInt(template.getAlarmSuppressedby()) };

                oids = new String[] {

                        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.5."
                                + template.getVenderType() + "."
                                + template.getAlarmType(),
                        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.6."
                                + template.getVenderType() + "."
                                + template.getAlarmType(),
                        ".1.3.6.1.4.1.3646.1300.7.12.1.2.1.1.7."
                                + template.getVenderType() + "."
                                + template.getAlarmType(), };
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                        "Download Alarm Definition to NE" + i);
                if (!waitForResponce())
                    return false;

                jProgressBar1.setValue(jProgressBar1.getValue() + 1);
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Writes ADSL line templates: 41 value and OID pairs per template spread over three OID
     * subtrees, all keyed by profile name. Pairs are matched by position only, so an added setting
     * must go into both arrays at the same index.
     */
    public boolean addNewProfile0() {
        try {
            if (adslLineVec == null) {
                return false;
            }
            SnmpVar[] values = null;
            String[] oids;
            Iterator it = adslLineVec.iterator();
            int i = 0;
            while (it.hasNext()) {
                i++;
                LineProfileTemplate template = (LineProfileTemplate) it.next();
                // The L2 minimum and maximum rates are multiplied by 1000 before sending: a
                // template value of 512 goes out as 512000.
                values = new SnmpVar[] {
                        new SnmpInt(template.getConfProfileLineType()),
                        new SnmpInt(template.getAtucConfMaxNominalPSD()),
                        new SnmpInt(template.getAturConfMaxNominalPSD()),
                        // for XDSL config
                        new SnmpInt(template.getPowerMode()),
                        new SnmpGauge(template.getPowerL2MinRate() * 1000),
                        new SnmpGauge(template.getPowerL2MaxRate() * 1000),
                        new SnmpInt(template.getPowerL0Time()),
                        new SnmpInt(template.getPowerL2Time()),
                        new SnmpInt(template.getCpeL3State()),
                        new SnmpInt(template.getAtucMinINP()),
                        new SnmpInt(template.getAturMinINP()),

                        // for xtu ADSL config
                        new SnmpInt(template.getAtucConfRateMode()),
                        new SnmpInt(template.getAtucConfRateChanRatio()),
                        new SnmpInt(template.getAtucConfTargetSnrMgn()),
                        new SnmpInt(template.getAtucConfMaxSnrMgn()),
                        new SnmpInt(template.getAtucConfMinSnrMgn()),
                        new SnmpInt(template.getAtucConfDownshiftSnrMgn()),
                        new SnmpInt(template.getAtucConfUpshiftSnrMgn()),
                        new SnmpInt(template.getAtucConfMinUpshiftTime()),
                        new SnmpInt(template.getAtucConfMinDownshiftTime()),
                        new SnmpGauge(template
                                .getAtucChanConfFastMinTxRate()),
                        new SnmpGauge(template
                                .getAtucChanConfInterleaveMinTxRate()),
                        new SnmpGauge(template
                                .getAtucChanConfFastMaxTxRate()),
                        new SnmpGauge(template
                                .getAtucChanConfInterleaveMaxTxRate()),
                        new SnmpInt(template.getAtucChanConfMaxInterleaveDelay()),

                        new SnmpInt(template.getAturConfRateMode()),
                        new SnmpInt(template.getAturConfRateChanRatio()),
                        new SnmpInt(template.getAturConfTargetSnrMgn()),
                        new SnmpInt(template.getAturConfMaxSnrMgn()),
                        new SnmpInt(template.getAturConfMinSnrMgn()),
                        new SnmpInt(template.getAturConfDownshiftSnrMgn()),
                        new SnmpInt(template.getAturConfUpshiftSnrMgn()),
                        new SnmpInt(template.getAturConfMinUpshiftTime()),
                        new SnmpInt(template.getAturConfMinDownshiftTime()),
                        new SnmpGauge(template
                                .getAturChanConfFastMinTxRate()),
                        new SnmpGauge(template
                                .getAturChanConfInterleaveMinTxRate()),
                        new SnmpGauge(template
                                .getAturChanConfFastMaxTxRate()),
                        new SnmpGauge(template
                                .getAturChanConfInterleaveMaxTxRate()),
                        new SnmpInt(template.getAturChanConfMaxInterleaveDelay()),
                        // Default

                        new SnmpInt(1),
                        // for line standard
                        new SnmpInt(template.getLineStandard()) };

                // The first OID takes the line type and the next ten take the two nominal PSD
                // values and the power and INP settings; columns 2 to 29 of the next table take
                // the 14 upstream-side and 14 downstream-side settings in order, column 30 gets
                // the default 1, and the last OID gets the line standard.
                oids = new String[] {
                        ".1.3.6.1.2.1.10.94.3.1.22.1.1."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        // for XDSL config
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.4."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.5."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.6."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.7."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.8."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.9."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.10."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.11."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        // for xtu ADSL config
                        ".1.3.6.1.2.1.10.94.1.1.14.1.2."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.3."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.4."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.5."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.6."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.7."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.8."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.9."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.10."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.11."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.12."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.13."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.14."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.15."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.16."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.17."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.18."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.19."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.20."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.21."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.22."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.23."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.24."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.25."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.26."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.27."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.28."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.14.1.29."
                                + SNMPUtil.strToOid(template.getProfileName()),

                        // default
                        ".1.3.6.1.2.1.10.94.1.1.14.1.30."
                                + SNMPUtil.strToOid(template.getProfileName()),

                        // for line standard
                        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.12."
                                + SNMPUtil.strToOid(template.getProfileName()) };
                // Same handshake as the other download methods: one multi-value set per template,
                // then a blocking wait for its result.
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                        "New Line Profile Add" + i);
                if (!waitForResponce())
                    return false;

                jProgressBar1.setValue(jProgressBar1.getValue() + 1);
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;

    }

    /**
     * Writes ADSL PM threshold templates: thirteen pairs keyed by profile name. Positions don't
     * follow column order: the first value, 1-day SES, goes to column 2 and the second, 1-day ES,
     * to column 1, while the 15-minute ES pairs sit near the end.
     */
    public boolean addNewProfile1() {
        try {
            if (adslPmThresholdVec == null) {
                return false;
            }
			SnmpVar[] values = null;
            String[] oids;
            Iterator it = adslPmThresholdVec.iterator();
            int i = 0;
            while (it.hasNext()) {
                i++;
                PMProfileTemplate template = (PMProfileTemplate) it.next();

                values = new SnmpVar[] {
                        new SnmpInt(template.getAtuc1DaySES()),
                        new SnmpInt(template.getAtuc1DayES()),
                        new SnmpInt(template.getAtuc1DayUAS()),
                        new SnmpInt(template.getAtur1DayES()),
                        new SnmpInt(template.getAtur1DaySES()),
                        new SnmpInt(template.getAtur1DayUAS()),
                        new SnmpInt(template.getAtuc15MinSES()),
                        new SnmpInt(template.getAtuc15MinUAS()),
                        new SnmpInt(template.getAtur15MinSES()),
                        new SnmpInt(template.getAtur15MinUAS()),
						new SnmpInt(template.getAtuc15MinES()),
						new SnmpInt(template.getAtur15MinES()),
                        // Default
                        new SnmpInt(1) };

                oids = new String[] {
                        // for DAY
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3."
                                + SNMPUtil.strToOid(template.getProfileName()),
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4."
				+ SNMPUtil.strToOid(template.getProfileName()),
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5."
				+ SNMPUtil.strToOid(template.getProfileName()),
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6."
				+ SNMPUtil.strToOid(template.getProfileName()),
                        // for 15 Min
                        ".1.3.6.1.2.1.10.94.3.1.23.1.2."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.3."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.4."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.3.1.23.1.5."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.15.1.6."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.15.1.15."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.2.1.10.94.1.1.15.1.20."
                                + SNMPUtil.strToOid(template.getProfileName()) };
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                        "New PM Profile Add" + i);
                if (!waitForResponce())
                    return false;

                jProgressBar1.setValue(jProgressBar1.getValue() + 1);
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;

    }

    /**
     * Writes IP traffic templates: five pairs keyed by name, the first writing 4 to the column
     * hasProfile probes, the rest sending priority, maximum downstream rate, upstream limit and
     * broadcast filter to columns 4, 3, 2 and 6.
     */
    public boolean addNewProfile2() {

        try {
            if (ipTrafficVec == null) {
                return false;
            }
            SnmpVar[] values = null;
            String[] oids;

            Iterator it = ipTrafficVec.iterator();
            int i = 0;
            while (it.hasNext()) {
                i++;
                IPTrafficProfileTemplate template = (IPTrafficProfileTemplate) it
                        .next();

                values = new SnmpVar[] {
                        new SnmpInt(4),
                        new SnmpInt(template.getProfileDsPriority()),
                        new SnmpInt(template.getProfileMaxDsRate()),
                        new SnmpInt(template.getProfileUsRateLimit()),
                        new SnmpInt(template.getProfileDsBcastFilter()) };
                oids = new String[] {
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6."
                                + SNMPUtil.strToOid(template.getProfileName()) };
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                        "New IP Profile Add" + i);
                if (!waitForResponce())
                    return false;

                jProgressBar1.setValue(jProgressBar1.getValue() + 1);
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;

    }

    /**
     * Writes multicast service templates: three pairs keyed by name, with the profile bitmap sent
     * as a ProfileListBitmap to column 2, and the probed column 3 receiving the values 4 and 1 in
     * the same set.
     */
    public boolean addNewProfile3() {

        try {
            if (multicastServiceVec == null) {
                return false;
            }
            SnmpVar[] values = null;
            String[] oids;
            Iterator it = multicastServiceVec.iterator();
            int i = 0;

            while (it.hasNext()) {
                i++;
                MulticastServiceProfileTemplate template = (MulticastServiceProfileTemplate) it
                        .next();
                values = new SnmpVar[] {
                        new SnmpInt(4),
                        new ProfileListBitmap(template.getProfileBitMap()),
                        new SnmpInt(1) };
                oids = new String[] {

                        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."
                                + SNMPUtil.strToOid(template.getProfileName()),
                        ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2."
                                + SNMPUtil.strToOid(template.getProfileName()),
			".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."
								+ SNMPUtil.strToOid(template.getProfileName()),

                };
                wait = true;
                error = false;
                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                        "New Multicast Service Profile Add" + i);
                if (!waitForResponce())
                    return false;

                jProgressBar1.setValue(jProgressBar1.getValue() + 1);
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;

    }

	/**
	 * Writes multicast channel templates keyed by numeric profile ID rather than name; the name
	 * itself is sent as an SnmpString and the group address as an SnmpIpAddress. Priority goes to
	 * column 5 and rate to column 4.
	 */
	public boolean addNewProfile4() {
		try {
			if (multicatChannelVec == null) {
				return false;
			}
			SnmpVar[] values = null;
			String[] oids;
			Iterator it = multicatChannelVec.iterator();
			int i = 0;

			while (it.hasNext()) {
				i++;
				MulticastProfileTemplate template = (MulticastProfileTemplate) it
						.next();
				values = new SnmpVar[] {	new SnmpString(template.getProfileName()),
											new SnmpIpAddress(template.getProfileIPAddress()),
											new SnmpInt(template.getProfilePriority()),
											new SnmpInt(template.getProfileRate()),
											// Default
											new SnmpInt(1) };
				oids = new String[] {	".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2."	+ template.getProfileID(),
										".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3."	+ template.getProfileID(),
										".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5."	+ template.getProfileID(),
										".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4."	+ template.getProfileID(),
										".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6."	+ template.getProfileID()};
				wait = true;
				error = false;
				miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
						"New Multicast Profile Add" + i);
				if (!waitForResponce())
					return false;

				jProgressBar1.setValue(jProgressBar1.getValue() + 1);
			}

			return true;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
    /**
     * Starts run on a thread kept in queryThread so stopQueryThread can interrupt it; the Download
     * button starts its own unreferenced thread instead.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupting wakes the sleep in waitForResponce with InterruptedException, which the
     * download methods catch and answer with false, so run shows the failure message and returns.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Standalone harness: logs into the client framework with fixed test properties, then shows
     * the panel in a frame that exits the program on close.
     */
    static public void main(String[] s) {

        Properties props = new Properties();

        props.put("USERNAME", "root");
        props.put("PASSWORD", "public");
        props.put("HOSTNAME", "localhost");
        props.put("WEB-SERVER-PORT", "9090");
        props.put("LANGUAGE", "english");
        props.put("COUNTRY", "us");
        try {
            ClientFrameWorkAPI clientFrameWorkAPI = new ClientFrameWorkAPI(
                    props);
            clientFrameWorkAPI.getAppletInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        JFrame frame = new JFrame();
        frame.setTitle("Synchronize NE Profile with Template");
        frame.setSize(400, 360);
        SyncNEProfile_Screen screen = new SyncNEProfile_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNMPUtil.initForTest(screen);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * Validates on the event thread before any SNMP work: at least one template box, an explicit
     * Yes, and at least one ticked row. Only then are the template lists loaded and the progress
     * maximum set, and run starts on a new thread.
     */
    public void jButton1_actionPerformed(ActionEvent e) {
        if (jTable1.isEditing())
            jTable1.getCellEditor().stopCellEditing();
        if (!jCheckBox1.isSelected() && !jCheckBox2.isSelected()
                && !jCheckBox3.isSelected() && !jCheckBox4.isSelected()
                && !jCheckBox5.isSelected() 
                && !jCheckBox6.isSelected()
                && !jCheckBox7.isSelected() && !jCheckBox8.isSelected()
                && !jCheckBox9.isSelected()) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                    "Please select a template!", "Synchronize NE",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                    null);
            return;
        }
        // Only an explicit Yes goes on; No or closing the dialog cancels the download.
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Please make sure there is no porfiles in the profile list!\n"
                        + "Are you sure to download these templates to NEs?",
                "Template Information", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION) {
            return;
        }
        int i = 0;
        // The loop runs one past the last row: reaching i equal to the row count means no row read
        // "true", so the warning shows. With three unticked rows i reaches 3 and warns; with an
        // empty table it warns at i = 0.
        for (i = 0; i < jTable1.getRowCount() + 1; i++) {
            if (i < jTable1.getRowCount()
                    && jTable1.getValueAt(i, 0).toString().equals("false")) {
                continue;
            }
            if (i < jTable1.getRowCount()
                    && jTable1.getValueAt(i, 0).toString().equals("true")) {
                break;
            }
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                    "Please select a NE!", "Synchronize NE",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                    null);
            return;
        }
        
        // Must run before the worker starts, because it also fills the template lists that the
        // download methods read.
        setJProgressBarMaxValue();
        new Thread(this).start();

    }

    /**
     * Besides sizing the bar, fetches from user storage the template lists the download methods
     * use, one per ticked box. The maximum is ticked rows times total templates: 2 rows with 3
     * line templates and 4 alarm templates give 2 × 7 = 14, matching the one step each successful
     * set adds.
     */
    private void setJProgressBarMaxValue() {
        jProgressBar1.setValue(0);
        int selectedNumber = 0;
        int profileNumber = 0;
        int rows=jTable1.getRowCount() ;
        for(int i=0;i<rows;i++)
        {	
     	   String selectedValue=jTable1.getValueAt(i, 0).toString() ;
     	   if( selectedValue.equals("true") )
     		   selectedNumber++ ;
        }

        try {
            if (jCheckBox1.isSelected()) {
                adslLineVec = storageAPI.getObjects("LineProfileTemplate", null);
                if (adslLineVec != null) {
                    profileNumber += adslLineVec.size();
                }
            }
            if (jCheckBox2.isSelected()) {
                adslPmThresholdVec = storageAPI.getObjects("PMProfileTemplate",
                        null);
                if (adslPmThresholdVec != null) {
                    profileNumber += adslPmThresholdVec.size();
                }
            }
            if (jCheckBox3.isSelected()) {
                ipTrafficVec = storageAPI.getObjects(
                        "IPTrafficProfileTemplate", null);
                if (ipTrafficVec != null) {
                    profileNumber += ipTrafficVec.size();
                }
            }
            if (jCheckBox4.isSelected()) {
                multicastServiceVec = storageAPI.getObjects(
                        "MulticastServiceProfileTemplate", null);
                if (multicastServiceVec != null) {
                    profileNumber += multicastServiceVec.size();
                }
            }
            if (jCheckBox5.isSelected()) {
                multicatChannelVec = storageAPI.getObjects(
                        "MulticastProfileTemplate", null);
                if (multicatChannelVec != null) {
                    profileNumber += multicatChannelVec.size();
                }
            }
           
            if (jCheckBox6.isSelected()) {
                Properties props = new Properties();
                props.setProperty("deviceType", "1");
                // Alarm templates are filtered to deviceType "1", the same device type run sends
                // for every NE.
                alarmVec = storageAPI.getObjects("AlarmDefinitionTemplate",props);
                if (alarmVec != null) {
                    profileNumber += alarmVec.size();
                }
            }
            if (jCheckBox7.isSelected()) {
				shdslPmThresholdVec = storageAPI.getObjects("SHDSLPMProfileTemplate",null);
				if (shdslPmThresholdVec != null) {
					profileNumber += shdslPmThresholdVec.size();
				}
			}
            if (jCheckBox8.isSelected()) {
				shdslLineVec = storageAPI.getObjects("SHDSLLineProfileTemplate",null);
				if (shdslLineVec != null) {
					profileNumber += shdslLineVec.size();
				}
			}
            if (jCheckBox9.isSelected()) {
				adslTrafficPolicingVec = storageAPI.getObjects("TrafficPolicingProfileTemplate",null);
				if (adslTrafficPolicingVec != null) {
					profileNumber += adslTrafficPolicingVec.size();
				}
			}
            
        } catch (Exception ex) {
            ex.printStackTrace();
            // On a storage failure the maximum is left as it was, while lists fetched before the
            // failure keep their new contents.
            return;
        }

        jProgressBar1.setMaximum(selectedNumber * profileNumber);
    }

    /**
     * Builds the export data as a header row of column names followed by the model's own row
     * vectors, checkbox column included, and hands it to the shared ExportDialog instance.
     */
    public void jButton4_actionPerformed(ActionEvent e) {
        ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDialog.addExportHeader("Title",
                "Synchronize NE Profiles with Templates");
        exportDialog.addDefaultExportHeader(props);
        DefaultTableModel tabModel = (DefaultTableModel) jTable1.getModel();
        Vector dataVector = tabModel.getDataVector();
        Vector vec = new Vector();
        Vector columnNames = new Vector();
        for (int i = 0; i < tabModel.getColumnCount(); i++) {
            columnNames.add(tabModel.getColumnName(i));
        }
        vec.add(0, columnNames);
        for (int j = 0; j < dataVector.size(); j++) {
            vec.add(j + 1, dataVector.get(j));
        }
        exportDialog.setExportData(vec);
        exportDialog.setVisible(true);

    }

    /**
     * Enter on the focused button clicks it only while it is enabled, so the keyboard can't start
     * a download while setBtnState has the controls disabled.
     */
    void jButton1_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jButton1.isEnabled()) {
                jButton1.doClick();
            }
        }
    }

    void jButton4_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (jButton4.isEnabled()) {
                jButton4.doClick();
            }

        }
    }

    /**
     * Every selection, including the automatic one when the first item is added, clears the table,
     * restarts numbering at 1 and lists the NEs under the chosen location's map.
     */
    public void locationCB_actionPerformed(ActionEvent e) {
        LocationCBItem item = (LocationCBItem) locationCB.getSelectedItem();
        clearTable();
        No=0;
        addNE(item.getMapSymbol().getObjName() + ".netmap");
    }

    /**
     * Wraps a map symbol for the location combo; the combo's default renderer shows toString, so
     * the display text comes from the logic below.
     */
    private class LocationCBItem {
        private MapSymbolComponent mapSymbol = null;

        public void setMapSymbol(MapSymbolComponent mapSymbol) {
            this.mapSymbol = mapSymbol;
        }

        public MapSymbolComponent getMapSymbol() {
            return mapSymbol;
        }

        /**
         * The root entry reads "All"; other locations query the topology for their full name on
         * every call, and a failed lookup falls back to the symbol's label.
         */
        public String toString() {
            if ((mapSymbol instanceof MapContainerComponent)
                    || (mapSymbol instanceof MapGroupComponent)
                    || (mapSymbol instanceof MapLinkComponent)) {
                return mapSymbol.getLabel();
            }
            String type = mapSymbol.getUserProperty("type");
            if (type != null && type.equals("MapLocation")) {
                if (mapSymbol.getObjName() == "rootlocation") {
                    return "All";
                }
                try {
                    topoAPI = ClientAPIUtil.getTopoAPI();
                    MapLocation mapLocation = (MapLocation) topoAPI
                            .getByName(mapSymbol.getObjName());
                    return mapLocation.getFullLocationName();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return mapSymbol.getLabel();

        }
    }
    
}
