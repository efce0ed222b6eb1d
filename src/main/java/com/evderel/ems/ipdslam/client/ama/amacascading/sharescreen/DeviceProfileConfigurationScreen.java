/*
 * Lets an operator read the DSL profile settings of 48 line ports over SNMP, see which stored
 * profile each port matches in a 5 × 10 grid, and write one stored profile to a range of ports.
 * Reading starts in queryAll, which queues 34 OIDs per port. The asynchronous QueryAdapter turns
 * each port's reply into an AMAProfileTemplate, caches it in portProfiles and names the matching
 * stored profile in the grid. Writing starts in submitBtn_actionPerformed and handles one port at
 * a time: cfgDevice builds and sends that port's SET groups, and setResult, called back for each
 * reply, records the result and moves on to the next port. Both paths share the progress bar, the
 * busy cursor and the button states, which are restored when a run ends and on the failure paths
 * handled here.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.client.ama.amacascading.screen.DeviceProfileTableModel;
import com.evderel.ems.ipdslam.client.ama.amacascading.screen.PortProfileScreen;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.JTableHeader;

/**
 * Receives SNMP write results through setResult and start/stop signals through propertyChange.
 * customInit hands the current po to snmpUtil and query and reads DEVICE_TYPE, so it must run
 * before the first query; propertyChange with a true value calls it.
 */
public class DeviceProfileConfigurationScreen extends JPanel implements CustomInterface, PropertyChangeListener, ParameterChangeListener, ConfigResultListener {
  /*DEBUG*/
  private boolean isDebug = false;
  private boolean registered = false;

  /*SNMP*/
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  private AskeyDataQuery query = null;

  /*Other Object*/
  private Applet applet = null;
  /**
   * Stored profile templates read from the user-storage table, in the same order as the items
   * added to profileCbx, so a combo index selects a template here. It is null when the database
   * read failed.
   */
  private Vector profiles = null;
  /**
   * Last known profile of each port, with port p at index p - 1. Query replies and successful
   * writes fill it, and a port not yet read stays null. cfgDevice compares against it to choose
   * the order of the rate writes, and the port detail dialog receives the array itself.
   */
  private AMAProfileTemplate[] portProfiles = new AMAProfileTemplate[48];
  /**
   * Static, so every instance uses the user-storage API most recently fetched in parameterInit.
   * addDefaultProfile returns at once while it is null.
   */
  private static UserStorageAPI userDbApi = null;
  private String tableName = "AMAProfileTemplate";
  /**
   * Cursor and last port (both 1-based) of the current write run. getNextCfgPortIndex moves
   * beginIndex past ports that already show the chosen profile, and setResult advances it after
   * each port that succeeds.
   */
  private int beginIndex = -1;
  private int endIndex = -1;
  /**
   * Number of ports in the run whose grid cell differs from the chosen profile name. The progress
   * steps are divided by it, which is why a run only starts when it is above zero.
   */
  private int cfgCount = -1;
  /**
   * Profile name that is written into the grid cell of each configured port and compared against
   * cells to decide which ports to skip.
   */
  private String cfgProfileName = "";
  /**
   * Template captured at submit time; every port in the run is written from this one object.
   */
  private AMAProfileTemplate cfgProfile = null;
  private Vector cfgOids = null;
  private Vector cfgValues = null;
  /**
   * Device type passed to AMAIndexUtil to turn port numbers into table and interface indexes. It
   * is 3 until customInit replaces it with the DEVICE_TYPE parameter.
   */
  private int deviceType = 3;

  /**
   * Scratch OID and value groups. Each getConfigOIDAndValue call empties and refills them and
   * returns them by reference, so one port's result must be sent before the method runs again.
   */
  private Vector oid2Vec = new Vector();
  private Vector var2Vec = new Vector();
  private Vector oid3Vec = new Vector();
  private Vector var3Vec = new Vector();
  private Vector oid4Vec = new Vector();
  private Vector var4Vec = new Vector();
  private Vector oid5Vec = new Vector();
  private Vector var5Vec = new Vector();

  /**
   * Option strings that addDefaultProfile picks by position to build the default profile.
   */
  String[] lineTypeOption = {
      "fastOnly", "interleavedOnly"
  };
  String[] psdMaskTypeOption = {"adsl", "hsadslM1", "hsadslM2", "msk2Rfi",
      "flatMskRfi", "cabMsk2Rfi", "coMsk2Rfi0", "adsl2NonovlpM1",
      "adsl2NonovlpM2", "adsl2NonovlpFlat"};
  /**
   * Also indexed only by position in addDefaultProfile: entry 1 is the default rate mode and
   * dmtTrellisOption entry 0 the default trellis setting.
   */
  String[] atucConfRateModeOption = {"fixed", "adaptAtStartup", "adaptAtRuntime"};
  String[] dmtTrellisOption = {"on", "off"};
  /**
   * Standard names paired by position with the numeric codes in standerdValue.
   */
  private String[] standardOption = {"adsl", "adsl2", "adsl2Plus", "readsl2",
      "adsl2Auto", "adsl2PlusAuto"};
  /**
   * Device codes paired with standardOption, e.g. standerdValue[2] = 27 goes with "adsl2Plus".
   * getTransAtucConfig and getConfigOIDAndValue compare a profile's numeric standard against these
   * entries.
   */
  private int[] standerdValue = {4, 26, 27,
      28, 29, 30};
  /**
   * Paired by position with dmtConfModeValue: "ecMode" is 1 and "fdmMode" is 2.
   */
  private String[] dmtConfModeOption = {
      "ecMode", "fdmMode"};
  private int[] dmtConfModeValue = {
      1, 2};

  /**
   * Thirty-four column prefixes, each completed by a port's profile index. The order is a
   * contract: QueryAdapter.setQueryResultSet reads reply values by this position and getCfgValues
   * builds values in the same order, so adding or moving an entry means changing both.
   */
  String[] oidList = {
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12.", // 00 Standard Select
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3.", // 01 Line Type
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.32.", // 02 PSD Mask Type
      ".1.3.6.1.2.1.10.94.1.1.14.1.2.", // 03 Rate Mode
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.33.", // 04 DMT Configuration Mode
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.38.", // 05 DMT Trellis Option
      ".1.3.6.1.2.1.10.94.1.1.14.1.4.", // 06 ATUC Target Noise Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.5.", // 07 ATUC Max Noise Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.6.", // 08 ATUC Min Noise Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.7.", // 09 ATUC Down SNR Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.8.", // 10 ATUC Up SNR Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.9.", // 11 ATUC Up Impulse Time
      ".1.3.6.1.2.1.10.94.1.1.14.1.10.", // 12 ATUC Down Impulse Time
      ".1.3.6.1.2.1.10.94.1.1.14.1.11.", // 13 ATUC Fast Min ChannelSpeed
      ".1.3.6.1.2.1.10.94.1.1.14.1.13.", // 14 ATUC Fast Max ChannelSpeed
      ".1.3.6.1.2.1.10.94.1.1.14.1.15.", // 15 ATUC Max Interleaved delay
      ".1.3.6.1.2.1.10.94.1.1.14.1.18.", // 16 ATUR Target Noise Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.19.", // 17 ATUR Max Noise Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.20.", // 18 ATUR Min Noise Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.21.", // 19 ATUR Down SNR Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.22.", // 20 ATUR Up SNR Margin
      ".1.3.6.1.2.1.10.94.1.1.14.1.23.", // 21 ATUR Up Impulse Time
      ".1.3.6.1.2.1.10.94.1.1.14.1.24.", // 22 ATUR Down Impulse Time
      ".1.3.6.1.2.1.10.94.1.1.14.1.25.", // 23 ATUR Fast Min ChannelSpeed
      ".1.3.6.1.2.1.10.94.1.1.14.1.27.", // 24 ATUR Fast Max ChannelSpeed
      ".1.3.6.1.2.1.10.94.1.1.14.1.29.", // 25 ATUR Max Interleaved delay
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.41.", // 26 PM State
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.42.", // 27 L0 Time
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.43.", // 28 L2 Time
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.44.", // 29 L2 ATPR
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.45.", // 30 L2 Min Rate
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.53.", // 31 L2 Exit Threshold Rate
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.52.", // 32 L2 Entry Threshold Rate
      ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.54." // 33 L2 Entry Rate minTime
  };

  /** TableModel for Jtable1 */
  String[] columnName = {
      "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"
  };
  /**
   * Five row labels that also fix the table at five rows. With ten columns the grid has 50 cells,
   * and cell (r, c) stands for port 10r + c, so ports 1 to 48 fill every cell except (0,0) and
   * (4,9).
   */
  ListModel listModel = new RowHeaderListModel(this); //make row header
  DeviceProfileTableModel tableModel = new DeviceProfileTableModel(columnName, listModel.getSize());

  /** Variable declearation of UI */
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  XYLayout xYLayout1 = new XYLayout();
  JComboBox profileCbx = new JComboBox();
  JButton detailsBtn = new JButton();
  JLabel jLabel2 = new JLabel();
  JComboBox beginCbx = new JComboBox();
  JLabel jLabel3 = new JLabel();
  JComboBox endCbx = new JComboBox();
  JButton submitBtn = new JButton();
  XYLayout xYLayout2 = new XYLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Horizontal bar with minimum 10 and maximum 480. A read sets it to 10 × port. During a write
   * run each port adds about 480 / cfgCount, in three steps.
   */
  JProgressBar jProgressBar1 = new JProgressBar(0, 10, 480);
  JButton refreshBtn = new JButton();
  JButton portDetailsBtn = new JButton();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
  JTable jTable1 = new JTable(tableModel);
  JScrollPane jScrollPane1 = new JScrollPane();

