/*
 * Shows ADSL channel status for 48 ports as two tabbed tables, ATUC and ATUR, each filled row by
 * row by a background thread that reads SNMP values from the device. The constructor runs init,
 * which builds the components, creates the two SNMPUtil instances and the two table models in
 * setupDefaultValue, and wires the Refresh button. customInit must come after init: it hands the
 * ParameterObject to both utilities, reads DEVICE_TYPE and starts both loads. A button click or
 * key press does the same clear-and-reload. Each loader maps a port to a channel ifIndex through
 * getLineType, then queries that row's column OIDs in one request. Both loaders and getLineType
 * share the showResult flag, which the first reported failure clears so later failures in that
 * refresh skip their dialogs.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpNull;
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
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Panel holding both status tables and a Refresh button, with applet-style lifecycle methods and a
 * ParameterObject whose values take precedence in getParameter.
 */
public class ADSLChannelStatus extends JPanel implements CustomInterface, ParameterChangeListener {

  /**
   * Guards init, which the constructors already call, so a later call from a host returns without
   * rebuilding the components.
   */
  private boolean initialized = false;
  /**
   * Null when built without an applet, as in main; getParameter then falls back to Utility, and
   * each SNMPUtil is created with a null applet.
   */
  private Applet applet = null;
  /**
   * Only start and stop touch this flag, and no other method here reads it; the loader threads are
   * controlled through refresh and destroy instead.
   */
  private boolean running = false;
  JPanel Top = null;
  JPanel JPanel1 = null;
  JButton RefreshBtn = null;
  JTabbedPane JTabbedPane1 = null;
  JPanel JPanel2 = null;
  JScrollPane JScrollPane1 = null;
  JTable atucTable = null;
  JPanel JPanel3 = null;
  JScrollPane JScrollPane2 = null;
  JTable aturTable = null;
  /**
   * First source consulted by getParameter and the one passed to every SNMPUtil; destroy sets it
   * to null.
   */
  private ParameterObject po = null;
  /**
   * One utility per table model, so each loader checks the last error code of its own queries
   * only.
   */
  private SNMPUtil atucSNMPUtil = null;
  private SNMPUtil aturSNMPUtil = null;
  /**
   * Created in setupDefaultValue and set to null by destroy; the refresh paths need them, so they
   * must not run before init or after destroy.
   */
  private AtucTableModel atucTableModel = null;
  private AturTableModel aturTableModel = null;

  public void stop() {
    if (! running) {
      return;
    }
    running = false;
  }

  public void start() {
    if (running) {
      return;
    }
    running = true;
  }

  /**
   * Steps run in this order because setUpGUI needs the components from initVariables,
   * setUpProperties configures table columns that exist once the models are set, and
   * setUpConnections needs RefreshBtn. An exception is only printed and initialized is still set,
   * so a failed build is not retried.
   */
  public void init() {
    if (initialized) {
      return;
    }
    setPreferredSize(new Dimension(800, 460));
    setSize(getPreferredSize());
    Container container = this;
    container.setLayout(new BorderLayout());
    try {
      initVariables();
      setUpGUI(container);
      setUpProperties();
      setUpConnections();
    } catch (Exception exception) {
      showStatus("Error in init method", exception);
    }
    initialized = true;
  }

