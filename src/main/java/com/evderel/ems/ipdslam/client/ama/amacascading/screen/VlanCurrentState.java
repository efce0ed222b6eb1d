/*
 * Shows a device's VLAN table in a Swing panel, plus a modal dialog laying out one VLAN's PVCs per
 * port. A refresh (Refresh button, Enter key, customInit or a true property change) disables the
 * buttons and calls CurrentVLANTableModel.refresh. Its background thread walks six SNMP columns,
 * queues each row onto the event thread and records each VLAN index in vlanAllIndex. After a
 * complete walk it loads PVC records from user storage into bridgeIndex2Bridge, keyed by bridge
 * index. The details dialog combines the table's hidden port columns with that map to fill a
 * 50-row grid, and the static translate helpers convert status codes and port bit masks.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpBits;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

/**
 * Implements CustomInterface for customInit, ListSelectionListener to enable View Details on
 * selection, ParameterChangeListener with an empty handler, and PropertyChangeListener to start a
 * load when told to.
 */
public class VlanCurrentState extends JPanel
                                         implements CustomInterface,ListSelectionListener,ParameterChangeListener,PropertyChangeListener  {                                              
  /**
   * Set at the end of init, so repeat calls to init do nothing.
   */
  private boolean initialized = false;
  /**
   * Host applet. When null, parameters come from Utility and SNMPUtil is built with null.
   */
  private Applet applet = null;
  /**
   * Only flipped by start and stop.
   */
  private boolean running = false;
  /**
   * Root panel: the button bar JPanel2 sits south and JPanel1, holding the table's scroll pane,
   * fills the centre. Its window is also the parent of the status dialogs the walk shows.
   */
  JPanel Top = null;
  JPanel JPanel2 = null;
  JButton refreshBtn = null;
  JButton detailsBtn = null;
  JPanel JPanel1 = null;
  JScrollPane JScrollPane1 = null;
  /**
   * Parameter source checked first by getParameter and handed to snmpUtil in customInit;
   * setParameterObject swaps it and registers this panel as its listener.
   */
  private ParameterObject po = null;
  /**
   * Main VLAN table over tableModel; its zero-width columns still hold the data that
   * setDetailsValue reads by index.
   */
  JTable JTable1 = null;
  /**
   * Created by setupDefaultValue together with JTable1; every refresh path goes through its
   * refresh method.
   */
  private CurrentVLANTableModel tableModel = null;
  /**
   * Created in setupDefaultValue; the walk sends its multi-next queries through it and reads its
   * last error code on failure.
   */
  private SNMPUtil snmpUtil = null;
  private boolean registered = false;
  private boolean debug = false;
  
  private static final Logger logger = AskeyLogger.getLogger(VlanCurrentState.class.getName());

  /**
   * Bridge index (Integer) to Bridge built from stored PVC records; rebuilt by getPVCsFromDB after
   * each complete walk and read by setDetailsValue.
   */
  private Hashtable bridgeIndex2Bridge = new Hashtable();
  /**
   * Static, so shared by all instances; each initVariables call reassigns it.
   */
  private static UserStorageAPI userDbApi = null;
  
  /**
   * VLAN index strings in walk order, cleared at the start of each walk and copied into the
   * details combo box.
   */
  private Vector vlanAllIndex = null;
  
  /**
   * Created on the first showDetailsDlg call and reused afterwards.
   */
  JDialog detailsDlg; 
  JFrame detailsFrame = null;
  Border border1;
  Border border2;
  Border border3;
  Border border4;
  Border border5;
  Border border6;
  JLabel jLabel21 = new JLabel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel19 = new JLabel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel20 = new JLabel();
  JTextField jTextField5 = new JTextField();
  JLabel jLabel18 = new JLabel();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane9 = new JScrollPane();
  JPanel jPanel7 = new JPanel();
  JTextField jTextField6 = new JTextField();
  JPanel jPanel6 = new JPanel();
  JButton jButton1 = new JButton();
  /**
   * VLAN picker in the details dialog; choosing an entry redraws the port grid through
   * setDetailsValue.
   */
  JComboBox vlanIndexCb = new JComboBox();
  JLabel jLabel22 = new JLabel();
  GridLayout gridLayout2 = new GridLayout();
  /**
   * Shows the Current Status text of the chosen VLAN, the only status field jbInit leaves visible.
   */
  JTextField jTextField7 = new JTextField();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JTextField jTextField8 = new JTextField();
  /**
   * Port grid of the details dialog; setDetailsValue puts a new table in its place on each call.
   */
  JTable jTable1 = new JTable();
  
  /**
   * Mouse-click handler for Refresh; refreshBtn_keyPressed performs the same steps for the Enter
   * key.
   */
  static class refreshBtn_refreshBtn_conn extends java.awt.event.MouseAdapter implements java.io.Serializable {
    private final VlanCurrentState outer;

    refreshBtn_refreshBtn_conn(VlanCurrentState state)
    {
      this.outer = state;
    }

    public void mouseClicked(MouseEvent event)
    {
      // Clearing the selection fires valueChanged, and both buttons stay disabled until the
      // background run re-enables them.
      this.outer.JTable1.clearSelection();
      this.outer.detailsBtn.setEnabled(false);
      this.outer.refreshBtn.setEnabled(false);
      this.outer.JTable1.revalidate();
      this.outer.tableModel.refresh();
    }
  }

  /**
   * Mouse-click handler for View Details.
   */
  static class detailsBtn_detailsBtn_conn extends java.awt.event.MouseAdapter implements java.io.Serializable {
    private final VlanCurrentState outer;

    detailsBtn_detailsBtn_conn(VlanCurrentState state)
    {
      this.outer = state;
    }

    public void mouseClicked(MouseEvent event)
    {
      // Clicks with no row selected are ignored, since showDetailsDlg would otherwise fall back to
      // row 0.
      if (this.outer.JTable1.getSelectedRow() >= 0) 
        this.outer.showDetailsDlg();
    }
  }

  /**
   * setupDefaultValue installs one of these per column; the same label is reconfigured and
   * returned on every call.
   */
  static class TipHeaderCellRenderer extends JLabel
    implements TableCellRenderer
  {
    AbstractTableModel tableModel = null;
    private final VlanCurrentState outer;

    public TipHeaderCellRenderer(VlanCurrentState state, AbstractTableModel tableModel)
    {
      this.outer = state;
      this.tableModel = tableModel;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      Font headerFont = null;
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      headerFont = new Font("SansSerif", 0, 12);
      setFont(headerFont);
      setText(value.toString());
      // 0 is SwingConstants.CENTER. The tooltip comes from the model only when it is a
      // CurrentVLANTableModel; other models get none.
      setHorizontalAlignment(0);
      if ((this.tableModel instanceof CurrentVLANTableModel))
        setToolTipText(((CurrentVLANTableModel)this.tableModel).getColumnTipText(column));
      return this;
    }
  }

  /**
   * Opens the details dialog when the VLAN table is double-clicked.
   */
  static class CurrentVlanTable_mouseAdapter extends MouseAdapter
  {
    VlanCurrentState adaptee;
    private final VlanCurrentState outer;
    CurrentVlanTable_mouseAdapter(VlanCurrentState state, VlanCurrentState adaptee) { this.outer = state;

      this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent event) {
      if (event.getClickCount() >= 2)
      {
        int row = this.outer.JTable1.rowAtPoint(event.getPoint());
        // The table is in single-selection mode, so adding this interval replaces the current
        // selection, which showDetailsDlg then reads.
        this.outer.JTable1.addRowSelectionInterval(row, row);
        this.outer.showDetailsDlg();
      }
    }
  }

  /**
   * Row store for the VLAN table and the SNMP walker that fills it. db holds one Vector per VLAN
   * with seven cells: the index string, the egress and untagged bridge Vectors, then four status
   * texts.
   */
  static class CurrentVLANTableModel extends AbstractTableModel
    implements Runnable
  {
    private String[] columnName = { 
      "VLAN ID", 
      "Egress Ports", 
      "Untagged Ports", 
      "Status", 
      "Full Bridging Status", 
      "Flood Support Status", 
      "Bcast Support Status" };

    /**
     * Header tooltips, indexed like columnName.
     */
    private String[] columnTipText = { 
      "The VLAN-ID or other identifier referring to this VLAN", 
      "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames", 
      "The set of ports which are transmitting traffic for this VLAN as untagged frames", 
      "This object indicates the status of this entry", 
      "This specifies the state of full bridging for the Vlan", 
      "This tells if the flooding shall be done for unknown unicast packets for this vlan or not", 
      "This tells if the broadcast shall be done for this vlan or not" };

    /**
     * Six column OIDs walked together; their order decides which conversion each returned binding
     * gets in getDataFromDevice.
     */
    private String[] oidGroup = null;
    /**
     * Bounds the walk: once the first column's returned OID no longer starts with this prefix, the
     * walk ends.
     */
    private String rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2";
    private Vector db = new Vector();
    /**
     * Current walk thread; start replaces it.
     */
    private Thread thisThread = null;
    private final VlanCurrentState outer;

    public CurrentVLANTableModel(VlanCurrentState state) {
      this.outer = state;

      this.oidGroup = new String[] { 
        ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2.", 
        ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.3.", 
        ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.4.", 
        ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.5.", 
        ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.6.", 
        ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.7." };
    }

    public String getColumnTipText(int column) {
      return this.columnTipText[column];
    }

    /**
     * Reads of db lock on db. The walk runs on a background thread but queues each row it appends
     * to the event thread.
     */
    public int getRowCount() {
      int count = 0;
      if (this.db != null) {
        synchronized (this.db)
        {
          count = this.db.size();
        }
      }
      return count;
    }

    public int getColumnCount() {
      return this.columnName.length;
    }

    public Object getValueAt(int row, int column) {
      Object value = null;
      if (this.db != null) {
        synchronized (this.db)
        {
          // The row must be below getRowCount, or the Vector lookup throws.
          value = ((Vector)this.db.get(row)).get(column);
        }
      }
      return value;
    }

    public Class getColumnClass(int column) {
      // Every entry of columnName is a String, so every column reports String.class, including the
      // two that hold Vectors of bridges.
      return this.columnName[column].getClass();
    }

    public String getColumnName(int column) {
      return this.columnName[column];
    }

    public void start() {
      // Any walk still running is force-stopped before a new one starts, so at most one walk
      // fills db at a time.
      if ((this.thisThread != null) && (this.thisThread.isAlive())) {
        this.thisThread.stop();
      }
      this.thisThread = null;
      this.thisThread = new Thread(this);
      this.thisThread.start();
    }

    public void refresh() {
      // The old walk is stopped first; the clear and its event then run on the event thread, queued
      // ahead of the rows the new walk adds there. The table shows an empty or partly filled list
      // until run() finishes.
      start();
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          if (db != null)
            synchronized (db)
            {
              db.clear();
            }
          fireTableDataChanged();
        }
      });
    }

    /**
     * Keeps a busy cursor for the whole job. The PVC lookup runs only after a complete walk, and
     * View Details is enabled only when both steps succeed.
     */
    public void run() {
      this.outer.setBusyCursor();
      if (getDataFromDevice())
        if (!getPVCsFromDB()) {
          // The VLAN rows are shown but the PVC map was not loaded, so the user is asked to
          // refresh PVCs first.
          SNMPUtil.showStatus(UIUtil.getWindow(this.outer.Top), "QUERY Database Result", "Get the value failed, please refresh PVC first!", 0);
        }
        else {
          this.outer.detailsBtn.setEnabled(true);
        }
      else {
        this.outer.detailsBtn.setEnabled(false);
      }
      // Refresh is re-enabled whatever the outcome.
      this.outer.refreshBtn.setEnabled(true);
      this.outer.JTable1.revalidate();
      this.outer.setNormalCursor();
    }

    /**
     * Rebuilds bridgeIndex2Bridge from CCAMAPVC records that match this panel's HOST parameter and
     * the chassis's current cascade port. Returns false with no storage API, no matching records
     * or an exception; otherwise it returns true, even if the status filter drops every record.
     */
    private boolean getPVCsFromDB()
    {
      if (VlanCurrentState.userDbApi == null) {
        VlanCurrentState.logger.fatal("userDbApi == null");
        return false;
      }
      // The map is emptied before the query, so it never keeps entries from earlier refreshes.
      if (this.outer.bridgeIndex2Bridge == null)
        this.outer.bridgeIndex2Bridge = new Hashtable();
      else {
        this.outer.bridgeIndex2Bridge.clear();
      }
      Vector objects = new Vector();

      Properties properties = new Properties();
      properties.setProperty("neName", this.outer.getParameter("HOST"));
      // currentPagePort is read as a static field of the chassis class, and appending "" turns it
      // into the property string.
      properties.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + "");
      try {
        objects = VlanCurrentState.userDbApi.getObjects("CCAMAPVC", properties);

        if ((objects == null) || (objects.size() == 0)) {
          return false;
        }

        CCAMAPVC pvc = null;
        Bridge bridge = null;
        for (int i = 0; i < objects.size(); i++) {
          pvc = (CCAMAPVC)objects.elementAt(i);

          // Only records with status 2 or lower become bridges; when a bridge index repeats, the
          // later record replaces the earlier one.
          if (pvc.getStatus() <= 2)
          {
            bridge = new Bridge(pvc.getPortIndex(), pvc.getBridgeIndex(), pvc.getVpi(), pvc.getVci());
            this.outer.bridgeIndex2Bridge.put(new Integer(pvc.getBridgeIndex()), bridge);
          }
        }
        return true;
      } catch (Exception e) {
        e.printStackTrace();
        VlanCurrentState.logger.fatal(e);
      }return false;
    }

    /**
     * Joins the port/PVC text of each known bridge with "; " and skips indexes missing from the
     * map. With bridges A and B it builds "A; B; " and cuts the last two characters to give "A;
     * B"; with none it returns "".
     */
    private String getBridgePVCs(Vector bridgeIndexes)
    {
      String pvcs = "";
      String portPVC = "";

      Bridge bridge = null;

      Integer bridgeIndex = null;
      Enumeration enumeration = bridgeIndexes.elements();
      while (enumeration.hasMoreElements()) {
        bridgeIndex = (Integer)enumeration.nextElement();
        bridge = (Bridge)this.outer.bridgeIndex2Bridge.get(bridgeIndex);

        if (bridge != null) {
          portPVC = bridge.getPortPVC();
          pvcs = pvcs + portPVC + "; ";
        }
      }
      if (pvcs.length() > 2) {
        return pvcs.substring(0, pvcs.length() - 2);
      }
      return "";
    }

    /**
     * Walks the VLAN table with repeated multi-next queries on all six columns at once, each reply
     * becoming one row. Returns true only when the walk ends by leaving rootoid. A null reply
     * shows a timeout or failure dialog and returns false; an exception prints a line and returns
     * false. In both cases rows already queued stay in the table.
     */
    public boolean getDataFromDevice()
    {
      // Clearing here keeps the details combo limited to this walk's VLANs.
      if (this.outer.vlanAllIndex.size() > 0) {
        this.outer.vlanAllIndex.clear();
      }
      int j = 0;
      int i = 0;
      boolean done = false;
      try {
        SnmpOID[] oids = new SnmpOID[this.oidGroup.length];
        for (int k = 0; k < this.oidGroup.length; k++) {
          oids[k] = new SnmpOID(this.oidGroup[k]);
        }
        while (!done) {
          SnmpVarBind[] binds = (SnmpVarBind[])this.outer.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_NEXT);

          if (binds != null) {
            // Only the first binding decides whether the walk is still inside the table.
            if (binds[0].getObjectID().toString().startsWith(this.rootoid))
            {
              Vector row = new Vector();

              String oid = binds[0].getObjectID().toString();
              // The last OID arc is the VLAN index: a reply ending in .5 gives "5", which is
              // stored as a String both in vlanAllIndex and in column 0.
              String vlanIndex = oid.substring(oid.lastIndexOf(".") + 1);
              this.outer.vlanAllIndex.addElement(vlanIndex);
              row.add(vlanIndex);
              for (int m = 0; m < binds.length; m++) {
                // Each OID is replaced by the returned one so the next multi-next query continues
                // after this row.
                oids[m] = binds[m].getObjectID();
                if (binds[m] != null) {
                  // Bindings 0 and 1 become bridge Vectors for Egress and Untagged Ports; bindings
                  // 2 to 5 are integer codes turned into text by translate(String, int).
                  if (m == 0) {
                    row.add(new VlanBridges(binds[m]).getBridges());
                  }
                  else if (m == 1) {
                    row.add(new VlanBridges(binds[m]).getBridges());
                  }
                  else if (m == 2) {
                    row.add(VlanCurrentState.translate("CurrentStatus", Integer.parseInt(binds[m].getVariable().toString())));
                  }
                  else if (m == 3) {
                    row.add(VlanCurrentState.translate("FullBridgingStatus", Integer.parseInt(binds[m].getVariable().toString())));
                  }
                  else if (m == 4) {
                    row.add(VlanCurrentState.translate("FloodSupportStatus", Integer.parseInt(binds[m].getVariable().toString())));
                  }
                  else if (m == 5)
                    row.add(VlanCurrentState.translate("BcastSupportStatus", Integer.parseInt(binds[m].getVariable().toString())));
                }
              }
              // A short reply is padded with nulls, so each row has one value cell per oidGroup
              // entry.
              if (binds.length < this.oidGroup.length) {
                for (int m = binds.length; m < this.oidGroup.length; m++) {
                  row.add(null);
                }
              }
              // Rows are appended on the event thread, so the model changes there, each with its
              // own insert event.
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  db.add(row);
                  fireTableRowsInserted(db.size() - 1, db.size() - 1);
                  outer.JTable1.revalidate();
                }
              });
            }
            else {
              done = true;
            }
          } else {
            // A timeout gets its own message; any other failure gets a generic one.
            if (this.outer.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
              SNMPUtil.showStatus(UIUtil.getWindow(this.outer.Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);

              return done; } 
            SNMPUtil.showStatus(UIUtil.getWindow(this.outer.Top), "QUERY Result", "Get the value failed!", 0);

            return done;
          }
        }
      }
      catch (Exception e)
      {
        System.err.println("Snmp Get Failed!");
      }
      return done;
    }
  }

  /**
   * Stand-alone test run: debug on, a window that exits on close (3 is EXIT_ON_CLOSE), then
   * SNMPUtil.initForTest with this panel.
   */
  public static void main(String[] args)
  {
    VlanCurrentState state = new VlanCurrentState();
    state.setDebug(true);

    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(3);
    frame.getContentPane().add(state, "Center");
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(state);
  }

  public void stop()
  {
    if (!this.running) {
      return;
    }

    this.running = false;
  }

  /**
   * Only sets running; the SNMP work is started by customInit or a refresh.
   */
  public void start() {
    if (this.running) {
      return;
    }

    this.running = true;
  }

  /**
   * Builds the main panel in four steps inside one try. initVariables creates the widgets and the
   * storage API, and setUpGUI lays them out. setUpProperties styles them and, through
   * setupDefaultValue, creates the table, model and SNMP helper. setUpConnections wires the
   * buttons. An exception skips the remaining steps, but initialized is still set, so init is not
   * retried.
   */
  public void init() {
    if (this.initialized) {
      return;
    }

    // Same 800 by 460 size as the details dialog.
    setPreferredSize(new Dimension(800, 460));
    setSize(getPreferredSize());

    Container container = this;
    container.setLayout(new BorderLayout());
    try {
      initVariables();
      setUpGUI(container);
      setUpProperties();
      setUpConnections();
    }
    catch (Exception e) {
      showStatus("Error in init method", e);
    }
    this.initialized = true;
  }

  /**
   * Looks up a parameter in po first, then in the applet or, with no applet, in Utility. Known
   * names fall back to built-in defaults (HOST gives "localhost", PORT gives "161"), and unknown
   * names return null.
   */
  public String getParameter(String name) {
    String value = null;
    if ((this.po != null) && (this.po.getParameter(name) != null)) {
      return (String)this.po.getParameter(name);
    }
    Object obj = null;
    if (this.applet != null)
      value = this.applet.getParameter(name);
    else
      value = (String)Utility.getParameter(name);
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
      if (name.equals("CLIENT_CLASS_NAME")) {
        value = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (name.equals("CLIENT_SERVER")) {
        value = "TCP";
      }
      if (name.equals("URLPREFIX")) {
        value = "./projects/MiniDslamChassis/xml";
      }
    }
    return value;
  }

  public void setUpProperties() {
    // Runs before the styling below, since it creates JTable1 and places it in JScrollPane1.
    setupDefaultValue();
    try {
      // 30 is JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED.
      this.JScrollPane1.setHorizontalScrollBarPolicy(30);
    } catch (Exception e) {
      showStatus("Exception while setting properties for bean " + this.JScrollPane1, e);
    }

    try
    {
      this.refreshBtn.setFont(new Font("SansSerif", 0, 12));
      // 4 is SwingConstants.RIGHT; font style 0 is plain.
      this.refreshBtn.setHorizontalTextPosition(4);
      this.refreshBtn.setText("Refresh");
    } catch (Exception e) {
      showStatus("Exception while setting properties for bean " + this.refreshBtn, e);
    }

    try
    {
      this.detailsBtn.setFont(new Font("SansSerif", 0, 12));
      this.detailsBtn.setHorizontalTextPosition(4);
      this.detailsBtn.setText("View Details");
      // Disabled until a row is selected or a walk and PVC load both succeed.
      this.detailsBtn.setEnabled(false);
    } catch (Exception e) {
      showStatus("Exception while setting properties for bean " + this.detailsBtn, e);
    }

    try
    {
      // EtchedBorder(0) is raised; the title text is empty, so only the etched frame shows.
      this.JPanel2.setBorder(new TitledBorder(new EtchedBorder(0), "", 0, 0, new Font("Dialog", 0, 12), new Color(-10066279)));
    }
    catch (Exception e) {
      showStatus("Exception while setting properties for bean " + this.JPanel2, e);
    }
  }

  /**
   * Creates po if none was set, along with the main panels and buttons. It then registers this
   * panel on po and fetches the user storage API into the static field.
   */
  public void initVariables()
  {
    if (this.po == null) {
      this.po = new ParameterObject();
    }
    this.Top = new JPanel();
    this.JPanel2 = new JPanel();
    this.refreshBtn = new JButton();
    this.detailsBtn = new JButton();
    this.JScrollPane1 = new JScrollPane();
    this.JPanel1 = new JPanel();

    initializeParameters();

    userDbApi = ClientAPIUtil.getUserStorageAPI();
  }

  /**
   * Top fills the panel. The buttons sit centred in a flow bar at the bottom (FlowLayout 1 is
   * CENTER), and the table's scroll pane sits in a one-row grid in the centre.
   */
  public void setUpGUI(Container container) {
    container.add(this.Top, "Center");
    this.Top.setLayout(new BorderLayout(5, 5));
    this.Top.add(this.JPanel2, "South");
    this.JPanel2.setLayout(new FlowLayout(1, 5, 5));
    this.JPanel2.add(this.refreshBtn);
    this.JPanel2.add(this.detailsBtn);
    this.Top.add(this.JPanel1, "Center");
    this.JPanel1.setLayout(new GridLayout(1, 0, 5, 5));
    this.JPanel1.add(this.JScrollPane1);
    this.JScrollPane1.getViewport().add(this.JTable1);
  }

  /**
   * Mouse listeners only; jbInit attaches the key listeners to the same buttons.
   */
  public void setUpConnections() {
    refreshBtn_refreshBtn_conn refreshConn = new refreshBtn_refreshBtn_conn(this);
    this.refreshBtn.addMouseListener(refreshConn);

    detailsBtn_detailsBtn_conn detailsConn = new detailsBtn_detailsBtn_conn(this);
    this.detailsBtn.addMouseListener(detailsConn);
  }

  /**
   * Status messages go to standard output with an "Internal Error :" prefix.
   */
  public void showStatus(String message) {
    System.out.println("Internal Error :" + message);
  }

  public void showStatus(String message, Exception e) {
    System.out.println("Internal Error :" + message);
    e.printStackTrace();
  }

  /**
   * init builds the table view, then jbInit builds the details dialog's contents; a jbInit failure
   * is only printed.
   */
  public VlanCurrentState() {
    init();
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same as the no-argument constructor, but the applet is set first so getParameter and SNMPUtil
   * can use it.
   */
  public VlanCurrentState(Applet applet) {
    this.applet = applet;
    init();
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Ignored when po is null.
   */
  public void setProperties(Properties properties) {
    if (this.po != null)
      this.po.setParameters(properties);
  }

  /**
   * Registers this panel for po's change callbacks; parameterChanged is empty, so they cause no
   * action here.
   */
  private void initializeParameters()
  {
    if (this.po != null)
      this.po.addParameterChangeListener(this);
  }

  public void parameterChanged(ParameterObject object)
  {
  }

  /**
   * Undoes the registration made by initializeParameters.
   */
  public void destroy() {
    if (this.po != null)
      this.po.removeParameterChangeListener(this);
  }

  public void setParameterObject(ParameterObject po)
  {
    this.po = po;
    initializeParameters();
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
    SNMPUtil.setDebug(debug);
  }

  /**
   * Creates the walk's shared state: a fresh vlanAllIndex, the SNMP helper for the applet (or
   * null), and the model with JTable1 over it. It then sizes and renders every column.
   */
  public void setupDefaultValue()
  {
    this.vlanAllIndex = new Vector();
    this.snmpUtil = new SNMPUtil(this.applet);
    this.tableModel = new CurrentVLANTableModel(this);
    this.JTable1 = new JTable(this.tableModel);

    // 0 is SINGLE_SELECTION. Selection changes reach valueChanged, and double-clicks open the
    // details dialog.
    this.JTable1.setSelectionMode(0);
    this.JTable1.getSelectionModel().addListSelectionListener(this);
    this.JTable1.addMouseListener(new CurrentVlanTable_mouseAdapter(this, this));

    this.JScrollPane1.getViewport().add(this.JTable1);

    for (int i = 0; i < this.JTable1.getTableHeader().getColumnModel().getColumnCount(); i++)
    {
      // Width is six pixels per header character when that exceeds 60, otherwise 80. "VLAN ID" (7
      // characters, 42) gets 80, and "Full Bridging Status" (20 characters) gets 120.
      this.JTable1.getColumnModel().getColumn(i).setPreferredWidth(this.tableModel.getColumnName(i).length() * 6 > 60 ? this.tableModel.getColumnName(i).length() * 6 : 80);

      this.JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this, this.tableModel));
    }

    for (int i = 0; i < this.JTable1.getColumnCount(); i++)
    {
      this.JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());

      // Outside debug mode only the VLAN ID and status columns are shown
      if (((i == 1) || (i == 2) || (i > 3)) && (!IPDSLAMConstants.debug))
      {
        // Hidden columns are squeezed to zero width rather than removed, so column indexes 1 and 2
        // still return the bridge Vectors that setDetailsValue reads.
        this.JTable1.getColumnModel().getColumn(i).setMinWidth(0);
        this.JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
        this.JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
      }
    }
  }

  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * View Details follows the selection: enabled when a row is selected, disabled otherwise,
   * including while a refresh clears it.
   */
  public void valueChanged(ListSelectionEvent event) {
    if (this.JTable1.getSelectedRow() > -1)
      this.detailsBtn.setEnabled(true);
    else
      this.detailsBtn.setEnabled(false);
  }

  /**
   * Starts a load: hands po to snmpUtil so queries use the current parameters, then performs the
   * same steps as Refresh.
   */
  public void customInit(Applet applet)
  {
    this.snmpUtil.setParameterObject(this.po);
    this.detailsBtn.setEnabled(false);
    this.refreshBtn.setEnabled(false);
    this.JTable1.revalidate();
    this.tableModel.refresh();
  }

  /**
   * Opens the modal details dialog for the selected row, or for row 0 when none is selected, after
   * refilling the VLAN combo from vlanAllIndex. Nothing is shown when the table has no such row.
   */
  private void showDetailsDlg()
  {
    if (this.detailsFrame == null) {
      this.detailsFrame = new JFrame();
      Image frameIcon = UIUtil.getFrameIcon();
      this.detailsFrame.setIconImage(frameIcon);
    }

    // The dialog and its combo listener are created once, so the listener is never added twice.
    if (this.detailsDlg == null) {
      this.detailsDlg = new JDialog(UIUtil.getFrame(this));
      this.detailsDlg.setTitle("VLAN Details");
      this.detailsDlg.setSize(800, 460);
      this.detailsDlg.setModal(true);
      this.detailsDlg.getContentPane().add(this.jPanel5);
      UIUtil.setAllComponentFont(this.jPanel5);

      this.vlanIndexCb.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent event)
        {
          int vlanId = 0;
          // A null selection, as while the combo is being emptied, gives id 0, which matches no
          // row, so setDetailsValue changes nothing.
          if (VlanCurrentState.this.vlanIndexCb.getSelectedItem() != null) {
            vlanId = Integer.parseInt(VlanCurrentState.this.vlanIndexCb.getSelectedItem() + "");
          }

          VlanCurrentState.this.setDetailsValue(vlanId);
        }
      });
    }
    // Changing the items can change the combo's selection and fire the listener above, which
    // redraws the grid along the way.
    if (this.vlanIndexCb.getItemCount() > 0) {
      this.vlanIndexCb.removeAllItems();
    }

    for (int i = 0; i < this.vlanAllIndex.size(); i++) {
      this.vlanIndexCb.addItem(this.vlanAllIndex.elementAt(i));
    }

    int selectedRow = this.JTable1.getSelectedRow();
    int row = selectedRow > -1 ? selectedRow : 0;

    if (this.JTable1.getRowCount() > row) {
      int vlanId = Integer.parseInt(this.JTable1.getValueAt(row, 0) + "");
      setDetailsValue(vlanId);

      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

      // Centres the dialog: on a 1920 by 1080 screen the 800 by 460 dialog goes to (560, 310).
      this.detailsDlg.setLocation(new Point(screenSize.width / 2 - this.detailsDlg.getSize().width / 2, screenSize.height / 2 - this.detailsDlg.getSize().height / 2));

      // The dialog is modal, so this call blocks until OK hides it.
      this.detailsDlg.setVisible(true);
    }
  }

  /**
   * Expands a comma list of numbers and ranges into strings: "1-3, 7" gives 1, 2, 3, 7. A reversed
   * range adds nothing, and a token ending in a dash is skipped. A leading dash, as in "-5", is
   * parsed as a negative single number. A bad single number is printed and skipped, but a bad
   * range bound throws NumberFormatException.
   */
  public Vector getConfiguredBridgesList(String list)
  {
    Vector bridges = new Vector();
    StringTokenizer tokenizer = new StringTokenizer(list.trim(), ",");
    String token;
    while (tokenizer.hasMoreTokens()) {
      token = tokenizer.nextToken().trim();
      if (token.indexOf("-") > 0) {
        int dash = token.indexOf("-");
        if ((dash < 0) || (dash == token.length() - 1)) {
          continue;
        }

        String from = token.substring(0, dash).trim();
        String to = token.substring(dash + 1, token.length());
        int start = Integer.parseInt(from);
        int end = Integer.parseInt(to);
        for (int m = start; m <= end; m++)
          bridges.addElement(m + "");
      }
      else
      {
        try {
          int bridge = Integer.parseInt(token);
          bridges.addElement(bridge + "");
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
    return bridges;
  }

  /**
   * Redraws the details grid for the table row whose VLAN ID equals vlanId; if no row matches,
   * nothing changes. It sets the combo and status field, builds a 50 by 9 grid of ports against
   * eight PVC slots, and places each bridge's PVC in its port row.
   */
  public void setDetailsValue(int vlanId) {
    String[] columnNames = { "", "PVC 1", 
      "PVC 2", 
      "PVC 3", 
      "PVC 4", 
      "PVC 5", 
      "PVC 6", 
      "PVC 7", 
      "PVC 8" };

    for (int i = 0; i < this.JTable1.getRowCount(); i++) {
      // Column 0 holds the index as a String, so the id is compared in string form.
      if (this.JTable1.getValueAt(i, 0).equals(vlanId + ""))
      {
        this.vlanIndexCb.setSelectedItem(vlanId + "");
        this.jTextField7.setText(this.JTable1.getValueAt(i, 3) + "");

        // 50 rows: 48 ports, then two GbE rows, so j = 48 gives "GbE 1" and j = 49 gives "GbE 2".
        String[][] cells = new String[50][columnNames.length];

        for (int j = 0; j < 50; j++) {
          Arrays.fill(cells[j], "");
          if (j < 48)
            cells[j][0] = ("Port " + (j + 1));
          else {
            cells[j][0] = ("GbE " + (j - 47));
          }
        }

        Vector egressBridges = (Vector)this.JTable1.getValueAt(i, 1);
        Vector untaggedBridges = (Vector)this.JTable1.getValueAt(i, 2);

        // Tagged bridges are the egress bridges that the untagged list does not contain.
        Vector taggedBridges = new Vector();
        Enumeration enumeration = egressBridges.elements();
        Bridge bridge = null;
        while (enumeration.hasMoreElements()) {
          bridge = (Bridge)enumeration.nextElement();
          if (!untaggedBridges.contains(bridge)) {
            taggedBridges.addElement(bridge);
            logger.debug(bridge);
          }

        }

        Integer bridgeIndex = null;
        int k = -1;
        // Tagged bridges go first, then untagged ones, so a port's tagged PVCs take the leftmost
        // free slots. Each bridge is looked up by index in the stored PVC map, and one not found
        // there is left out.
        for (int n = 0; n < taggedBridges.size(); n++) {
          bridgeIndex = Integer.valueOf(((Bridge)taggedBridges.elementAt(n)).getBridgeIndex());
          bridge = (Bridge)this.bridgeIndex2Bridge.get(bridgeIndex);

          if (bridge != null) {
            // Fills the first empty one of the eight PVC columns in row portIndex - 1, so port 1
            // lands in "Port 1" and port 49 in "GbE 1". A ninth PVC on one port is dropped, and
            // port indexes must lie from 1 to 50. "  T" marks tagged PVCs and "  U" untagged ones.
            for (int i1 = 1; i1 < columnNames.length; i1++) {
              if ((cells[(bridge.getPortIndex() - 1)][i1] == "") || (cells[(bridge.getPortIndex() - 1)][i1].equals(""))) {
                cells[(bridge.getPortIndex() - 1)][i1] = (bridge.getPVC() + "  T");
                break;
              }
            }
          }
        }
        for (int n = 0; n < untaggedBridges.size(); n++) {
          bridgeIndex = Integer.valueOf(((Bridge)untaggedBridges.elementAt(n)).getBridgeIndex());
          bridge = (Bridge)this.bridgeIndex2Bridge.get(bridgeIndex);

          if (bridge != null) {
            for (int i1 = 1; i1 < columnNames.length; i1++) {
              if ((cells[(bridge.getPortIndex() - 1)][i1] == "") || (cells[(bridge.getPortIndex() - 1)][i1].equals(""))) {
                cells[(bridge.getPortIndex() - 1)][i1] = (bridge.getPVC() + "  U");
                break;
              }
            }
          }
        }

        DefaultTableModel model = new DefaultTableModel(cells, columnNames);
        // The new table replaces the old one in the scroll pane's viewport; disabling it blocks
        // editing and selection.
        this.jTable1 = new JTable(model);

        this.jTable1.setEnabled(false);

        this.jScrollPane9.getViewport().add(this.jTable1, null);
        for (int n = 0; n < this.jTable1.getColumnCount(); n++) {
          this.jTable1.getColumnModel().getColumn(n).setCellRenderer(new MultiColorTableCellRenderer());
        }
        return;
      }
    }
  }

  /**
   * Turns a status code into text for one of four column names; FullBridgingStatus 3 gives
   * "Residential". A code outside a name's cases gives "", and an unknown name is printed and also
   * gives "".
   */
  public static String translate(String name, int value)
  {
    String text = "";

    if (name.equals("FullBridgingStatus")) {
      switch (value) {
      case 1:
        text = "Restricted";
        break;
      case 2:
        text = "Unrestricted";
        break;
      case 3:
    	  text = "Residential";
      }
    }
    else if ((name.equals("FloodSupportStatus")) || (name.equals("BcastSupportStatus"))) {
      switch (value) {
      case 1:
        text = "Enable";
        break;
      case 2:
        text = "Disable";
      }
    }
    else if (name.equals("CurrentStatus")) {
      switch (value) {
      case 1:
        text = "Other";
        break;
      case 2:
        text = "Permanent";
        break;
      case 3:
        text = "Dynamic";
      }
    }
    else {
      System.out.println("You have input wrong name: " + name); } 
    return text;
  }

  /**
   * Inverse of the method above, returning 1 for any unknown name or status. So "Disable" maps to
   * 2, while a misspelt status maps to 1 after a printed warning.
   */
  public static int translate(String name, String status) {
    int value = 1;
    if (name.equals("FullBridgingStatus")) {
      if (status.equals("Restricted")) {
        value = 1;
      } else if (status.equals("Unrestricted")) {
        value = 2;
      } else if (status.equals("Residential")) {
    	  value = 3;
      }
      else {
        System.out.println("You have input wrong status: " + status);
      }
    }
    else if ((name.equals("FloodSupportStatus")) || (name.equals("BcastSupportStatus"))) {
      if (status.equals("Enable")) {
        value = 1;
      } else if (status.equals("Disable")) {
        value = 2;
      }
      else {
        System.out.println("You have input wrong status: " + status);
      }
    }
    else if (name.equals("CurrentStatus")) {
      if (status.equals("Other")) {
        value = 1;
      } else if (status.equals("Permanent")) {
        value = 2;
      } else if (status.equals("Dynamic")) {
        value = 3;
      }
      else {
        System.out.println("You have input wrong status: " + status);
      }
    }
    else {
      System.out.println("You have input wrong name: " + name); } 
    return value;
  }

  /**
   * Lists the 1-based positions of non-zero bytes, one port per byte: bytes {0, 5, 0, 1} give "2,
   * 4".
   */
  public static String translate(SnmpVar var) {
    String ports = "";
    byte[] bytes = var.toBytes();
    for (int i = 1; i <= bytes.length; i++)
      if (bytes[(i - 1)] != 0)
        if (ports == "")
        {
          ports = ports + i;
        }
        else
          ports = ports + ", " + i;
    return ports;
  }

  /**
   * Decodes a mask of eight ports per byte, lowest bit first, over the first 49 bytes. A first
   * byte of 0x05 gives ports 1 and 3, and a second byte of 0x80 gives port 16. The value must hold
   * at least 49 bytes. Each number is formatted by DataConverter.dataFormat, and the trailing ", "
   * is cut.
   */
  public static String translate(SnmpVarBind bind) {
    String ports = "";
    byte[] bytes = bind.getVariable().toBytes();
    for (int i = 1; i < 50; i++) {
      int bits = 0;

      // Sign extension of a negative byte does not matter, since only the low eight bits are
      // tested.
      bits = bytes[(i - 1)];
      if ((bits & 0x1) == 1) {
        ports = ports + DataConverter.dataFormat(i * 8 - 7) + ", ";
      }
      if ((bits & 0x2) == 2) {
        ports = ports + DataConverter.dataFormat(i * 8 - 6) + ", ";
      }
      if ((bits & 0x4) == 4) {
        ports = ports + DataConverter.dataFormat(i * 8 - 5) + ", ";
      }
      if ((bits & 0x8) == 8) {
        ports = ports + DataConverter.dataFormat(i * 8 - 4) + ", ";
      }
      if ((bits & 0x10) == 16) {
        ports = ports + DataConverter.dataFormat(i * 8 - 3) + ", ";
      }
      if ((bits & 0x20) == 32) {
        ports = ports + DataConverter.dataFormat(i * 8 - 2) + ", ";
      }
      if ((bits & 0x40) == 64) {
        ports = ports + DataConverter.dataFormat(i * 8 - 1) + ", ";
      }
      if ((bits & 0x80) == 128) {
        ports = ports + DataConverter.dataFormat(i * 8) + ", ";
      }
    }
    if (ports.length() > 2) {
      ports = ports.substring(0, ports.length() - 2);
    }
    return ports;
  }

  /**
   * Same decoding as translate(SnmpVarBind), but each character's code is read as one byte of the
   * mask; the string needs at least 49 characters.
   */
  public static String getPortsList(String portBits) {
    String ports = "";
    char[] chars = portBits.toCharArray();

    for (int i = 1; i < 50; i++) {
      int bits = 0;
      bits = chars[(i - 1)];
      if ((bits & 0x1) == 1) {
        ports = ports + DataConverter.dataFormat(i * 8 - 7) + ", ";
      }
      if ((bits & 0x2) == 2) {
        ports = ports + DataConverter.dataFormat(i * 8 - 6) + ", ";
      }
      if ((bits & 0x4) == 4) {
        ports = ports + DataConverter.dataFormat(i * 8 - 5) + ", ";
      }
      if ((bits & 0x8) == 8) {
        ports = ports + DataConverter.dataFormat(i * 8 - 4) + ", ";
      }
      if ((bits & 0x10) == 16) {
        ports = ports + DataConverter.dataFormat(i * 8 - 3) + ", ";
      }
      if ((bits & 0x20) == 32) {
        ports = ports + DataConverter.dataFormat(i * 8 - 2) + ", ";
      }
      if ((bits & 0x40) == 64) {
        ports = ports + DataConverter.dataFormat(i * 8 - 1) + ", ";
      }
      if ((bits & 0x80) == 128) {
        ports = ports + DataConverter.dataFormat(i * 8) + ", ";
      }
    }
    if (ports.length() > 2) {
      ports = ports.substring(0, ports.length() - 2);
    }
    return ports;
  }

  /**
   * Encodes a comma list of ports into the 49-byte mask the decoders read: "1, 9, 16" sets 0x01 in
   * byte 0 and 0x81 in byte 1. The string "null" gives an all-clear mask. Tokens longer than three
   * characters, non-numeric, or outside 1 to 386 are skipped.
   */
  public static byte[] translate(String ports) {
    byte[] bytes = new byte[49];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = 0;
    }
    if (!ports.equals("null")) {
      StringTokenizer tokenizer = new StringTokenizer(ports.trim(), ",");
      String token;
      while (tokenizer.hasMoreTokens()) {
        token = tokenizer.nextToken().trim();
        if (token.length() > 3) {
          continue;
        }
        char[] chars = token.toCharArray();
        boolean numeric = true;
        for (int j = 0; j < chars.length; j++) {
          if (!Character.isDigit(chars[j]))
            numeric = false;
        }
        if (numeric) {
          int port = Integer.parseInt(token.trim());
          if ((port <= 0) || (port > 386))
            continue;
          // Eight ports per byte, port 1 in the lowest bit of the first byte
          int bit = port % 8;
          int offset = port / 8;
          switch (bit) {
          case 0:
            // A multiple of eight is the top bit of the previous byte: port 16 has offset 2 and
            // sets 0x80 in byte 1.
            bytes[(offset - 1)] = ((byte)(bytes[(offset - 1)] | 0x80));
            break;
          case 1:
            bytes[offset] = ((byte)(bytes[offset] | 0x1));
            break;
          case 2:
            bytes[offset] = ((byte)(bytes[offset] | 0x2));
            break;
          case 3:
            bytes[offset] = ((byte)(bytes[offset] | 0x4));
            break;
          case 4:
            bytes[offset] = ((byte)(bytes[offset] | 0x8));
            break;
          case 5:
            bytes[offset] = ((byte)(bytes[offset] | 0x10));
            break;
          case 6:
            bytes[offset] = ((byte)(bytes[offset] | 0x20));
            break;
          case 7:
            bytes[offset] = ((byte)(bytes[offset] | 0x40));
          }
        }
      }
    }
    SnmpBits snmpBits = new SnmpBits(bytes);
    return bytes;
  }

  /**
   * Refills the combo with the VLAN indexes as strings and shows the grid for the given row,
   * clamping a negative row to 0; it does not open the dialog.
   */
  public void handleCurVlanTableDoubleClick(int row)
  {
    if (row < 0) {
      row = 0;
    }

    if (this.vlanIndexCb.getItemCount() > 0) {
      this.vlanIndexCb.removeAllItems();
    }

    for (int i = 0; i < this.vlanAllIndex.size(); i++) {
      this.vlanIndexCb.addItem(this.vlanAllIndex.elementAt(i) + "");
    }

    setDetailsValue(Integer.parseInt(this.JTable1.getValueAt(row, 0) + ""));
    this.vlanIndexCb.setSelectedItem(this.JTable1.getValueAt(row, 0));
    Toolkit.getDefaultToolkit().getScreenSize();
  }

  /**
   * Builds the details dialog's contents once. jPanel5 holds the OK button at the bottom and
   * jPanel8 in the centre. jPanel8 has the label and field form jPanel7 on its west and the port
   * grid's scroll pane in jPanel4. It also attaches the key and action listeners for the buttons.
   */
  private void jbInit()
    throws Exception
  {
    this.border1 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
    this.border2 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
    this.border3 = BorderFactory.createLineBorder(new Color(155, 155, 155), 1);

    this.border4 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);

    this.border5 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);

    this.border6 = BorderFactory.createLineBorder(new Color(174, 175, 175), 1);

    this.jLabel21.setText("Flood Support Status: ");
    this.jLabel19.setText("Current Status: ");
    this.jPanel4.setLayout(this.gridLayout2);
    this.jLabel20.setText("Full Bridging Status: ");

    // Only VLAN ID and Current Status stay visible; the other three labels and fields are hidden.
    this.jTextField5.setVisible(false);
    this.jTextField6.setVisible(false);
    this.jTextField8.setVisible(false);

    this.jLabel20.setVisible(false);
    this.jLabel21.setVisible(false);
    this.jLabel22.setVisible(false);

    this.jTextField5.setEditable(false);
    this.jTextField5.setText("");
    this.jLabel18.setText("VLAN ID: ");

    this.jPanel7.setPreferredSize(new Dimension(240, 10));
    this.jPanel7.setLayout(this.gridBagLayout3);

    this.jTextField6.setEditable(false);
    this.jTextField6.setText("");
    this.jPanel6.setRequestFocusEnabled(true);
    this.jButton1.setText("OK");
    this.jButton1.addKeyListener(new CurrentVLAN_jButton1_keyAdapter(this));

    this.jButton1.addActionListener(new CurrentVLAN_jButton1_actionAdapter(this));

    this.jLabel22.setText("Bcast Support Status: ");
    this.jTextField7.setEditable(false);
    this.jTextField7.setText("");
    this.jPanel8.setLayout(this.borderLayout3);
    this.jPanel8.setRequestFocusEnabled(true);
    this.jPanel5.setLayout(this.borderLayout2);
    this.jTextField8.setEditable(false);
    this.jTextField8.setText("");

    this.refreshBtn.addKeyListener(new CurrentVLAN_refreshBtn_keyAdapter(this));

    this.detailsBtn.addKeyListener(new CurrentVLAN_detailsBtn_keyAdapter(this));

    this.jPanel5.add(this.jPanel6, "South");
    this.jPanel6.add(this.jButton1, null);
    this.jPanel5.add(this.jPanel8, "Center");
    this.jPanel8.add(this.jPanel7, "West");

    // Left column: labels anchored west (17) with no fill. Right column: the combo and fields
    // centred (10) with horizontal fill (2) and weight 1, so they take the spare width.
    this.jPanel7.add(this.jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(30, 5, 10, 5), 0, 0));

    this.jPanel7.add(this.jLabel19, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 5, 5, 5), 0, 0));

    this.jPanel7.add(this.jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 5, 5, 5), 0, 0));

    this.jPanel7.add(this.jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(5, 5, 5, 5), 0, 0));

    this.jPanel7.add(this.jLabel22, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(10, 5, 30, 5), 0, 0));

    this.jPanel7.add(this.vlanIndexCb, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(30, 5, 10, 5), 0, 0));

    this.jPanel7.add(this.jTextField7, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(10, 5, 10, 5), 0, 0));

    this.jPanel7.add(this.jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(10, 5, 10, 5), 0, 0));

    this.jPanel7.add(this.jTextField5, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(10, 5, 10, 5), 0, 0));

    this.jPanel7.add(this.jTextField8, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(10, 5, 30, 5), 0, 0));

    this.jPanel8.add(this.jPanel4, "Center");
    this.jPanel4.add(this.jScrollPane9, null);
    this.jScrollPane9.add(this.jTable1, null);
  }

  /**
   * Hides the modal dialog, which returns control to the setVisible call in showDetailsDlg.
   */
  void okBtn_actionPerformed(ActionEvent event)
  {
    this.detailsDlg.setVisible(false);
  }

  /**
   * Expects a Boolean new value: true starts a full load through customInit, false does nothing.
   */
  public void propertyChange(PropertyChangeEvent event) {
    if (((Boolean)event.getNewValue()).booleanValue())
      customInit(null);
  }

  /**
   * Keeps the component at least 800 by 460, so a 700 by 500 size becomes 800 by 500.
   */
  void detailsDlg_componentResized(ComponentEvent event)
  {
    Component component = event.getComponent();
    component.setSize(new Dimension(component.getSize().width < 800 ? 800 : component.getSize().width, component.getSize().height < 460 ? 460 : component.getSize().height));
  }

  void jButton1_actionPerformed(ActionEvent event)
  {
    this.detailsDlg.setVisible(false);
  }

  /**
   * 10 is KeyEvent.VK_ENTER. Enter on a focused, enabled Refresh repeats the mouse handler's
   * steps.
   */
  public void refreshBtn_keyPressed(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.refreshBtn.hasFocus()) && (this.refreshBtn.isEnabled()))
    {
      this.JTable1.clearSelection();
      this.detailsBtn.setEnabled(false);
      this.refreshBtn.setEnabled(false);
      this.JTable1.revalidate();
      this.tableModel.refresh();
    }
  }

  public void detailsBtn_keyPressed(KeyEvent event)
  {
    // Also requires a selected row, matching the click handler.
    if ((event.getKeyCode() == 10) && (this.detailsBtn.hasFocus()) && (this.detailsBtn.isEnabled()) && (this.JTable1.getSelectedRow() >= 0))
    {
      showDetailsDlg();
    }
  }

  /**
   * Enter on a focused, enabled OK hides the dialog as a click does.
   */
  public void jButton1_keyPressed(KeyEvent event)
  {
    if ((event.getKeyCode() == 10) && (this.jButton1.hasFocus()) && (this.jButton1.isEnabled()))
    {
      jButton1_actionPerformed(null);
    }
  }
}
