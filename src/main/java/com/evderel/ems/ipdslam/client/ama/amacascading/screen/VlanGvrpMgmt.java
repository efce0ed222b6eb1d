/*
 * Swing panel that lists each bridge's GVRP state (port, VPI/VCI, status, failed registrations,
 * last PDU origin, bridge index) beside the system-wide GVRP status, and lets the user change both
 * over SNMP. The nested table model loads rows on a background thread. It reads them either from a
 * user-storage table keyed by the current managed object, device type and chassis page port, or
 * from the device. A device read queries three per-bridge OIDs for each stored PVC plus two fixed
 * bridges, and saves every row back to storage. customInit must run after construction so the
 * managed object and device type are set before the first load; the stored refresh flag read by
 * needRefresh picks a device read over storage. The Modify dialog's check tree and combos feed
 * cfgVlanGvrp, which sends one grouped SNMP set and leaves cfgBridges, cfgValue, sysGvrpCfgValue
 * and cfgSysGvrpOnly for the result listener, which updates the status field and patches table
 * rows and stored records.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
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
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAVlanGvrp;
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
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * 此對話框完成對 VLAN GVRP 的改動。
 * 需要顯示 System GVRP Status 和 VPCI/VCI 的 GVRP Status，可以修改，及 System Configuration。
 *
 */
public class VlanGvrpMgmt extends JPanel implements CustomInterface,ListSelectionListener,ParameterChangeListener,PropertyChangeListener,CheckCellSelectedListener {
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Parameters arrive through setProperties or setParameterObject; getParameter checks this object
   * before the applet or the global utility, and customInit passes it to snmpUtil.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil snmpUtil = null;
  private CommitDialog commitDialog = null;

  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  Border border1;
  JTable jTable1 = new JTable();
  /**
   * Bridge objects built by the latest load, one per loaded row; each load empties it first, and
   * initTree turns its entries into the check tree's bridge nodes.
   */
  Vector bridgesCreated = new Vector();
  // Table Model
  private VLANGvrpTableModel tableModel = null;

  JButton RefreshBtn = new JButton();
  JButton cfgBtn = new JButton();
  JPanel cfgPanel= new JPanel();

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
  private JFrame cfgFrame = null;
  JPanel jPanel4 = new JPanel();
  JLabel jLabel6 = new JLabel();
  JComboBox sysGvrpCb = new JComboBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel5 = new JPanel();
  JLabel jLabel5 = new JLabel();
  JButton commitBtn = new JButton();
  Border border4;
  Border border5;
  Border border6;
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  /**
   * Set true at the start of each cfgVlanGvrp and set back to false only when at least one bridge
   * status is queued; both result handlers skip the per-row table update while it is true.
   */
  boolean cfgSysGvrpOnly = false;

  JTextField deviceGvrpTF = new JTextField();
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

  /**
   * cfgVlanGvrp takes this as the system combo index plus one (index 0 gives 1, index 1 gives 2);
   * the result listener writes it to the status field after a successful set.
   */
  private int sysGvrpCfgValue = 0;		//修改 System GVRP Status 後的值
  /**
   * Bridge indexes, as decimal strings, whose status cfgVlanGvrp queued; refreshTable matches rows
   * against it with bridgeId+"".
   */
  private Vector cfgBridges = null;
  /**
   * Bridge GVRP status chosen in the dialog, or -1 when the bridge combo has no selection.
   */
  private int cfgValue = -1;
  /**
   * Static, so every panel instance and the static nested table model share it; each
   * setupDefaultValue call assigns it again.
   */
  private static UserStorageAPI userDbApi = null;
  private String currentManagedObject = null;
  /**
   * customInit replaces this with the DEVICE_TYPE parameter, which getParameter defaults to 5.
   */
  private int deviceType = 3;
  /**
   * Storage table that holds one saved GVRP row per bridge; getDataFromDB, clearDbTable and
   * refreshTable all read or write it.
   */
  private String tableName = "CCAMAVlanGvrp";

  /**
   * Column OID prefixes end in a dot so that a bridge index can be appended as the instance;
   * bridge 12, for example, gives the prefix followed by "12".
   */
  private String dot1qPortGvrpStatus = ".1.3.6.1.2.1.17.7.1.4.5.1.4.";
  private String dot1qPortGvrpFailedRegistrations = ".1.3.6.1.2.1.17.7.1.4.5.1.5.";
  private String dot1qPortGvrpLastPduOrigin = ".1.3.6.1.2.1.17.7.1.4.5.1.6.";
  /**
   * Scalar OID that already carries its .0 instance; it is queried with QUERY_TYPE_SCALAR and set
   * without any suffix.
   */
  private String dot1qGvrpStatus = ".1.3.6.1.2.1.17.7.1.1.5.0";

  private Logger logger = AskeyLogger.getLogger(VlanGvrpMgmt.class.getName());

  /**
   * Component initialization
   *
   * @throws Exception
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border6 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    RefreshBtn.setToolTipText("");
    RefreshBtn.setText("Refresh");
    RefreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_RefreshBtn_keyAdapter(this));
    RefreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_RefreshBtn_actionAdapter(this));
    // Modify and Commit start disabled; setBtnState(true) enables them only after a load and a
    // system status query have both succeeded.
    cfgBtn.setEnabled(false);
    cfgBtn.setText(" Modify ");
    cfgBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_cfgBtn_keyAdapter(this));
    cfgBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_cfgBtn_actionAdapter(this));
    jPanel3.setBorder(border3);
    jPanel3.setDebugGraphicsOptions(0);
    jPanel3.setLayout(gridBagLayout1);
    cfgPanel.setLayout(borderLayout2);
    okBtn.setText(" OK ");
    okBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_okBtn_keyAdapter(this));
    okBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_cancelBtn_actionAdapter(this));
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
    commitBtn.addKeyListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanGvrpCfgNew_commitBtn_actionAdapter(this));
    jPanel4.setBorder(border5);
    jPanel5.setBorder(border6);
    jPanel5.setMinimumSize(new Dimension(356, 50));
    jPanel5.setPreferredSize(new Dimension(356, 50));
    jPanel5.setLayout(gridBagLayout3);
    deviceGvrpTF.setPreferredSize(new Dimension(111, 21));
    deviceGvrpTF.setEditable(false);
    deviceGvrpTF.setText("");
    jPanel7.setLayout(gridBagLayout4);
    // The table added here has no model. setupDefaultValue builds a new JTable on the table model
    // and adds it to this same viewport, where it replaces this one as the view.
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(RefreshBtn, null);
    jPanel1.add(cfgBtn, null);
    // cfgPanel is not added to this panel; showCfgDialog places it in the modal dialog on first
    // use.
    cfgPanel.add(jPanel2, BorderLayout.CENTER);
    cfgPanel.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(okBtn,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 158, 5, 0), 0, 0));
    jPanel3.add(cancelBtn,   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 159), 0, 0));
    cfgPanel.add(jPanel4, BorderLayout.NORTH);
    jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    jPanel4.add(sysGvrpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                  ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 5), 0, 0));
    jPanel2.add(jPanel7, BorderLayout.SOUTH);
    jPanel7.add(jLabel3,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    jPanel7.add(portGvrpCb,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                     ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(checkTree1, null);
    this.add(jPanel5, BorderLayout.NORTH);
    jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
                                                ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(deviceGvrpTF, new GridBagConstraints(1, 0, 1, 1, 0.2, 0.0
                                                     ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(commitBtn, null);

    this.setPreferredSize(new Dimension(800, 460));
    // Registers this panel with the initial parameter object; setParameterObject repeats the
    // registration for a replacement object.
    initializeParameters();
  }

  /**
   * 初始化
   *
   */
  public VlanGvrpMgmt() {
    try  {
      // Failures inside init are printed and construction still completes, so the panel may be
      // only partly built.
      init();
    }catch(Exception e)  {
      e.printStackTrace();
    }
  }
  /**
   * 帶applet的初始化
   *
   * @param applet
   */
  public VlanGvrpMgmt(Applet applet) {
    this.applet = applet;
    try  {
      init();
    }catch(Exception e)  {
      e.printStackTrace();
    }
  }

