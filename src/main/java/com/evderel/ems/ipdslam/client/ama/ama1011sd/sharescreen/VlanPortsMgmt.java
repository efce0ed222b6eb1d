/*
 * Shows per-bridge VLAN port settings (PVID, acceptable frame type, ingress filtering) in a
 * sortable table and lets the user write new values to the device over SNMP. Rows come from a
 * user-storage table or, on Refresh or when an AMAPVCRefresh record flags this table, from SNMP
 * queries for the bridge indexes listed in the stored PVC table; rows read from the device are
 * saved back to storage. Loading runs on a worker thread owned by the table model, which fills its
 * row vectors, sorts them, rebuilds the owner's bridge list and check tree, and re-enables the
 * buttons. The Modify dialog collects values and checked bridges and sends one grouped set; on a
 * successful result the listener copies those values into the rows and stored records. init must
 * run before customInit, which reads the managed object name and device type and starts the first
 * load.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAVlanPorts;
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
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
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

public class VlanPortsMgmt
    extends JPanel implements CustomInterface, ListSelectionListener,
                              ParameterChangeListener,
                              PropertyChangeListener,
                              CheckCellSelectedListener {

    BorderLayout borderLayout1 = new BorderLayout();
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil snmpUtil = null;
    private CommitDialog commitDialog = null;
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    Border border1;
    JTable jTable1 = new JTable();
    /**
     * Bridges shown in the check tree. Each table load empties and refills this list, and the tree
     * is rebuilt from it after every load.
     */
    Vector bridgesCreated = new Vector();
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
    JComboBox acceptCb = new JComboBox();
    JComboBox filterCb = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border2;
    Border border3;
    /**
     * Created on the first showCfgDialog call and reused after that; it hosts cfgPanel.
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
     * Bridge indexes that were checked when OK was last pressed. refreshTable reads them again
     * after a successful set.
     */
    private Vector bridgeIndexSelected = null;
    /**
     * Holds the values {PVID, frame type, ingress filtering} from the last OK that passed
     * validation. refreshTable reads them, so it can only run after cfgVlanPorts has set them.
     */
    private int[] cfgValue = null;

    private static final Logger logger = AskeyLogger.getLogger(VlanPortsMgmt.class.
                                                               getName());

    /**
     * Column prefixes ending in a dot. The bridge index is appended to form each instance OID, so
     * bridge 12 gives ".1.3.6.1.2.1.17.7.1.4.5.1.1.12" for the PVID.
     */
    private static final String dot1qPvid = ".1.3.6.1.2.1.17.7.1.4.5.1.1.";
    private static final String dot1qPortAcceptableFrameTypes =
        ".1.3.6.1.2.1.17.7.1.4.5.1.2.";
    private static final String dot1qPortIngressFiltering =
        ".1.3.6.1.2.1.17.7.1.4.5.1.3.";

    /**
     * Static, so it is shared by every instance. setupDefaultValue fills it; a null value makes
     * store loads fail and fall back to the device.
     */
    private static UserStorageAPI userDbApi = null;
    /**
     * Filled from ManagedObjectName and DEVICE_TYPE in customInit. Every store query uses these
     * two fields to select this device's rows, and they form part of the key that refreshTable
     * builds.
     */
    private String currentManagedObject = null;
    private int deviceType = 3;
    /**
     * Names the store table for rows. It is also compared with AMAPVCRefresh.getTableName to find
     * this view's refresh flag.
     */
    private String tableName = "AMAVlanPorts";
    JTextField pvidTF = new JTextField();

    /**
     * Builds the main panel (table with Refresh, Modify and Commit) and a separate cfgPanel (check
     * tree beside the PVID, frame-type and ingress-filter fields, with OK and Cancel below).
     * cfgPanel only appears once showCfgDialog puts it into the dialog. Modify and Commit start
     * disabled until a load succeeds.
     */
    void jbInit() throws Exception {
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
        RefreshBtn.addKeyListener(new VLANPortsCfgNew_RefreshBtn_keyAdapter(this));
        RefreshBtn.addActionListener(new
                                     VLANPortsCfgNew_RefreshBtn_actionAdapter(this));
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
        jLabel3.setText("Private VLAN ID: ");
        jLabel4.setText("Acceptable Frame Type: ");
        jLabel5.setToolTipText("");
        jLabel5.setText("Ingress Filtering: ");
        jPanel2.setBorder(border2);
        commitBtn.setEnabled(false);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new
                                 VLANPortsCfgNew_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new
                                    VLANPortsCfgNew_commitBtn_actionAdapter(this));
        // The range in the tooltip is the same range that cfgVlanPorts enforces and
        // pvidTF_focusLost clamps to.
        pvidTF.setToolTipText("1..4095");
        pvidTF.addFocusListener(new VlanPortsMgmt_pvidTF_focusAdapter(this));
        pvidTF.addKeyListener(new VlanPortsMgmt_pvidTF_keyAdapter(this));
        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        jPanel4.setLayout(gridLayout1);
        jScrollPane2.setBorder(border4);
        this.add(jScrollPane1, BorderLayout.CENTER);
        // This table is only a placeholder; setupDefaultValue builds the real table on its model
        // and puts it into the same viewport.
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(RefreshBtn, null);
        jPanel1.add(cfgBtn, null);
        jPanel1.add(commitBtn, null);
        cfgPanel.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(okBtn, null);
        jPanel3.add(cancelBtn, null);
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane2, null);
        jScrollPane2.getViewport().add(checkTree1, null);
        jPanel4.add(jPanel2, null);
        jPanel2.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(5, 5, 5, 5), 0,
                                                    0));
        jPanel2.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.
                                                    WEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(5, 5, 5, 5), 0,
                                                    0));
        jPanel2.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                    GridBagConstraints.
                                                    WEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(5, 5, 5, 5), 0,
                                                    0));
        jPanel2.add(acceptCb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.
                                                     CENTER,
                                                     GridBagConstraints.
                                                     HORIZONTAL,
                                                     new Insets(10, 5, 10, 5),
                                                     0, 0));
        jPanel2.add(filterCb, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.
                                                     CENTER,
                                                     GridBagConstraints.
                                                     HORIZONTAL,
                                                     new Insets(10, 5, 10, 5),
                                                     0, 0));
        jPanel2.add(pvidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.HORIZONTAL,
                                                   new Insets(10, 5, 10, 5), 0,
                                                   0));


        this.setPreferredSize(new Dimension(800, 460));
        // Registers this panel as a listener on the current ParameterObject. setParameterObject
        // repeats this step for a replacement object.
        initializeParameters();
    }


    /**
     * Without an applet, getParameter falls back to Utility and then to built-in defaults.
     */
    public VlanPortsMgmt() {
        try {
            init();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    public VlanPortsMgmt(Applet applet) {
        this.applet = applet;
        try {
            init();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * jbInit must come first, because setupDefaultValue uses cfgPanel and checkTree1, which jbInit
     * lays out. A failure in jbInit is printed and setup continues.
     */
    public void init() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        setupDefaultValue();
    }


    /**
     * Looks up a value in three steps: the ParameterObject, then the applet (or Utility when there
     * is no applet), then fixed defaults for a few known names. With no other source, "PORT" gives
     * "161" and "DEVICE_TYPE" gives "5"; any other unknown name gives null.
     */
    public String getParameter(String name) {
        if (po != null && po.getParameter(name) != null) {
            return (String) po.getParameter(name);
        }
        else {
            String ret = null;

            if (applet != null) {
                ret = applet.getParameter(name);
            }
            else {
                ret = (String) Utility.getParameter(name);
            }
            if (ret == null) {
                if (name.equals("HOST") == true) {
                    ret = new String("localhost");
                }

                if (name.equals("MS_HOST") == true) {
                    ret = new String("localhost");
                }
                if (name.equals("MS_MODE") == true) {
                    ret = "3";
                }

                if (name.equals("PORT") == true) {
                    ret = new String("161");
                }

                if (name.equals("MS_PORT") == true) {
                    ret = new String("9001");
                }
                if (name.equals("CLIENT_CLASS_NAME") == true) {
                    ret = new String(
                        "com.adventnet.management.transport.TcpClientTransportImpl");
                }
                if (name.equals("CLIENT_SERVER") == true) {
                    ret = "TCP";
                }
                if (name.equals("URLPREFIX") == true) {
                    ret = "./projects/MiniDslamChassis/xml";
                }
                if (name.equals("DEVICE_TYPE")) {
                    ret = String.valueOf(5);
                }
            }
            return ret;
        }
    }


    /**
     * For a failed configuration result, shows a timeout notice or the per-variable results; a
     * success shows nothing. The SNMP helper built in setupDefaultValue reports to
     * VLANPortsCfgNewResultListener instead, which also updates the table.
     */
    public void setResult(ConfigResultEvent event) {
        setNormalCursor();

        Vector vars = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(vars) == false) {
            if (SNMPUtil.isTimeOut(vars) == true) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                    "Configuration Result",
                                    "Time out. \r\n" +
                                    "Maybe device is unreachable \r\n" +
                                    "or SNMP community is read only.", "");
            }
            else {
                SNMPUtil.showSingleConfigResult(
                    UIUtil.getWindow(this), vars);
            }
        }
    }


    public void setProperties(Properties props) {
        if (this.po != null) {
            this.po.setParameters(props);
        }
    }


    private void initializeParameters() {
        if (this.po != null) {
            this.po.addParameterChangeListener(this);
        }
    }


    /**
     * Also passes the flag to the static SNMPUtil.setDebug.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
        SNMPUtil.setDebug(debug);
    }


    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }


    // implement custom interface
    public void customInit(java.applet.Applet applet) {
      // Setup for each opening. It must run after init, because it uses the snmpUtil and
      // tableModel built there. The ParameterObject is passed on first so that later SNMP calls
      // use the current connection parameters.
      snmpUtil.setParameterObject(this.po);

      currentManagedObject = getParameter("ManagedObjectName");
      // parseInt throws if DEVICE_TYPE is not numeric. Without any other source, getParameter
      // supplies "5".
      deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

      jTable1.updateUI();

      // get data
      tableModel.setDataSourceFromDB(true);
      // The store is the default source. A refresh flag set for this table switches the first load
      // to the device.
      if(needRefresh()){
        tableModel.setDataSourceFromDB(false);
      }

      // Buttons stay disabled until the worker thread started by refresh decides the outcome of
      // the load.
      setBtnState(false);
      tableModel.refresh();
    }


    /**
     * Reads this device's AMAPVCRefresh records and reports whether the record whose table name
     * matches tableName has needRefresh equal to 1. If several records match, the last one
     * decides. No match, or any exception while querying (including a null store API), gives
     * false.
     */
    public boolean needRefresh() {
      boolean bNeedRefresh = false;
      try {
        Properties prop = new Properties();
        prop.setProperty("neName", currentManagedObject);
        prop.setProperty("neType", String.valueOf(deviceType));
        Vector vRet = userDbApi.getObjects("AMAPVCRefresh", prop);
        for (Enumeration enu = vRet.elements(); enu.hasMoreElements(); ) {
          AMAPVCRefresh amapvcRefresh = (AMAPVCRefresh) enu.nextElement();
          if (amapvcRefresh.getTableName().equals(tableName)) {
            bNeedRefresh = (amapvcRefresh.getNeedRefresh() == 1) ? true : false;
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      return bNeedRefresh;
    }


    /**
     * Depth-first search below parent for the first node whose user object is a Bridge with the
     * given index. Returns null when nothing matches; setDefaultSelect4Tree then skips that row.
     */
    public CheckTreeNode findNode(CheckTreeNode parent, int bridgeIndex){
      Enumeration children = parent.depthFirstEnumeration();
      CheckTreeNode node;

      while (children.hasMoreElements()) {
        node = (CheckTreeNode) children.nextElement();

        if (node.getUserObject() instanceof Bridge) {
          Bridge bridge = (Bridge)node.getUserObject();

          if (bridge.getBridgeIndex() == bridgeIndex) {
            return node;
          }
        }
      }
      return null;
    }


    /**
     * Unchecks every node and reloads the model so the tree repaints. A null tree or null root is
     * ignored.
     */
    public void clearTreeSelection(CheckTree tree){
      if(tree == null){
        return;
      }

      CheckTreeNode root = (CheckTreeNode)(tree.getModel()).getRoot();

      // An unchecked root stops the sweep. The sweep therefore relies on a checked root coming
      // with any checked node, which setDefaultSelect4Tree arranges by checking every node on the
      // path.
      if(root == null || !root.isChecked()){
        return;
      }

      Enumeration children = root.depthFirstEnumeration();
      CheckTreeNode node;

      while (children.hasMoreElements()) {
        node = (CheckTreeNode) children.nextElement();

        if (node.isChecked()) {
          node.setChecked(false);
        }
      }
      ((SecurityTreeModel)tree.getModel()).reload();
    }


    /**
     * Makes the tree match the table selection: it clears all checks, then checks the bridge of
     * each selected row and expands and scrolls the tree to it. With single selection this is at
     * most one row.
     */
    public void setDefaultSelect4Tree(){
      clearTreeSelection(checkTree1);

      CheckTreeNode root = (CheckTreeNode) checkTree1.getModel().getRoot();

      int[] rows = jTable1.getSelectedRows();

      CheckTreeNode node ;

      for(int i = 0;i < rows.length;i++){
        // Column 5 holds the bridge index. It is read through the table, so it still works while
        // the column is collapsed to zero width.
        node = findNode(root,Integer.parseInt(jTable1.getValueAt(rows[i],5).toString()));

        if(node == null){
          continue;
        }

        node.setChecked(true);

        TreePath path = new TreePath(node.getPath());

        // Checks every node from the root down to the bridge, which keeps the root checked as
        // clearTreeSelection needs.
        for(int j = 0;j < path.getPathCount();j++){
          ((CheckTreeNode) path.getPathComponent(j)).setCheckedNoAffectChild(true);
        }

        checkTree1.expandPath(path);
        checkTree1.scrollPathToVisible(path);

      }
    }


    /**
     * Collects the bridge index of every checked node that holds a Bridge, in depth-first order.
     * Root and port nodes are skipped even when they are checked. An empty result makes
     * cfgVlanPorts stop with a warning.
     */
    public Vector getSelectedBridges() {
      Vector vBridges = new Vector();

      Enumeration children = ( (CheckTreeNode) checkTree1.getModel().getRoot()).
          depthFirstEnumeration();
      CheckTreeNode node;

      while (children.hasMoreElements()) {
        node = (CheckTreeNode) children.nextElement();

        if (node.getUserObject() instanceof Bridge) {
          if (node.isChecked()) {
            Bridge bridge = (Bridge) node.getUserObject();
            logger.debug(bridge);

            vBridges.add(new Integer(bridge.getBridgeIndex()));

          }
        }
      }
      return vBridges;
    }


    /**
     * Toggles Commit, Modify and Refresh together. JTableDoubleClicked treats Commit being enabled
     * as the sign that a load has succeeded.
     */
    public void setBtnState(boolean state){
      commitBtn.setEnabled(state);
      cfgBtn.setEnabled(state);
      RefreshBtn.setEnabled(state);
    }


    public void destroy() {
        if (this.po != null) {
            this.po.removeParameterChangeListener(this);
        }
    }


    public void configPerformed(ConfigEvent event) {
    }


    public void parameterChanged(ParameterObject po) {
    }


    /**
     * Hands the commit to a new CommitDialog each time, passing the current ParameterObject, and
     * returns its result. The cursor is busy only while commit() runs.
     */
    public boolean commit() {
      this.setBusyCursor();
      commitDialog = new CommitDialog(this,applet);
      commitDialog.setParameterObject(po);
      boolean ret = commitDialog.commit();
      this.setNormalCursor();
      return ret;
    }


    public void valueChanged(ListSelectionEvent e) {
    }


    //test_main
    public static void main(String[] args) {

        // Test harness that shows the panel in its own window and turns debug output on.
        VlanPortsMgmt vlanPortsMgmt1 = new VlanPortsMgmt();

        vlanPortsMgmt1.setDebug(true);
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        f.getContentPane().add(vlanPortsMgmt1, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
        SNMPUtil.initForTest(vlanPortsMgmt1);

    }




    // GUI Built-in methods

    public void setupDefaultValue() {
      // Second half of init. It fetches the shared store API, builds the SNMP helper and puts in
      // the real table and model. The earlier result listener is removed before the new one is
      // set, so set results from this panel's helper go to VLANPortsCfgNewResultListener.
      userDbApi = ClientAPIUtil.getUserStorageAPI();

      this.snmpUtil = new SNMPUtil(applet);

      UIUtil.setAllComponentFont(this);
      UIUtil.setAllComponentFont(cfgPanel);

      this.snmpUtil.removeConfigResultListener();
      this.snmpUtil.setConfigResultListener( new VLANPortsCfgNewResultListener());

      tableModel = new VLANPortsTableModel(this);
      // Replaces the placeholder table from jbInit. Adding it to the viewport below makes it the
      // viewport's view.
      jTable1 = new JTable(tableModel);
      // Single selection means setDefaultSelect4Tree and showCfgDialog deal with at most one row.
      jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      jTable1.getSelectionModel().addListSelectionListener(this);
      jTable1.addMouseListener(new VLANPortsCfgNewTable_mouseAdapter(this));
      jScrollPane1.getViewport().add(jTable1);
      // Each header gets a renderer that shows the model's tooltip text for its column.
      for (int i = 0; i < jTable1.getTableHeader().getColumnModel().
           getColumnCount(); i++) {
        jTable1.getTableHeader().getColumnModel().getColumn(i).
            setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
      }
      for (int i = 0; i < jTable1.getColumnCount(); i++) {
          jTable1.getColumnModel().getColumn(i).setCellRenderer(new
          MultiColorTableCellRenderer());

          // Index 5 (bridge index) is the only column past 4. It is collapsed to zero width unless
          // IPDSLAMConstants.debug is on, and its values can still be read through the table and
          // the model.
          if (i > 4 && !IPDSLAMConstants.debug) {
            // hidden bridge id
            jTable1.getColumnModel().getColumn(i).setMinWidth(0);
            jTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
            jTable1.getColumnModel().getColumn(i).setMaxWidth(0);
          }
      }

      cfgFrame = new JFrame("");
      Image img = UIUtil.getFrameIcon();
      cfgFrame.setIconImage(img);

      // Root of the check tree. Loads remove its children and add bridge nodes under it again, but
      // never replace the root itself.
      rootNode = new CheckTreeNode("Port List", true, false);
      checkTreeModel = new SecurityTreeModel(rootNode);

      checkTree1.setRootVisible(true);
      checkTree1.addTreeSelectionListener(new
          VLANPortsCfgNew_treeSelectionAdapter( this));
      ((CheckTreeCellEditor)checkTree1.getCellEditor()).addCellSelectListner(this);

      // checkTreeModel is the same model that initTree fills through addBridgeNode.
      checkTree1.setModel(checkTreeModel);

    }

    public void setBusyCursor(){
      this.setCursor(UIUtil.getBusyCursor());
    }


    public void setNormalCursor(){
      this.setCursor(UIUtil.getNormalCursor());
    }


    /**
     * Opens the modal Modify dialog filled in from row; setVisible blocks until OK or Cancel hides
     * it. The dialog and the combo items are created only on the first call, so each combo holds
     * exactly the codes 1 and 2 and is never filled twice.
     */
    public void showCfgDialog(int row){
      if(cfgDlg == null ){
        acceptCb.addItem(new AcceptableFrameType(1));
        acceptCb.addItem(new AcceptableFrameType(2));
        filterCb.addItem(new IngressFiltering(1));
        filterCb.addItem(new IngressFiltering(2));

        cfgDlg = new JDialog(UIUtil.getFrame(this));
        cfgDlg.addComponentListener(new VLANPortsCfgNew_cfgDlg_componentAdapter(this));
        cfgDlg.setSize(600, 420);

        cfgDlg.setTitle("Modify VLAN Ports");

        // set cfg dialog location
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on screen. With a 1280x1024 screen and a 600x420 dialog, the location
        // is (340, 302).
        cfgDlg.setLocation(new Point(d.width/2 - cfgDlg.getSize().width/2,d.height/2 - cfgDlg.getSize().height/2));

        cfgDlg.setModal(true);
        cfgDlg.getContentPane().add(cfgPanel, java.awt.BorderLayout.CENTER);
      }

      // With rows present, the tree checks and the fields come from row. setSelectedItem matches
      // combo items by equals, so a code other than 1 or 2 leaves the previous choice. With no
      // rows, both combos are cleared so that cfgVlanPorts rejects them; pvidTF keeps its last
      // text.
      if(jTable1.getRowCount() > 0) {
        setDefaultSelect4Tree();
        pvidTF.setText(String.valueOf(tableModel.getPrivateVLANId(row)));
        acceptCb.setSelectedItem(tableModel.getAcceptableFrameTypeObj(row));
        filterCb.setSelectedItem(tableModel.getIngressFilteringObj(row));

      }
      else{
        acceptCb.setSelectedIndex(-1);
        filterCb.setSelectedIndex(-1);
      }

      cfgDlg.setVisible(true);
    }


    /**
     * Validates the dialog and queues one grouped SNMP set. On bad input it returns false, shows a
     * message and restores the cursor. The checks run in order: PVID text, then both combos, then
     * at least one checked bridge, so cfgValue is already set when only the bridge check fails.
     */
    public boolean cfgVlanPorts(){
      this.setBusyCursor();

      bridgeIndexSelected = getSelectedBridges();

      // Clears any group left over from an earlier call so that only this request's OIDs are sent.
      snmpUtil.resetGroupAttributes();
      String[] oids  = new String[3];
      SnmpVar[] vars = new SnmpVar[3];

      // input check

      int pvid = 0;

      try{
        // "0" and "4096" fail the range check; "abc" and "" raise NumberFormatException. Both
        // paths show the same message.
        pvid = Integer.parseInt(pvidTF.getText());

        if( pvid < 1 || pvid > 4095){
          SNMPUtil.showStatus(UIUtil.getWindow(this),
                              "Input Error!",
                              "Please check your input.",
                              2);
          setNormalCursor();
          return false;
        }
      }catch(NumberFormatException e){
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Input Error!",
                          "Please check your input.",
                          2);
        setNormalCursor();
        return false;
      }


      if(acceptCb.getSelectedItem() == null || filterCb.getSelectedItem() == null){
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Input Error!",
                          "Please check your input.",
                          2);
        setNormalCursor();
        return false;
      }

      cfgValue = new int[]{pvid,
          ((AcceptableFrameType)acceptCb.getSelectedItem()).getAcceptableFrameType(),
          ((IngressFiltering)filterCb.getSelectedItem()).getIngressFiltering()};

      if(bridgeIndexSelected.size() == 0){
         SNMPUtil.showStatus(UIUtil.getWindow(this),
                      "Warning!",
                      "Please select a VPI/VCI.",
                      2);
         setNormalCursor();
         return false;
      }

      int bridgeIndex = -1;
      // Each checked bridge adds three OIDs carrying the same values. Bridges 12 and 385, for
      // example, give six varbinds: PVID as an unsigned integer and the other two as integers.
      for(int i = 0;i < bridgeIndexSelected.size();i++){
        bridgeIndex = ((Integer)bridgeIndexSelected.get(i)).intValue();
        oids[0] = dot1qPvid + bridgeIndex;
        oids[1] = dot1qPortAcceptableFrameTypes + bridgeIndex;
        oids[2] = dot1qPortIngressFiltering + bridgeIndex;

        vars[0] = new SnmpUnsignedInt(cfgValue[0]);
        vars[1] = new SnmpInt(cfgValue[1]);
        vars[2] = new SnmpInt(cfgValue[2]);

        snmpUtil.addGroupAttribute(oids, vars);
      }
      try {
        // The result reaches VLANPortsCfgNewResultListener, which updates the rows on success; the
        // busy cursor stays until then. If setValues throws, the group is cleared and the cursor
        // restored, and true is still returned, so the dialog closes.
        snmpUtil.setValues("ConfigureVLANPortsTask");
      } catch (Exception e) {
        e.printStackTrace();
        snmpUtil.resetGroupAttributes();
        this.setNormalCursor();
      }

      return true;
  }


    /**
     * Copies the last sent values into every table row whose bridge index was checked and into
     * that row's store record, then repaints. It must only run after cfgVlanPorts has set cfgValue
     * and bridgeIndexSelected.
     */
    private void refreshTable(){
      final int pvid = cfgValue[0];
      final int frameType = cfgValue[1];
      final int ingressFilter = cfgValue[2];

      for(int row = 0; row < jTable1.getRowCount();row++){
        final int bridgeIndex = tableModel.getBridgeIndex(row);
        if(bridgeIndexSelected.contains(new Integer(bridgeIndex))){
          tableModel.setValueAt(new Integer(pvid), row, 2);
          tableModel.setValueAt(new AcceptableFrameType(frameType), row, 3);
          tableModel.setValueAt(new IngressFiltering(ingressFilter), row, 4);

          // The key is device type, managed object and bridge index separated by tabs, for example
          // 3, tab, the object name, tab, 12. If no record is found under that key, the store is
          // left unchanged for that row.
          String pKey = deviceType + "\t" +
                        currentManagedObject +
                        "\t" +
                        bridgeIndex;

          try {
          AMAVlanPorts vlanPorts = (AMAVlanPorts) userDbApi.getObject(pKey, tableName);
          if(vlanPorts != null ){
           vlanPorts.setPvid(pvid);
           vlanPorts.setFrameType(frameType);
           vlanPorts.setIngressFilter(ingressFilter);
           userDbApi.updateObject(vlanPorts,pKey);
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

    // GUI Built-in action

    void RefreshBtn_actionPerformed(ActionEvent e) {
      // Forces a device read. The buttons stay off until the worker enables them again, and the
      // selection is cleared so that no row index from before the reload is used.
      setBtnState(false);
      jTable1.clearSelection();
      jTable1.revalidate();

      tableModel.setDataSourceFromDB(false);
      tableModel.refresh();
    }


    void cfgBtn_actionPerformed(ActionEvent e) {

        int selected = jTable1.getSelectedRow();
        // Modify with no selected row falls back to row 0.
        if (selected < 0) {
          // No selected, default is 0
          selected = 0;
        }
        showCfgDialog(selected);
    }


    void JTableDoubleClicked(MouseEvent evt) {
        // A single click on a selected row enables Modify, but only after a load has enabled
        // Commit. A double click also opens the dialog for that row.
        int selected = jTable1.getSelectedRow();
        if (selected >= 0 && commitBtn.isEnabled()) {
            cfgBtn.setEnabled(true);
            if (evt.getClickCount() >= 2) {
                showCfgDialog(selected);
            }
        }
    }


    void cancelBtn_actionPerformed(ActionEvent e) {
      // Clearing the checks here means the next opening starts only from the selected row.
      clearTreeSelection(checkTree1);
      cfgDlg.setVisible(false);
    }


    void okBtn_actionPerformed(ActionEvent e) {
      this.setBusyCursor();
      // cfgVlanPorts restores the cursor on failure; on success the cursor stays busy until the
      // result listener runs. Invalid input keeps the dialog open.
      jTable1.clearSelection();
      if(!cfgVlanPorts()){
        return;
      }
      cfgDlg.setVisible(false);
    }


    void commitBtn_actionPerformed(ActionEvent e) {
      this.commit();
    }


    /**
     * Handles the results of sets sent by cfgVlanPorts. On success it calls refreshTable. On a
     * failure that is not a timeout, it reloads the table and shows per-variable results. On a
     * timeout it only warns. In every case it restores the cursor afterwards.
     */
    class VLANPortsCfgNewResultListener implements ConfigResultListener {

      public VLANPortsCfgNewResultListener() {}


      public void setResult(ConfigResultEvent event) {

        Vector var = SNMPUtil.getConfigResult(event);
        if (SNMPUtil.isConfigSuccess(var) == false) {
          if (SNMPUtil.isTimeOut(var) == true) {
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                                "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
          }
          else {
            jTable1.revalidate();
            // refresh clears the rows and restarts the worker with whichever data source was set
            // last.
            tableModel.refresh();
            SNMPUtil.showSingleConfigResult(
                  UIUtil.getWindow(jPanel1), var);
          }
        }else{
          // config success
          // refresh db and table
          refreshTable();
        }

        setNormalCursor();
      }
    }


    /**
     * Holds rows as Vectors of six cells: Port, PVC, PVID Integer, AcceptableFrameType,
     * IngressFiltering and bridge-index Integer. Loading runs on a worker thread through Runnable,
     * and the same instance supplies the index-based compare and swap that Sort.quickSort calls.
     */
    static class VLANPortsTableModel extends AbstractTableModel implements
                                   Runnable, SortInterface {


        private String[] columnName;
        /**
         * The order fixes the vars indexes in getDataFromDevice: 0 is PVID, 1 is frame type, 2 is
         * ingress filtering.
         */
        private String[] oidGroup = null;
        private String rootOid;

        /**
         * Row list shared by the worker thread and the Swing thread. The reads below lock on it
         * while counting or fetching rows.
         */
        private Vector db;
        private Thread thisThread;
        /**
         * True means run tries the store before the device; false means run reads only the device.
         */
        private boolean getDataFromDB;
        /**
         * Columns compared in turn by lt; set by sort.
         */
        int[] currSortColumn;
        private String[] columnTipText;
        private final VlanPortsMgmt owner;

        public void setDataSourceFromDB(boolean getDataFromDB) {
          this.getDataFromDB = getDataFromDB;
        }


        public VLANPortsTableModel(VlanPortsMgmt owner) {
          this.owner = owner;
          columnName = new String[] {
                       "Port ID", "VPI/VCI", "Private VLAN ID", "Acceptable Frame Type",
                       "Ingress Filtering", "Bridge Index"};
          oidGroup = null;
          rootOid = ".1.3.6.1.2.1.17.7.1.4.5.1.1";
          db = new Vector();
          thisThread = null;
          getDataFromDB = true;

          columnTipText = new String[] {
                          "The port index","The PVC","The Private VLAN ID","It presents which type of the frames can be received on the port",
                          "This object indicates whether the port use the Ingress Filter or not","" };

          oidGroup = new String[] {
                     ".1.3.6.1.2.1.17.7.1.4.5.1.1.",
                     ".1.3.6.1.2.1.17.7.1.4.5.1.2.",
                     ".1.3.6.1.2.1.17.7.1.4.5.1.3."};

        }


        public String getColumnTipText(int columnIndex) {
          return columnTipText[columnIndex];
        }


        public int getRowCount() {
            synchronized (db) {
                return db.size();
            }
        }


        public int getColumnCount() {
            return columnName.length;
        }


        public Object getValueAt(int r, int c) {
            synchronized (db) {
                return ( (Vector) db.get(r)).get(c);

            }
        }


        /**
         * Fires no event by itself; refreshTable fires a full data change after its updates.
         */
        public void setValueAt(Object value, int r, int c) {
            ( (Vector) db.get(r)).set(c, value);
        }


        /**
         * Every column reports String.class, because the names are Strings.
         */
        public Class getColumnClass(int c) {
            return columnName[c].getClass();
        }


        public String getColumnName(int c) {
            return columnName[c];
        }


        /**
         * Empties the rows at once and loads again on a new thread, so the table shows no rows
         * until the worker adds them.
         */
        public void refresh() {
            synchronized (db) {
                db.clear();
            }
            start();
        }


        /**
         * Stops a worker still running from an earlier refresh before starting a new one, so that
         * two loads do not fill db at the same time.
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
         * Store load. Rows are filtered by the current managed object and device type.
         * bridgesCreated is rebuilt from scratch, and a Bridge that is already present is not
         * added twice.
         */
        public boolean getDataFromDB() {
            // Without a store API there is no store data, and run falls back to the device.
            if (userDbApi == null) {
              return false;
            }

            if(owner.bridgesCreated.size() > 0)
              owner.bridgesCreated.removeAllElements();

            // prop for filter ( where )
            final Properties props = new Properties();
            // Store rows are filtered on deviceName and deviceType, while the AMAPVCRefresh and
            // AMAPVC queries use neName and neType.
            props.setProperty("deviceName",
                              owner.currentManagedObject);
            props.setProperty("deviceType", String.valueOf(owner.deviceType));

            try {

              Vector vRet = userDbApi.getObjects(owner.tableName, props);
              // An empty result makes run read the device instead.
              if (vRet == null || vRet.size() == 0) {
                // data not found
                return false;
              }
              Vector vp = null;
              for (int i = 0; i < vRet.size(); i++) {
                vp = new Vector();

                AMAVlanPorts vlanPorts = (AMAVlanPorts) vRet.elementAt(i);

                // The cell order must match columnName and the fixed indexes used by the getters
                // below.
                vp.addElement(new Port(vlanPorts.getPortId()));
                vp.addElement(new PVC(vlanPorts.getVpi(),vlanPorts.getVci()));
                vp.addElement(new Integer(vlanPorts.getPvid()));
                // Acceptable Frame Type
                vp.addElement(new AcceptableFrameType(vlanPorts.getFrameType()));
                // Ingress Filtering
                vp.addElement(new IngressFiltering(vlanPorts.getIngressFilter()));

                vp.addElement(new Integer(vlanPorts.getBridgeId()));

                db.addElement(vp);

                // get bridge set
                Bridge bridge = new Bridge(vlanPorts.getPortId(),
                                           vlanPorts.getBridgeId(),
                                           vlanPorts.getVpi(),
                                           vlanPorts.getVci());
                if (!owner.bridgesCreated.contains(bridge)) {
                  owner.bridgesCreated.addElement(bridge);
                }
              }
              return true;

            } catch (Exception ex) {
              ex.printStackTrace();
              return false;
            }
        }



        /**
         * A device read has two stages: the index walk must end normally before the per-bridge
         * queries run. If either stage fails the result is false, which leaves the buttons
         * disabled.
         */
        public boolean getAllDatasFromDevice() {
            if (getAllVlanIndex()) {
              if (getDataFromDevice())
                return true;
            }
            return false;
        }


        public void run() {
            // Device only when getDataFromDB is false; otherwise the store first, with the device
            // as fallback when the store yields nothing. After loading, the rows are sorted and
            // the tree is rebuilt. Refresh is enabled again even after a failed load, so the user
            // can retry.
            owner.setBusyCursor();

            if (getDataFromDB == false) {
              if (getAllDatasFromDevice() == false){
                owner.setBtnState(false);
              }else{
                owner.setBtnState(true);
              }
            }
            else if (getDataFromDB()) {
                owner.setBtnState(true);
            }
            else if (getAllDatasFromDevice() == false){
                owner.setBtnState(false);
            }
            else {
                owner.setBtnState(true);
            }

            // sort by port, then bridge index
            owner.tableModel.sort(new int[] {0, 5}, true);
            owner.jTable1.updateUI();

            // The old bridge nodes are removed before initTree adds the list again, so nodes are
            // not duplicated across loads.
            clearTree();
            initTree();
            owner.checkTree1.updateUI();

            owner.jTable1.revalidate();

            owner.RefreshBtn.setEnabled(true);
            owner.setNormalCursor();

          }

          public void clearTree(){
            CheckTreeNode root = (CheckTreeNode) owner.checkTree1.getModel().getRoot();
            root.removeAllChildren();
          }


          public void initTree(){
            CheckTreeNode root = (CheckTreeNode) owner.checkTree1.getModel().getRoot();

            for(int i = 0 ;i < owner.bridgesCreated.size();i++){
              owner.checkTreeModel.addBridgeNode((Bridge) owner.bridgesCreated.elementAt(i));
            }
          }


          /**
           * Deletes every stored row whose device name and type match, using each record's own
           * key. An exception is printed and stops the remaining deletions.
           */
          public void clearDbTable() {
            try {
              Properties props = new Properties();
              // current mo
              props.setProperty("deviceName", owner.currentManagedObject);
              props.setProperty("deviceType", String.valueOf(owner.deviceType));

              Vector vAllResults = userDbApi.getObjects(owner.tableName, props);

              if (vAllResults == null || vAllResults.size() == 0) {
                return;
              }
              AMAVlanPorts amaVlanPorts = null;
              for (int n = 0; n < vAllResults.size(); n++) {
                amaVlanPorts = (AMAVlanPorts) vAllResults.elementAt(n);
                String pk = amaVlanPorts.getKey();

                logger.debug(pk + "********************************************");

                userDbApi.deleteObject(amaVlanPorts, pk);
              }
            }
            catch (Exception e) {
              e.printStackTrace();
            }
          }



        /**
         * Rebuilds this device's stored rows from SNMP. It clears the refresh flag, deletes the
         * old rows and bridges, then queries the three port columns for each bridge index in the
         * stored PVC table, and then for two fixed bridge indexes. Each answered query adds a
         * table row, a Bridge and a store record.
         */
        public boolean getDataFromDevice() {
            int portIndex = -1;
            int bridgeIndex = -1;
            int vpi = -1;
            int vci = -1;
            long nPvid = -1;
            int nFrameType = -1;
            int nIngressFilter = -1;

            SnmpVar[] vars = null;

            SnmpOID snmpOIDs[] = null;

            // reset datas in pvc refresh table
            try {
              // The flag is reset to 0 before any query, so a read that later times out is not
              // retried automatically by customInit.
              Properties props = new Properties();
              props.setProperty("neName",
                                owner.currentManagedObject);
              props.setProperty("neType",
                                String.valueOf(owner.deviceType));

              Vector vRet = userDbApi.getObjects(
                  "AMAPVCRefresh", props);

              for (Enumeration enu = vRet.elements(); enu.hasMoreElements(); ) {
                AMAPVCRefresh pvcRefresh = (AMAPVCRefresh) enu.nextElement();
                if (pvcRefresh.getTableName().equals(owner.tableName)) {
                  pvcRefresh.setNeedRefresh(0);
                  userDbApi.updateObject(pvcRefresh, pvcRefresh.getKey());
                }
              }

            }
            catch (Exception e) {
              e.printStackTrace();
            }

            // clear exist data
            this.clearDbTable();
            if(owner.bridgesCreated.size() > 0)
              owner.bridgesCreated.removeAllElements();

            // get pvc table data
            Vector vPVCs = new Vector();
            Properties propPvc = new Properties();
            propPvc.setProperty("neName",
                                owner.currentManagedObject);
            propPvc.setProperty("neType",
                                String.valueOf(owner.deviceType));

            try {
              vPVCs = userDbApi.getObjects("AMAPVC", propPvc);
            } catch (Exception ex) {
              ex.printStackTrace();
              logger.fatal(ex);
            }

            // When no PVCs are stored, the user is told and true is returned, so the buttons are
            // enabled over an empty table.
            if(vPVCs == null || vPVCs.size() == 0){
              SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                  "Information",
                                  "Please refresh pvc first.",
                                  0);
              return true;
            }

            for (Enumeration enu = vPVCs.elements(); enu.hasMoreElements(); ) {

              AMAPVC AmaPVC = (AMAPVC) enu.nextElement();
              portIndex = AmaPVC.getPortIndex();
              bridgeIndex = AmaPVC.getBridgeIndex();
              vpi = AmaPVC.getVpi();
              vci = AmaPVC.getVci();

              // to set multiple oids for query at once
              snmpOIDs = new SnmpOID[oidGroup.length];
              for (int i = 0; i < oidGroup.length; i++) {
                  snmpOIDs[i] = new SnmpOID(oidGroup[i] +
                                            bridgeIndex);
              }
              vars = null;
              vars = (SnmpVar[]) owner.snmpUtil.queryValues(
                  snmpOIDs,
                  SNMPUtil.QUERY_TYPE_MULTI);
              if (vars != null) {
                // vars follows oidGroup order, so PVID comes back as an unsigned integer and the
                // other two as integers.
                nPvid = ( (SnmpUnsignedInt) vars[0]).longValue();
                nFrameType = ( (SnmpInt) vars[1]).intValue();
                nIngressFilter = ( (SnmpInt) vars[2]).intValue();

                // display
                Vector vp = new Vector();
                vp.add(new Port(portIndex));
                vp.add(new PVC(vpi,vci));
                vp.add(new Integer((int)nPvid));
                vp.add(new AcceptableFrameType(nFrameType));
                vp.add(new IngressFiltering(nIngressFilter));

                vp.add(new Integer(bridgeIndex));

                db.add(vp);
                owner.jTable1.revalidate();

                // Store added index
                Bridge bridge = new Bridge(portIndex,bridgeIndex,vpi,vci);
                owner.bridgesCreated.addElement(bridge);

                // Save to db
                saveVlanPorts2DB(owner.deviceType,
                                 owner.currentManagedObject,
                                 portIndex,vpi,vci,bridgeIndex, (int)nPvid,nFrameType, nIngressFilter);
              }
              else if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                // A timeout aborts the whole read and deletes the rows already stored in this
                // pass. A null answer for any other reason skips only that PVC.
                SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                clearDbTable();
                return false;
              }
            }

            // add ethernet 1/2 data to db
            for(int dynamicEthernetBridgeIndex = 385;
                dynamicEthernetBridgeIndex <= 386;
                dynamicEthernetBridgeIndex++){
              // Bridge index 385 is shown as port 49 and 386 as port 50, both with VPI/VCI 0/0.
              portIndex = (dynamicEthernetBridgeIndex == 385 ? 49 : 50);
              vpi = 0;
              vci = 0;
              snmpOIDs = new SnmpOID[oidGroup.length];
              for (int j = 0; j < oidGroup.length; j++) {
                snmpOIDs[j] = new SnmpOID(oidGroup[j] +
                                          dynamicEthernetBridgeIndex);
              }
              vars = null;
              vars = (SnmpVar[]) owner.snmpUtil.queryValues(
                snmpOIDs,
                SNMPUtil.QUERY_TYPE_MULTI);
              if (vars != null) {
                nPvid = ( (SnmpUnsignedInt) vars[0]).longValue();
                nFrameType = ( (SnmpInt) vars[1]).intValue();
                nIngressFilter = ( (SnmpInt) vars[2]).intValue();

                // display
                Vector vp = new Vector();
                vp.add(new Port(portIndex));
                vp.add(new PVC(vpi,vci));
                vp.add(new Integer((int)nPvid));
                vp.add(new AcceptableFrameType(nFrameType));
                vp.add(new IngressFiltering(nIngressFilter));

                vp.add(new Integer(dynamicEthernetBridgeIndex));

                db.add(vp);
                owner.jTable1.revalidate();

                Bridge bridgeEthernet = new Bridge(portIndex,
                                                   dynamicEthernetBridgeIndex,
                                                   vpi,vci);
                owner.bridgesCreated.addElement(bridgeEthernet);


                // Save to db
                saveVlanPorts2DB(owner.deviceType,
                                 owner.currentManagedObject,
                                 portIndex,vpi,vci,dynamicEthernetBridgeIndex, (int)nPvid,nFrameType, nIngressFilter);
              }
              else if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                    "Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                clearDbTable();
                return false;
              }
            }

            return true;
        }


      /**
       * Builds one store record from the queried values and adds it under the record's own key.
       * Failures are only printed, and the table row is kept.
       */
      private void saveVlanPorts2DB(int deviceType,String deviceName,
                                    int portIndex,int vpi,int vci,int bridgeIndex,
                                    int pvid, int frameType, int ingressFilter){
        AMAVlanPorts amaVlanPorts = new AMAVlanPorts();

        amaVlanPorts.setDeviceType(deviceType);
        amaVlanPorts.setDeviceName(deviceName);
        amaVlanPorts.setPortId(portIndex);
        amaVlanPorts.setVpi(vpi);
        amaVlanPorts.setVci(vci);
        amaVlanPorts.setBridgeId(bridgeIndex);
        amaVlanPorts.setPvid(pvid);
        amaVlanPorts.setFrameType(frameType);
        amaVlanPorts.setIngressFilter(ingressFilter);

        // store result into userstorage
        String pk = amaVlanPorts.getKey();
        logger.debug(pk + "********************************************");
        try {
          userDbApi.addObject(amaVlanPorts, pk);
        }
        catch (Exception e) {
          e.printStackTrace();
        }

      }


      /**
       * Walks the subtree with get-next, each request starting from the last returned OID. The
       * walk returns true once a returned OID falls outside the prefix. A null response shows the
       * timeout or error text and returns false.
       */
      public boolean getAllVlanIndex() {
        boolean end = false;
        // snmpWalk
        String uPortIndex = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1";
        String lPortIndex = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1";

        SnmpOID[] reqOids = {new SnmpOID(lPortIndex + ".2")};

        while (!end) {

          SnmpVarBind[] vbs = (SnmpVarBind[]) owner.snmpUtil.
                              queryValues(reqOids,
              SNMPUtil.QUERY_TYPE_MULTI_NEXT);
          if (vbs != null) {
            if (vbs[0].getObjectID().
                toString().startsWith(uPortIndex)) {
              String temp = vbs[0].getObjectID().toString();
              String strIndex = temp.substring(temp.lastIndexOf(".") + 1);

              reqOids[0] = vbs[0].getObjectID();

            }
            else {
              end = true;
            }
          }
          else {
            if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
              SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                  "Query Result",
                                  "Time out. Maybe device is unreachable or SNMP community is read only.",
                                  0);
            }
            else {
              SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                  "Query Result",
                                  owner.snmpUtil.getLastErrorString(),
                                  0);
            }
            return end;
          }

        }
        return end;
      }

      public int getPortIndex(int row) {
        return ( (Port) ( (Vector) db.get(row)).get(0)).
            getIndex();
      }


      /**
       * Column 5 holds an Integer, which is unboxed here.
       */
      public int getBridgeIndex(int row) {
        return (Integer) ( (Vector) db.get(row)).get(5);
      }


      public int getVpi(int row) {
        return ((PVC)((Vector) db.get(row)).get(1)).getVpi();
      }


      public int getVci(int row) {
        return ((PVC)((Vector) db.get(row)).get(1)).getVci();
      }


      public int getPrivateVLANId(int row) {
        return (Integer) ((Vector) db.get(row)).get(2);
      }


      public int getAcceptableFrameType(int row) {
        return ((AcceptableFrameType) ((Vector) db.get(row)).get(3)).
            getAcceptableFrameType();
      }

      public AcceptableFrameType getAcceptableFrameTypeObj(int row){
        return (AcceptableFrameType)((Vector) db.get(row)).get(3);
      }


      public int getIngressFiltering(int row) {
        return ( (IngressFiltering) ( (Vector) db.get(row)).get(4)).
            getIngressFiltering();
      }


      public IngressFiltering getIngressFilteringObj(int row) {
        return ((IngressFiltering)((Vector) db.get(row)).get(4));
      }


      /**
       * A binary search that needs rows sorted by port and then by bridge index, which is how run
       * leaves them.
       */
      public int findRowByBridgeIndex(int portIndex, int bridgeIndex) {
        return findRowByBridgeIndex(0, getRowCount() - 1, portIndex, bridgeIndex);
      }


      /**
       * Halves the range by port. Once the port matches, it searches at most seven rows on the
       * side of mid where the bridge index lies. With rows 0..9, mid 4 at port 2 bridge 15 and a
       * target of port 2 bridge 20, the next range is 5..9. Returns -1 when the range empties.
       */
      public int findRowByBridgeIndex(int lower, int upper, int portIndex,
                                      int bridgeIndex) {
        if (lower > upper) {
          return -1;
        }
        int mid = (lower + upper) / 2;
        int row_bridgeIndex = this.getBridgeIndex(mid);
        int row_portIndex = this.getPortIndex(mid);
        if (row_portIndex < portIndex) {
          return findRowByBridgeIndex(mid + 1, upper, portIndex, bridgeIndex);
        }
        if (row_portIndex > portIndex) {
          return findRowByBridgeIndex(lower, mid - 1, portIndex, bridgeIndex);
        }
        if (row_bridgeIndex == bridgeIndex) {
          return mid;
        }
        // same port: search only the neighbouring rows
        if (row_bridgeIndex > bridgeIndex) {
          return findRowByBridgeIndex(Math.max(lower, mid - 7), mid - 1,
                                      portIndex, bridgeIndex);
        }
        return findRowByBridgeIndex(mid + 1, Math.min(upper, mid + 7),
                                    portIndex, bridgeIndex);
      }


      /**
       * Sort works on row positions. Each element is simply its index, and lt turns the index back
       * into cells.
       */
      public Object elementAt(int i) {
        return new Integer(i);
      }


      /**
       * Compares rows one and two column by column; the first difference decides, and rows equal
       * in every column give false. Each cell in a sort column must be Comparable. For port 3
       * bridge 10 against port 3 bridge 7, column 0 ties and column 5 gives 10 > 7, so the result
       * is false.
       */
      public boolean lt(Object one, Object two) {
        if (currSortColumn != null) {
          int diff;
          for (int i = 0; i < currSortColumn.length; i++) {
            diff = ( (Comparable) getValueAt( (Integer) one,
                                             currSortColumn[i])).
                compareTo( (Comparable) getValueAt( (Integer) two,
                currSortColumn[i]));
            if (diff > 0) {
              // one > two
              return false;
            }
            else if (diff < 0) {
              return true;
            }

          }

        }
        return false;
      }


      /**
       * The column list is kept for lt, then every row is quick-sorted in place.
       */
      public void sort(int[] colIndexs, boolean sortable) {
        this.currSortColumn = colIndexs;
        Sort.quickSort(this, 0, getRowCount() - 1);
      }


      public void sort(int colIndex, boolean sortable) {

      }


      /**
       * Exchanges two row vectors and repaints both rows.
       */
      public void swap(int i, int j) {
        Vector p = this.db;
        Object o = p.get(i);
        p.set(i, p.get(j));
        p.set(j, o);
        this.fireTableRowsUpdated(i, i);
        this.fireTableRowsUpdated(j, j);
      }
    }


    /**
     * Renders each header as a centred label whose tooltip comes from the model's column tip text.
     * The Bridge Index column has an empty tip.
     */
    static class TipHeaderCellRenderer extends JLabel
                                   implements TableCellRenderer {

        final private VlanPortsMgmt owner;

        AbstractTableModel tableModel;

        public TipHeaderCellRenderer(VlanPortsMgmt owner,
                                     AbstractTableModel tableModel) {
          this.owner = owner;
          this.tableModel = null;
          this.tableModel = tableModel;
        }


        public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif", Font.PLAIN, 12));
            setText(value.toString());
            setHorizontalAlignment(JLabel.CENTER);
            if (tableModel instanceof VLANPortsTableModel) {
                VLANPortsTableModel tModel = (VLANPortsTableModel)tableModel;
                setToolTipText(tModel.getColumnTipText(column));
            }
            return this;
        }
    }


    /**
     * Holds the dialog at 600x420 or larger. A drag to 500x300 is reset to 600x420, and 700x300
     * becomes 700x420.
     */
    void cfgDlg_componentResized(ComponentEvent e) {
        Component c = e.getComponent();
        c.setSize(new Dimension(
                c.getSize().width < 600 ? 600 : c.getSize().width,
                c.getSize().height < 420 ? 420 : c.getSize().height));
    }


    void treeSelection_valueChanged(TreeSelectionEvent e) {

    }


    /**
     * Passes a checkbox change on to the node's ancestors: a check marks the parents, and an
     * uncheck updates them.
     */
    public void cellSelected(CheckTreeNode node){
      if(node.isChecked()){
        node.setParentNodeChecked();
      }else{
        node.setParentNodeNoChecked();
      }
    }


    /**
     * Enter on the focused, enabled button runs the same action as a click. The action methods
     * ignore the event, so null is passed.
     */
    public void RefreshBtn_keyPressed(KeyEvent evt) {
      if(evt.getKeyCode() == KeyEvent.VK_ENTER && RefreshBtn.hasFocus() &&
         RefreshBtn.isEnabled()){
        RefreshBtn_actionPerformed(null);
      }
    }


    public void cfgBtn_keyPressed(KeyEvent evt) {
      if(evt.getKeyCode() == KeyEvent.VK_ENTER && cfgBtn.hasFocus() &&
         cfgBtn.isEnabled()){
        cfgBtn_actionPerformed(null);
      }
    }


    public void commitBtn_keyPressed(KeyEvent evt) {
      if(evt.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() &&
         commitBtn.isEnabled()){
        commitBtn_actionPerformed(null);
      }
    }


    public void okBtn_keyPressed(KeyEvent evt) {
      if(evt.getKeyCode() == KeyEvent.VK_ENTER && okBtn.hasFocus() &&
         okBtn.isEnabled()){
        okBtn_actionPerformed(null);
      }
    }


    public void cancelBtn_keyPressed(KeyEvent evt) {
      if(evt.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.hasFocus() &&
         cancelBtn.isEnabled()){
        cancelBtn_actionPerformed(null);
      }
    }


    /**
     * The new value must be a Boolean. True reloads through customInit; false disables all three
     * buttons.
     */
    public void propertyChange(PropertyChangeEvent evt) {
      if (((Boolean) evt.getNewValue()).booleanValue()) {
        customInit(null);
      }else{
        setBtnState(false);
      }
    }


    /**
     * Lets only digits and backspace into the field. A typed "a" or "-" is consumed before it
     * reaches the text.
     */
    public void pvidTF_keyTyped(KeyEvent e) {
      char c = e.getKeyChar();

      if (c == '\b'){
        return;
      }
      if (c > '9' || c < '0') {
        e.consume();
      }
    }


    /**
     * Clamps the text when focus leaves: "0" becomes "1" and "9999" becomes "4095". Empty text, or
     * digits too long for a long, clears the field, which cfgVlanPorts then rejects.
     */
    public void pvidTF_focusLost(FocusEvent e) {
        try {
            long pvid = Long.parseLong(pvidTF.getText());
            if (pvid < 1L) {
                pvidTF.setText("1");
            }
            if (pvid > 4095L) {
                pvidTF.setText("4095");
            }
        } catch (NumberFormatException ex) {
            pvidTF.setText("");
        }
    }


}
