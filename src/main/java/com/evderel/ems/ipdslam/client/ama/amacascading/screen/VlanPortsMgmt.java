/*
 * Shows and edits three VLAN settings for each bridge of one managed device and cascade port: port
 * VLAN ID, acceptable frame type and ingress filtering. The inner table model loads rows on a
 * background thread. It reads them from the user storage database, or, when the stored refresh
 * flag asks for it or the database yields no rows, it queries the device over SNMP once for each
 * bridge listed in the stored PVC records and saves what it reads. The Modify dialog pairs a check
 * tree of bridges with three input fields. OK sends one grouped SNMP set, and the result listener
 * then copies the sent values into the table and the stored records. init must run before
 * customInit, because setupDefaultValue creates snmpUtil, the table model and the tree model that
 * customInit and the loader use.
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
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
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
import javax.swing.SwingConstants;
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
 * Of the listener interfaces, only PropertyChangeListener (which starts loading) and
 * CheckCellSelectedListener (which passes check marks up the tree) do work here; the
 * list-selection and parameter-change handlers are empty.
 */
public class VlanPortsMgmt extends JPanel implements CustomInterface,
    ListSelectionListener, ParameterChangeListener, PropertyChangeListener,
    CheckCellSelectedListener

{
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Consulted first by getParameter; setParameterObject replaces it, and it is handed on to
   * snmpUtil in customInit and to each CommitDialog.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * Stays null when the no-argument constructor is used, and getParameter then falls back to
   * Utility.getParameter.
   */
  private Applet applet = null;
  private SNMPUtil snmpUtil = null;
  private CommitDialog commitDialog = null;

  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  Border border1;
  JTable jTable1 = new JTable();
  /**
   * Bridges found by the most recent load, shared between the loader thread and the tree; each
   * load empties it first, and initTree builds one tree node per entry.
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
  private JDialog cfgDlg = null;
  private JFrame cfgFrame = null;
  JButton commitBtn = new JButton();
  private boolean registered = false;
  private boolean debug = false;
  JPanel jPanel4 = new JPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  GridLayout gridLayout1 = new GridLayout();
  Border border4;

  // tree control for port selection
  CheckTree checkTree1 = new CheckTree();
  CheckTreeNode rootNode;
  SecurityTreeModel checkTreeModel;
  /**
   * Integer bridge indices that were checked when OK was pressed; refreshTable reads them later,
   * when the asynchronous set result arrives, so they must stay unchanged until then.
   */
  private Vector bridgeIndexSelected = null;
  /**
   * Values last sent by cfgVlanPorts, in the order PVID, acceptable frame type, ingress filtering,
   * matching the order of the three OIDs and of the reads in refreshTable.
   */
  private int[] cfgValue = null;
  private static final Logger logger = AskeyLogger.getLogger(VlanPortsMgmt.class.getName());
  /**
   * Column prefixes of the Q-BRIDGE-MIB port VLAN table; a bridge index is appended, so bridge 7
   * gives ".1.3.6.1.2.1.17.7.1.4.5.1.1.7" for its PVID.
   */
  private static final String dot1qPvid = ".1.3.6.1.2.1.17.7.1.4.5.1.1.";
  private static final String dot1qPortAcceptableFrameTypes = ".1.3.6.1.2.1.17.7.1.4.5.1.2.";
  private static final String dot1qPortIngressFiltering = ".1.3.6.1.2.1.17.7.1.4.5.1.3.";
  /**
   * Static, so every instance shares it; each call to setupDefaultValue fetches it again.
   */
  private static UserStorageAPI userDbApi = null;
  private String currentManagedObject = null;
  /**
   * Replaced in customInit by the DEVICE_TYPE parameter, which getParameter defaults to 5 when
   * nothing supplies it; it is part of every storage filter and stored key.
   */
  private int deviceType = 3;
  /**
   * Storage table that holds one record per bridge, used for loading, updating and clearing rows.
   */
  private String tableName = "CCAMAVlanPorts";
  /**
   * Accepts digits only (pvidTF_keyTyped) and is clamped to 1..4095 when it loses focus.
   */
  JTextField pvidTF = new JTextField();

  /**
   * Used by main; with no applet, parameters come from the parameter object or Utility, or else
   * from the defaults in getParameter.
   */
  public VlanPortsMgmt()
  {
    try
    {
      init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Keeps the applet so getParameter can read applet parameters when the parameter object lacks a
   * key.
   */
  public VlanPortsMgmt(Applet applet)
  {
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

  /**
   * A failure in jbInit is only printed, so setupDefaultValue still runs and the table model, SNMP
   * helper and tree are always created.
   */
  public void init()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    setupDefaultValue();
  }

  /**
   * Looks a key up in order: parameter object, then applet or Utility, then a fixed default for a
   * few known keys; any other missing key returns null. Example: "PORT" found nowhere yields
   * "161", and "DEVICE_TYPE" yields "5".
   */
  public String getParameter(String key)
  {
    if ((po != null) && (po.getParameter(key) != null))
      return (String) po.getParameter(key);

    String value = null;

    if (applet != null)
      value = applet.getParameter(key);
    else
      value = (String) Utility.getParameter(key);

    if (value == null)
    {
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

      /*
       * fixed URLPREFIX pointing to the directory holding the config files
       */
      if (key.equals("URLPREFIX"))
        value = "./projects/MiniDslamChassis/xml";

      if (key.equals("DEVICE_TYPE"))
        value = String.valueOf(5);
    }
    return value;
  }

  /**
   * Resets the cursor first so it is restored on every path. A success shows nothing, a timeout
   * shows one fixed message, and any other result goes to the generic result dialog.
   */
  public void setResult(ConfigResultEvent configEvent)
  {
    setNormalCursor();

    Vector result = SNMPUtil.getConfigResult(configEvent);
    if (SNMPUtil.isConfigSuccess(result))
      return;

    if (SNMPUtil.isTimeOut(result))
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Configuration Result",
                          "Time out. \r\nMaybe device is unreachable \r\nor SNMP community is read only.",
                          "");
      return;
    }
    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
  }

  /**
   * Loads the properties into the current parameter object; it does nothing when that object is
   * null.
   */
  public void setProperties(Properties prop)
  {
    if (po != null)
    {
      po.setParameters(prop);
    }
  }

  private void initializeParameters()
  {
    if (po != null)
      po.addParameterChangeListener(this);
  }

  /**
   * SNMPUtil.setDebug is static, so this switches debug output for every user of SNMPUtil, not
   * just this panel.
   */
  public void setDebug(boolean value)
  {
    debug = value;
    SNMPUtil.setDebug(debug);
  }

  /**
   * Registers this panel as a listener on the new object through initializeParameters.
   */
  public void setParameterObject(ParameterObject parameterobject)
  {
    po = parameterobject;
    initializeParameters();
  }

  /**
   * Needs the ManagedObjectName and a numeric DEVICE_TYPE parameter before loading, because both
   * feed every storage filter. The data source starts as the database and switches to the device
   * only when needRefresh reports the stored flag. Buttons stay disabled until the loader thread
   * started by refresh enables them.
   */
  public void customInit(Applet applet)
  {
    snmpUtil.setParameterObject(po);
    currentManagedObject = getParameter("ManagedObjectName");

    deviceType =
        Integer.parseInt(this.getParameter("DEVICE_TYPE"));

    jTable1.updateUI();
    tableModel.setDataSourceFromDB(true);
    if (needRefresh())
    {
      tableModel.setDataSourceFromDB(false);
    }
    setBtnState(false);
    tableModel.refresh();
  }

  /** Judge if the table needs refresh or not.
   **/
  public boolean needRefresh()
  {
    boolean need = false;
    try
    {
      Properties props = new Properties();
      props.setProperty("amaNEName",
                        currentManagedObject);
      props.setProperty("neType",
                        String.valueOf(deviceType));
      props.setProperty("amaCascadPort",
                        AMA1021SDChassis.currentPagePort + "");
      Vector refreshItems = userDbApi.getObjects("CCAMAPVCRefresh",
                                                 props);
      Enumeration enu = refreshItems.elements();
      while (enu.hasMoreElements())
      {
        CCAMAPVCRefresh ref = (CCAMAPVCRefresh) enu.nextElement();
        String tableName = ref.getTableName();
        if (tableName.equals("AMAVlanPorts"))
          need = (ref.getNeedRefresh() == 1);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return need;

  }

  /**
   * Walks the subtree depth first and returns the first node whose user object is a Bridge with
   * the given index, or null if there is none.
   */
  public CheckTreeNode findNode(CheckTreeNode parentNode, int bridgeIndex)
  {
    Enumeration enu = parentNode.depthFirstEnumeration();

    while (enu.hasMoreElements())
    {
      CheckTreeNode dslamNode = (CheckTreeNode) enu.nextElement();

      if ((dslamNode.getUserObject() instanceof Bridge)
          && (((Bridge) dslamNode.getUserObject()).getBridgeIndex() ==
              bridgeIndex))
      {
        return dslamNode;
      }
    }
    return null;
  }

  /**
   * Does nothing unless the root is checked. This relies on checked nodes also marking their
   * ancestors, as setDefaultSelect4Tree does. The reload makes the tree view show the cleared
   * marks.
   */
  public void clearTreeSelection(CheckTree tree)
  {
    if (tree == null)
      return;

    CheckTreeNode rootNode = (CheckTreeNode) tree.getModel().getRoot();

    if (rootNode == null)
      return;
    if (rootNode.isChecked())
    {
      Enumeration enu = rootNode.depthFirstEnumeration();

      for (; enu.hasMoreElements(); )
      {
        CheckTreeNode childNode = (CheckTreeNode) enu.nextElement();

        if (childNode.isChecked())
        {
          childNode.setChecked(false);
        }
      }

      ( (SecurityTreeModel) tree.getModel()).reload();
    }
  }

  /**
   * Starts from an empty tree and checks the bridge of each selected table row; the table allows
   * single selection, so at most one bridge is checked here.
   */
  public void setDefaultSelect4Tree()
  {
    //set default selected node based on selected port in table

    clearTreeSelection(checkTree1);
    CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();

    int[] row = jTable1.getSelectedRows();
    for (int i = 0; i < row.length; i++)
    {
      CheckTreeNode node = null;
      int cur = -1;
      // COLUMN_COUNT - 1 is BRIDGEINDEX_COLNUM (5), which holds an Integer, so its text parses
      // back to the bridge index.
      cur = Integer.parseInt(jTable1.getValueAt(row[i],
          VLANPortsTableModel.COLUMN_COUNT - 1).toString());
      node = findNode(rootNode, cur);
      if (node != null)
      {

        node.setChecked(true);
        TreePath curSelection = new TreePath(node.getPath());
        // Marks every node on the path, root included, without touching children, so the root ends
        // up checked and clearTreeSelection will find this node later.
        for (int j = 0; j < curSelection.getPathCount(); j++)
          ( (CheckTreeNode) curSelection.getPathComponent(j)).
              setCheckedNoAffectChild(true);
        checkTree1.expandPath(curSelection);
        checkTree1.scrollPathToVisible(curSelection);
      }
    }
  }

  /**
   * Collects the bridge index of each checked node that holds a Bridge, in depth-first order;
   * group nodes without a Bridge are skipped, and the result is empty when nothing is checked.
   */
  public Vector getSelectedBridges()
  {
    Vector bridges = new Vector();

    CheckTreeNode rootNode = (CheckTreeNode) checkTree1.getModel().getRoot();
    Enumeration enu = rootNode.depthFirstEnumeration();
    while (enu.hasMoreElements())
    {
      CheckTreeNode childNode = (CheckTreeNode) enu.nextElement();

      if ( (childNode.getUserObject() instanceof Bridge)
          && childNode.isChecked())
      {
        Bridge bridge = (Bridge) childNode.getUserObject();
        logger.debug(bridge);
        bridges.add(new Integer(bridge.getBridgeIndex()));
      }
    }

    return bridges;
  }

  /**
   * The three main buttons are switched together; the loader thread enables them after a
   * successful load.
   */
  public void setBtnState(boolean flag)
  {
    commitBtn.setEnabled(flag);
    cfgBtn.setEnabled(flag);
    RefreshBtn.setEnabled(flag);
  }

  /**
   * Unregisters from the parameter object so it no longer calls this panel.
   */
  public void destroy()
  {
    if (po != null)
      po.removeParameterChangeListener(this);
  }

  public void configPerformed(ConfigEvent configevent)
  {
  }

  public void parameterChanged(ParameterObject po)
  {
  }

  /**
   * Creates a new CommitDialog on each call, hands it the current parameter object, and returns
   * its commit status, with the busy cursor shown while it runs.
   */
  public boolean commit()
  {
    setBusyCursor();
    commitDialog = new CommitDialog(this, applet);
    commitDialog.setParameterObject(po);
    boolean status = commitDialog.commit();
    setNormalCursor();
    return status;
  }

  public void valueChanged(ListSelectionEvent evt)
  {
  }

  /**
   * Standalone harness: with no applet, parameters come from Utility or the defaults, and
   * SNMPUtil.initForTest is called after the frame is shown.
   */
  public static void main(String[] args)
  {
    VlanPortsMgmt vlanEthernet = new VlanPortsMgmt();
    vlanEthernet.setDebug(true);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    frame.getContentPane().add(vlanEthernet, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);

    SNMPUtil.initForTest(vlanEthernet);
  } //End of main

  /**
   * The order matters: snmpUtil must exist before its result listener is set, and tableModel
   * before the JTable is built around it. That new JTable replaces the one jbInit put in the
   * viewport, so it is added to the viewport again here.
   */
  public void setupDefaultValue()
  {
    userDbApi = ClientAPIUtil.getUserStorageAPI();
    snmpUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    snmpUtil.removeConfigResultListener();
    snmpUtil.setConfigResultListener(new VLANPortsCfgNewResultListener());
    tableModel = new VLANPortsTableModel(this);
    jTable1 = new JTable(tableModel);
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jTable1.getSelectionModel().addListSelectionListener(this);
    jTable1.addMouseListener(new VLANPortsCfgNewTable_mouseAdapter(this));

    jScrollPane1.getViewport().add(jTable1, null);
    // Each header gets its own renderer so that it can show that column's tooltip from the model.
    int col_count = jTable1.getTableHeader().getColumnModel().getColumnCount();
    for (int i = 0; i < col_count; i++)
      jTable1.getTableHeader().getColumnModel().getColumn(i).
          setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
    int count = jTable1.getColumnCount();
    for (int i = 0; i < count; i++)
    {
      jTable1.getColumnModel().getColumn(i).setCellRenderer(new
          MultiColorTableCellRenderer());
      // hide the bridge index column unless debugging
      if (i > VLANPortsTableModel.COLUMN_COUNT - 2
          && !IPDSLAMConstants.debug)
      {
        // With COLUMN_COUNT 6 the test i > 4 matches only column 5. The minimum width is zeroed
        // first because a table column clamps its preferred width to the minimum; the maximum is
        // also set to 0 so the column cannot be widened by dragging.
        jTable1.getColumnModel().getColumn(i).setMinWidth(0);
        jTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
        jTable1.getColumnModel().getColumn(i).setMaxWidth(0);
      }
    }
    cfgFrame = new JFrame("");
    java.awt.Image image = UIUtil.getFrameIcon();
    cfgFrame.setIconImage(image);
    // The root node is wrapped by the tree model here and installed with setModel at the end;
    // later loads add bridge nodes under this root.
    rootNode = new CheckTreeNode("Port List", true, false);
    checkTreeModel = new SecurityTreeModel(rootNode);
    checkTree1.setRootVisible(true);
    // The selection adapter's handler is empty; check marks are passed along through the cell
    // editor callback cellSelected, which relies on the tree's editor being a CheckTreeCellEditor.
    checkTree1.addTreeSelectionListener(new VLANPortsCfgNew_treeSelectionAdapter(this));
    ( (CheckTreeCellEditor) checkTree1.getCellEditor()).
        addCellSelectListner(this);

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
   * The first call builds the modal dialog and fills each combo box with its two choices, so later
   * calls do not add duplicates. A 600x420 dialog on a 1280x1024 screen is placed at (340, 302).
   * setVisible blocks until OK or Cancel hides it.
   */
  public void showCfgDialog(int row)
  {
    if (cfgDlg == null)
    {
      acceptCb.addItem(new AcceptableFrameType(1));
      acceptCb.addItem(new AcceptableFrameType(2));
      filterCb.addItem(new IngressFiltering(1));
      filterCb.addItem(new IngressFiltering(2));
      cfgDlg = new JDialog(UIUtil.getFrame(this));
      cfgDlg.addComponentListener(new VLANPortsCfgNew_cfgDlg_componentAdapter(this));
      cfgDlg.setSize(600, 420);
      cfgDlg.setTitle("Modify VLAN Ports");
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      cfgDlg.setLocation(new Point(screenSize.width / 2 -
                                   cfgDlg.getSize().width / 2,
                                   screenSize.height / 2 -
                                   cfgDlg.getSize().height / 2));
      cfgDlg.setModal(true);
      cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
    }
    // With rows, the fields take the values of the given row; without rows, the combo boxes are
    // left empty, so cfgVlanPorts rejects the input.
    if (jTable1.getRowCount() > 0)
    {
      setDefaultSelect4Tree();

      pvidTF.setText(String.valueOf(tableModel.getPrivateVLANId(row)));
      acceptCb.setSelectedItem(tableModel.getAcceptableFrameTypeObj(row));
      filterCb.setSelectedItem(tableModel.getIngressFilteringObj(row));
    }
    else
    {
      acceptCb.setSelectedIndex( -1);
      filterCb.setSelectedIndex( -1);
    }

    cfgDlg.setVisible(true);
  }

  /**
   * Checks run in order: PVID number and range, then both combo boxes, then at least one checked
   * bridge; each failure shows a message, restores the cursor and returns false, so OK leaves the
   * dialog open. It then adds one group of three OIDs per bridge and sends them all as one task.
   * The outcome arrives later through VLANPortsCfgNewResultListener, and true means only that the
   * input passed its checks.
   */
  public boolean cfgVlanPorts()
  {
    setBusyCursor();

    bridgeIndexSelected = getSelectedBridges();

    snmpUtil.resetGroupAttributes();
    String[] oids = new String[3];
    SnmpVar[] vars = new SnmpVar[3];
    int m = 0;
    int pvid;

    try
    {
      // Key filtering blocks non-digits, but an empty field still fails to parse, and a value such
      // as "0" fails the range test.
      pvid = Integer.parseInt(pvidTF.getText());
      if (!( (pvid >= 1) && (pvid <= 4095)))
      {
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Input Error!", "Please check your input.",
                            2);
        setNormalCursor();

        return false;
      }
    }
    catch (NumberFormatException ne)
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Input Error!", "Please check your input.",
                          2);
      setNormalCursor();
      return false;
    }

    // Both combo boxes must have a selection here. If they are empty (no table rows), the empty
    // selection is rejected as an input error.
    if (acceptCb.getSelectedItem() == null || filterCb.getSelectedItem() == null)
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this),
                          "Input Error!", "Please check your input.",
                          2);
      setNormalCursor();
      return false;
    }
    cfgValue = new int[]
        {
        pvid,
        ( (AcceptableFrameType) this.acceptCb.
         getSelectedItem()).getAcceptableFrameType(),
        ( (IngressFiltering) this.filterCb.
         getSelectedItem()).getIngressFiltering()};

    if (bridgeIndexSelected.size() == 0)
    {
      SNMPUtil.showStatus(UIUtil.getWindow(this), "Warning!",
                          "Please select a VPI/VCI.",
                          2);
      setNormalCursor();
      return false;
    }

    int bridgeIndex = -1;
    for (int i = 0; i < bridgeIndexSelected.size(); i++)
    {
      bridgeIndex = ( (Integer) bridgeIndexSelected.get(i)).intValue();

      // Each bridge gets its own three OIDs; for bridge 12, they end in ".12".
      oids[0] = dot1qPvid + bridgeIndex;
      oids[1] = dot1qPortAcceptableFrameTypes + bridgeIndex;
      oids[2] = dot1qPortIngressFiltering + bridgeIndex;

      // The PVID is sent as an unsigned integer, the same type the loader casts it to when
      // reading; the other two are sent as plain integers.
      vars[0] = new SnmpUnsignedInt(cfgValue[0] //cfg PVID
          );
      vars[1] = new SnmpInt(cfgValue[1] //cfg Acceptable frame type
          );
      vars[2] = new SnmpInt(cfgValue[2] //cfg Ingress Filtering
          );

      snmpUtil.addGroupAttribute(oids, vars);
    }

    try
    {
      snmpUtil.setValues("ConfigureVLANPortsTask");
    }
    catch (Exception e)
    {
      // A failure to send is printed and the pending group is cleared so it is not sent again; the
      // cursor is restored, and the method still returns true.
      e.printStackTrace();
      snmpUtil.resetGroupAttributes();
      setNormalCursor();
    }
    return true;
  }

  /**
   * Runs after a successful set. It writes cfgValue into every row whose bridge index is in
   * bridgeIndexSelected, updates the matching stored record, and fires one data-change event at
   * the end, since setValueAt fires none.
   */
  private void refreshTable()
  {
    int pvid = cfgValue[0];
    int acf = cfgValue[1];
    int igf = cfgValue[2];
    for (int i = 0; i < jTable1.getRowCount(); i++)
    {
      int bridgeIndex = tableModel.getBridgeIndex(i);
      Integer bridge_index = new Integer(bridgeIndex);
      if (bridgeIndexSelected.contains(bridge_index))
      {
        tableModel.setValueAt(new Integer(pvid),
                              i,
                              VLANPortsTableModel.PVID_COLNUM);
        tableModel.setValueAt(new AcceptableFrameType(acf),
                              i,
                              VLANPortsTableModel.ACCEPTABLEFRAMETYPE_COLNUM);
        tableModel.setValueAt(new IngressFiltering(igf),
                              i,
                              VLANPortsTableModel.INGRESSFILTERING_COLNUM);
        //update stored record
        String tmp = deviceType + "\t" +
            currentManagedObject + "\t" +
            AMA1021SDChassis.currentPagePort + "\t" +
            bridgeIndex;
        try
        {
          CCAMAVlanPorts vports = (CCAMAVlanPorts) userDbApi.getObject(tmp,tableName);
          if (vports != null)
          {
            vports.setPvid(pvid);
            vports.setFrameType(acf);
            vports.setIngressFilter(igf);
            userDbApi.updateObject(vports, tmp);
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
          logger.fatal(ex);
        }
      }
    }
    tableModel.fireTableDataChanged();
  }

  /**
   * Forces a fresh device read and clears the selection first, so no row index from the old rows
   * stays selected while the table is refilled.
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
   * With no row selected, row 0 supplies the field values, but setDefaultSelect4Tree checks
   * nothing, so the user must check bridges in the tree.
   */
  void cfgBtn_actionPerformed(ActionEvent e)
  {
    int row = jTable1.getSelectedRow();
    if (row < 0)
      row = 0;
    showCfgDialog(row);
  }

  /**
   * Clicks are ignored while the commit button is disabled, which is during loading. Any click on
   * a selected row enables Modify, and a double click opens the dialog for that row.
   */
  void JTableDoubleClicked(MouseEvent me)
  {
    int row = jTable1.getSelectedRow();
    if (row < 0 || !commitBtn.isEnabled())
    {
      return;
    }
    cfgBtn.setEnabled(true);
    if (me.getClickCount() >= 2)
    {
      showCfgDialog(row);
    }
  }

  /**
   * Unchecks the whole tree so the next opening starts again from the table selection.
   */
  void cancelBtn_actionPerformed(ActionEvent e)
  {
    clearTreeSelection(checkTree1);
    cfgDlg.setVisible(false);
  }

  /**
   * Clearing the table selection before sending means a later Modify does not pre-check a bridge.
   * On invalid input the dialog stays open, and cfgVlanPorts has already restored the cursor.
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
   * Expects a Boolean new value: true runs customInit again to reload the screen, false disables
   * the buttons.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    boolean status = ( (Boolean) evt.getNewValue()).booleanValue();
    if (status)
    {
      customInit(null);
    }
    else
    {
      setBtnState(false);
    }
  }

  /**
   * Keeps the dialog at least 600x420; for example, a resize to 500x450 becomes 600x450.
   */
  void cfgDlg_componentResized(ComponentEvent e)
  {
    Component comp = e.getComponent();
    Dimension dim = new Dimension( (comp.getSize().width < 600 ? 600 :
                                   comp.getSize().width),
                                  (comp.getSize().height < 420 ? 420 :
                                   comp.getSize().height));
    comp.setSize(dim);
  }

  // CheckTree selection event
  void treeSelection_valueChanged(TreeSelectionEvent e)
  {

  }

  /**
   * Passes the new check state up to the ancestors, matching how setDefaultSelect4Tree marks whole
   * paths.
   */
  public void cellSelected(CheckTreeNode node)
  {
    if (node.isChecked())
    {
      node.setParentNodeChecked();
    }
    else
    {
      node.setParentNodeNoChecked();
    }
  }

  /**
   * Enter on the focused, enabled button runs the same action as a click; the action handlers do
   * not read their event, so null is passed.
   */
  public void RefreshBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER
        && RefreshBtn.hasFocus() && RefreshBtn.isEnabled())
    {
      RefreshBtn_actionPerformed(null);
    }
  }

  public void cfgBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && cfgBtn.hasFocus()
        && cfgBtn.isEnabled())
    {
      cfgBtn_actionPerformed(null);
    }
  }

  public void commitBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus()
        && commitBtn.isEnabled())
    {
      commitBtn_actionPerformed(null);
    }
  }

  public void okBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.hasFocus()
        && okBtn.isEnabled())
    {
      okBtn_actionPerformed(null);
    }
  }

  public void cancelBtn_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.hasFocus()
        && cancelBtn.isEnabled())
    {
      cancelBtn_actionPerformed(null);
    }
  }

  /**
   * Lets only the digits 0-9 and backspace through; for example, '-' is consumed, so a negative
   * PVID cannot be typed.
   */
  public void pvidTF_keyTyped(KeyEvent e)
  {
    char ch = e.getKeyChar();
    if (ch == '\b')
      return;
    if (ch >
        '9' || ch < '0')
      e.consume();
  }

  /**
   * Clamps the typed value: "0" becomes "1" and "5000" becomes "4095". Text that does not parse as
   * a long, such as an empty field or more than 19 digits, is cleared.
   */
  public void pvidTF_focusLost(FocusEvent e)
  {
    try
    {
      long temp = Long.parseLong(pvidTF.getText());
      if (temp < 1)
        pvidTF.setText("1");
      if (temp > 4095)
        pvidTF.setText("4095");
    }
    catch (NumberFormatException ne)
    {
      pvidTF.setText("");
    }
  }

  /**
   * Receives the outcome of the sets sent by cfgVlanPorts. On success it applies cfgValue through
   * refreshTable. On a non-timeout failure it reloads the table from whichever source the
   * data-source flag last named. In every case it restores the cursor.
   */
  class VLANPortsCfgNewResultListener
      implements ConfigResultListener
  {
    public void setResult(ConfigResultEvent configEvent)
    {
      Vector result = SNMPUtil.getConfigResult(configEvent);
      if (SNMPUtil.isConfigSuccess(result))
      {
        //set success: update items
        refreshTable();
      }
      else
      {
        if (SNMPUtil.isTimeOut(result))
        {
          SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),
                              "Configuration Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else
        {
          //set fail
          jTable1.revalidate();
          tableModel.refresh();
          SNMPUtil.showSingleConfigResult(UIUtil.getWindow(jPanel1), result);
        }
      }
      setNormalCursor();
    }
  }

  /**
   * Each row is a Vector of six cells in column order. The loader thread fills db while the event
   * thread reads it, and row reads take the db lock. Sort.quickSort sorts the rows through
   * elementAt, lt and swap.
   */
  class VLANPortsTableModel
      extends AbstractTableModel
      implements Runnable, SortInterface
  {
    private String[] columnName;
    private String[] oidGroup = null;
    private String rootOid;
    private Vector db;
    private Thread thisThread;
    private boolean getDataFromDB;
    /**
     * Column indices 0 to 5; COLUMN_COUNT is 6, and the columns are read by these indices
     * everywhere.
     */
    final static int PORTINDEX_COLNUM = 0;
    final static int VPIVCI_COLNUM = PORTINDEX_COLNUM + 1;
    final static int PVID_COLNUM = VPIVCI_COLNUM + 1;
    final static int ACCEPTABLEFRAMETYPE_COLNUM = PVID_COLNUM + 1;
    final static int INGRESSFILTERING_COLNUM = ACCEPTABLEFRAMETYPE_COLNUM + 1;
    final static int BRIDGEINDEX_COLNUM = INGRESSFILTERING_COLNUM + 1;
    final static int COLUMN_COUNT = BRIDGEINDEX_COLNUM + 1;
    private final VlanPortsMgmt owner;
    /**
     * Columns that lt compares, in priority order; while null, lt reports every pair as not less,
     * so no rows move.
     */
    int[] currSortColumn;
    private String[] columnTipText;

    /**
     * Read by run on the next load: true tries the database first, false goes straight to the
     * device.
     */
    public void setDataSourceFromDB(boolean value)
    {
      getDataFromDB = value;
    }

    public VLANPortsTableModel(VlanPortsMgmt owner)
    {
      this.owner = owner;
      columnName = new String[COLUMN_COUNT];
      columnName[PORTINDEX_COLNUM] = "Port ID";
      columnName[VPIVCI_COLNUM] = "VPI/VCI";
      columnName[PVID_COLNUM] = "Port VLAN ID";
      columnName[ACCEPTABLEFRAMETYPE_COLNUM] = "Acceptable Frame Type";
      columnName[INGRESSFILTERING_COLNUM] = "Ingress Filtering";
      columnName[BRIDGEINDEX_COLNUM] = "Bridge Index";
      oidGroup = null;
      rootOid = ".1.3.6.1.2.1.17.7.1.4.5.1.1";
      db = new Vector();
      thisThread = null;
      getDataFromDB = true;
      columnTipText = new String[]
          {
          "The port index",
          "The PVC",
          "The Port VLAN ID",
          "It presents which type of the frames can be received on the port",
          "This object indicates whether the port use the Ingress Filter or not",
          ""
      };
      oidGroup = new String[3];
      oidGroup[0] = dot1qPvid;
      oidGroup[1] = dot1qPortAcceptableFrameTypes;
      oidGroup[2] = dot1qPortIngressFiltering;
    }

    public String getColumnTipText(int column)
    {
      return columnTipText[column];
    }

    public int getRowCount()
    {
      synchronized (db)
      {
        return db.size();
      }
    }

    public int getColumnCount()
    {
      return columnName.length;
    }

    public Object getValueAt(int row, int column)
    {
      Object ob = null;
      synchronized (db)
      {
        Vector tmp = (Vector) db.get(row);
        ob = tmp.get(column);
      }
      return ob;
    }

    /**
     * Fires no table event; refreshTable fires one after all its updates.
     */
    public void setValueAt(Object value, int row, int col)
    {
      Vector tmp = (Vector) db.get(row);
      tmp.set(col, value);
    }

    /**
     * Every column reports String.class, because this returns the class of the column name rather
     * than of the cell.
     */
    public Class getColumnClass(int column)
    {
      return columnName[column].getClass();
    }

    public String getColumnName(int column)
    {
      return columnName[column];
    }

    /**
     * Empties the rows under the lock, then starts a new loader thread.
     */
    public void refresh()
    {
      synchronized (db)
      {
        db.clear();
      }
      start();
    }

    /**
     * A loader that is still alive is stopped before a new one starts, so two threads do not fill
     * db at once.
     */
    public void start()
    {
      if ( (thisThread != null) && (thisThread.isAlive()))
      {
        thisThread.stop();
      }
      thisThread = null;
      thisThread = new Thread(this);
      thisThread.start();
    }

    /** Read datas to JTable from Ms DB.
     **/
    public boolean getDataFromDB()
    {
      if (userDbApi == null)
      {
        return false;
      }
      if (owner.bridgesCreated.size() > 0)
      {
        owner.bridgesCreated.removeAllElements();
      }
      CCAMAVlanPorts obj = null;
      Vector objects = new Vector();
      Properties props = new Properties();
      // The store is filtered by ManagedObjectName and device type, as the other lookups are.
      props.setProperty("deviceName", owner.currentManagedObject);
      props.setProperty("deviceType", String.valueOf(owner.deviceType));
      props.setProperty("amaCascadPort",
                        AMA1021SDChassis.currentPagePort + "");
      try
      {
        objects = userDbApi.getObjects(owner.tableName, props);
        if ( (objects == null) || objects.size() == 0)
        {
          return false;
        }
        obj = null;
        for (int i = 0; i < objects.size(); i++)
        {
          obj = (CCAMAVlanPorts) objects.elementAt(i);
          Vector tmp = new Vector();
          tmp.addElement(new Port(obj.getPortId()));
          tmp.addElement(new PVC(obj.getVpi(), obj.getVci()));
          tmp.addElement(new Integer(obj.getPvid()));
          tmp.addElement(new AcceptableFrameType(obj.getFrameType()));
          tmp.addElement(new IngressFiltering(obj.getIngressFilter()));
          tmp.addElement(new Integer(obj.getBridgeId()));
          db.addElement(tmp);
          Bridge bridge = new Bridge(obj.getPortId(),
                                     obj.getBridgeId(),
                                     obj.getVpi(),
                                     obj.getVci());
          if (!owner.bridgesCreated.contains(bridge))
          {
            owner.bridgesCreated.addElement(bridge);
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

    /**
     * The per-bridge device read runs only when the walk in getAllVlanIndex ends normally.
     */
    public boolean getAllDatasFromDevice()
    {
      boolean b2 = getAllVlanIndex();
      if (b2 && getDataFromDevice())
        return true;
      else
        return false;
    }

    /**
     * Runs on the loader thread. A database load with rows enables the buttons; otherwise the
     * device read decides whether they are enabled. Rows are then sorted ascending by port and
     * then bridge index, the order findRowByBridgeIndex relies on.
     */
    public void run()
    {
      owner.setBusyCursor();
      if (getDataFromDB && getDataFromDB())
        owner.setBtnState(true);
      else if (!getAllDatasFromDevice())
        owner.setBtnState(false);
      else
        owner.setBtnState(true);
      //Sort
      owner.tableModel.sort(new int[]
                            {
                            VLANPortsTableModel.PORTINDEX_COLNUM,
                            VLANPortsTableModel.BRIDGEINDEX_COLNUM}, true);
      // The tree is rebuilt from bridgesCreated after every load, so tree nodes always match the
      // bridges that were just loaded. The table's UI is renewed on the event thread, where it is
      // painted.
      javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { owner.jTable1.updateUI(); } });
      clearTree();
      initTree();
      owner.checkTree1.updateUI();
      owner.jTable1.revalidate();
      owner.RefreshBtn.setEnabled(true);

      owner.setNormalCursor();
    }

    /**
     * Removes every bridge node under the root; run repaints the tree after initTree refills it.
     */
    public void clearTree()
    {
      ( (CheckTreeNode) owner.checkTree1.getModel().getRoot()).
          removeAllChildren();
    }

    /**
     * Adds one node per bridge in bridgesCreated, in load order, through the tree model's
     * addBridgeNode.
     */
    public void initTree()
    {
      CheckTreeNode parentNode = (CheckTreeNode) owner.checkTree1.getModel().
          getRoot();
      for (int i = 0; i < owner.bridgesCreated.size(); i++)
      {
        owner.checkTreeModel.addBridgeNode(
            (Bridge) owner.bridgesCreated.elementAt(i));
      }
    }

    /**
     * Deletes every stored row for this device name, type and cascade port. The single try covers
     * the loop, so the first failing delete stops the rest and is only printed.
     */
    public void clearDbTable()
    {
      try
      {
        Properties prop = new Properties();
        prop.setProperty("deviceName", owner.currentManagedObject);
        prop.setProperty("deviceType", String.valueOf(owner.deviceType));
        prop.setProperty("amaCascadPort",
                         AMA1021SDChassis.currentPagePort + "");
        Vector objects = new Vector();
        objects = userDbApi.getObjects(owner.tableName, prop);
        if ( (objects == null) || objects.size() == 0)
        {
          return;
        }
        CCAMAVlanPorts obj = null;
        for (int i = 0; i < objects.size(); i++)
        {
          obj = (CCAMAVlanPorts) objects.elementAt(i);
          String key = obj.getKey();
          logger.
              debug(key + "********************************************");
          userDbApi.deleteObject(obj, key);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    /**
     * Steps: reset the stored refresh flag, clear stored rows and bridges, read the stored PVC
     * list, query three values for each PVC's bridge, then query the two fixed bridges. It returns
     * false only when there are no stored PVCs or a query times out; other query errors just skip
     * that bridge.
     */
    public boolean getDataFromDevice()
    {
      try{
        Properties props = new Properties();
        props.setProperty("amaNEName",owner.currentManagedObject);
        props.setProperty("neType",String.valueOf(owner.deviceType));
        props.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
        Vector refreshItems = userDbApi.getObjects("CCAMAPVCRefresh",props);
        Enumeration enu = refreshItems.elements();
        while(enu.hasMoreElements())
        {
          CCAMAPVCRefresh ref = (CCAMAPVCRefresh)enu.nextElement();
          String tableName = ref.getTableName();
          if(tableName.equals("AMAVlanPorts"))
          {
            // Resetting the flag to 0 makes the next customInit load from the database instead of
            // the device.
            ref.setNeedRefresh(0);
            userDbApi.updateObject(ref,ref.getKey());
          }
        }
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
      // Stored rows for this device and cascade port are deleted before re-reading, so the table
      // store ends up holding only what this device read saves. If a timeout stops the read, the
      // rows saved so far are deleted again.
      clearDbTable();
      if (owner.bridgesCreated.size() > 0)
      {
        owner.bridgesCreated.removeAllElements();
      }
      Vector pvcs = new Vector();
      Properties props = new Properties();
      props.setProperty("neName", owner.currentManagedObject);
      props.setProperty("neType",String.valueOf(owner.deviceType));
      props.setProperty("amaCascadPort",
                        AMA1021SDChassis.currentPagePort + "");
      try
      {
        pvcs = userDbApi.getObjects("CCAMAPVC", props);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        logger.fatal(e);
      }
      // If getObjects threw, pvcs is still the empty Vector created above, so the same message is
      // shown.
      if ( (pvcs == null) || (pvcs.size() == 0))
      {
        SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                            "Information",
                            "Please refresh pvc first.",
                            0);
        return false;
      }

      int portIndex = -1;
      int bridgeIndex = -1;
      int vpi = -1;
      int vci = -1;
      long pvid = -1;
      int acf = -1;
      int igf = -1;
      SnmpVar[] vars = null;
      long val1 = -1;
      int val2 = -1;
      int val3 = -1;
      CCAMAPVC pvc;
      Enumeration vlanPorts = pvcs.elements();
      while (vlanPorts.hasMoreElements())
      {
        pvc = (CCAMAPVC) vlanPorts.nextElement();
        portIndex = pvc.getPortIndex();
        bridgeIndex = pvc.getBridgeIndex();
        vpi = pvc.getVpi();
        vci = pvc.getVci();

        SnmpOID[] oids = new SnmpOID[oidGroup.length];
        for (int j = 0; j < oidGroup.length; j++)
        {
          oids[j] = new SnmpOID(oidGroup[j]+ bridgeIndex );
        }
        // The returned values follow oidGroup order: PVID, frame type, ingress filtering; the
        // casts rely on the device returning those SNMP types.
        vars = (SnmpVar[]) owner.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (vars != null)
        {
          val1 = ( (SnmpUnsignedInt) vars[0]).longValue();
          val2 = ( (SnmpInt) vars[1]).intValue();
          val3 = ( (SnmpInt) vars[2]).intValue();
          Vector type = new Vector();
          type.add(new Port(portIndex)); //0
          type.add(new PVC(vpi, vci));
          // The PVID read as a long is narrowed to int for the table and the store; values in
          // 1..4095 fit.
          type.add(new Integer( (int) (val1))); //2 pvid
          type.add(new AcceptableFrameType(val2)); //3
          type.add(new IngressFiltering(val3)); //4
          type.add(new Integer(bridgeIndex)); //5
          db.add(type);
          owner.jTable1.revalidate();
          Bridge bridge = new Bridge(portIndex, bridgeIndex, vpi, vci);
          owner.bridgesCreated.addElement(bridge);
          saveVlanPorts2DB(owner.deviceType,
                           owner.currentManagedObject,
                           portIndex,
                           vpi,
                           vci,
                           bridgeIndex,
                           (int) (val1),
                           val2,
                           val3);
        }
        else
        {
          // only a timeout aborts the query; other errors skip this bridge
          if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
            clearDbTable();
            return false;
          }
        }
      }

      // bridges 385 and 386 are added manually as ports 49 and 50
      for (int i = 385; i <= 386; i++)
      {
        int tmpPort=-1;
        if(i==385)
          tmpPort=49;
        else if(i==386)
          tmpPort=50;
        // These two rows have no PVC record, so VPI/VCI are set to 0/0 for both the table and the
        // store.
        int tmpVpi = 0, tmpVci = 0;
        SnmpOID[] oids = new SnmpOID[oidGroup.length];
        for (int j = 0; j < oidGroup.length; j++)
        {
          oids[j] = new SnmpOID(oidGroup[j] + i);
        }

        SnmpVar[] vars2 = (SnmpVar[]) owner.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (vars2 != null)
        {
          val1 = ((SnmpUnsignedInt) vars2[0]).longValue();
          val2 = ((SnmpInt) vars2[1]).intValue();
          val3 = ((SnmpInt) vars2[2]).intValue();
          Vector type = new Vector();
          type.add(new Port(tmpPort)); //0
          type.add(new PVC(tmpVpi, tmpVci));
          type.add(new Integer((int)(val1))); //2 pvid
          type.add(new AcceptableFrameType(val2)); //3
          type.add(new IngressFiltering(val3)); //4
          type.add(new Integer(i)); //5
          db.add(type);
          owner.jTable1.revalidate();
          Bridge bridge = new Bridge(tmpPort,i,tmpVpi,tmpVci);
          owner.bridgesCreated.addElement(bridge);
          saveVlanPorts2DB(owner.deviceType,
              owner.currentManagedObject,
              tmpPort,
              tmpVpi,
              tmpVci,
              i,
              (int)val1,
              val2,
              val3);
        }
        else
        {
          if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                "Query Result",
                "Time out. Maybe device is unreachable or SNMP community is read only.",
                0);
            clearDbTable();
            return false;
          }
        }
      }
      return true;
    }

    /**
     * The rowIndex argument is stored as the port id, and the cascade port comes from the chassis
     * screen's static currentPagePort. A failed add is only printed, so a row can appear in the
     * table without a stored copy.
     */
    private void saveVlanPorts2DB(
        int deviceType,
        String deviceName,
        int rowIndex,
        int vpi,
        int vci,
        int bridgeId,
        int pvid,
        int frameType,
        int ingressFilter)
    {
      CCAMAVlanPorts obj = new CCAMAVlanPorts();
      obj.setDeviceType(deviceType);
      obj.setDeviceName(deviceName);
      obj.setPortId(rowIndex);
      obj.setAmaCascadPort(AMA1021SDChassis.currentPagePort);
      obj.setVpi(vpi);
      obj.setVci(vci);
      obj.setBridgeId(bridgeId);
      obj.setPvid(pvid);
      obj.setFrameType(frameType);
      obj.setIngressFilter(ingressFilter);
      String key = obj.getKey();
      logger.debug(key + "********************************************");
      try
      {
        userDbApi.addObject(obj, key);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    /**
     * Walks the subtree with GETNEXT, starting from its ".2" column; each result still under
     * rootoid becomes the next start. It returns true when the walk leaves the subtree and false,
     * after a message, when a query fails. Only whether the walk completed is returned.
     */
    public boolean getAllVlanIndex()
    {
      boolean b = false;
      String rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1";
      SnmpOID[] oid = new SnmpOID[1];
      oid[0] = new SnmpOID(
          ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2");
      // walk the subtree with GETNEXT until it leaves rootoid
      while (!b)
      {
        SnmpVarBind[] result = (SnmpVarBind[]) owner.snmpUtil.queryValues(oid,
            SNMPUtil.QUERY_TYPE_MULTI_NEXT);
        if (result != null)
        {

          if (result[0].getObjectID().toString().startsWith(rootoid))
          {
            String tmp = result[0].getObjectID().toString();

            tmp.substring(tmp.lastIndexOf(".") + 1);

            oid[0] = result[0].getObjectID();
          }
          else
          {
            b = true;
          }
        }
        else
        {
          if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
            SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
          }
          else
          {
            SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
                                "Query Result",
                                owner.snmpUtil.getLastErrorString(),
                                0);
          }
          return b;
        }
      }
      return b;
    }

    public int getPortIndex(int row)
    {
      return ( (Port) ( (Vector) db.get(row)).get(PORTINDEX_COLNUM)).getIndex();
    }

    public int getBridgeIndex(int row)
    {
      return ( (Integer) ( (Vector) db.get(row)).get(BRIDGEINDEX_COLNUM)).
          intValue();
    }

    public int getVpi(int row)
    {
      return ( (PVC) ( (Vector) db.get(row)).get(VPIVCI_COLNUM)).getVpi();
    }

    public int getVci(int row)
    {
      return ( (PVC) ( (Vector) db.get(row)).get(VPIVCI_COLNUM)).getVci();
    }

    public int getPrivateVLANId(int row)
    {
      return ( (Integer) ( (Vector) db.get(row)).get(PVID_COLNUM)).intValue();
    }

    public int getAcceptableFrameType(int row)
    {
      return ( (AcceptableFrameType) ( (Vector) db.get(row)).get(
          ACCEPTABLEFRAMETYPE_COLNUM)).getAcceptableFrameType();
    }

    public AcceptableFrameType getAcceptableFrameTypeObj(int row)
    {
      return ( (AcceptableFrameType) ( (Vector) db.get(row)).get(
          ACCEPTABLEFRAMETYPE_COLNUM));
    }

    public int getIngressFiltering(int row)
    {
      return ( (IngressFiltering) ( (Vector) db.get(row)).get(
          INGRESSFILTERING_COLNUM)).getIngressFiltering();
    }

    public IngressFiltering getIngressFilteringObj(int row)
    {
      return ( (IngressFiltering) ( (Vector) db.get(row)).get(INGRESSFILTERING_COLNUM));
    }

    /**
     * Searches the whole table; an empty table gives end -1, so the result is -1.
     */
    public int findRowByBridgeIndex(int port, int bridge)
    {
      return findRowByBridgeIndex(0, getRowCount() - 1, port, bridge);
    }

    // binary search over rows sorted by port, then by bridge index
    public int findRowByBridgeIndex(int begin, int end, int port, int bridge)
    {
      if (begin > end)
        return -1;

      int mid = (end + begin) / 2;
      int value = getBridgeIndex(mid);
      int value1 = getPortIndex(mid);

      if (value1 < port)
        return findRowByBridgeIndex(mid + 1, end, port, bridge);
      else if (value1 > port)
        return findRowByBridgeIndex(begin, mid - 1, port, bridge);
      else if (value == bridge)
        return mid;
      else if (value > bridge)
        return findRowByBridgeIndex(Math.max(begin, mid - 7), mid - 1, port, bridge);
      else
        return findRowByBridgeIndex(mid + 1, Math.min(end, mid + 7), port, bridge);
    }

    /**
     * The sort works on row numbers: elementAt boxes the index, lt reads the cells of those rows,
     * and swap moves the row Vectors.
     */
    public Object elementAt(int index)
    {

      return new Integer(index);
    }

    /**
     * Compares the sort columns in order, and the first column that differs decides. Example:
     * (port 2, bridge 9) against (port 2, bridge 12) has equal ports and 9 < 12, so it returns
     * true. Cells in sort columns must implement Comparable.
     */
    public boolean lt(Object one, Object theOther)
    {

      if (this.currSortColumn == null)
        return false;

      Object o1, o2;
      for (int i = 0; i < this.currSortColumn.length; i++)
      {
        // Get field values from rows
        o1 = this.getValueAt( ( (Integer) one).intValue(), currSortColumn[i]);
        o2 = this.getValueAt( ( (Integer) theOther).intValue(),
                             currSortColumn[i]);

        // Compare field values
        int result = ( (Comparable) o1).compareTo(o2);
        if (result > 0) return false;
        else if (result < 0) return true;
      }
      // may be equal
      return false;
    }

    /**
     * revert is ignored; rows always end in ascending order of the given columns.
     */
    public void sort(int[] column, boolean revert)
    {
      currSortColumn = column;
      Sort.quickSort(this, 0, this.getRowCount() - 1);

    }

    /**
     * Sorting on a single column does nothing.
     */
    public void sort(int column, boolean revert)
    {
    }

    /**
     * Swaps two row Vectors and fires an update for each row so the view repaints both.
     */
    public void swap(int a, int b)
    {
      Vector v = this.db;
      Object tmp = v.get(a);
      v.set(a, v.get(b));
      v.set(b, tmp);
      this.fireTableRowsUpdated(a, a);
      this.fireTableRowsUpdated(b, b);
    }
  }

  /**
   * One label is shared by each header column's renderer instance; the tooltip comes from the
   * model's tip text, which is empty for the bridge index column.
   */
  static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer
  {
    AbstractTableModel tableModel;
    private final VlanPortsMgmt owner;
    public TipHeaderCellRenderer(VlanPortsMgmt owner, AbstractTableModel model)
    {
      this.owner = owner;
      tableModel = null;
      tableModel = model;
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column)
    {
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setFont(new Font("SansSerif", Font.PLAIN, 12));
      setText(value.toString());
      setHorizontalAlignment(SwingConstants.CENTER);
      if (tableModel instanceof VLANPortsTableModel)
      {
        String conditionalTip = ( (VLANPortsTableModel) tableModel).
            getColumnTipText(column);
        setToolTipText(conditionalTip);
      }
      return this;
    }
  }

  /**
   * Builds two layouts: the main panel (table in the center, Refresh/Modify/Commit below) and the
   * dialog panel (tree and form side by side, OK/Cancel below). Modify and Commit start disabled
   * until a load succeeds. The final call registers this panel on the parameter object.
   */
  void jbInit() throws Exception
  {
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
    RefreshBtn.setToolTipText("");
    RefreshBtn.setText("Refresh");
    RefreshBtn.addKeyListener(new VLANPortsCfgNew_RefreshBtn_keyAdapter(this));
    RefreshBtn.addActionListener(new VLANPortsCfgNew_RefreshBtn_actionAdapter(this));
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
    cancelBtn.addActionListener(new VLANPortsCfgNew_cancelBtn_actionAdapter(this));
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
    // The tooltip states the range that pvidTF_focusLost and cfgVlanPorts enforce.
    pvidTF.setToolTipText("1..4095");
    pvidTF.addFocusListener(new VlanPortsMgmt_pvidTF_focusAdapter(this));
    pvidTF.addKeyListener(new VlanPortsMgmt_pvidTF_keyAdapter(this));
    borderLayout2.setHgap(5);
    borderLayout2.setVgap(5);
    // A default GridLayout has one row and any number of columns, so the tree and the form share
    // the width equally.
    this.jPanel4.setLayout(this.gridLayout1);
    this.jScrollPane2.setBorder(border4);
    this.add(jScrollPane1, BorderLayout.CENTER);
    // This table is replaced by the model-backed one in setupDefaultValue.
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
    // The form grid puts labels in column 0 and fields in column 1 with weightx 1, so the fields
    // stretch; rows 0 to 2 hold PVID, frame type and ingress filtering.
    this.jPanel2.add(jLabel3,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
    this.jPanel2.add(jLabel4,
                     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
    this.jPanel2.add(jLabel5,
                     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.NONE,
                                            new Insets(5, 5, 5, 5), 0, 0));
    this.jPanel2.add(acceptCb,
                     new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(10, 5, 10, 5), 0, 0));
    this.jPanel2.add(filterCb,
                     new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(10, 5, 10, 5), 0, 0));
    this.jPanel2.add(pvidTF,
                     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(10, 5, 10, 5), 0, 0));
    this.setPreferredSize(new Dimension(800, 460));
    initializeParameters();
  }
}