  /**
   * Builds the screen without an applet, so getParameter falls back to Utility and then to its
   * built-in defaults.
   */
  public DeviceProfileConfigurationScreen() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The applet is stored before jbInit so that parameterInit can hand it to the SNMP helpers.
   */
  public DeviceProfileConfigurationScreen(Applet applet) {
    try {
      this.applet = applet;
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Lays out the port grid with its row header above the profile and port-range controls, and
   * registers key and action adapters on the four buttons. It then runs screenInit, parameterInit
   * and the renderer setup in that order; all of them use components created here.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jLabel1.setText("Profile: ");
    jPanel2.setLayout(gridBagLayout1);
    jLabel2.setText("From: ");
    jLabel3.setText("To: ");
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new DeviceProfileConfigurationScreen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new DeviceProfileConfigurationScreen_submitBtn_actionAdapter(this));
    jPanel1.setLayout(borderLayout2);
    jPanel4.setLayout(gridBagLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new DeviceProfileConfigurationScreen_refreshBtn_keyAdapter(this));
    refreshBtn.setEnabled(false);
    refreshBtn.addActionListener(new DeviceProfileConfigurationScreen_refreshBtn_actionAdapter(this));
    portDetailsBtn.setText("Port Details");
    portDetailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter(this));
    portDetailsBtn.addActionListener(new DeviceProfileConfigurationScreen_portDetailsBtn_actionAdapter(this));
    detailsBtn.setText("Details");
    detailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_detailsBtn_keyAdapter(this));
    detailsBtn.addActionListener(new DeviceProfileConfigurationScreen_detailsBtn_actionAdapter(this));
    jPanel1.setBorder(border1);
    jPanel2.setBorder(border2);
    this.add(jPanel2, BorderLayout.SOUTH);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel4.add(jProgressBar1, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    jPanel1.add(jPanel4, BorderLayout.SOUTH);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);

    // Set the design of table & scrollpanel
    jTable1.setRowHeight(22);
    ListModel lm = listModel;
    final JList rowHeader = new JList(lm);
    rowHeader.setFixedCellHeight(jTable1.getRowHeight());
    rowHeader.setCellRenderer(new DeviceProfileConfigurationScreen.RowHeaderRenderer(this, jTable1));
    rowHeader.setBackground(new Color(205, 205, 205));
    jScrollPane1.getViewport().add(jTable1);
    jScrollPane1.setRowHeaderView(rowHeader);

    jPanel4.add(portDetailsBtn, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(15, 10, 20, 10), 0, 0));

    jPanel2.add(profileCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 10, 10, 10), 0, 0));
    jPanel2.add(detailsBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
    jPanel2.add(beginCbx, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 30, 10), 0, 0));
    jPanel2.add(endCbx, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 30, 10), 0, 0));
    jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
    jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, 0));
    jPanel2.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, 0));
    jPanel4.add(refreshBtn, new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(15, 10, 20, 10), 0, 0));
    jPanel2.add(submitBtn, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, -2));

    // screenInit disables the buttons first. parameterInit may then re-enable Details once
    // profiles load, and customInit later disables everything again while it reads.
    screenInit();
    parameterInit();
    setTableToolTipText(jTable1);
  }

  /**
   * Disables the buttons until data arrives and fills both range combos with Port 1 to Port 48, so
   * combo index i stands for port i + 1.
   */
  private void screenInit() {
    this.setPreferredSize(new Dimension(800, 460));
    setBtnEnabled(false);

    for (int i = 1; i <= 48; i++ ) {
      beginCbx.addItem("Port " + i);
      endCbx.addItem("Port " + i);
    }
    // Keeps the range in order. Choosing a start after the end moves the end up to it, e.g. start
    // Port 20 with end Port 10 makes the end Port 20.
    beginCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        endCbx.setSelectedIndex(endCbx.getSelectedIndex() >= beginCbx.getSelectedIndex() ?
                                    endCbx.getSelectedIndex() : beginCbx.getSelectedIndex());
      }
    });
    // The mirror rule: choosing an end before the start moves the start down to the end.
    endCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        beginCbx.setSelectedIndex(beginCbx.getSelectedIndex() <= endCbx.getSelectedIndex() ?
                                      beginCbx.getSelectedIndex() : endCbx.getSelectedIndex());
      }
    });
  }

  /**
   * Reads every stored profile using an empty filter. Any exception is printed and turned into
   * null, which parameterInit treats as having no profiles.
   */
  private Vector getProfilesFromDB() {
    try {
      Properties prop = new Properties();
      return userDbApi.getObjects(tableName, prop);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Creates the SNMP helpers for the applet, wires the query listener and the table double-click,
   * and loads the stored profiles. addDefaultProfile runs first, so an empty table gains the
   * default profile before the list is read. If the read fails, the combo stays empty and the
   * buttons stay disabled as screenInit left them.
   */
  private void parameterInit() {
    snmpUtil = new SNMPUtil(applet);
    query = new AskeyDataQuery(applet);
    query.addQueryListener(new QueryAdapter(this));

    userDbApi = ClientAPIUtil.getUserStorageAPI();

    jTable1.addMouseListener(new DeviceProfileTable_mouseAdapter(this));
    jTable1.setCellSelectionEnabled(true);
    UIUtil.setAllComponentFont(jPanel2);
    UIUtil.setAllComponentFont(jPanel4);
    snmpUtil.setConfigResultListener(this);

    addDefaultProfile();
    profiles = getProfilesFromDB();
    if (profiles == null)return;
    // Only Details is enabled here; the other buttons wait for the first read to finish.
    detailsBtn.setEnabled(true);
    for (int i = 0; i < profiles.size(); i++)
      profileCbx.addItem(((AMAProfileTemplate)(profiles.get(i))).getProfileName());
  }

  /**
   * Method to set ToolTipText of Jtable1
   */
  private void setTableToolTipText(JTable table) {
    // Installs the tooltip renderer on each column. The inner row loop repeats the same assignment
    // for every row, and any failure is printed so that the next step still runs.
    try {
      TooltipCellRenderer tr = new TooltipCellRenderer(this);
      for (int i = 0; i < table.getColumnCount(); i++) {
        for (int j = 0; j < table.getRowCount(); j++) {
          table.getColumn(table.getColumnName(i)).setCellRenderer(tr);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Then gives each column its own MultiColorTableCellRenderer instance.
    if (table != null) {
      for (int i = 0; i < table.getColumnCount(); i++)
        table.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }
  }

  /**
   * Profile-table index string for a 1-based port under the current deviceType. It is appended to
   * the oidList prefixes for both reads and writes.
   */
  private String getIndex(int port) {
    String index = "";
    index = AMAIndexUtil.getProfileIndexByLinePortIndex(port, deviceType);
    return index;
  }

  /**
   * Method to query the profile settings of all 48 ports
   */
  private void queryAll() {
    // Queues the 34 OIDs of every port from 1 to 48, keyed by port, and starts one asynchronous
    // query. Replies arrive port by port in QueryAdapter.setQueryResultSet, which restores the
    // cursor and buttons after port 48 or on an error.
    jTable1.clearSelection();
    setBusyCursor();
    setBtnEnabled(false);
    // Drops OIDs left over from an earlier query, so each port is queued only once.
    query.resetOIDs();
    for (int i = 1; i <= 48; i++)
      setQueryOIDs(i);
    query.queryValues();
  }

  /**
   * For example, the prefix ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.12." plus the port's index forms
   * the full OID. The port number is the key that comes back with the reply.
   */
  private void setQueryOIDs(int port) {
    String index = getIndex(port);
    Vector oids = new Vector();
    for (int i = 0; i < oidList.length; i++)
      oids.add(oidList[i] + index);
    query.addOIDList(oids, port);
  }

  /* Method to get the Profile name */
  private String getProfileName(AMAProfileTemplate profile) {
    // Linear search of the stored profiles using AMAProfileTemplate.equals, so a port read from
    // the device is named after the first stored profile equal to it. If none matches, the result
    // is "Undefined".
    for (int i = 0; i < profiles.size(); i++) {
      AMAProfileTemplate tempProfile = (AMAProfileTemplate)profiles.get(i);
      if (tempProfile.equals(profile))
        return tempProfile.getProfileName();
    }
    return "Undefined";
  }

  /**
   * Parameter related:Get Parameters from Applet or Application
   * @param str
   * @return String
   */
  public String getParameter(String str) {
    // Lookup order: the ParameterObject, then the applet (or Utility when there is none), then the
    // built-in defaults below for the listed keys. Any other key that no source supplies returns
    // null.
    if ((po != null) && (po.getParameter(str) != null))
      return (String)po.getParameter(str);
    String parameter = null;
    if (applet != null) {
      parameter = applet.getParameter(str);
    } else {
      parameter = (String)Utility.getParameter(str);
    }
    if (parameter == null) {
      // These defaults apply only when no source supplied the key. DEVICE_TYPE falls back to 5,
      // which customInit parses into deviceType.
      if (str.equals("HOST")) {
        parameter = "localhost";
      }
      if (str.equals("MS_HOST")) {
        parameter = "localhost";
      }
      if (str.equals("MS_MODE")) {
        parameter = "3";
      }
      if (str.equals("PORT")) {
        parameter = "161";
      }
      if (str.equals("MS_PORT")) {
        parameter = "9001";
      }
      if (str.equals("CLIENT_CLASS_NAME")) {
        parameter = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (str.equals("CLIENT_SERVER")) {
        parameter = "TCP";

      }
      if (str.equals("URLPREFIX")) {
        parameter = "./projects/MiniDslamChassis/xml";
      }
      if (str.equals("DEVICE_TYPE")) {
        parameter = String.valueOf(5);
      }
    }
    return parameter;
  } // end of getParameter(String)

  public static void main(String[] args) {
    // Standalone test entry. It builds the screen without an applet, turns on query debugging,
    // lets SNMPUtil.initForTest prepare it, and shows it in a frame that exits the program on
    // close.
    DeviceProfileConfigurationScreen deviceProfileConfigurationScreen1 = new DeviceProfileConfigurationScreen();
    deviceProfileConfigurationScreen1.setDebug(true);
    SNMPUtil.initForTest(deviceProfileConfigurationScreen1);

    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(deviceProfileConfigurationScreen1, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  public void mouseClickedTable(MouseEvent e) {
    // A double click opens the detail dialog for the port under the selected cell, port = 10 × row
    // + column, e.g. row 2, column 5 gives port 25. The two cells that map outside 1 to 48, (0,0)
    // and (4,9), are ignored.
    if (e.getClickCount() >= 2) {
      int selectedRow = jTable1.getSelectedRow();
      int selectedCol = jTable1.getSelectedColumn();
      int port = 10 * selectedRow + selectedCol;
      if ((port < 1) || (port > 48))
        return;
      new PortProfileScreen(portProfiles, port, applet, po, UIUtil.getFrame(this)).showScreen();
    }
  }

  /**
   * Registers this screen for parameter changes on the current po. parameterChanged takes no
   * action on them.
   */
  private void initializeParameters() {
    if (po != null)
      po.addParameterChangeListener(this);
  }

  /**
   * Debug related
   * @param isDebug boolean
   */
  public void setDebug(boolean isDebug) {
    // Reaches through query, so it needs parameterInit to have run; main calls it after the
    // constructor for that reason.
    this.query.setDebug(isDebug);
    this.isDebug = isDebug;
  }

  private void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Reads the port's interface admin status synchronously, indexed by its DSL interface index. A
   * null result means the read failed.
   */
  private Object getDslStatus(int port) {
    int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);
    String oid = ".1.3.6.1.2.1.2.2.1.7." + dslIfIndex;
    return query.queryValuesSynch(oid);
  }

  /**
   * On a failed read, shows the query's error and ends the run by restoring the cursor, buttons
   * and progress bar. cfgDevice then sends nothing for this port.
   */
  private boolean isGetDsl(Object value) {
    SnmpInt dslState = (SnmpInt)value;
    if (dslState == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), query.getErrorString());
      setNormalCursor();
      setBtnEnabled(true);
      jProgressBar1.setValue(0);
      return false;
    }
    return true;
  }

  /**
   * True only for value 1, the same value cfgDevice writes at the end to bring the line back up.
   * It expects a non-null SnmpInt, so isGetDsl must pass first.
   */
  private boolean isDslUp(Object value) {
    SnmpInt dslState = (SnmpInt)value;
    if (dslState.intValue() == 1) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Turns all four action buttons on or off together. Every read or write run disables them, and
   * each of its end paths enables them again.
   */
  private void setBtnEnabled(boolean t) {
    refreshBtn.setEnabled(t);
    portDetailsBtn.setEnabled(t);
    detailsBtn.setEnabled(t);
    submitBtn.setEnabled(t);
  }

  /**
   * Method which handles the configuration result of a port and continues with the next one
   */
  public void setResult(ConfigResultEvent e) {
    // Callback for each SET that cfgDevice sends. On failure it shows either the timeout message
    // or the per-OID results and ends the run, so the remaining ports in the range are not
    // written.
    Vector configResult = SNMPUtil.getConfigResult(e);
    if (!SNMPUtil.isConfigSuccess(configResult)) {
      if (SNMPUtil.isTimeOut(configResult)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
      }
      setNormalCursor();
      setBtnEnabled(true);
      jProgressBar1.setValue(0);
      return;
    }

    // A success adds 240 / cfgCount, the largest of the three per-port steps. With cfgCount 3, a
    // port adds 40 + 40 + 80 = 160, so three ports reach 480. Integer division can leave the bar
    // short: cfgCount 7 gives 17 + 17 + 34 = 68 per port and 476 in all.
    jProgressBar1.setValue(jProgressBar1.getValue() + 240 / cfgCount);
    // beginIndex still holds the port just written, because getNextCfgPortIndex left it there. Its
    // cell and cached profile are updated before the cursor moves on.
    jTable1.setValueAt(cfgProfileName, beginIndex / 10, beginIndex % 10);
    portProfiles[beginIndex - 1] = cfgProfile;
    beginIndex++;

    // When ports remain, getNextCfgPortIndex skips those already showing the profile. It returns
    // -1 if none is left, and cfgDevice treats that as the end of the run.
    if (beginIndex <= endIndex) {
      cfgDevice(getNextCfgPortIndex());
    } else {
      setNormalCursor();
      setBtnEnabled(true);
      jProgressBar1.setValue(0);
    }
  }

  /**
   * ParameterChangeListener related
   */
  public void setProperties(Properties properties) {
    // Passes new properties to the ParameterObject; nothing happens once destroy has cleared it.
    if (po != null)
      po.setParameters(properties);
  }

  /* Method to add default Profile */
  public void addDefaultProfile() {
    // Seeds the table with a profile named "default" only when reading the table yields null or
    // nothing; existing profiles are left alone. The option arrays select adsl2PlusAuto,
    // interleavedOnly, adsl2NonovlpFlat, adaptAtStartup, fdmMode and trellis "on". Rates are
    // stored in the profile's own unit, which writes multiply by 1000 (ATUC max 28000 is sent as
    // 28,000,000). Any exception, including one from the insert, is printed and otherwise ignored.
    try {
      if (userDbApi == null) {
        return;
      }
      Vector profilesList = new Vector();

      //Get Profile List from database
      profilesList = userDbApi.getObjects("AMAProfileTemplate", new Properties());
      if ( (profilesList == null) || (profilesList.size() == 0)) {
        // get Default Profile information
        AMAProfileTemplate defaultProfile = new AMAProfileTemplate();
        defaultProfile.setProfileName("default");
        defaultProfile.setProfileDescription("default profile");
        // Configure Standard Select
        defaultProfile.setStandard(standardOption[5]);
        // Configure Line Type
        defaultProfile.setLineType(lineTypeOption[1]);
        // Configure PSD Mask Type
        defaultProfile.setPsdMaskType(psdMaskTypeOption[9]);
        // Configure Rate Mode
        defaultProfile.setRateMode(atucConfRateModeOption[1]);
        // Configure DMT Configuration Mode
        defaultProfile.setDmtCfgMode(dmtConfModeOption[1]);
        // Configure DMT Trellis Option
        defaultProfile.setDmtTrellisOp(dmtTrellisOption[0]);
        // Configure ATUC Target Noise Margin
        defaultProfile.setAtucTargetMargin(60);
        // Configure ATUC Max Noise Margin
        defaultProfile.setAtucMaxMargin(310);
        // Configure ATUC Min Noise Margin
        defaultProfile.setAtucMinMargin(0);
        // Configure ATUC Down SNR Margin
        defaultProfile.setAtucDownMargin(0);
        // Configure ATUC Up SNR Margin
        defaultProfile.setAtucUpMargin(120);
        // Configure ATUC Up Impulse Time
        defaultProfile.setAtucUpTime(0);
        // Configure ATUC Down Impulse Time
        defaultProfile.setAtucDownTime(0);
        // Configure ATUC Min Channel Speed
        defaultProfile.setAtucMinTXRate(32);
        // Configure ATUC Max Channel Speed
        defaultProfile.setAtucMaxTXRate(28000);
        // Configure ATUC Max Interleaved Delay
        defaultProfile.setAtucMaxDelay(16);
        // Configure ATUR Target Noise Margin
        defaultProfile.setAturTargetMargin(60);
        // Configure ATUR Max Noise Margin
        defaultProfile.setAturMaxMargin(310);
        // Configure ATUR Min Noise Margin
        defaultProfile.setAturMinMargin(310);
        // Configure ATUR Down SNR Margin
        defaultProfile.setAturDownMargin(30);
        // Configure ATUR Up SNR Margin
        defaultProfile.setAturUpMargin(90);
        // Configure ATUR Up Impulse Time
        defaultProfile.setAturUpTime(30);
        // Configure ATUR Down Impulse Time
        defaultProfile.setAturDownTime(30);
        // Configure ATUR Min Channel Speed
        defaultProfile.setAturMinTXRate(32);
        // Configure ATUR Max Channel Speed
        defaultProfile.setAturMaxTXRate(1088);
        // Configure ATUR Max Interleaved Delay
        defaultProfile.setAturMaxDelay(16);
        // Configure PM State
        defaultProfile.setPmState("00:00:00:00:");
        // Configure L0 Time
        defaultProfile.setL0Time(180);
        // Configure L2 Time
        defaultProfile.setL2Time(60);
        // Configure L2 ATPR
        defaultProfile.setL2ATPR(30);
        // Configure L2 Min Rate
        defaultProfile.setL2MinRate(1024);
        // Configure L2 Exit Threshold Rate
        defaultProfile.setL2ExitThresholdRate(512);
        // Configure L2 Entry Threshold Rate
        defaultProfile.setL2EntryThresholdRate(256);
        // Configure L2 Entry Rate minTime
        defaultProfile.setL2EntryRateMinTime(1800);

        //add profile to the database
        userDbApi.addObject(defaultProfile, defaultProfile.getKey());
      } // end of checking whether default profile is in database
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Hands po to both SNMP helpers, parses DEVICE_TYPE into deviceType and starts a full read of
   * all ports. propertyChange passes null, since the method reads nothing from its argument. A
   * DEVICE_TYPE value that is not numeric makes parseInt throw before any query starts.
   */
  public void customInit(Applet arg0) {
    this.snmpUtil.setParameterObject(this.po);
    this.query.setParameterObject(this.po);
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    queryAll();
  }

  /**
   * Detaches this screen from the ParameterObject and drops it. Afterwards getParameter goes
   * straight to the applet or Utility.
   */
  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
      po = null;
    }
    if (query != null) {
    }
    if (snmpUtil != null) {
    }
  }

  /**
   * Expects a Boolean new value: true starts the screen through customInit, and false only
   * disables the buttons. Any other value type fails the cast.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    if (((Boolean)evt.getNewValue()).booleanValue()) {
      this.customInit(null);
    } else {
      setBtnEnabled(false);
    }
  }

  public void parameterChanged(ParameterObject arg0) {}

  /**
   * Replaces the parameter source and listens to the new one. customInit has to run afterwards for
   * the SNMP helpers to see it.
   */
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  /**
   * Blanks all 5 × 10 cells first, so a port whose reply never arrives shows an empty cell rather
   * than stale text. It then rereads every port.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    setBusyCursor();
    for (int i = 0; i < 5; i++) {
      for (int j = 0; j < 10; j++)
        jTable1.setValueAt("", i, j);
    }
    queryAll();
  }

  /**
   * Opens the detail dialog for the selected cell. It falls back to port 1 when the cell is not a
   * port or nothing is selected; row and column -1 give -11, which is out of range.
   */
  public void portDetailsBtn_actionPerformed(ActionEvent e) {
    int selectedRow = jTable1.getSelectedRow();
    int selectedCol = jTable1.getSelectedColumn();
    int port = 10 * selectedRow + selectedCol;
    if ((port < 1) || (port > 48))
      port = 1;
    new PortProfileScreen(portProfiles, port, applet, po, UIUtil.getFrame(this)).showScreen();
  }

  /**
   * Opens the profile management dialog on the stored profile chosen in the combo. It returns
   * without action when the combo is empty.
   */
  public void detailsBtn_actionPerformed(ActionEvent e) {
    int selectedProfileIndex = profileCbx.getSelectedIndex();
    if (selectedProfileIndex < 0)
      return;
    new ProfileManagementScreen(3, profiles, selectedProfileIndex, UIUtil.getFrame(this)).
        showScreen();
  }

  /**
   * Chooses a 32-bit line-configuration value from the standard code and, for adsl and adsl2Plus
   * only, from the DMT mode. It then splits the hex digits into colon-separated pairs, e.g.
   * 0x20000128 becomes "20000128" and then "20:00:01:28". Every constant chosen here has a
   * non-zero leading digit, so toHexString always gives eight digits.
   */
  private String getTransAtucConfig(int stdValue, int dmtMode) {
    String atucString = null;
    int value = 0;
    if (stdValue == standerdValue[0]) { //adsl standerd
      if (dmtMode == dmtConfModeValue[0]) { //ecMode
        value = 0x10000000;
      } else {
        value = 0xa0000000;
      }
    } else if (stdValue == standerdValue[1]) { //adsl2 standerd
      value = 0x20000008;
    } else if (stdValue == standerdValue[2]) { //adsl2+ standerd
      if (dmtMode == dmtConfModeValue[0]) { //ecMode
        value = 0x10000010;
      } else {
        value = 0x20000020;
      }
    } else if (stdValue == standerdValue[3]) { //readsl2 standerd
      value = 0x20000100;
    } else if (stdValue == standerdValue[4]) { //adsl2 auto standerd
      value = 0x20000108;
    } else if (stdValue == standerdValue[5]) { //adsl2+ auto standerd
      value = 0x20000128;
    }

    // A standard that matches no entry leaves value 0, whose hex "0" has no second character.
    // charAt then throws, the catch prints it, and the method returns null.
    String atucBitmap = String.valueOf(Integer.toHexString(value));
    try {
      atucString = ""
          + atucBitmap.charAt(0)
          + atucBitmap.charAt(1)
          + ":" + atucBitmap.charAt(2)
          + atucBitmap.charAt(3)
          + ":" + atucBitmap.charAt(4)
          + atucBitmap.charAt(5)
          + ":" + atucBitmap.charAt(6)
          + atucBitmap.charAt(7);

      // Both the raw and the formatted forms are printed to standard output on every call.
      System.out.println(atucBitmap);
      System.out.println(atucString);
    } catch (Exception e) {
      e.printStackTrace();
      atucString = null;
    }
    return atucString;
  }

  /**
   * Method which will get changed or setted profile information to MIB
   */
  private Vector getConfigOIDAndValue(int port) {
    // Builds every SET for one port from cfgProfile and returns ten vectors as OID/value pairs.
    // Positions 0-1 are the main profile columns; 2-3 the PSD mode, line bitmap and power setting;
    // 4-5 the channel speeds on the line type's own path; 6-7 the ATM interface rate; 8-9 the
    // power-management settings. cfgDevice depends on these positions to send the pairs in the
    // right order.
    int isSetTXRate = 0;

    final String dslOids = ".1.3.6.1.2.1.10.94.1.1.14.1.";
    final String dslOids1 = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.";
    // Three index forms for the same port: the profile-table index string, the ATM interface index
    // and the DSL interface index.
    String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(port, deviceType);
    int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(port, deviceType);
    int dslIfIndex = -1;
    dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, deviceType);

    Vector oids = new Vector();
    Vector values = new Vector();

    Vector result = new Vector();

    // Uses cfgProfile, captured at submit, so changing the combo during a multi-port submit does
    // not change what later ports receive.
    AMAProfileTemplate selectedProfile = cfgProfile;

    // Configure Line Type

    int lineTypeValue = ProfileConstants.getLineTypeValue(selectedProfile.getLineType());
    oids.add(dslOids1 + 3 + "." + profileIndex);
    values.add(new SnmpInt(lineTypeValue));

    int standardValue = ProfileConstants.getStandardValue(selectedProfile.getStandard());

    //Configure Standard Select
    oids.add(dslOids1 + 12 + "." + profileIndex); // (1.3.6.1.4.1.3646.1300.8.1.2.11.1.12.)Standard Select
    values.add(new SnmpInt(standardValue));

    //add some specal setting according to the Standard Select
    // PsdMode
    if (!oid2Vec.isEmpty()) {
      // These group vectors are fields, so each call empties them before refilling. Any vector
      // handed out in the previous result is emptied along with them.
      oid2Vec.removeAllElements();
    }
    if (!var2Vec.isEmpty()) {
      var2Vec.removeAllElements();
    }
    oid2Vec.add(dslOids1 + 25 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.25
    // The PSD mode is 0 for the adsl standard and 5 for every other standard.
    int psdModeValue = -1;
    if (standardValue == ProfileConstants.getStandardValue("adsl")) {
      psdModeValue = 0;
    } else {
      psdModeValue = 5;
    }
    var2Vec.add(new SnmpInt(psdModeValue));
    // The line bitmap is written to a table indexed by DSL interface rather than by profile index.
    // Its value comes from getTransAtucConfig, where the DMT mode matters only for adsl and
    // adsl2Plus.
    oid2Vec.add(".1.3.6.1.4.1.3646.1300.8.1.2.10.1.11." + dslIfIndex);
    int atucMask = -1;

    //according to the configure, send corresponding setting
    int dmtMode = ProfileConstants.getDmtConfModeValue(selectedProfile.getDmtCfgMode());
    ProfileListBitmap bitmapCfg = new ProfileListBitmap(getTransAtucConfig(standardValue, dmtMode));
    var2Vec.add(bitmapCfg);

    // PwrMode
    oid2Vec.add(dslOids1 + 5 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.5
    // The power setting is 0x20 for the adsl standard and 0x06 for all others.
    int powerSpectrumCn = -1;
    if (standardValue ==
        standerdValue[0]) { //if standard is adsl
      powerSpectrumCn = 0x20;
    } else { //other standards
      powerSpectrumCn = 0x06;
    }
    var2Vec.add(new SnmpInt(powerSpectrumCn));

    // PSD Mask Type
    int psdMaskTypeValue = ProfileConstants.getPsdMaskTypeValue(selectedProfile.getPsdMaskType());
    oids.add(dslOids1 + 32 + "." + profileIndex); //Psd Mask Type
    values.add(new SnmpInt(psdMaskTypeValue));

    //Configure Rate Mode
    int rateModeValue = ProfileConstants.getRateModeValue(selectedProfile.getRateMode());
    oids.add(dslOids + 2 + "." + profileIndex); //Rate Mode 1.3.6.1.2.1.10.94.1.1.14.1.2
    values.add(new SnmpInt(rateModeValue));

    // Configure DMT Configuration Mode
    int dmtConfigurationModeValue = ProfileConstants.getDmtConfModeValue(selectedProfile.getDmtCfgMode());
    oids.add(dslOids1 + 33 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.33
    values.add(new SnmpInt(dmtConfigurationModeValue));

    // Configure DMT Trellis Option
    int dmtTrellisOpValue = ProfileConstants.getDmtTrellisValue(selectedProfile.getDmtTrellisOp());
    oids.add(dslOids1 + 38 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.38
    values.add(new SnmpInt(dmtTrellisOpValue));

    // Configure ATUC Target Noise Margin
    int atucTargetMargin = selectedProfile.getAtucTargetMargin();
    oids.add(dslOids + 4 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.4
    values.add(new SnmpInt(atucTargetMargin));

    // Configure ATUC Max Noise Margin
    int atucMaxMargin = selectedProfile.getAtucMaxMargin();
    oids.add(dslOids + 5 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.5
    values.add(new SnmpInt(atucMaxMargin));
    // Configure ATUC Min Noise Margin
    int atucMinMargin = selectedProfile.getAtucMinMargin();
    oids.add(dslOids + 6 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.6
    values.add(new SnmpInt(atucMinMargin));
    // Configure ATUC Down SNR Margin
    int atucDownMargin = selectedProfile.getAtucDownMargin();
    oids.add(dslOids + 7 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.7
    values.add(new SnmpInt(atucDownMargin));
    // Configure ATUC Up SNR Margin
    int atucUpMargin = selectedProfile.getAtucUpMargin();
    oids.add(dslOids + 8 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.8
    values.add(new SnmpInt(atucUpMargin));
    // Configure ATUC Up Impulse Time
    int atucUpTime = Integer.parseInt("" + selectedProfile.getAtucUpTime());
    oids.add(dslOids + 9 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.9
    values.add(new SnmpInt(atucUpTime));
    // Configure ATUC Down Impulse Time
    int atucDownTime = Integer.parseInt("" + selectedProfile.getAtucDownTime());
    oids.add(dslOids + 10 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.10
    values.add(new SnmpInt(atucDownTime));

    // Groups 4-5 and 6-7 are filled only for line type values 2 and 3 below. For any other value
    // both stay empty, and no channel speed or ATM rate is written.
    if (!this.oid3Vec.isEmpty()) {
      oid3Vec.removeAllElements();
    }
    if (!this.var3Vec.isEmpty()) {
      var3Vec.removeAllElements();
    }

    if (!oid4Vec.isEmpty()) {
      oid4Vec.removeAllElements();
    }

    if (!var4Vec.isEmpty()) {
      var4Vec.removeAllElements();
    }

    // Configure ATUC Min Channel Speed
    // Configure ATUC Max Channel Speed
    if (lineTypeValue == 2) {
      // Configure ATUC Min Channel Speed
      if (ProfileConstants.getRateModeValue(selectedProfile.getRateMode()) == 1) {
        // Line type 2: the fast-path upstream speeds (columns 11 and 13) go to group 4-5 and the
        // interleaved ones (12 and 14) to the main group; line type 3 below swaps the two. Under
        // rate mode value 1, the min column receives the max rate. Rates are multiplied by 1000,
        // so 28000 becomes 28,000,000.
        int fastMaxAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000;
        oid3Vec.add(dslOids + 11 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.11
        var3Vec.add(new SnmpUnsignedInt(fastMaxAsUpstreamRate));
      } else {
        int fastMinAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMinTXRate()) * 1000;
        oid3Vec.add(dslOids + 11 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.11
        var3Vec.add(new SnmpUnsignedInt(fastMinAsUpstreamRate));
      }
      // Configure ATUC Max Channel Speed
      int fastMaxAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000;
      oid3Vec.add(dslOids + 13 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.13
      var3Vec.add(new SnmpUnsignedInt(fastMaxAsUpstreamRate));

      // The ATM interface gets the max rate back in the profile's unit, e.g. 28,000,000 / 1000 =
      // 28000.
      oid4Vec.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3." + atmIfIndex);
      var4Vec.add(new SnmpInt(fastMaxAsUpstreamRate / 1000));

      //$$$$$$$ Fast Min ChannelSpeed and Fast Max ChannelSpeed Different $$$$$$$$$$$$$$$$$$$$$$$$$//
      // Configure ATUC Min Channel Speed
      if (ProfileConstants.getRateModeValue(selectedProfile.getRateMode()) == 1) {
        int interleaveMaxAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000;
        oids.add(dslOids + 12 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.12
        values.add(new SnmpUnsignedInt(interleaveMaxAsUpstreamRate));
      } else {
        int interleaveMinAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMinTXRate()) * 1000;
        oids.add(dslOids + 12 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.12
        values.add(new SnmpUnsignedInt(interleaveMinAsUpstreamRate));
      }
      // Configure ATUC Max Channel Speed
      int interleaveMaxAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000;
      oids.add(dslOids + 14 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.14
      values.add(new SnmpUnsignedInt(interleaveMaxAsUpstreamRate));
    } else if (lineTypeValue == 3) {
      // Configure ATUC Min Channel Speed
      if (ProfileConstants.getRateModeValue(selectedProfile.getRateMode()) == 1) {
        // Line type 3: the interleaved upstream speeds go to group 4-5 and the fast ones to the
        // main group, the reverse of line type 2.
        int interleaveMaxAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000;
        oid3Vec.add(dslOids + 12 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.12
        var3Vec.add(new SnmpUnsignedInt(interleaveMaxAsUpstreamRate));
      } else {
        int interleaveMinAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMinTXRate()) * 1000;
        oid3Vec.add(dslOids + 12 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.12
        var3Vec.add(new SnmpUnsignedInt(interleaveMinAsUpstreamRate));
      }
      // Configure ATUC Max Channel Speed
      int interleaveMaxAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000;
      oid3Vec.add(dslOids + 14 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.14
      var3Vec.add(new SnmpUnsignedInt(interleaveMaxAsUpstreamRate));
      oid4Vec.add(".1.3.6.1.4.1.3646.1300.8.1.1.2.1.3." + atmIfIndex);
      var4Vec.add(new SnmpInt(interleaveMaxAsUpstreamRate / 1000));
      //$$$$$$$ Fast Min ChannelSpeed and Fast Max ChannelSpeed Different $$$$$$$$$$$$$$$$$$$$$$$$$//
      // Configure ATUC Min Channel Speed
      if (ProfileConstants.getRateModeValue(selectedProfile.getRateMode()) == 1) {
        int fastMaxAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000;
        oids.add(dslOids + 11 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.11
        values.add(new SnmpUnsignedInt(fastMaxAsUpstreamRate));
      } else {
        int fastMinAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMinTXRate()) * 1000;
        oids.add(dslOids + 11 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.11
        values.add(new SnmpUnsignedInt(fastMinAsUpstreamRate));
      }
      // Configure ATUC Max Channel Speed
      int fastMaxAsUpstreamRate = Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000;
      oids.add(dslOids + 13 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.13
      values.add(new SnmpUnsignedInt(fastMaxAsUpstreamRate));
    }
    // Configure ATUC Max Interleaved Delay
    int atucMaxDelay = selectedProfile.getAtucMaxDelay();
    oids.add(dslOids + 15 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.15
    values.add(new SnmpInt(atucMaxDelay));
    // Configure ATUR Target Noise Margin
    int aturTargetMargin = selectedProfile.getAturTargetMargin();
    oids.add(dslOids + 18 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.18
    values.add(new SnmpInt(aturTargetMargin));
    // Configure ATUR Max Noise Margin
    int aturMaxMargin = selectedProfile.getAturMaxMargin();
    oids.add(dslOids + 19 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.19
    values.add(new SnmpInt(aturMaxMargin));
    // Configure ATUR Min Noise Margin
    int aturMinMargin = selectedProfile.getAturMinMargin();
    oids.add(dslOids + 20 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.20
    values.add(new SnmpInt(aturMinMargin));
    // Configure ATUR Down SNR Margin
    int aturDownMargin = selectedProfile.getAturDownMargin();
    oids.add(dslOids + 21 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.21
    values.add(new SnmpInt(aturDownMargin));
    // Configure ATUR Up SNR Margin
    int aturUpMargin = selectedProfile.getAturUpMargin();
    oids.add(dslOids + 22 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.22
    values.add(new SnmpInt(aturUpMargin));
    // Configure ATUR Up Impulse Time
    int aturUpTime = Integer.parseInt("" + selectedProfile.getAturUpTime());
    oids.add(dslOids + 23 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.23
    values.add(new SnmpInt(aturUpTime));
    // Configure ATUR Down Impulse Time
    int aturDownTime = Integer.parseInt("" + selectedProfile.getAturDownTime());
    oids.add(dslOids + 24 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.24
    values.add(new SnmpInt(aturDownTime));

    if (lineTypeValue == 2) {
      if (ProfileConstants.getRateModeValue(selectedProfile.getRateMode()) == 1) {
        // Downstream speeds follow the same split, with fast columns 25 and 27 and interleaved
        // columns 26 and 28. The min column takes the max rate under rate mode 1, and this
        // direction adds no ATM rate.
        int fastMaxAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMaxTXRate()) * 1000;
        oid3Vec.add(dslOids + 25 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.25
        var3Vec.add(new SnmpUnsignedInt(fastMaxAsDownstreamRate));
      } else {
        int fastMinAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMinTXRate()) * 1000;
        oid3Vec.add(dslOids + 25 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.25
        var3Vec.add(new SnmpUnsignedInt(fastMinAsDownstreamRate));
      }
      int fastMaxAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMaxTXRate()) * 1000;
      oid3Vec.add(dslOids + 27 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.27
      var3Vec.add(new SnmpUnsignedInt(fastMaxAsDownstreamRate));
      if (ProfileConstants.getRateModeValue(selectedProfile.getRateMode()) == 1) {
        int interleaveMaxAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMaxTXRate()) * 1000;
        oids.add(dslOids + 26 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.26
        values.add(new SnmpUnsignedInt(interleaveMaxAsDownstreamRate));
      } else {
        int interleaveMinAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMinTXRate()) * 1000;
        oids.add(dslOids + 26 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.26
        values.add(new SnmpUnsignedInt(interleaveMinAsDownstreamRate));
      }
      int interleaveMaxAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMaxTXRate()) * 1000;
      oids.add(dslOids + 28 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.28
      values.add(new SnmpUnsignedInt(interleaveMaxAsDownstreamRate));
    } else if (lineTypeValue == 3) {
      // Line type 3 again puts the interleaved downstream columns in group 4-5 and the fast ones
      // in the main group.
      if (ProfileConstants.getRateModeValue(selectedProfile.getRateMode()) == 1) {
        int interleaveMaxAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMaxTXRate()) * 1000;
        oid3Vec.add(dslOids + 26 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.26
        var3Vec.add(new SnmpUnsignedInt(interleaveMaxAsDownstreamRate));
      } else {
        int interleaveMinAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMinTXRate()) * 1000;
        oid3Vec.add(dslOids + 26 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.26
        var3Vec.add(new SnmpUnsignedInt(interleaveMinAsDownstreamRate));
      }
      int interleaveMaxAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMaxTXRate()) * 1000;
      oid3Vec.add(dslOids + 28 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.28
      var3Vec.add(new SnmpUnsignedInt(interleaveMaxAsDownstreamRate));

      if (ProfileConstants.getRateModeValue(selectedProfile.getRateMode()) == 1) {
        int fastMaxAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMaxTXRate()) * 1000;
        oids.add(dslOids + 25 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.25
        values.add(new SnmpUnsignedInt(fastMaxAsDownstreamRate));
      } else {
        int fastMinAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMinTXRate()) * 1000;
        oids.add(dslOids + 25 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.25
        values.add(new SnmpUnsignedInt(fastMinAsDownstreamRate));
      }
      int fastMaxAsDownstreamRate = Integer.parseInt("" + selectedProfile.getAturMaxTXRate()) * 1000;
      oids.add(dslOids + 27 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.27
      values.add(new SnmpUnsignedInt(fastMaxAsDownstreamRate));
    }

    // Configure ATUR Max Interleaved Delay
    int aturMaxDelay = selectedProfile.getAturMaxDelay();
    oids.add(dslOids + 29 + "." + profileIndex); //1.3.6.1.2.1.10.94.1.1.14.1.29
    values.add(new SnmpInt(aturMaxDelay));

    // Configure PM Status

    this.oid5Vec.removeAllElements();
    this.var5Vec.removeAllElements();

    String pmStatus = "";
    pmStatus = selectedProfile.getPmState();

    this.oid5Vec.add(dslOids1 + 41 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.41
    // The stored PM state string is sent as a bitmap when it matches one of these four forms.
    if (selectedProfile.getPmState().equals("00:00:00:00:")) {
      this.var5Vec.add(new ProfileListBitmap("00:00:00:00:"));
    } else if (selectedProfile.getPmState().equals("40:00:00:00:")) {
      this.var5Vec.add(new ProfileListBitmap("40:00:00:00:"));
    } else if (selectedProfile.getPmState().equals("80:00:00:00:")) {
      this.var5Vec.add(new ProfileListBitmap("80:00:00:00:"));
    } else if (selectedProfile.getPmState().equals("C0:00:00:00:")) {
      this.var5Vec.add(new ProfileListBitmap("C0:00:00:00:"));
    }

    //configure L0 Time
    int l0Time = Integer.parseInt("" + selectedProfile.getL0Time());
    this.oid5Vec.add(dslOids1 + 42 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.42
    this.var5Vec.add(new SnmpInt(l0Time));

    //configure L2 Time
    int l2Time = Integer.parseInt("" + selectedProfile.getL2Time());
    this.oid5Vec.add(dslOids1 + 43 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.43
    this.var5Vec.add(new SnmpInt(l2Time));

    //configure L2 ATPR
    int l2ATPR = Integer.parseInt("" + selectedProfile.getL2ATPR());
    this.oid5Vec.add(dslOids1 + 44 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.44
    this.var5Vec.add(new SnmpInt(l2ATPR));

    //configure L2 Min Rate
    int l2MinRate = Integer.parseInt("" + selectedProfile.getL2MinRate());
    // L2 rates are stored in the profile unit and sent multiplied by 1000, e.g. 1024 becomes
    // 1,024,000. The L0 and L2 times and ATPR are sent as stored.
    l2MinRate = l2MinRate * 1000;
    this.oid5Vec.add(dslOids1 + 45 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.45
    this.var5Vec.add(new SnmpInt(l2MinRate));

    //configure L2 Exit Threshold Rate
    int l2ExitThreshold = Integer.parseInt("" + selectedProfile.getL2ExitThresholdRate());
    l2ExitThreshold = l2ExitThreshold * 1000;
    this.oid5Vec.add(dslOids1 + 53 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.53
    this.var5Vec.add(new SnmpInt(l2ExitThreshold));

    //configure L2 Entry Threshold Rate
    int l2EntryThresholdRate = Integer.parseInt("" + selectedProfile.getL2EntryThresholdRate());
    l2EntryThresholdRate = l2EntryThresholdRate * 1000;
    this.oid5Vec.add(dslOids1 + 52 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.52
    this.var5Vec.add(new SnmpInt(l2EntryThresholdRate));

    //configure L2 Entry Rate minTime
    int l2EntryRateMinTime = Integer.parseInt("" + selectedProfile.getL2EntryRateMinTime());
    this.oid5Vec.add(dslOids1 + 54 + "." + profileIndex); //1.3.6.1.4.1.3646.1300.8.1.2.11.1.54
    this.var5Vec.add(new SnmpInt(l2EntryRateMinTime));

    // The order of these adds defines the positions that cfgDevice reads.
    result.add(oids);
    result.add(values);
    result.add(oid2Vec);
    result.add(var2Vec);
    result.add(oid3Vec);
    result.add(var3Vec);
    result.add(oid4Vec);
    result.add(var4Vec);
    result.add(oid5Vec);
    result.add(var5Vec);
    return result;
  }

  /**
   * Method which will give the request to setRequest and wait for the response
   * @param e ActionEvent
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    // Starts a write run over the chosen range. Combo index + 1 gives the port, e.g. Port 3 to
    // Port 12 gives 3 and 12. Ports already showing the chosen profile name are neither counted
    // nor written; if every port matches, an information message is shown and nothing is sent.
    setBusyCursor();
    setBtnEnabled(false);
    beginIndex = beginCbx.getSelectedIndex() + 1;
    endIndex = endCbx.getSelectedIndex() + 1;
    cfgCount = getCfgCount();
    if (cfgCount <= 0) {
      setNormalCursor();
      setBtnEnabled(true);
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
      return;
    }
    cfgValues = getCfgValues();
    cfgProfileName = profileCbx.getSelectedItem().toString();
    // Captured once, so the whole run uses one template even if the combo changes. The combo index
    // also indexes profiles.
    cfgProfile = (AMAProfileTemplate)profiles.elementAt(profileCbx.getSelectedIndex());
    // Sends only the first port. Each later port is started from setResult once the previous SET
    // reply arrives.
    cfgDevice(getNextCfgPortIndex());
  }

  /**
   * The same 34 OIDs used to read the port, in oidList order.
   */
  private Vector getCfgOids(int port) {
    Vector oids = new Vector();
    String index = getIndex(port);
    for (int i = 0; i < oidList.length; i++)
      oids.addElement(oidList[i] + index);
    return oids;
  }

  /**
   * Values in oidList order for the profile chosen in the combo. Rates are multiplied by 1000L, so
   * the product is computed as a long before the SNMP value is built.
   */
  private Vector getCfgValues() {
    Vector values = new Vector();
    int selectedProfileIndex = profileCbx.getSelectedIndex();
    AMAProfileTemplate selectedProfile = (AMAProfileTemplate)profiles.elementAt(selectedProfileIndex);
    values.addElement(new SnmpInt(ProfileConstants.getStandardValue(selectedProfile.getStandard()))); // Standard Select
    values.addElement(new SnmpInt(ProfileConstants.getLineTypeValue(selectedProfile.getLineType()))); // Fast Only and Interleaved Only
    values.addElement(new SnmpInt(ProfileConstants.getPsdMaskTypeValue(selectedProfile.getPsdMaskType()))); // PSD Mask Type
    values.addElement(new SnmpInt(ProfileConstants.getRateModeValue(selectedProfile.getRateMode()))); // Rate Mode
    values.addElement(new SnmpInt(ProfileConstants.getDmtConfModeValue(selectedProfile.getDmtCfgMode()))); // DMT Configuration Mode
    values.addElement(new SnmpInt(ProfileConstants.getDmtTrellisValue(selectedProfile.getDmtTrellisOp()))); // DMT Trellis Option
    values.addElement(new SnmpInt(selectedProfile.getAtucTargetMargin())); // ATUC Target Noise Margin
    values.addElement(new SnmpInt(selectedProfile.getAtucMaxMargin())); // ATUC Max Noise Margin
    values.addElement(new SnmpInt(selectedProfile.getAtucMinMargin())); // ATUC Min Noise Margin
    values.addElement(new SnmpInt(selectedProfile.getAtucDownMargin())); // ATUC Down SNR Margin
    values.addElement(new SnmpInt(selectedProfile.getAtucUpMargin())); // ATUC Up SNR Margin
    values.addElement(new SnmpInt(selectedProfile.getAtucUpTime())); // ATUC Up Impulse Time
    values.addElement(new SnmpInt(selectedProfile.getAtucDownTime())); // ATUC Down Impulse Time
    values.addElement(new SnmpUnsignedInt(selectedProfile.getAtucMinTXRate() * 1000L)); // ATUC Min Channel Speed
    values.addElement(new SnmpUnsignedInt(selectedProfile.getAtucMaxTXRate() * 1000L)); // ATUC Max Channel Speed
    values.addElement(new SnmpInt(selectedProfile.getAtucMaxDelay())); // ATUC Max Interleaved Delay
    values.addElement(new SnmpInt(selectedProfile.getAturTargetMargin())); // ATUR Target Noise Margin
    values.addElement(new SnmpInt(selectedProfile.getAturMaxMargin())); // ATUR Max Noise Margin
    values.addElement(new SnmpInt(selectedProfile.getAturMinMargin())); // ATUR Min Noise Margin
    values.addElement(new SnmpInt(selectedProfile.getAturDownMargin())); // ATUR Down SNR Margin
    values.addElement(new SnmpInt(selectedProfile.getAturUpMargin())); // ATUR Up SNR Margin
    values.addElement(new SnmpInt(selectedProfile.getAturUpTime())); // ATUR Up Impulse Time
    values.addElement(new SnmpInt(selectedProfile.getAturDownTime())); // ATUR Down Impulse Time
    values.addElement(new SnmpUnsignedInt(selectedProfile.getAturMinTXRate() * 1000L)); // ATUR Min Channel Speed
    values.addElement(new SnmpUnsignedInt(selectedProfile.getAturMaxTXRate() * 1000L)); // ATUR Max Channel Speed
    values.addElement(new SnmpInt(selectedProfile.getAturMaxDelay())); // ATUR Max Interleaved Delay

    //add PMST setting
    if (selectedProfile.getPmState().equals("00:00:00:00:")) {
      values.addElement(new ProfileListBitmap("00:00:00:00:"));
    } else if (selectedProfile.getPmState().equals("40:00:00:00:")) {
      values.addElement(new ProfileListBitmap("40:00:00:00:"));
    } else if (selectedProfile.getPmState().equals("80:00:00:00:")) {
      values.addElement(new ProfileListBitmap("80:00:00:00:"));
    } else if (selectedProfile.getPmState().equals("C0:00:00:00:")) {
      values.addElement(new ProfileListBitmap("C0:00:00:00:"));
    }
    values.addElement(new SnmpInt(selectedProfile.getL0Time()));
    values.addElement(new SnmpInt(selectedProfile.getL2Time()));
    values.addElement(new SnmpInt(selectedProfile.getL2ATPR()));
    values.addElement(new SnmpInt(selectedProfile.getL2MinRate() * 1000L));
    values.addElement(new SnmpInt(selectedProfile.getL2ExitThresholdRate() * 1000L));
    values.addElement(new SnmpInt(selectedProfile.getL2EntryThresholdRate() * 1000L));
    values.addElement(new SnmpInt(selectedProfile.getL2EntryRateMinTime()));
    return values;
  }

  /**
   * Counts ports from beginIndex to endIndex whose grid cell text differs from the combo's profile
   * name, e.g. range 1-5 with ports 2 and 4 already showing it gives 3. It also sets
   * cfgProfileName as a side effect.
   */
  private int getCfgCount() {
    cfgProfileName = profileCbx.getSelectedItem().toString();
    int count = 0;
    for (int i = beginIndex; i <= endIndex; i++) {
      if (!jTable1.getValueAt(i / 10, i % 10).toString().equals(cfgProfileName))
        count++;
    }
    return count;
  }

  /**
   * Moves beginIndex to the next port whose cell differs from cfgProfileName and returns that
   * port, or -1 once the range is used up. Each call adds 120 / cfgCount to the bar, whether or
   * not a port is found.
   */
  private int getNextCfgPortIndex() {
    int index = -1;
    while (beginIndex <= endIndex) {
      if (!jTable1.getValueAt(beginIndex / 10, beginIndex % 10).toString().equals(cfgProfileName)) {
        index = beginIndex;
        break;
      }
      beginIndex++;
    }
    jProgressBar1.setValue(jProgressBar1.getValue() + 120 / cfgCount);
    return index;
  }

  /**
   * Writes cfgProfile to one port. An out-of-range port, including the -1 end marker, ends the run
   * by restoring the UI. The SET is sent only when the port's admin status could be read, and its
   * reply comes back through setResult.
   */
  private void cfgDevice(int port) {
    if ((port < 1) || (port > 48)) {
      setNormalCursor();
      setBtnEnabled(true);
      jProgressBar1.setValue(0);
      return;
    }
    // beginIndex equals port here, because getNextCfgPortIndex set it.
    cfgOids = getCfgOids(beginIndex);
    Object dslStatus = getDslStatus(port);
    // Clears any group left from the previous port before this port's attributes are added.
    snmpUtil.resetGroupAttributes();

    int currentPort = port;
    AMAProfileTemplate selectedProfile = cfgProfile;
    // Call this once per port: its group vectors are shared fields that the next call empties and
    // reuses.
    Vector result = getConfigOIDAndValue(currentPort);
    Vector oids = (Vector)result.get(0);
    Vector vals = (Vector)result.get(1);

    if (isGetDsl(dslStatus)) {
      if (isDslUp(dslStatus)) {
        // The same admin-status OID that getDslStatus read. The group is bracketed by writing 2
        // first and 1 last.
        String dslOids = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(currentPort, deviceType);

        // take the line down while the profile is written
        snmpUtil.addGroupAttribute( (dslOids), (new SnmpInt(2)));

        //Add these OIDs() to fix that NewMaxChannelSpeed are smaller than OldMaxChannelSpeed
        if (portProfiles[currentPort - 1] != null &&
            Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000 <
            Integer.parseInt("" + portProfiles[currentPort - 1].getAtucMaxTXRate()) * 1000) {
          // When the new ATUC max rate is below the cached one, the ATM rate (6-7) is written
          // before the channel speeds (4-5). Otherwise, including when the port was never read,
          // the speeds go first. For example, old 28000 and new 8000 selects the ATM-first order.
          snmpUtil.addGroupAttribute( (Vector)result.get(6), (Vector)result.get(7));

          snmpUtil.addGroupAttribute( (Vector)result.get(4), (Vector)result.get(5));
        }

        //Add these OIDs() to fix that NewMaxChannelSpeed are bigger than or equal to
        //OldMaxChannelSpeed, or the port has not been read yet
        if (portProfiles[currentPort - 1] == null ||
            Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000 >=
            Integer.parseInt("" + portProfiles[currentPort - 1].getAtucMaxTXRate()) * 1000) {
          snmpUtil.addGroupAttribute( (Vector)result.get(4), (Vector)result.get(5));

          snmpUtil.addGroupAttribute( (Vector)result.get(6), (Vector)result.get(7));
        }

        // Then come the main profile columns, the PSD/bitmap/power group and the power-management
        // group, each skipped when empty.
        if (oids.size() != 0) {
          snmpUtil.addGroupAttribute(oids, vals);
        }

        if (((Vector)result.get(2)).size() != 0) {
          snmpUtil.addGroupAttribute( (Vector)result.get(2), (Vector)result.get(3));
        }

        if (((Vector)result.get(8)).size() != 0) {
          snmpUtil.addGroupAttribute( (Vector)result.get(8), (Vector)result.get(9));
        }

        snmpUtil.addGroupAttribute( (dslOids), (new SnmpInt(1)));
      } // end of if (isDslUp(dslStatus))

      else {
        //Add these OIDs() to fix that NewMaxChannelSpeed are smaller than OldMaxChannelSpeed
        int newMaxChannelSpeedOfAtuc = Integer.parseInt("" + selectedProfile.getAtucMaxTXRate()) * 1000;
        // Line not up: the same ordering rules apply, without the admin-status bracket. A port
        // never read takes the new rate as its old one, so the speeds-first branch applies.
        int oldMaxChannelSpeedOfAtuc = portProfiles[currentPort - 1] == null ? newMaxChannelSpeedOfAtuc :
            Integer.parseInt("" + portProfiles[currentPort - 1].getAtucMaxTXRate()) * 1000;
        if (newMaxChannelSpeedOfAtuc < oldMaxChannelSpeedOfAtuc) {
          snmpUtil.addGroupAttribute( (Vector)result.get(6), (Vector)result.get(7));
          snmpUtil.addGroupAttribute( (Vector)result.get(4), (Vector)result.get(5));
        }

        //Add these OIDs() to fix that NewMaxChannelSpeed are bigger than or equal to OldMaxChannelSpeed
        if (newMaxChannelSpeedOfAtuc >= oldMaxChannelSpeedOfAtuc) {
          snmpUtil.addGroupAttribute( (Vector)result.get(4), (Vector)result.get(5));
          snmpUtil.addGroupAttribute( (Vector)result.get(6), (Vector)result.get(7));
        }

        if (oids.size() != 0) {
          snmpUtil.addGroupAttribute(oids, vals);
        }

        if (((Vector)result.get(2)).size() != 0) {
          snmpUtil.addGroupAttribute( (Vector)result.get(2), (Vector)result.get(3));
        }
        if (((Vector)result.get(8)).size() != 0) {
          snmpUtil.addGroupAttribute( (Vector)result.get(8), (Vector)result.get(9));
        }
      } // end of if (isDslUp(dslStatus)) : else

      try {
        // The second of the three progress steps. The SET is named after the port number.
        jProgressBar1.setValue(jProgressBar1.getValue() + 120 / cfgCount);
        snmpUtil.setValues("ProfileConfiguration4Port" + port);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } // end of if (isGetDsl(dslStatus))
  }

  /**
   * Receives each queued port's reply. vars holds the 34 values in oidList order; the casts expect
   * SnmpInt for integer columns, SnmpUnsignedInt for the four channel-speed columns, and raw bytes
   * for the PM state.
   */
  class QueryAdapter extends AskeyQueryAdapter {
    DeviceProfileConfigurationScreen adaptee = null;

    public QueryAdapter(DeviceProfileConfigurationScreen adaptee) {
      this.adaptee = adaptee;
    }

    public void setQueryResultSet(SnmpVar[] vars, int port) {
      if (vars != null) {
        // A fresh object each time, so a stored template object is never overwritten.
        AMAProfileTemplate profile = new AMAProfileTemplate();
        int lineType = 0;
        int index = 0;
        profile.setStandard(ProfileConstants.getStandardString(((SnmpInt)vars[index++]).intValue()));
        lineType = ((SnmpInt)vars[index++]).intValue();
        profile.setLineType(ProfileConstants.getLineTypeString(lineType));
        profile.setPsdMaskType(ProfileConstants.getPsdMaskTypeString(((SnmpInt)vars[index++]).intValue()));
        profile.setRateMode(ProfileConstants.getRateModeString(((SnmpInt)vars[index++]).intValue()));
        profile.setDmtCfgMode(ProfileConstants.getDmtConfModeString(((SnmpInt)vars[index++]).intValue()));
        profile.setDmtTrellisOp(ProfileConstants.getDmtTrellisString(((SnmpInt)vars[index++]).intValue()));
        profile.setAtucTargetMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAtucMaxMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAtucMinMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAtucDownMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAtucUpMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAtucUpTime(((SnmpInt)vars[index++]).intValue());
        profile.setAtucDownTime(((SnmpInt)vars[index++]).intValue());
        // Channel speeds come back in the device unit and are divided by 1000 for the profile,
        // e.g. 28,000,000 becomes 28000.
        profile.setAtucMinTXRate(((SnmpUnsignedInt)vars[index++]).longValue() / 1000);
        profile.setAtucMaxTXRate(((SnmpUnsignedInt)vars[index++]).longValue() / 1000);
        profile.setAtucMaxDelay(((SnmpInt)vars[index++]).intValue());
        profile.setAturTargetMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAturMaxMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAturMinMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAturDownMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAturUpMargin(((SnmpInt)vars[index++]).intValue());
        profile.setAturUpTime(((SnmpInt)vars[index++]).intValue());
        profile.setAturDownTime(((SnmpInt)vars[index++]).intValue());
        profile.setAturMinTXRate(((SnmpUnsignedInt)vars[index++]).longValue() / 1000);
        profile.setAturMaxTXRate(((SnmpUnsignedInt)vars[index++]).longValue() / 1000);
        profile.setAturMaxDelay(((SnmpInt)vars[index++]).intValue());
        byte[] getPmState = vars[index++].toBytes();
        // Only the first octet is examined. It is a signed byte, so 0x80 arrives as -128 and 0xC0
        // as -64. Other values leave the PM state unset.
        if (Integer.parseInt("" + getPmState[0]) == 0) {
          profile.setPmState("00:00:00:00:");
        } else if (Integer.parseInt("" + getPmState[0]) == 64) {
          profile.setPmState("40:00:00:00:");
        } else if (Integer.parseInt("" + getPmState[0]) == -128) {
          profile.setPmState("80:00:00:00:");
        } else if (Integer.parseInt("" + getPmState[0]) == -64) {
          profile.setPmState("C0:00:00:00:");
        }
        profile.setL0Time(((SnmpInt)vars[index++]).intValue());
        profile.setL2Time(((SnmpInt)vars[index++]).intValue());
        profile.setL2ATPR(((SnmpInt)vars[index++]).intValue());
        // L2 rates are divided by 1000 as well. The last read uses index without incrementing,
        // since no value follows.
        profile.setL2MinRate(((SnmpInt)vars[index++]).intValue() / 1000);
        profile.setL2ExitThresholdRate(((SnmpInt)vars[index++]).intValue() / 1000);
        profile.setL2EntryThresholdRate(((SnmpInt)vars[index++]).intValue() / 1000);
        profile.setL2EntryRateMinTime(((SnmpInt)vars[index]).intValue());

        // The grid cell gets the name of the stored profile equal to this reading, or "Undefined"
        // if none matches.
        portProfiles[port - 1] = profile;
        DeviceProfileConfigurationScreen.this.jTable1.setValueAt(getProfileName(profile), port / 10, port % 10);
        // Progress is 10 × port, so port 48 reaches 480. A successful read restores the cursor and
        // buttons only when port 48's reply arrives.
        DeviceProfileConfigurationScreen.this.jProgressBar1.setValue(10 * port);
        if (10 * port >= 480) {
          DeviceProfileConfigurationScreen.this.jProgressBar1.setValue(0);
          setNormalCursor();
          setBtnEnabled(true);
        }
      } else {
        setNormalCursor();
        setBtnEnabled(true);
        // Error code 22 gets the timeout message, and any other failure shows the query's error
        // text. breakQuery then stops the remaining ports.
        if (DeviceProfileConfigurationScreen.this.query.getErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getWindow(DeviceProfileConfigurationScreen.this.jPanel1),
                              "QUERY Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        } else {
          SNMPUtil.showStatus(UIUtil.getWindow(DeviceProfileConfigurationScreen.this.jPanel1),
                              DeviceProfileConfigurationScreen.this.query.getErrorString());
        }
        DeviceProfileConfigurationScreen.this.jProgressBar1.setValue(0);
        DeviceProfileConfigurationScreen.this.query.breakQuery();
      }
    }
  }

  /**
   * Draws the row labels with the table header's font, colours and cell border, so the left column
   * matches the column headers.
   */
  static class RowHeaderRenderer
      extends JLabel implements ListCellRenderer {

    private final DeviceProfileConfigurationScreen screen;
    RowHeaderRenderer(DeviceProfileConfigurationScreen screen, JTable table) {
      this.screen = screen;
      JTableHeader header = table.getTableHeader();
      setOpaque(true);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(CENTER);
      setForeground(header.getForeground());
      setBackground(header.getBackground());
      setFont(header.getFont());
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus) {
      // Shows the model's label text, or an empty label for null. The same JLabel is reused for
      // every row.
      setText( (value == null) ? "" : value.toString());
      return this;
    }
  }

  /**
   * Enter on the focused, enabled button runs the same action as a click, passing a null event.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if ( (e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.hasFocus() && refreshBtn.isEnabled())
      refreshBtn_actionPerformed(null);
  }

  /**
   * The same Enter handling for Port Details; its action ignores the event.
   */
  public void portDetailsBtn_keyPressed(KeyEvent e) {
    if ( (e.getKeyCode() == KeyEvent.VK_ENTER) && portDetailsBtn.hasFocus() && portDetailsBtn.isEnabled())
      portDetailsBtn_actionPerformed(null);
  }

  /**
   * The same Enter handling for Details.
   */
  public void detailsBtn_keyPressed(KeyEvent e) {
    if ( (e.getKeyCode() == KeyEvent.VK_ENTER) && detailsBtn.hasFocus() && detailsBtn.isEnabled())
      detailsBtn_actionPerformed(null);
  }

  /**
   * The same Enter handling for Submit, which starts a write run just as a click does.
   */
  public void submitBtn_keyPressed(KeyEvent e) {
    if ( (e.getKeyCode() == KeyEvent.VK_ENTER) && submitBtn.hasFocus() && submitBtn.isEnabled())
      submitBtn_actionPerformed(null);
  }
}