  public void init() {
    try  {
      // jbInit must run first, because setupDefaultValue sets fonts on every component already
      // added to this panel and to cfgPanel, and puts the new table into jScrollPane1.
      jbInit();
    }catch(Exception e) {
      e.printStackTrace();
    }
    setupDefaultValue();
  }
  /**
   * Get parameter
   *
   * @param name
   * @return
   */
  public String getParameter(String name)  {
    // Lookup order is the parameter object, then the applet if one was given (otherwise the global
    // utility), and last the built-in defaults below; a missing name outside that list returns
    // null.
    if(po!=null && po.getParameter(name)!=null)  {
      return (String)po.getParameter(name);
    }

    String value = null;
    if(applet != null)  {
      value = applet.getParameter(name);
    }  else  {
      value = (String)Utility.getParameter(name);
    }

    // Defaults apply only when no source supplies the name; an unset DEVICE_TYPE, for example,
    // yields "5", which customInit parses as the device type.
    if(value == null)   {
      if(name.equals("HOST")){
      	value="localhost";
      }

      if(name.equals("MS_HOST"))  {
        value = "localhost";
      }

      if(name.equals("MS_MODE"))  {
        value = "3";
      }

      if(name.equals("PORT")){
      	value="161"; //NOTRANS
      }

      if(name.equals("MS_PORT")){
      	value="9001"; //NOTRANS
      }

      if(name.equals("CLIENT_CLASS_NAME")){
      	value="com.adventnet.management.transport.TcpClientTransportImpl"; //NOTRANS
      }

      if(name.equals("CLIENT_SERVER"))  {
        value = "TCP";
      }

      if(name.equals("URLPREFIX"))  {
        value = "./projects/MiniDslamChassis/xml";
      }

      if(name.equals("DEVICE_TYPE"))  {
        value = String.valueOf(5);
      }
    }
    return value;
  }
  /**
   * 把配置結果顯示
   *
   * @param event
   */
  public void setResult(ConfigResultEvent event)  {
    // On failure shows either a timeout message or the single result. On success it reloads the
    // whole table only when bridge statuses were part of the set, since a change to the system
    // status alone leaves the rows as they are.
    Vector result = SNMPUtil.getConfigResult(event);
    if(!SNMPUtil.isConfigSuccess(result))  {
      if(SNMPUtil.isTimeOut(result))  {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Configuration Result",
                            "Time out. \r\nMaybe device is unreachable \r\nor SNMP community is read only."
                            ,"");
      }else  {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
      }
    }else if(!cfgSysGvrpOnly)  {
      tableModel.refresh();
    }
  }
  /**
   * 設置一系列的屬性
   *
   * @param props
   */
  public void setProperties(Properties props)  {
    if(po!=null)  {
      po.setParameters(props);
    }
  }
  /**
   *
   * Register this panel as parameter change listener
   */
  private void initializeParameters()  {
    if(po!=null)  {
      po.addParameterChangeListener(this);
    }
  }
  public void setDebug(boolean bool) {
    debug = bool;
    // snmpUtil is created in setupDefaultValue, so this must be called after construction, as main
    // does.
    snmpUtil.setDebug(bool);
  }
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }
  public void customInit(Applet applet) {
    // Order matters: snmpUtil must hold the parameter object before any query, and the managed
    // object name and device type must be read before the load, because the storage conditions and
    // keys are built from them.
    snmpUtil.setParameterObject(po);

    currentManagedObject = getParameter("ManagedObjectName");
    // Throws NumberFormatException if DEVICE_TYPE is not numeric; when the parameter is absent,
    // the default "5" is used.
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    jTable1.revalidate();
    deviceGvrpTF.setText("");
    setBtnState(false);
    // Storage is tried first unless the stored refresh flag asks for a device read; refresh then
    // clears the rows and starts the background load.
    tableModel.setDataSourceIsDB(true);
    jTable1.revalidate();
    if (needRefresh())
       tableModel.setDataSourceIsDB(false);
    tableModel.refresh();
  }
  /**
   * Judge whether to refresh data or not
   *
   * @return true or false
   */
  public boolean needRefresh() {
    // Looks up refresh records for this managed object, device type and current chassis page port,
    // and takes the flag from the record whose table name is "AMAVlanGvrp". If several records
    // match, the last one read wins; any exception leaves the result false, so the stored rows are
    // used.
    boolean needRefresh = false;
    try {
      Properties cond = new Properties();
      cond.setProperty("amaNEName", currentManagedObject);
      cond.setProperty("neType", String.valueOf(deviceType));
      cond.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort +"");
      Vector vnesRefresh = userDbApi.getObjects("CCAMAPVCRefresh",cond);
      for (Enumeration neBridge = vnesRefresh.elements();neBridge.hasMoreElements();) {
        CCAMAPVCRefresh vRefresh = (CCAMAPVCRefresh)neBridge.nextElement();
        if (vRefresh.getTableName().equals("AMAVlanGvrp"))
          needRefresh = (vRefresh.getNeedRefresh() ==1);
      }
    }catch(Exception e){
      e.printStackTrace();
    }
    return needRefresh;
  }

  public void setBtnState(boolean b) {
    // All three buttons change together; after a failed load, run re-enables only Refresh so the
    // user can retry.
    commitBtn.setEnabled(b);
    cfgBtn.setEnabled(b);
    RefreshBtn.setEnabled(b);
  }

  public void destroy() {
    if(po!=null) {
      po.removeParameterChangeListener(this);
    }
  }

  public void configPerformed(ConfigEvent e)  {
  }

  public void parameterChanged(ParameterObject e) {
  }

  public void valueChanged(ListSelectionEvent e) {
  }

  public static void main(String[] args) {
    // setDebug can be called here because the constructor has already created snmpUtil.
    VlanGvrpMgmt cmp = new VlanGvrpMgmt();
    cmp.setDebug(true);
    javax.swing.JFrame frame = new javax.swing.JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(cmp, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(cmp);
  }

  public void setupDefaultValue()  {
    // Stores the storage API in the static field that the table model reads directly.
    userDbApi = ClientAPIUtil.getUserStorageAPI();
    snmpUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);

    snmpUtil.removeConfigResultListener();
    // Results of snmpUtil.setValues go to this listener, which finishes each configuration started
    // by cfgVlanGvrp.
    snmpUtil.setConfigResultListener(new VlanGvrpCfgNewResultListener());

    // The model is built first because the new JTable takes it as its model; the JTable built by
    // jbInit is discarded here.
    tableModel = new VLANGvrpTableModel(this);
    jTable1 = new JTable(tableModel);
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jTable1.getSelectionModel().addListSelectionListener(this);
    jTable1.addMouseListener(new VlanGvrpCfgNewTable_mouseAdapter(this));
    jScrollPane1.getViewport().add(jTable1);
    for(int i=0;i<jTable1.getTableHeader().getColumnModel().getColumnCount();i++)  {
      // Each header column gets a renderer that shows the model's tooltip text for that column.
      jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
    }
    //每列设置不同的颜色, 隐藏的列仅在调试时显示
    for (int m = 0 ; m < jTable1.getColumnCount(); m++ ) {
      jTable1.getColumnModel().getColumn(m).setCellRenderer(new MultiColorTableCellRenderer());
      // Only the sixth column, Bridge Index, has m>4. Unless debugging, it is shrunk to zero width
      // but kept in the column model, so setDefaultSelect4Tree can still read it through
      // jTable1.getValueAt(row, 5).
      if(m>4 && !IPDSLAMConstants.debug)  {
        jTable1.getColumnModel().getColumn(m).setMinWidth(0);
      	jTable1.getColumnModel().getColumn(m).setPreferredWidth(0);
      	jTable1.getColumnModel().getColumn(m).setMaxWidth(0);
      }
    }

    rootNode = new CheckTreeNode("Port List", true, false);
    checkTreeModel = new SecurityTreeModel(rootNode);
    checkTree1.setRootVisible(true);
    checkTree1.addTreeSelectionListener(new VlanGvrpCfgNew_treeSelectionAdapter(this));
    // The editor reports check clicks to cellSelected, which carries the check state up to the
    // parent nodes.
    CheckTreeCellEditor editor = (CheckTreeCellEditor)checkTree1.getCellEditor();
    editor.addCellSelectListner(this);
    checkTree1.setModel(checkTreeModel);
  }
  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }
  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
    // The table header keeps its own cursor, so it is reset separately.
    jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
  }

  public boolean commit()  {
    setBusyCursor();
    // A new CommitDialog is created on every call and given the current parameter object; the busy
    // cursor stays until its commit returns.
    commitDialog = new CommitDialog(this, applet);
    commitDialog.setParameterObject(po);
    boolean success = commitDialog.commit();
    setNormalCursor();
    return success;
  }
  /**
   * 在树中找到指定的节点
   *
   * @param node
   * @param bridgeId
   * @return checktreenode
   */
  public CheckTreeNode findNode(CheckTreeNode node,int bridgeId){
    // Walks the subtree depth-first and returns the first node whose user object is a Bridge with
    // the given bridge index. The match uses the bridge index only, and the result is null when no
    // node matches.
    CheckTreeNode foundNode = null;
    for (Enumeration en = node.depthFirstEnumeration();en.hasMoreElements();) {
      CheckTreeNode tmpNode = (CheckTreeNode)en.nextElement();
	if (tmpNode.getUserObject() instanceof Bridge) {
      if (((Bridge)tmpNode.getUserObject()).getBridgeIndex()==bridgeId) {
        foundNode = tmpNode;
        break;
      }
    }
  }
  return foundNode;
  }
  /**
   * 显示给定的对话框
   *
   * @param defaultSelectVPCI
   */
  public void showCfgDialog(int defaultSelectVPCI)  {
    // The two combos are filled only on the first call, guarded by cfgFrame being null, so each
    // holds statuses 1 and 2 exactly once.
    if(cfgFrame ==null){
      cfgFrame = new JFrame("Modify VLAN GVRP");
      Image img = UIUtil.getFrameIcon();
      cfgFrame.setIconImage(img);
      portGvrpCb.addItem(new GvrpStatus(1));
      portGvrpCb.addItem(new GvrpStatus(2));
      sysGvrpCb.addItem(new GvrpStatus(1));
      sysGvrpCb.addItem(new GvrpStatus(2));
  	}
    // The dialog is built once and reused; on a 1024x768 screen, for example, the 600x420 dialog
    // is placed at (212, 174) to centre it.
    if(cfgDlg==null){
       cfgDlg = new JDialog(UIUtil.getFrame(this));
       cfgDlg.addComponentListener(new VlanGvrpCfgNew_cfgDlg_componentAdapter(this));
       cfgDlg.setSize(600, 420);
       cfgDlg.setTitle("Modify GVRP Status");
       Dimension d=Toolkit.getDefaultToolkit().getScreenSize();
       cfgDlg.setLocation(new Point(d.width/2 - cfgDlg.getSize().width/2,
                                    d.height/2 - cfgDlg.getSize().height/2));
       // Modal, so setVisible(true) below blocks until OK or Cancel hides the dialog.
       cfgDlg.setModal(true);
       cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
    }
    // An empty table leaves the bridge combo unselected; cfgVlanGvrp then takes -1 as the bridge
    // status.
    if (jTable1.getRowCount()>0) {
      // Checks the tree node for the selected row. The row index is used directly as a model
      // index, which holds because the model sorts by reordering its own rows.
      setDefaultSelect4Tree();
      portGvrpCb.setSelectedItem(tableModel.getValueAt(defaultSelectVPCI, 2));
    } else {
      portGvrpCb.setSelectedIndex(-1);
    }
    // Any text other than "Disable", including the empty text left after a failed load, selects
    // status 1.
    int sysGvrpState = deviceGvrpTF.getText().equals("Disable")?2:1;
    sysGvrpCb.setSelectedItem(new GvrpStatus(sysGvrpState));
    cfgDlg.setVisible(true);
   }
  /**
   * 把树上的选择的参看情况清除
   *
   * @param tree
   */
  public void clearTreeSelection(CheckTree tree){
     if(tree==null){
	 	 return;
  	 }
    CheckTreeNode root = (CheckTreeNode)tree.getModel().getRoot();
    // Nodes are unchecked only when the root itself is checked; otherwise the tree is left as it
    // is.
    if(root==null || !root.isChecked()){
       return;
    }

    for(Enumeration enumeration = root.depthFirstEnumeration();enumeration.hasMoreElements();){
       CheckTreeNode currentNode = (CheckTreeNode)enumeration.nextElement();
       if(currentNode.isChecked()){
          currentNode.setChecked(false);
       }
    }
    ((SecurityTreeModel)tree.getModel()).reload();
 }

  public void setDefaultSelect4Tree() {
    // Starts from an unchecked tree so that only the selected row's bridge ends up checked.
    clearTreeSelection(checkTree1);
    CheckTreeNode root= (CheckTreeNode)(checkTree1.getModel().getRoot());
    int[] select = jTable1.getSelectedRows();
    for (int i = 0;i<select.length;i++) {
      // Column 5 holds the bridge index; a row whose bridge has no tree node is skipped.
      CheckTreeNode node = findNode(root,Integer.parseInt(jTable1.getValueAt(select[i],5).toString()));
      if(node == null){
        continue;
      }
      node.setChecked(true);
      TreePath tp = new TreePath(node.getPath());
      // Every node on the path from the root is marked checked without changing its children, so
      // the check shows on each ancestor.
      for(int j = 0;j < tp.getPathCount();j++){
        ((CheckTreeNode)tp.getPathComponent(j)).setCheckedNoAffectChild(true);
      }
      // Selecting, expanding and scrolling make the checked bridge visible when the dialog opens.
      checkTree1.addSelectionPath(tp);
      checkTree1.expandPath(tp);
      checkTree1.scrollPathToVisible(tp);
    }
  }

  public int getSysGvrpStatus () {
    // Returns -1 when the query gives null or SnmpNull; callers treat only values above 0 as a
    // status that was read, and every call sends a fresh query.
    int state = -1;
    Object obj = snmpUtil.queryValues(dot1qGvrpStatus,SNMPUtil.QUERY_TYPE_SCALAR);
    if (obj==null || obj instanceof SnmpNull) {
      logger.error("Get System GVRP Failed");
    } else {
      state =((SnmpInt)obj).intValue();
    }
    return state;
  }

  public Vector getSelectedBridges () {
    Vector selectedBridges = new Vector();
    CheckTreeNode root = (CheckTreeNode)checkTree1.getModel().getRoot();
    // Collects, in depth-first order, every checked node that carries a Bridge; cfgVlanGvrp
    // configures exactly this list.
    for (Enumeration en = root.depthFirstEnumeration();en.hasMoreElements();) {
      CheckTreeNode node = (CheckTreeNode)en.nextElement();
      Object obj = node.getUserObject();
      if(obj instanceof Bridge && node.isChecked()){
        Bridge o = (Bridge)node.getUserObject();
        selectedBridges.add(o);
        logger.debug("selected bridge: "+o.getBridgeIndex()+": "+o.getPortPVC());
      }
    }
    return selectedBridges;
  }

  public void cfgVlanGvrp(){
    setBusyCursor();
    // Treats the request as a system-only change until a bridge status is actually queued below.
    cfgSysGvrpOnly = true;
    Bridge b=null;
    Vector selectedNode = getSelectedBridges();
    GvrpStatus status = (GvrpStatus)portGvrpCb.getSelectedItem();
    cfgValue = (status == null) ? -1 : status.getStatus();
    int groupAttributesNum = 0;
    int bridgeIndex = -1;
    int portIndex = -1;
    int row = -1;
    cfgBridges = new Vector();
    String bridgeItem = null;
    for(int i = 0;i<selectedNode.size();i++) {
      b = (Bridge)selectedNode.get(i);
      bridgeIndex = b.getBridgeIndex();
      portIndex = b.getPortIndex();
      // The row lookup uses port and bridge index together and relies on the rows being sorted by
      // port, then bridge index, after each load.
      row = tableModel.findRowByBridgeIndex(portIndex,bridgeIndex);
      // Only bridges whose shown status differs from the chosen one are queued. With two checked
      // bridges at statuses 1 and 2 and a choice of 2, for example, only the first is sent.
      if(tableModel.getGvrpStatus(row) !=cfgValue){
        groupAttributesNum++;
        bridgeItem = bridgeIndex +"";
        cfgBridges.addElement(bridgeItem);
   	  }
    }

    // Clears any attributes left from an earlier call so the set below carries only this request.
    snmpUtil.resetGroupAttributes();
    int sysGvrpStatus = getSysGvrpStatus();
    // Combo index 0 gives 1 and index 1 gives 2; no selection gives 0, which never equals a status
    // that was read.
    int newSysStatus = sysGvrpCb.getSelectedIndex()+1;
    sysGvrpCfgValue = newSysStatus;
    // If the current system status cannot be read, nothing is sent and the method returns with the
    // normal cursor restored.
    if(sysGvrpStatus <=0){
       setNormalCursor();
       return;
    }else if(newSysStatus !=sysGvrpStatus){   //新的设备状态,需更改状态.
       groupAttributesNum ++;
       String[] oids = {dot1qGvrpStatus};
       SnmpVar[] values = {new SnmpInt(newSysStatus)};
       snmpUtil.addGroupAttribute(oids,values);
    }

    for(int i = 0;i<this.cfgBridges.size();i++) {

      // Each queued bridge becomes one set on the status OID with its index appended; bridge 12,
      // for example, is set on dot1qPortGvrpStatus followed by "12", carrying cfgValue.
      int j  = Integer.parseInt(cfgBridges.elementAt(i).toString());

      String[] oids = new String[1];
      oids[0]= dot1qPortGvrpStatus+j;
      SnmpVar[] values = {new SnmpInt(cfgValue)};
      snmpUtil.addGroupAttribute(oids,values);
    }
    // All changes go in one grouped set. With nothing to change, the cursor is restored here;
    // otherwise the result listener restores it.
    if(groupAttributesNum>0){
      if(cfgBridges.size()>0) {
    	  cfgSysGvrpOnly = false;
  	  	}
      try{
        // The label names this configuration request. If sending throws, the group is reset and
        // the cursor restored so the next call starts clean.
        snmpUtil.setValues("ConfigureVLANGVRP");
      }catch(Exception e){
        e.printStackTrace();
        snmpUtil.resetGroupAttributes();
        setNormalCursor();
      }
    }else{
      setNormalCursor();
    }
  }

  /**
   * Runs after a successful set. It patches column 2 of each row whose bridge index was queued and
   * updates that bridge's stored record, instead of reading the device again.
   */
  private void refreshTable() {
    int bridgeId = -1;
    for (int i = 0;i<jTable1.getRowCount();i++) {
      bridgeId = tableModel.getBridgeIndex(i);
      if (cfgBridges.contains(bridgeId+"")) {
        tableModel.setValueAt(new GvrpStatus(cfgValue), i,2);
        try {
          // The key joins device type, managed object name, current chassis page port and bridge
          // id with tabs; type 5, port 2 and bridge 12, for example, give "5\t" + name +
          // "\t2\t12".
          String vpciKey = deviceType+"\t"+currentManagedObject+"\t"+AMA1021SDChassis.currentPagePort+"\t"+bridgeId;
          CCAMAVlanGvrp vv = (CCAMAVlanGvrp)userDbApi.getObject(vpciKey,tableName);
          // A bridge with no stored record only gets its table cell updated.
          if (vv != null) {
            vv.setGvrpState(cfgValue);
            userDbApi.updateObject(vv, vpciKey);
          }
        }catch(Exception e) {
          e.printStackTrace();
          logger.fatal(e);
        }
      }
    }
    // One full data-change event after the loop redraws every patched row.
    tableModel.fireTableDataChanged();
  }

  void JTableDoubleClicked(MouseEvent e)  {
    // Modify is enabled only once a row is selected and Commit is enabled, which means a load has
    // succeeded; a double click then opens the dialog on that row.
    int vpci = jTable1.getSelectedRow();
    if(vpci>=0&&commitBtn.isEnabled()) {
     cfgBtn.setEnabled(true);
      if(e.getClickCount()>=2){
        showCfgDialog(vpci);
      }
    }
  }
  void RefreshBtn_actionPerformed(ActionEvent e)  {
    jTable1.revalidate();
    jTable1.clearSelection();
    deviceGvrpTF.setText("");
    setBtnState(false);
    // Refresh always reads the device rather than storage, and the buttons stay disabled until the
    // background load ends.
    tableModel.setDataSourceIsDB(false);
    tableModel.refresh();
  }
  void cfgBtn_actionPerformed(ActionEvent e){
    int vpci = jTable1.getSelectedRow();
    // With no selection, the dialog opens with row 0's bridge status.
    vpci = vpci >=0?vpci:0;
    showCfgDialog(vpci);
  }
  void cfgDlg_componentResized(ComponentEvent e) {
    Component c = e.getComponent();
    Dimension d1 = c.getSize();
    // Keeps the dialog at least 600x420; a resize to 500x450, for example, becomes 600x450.
    int w = d1.width<600?600:d1.width;
    int h = d1.height<420?420:d1.height;
    c.setSize(new Dimension(w,h));
  }
  void okBtn_actionPerformed(ActionEvent e)  {
   	setBusyCursor();
  	// Hides the modal dialog first, which releases the blocked showCfgDialog call, and clears the
  	// table selection before sending.
  	cfgDlg.setVisible(false);
  	jTable1.clearSelection();
  	cfgVlanGvrp();
  }
  void cancelBtn_actionPerformed(ActionEvent e) {
   // Clears the check marks so that the next opening starts from the selected row only.
   clearTreeSelection(checkTree1);
   cfgDlg.setVisible(false);
  }
  void commitBtn_actionPerformed(ActionEvent e) {
    commit();
  }
  public void propertyChange(PropertyChangeEvent evt) {
    // The new value must be a Boolean; true runs customInit again and reloads, false disables the
    // buttons.
    Boolean b = (Boolean)evt.getNewValue();
    if(b.booleanValue()) customInit(null);
    else setBtnState(false);
  }
  void treeSelection_valueChanged (TreeSelectionEvent e) {
  }
  public void cellSelected(CheckTreeNode node) {
    // Keeps the ancestors in line with the clicked node's new check state.
    if(node.isChecked()) {
      node.setParentNodeChecked();
    } else {
      node.setParentNodeNoChecked();
    }
  }
  ////////////////////快捷键keyPressed ///////////////////////////////
  public void RefreshBtn_keyPressed(KeyEvent event) {
    // Enter on the focused, enabled button runs the same handler as a click; the handlers do not
    // read their event, so null is passed.
    if (event.getKeyCode()==KeyEvent.VK_ENTER && RefreshBtn.hasFocus()
        &&RefreshBtn.isEnabled()) {
      RefreshBtn_actionPerformed(null);
    }
  }
  public void cfgBtn_keyPressed(KeyEvent event) {
    if (event.getKeyCode()==KeyEvent.VK_ENTER && cfgBtn.hasFocus()
        &&cfgBtn.isEnabled()) {
      cfgBtn_actionPerformed(null);
    }
  }
  public void commitBtn_keyPressed(KeyEvent event) {
    if (event.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.hasFocus()
        &&commitBtn.isEnabled()) {
      commitBtn_actionPerformed(null);
    }
  }
  public void okBtn_keyPressed(KeyEvent event) {
    if (event.getKeyCode()==KeyEvent.VK_ENTER && okBtn.hasFocus()
        &&okBtn.isEnabled()) {
      okBtn_actionPerformed(null);
    }
  }
  public void cancelBtn_keyPressed(KeyEvent event) {
    if (event.getKeyCode()==KeyEvent.VK_ENTER && cancelBtn.hasFocus()
        &&cancelBtn.isEnabled()) {
      cancelBtn_actionPerformed(null);
    }
  }
  /**
   * VlanGvrpCfg  Table Model
   *
   */
  static class VLANGvrpTableModel extends AbstractTableModel implements Runnable,SortInterface {
    private String[] columnName;
    private String[] oidGroup;
    private String rootOid;
    private Vector db;
    private Thread thisThread;
    /**
     * True makes run try storage first; false forces a device read.
     */
    private boolean readDB;
    /**
     * Columns that lt compares in order, set by sort(int[], boolean).
     */
    int[] currSortColumn;
    private String[] columnTipText;
    private final VlanGvrpMgmt mgmt;
    public void setDataSourceIsDB(boolean b){
      readDB=b;
    }
    /**
     *   Constructor of class VLANGvrpTableModel.
     */
    public VLANGvrpTableModel(VlanGvrpMgmt mgmt) {
      this.mgmt = mgmt;
      columnName = new String[] {
              "Port ID",
              "VPI/VCI",
              "GVRP Status",
              "Failed Registrations",
              "Last PDU",
              "Bridge Index"
      };
      oidGroup = null;
      rootOid = this.mgmt.dot1qPortGvrpStatus;
      db = new Vector();
      thisThread = null;
      readDB = true;

      columnTipText  = new String[]{
                       "The port index",
                       "The PVC",
                       "The state of GVRP operation on this port",
                       "Failed Registrations",
                       "The Source MAC Address of the last GVRP message received on this port",
                       "The bridge index"
                       };

     // Order matters: getDataFromDevice reads answer 0 as the status, answer 1 as the failed
     // registrations and answer 2 as the last PDU origin.
     oidGroup = new String[] {this.mgmt.dot1qPortGvrpStatus,this.mgmt.dot1qPortGvrpFailedRegistrations,
                              this.mgmt.dot1qPortGvrpLastPduOrigin};
    }

    public String getColumnTipText(int column){
      // Indexed by the column number that the header renderer passes in.
      return columnTipText[column];
    }
    /////// Required methods of TableModel //////////
    public int getRowCount(){
        synchronized(db) {
            return db.size();
        }
    }
    public int getColumnCount(){
        return columnName.length;
    }
    public Object getValueAt(int r, int c){
        synchronized(db){
            // Throws if r or c lies outside the current rows or the six columns.
            return ((Vector)db.get(r)).get(c);
        }
    }
    /**
     * Unlike the getters, this does not lock db; refreshTable calls it from the result listener.
     */
    public void setValueAt(Object o, int r, int c){
        ((Vector)db.get(r)).set(c, o);
    }
    public Class getColumnClass(int c){
      // Every column reports String.class, since each entry of columnName is a String.
      return columnName[c].getClass();
    }
    public String getColumnName(int c){
      return columnName[c];
    }

    /////// Misc methods ////////////
    public int getPortIndex(int r){
      // The casts assume the row layout built by the loaders: Port at 0, PVC at 1, GvrpStatus at 2
      // and Integer at 5.
      return ((Port)((Vector)db.get(r)).get(0)).getIndex();
    }

    public int getBridgeIndex(int r){
      return ((Integer)((Vector)db.get(r)).get(5)).intValue();
    }

    public int getVpi(int r) {
      return ((PVC)((Vector)db.get(r)).get(1)).getVpi();
    }
    public int getVci(int r){
      return ((PVC)((Vector)db.get(r)).get(1)).getVci();
    }
    public int getGvrpStatus(int r) {
      return ((GvrpStatus)((Vector)db.get(r)).get(2)).getStatus();
    }

    ///// Reload the data in a background thread /////
    public void refresh(){
      // Rows are cleared under the lock before the new load starts, so the table stays empty until
      // rows come back.
      synchronized(db){
      	db.clear();
      }
      start();
    }
    public void start(){
        // A load still running is stopped before a new one starts, so only the latest refresh
        // fills db.
        if(thisThread!=null && thisThread.isAlive()) 
        	thisThread.stop();
        thisThread=null;
        thisThread = new Thread(this);
        thisThread.start();
    }

    /**
     * Read data from database
     *
     * @return true or false
     */
    public boolean getDataFromDB() {
        // Returns false when there is no storage API, no stored row or any exception, which sends
        // run to the device path.
        if(userDbApi ==null){
           System.out.println("userDbAPI is null");
           return false;
        }
        // bridgesCreated is rebuilt from the stored rows; entries it already contains are not
        // added again.
        if (mgmt.bridgesCreated.size()>0)
           mgmt.bridgesCreated.removeAllElements();
        Vector vnes = new Vector();
        Properties cond = new Properties();
        // Stored rows are matched by the managed object name and device type, as clearDbTable and
        // refreshTable key them.
        cond.setProperty("deviceName",mgmt.currentManagedObject);
        cond.setProperty("deviceType",String.valueOf(mgmt.deviceType));
        cond.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
        try{
          vnes = userDbApi.getObjects(mgmt.tableName,cond);
          if (vnes ==null || vnes.size()==0) return false;
          CCAMAVlanGvrp vv=null;
          Vector row = null;
          for(int i=0;i<vnes.size();i++){
            vv = (CCAMAVlanGvrp)vnes.elementAt(i);
            row = new Vector();
            row.addElement(new Port(vv.getPortId()));
            row.addElement(new PVC(vv.getVpi(),vv.getVci()));
            row.addElement(new GvrpStatus(vv.getGvrpState()));
            row.addElement(new Integer(vv.getFailedRegistrations()));
            // Column 4 holds the stored last PDU origin passed through MibParams.translate with
            // "MAC".
            row.addElement(MibParams.translate("MAC",vv.getLastPduOrigin()));
            row.addElement(new Integer(vv.getBridgeId()));
            db.addElement(row);
            mgmt.jTable1.revalidate();
            Bridge bridge = new Bridge(vv.getPortId(),vv.getBridgeId(),vv.getVpi(),vv.getVci());
              if (!mgmt.bridgesCreated.contains(bridge))
                 mgmt.bridgesCreated.addElement(bridge);
            }
         }catch(Exception e){
            e.printStackTrace();
            return false;
         }
         return true;
      }

    public void run(){
       // When storage is allowed and holds rows, those rows are shown and only the system status
       // is queried; otherwise, or when storage is empty, everything is read from the device.
       mgmt.setBusyCursor();
       if(readDB) {
      	  if(getDataFromDB()){                                          //如果有数据库中有数据，则从数据库中读取数据
      	  	// Rows are sorted by port, then bridge index, before use, because findRowByBridgeIndex
      	  	// depends on that order.
      	  	mgmt.tableModel.sort(new int[]{0,5}, true);
      	  	mgmt.jTable1.revalidate();
      	  	clearTree();
      	  	initTree();
      	    mgmt.checkTree1.updateUI();
          // sysState comes from this query, while the check below sends a second query.
          int sysState =  mgmt.getSysGvrpStatus();

          if (mgmt.getSysGvrpStatus()>0) {
             mgmt.deviceGvrpTF.setText((new GvrpStatus(sysState)).toString());
             mgmt.setBtnState(true);
             mgmt.setNormalCursor();
             return;
          }else if(mgmt.snmpUtil.getLastErrorCode() ==SNMPUtil.TIMEOUT){
             // On failure the timeout message or the last SNMP error is shown; the stored rows
             // stay visible, but only Refresh is enabled.
             SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),"Query Result",
                                 "Time out. Maybe device is unreachable or SNMP community is read only."
                                 ,0);
          }else {
             SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),"Query Result",
                                 mgmt.snmpUtil.getLastErrorString(),0);
          }
          mgmt.deviceGvrpTF.setText("");
          mgmt.setBtnState(false);
          mgmt.RefreshBtn.setEnabled(true);
          mgmt.setNormalCursor();
          return;
      	  }
      	}
      	if (!getAllDatasFromDevice()) { //获取device端新数据失败
       	    // On a failed device read, the status field is cleared and only Refresh stays enabled.
       	    mgmt.deviceGvrpTF.setText("");
          	mgmt.setBtnState(false);
          	mgmt.RefreshBtn.setEnabled(true);
          	mgmt.setNormalCursor();
          	return;
          }else {
      	  	// After a successful device read, the buttons are enabled and the rows are sorted and
      	  	// the tree rebuilt, just as on the storage path.
      	  	mgmt.setBtnState(true);
      	  	mgmt.tableModel.sort(new int[]{0,5}, true);
      	  	mgmt.jTable1.revalidate();
      		clearTree();
      	  	initTree();
      	    mgmt.checkTree1.updateUI();
            mgmt.setNormalCursor();
          }
      }

      public boolean getAllDatasFromDevice() {
         // The "AMAVlanGvrp" refresh flag is cleared before the device is read, so it stays
         // cleared even if the read below fails; exceptions here are only printed.
         try {
           Properties cond = new Properties();
           cond.setProperty("amaNEName",mgmt.currentManagedObject);
           cond.setProperty("neType", String.valueOf(mgmt.deviceType));
           cond.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort+"");
           Vector vnesRefresh = userDbApi.getObjects("CCAMAPVCRefresh",cond);
           for (Enumeration neBridge = vnesRefresh.elements();neBridge.hasMoreElements();) {
             CCAMAPVCRefresh vRefresh = (CCAMAPVCRefresh)neBridge.nextElement();
             if (vRefresh.getTableName().equals("AMAVlanGvrp")) {
               vRefresh.setNeedRefresh(0);
               userDbApi.updateObject(vRefresh, vRefresh.getKey());
             }
           }
         }catch(Exception e) {
           e.printStackTrace();
         }

         mgmt.setBusyCursor();
         int sysState =  mgmt.getSysGvrpStatus();
         boolean success = true;
         // Per-bridge reads run only when the system status reads above 0; otherwise a timeout
         // message or the last error is shown and false is returned.
         if (mgmt.getSysGvrpStatus()>0) {
             mgmt.deviceGvrpTF.setText((new GvrpStatus(sysState)).toString());
             success = getDataFromDevice();
         }else if(mgmt.snmpUtil.getLastErrorCode() ==SNMPUtil.TIMEOUT){
             SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),"Query Result",
                                 "Time out. Maybe device is unreachable or SNMP community is read only."
                                 ,0);
           success = false;
         }else {
           SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),"Query Result",
                               mgmt.snmpUtil.getLastErrorString(),0);
           success = false;
         }
         return success;
      }

      /**
       * Deletes every stored GVRP row for this managed object, device type and chassis page port,
       * so a device read replaces them completely; errors are printed and logged.
       */
      public void clearDbTable() {
        try{
           Properties cond = new Properties();
           cond.setProperty("deviceName",mgmt.currentManagedObject);
           cond.setProperty("deviceType",String.valueOf(mgmt.deviceType));
           cond.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort+"");
           Vector vnes = new Vector();
           vnes = userDbApi.getObjects(mgmt.tableName,cond);
           if(vnes==null || vnes.size()==0)
                 return;
           String vlanGvrpKey = null;
           CCAMAVlanGvrp vVlanGvrp = null;
           for(int i=0;i<vnes.size();i++){
               vVlanGvrp = (CCAMAVlanGvrp)vnes.elementAt(i);
               vlanGvrpKey = vVlanGvrp.getKey();
               userDbApi.deleteObject(vVlanGvrp,vlanGvrpKey);
           }
         }catch(Exception e){
            e.printStackTrace();
            mgmt.logger.fatal(e);
         }        
      }
    /**
     * Get data from device
     *
     * @return true or false
     */
    public boolean getDataFromDevice(){
      // Storage is emptied before the device is read; if the read then fails, storage holds only
      // the rows saved before the failure.
      clearDbTable();
      if (mgmt.bridgesCreated.size()>0)
         mgmt.bridgesCreated.removeAllElements();
      Vector datas = new Vector();
      Properties cond = new Properties();
      // The PVC store is matched on "neName" rather than "deviceName".
      cond.setProperty("neName",mgmt.currentManagedObject);
      cond.setProperty("neType",String.valueOf(mgmt.deviceType));
      cond.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
      try{
         datas = userDbApi.getObjects("CCAMAPVC",cond);
      }catch(Exception e){
          e.printStackTrace();
          mgmt.logger.fatal(e);
      }
     
      // No stored PVCs means no bridges to query, so the user is asked to refresh PVCs first and
      // the load returns false.
      if(datas==null || datas.size()==0){
         SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),"Information",
                                   "Please refresh pvc first."
                                   ,0);
         return false;
      }
      int portIndex=-1,bridgeIndex=-1,vpi = -1,vci=-1,gvrpState=-1,
            failedRegistrations=-1;
      String lastPduOrigin=null;
      Vector row=null;
      SnmpOID[] oids = null;
      SnmpVar[] snmpVars = null;
      CCAMAPVC v=null;
      for(int m=0;m<datas.size();m++){
          v = (CCAMAPVC)datas.elementAt(m);
          portIndex = v.getPortIndex();
          bridgeIndex = v.getBridgeIndex();
          vpi = v.getVpi();
          vci = v.getVci();
          // Builds one OID per column prefix with the bridge index appended; bridge 7, for
          // example, gives the three prefixes each followed by "7".
          oids = new SnmpOID[this.oidGroup.length];
          for(int k=0;k<this.oidGroup.length;k++){
              oids[k] = new SnmpOID(this.oidGroup[k]+bridgeIndex);
          }

          snmpVars = (SnmpVar[])mgmt.snmpUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
          // Each bridge that answers becomes a table row, a Bridge for the tree and a stored
          // record.
          if (snmpVars != null) {
             gvrpState = ((SnmpInt)snmpVars[0]).intValue();
             // The failed-registration counter is read as a long and narrowed to int.
             failedRegistrations = (int)((SnmpUnsignedInt)snmpVars[1]).longValue();
             lastPduOrigin = ((SnmpString)snmpVars[2]).toString();

             row = new Vector();
             row.add(new Port(portIndex));
             row.add(new PVC(vpi,vci));
             row.add(new GvrpStatus(gvrpState));
             row.add(new Integer(failedRegistrations));
             row.add(MibParams.translate("MAC",lastPduOrigin));
             row.add(new Integer(bridgeIndex));
             db.add(row);
             mgmt.jTable1.revalidate();
             Bridge bridge = new Bridge(portIndex,bridgeIndex,vpi,vci);
             mgmt.bridgesCreated.addElement(bridge);
             saveGVRPStatus2DB(mgmt.deviceType,mgmt.currentManagedObject,portIndex,vpi,vci,bridgeIndex,
                               gvrpState,failedRegistrations,lastPduOrigin);
          }else if(mgmt.snmpUtil.getLastErrorCode() ==SNMPUtil.TIMEOUT){
             // A timeout aborts the whole load with false; a null answer without a timeout just
             // skips that bridge.
             SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),"Query Result",
                                 "Time out. Maybe device is unreachable or SNMP community is read only."
                                 ,0);
             return false;
          }
      }
      
      // logical bridges 385 and 386 are listed as ports 49 and 50 with PVC 0/0
      int k = 0,portIndex2 = 0,vpi2=0,vci2=0;
      for (int i = 385;i<=386;i++) {
        // Bridge 385 is shown as port 49 and bridge 386 as port 50, both with PVC 0/0.
        portIndex2 = (i==385)?49:50;
        vpi2 = vci2 = 0;
        oids = new SnmpOID[this.oidGroup.length];
        for(k=0;k<this.oidGroup.length;k++){
            oids[k] = new SnmpOID(this.oidGroup[k]+i);
        }

        snmpVars = (SnmpVar[])mgmt.snmpUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
        if (snmpVars != null) {
           gvrpState = ((SnmpInt)snmpVars[0]).intValue();
           failedRegistrations = (int)((SnmpUnsignedInt)snmpVars[1]).longValue();
           lastPduOrigin = ((SnmpString)snmpVars[2]).toString();

           row = new Vector(); 
           row.add(new Port(portIndex2));
           row.add(new PVC(vpi2,vci2));
           row.add(new GvrpStatus(gvrpState));
           row.add(new Integer(failedRegistrations));
           row.add(MibParams.translate("MAC",lastPduOrigin));  
           row.add(new Integer(i));
           db.add(row);
           mgmt.jTable1.revalidate();
           Bridge bridge = new Bridge(portIndex2,i,vpi2,vci2);
           mgmt.bridgesCreated.addElement(bridge);
           saveGVRPStatus2DB(mgmt.deviceType,mgmt.currentManagedObject,portIndex2,vpi2,vci2,i,
                             gvrpState,failedRegistrations,lastPduOrigin);
        }else if(mgmt.snmpUtil.getLastErrorCode() ==SNMPUtil.TIMEOUT){
           SNMPUtil.showStatus(UIUtil.getWindow(mgmt.jPanel1),"Query Result",
                               "Time out. Maybe device is unreachable or SNMP community is read only."
                               ,0);
           return false;
        }
      }
      return true;
    }

    private void saveGVRPStatus2DB(int deviceType,String deviceName,int portIndex,int vpi,int vci,int bridgeIndex,
                                   int gvrpState,int failedRegistrations,String lastPduOrigin) {
        // Builds one stored record per bridge and adds it under the key the record computes; add
        // failures are only printed, so the table row still shows.
        CCAMAVlanGvrp vv = new CCAMAVlanGvrp();
        vv.setDeviceType(deviceType);
        vv.setDeviceName(deviceName);
        vv.setPortId(portIndex);
        vv.setVpi(vpi);
        vv.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
        vv.setVci(vci);
        vv.setBridgeId(bridgeIndex);
        vv.setGvrpState(gvrpState);
        vv.setFailedRegistrations(failedRegistrations);
        vv.setLastPduOrigin(lastPduOrigin);
        vv.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
        String key= vv.getKey();
        try{
          userDbApi.addObject(vv,key);  
        }catch(Exception e){
            e.printStackTrace();
        }        
      }

      /**
       * Removes every node under the root; run then calls initTree and updateUI to show the
       * rebuilt tree.
       */
      public void clearTree(){
        ((CheckTreeNode)mgmt.checkTree1.getModel().getRoot()).removeAllChildren();
      }

      /**
       * Adds one bridge node for each entry of bridgesCreated, in the order the loader added them.
       */
      public void initTree(){
        for(int i = 0 ;i<mgmt.bridgesCreated.size();i++){
          mgmt.checkTreeModel.addBridgeNode(((Bridge)mgmt.bridgesCreated.elementAt(i)));
        }
      }

      /**
       * lt unwraps its arguments as Integer row indexes, which is the form returned here.
       */
      public Object elementAt(int i) {
        return new Integer(i);
      }

    public int findRowByBridgeIndex(int portId,int bridgeIndex) {
      // Ports above 48 are the two logical rows (49 and 50) appended after the PVC rows; only the
      // last two rows are scanned, which relies on the ascending sort by port placing them last.
      if (portId >48) {
        // With 40 rows, for example, port 49 scans only rows 38 and 39.
        return findRowWhenSamePortIndex(Math.max(0,getRowCount()-2),getRowCount()-1,portId,bridgeIndex);
      }
      return findRowByBridgeIndex(0,getRowCount()-1,portId,bridgeIndex);
    }
    /**
     * Binary search on port index over rows begin..end. When the port matches but the bridge index
     * differs, it scans rows within 7 of the midpoint, clipped to the range; begin 0, end 20 and
     * midpoint 10, for example, scan rows 3 to 17. Returns -1 when the range is empty or no row
     * matches.
     */
    public int findRowByBridgeIndex(int begin, int end, int portId,int bridgeIndex) {
      if (begin>end) {
        return -1;
      }
      int tmp = (begin + end)/2;
      int tmpBridgeIndex = getBridgeIndex(tmp);
      int portIndex = getPortIndex(tmp);
      if (portIndex<portId) {
        return findRowByBridgeIndex(tmp+1,end,portId,bridgeIndex);
      }else if (portIndex>portId) {
        return findRowByBridgeIndex(begin,tmp-1,portId,bridgeIndex);
      } else if (tmpBridgeIndex == bridgeIndex) {
        return tmp;
      }
      return findRowWhenSamePortIndex(Math.max(begin,tmp-7),Math.min(end,tmp+7),portId,bridgeIndex);
    }
    /**
     * Linear scan of begin..end inclusive for a row that matches both port and bridge index;
     * returns -1 when none does.
     */
    private int findRowWhenSamePortIndex(int begin,int end,int portId,int bridgeIndex) {
      int tmpBridgeIndex = -1,portIndex = -1;
      for (int i = begin;i<=end;i++) {
        tmpBridgeIndex = getBridgeIndex(i);
        portIndex = getPortIndex(i);
        if (portIndex == portId && tmpBridgeIndex == bridgeIndex) {
          return i;
        }
      }
      return -1;
    }    

      // Sort
     public boolean lt(Object i, Object j) {
        //  Compare i and j
        if (currSortColumn==null) {
            // Without sort columns, no row counts as less than another.
            return false;
            }
        else {
            //  Loop
            for (int k = 0; k < currSortColumn.length; k++) {
                //  Get two values
                Comparable v1 = (Comparable)getValueAt(((Integer)i).intValue(), currSortColumn[k]);
                // Compares the two rows column by column in currSortColumn order and returns at
                // the first column that differs; equal rows give false, so columns 0 and 5 order
                // rows by port, then bridge index. Each compared cell must be Comparable.
                Comparable v2 = (Comparable)getValueAt(((Integer)j).intValue(), currSortColumn[k]);
                //  Compare values
                int res = v1.compareTo(v2);
                if (res > 0) {
                    return false;
                    }	
                if (res < 0) {
                    return true;
                    }
                }
            }
        return false;
        }

    public void sort(int column, boolean a) {
    }

   public void sort(int[] columns, boolean a) {
        //  Wrap up column list and sort
      currSortColumn = columns;
      // Sorts every row in place; with no rows the range is 0 to -1.
      Sort.quickSort(this, 0, getRowCount()-1);
    }

    public void swap(int i, int j) {
        //  Temp variables
        Vector tempDB = db;
        //  Perform swap
        Object tempObject;
        // Swaps the row Vectors themselves and reports both rows as updated.
        tempObject = tempDB.get(i);
        tempDB.set(i, tempDB.get(j));
        tempDB.set(j, tempObject);
        //  Fire row update
        fireTableRowsUpdated(i, i);
        fireTableRowsUpdated(j, j);
    }

  }
