/*
 * A Swing panel that shows which stored DSL profile each port of a device matches, and applies a
 * chosen stored profile to a range of ports over SNMP. customInit sizes the grid from DEVICE_TYPE,
 * and queryAll reads 34 OIDs per port through AskeyDataQuery. QueryAdapter turns each port's reply
 * into an AMAProfileTemplate, caches it in portProfiles and writes the matching stored profile's
 * name into the 5 x 10 table, where port n sits at row n / 10, column n % 10. Submit walks the
 * selected range one port at a time: getNextCfgPortIndex picks the next port whose cell shows
 * another name, cfgDevice sends one SNMP set group for it, and the asynchronous setResult callback
 * records the result and starts the next port. beginIndex, endIndex, cfgCount, cfgProfile and
 * cfgProfileName carry that walk between calls, so a new submit must not start while one runs; the
 * four buttons stay disabled meanwhile.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.ProfileManagementScreen;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.DeviceProfileTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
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

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Besides being a panel, it is driven from outside through four interfaces: customInit and destroy
 * bracket its life, propertyChange reacts to the card's powerOn property, parameterChanged is
 * registered on the ParameterObject, and setResult receives the outcome of each SNMP set that
 * cfgDevice sends.
 */
public class DeviceProfileConfigurationScreen extends JPanel
    implements CustomInterface, PropertyChangeListener, ParameterChangeListener,
               ConfigResultListener {

  /**
   * Number of DSL ports, set in customInit from DEVICE_TYPE and 0 until then. Valid port numbers
   * are 1..ports, and the 5 x 10 table can show at most 49 of them.
   */
  int ports;
  /**
   * When true (set by setDebug, as main does), customInit and destroy skip adding and removing the
   * powerOn listener.
   */
  private boolean isDebug = false;
  /**
   * Makes the powerOn listener be added once, although customInit runs again on every power-on;
   * destroy clears it when it removes the listener.
   */
  private boolean registered = false;

  /**
   * Parameter source for DEVICE_TYPE and the SNMP settings; getParameter consults it before the
   * applet, setParameterObject replaces it and destroy sets it to null.
   */
  private ParameterObject po = new ParameterObject();
  private SNMPUtil snmpUtil = null;
  private AskeyDataQuery query = null;
  private Applet applet = null;

  /**
   * Its order is the order of profileCbx items, so a combo index is also an index into this
   * vector, which submitBtn_actionPerformed, getCfgValues and detailsBtn_actionPerformed rely on.
   * It is null if loading failed.
   */
  private Vector profiles = null; // table AMAProfileTemplate in NMS db
  /**
   * Profile last read from or written to each port, at index port - 1; customInit reallocates it,
   * and cfgDevice compares against it to order the rate writes.
   */
  private AMAProfileTemplate[] portProfiles;
  /**
   * Static, so every instance shares the storage handle that the last parameterInit fetched.
   */
  private static UserStorageAPI userDbApi = null; // dbapi
  private String tableName = "AMAProfileTemplate";
  /**
   * Next port of a running submit; set from beginCbx, then advanced by getNextCfgPortIndex past
   * unchanged ports and by setResult after each written port.
   */
  private int beginIndex = -1;
  /**
   * Last port of the submit range, inclusive.
   */
  private int endIndex = -1;
  /**
   * Number of ports in the range whose cell differs from the chosen profile; the progress steps
   * divide by it, and submit stops before any division when it is 0.
   */
  private int cfgCount = -1;
  /**
   * Name and template chosen at submit; getConfigOIDAndValue reads the template for every port,
   * and setResult writes the name into each finished cell.
   */
  private String cfgProfileName = "";
  private AMAProfileTemplate cfgProfile = null;
  private Vector cfgOids = null;
  private Vector cfgValues = null;

  /**
   * Device type passed to AMAIndexUtil for every index; it is 3 until customInit reads
   * DEVICE_TYPE, which happens before queryAll so the queried indexes match the device.
   */
  private int deviceType = 3;
  /**
   * Scratch groups refilled by every getConfigOIDAndValue call and returned inside its result:
   * oid2/var2 hold the transmit settings, oid3/var3 the rate OIDs chosen by line type, oid4/var4
   * the per-line downstream rate and oid5/var5 the power-management settings.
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
   * Option strings as stored in AMAProfileTemplate; addDefaultProfile picks entries by position
   * from this array and the ones below, so reordering any of them changes the default profile.
   */
  String[] lineTypeOption = {
      "fastOnly", "interleavedOnly"};

  String[] psdMaskTypeOption = {
      "adsl", "hsadslM1", "hsadslM2", "msk2Rfi", "flatMskRfi",
      "cabMsk2Rfi", "coMsk2Rfi0",
      "adsl2NonovlpM1", "adsl2NonovlpM2", "adsl2NonovlpFlat"};

  String[] atucConfRateModeOption = {
      "fixed", "adaptAtStartup", "adaptAtRuntime"};

  String[] dmtTrellisOption = {
      "on", "off"};

  private String[] standardOption = {
      "adsl", "adsl2", "adsl2Plus", "readsl2", "adsl2Auto", "adsl2PlusAuto"};

  /**
   * Standard codes in the same order as standardOption; getTransAtucConfig and
   * getConfigOIDAndValue compare codes from ProfileConstants.getStandardValue against these
   * entries, so a branch only matches when the two agree.
   */
  private int standerdValue[] = {
      4, 26, 27, 28, 29, 30};

  private String[] dmtConfModeOption = {
      "ecMode", "fdmMode"};

  /**
   * Compared with ProfileConstants.getDmtConfModeValue in getTransAtucConfig; entry 0 (ecMode)
   * selects the first mask for the adsl and adsl2Plus standards.
   */
  private int dmtConfModeValue[] = {
      1, 2};

  // queried per port; the order matches the read-back in QueryAdapter
  String[] oidList = {
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.12.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.3.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.32.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.2.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.33.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.38.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.4.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.5.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.6.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.7.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.8.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.9.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.10.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.11.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.13.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.15.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.18.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.19.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.20.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.21.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.22.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.23.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.24.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.25.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.27.",
      ".1.3.6.1.2.1.10.94.1.1.14.1.29.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.41.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.42.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.43.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.44.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.45.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.53.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.52.",
      ".1.3.6.1.4.1.4900.1.2.10.2.11.1.54."};

  /**
   * One column per units digit of the port number; with the five rows from listModel, port n sits
   * at row n / 10, column n % 10, e.g. port 23 at row 2, column 3, and cell (0, 0) is port 0,
   * which no port uses.
   */
  String[] columnName = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};// Port Number

  /**
   * Supplies both the row count of tableModel and the row header texts, which are the tens digit
   * of the ports in that row.
   */
  ListModel listModel = new AbstractListModel() {
    String[] rowHeaders = {"   0   ", "   1   ", "   2   ", "   3   ", "   4   ",};

    public int getSize() {
      return rowHeaders.length;
    }

    public Object getElementAt(int index) {
      return rowHeaders[index];
    }
  };

  /**
   * Built from listModel.getSize(), so the grid has 5 rows; refreshBtn_actionPerformed clears
   * exactly 5 x 10 cells and has to change with it.
   */
  DeviceProfileTableModel tableModel = new DeviceProfileTableModel(columnName, listModel.getSize());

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
   * Orientation 0 is horizontal, with range 10..480 at first; customInit resets the maximum to
   * ports * 10 so the query progress, which is set to port * 10, reaches it at the last port.
   */
  JProgressBar jProgressBar1 = new JProgressBar(0, 10, 480);
  JButton refreshBtn = new JButton();
  JButton portDetailsBtn = new JButton();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(165, 163, 151));
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
      new Color(165, 163, 151));
  /**
   * Holds profile names as text; getCfgCount and getNextCfgPortIndex compare these cell texts, not
   * portProfiles, to decide which ports need writing.
   */
  JTable jTable1 = new JTable(tableModel);
  JScrollPane jScrollPane1 = new JScrollPane();

  /**
   * Without an applet, getParameter falls back to Utility.getParameter and SNMPUtil and
   * AskeyDataQuery receive a null applet; main uses this form.
   */
  public DeviceProfileConfigurationScreen() {
    try {
      this.jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The applet is stored before jbInit because parameterInit, called from jbInit, passes it to
   * SNMPUtil and AskeyDataQuery.
   */
  public DeviceProfileConfigurationScreen(Applet applet) {
    try {
      this.applet = applet;
      this.jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds the components and then calls parameterInit, so constructing the panel already opens
   * user storage, may add the default profile and fills profileCbx; ports is not known yet, so the
   * port combos are filled later by screenInit.
   */
  private void jbInit() throws Exception {
    setLayout(borderLayout1);
    jLabel1.setText("Profile: ");
    jPanel2.setLayout(gridBagLayout1);
    jLabel2.setText("From: ");
    jLabel3.setText("To: ");
    submitBtn.setText("Submit");
    // Each button gets a key adapter alongside its action adapter, so Enter on the focused,
    // enabled button triggers the same handler.
    submitBtn.addKeyListener(new DeviceProfileConfigurationScreen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new DeviceProfileConfigurationScreen_submitBtn_actionAdapter(this));
    jPanel1.setLayout(borderLayout2);
    jPanel4.setLayout(gridBagLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new DeviceProfileConfigurationScreen_refreshBtn_keyAdapter(this));
    // Refresh stays disabled until a query finishes and setBtnEnabled(true) turns it on.
    refreshBtn.setEnabled(false);
    refreshBtn.addActionListener(new DeviceProfileConfigurationScreen_refreshBtn_actionAdapter(this));
    portDetailsBtn.setText("Port Details");
    portDetailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_portDetailsBtn_keyAdapter(this));
    portDetailsBtn.addActionListener(
        new DeviceProfileConfigurationScreen_portDetailsBtn_actionAdapter(this));
    detailsBtn.setText("Details");
    detailsBtn.addKeyListener(new DeviceProfileConfigurationScreen_detailsBtn_keyAdapter(this));
    detailsBtn.addActionListener(new DeviceProfileConfigurationScreen_detailsBtn_actionAdapter(this));
    jPanel1.setBorder(border1);
    jPanel2.setBorder(border2);
    add(jPanel2, BorderLayout.SOUTH);
    add(jPanel1, BorderLayout.CENTER);
    jPanel4.add(jProgressBar1,
                new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                                       0, 0));
    jPanel1.add(jPanel4, BorderLayout.SOUTH);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    // The row header below copies this height, so it must be set first for header cells to line up
    // with table rows.
    jTable1.setRowHeight(22);

    /*Add row header for jTable1*/
    JList rowHeader = new JList(listModel);
    rowHeader.setFixedCellHeight(jTable1.getRowHeight());
    // RowHeaderRenderer styles each header like a table header cell.
    rowHeader.setCellRenderer(new RowHeaderRenderer(this, jTable1));
    rowHeader.setBackground(new Color(205, 205, 205)); // rowHeader color

    jScrollPane1.getViewport().add(jTable1);
    // Set as the scroll pane's row header so it scrolls vertically with the table.
    jScrollPane1.setRowHeaderView(rowHeader);

    jPanel4.add(portDetailsBtn,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                       GridBagConstraints.NONE, new Insets(15, 10, 20, 10), 0, 0));
    jPanel2.add(profileCbx,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL, new Insets(30, 10, 10, 10),
                                       0, 0));
    jPanel2.add(detailsBtn,
                new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE, new Insets(30, 10, 10, 10), 0, 0));
    jPanel2.add(beginCbx,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL, new Insets(10, 10, 30, 10), 0,
                                       0));
    jPanel2.add(endCbx,
                new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL, new Insets(10, 10, 30, 10), 0,
                                       0));
    jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE, new Insets(30, 10, 10, 10),
                                                0, 0));
    jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE, new Insets(10, 10, 30, 10),
                                                0, 0));
    jPanel2.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE, new Insets(10, 10, 30, 10),
                                                0, 0));
    jPanel4.add(refreshBtn,
                new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0, GridBagConstraints.EAST,
                                       GridBagConstraints.NONE, new Insets(15, 10, 20, 10), 0, 0));
    jPanel2.add(submitBtn,
                new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE, new Insets(10, 10, 30, 10), 0, -2));

    // Must follow the layout setup: it attaches the mouse listener and fonts to components created
    // above and fills profileCbx.
    parameterInit();
    setTableToolTipText(jTable1);
  }

  /**
   * Called from every customInit; it disables the buttons until the following query completes, and
   * adds the port combo items and their listeners only on the first pass, since a second pass
   * would duplicate both.
   */
  private void screenInit() {

    setPreferredSize(new Dimension(800, 460));

    setBtnEnabled(false);

    // Combos already filled, e.g. on a second power-on.
    if (beginCbx.getItemCount() > 0) {
      return;
    }

    // Item i - 1 is port i, so a selected index plus 1 gives the port number used by submit.
    for (int i = 1; i <= ports; i++) {
      beginCbx.addItem("Port " + i);
      endCbx.addItem("Port " + i);
    }

    // Keeps end at or after begin: moving begin to port 7 while end shows port 3 moves end to port
    // 7.
    beginCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        endCbx.setSelectedIndex( (endCbx.getSelectedIndex() >= beginCbx.getSelectedIndex()) ?
                                endCbx.getSelectedIndex() : beginCbx.getSelectedIndex());
      }
    });

    // Mirror rule: moving end to port 2 while begin shows port 5 moves begin down to port 2.
    endCbx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        beginCbx.setSelectedIndex( (beginCbx.getSelectedIndex() <= endCbx.getSelectedIndex()) ?
                                  beginCbx.getSelectedIndex() : endCbx.getSelectedIndex());
      }
    });
  } //screenInit

  /**
   * Reads every stored AMAProfileTemplate, passing an empty Properties; any exception, including
   * one from a missing storage handle, is printed and yields null.
   */
  private Vector getProfilesFromDB() {

    try {
      return userDbApi.getObjects(tableName, new Properties());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    return null;
  } //getProfilesFromDB

  /**
   * Creates the SNMP helpers for the applet, registers QueryAdapter for query results and this
   * panel for set results, then loads the profile list.
   */
  private void parameterInit() {
    snmpUtil = new SNMPUtil(applet);
    query = new AskeyDataQuery(applet);
    query.addQueryListener(new QueryAdapter(this));
    userDbApi = ClientAPIUtil.getUserStorageAPI();

    // Double clicks reach mouseClickedTable through this adapter.
    jTable1.addMouseListener(new DeviceProfileTable_mouseAdapter(this));
    jTable1.setCellSelectionEnabled(true);

    UIUtil.setAllComponentFont(jPanel2);
    UIUtil.setAllComponentFont(jPanel4);

    snmpUtil.setConfigResultListener(this);

    // Runs before the load so an empty profile table gets the default profile and the combo has at
    // least one item.
    addDefaultProfile();

    this.profiles = getProfilesFromDB();
    // Without profiles the combo stays empty and the rest of setup is skipped.
    if (profiles == null) {
      return;
    }

    detailsBtn.setEnabled(true);

    // Adds names in vector order; submit and details map the combo index back into profiles.
    for (int i = 0; i < profiles.size(); i++) {

      profileCbx.addItem(((AMAProfileTemplate) profiles.get(i)).getProfileName());
    }

  } //parameterInit


  /**
   * Sets renderers on every column in two passes; the second pass at the end replaces the tooltip
   * renderer with a MultiColorTableCellRenderer on each column, which is the renderer the table
   * keeps.
   */
  private void setTableToolTipText(JTable jTable1) {
    try {
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer() {
        public Component getTableCellRendererComponent(JTable adTable, Object adValue,
                                                       boolean adIsSelected, boolean adHasFocus,
                                                       int adRow, int adColumn) {
          // Port number of the cell, e.g. row 2, column 3 gives Port 23; cell (0, 0) and cells
          // above ports get the general hint.
          int _portIndex = adRow * 10 + adColumn;
          if (_portIndex > 0 && _portIndex < ports + 1) {
            setToolTipText("Port " + _portIndex + "; Double click to see detail");
          }
          else {
            setToolTipText("Double click to see each port's profile detail");
          }
          return super.getTableCellRendererComponent(adTable, adValue, adIsSelected, adHasFocus,
              adRow, adColumn);
        }
      };

      for (int i = 0; i < jTable1.getColumnCount(); i++) {
        for (int j = 0; j < jTable1.getRowCount(); j++) {
          jTable1.getColumn(jTable1.getColumnName(i)).setCellRenderer(tcr);
        }
      }
    }
    catch (Exception tce) {
      tce.printStackTrace();
    }

    if (jTable1 != null) {
      for (int i = 0; i < jTable1.getColumnCount(); i++) {
        TableColumn col = jTable1.getColumnModel().getColumn(i);
        col.setCellRenderer(new MultiColorTableCellRenderer());
      }

    }
  }

  /**
   * Turns a port number into the profile-table index appended to each OID, using the current
   * deviceType; customInit sets deviceType before the first query.
   */
  private String getIndex(int i) {

    return AMAIndexUtil.getProfileIndexByLinePortIndex(i, deviceType);
  } //getIndex

  /**
   * Starts an asynchronous read of all ports; the buttons stay disabled until QueryAdapter
   * receives the last port or an error.
   */
  private void queryAll() {
    jTable1.clearSelection();

    setBusyCursor();
    setBtnEnabled(false);
    // Drops the OID groups of any previous query before adding one group per port.
    query.resetOIDs();
    for (int i = 1; i <= ports; i++) {
      setQueryOIDs(i);
    }

    // Returns before results arrive; each port's replies reach QueryAdapter.setQueryResultSet
    // tagged with its port number.
    query.queryValues();
  } //queryAll

  /**
   * Adds the 34 oidList OIDs for one port, each suffixed with its profile index, as a group tagged
   * adIndex; QueryAdapter uses that tag to pick the table cell and the portProfiles slot.
   */
  private void setQueryOIDs(int adIndex) {
    String _index = getIndex(adIndex);
    Vector _oids = new Vector();
    for (int j = 0; j < oidList.length; j++) {
      _oids.add(oidList[j] + _index);
    }
    query.addOIDList(_oids, adIndex);
  }

  /**
   * Returns the name of the first stored template that AMAProfileTemplate.equals matches to the
   * profile read from a port, or Undefined when none matches; the name shown in the cell is what
   * submit later compares.
   */
  private String getProfileName(AMAProfileTemplate adProfile) {

    for (int i = 0; i < profiles.size(); i++) {
      AMAProfileTemplate _profile = (AMAProfileTemplate) profiles.get(i);
      if (_profile.equals(adProfile)) {
        return _profile.getProfileName();
      }
    }
    return "Undefined";
  } //getProfileName


  /**
   * Lookup order is po, then the applet, else Utility.getParameter; only if all give null does a
   * fixed default apply for the keys below, e.g. DEVICE_TYPE gives 5 and PORT gives 161. Other
   * keys return null.
   */
  public String getParameter(String adKey) {
    if (po != null && po.getParameter(adKey) != null) {
      return (String) po.getParameter(adKey);
    }
    String _value = null;
    if (applet != null) {
      _value = applet.getParameter(adKey);
    }
    else {
      _value = (String) Utility.getParameter(adKey);
    }
    if (_value == null) {
      if (adKey.equals("HOST")) {
        _value = "localhost";
      }
      if (adKey.equals("MS_HOST")) {
        _value = "localhost";
      }
      if (adKey.equals("MS_MODE")) {
        _value = "3";
      }
      if (adKey.equals("PORT")) {
        _value = "161";
      }
      if (adKey.equals("MS_PORT")) {
        _value = "9001";
      }
      if (adKey.equals("CLIENT_CLASS_NAME")) {
        _value = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (adKey.equals("CLIENT_SERVER")) {
        _value = "TCP";
      }
      if (adKey.equals("URLPREFIX")) {
        _value = "./projects/MiniDslamChassis/xml";
      }
      if (adKey.equals("DEVICE_TYPE")) {
        _value = String.valueOf(5);
      }
    } // _value == null
    return _value;
  } //getParameter

  /* This main treats the application as non-web mode */
  public static void main(String[] args) {
    // No applet, so parameters come from Utility.getParameter and the defaults in getParameter.
    DeviceProfileConfigurationScreen pcl = new DeviceProfileConfigurationScreen();
    // Debug mode keeps customInit from registering the powerOn listener; query already exists
    // because the constructor ran parameterInit.
    pcl.setDebug(true);
    SNMPUtil.initForTest(pcl);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(pcl, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);

  }

  /**
   * Acts on double clicks only; the port comes from the selected cell, e.g. row 1, column 5 gives
   * port 15. Port 0, ports past the device and no selection (row and column -1 give -11) are
   * ignored.
   */
  public void mouseClickedTable(MouseEvent e) {
    if (e.getClickCount() >= 2) {

      int _selectPort = 10 * jTable1.getSelectedRow() + jTable1.getSelectedColumn();
      if (_selectPort < 1 || _selectPort > ports) {
        return;
      }

      // Passes the whole portProfiles cache, whose entries are the last values read or written and
      // null for ports not yet read.
      new PortProfileScreen(portProfiles, _selectPort, applet, po, UIUtil.getFrame(this)).
          showScreen();
    }
  }

  /**
   * Registers with the current po; destroy removes the same registration.
   */
  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * Sets the debug state to the specified value.
   * @param   adFlag  the desired debugging state.
   */
  public void setDebug(boolean adFlag) {
    // query exists from the constructor's parameterInit, so this may be called right after
    // construction, as main does.
    query.setDebug(adFlag);
    isDebug = adFlag;
  }

  private void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Reads the port's IF-MIB ifAdminStatus synchronously, indexed by the DSL interface index;
   * cfgDevice needs the answer before it builds the set group.
   */
  private Object getDslStatus(int index) {
    String _oid = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(index, deviceType);
    return query.queryValuesSynch(_oid);
  }

  /**
   * A null status means the read failed: the error is shown, the busy state is undone and false is
   * returned, so cfgDevice sends nothing and, with no setResult to follow, the submit run ends at
   * this port.
   */
  private boolean isGetDsl(Object ob) {
    SnmpInt _ob = (SnmpInt) ob;
    if (_ob == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), query.getErrorString());
      setNormalCursor();
      setBtnEnabled(true);
      jProgressBar1.setValue(0);
      return false;
    }
    return true;
  }

  /**
   * Value 1 is ifAdminStatus up; any other value counts as down. Call only after isGetDsl returned
   * true, since a null value would fail the cast.
   */
  private boolean isDslUp(Object ob) {
    if ( ( (SnmpInt) ob).intValue() == 1) {
      return true;
    }
    return false;
  }

  /**
   * All four buttons switch together, so no handler can start from them while a query or submit
   * runs.
   */
  private void setBtnEnabled(boolean flag) {
    refreshBtn.setEnabled(flag);
    portDetailsBtn.setEnabled(flag);
    detailsBtn.setEnabled(flag);
    submitBtn.setEnabled(flag);
  }

  /**
   * Called once per setValues from cfgDevice. A failed set shows a timeout or the per-variable
   * result, resets the busy state and stops, leaving later ports of the range unwritten.
   */
  public void setResult(ConfigResultEvent ev) {
    Vector _flag = SNMPUtil.getConfigResult(ev);
    if (!SNMPUtil.isConfigSuccess(_flag)) {
      if (SNMPUtil.isTimeOut(_flag)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            JOptionPane.ERROR_MESSAGE);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), _flag);
      }
      setNormalCursor();
      setBtnEnabled(true);
      jProgressBar1.setValue(0);
      return;
    }
    // cfgCount is at least 1 here. Per written port the bar gains 120 / cfgCount in
    // getNextCfgPortIndex, 120 / cfgCount in cfgDevice and 240 / cfgCount here, with integer
    // division: cfgCount 4 gives 30 + 30 + 60.
    jProgressBar1.setValue(jProgressBar1.getValue() + 240 / cfgCount);
    // beginIndex is the port just written, because getNextCfgPortIndex stopped on it without
    // advancing; its cell and cache slot now show the new profile.
    jTable1.setValueAt(cfgProfileName, beginIndex / 10, beginIndex % 10);
    portProfiles[beginIndex - 1] = cfgProfile;
    // Advance, then let getNextCfgPortIndex skip ports already showing the name; if none remain it
    // returns -1 and cfgDevice ends the run.
    beginIndex += 1;
    if (beginIndex <= endIndex) {
      cfgDevice(getNextCfgPortIndex());
    }
    else {
      // Range exhausted, so the run ends here.
      setNormalCursor();
      setBtnEnabled(true);
      jProgressBar1.setValue(0);
    }
  }

  /**
   * Feeds properties into po; ignored after destroy has cleared po.
   */
  public void setProperties(Properties adProps) {
    if (po != null) {
      po.setParameters(adProps);
    }
  }

  /**
   * Seeds storage with a profile named default only when the AMAProfileTemplate table is empty or
   * comes back null, and does nothing without a storage handle. Rates are stored unscaled and
   * multiplied by 1000 when written, e.g. AtucMaxTXRate 28000 is sent as 28000000.
   */
  public void addDefaultProfile() {

    try {
      if (userDbApi == null) {
        return;
      }

      Vector vDsl = new Vector();
      vDsl = userDbApi.getObjects("AMAProfileTemplate", new Properties());
      if ((vDsl == null) || (vDsl != null && vDsl.size() == 0)) {
        AMAProfileTemplate _profile = new AMAProfileTemplate();
        _profile.setProfileName("default");
        _profile.setProfileDescription("default profile");
        // Picks adsl2PlusAuto, interleavedOnly, adsl2NonovlpFlat, adaptAtStartup, fdmMode and on
        // from the option arrays by position.
        _profile.setStandard(standardOption[5]);
        _profile.setLineType(lineTypeOption[1]);
        _profile.setPsdMaskType(psdMaskTypeOption[9]);
        _profile.setRateMode(atucConfRateModeOption[1]);
        _profile.setDmtCfgMode(dmtConfModeOption[1]);
        _profile.setDmtTrellisOp(dmtTrellisOption[0]);

        _profile.setAtucTargetMargin(60);
        _profile.setAtucMaxMargin(310);
        _profile.setAtucMinMargin(0);
        _profile.setAtucDownMargin(0);
        _profile.setAtucUpMargin(120);
        _profile.setAtucUpTime(0);
        _profile.setAtucDownTime(0);
        _profile.setAtucMinTXRate(32);
        _profile.setAtucMaxTXRate(28000);
        _profile.setAtucMaxDelay(16);

        _profile.setAturTargetMargin(60);
        _profile.setAturMaxMargin(310);
        _profile.setAturMinMargin(310);
        _profile.setAturDownMargin(30);
        _profile.setAturUpMargin(90);
        _profile.setAturUpTime(30);
        _profile.setAturDownTime(30);
        _profile.setAturMinTXRate(32);
        _profile.setAturMaxTXRate(1088);
        _profile.setAturMaxDelay(16);

        // One of the four power-management strings that getConfigOIDAndValue turns into a bitmap.
        _profile.setPmState("00:00:00:00:");
        _profile.setL0Time(180);
        _profile.setL2Time(60);
        _profile.setL2ATPR(30);
        _profile.setL2MinRate(1024);
        _profile.setL2ExitThresholdRate(512);
        _profile.setL2EntryThresholdRate(256);
        _profile.setL2EntryRateMinTime(1800);

        // Stored under the template's own key; a storage exception is printed and the profile list
        // then loads without it.
        userDbApi.addObject(_profile, _profile.getKey());

      } //if
      return;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  } //addDefaultProfile

  /**
   * Runs on start and again on every power-on. DEVICE_TYPE is read from po directly, so po must
   * already hold it; the defaults in getParameter do not apply to this first read. The panel is
   * then sized, registered for power changes once, given po, and queried.
   */
  public void customInit(Applet adApplet) {

    /*set the jTable1 max port*/
    ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(
        Integer.parseInt(po.getParameter("DEVICE_TYPE").toString()));
    // Reallocated on each call, so cached port profiles are dropped until the query that follows
    // refills them.
    portProfiles = new AMAProfileTemplate[ports];
    // Matches QueryAdapter's progress of port * 10, e.g. 24 ports give a maximum of 240.
    jProgressBar1.setMaximum(ports * 10);

    screenInit();

    // Registration happens once and only outside debug mode; if no dslam card is found nothing is
    // registered, but registered is still set.
    if (!isDebug && !registered) {
      registered = true;
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener(
          "powerOn",
          this);
    }

    snmpUtil.setParameterObject(po);
    query.setParameterObject(po);

    // deviceType must be set before queryAll, since getIndex builds every queried OID from it.
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    queryAll();
  }

  /**
   * Undoes the registrations made by setParameterObject and customInit; po becomes null, so
   * setProperties is ignored afterwards.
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
    if (!isDebug && registered) {
      registered = false;
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener(
          "powerOn",
          this);
    }
  }

  /**
   * Registered in customInit for powerOn: a true value reruns the whole customInit, reading and
   * querying again, and false only disables the buttons. The new value must be a Boolean.
   */
  public void propertyChange(PropertyChangeEvent ev) {
    if ( ( (Boolean) ev.getNewValue()).booleanValue()) {
      this.customInit(null);
    }
    else {
      setBtnEnabled(false);
    }
  }

  public void parameterChanged(ParameterObject ob) {
  }

  /**
   * Replaces po and registers this panel on the new one.
   */
  public void setParameterObject(ParameterObject adPo) {
    po = adPo;
    initializeParameters();
  }

  /**
   * Blanks every cell of the 5 x 10 grid before querying again, so the table shows only names from
   * the coming replies.
   */
  public void refreshBtn_actionPerformed(ActionEvent ev) {

    setBusyCursor();

    for (int i = 0; i < 5; i++) {
      for (int j = 0; j < 10; j++) {
        jTable1.setValueAt("", i, j);
      }
    }

    queryAll();
  }

  /**
   * Without a valid selected port, e.g. no selection (row and column -1 give -11) or cell (0, 0),
   * the dialog opens for port 1.
   */
  public void portDetailsBtn_actionPerformed(ActionEvent ev) {
    int _selectPort = 10 * jTable1.getSelectedRow() + jTable1.getSelectedColumn();
    if (_selectPort < 1 || _selectPort > ports) {
      _selectPort = 1;
    }

    new PortProfileScreen(portProfiles, _selectPort, applet, po, UIUtil.getFrame(this)).
        showScreen();
  }

  /**
   * Opens the profile editor on the stored profile at the combo index; nothing happens when the
   * combo is empty.
   */
  public void detailsBtn_actionPerformed(ActionEvent ev) {

    int _selectIndex = profileCbx.getSelectedIndex();
    if (_selectIndex < 0) {
      return;
    }

    new ProfileManagementScreen(3, profiles,
                                _selectIndex, UIUtil.getFrame(this)).showScreen();

  }

  /**
   * Builds the 8-byte transmit configuration as colon-separated hex pairs from a mask and a
   * control word chosen by standard code and DMT mode. For code 30 the mask is 0x20000128 and the
   * control 0x88, giving 20:00:01:28:00:00:00:88. A code matching no entry leaves both words 0.
   */
  private String getTransAtucConfig(int index, int dmtMode) {

    String _str = "";
    int _fixMask = 0;
    int _fixCtrl = 0;

    // For adsl and adsl2Plus the mask also depends on the DMT mode: ecMode (1) takes the first
    // value, any other mode the second.
    if (index == standerdValue[0]) {
      if (dmtMode == dmtConfModeValue[0]) {
        _fixMask = 0x10000000;
      }
      else {
        _fixMask = 0xa0000000;
      }
    }
    else if (index == standerdValue[1]) {
      _fixMask = 0x20000008;
    }
    else if (index == standerdValue[2]) {
      if (dmtMode == dmtConfModeValue[0]) {
        _fixMask = 0x10000010;
      }
      else {
        _fixMask = 0x20000020;
      }
    }
    else if (index == standerdValue[3]) {
      _fixMask = 0x20000100;
    }
    else if (index == standerdValue[4]) {
      _fixMask = 0x20000108;
      _fixCtrl = 0x80;
    }
    else if (index == standerdValue[5]) {
      _fixMask = 0x20000128;
      _fixCtrl = 0x88;
    }

    // Integer.toHexString gives lowercase digits without leading zeros and at most 8 of them, e.g.
    // 0x88 gives 88; a negative mask such as 0xa0000000 comes out as all 8 digits.
    String _myBw = String.valueOf(Integer.toHexString(_fixMask));
    String _myTmpPc = String.valueOf(Integer.toHexString(_fixCtrl));
    // Left-pads to 8 digits; the loop ends because the text never exceeds 8.
    while (true) {
      if (_myBw.length() == 8) {
        break;
      }
      _myBw = "0" + _myBw;
    }
    while (true) {
      if (_myTmpPc.length() == 8) {
        break;
      }
      _myTmpPc = "0" + _myTmpPc;
    }
    try {
      // Each pair of digits is joined and followed by a colon, except after the last pair, unlike
      // the power-management strings, which end in a colon.
      _str += _myBw.charAt(0);
      _str += _myBw.charAt(1) + ":";
      _str += _myBw.charAt(2);
      _str += _myBw.charAt(3) + ":";
      _str += _myBw.charAt(4);
      _str += _myBw.charAt(5) + ":";
      _str += _myBw.charAt(6);
      _str += _myBw.charAt(7) + ":";
      _str += _myTmpPc.charAt(0);
      _str += _myTmpPc.charAt(1) + ":";
      _str += _myTmpPc.charAt(2);
      _str += _myTmpPc.charAt(3) + ":";
      _str += _myTmpPc.charAt(4);
      _str += _myTmpPc.charAt(5) + ":";
      _str += _myTmpPc.charAt(6);
      _str += _myTmpPc.charAt(7);

      return _str;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  } //getTransAtucConfig

  /**
   * Builds every OID and value for one port from the profile captured at submit. It fills
   * oid2Vec through var5Vec, which are fields cleared and refilled on each call, so the returned
   * vectors are only valid until the next call. The profile-table index, ATM interface index and
   * DSL interface index are all derived from the same line port number and deviceType.
   */
  private Vector getConfigOIDAndValue(int index) {

    // linePort drives all three indexes below; every value comes from cfgProfile, which submit
    // sets before the first call.
    int linePort = index;

    String _adslPrefix = ".1.3.6.1.2.1.10.94.1.1.14.1.";
    String _vendorPrefix = ".1.3.6.1.4.1.4900.1.2.10.2.11.1.";
    // Profile-table suffix for the vendor and ADSL profile OIDs, ATM interface index for the
    // per-line rate, DSL interface index for the transmit configuration.
    String _profileOp = AMAIndexUtil.getProfileIndexByLinePortIndex(linePort, deviceType);
    int _lineOp = AMAIndexUtil.getAtmIfIndexByLinePortIndex(linePort, deviceType);
    int _ifOp = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePort, deviceType);
    Vector _oids = new Vector();
    Vector _values = new Vector();
    Vector _result = new Vector();
    int _value = -1;
    int _number = 0;

    AMAProfileTemplate _userProfile = cfgProfile;

    /*linetype*/
    _value = ProfileConstants.getLineTypeValue(_userProfile.getLineType());

    // Kept for the rate branches; line type codes other than 2 and 3 add no rate OIDs, leaving
    // oid3Vec and oid4Vec empty.
    int _lineType = _value;
    // _oids and _values become result slots 0 and 1, the bulk of the profile.
    _oids.add(_vendorPrefix + "3." + _profileOp);
    _values.add(new SnmpInt(_value));

    //Standard
    _value = ProfileConstants.getStandardValue(_userProfile.getStandard());
    _oids.add(_vendorPrefix + "12." + _profileOp);
    _values.add(new SnmpInt(_value));

    if (!oid2Vec.isEmpty()) {
      oid2Vec.removeAllElements();
    }
    if (!var2Vec.isEmpty()) {
      var2Vec.removeAllElements();
    }

    //Transmitted Configuration

    oid2Vec.add(_vendorPrefix + "25." + _profileOp);
    // _value still holds the standard code: plain adsl writes 0 to vendor column 25, any other
    // standard writes 5.
    int _mode = -1;
    if (_value == ProfileConstants.getStandardValue("adsl")) {
      _mode = 0;
    }
    else {
      _mode = 5;
    }
    var2Vec.add(new SnmpInt(_mode));

    // Written on the DSL interface table rather than the profile table; the bitmap text comes from
    // getTransAtucConfig.
    oid2Vec.add(".1.3.6.1.4.1.4900.1.2.10.2.10.1.11." + _ifOp);
    int _dmtMode = ProfileConstants.getDmtConfModeValue(_userProfile.getDmtCfgMode());
    String _atucConfig = getTransAtucConfig(_value, _dmtMode);
    ProfileListBitmap _atucConfigBitmap = new ProfileListBitmap(_atucConfig);
    var2Vec.add(_atucConfigBitmap);

    /*value depends on whether the standard is plain adsl*/
    oid2Vec.add(_vendorPrefix + "5." + _profileOp);
    // Overwrites _value, so from here on the standard code is gone: adsl writes 32 to vendor
    // column 5, other standards write 6.
    if (_value == standerdValue[0]) {
      _value = 32;
    }
    else {
      _value = 6;
    }
    var2Vec.add(new SnmpInt(_value));

    /*PSD mask type*/
    _value = ProfileConstants.getPsdMaskTypeValue(_userProfile.getPsdMaskType());
    _oids.add(_vendorPrefix + "32." + _profileOp);
    _values.add(new SnmpInt(_value));

    /*rate mode*/
    _value = ProfileConstants.getRateModeValue(_userProfile.getRateMode());
    _oids.add(_adslPrefix + "2" + "." + _profileOp);
    _values.add(new SnmpInt(_value));

    /*DMT Conf Mode*/
    _value = ProfileConstants.getDmtConfModeValue(_userProfile.getDmtCfgMode());
    _oids.add(_vendorPrefix + "33." + _profileOp);
    _values.add(new SnmpInt(_value));

    /*DMT Trellis Options*/
    _value = ProfileConstants.getDmtTrellisValue(_userProfile.getDmtTrellisOp());
    _oids.add(_vendorPrefix + "38." + _profileOp);
    _values.add(new SnmpInt(_value));

    /*ATUC target margin*/
    _value = _userProfile.getAtucTargetMargin();
    _oids.add(_adslPrefix + "4" + "." + _profileOp);
    _values.add(new SnmpInt(_value));

    /*ATUC max margin*/
    _value = _userProfile.getAtucMaxMargin();
    _oids.add(_adslPrefix + "5" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUC min margin*/
    _value = _userProfile.getAtucMinMargin();
    _oids.add(_adslPrefix + "6" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUC downshift margin*/
    _value = _userProfile.getAtucDownMargin();
    _oids.add(_adslPrefix + "7" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUC upshift margin*/
    _value = _userProfile.getAtucUpMargin();
    _oids.add(_adslPrefix + "8" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUC up time*/
    _value = Integer.parseInt(_userProfile.getAtucUpTime() + "");
    _oids.add(_adslPrefix + "9" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUC down time*/
    _value = Integer.parseInt(_userProfile.getAtucDownTime() + "");
    _oids.add(_adslPrefix + "10" + "." + _profileOp);
    _values.add(new SnmpInt(_value));

    // Empties the two rate groups; with a line type other than 2 or 3 they stay empty, and
    // cfgDevice still adds them to the set group.
    if (!oid3Vec.isEmpty()) {
      oid3Vec.removeAllElements();
    }
    if (!var3Vec.isEmpty()) {
      var3Vec.removeAllElements();
    }
    if (!oid4Vec.isEmpty()) {
      oid4Vec.removeAllElements();
    }
    if (!var4Vec.isEmpty()) {
      var4Vec.removeAllElements();
    }

    // Rates are multiplied by 1000 as int, e.g. 28000 becomes 28000000, which holds only for rates
    // up to 2147483. Line type 2 puts ADSL columns 11 and 13 in oid3Vec and 12 and 14 in _oids;
    // line type 3 swaps the pairs. In rate mode 1 both the minimum and the maximum column receive
    // the maximum rate.
    if (_lineType == 2) {
      /*ATUC min data rate*/
      if (ProfileConstants.getRateModeValue(_userProfile.getRateMode()) == 1) {
        _number = Integer.parseInt(_userProfile.getAtucMaxTXRate() + "");
        _value = _number * 1000;
        oid3Vec.add(_adslPrefix + "11" + "." + _profileOp);
        var3Vec.add(new SnmpUnsignedInt(_value));
      }
      else {
        _number = Integer.parseInt(_userProfile.getAtucMinTXRate() + "");
        _value = _number * 1000;
        oid3Vec.add(_adslPrefix + "11" + "." + _profileOp);
        var3Vec.add(new SnmpUnsignedInt(_value));
      }
      /*ATUC max data rate*/
      _number = Integer.parseInt(_userProfile.getAtucMaxTXRate() + "");
      _value = _number * 1000;
      oid3Vec.add(_adslPrefix + "13" + "." + _profileOp);
      var3Vec.add(new SnmpUnsignedInt(_value));

      // Per-line downstream rate on the ATM interface index, in the profile's own units: _value /
      // 1000 undoes the scaling, so 28000 is written as 28000.
      oid4Vec.add(".1.3.6.1.4.1.4900.1.2.10.1.2.1.3." + _lineOp);
      var4Vec.add(new SnmpInt(_value / 1000));

      /*ATUC min data rate*/
      if (ProfileConstants.getRateModeValue(_userProfile.getRateMode()) == 1) {
        _number = Integer.parseInt(_userProfile.getAtucMaxTXRate() + "");
        _value = _number * 1000;
        _oids.add(_adslPrefix + "12" + "." + _profileOp);
        _values.add(new SnmpUnsignedInt(_value));
      }
      else {
        _number = Integer.parseInt(_userProfile.getAtucMinTXRate() + "");
        _value = _number * 1000;
        _oids.add(_adslPrefix + "12" + "." + _profileOp);
        _values.add(new SnmpUnsignedInt(_value));
      }
      /*ATUC max data rate*/
      _number = Integer.parseInt(_userProfile.getAtucMaxTXRate() + "");
      _value = _number * 1000;
      _oids.add(_adslPrefix + "14" + "." + _profileOp);
      _values.add(new SnmpUnsignedInt(_value));
    }
    else if (_lineType == 3) {
      /*ATUC min data rate*/
      if (ProfileConstants.getRateModeValue(_userProfile.getRateMode()) == 1) {
        _number = Integer.parseInt(_userProfile.getAtucMaxTXRate() + "");
        _value = _number * 1000;
        // Line type 3: columns 12 and 14 go to oid3Vec here, while 11 and 13 go to _oids below.
        oid3Vec.add(_adslPrefix + "12" + "." + _profileOp);
        var3Vec.add(new SnmpUnsignedInt(_value));
      }
      else {
        _number = Integer.parseInt(_userProfile.getAtucMinTXRate() + "");
        _value = _number * 1000;
        oid3Vec.add(_adslPrefix + "12" + "." + _profileOp);
        var3Vec.add(new SnmpUnsignedInt(_value));
      }
      /*ATUC max data rate*/
      _number = Integer.parseInt(_userProfile.getAtucMaxTXRate() + "");
      _value = _number * 1000;
      oid3Vec.add(_adslPrefix + "14" + "." + _profileOp);
      var3Vec.add(new SnmpUnsignedInt(_value));

      oid4Vec.add(".1.3.6.1.4.1.4900.1.2.10.1.2.1.3." + _lineOp);
      var4Vec.add(new SnmpInt(_value / 1000));

      /*ATUC min data rate*/
      if (ProfileConstants.getRateModeValue(_userProfile.getRateMode()) == 1) {
        _number = Integer.parseInt(_userProfile.getAtucMaxTXRate() + "");
        _value = _number * 1000;
        _oids.add(_adslPrefix + "11" + "." + _profileOp);
        _values.add(new SnmpUnsignedInt(_value));
      }
      else {
        _number = Integer.parseInt(_userProfile.getAtucMinTXRate() + "");
        _value = _number * 1000;
        _oids.add(_adslPrefix + "11" + "." + _profileOp);
        _values.add(new SnmpUnsignedInt(_value));
      }
      /*ATUC max data rate*/
      _number = Integer.parseInt(_userProfile.getAtucMaxTXRate() + "");
      _value = _number * 1000;
      _oids.add(_adslPrefix + "13" + "." + _profileOp);
      _values.add(new SnmpUnsignedInt(_value));
    }
    /*ATUC max Delay*/
    _value = _userProfile.getAtucMaxDelay();
    // Delays and margins are written unscaled.
    _oids.add(_adslPrefix + "15" + "." + _profileOp);
    _values.add(new SnmpInt(_value));

    /*ATUR target margin*/
    _value = _userProfile.getAturTargetMargin();
    _oids.add(_adslPrefix + "18" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUR max margin*/
    _value = _userProfile.getAturMaxMargin();
    _oids.add(_adslPrefix + "19" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUR min margin*/
    _value = _userProfile.getAturMinMargin();
    _oids.add(_adslPrefix + "20" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUR downshift margin*/
    _value = _userProfile.getAturDownMargin();
    _oids.add(_adslPrefix + "21" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUR upshift margin*/
    _value = _userProfile.getAturUpMargin();
    _oids.add(_adslPrefix + "22" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUR up time*/
    _value = Integer.parseInt(_userProfile.getAturUpTime() + "");
    _oids.add(_adslPrefix + "23" + "." + _profileOp);
    _values.add(new SnmpInt(_value));
    /*ATUR down time*/
    _value = Integer.parseInt(_userProfile.getAturDownTime() + "");
    _oids.add(_adslPrefix + "24" + "." + _profileOp);
    _values.add(new SnmpInt(_value));

    // Upstream rates follow the same scheme with ADSL columns 25/27 and 26/28, e.g. AturMaxTXRate
    // 1088 becomes 1088000; no per-line rate is written for upstream.
    if (_lineType == 2) {
      /*ATUR min data rate*/
      if (ProfileConstants.getRateModeValue(_userProfile.getRateMode()) == 1) {
        _number = Integer.parseInt(_userProfile.getAturMaxTXRate() + "");
        _value = _number * 1000;
        oid3Vec.add(_adslPrefix + "25" + "." + _profileOp);
        var3Vec.add(new SnmpUnsignedInt(_value));
      }
      else {
        _number = Integer.parseInt(_userProfile.getAturMinTXRate() + "");
        _value = _number * 1000;
        oid3Vec.add(_adslPrefix + "25" + "." + _profileOp);
        var3Vec.add(new SnmpUnsignedInt(_value));
      }
      /*ATUR max data rate*/
      _number = Integer.parseInt(_userProfile.getAturMaxTXRate() + "");
      _value = _number * 1000;
      oid3Vec.add(_adslPrefix + "27" + "." + _profileOp);
      var3Vec.add(new SnmpUnsignedInt(_value));
      /*ATUR min data rate*/
      if (ProfileConstants.getRateModeValue(_userProfile.getRateMode()) == 1) {
        _number = Integer.parseInt(_userProfile.getAturMaxTXRate() + "");
        _value = _number * 1000;
        _oids.add(_adslPrefix + "26" + "." + _profileOp);
        _values.add(new SnmpUnsignedInt(_value));
      }
      else {
        _number = Integer.parseInt(_userProfile.getAturMinTXRate() + "");
        _value = _number * 1000;
        _oids.add(_adslPrefix + "26" + "." + _profileOp);
        _values.add(new SnmpUnsignedInt(_value));
      }
      /*ATUR max data rate*/
      _number = Integer.parseInt(_userProfile.getAturMaxTXRate() + "");
      _value = _number * 1000;
      _oids.add(_adslPrefix + "28" + "." + _profileOp);
      _values.add(new SnmpUnsignedInt(_value));
    }
    else if (_lineType == 3) {
      /*ATUR min data rate*/
      if (ProfileConstants.getRateModeValue(_userProfile.getRateMode()) == 1) {
        _number = Integer.parseInt(_userProfile.getAturMaxTXRate() + "");
        _value = _number * 1000;
        oid3Vec.add(_adslPrefix + "26" + "." + _profileOp);
        var3Vec.add(new SnmpUnsignedInt(_value));
      }
      else {
        _number = Integer.parseInt(_userProfile.getAturMinTXRate() + "");
        _value = _number * 1000;
        oid3Vec.add(_adslPrefix + "26" + "." + _profileOp);
        var3Vec.add(new SnmpUnsignedInt(_value));
      }
      /*ATUR max data rate*/
      _number = Integer.parseInt(_userProfile.getAturMaxTXRate() + "");
      _value = _number * 1000;
      oid3Vec.add(_adslPrefix + "28" + "." + _profileOp);
      var3Vec.add(new SnmpUnsignedInt(_value));
      /*ATUR min data rate*/
      if (ProfileConstants.getRateModeValue(_userProfile.getRateMode()) == 1) {
        _number = Integer.parseInt(_userProfile.getAturMaxTXRate() + "");
        _value = _number * 1000;
        _oids.add(_adslPrefix + "25" + "." + _profileOp);
        _values.add(new SnmpUnsignedInt(_value));
      }
      else {
        _number = Integer.parseInt(_userProfile.getAturMinTXRate() + "");
        _value = _number * 1000;
        _oids.add(_adslPrefix + "25" + "." + _profileOp);
        _values.add(new SnmpUnsignedInt(_value));
      }
      /*ATUR max data rate*/
      _number = Integer.parseInt(_userProfile.getAturMaxTXRate() + "");
      _value = _number * 1000;
      _oids.add(_adslPrefix + "27" + "." + _profileOp);
      _values.add(new SnmpUnsignedInt(_value));
    }
    /*ATUR max Delay*/
    _value = _userProfile.getAturMaxDelay();
    _oids.add(_adslPrefix + "29" + "." + _profileOp);
    _values.add(new SnmpInt(_value));

    // Clears the power-management group before refilling it.
    if (!oid5Vec.isEmpty()) {
      oid5Vec.removeAllElements();
    }
    if (!var5Vec.isEmpty()) {
      var5Vec.removeAllElements();
    }

    /*l0, l2 init*/
    String _adsl2Pmchostate = "";
    _adsl2Pmchostate = _userProfile.getPmState();

    // Only these four exact strings, the ones QueryAdapter derives from the first byte, produce a
    // bitmap value.
    oid5Vec.add(_vendorPrefix + "41." + _profileOp);
    if (_userProfile.getPmState().equals("00:00:00:00:")) {
      var5Vec.add(new ProfileListBitmap("00:00:00:00:"));
    }
    else if (_userProfile.getPmState().equals("40:00:00:00:")) {
      var5Vec.add(new ProfileListBitmap("40:00:00:00:"));
    }
    else if (_userProfile.getPmState().equals("80:00:00:00:")) {
      var5Vec.add(new ProfileListBitmap("80:00:00:00:"));
    }
    else if (_userProfile.getPmState().equals("C0:00:00:00:")) {
      var5Vec.add(new ProfileListBitmap("C0:00:00:00:"));
    }

    _value = _userProfile.getL0Time();
    oid5Vec.add(_vendorPrefix + "42." + _profileOp);
    var5Vec.add(new SnmpInt(_value));

    _value = _userProfile.getL2Time();
    oid5Vec.add(_vendorPrefix + "43." + _profileOp);
    var5Vec.add(new SnmpInt(_value));

    _value = _userProfile.getL2ATPR();
    oid5Vec.add(_vendorPrefix + "44." + _profileOp);
    var5Vec.add(new SnmpInt(_value));

    // L2 rates are scaled by 1000, e.g. L2MinRate 1024 is written as 1024000; QueryAdapter divides
    // by 1000 on read.
    _value = Integer.parseInt(_userProfile.getL2MinRate() + "") * 1000;
    oid5Vec.add(_vendorPrefix + "45." + _profileOp);
    var5Vec.add(new SnmpInt(_value));

    _value = Integer.parseInt(_userProfile.getL2ExitThresholdRate() + "") * 1000;
    oid5Vec.add(_vendorPrefix + "53." + _profileOp);
    var5Vec.add(new SnmpInt(_value));

    _value = Integer.parseInt(_userProfile.getL2EntryThresholdRate() + "") * 1000;
    oid5Vec.add(_vendorPrefix + "52." + _profileOp);
    var5Vec.add(new SnmpInt(_value));

    _value = Integer.parseInt(_userProfile.getL2EntryRateMinTime() + "");
    oid5Vec.add(_vendorPrefix + "54." + _profileOp);
    var5Vec.add(new SnmpInt(_value));

    // Result layout, read by cfgDevice by position: 0/1 general profile values, 2/3 transmit
    // configuration, 4/5 line-type rate OIDs, 6/7 per-line rate, 8/9 power management.
    _result.add(_oids);
    _result.add(_values);
    _result.add(oid2Vec);
    _result.add(var2Vec);
    _result.add(oid3Vec);
    _result.add(var3Vec);
    _result.add(oid4Vec);
    _result.add(var4Vec);
    _result.add(oid5Vec);
    _result.add(var5Vec);
    return _result;
  } //getConfigOIDAndValue

  /**
   * Ports come from the combos as index + 1. Only ports whose cell shows another name are written,
   * one per setResult round trip; if there are none, an information message appears and nothing is
   * sent.
   */
  public void submitBtn_actionPerformed(ActionEvent ev) {
    setBusyCursor();
    setBtnEnabled(false);

    beginIndex = beginCbx.getSelectedIndex() + 1;
    endIndex = endCbx.getSelectedIndex() + 1;
    // getCfgCount needs beginIndex and endIndex set just above.
    cfgCount = getCfgCount();
    if (cfgCount <= 0) {
      setNormalCursor();
      setBtnEnabled(true);
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
      return;
    }

    cfgValues = getCfgValues();
    // Captured once, so every port of the run gets the same template even if the combo changes
    // meanwhile; the combo index selects the matching entry in profiles.
    cfgProfileName = profileCbx.getSelectedItem().toString();
    cfgProfile = (AMAProfileTemplate) profiles.elementAt(profileCbx.getSelectedIndex());

    // Starts the chain; setResult continues it after each port.
    cfgDevice(getNextCfgPortIndex());
  } //submitBtn

  /**
   * Same OIDs as setQueryOIDs builds for the port: the 34 oidList columns with the port's profile
   * index.
   */
  private Vector getCfgOids(int index) {
    Vector _oids = new Vector();
    String _index = getIndex(index);

    for (int j = 0; j < oidList.length; j++) {
      _oids.addElement(oidList[j] + _index);
    }
    return _oids;
  } //getCfgOids

  /**
   * Builds the profile's values in oidList order, the order in which QueryAdapter reads them, with
   * rates scaled by 1000 as long and a power-management bitmap only for the four known strings.
   */
  private Vector getCfgValues() {
    Vector _values = new Vector();
    int _selectIndex = profileCbx.getSelectedIndex();
    AMAProfileTemplate _userProfile = (AMAProfileTemplate) profiles.elementAt(_selectIndex);

    _values.addElement(new SnmpInt(ProfileConstants.getStandardValue(_userProfile.getStandard())));
    _values.addElement(new SnmpInt(ProfileConstants.getLineTypeValue(_userProfile.getLineType())));
    _values.addElement(new SnmpInt(ProfileConstants.getPsdMaskTypeValue(_userProfile.
        getPsdMaskType())));

    _values.addElement(new SnmpInt(ProfileConstants.getRateModeValue(_userProfile.getRateMode())));
    _values.addElement(new SnmpInt(ProfileConstants.getDmtConfModeValue(_userProfile.
        getDmtCfgMode())));
    _values.addElement(new SnmpInt(ProfileConstants.getDmtTrellisValue(_userProfile.
        getDmtTrellisOp())));

    _values.addElement(new SnmpInt(_userProfile.getAtucTargetMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAtucMaxMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAtucMinMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAtucDownMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAtucUpMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAtucUpTime()));
    _values.addElement(new SnmpInt(_userProfile.getAtucDownTime()));
    _values.addElement(new SnmpUnsignedInt(_userProfile.getAtucMinTXRate() * 1000L));
    _values.addElement(new SnmpUnsignedInt(_userProfile.getAtucMaxTXRate() * 1000L));
    _values.addElement(new SnmpInt(_userProfile.getAtucMaxDelay()));

    _values.addElement(new SnmpInt(_userProfile.getAturTargetMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAturMaxMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAturMinMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAturDownMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAturUpMargin()));
    _values.addElement(new SnmpInt(_userProfile.getAturUpTime()));
    _values.addElement(new SnmpInt(_userProfile.getAturDownTime()));
    _values.addElement(new SnmpUnsignedInt(_userProfile.getAturMinTXRate() * 1000L));
    _values.addElement(new SnmpUnsignedInt(_userProfile.getAturMaxTXRate() * 1000L));
    _values.addElement(new SnmpInt(_userProfile.getAturMaxDelay()));

    /*l0, l2 init*/
    if (_userProfile.getPmState().equals("00:00:00:00:")) {
      _values.addElement(new ProfileListBitmap("00:00:00:00:"));
    }
    else if (_userProfile.getPmState().equals("40:00:00:00:")) {
      _values.addElement(new ProfileListBitmap("40:00:00:00:"));
    }
    else if (_userProfile.getPmState().equals("80:00:00:00:")) {
      _values.addElement(new ProfileListBitmap("80:00:00:00:"));
    }
    else if (_userProfile.getPmState().equals("C0:00:00:00:")) {
      _values.addElement(new ProfileListBitmap("C0:00:00:00:"));
    }
    _values.addElement(new SnmpInt(_userProfile.getL0Time()));
    _values.addElement(new SnmpInt(_userProfile.getL2Time()));
    _values.addElement(new SnmpInt(_userProfile.getL2ATPR()));
    _values.addElement(new SnmpInt(_userProfile.getL2MinRate() * 1000L));
    _values.addElement(new SnmpInt(_userProfile.getL2ExitThresholdRate() * 1000L));
    _values.addElement(new SnmpInt(_userProfile.getL2EntryThresholdRate() * 1000L));
    _values.addElement(new SnmpInt(_userProfile.getL2EntryRateMinTime()));
    return _values;
  } //getCfgValues

  /**
   * Counts ports of beginIndex..endIndex whose cell text differs from the selected name. Example:
   * range 3..6 showing default, default, other and blank with default selected gives 2. It also
   * sets cfgProfileName.
   */
  private int getCfgCount() {
    cfgProfileName = profileCbx.getSelectedItem().toString();
    int _portState = 0;
    for (int i = beginIndex; i <= endIndex; i++) {

      if (! (jTable1.getValueAt(i / 10, i % 10).toString().equals(cfgProfileName))) {
        _portState += 1;
      }
    }
    return _portState;
  } //getCfgCount

  /**
   * Moves beginIndex past ports whose cell already shows cfgProfileName and returns the first
   * differing port, leaving beginIndex on it, or -1 when none remain. Example: beginIndex 3 with
   * port 3 showing the name and port 4 not returns 4 and leaves beginIndex at 4. The progress step
   * is added on every call, including one returning -1.
   */
  private int getNextCfgPortIndex() {
    int _value = -1;
    for (int i = beginIndex; i <= endIndex; i++) {
      if (! (jTable1.getValueAt(i / 10, i % 10).toString().equals(cfgProfileName))) {
        _value = i;
        break;
      }
      beginIndex += 1;
    }
    jProgressBar1.setValue(jProgressBar1.getValue() + 120 / cfgCount);
    return _value;
  } //getNextCfgPortIndex

  /**
   * Writes cfgProfile to one port as a single SNMP set group. An index outside 1..ports, such as
   * the -1 from getNextCfgPortIndex, ends the run. If the port is administratively up, the group
   * first sets it down (2) and ends by setting it up (1); a down port is written without toggling.
   * The answer arrives in setResult.
   */
  private void cfgDevice(int index) {
    if (index < 1 || index > ports) {
      setNormalCursor();
      setBtnEnabled(true);
      jProgressBar1.setValue(0);
      return;
    }
    // beginIndex equals index here.
    cfgOids = getCfgOids(beginIndex);

    // Read synchronously before the group is reset and built; a failed read is handled by isGetDsl
    // below.
    Object _ob = getDslStatus(index);

    // Drops the previous port's attributes; every addGroupAttribute below must follow this.
    snmpUtil.resetGroupAttributes();
    int linePort=index;
    AMAProfileTemplate _selectProfile = cfgProfile;
    /*get the new config value in oid ,value style*/
    Vector result = getConfigOIDAndValue(linePort);
    Vector oids = (Vector) result.get(0);
    Vector values = (Vector) result.get(1);
    /*if the port is up, disable it, write the new config and enable it again*/

    if (isGetDsl(_ob)) {
      if (isDslUp(_ob)) {
           String _operOid = ".1.3.6.1.2.1.2.2.1.7." +
                 AMAIndexUtil.getDslIfIndexByLinePortIndex(linePort, deviceType);

          // Admin down comes first in the group, so the port is disabled before any profile write.
          snmpUtil.addGroupAttribute(_operOid, new SnmpInt(2));
           // The order of the two rate groups depends on whether the new downstream maximum is
           // lower or higher than the one last read for this port. Lowering writes the per-line
           // rate (slots 6/7) before the profile rates (4/5), and raising does the reverse. When
           // the maxima are equal, or the port has not been read yet, the profile rates also go first.
           if (portProfiles[linePort - 1] != null && ( (Integer.parseInt(_selectProfile.getAtucMaxTXRate() + "") * 1000) <
                ( (Integer.parseInt(portProfiles[linePort - 1].getAtucMaxTXRate() + "") * 1000)))) {
            snmpUtil.addGroupAttribute( (Vector) result.get(6), (Vector) result.get(7));
               snmpUtil.addGroupAttribute( (Vector) result.get(4), (Vector) result.get(5));
             }
              // Exactly one of the two orderings applies, since the conditions are complementary.
              // Example: a cached maximum of 28000 and a new one of 8000 give 8000000 < 28000000,
              // so slots 6/7 went first above and this block is skipped.
              if (portProfiles[linePort - 1] == null || ( (Integer.parseInt(_selectProfile.getAtucMaxTXRate() + "") * 1000) >=
                   ( (Integer.parseInt(portProfiles[linePort - 1].getAtucMaxTXRate() + "") * 1000)))) {
            snmpUtil.addGroupAttribute( (Vector) result.get(4), (Vector) result.get(5));
                 snmpUtil.addGroupAttribute( (Vector) result.get(6), (Vector) result.get(7));
            }
              // After the rates come the general values, then the transmit configuration, then
              // power management.
              if (oids.size() != 0) {
                 snmpUtil.addGroupAttribute(oids, values);
            }

            if ( ( (Vector) result.get(2)).size() != 0) {
                       snmpUtil.addGroupAttribute( (Vector) result.get(2), (Vector) result.get(3));
               }
              if ( ( (Vector) result.get(8)).size() != 0) {
                   snmpUtil.addGroupAttribute( (Vector) result.get(8), (Vector) result.get(9));
                   }
               // Admin up is the last attribute, so the port comes back only after every write in
               // the group.
               snmpUtil.addGroupAttribute(_operOid, new SnmpInt(1));
         }
       else {
        // Port is down: the same groups go out in the same order, with no status change.
        if (portProfiles[linePort - 1] != null && ( (Integer.parseInt(_selectProfile.getAtucMaxTXRate() + "") * 1000) <
              ( (Integer.parseInt(portProfiles[linePort - 1].getAtucMaxTXRate() + "") * 1000)))) {
            snmpUtil.addGroupAttribute( (Vector) result.get(6), (Vector) result.get(7));
              snmpUtil.addGroupAttribute( (Vector) result.get(4), (Vector) result.get(5));
           }
           if (portProfiles[linePort - 1] == null || ( (Integer.parseInt(_selectProfile.getAtucMaxTXRate() + "") * 1000) >=
               ( (Integer.parseInt(portProfiles[linePort - 1].getAtucMaxTXRate() + "") * 1000)))) {
            snmpUtil.addGroupAttribute( (Vector) result.get(4), (Vector) result.get(5));
               snmpUtil.addGroupAttribute( (Vector) result.get(6), (Vector) result.get(7));
            }
            if (oids.size() != 0) {
              snmpUtil.addGroupAttribute(oids, values);
          }
           if ( ( (Vector) result.get(2)).size() != 0) {
              snmpUtil.addGroupAttribute( (Vector) result.get(2), (Vector) result.get(3));
              }
              if ( ( (Vector) result.get(8)).size() != 0) {
             snmpUtil.addGroupAttribute( (Vector) result.get(8), (Vector) result.get(9));
            }
        }
      try {
          jProgressBar1.setValue(jProgressBar1.getValue() + 120 / cfgCount);
          // The group name carries the port number; an exception here is only printed, after the
          // progress step was already added.
          snmpUtil.setValues("ProfileConfiguration4Port" + index);
      }
      catch (Exception ex) {
          ex.printStackTrace();
        }
    } //isGetDsl

  } //cfgDevice

  /**
   * Enter on the focused, enabled button calls the action handler with a null event, which the
   * handlers do not read.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
      refreshBtn_actionPerformed(null);
    }
  }

  public void portDetailsBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && portDetailsBtn.hasFocus() &&
        portDetailsBtn.isEnabled()) {
      portDetailsBtn_actionPerformed(null);
    }
  }

  public void detailsBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.hasFocus() && detailsBtn.isEnabled()) {
      detailsBtn_actionPerformed(null);
    }
  }

  public void submitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.hasFocus() && submitBtn.isEnabled()) {
      submitBtn_actionPerformed(null);
    }
  }

  /**
   * Receives the per-port replies of queryAll; index is the port number given to addOIDList.
   */
  class QueryAdapter extends AskeyQueryAdapter {
    DeviceProfileConfigurationScreen adaptee = null;

    public QueryAdapter(DeviceProfileConfigurationScreen adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * Non-null vars are decoded by position in oidList order, so adding or reordering an OID there
     * needs the same change here. The casts expect SnmpInt for most values and SnmpUnsignedInt for
     * the four rates.
     */
    public void setQueryResultSet(SnmpVar[] vars, int index) {
      if (vars != null) {
        int type;
        // Every query builds a fresh cached profile for the port, so a stored template object is
        // never overwritten.
        AMAProfileTemplate _userProfile = new AMAProfileTemplate();

        // values arrive in the order of oidList
        type = 0;
        _userProfile.setStandard(ProfileConstants.getStandardString(((SnmpInt) vars[type++]).intValue()));
        _userProfile.setLineType(ProfileConstants.getLineTypeString(((SnmpInt) vars[type++]).intValue()));
        _userProfile.setPsdMaskType(ProfileConstants.getPsdMaskTypeString(((SnmpInt) vars[type++]).intValue()));

        _userProfile.setRateMode(ProfileConstants.getRateModeString(((SnmpInt) vars[type++]).intValue()));
        _userProfile.setDmtCfgMode(ProfileConstants.getDmtConfModeString(((SnmpInt) vars[type++]).intValue()));
        _userProfile.setDmtTrellisOp(ProfileConstants.getDmtTrellisString(((SnmpInt) vars[type++]).intValue()));

        _userProfile.setAtucTargetMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAtucMaxMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAtucMinMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAtucDownMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAtucUpMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAtucUpTime(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAtucDownTime(((SnmpInt) vars[type++]).intValue());
        // Rates are divided by 1000 back to profile units, e.g. 28000000 becomes 28000, matching
        // the scaling in getConfigOIDAndValue.
        _userProfile.setAtucMinTXRate(((SnmpUnsignedInt) vars[type++]).longValue() / 1000);
        _userProfile.setAtucMaxTXRate(((SnmpUnsignedInt) vars[type++]).longValue() / 1000);
        _userProfile.setAtucMaxDelay(((SnmpInt) vars[type++]).intValue());

        _userProfile.setAturTargetMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAturMaxMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAturMinMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAturDownMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAturUpMargin(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAturUpTime(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAturDownTime(((SnmpInt) vars[type++]).intValue());
        _userProfile.setAturMinTXRate(((SnmpUnsignedInt) vars[type++]).longValue() / 1000);
        _userProfile.setAturMaxTXRate(((SnmpUnsignedInt) vars[type++]).longValue() / 1000);
        _userProfile.setAturMaxDelay(((SnmpInt) vars[type++]).intValue());

        // The power-management state comes from the first byte as a signed Java byte: 0, 64, -128
        // and -64 are 0x00, 0x40, 0x80 and 0xC0. Any other value leaves the state unset.
        byte[] dmt_data = vars[type++].toBytes();
        if (Integer.parseInt(dmt_data[0] + "") == 0) {
          _userProfile.setPmState("00:00:00:00:");
        }
        else if (Integer.parseInt(dmt_data[0] + "") == 64) {
          _userProfile.setPmState("40:00:00:00:");
        }
        else if (Integer.parseInt(dmt_data[0] + "") == -128) {
          _userProfile.setPmState("80:00:00:00:");
        }
        else if (Integer.parseInt(dmt_data[0] + "") == -64) {
          _userProfile.setPmState("C0:00:00:00:");
        }

        _userProfile.setL0Time(((SnmpInt) vars[type++]).intValue());
        _userProfile.setL2Time(((SnmpInt) vars[type++]).intValue());
        _userProfile.setL2ATPR(((SnmpInt) vars[type++]).intValue());
        _userProfile.setL2MinRate(((SnmpInt) vars[type++]).intValue() / 1000);
        _userProfile.setL2ExitThresholdRate(((SnmpInt) vars[type++]).intValue() / 1000);
        _userProfile.setL2EntryThresholdRate(((SnmpInt) vars[type++]).intValue() / 1000);
        _userProfile.setL2EntryRateMinTime(((SnmpInt) vars[type++]).intValue());

        // Cached at index port - 1 for cfgDevice and the port dialog, and the name of its matching
        // stored profile goes into the port's cell.
        portProfiles[index - 1] = _userProfile;
        jTable1.setValueAt(getProfileName(_userProfile), index / 10, index % 10);
        // Progress is port * 10; only the reply for the last port clears the bar and re-enables
        // the buttons, e.g. port 24 of 24 reaches 240.
        jProgressBar1.setValue( (index) * 10);
        if ( (index) * 10 >= ports * 10) {
          jProgressBar1.setValue(0);
          setNormalCursor();
          setBtnEnabled(true);
        }
      }
      else {
        // A null result is an error: error code 22 is shown as a timeout, any other code as the
        // query's error text, and breakQuery stops the remaining ports.
        setNormalCursor();
        setBtnEnabled(true);
        if (query.getErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              JOptionPane.ERROR_MESSAGE);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
        }
        jProgressBar1.setValue(0);
        query.breakQuery();
      }
    } //setQueryResultSet

  }

  /**
   * Renders every row header with the same label, styled like the table header with its border,
   * colours and font; the text is the header string from listModel.
   */
  static class RowHeaderRenderer extends JLabel implements ListCellRenderer {

    private final DeviceProfileConfigurationScreen owner;

    RowHeaderRenderer(DeviceProfileConfigurationScreen adScreen, JTable adTable) {
      owner = adScreen;
      JTableHeader header = adTable.getTableHeader();
      setOpaque(true);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(CENTER);
      setForeground(header.getForeground());
      setBackground(header.getBackground());
      setFont(header.getFont());
    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
      setText( (value == null) ? "" : value.toString());
      return this;
    }

  }

}
