/*
 * A Swing panel that lists the GVRP state of each bridge on one managed DSL device and lets the
 * user change the port and system GVRP status over SNMP. The nested table model loads rows on a
 * background thread. It reads cached AMAVlanGvrp rows from user storage, or it polls the device
 * once per stored PVC bridge and rewrites that cache. The same load rebuilds bridgesCreated, which
 * fills the check tree in the modify dialog. OK in that dialog sends one SNMP set group, and the
 * result listener then updates the changed table rows and their stored rows. Every storage lookup
 * is keyed by currentManagedObject and deviceType, which customInit loads.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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

public class VlanGvrpMgmt extends JPanel implements CustomInterface,
    ListSelectionListener, ParameterChangeListener, PropertyChangeListener, CheckCellSelectedListener
{
  BorderLayout borderLayout1 = new BorderLayout();
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil snmpUtil = null;
  /**
   * Replaced by a new instance on every commit() call, so it only ever refers to the most recent
   * commit.
   */
  private CommitDialog commitDialog = null;

  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  Border border1;
  JTable jTable1 = new JTable();
  /**
   * Bridges behind the rows of the last load, which initTree turns into check-tree nodes. Both
   * loaders empty it before refilling. The cache path skips a bridge that Vector.contains already
   * finds, which depends on Bridge.equals.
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
  /**
   * Built on the first showCfgDialog call and kept for the panel's lifetime. Later calls only
   * reset its selections.
   */
  private JDialog cfgDlg = null;
  /**
   * Created on the first showCfgDialog call. Its being non-null is what keeps the two combo boxes
   * from getting their two GvrpStatus items a second time.
   */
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
   * Set to true at the start of every cfgVlanGvrp call. It turns false only when at least one
   * bridge status goes into the set group. While it is true, the result listener updates only the
   * system status field and skips refreshTable.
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
   * System GVRP value picked in the last cfgVlanGvrp call. The result listener shows it in
   * deviceGvrpTF after a successful set.
   */
  private int sysGvrpCfgValue = 0;
  /**
   * Bridge indexes of the last configuration whose status differed from the chosen value. They are
   * held as strings because refreshTable matches rows with contains(bridgeIndex + "").
   */
  private Vector cfgBridges = null;
  /**
   * Port GVRP value chosen in the last cfgVlanGvrp call, or -1 when no port status was selected.
   * refreshTable writes it into the table and the store.
   */
  private int cfgValue = -1;

  /**
   * Static, so all panels share one storage handle. Each setupDefaultValue call reassigns it.
   */
  private static UserStorageAPI userDbApi = null;
  private String currentManagedObject = null;
  /**
   * Replaced in customInit by the parsed DEVICE_TYPE parameter, which getParameter falls back to
   * "5" when nothing else supplies it.
   */
  private int deviceType = 3;
  private String tableName="AMAVlanGvrp";

  /**
   * Column prefixes named after the Q-BRIDGE-MIB port GVRP table. A bridge index is appended as
   * the row instance, so bridge 385 becomes this prefix followed by "385".
   */
  private String dot1qPortGvrpStatus = ".1.3.6.1.2.1.17.7.1.4.5.1.4.";
  private String dot1qPortGvrpFailedRegistrations =
      ".1.3.6.1.2.1.17.7.1.4.5.1.5.";
  private String dot1qPortGvrpLastPduOrigin =
      ".1.3.6.1.2.1.17.7.1.4.5.1.6.";
  /**
   * Scalar instance, already ending in ".0". It is both read with QUERY_TYPE_SCALAR and used as is
   * in the set group.
   */
  private String dot1qGvrpStatus = ".1.3.6.1.2.1.17.7.1.1.5.0";
  private Logger logger = AskeyLogger.getLogger(VlanGvrpMgmt.class.getName());


  //Component initialization
  void jbInit() throws Exception
  {
    // Builds two layouts. The first is this panel, with the system status field on top, the table
    // in the centre and the buttons below. The second is cfgPanel, which holds the system combo,
    // the port check tree with its port combo, and OK/Cancel. showCfgDialog later places cfgPanel
    // inside cfgDlg.
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    RefreshBtn.setToolTipText("");
    RefreshBtn.setText("Refresh");
    RefreshBtn.addKeyListener(new VlanGvrpCfgNew_RefreshBtn_keyAdapter(this));
    RefreshBtn.addActionListener(new VlanGvrpCfgNew_RefreshBtn_actionAdapter(this));
    // Starts disabled. It is enabled by setBtnState(true) after a successful load, or by a table
    // click while Commit is enabled.
    cfgBtn.setEnabled(false);
    cfgBtn.setText(" Modify ");
    cfgBtn.addKeyListener(new VlanGvrpCfgNew_cfgBtn_keyAdapter(this));
    cfgBtn.addActionListener(new VlanGvrpCfgNew_cfgBtn_actionAdapter(this));
    jPanel3.setBorder(border3);
    jPanel3.setDebugGraphicsOptions(0);
    jPanel3.setLayout(gridBagLayout1);
    cfgPanel.setLayout(borderLayout2);
    okBtn.setText(" OK ");
    okBtn.addKeyListener(new VlanGvrpCfgNew_okBtn_keyAdapter(this));
    okBtn.addActionListener(new VlanGvrpCfgNew_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new VlanGvrpCfgNew_cancelBtn_keyAdapter(this));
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
    commitBtn.addKeyListener(new VlanGvrpCfgNew_commitBtn_keyAdapter(this));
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
    // This first table is a placeholder. setupDefaultValue builds a new JTable bound to the model
    // and adds that one to the same viewport.
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(RefreshBtn, null);
    jPanel1.add(cfgBtn, null);
    cfgPanel.add(jPanel2, BorderLayout.CENTER);
    cfgPanel.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(okBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 158, 5, 0), 0, 0));
    jPanel3.add(cancelBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 159), 0, 0));
    cfgPanel.add(jPanel4, BorderLayout.NORTH);
    jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    jPanel4.add(sysGvrpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 5), 0, 0));
    jPanel2.add(jPanel7, BorderLayout.SOUTH);
    jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    jPanel7.add(portGvrpCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(checkTree1, null);
    this.add(jPanel5, BorderLayout.NORTH);
    jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
        , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel5.add(deviceGvrpTF, new GridBagConstraints(1, 0, 1, 1, 0.2, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(commitBtn, null);
    this.setPreferredSize(new Dimension(800, 460));
    // Registers this panel on the default ParameterObject. setParameterObject registers it again
    // on a replacement.
    initializeParameters();

  }

  public VlanGvrpMgmt()
  {
    // Any exception from init is only printed, so the panel can come up partly built.
    try
    {
      init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public VlanGvrpMgmt(Applet applet)
  {  
    // Must be stored before init, because setupDefaultValue passes it to the SNMPUtil constructor.
    // getParameter and CommitDialog also read it.
    this.applet = applet;
    try
    {
      init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


  public void init()
  {
    try
    {
      // A failure here is swallowed, so setupDefaultValue still runs on a partly built layout.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Runs after jbInit because it replaces jTable1 inside the viewport that jbInit created.
    setupDefaultValue();
  }
  
 
  public String getParameter(String name)
  {
    // Looks in three places in order: the ParameterObject, then the applet (or Utility when there
    // is no applet), then a fixed fallback. For example, DEVICE_TYPE with no source set returns
    // "5". A name with no fallback returns null.
    if (po !=null && po.getParameter(name) !=null)
    {
      return (String)po.getParameter(name);
    }
    String value = null;
    if(applet !=null)
    {
      value = applet.getParameter(name);
    }
    else
    {
      value = (String) Utility.getParameter(name);
    }
    if(value ==null)
    {
      // The fallbacks apply only when both the ParameterObject and the applet or Utility source
      // return null.
      if(name.equals("HOST")) value = "localhost";
      if(name.equals("MS_HOST")) value = "localhost";
      if(name.equals("MS_MODE")) value = "3";
      if(name.equals("PORT")) value = "161";
      if(name.equals("MS_PORT")) value = "9001";
      if(name.equals("CLIENT_CLASS_NAME")) value = "com.adventnet.management.transport.TcpClientTransportImpl";
      if(name.equals("CLIENT_SERVER")) value = "TCP";
      if(name.equals("URLPREFIX")) value = "./projects/MiniDslamChassis/xml";
      if(name.equals("DEVICE_TYPE")) value = String.valueOf(5);
    }
    return value;
  }

  public void setResult(ConfigResultEvent cre)
  {
    // On success it reloads the table unless the last set changed only the system status. On
    // failure it shows a timeout notice or the individual result messages. setupDefaultValue
    // registers the inner VlanGvrpCfgNewResultListener, not this method, on snmpUtil.
    Vector messages = SNMPUtil.getConfigResult(cre);
    if(!SNMPUtil.isConfigSuccess(messages))
    {
      if(SNMPUtil.isTimeOut(messages))
      {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                "Configuration Result", "Time out. \r\nMaybe device is unreachable "
                + "\r\nor SNMP community is read only.", "");
      }
      else
      {
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), messages);
      }
    }
    else
    {
        if( !cfgSysGvrpOnly ) tableModel.refresh();
    }
  }

  public void setProperties(Properties prop)
  {
    // Loads the given properties into the current ParameterObject, so getParameter finds them
    // first.
    if(this.po != null) this.po.setParameters(prop);
  }

  private void initializeParameters()
  {
    if(this.po != null) this.po.addParameterChangeListener(this);
  }
  
  public void setDebug(boolean debug)
  {
    this.debug = debug;
    SNMPUtil.setDebug(debug);
  }
  public void setParameterObject(ParameterObject po)
  {
    // The listener is added to the new object, but the previous object still holds this panel as a
    // listener.
    this.po = po;
    initializeParameters();
  }

  public void customInit(Applet applet)
  {
    // Must run first so that SNMP requests use the current parameters. The next two lines set the
    // identity that every storage key uses.
    snmpUtil.setParameterObject(po);
    currentManagedObject = getParameter("ManagedObjectName");
    // Integer.parseInt throws when the value is missing or not numeric. getParameter's fallback
    // keeps it at "5" when no source supplies it.
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    jTable1.revalidate();
    deviceGvrpTF.setText("");
    // The buttons stay disabled until the background load in run() succeeds.
    setBtnState(false);
    // readDB true makes run() try the cache first. It falls back to polling the device only when
    // the cache is empty or unreadable. A pending refresh flag skips the cache entirely.
    tableModel.setDataSourceIsDB(true);
    this.jTable1.revalidate();
    if (needRefresh())
      tableModel.setDataSourceIsDB(false);
    tableModel.refresh();
  }

  public boolean needRefresh()
  {
    // Scans AMAPVCRefresh rows for this device, keyed by neName and neType rather than the
    // deviceName and deviceType used for AMAVlanGvrp. A flag of 1 on the "AMAVlanGvrp" row means
    // true. If several rows match, the last one wins, and any error yields false.
    boolean needRefresh = false;
    try
    {
      Properties keys = new Properties();
      keys.setProperty("neName", currentManagedObject);
      keys.setProperty("neType", String.valueOf(deviceType));
      Vector result =
      userDbApi.getObjects("AMAPVCRefresh", keys);
      for (Enumeration e = result.elements(); e.hasMoreElements(); )
      {
        AMAPVCRefresh pvcRefresh = (AMAPVCRefresh) e.nextElement();
        if(pvcRefresh.getTableName().equals("AMAVlanGvrp"))
        {
          needRefresh = (pvcRefresh.getNeedRefresh()==1?true:false);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return needRefresh;
  }


  public void setBtnState(boolean mode)
  {
    // Refresh is switched off together with the others, so callers that want a retry path enable
    // it again separately.
    this.commitBtn.setEnabled(mode);
    this.cfgBtn.setEnabled(mode);
    this.RefreshBtn.setEnabled(mode);
  }

  public void destroy()
  {
    // Detaches from the ParameterObject that is current at this moment.
    if(this.po != null) this.po.removeParameterChangeListener(this);
  }

  public void configPerformed(ConfigEvent ce)
  {
  }

  public void parameterChanged(ParameterObject po)
  {
  }

  public void valueChanged(ListSelectionEvent lse)
  {
  }

  public static void main(String args[])
  {
    // Standalone launcher. SNMPUtil.initForTest prepares the panel outside an applet after it is
    // shown.
    final VlanGvrpMgmt lf = new VlanGvrpMgmt();
    lf.setDebug(true);
    
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(lf, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(lf);
  }

  public void setupDefaultValue()
  {
    // The order matters here. snmpUtil must exist before its result listener is swapped in, and
    // the model before the JTable that uses it.
    userDbApi = ClientAPIUtil.getUserStorageAPI();
    snmpUtil = new SNMPUtil(this.applet);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    // Removes any earlier listener so that only VlanGvrpCfgNewResultListener receives set results
    // from this SNMPUtil.
    snmpUtil.removeConfigResultListener();
    snmpUtil.setConfigResultListener(new VlanGvrpCfgNewResultListener());
    tableModel = new VLANGvrpTableModel(this);
    // Replaces the placeholder table from jbInit. Listeners and renderers are therefore attached
    // only to this instance.
    jTable1 = new JTable(tableModel);
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jTable1.getSelectionModel().addListSelectionListener(this);
    jTable1.addMouseListener(new VlanGvrpCfgNewTable_mouseAdapter(this));
    jScrollPane1.getViewport().add(jTable1);
    // Each header gets a renderer whose tooltip comes from the model's columnTipText for that
    // column index.
    for (int i = 0 ; i < jTable1.getTableHeader().getColumnModel().getColumnCount(); i++ )
      jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(
          new TipHeaderCellRenderer(this, tableModel));
    for (int i = 0 ; i < jTable1.getColumnCount(); i++ )
    {
      jTable1.getColumnModel().getColumn(i).setCellRenderer(
          new MultiColorTableCellRenderer());
      // the bridge index column is only shown in debug mode
      if( i > 4 && IPDSLAMConstants.debug==false )
      {
        // Setting min, preferred and max width to zero hides column 5 while keeping it in the
        // model. setDefaultSelect4Tree still reads the bridge index through
        // jTable1.getValueAt(row, 5).
        jTable1.getColumnModel().getColumn(i).setMinWidth(0);
        jTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
        jTable1.getColumnModel().getColumn(i).setMaxWidth(0);
      }
    }
    // The tree starts with just this root. initTree adds one node per bridge after each load,
    // through SecurityTreeModel.addBridgeNode.
    rootNode = new CheckTreeNode("Port List", true, false);
    checkTreeModel = new SecurityTreeModel(rootNode);
    checkTree1.setRootVisible(true);
    checkTree1.addTreeSelectionListener(new
        VlanGvrpCfgNew_treeSelectionAdapter(this));
    ((CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
    checkTree1.setModel(checkTreeModel);

  }

  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
    // The header is reset too, because it keeps its own cursor separate from the panel.
    jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
  }

  public boolean commit()
  {
    // The busy cursor covers the whole commit() call. Its boolean result is passed straight
    // through to the caller.
    this.setBusyCursor();
    commitDialog = new CommitDialog(this, applet);
    commitDialog.setParameterObject(po);
    boolean result = commitDialog.commit();
    this.setNormalCursor();
    return result;
  }

  public CheckTreeNode findNode(CheckTreeNode root, int index)
  {
    CheckTreeNode node;
    // Walks the whole tree and returns the first node whose user object is a Bridge with this
    // index, or null when none matches.
    for ( Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements(); )
    {
      node = (CheckTreeNode) e.nextElement();
      if ( node.getUserObject() instanceof Bridge )
      {
        if ( ( (Bridge) node.getUserObject()).getBridgeIndex() ==index )
          return node;
      }
    }
    return null;
  }

  public void showCfgDialog(int row)
  {
    // Both combos get the codes 1 and 2 exactly once. Later setSelectedItem calls pass new
    // GvrpStatus objects, so they select an entry only through GvrpStatus.equals.
    if ( cfgFrame ==null )
    {
      cfgFrame = new JFrame("Modify VLAN GVRP");
      Image image = UIUtil.getFrameIcon();
      cfgFrame.setIconImage(image);
      portGvrpCb.addItem(new GvrpStatus(1));
      portGvrpCb.addItem(new GvrpStatus(2));
      sysGvrpCb.addItem(new GvrpStatus(1));
      sysGvrpCb.addItem(new GvrpStatus(2));
    }
    if ( cfgDlg ==null )
    {
      cfgDlg = new JDialog(UIUtil.getFrame(this));
      cfgDlg.addComponentListener(new
                                  VlanGvrpCfgNew_cfgDlg_componentAdapter(this));
      cfgDlg.setSize(600, 420);
      cfgDlg.setTitle("Modify GVRP Status");
      // Centres the fixed 600x420 dialog on the screen. For example, on 1280x1024 it is placed at
      // (340, 302).
      Dimension frameSize = Toolkit.getDefaultToolkit().getScreenSize();
      cfgDlg.setLocation(new Point(frameSize.width / 2 -
                                   cfgDlg.getSize().width / 2, frameSize.height / 2 -
                                   cfgDlg.getSize().height / 2));
      // Modal, so setVisible(true) at the end blocks until OK or Cancel hides the dialog.
      cfgDlg.setModal(true);
      cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
    }
    // When the table has rows, the bridge of the selected row is checked in the tree and the port
    // combo takes that row's status from column 2. With no rows, the port combo is cleared, and
    // cfgVlanGvrp then changes no bridge.
    if ( jTable1.getRowCount() > 0 )
    {
      setDefaultSelect4Tree();
      portGvrpCb.setSelectedItem(tableModel.getValueAt(row, 2));
    }
    else
    {
      portGvrpCb.setSelectedIndex(-1);
    }
    // The system combo is preset from the status field. "Disable" selects code 2, and any other
    // text, including an empty field, selects code 1.
    int defaultIndex = deviceGvrpTF.getText().equals("Disable")?
                       2:1;
    sysGvrpCb.setSelectedItem(new GvrpStatus(defaultIndex));
    cfgDlg.setVisible(true);
  }

  public void clearTreeSelection(CheckTree tree )
  {
    // Clears the tree only when the root itself is checked. Every checked node is then unchecked,
    // and reload redraws the tree.
    if ( tree ==null ) return;
    CheckTreeNode root = (CheckTreeNode)tree.getModel().getRoot();
    if( root !=null && root.isChecked())
    {
      Enumeration e = root.depthFirstEnumeration();
      while ( e.hasMoreElements() )
      {
        CheckTreeNode node = (CheckTreeNode) e.nextElement();
        if ( node.isChecked() )
          node.setChecked( false );
      }
      ( (SecurityTreeModel) tree.getModel()).reload();
    }
  }

  public void setDefaultSelect4Tree()
  {
    // Starts from a cleared tree, so only the selected table rows end up checked.
    clearTreeSelection( checkTree1 );
    CheckTreeNode root = ( (CheckTreeNode) checkTree1.getModel().getRoot());
    int rows[] = jTable1.getSelectedRows();
    for ( int i = 0; i < rows.length; i++ )
    {
      // The bridge index is taken from hidden column 5 of the view row. A row whose bridge has no
      // tree node is skipped.
      CheckTreeNode node = findNode(root,
                                    Integer.parseInt(jTable1.getValueAt(rows[i], 5).toString()));
      if ( node !=null )
      {
        node.setChecked(true);
        TreePath path = new TreePath(node.getPath());
        for ( int j = 0; j < path.getPathCount(); j++ )
        {
          ( (CheckTreeNode) path.getPathComponent(j)).setCheckedNoAffectChild(true);
        }
        checkTree1.addSelectionPath(path);
        checkTree1.expandPath(path);
        checkTree1.scrollPathToVisible(path);
      }
    }
  }

  public int getSysGvrpStatus()
  {
    // Returns the integer value of the system GVRP scalar, or -1 when the query gives null or
    // SnmpNull. Callers treat any value of 0 or less as a failure and read snmpUtil's last error
    // for the reason.
    int value = -1;
    Object var = snmpUtil.queryValues(dot1qGvrpStatus, SNMPUtil.QUERY_TYPE_SCALAR);
    if ( var !=null && ! ( var instanceof SnmpNull ) )
    {
      value = ( (SnmpInt) var).intValue();
    }
    else
    {
      logger.error("Get System GVRP Failed");
    }
    return value;
  }

  public Vector getSelectedBridges()
  {
    // Collects every checked Bridge node in depth-first order. Checked non-bridge nodes, such as
    // port or root nodes, are ignored.
    Vector bridges = new Vector();
    Enumeration e = ((CheckTreeNode) checkTree1.getModel().getRoot()).
                                                                    depthFirstEnumeration();
    Object object = null;
    while ( e.hasMoreElements() )
    {
      CheckTreeNode node = (CheckTreeNode) e.nextElement();
      object = node.getUserObject();
      if ( object instanceof Bridge )
      {
        if ( node.isChecked() )
        {
            Bridge bridge = (Bridge) node.getUserObject();
            bridges.add(bridge);
            logger.debug("selected bridge: " + bridge.getBridgeIndex()
                         + ": " + bridge.getPortPVC());
        }
      }
    }
    return bridges;
  }

  public void cfgVlanGvrp()
  {
    // Builds a single SNMP set group with at most one system varbind plus one varbind per bridge
    // whose status differs from the chosen one. For example, if the port value is 2 and the
    // checked bridges have statuses 1 and 2, only the first is added. If the system value is also
    // unchanged, cfgCount is 1.
    this.setBusyCursor();
    this.cfgSysGvrpOnly = true;
    Vector bridges = getSelectedBridges();
    GvrpStatus portStatus = (GvrpStatus) portGvrpCb.getSelectedItem();
    // With no port status chosen, no bridge is changed, and only the system value can be sent.
    if ( portStatus == null ) bridges.clear();
    int cfgValue = portStatus == null ? -1 : portStatus.getStatus();
    this.cfgValue = cfgValue;
    int cfgCount = 0;
    Object object  = null;
    int index = -1;
    int value = -1;
    int bridgeIndex = -1;
    int portIndex = -1;
    cfgBridges = new Vector();
    for ( int i = 0; i < bridges.size(); i++ )
    {
      Bridge bridge = (Bridge) bridges.get(i);
      bridgeIndex = bridge.getBridgeIndex();
      portIndex = bridge.getPortIndex();
      // The row lookup relies on the table being sorted by port and then bridge, which run() does
      // after each load.
      index = tableModel.findRowByBridgeIndex(portIndex, bridgeIndex);
      value = tableModel.getGvrpStatus(index);
      if ( value !=cfgValue )
      {
        cfgCount ++;
        cfgBridges.addElement( bridgeIndex + "" );
      }
    }
    // Drops attributes left from an earlier group before this call adds its own.
    snmpUtil.resetGroupAttributes();
    int oldSysValue = this.getSysGvrpStatus();
    int cfgSysValue = ( (GvrpStatus) sysGvrpCb.getSelectedItem()).getStatus();
    this.sysGvrpCfgValue = cfgSysValue;
    // If the system status cannot be read, nothing is sent. The cursor is restored here, because
    // no result event will arrive to restore it.
    if ( oldSysValue <= 0 )
    {
      this.setNormalCursor();
      return;
    }
    if ( cfgSysValue !=oldSysValue )
    {
      cfgCount++;
      String oid[] ={dot1qGvrpStatus};
      SnmpVar var[] = {new SnmpInt(cfgSysValue)};
      snmpUtil.addGroupAttribute(oid, var);
    }
    // Every changed bridge gets the same value, addressed as the status prefix plus its bridge
    // index.
    for ( int i = 0; i < cfgBridges.size(); i++ )
    {
      int cfgBridgeIndex = Integer.parseInt(cfgBridges.elementAt(i) + "");
      String oid[] =
      {
      dot1qPortGvrpStatus + cfgBridgeIndex};
      SnmpVar var[] =
      {
      new SnmpInt(cfgValue)};
      snmpUtil.addGroupAttribute(oid, var);
    }
    if (cfgCount > 0)
    {
      // This tells the result listener to update table rows. It stays true when only the system
      // value changed.
      if (cfgBridges.size() > 0)
        this.cfgSysGvrpOnly = false;
      try
      {
        // On this path the cursor stays busy until VlanGvrpCfgNewResultListener receives the
        // result and restores it.
        snmpUtil.setValues("ConfigureVLANGVRP");
      }
      catch ( Exception e )
      {
        e.printStackTrace();
        // On an exception the pending group is dropped so that a later call starts empty.
        snmpUtil.resetGroupAttributes();
        this.setNormalCursor();
      }
    }
    else
    {
      this.setNormalCursor();
    }
  }

  private void refreshTable()
  {
    // Applies the last configuration without polling the device again. Each row whose bridge is in
    // cfgBridges gets cfgValue in column 2, and its stored AMAVlanGvrp row is updated. A single
    // data-changed event is fired at the end.
    int bridgeIndex = -1;
    for ( int i = 0; i < jTable1.getRowCount(); i++ )
    {
      bridgeIndex = tableModel.getBridgeIndex(i);
      if ( cfgBridges.contains(bridgeIndex + "") )
      {
        tableModel.setValueAt(new GvrpStatus(cfgValue), i, 2);
        try
        {
          // The storage key is deviceType, managed object name and bridge index joined by tabs.
          // For example, it is "3", the name, then "385" for bridge 385. A missing stored row is
          // skipped.
          String key = this.deviceType + "\t" + this.currentManagedObject + "\t" + bridgeIndex;
          AMAVlanGvrp gvrp = (AMAVlanGvrp) userDbApi.getObject(key, tableName);
          if (gvrp != null)
          {
            gvrp.setGvrpState(cfgValue);
            userDbApi.updateObject(gvrp, key);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          logger.fatal(e);
        }
      }
    }
    tableModel.fireTableDataChanged();
  }

  void RefreshBtn_actionPerformed(ActionEvent e)
  {
    // Unlike customInit, Refresh always reads from the device. The buttons stay disabled until
    // run() finishes.
    jTable1.revalidate();
    jTable1.clearSelection();
    deviceGvrpTF.setText("");
    setBtnState(false);
    tableModel.setDataSourceIsDB(false);
    tableModel.refresh();
  }

  void cfgBtn_actionPerformed(ActionEvent e)
  {
    int row = jTable1.getSelectedRow();
    // With no selected row, the dialog opens for row 0.
    showCfgDialog(row >= 0?row:0);
  }

  void JTableDoubleClicked(MouseEvent e)
  {
    int row = jTable1.getSelectedRow();
    // A click has an effect only after a load has enabled Commit. A double click also opens the
    // modify dialog for the clicked row.
    if ( row >= 0 && commitBtn.isEnabled() )
    {
      cfgBtn.setEnabled(true);
      if ( (e.getClickCount()) >= 2 )
        showCfgDialog(row);
    }
  }

  void cancelBtn_actionPerformed(ActionEvent e)
  {
    // The checks are cleared so that the next opening starts only from the table selection.
    clearTreeSelection(checkTree1);
    cfgDlg.setVisible(false);
  }

  void okBtn_actionPerformed(ActionEvent e)
  {
    this.setBusyCursor();
    // The dialog is hidden and the table selection cleared before the set group is built.
    // cfgVlanGvrp reads the tree and combos, which keep their state after hiding.
    cfgDlg.setVisible(false);
    jTable1.clearSelection();
    cfgVlanGvrp();
  }

  void commitBtn_actionPerformed(ActionEvent e)
  {
    commit();
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    // The new value is expected to be a Boolean. True runs customInit again to reload, and false
    // only disables the buttons.
    Boolean newValue = (Boolean) evt.getNewValue();
    if (newValue.booleanValue())
    {
      customInit(null);
    }
    else
    {
      this.setBtnState(false);
    }
  }

  void cfgDlg_componentResized(ComponentEvent e)
  {
    Component dlg = e.getComponent();
    // Enforces a minimum size of 600x420. For example, a resize to 500x300 snaps back to 600x420,
    // and 700x300 becomes 700x420.
    dlg.setSize(new Dimension(dlg.getSize().width < 600 ? 600 : dlg.getSize().width
                              , dlg.getSize().height < 420 ? 420 : dlg.getSize().height));
  }

  void treeSelection_valueChanged(TreeSelectionEvent e)
  {
  }

  public void RefreshBtn_keyPressed(KeyEvent e)
  {
    // Enter on a focused, enabled button does the same as clicking it. The other key handlers
    // below follow the same rule.
    if ( e.getKeyCode() == KeyEvent.VK_ENTER && RefreshBtn.hasFocus() && RefreshBtn.isEnabled() )
      RefreshBtn_actionPerformed(null);
  }

  public void cfgBtn_keyPressed(KeyEvent e)
  {
    if ( e.getKeyCode() == KeyEvent.VK_ENTER && cfgBtn.hasFocus() && cfgBtn.isEnabled() )
      cfgBtn_actionPerformed(null);
  }

  public void commitBtn_keyPressed(KeyEvent e)
  {
    if ( e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() && commitBtn.isEnabled() )
      commitBtn_actionPerformed(null);
  }

  public void okBtn_keyPressed(KeyEvent e)
  {
    if ( e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.hasFocus() && okBtn.isEnabled() )
      okBtn_actionPerformed(null);
  }

  public void cancelBtn_keyPressed(KeyEvent e)
  {
    if ( e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.hasFocus() && cancelBtn.isEnabled() )
      cancelBtn_actionPerformed(null);
  }

 /**
  * Handles set results sent from snmpUtil. On success it shows the chosen system value and, if
  * bridges were included, updates their rows. On a timeout it only shows a notice, and on other
  * failures it reloads the table and shows the messages. The cursor is restored in every case.
  */
 class VlanGvrpCfgNewResultListener
      implements ConfigResultListener
  {
    public void setResult(ConfigResultEvent cre)
    {
      Vector messages = SNMPUtil.getConfigResult(cre);
      if(SNMPUtil.isConfigSuccess(messages))
      {
        // Shows the value that was set, even when the system status was left unchanged.
        deviceGvrpTF.setText( new GvrpStatus(sysGvrpCfgValue).toString());
        if( !cfgSysGvrpOnly )
        {
            refreshTable();
        }
      }
      else
      {
        if(SNMPUtil.isTimeOut(messages))
        {
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Configuration Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
        }
        else
        {
          // Reloads from the device in the background. The flag set by customInit is not reset by
          // this call, so it uses whatever readDB holds.
          tableModel.refresh();
          jTable1.revalidate();
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), messages);
        }
      }
      VlanGvrpMgmt.this.setNormalCursor();
    }
  }

  /**
   * One instance per column. The same label is reconfigured on every call, and its tooltip comes
   * from VLANGvrpTableModel.getColumnTipText for the column index.
   */
  static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer
  {
    AbstractTableModel tableModel = null;
    private final VlanGvrpMgmt parent;
    public TipHeaderCellRenderer(VlanGvrpMgmt parent, AbstractTableModel tableModel)
    {
      this.parent = parent;
      this.tableModel = tableModel;
    }
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setFont(new Font("SansSerif", Font.PLAIN,12));
      setText(value.toString());
      setHorizontalAlignment(CENTER);
      if(tableModel instanceof VLANGvrpTableModel)
      {
        setToolTipText( ((VLANGvrpTableModel)tableModel).getColumnTipText(column));
      }
      return this;
    }
  }

  public void cellSelected( CheckTreeNode node )
  {
    // Pushes a checkbox change up the tree. Checking marks the parents, and unchecking clears them
    // through CheckTreeNode.
    if ( node.isChecked() )
      node.setParentNodeChecked();
    else
      node.setParentNodeNoChecked() ;
  }

  /**
   * Each row is a Vector of six cells: Port, PVC, GvrpStatus, Integer failed registrations,
   * translated MAC text and Integer bridge index. Loads run on a worker thread started by start(),
   * and the sort and lookup helpers depend on that fixed layout.
   */
  static class VLANGvrpTableModel
      extends AbstractTableModel
      implements Runnable, SortInterface
  {
    private String columnName[];
    private String[] oidGroup = null;
    private String rootOid;
    /**
     * Row list. Row count, cell reads and clear synchronise on it, while appends, setValueAt and
     * swap do not.
     */
    private Vector db;
    private Thread thisThread;
    private boolean readDB;
    /**
     * Column indexes that lt compares in order. They are set by sort(int[], boolean).
     */
    int currSortColumn[];
    /**
     * Aligned by index with columnName, so a sixth column needs a sixth tip.
     */
    private String []columnTipText = {
        "The port index", "The PVC", "The state of GVRP operation on this port",
        "Failed Registrations", "The Source MAC Address of the last GVRP message received on this port",
        "The bridge index"};
    private final VlanGvrpMgmt outer;


    public void setDataSourceIsDB(boolean readDB)
    {
      this.readDB = readDB;
    }

    public String getColumnTipText( int index )
    {
      return columnTipText[index];
    }

    public VLANGvrpTableModel(VlanGvrpMgmt parent)
    {
      super();
      outer = parent;
      columnName = new String[]
          {
          "Port ID", "VPI/VCI", "GVRP Status", "Failed Registrations",
          "Last PDU", "Bridge Index"};
      oidGroup = null;
      rootOid = parent.dot1qPortGvrpStatus;
      db = new Vector();
      thisThread = null;
      readDB = true;

      // The order here fixes the order of the query result: var[0] status, var[1] failed
      // registrations and var[2] last PDU origin, which getDataFromDevice reads in that order.
      oidGroup = (new String[]
      {
      parent.dot1qPortGvrpStatus,
      parent.dot1qPortGvrpFailedRegistrations,
      parent.dot1qPortGvrpLastPduOrigin});
    }

    public int getRowCount()
    {
      int rowCount = 0;
      synchronized (db)
      {
        rowCount = db.size();
      }
      return rowCount;
    }

    public int getColumnCount()
    {
      return columnName.length;
    }

    public Object getValueAt(int r, int c)
    {
      Object object = null;
      synchronized (db)
      {
        object = ( (Vector) db.get(r)).get(c);
      }
      return object;
    }


    public void setValueAt(Object aValue, int row, int column)
    {
      ((Vector)db.get(row)).set(column, aValue);
    }

    public Class getColumnClass(int col)
    {
      // Every column reports String.class, because this is the class of the column name and not of
      // the cell.
      return columnName[col].getClass();
    }

    public String getColumnName(int col)
    {
      return columnName[col];
    }

    public int getPortIndex(int row)
    {
      // These getters cast cells by fixed positions: 0 is Port, 1 is PVC, 2 is GvrpStatus and 5 is
      // Integer. The row must be in range.
      return ( (Port) ( (Vector) db.get(row)).get(0)).getIndex();
    }

    public int getBridgeIndex(int row)
    {
      return ( (Integer) ( (Vector) db.get(row)).get(5)).intValue();
    }

    public int getVpi(int row)
    {
      return ( (PVC) ( (Vector) db.get(row)).get(1)).getVpi();
    }

    public int getVci(int row)
    {
      return ( (PVC) ( (Vector) db.get(row)).get(1)).getVci();
    }

    public int getGvrpStatus(int row)
    {
      return ( (GvrpStatus) ( (Vector) db.get(row)).get(2)).getStatus();
    }
    
    public void refresh()
    {
      synchronized (db)
      {
        // The table can show no rows until the worker thread finishes the reload.
        db.clear();
      }
      start();
    }

    public void start()
    {
      // Any loader still running is stopped before a new one starts, so only one thread fills db
      // at a time.
      if ( thisThread !=null && thisThread.isAlive() )
      {
        thisThread.stop();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * Rows are selected by the current managed object and device type. Returns false with an empty
     * result or on any error, which makes run() poll the device instead.
     */
    public boolean getDataFromDB()
    {
      if ( userDbApi==null )
      {
        System.out.println("userDbAPI is null");
        return false;
      }
      // Emptied before the refill so that the tree only shows bridges from this load.
      if ( outer.bridgesCreated.size() > 0 )
        outer.bridgesCreated.removeAllElements();

      Bridge bridge = null;
      Vector dbVector = new Vector();
      Vector result = null;
      Properties keys = new Properties();
      keys.setProperty("deviceName", outer.currentManagedObject);
      keys.setProperty("deviceType", String.valueOf(outer.deviceType));
      try
      {
        result = userDbApi.getObjects(outer.tableName, keys);
        if (result == null || result.size() == 0)
        {
          return false;
        }
        Vector rowData = null;
        AMAVlanGvrp vlanGvrp = null;
        for (int i = 0; i < result.size(); i++)
        {
          vlanGvrp = (AMAVlanGvrp) result.elementAt(i);
          rowData = new Vector();
          rowData.addElement(new Port(vlanGvrp.getPortId()));
          rowData.addElement(new PVC(vlanGvrp.getVpi(),
                                    vlanGvrp.getVci()));
          rowData.addElement(new GvrpStatus(vlanGvrp.getGvrpState()));
          rowData.addElement(new Integer(vlanGvrp.getFailedRegistrations()));
          // The cell gets the translated MAC text, while the cache keeps the raw value saved by
          // saveGVRPStatus2DB.
          rowData.addElement(MibParams.translate("MAC", vlanGvrp.getLastPduOrigin()));
          rowData.addElement(new Integer(vlanGvrp.getBridgeId()));
          db.addElement(rowData);
          outer.jTable1.revalidate();
          bridge = new Bridge(vlanGvrp.getPortId(),
                              vlanGvrp.getBridgeId(),
                              vlanGvrp.getVpi(), vlanGvrp.getVci());
          if (!outer.bridgesCreated.contains(bridge))
          {
            outer.bridgesCreated.addElement(bridge);
          }
        }
        return true;
      }
      catch (Exception e)
      {
          e.printStackTrace();
          return false;
      }
    }

    public void run()
    {
      // Path one uses the cache when readDB is true and it has rows, and still needs the system
      // status to enable the buttons. Path two polls the device. Both paths sort by port and
      // bridge and rebuild the tree on success, and they leave only Refresh enabled on failure.
      outer.setBusyCursor();
      if ( readDB && getDataFromDB() )
      {
        // Sorts by column 0 and then column 5, which the row lookup in findRowByBridgeIndex
        // depends on.
        outer.tableModel.sort( new int[]{0, 5}, true );
        outer.jTable1.revalidate();
        clearTree();
        initTree();
        outer.checkTree1.updateUI();
        // The value shown is taken from this first query, while the test on the next line queries
        // the device again.
        int sysGvrpStatus = outer.getSysGvrpStatus();
        if ( outer.getSysGvrpStatus() > 0 )
        {
          outer.deviceGvrpTF.setText(new GvrpStatus(sysGvrpStatus).toString());
          outer.setBtnState(true);
          outer.setNormalCursor();
          return;
        }
        // The last SNMP error code separates a timeout from other errors. Other errors show
        // snmpUtil's last error text.
        if (outer.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else
        {
          SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1), "Query Result",
                              outer.snmpUtil.getLastErrorString(),
                              0);
        }
        outer.deviceGvrpTF.setText("");
        outer.setBtnState(false);
        // Refresh is enabled again alone so that the user can retry.
        outer.RefreshBtn.setEnabled(true);
        outer.setNormalCursor();
        return;
      }
      else
      {
        if ( !getAllDatasFromDevice() )
        {
          outer.deviceGvrpTF.setText("");
          outer.setBtnState(false);
          outer.RefreshBtn.setEnabled(true);
          outer.setNormalCursor();
          return;
        }
      }
      outer.setBtnState(true);
      outer.tableModel.sort( new int[]{0, 5}, true );
      outer.jTable1.revalidate();
      clearTree();
      initTree();
      outer.checkTree1.updateUI();
      outer.setNormalCursor();
    }

    public boolean getAllDatasFromDevice()
    {
      // The refresh flag for this table is cleared before any polling, so it stays cleared even if
      // the device query below fails.
      try
      {
          Properties properties = new Properties();
          properties.setProperty("neName", outer.currentManagedObject);
          properties.setProperty("neType", String.valueOf(outer.deviceType));
          Enumeration e = outer.userDbApi.getObjects("AMAPVCRefresh",
                                                     properties).elements();
          while (e.hasMoreElements())
          {
            AMAPVCRefresh pvcRefresh = (AMAPVCRefresh) e.nextElement();
            if (pvcRefresh.getTableName().equals("AMAVlanGvrp"))
            {
              pvcRefresh.setNeedRefresh(0);
              outer.userDbApi.updateObject(pvcRefresh, pvcRefresh.getKey());
            }
          }
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }
      outer.setBusyCursor();
      int sysGvrpStatus = outer.getSysGvrpStatus();
      // Bridges are polled only when the system status can be read with a positive value.
      // Otherwise an error is shown and false is returned.
      if ( outer.getSysGvrpStatus() > 0 )
      {
        outer.deviceGvrpTF.setText(new GvrpStatus(sysGvrpStatus).toString());
        return getDataFromDevice();
      }
      if ( outer.snmpUtil.getLastErrorCode()==SNMPUtil.TIMEOUT )
      {
        SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1), "Query Result",
            "Time out. Maybe device is unreachable or SNMP community is read only.",
            0);
      }
      else
      {
        SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1), "Query Result",
            outer.snmpUtil.getLastErrorString(),
            0);
      }
      return false;
    }

    /**
     * Selects rows by deviceName equal to the managed object name plus deviceType, the same key
     * getDataFromDB uses. Errors are logged and not rethrown.
     */
    public void clearDbTable()
    {
      try
      {
        Properties keys = new Properties();
        keys.setProperty("deviceName", outer.currentManagedObject);
        keys.setProperty("deviceType", String.valueOf(outer.deviceType));
        Vector result = new Vector();
        result =
             outer.userDbApi.getObjects(outer.tableName, keys);
        if(result==null || result.size()==0) return;
        AMAVlanGvrp vlanGvrp = null;
        for (int i = 0; i < result.size(); i++)
        {
          vlanGvrp = (AMAVlanGvrp) result.elementAt(i);
          String key = vlanGvrp.getKey();
          // Each cached row is deleted by its own key, so getDataFromDevice can add fresh rows
          // under the same keys.
          outer.userDbApi.deleteObject(vlanGvrp, key);
        }
      }
      catch ( Exception e )
      {
        e.printStackTrace();
        outer.logger.fatal(e);
      }
    }
   
    public boolean getDataFromDevice()
    {
      // Clears the cache and the bridge list, then queries the three GVRP columns for each stored
      // PVC bridge. Each answered bridge becomes a table row and a cached row. The two fixed
      // bridges are then handled the same way.
      clearDbTable();
      if (outer.bridgesCreated.size() > 0)
        outer.bridgesCreated.removeAllElements();
      Bridge bridge = null;
      Vector pvcList = new Vector();
      Properties keys = new Properties();
      keys.setProperty("neName", outer.currentManagedObject);
      keys.setProperty("neType", String.valueOf(outer.deviceType));
      try
      {
        pvcList = outer.userDbApi.getObjects(
            "AMAPVC", keys);
      }
      catch ( Exception e )
      {
        e.printStackTrace();
        outer.logger.fatal(e);
      }
      // With no stored PVCs, it returns true before any query, so run() enables the buttons with
      // an empty table and an empty tree.
      if ( pvcList==null || pvcList.size()==0 )
      {
        SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1), "Information",
            "Please refresh pvc first.",
            0);
        return true;
      }
      AMAPVC pvc = null;
      int value = 0;
      int index = -1;
      int bridgeIndex = -1;
      int vpi = -1;
      int vci = -1;
      int portIndex = -1;
      int failedRegistrations = -1;
      String lastPduOrigin = null;
      Object object = null;
      Vector rowData = null;
      for ( int i = 0; i < pvcList.size(); i++ )
      {
        pvc = (AMAPVC) pvcList.elementAt(i);
        portIndex = pvc.getPortIndex();
        bridgeIndex = pvc.getBridgeIndex();
        vpi = pvc.getVpi();
        vci = pvc.getVci();
        // For bridge 7, this builds three OIDs, each a prefix from oidGroup followed by "7".
        SnmpOID oid[] = new SnmpOID[oidGroup.length];
        for ( int j = 0; j < oidGroup.length; j ++ )
        {
          oid[j] = new SnmpOID(oidGroup[j] + bridgeIndex);
        }
        SnmpVar[] var =(SnmpVar[]) outer.snmpUtil.queryValues(oid,
          SNMPUtil.QUERY_TYPE_MULTI);
        // A null reply on a timeout aborts with false, keeping the rows and cache entries already
        // added. Any other failure skips that bridge and goes on.
        if ( var!=null )
        {
          value = ((SnmpInt)var[0]).intValue();
          // The Unsigned32 counter is narrowed to int with a cast.
          failedRegistrations = (int)((SnmpUnsignedInt)var[1]).longValue();
          lastPduOrigin = ((SnmpString)var[2]).toString();
          rowData = new Vector();
          rowData.add(new Port(portIndex));
          rowData.add(new PVC(vpi, vci));
          rowData.add(new GvrpStatus(value));
          rowData.add(new Integer(failedRegistrations));
          rowData.add(MibParams.translate("MAC", lastPduOrigin));
          rowData.add(new Integer(bridgeIndex));
          db.add(rowData);
          outer.jTable1.revalidate();
          bridge = new Bridge(portIndex, bridgeIndex, vpi, vci);
          outer.bridgesCreated.addElement(bridge);
          saveGVRPStatus2DB(outer.deviceType, outer.currentManagedObject,
              portIndex, vpi, vci, bridgeIndex, value, failedRegistrations,
              lastPduOrigin);
        }
        else
        {
          if ( outer.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1), "Query Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.",
                0);
            return false;
          }
        }
      }
      // bridges 385 and 386 belong to ports 49 and 50 and have no PVC
      bridgeIndex = 0;
      for ( int k = 385; k<=386; k ++ )
      {
        bridgeIndex = k;
        // Bridge 385 maps to port 49 and bridge 386 to port 50. Both use VPI/VCI 0/0.
        portIndex = k==385?49:50;
        vpi = 0;
        vci = 0;
        SnmpOID oid[] = new SnmpOID[oidGroup.length];
        for ( int j = 0; j < oidGroup.length; j ++ )
        {
          oid[j] = new SnmpOID(oidGroup[j] + bridgeIndex);
        }
        SnmpVar[] var =(SnmpVar[]) outer.snmpUtil.queryValues(oid,
          SNMPUtil.QUERY_TYPE_MULTI);
        if ( var!=null )
        {
          value = ((SnmpInt)var[0]).intValue();
          failedRegistrations = (int)((SnmpUnsignedInt)var[1]).longValue();
          lastPduOrigin = ((SnmpString)var[2]).toString();
          rowData = new Vector();
          rowData.add(new Port(portIndex));
          rowData.add(new PVC(vpi, vci));
          rowData.add(new GvrpStatus(value));
          rowData.add(new Integer(failedRegistrations));
          rowData.add(MibParams.translate("MAC", lastPduOrigin));
          rowData.add(new Integer(bridgeIndex));
          db.add(rowData);
          outer.jTable1.revalidate();
          bridge = new Bridge(portIndex, bridgeIndex, vpi, vci);
          outer.bridgesCreated.addElement(bridge);
          saveGVRPStatus2DB(outer.deviceType, outer.currentManagedObject,
              portIndex, vpi, vci, bridgeIndex, value, failedRegistrations,
              lastPduOrigin);
        }
        else
        {
          if ( outer.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1), "Query Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.",
                0);
            return false;
          }
        }
      }
      return true;
    }

   private void saveGVRPStatus2DB(int deviceType, String deviceName,
                                  int portIndex, int vpi, int vci,
                                  int bridgeIndex,
                                  int gvrpState, int failedRegistrations,
                                  String lastPduOrigin)
   {
     // Stores the raw last PDU origin, unlike the table cell. The key comes from the filled
     // object, and an add failure is only printed.
     AMAVlanGvrp vlanGvrp = new AMAVlanGvrp();
     vlanGvrp.setDeviceType(deviceType);
     vlanGvrp.setDeviceName(deviceName);
     vlanGvrp.setPortId(portIndex);
     vlanGvrp.setVpi(vpi);
     vlanGvrp.setVci(vci);
     vlanGvrp.setBridgeId(bridgeIndex);
     vlanGvrp.setGvrpState(gvrpState);
     vlanGvrp.setFailedRegistrations(failedRegistrations);
     vlanGvrp.setLastPduOrigin(lastPduOrigin);
     String key = vlanGvrp.getKey();
     try
     {
       outer.userDbApi.addObject(vlanGvrp, key);
     }
     catch (Exception e1)
     {
       e1.printStackTrace();
     }
   }

   public void clearTree()
   {
     ( (CheckTreeNode)outer.checkTree1.getModel().getRoot()).removeAllChildren();
   }

   public void initTree()
   {
     Bridge bridge = null;
     // Adds one node per bridge in bridgesCreated, in the order the load added them.
     for ( int i = 0; i < outer.bridgesCreated.size(); i ++ )
     {
       bridge = (Bridge)outer.bridgesCreated.elementAt(i);
       outer.checkTreeModel.addBridgeNode(bridge);
     }
   }

   public Object elementAt(int row)
   {
     // Returns the row index itself. lt casts its operands back to Integer row indexes.
     return new Integer(row);
   }

   /**
    * Ports above 48 exist only as the two fixed rows, which the sort by port then bridge puts at
    * the last two rows, so a linear scan of those two rows is enough.
    */
   public int findRowByBridgeIndex(int portIndex, int bridgeIndex)
   {
     // Math.max keeps the start at 0 for tables with fewer than two rows. An empty table gives the
     // range 0..-1 and returns -1.
     if ( portIndex > 48 )
       return findRowWhenSamePortIndex(Math.max(0, getRowCount() - 2), getRowCount() - 1,
                                       portIndex, bridgeIndex);
     else
       return findRowByBridgeIndex(0, getRowCount() - 1, portIndex, bridgeIndex);
   }

   public int findRowByBridgeIndex(int start, int end, int portIndex, 
                                   int bridgeIndex)
   {
     // Binary search on the port column. When the port matches but the bridge does not, the search
     // switches to a linear scan of up to seven rows on each side of the pivot. For example, a
     // pivot at row 20 scans rows 13 to 27, clipped to the current range, and a bridge outside
     // that window gives -1.
     if ( start > end )
       return -1;
     int pivot = (start + end)/2;
     int currBridgeIndex = getBridgeIndex(pivot);
     int currPortIndex = getPortIndex(pivot);
     if ( currPortIndex < portIndex )
       return findRowByBridgeIndex(pivot + 1, end, portIndex, bridgeIndex);
     else if ( currPortIndex > portIndex )
       return findRowByBridgeIndex(start, pivot - 1, portIndex, bridgeIndex);
     else if ( currBridgeIndex == bridgeIndex )
     {
       return pivot;
     }
     else return findRowWhenSamePortIndex( Math.max(start, pivot - 7),
                                          Math.min(end, pivot + 7),
                                          portIndex, bridgeIndex);
   }