/**
 * Header renderer that draws the header border, a fixed 12-point SansSerif font and the column
 * name centred, with the model's tip text for that column as the tooltip.
 */
static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
    AbstractTableModel tableModel ;
    private final VlanGvrpMgmt mgmt;
    public TipHeaderCellRenderer(VlanGvrpMgmt mgmt, AbstractTableModel model){
      super();
      this.mgmt = mgmt;
      tableModel = null;
      tableModel = model ;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                   boolean isSelected, boolean hasFocus, int row, int col){
          setBorder( UIManager.getBorder("TableHeader.cellBorder") );
          setFont(new Font("SansSerif", Font.PLAIN, 12));
          this.setText(value.toString());
          // CENTER_ALIGNMENT is the float 0.5, which casts to 0, the value of
          // SwingConstants.CENTER.
          this.setHorizontalAlignment((int)JLabel.CENTER_ALIGNMENT);
          if(tableModel instanceof VLANGvrpTableModel){
            setToolTipText(((VLANGvrpTableModel)tableModel).getColumnTipText(col));
          }
          return this;
    }
  }
    /**
     * Finishes each set sent by cfgVlanGvrp. On a timeout only a message is shown; on any other
     * failure the table reloads from storage or the device, as readDB was last set, and the result
     * is shown. On success the system status field shows sysGvrpCfgValue and, unless only the
     * system status was sent, the changed rows are patched; the cursor is always restored.
     */
    class VlanGvrpCfgNewResultListener implements ConfigResultListener{
    public VlanGvrpCfgNewResultListener(){
    }
    public void setResult(ConfigResultEvent event){
        Vector result = SNMPUtil.getConfigResult(event);
        if(!SNMPUtil.isConfigSuccess(result)){
            if(SNMPUtil.isTimeOut(result)){
                SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only."
                                    ,0);
            }else{
                tableModel.refresh();
                jTable1.revalidate();
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1),result);
            }
        } else{
        	// When the system status was not part of the set, sysGvrpCfgValue equals the value
        	// just read, so the field shows the same status.
        	deviceGvrpTF.setText(new GvrpStatus(sysGvrpCfgValue).toString());  
              	if(!cfgSysGvrpOnly)
                 	refreshTable();
        }
          setNormalCursor();
    }
  }
}
