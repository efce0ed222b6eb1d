/*
 * Shows the VLAN port settings of one managed device and cascade port in a table, and lets the
 * user change them over SNMP. Each row holds a bridge's port VLAN ID, acceptable frame type and
 * ingress filtering. The nested table model loads rows on its own thread. It reads them from the
 * user storage store, filtered by device name, device type and AMA1011SDChassis.currentPagePort,
 * or it queries the device for every stored PVC bridge and writes the answers back to the store.
 * Each load also rebuilds bridgesCreated, which fills the check tree in the modify dialog; every
 * checked bridge then gets its own SNMP set request. customInit must run before any load, because
 * it sets the managed object name and device type that every store query filters on.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.configuration.ConfigEvent;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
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
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAVlanPorts;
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
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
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
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class VlanPortsMgmt
    extends JPanel
    implements CustomInterface, ListSelectionListener, ParameterChangeListener,
    PropertyChangeListener, CheckCellSelectedListener
{
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Checked first by getParameter before the applet or global parameters; setParameterObject swaps
   * it and registers this panel on the new object.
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
   * One Bridge per loaded row, emptied at the start of each load; initTree turns these into the
   * check tree nodes the user picks in the modify dialog.
   */
  Vector bridgesCreated = new Vector();
  /**
   * Created in setupDefaultValue, so it is null until init has finished.
   */
  private VLANPortsTableModel tableModel = null;
  JButton RefreshBtn = new JButton();
  JButton cfgBtn = new JButton();
  JPanel cfgPanel = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  /**
   * Filled with the two frame type choices (1 and 2) on the first call to showCfgDialog only.
   */
  JComboBox acceptCb = new JComboBox();
  JComboBox filterCb = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  Border border2;
  Border border3;
  /**
   * Stays null until the first showCfgDialog; that null check also makes sure the combo items are
   * added just once.
   */
  private JDialog cfgDlg = null;
  private JFrame cfgFrame = null;
  JButton commitBtn = new JButton();
  private boolean registered = false;
  private boolean debug = false;
  JPanel jPanel4 = new JPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  GridLayout gridLayout1 = new GridLayout();
  Border border4;
  CheckTree checkTree1 = new CheckTree();
  CheckTreeNode rootNode;
  SecurityTreeModel checkTreeModel;
  /**
   * Bridge indices that were checked in the tree when OK was pressed, as Integer objects in
   * depth-first tree order.
   */
  private Vector bridgeIndexSelected = null;
  /**
   * Dialog values in a fixed order: port VLAN ID, acceptable frame type, ingress filtering.
   */
  private int cfgValue[] = null;
  /**
   * Read by the config result listener when a set result arrives; cfgVlanPorts sets it to true
   * only while it sends the last request of a batch.
   */
  private boolean isRefresh = false;

  private static final Logger logger = AskeyLogger.getLogger(VlanPortsMgmt.class.getName());

  /**
   * Each column prefix ends in a dot so that adding a bridge index gives the instance OID; for
   * bridge 12 the PVID OID is dot1qPvid followed by "12".
   */
  private static final String dot1qPvid = ".1.3.6.1.2.1.17.7.1.4.5.1.1.";
  private static final String dot1qPortAcceptableFrameTypes =
      ".1.3.6.1.2.1.17.7.1.4.5.1.2.";
  private static final String dot1qPortIngressFiltering =
      ".1.3.6.1.2.1.17.7.1.4.5.1.3.";

  /**
   * Static, so every instance shares it; setupDefaultValue assigns it, and every store lookup in
   * this class goes through it.
   */
  private static UserStorageAPI userDbApi = null;
  private String currentManagedObject = null;
  /**
   * Placeholder until customInit parses DEVICE_TYPE; store queries and keys use it as the
   * neType/deviceType filter.
   */
  private int deviceType = 3;
  /**
   * Store table that holds one CCAMAVlanPorts object per bridge of the device and cascade port.
   */
  private String tableName = "CCAMAVlanPorts";
  JTextField pvidTF = new JTextField();

  /**
   * Builds two separate component trees. One is the visible panel with the table and the Refresh,
   * Modify and Commit buttons. The other is cfgPanel, which holds the check tree and the three
   * input fields, and becomes the modify dialog's content only in showCfgDialog. The method ends
   * by registering this panel as a parameter listener.
   */
  void jbInit() throws Exception
  {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    RefreshBtn.setToolTipText("");
    RefreshBtn.setText("Refresh");
    RefreshBtn.addKeyListener(new
                              VLANPortsCfgNew_RefreshBtn_keyAdapter(this));
    RefreshBtn.addActionListener(new
                                 VLANPortsCfgNew_RefreshBtn_actionAdapter(this));
    // Modify and Commit start disabled; only a successful load in the table model's run method
    // enables them.
    cfgBtn.setEnabled(false);
    cfgBtn.setText(" Modify ");
    cfgBtn.addKeyListener(new VLANPortsCfgNew_cfgBtn_keyAdapter(this));
    cfgBtn.addActionListener(new VLANPortsCfgNew_cfgBtn_actionAdapter(this));
    jPanel3.setBorder(border3);
    jPanel3.setDebugGraphicsOptions(0);
    cfgPanel.setLayout(borderLayout2);
    okBtn.setText(" OK ");
    okBtn.addKeyListener(new VLANPortsCfgNew_okBtn_keyAdapter(this));
    okBtn.addActionListener(new VLANPortsCfgNew_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addKeyListener(new VLANPortsCfgNew_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new
                                VLANPortsCfgNew_cancelBtn_actionAdapter(this));
    jPanel2.setLayout(gridBagLayout1);
    jLabel3.setToolTipText("");
    jLabel3.setText("Port VLAN ID: ");
    jLabel4.setText("Acceptable Frame Type: ");
    jLabel5.setToolTipText("");
    jLabel5.setText("Ingress Filtering: ");
    jPanel2.setBorder(border2);
    commitBtn.setEnabled(false);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new VLANPortsCfgNew_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new VLANPortsCfgNew_commitBtn_actionAdapter(this));
    // The 1..4095 range in the tooltip is enforced twice: pvidTF_focusLost clamps to it, and
    // cfgVlanPorts rejects values outside it.
    pvidTF.setToolTipText("1..4095");
    pvidTF.addFocusListener(new VlanPortsMgmt_pvidTF_focusAdapter(this));
    pvidTF.addKeyListener(new VlanPortsMgmt_pvidTF_keyAdapter(this));
    borderLayout2.setHgap(5);
    borderLayout2.setVgap(5);
    // A GridLayout made with the no-argument constructor has one row, so the tree and the field
    // panel sit side by side.
    jPanel4.setLayout(gridLayout1);
    jScrollPane2.setBorder(border4);
    // The table added here is replaced later, because setupDefaultValue builds a new JTable on the
    // real model and puts it into the same viewport.
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(RefreshBtn, null);
    jPanel1.add(cfgBtn, null);
    jPanel1.add(commitBtn, null);
    // cfgPanel is only assembled here; nothing shows it until showCfgDialog puts it into the
    // dialog.
    cfgPanel.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(okBtn, null);
    jPanel3.add(cancelBtn, null);
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jScrollPane2, null);
    jScrollPane2.getViewport().add(checkTree1, null);
    jPanel4.add(jPanel2, null);
    jPanel2.add(jLabel3,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jLabel4,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jLabel5,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(acceptCb,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0,
                                       0));
    jPanel2.add(filterCb,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0,
                                       0));
    jPanel2.add(pvidTF,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0,
                                       0));
    this.setPreferredSize(new Dimension(800, 460));

    initializeParameters();
  }

  /**
   * Any construction error is printed and swallowed, so the caller always gets an instance, which
   * may be only partly built.
   */
  public VlanPortsMgmt()
  {
    try {
      init();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet is used for parameter lookup in getParameter and for creating the SNMPUtil in
   * setupDefaultValue.
   */
  public VlanPortsMgmt(Applet applet)
  {
    this.applet = applet;
    try {
      init();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * jbInit must run before setupDefaultValue, because setupDefaultValue fills the viewport that
   * jbInit created and sets fonts on cfgPanel after its children are added. setupDefaultValue runs
   * even if jbInit threw.
   */
  public void init()
  {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    setupDefaultValue();
  }

  /**
   * Lookup order: the parameter object first, then the applet (or Utility when there is no
   * applet), then fixed defaults for a few connection keys. For example, DEVICE_TYPE with nothing
   * configured returns "5", which customInit parses as the device type. Keys without a default,
   * such as ManagedObjectName, come back as null when they are not set.
   */
  public String getParameter(String key)
  {
    if (this.po != null) {
      if (this.po.getParameter(key) != null)
        return (String) this.po.getParameter(key);
    }
    Object object = null;
    String value;
    if (this.applet != null)
      value = applet.getParameter(key);
    else
      value = (String) Utility.getParameter(key);
    if (value == null) {
      if (key.equals("HOST"))
        value = "localhost";
      if (key.equals("MS_HOST"))
        value = "localhost";
      if (key.equals("MS_MODE"))
        value = "3";
      if (key.equals("PORT"))
        value = "161";
      if (key.equals("MS_PORT"))
        value = "9001";
      if (key.equals("CLIENT_CLASS_NAME"))
        value = "com.adventnet.management.transport.TcpClientTransportImpl";
      if (key.equals("CLIENT_SERVER"))
        value = "TCP";
      if (key.equals("URLPREFIX"))
        value = "./projects/MiniDslamChassis/xml";
      if (key.equals("DEVICE_TYPE"))
        value = String.valueOf(5);
    }
    return value;
  }

  /**
   * Handler required by CustomInterface; a success shows nothing. The set requests of this panel
   * report to VLANPortsCfgNewResultListener, not to this method.
   */
  public void setResult(ConfigResultEvent resultevent)
  {
    setNormalCursor();
    Vector result = SNMPUtil.getConfigResult(resultevent);

    if (!SNMPUtil.isConfigSuccess(result)) {
      if (SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result",
                            "Time out. \r\nMaybe device is unreachable \r\nor SNMP community is read only.","");
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
    }
  }

  public void setProperties(Properties properties)
  {
    if (po != null) {
      this.po.setParameters(properties);
    }
  }

  private void initializeParameters()
  {
    if (po != null)
      this.po.addParameterChangeListener(this);
  }

  /**
   * Also switches SNMPUtil's static debug flag, so the setting reaches beyond this panel.
   */
  public void setDebug(boolean flag)
  {
    debug = flag;
    SNMPUtil.setDebug(flag);
  }

  public void setParameterObject(ParameterObject po)
  {
    this.po = po;
    initializeParameters();
  }

  /**
   * Order matters: the SNMP helper gets the parameters first, then the name and type that filter
   * every store query are read. Next the source is chosen: the store, unless the refresh flag asks
   * for the device. The buttons are disabled, and the load thread starts. The applet argument is
   * not used. Example: if the CCAMAPVCRefresh row for AMAVlanPorts has needRefresh 1, this load
   * queries the device.
   */
  public void customInit(Applet applet)
  {
    snmpUtil.setParameterObject(po);
    currentManagedObject = getParameter("ManagedObjectName");
    deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    jTable1.updateUI();
    tableModel.setDataSourceFromDB(true);
    if (needRefresh()) {
      tableModel.setDataSourceFromDB(false);
    }
    setBtnState(false);
    tableModel.refresh();
  }

  /**
   * Reads the refresh flag rows for this device, type and cascade port. If several rows are named
   * AMAVlanPorts, the last one read decides. Any exception, including a store that is not set up
   * yet, gives false, so the store is used as the source.
   */
  public boolean needRefresh()
  {
    boolean needRefresh = false;
    try {
      Properties properties = new Properties();
      properties.setProperty("amaNEName", currentManagedObject);
      properties.setProperty("neType", String.valueOf(deviceType));
      properties.setProperty("amaCascadPort",  AMA1011SDChassis.currentPagePort + "");
      Enumeration objects = userDbApi.getObjects("CCAMAPVCRefresh", properties).elements();
      while (objects.hasMoreElements()) {
        CCAMAPVCRefresh pvcRefresh = (CCAMAPVCRefresh) objects.nextElement();
        if (pvcRefresh.getTableName().equals("AMAVlanPorts")) {
          needRefresh = (pvcRefresh.getNeedRefresh() == 1);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return needRefresh;
  }

  /**
   * depthFirstEnumeration is postorder, so leaves come before their parents. The first Bridge node
   * with a matching index wins, and null means the bridge is not in the tree.
   */
  public CheckTreeNode findNode(CheckTreeNode cnode, int bridgeIndex)
  {
    Enumeration nodes = cnode.depthFirstEnumeration();
    while (nodes.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode) nodes.nextElement();
      if (node.getUserObject() instanceof Bridge) {
        Bridge bridge = (Bridge) node.getUserObject();
        if (bridge.getBridgeIndex() == bridgeIndex)
          return node;
      }
    }
    return null;
  }

  /**
   * Returns early when the root is unchecked. This relies on checked nodes always having checked
   * ancestors, which cellSelected and setDefaultSelect4Tree both ensure. The model is then
   * reloaded so the tree redraws the cleared boxes.
   */
  public void clearTreeSelection(CheckTree cTree)
  {
    if (cTree == null)
      return;
    CheckTreeNode rootNode = (CheckTreeNode) cTree.getModel().getRoot();
    if (rootNode == null || !rootNode.isChecked())
      return;
    Enumeration nodes = rootNode.depthFirstEnumeration();
    while (nodes.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode) nodes.nextElement();
      if (node.isChecked()) {
        node.setChecked(false);
      }
    }
    SecurityTreeModel sTreeModel = (SecurityTreeModel) cTree.getModel();
    sTreeModel.reload();
  }

  /**
   * Pre-checks the bridges of the selected table rows so the dialog opens on the row the user
   * picked; with single selection that is at most one. Column 5 is the hidden bridge index column.
   * The path includes the node itself, and each node on it is checked without touching its
   * children, so sibling bridges stay unchecked.
   */
  public void setDefaultSelect4Tree()
  {
    clearTreeSelection(checkTree1);
    CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
    int selectedRows[] = jTable1.getSelectedRows();
    for (int i = 0; i < selectedRows.length; i++) {
      int bridgeID = Integer.parseInt(jTable1.getValueAt(selectedRows[i], 5).
                                      toString());
      CheckTreeNode tempNode = findNode(rootNode, bridgeID);
      if (tempNode != null) {
        tempNode.setChecked(true);
        TreePath selectionPath = new TreePath(tempNode.getPath());
        for (int j = 0; j < selectionPath.getPathCount(); j++) {
          CheckTreeNode node = (CheckTreeNode) selectionPath.getPathComponent(j);
          node.setCheckedNoAffectChild(true);
        }
        checkTree1.expandPath(selectionPath);
        checkTree1.scrollPathToVisible(selectionPath);
      }
    }
  }

  /**
   * Only Bridge nodes count, so the root and any other node are ignored even when checked. The
   * result holds Integer bridge indices in depth-first order and is empty when nothing is checked.
   */
  public Vector getSelectedBridges()
  {
    Vector bridges = new Vector();
    CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
    Enumeration nodes = rootNode.depthFirstEnumeration();

    while (nodes.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode) nodes.nextElement();
      if (node.getUserObject() instanceof Bridge) {
        if (node.isChecked()) {
          Bridge b = (Bridge) node.getUserObject();
          logger.debug(b);
          bridges.add(new Integer(b.getBridgeIndex()));
        }
      }
    }
    return bridges;
  }

  /**
   * All three buttons switch together. JTableDoubleClicked uses commitBtn's state as a sign that a
   * load succeeded.
   */
  public void setBtnState(boolean enable)
  {
    commitBtn.setEnabled(enable);
    cfgBtn.setEnabled(enable);
    RefreshBtn.setEnabled(enable);
  }

  public void destroy()
  {
    if (po != null)
      po.removeParameterChangeListener(this);
  }

  public void configPerformed(ConfigEvent configEvent)
  {
  }

  public void parameterChanged(ParameterObject po)
  {
  }

  /**
   * The dialog gets the same parameter object as this panel. The busy cursor covers the whole
   * call, and the dialog's own result is returned.
   */
  public boolean commit()
  {
    setBusyCursor();
    commitDialog = new CommitDialog(this, applet);
    commitDialog.setParameterObject(po);
    boolean isOK = commitDialog.commit();
    setNormalCursor();
    return isOK;
  }

  public void valueChanged(ListSelectionEvent listselectionevent)
  {
  }

  /**
   * Standalone test harness: the default close operation 3 is JFrame.EXIT_ON_CLOSE, and
   * SNMPUtil.initForTest sets up the panel for testing.
   */
  public static void main(String args[])
  {
    VlanPortsMgmt vlanPanel = new VlanPortsMgmt();
    vlanPanel.setDebug(true);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(3);
    frame.getContentPane().add(vlanPanel, "Center");
    frame.pack();
    frame.setVisible(true);

    SNMPUtil.initForTest(vlanPanel);
  }

  /**
   * Wires the runtime objects, in this order: the store handle, the SNMP helper, the result
   * listener, the table model and then a new JTable on that model. The header renderers and column
   * widths must come after the JTable exists. The check tree model is built last on a fresh root.
   */
  public void setupDefaultValue()
  {
    userDbApi = ClientAPIUtil.getUserStorageAPI();
    snmpUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);

    // Removing first and then adding makes sure only this panel's listener receives the results of
    // its set requests.
    snmpUtil.removeConfigResultListener();
    snmpUtil.setConfigResultListener(new VLANPortsCfgNewResultListener());

    tableModel = new VLANPortsTableModel(this);
    jTable1 = new JTable(tableModel);
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jTable1.getSelectionModel().addListSelectionListener(this);
    jTable1.addMouseListener(new VLANPortsCfgNewTable_mouseAdapter(this));
    // A JViewport holds a single view, so adding the new table replaces the placeholder table that
    // jbInit installed.
    jScrollPane1.getViewport().add(jTable1);

    for (int i = 0;
         i < jTable1.getTableHeader().getColumnModel().getColumnCount(); i++)
      jTable1.getTableHeader().getColumnModel().getColumn(i).
          setHeaderRenderer(new TipHeaderCellRenderer(this,tableModel));
    for (int i = 0; i < jTable1.getColumnCount(); i++) {
      jTable1.getColumnModel().getColumn(i).
          setCellRenderer(new MultiColorTableCellRenderer());
      // the bridge index column is hidden unless debugging
      if (i > 4 && !IPDSLAMConstants.debug) {
        jTable1.getColumnModel().getColumn(i).
            setMinWidth(0);
        jTable1.getColumnModel().getColumn(i).
            setPreferredWidth(0);
        jTable1.getColumnModel().getColumn(i).
            setMaxWidth(0);
      }
    }
    cfgFrame = new JFrame("");
    Image frameIcon = UIUtil.getFrameIcon();
    cfgFrame.setIconImage(frameIcon);

    // The root label shows as the top of the tree; initTree adds bridge nodes through
    // checkTreeModel under this root.
    rootNode = new CheckTreeNode("Port List", true, false);
    checkTreeModel = new SecurityTreeModel(rootNode);
    checkTree1.setRootVisible(true);
    checkTree1.addTreeSelectionListener(new VLANPortsCfgNew_treeSelectionAdapter(this));
    ( (CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(this);
    checkTree1.setModel(checkTreeModel);
  }

  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * The first call fills the combos and builds the modal dialog, which is centred on the screen.
   * For a 1280x1024 screen, the 600x420 dialog is placed at (1280/2 - 300, 1024/2 - 210) = (340,
   * 302). Later calls reuse the dialog. Because it is modal, setVisible blocks until OK or Cancel
   * hides it.
   */
  public void showCfgDialog(int rowIndex)
  {
    if (cfgDlg == null) {
      acceptCb.addItem(new AcceptableFrameType(1));
      acceptCb.addItem(new
                       AcceptableFrameType(2));
      filterCb.addItem(new IngressFiltering(1));
      filterCb.addItem(new IngressFiltering(2));
      cfgDlg = new JDialog(UIUtil.getFrame(this));
      cfgDlg.addComponentListener(new VLANPortsCfgNew_cfgDlg_componentAdapter(this));
      cfgDlg.setSize(600, 420);
      cfgDlg.setTitle("Modify VLAN Ports");
      Toolkit kit = Toolkit.getDefaultToolkit();
      Dimension screenSize = kit.getScreenSize();
      cfgDlg.setLocation(new Point(screenSize.width / 2 -
                                   cfgDlg.getSize().width / 2,
                                   screenSize.height / 2 -
                                   cfgDlg.getSize().height / 2));
      cfgDlg.setModal(true);
      cfgDlg.getContentPane().add(cfgPanel, "Center");
    }
    // With rows present, the fields show the values of rowIndex. The combos pick the item that
    // equals the row's object. With an empty table the combos are cleared, so OK fails the input
    // check.
    if (jTable1.getRowCount() > 0) {
      setDefaultSelect4Tree();
      pvidTF.setText(String.valueOf(tableModel.getPrivateVLANId(rowIndex)));
      acceptCb.setSelectedItem(tableModel.getAcceptableFrameTypeObj(rowIndex));
      filterCb.setSelectedItem(tableModel.getIngressFilteringObj(rowIndex));
    }
    else {
      acceptCb.setSelectedIndex( -1);
      filterCb.setSelectedIndex( -1);
    }

    cfgDlg.setVisible(true);
  }

  /**
   * Sends one SNMP set per checked bridge. It first checks the PVID (1..4095), both combo choices
   * and that at least one bridge is checked; any failure shows a message, restores the cursor and
   * returns false. A true result only means every request was sent. The results arrive later at
   * the result listener, which also restores the busy cursor. Example: bridge 12, PVID 100, frame
   * type 2, filtering 1, non-EOA PVC. This sets 100 on the PVID OID for 12, and 1 on each of the
   * other two OIDs.
   */
  public boolean cfgVlanPorts()
  {
    setBusyCursor();
    bridgeIndexSelected = getSelectedBridges();
    // Starts the batch with no group attributes left over from an earlier configuration.
    snmpUtil.resetGroupAttributes();
    String[] oids = new String[3];
    SnmpVar[] vars = new SnmpVar[3];
    int pvid;
    try {
      pvid = Integer.parseInt(pvidTF.getText());
      if (pvid < 1 || pvid > 4095) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error!",
                            "Please check your input.", 2);
        setNormalCursor();
        return false;
      }
    }
    catch (NumberFormatException nfe) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error!",
                          "Please check your input.", 2);
      setNormalCursor();
      return false;
    }
    if (acceptCb.getSelectedItem() == null || filterCb.getSelectedItem() == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error!",
                          "Please check your input.", 2);
      setNormalCursor();
      return false;
    }
    cfgValue = new int[] {
        pvid,
        ( (AcceptableFrameType) acceptCb.getSelectedItem()).
        getAcceptableFrameType(),
        ( (IngressFiltering) filterCb.getSelectedItem()).getIngressFiltering()};

    if (bridgeIndexSelected.size() == 0) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Warning!",
                          "Please select a VPI/VCI.", 2);
      setNormalCursor();
      return false;
    }

    int currentPortId = -1;
    // Reset for every bridge, so a failed or empty PVC lookup leaves it empty and selects the
    // non-EOA branch.
    String type = "";
    for (int i = 0; i < bridgeIndexSelected.size(); i++) {
      int bridgeIndex = ( (Integer) bridgeIndexSelected.get(i)).intValue();
      type = "";
      Properties properties = new Properties();
      properties.setProperty("neName", currentManagedObject);
      properties.setProperty("neType", String.valueOf(deviceType));
      properties.setProperty("amaCascadPort",  AMA1011SDChassis.currentPagePort + "");
      properties.setProperty("bridgeIndex", "" + bridgeIndex);
      try {
        Vector objs = userDbApi.getObjects("CCAMAPVC", properties);
        if (objs != null && objs.size() > 0) {
          CCAMAPVC pvc = (CCAMAPVC) objs.get(0);
          type = pvc.getType();
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      oids[0] = dot1qPvid + bridgeIndex;
      oids[1] = dot1qPortAcceptableFrameTypes + bridgeIndex;
      oids[2] = dot1qPortIngressFiltering + bridgeIndex;
      // The PVID is sent as an unsigned value; the other two columns are sent as signed integers.
      vars[0] = new SnmpUnsignedInt( (long) cfgValue[0]);
      // only EOA bridges take the chosen frame type, all others get 1
      if (type.equalsIgnoreCase("EOA")) {
        vars[1] = new SnmpInt(cfgValue[1]);
      }
      else {
        vars[1] = new SnmpInt( (1));
      }
      vars[2] = new SnmpInt(cfgValue[2]);
      snmpUtil.addGroupAttribute(oids, vars);
      try {
        // the result of the last request triggers the table refresh
        if (i == bridgeIndexSelected.size() - 1) {
          isRefresh = true;
        }
        else {
          isRefresh = false;
        }
        // The loop index in the task name gives each request of the batch its own task name.
        snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                           "ConfigureVLANPortsTask" + i);
      }
      catch (Exception ex) {
        ex.printStackTrace();
        setNormalCursor();
        return false;
      }
    }

    return true;
  }

  private void refreshTable()
  {
    int pvid = cfgValue[0];
    int acceptable = cfgValue[1];
    int filtering = cfgValue[2];
    int row, bridgeIndex;
    for (row = 0; row < jTable1.getRowCount(); row++) {
      bridgeIndex = tableModel.getBridgeIndex(row);
      if (bridgeIndexSelected.contains(new Integer(bridgeIndex))) {
        tableModel.setValueAt(new Integer(pvid), row,
                              2);
        tableModel.setValueAt(new AcceptableFrameType(acceptable), row,
                              3);

        tableModel.setValueAt(new IngressFiltering(filtering), row,
                              4);
        String index = deviceType + "\t" + currentManagedObject + "\t" +
            AMA1011SDChassis.currentPagePort + "\t" + bridgeIndex;
        try {
          CCAMAVlanPorts vlanPorts = (CCAMAVlanPorts) userDbApi.getObject(index,
              tableName);
          if (vlanPorts != null) {
            vlanPorts.setPvid(pvid);
            vlanPorts.setFrameType(acceptable);
            vlanPorts.setIngressFilter(filtering);
            userDbApi.updateObject(vlanPorts, index);
          }
        }
        catch (Exception ex) {
          ex.printStackTrace();
          logger.fatal(ex);
        }
      }
    }
    tableModel.fireTableDataChanged();
  }

  /**
   * Handles the result of each set request. On a timeout it only shows a message. On another
   * failure it reloads the table from the model's current source and shows the per-item results.
   * On success it reloads from the device, but only when isRefresh is set, so only the last
   * request of a batch triggers a reload. The cursor is restored in every case.
   */
  class VLANPortsCfgNewResultListener
      implements ConfigResultListener
  {
    public void setResult(ConfigResultEvent event)
    {
      Vector result = SNMPUtil.getConfigResult(event);
      if (!SNMPUtil.isConfigSuccess(result)) {
        if (SNMPUtil.isTimeOut(result)) {
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                              "Configuration Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else {
          // The reload uses whatever source flag the model currently has, which may be the store
          // rather than the device.
          jTable1.revalidate();
          tableModel.refresh();
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), result);
        }
      }
      else {
        if (isRefresh) {
          RefreshBtn_actionPerformed(null);
        }
      }
      setNormalCursor();
    }
  }

  /**
   * Draws every column header as a centred label with the standard header border. The tooltip
   * comes from the model's tip text for that column, and only a VLANPortsTableModel supplies one.
   */
  static class TipHeaderCellRenderer
      extends JLabel
      implements TableCellRenderer
  {
    AbstractTableModel tableModel = null;
    private final VlanPortsMgmt outer;

    public TipHeaderCellRenderer(VlanPortsMgmt outer, AbstractTableModel tableModel)
    {
      this.outer = outer;
      this.tableModel = tableModel;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column)
    {
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setFont(new Font("SansSerif", Font.PLAIN, 12));
      setText(value.toString());
      setHorizontalAlignment(SwingConstants.CENTER);
      if (tableModel instanceof VLANPortsTableModel) {
        String tip = ( (VLANPortsTableModel) tableModel).getColumnTipText(column);
        setToolTipText(tip);
      }
      return this;
    }
  }

  /**
   * Rows are Vectors of six cells: Port, PVC, Integer PVID, AcceptableFrameType, IngressFiltering
   * and Integer bridge index. Reads and clears lock on db because loading runs on a separate
   * thread. For SortInterface, rows are addressed by their index boxed as an Integer; lt compares
   * them and swap exchanges them.
   */
  static class VLANPortsTableModel
      extends AbstractTableModel
      implements Runnable, SortInterface
  {
    private String columnName[];
    private String oidGroup[] = null;
    private String rootOid;
    private Vector db;
    private Thread thisThread;
    /**
     * True means try the store first and fall back to the device; false means go to the device
     * directly.
     */
    private boolean getDataFromDB;
    /**
     * Columns compared in order by lt; run always sets it to port first, then bridge index.
     */
    int currSortColumn[];
    private String[] columnTipText;
    private final VlanPortsMgmt outer;

    public void setDataSourceFromDB(boolean x)
    {
      getDataFromDB = x;
    }

    public VLANPortsTableModel(VlanPortsMgmt px)
    {
      outer = px;
      columnName = new String[] {"Port ID", "VPI/VCI", "Port VLAN ID",
          "Acceptable Frame Type", "Ingress Filtering", "Bridge Index"};
      oidGroup = null;
      rootOid = dot1qPvid.substring(0, dot1qPvid.length() - 1);
      db = new Vector();
      thisThread = null;
      getDataFromDB = true;
      columnTipText = new String[] {
          "The port index", "The PVC", "The Port VLAN ID",
          "It presents which type of the frames can be received on the port",
          "This object indicates whether the port use the Ingress Filter or not",
          ""
      };

      // Same order as the values read back in getDataFromDevice: vars[0] is the PVID, vars[1] the
      // frame type and vars[2] the ingress filtering.
      oidGroup = new String[] {dot1qPvid, dot1qPortAcceptableFrameTypes,
          dot1qPortIngressFiltering};
    }

    public String getColumnTipText(int column)
    {
      // The last entry is empty, so the hidden bridge index column shows an empty tooltip.
      return columnTipText[column];
    }

    public int getRowCount()
    {
      synchronized (db) {
        return db.size();
      }
    }

    public int getColumnCount()
    {
      return columnName.length;
    }

    public Object getValueAt(int row, int col)
    {
      synchronized (db) {
        return ( (Vector) db.get(row)).get(col);
      }
    }

    public void setValueAt(Object value, int row, int col)
    {
      Vector e = (Vector) db.get(row);
      e.set(col, value);
    }

    /**
     * Every column name is a String, so this returns String.class for every column.
     */
    public Class getColumnClass(int columnIndex)
    {
      return columnName[columnIndex].getClass();
    }

    public String getColumnName(int columnIndex)
    {
      return columnName[columnIndex];
    }

    /**
     * The rows are cleared on the caller's thread, so the table is empty until the load thread
     * refills it.
     */
    public void refresh()
    {
      synchronized (db) {
        db.clear();
      }
      start();
    }

    public void start()
    {
      // A load still running is stopped before the new one starts, so only one thread fills db at
      // a time.
      if (thisThread != null && thisThread.isAlive()) {
        thisThread.stop();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /**
     * Loads rows filtered by the current managed object, device type and cascade port. It returns false
     * when the store is unavailable, empty or throws, which makes run() query the device.
     */
    public boolean getDataFromDB()
    {
      if (userDbApi == null) {
        return false;
      }

      // Emptied first so that the tree rebuilt after this load holds only the bridges of the rows
      // it reads.
      if (outer.bridgesCreated.size() > 0) {
        outer.bridgesCreated.removeAllElements();
      }
      CCAMAVlanPorts vlanPorts = null;
      Vector objs = new Vector();
      Properties properties = new Properties();
      properties.setProperty("deviceName", outer.currentManagedObject);
      properties.setProperty("deviceType", String.valueOf(outer.deviceType));
      properties.setProperty("amaCascadPort",
                             AMA1011SDChassis.currentPagePort + "");
      try {
        objs = userDbApi.getObjects(outer.tableName, properties);

        if (objs == null || objs.size() == 0) {
          return false;
        }
        Vector vec = null;
        for (int i = 0; i < objs.size(); i++) {
          vlanPorts = (CCAMAVlanPorts) objs.elementAt(i);
          Vector row = new Vector();
          row.addElement(new Port(vlanPorts.getPortId()));
          row.addElement(new PVC(vlanPorts.getVpi(), vlanPorts.getVci()));
          row.addElement(new Integer(vlanPorts.getPvid()));
          row.addElement(new AcceptableFrameType(vlanPorts.getFrameType()));
          row.addElement(new IngressFiltering(vlanPorts.getIngressFilter()));
          row.addElement(new Integer(vlanPorts.getBridgeId()));
          db.addElement(row);

          Bridge bi = new Bridge(vlanPorts.getPortId(), vlanPorts.getBridgeId(),
                                 vlanPorts.getVpi(),
                                 vlanPorts.getVci());
          if (!outer.bridgesCreated.contains(bi)) {
            outer.bridgesCreated.addElement(bi);
          }
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
        return false;
      }
      return true;
    }

    public boolean getAllDatasFromDevice()
    {
      // The OID walk must succeed before any per-bridge queries are made; if it fails, the queries
      // are skipped and false is returned.
      if (getAllVlanIndex() && getDataFromDevice())
        return true;
      else
        return false;
    }

    /**
     * Decides the source and the button state, then rebuilds the derived views. With the store
     * flag set, a store hit enables the buttons. A store miss falls back to the device, and the
     * buttons follow that result. Without the flag, only the device result counts. For example,
     * flag true, empty store and device answering gives buttons enabled. Every path then sorts,
     * rebuilds the tree from bridgesCreated and restores the cursor.
     */
    public void run()
    {
      outer.setBusyCursor();
      if (getDataFromDB) {
        if (getDataFromDB()) {
          outer.setBtnState(true);
        }
        else {
          if (!getAllDatasFromDevice()) {
            outer.setBtnState(false);
          }
          else {
            outer.setBtnState(true);
          }
        }
      }
      else {
        if (getAllDatasFromDevice()) {
          outer.setBtnState(true);
        }
        else {
          outer.setBtnState(false);
        }
      }
      // Sorting by port and then bridge index gives the order that findRowByBridgeIndex searches
      // in.
      outer.tableModel.sort(new int[] {0, 5},
                            true);
      // updateUI re-installs the table and tree UIs; off the event thread it races a paint in progress.
      javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { outer.jTable1.updateUI(); } });

      clearTree();
      initTree();
      javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { outer.checkTree1.updateUI(); } });
      outer.jTable1.revalidate();
      // Refresh is enabled again even after a failed load, so the user can retry.
      outer.RefreshBtn.setEnabled(true);
      outer.setNormalCursor();
    }

    /**
     * Removes the bridge nodes straight from the live root; initTree refills it, and the later
     * updateUI redraws the tree.
     */
    public void clearTree()
    {
      CheckTreeNode rootNode = (CheckTreeNode) outer.checkTree1.getModel().
          getRoot();
      rootNode.removeAllChildren();
    }

    public void initTree()
    {
      CheckTreeNode rootNode = (CheckTreeNode) outer.checkTree1.getModel().
          getRoot();
      for (int i = 0; i < outer.bridgesCreated.size(); i++) {
        outer.checkTreeModel.addBridgeNode( (Bridge) outer.bridgesCreated.elementAt(i));
      }
    }

    /**
     * Deletes this device's rows for the current type and cascade port, one by one by their own
     * keys. The whole loop sits in one try, so the first failed delete leaves the remaining rows
     * in place.
     */
    public void clearDbTable()
    {
      try {
        Properties properties = new Properties();
        properties.setProperty("deviceName", outer.currentManagedObject);
        properties.setProperty("deviceType", String.valueOf(outer.deviceType));
        properties.setProperty("amaCascadPort",
                               AMA1011SDChassis.currentPagePort + "");
        CCAMAVlanPorts vlanPorts = null;
        Vector objs = new Vector();
        objs = userDbApi.getObjects(outer.tableName, properties);
        if (objs == null || objs.size() == 0) {
          return;
        }
        Vector vec = null;
        for (int i = 0; i < objs.size(); i++) {

          vlanPorts = (CCAMAVlanPorts) objs.elementAt(i);
          String index = vlanPorts.getKey();
          logger.debug(index +
                       "********************************************");
          userDbApi.deleteObject(vlanPorts, index);
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * Rebuilds the rows from the device, in this order. It clears the refresh flag so the next
     * customInit trusts the store, and wipes the stored rows and bridges. It reads the PVC list,
     * which must already be in the store. It queries the three columns for each PVC's bridge and
     * then the two fixed bridges, saving each answered row to the store. A timeout wipes the store
     * again and returns false. A query that fails for another reason skips only that bridge.
     */
    public boolean getDataFromDevice()
    {
      try {

        Properties properties = new Properties();
        properties.setProperty("amaNEName", outer.currentManagedObject);
        properties.setProperty("neType", String.valueOf(outer.deviceType));
        properties.setProperty("amaCascadPort",
                               AMA1011SDChassis.currentPagePort + "");
        Enumeration objects = userDbApi.getObjects("CCAMAPVCRefresh", properties).elements();
        while (objects.hasMoreElements()) {
          CCAMAPVCRefresh pvcRefresh = (CCAMAPVCRefresh) objects.nextElement();
          if (pvcRefresh.getTableName().equals("AMAVlanPorts")) {
            pvcRefresh.setNeedRefresh(0);
            userDbApi.updateObject(pvcRefresh, pvcRefresh.getKey());
          }
        }

      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      clearDbTable();
      if (outer.bridgesCreated.size() > 0) {
        outer.bridgesCreated.removeAllElements();
      }

      Vector pvcs = new Vector();
      Properties properties = new Properties();
      properties.setProperty("neName", outer.currentManagedObject);
      properties.setProperty("neType", String.valueOf(outer.deviceType));
      properties.setProperty("amaCascadPort",
                             AMA1011SDChassis.currentPagePort + "");
      try {
        pvcs = userDbApi.getObjects("CCAMAPVC", properties);
      }
      catch (Exception ex) {
        ex.printStackTrace();
        logger.fatal(ex);
      }
      // The bridge list comes only from stored PVCs, so without them there is nothing to query.
      if (pvcs == null || pvcs.size() == 0) {
        SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1), "Information",
                            "Please refresh pvc first.", 0);
        return false;
      }
      int bridgeIndex = -1;
      int bridgeID = -1;
      int portID = -1;
      int ifTypeInDB = -1;
      long vpiInDB = -1;
      int vpi = -1;
      int vci = -1;
      int ingressFilter = -1;
      String type = null;
      String xType = null;
      for (Enumeration e = pvcs.elements(); e.hasMoreElements(); ) {
        CCAMAPVC pvc = (CCAMAPVC) e.nextElement();
        // Despite the local names, bridgeIndex holds the PVC's port index and fills the Port cell;
        // bridgeID holds the bridge index that the OIDs and the last column use.
        bridgeIndex = pvc.getPortIndex();
        bridgeID = pvc.getBridgeIndex();
        vpi = pvc.getVpi();
        vci = pvc.getVci();
        SnmpOID[] soids = new SnmpOID[oidGroup.length];
        for (int i = 0; i < oidGroup.length; i++) {
          soids[i] = new SnmpOID(oidGroup[i] + bridgeID);
        }
        SnmpVar[] vars = (SnmpVar[]) outer.snmpUtil.queryValues(soids,
            SNMPUtil.QUERY_TYPE_MULTI);
        if (vars == null) {
          if (outer.snmpUtil.getLastErrorCode() ==
              SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            // Clearing the store here keeps a partly finished load from being read back as
            // complete the next time.
            clearDbTable();
            return false;
          }
        }
        else {
          // vpiInDB actually holds the PVID read from the first column; the unsigned value is cast
          // to int for the PVID cell and the store.
          vpiInDB = ( (SnmpUnsignedInt) vars[0]).
              longValue();
          ifTypeInDB = ( (SnmpInt) vars[1]).
              intValue();
          ingressFilter = ( (SnmpInt) vars[2]).intValue();
          Vector vecTemp = new Vector();
          vecTemp.add(new Port(bridgeIndex));
          vecTemp.add(new PVC(vpi, vci));
          vecTemp.add(new Integer( (int) vpiInDB));
          vecTemp.add(new AcceptableFrameType(ifTypeInDB));
          vecTemp.add(new IngressFiltering(ingressFilter));
          vecTemp.add(new Integer(bridgeID));
          db.add(vecTemp);
          outer.jTable1.revalidate();
          Bridge bi = new Bridge(bridgeIndex, bridgeID, vpi, vci);
          outer.bridgesCreated.addElement(bi);
          saveVlanPorts2DB(outer.deviceType, outer.currentManagedObject,
                           bridgeIndex, vpi, vci, bridgeID, (int) vpiInDB,
                           ifTypeInDB, ingressFilter);
        }
      }

      // bridges 385 and 386 belong to ports 49 and 50 and have no PVC
      for (int i = 385; i <= 386; i++) {
        bridgeIndex = i == 385 ? 49 : 50;
        bridgeID = i;
        // With VPI and VCI 0, the row's PVC cell and the stored object carry 0 and 0.
        vpi = 0;
        vci = 0;
        SnmpOID[] soids = new SnmpOID[oidGroup.length];
        for (int j = 0; j < oidGroup.length; j++) {
          soids[j] = new SnmpOID(oidGroup[j] + bridgeID);
        }
        SnmpVar[] vars = (SnmpVar[]) outer.snmpUtil.queryValues(soids,
            SNMPUtil.QUERY_TYPE_MULTI);
        if (vars == null) {
          if (outer.snmpUtil.getLastErrorCode() ==
              SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            clearDbTable();
            return false;
          }
        }
        else {
          vpiInDB = ( (SnmpUnsignedInt) vars[0]).
              longValue();
          ifTypeInDB = ( (SnmpInt) vars[1]).
              intValue();
          ingressFilter = ( (SnmpInt) vars[2]).intValue();
          Vector vecTemp = new Vector();
          vecTemp.add(new Port(bridgeIndex));
          vecTemp.add(new PVC(vpi, vci));
          vecTemp.add(new Integer( (int) vpiInDB));
          vecTemp.add(new AcceptableFrameType(ifTypeInDB));
          vecTemp.add(new IngressFiltering(ingressFilter));
          vecTemp.add(new Integer(bridgeID));
          db.add(vecTemp);
          outer.jTable1.revalidate();
          Bridge vi = new Bridge(bridgeIndex, bridgeID, vpi, vci);
          outer.bridgesCreated.addElement(vi);
          saveVlanPorts2DB(outer.deviceType, outer.currentManagedObject,
                           bridgeIndex, vpi, vci, bridgeID, (int) vpiInDB,
                           ifTypeInDB, ingressFilter);
        }
      }
      return true;
    }

    /**
     * The cascade port is taken from AMA1011SDChassis.currentPagePort at the moment of saving, not
     * from the caller. A failed add is only printed, and the row stays in the table.
     */
    private void saveVlanPorts2DB(int deviceType, String deviceName, int portId,
                                  int vpi, int vci, int bridgeId, int pvid,
                                  int frameType, int ingressFilter)
    {
      CCAMAVlanPorts vlanPorts = new CCAMAVlanPorts();
      vlanPorts.setDeviceType(deviceType);
      vlanPorts.setDeviceName(deviceName);
      vlanPorts.setPortId(portId);
      vlanPorts.setAmaCascadPort(AMA1011SDChassis.currentPagePort);
      vlanPorts.setVpi(vpi);
      vlanPorts.setVci(vci);
      vlanPorts.setBridgeId(bridgeId);
      vlanPorts.setPvid(pvid);
      vlanPorts.setFrameType(frameType);
      vlanPorts.setIngressFilter(ingressFilter);
      String index = vlanPorts.getKey();
      logger.debug(index +
                   "********************************************");

      try {
        userDbApi.addObject(vlanPorts, index);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * Walks one table with repeated get-next requests, each starting from the OID the previous
     * answer returned. No values are kept. The walk only decides whether getDataFromDevice runs.
     * It returns true once the walk leaves the subtree. A failed request shows a timeout or the
     * SNMP error text and returns false.
     */
    public boolean getAllVlanIndex()
    {
      boolean canquit = false;
      String tempOid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1";
      SnmpOID[] oids = new SnmpOID[] {
          new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2")};
      // walk the table with get-next until the OID leaves the subtree
      while (!canquit) {
        SnmpVarBind[] varBinds =
            (SnmpVarBind[]) outer.snmpUtil.queryValues(oids,
            SNMPUtil.QUERY_TYPE_MULTI_NEXT);
        if (varBinds != null) {
          if (varBinds[0].getObjectID().toString().startsWith(tempOid)) {
            String tempStr = varBinds[0].getObjectID().toString();
            String indexStr = tempStr.substring(tempStr.lastIndexOf(".") + 1);
            // The returned OID becomes the next request, so each get-next moves one entry further
            // through the table.
            oids[0] = varBinds[0].getObjectID();
          }
          else {
            canquit = true;
          }
        }
        else {
          if (outer.snmpUtil.getLastErrorCode() ==
              SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
          }
          else {
            SNMPUtil.showStatus(UIUtil.getWindow(outer.jPanel1),
                                "Query Result", outer.snmpUtil.getLastErrorString(), 0);
          }
          return canquit;
        }
      }

      return canquit;
    }

    public int getPortIndex(int row)
    {
      return ( (Port) ( (Vector) db.get(row)).get(0)).
          getIndex();
    }

    public int getBridgeIndex(int row)
    {
      return ( (Integer) ( (Vector) db.get(row)).get(
          5)).intValue();
    }

    public int getVpi(int row)
    {
      return ( (PVC) ( (Vector) db.get(row)).get(1)).getVpi();
    }

    public int getVci(int row)
    {
      return ( (PVC) ( (Vector) db.get(row)).get(1)).getVci();
    }

    /**
     * Returns column 2, the Port VLAN ID that the dialog edits.
     */
    public int getPrivateVLANId(int row)
    {
      return ( (Integer) ( (Vector) db.get(row)).get(2)).
          intValue();
    }

    public int getAcceptableFrameType(int row)
    {
      return ( (AcceptableFrameType)
               ( (Vector) db.get(row)).get(
          3)).getAcceptableFrameType();
    }

    public AcceptableFrameType getAcceptableFrameTypeObj(int row)
    {
      return ( (AcceptableFrameType)
               ( (Vector) db.get(row)).get(
          3));
    }

    public int getIngressFiltering(int row)
    {
      return ( (IngressFiltering) ( (Vector) db.get(row)).get(
          4)).
          getIngressFiltering();
    }

    public IngressFiltering getIngressFilteringObj(int row)
    {
      return ( (IngressFiltering) ( (Vector) db.get(row)).get(
          4));
    }

    /**
     * Needs rows sorted by port and then bridge index, as run leaves them. An empty table gives
     * end = -1 and so returns -1.
     */
    public int findRowByBridgeIndex(int portIndex, int bridgeIndex)
    {
      return findRowByBridgeIndex(0, getRowCount() - 1, portIndex, bridgeIndex);
    }

    /**
     * Binary search on the port first. Once the probed row's port matches, the search keeps to at
     * most seven rows on the side where the bridge index lies. Example with 10 rows, looking for
     * port 3, bridge 20: half = (0 + 9) / 2 = 4. If row 4 has port 3 and bridge 22, the search
     * goes on over rows max(0, 4 - 7) = 0 to 3.
     */
    public int findRowByBridgeIndex(int start, int end,
                                    int portIndex, int bridgeIndex)
    {
      if (start > end) {
        return -1;
      }

      int half = (start + end) / 2;
      int bridgeID = getBridgeIndex(half);
      int portID = getPortIndex(half);

      if (portID < portIndex) {
        return findRowByBridgeIndex(half + 1, end, portIndex, bridgeIndex);
      }
      else if (portID > portIndex) {
        return findRowByBridgeIndex(start, half - 1, portIndex, bridgeIndex);
      }
      else {
        if (bridgeID == bridgeIndex) {
          return half;
        }
        if (bridgeID > bridgeIndex) {
          return findRowByBridgeIndex(Math.max(start, half - 7), half - 1,
                                      portIndex, bridgeIndex);
        }
        else {
          return findRowByBridgeIndex(half + 1, Math.min(end, half + 7),
                                      portIndex, bridgeIndex);
        }
      }
    }

    /**
     * Sort works on row positions boxed as Integers; lt and swap turn them back into row indices.
     */
    public Object elementAt(int i)
    {
      return new Integer(i);
    }

    /**
     * Compares the sort columns in turn, and the first unequal pair decides; fully equal rows give
     * false. Each sort column's cells are cast to Comparable. Example: rows (port 3, bridge 40)
     * and (port 3, bridge 41) tie on column 0, then 40 < 41 gives true.
     */
    public boolean lt(Object one, Object another)
    {
      if (currSortColumn != null) {
        for (int col = 0; col < currSortColumn.length; col++) {
          int x = ( (Comparable) getValueAt(
              ( (Integer) one).intValue(), currSortColumn[col])).compareTo( (
              Comparable) getValueAt( ( (Integer) another).intValue(),
                                     currSortColumn[col]));

          if (x > 0) {
            return false;
          }
          else if (x < 0) {
            return true;
          }
        }
      }
      return false;
    }

    /**
     * The boolean is ignored and the order is always ascending; on an empty table quickSort gets
     * the range 0 to -1.
     */
    public void sort(int cols[], boolean a)
    {
      currSortColumn = cols;
      Sort.quickSort(this, 0, getRowCount() - 1);

    }

    public void sort(int col, boolean original)
    {}

    /**
     * Both rows are reported as updated so the table redraws them in their new places.
     */
    public void swap(int i, int j)
    {
      Vector v = db;
      Object tmp = v.get(i);
      v.set(i, v.get(j));
      v.set(j, tmp);
      this.fireTableRowsUpdated(i, i);
      this.fireTableRowsUpdated(j, j);
    }
  }

  /**
   * Forces a device query; the flag stays false, so later reloads also go to the device until
   * customInit sets it again.
   */
  void RefreshBtn_actionPerformed(ActionEvent e)
  {
    setBtnState(false);
    jTable1.clearSelection();
    jTable1.revalidate();
    tableModel.setDataSourceFromDB(false);
    tableModel.refresh();
  }

  /**
   * With no row selected, the dialog opens on row 0.
   */
  void cfgBtn_actionPerformed(ActionEvent e)
  {
    int selectedRow = jTable1.getSelectedRow();
    if (selectedRow < 0) {
      selectedRow = 0;
    }
    showCfgDialog(selectedRow);
  }

  /**
   * Acts only when a row is selected and Commit is enabled, which the load thread does after a
   * successful load. A single click enables Modify; a double click opens the dialog on that row.
   */
  void JTableDoubleClicked(MouseEvent event)
  {
    int selectedRow = jTable1.getSelectedRow();
    if (selectedRow >= 0 && commitBtn.isEnabled()) {
      cfgBtn.setEnabled(true);
      if (event.getClickCount() >= 2) {
        showCfgDialog(selectedRow);
      }
    }
  }

  /**
   * Clears the checks so that the next opening starts again from the table selection.
   */
  void cancelBtn_actionPerformed(ActionEvent e)
  {
    clearTreeSelection(checkTree1);
    cfgDlg.setVisible(false);
  }

  /**
   * On a failed input check cfgVlanPorts has already shown the message and restored the cursor, so
   * the dialog stays open for correction.
   */
  void okBtn_actionPerformed(ActionEvent e)
  {
    setBusyCursor();
    jTable1.clearSelection();
    if (!cfgVlanPorts())
      return;
    cfgDlg.setVisible(false);
  }

  void commitBtn_actionPerformed(ActionEvent e)
  {
    commit();
  }

  /**
   * The new value must be a Boolean: true runs a full customInit reload, and false disables the
   * buttons.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    if ( ( (Boolean) event.getNewValue()).booleanValue()) {
      customInit(null);
    }
    else {
      setBtnState(false);
    }
  }

  /**
   * Resizes the dialog back up whenever the user shrinks it below its opening size of 600x420.
   */
  void cfgDlg_componentResized(ComponentEvent e)
  {
    Component component = e.getComponent();
    component.setSize(new Dimension(component.getSize().width < 600 ? 600
                                    : component.getSize().width,
                                    component.getSize().height < 420 ? 420
                                    : component.getSize().height));
  }

  void treeSelection_valueChanged(TreeSelectionEvent e)
  {
  }

  /**
   * Keeps the ancestors in step with a toggled node through CheckTreeNode's parent methods;
   * clearTreeSelection relies on a checked node having a checked root.
   */
  public void cellSelected(CheckTreeNode node)
  {
    if (node.isChecked()) {
      node.setParentNodeChecked();
    }
    else {
      node.setParentNodeNoChecked();
    }
  }

  /**
   * Enter on a focused, enabled button runs the same action as a click; the action methods ignore
   * their event, so null is passed.
   */
  public void RefreshBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (RefreshBtn.hasFocus() && RefreshBtn.isEnabled()) {
        RefreshBtn_actionPerformed(null);
      }
    }
  }

  public void cfgBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (cfgBtn.hasFocus() && cfgBtn.isEnabled()) {
        cfgBtn_actionPerformed(null);
      }
    }
  }

  public void commitBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
        commitBtn_actionPerformed(null);
      }
    }
  }

  public void okBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (okBtn.hasFocus() && okBtn.isEnabled()) {
        okBtn_actionPerformed(null);
      }
    }
  }

  public void cancelBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (cancelBtn.hasFocus() && cancelBtn.isEnabled()) {
        cancelBtn_actionPerformed(null);
      }
    }
  }

  /**
   * Lets only digits and backspace through when typed; pasted text is not filtered here, and focus
   * loss catches it.
   */
  public void pvidTF_keyTyped(KeyEvent e)
  {
    char c = e.getKeyChar();
    if (c == KeyEvent.VK_BACK_SPACE) {
      return;
    }
    else if (c > '9' || c < '0') {
      e.consume();
      return;
    }
  }

  /**
   * Clamps the field to 1..4095 when focus leaves it: "0" becomes "1" and "99999" becomes "4095".
   * Text that is not a number, or too large for a long, is emptied, and cfgVlanPorts then rejects
   * the empty field.
   */
  public void pvidTF_focusLost(FocusEvent e)
  {
    try {
      long val = Long.parseLong(pvidTF.getText());
      if (val < 1) {
        pvidTF.setText("1");
      }
      if (val > 4095) {
        pvidTF.setText("4095");
      }
    }
    catch (NumberFormatException ex) {
      pvidTF.setText("");
    }
  }
}

