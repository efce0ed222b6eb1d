/*
 * Shows and edits GVRP state: one system-wide value and one value per bridge. It reads this over
 * SNMP from the managed device, with a user-storage database as a cache. A background loader in
 * the table model fills rows from the cache or the device, then rebuilds a check tree of bridges
 * and the system status field. The Modify dialog lets the user check bridges and pick statuses.
 * cfgVlanGvrp queues SNMP sets only for values that differ from what is shown. The result listener
 * then updates table rows and cached records in place, without reloading. Reloads start from
 * customInit (panel init or a "powerOn" change) or the Refresh button.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.configuration.ConfigEvent;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.PVC;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.SecurityTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAVlanGvrp;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * The panel listens to the card's "powerOn" property so it can reload or disable itself. It also
 * listens to check-cell clicks in the Modify dialog's tree so checks spread up to parent nodes.
 * The list-selection and parameter listener methods are empty.
 */
public class VlanGvrpMgmt extends JPanel implements CustomInterface, ListSelectionListener
                                  ,ParameterChangeListener
                                  ,PropertyChangeListener
                                  ,CheckCellSelectedListener{
  BorderLayout borderLayout1 = new BorderLayout();
  private  ParameterObject po = new ParameterObject();
  private  Applet applet = null;
  private  SNMPUtil snmpUtil = null;
  private  CommitDialog commitDialog = null;
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  Border border1;
  JTable jTable1 = new JTable();
  /**
   * Bridges found by the last load, in load order. initTree reads this list to build the tree, and
   * the tree's checked nodes decide which bridges cfgVlanGvrp configures.
   */
  Vector bridgesCreated = new Vector();
  private VLANGvrpTableModel tableModel = null;
  JButton RefreshBtn = new JButton();
  JButton cfgBtn = new JButton();
  JPanel cfgPanel = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JLabel jLabel3 = new JLabel();
  JComboBox portGvrpCb = new JComboBox();
  Border border2;
  Border border3;
  private JDialog cfgDlg = null;
  private JFrame cfgFrame=null;
  JPanel jPanel4 = new JPanel();
  JLabel jLabel6 = new JLabel();
  JComboBox sysGvrpCb = new JComboBox();;
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel5 = new JPanel();
  JLabel jLabel5 = new JLabel();
  JButton commitBtn = new JButton();
  Border border4;
  Border border5;
  Border border6;
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  /**
   * Set true at the start of each cfgVlanGvrp and cleared only when bridge port values are queued.
   * The result handlers read it to decide whether table rows need updating after a successful set.
   */
  boolean cfgSysGvrpOnly = false;
  JTextField  deviceGvrpTF  = new JTextField();
  private boolean registered = false;
  private boolean debug = false;
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  CheckTree checkTree1 = new CheckTree();
  CheckTreeNode rootNode;
  SecurityTreeModel checkTreeModel;
  private int sysGvrpCfgValue = 0 ;
  /**
   * Holds each bridge index as a String, not an Integer, so refreshTable has to test
   * cfgBridges.contains(brIndex + "") to match.
   */
  private Vector cfgBridges = null;  //record the bridges which are selected
  private int cfgValue = -1;  //record the GVRP status which is selected
  /**
   * Static, so every panel instance shares the storage API set by the latest setupDefaultValue.
   * The table model reads it directly for all cache reads and writes.
   */
  private static UserStorageAPI userDbApi = null;
  private String currentManagedObject=null;
  /**
   * Replaced in customInit by the parsed DEVICE_TYPE parameter. It is part of every cache query
   * and key, so loads before customInit use this starting value.
   */
  private int deviceType = 3;
  // Constants
  private String tableName ="AMAVlanGvrp";
  /**
   * These three prefixes end in a dot because a bridge index is appended as the row instance. For
   * example, bridge 12 gives the status OID prefix followed by "12". The table model queries all
   * three prefixes together for each bridge.
   */
  private String dot1qPortGvrpStatus  = ".1.3.6.1.2.1.17.7.1.4.5.1.4." ;
  private String dot1qPortGvrpFailedRegistrations = ".1.3.6.1.2.1.17.7.1.4.5.1.5.";
  private String dot1qPortGvrpLastPduOrigin = ".1.3.6.1.2.1.17.7.1.4.5.1.6.";
  /**
   * A complete scalar OID, used as is both to read the system status and to set it as the first
   * entry of a configuration group.
   */
  private String dot1qGvrpStatus = ".1.3.6.1.2.1.17.7.1.1.5.0";
  private Logger logger = AskeyLogger.getLogger(VlanGvrpMgmt.class.getName());

  //Component initialization
  void jbInit() throws Exception{
    // Builds the static layout. The main table, the Refresh/Modify/Commit row and the system
    // status field go on this panel. cfgPanel (tree plus port and system combo boxes plus
    // OK/Cancel) is only put together here and is hosted later by the dialog in showCfgDialog.
    // Modify and Commit start disabled and are enabled only after a load succeeds.
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    RefreshBtn.setToolTipText("");
    RefreshBtn.setText("Refresh");
    RefreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpCfgNew_RefreshBtn_keyAdapter(this));
    RefreshBtn.addActionListener(new VlanGvrpCfgNew_RefreshBtn_actionAdapter(this));
    cfgBtn.setEnabled(false);
    cfgBtn.setText(" Modify ");
    cfgBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpCfgNew_cfgBtn_keyAdapter(this));
    cfgBtn.addActionListener(new VlanGvrpCfgNew_cfgBtn_actionAdapter(this));
    jPanel3.setBorder(border3);
    jPanel3.setDebugGraphicsOptions(0);
    jPanel3.setLayout(gridBagLayout1);
    cfgPanel.setLayout(borderLayout2);
    okBtn.setText(" OK ");
    okBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpCfgNew_okBtn_keyAdapter(this));
    okBtn.addActionListener(new VlanGvrpCfgNew_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpCfgNew_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new VlanGvrpCfgNew_cancelBtn_actionAdapter(this));
    jPanel2.setLayout(borderLayout3);
    jLabel3.setMinimumSize(new Dimension(130, 16));
    jLabel3.setPreferredSize(new Dimension(130, 16));
    jLabel3.setRequestFocusEnabled(true);
    jLabel3.setText("Bridge GVRP Status: ");
    jPanel2.setBorder(border2);
    jLabel6.setBorder(null);
    jLabel6.setMinimumSize(new Dimension(130, 20));
    jLabel6.setPreferredSize(new Dimension(130, 40));
    jLabel6.setText("System GVRP Status: ");
    jPanel4.setLayout(gridBagLayout2);
    jLabel5.setMaximumSize(new Dimension(105, 25));
    jLabel5.setMinimumSize(new Dimension(105, 25));
    jLabel5.setText("System GVRP Status:");
    commitBtn.setEnabled(false);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpCfgNew_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new VlanGvrpCfgNew_commitBtn_actionAdapter(this));
    jPanel4.setBorder(border5);
    jPanel5.setBorder(border6);
    jPanel5.setMinimumSize(new Dimension(356, 50));
    jPanel5.setPreferredSize(new Dimension(356, 50));
    jPanel5.setLayout(gridBagLayout3);
    deviceGvrpTF.setPreferredSize(new Dimension(111, 21));
    deviceGvrpTF.setEditable(false);
    deviceGvrpTF.setText("");
    jPanel7.setLayout(gridBagLayout4);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(RefreshBtn, null);
    jPanel1.add(cfgBtn, null);
    cfgPanel.add(jPanel2, BorderLayout.CENTER);
    cfgPanel.add(jPanel3,  BorderLayout.SOUTH);
    jPanel3.add(okBtn,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 158, 5, 0), 0, 0));
    jPanel3.add(cancelBtn,   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 159), 0, 0));
    cfgPanel.add(jPanel4, BorderLayout.NORTH);
    jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    jPanel4.add(sysGvrpCb,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 5), 0, 0));
    jPanel2.add(jPanel7,  BorderLayout.SOUTH);
    jPanel7.add(jLabel3,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    jPanel7.add(portGvrpCb,       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(checkTree1, null);
    this.add(jPanel5, BorderLayout.NORTH);
    jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
      ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(deviceGvrpTF, new GridBagConstraints(1, 0, 1, 1, 0.2, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(commitBtn, null);
    this.setPreferredSize(new Dimension(800,460));
    // Registers this panel on the current ParameterObject as the last step, so parameter changes
    // are heard from construction on.
    initializeParameters();
  }
  /**
   * Stand-alone constructor with no applet. getParameter then falls back to Utility.getParameter,
   * and SNMPUtil is built with a null applet.
   */
  public VlanGvrpMgmt() {
    try
    {
      init();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  public VlanGvrpMgmt(Applet a) {
    // The applet is stored before init runs because setupDefaultValue passes it to the SNMPUtil
    // constructor and getParameter reads parameters from it.
    this.applet = a;
    try
    {
      init();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  //Component initialization
  public void init() {
    try
    {
      // Layout errors are only printed, and setupDefaultValue still runs. This means the table
      // model, SNMP helper and tree model are created even if jbInit fails partway.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    setupDefaultValue();
  }
  // get a parameter value
  public String getParameter(String key) {
    // Looks a key up in three places in order: the ParameterObject, then the applet (or Utility
    // when there is no applet), then built-in defaults for a fixed set of keys. For example, an
    // unset "PORT" gives "161" and an unset "DEVICE_TYPE" gives "5". Any other unset key returns
    // null.
    if ((po != null) && (po.getParameter(key) != null)) {
      return (String)po.getParameter(key);
    }
    String ret = null;

      ret = (applet != null)? applet.getParameter(key) : (String) Utility.getParameter(key);
    
    if (ret == null) {
      if (key.equals("HOST")) ret = "localhost";
      if (key.equals("MS_HOST")) ret = "localhost";
      if (key.equals("MS_MODE")) ret = "3";
      if (key.equals("PORT")) ret = "161";
      if (key.equals("MS_PORT")) ret = "9001";
      if (key.equals("CLIENT_CLASS_NAME")) ret = "com.adventnet.management.transport.TcpClientTransportImpl";
      if (key.equals("CLIENT_SERVER")) ret = "TCP";
      if (key.equals("URLPREFIX")) ret="./projects/MiniDslamChassis/xml";
      if(key.equals("DEVICE_TYPE")) ret = String.valueOf(5);
    }

    return ret;
  }

  /**
   * Config-result handler on the panel itself. On failure it shows a time-out message or the
   * per-item result. On success it reloads the whole table unless only the system status was
   * changed. The listener actually registered with SNMPUtil is the inner
   * VlanGvrpCfgNewResultListener.
   */
  public void setResult(ConfigResultEvent ce) {
      Vector ConfigResult = SNMPUtil.getConfigResult(ce);
      if(!SNMPUtil.isConfigSuccess(ConfigResult))
      {
          if (SNMPUtil.isTimeOut(ConfigResult)) {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Configuration Result","Time out. \r\nMaybe device is unreachable \r\nor SNMP community is read only.","");
          }
          else SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),ConfigResult);
      }
      else
      {
        if(!cfgSysGvrpOnly) tableModel.refresh();
      }
  }

  // Property methods

  public void setProperties(Properties prop) {
    // Passes the properties to the current ParameterObject, where getParameter looks first. Does
    // nothing if po is null.
    if (po != null) po.setParameters(prop);
  }

  private void initializeParameters() {
    // Called again by setParameterObject, so a new ParameterObject also gets this panel as its
    // change listener.
    if (po != null) po.addParameterChangeListener(this);
  }

  public void setDebug(boolean db) {
    this.debug = db;
    // Also sets SNMPUtil's debug flag through a static call. With debug on, customInit and destroy
    // skip the powerOn listener on the card.
    SNMPUtil.setDebug(debug);
  }

  public void setParameterObject(ParameterObject    po) {
    this.po = po;
    initializeParameters();
  }

  public void customInit(Applet a) {
    // The "powerOn" listener is added at most once, guarded by registered. It is skipped entirely
    // in debug mode or when no card is found, though registered still becomes true in that case.
    if (!debug && !registered){
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn",this);
      registered = true;
    }

    snmpUtil.setParameterObject(this.po);

    currentManagedObject=this.getParameter("ManagedObjectName");
    // Integer.parseInt needs a numeric DEVICE_TYPE. getParameter supplies "5" when no source sets
    // it.
    deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));

    jTable1.revalidate();
    deviceGvrpTF.setText("");
    setBtnState(false);
    // The data source is chosen before refresh starts the loader. The cache is the default, and a
    // refresh flag stored for this device switches it to a device query. For example,
    // needRefresh() true gives readDB false, and run goes straight to getAllDatasFromDevice.
    tableModel.setDataSourceIsDB(true); // load data from DB
    jTable1.revalidate();
    if(needRefresh())
       tableModel.setDataSourceIsDB(false); // load data from device
    tableModel.refresh();
  }

  public boolean needRefresh()
  {
       // Reads AMAPVCRefresh records for this device name and type and returns true when the
       // AMAVlanGvrp record has needRefresh 1. If several such records exist, the last one
       // enumerated decides. Any exception, including a null storage API, is printed and the
       // method returns false.
       boolean ret = false;
       Properties condition = null;
       Vector ps = null;
       try
       {
                  condition = new Properties();
                  condition.setProperty("neName",this.currentManagedObject);
                  condition.setProperty("neType",String.valueOf(this.deviceType));
                  ps = userDbApi.getObjects("AMAPVCRefresh", condition);
                  Enumeration e = ps.elements();
                  AMAPVCRefresh pvcRefresh = null;
                  while(e.hasMoreElements())
                  {
                      pvcRefresh = (AMAPVCRefresh)e.nextElement();
                      if(pvcRefresh.getTableName().equals("AMAVlanGvrp"))
                          ret = (pvcRefresh.getNeedRefresh() == 1) ? true : false;
                      else continue;
                  }
       }
       catch(Exception e)
       {
            e.printStackTrace();
       }
       return ret;
  }

  //set button state
  public void setBtnState(boolean pressed){
      // Enables or disables Commit, Modify and Refresh together. JTableDoubleClicked uses Commit's
      // enabled state as the sign that a load has succeeded.
      commitBtn.setEnabled(pressed);
      cfgBtn.setEnabled(pressed);
      RefreshBtn.setEnabled(pressed);
  }

  public void destroy() {
    // Undoes what initializeParameters and customInit registered. In debug mode the card listener
    // is left alone, matching customInit, which never added it there.
    if (po != null) po.removeParameterChangeListener(this);

    if (!debug) {
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn",this);
    }
  }

  public void configPerformed(ConfigEvent ce) {
   }

  public void parameterChanged(ParameterObject po) {
  }

  public void valueChanged(ListSelectionEvent e) {
  }

   /**
    * Test entry point. Debug mode keeps customInit from looking for a card, and
    * SNMPUtil.initForTest is called only after the frame is shown.
    */
   public static void main(String[] args) {
      VlanGvrpMgmt p = new VlanGvrpMgmt();
      p.setDebug(true);
      JFrame myFrame = new JFrame();
      myFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
      myFrame.getContentPane().add(p, BorderLayout.CENTER);
      myFrame.pack();
      myFrame.setVisible(true);
      SNMPUtil.initForTest(p);
  }

  // Set up default value
  public void setupDefaultValue() {
      // Wires up the runtime objects once per construction. It sets the shared storage API and a
      // fresh SNMPUtil, and swaps the config-result listener for the inner handler. It replaces
      // the design-time jTable1 with one backed by a new VLANGvrpTableModel, and builds the tree
      // model with a "Port List" root.
      userDbApi = ClientAPIUtil.getUserStorageAPI();
      snmpUtil = new SNMPUtil(applet);
      //Set  font
      UIUtil.setAllComponentFont(this);
      UIUtil.setAllComponentFont(cfgPanel);
      // The old listener is removed before the new one is set, so only the inner result handler
      // receives SNMP set results.
      snmpUtil.removeConfigResultListener();
      snmpUtil.setConfigResultListener(new VlanGvrpCfgNewResultListener());

      tableModel = new VLANGvrpTableModel(this);
      // jTable1 is replaced here, so the listeners below go on this table. It is then added to the
      // viewport again so the model-backed table is the one displayed.
      jTable1 = new JTable(tableModel);
      jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ListSelectionModel  rowSelectMode = jTable1.getSelectionModel();
      rowSelectMode.addListSelectionListener(this);
      jTable1.addMouseListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpCfgNewTable_mouseAdapter(this));
      jScrollPane1.getViewport().add(jTable1);

      TableColumnModel tManager = jTable1.getTableHeader().getColumnModel();
      for(int i = 0; i < tManager.getColumnCount(); i++){
          TableColumn column = tManager.getColumn(i);
          column.setHeaderRenderer(new TipHeaderCellRenderer(this,tableModel));
      }

      for (int i = 0; i < jTable1.getColumnCount(); i++) {
          TableColumn column = jTable1.getColumnModel().getColumn(i);
          column.setCellRenderer(new MultiColorTableCellRenderer());
          // Columns above index 4 are collapsed to zero width unless the global debug flag is on.
          // In this six-column model that hides only the Bridge Index column, which
          // setDefaultSelect4Tree still reads through getValueAt.
          if (i > 4 && !IPDSLAMConstants.debug) {
        	  column.setMinWidth(0);
              column.setPreferredWidth(0);
              column.setMaxWidth(0);
          }
      }
      rootNode = new CheckTreeNode("Port List",true,false);
      checkTreeModel = new SecurityTreeModel(rootNode);
      checkTree1.setRootVisible(true);
      checkTree1.addTreeSelectionListener(new VlanGvrpCfgNew_treeSelectionAdapter (this));
      // The tree's cell editor is cast to CheckTreeCellEditor so this panel receives cellSelected
      // callbacks and can spread a check to parent nodes.
      CheckTreeCellEditor clr =(CheckTreeCellEditor) checkTree1.getCellEditor();
      clr.addCellSelectListner(this);
      checkTree1.setModel(checkTreeModel);
  }

  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
    jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
  }

  public boolean commit(){
        // Each commit uses a new CommitDialog that gets the current ParameterObject. The busy
        // cursor covers the whole commit() call, and its boolean result is returned unchanged.
        setBusyCursor();
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(this.po);
        boolean ok = commitDialog.commit();
        setNormalCursor();
        return ok;
  }

  /**
   * This method is used to find a bridge node based on its bridge index
   */
  public com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode findNode(CheckTreeNode root, int bridgeIndex) {
    // Walks the tree depth-first and returns the first node whose user object is a Bridge with the
    // given index. It returns null when no bridge matches, including when the tree is empty.
    for (Enumeration i = root.depthFirstEnumeration(); i.hasMoreElements(); ) {
      com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode tn = (com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode)i.nextElement();
      if (tn.getUserObject() instanceof Bridge) {
        Bridge cpt =(Bridge) tn.getUserObject();
        if (cpt.getBridgeIndex() == bridgeIndex) return tn;
      }
    }
    return null;
  }

  public void showCfgDialog(int index) {
      // cfgFrame is only a once-only guard here. On the first call it makes sure each combo box
      // gets its two GvrpStatus items a single time, so repeated dialogs do not add duplicate
      // entries.
      if(cfgFrame == null)
      {
        cfgFrame = new JFrame("Modify VLAN GVRP");
        Image img = UIUtil.getFrameIcon();
        cfgFrame.setIconImage(img);
        portGvrpCb.addItem(new GvrpStatus(1));
        portGvrpCb.addItem(new GvrpStatus(2));
        sysGvrpCb.addItem(new GvrpStatus(1));
        sysGvrpCb.addItem(new GvrpStatus(2));
      }
      // The dialog is built once and reused. It is centred from its fixed 600x420 size and is
      // modal, so setVisible(true) at the end blocks until OK or Cancel hides it.
      if(cfgDlg == null){
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        cfgDlg.addComponentListener(new com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.VlanGvrpCfgNew_cfgDlg_componentAdapter(this));
        cfgDlg.setSize(600, 420);
        cfgDlg.setTitle("Modify GVRP Status");
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();  // get screen size
        cfgDlg.setLocation(new Point(screenSize.width / 2 - cfgDlg.getSize().width / 2, screenSize.height / 2 - cfgDlg.getSize().height / 2));
        cfgDlg.setModal(true);
        cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
      }

      // With rows loaded, the tree's checks are rebuilt from the table selection and the port
      // combo box starts at the GVRP status in column 2 of the given row. With no rows, the port
      // combo box has no selection. cfgVlanGvrp then clears the bridge list and changes only the
      // system value.
      if(jTable1.getRowCount()>0)
      {
           setDefaultSelect4Tree();
           portGvrpCb.setSelectedItem(tableModel.getValueAt(index, 2));
      }else{
            portGvrpCb.setSelectedIndex(-1);
      }
      // Maps the displayed system status text back to a code. "Disable" selects 2 and any other
      // text, including an empty field, selects 1.
      int sysStatus = deviceGvrpTF.getText().equals("Disable") ? 2 : 1;
      sysGvrpCb.setSelectedItem(new GvrpStatus(sysStatus));
      cfgDlg.setVisible(true);
  }

  public void clearTreeSelection(CheckTree tree){
    // Unchecks every node and reloads the model. It returns early when the root is not checked:
    // cellSelected and setDefaultSelect4Tree mark each ancestor of a checked node, so an unchecked
    // root means nothing below it was checked.
    if(tree == null) return;
    CheckTreeNode rootNode = (CheckTreeNode)tree.getModel().getRoot();
    if(rootNode == null || !rootNode.isChecked()) return;
    for (Enumeration i = rootNode.depthFirstEnumeration(); i.hasMoreElements();) {
      CheckTreeNode tn =(CheckTreeNode)i.nextElement();
      if(tn.isChecked()) tn.setChecked(false);
    }
    ((SecurityTreeModel)tree.getModel()).reload();
  }

  public void setDefaultSelect4Tree(){
      // Clears old checks, then checks the bridge of each selected table row. With single
      // selection that is at most one row. Each node on the path is also marked with
      // setCheckedNoAffectChild, so parents show as checked without checking their other children,
      // and the path is selected, expanded and scrolled into view.
      clearTreeSelection(checkTree1);
      CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();
      int rows[] = jTable1.getSelectedRows();
      for(int i = 0 ; i< rows.length;i++)
      {
          // Column 5 holds the bridge index as an Integer. toString and parseInt turn it into the
          // int that findNode compares.
          int bridgeIndex = Integer.parseInt(jTable1.getValueAt(rows[i], 5).toString());
          CheckTreeNode sel = findNode(root, bridgeIndex);
          if (sel!= null) {
            sel.setChecked(true);
            TreePath tp = new TreePath(sel.getPath());
            for(int j = 0 ; j < tp.getPathCount(); j++)
            {
                CheckTreeNode temp = (CheckTreeNode)(tp.getPathComponent(j));
                temp.setCheckedNoAffectChild(true);
            }
            checkTree1.addSelectionPath(tp);
            checkTree1.expandPath(tp);
            checkTree1.scrollPathToVisible(tp);
          }
      }
  }

  /*
   * get system 8021Q GVRP status
   */
 public int getSysGvrpStatus() {
    // Reads the system GVRP scalar in a single query. It returns -1 when the query yields null or
    // SnmpNull, and callers treat any value of 0 or less as a failed read.
    int status = -1;
	Object obj = snmpUtil.queryValues(dot1qGvrpStatus,SNMPUtil.QUERY_TYPE_SCALAR);
    if (obj == null || obj instanceof SnmpNull) {
      logger.error("Get System GVRP Failed");
      return status;
    }
    SnmpInt value = (SnmpInt)obj;
    return value.intValue();
 }
/*
 * return selected List //return selected bridge object
 */
 public Vector getSelectedBridges() {
    // Collects the Bridge objects of all checked nodes in depth-first order and logs each bridge
    // index and port PVC at debug level.
    Vector v = new Vector();
    CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
    for (Enumeration i = root.depthFirstEnumeration(); i.hasMoreElements(); ) {
      com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode tn =(com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode)i.nextElement();
      if (tn.getUserObject() instanceof Bridge && tn.isChecked()) {
        Bridge cpt =(Bridge) tn.getUserObject();
        v.add(cpt);
        logger.debug("selected bridge: "+cpt.getBridgeIndex() + ": " + cpt.getPortPVC() );
      }
    }
    return v;
 }

  /**
   * Config Port GVRP and System GVRP
   */
  public void cfgVlanGvrp() {
        // cfgSysGvrpOnly is set true before anything else, so it stays true on every early return
        // and whenever no port values are queued.
        setBusyCursor();
        cfgSysGvrpOnly = true;
        Vector selBridges = getSelectedBridges();
        String[] oids = null;
        //get selected GVRP status
        GvrpStatus portStatus = (GvrpStatus)portGvrpCb.getSelectedItem();
        // With no port status chosen, the selected bridges are dropped and value becomes -1, so
        // only the system status can change.
        if(portStatus == null) selBridges.clear();
        int value = portStatus == null ? -1 : portStatus.getStatus();
        cfgValue = value; int cfgRows = 0;
        int bridgeIndex = -1;
        int portIndex = -1;
        int row = -1;
        cfgBridges = new Vector();
        //check selected Bridge GVRP status and record 8021Q Port GVRP MIB Value
        for(int i = 0 ; i < selBridges.size();i++)
        {
            Bridge selBr = (Bridge)selBridges.get(i);
            bridgeIndex = selBr.getBridgeIndex();
            portIndex = selBr.getPortIndex();
            row = tableModel.findRowByBridgeIndex(portIndex,bridgeIndex);
            if(tableModel.getGvrpStatus(row) != value){
                cfgRows++;
                cfgBridges.addElement(bridgeIndex +"");
            }
        }
        // Clears any attributes left from an earlier attempt before this call adds its own group.
        snmpUtil.resetGroupAttributes();
        //update System GVRP
        int orgSysGvrpStatus = getSysGvrpStatus();
        int sysGvrpStatus = ((GvrpStatus)sysGvrpCb.getSelectedItem()).getStatus();
        if (orgSysGvrpStatus <= 0) {
          setNormalCursor();
          return;
        }
        // The system OID is added only when the selected value differs from the device value. It
        // counts as one change toward cfgRows.
        if (sysGvrpStatus !=  orgSysGvrpStatus) {
             cfgRows++;
             oids = new String[] {dot1qGvrpStatus};
             SnmpVar[] sysGvrpAttr = new SnmpVar[] {new SnmpInt(sysGvrpStatus)};
             snmpUtil.addGroupAttribute(oids,sysGvrpAttr);
        }
        //update 8021Q Port GVRP MIB Value
        for(int i = 0 ; i<cfgBridges.size();i++ )
        {
            int j = Integer.parseInt(cfgBridges.elementAt(i) + "");
            oids = new String[] {dot1qPortGvrpStatus + j};
            SnmpVar[] attr = new SnmpVar[] {new SnmpInt(value)};
            snmpUtil.addGroupAttribute(oids,attr);
        }
        //set Configuration Values to the device
        if (cfgRows > 0) {
                if (cfgBridges.size() > 0) {
                  cfgSysGvrpOnly = false;
                }
                try {
                  snmpUtil.setValues("ConfigureVLANGVRP");
                } catch (Exception e) {
                  e.printStackTrace();
                  snmpUtil.resetGroupAttributes();
                  setNormalCursor();
                }
        } else setNormalCursor();
  }

  /**
   * Refresh Table DATA
   */
  private void refreshTable()
  {
       // Runs after a successful set. Instead of querying the device again, every row whose bridge
       // is in cfgBridges gets cfgValue in column 2, and its cached AMAVlanGvrp record is updated
       // to match. The cache key is device type, object name and bridge index joined by tabs. A
       // missing record is skipped, and storage errors are logged per row.
       for(int i =0;i<jTable1.getRowCount();i++)
       {
                int brIndex = tableModel.getBridgeIndex(i);
                if(cfgBridges.contains(brIndex + ""))
                {
                    tableModel.setValueAt(new GvrpStatus(cfgValue),i,2);
                    try
                    {

                        String key = deviceType + "\t" +currentManagedObject + "\t" + brIndex;
                        AMAVlanGvrp gvrp = (AMAVlanGvrp)userDbApi.getObject(key, tableName);
                        if(gvrp != null)
                        {
                            gvrp.setGvrpState(cfgValue);
                            userDbApi.updateObject(gvrp,key);
                        }
                    }
                    catch (Exception ex)
                    {
                         ex.printStackTrace();
                         logger.fatal(ex);
                    }
                }
       }
      // One data-changed event after all rows are updated, so the table repaints once.
      tableModel.fireTableDataChanged();
  }

  void RefreshBtn_actionPerformed(ActionEvent e) {
      // Always reloads from the device, bypassing the cache. The buttons stay disabled until the
      // loader thread re-enables them.
      jTable1.revalidate();
      jTable1.clearSelection();
      deviceGvrpTF.setText("");
      setBtnState(false);
      tableModel.setDataSourceIsDB(false);
      tableModel.refresh();
  }

  void cfgBtn_actionPerformed(ActionEvent e) {
      // With no row selected, the dialog opens using row 0's status. showCfgDialog sets no port
      // status instead when the table has no rows.
      int selRow = jTable1.getSelectedRow();
      showCfgDialog(selRow >= 0 ? selRow : 0 );
  }

  void JTableDoubleClicked(MouseEvent e) {
      int selIndex = jTable1.getSelectedRow();
      // Modify is enabled only while Commit is enabled, which means a load has finished
      // successfully. A double click opens the dialog for the clicked row.
      if(selIndex >= 0 && commitBtn.isEnabled()) {
          cfgBtn.setEnabled(true);
          if(e.getClickCount() >= 2) showCfgDialog(selIndex);
      }
  }

  void cancelBtn_actionPerformed(ActionEvent e) {
      // Clears the checks so the next opening starts from the table selection rather than from
      // abandoned choices.
      clearTreeSelection(checkTree1);
      cfgDlg.setVisible(false);
  }

  void okBtn_actionPerformed(ActionEvent e) {
      // The dialog is hidden first, and the table selection cleared, before cfgVlanGvrp reads the
      // tree and combo boxes. Their values persist after hiding.
      setBusyCursor();
      cfgDlg.setVisible(false);
      jTable1.clearSelection();
      cfgVlanGvrp();
  }

  void commitBtn_actionPerformed(ActionEvent e) {
          commit();
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // The "powerOn" value is read as a Boolean. true runs customInit again (reload) and false
    // disables the three buttons.
    if(((Boolean)evt.getNewValue()).booleanValue())
      customInit(null);
    else
      setBtnState(false);
  }

  /**
   * method for VlanGvrpCfgDlg
   */
  void cfgDlg_componentResized(ComponentEvent e) {
    // Keeps the dialog at least 600x420 by resizing it back. For example, a drag to 500x300
    // becomes 600x420, while 700x300 becomes 700x420.
    Component cpt = e.getComponent();
    cpt.setSize(new Dimension((cpt.getSize().width<600)?600:cpt.getSize().width,(cpt.getSize().height<420)?420:cpt.getSize().height));
  }

  /**
   *  methods for TreeSelectionDlg
   */
  void treeSelection_valueChanged(TreeSelectionEvent e) {
  }
  public void cellSelected(CheckTreeNode t) {
        // Spreads the clicked node's check state to its parents, which clearTreeSelection's root
        // check depends on.
        if(t.isChecked()) t.setParentNodeChecked();
        else t.setParentNodeNoChecked();
  }

  public void RefreshBtn_keyPressed(KeyEvent e) {
      // Enter on a focused, enabled button runs the same handler as a click. The handlers accept a
      // null event because none of them reads it.
      if((e.getKeyCode() == KeyEvent.VK_ENTER)
              && RefreshBtn.hasFocus() && RefreshBtn.isEnabled())
         RefreshBtn_actionPerformed(null);
  }

  public void cfgBtn_keyPressed(KeyEvent e) {
      // Same Enter-key rule as the Refresh button, for Modify.
      if((e.getKeyCode() == KeyEvent.VK_ENTER)
              && cfgBtn.hasFocus() && cfgBtn.isEnabled())
          cfgBtn_actionPerformed(null);
  }

  public void commitBtn_keyPressed(KeyEvent e) {
      // Same Enter-key rule, for Commit.
      if((e.getKeyCode() == KeyEvent.VK_ENTER)
              && commitBtn.hasFocus() && commitBtn.isEnabled())
          commitBtn_actionPerformed(null);
  }

  public void okBtn_keyPressed(KeyEvent e) {
      // Same Enter-key rule, for OK.
      if((e.getKeyCode() == KeyEvent.VK_ENTER)
              && okBtn.hasFocus() && okBtn.isEnabled())
          okBtn_actionPerformed(null);
  }

  public void cancelBtn_keyPressed(KeyEvent e) {
      // 表示用户在电脑上按下了enter键
      if((e.getKeyCode() == KeyEvent.VK_ENTER)
              && cancelBtn.hasFocus() && cancelBtn.isEnabled())
          cancelBtn_actionPerformed(null);
  }

//SNMPUtil  Result Handler
class VlanGvrpCfgNewResultListener implements ConfigResultListener{
  public void setResult(ConfigResultEvent ce) {
      // The result handler actually registered with SNMPUtil. On a timeout it shows a message. Any
      // other failure reloads the table from the current source so partly applied sets show up,
      // then lists the per-item result. On success it copies the chosen system status into the
      // text field and updates changed rows locally. The cursor is restored in every case.
      Vector ConfigResult = SNMPUtil.getConfigResult(ce);
      if(!SNMPUtil.isConfigSuccess(ConfigResult))
      {
          if (SNMPUtil.isTimeOut(ConfigResult))
          {
               SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
          }
          else
          {
            tableModel.refresh();
            jTable1.revalidate();
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1),ConfigResult);
          }
      }
      else
      {
          deviceGvrpTF.setText(sysGvrpCb.getSelectedItem().toString());
          if(!cfgSysGvrpOnly) refreshTable();
      }
      setNormalCursor();

   }
}