private int findRowWhenSamePortIndex(int startRow, int endRow, int portIndex,
    int bridgeIndex)
{
    // Inclusive linear scan that needs both the port and the bridge to match. It returns -1 when
    // nothing matches.
    for ( int i = startRow; i <= endRow; i ++ )
    {
      int currBridgeIndex = getBridgeIndex(i);
      int currPortIndex = getPortIndex(i);
      if ( currPortIndex == portIndex && currBridgeIndex == bridgeIndex )
        return i;
    }
    return -1;
}

    public boolean lt(Object op1, Object op2)
    {
      // Compares two rows column by column over currSortColumn, and the first unequal column
      // decides. For example, (port 2, bridge 9) against (port 2, bridge 11) ties on column 0 and
      // is true on column 5. Equal rows give false, and each cell must be Comparable.
      int index1 = ((Integer)op1).intValue();
      int index2 = ((Integer)op2).intValue();
      if( currSortColumn!=null)
      {
        for( int i=0; i<currSortColumn.length ;i++)
        {
          int compare = ( (Comparable) getValueAt( index1, currSortColumn[i] ) ).
                          compareTo( (Comparable) getValueAt( index2,
                                                              currSortColumn[ i ] ) );
          if( compare > 0 )
            return false;
          if( compare < 0 )
            return true;
        }
      }
      return false;
    }

    public void sort( int []column, boolean cName )
    {
      // The second argument is ignored. All rows are sorted in place by Sort.quickSort through lt
      // and swap.
      currSortColumn = column;
      Sort.quickSort( this, 0, getRowCount() - 1 );
    }


    /**
     * Single-column sorting has no effect.
     */
    public void sort(int column, boolean cName)
    {
    }

    public void swap(int first, int second)
    {
      // Swaps the whole row vectors and fires an update for each of the two rows.
      Vector v = db;
      Object tmp = v.get(first);
      v.set(first, v.get(second));
      v.set(second, tmp);
      fireTableRowsUpdated(first, first);
      fireTableRowsUpdated(second, second);
    }

  }
}