  /**
   *    * Method to obtain parameter values whether run as applet or application.
   * <p>
   *    * To pass parameters if running Bean as an applet embed a <param> tag as
   *    * shown below.
   * <p>
   *    * <param name="<MY_PARAM>" value="<MY_VALUE>">
   * <p>
   *    * <MY_PARAM> = CLIENT_CLASS_NAME, HOST, PORT, MS_HOST, MS_PORT, TREE_MODE,
   * CLIENT_SERVER
   * <p>
   *    * <MY_VALUE> = Value corresponding to the <MY_PARAM>
   * <p>
   *    * To pass parameters if running Bean from a java class use alternative
   * <p>
   *    * public void setProperties(Properties props) method to set the property.
   * <p>
   *    * @param name <code>String</code> which represents the name of the
   * parameter whose value has to be obtained.
   *    * @return value <code>String</code> which is the value of the parameter
   * given by <param name="CLIENT_NAME" value="Sun"> tag.
   *    * @see #setProperties(java.util.Properties props)
   */
  public String getParameter(String name) {
    // A value stored in the ParameterObject wins over applet and system parameters.
    if ((po != null) && (po.getParameter(name) != null)) {
      return (String) po.getParameter(name);
    }
    String value = null;
    // With an applet its param tags are read; otherwise Utility.getParameter supplies the value.
    if (applet != null) {
      value = applet.getParameter(name);
    } else {
      value = (String) Utility.getParameter(name);
    }
    // Defaults apply only when no source supplied a value, and names not listed here stay null.
    // For example DEVICE_TYPE falls back to "5", which customInit parses into deviceType 5.
    if (value == null) {
      if (name.equals("HOST")) {
        value = "localhost";
      }
      if (name.equals("MS_HOST")) {
        value = "localhost";
      }
      if (name.equals("MS_MODE")) {
        value = "3";
      }
      if (name.equals("PORT")) {
        value = "161";
      }
      if (name.equals("MS_PORT")) {
        value = "9001";
      }
      if (name.equals("CLIENT_SERVER")) {
        value = "TCP";
      }
      if (name.equals("CLIENT_CLASS_NAME")) {
        value = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (name.equals("URLPREFIX")) {
        value = "./projects/MiniDslamChassis/xml";
      }
      if (name.equals("DEVICE_TYPE")) {
        value = String.valueOf(5);
      }
    }
    return value;
  }

  /**
   * setupDefaultValue runs outside any try, so a failure there propagates to init's catch and
   * skips the styling below.
   */
  public void setUpProperties() {
    // Set up the SNMP utilities and table models
    setupDefaultValue();
    try {
      // Each component is styled in its own try so that a failure on one does not skip the others.
      JPanel1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), new Color(-10066279)));
    } catch (Exception exception) {
      showStatus("Exception while setting properties for bean " + JPanel1, exception);
    }

    try {
      RefreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
      RefreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
      RefreshBtn.setText(" Refresh ");
    } catch (Exception exception) {
      showStatus("Exception while setting properties for bean " + RefreshBtn, exception);
    }

    try {
      JTabbedPane1.setFont(new Font("SansSerif", Font.PLAIN, 12));
    } catch (Exception exception) {
      showStatus("Exception while setting properties for bean " + JTabbedPane1, exception);
    }

    // Grows the tabbed pane 405 pixels wider and 176 taller than what its two tabs request; it
    // relies on setUpGUI having already added the tabs.
    JTabbedPane1.setPreferredSize(new Dimension(JTabbedPane1.getPreferredSize().width + 405, JTabbedPane1.getPreferredSize().height + 176));
  }

  public void initVariables() {
    // An existing ParameterObject is kept; otherwise a fresh empty one is created.
    if (po == null) {
      po = new ParameterObject();
    }
    // Initialize your components
    Top = new JPanel();
    JPanel1 = new JPanel();
    RefreshBtn = new JButton();
    JTabbedPane1 = new JTabbedPane();
    JPanel2 = new JPanel();
    JScrollPane1 = new JScrollPane();
    atucTable = new JTable();
    JPanel3 = new JPanel();
    JScrollPane2 = new JScrollPane();
    aturTable = new JTable();
    // Registers this panel as a change listener on po.
    initializeParameters();
  }

  /**
   *    * Setup the Graphical User Interface (GUI). Create, initialize and add
   * components to the panel.
   * <p>
   * @param   container Container in which components will be added.
   */
  public void setUpGUI(Container container) {
    // Top fills the panel, with the Refresh strip to the south and the tabbed pane in the centre;
    // each tab uses a one-row GridLayout so its scroll pane fills the tab.
    container.add(Top, "Center");
    Top.setLayout(new BorderLayout(5, 5));
    Top.add(JPanel1, "South");
    JPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    JPanel1.add(RefreshBtn);
    Top.add(JTabbedPane1, "Center");
    JTabbedPane1.addTab(
            "ATUC", null, JPanel2, null);
    JPanel2.setLayout(new GridLayout(1, 0, 5, 5));
    JPanel2.add(JScrollPane1);
    JScrollPane1.getViewport().add(atucTable);
    JTabbedPane1.addTab(
            "ATUR", null, JPanel3, null);
    JPanel3.setLayout(new GridLayout(1, 0, 5, 5));
    JPanel3.add(JScrollPane2);
    JScrollPane2.getViewport().add(aturTable);
  }

  /**
   *    * Method to make connections to perform various actions on different
   * events.
   */
  public void setUpConnections() {
    // Clicks reload both tables; key presses are wired separately in customInit.
    RefreshBtn_RefreshBtn_conn RefreshBtn_RefreshBtn_conn_var = new RefreshBtn_RefreshBtn_conn();
    RefreshBtn.addActionListener(RefreshBtn_RefreshBtn_conn_var);
  }

  /**
   * Method to display the status of the actions
   */
  public void showStatus(String s) {
    // Status goes to standard output only; nothing is shown in the UI.
    System.out.println("Internal Error :" + s);
  }

  /**
   * Method to display the status of the actions
   */
  public void showStatus(String s, Exception e) {
    System.out.println("Internal Error :" + s);
    e.printStackTrace();
  }

  /**
   * The UI is built at once, but no SNMP traffic happens until customInit or a refresh.
   */
  public ADSLChannelStatus() {
    init();
  }

  public ADSLChannelStatus(Applet applet) {
    this.applet = applet;
    init();
  }

  /**
   * Properties are dropped when po is null, which is the case after destroy.
   */
  public void setProperties(Properties props) {
    if (po != null) {
      po.setParameters(props);
    }
  }

  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * A parameter change triggers no action here.
   */
  public void parameterChanged(ParameterObject paramObj) {
  }

  /**
   * Detaches from and drops po, halts both loader threads and releases the models, so nothing may
   * refresh afterwards.
   */
  public void destroy() {
    if (po != null) {
      po.removeParameterChangeListener(this);
      po = null;
    }
    if (atucTableModel != null) {
      atucTableModel.stop();
      atucTableModel = null;
    }
    if (aturTableModel != null) {
      aturTableModel.stop();
      aturTableModel = null;
    }
  }

  /**
   * The SNMP utilities receive po only in customInit, so this must be called before customInit for
   * the new object to reach the queries.
   */
  public void setParameterObject(ParameterObject param) {
    po = param;
    initializeParameters();
  }

  /**
   * Same steps as a button click: showResult is reset so failures of this refresh can report
   * again, clear empties the tables at once, and refresh starts new loader threads.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    showResult = true;
    atucTableModel.clear();
    aturTableModel.clear();
    atucTableModel.refresh();
    aturTableModel.refresh();
  }

  /**
   * Requires init to have run, since the utilities and models come from setupDefaultValue.
   * DEVICE_TYPE always has a fallback, but a non-numeric value from po or the applet makes
   * parseInt throw. The busy cursor set here is reset by the loaders when they end.
   */
  public void customInit(Applet a) {
    RefreshBtn.setEnabled(true);
    atucSNMPUtil.setParameterObject(po);
    aturSNMPUtil.setParameterObject(po);
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    setBusyCursor();
    showResult = true;
    atucTableModel.clear();
    aturTableModel.clear();
    atucTableModel.refresh();
    aturTableModel.refresh();
    // Any key pressed while the button has focus also reloads both tables.
    RefreshBtn.addKeyListener(new ADSLChannelStatus_refreshBtn_keyAdapter(this, this));
  }

  /**
   * Shared by both loaders and getLineType: set true when a refresh starts, set false by the first
   * failure that reports, after which a loader whose row fails stops quietly.
   */
  boolean showResult = true;
  /**
   * Used by AMAIndexUtil to map line numbers to ifIndex values; stays 3 until customInit reads
   * DEVICE_TYPE.
   */
  private int deviceType = 3;
  private final int TOTAL_ADSL = 48;

  /**
   * Forwards every key press on the Refresh button to refreshBtn_keyPressed, whatever the key.
   */
  static class ADSLChannelStatus_refreshBtn_keyAdapter extends KeyAdapter {

    private ADSLChannelStatus adaptee;
    private final ADSLChannelStatus owner;

    ADSLChannelStatus_refreshBtn_keyAdapter(ADSLChannelStatus owner, ADSLChannelStatus adaptee) {
      super();
      this.owner = owner;
      this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
      adaptee.refreshBtn_keyPressed(e);
    }
  }

  /**
   * The utilities must exist before the models, because each model constructor copies its owner's
   * SNMPUtil reference; in the reverse order the models would hold null.
   */
  public void setupDefaultValue() {
    atucSNMPUtil = new SNMPUtil(applet);
    aturSNMPUtil = new SNMPUtil(applet);

    atucTableModel = new AtucTableModel(this);
    aturTableModel = new AturTableModel(this);
    
    atucTable.setModel(atucTableModel);
    aturTable.setModel(aturTableModel);

    // Pixel widths for the six ATUC columns, indexed as in AtucTableModel's column names.
    atucTable.getColumnModel().getColumn(0).setPreferredWidth(48);
    atucTable.getColumnModel().getColumn(1).setPreferredWidth(68);
    atucTable.getColumnModel().getColumn(2).setPreferredWidth(120);
    atucTable.getColumnModel().getColumn(3).setPreferredWidth(120);
    atucTable.getColumnModel().getColumn(4).setPreferredWidth(135);
    atucTable.getColumnModel().getColumn(5).setPreferredWidth(140);

    // Each header column gets a renderer that shows the model's tip text as its tooltip.
    for (int i = 0; i < atucTable.getTableHeader().getColumnModel().getColumnCount(); i++) {
      atucTable.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this, atucTableModel));
    }
    for (int i = 0; i < aturTable.getTableHeader().getColumnModel().getColumnCount(); i++) {
      // Width is eight pixels per header character, but at most 60 falls back to 90; "Port ID" has
      // 7 characters, so 56 gives 90, while "CRC Block Length (byte)" has 23, giving 184.
      aturTable.getColumnModel().getColumn(i).setPreferredWidth(aturTableModel.getColumnName(i).length() * 8 > 60 ? aturTableModel.getColumnName(i).length() * 8 : 90);
      aturTable.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this, aturTableModel));
    }

    for (int i = 0; i < atucTable.getColumnCount(); i++) {
      atucTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }
    for (int i = 0; i < aturTable.getColumnCount(); i++) {
      aturTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }
  }

  /**
   * Standalone run without an applet, so getParameter resolves through po, Utility and the
   * defaults.
   */
  public static void main(String[] args) {
    ADSLChannelStatus aDSLChannelStatus = new ADSLChannelStatus();
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.getContentPane().add(aDSLChannelStatus, "Center");
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(aDSLChannelStatus);
  }

  /**
   * Only the panel itself gets the busy cursor; setNormalCursor also resets both table headers.
   */
  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  /**
   * Restores the normal cursor
   */
  public void setNormalCursor() {
    atucTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
    aturTable.getTableHeader().setCursor(UIUtil.getNormalCursor());
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Table model whose rows are Vectors of strings, one per port, appended by a background loader
   * while the event thread reads them; reads and adds lock db.
   */
  static class AtucTableModel extends AbstractTableModel implements Runnable {

    private String[] columnName;
    public String[] tipText;
    private SNMPUtil miniDslamUtil = null;
    private String[] oidList = null;
    /**
     * Refilled for every row just before its query.
     */
    private SnmpOID[] oidGroup = null;
    private Vector db = new Vector();
    /**
     * Identifies the current loader; run compares it with the running thread before each add, so a
     * replaced loader adds no more rows.
     */
    private volatile Thread thisThread = null;
    private final ADSLChannelStatus owner;

    public AtucTableModel(ADSLChannelStatus owner) {
      super();
      this.owner = owner;
      columnName = new String[]{"Port ID", "ATM Status", "Interleave Delay (ms)", "Current Tx Rate (bps)", "Previous Tx Rate (bps)", "CRC Block Length (byte)"};
      tipText = new String[]{"", "Current ATM Status", "Interleave delay for this ATUC channel(milli-seconds)", "Actual transmit rate on this ATUC channel(bps)", "The rate at the time of the last ATUC rate change trap event(bps)", "Length of the ATUC channel data-block on which the CRC operates(byte)"};
      miniDslamUtil = owner.atucSNMPUtil;
      // Each entry is a column OID prefix ending in a dot; getRowFromDevice appends the channel
      // ifIndex to form the full OID.
      oidList = new String[]{".1.3.6.1.4.1.3646.1300.8.1.2.6.1.1.", ".1.3.6.1.2.1.10.94.1.1.4.1.1.", ".1.3.6.1.2.1.10.94.1.1.4.1.2.", ".1.3.6.1.2.1.10.94.1.1.4.1.3.", ".1.3.6.1.2.1.10.94.1.1.4.1.4."};
      oidGroup = new SnmpOID[oidList.length];
    }

    public String getTipText(int col) {
      return tipText[col];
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
     * Column 1 holds a numeric code that is shown as the MibParams entry at that index, so "2"
     * displays entry 2 and a zero-filled row displays entry 0; a non-numeric value throws
     * NumberFormatException.
     */
    public Object getValueAt(int row, int col) {
      String result;
      synchronized (db) {
        result = (String) ((Vector) db.get(row)).get(col);
      }
      if (result == null) {
        return result;
      }
      if (col == 1) {
        result = MibParams.gsvAdslAtucChanExtnCurrAtmStatus[Integer.parseInt(result)];
      }
      return result;
    }

    public Class getColumnClass(int col) {
      return columnName[col].getClass();
    }

    public String getColumnName(int col) {
      return columnName[col];
    }

    /**
     * Empties the rows, then start launches a new loader.
     */
    public void refresh() {
      db.clear();
      start();
    }

    /**
     * Empties the rows and revalidates the table; any running loader keeps going.
     */
    public void clear() {
      db.clear();
      owner.atucTable.revalidate();
    }

    public void start() {
      // Any running load is told to quit before a new thread starts, so at most one loader per
      // model fills db at a time.
      if ((thisThread != null) && thisThread.isAlive()) {
        // The field is cleared before interrupting, so the old loader's identity check fails at
        // its next add; that check, not the interrupt, is what makes run stop adding rows.
        Thread old = thisThread;
        thisThread = null;
        old.interrupt();
        db.clear();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * Used by destroy to end a load that is still running.
     */
    public void stop() {
      if ((thisThread != null) && thisThread.isAlive()) {
        thisThread.stop();
      }
    }

    /**
     * Walks ports 0 to 47; the row index advances only after a successful row or a NOSUCHVARIABLE
     * error, and any other failed row ends the load.
     */
    public void run() {
      owner.setBusyCursor();
      for (int row = 0; row < owner.TOTAL_ADSL; ) {
        Vector rowData = getRowFromDevice(row);
        if (rowData != null) {
          synchronized (db) {
            // Vector's own methods lock the same monitor, so start's db.clear cannot fall between
            // this check and the add.
            if (thisThread != Thread.currentThread()) {
              return;
            }
            db.add(rowData);
          }
          // Revalidating after each row lets the table grow as rows arrive.
          owner.atucTable.revalidate();
          ++ row;
        } else {
          // A failure was already reported in this refresh, here or in getRowFromDevice or
          // getLineType, so the loader stops without another dialog.
          if (owner.showResult == false) {
            owner.setNormalCursor();
            return;
          } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            if (owner.showResult) {
              owner.showResult = false;
              SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            owner.setNormalCursor();
            owner.RefreshBtn.setEnabled(true);
            return;
          } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {//noSuchName
            ++ row;
            Vector vec = new Vector();
            for (int j = 0; j < oidList.length; ++ j) {
              vec.add("0");
            }
            continue;
          } else {
            if (owner.showResult) {
              owner.showResult = false;
              SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
            }
            owner.setNormalCursor();
            owner.RefreshBtn.setEnabled(true);
            return;
          }
        }
      }
      owner.setNormalCursor();
    }

    /**
     * Line numbers are one-based, so port 0 becomes "Port 1". getLineType returning -1 yields null
     * for run to handle; 0 yields "Port n" followed by one "0" per OID without querying the
     * device.
     */
    public Vector getRowFromDevice(int port) {
      Vector vec = new Vector();
      int lineId = 1 + port;
      int id = owner.getLineType(lineId);
      if (id == - 1) {
        return null;
      } else if (id == 0) {
        vec.add("Port " + lineId);
        for (int j = 0; j < oidList.length; ++ j) {
          vec.add("0");
        }
        return vec;
      }
      for (int i = 0; i < oidList.length; ++ i) {
        // For example, with an ifIndex of 1000 each prefix gets "1000" appended.
        oidGroup[i] = new SnmpOID(oidList[i] + id);
      }
      // All five column values are fetched in one multi-variable request.
      Object toReturn = miniDslamUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
      SnmpVar[] snmpvar = null;
      // A failed request shows the error and clears showResult, so run then ends quietly.
      if ((toReturn == null) || (toReturn instanceof SnmpNull)) {
        SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), miniDslamUtil.getLastErrorString());
        owner.showResult = false;
        return null;
      } else {
        snmpvar = (SnmpVar[]) toReturn;
      }
      vec.add("Port " + lineId);
      try {
        for (int j = 0; j < snmpvar.length; ++ j) {
          if (snmpvar[j] == null) {
            return null;//if any oid to be got is failed, then this row is failed, return null and try again.
          }
          vec.add(snmpvar[j].toString());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return vec;
    }
  }

  /**
   * Same loading scheme as AtucTableModel, but with four queried columns, no decoded column, and
   * the button re-enabled once all 48 rows have loaded.
   */
  static class AturTableModel extends AbstractTableModel implements Runnable {

    private String[] columnName;
    public String[] tipText;
    private SNMPUtil miniDslamUtil = null;
    private String[] oidList = null;
    private SnmpOID snmpoid = null;
    private SnmpOID[] oidGroup = null;
    private Vector db = new Vector();
    private volatile Thread thisThread = null;
    private final ADSLChannelStatus owner;

    public AturTableModel(ADSLChannelStatus owner) {
      super();
      this.owner = owner;
      columnName = new String[]{"Port ID", "Interleave Delay (ms)", "Current Tx Rate (bps)", "Previous Tx Rate (bps)", "CRC Block Length (byte)"};
      tipText = new String[]{"", "Interleave delay for this ATUR channel(milli-seconds)", "Actual transmit rate on this ATUR channel(bps)", "The rate at the time of the last ATUR rate change trap event(bps)", "Length of the ATUR channel data-block on which the CRC operates(byte)"};
      miniDslamUtil = owner.aturSNMPUtil;
      oidList = new String[]{".1.3.6.1.2.1.10.94.1.1.5.1.1.", ".1.3.6.1.2.1.10.94.1.1.5.1.2.", ".1.3.6.1.2.1.10.94.1.1.5.1.3.", ".1.3.6.1.2.1.10.94.1.1.5.1.4."};
      oidGroup = new SnmpOID[oidList.length];
    }

    public String getTipText(int col) {
      return tipText[col];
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
     * Values are shown exactly as fetched; no column is decoded.
     */
    public Object getValueAt(int row, int col) {
      Vector obj = (Vector) db.get(row);
      return (String) obj.get(col);
    }

    public Class getColumnClass(int col) {
      return columnName[col].getClass();
    }

    public String getColumnName(int col) {
      return columnName[col];
    }

    public void clear() {
      db.clear();
      owner.aturTable.revalidate();
    }

    public void refresh() {
      db.clear();
      start();
    }

    public void start() {
      // Any running load is told to quit before a new thread starts, so at most one loader per
      // model fills db at a time.
      if ((thisThread != null) && thisThread.isAlive()) {
        Thread old = thisThread;
        thisThread = null;
        old.interrupt();
        db.clear();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    public void stop() {
      if ((thisThread != null) && thisThread.isAlive()) {
        thisThread.stop();
      }
    }

    public void run() {
      owner.setBusyCursor();
      for (int row = 0; row < owner.TOTAL_ADSL; ) {
        Vector rowData = getRowFromDevice(row);
        if (rowData != null) {
          synchronized (db) {
            if (thisThread != Thread.currentThread()) {
              return;
            }
            db.add(rowData);
          }
          owner.aturTable.revalidate();
          ++ row;
        } else {
          if (owner.showResult == false) {
            owner.setNormalCursor();
            return;
          } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            if (owner.showResult) {
              owner.showResult = false;
              SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            owner.setNormalCursor();
            System.out.println("return2");
            owner.RefreshBtn.setEnabled(true);
            return;
          } else if (miniDslamUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
            ++ row;
            Vector vec = new Vector();
            for (int j = 0; j < oidList.length; ++ j) {
              vec.add("0");
            }
            continue;
          } else {
            if (owner.showResult) {
              owner.showResult = false;
              SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
            }
            owner.setNormalCursor();
            owner.RefreshBtn.setEnabled(true);
            return;
          }
        }
      }
      // After a complete load the button is re-enabled and the normal cursor restored.
      owner.RefreshBtn.setEnabled(true);
      owner.setNormalCursor();
    }

    public Vector getRowFromDevice(int port) {
      Vector vec = new Vector();
      int lineId = 1 + port;
      int id = owner.getLineType(lineId);
      if (id == - 1) {
        return null;
      } else if (id == 0) {
        vec.add("Port " + lineId);
        for (int j = 0; j < oidList.length; ++ j) {
          vec.add("0");
        }
        return vec;
      }
      // Query all columns of the row in one group request
      for (int i = 0; i < oidList.length; ++ i) {
        oidGroup[i] = new SnmpOID(oidList[i] + id);
      }
      Object toReturn = miniDslamUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
      SnmpVar[] snmpvar = null;
      if ((toReturn == null) || (toReturn instanceof SnmpNull)) {
        // Unlike the ATUC model, a failed request is only printed and showResult stays set, so run
        // chooses its reaction from the error code.
        SNMPUtil.println(miniDslamUtil.getLastErrorString());
        return null;
      } else {
        snmpvar = (SnmpVar[]) toReturn;
      }
      vec.add("Port " + lineId);
      try {
        for (int j = 0; j < snmpvar.length; ++ j) {
          if (snmpvar[j] == null) {
            return null;
          }
          vec.add(snmpvar[j].toString());
        }
      } catch (Exception e) {
        System.out.println("atur loop Error");
        e.printStackTrace();
      }
      return vec;
    }
  }

  /**
   * Header renderer whose text comes from the header value and whose tooltip is the model's tip
   * text for that column; any model that is not an AtucTableModel is cast to AturTableModel, so
   * only these two models may be passed.
   */
  static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {

    AbstractTableModel tableModel;
    private final ADSLChannelStatus owner;

    public TipHeaderCellRenderer(ADSLChannelStatus owner, AbstractTableModel model) {
      super();
      this.owner = owner;
      tableModel = null;
      tableModel = model;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setFont(new Font("SansSerif", Font.PLAIN, 12));
      setText(value.toString());
      setHorizontalAlignment(JLabel.CENTER);

      if (tableModel instanceof AtucTableModel) {
        AtucTableModel atu = (AtucTableModel) tableModel;
        setToolTipText(atu.getTipText(column));
      } else {
        AturTableModel atr = (AturTableModel) tableModel;
        setToolTipText(atr.getTipText(column));
      }
      return this;
    }
  }

  /**
   * Returns the channel ifIndex of the given line, 0 if the line type is
   * unknown, or -1 if the query failed.
   */
  public int getLineType(int lineNo) {
    int tmp = AMAIndexUtil.getDslIfIndexByLinePortIndex(lineNo, deviceType);
    SNMPUtil aSNMPUtil = new SNMPUtil(applet);
    aSNMPUtil.setParameterObject(po);
    String oidStr = ".1.3.6.1.2.1.10.94.1.1.1.1.2." + tmp;
    Object toReturn = null;
    toReturn = aSNMPUtil.queryValues(oidStr, SNMPUtil.QUERY_TYPE_SCALAR);
    if ((toReturn == null) || (toReturn instanceof SnmpNull)) {
      // Only a timeout reports a dialog here; other failures return -1 without one.
      if (aSNMPUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        if (showResult) {
          showResult = false;
          SNMPUtil.showStatus(UIUtil.getWindow(Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
        }
      }
      return - 1;
    }
    SnmpVar val = (SnmpVar) toReturn;
    if (val.toString().equals("3")) {
      return AMAIndexUtil.getDsliIfIndexByLinePortIndex(lineNo, deviceType);
    } else if (val.toString().equals("2")) {
      return AMAIndexUtil.getDslfIfIndexByLinePortIndex(lineNo, deviceType);
    } else if (val.toString().equals("1")) {
      return AMAIndexUtil.getDsliIfIndexByLinePortIndex(lineNo, deviceType);
    }
    return 0;
  }

  /**
   * Inner, not static, so the listener can reach the enclosing panel's models and showResult flag.
   */
  class RefreshBtn_RefreshBtn_conn implements ActionListener, Serializable {

    public void actionPerformed(ActionEvent e) {
      showResult = true;
      atucTableModel.clear();
      aturTableModel.clear();
      atucTableModel.refresh();
      aturTableModel.refresh();
    }
  }
}
