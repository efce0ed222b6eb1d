/*
 * Shows a table of ADSL line settings, one row per port, read from a device over SNMP and decoded
 * into readable text. init builds the widgets, the table model and the mouse listeners. customInit
 * needs the SNMP helper and model that init created; it builds the detail dialog, hands the
 * parameters to the SNMP helper, reads the device type and starts the first scan with both buttons
 * disabled. The model's background thread queries ports 1 to 48 in turn, appends a row for each
 * port that answers and re-enables the buttons when done. getValueAt turns each stored raw value
 * into text through the panel's decoding methods, while Refresh, Details and a double-click on a
 * row restart the scan or open the detail dialog.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class ADSLLineInformation extends JPanel implements CustomInterface, ListSelectionListener,
    ParameterChangeListener {

  /**
   * Set once init has run, so later calls to init return at once, even if a build step threw.
   */
  private boolean initialized = false;
  private Applet applet = null;
  private boolean running = false;
  JPanel Top = null;
  JScrollPane JScrollPane1 = null;
  JTable JTable1 = null;
  JPanel JPanel2 = null;
  JButton refreshBtn = null;
  JButton detailBtn = null;
  /**
   * One constraints object is shared by every setConstraints call; GridBagLayout stores a copy on
   * each add, so overwriting it for the next component does not move the earlier ones.
   */
  GridBagConstraints cons = new GridBagConstraints();
  Insets inset;
  /**
   * Parameter source that getParameter consults first; initVariables creates one when none was
   * set, and this panel registers itself on it as change listener.
   */
  private ParameterObject po = null;
  private ADSLLineInformationDetailDlg detailDlg = null;
  /**
   * Device type used to turn a port number into an SNMP index; it stays 3 until customInit parses
   * DEVICE_TYPE, whose fallback in getParameter is 5.
   */
  private int deviceType = 3;
  private ADSLConfTableModel tableModel = null;
  private SNMPUtil snmpUtil = null;
  /**
   * Number of ports the scan walks, from 1 up to this value inclusive.
   */
  private final int TOTAL_ADSL = 48;

  public void stop() {
    if (running == false)
      return;
    running = false;
  }

  public void start() {
    if (running == true)
      return;
    running = true;
  }

  /**
   * Steps run in a fixed order: initVariables creates the components the other steps use, setUpGUI
   * places them, setUpProperties creates the SNMP helper and model and configures the table, and
   * setUpConnections attaches the listeners. An exception from any step is printed and skips the
   * later ones, yet initialized is still set.
   */
  public void init() {
    if (initialized)
      return;
    // Tooltips, including the column header tips, stay up until the pointer leaves instead of
    // vanishing after the default delay.
    ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);

    setPreferredSize(new Dimension(760, 460));
    setSize(getPreferredSize());
    Container mContentPane = this;
    mContentPane.setLayout(new BorderLayout());
    try {
      initVariables();
      setUpGUI(mContentPane);
      setUpProperties();
      setUpConnections();
    } catch (Exception e) {
      showStatus("Error in init method", e);
    }
    initialized = true;
  }

  /**
   * Looks a key up in three places: the parameter object, then the applet if one was given or else
   * the shared Utility store, then a built-in fallback for a fixed set of keys. Any other key
   * found nowhere yields null; for example DEVICE_TYPE with no value anywhere becomes "5".
   */
  public String getParameter(String key) {
    if ((po != null) && (po.getParameter(key) != null))
      return (String) po.getParameter(key);
    String value = null;
    {
      if (applet != null)
        value = applet.getParameter(key);
      else
        value = (String) Utility.getParameter(key);
      if (value == null) {
        if (key.equals("MS_HOST"))
          value = "localhost";
        if (key.equals("WriteCommunity"))
          value = "<community>";
        if (key.equals("ReadCommunity"))
          value = "<community>";
        if (key.equals("ManagedObjectName"))
          value = "sampleobject";
        if (key.equals("CLIENT_CLASS_NAME"))
          value = "com.adventnet.management.transport.TcpClientTransportImpl";
        if (key.equals("URLPREFIX"))
          value = "./projects/MiniDslamChassis/xml";
        if (key.equals("CLIENT_SERVER"))
          value = "TCP";
        if (key.equals("MS_MODE"))
          value = "3";
        if (key.equals("HOST"))
          value = "localhost";
        if (key.equals("PORT"))
          value = "161";
        if (key.equals("MS_PORT"))
          value = "9001";
        if (key.equals("DEVICE_TYPE"))
          value = String.valueOf(5);
      }
    }
    return value;
  }

  /**
   * Must run after initVariables: it calls setupDefaultValue, which installs the model on JTable1,
   * then styles the scroll pane, table and buttons, each group in its own try so one failure does
   * not stop the rest.
   */
  public void setUpProperties() {
    setupDefaultValue();
    try {
      JScrollPane1.setHorizontalScrollBarPolicy(30);
      JScrollPane1.setAutoscrolls(false);
    } catch (Exception e) {
      showStatus("Exception while setting properties for bean " + JScrollPane1, e);
    }

    try {
      JTable1.setColumnSelectionAllowed(false);

      JTable1.setDragEnabled(false);
      JTable1.setPreferredScrollableViewportSize(new Dimension(450, 400));
      JTable1.setAutoscrolls(false);
    } catch (Exception e) {
      showStatus("Exception while setting properties for bean " + JTable1, e);
    }

    try {
      refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
      refreshBtn.setHorizontalTextPosition(JButton.RIGHT);
      refreshBtn.setText("Refresh");
    } catch (Exception e) {
      showStatus("Exception while setting properties for bean " + refreshBtn, e);
    }

    try {
      detailBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
      detailBtn.setHorizontalTextPosition(JButton.RIGHT);
      detailBtn.setText("Details");
    } catch (Exception e) {
      showStatus("Exception while setting properties for bean " + refreshBtn, e);
    }

  }

  /**
   * An existing parameter object is kept, so one given earlier through setParameterObject survives
   * init.
   */
  public void initVariables() {
    if (po == null)
      po = new ParameterObject();

    Top = new JPanel();
    JScrollPane1 = new JScrollPane();
    JTable1 = new JTable();
    JPanel2 = new JPanel();
    refreshBtn = new JButton();
    detailBtn = new JButton();
    initializeParameters();
  }

  /**
   * Row 0 holds the scrolling table, which takes the extra height because it has the only nonzero
   * weighty, and row 1 holds the button strip stretched across the width. Inside that strip the
   * two buttons sit side by side in columns 1 and 2.
   */
  public void setUpGUI(Container container) {

    container.add(Top, BorderLayout.CENTER);
    Top.setLayout(new GridBagLayout());
    inset = new Insets(5, 5, 10, 5);
    setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, inset, 0, 0);
    Top.add(JScrollPane1, cons);

    JScrollPane1.getViewport().add(JTable1);

    inset = new Insets(5, 5, 10, 5);
    setConstraints(0, 1, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, inset, 0, 0);
    Top.add(JPanel2, cons);
    JPanel2.setLayout(new GridBagLayout());

    inset = new Insets(0, 30, 11, 0);
    setConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
    JPanel2.add(refreshBtn, cons);

    inset = new Insets(0, 5, 11, 0);
    setConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
    JPanel2.add(detailBtn, cons);

  }

  /**
   * Refresh and Details react through mouseClicked rather than action listeners, so each handler
   * checks isEnabled itself.
   */
  public void setUpConnections() {
    refreshBtn_refreshBtn_conn refreshBtn_refreshBtn_conn = new refreshBtn_refreshBtn_conn(this);
    refreshBtn.addMouseListener(refreshBtn_refreshBtn_conn);
    detailBtn_detailBtn_conn detailBtn_detailBtn_conn = new detailBtn_detailBtn_conn(this);
    detailBtn.addMouseListener(detailBtn_detailBtn_conn);
    JTable1_JTable1_conn JTable1_JTable1_conn = new JTable1_JTable1_conn(this);
    JTable1.addMouseListener(JTable1_JTable1_conn);
  }

  public void showStatus(String mesg) {
    System.out.println("Internal Error :" + mesg);
  }

  public void showStatus(String mesg, Exception e) {
    System.out.println("Internal Error :" + mesg);
    e.printStackTrace();
  }

  /**
   * Only this constructor calls jbInit, so only here do the buttons also get their key listeners;
   * the applet constructor leaves them without.
   */
  public ADSLLineInformation() {
    init();
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet is stored before init because getParameter and setupDefaultValue read it during
   * init.
   */
  public ADSLLineInformation(Applet application) {
    applet = application;
    init();
  }

  public void setProperties(Properties props) {
    if (po != null)
      po.setParameters(props);
  }

  private void initializeParameters() {
    if (po != null)
      po.addParameterChangeListener(this);

  }

  /**
   * Detaches this panel from its parameter object, so later parameter changes no longer reach it.
   */
  public void destroy() {
    if (po != null)
      po.removeParameterChangeListener(this);
    if (tableModel != null)
    ;
    if (snmpUtil != null)
    ;
  }

  /**
   * Replaces the parameter source and registers this panel on it; getParameter reads the new one
   * from the next call on.
   */
  public void setParameterObject(ParameterObject parobj) {
    po = parobj;
    initializeParameters();
  }

  public void parameterChanged(ParameterObject src) {
  }

  public void valueChanged(ListSelectionEvent e) {

  }

  /**
   * Needs init to have created snmpUtil and tableModel. The buttons are disabled before the scan
   * starts, and only the scan thread enables them again. Integer.parseInt throws
   * NumberFormatException if DEVICE_TYPE is not a number, and then the scan never starts.
   */
  public void customInit(Applet applet) {
    detailDlg = new ADSLLineInformationDetailDlg(UIUtil.getFrame(this), "", true);
    detailDlg.setTitle("ADSL Line Information Detail");
    detailDlg.pack();
    UIUtil.centerWindow(detailDlg);
    detailDlg.setSize(new Dimension(600, 500));
    detailDlg.setParentScreen(this);

    setBtnState(false);
    snmpUtil.setParameterObject(po);
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    tableModel.refresh();
  }

  public void setBtnState(boolean enable) {
    refreshBtn.setEnabled(enable);
    detailBtn.setEnabled(enable);
  }

  /**
   * The model must be set before the column calls, since its eight columns are what getColumn
   * indexes. The preferred widths 50+40+80+70+200+200+60+60 add up to 760, the panel's preferred
   * width.
   */
  public void setupDefaultValue() {
    snmpUtil = new SNMPUtil(applet);
    tableModel = new ADSLConfTableModel(this);
    JTable1.setModel(tableModel);

    JTable1.getColumnModel().getColumn(0).setPreferredWidth(50);
    JTable1.getColumnModel().getColumn(1).setPreferredWidth(40);
    JTable1.getColumnModel().getColumn(2).setPreferredWidth(80);
    JTable1.getColumnModel().getColumn(3).setPreferredWidth(70);
    JTable1.getColumnModel().getColumn(4).setPreferredWidth(200);
    JTable1.getColumnModel().getColumn(5).setPreferredWidth(200);
    JTable1.getColumnModel().getColumn(6).setPreferredWidth(60);
    JTable1.getColumnModel().getColumn(7).setPreferredWidth(60);

    // Every header gets its own renderer, which takes the tooltip for its column from the model.
    for (int k = 0; k < JTable1.getTableHeader().getColumnModel().getColumnCount(); k++) {
      JTable1.getTableHeader().getColumnModel().getColumn(k).setHeaderRenderer(new TipHeaderCellRenderer(this));
    }
    JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JTable1.getSelectionModel().addListSelectionListener(this);

    JScrollPane1.getViewport().add(JTable1);

    for (int i = 0; i < JTable1.getColumnCount(); i++) {
      JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }
  }

  public void setDebug(boolean debug) {
    SNMPUtil.setDebug(debug);
  }

  /**
   * Runs the panel alone in a closable frame with SNMP debugging switched on.
   */
  public static void main(String[] args) {
    ADSLLineInformation detail = new ADSLLineInformation();
    detail.setDebug(true);
    SNMPUtil.initForTest(detail);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(detail, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Keeps only the low eight bits of each character, since the SNMP value arrives as text; for
   * example "A" (0x41) sets bits 64 and 1 of its byte.
   */
  public String getCapabilities(String value) {
    char[] charValue = value.toCharArray();
    byte[] byteValue = new byte[charValue.length];
    for (int i = 0; i < charValue.length; i++) {
      byteValue[i] = (byte) charValue[i];
    }

    return getCapabilities(byteValue);
  }

  /**
   * Reads exactly four bytes as a bit mask, from the top bit of op[0] down to the lowest bit of
   * op[3]. For each set bit that has a label it appends the mode name plus ", ", and bits whose
   * label is empty add nothing. Any other length returns an empty string. Example: {0x41, 0, 0,
   * 0x01} gives "etsi, q9921TcmIsdnOverlapped, q9921GspanPlusPotsNonOverlapped".
   */
  public String getCapabilities(byte[] op) {
    String Capability = "";
    if (op.length != 4) {
      return "";
    }

    // A Java byte widens with its sign, but masking with 0x80 still leaves 128, so the top bit is
    // detected for negative bytes too.
    if ((op[0] & 0x80) > 0) {
      Capability = Capability + "ansit1413, ";
    }
    if ((op[0] & 64) > 0) {
      Capability = Capability + "etsi, ";
    }
    if ((op[0] & 32) > 0) {
      Capability = Capability + "q9921PotsNonOverlapped, ";
    }
    if ((op[0] & 16) > 0) {
      Capability = Capability + "q9921PotsOverlapped, ";
    }
    if ((op[0] & 8) > 0) {
      Capability = Capability + "q9921IsdnNonOverlapped, ";
    }
    if ((op[0] & 4) > 0) {
      Capability = Capability + "q9921IsdnOverlapped, ";
    }
    if ((op[0] & 2) > 0) {
      Capability = Capability + "q9921TcmIsdnNonOverlapped, ";
    }
    if ((op[0] & 1) > 0) {
      Capability = Capability + "q9921TcmIsdnOverlapped, ";
    }

    if ((op[1] & 0x80) > 0) {
      Capability = Capability + "q9922PotsNonOverlapped, ";
    }
    if ((op[1] & 64) > 0) {
      Capability = Capability + "q9922PotsOverlapped, ";
    }
    if ((op[1] & 32) > 0) {
      Capability = Capability + "q9922TcmIsdnNonOverlapped, ";
    }
    if ((op[1] & 16) > 0) {
      Capability = Capability + "q9922TcmIsdnOverlapped, ";
    }
    if ((op[1] & 8) > 0) {
      Capability = Capability + "q9921TcmIsdnSymmetric, ";
    }
    if ((op[1] & 4) > 0) {
      Capability = Capability + "adslPlusPotsNonOverlapped, ";
    }
    if ((op[1] & 2) > 0) {
      Capability = Capability + "";
    }
    if ((op[1] & 1) > 0) {
      Capability = Capability + "";
    }

    if ((op[2] & 0x80) > 0) {
      Capability = Capability + "";
    }
    if ((op[2] & 64) > 0) {
      Capability = Capability + "";
    }
    if ((op[2] & 32) > 0) {
      Capability = Capability + "adslPlusPotsOverlapped, ";
    }
    if ((op[2] & 16) > 0) {
      Capability = Capability + "";
    }
    if ((op[2] & 8) > 0) {
      Capability = Capability + "";
    }
    if ((op[2] & 4) > 0) {
      Capability = Capability + "";
    }
    if ((op[2] & 2) > 0) {
      Capability = Capability + "q9923Readsl2PotsOverlapped, ";
    }
    if ((op[2] & 1) > 0) {
      Capability = Capability + "q9923Readsl2PotsNonOverlapped, ";
    }

    if ((op[3] & 0x80) > 0) {
      Capability = Capability + "";
    }
    if ((op[3] & 64) > 0) {
      Capability = Capability + "";
    }
    if ((op[3] & 32) > 0) {
      Capability = Capability + "q9925Adsl2PlusPotsNonOverlapped, ";
    }
    if ((op[3] & 16) > 0) {
      Capability = Capability + "q9925Adsl2PlusPotsOverlapped, ";
    }
    if ((op[3] & 8) > 0) {
      Capability = Capability + "q9923Adsl2PotsNonOverlapped, ";
    }
    if ((op[3] & 4) > 0) {
      Capability = Capability + "q9923Adsl2PotsOverlapped, ";
    }
    if ((op[3] & 2) > 0) {
      Capability = Capability + "q9921GspanPlusPotsOverlapped, ";
    }
    if ((op[3] & 1) > 0) {
      Capability = Capability + "q9921GspanPlusPotsNonOverlapped, ";
    }

    // Drops the trailing ", " left by the last name; when no bit matched, the string is empty and
    // stays so.
    if (Capability.length() > 1) {
      Capability = Capability.substring(0, Capability.length() - 2);
    }

    return Capability;
  }

  /**
   * Matches the raw action code as text, so "05" or " 5" fall through to "Unknown"; null passes
   * through as null.
   */
  public String getActionString(String op) {
    if (op == null)
      return null;

    String tmpStr = null;

    if (op.equals("0")) {
      tmpStr = "Startup";
    } else if (op.equals("5")) {
      tmpStr = "SpectrumReverb";
    } else if (op.equals("6")) {
      tmpStr = "AnalogLb";
    } else if (op.equals("7")) {
      tmpStr = "DigitalLb";
    } else if (op.equals("10")) {
      tmpStr = "AtmLp";
    } else if (op.equals("26")) {
      tmpStr = "SpectrumMedley";
    } else if (op.equals("27")) {
      tmpStr = "SpectrumPilot";
    } else if (op.equals("30")) {
      tmpStr = "SpectrumCMtpr";
    } else if (op.equals("32")) {
      tmpStr = "SpectrumRMtpr";
    } else if (op.equals("33")) {
      tmpStr = "HybridLossTest";
    } else if (op.equals("34")) {
      tmpStr = "RcvLinearityTest";
    } else if (op.equals("35")) {
      tmpStr = "RcvFilterTest";
    } else if (op.equals("36")) {
      tmpStr = "RcvPowerPerBinTest";
    } else if (op.equals("37")) {
      tmpStr = "IdleNoisePerBinTest";
    } else if (op.equals("38")) {
      tmpStr = "TotalIdleNoiseTest";
    } else if (op.equals("4134")) {
      tmpStr = "Selt";
    } else if (op.equals("101")) {
      tmpStr = "Shutdown";
    } else if (op.equals("102")) {
      tmpStr = "Wakeup";
    } else {
      tmpStr = "Unknown";
    }

    return tmpStr;
  }

  /**
   * The numeric string is used directly as an array index, so a value that is not a number, or is
   * outside the array, throws instead of returning text.
   */
  public String getAdminStatusString(String op) {
    if (op == null)
      return null;

    return MibParams.ifAdminStatusArray[Integer.parseInt(op)];
  }

  public String getOperStatusString(String op) {
    if (op == null)
      return null;
    return MibParams.ifOperStatusArray[Integer.parseInt(op)];
  }

  /**
   * Unlike the other lookups this one subtracts one, so value "1" maps to the first entry of
   * adslLineType.
   */
  public String getLineTypeString(String op) {
    if (op == null)
      return null;
    return MibParams.adslLineType[Integer.parseInt(op) - 1];
  }

  public String getLineCodingString(String op) {
    if (op == null)
      return null;
    return MibParams.adslLineCoding[Integer.parseInt(op)];
  }

  /**
   * Overwrites every field of the shared cons, so nothing from the previous component's settings
   * carries over to the next one.
   */
  public void setConstraints(int x, int y, int w, int h, double vx, double vy, int anchor, int fill, Insets it,
      int ipadx, int ipady) {
    cons.gridx = x;
    cons.gridy = y;
    cons.gridwidth = w;
    cons.gridheight = h;
    cons.weightx = vx;
    cons.weighty = vy;
    cons.anchor = anchor;
    cons.fill = fill;
    cons.insets = it;
    cons.ipadx = ipadx;
    cons.ipady = ipady;

  }

  /**
   * Header renderer that centres the column name and shows the model's tip for that column;
   * columns 0, 4 and 5 have a null tip and so show none.
   */
  static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
    private final ADSLLineInformation owner;

    public TipHeaderCellRenderer(ADSLLineInformation owner) {
      this.owner = owner;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      // ... Border
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));

      // ... Font
      setFont(new Font("SansSerif", Font.PLAIN, 12));

      setText(value.toString());
      setHorizontalAlignment(SwingConstants.CENTER);

      // ... Tool Tip Text
      setToolTipText(owner.tableModel.getTipText(column));
      return this;
    }
  }

  /**
   * Holds the rows read from the device and fills them from its own thread. db is a Vector of row
   * Vectors; each row is "Port n" followed by the seven raw values read for the OIDs in oidList
   * order, so OID i feeds column i + 1. Every access to db locks on it because the scan thread
   * adds rows while Swing reads them.
   */
  static class ADSLConfTableModel extends AbstractTableModel implements Runnable {
    private String[] columnName = null;
    private String[] tipText = null;
    private String[] oidList = null;
    private SnmpOID[] oidGroup = null;
    private Vector db = null;
    private Thread thisThread = null;
    private final ADSLLineInformation owner;

    public ADSLConfTableModel(ADSLLineInformation owner) {
      this.owner = owner;
      columnName = new String[] { "Port", "Line Coding", "Line Type", "Action",
          "The transmission mode that the ATU-C is capable of supporting",
          "The transmission mode of the ATU-C", "Admin Status", "Operational Status"

      };

      tipText = new String[] { null, "Coding type used on ADSL line.",
          "ADSL physical line entity type,it define whether and how the line is channelized.",
          "Allows actions on a line basis.", null, null, "The desired state of the interface",
          "The current operational state of the interface" };

      oidList = null;
      oidGroup = null;
      db = new Vector();
      thisThread = null;

      // Each entry ends with a dot so the port's interface index can be appended to form a full
      // OID.
      String baseOID_adslLineTable = ".1.3.6.1.2.1.10.94.1.1.1.1.";
      oidList = new String[] { 
          baseOID_adslLineTable + "1.", 
          baseOID_adslLineTable + "2.",
          ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.1.", 
          ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.4.", 
          ".1.3.6.1.4.1.3646.1300.8.1.2.10.1.5.",
          ".1.3.6.1.2.1.2.2.1.7.",
          ".1.3.6.1.2.1.2.2.1.8."

      };

      // Reused for every port; getRowFromDevice overwrites all its entries before each query.
      oidGroup = new SnmpOID[oidList.length];

    }

    public String getTipText(int column) {
      return tipText[column];
    }

    public int getRowCount() {
      synchronized (db) {
        return db.size();
      }
    }

    public int getColumnCount() {
      return columnName.length;
    }

    /**
     * Column 0 is returned as stored. Every other column is converted from its raw string by the
     * matching decode method of the panel, and columns 4 and 5 both go through getCapabilities.
     */
    public Object getValueAt(int row, int column) {
      Object returnValue = null;
      synchronized (db) {
        returnValue = ((Vector) db.get(row)).get(column);
      }

      switch (column) {
      case 1:
        returnValue = owner.getLineCodingString((String) returnValue);
        break;
      case 2:
        returnValue = owner.getLineTypeString((String) returnValue);
        break;
      case 3:
        returnValue = owner.getActionString((String) returnValue);
        break;
      case 4:
        returnValue = owner.getCapabilities((String) returnValue);
        break;
      case 5:
        returnValue = owner.getCapabilities((String) returnValue);
        break;
      case 6:
        returnValue = owner.getAdminStatusString((String) returnValue);
        break;
      case 7:
        returnValue = owner.getOperStatusString((String) returnValue);
        break;
      }

      return returnValue;
    }

    /**
     * Every entry of columnName is a String, so each column reports String.class.
     */
    public Class getColumnClass(int column) {
      return columnName[column].getClass();
    }

    public String getColumnName(int column) {
      return columnName[column];
    }

    /**
     * Empties the table before starting a new scan, so rows from the previous scan do not mix with
     * the new ones.
     */
    public void refresh() {
      synchronized (db) {
        db.clear();
      }
      owner.JTable1.revalidate();
      start();
    }

    /**
     * Any scan still alive is stopped before a new thread starts on this model.
     */
    public void start() {
      if (thisThread != null && thisThread.isAlive()) {
        thisThread.stop();
      }

      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * Walks ports 1 to TOTAL_ADSL. A port that answers is added and both counters reset. On
     * failure the last SNMP error decides what happens. A timeout ends the scan at once with a
     * message and enables only Refresh, leaving Details disabled. A missing variable skips the
     * port with no row, and any other error retries the same port. Because skipped ports leave no
     * row, a table row index equals the port minus one only while no port has been skipped.
     */
    public void run() {
      int errorCounter = 1;
      int timeoutCounter = 1;
      int linePort = 1;
      owner.setBusyCursor();
      while (linePort <= owner.TOTAL_ADSL) {
        Vector tmpRowVec = getRowFromDevice(linePort);

        if (tmpRowVec != null) {
          synchronized (db) {
            db.add(tmpRowVec);
          }
          // Revalidating after each row lets the table show the rows found so far while the scan
          // goes on.
          owner.JTable1.revalidate();
          linePort++;
          errorCounter = 1;
          timeoutCounter = 1;
          continue;
        } else {
          if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            if (timeoutCounter > 0) {
              owner.setNormalCursor();
              SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result",
                  "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
              owner.refreshBtn.setEnabled(true);
              return;
            } else {
              timeoutCounter++;
              continue;
            }
          }

          // errorCounter is reset here but then incremented below, so after a skipped port the
          // next port starts its retries at 2.
          if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
            errorCounter = 1;
            linePort++;
          }

          // Retry a failing port a few times before moving on to the next one
          if (errorCounter > 3) {
            // With the counter starting at 1, a port that keeps failing with other errors is
            // queried four times: the first three failures raise the counter to 2, 3 and 4, and
            // the fourth failure moves on.
            linePort++;
            errorCounter = 1;
            continue;
          }
          errorCounter++;
        }
      }

      // Reached only once every port has been tried; this enables both buttons, which the
      // double-click and Details handlers need before they open the dialog.
      owner.setBtnState(true);
      owner.setNormalCursor();
    }

    /**
     * Builds one OID per column by appending the interface index that AMAIndexUtil computes from
     * the port and device type, then asks for all of them in one query. A null result or any null
     * variable returns null, which run reads as a failed port before checking the last error code.
     * Otherwise the row holds "Port n" and the text of each value.
     */
    public Vector getRowFromDevice(int linePort) {
      Vector tmpRow = new Vector();
      for (int i = 0; i < oidList.length; i++) {
        String stringOID = oidList[i] + AMAIndexUtil.getDslIfIndexByLinePortIndex(linePort, owner.deviceType);
        oidGroup[i] = new SnmpOID(stringOID);
      }

      Object tmpArr = owner.snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
      if (tmpArr == null)
        return null;
      SnmpVar[] tmpVar = (SnmpVar[]) tmpArr;

      tmpRow.add("Port " + linePort);
      for (int i = 0; i < tmpVar.length; i++) {
        if (tmpVar[i] == null) {
          return null;
        }
        tmpRow.add(tmpVar[i].toString());
      }
      return tmpRow;
    }
  }

  static class JTable1_JTable1_conn extends MouseAdapter implements Serializable {
    private final ADSLLineInformation owner;

    JTable1_JTable1_conn(ADSLLineInformation adslConf) {
      owner = adslConf;
    }

    /**
     * A double-click opens the detail dialog for the clicked row (the dialog reads that table
     * row), but only while Details is enabled, that is, after a scan has finished; a click below
     * the last row opens nothing.
     */
    public void mouseClicked(MouseEvent e) {
      if (e.getClickCount() >= 2) {
        if (owner.detailBtn.isEnabled()) {
          int row = owner.JTable1.rowAtPoint(e.getPoint());
          if (row < 0)
            return;
          owner.detailDlg.setPortIndex(row);
          owner.detailDlg.setVisible(true);
        }
        return;
      }
    }
  }

  /**
   * Starts a new scan on a click, but only while Refresh is enabled; both buttons are disabled
   * first and stay so until the scan thread finishes.
   */
  static class refreshBtn_refreshBtn_conn extends MouseAdapter implements java.io.Serializable {
    private final ADSLLineInformation owner;

    refreshBtn_refreshBtn_conn(ADSLLineInformation adslConf) {
      owner = adslConf;
    }

    public void mouseClicked(MouseEvent e) {
      if (owner.refreshBtn.isEnabled()) {
        owner.setBtnState(false);
        owner.setBusyCursor();
        owner.tableModel.refresh();
      }
    }
  }

  /**
   * Opens the detail dialog for the selected row, or for the first row when none is selected; with
   * an empty table it does nothing.
   */
  static class detailBtn_detailBtn_conn extends MouseAdapter implements java.io.Serializable {
    private final ADSLLineInformation owner;

    detailBtn_detailBtn_conn(ADSLLineInformation adslConf) {
      owner = adslConf;
    }

    public void mouseClicked(MouseEvent e) {
      if (!owner.detailBtn.isEnabled())
        return;

      int row = owner.JTable1.getSelectedRow();
      int totalRow = owner.JTable1.getRowCount();
      if (row >= 0) {
        owner.detailDlg.setPortIndex(row);
        owner.detailDlg.setVisible(true);
      } else if (totalRow > 0) {
        owner.detailDlg.setPortIndex(0);
        owner.detailDlg.setVisible(true);
      }
    }
  }

  /**
   * Adds key listeners built around this panel to both buttons.
   */
  private void jbInit() throws Exception {
    refreshBtn.addKeyListener(new ADSLConf_Screen_refreshBtn_keyAdapter(this));
    detailBtn.addKeyListener(new ADSLConf_Screen_detailBtn_keyAdapter(this));
  }

  /**
   * Does what a Refresh click does, for key code 10 while the button has focus and is enabled.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == 10 && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
      setBtnState(false);
      setBusyCursor();
      tableModel.refresh();
    }
  }

  /**
   * Matches the Details click handler: the selected row, else row 0, else nothing when the table
   * is empty, and again only for key code 10 while the button has focus and is enabled.
   */
  public void detailBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == 10 && detailBtn.hasFocus() && detailBtn.isEnabled()) {
      if (!detailBtn.isEnabled())
        return;

      int row = this.JTable1.getSelectedRow();
      int totalRow = this.JTable1.getRowCount();
      if (row >= 0) {
        this.detailDlg.setPortIndex(row);
        this.detailDlg.setVisible(true);
      } else if (totalRow > 0) {
        this.detailDlg.setPortIndex(0);
        this.detailDlg.setVisible(true);
      }
    }
  }
}
