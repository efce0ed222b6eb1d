/*
 * Swing panel that downloads stored profile and alarm templates over SNMP to network elements
 * picked from a map-location tree. customInit fills the location combo box from the map models,
 * and picking a location fills the table with the NEs found under it, each row with a selection
 * checkbox. The Download button checks the selections, loads the ticked template groups from user
 * storage to size the progress bar, then starts run() on a new thread. For each checked NE, run()
 * points the shared SNMPUtil at the device, probes whether each target table is empty, and writes
 * the templates one SET at a time. Each SET raises the wait flag; the SNMPUtil result callback
 * setResult either clears it or raises error, and waitForResponce polls both flags.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;

/**
 * Implements Runnable so the Download worker is this panel itself, and ConfigResultListener so
 * SNMPUtil can report each SET's outcome back through setResult.
 */
public class SyncNEProfile_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {

  /**
   * Template groups read from user storage by setJProgressBarMaxValue, one vector per checkbox.
   * Each addNewProfile method, and downloadAlarmToNE, returns false when its vector is null. A
   * vector is reloaded only when its box is ticked at Download time, so otherwise it keeps an
   * earlier run's contents.
   */
  private Vector adslLineVec;
  private Vector adslPmThresholdVec;
  private Vector adslTrafficPolicingVec;
  private Vector shdslLineVec;
  private Vector shdslPmThresholdVec;
  private Vector ipTrafficVec;
  private Vector multicatChannelVec;
  private Vector multicastServiceVec;
  /**
   * Holds only the alarm templates stored with deviceType 2, the same value run() puts in
   * DEVICE_TYPE.
   */
  private Vector alarmVec;
  /**
   * Outcome of the current download. run() sets it to true, setResult and the worker's outer catch
   * clear it, and the closing dialog reads it.
   */
  private boolean isSucceed;

  /**
   * One parameter object is reused for every NE. run() overwrites its parameters for each checked
   * row before handing it to miniDslamUtil, and refreshAlarmDefinition reads the NE name back from
   * it.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * User storage that holds the templates loaded by setJProgressBarMaxValue.
   */
  private UserStorageAPI  storageAPI = ClientAPIUtil.getUserStorageAPI();
  /**
   * Fetched again in addNE, run() and LocationCBItem.toString before each use.
   */
  private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
  private Applet applet = null;
  /**
   * SNMP helper built in jbInit. It sends every query and SET, and its result listener is this
   * panel.
   */
  private SNMPUtil miniDslamUtil = null;
  /**
   * Thread handle managed only by startQueryThread and stopQueryThread. The Download button starts
   * its own thread, which is not stored here.
   */
  private Thread queryThread = null;
  /**
   * Client properties given through setProperties; the Export dialog uses them for its default
   * header.
   */
  Properties props = null;

  /**
   * Running row number for the NE table. addNE increments it for each row it adds, across its
   * recursion, and locationCB_actionPerformed resets it to 0 before refilling.
   */
  private int No = 0;
  /**
   * Handshake with setResult. Before each SET the sender sets wait to true and error to false.
   * setResult then clears wait on success or sets error on failure, and waitForResponce polls
   * both.
   */
  private boolean wait = false;
  private boolean error = false;
  boolean isThreadStop = false;
  /**
   * Obtained in customInit. addChildLocation and addNE both dereference it, so neither can do
   * anything before customInit has run.
   */
  private MapModelAPI mapModelAPI = null;