/**
 * Header renderer shared by no table state. A single JLabel is re-styled for each header cell and
 * given the model's tooltip for that column index.
 */
static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer{
    private final VlanGvrpMgmt  owner ;
    AbstractTableModel tableModel = null;
    public TipHeaderCellRenderer(VlanGvrpMgmt owner,AbstractTableModel model)
    {
        this.owner = owner;
        tableModel =null;
        this.tableModel = model;
    }

    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
       setBorder(UIManager.getBorder("TableHeader.cellBorder"));
       setFont(new Font("SansSerif",Font.PLAIN,12));
       setText(value.toString());
       setHorizontalAlignment(SwingConstants.CENTER);
       // Only a VLANGvrpTableModel supplies tooltips, and with any other model the header has
       // none. The column argument indexes columnTipText directly.
       if(tableModel instanceof VLANGvrpTableModel)
       {
             setToolTipText(((VLANGvrpTableModel)tableModel).getColumnTipText(column));
       }
      return this;
    }
  }

  /**
   * Row store and loader for the table. Each row is a Vector of six cells: Port, PVC, GvrpStatus,
   * Integer failed registrations, translated last-PDU MAC, and Integer bridge index. run() fills
   * it on its own thread, from the cache or the device. It also implements SortInterface so
   * Sort.quickSort can order rows by port and bridge.
   */
  static class  VLANGvrpTableModel extends AbstractTableModel implements Runnable,SortInterface {
    private String[] columnName = null;
    private String[] oidGroup = null;
    private String rootOid;
    private final VlanGvrpMgmt  owner ;
    private Vector db = new Vector();
    private Thread thisThread = null;
    private boolean readDB = true;
    int currSortColumn[] = null;
    private String[] columnTipText = {
    	      "The port index",
    	      "The PVC",
    	      "The state of GVRP operation on this port",
    	      "Failed Registrations",
    	      "The Source MAC Address of the last GVRP message received on this port",
    	      "The bridge index"};

   public void setDataSourceIsDB(boolean fromDB)
   {
        // Picks the source for the next run(): true tries the cache first, and false queries the
        // device directly.
        this.readDB = fromDB;
   }

   public VLANGvrpTableModel(VlanGvrpMgmt owner) {
       this.owner = owner;
       columnName =  new String[] {"Port ID","VPI/VCI","GVRP Status","Failed Registrations","Last PDU","Bridge Index"};
       oidGroup = null;
       rootOid = owner.dot1qPortGvrpStatus;
       db = new Vector();
       thisThread = null;
       readDB = true;
       // The tooltip array is set again here with the same six texts, one per column in columnName
       // order.
       columnTipText= new String[] {
          	      "The port index",
          	      "The PVC",
          	      "The state of GVRP operation on this port",
          	      "Failed Registrations",
          	      "The Source MAC Address of the last GVRP message received on this port",
          	      "The bridge index"};
       // Three OID prefixes queried together for each bridge, in cell order status, failed
       // registrations, last PDU origin. getDataFromDevice reads ret[0..2] in that order.
       oidGroup = new String[] {owner.dot1qPortGvrpStatus
                               ,owner.dot1qPortGvrpFailedRegistrations
                               ,owner.dot1qPortGvrpLastPduOrigin};
   }
   
   public String getColumnTipText(int DataIndex){
	   return columnTipText[DataIndex];
   }

   public int getRowCount() {
       // Row reads lock db because the loader thread adds rows while the table paints.
       synchronized (db) {
         return db.size();
       }
   }

    public int getColumnCount() {
        return columnName.length;
    }

   public Object getValueAt(int rowIndex, int columnIndex) {
     synchronized (db) {
       return ((Vector) db.get(rowIndex)).get(columnIndex);
     }
   }

   public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
     ((Vector) db.get(rowIndex)).set(columnIndex,aValue);
   }

    public Class getColumnClass(int columnIndex) {
        // Returns the class of the header name, so every column reports String.class whatever its
        // cell objects are.
        return columnName[columnIndex].getClass();
    }

    public String getColumnName(int column) {
        return columnName[column];
    }

    public int getPortIndex(int row) {
        // The typed getters below depend on the fixed cell layout: Port at 0, PVC at 1, GvrpStatus
        // at 2 and Integer bridge index at 5.
        return ((Port)((Vector) db.get(row)).get(0)).getIndex();
    }

    public int getBridgeIndex(int row) {
        return ((Integer)((Vector) db.get(row)).get(5)).intValue();
    }

    public int getVpi(int row) {
        PVC pvc = (PVC)((Vector) db.get(row)).get(1);
        return pvc.getVpi();
    }

    public int getVci(int row) {
        PVC pvc = (PVC)((Vector) db.get(row)).get(1);
        return pvc.getVci();
    }

    public int getGvrpStatus(int row) {
        GvrpStatus gs = (GvrpStatus)((Vector) db.get(row)).get(2);
        return gs.getStatus();
    }

    public void refresh() {
        // Rows are cleared under the lock, then a new load thread starts. The table is empty until
        // the thread adds rows.
        synchronized (db) {
            db.clear();
        }
        start();
    }

    public void start() {
      // A loader still running is stopped before the new one starts, so at most one thread fills
      // db for this model.
      if( (thisThread != null) && (thisThread.isAlive()) ) thisThread.stop();
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * Loads rows stored under the managed object name and DEVICE_TYPE. It returns false when no rows exist or the
     * read fails, which triggers a device load.
     */
    public boolean getDataFromDB(){
        if (userDbApi == null)
        {
            System.out.println("userDbAPI is null");
            return false;
        }
        // bridgesCreated is emptied first so the tree shows only bridges from this load. A bridge
        // is added only if the list does not already contain it.
        if(owner.bridgesCreated.size() > 0) owner.bridgesCreated.removeAllElements();
        Vector v = new Vector();

        Properties condition = new Properties();
        condition.setProperty("deviceName",owner.currentManagedObject);
        condition.setProperty("deviceType",owner.getParameter("DEVICE_TYPE"));
        try
        {
            v = userDbApi.getObjects(owner.tableName, condition);

            if (v==null || v.size()==0)
            {
                return false;
            }
            AMAVlanGvrp dbObj;
            for (int i = 0; i < v.size(); i++)
            {
                 dbObj = (AMAVlanGvrp)v.elementAt(i);
                 //fill table
                 Vector cols = new Vector();
                 cols.addElement(new Port(dbObj.getPortId()));
                 cols.addElement(new PVC(dbObj.getVpi(),dbObj.getVci()));
                 cols.addElement(new GvrpStatus(dbObj.getGvrpState()));
                 cols.addElement(new Integer(dbObj.getFailedRegistrations()));
                 // The stored last-PDU value is raw, and MibParams "MAC" translation is applied
                 // when the row is built, just as in the device path.
                 cols.addElement(MibParams.translate("MAC", dbObj.getLastPduOrigin()));
                 cols.addElement(new Integer(dbObj.getBridgeId()));
                 db.addElement(cols);
                 owner.jTable1.revalidate();
                 //get bridge info
                 Bridge bridge = new Bridge(dbObj.getPortId(),dbObj.getBridgeId(),dbObj.getVpi(),dbObj.getVci());
                 if(!owner.bridgesCreated.contains(bridge)) owner.bridgesCreated.addElement(bridge);
            }
            return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }

    }

    public void run() {
        // Three outcomes. Cache rows found: sort, rebuild the tree and read the system status from
        // the device. No cache rows: fall back to a full device load. readDB false: device load
        // only. Each failure path clears the system field, disables the buttons except Refresh,
        // and restores the cursor.
        owner.setBusyCursor();
        if(readDB)
        {
            boolean flag = getDataFromDB();
            if(flag){
                  // Sorting by port then bridge index is what findRowByBridgeIndex's binary search
                  // relies on, so it must follow every load.
                  owner.tableModel.sort(new int[]{0,5},true);
                  owner.jTable1.revalidate();
                  clearTree();
                  initTree();
                  owner.checkTree1.updateUI();
                  //query system gvrp status
                  int ret = owner.getSysGvrpStatus();
                  // Even with cached rows, the device must answer the system query. If it does
                  // not, the buttons stay disabled and the rows from the cache are still shown.
                  if(owner.getSysGvrpStatus() <= 0){
                      if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                      {
                           SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                      }
                      else {
                           SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Query Result", owner.snmpUtil.getLastErrorString(),0);
                      }
                      owner.deviceGvrpTF.setText("");
                      owner.setBtnState(false);
                      owner.RefreshBtn.setEnabled(true);
                      owner.setNormalCursor();
                      return ;
                   }
                   owner.deviceGvrpTF.setText(new GvrpStatus(ret).toString());
                   owner.setBtnState(true);
                   owner.setNormalCursor();
                   return ;
            }else{
                  if(getAllDatasFromDevice())
                  {
                      owner.setBtnState(true);
                      owner.tableModel.sort(new int[]{0,5},true);
                      owner.jTable1.revalidate();
                      clearTree();
                      initTree();
                      owner.checkTree1.updateUI();
                      owner.setNormalCursor();
                  }else{
                      owner.deviceGvrpTF.setText("");
                      owner.setBtnState(false);
                      owner.RefreshBtn.setEnabled(true);
                      owner.setNormalCursor();
                      return ;
                  }
            }
        }else
        {
            if(getAllDatasFromDevice())
            {
            owner.setBtnState(true);
            owner.tableModel.sort(new int[]{0,5},true);
            owner.jTable1.revalidate();
            clearTree();
            initTree();
            owner.checkTree1.updateUI();
            owner.setNormalCursor();
            }else{
               owner.deviceGvrpTF.setText("");
               owner.setBtnState(false);
               owner.RefreshBtn.setEnabled(true);
               owner.setNormalCursor();
               return ;
            }
        }
     }

     public boolean getAllDatasFromDevice(){
         try
         {
               // The AMAVlanGvrp refresh flag is set to 0 before the device is queried, so it
               // stays cleared even if the queries below fail. Storage errors here are only
               // printed.
               Properties ps1 = new Properties();
               ps1.setProperty("neName",owner.currentManagedObject);
               ps1.setProperty("neType",String.valueOf(owner.deviceType));
               Vector set = userDbApi.getObjects("AMAPVCRefresh", ps1);
               Enumeration e = set.elements();
               AMAPVCRefresh pvcRefresh = null;
               while(e.hasMoreElements()){
                    pvcRefresh = (AMAPVCRefresh)e.nextElement();
                    if(pvcRefresh.getTableName().equals("AMAVlanGvrp"))
                    {
                             pvcRefresh.setNeedRefresh(0);
                             userDbApi.updateObject(pvcRefresh, pvcRefresh.getKey());
                    }else{
                          continue;
                    }
               }
         }
         catch(Exception e)
         {
             e.printStackTrace();
         }
         //query system gvrp status
         owner.setBusyCursor();
         int ret = owner.getSysGvrpStatus();
         // A failed system read stops the load before any cached rows are deleted.
         // getDataFromDevice, which clears the cache, runs only after this check passes.
         if(owner.getSysGvrpStatus() <= 0){
              if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
              {
                 SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
              }
              else {
                 SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Query Result", owner.snmpUtil.getLastErrorString(),0);
              }
              return false;
         }
         owner.deviceGvrpTF.setText(new GvrpStatus(ret).toString());
         //get data from device
         return getDataFromDevice();

     }

     public void clearDbTable() {
        try
        {
            // Deletes every cached AMAVlanGvrp record for this device name and type, each under
            // its own key. Errors are printed and logged, and the load continues.
            Properties condition = new Properties();
            condition.setProperty("deviceName",owner.currentManagedObject);
            condition.setProperty("deviceType",String.valueOf(owner.deviceType));
            Vector v = new Vector();

            v = userDbApi.getObjects(owner.tableName, condition);

            if (v==null || v.size() == 0)
            {
                return;
            }
            String key = null;
            AMAVlanGvrp dbObj;
            for (int i = 0; i < v.size(); i++)
            {
                 dbObj = (AMAVlanGvrp)v.elementAt(i);
                 key = dbObj.getKey();
                 userDbApi.deleteObject(dbObj, key);
            }

          }
          catch(Exception e)
          {
             e.printStackTrace();
             owner.logger.fatal(e);
          }
      }

    public boolean getDataFromDevice() {
        // Rebuilds the cache from the device: clear the old records, then query each PVC's bridge
        // taken from the AMAPVC records, then bridges 385 and 386. Every row that answers is added
        // to the table and bridge list and saved. With no PVC records, a prompt is shown and true
        // is returned with an empty table, so the buttons are still enabled.
        clearDbTable();
        //Clear all bridge information
        if(owner.bridgesCreated.size() > 0) owner.bridgesCreated.removeAllElements();
        //get all PVCs information from DB
        Vector v = new Vector();
        Properties condition = new Properties();
        condition.setProperty("neName",owner.currentManagedObject);
        condition.setProperty("neType",String.valueOf(owner.deviceType));
        try
        {
            v = userDbApi.getObjects("AMAPVC", condition);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            owner.logger.fatal(e);
        }

	    if (v==null || v.size() == 0)
	    {
             SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Information", "Please refresh pvc first.", 0);
             return true;
	    }
        int bridgeIndex = -1;
        int gvrpStatus = -1;
        int portIndex = -1;
        int vpi = -1;
        int vci = -1;
        int failedRegistrations = -1;
        String lastPduOrigin = null;
        SnmpOID[] oids = null;
        AMAPVC dbObj;
        for (int i = 0; i < v.size(); i++)
        {
             //Get a PVC instance
             dbObj = (AMAPVC)v.elementAt(i);
             portIndex = dbObj.getPortIndex();
             bridgeIndex = dbObj.getBridgeIndex();
             vpi = dbObj.getVpi();
             vci = dbObj.getVci();
             //query 8021Q GVRP MIB Value
             oids = new SnmpOID[oidGroup.length];
             for(int k = 0; k < oidGroup.length; k++)
             {
                oids[k] = new SnmpOID(oidGroup[k]+bridgeIndex);
             }
             // A multi query for the three OIDs with this bridge as instance. Cells are cast as
             // SnmpInt, SnmpUnsignedInt and SnmpString. The unsigned count is narrowed to int.
             SnmpVar[] ret = (SnmpVar[]) owner.snmpUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
             if (ret != null) {
                gvrpStatus = ((SnmpInt)ret[0]).intValue();
                failedRegistrations = (int)((SnmpUnsignedInt)ret[1]).longValue();
                lastPduOrigin = ((SnmpString)ret[2]).toString();
                //Fill data to vector
                Vector cols = new Vector();
                cols.add(new Port(portIndex));
                cols.add(new PVC(vpi,vci));
                cols.add(new GvrpStatus(gvrpStatus));
                cols.add(new Integer(failedRegistrations));
                cols.add(MibParams.translate("MAC", lastPduOrigin));
                cols.add(new Integer(bridgeIndex));
                db.add(cols);
                owner.jTable1.revalidate();
                Bridge bridge = new Bridge(portIndex,bridgeIndex,vpi,vci);
                owner.bridgesCreated.addElement(bridge);
                //Save DB
                saveGVRPStatus2DB(owner.deviceType,owner.currentManagedObject,portIndex,vpi,vci,bridgeIndex,gvrpStatus,failedRegistrations,lastPduOrigin);
             }
             else {
                   // A null result aborts the load with false only on a timeout, and rows added
                   // before that stay in the table. Any other error skips this PVC and goes on to
                   // the next one.
                   if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                   {
                        SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                        return false;
                   }
           }
        }
        // bridges 385 and 386 belong to ports 49 and 50
        for(bridgeIndex = 385; bridgeIndex <=386; bridgeIndex++)
        {
            // The two extra bridges have no PVC, so they are stored with VPI and VCI 0 and the
            // port number given in the comment above.
            portIndex = bridgeIndex == 385 ? 49 : 50;
            vpi = 0; vci = 0;
            oids = new SnmpOID[oidGroup.length];
            for(int k = 0; k <oidGroup.length ; k++)
            {
               oids[k] = new SnmpOID(oidGroup[k] + bridgeIndex);
            }
            SnmpVar[] ret = (SnmpVar[]) owner.snmpUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
            if (ret != null) {
                gvrpStatus = ((SnmpInt)ret[0]).intValue();
                failedRegistrations = (int)((SnmpUnsignedInt)ret[1]).longValue();
                lastPduOrigin = ((SnmpString)ret[2]).toString();
                //Fill data to vector
                Vector cols = new Vector();
                cols.add(new Port(portIndex));
                cols.add(new PVC(vpi,vci));
                cols.add(new GvrpStatus(gvrpStatus));
                cols.add(new Integer(failedRegistrations));
                cols.add(MibParams.translate("MAC", lastPduOrigin));
                cols.add(new Integer(bridgeIndex));
                db.add(cols);
                owner.jTable1.revalidate();
                //get bridge info
                Bridge bridge = new Bridge(portIndex,bridgeIndex,vpi,vci);
                owner.bridgesCreated.addElement(bridge);
                //Save DB
                saveGVRPStatus2DB(owner.deviceType,owner.currentManagedObject,portIndex,vpi,vci,bridgeIndex,gvrpStatus,failedRegistrations,lastPduOrigin);
             } else {
                   if(owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                   {
                        SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                        return false;
                   }
             }
        }
        return true;

    }

    private void saveGVRPStatus2DB(int deviceType,String objName,int portIndex,int vpi,int vci,int bridgeIndex,int gvrpStatus,int failedRegistrations,String lastPduOrigin)
    {
        // Builds one cache record from a device row. lastPduOrigin is stored untranslated, and
        // getDataFromDB applies the MAC translation when reading it back. The key comes from the
        // record itself, and add errors are only printed.
        AMAVlanGvrp rm = new AMAVlanGvrp();
        rm.setDeviceType(deviceType);
        rm.setDeviceName(objName);
        rm.setPortId(portIndex);
        rm.setVpi(vpi);
        rm.setVci(vci);
        rm.setBridgeId(bridgeIndex);
        rm.setGvrpState(gvrpStatus);
        rm.setFailedRegistrations(failedRegistrations);
        rm.setLastPduOrigin(lastPduOrigin);
        String key = rm.getKey();
        try
        {
            userDbApi.addObject(rm, key);
        }
        catch(Exception e2)
        {
            e2.printStackTrace();
        }
    }

    public void clearTree() {
      ((CheckTreeNode)owner.checkTree1.getModel().getRoot()).removeAllChildren();
    }

    public void initTree() {
       // Adds one node per loaded bridge through SecurityTreeModel, in bridgesCreated order.
       for (int i = 0; i < owner.bridgesCreated.size(); i++) {
         owner.checkTreeModel.addBridgeNode((Bridge)owner.bridgesCreated.elementAt(i));
      }
    }

    public Object elementAt(int i)
    {
        // Gives the sort row indices as Integers. lt unwraps them with intValue and reads the
        // cells of those rows.
        return new Integer(i);
    }


    /**
     * Ports above 48 are looked up by a linear scan of all rows, so their position after sorting
     * does not matter. The rest is a binary search on port index, which relies on the table having
     * been sorted by columns {0,5} first.
     */
    public int findRowByBridgeIndex(int portIndex, int bridgeIndex) {
        // Finds the table row of a bridge. It returns -1 when no row has both the port and the
        // bridge index.
        if (portIndex > 48)
        {
            return findRowWhenSamePortIndex(0, getRowCount()-1, portIndex, bridgeIndex);
        }
        else
        {
            // the ascending sort puts ports 49 and 50 last, so the search starts at row 0
            return findRowByBridgeIndex(0, getRowCount()-1, portIndex, bridgeIndex);
        }
    }
    public int findRowByBridgeIndex(int low, int high, int portIndex,
        int bridgeIndex) {
        // Binary search on the port in column 0 over rows low..high. Once a row with the right
        // port is found but its bridge differs, it scans up to seven rows either side of middle,
        // clamped to the range. For example, middle 20 with low 0 and high 40 scans rows 13 to 27.
        // Matching rows outside that window are not examined.
        if (low > high)
        {
            return -1;
        }
        int middle = (low + high) / 2;
        int currBidgeIndex = getBridgeIndex(middle);
        int currentPortIndex = getPortIndex(middle);
        if (currentPortIndex < portIndex)
        {
            return findRowByBridgeIndex(middle + 1, high, portIndex, bridgeIndex);
        }
        else if (currentPortIndex > portIndex )
        {
            return findRowByBridgeIndex(low, middle - 1, portIndex, bridgeIndex);
        } else if(currBidgeIndex == bridgeIndex)
        {
            return middle;
        }
        else
        {
            /*
             * In this case, Port Index is same, but Bridge Index isn't.
             */
            int newLowIndex = Math.max(low, middle - 7);
            int newHighIndex = Math.min(high, middle + 7);
            return findRowWhenSamePortIndex(newLowIndex, newHighIndex, portIndex,
                bridgeIndex);
        }
    }

    private int findRowWhenSamePortIndex(int low, int high, int portIndex,
        int bridgeIndex) {
        // Linear scan of rows low..high inclusive. It returns the first row matching both port and
        // bridge index, or -1.
        for (int i = low; i <= high; i++)
        {
            int currentBridgeIndex = getBridgeIndex(i);
            int currentPortIndex = getPortIndex(i);
            if (currentPortIndex == portIndex && currentBridgeIndex == bridgeIndex)
            {
                return i;
            }
        }

        return -1;
    }

    public boolean lt(Object a, Object b) {
        // Compares two rows cell by cell over currSortColumn, and the first column that differs
        // decides. Equal rows give false. For example, sorting on {0,5}, rows with port 3/bridge
        // 10 and port 3/bridge 8 tie on column 0, then 10 > 8 gives false. Each compared cell is
        // cast to Comparable, so only columns whose cells implement it can be sort keys.
        if (currSortColumn != null) {
            for (int i = 0; i < currSortColumn.length; i++) {
                int res = (((Comparable) this.getValueAt(((Integer)a).intValue(),currSortColumn[i]))).compareTo(((Comparable) this.getValueAt(((Integer)b).intValue(),currSortColumn[i])));
                if (res > 0)
                    return false;
                else if (res < 0)
                    return true;
            }
            return false;
        }
        return false;
    }

    public void swap(int a, int b) {
        // Swaps two row vectors and fires an update event for each row.
        Vector temp = db;
        Object o =temp.get(a);
        temp.set(a,temp.get(b));
        temp.set(b,o);
        fireTableRowsUpdated(a,a);
        fireTableRowsUpdated(b,b);
     }

     public void sort(int column, boolean ascending) {
    	 
     }

     public void sort(int currSortColumn[], boolean ascending) {
         // The key columns are stored for lt to read during the quick sort over all rows.
         this.currSortColumn = currSortColumn;
         Sort.quickSort(this, 0, getRowCount()-1);
     }
  }
}