  Logger logger = AskeyLogger.getLogger(this.getClass().getName());
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
  Border border2 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
  Border border3 = new TitledBorder(border2,"Template");
  JLabel jLabel1 = new JLabel();
  JComboBox locationCB = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JComboBox neCB = new JComboBox();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Stacks the template checkboxes vertically in jPanel3.
   */
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  /**
   * Checkbox numbers map to template groups and writers: 1 ADSL line (addNewProfile0), 2 ADSL PM
   * (addNewProfile1), 3 IP traffic (addNewProfile2), 4 multicast service (addNewProfile3), 5
   * multicast channel (addNewProfile4), 6 alarms (downloadAlarmToNE), 7 SHDSL PM (addNewProfile7),
   * 8 SHDSL line (addNewProfile8), 9 traffic policing (addNewProfile9).
   */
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
  /**
   * Its maximum is the number of checked NEs times the number of templates, and each completed SET
   * moves it one step.
   */
  JProgressBar jProgressBar1 = new JProgressBar();
  BorderLayout borderLayout4 = new BorderLayout();
  Border border4 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
  Border border5 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));

  /**
   * Builds the UI without an applet, so jbInit hands SNMPUtil a null applet; main uses this form
   * for testing.
   */
  public SyncNEProfile_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet is stored before jbInit runs because jbInit passes the field to the SNMPUtil
   * constructor.
   */
  public SyncNEProfile_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out the NE settings bar on top, the NE table in the centre, the template checkboxes on
   * the right, and the Download and Export buttons above the progress bar at the bottom. The
   * checkboxes are added in the order 8, 7, 9 and then 1 to 6, so their on-screen order differs
   * from the numbered order run() processes.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel2.setBorder(null);
    jPanel2.setLayout(borderLayout3);
    jPanel4.setBorder(border1);
    jPanel4.setLayout(borderLayout2);
    jPanel1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140)),"NE Setting"));
    jPanel1.setLayout(flowLayout1);
    jPanel3.setBorder(border3);
    jPanel3.setLayout(verticalFlowLayout1);
    jLabel1.setText("Location: ");
    jLabel2.setText("NE Model: ");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    locationCB.setMinimumSize(new Dimension(150, 22));
    locationCB.setPreferredSize(new Dimension(150, 22));
    locationCB.addActionListener(new SyncNEProfile_Screen_locationCB_actionAdapter(this));
    // The NE model box holds a single fixed entry and stays disabled; setBtnState never enables
    // it.
    neCB.setEnabled(false);
    neCB.setMinimumSize(new Dimension(150, 24));
    neCB.setPreferredSize(new Dimension(150, 22));
    neCB.addItem("DAS-4192");
    jCheckBox1.setText("All ADSL Line Profiles");
    jCheckBox2.setText("All ADSL PM Threshold Profiles");
    jCheckBox3.setText("All IP Traffic Profiles");
    jCheckBox4.setText("All Multicast Service Profiles");
    jCheckBox5.setText("All Multicast Channel Profiles");
    jCheckBox6.setText("All Alarm Definitions");
    jButton1.setText("Download");
    // Each button also gets a key listener, so pressing Enter on the focused button clicks it.
    jButton1.addKeyListener(new SyncNEProfile_Screen_jButton1_keyAdapter(this));
    jButton1.addActionListener(new SyncNEProfile_Screen_jButton1_actionAdapter(this));
    jButton4.setText("Export");
    jButton4.addKeyListener(new SyncNEProfile_Screen_jButton4_keyAdapter(this));
    jButton4.addActionListener(new SyncNEProfile_Screen_jButton4_actionAdapter(this));
    jCheckBox7.setText("All SHDSL PM Threshold Profiles");
    jCheckBox8.setText("All SHDSL Line Profiles");
    jCheckBox9.setText("All ADSL Traffic Policing Profiles");
    jPanel6.setBorder(border5);
    jPanel6.setLayout(borderLayout4);
    jPanel5.setBorder(border4);
    this.add(jPanel2,  BorderLayout.SOUTH);
    jPanel5.add(jButton1, null);
    jPanel5.add(jButton4, null);
    jPanel2.add(jPanel6, BorderLayout.NORTH);
    this.add(jPanel3,  BorderLayout.EAST);
    jPanel3.add(jCheckBox8, null);
    jPanel3.add(jCheckBox7, null);
    jPanel3.add(jCheckBox9, null);
    jPanel3.add(jCheckBox1, null);
    jPanel3.add(jCheckBox2, null);
    jPanel3.add(jCheckBox3, null);
    jPanel3.add(jCheckBox4, null);
    jPanel3.add(jCheckBox5, null);
    jPanel3.add(jCheckBox6, null);
    this.add(jPanel4,  BorderLayout.CENTER);
    this.add(jPanel1,  BorderLayout.NORTH);
    jPanel1.add(jLabel1, null);
    jPanel1.add(locationCB, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(neCB, null);
    jPanel4.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel2.add(jPanel5, BorderLayout.CENTER);
    jPanel6.add(jProgressBar1, BorderLayout.CENTER);
    // The table model and renderers must exist before any rows are added, since location events
    // can fill the table as soon as customInit adds combo items.
    initTableHeader(jTable1);

    // Registering this panel as the result listener is what routes each SET outcome to setResult;
    // without it, waitForResponce would only ever time out.
    miniDslamUtil = new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    // Applies the common client font to every component built above.
    UIUtil.setAllComponentFont(this);
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * Replaces the table model with one where only column 0, the selection checkbox, is editable.
   * The columns are blank, No., Name and IP Address, matching the four-element rows that addNE
   * builds.
   */
  void initTableHeader(JTable table) {
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        if (column != 0) {
          return false;
        }
        else {
          return true;
        }
      }
    }
    );
    DefaultTableModel model = (DefaultTableModel) table.getModel();
    model.addColumn("");
    model.addColumn("No.");
    model.addColumn("Name");
    model.addColumn("IP Address");
    // Column 0 gets a checkbox renderer and editor, so the Boolean row value shows as a tickable
    // box.
    table.getColumnModel().getColumn(0).setCellRenderer(new
        CheckBoxRender(SwingConstants.LEFT)); table.getColumnModel().getColumn(0)
        .setCellEditor(new CheckBoxCellEditor());
    for (int i = 1; i < table.getColumnCount(); i++) {
  table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
	}
    // Narrow fixed widths keep the checkbox column at 20 px and the number column at 60 px,
    // leaving the rest of the width to the name and address columns.
    jTable1.getColumn("").setMaxWidth(20);
    jTable1.getColumn("").setPreferredWidth(20);
    jTable1.getColumn("No.").setMaxWidth(60);
    jTable1.getColumn("No.").setPreferredWidth(60);
  }

  /**
   * Enables or disables every control the user could change during a download, including the table
   * and the location box, so selections cannot shift while run() is reading them.
   */
  public void setBtnState(boolean state) {
    jButton1.setEnabled(state);
    jButton4.setEnabled(state);
    jCheckBox1.setEnabled(state);
    jCheckBox2.setEnabled(state);
    jCheckBox3.setEnabled(state);
    jCheckBox4.setEnabled(state);
    jCheckBox5.setEnabled(state);
    jCheckBox6.setEnabled(state);
    jCheckBox7.setEnabled(state);
    jCheckBox8.setEnabled(state);
    jCheckBox9.setEnabled(state);
    locationCB.setEnabled(state);
    jTable1.setEnabled(state);
  }

  /**
   * Called at the start of run(). setNormalCursor must follow on every exit path, and each early
   * return in run() calls it.
   */
  public void setBusyCursor() {
    setBtnState(false);
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setBtnState(true);
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Removes all rows by setting the row count to zero, then revalidates so the scroll pane
   * resizes.
   */
  public void clearTable() {
    ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
    jTable1.revalidate();
  }

  public void setProperties(Properties props) {
    this.props = props;
  }

  /**
   * Runs when SNMPUtil reports a SET outcome. A failure sets isSucceed to false and error to true,
   * which stops the waiting worker at its next poll. A timeout gets a fixed message; any other
   * failure gets the per-item result dialog. Success only clears wait and leaves error as the
   * sender set it.
   */
  public void setResult(ConfigResultEvent event) {
    Vector v = SNMPUtil.getConfigResult(event);
    if (!SNMPUtil.isConfigSuccess(v)) {
      isSucceed=false;
      error = true;
      if (SNMPUtil.isTimeOut(v)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
      }
    } else {
	    // Clearing wait lets waitForResponce return true at its next 250 ms poll.
	    wait = false;
    }
  }

  /**
   * Blocks the worker until setResult answers. It sleeps first, then checks error before wait, so
   * a failure wins even if wait was also cleared. t counts the milliseconds slept. With a limit of
   * 1000, the checks run at t = 0, 250, ..., 1000 and it returns false after the sixth sleep,
   * about 1500 ms in. An interrupt during the sleep escapes as InterruptedException.
   */
  boolean waitForResponce() throws InterruptedException {
    int t = 0;
    while (true) {
      Thread.sleep(250);
      if (error) {
        return false;
      }
     if (!wait) {
        return true;
      }
      // Running out of time returns false even if setResult later reports success for that SET.
      if (t > SNMPUtil.CONFIGTASK_TIME_OUT) {
        return false;
      }
      t += 250;
    }
  }

  /**
   * Entry point from the hosting framework: it empties the table, fetches the map model API and
   * fills the location list. addLocation runs even when the lookup fails; its own errors are then
   * caught and printed.
   */
  public void customInit(Applet applet) {
    try {
      clearTable();
      mapModelAPI = MapModelAPI.getInstance();
      if (mapModelAPI == null) {
        throw new Exception("mapModelAPI: NullPointerException");
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    addLocation();
  }

  /**
   * Adds a synthetic root item, which LocationCBItem shows as "All", ahead of the real locations,
   * then walks the map tree from rootlocation.netmap. Adding the first item to the empty combo box
   * selects it. That fires locationCB's action listener, which fills the table with every NE under
   * the root.
   */
  void addLocation() {
    try {
      MapSymbolComponent mapSymbol = new MapSymbolComponent();
      mapSymbol.setName("rootlocation");
      mapSymbol.setObjName("rootlocation");
      mapSymbol.setMapName(null);
      mapSymbol.setLabel("rootlocation");
      mapSymbol.setUserProperty("type", "MapLocation");
      LocationCBItem locationCBItem = new LocationCBItem();
      locationCBItem.setMapSymbol(mapSymbol);
      locationCB.addItem(locationCBItem);
      // Map files are named after the location's object name with ".netmap" appended; the same
      // convention is used in addChildLocation, addNE and locationCB_actionPerformed.
      addChildLocation("rootlocation" + ".netmap");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Depth-first walk of the location tree. Each location symbol on a map is added to the combo
   * box, and then its own map, objName plus ".netmap", is walked before the next sibling, so
   * children appear directly after their parent. Containers, groups and links are skipped, as are
   * symbols whose "type" is missing or is not MapLocation.
   */
  public void addChildLocation(String mapName) {
    try {
      // A null model adds nothing; any exception from the map API is printed and ends this level
      // of the walk.
      DefaultMapModel model = mapModelAPI.getMapModel(mapName, true);
      if (model != null) {
        Vector v = model.getAllChilds(model);
        for (int i = 0; i < v.size(); i++) {
          MapSymbolComponent mapSymbol = (MapSymbolComponent) v.get(i);
          if (mapSymbol instanceof MapContainerComponent) {
            continue;
          }
          if (mapSymbol instanceof MapGroupComponent) {
            continue;
          }
          if (mapSymbol instanceof MapLinkComponent) {
            continue;
          }
          String connectorType = mapSymbol.getUserProperty(
              "type");
          if ( (connectorType != null) &&
              (connectorType.equals("MapLocation"))) {
            LocationCBItem locationCBItem = new LocationCBItem();
            locationCBItem.setMapSymbol(mapSymbol);
            locationCB.addItem(locationCBItem);
            String name = mapSymbol.getProperty("objName");
            addChildLocation(name + ".netmap");
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills the table with the NEs under a map, recursing into sub-location maps the same way
   * addChildLocation does. A DAS-4192 symbol adds its own row, with its label as Name and its
   * symbol name as IP Address, followed by one row per remote NE. A DAS-4672 symbol adds only its
   * remote rows. For example, a DAS-4192 with two remotes yields rows 1, 2 and 3, and the next NE
   * continues at 4.
   */
  public void addNE(String mapName) {
    try {
      // Fetches the topology API again, since the remote NE lookups below depend on it.
      topoAPI = ClientAPIUtil.getTopoAPI();
      DefaultMapModel model = mapModelAPI.getMapModel(mapName, true);
      if (model != null) {
        Vector v = model.getAllChilds(model);
        for (int i = 0; i < v.size(); i++) {
          MapSymbolComponent mapSymbol = (MapSymbolComponent) v.get(i);
          if (mapSymbol instanceof MapContainerComponent) {
            continue;
          }
          if (mapSymbol instanceof MapGroupComponent) {
            continue;
          }
          if (mapSymbol instanceof MapLinkComponent) {
            continue;
          }
          String connectorType = mapSymbol.getUserProperty(
              "type");
          if (connectorType != null) {
            if (connectorType.equals("MapLocation")) {
              String name = mapSymbol.getProperty("objName");
              addNE(name + ".netmap");
            }
            else if (connectorType.equals("DAS-4672")) {
              LocationCBItem das4672CBItem = new LocationCBItem();
              das4672CBItem.setMapSymbol(mapSymbol);
              DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
              // addRow copies the array's elements into a new row, so reusing rowValue for each
              // remote row does not alias earlier rows.
              Object rowValue[] = new Object[4];
              Properties searchProps = new Properties();
              // Remote NEs are found through topology properties, not the map: parentKey must
              // equal this symbol's name and type must be DAS-4192_Remote.
              searchProps.setProperty("parentKey",mapSymbol.getName());
              searchProps.setProperty("type","DAS-4192_Remote");
              Vector remoteNEs = topoAPI.getObjectNamesWithProps(searchProps);
              if (remoteNEs!=null && remoteNEs.size()>0) {
                for (int j=0 ; j < remoteNEs.size() ; j++) {
                  No++;
                  // Every new row starts unchecked; the user ticks column 0 to choose it for
                  // download.
                  rowValue[0] = new Boolean(false);
                  rowValue[1] = No+"";
                  // Remote rows show the object name in both the Name and IP Address columns.
                  // run() tells them apart by the "_Remote" text in the name.
                  rowValue[2] = remoteNEs.get(j).toString();
                  rowValue[3] = remoteNEs.get(j).toString();
                  tableModel.addRow(rowValue);
                }
              }
            }
            else if (connectorType.equals("DAS-4192")) {
              LocationCBItem neCBItem = new LocationCBItem();
              neCBItem.setMapSymbol(mapSymbol);
              DefaultTableModel tableModel = (DefaultTableModel) jTable1.getModel();
              Object rowValue[] = new Object[4];
              No++;
              rowValue[0] = new Boolean(false);
              rowValue[1] = No+"";
              rowValue[2] = mapSymbol.getLabel();
              rowValue[3] = mapSymbol.getName();
              tableModel.addRow(rowValue);
              Properties searchProps = new Properties();
              searchProps.setProperty("parentKey",mapSymbol.getName());
              searchProps.setProperty("type","DAS-4192_Remote");
              Vector remoteNEs = topoAPI.getObjectNamesWithProps(searchProps);
              if (remoteNEs!=null && remoteNEs.size()>0) {
                for (int j=0 ; j < remoteNEs.size() ; j++) {
                  No++;
                  rowValue[0] = new Boolean(false);
                  rowValue[1] = No+"";
                  rowValue[2] = remoteNEs.get(j).toString();
                  rowValue[3] = remoteNEs.get(j).toString();
                  tableModel.addRow(rowValue);
                }
              }
            }
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Teardown order: listeners are removed first so no further events reach the panel, then the
   * worker is stopped, then SNMPUtil's resources are released. The interrupt reaches only a thread
   * started through startQueryThread.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }


  /**
   * Worker body started from the Download button. For each checked row it points miniDslamUtil at
   * that NE, then writes each selected template group in checkbox order 1 to 9. The first refusal
   * or failure shows a dialog and returns, so later groups and later rows are not written.
   * isSucceed starts true and is cleared by setResult or by an exception in the loop.
   */
  public void run() {
    isSucceed = true;
    // Commits a pending checkbox edit so getValueAt sees the latest tick.
    if (jTable1.isEditing()) {
      jTable1.getCellEditor().stopCellEditing();
    }
    setBusyCursor();

      try {
          for (int i =0; i < jTable1.getRowCount();i++) {
               if (jTable1.getValueAt(i,0).toString()=="true")
               {
                 // The topology API is fetched again for each checked row, because both device
                 // lookups below go through it.
                 topoAPI = ClientAPIUtil.getTopoAPI();
                 String name=jTable1.getValueAt(i,2).toString();
                 // Names without "_Remote" are local NEs. Their IP Address column is the device
                 // address and the key for the IPDSLAMDevice lookup. An empty lookup throws from
                 // get(0) and ends the whole run through the outer catch.
                 if (name.indexOf("_Remote")==-1) {
                   Properties props = new Properties();
                   props.setProperty("ipAddress", jTable1.getValueAt(i,3).toString());
                   IPDSLAMDevice remote = (IPDSLAMDevice) topoAPI.getObjects("IPDSLAMDevice",props).get(0);
                   Properties properties = new Properties();
                   // A local device's own address serves as both the managed object name and the
                   // SNMP host, with IS_REMOTE false and REMOTE_ID 0.
                   properties.setProperty("ManagedObjectName", remote.getIpAddress());
                   properties.setProperty("HOST", remote.getIpAddress());
                   properties.setProperty("COMMUNITY", remote.getCommunity());
                   properties.setProperty("WRITECOMMUNITY", remote.getWriteCommunity());
                   properties.setProperty("PORT", remote.getSnmpport()+"");
                   properties.setProperty("DEVICE_TYPE", "2");
                   properties.setProperty("IS_REMOTE",String.valueOf(false));
                   properties.setProperty("REMOTE_ID","0");
                   this.po.setParameters(properties);
                   miniDslamUtil.setParameterObject(po);
                 }
                 else {
                   // Remote rows: the NE's parentKey is the parent device's IP address. The SNMP
                   // host, communities and port all come from that parent, while ManagedObjectName
                   // stays the remote NE's own name.
                   ManagedObject ne=topoAPI.getByName(name);
                   Properties props = new Properties();
                   props.setProperty("ipAddress", ne.getParentKey());
                   IPDSLAMDevice remote = (IPDSLAMDevice) topoAPI.getObjects("IPDSLAMDevice",props).get(0);
                   Properties properties = new Properties();
                   properties.setProperty("ManagedObjectName", ne.getName());
                   properties.setProperty("HOST", ne.getParentKey());
                   properties.setProperty("COMMUNITY", remote.getCommunity());
                   properties.setProperty("WRITECOMMUNITY", remote.getWriteCommunity());
                   properties.setProperty("PORT", remote.getSnmpport()+"");
                   properties.setProperty("DEVICE_TYPE", "2");
                   properties.setProperty("IS_REMOTE",String.valueOf(true));
                   // REMOTE_ID is the text after "_Remote". For example, "host_Remote5" gives
                   // indexOf("_") = 4, then 4 + 7 = 11, and substring(11) = "5". This relies on
                   // the first underscore in the name being the one that opens "_Remote".
                   properties.setProperty("REMOTE_ID",name.substring(name.indexOf("_")+"_Remote".length()));
                   // po is overwritten for each row, so every SET that follows goes to this row's
                   // NE until the loop moves on.
                   this.po.setParameters(properties);
                   miniDslamUtil.setParameterObject(po);
                 }
                 // Every profile group follows one pattern. hasProfile probes the target table: 0
                 // (empty) lets the group be written, 1 (rows exist) asks the user to clear the
                 // NE's list, and -1 (query failed) reports failure. Any stop ends the whole
                 // download after restoring the cursor and progress bar, and the closing dialog is
                 // then skipped.
                 if (jCheckBox1.isSelected()) {
                   int result = hasProfile(".1.3.6.1.2.1.10.94.1.1.14.1.30");
                   if (result == 0) {
                     if (!addNewProfile0()) {
                       JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                       setNormalCursor();
                       jProgressBar1.setValue(0);
                       return;
                     }
                   }
                   else if (result == 1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all ADSL Line profiles in profile list at first!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   else if (result == -1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                 }

                 if (jCheckBox2.isSelected()) {
                   int result = hasProfile(".1.3.6.1.2.1.10.94.1.1.15.1.20");
                   if (result == 0) {
                     if (!addNewProfile1()) {
                       JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                       setNormalCursor();
                       jProgressBar1.setValue(0);
                       return;
                     }
                   }
                   else if (result == 1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all ADSL PM Threshold profiles in profile list at first!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   else if (result == -1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                 }

                 if (jCheckBox3.isSelected()) {
                   int result = hasProfile(".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5");
                   if (result == 0) {
                     if (!addNewProfile2()) {
                       JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                       setNormalCursor();
                       jProgressBar1.setValue(0);
                       return;
                     }
                   }
                   else if (result == 1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all IP Traffic profiles in profile list at first!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   else if (result == -1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                 }

                 if (jCheckBox4.isSelected()) {
                   int result = hasProfile(".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3");
                   if (result == 0) {
                     if (!addNewProfile3()) {
                       JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                       setNormalCursor();
                       jProgressBar1.setValue(0);
                       return;
                     }
                   }
                   else if (result == 1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all Multicast Service profiles in profile list at first!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   else if (result == -1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                 }

                 if (jCheckBox5.isSelected()) {
                   int result = hasProfile(".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6");
                   if (result == 0) {
                     if (!addNewProfile4()) {
                       JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                       setNormalCursor();
                       jProgressBar1.setValue(0);
                       return;
                     }
                   }
                   else if (result == 1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all Multicast Channel profiles in profile list at first!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   else if (result == -1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   }

                 // Alarm definitions are written without a hasProfile probe; only a failed write
                 // stops the run here.
                 if (jCheckBox6.isSelected()) {
                   if (!downloadAlarmToNE()) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   // The NE name is copied into a final local before the rediscovery thread
                   // starts, because po is overwritten when the loop reaches the next row.
                   final String neName = po.getParameter("ManagedObjectName").toString();
                   // Rediscovery runs on its own thread and is not awaited. Its failures are only
                   // printed and do not change isSucceed.
                   new Thread(new Runnable() {
                     public void run() {
                       AMSDiscoveryAPI amsDiscoveryAPI =
                           ClientAPIUtil.getAMSDiscoveryAPI();
                       topoAPI = ClientAPIUtil.getTopoAPI();
                       try {
                         amsDiscoveryAPI.rediscover(
                             (IPDSLAMDevice) topoAPI.
                             getByName(neName));
                       }
                       catch (Exception ex) {
                         ex.printStackTrace();
                       }
                     }
                   }).start();
                 }

                 if (jCheckBox7.isSelected()) {
                   int result = hasProfile(".1.3.6.1.2.1.10.48.1.11.1.9");
                   if (result == 0) {
                     if (!addNewProfile7()) {
                       JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                       setNormalCursor();
                       jProgressBar1.setValue(0);
                       return;
                     }
                   }
                   else if (result == 1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all SHDSL PM Threshold profiles in profile list at first!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   else if (result == -1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                 }

                 if (jCheckBox8.isSelected()) {
                   int result = hasProfile(".1.3.6.1.2.1.10.48.1.10.1.16");
                   if (result == 0) {
                     if (!addNewProfile8()) {
                       JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                       setNormalCursor();
                       jProgressBar1.setValue(0);
                       return;
                     }
                   }
                   else if (result == 1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all SHDSL Line profiles in profile list at first!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   else if (result == -1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                 }

                 if (jCheckBox9.isSelected()) {
                   int result = hasProfile(".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5");
                   if (result == 0) {
                     if (!addNewProfile9()) {
                       JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                       setNormalCursor();
                       jProgressBar1.setValue(0);
                       return;
                     }
                   }
                   else if (result == 1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Please delete all ADSL Traffic Policing profiles in profile list at first!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                   else if (result == -1) {
                     JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
                     setNormalCursor();
                     jProgressBar1.setValue(0);
                     return;
                   }
                 }
               }
          }
      }
      catch (Exception e) {
        // Any exception in the loop lands here, such as an empty device lookup or an interrupt
        // raised outside the add methods, and turns the result into failure.
        e.printStackTrace();
        isSucceed = false;
      }

    // Reached only when no group stopped the loop early, so this is the one place the "finished"
    // message can appear.
    if (isSucceed){
      JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE finished!");
    }else{
      JOptionPane.showMessageDialog(UIUtil.getFrame(this),"Download to NE failed!");
    }
    setNormalCursor();
    jProgressBar1.setValue(0);
  }

  /**
   * Issues one GET-NEXT on a table column OID to tell whether the table has any row. If the
   * returned OID starts with oid + ".", the next object is inside that column, so a row exists and
   * 1 is returned. Otherwise the walk has left the column, and 0 means the table is empty. The
   * trailing dot keeps a neighbouring column such as ...14.1.300 from counting as ...14.1.30.
   */
  public int hasProfile(String oid) {
    Object result = miniDslamUtil.queryValues(oid,SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
    // No usable reply: show the timeout message or the last error text, then return -1 so run()
    // reports failure.
    if (result == null || result instanceof SnmpNull) {
      if (miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
      else if (miniDslamUtil.getLastErrorString()!=null)
        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
      return -1;
    }
    SnmpVarBind snmpVarBind=(SnmpVarBind)result;
    if (snmpVarBind.getObjectID().toString().startsWith((oid+"."))) {
      return 1;
    }
    else{
      return 0;
    }
  }

  /**
   * Writes each traffic policing template as one multi-varbind SET, indexed by the profile name
   * encoded with SNMPUtil.strToOid. vars[k] is written to svbs[k], so both arrays must keep the
   * same order and length. Each SET is awaited before the next one, and the progress bar moves one
   * step per template, matching the count in setJProgressBarMaxValue.
   */
  public boolean addNewProfile9() {
    try {
      if (adslTrafficPolicingVec==null)
        return false;
      String msg = null;
      TrafficPolicingProfileTemplate trafficPolicing = null;
      Iterator iterator = adslTrafficPolicingVec.iterator();
      int n = 0;
      while (iterator.hasNext()){
        n++;
        trafficPolicing = (TrafficPolicingProfileTemplate) iterator.next();
        SnmpVar[] vars = new SnmpVar[] {new SnmpInt(1),
            new SnmpInt(trafficPolicing.getCIR()),
            new SnmpInt(trafficPolicing.getAction()),
            new SnmpInt(1)
        };
        String[] svbs = new String[] {
            ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5."+SNMPUtil.strToOid(trafficPolicing.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.2."+SNMPUtil.strToOid(trafficPolicing.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.4."+SNMPUtil.strToOid(trafficPolicing.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.16.3.1.1.5."+SNMPUtil.strToOid(trafficPolicing.getProfileName())
        };
        // Both flags are reset before the send so waitForResponce starts from a pending state.
        // Resetting them after setValues could erase a reply that had already arrived.
        wait = true;
        error = false;

        // The label ends in the 1-based template number; for example, the third template is sent
        // as "New Traffic Policing Profile Add3".
        miniDslamUtil.setValues(svbs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New Traffic Policing Profile Add"+n);
        // A failed or timed-out SET stops this group at once; templates already written stay on
        // the NE.
        if (waitForResponce() == false)
          return false;
        jProgressBar1.setValue(jProgressBar1.getValue()+1);
      }
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Same per-template SET loop as addNewProfile9, here for SHDSL line templates. Eleven values go
   * to eleven columns of one row, and the constant 1 goes last to column 16, the column hasProfile
   * probes for this group. TxMode and UsedTargetMargins are sent as ProfileListBitmap values, the
   * rates as gauges and the rest as integers.
   */
  public boolean addNewProfile8() {
    try {
      if (shdslLineVec==null)
        return false;
      String msg = null;
      SHDSLLineProfileTemplate shdslLine = null;
      Iterator iterator = shdslLineVec.iterator();
      int n = 0;
      while (iterator.hasNext()){
        n++;
        shdslLine = (SHDSLLineProfileTemplate) iterator.next();
        // The name is read once and encoded into every index below, so all eleven columns address
        // the same row.
        String name = shdslLine.getProfileName();
        SnmpVar[] vars = new SnmpVar[] {
            new SnmpGauge(shdslLine.getMinRate()),
            new SnmpGauge(shdslLine.getMaxRate()),
            new SnmpInt(shdslLine.getPSDMask()),
            new ProfileListBitmap(shdslLine.getTxMode()),
            new SnmpInt(shdslLine.getCurrentTargetMarginDown()),
            new SnmpInt(shdslLine.getWorstTargetMarinDown()),
            new SnmpInt(shdslLine.getCurrentTargetMarginUp()),
            new SnmpInt(shdslLine.getWorstTargetMarinUp()),
            new ProfileListBitmap(shdslLine.getUsedTargetMargins()),
            new SnmpInt(shdslLine.getLineProbe()),
            new SnmpInt(1)
        };
        String[] svbs = new String[] {
            ".1.3.6.1.2.1.10.48.1.10.1.3."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.4."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.5."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.6."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.9."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.10."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.11."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.12."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.13."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.15."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.10.1.16."+SNMPUtil.strToOid(name)
        };
        wait = true;
        error = false;
        miniDslamUtil.setValues(svbs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New SHDSL Line Profile Add"+n);
        if (waitForResponce() == false)
          return false;
        jProgressBar1.setValue(jProgressBar1.getValue()+1);
      }
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * SHDSL PM threshold templates: eight values per template. The last, the constant 1, goes to
   * column 9, the column hasProfile probes for this group. Error-second counts go out as gauges,
   * while attenuation, margin and CRC go out as integers.
   */
  public boolean addNewProfile7() {
    try {
      if (shdslPmThresholdVec==null)
        return false;
      String msg = null;
      SHDSLPMProfileTemplate shdslPmThreshold = null;
      Iterator iterator = shdslPmThresholdVec.iterator();
      int n = 0;
      while (iterator.hasNext()){
        n++;
        shdslPmThreshold = (SHDSLPMProfileTemplate) iterator.next();
        String name = shdslPmThreshold.getProfileName();
        SnmpVar[] vars = new SnmpVar[] {
            new SnmpInt(shdslPmThreshold.getMaxLoopAttenuation()),
            new SnmpInt(shdslPmThreshold.getMinSNRMargin()),
            new SnmpGauge(shdslPmThreshold.getES()),
            new SnmpGauge(shdslPmThreshold.getSES()),
            new SnmpInt(shdslPmThreshold.getCRC()),
            new SnmpGauge(shdslPmThreshold.getLOSWS()),
            new SnmpGauge(shdslPmThreshold.getUAS()),
            new SnmpInt(1)
        };
        String[] svbs = new String[] {
            ".1.3.6.1.2.1.10.48.1.11.1.2."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.11.1.3."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.11.1.4."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.11.1.5."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.11.1.6."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.11.1.7."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.11.1.8."+SNMPUtil.strToOid(name),
            ".1.3.6.1.2.1.10.48.1.11.1.9."+SNMPUtil.strToOid(name)
        };
        wait = true;
        error = false;
        miniDslamUtil.setValues(svbs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New SHDSL PM Profile Add"+n);
        if (waitForResponce() == false)
          return false;
        jProgressBar1.setValue(jProgressBar1.getValue()+1);
      }
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Reads columns 2 to 7 of the NE's alarm table as rows and stores each row as an AlarmDefinition
   * named after po's ManagedObjectName, so po must already point at an NE. The vendor type comes
   * from each row's OID index: the column OID has 15 sub-ids, so alarmID[15] is the first index
   * component. The alarm type is taken from column 2's value instead. A null or SnmpNull reply
   * returns quietly; a parse failure stops the loop, leaving earlier rows saved.
   */
  public void refreshAlarmDefinition() {
    String[] oid = new String[] {
      ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.2",
      ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.3",
      ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.4",
      ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.5",
      ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.6",
      ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.7"
    };
    try {
      Object result = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      if (result == null || result instanceof SnmpNull) {
        return;
      }
      String alarmName = this.po.getParameter("ManagedObjectName").toString();
      SnmpVarBind[][] snmpVarBinds = (SnmpVarBind[][]) result;
      if (snmpVarBinds != null && snmpVarBinds.length > 0) {
        for (int i = 0; i < snmpVarBinds.length; i++) {
          int[] alarmID = snmpVarBinds[i][0].getObjectID().toIntArray();
          AlarmDefinition alarmDefinition = new AlarmDefinition();
          alarmDefinition.setName(alarmName);
          alarmDefinition.setVenderType(alarmID[15]);
          alarmDefinition.setAlarmType(Integer.parseInt(snmpVarBinds[i][0].getVariable().toString()));
          alarmDefinition.setAlarmName(snmpVarBinds[i][1].getVariable().toString());
          alarmDefinition.setAlarmDescription(snmpVarBinds[i][2].getVariable().toString());
          alarmDefinition.setAlarmSeverity(Integer.parseInt(snmpVarBinds[i][3].getVariable().toString()));
          alarmDefinition.setAlarmFiltered(Integer.parseInt(snmpVarBinds[i][4].getVariable().toString()));
          alarmDefinition.setAlarmSuppressedby(Long.parseLong(snmpVarBinds[i][5].getVariable().toString()));
          ClientAPIUtil.getAlarmDefinitionAPI().modifyAlarmDefinition(alarmDefinition);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * For each alarm template, writes severity, the filtered flag and suppressed-by to columns 5, 6
   * and 7 of the row indexed by vendor type and then alarm type. For example, vendor type 2 and
   * alarm type 17 give the index suffix ".2.17". Unlike the profile writers, it uses no name
   * encoding and sends no constant column value.
   */
  public boolean downloadAlarmToNE() {
    try {
      if (alarmVec==null)
        return false;
      String msg = null;
      AlarmDefinitionTemplate alarm = null;
      Iterator iterator = alarmVec.iterator();
      int n = 0;
      while (iterator.hasNext()){
        n++;
        alarm = (AlarmDefinitionTemplate) iterator.next();
        // Suppressed-by is sent as an unsigned int, matching the long that refreshAlarmDefinition
        // parses back for the same column.
        SnmpVar[] vars = new SnmpVar[] {
            new SnmpInt(alarm.getAlarmSeverity()),
            new SnmpInt(alarm.getAlarmFiltered()),
            new SnmpUnsignedInt(alarm.getAlarmSuppressedby())
        };
        String[] svbs = new String[] {
            ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.5."+alarm.getVenderType()+"."+alarm.getAlarmType(),
            ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.6."+alarm.getVenderType()+"."+alarm.getAlarmType(),
            ".1.3.6.1.4.1.3646.1300.6.12.1.2.1.1.7."+alarm.getVenderType()+"."+alarm.getAlarmType()
        };
        wait = true;
        error = false;
        miniDslamUtil.setValues(svbs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Download Alarm Definition to NE"+n);
        if (waitForResponce() == false)
          return false;
        jProgressBar1.setValue(jProgressBar1.getValue()+1);
      }
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * ADSL line templates: 41 values per template, spread over three column groups under different
   * OID prefixes, all indexed by the encoded profile name. vars and svbs pair up one to one, so
   * adding a field means inserting into both at the same position. The constant 1 sits at position
   * 39, paired with column 30, which hasProfile probes for this group, and the line standard is
   * written after it.
   */
  public boolean addNewProfile0() {
    try {
      if (adslLineVec==null)
        return false;
      String msg = null;
      LineProfileTemplate line = null;
      Iterator iterator = adslLineVec.iterator();
      int n = 0;
      while (iterator.hasNext()){
        n++;
        line = (LineProfileTemplate) iterator.next();
        SnmpVar[] vars = new SnmpVar[] {
            new SnmpInt(line.getConfProfileLineType()),
            new SnmpInt(line.getAtucConfMaxNominalPSD()),
            new SnmpInt(line.getAturConfMaxNominalPSD()),
            new SnmpInt(line.getPowerMode()),
            new SnmpGauge(line.getPowerL2MinRate()*1000),
            new SnmpGauge(line.getPowerL2MaxRate()*1000),
            new SnmpInt(line.getPowerL0Time()),
            new SnmpInt(line.getPowerL2Time()),
            new SnmpInt(line.getCpeL3State()),
            new SnmpInt(line.getAtucMinINP()),
            new SnmpInt(line.getAturMinINP()),
            new SnmpInt(line.getAtucConfRateMode()),
            new SnmpInt(line.getAtucConfRateChanRatio()),
            new SnmpInt(line.getAtucConfTargetSnrMgn()),
            new SnmpInt(line.getAtucConfMaxSnrMgn()),
            new SnmpInt(line.getAtucConfMinSnrMgn()),
            new SnmpInt(line.getAtucConfDownshiftSnrMgn()),
            new SnmpInt(line.getAtucConfUpshiftSnrMgn()),
            new SnmpInt(line.getAtucConfMinUpshiftTime()),
            new SnmpInt(line.getAtucConfMinDownshiftTime()),
            new SnmpGauge(line.getAtucChanConfFastMinTxRate()),
            new SnmpGauge(line.getAtucChanConfInterleaveMinTxRate()),
            new SnmpGauge(line.getAtucChanConfFastMaxTxRate()),
            new SnmpGauge(line.getAtucChanConfInterleaveMaxTxRate()),
            new SnmpInt(line.getAtucChanConfMaxInterleaveDelay()),
            new SnmpInt(line.getAturConfRateMode()),
            new SnmpInt(line.getAturConfRateChanRatio()),
            new SnmpInt(line.getAturConfTargetSnrMgn()),
            new SnmpInt(line.getAturConfMaxSnrMgn()),
            new SnmpInt(line.getAturConfMinSnrMgn()),
            new SnmpInt(line.getAturConfDownshiftSnrMgn()),
            new SnmpInt(line.getAturConfUpshiftSnrMgn()),
            new SnmpInt(line.getAturConfMinUpshiftTime()),
            new SnmpInt(line.getAturConfMinDownshiftTime()),
            new SnmpGauge(line.getAturChanConfFastMinTxRate()),
            new SnmpGauge(line.getAturChanConfInterleaveMinTxRate()),
            new SnmpGauge(line.getAturChanConfFastMaxTxRate()),
            new SnmpGauge(line.getAturChanConfInterleaveMaxTxRate()),
            new SnmpInt(line.getAturChanConfMaxInterleaveDelay()),
            new SnmpInt(1),
             new SnmpInt(line.getLineStandard())
        };
        String[] svbs = new String[] {
            ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(line.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12."+SNMPUtil.strToOid(line.getProfileName())
        };
        wait = true;
        error = false;
        miniDslamUtil.setValues(svbs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New Line Profile Add"+n);
        if (waitForResponce() == false)
          return false;
        jProgressBar1.setValue(jProgressBar1.getValue()+1);
      }
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * ADSL PM threshold templates: 13 values per template. Six go to one prefix and four to a
   * second; then the two 15-minute ES values and the constant 1 go to columns 6, 15 and 20, where
   * column 20 is the one hasProfile probes. The getters are not in column order: column 2 receives
   * the 1-day SES and column 1 the 1-day ES.
   */
  public boolean addNewProfile1() {
    try {
      if (adslPmThresholdVec==null)
        return false;
      String msg = null;
      PMProfileTemplate pmThreshold = null;
      Iterator iterator = adslPmThresholdVec.iterator();
      int n = 0;
      while (iterator.hasNext()){
        n++;
        pmThreshold = (PMProfileTemplate) iterator.next();
        SnmpVar[] vars = new SnmpVar[] {
            new SnmpInt(pmThreshold.getAtuc1DaySES()),
            new SnmpInt(pmThreshold.getAtuc1DayES()),
            new SnmpInt(pmThreshold.getAtuc1DayUAS()),
            new SnmpInt(pmThreshold.getAtur1DayES()),
            new SnmpInt(pmThreshold.getAtur1DaySES()),
            new SnmpInt(pmThreshold.getAtur1DayUAS()),
            new SnmpInt(pmThreshold.getAtuc15MinSES()),
            new SnmpInt(pmThreshold.getAtuc15MinUAS()),
            new SnmpInt(pmThreshold.getAtur15MinSES()),
            new SnmpInt(pmThreshold.getAtur15MinUAS()),
            new SnmpInt(pmThreshold.getAtuc15MinES()),
            new SnmpInt(pmThreshold.getAtur15MinES()),
            new SnmpInt(1)
        };
        String[] svbs = new String[] {
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(pmThreshold.getProfileName()),
            ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(pmThreshold.getProfileName())
        };
        wait = true;
        error = false;
        miniDslamUtil.setValues(svbs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New PM Profile Add"+n);
        if (waitForResponce() == false)
          return false;
        jProgressBar1.setValue(jProgressBar1.getValue()+1);
      }
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * IP traffic templates: five values per template. The constant 4 goes first, to column 5, which
   * hasProfile probes for this group. Then downstream priority, maximum downstream rate, upstream
   * rate limit and broadcast filter go to columns 4, 3, 2 and 6.
   */
  public boolean addNewProfile2() {
    try {
      if (ipTrafficVec==null)
        return false;
      String msg = null;
      IPTrafficProfileTemplate ipTraffic = null;
      Iterator iterator = ipTrafficVec.iterator();
      int n = 0;
      while (iterator.hasNext()){
        n++;
        ipTraffic = (IPTrafficProfileTemplate) iterator.next();
        SnmpVar[] vars = new SnmpVar[] {
            new SnmpInt(4),
            new SnmpInt(ipTraffic.getProfileDsPriority()),
            new SnmpInt(ipTraffic.getProfileMaxDsRate()),
            new SnmpInt(ipTraffic.getProfileUsRateLimit()),
            new SnmpInt(ipTraffic.getProfileDsBcastFilter())
        };
        String[] svbs = new String[] {
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5."+SNMPUtil.strToOid(ipTraffic.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4."+SNMPUtil.strToOid(ipTraffic.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3."+SNMPUtil.strToOid(ipTraffic.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2."+SNMPUtil.strToOid(ipTraffic.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6."+SNMPUtil.strToOid(ipTraffic.getProfileName())
        };
        wait = true;
        error = false;
        miniDslamUtil.setValues(svbs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New IP Profile Add"+n);
        if (waitForResponce() == false)
          return false;
        jProgressBar1.setValue(jProgressBar1.getValue()+1);
      }
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Multicast service templates: within one SET, the profile bitmap goes to column 2, with column
   * 3, the probed column, written before and after it, first with 4 and then with 1.
   */
  public boolean addNewProfile3() {
    try {
      if (multicastServiceVec==null)
        return false;
      String msg = null;
      MulticastServiceProfileTemplate multicastService = null;
      Iterator iterator = multicastServiceVec.iterator();
      int n = 0;
      while (iterator.hasNext()){
        n++;
        multicastService = (MulticastServiceProfileTemplate) iterator.next();
        SnmpVar[] vars = new SnmpVar[] {
            new SnmpInt(4),
            new ProfileListBitmap(multicastService.getProfileBitMap()),
            new SnmpInt(1)
        };
        String[] svbs = new String[] {
            ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3."+SNMPUtil.strToOid(multicastService.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2."+SNMPUtil.strToOid(multicastService.getProfileName()),
            ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3."+SNMPUtil.strToOid(multicastService.getProfileName())
        };
        wait = true;
        error = false;
        miniDslamUtil.setValues(svbs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Service Profile Add"+n);
        if (waitForResponce() == false)
          return false;
        jProgressBar1.setValue(jProgressBar1.getValue()+1);
      }
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Multicast channel templates are indexed by their numeric profile ID, not by the encoded name.
   * The name itself is sent as a string value in column 2 and the IP address in column 3. Priority
   * and rate go to columns 5 and 4, and the constant 1 goes to column 6, the probed column.
   */
  public boolean addNewProfile4() {
    try {
      if (multicatChannelVec==null)
        return false;
      String msg = null;
      MulticastProfileTemplate multicatChannel = null;
      Iterator iterator = multicatChannelVec.iterator();
      int n = 0;
      while (iterator.hasNext()){
        n++;
        multicatChannel = (MulticastProfileTemplate) iterator.next();
        SnmpVar[] vars = new SnmpVar[] {
            new SnmpString(multicatChannel.getProfileName()),
            new SnmpIpAddress(multicatChannel.getProfileIPAddress()),
            new SnmpInt(multicatChannel.getProfilePriority()),
            new SnmpInt(multicatChannel.getProfileRate()),
            new SnmpInt(1)
        };
        String[] svbs = new String[] {
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2."+multicatChannel.getProfileID(),
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3."+multicatChannel.getProfileID(),
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5."+multicatChannel.getProfileID(),
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4."+multicatChannel.getProfileID(),
            ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6."+multicatChannel.getProfileID()
        };
        wait = true;
        error = false;
        miniDslamUtil.setValues(svbs, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New Multicast Profile Add"+n);
        if (waitForResponce() == false)
          return false;
          jProgressBar1.setValue(jProgressBar1.getValue()+1);
      }
      return true;
    }
    catch(Exception e){
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Starts run() on a new thread and keeps it in queryThread, so stopQueryThread can interrupt it
   * later.
   */
  public void startQueryThread() {
    this.isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * An interrupt during waitForResponce's sleep throws InterruptedException. The add methods catch
   * it and return false, so run() shows the failure dialog and stops.
   */
  public void stopQueryThread() {
    this.isThreadStop = true;
    if (queryThread != null) {
      queryThread.interrupt();
    }
    queryThread = null;
  }


  /**
   * Standalone harness: it connects the client framework with the given login properties, then
   * shows the panel in a 400 x 360 frame with SNMPUtil initialised for testing. customInit is not
   * called here, so the location list stays empty.
   */
  public static void main(String args[]) {
    Properties props = new Properties();
    props.put("USERNAME", "root");
    props.put("PASSWORD", "<password>");
    props.put("HOSTNAME", "localhost");
    props.put("WEB-SERVER-PORT", "9090");
    props.put("LANGUAGE", "english");
    props.put("COUNTRY", "us");
    try {
      ClientFrameWorkAPI api = new ClientFrameWorkAPI(props);
      api.getAppletInstance();
    }
    catch (Exception ex1) {
      ex1.printStackTrace();
    }
    javax.swing.JFrame jFrame = new javax.swing.JFrame();
    jFrame.setTitle("Synchronize NE Profile with Template");
    jFrame.setSize(400, 360);
    SyncNEProfile_Screen screen = new SyncNEProfile_Screen();
    jFrame.getContentPane().add(screen);
    jFrame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    SNMPUtil.initForTest(screen);
    jFrame.setVisible(true);
    jFrame.show();
  }

  /**
   * Validates before starting the worker: at least one template box and one checked row are
   * required, and the user must confirm. Only then does it load the templates, size the progress
   * bar and start run() on a new thread.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    // Commits a pending checkbox edit so the row scan below sees the current ticks.
    if (jTable1.isEditing()) {
      jTable1.getCellEditor().stopCellEditing();
    }
    if (jCheckBox1.isSelected()==false
        &&jCheckBox2.isSelected()==false
        &&jCheckBox3.isSelected()==false
        &&jCheckBox4.isSelected()==false
        &&jCheckBox5.isSelected()==false
        &&jCheckBox6.isSelected()==false
        &&jCheckBox7.isSelected()==false
        &&jCheckBox8.isSelected()==false
        &&jCheckBox9.isSelected()==false){
          JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                        "Please select a template!", "Synchronize NE",
                                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
          return;
        }
    // Only an explicit Yes goes on; No or closing the dialog cancels the download.
    if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Please make sure there is no porfiles in the profile list!\nAre you sure to download these templates to NEs?","Template Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null)!=JOptionPane.YES_OPTION){
      return;
    }

    // The loop runs one step past the last row. Breaking on the first "true" skips the warning,
    // while reaching i == rows means nothing was checked. For example, with 3 unchecked rows, i =
    // 0 to 2 continue and i = 3 shows "Please select a NE!"; an empty table warns at i = 0.
    int i = 0;
    int rows = jTable1.getRowCount();
    for (;i<rows+1;i++){
      if (i < rows) {
        if (jTable1.getValueAt(i, 0).toString().equals("false")) {
          continue;
        }
        else if (jTable1.getValueAt(i, 0).toString().equals("true")) {
          break;
        }
      }
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this),
                                    "Please select a NE!", "Synchronize NE",
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    // Must run before the worker starts, because it loads the template vectors that the add
    // methods read.
    setJProgressBarMaxValue();
    new Thread(this).start();
  }

  /**
   * Counts the checked rows m and the templates n across the ticked groups, loading each group's
   * vector as it goes, and sets the maximum to m * n, one step per SET. For example, 2 checked NEs
   * with 3 line and 4 alarm templates give 2 * 7 = 14. If storage throws, it returns with the
   * maximum unchanged, and only the groups before the failure have been reloaded.
   */
  private void setJProgressBarMaxValue(){
    jProgressBar1.setValue(0);
    int m=0,n=0;
    int rows = jTable1.getRowCount();
    for (int i=0;i<rows;i++){
      if(jTable1.getValueAt(i, 0).toString().equals("true")){
        m++;
      }
    }
    try {
      if (jCheckBox1.isSelected()) {
        adslLineVec = storageAPI.getObjects("LineProfileTemplate",null);
        if (adslLineVec != null) {
          n+=adslLineVec.size();
        }
      }
      if (jCheckBox2.isSelected()) {
        adslPmThresholdVec = storageAPI.getObjects("PMProfileTemplate",null);
        if (adslPmThresholdVec != null) {
          n+=adslPmThresholdVec.size();
        }
      }
      if (jCheckBox3.isSelected()) {
        ipTrafficVec = storageAPI.getObjects("IPTrafficProfileTemplate",null);
        if (ipTrafficVec != null) {
          n+=ipTrafficVec.size();
        }
      }
      if (jCheckBox4.isSelected()) {
        multicastServiceVec = storageAPI.getObjects("MulticastServiceProfileTemplate",null);
        if (multicastServiceVec != null) {
          n+=multicastServiceVec.size();
        }
      }
      if (jCheckBox5.isSelected()) {
        multicatChannelVec = storageAPI.getObjects("MulticastProfileTemplate",null);
        if (multicatChannelVec != null) {
          n+=multicatChannelVec.size();
        }
      }
      if (jCheckBox6.isSelected()) {
        // Alarm templates are filtered to deviceType 2 before counting, unlike the profile groups,
        // which load every stored template.
        Properties props = new Properties();
        props.setProperty("deviceType", "2");
        alarmVec = storageAPI.getObjects("AlarmDefinitionTemplate",props);
        if (alarmVec != null) {
          n+=alarmVec.size();
        }
      }
      if (jCheckBox7.isSelected()) {
        shdslPmThresholdVec = storageAPI.getObjects("SHDSLPMProfileTemplate",null);
        if (shdslPmThresholdVec != null) {
          n+=shdslPmThresholdVec.size();
        }
      }
      if (jCheckBox8.isSelected()) {
        shdslLineVec = storageAPI.getObjects("SHDSLLineProfileTemplate",null);
        if (shdslLineVec != null) {
          n+=shdslLineVec.size();
        }
      }
      if (jCheckBox9.isSelected()) {
        adslTrafficPolicingVec = storageAPI.getObjects("TrafficPolicingProfileTemplate",null);
        if (adslTrafficPolicingVec != null) {
          n+=adslTrafficPolicingVec.size();
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return;
    }
    // A null vector adds nothing to n, so a group that loads nothing contributes no steps.
    m*=n;
    jProgressBar1.setMaximum(m);
  }

  /**
   * Exports the table. The header gets a title plus the client properties' default entries. The
   * data list's first entry holds the column names and the rest hold the table rows in order, so
   * table row k becomes entry k + 1.
   */
  public void jButton4_actionPerformed(ActionEvent e) {
      ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
      exportDialog.addExportHeader("Title", "Synchronize NE Profiles with Templates");
      exportDialog.addDefaultExportHeader(props);

      DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
      Vector dataVector = model.getDataVector();

      Vector exportData = new Vector();
      Vector columnVector = new Vector();
      for (int i = 0; i < model.getColumnCount(); i++) {
          columnVector.add(model.getColumnName(i));
      }
      exportData.add(0, columnVector);

      for (int i = 0; i < dataVector.size(); i++) {
          exportData.add((i + 1), dataVector.get(i));
      }

      exportDialog.setExportData(exportData);
      exportDialog.setVisible(true);

  }

  /**
   * Enter on a focused, enabled button acts as a click; the enabled check keeps a disabled button
   * inert during a download.
   */
  void jButton1_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == KeyEvent.VK_ENTER) && jButton1.isEnabled()) {
      jButton1.doClick();
    }
  }

  void jButton4_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == KeyEvent.VK_ENTER) && jButton4.isEnabled()) {
      jButton4.doClick();
    }
  }

  /**
   * Refills the table for the chosen location: it clears the rows, restarts numbering at 0 and
   * walks the location's map, including all sub-locations. Choosing "All" lists every NE under the
   * root map.
   */
  public void locationCB_actionPerformed(ActionEvent e) {
    LocationCBItem locationCBItem = (LocationCBItem) locationCB.getSelectedItem();
    clearTable();
    No=0;
    addNE(locationCBItem.getMapSymbol().getObjName() + ".netmap");

  }

/**
 * Combo-box entry that wraps a map symbol. locationCB_actionPerformed uses the symbol's objName to
 * find the map to walk, and toString supplies the displayed text.
 */
private class LocationCBItem{
  private MapSymbolComponent mapSymbol=null;
  public LocationCBItem() {
  }

  public void setMapSymbol(MapSymbolComponent mapSymbol) {
    this.mapSymbol = mapSymbol;
  }

  public MapSymbolComponent getMapSymbol() {
    return this.mapSymbol;
  }
  /**
   * Shows "All" for the synthetic root, the full location name from topology for other locations,
   * and the symbol label for anything else or when the topology lookup fails.
   */
  public String toString(){
    if (mapSymbol instanceof MapContainerComponent) {
      return this.mapSymbol.getLabel();
    }
    if (mapSymbol instanceof MapGroupComponent) {
      return this.mapSymbol.getLabel();
    }

    if (mapSymbol instanceof MapLinkComponent) {
      return this.mapSymbol.getLabel();
    }
    String connectorType = this.mapSymbol.getUserProperty("type");

    if ( (connectorType != null) &&
        (connectorType.equals("MapLocation"))) {

      if (this.mapSymbol.getObjName() == "rootlocation") {
        return "All";
      }
      try {
        // Topology is queried each time the combo box renders this entry, since the default
        // renderer displays toString.
        topoAPI = ClientAPIUtil.getTopoAPI();
        MapLocation location = (MapLocation) topoAPI.getByName(this.
            mapSymbol.getObjName());
        return location.getFullLocationName();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    return mapSymbol.getLabel();
  }
}
}
