/*
 * A Swing panel that shows and edits the SNMP trap enable settings of a DSL device: two
 * device-wide traps in read-only text fields, and four per-port traps in a table with one row per
 * port. SysTrapCfgNewTableModel loads the rows on a background thread, first from the user storage
 * table filtered by device name, and otherwise from the device by SNMP, storing each row it reads.
 * The Modify dialog lets the user pick values and check ports in a tree, and cfgAllTrap queues
 * only the SNMP sets that would change something into one group request. The reply comes back
 * through setResult, which re-reads the device-wide traps and, when ports were written, updates
 * the table and storage from cfgPorts and cfgValue. customInit needs a parameter object that holds
 * DEVICE_TYPE, and a powerOn property change from the card runs it again.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.beans.configuration.ConfigEvent;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.checktree.CheckCellSelectedListener;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTree;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeCellEditor;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeModel;
import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MessageDialog;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMASystemTrap;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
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
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Iterator;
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
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class SysTrapMgmt extends JPanel
  implements ConfigResultListener, CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, CheckCellSelectedListener
{
  /**
   * Number of DSL ports for the current device type, set in customInit. initTree builds one tree
   * node per port from it, and getDataFromDevice reads ports 1 through this value.
   */
  private int ports;
  BorderLayout borderLayout1 = new BorderLayout();

  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil snmpUtil = null;

  private CommitDialog commitDialog = null;
  private SysTrapCfgNewTableModel tableModel = null;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton refreshBtn = new JButton();
  JButton cfgBtn = new JButton();
  JButton commitBtn = new JButton();
  JTable jTable1 = new JTable();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  Border border1;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JDialog cfgDlg = null;

  JPanel cfgPanel = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JLabel jLabel3 = new JLabel();
  JComboBox afTrapCb2 = new JComboBox();
  JLabel jLabel4 = new JLabel();
  JComboBox bsTrapCb2 = new JComboBox();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JPanel jPanel5 = new JPanel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JComboBox linkUpDownCb = new JComboBox();
  JComboBox opStatusCb = new JComboBox();
  JComboBox initFailCb = new JComboBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border2;
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  Border border3;
  /**
   * Set to true at the start of cfgAllTrap and cleared as soon as one port is queued for writing.
   * setResult reads it to decide whether the per-port table and storage must be updated after a
   * successful set.
   */
  boolean cfgSysTrapOnly;
  JFrame cfgFrame = null;
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JTextField afTF = new JTextField();
  JTextField bsTF = new JTextField();
  /**
   * Guards the powerOn listener so customInit registers it on the card once, however often it
   * runs.
   */
  private boolean registered = false;
  private boolean debug = false;
  Border border4;
  /**
   * The four per-port trap values last sent, in table column order 1 to 4; each holds a combo
   * index plus one. refreshTable reads it after the SNMP reply, so it must stay unchanged between
   * cfgAllTrap and setResult.
   */
  private int[] cfgValue = null;
  /**
   * Port numbers checked in the tree when cfgAllTrap ran; refreshTable walks the same list to
   * update rows and storage.
   */
  private Vector cfgPorts = null;
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  CheckTree checkTree1 = new CheckTree();
  CheckTreeNode rootNode;
  CheckTreeModel checkTreeModel;
  private static final Logger logger = AskeyLogger.getLogger(SysTrapMgmt.class.getName());
  Border border5;
  Border border6;
  BorderLayout borderLayout5 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  MessageDialog messageDlg = null;
  /**
   * Managed object name from the parameters; it is the deviceName filter and field for every
   * stored AMASystemTrap record.
   */
  private String currentManagedObject = null;
  /**
   * Device type passed to AMAIndexUtil to turn a port number into the interface and profile
   * indexes used in the per-port OIDs; customInit overwrites this initial value.
   */
  private int deviceType = 3;
  private String tableName = "AMASystemTrap";
  /**
   * Static, so every panel instance shares the storage API most recently set by customInit.
   */
  private static UserStorageAPI userDbApi = null;
  JLabel jLabel5 = new JLabel();
  JComboBox powerMgmtCb = new JComboBox();

  /**
   * Builds the widget tree for the main panel and for cfgPanel, which showCfgDialog later puts in
   * the modify dialog. In the GridBagConstraints below, anchor 17 is WEST and 10 is CENTER, and
   * fill 0 is NONE and 2 is HORIZONTAL, so labels stay left aligned and combos and text fields
   * stretch across their column.
   */
  void jbInit()
    throws Exception
  {
    setPreferredSize(new Dimension(800, 460));
    this.border1 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
    this.border2 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
    this.border3 = new TitledBorder(new EtchedBorder(0, Color.white, new Color(165, 163, 151)), "");
    this.titledBorder1 = new TitledBorder(new EtchedBorder(0, Color.white, new Color(165, 163, 151)), "System Trap");
    this.titledBorder2 = new TitledBorder(new EtchedBorder(0, Color.white, new Color(165, 163, 151)), "Interface Trap");
    this.border4 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
    this.border5 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
    this.border6 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
    setLayout(this.borderLayout1);
    this.refreshBtn.setText("Refresh");
    this.refreshBtn.addKeyListener(new SysTrapCfgNew_refreshBtn_keyAdapter(this));
    this.refreshBtn.addActionListener(new SysTrapCfgNew_refreshBtn_actionAdapter(this));
    // Modify and Commit start disabled; setBtnState enables them only after the table loader has
    // read the trap data.
    this.cfgBtn.setEnabled(false);
    this.cfgBtn.setText(" Modify ");
    this.cfgBtn.addKeyListener(new SysTrapCfgNew_cfgBtn_keyAdapter(this));
    this.cfgBtn.addActionListener(new SysTrapCfgNew_cfgBtn_actionAdapter(this));
    this.commitBtn.setEnabled(false);
    this.commitBtn.setText("Commit");
    this.commitBtn.addKeyListener(new SysTrapCfgNew_commitBtn_keyAdapter(this));
    this.commitBtn.addActionListener(new SysTrapCfgNew_commitBtn_actionAdapter(this));
    this.jLabel1.setText("Authentication Failure Trap: ");
    this.jLabel2.setText("Binding Status Changed Trap: ");
    this.jPanel1.setBorder(this.border1);
    this.jPanel1.setLayout(this.gridBagLayout1);
    this.jScrollPane1.setBorder(this.border1);
    this.jPanel2.setBorder(this.border1);
    this.cfgPanel.setLayout(this.borderLayout2);
    this.jLabel3.setText("Authentication Failure Trap: ");
    this.jLabel4.setText("Binding Status Changed Trap:      ");
    this.okBtn.setText("Submit");
    this.okBtn.addKeyListener(new SysTrapCfgNew_okBtn_keyAdapter(this));
    this.okBtn.addActionListener(new SysTrapCfgNew_okBtn_actionAdapter(this));
    this.cancelBtn.setText("Close");
    this.cancelBtn.addKeyListener(new SysTrapCfgNew_cancelBtn_keyAdapter(this));
    this.cancelBtn.addActionListener(new SysTrapCfgNew_cancelBtn_actionAdapter(this));
    this.jPanel5.setLayout(this.gridBagLayout2);
    this.jLabel7.setText("Link Up/Link Down Trap: ");
    this.jLabel8.setText("Oprational State Changed Trap: ");
    this.jLabel9.setText("Initial Failure Trap: ");
    this.jPanel4.setLayout(this.gridBagLayout3);
    this.jPanel6.setBorder(this.border4);
    this.jPanel5.setBorder(this.titledBorder2);
    this.jPanel4.setBorder(this.titledBorder1);
    this.cfgPanel.setMinimumSize(new Dimension(600, 450));
    this.cfgPanel.setPreferredSize(new Dimension(600, 450));
    setPreferredSize(new Dimension(800, 460));
    // Both text fields are read-only because they only show the device-wide values; they are
    // changed through the combos in the dialog.
    this.afTF.setEditable(false);
    this.afTF.setSelectionStart(11);
    this.afTF.setText("");
    this.bsTF.setEditable(false);
    this.jPanel8.setLayout(this.borderLayout5);
    this.jPanel7.setLayout(this.borderLayout3);
    this.jPanel7.setBorder(this.border6);
    this.jScrollPane2.setPreferredSize(new Dimension(162, 322));
    this.jLabel5.setText("Power Management Trap: ");
    add(this.jPanel1, "North");
    add(this.jPanel2, "South");
    this.jPanel2.add(this.refreshBtn, null);
    this.jPanel2.add(this.cfgBtn, null);
    this.jPanel2.add(this.commitBtn, null);
    add(this.jScrollPane1, "Center");
    this.jScrollPane1.getViewport().add(this.jTable1, null);
    // The two device-wide values go in one row: label, field, label, field in columns 0 to 3, with
    // weight 1.0 only on the fields.
    this.jPanel1.add(this.jLabel1, new GridBagConstraints(0, 0, 1, 3, 0.0D, 0.0D, 17, 0, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel1.add(this.jLabel2, new GridBagConstraints(2, 0, 1, 3, 0.0D, 0.0D, 17, 0, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel1.add(this.afTF, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 5, 5, 5), 0, 0));
    this.jPanel1.add(this.bsTF, new GridBagConstraints(3, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 5, 5, 5), 0, 0));
    this.jPanel4.add(this.jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel4.add(this.afTrapCb2, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel4.add(this.jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel4.add(this.bsTrapCb2, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(8, 8, 8, 8), 0, 0));
    this.cfgPanel.add(this.jPanel8, "Center");
    this.jPanel8.add(this.jPanel7, "Center");
    this.cfgPanel.add(this.jPanel6, "South");
    this.jPanel6.add(this.okBtn, null);
    this.jPanel6.add(this.cancelBtn, null);
    this.jPanel8.add(this.jScrollPane2, "West");
    this.jScrollPane2.getViewport().add(this.checkTree1, null);
    this.jPanel7.add(this.jPanel4, "North");
    this.jPanel7.add(this.jPanel5, "Center");
    this.jPanel5.add(this.jLabel9, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel5.add(this.initFailCb, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel5.add(this.jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(8, 8, 8, 16), 0, 0));
    this.jPanel5.add(this.jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel5.add(this.opStatusCb, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel5.add(this.linkUpDownCb, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel5.add(this.jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(8, 8, 8, 8), 0, 0));
    this.jPanel5.add(this.powerMgmtCb, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(8, 8, 8, 8), 0, 0));
  }

  /**
   * Any exception escaping init is printed, so the panel is still built even if setup fails.
   */
  public SysTrapMgmt()
  {
    try {
      init();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public SysTrapMgmt(Applet applet) {
    this.applet = applet;
    try {
      init();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * jbInit must run before setupDefaultValue, because setupDefaultValue puts the model-backed
   * table into the scroll pane and fonts that jbInit has already laid out.
   */
  public void init() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }

    setupDefaultValue();
  }

  /**
   * Resolves a parameter in three steps: the ParameterObject first, then the applet if there is
   * one, otherwise the shared Utility store. Only when all of these give null does it fall back to
   * a built-in default for a few known names; any other name then returns null.
   */
  public String getParameter(String parameterName) {
    if ((this.po != null) && (this.po.getParameter(parameterName) != null)) {
      return ((String)this.po.getParameter(parameterName));
    }

    Object result = null;
    String value;
    if (this.applet != null)
      value = this.applet.getParameter(parameterName);
    else {
      value = (String)Utility.getParameter(parameterName);
    }

    // Fallback values for running without a host page, for example DEVICE_TYPE becomes "5" and
    // PORT becomes "161".
    if (value == null) {
      if (parameterName.equals("HOST")) {
        value = "localhost";
      }
      if (parameterName.equals("MS_HOST")) {
        value = "localhost";
      }
      if (parameterName.equals("MS_MODE")) {
        value = "3";
      }
      if (parameterName.equals("PORT")) {
        value = "161";
      }
      if (parameterName.equals("MS_PORT")) {
        value = "9001";
      }
      if (parameterName.equals("CLIENT_CLASS_NAME")) {
        value = "com.adventnet.management.transport.TcpClientTransportImpl";
      }
      if (parameterName.equals("CLIENT_SERVER")) {
        value = "TCP";
      }
      if (parameterName.equals("URLPREFIX")) {
        value = "./projects/MiniDslamChassis/xml";
      }
      if (parameterName.equals("DEVICE_TYPE")) {
        value = String.valueOf(5);
      }
    }

    return value;
  }

  /**
   * Receives the reply to the grouped SNMP set that cfgAllTrap sent through snmpUtil. On failure
   * other than a timeout it shows the per-variable result and reloads the table from the device,
   * because the cached rows may no longer match what the device holds.
   */
  public void setResult(ConfigResultEvent configResultEvent)
  {
    Vector v = SNMPUtil.getConfigResult(configResultEvent);
    if (!SNMPUtil.isConfigSuccess(v)) {
      if (SNMPUtil.isTimeOut(v))
      {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. \r\nMaybe device is unreachable \r\nor SNMP community is read only.", 0);
      }
      else
      {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
        this.tableModel.setFromDb(false);
        this.tableModel.refresh();
      }
    }
    else if (!this.cfgSysTrapOnly) {
      // Ports were written, so the device-wide fields are re-read and refreshTable copies cfgValue
      // into the rows and storage for every port in cfgPorts.
      getSysTrapStatus();
      refreshTable();
    } else {
      getSysTrapStatus();
    }
    // The busy cursor set on cfgPanel by cfgAllTrap is cleared here as well as on the main panel.
    if (this.cfgPanel != null) {
      this.cfgPanel.setCursor(UIUtil.getNormalCursor());
    }
    setNormalCursor();
  }

  public void setProperties(Properties properties)
  {
    if (this.po != null)
      this.po.setParameters(properties);
  }

  private void initializeParameters()
  {
    if (this.po != null)
      this.po.addParameterChangeListener(this); 
  }

  /**
   * The flag is also passed to SNMPUtil's static setting, and while it is true customInit and
   * destroy skip the powerOn listener.
   */
  public void setDebug(boolean debug) {
    this.debug = debug;

    SNMPUtil.setDebug(debug); }

  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  /**
   * Reset and reload for the device named in the parameters. It reads DEVICE_TYPE straight from
   * po, so po must hold that key, and then loads the table from storage first. The applet argument
   * is not read.
   */
  public void customInit(Applet applet)
  {
    this.ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(this.po.getParameter("DEVICE_TYPE").toString()));

    if ((!this.debug) && (!this.registered)) {
      if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
      this.registered = true;
    }
    // Stops any loader thread still running before the fields it fills are cleared and a new load
    // starts.
    this.tableModel.stop();
    this.snmpUtil.setParameterObject(this.po);
    this.jTable1.revalidate();
    this.afTF.setText("");
    this.bsTF.setText("");
    setBtnState(false);
    // These two values must be set before tableModel.refresh, because the loader thread uses them
    // to pick and write the stored records.
    this.currentManagedObject = getParameter("ManagedObjectName");
    this.deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
    userDbApi = ClientAPIUtil.getUserStorageAPI();
    this.tableModel.setFromDb(true);
    this.tableModel.refresh();
  }

  /**
   * Enables or disables Commit, Modify and Refresh together. The loader thread calls it with true
   * once data is in, and valueChanged and JTableDoubleClicked use Commit's state to tell whether
   * loading succeeded.
   */
  public void setBtnState(boolean bMode) {
    this.commitBtn.setEnabled(bMode);
    this.cfgBtn.setEnabled(bMode);
    this.refreshBtn.setEnabled(bMode);
  }

  /**
   * Removes the listeners that setParameterObject and customInit added; in debug mode no powerOn
   * listener was added, so none is removed.
   */
  public void destroy()
  {
    if (this.po != null) {
      this.po.removeParameterChangeListener(this);
    }
    if ((!this.debug) && 
      (UIUtil.getDslamCard(this) != null))
      UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
  }

  public void configPerformed(ConfigEvent paramConfigEvent)
  {
  }

  public void parameterChanged(ParameterObject paramParameterObject)
  {
  }

  /**
   * Modify becomes usable only when a row is selected and Commit is already enabled, that is,
   * after a successful load.
   */
  public void valueChanged(ListSelectionEvent lsEvent)
  {
    if ((this.jTable1.getSelectedRow() >= 0) && (this.commitBtn.isEnabled()))
      this.cfgBtn.setEnabled(true);
  }

  /**
   * Runs the panel alone in a frame for testing; close operation 3 is EXIT_ON_CLOSE, so closing
   * the window ends the JVM.
   */
  public static void main(String[] args)
  {
    SysTrapMgmt panel = new SysTrapMgmt();
    panel.setDebug(true);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(3);

    frame.getContentPane().add(panel, "Center");

    frame.pack();
    frame.setVisible(true);

    SNMPUtil.initForTest(panel);
  }

  /**
   * Prepares the port tree for the dialog: every check is cleared, the model is reloaded, and the
   * node that matches each selected table row is checked, expanded and scrolled into view.
   */
  public void setDefaultSelect4Tree() {
    // Checks are cleared both before and after reload so that no node keeps a check from the last
    // dialog session.
    clearTreeSelection(this.checkTree1);
    this.checkTreeModel.reload();
    clearTreeSelection(this.checkTree1);

    CheckTreeNode root = (CheckTreeNode)this.checkTree1.getModel().getRoot();

    int[] selectedIndexes = this.jTable1.getSelectedRows();
    for (int i = 0; i < selectedIndexes.length; i++) {
      // The tree node is found by comparing its text with the string form of the row's Port cell;
      // if no node text equals that string, nothing is checked for the row.
      CheckTreeNode currentNode = findNode(root, this.jTable1.getValueAt(selectedIndexes[i], 0) + "");
      if (currentNode != null) {
        currentNode.setChecked(true);
        currentNode.setParentNodeChecked();

        this.checkTree1.expandPath(new TreePath(currentNode.getPath()));

        TreePath currentPath = new TreePath(this.checkTreeModel.getPathToRoot(currentNode));
        this.checkTree1.scrollPathToVisible(currentPath);
      }
    }
  }

  /**
   * Walks the whole tree depth first and returns the first node whose text equals value, or null
   * if none matches. A node with null text would throw here.
   */
  public CheckTreeNode findNode(CheckTreeNode root, String value) {
    Enumeration depthEnum = root.depthFirstEnumeration();
    while (depthEnum.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode)depthEnum.nextElement();
      if (node.getText().equals(value)) {
        return node;
      }
    }
    return null;
  }

  /**
   * Unchecks every node, breadth first. A null root is allowed and does nothing.
   */
  public void clearTreeSelection(CheckTree checkTree) {
    CheckTreeNode root = (CheckTreeNode)checkTree.getModel().getRoot();
    if (root != null) {
      Enumeration breadthEnum = root.breadthFirstEnumeration();
      while (breadthEnum.hasMoreElements()) {
        CheckTreeNode tmpNode = (CheckTreeNode)breadthEnum.nextElement();
        if (tmpNode.isChecked()) {
          tmpNode.setChecked(false);
        }
      }
    }
  }

  /**
   * Second stage of construction: it creates the SNMP helper, registers this panel as its only
   * config result listener, and replaces the jTable1 created in the field initialiser with one
   * backed by SysTrapCfgNewTableModel.
   */
  public void setupDefaultValue()
  {
    this.snmpUtil = new SNMPUtil(this.applet);

    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(this.cfgPanel);

    // Any listener already set is removed before this panel is set, so setResult gets each reply
    // once.
    this.snmpUtil.removeConfigResultListener();
    this.snmpUtil.setConfigResultListener(this);

    this.tableModel = new SysTrapCfgNewTableModel(this);
    this.jTable1 = new JTable(this.tableModel);

    // Mode 0 is SINGLE_SELECTION, so at most one row is ever selected and getSelectedRows in
    // setDefaultSelect4Tree returns at most one index.
    this.jTable1.setSelectionMode(0);

    ListSelectionModel rowSelect = this.jTable1.getSelectionModel();
    rowSelect.addListSelectionListener(this);

    rowSelect.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
      }
    });
    this.jTable1.addMouseListener(new SysTrapCfgNewTable_mouseAdapter(this));
    this.jScrollPane1.getViewport().add(this.jTable1);

    // Each header cell gets a TipHeaderCellRenderer, which shows the model's tooltip text for that
    // column.
    for (int i = 0; i < this.jTable1.getTableHeader().getColumnModel().getColumnCount(); i++) {
      this.jTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(
        new TipHeaderCellRenderer(this, this.tableModel));
    }

    for (int i = 0; i < this.jTable1.getColumnCount(); i++) {
      this.jTable1.getColumnModel().getColumn(i).setCellRenderer(
        new MultiColorTableCellRenderer());
    }

    // The root is named "Port List"; getSelectedPorts skips any node whose text ends with "List",
    // so renaming the root would make it parse the root as a port.
    this.rootNode = new CheckTreeNode("Port List", true, false);
    this.checkTreeModel = new CheckTreeModel(this.rootNode);
    this.checkTree1.setRootVisible(true);
    // The cell editor reports check clicks back to cellSelected, which keeps the parent's check
    // state in step.
    this.checkTree1.addTreeSelectionListener(new SysTrapCfgNew_treeSelectionAdapter(this));
    ((CheckTreeCellEditor)this.checkTree1.getCellEditor()).addCellSelectListner(this);
    this.checkTree1.setModel(this.checkTreeModel);
  }

  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
    this.jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    setCursor(UIUtil.getNormalCursor());
    this.jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Each commit builds a new CommitDialog with the current parameters and returns its result; the
   * busy cursor covers the whole call.
   */
  public boolean commit() {
    setBusyCursor();
    this.commitDialog = new CommitDialog(this, this.applet);
    this.commitDialog.setParameterObject(this.po);
    boolean flag = this.commitDialog.commit();
    setNormalCursor();
    return flag;
  }

  /**
   * Opens the modal dialog with its combos preset from the current values. The device-wide combos
   * are set from the text fields, and the per-port combos from row selectIndex; with an empty
   * table the per-port combos are cleared to no selection.
   */
  public void showCfgDialog(int selectIndex) {
    // cfgFrame works as a once-only guard, so the Enable and Disable items are added a single
    // time. Index 0 is Enable and 1 is Disable, and cfgAllTrap sends index plus one.
    if (this.cfgFrame == null) {
      this.cfgFrame = new JFrame("Modify Trap Status");
      Image frameImg = UIUtil.getFrameIcon();
      this.cfgFrame.setIconImage(frameImg);

      this.afTrapCb2.addItem("Enable");
      this.afTrapCb2.addItem("Disable");

      this.bsTrapCb2.addItem("Enable");
      this.bsTrapCb2.addItem("Disable");

      this.linkUpDownCb.addItem("Enable");
      this.linkUpDownCb.addItem("Disable");

      this.initFailCb.addItem("Enable");
      this.initFailCb.addItem("Disable");

      this.opStatusCb.addItem("Enable");
      this.opStatusCb.addItem("Disable");

      this.powerMgmtCb.addItem("Enable");
      this.powerMgmtCb.addItem("Disable");
    }

    if (this.cfgDlg == null) {
      this.cfgDlg = new JDialog(UIUtil.getFrame(this));
      this.cfgDlg.addComponentListener(new SysTrapCfgNew_cfgDlg_componentAdapter(this));
      this.cfgDlg.setSize(600, 450);
      this.cfgDlg.setTitle("Modify Trap Status");
      Dimension dimen = Toolkit.getDefaultToolkit().getScreenSize();

      // Centres the dialog on screen; for example a 1280 by 1024 screen gives (1280/2 - 300,
      // 1024/2 - 225) = (340, 287).
      this.cfgDlg.setLocation(new Point(dimen.width / 2 - this.cfgDlg.getSize().width / 2, dimen.height / 2 - this.cfgDlg.getSize().height / 2));

      // Because the dialog is modal, show at the end blocks until Close or Submit by Enter hides
      // it.
      this.cfgDlg.setModal(true);
      this.cfgDlg.getContentPane().add(this.cfgPanel, "Center");
    }

    this.afTrapCb2.setSelectedItem(this.afTF.getText());
    this.bsTrapCb2.setSelectedItem(this.bsTF.getText());

    if (this.jTable1.getRowCount() > 0) {
      this.opStatusCb.setSelectedItem((String)this.jTable1.getValueAt(selectIndex, 1));
      this.linkUpDownCb.setSelectedItem((String)this.jTable1.getValueAt(selectIndex, 2));
      this.initFailCb.setSelectedItem((String)this.jTable1.getValueAt(selectIndex, 3));
      this.powerMgmtCb.setSelectedItem((String)this.jTable1.getValueAt(selectIndex, 4));

      setDefaultSelect4Tree();
    } else {
      this.opStatusCb.setSelectedIndex(-1);
      this.linkUpDownCb.setSelectedIndex(-1);
      this.initFailCb.setSelectedIndex(-1);
      this.powerMgmtCb.setSelectedIndex(-1);
    }

    // Blocks here while the dialog is open.
    this.cfgDlg.show();
  }

  /**
   * Reads the authentication failure trap scalar and returns its integer value. On a failed query
   * it shows and prints the error, clears the field and returns 0. cfgAllTrap compares the combo
   * index with this value minus one, so 1 pairs with index 0.
   */
  public int getAuthFailureTrapStatus() {
    Object t = this.snmpUtil.queryValues(".1.3.6.1.2.1.11.30.0", SNMPUtil.QUERY_TYPE_SCALAR);
    if (t == null) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), this.snmpUtil.getLastErrorString());
      System.out.println(this.snmpUtil.getLastErrorString());
      this.afTF.setText("");
      return 0;
    }
    return Integer.parseInt(((SnmpVar)t).toString());
  }

  /**
   * Same as getAuthFailureTrapStatus for the binding status trap, but a failed query is only
   * printed and not shown in a dialog.
   */
  public int getBriBindingStatusChangedTrapStatus()
  {
    Object t = this.snmpUtil.queryValues(".1.3.6.1.4.1.4900.1.2.10.3.14.1.0", SNMPUtil.QUERY_TYPE_SCALAR);
    if (t == null) {
      System.out.println(this.snmpUtil.getLastErrorString());
      this.bsTF.setText("");
      return 0;
    }

    return Integer.parseInt(((SnmpVar)t).toString());
  }

  /**
   * Reads both device-wide trap values in one multi-variable query and shows them translated in
   * the two text fields. It returns false and shows a timeout or error message if nothing comes
   * back; the loader thread uses that result to decide whether to go on.
   */
  public boolean getSysTrapStatus() {
    String[] oids = { ".1.3.6.1.2.1.11.30.0", ".1.3.6.1.4.1.4900.1.2.10.3.14.1.0" };

    Object t = this.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
    if ((t == null) || ((t instanceof SnmpNull))) {
      if (this.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      else {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", this.snmpUtil.getLastErrorString(), 0);
      }
      return false;
    }

    // The array follows the order of oids, so v[0] is the authentication failure trap and v[1] is
    // the binding status trap; a null entry leaves its field unchanged.
    SnmpVar[] v = (SnmpVar[])t;
    if (v[0] != null)
    {
      this.afTF.setText(MibParams.translate("Status", Integer.parseInt(v[0] + "")));
    }if (v[1] != null)
    {
      this.bsTF.setText(MibParams.translate("Status", Integer.parseInt(v[1] + "")));
    }
    return true;
  }

  /**
   * Collects the port numbers of checked port nodes in depth-first order, taking the text after
   * the first space, for example "Port 12" gives 12.
   */
  private Vector getSelectedPorts()
  {
    Vector ports = new Vector();
    CheckTreeNode rootNode = (CheckTreeNode)this.checkTree1.getModel().getRoot();

    Enumeration portNodes = rootNode.depthFirstEnumeration();
    while (portNodes.hasMoreElements()) {
      CheckTreeNode tmpNode = (CheckTreeNode)portNodes.nextElement();
      String value = tmpNode.getText(); String portId = "";
      int port = -1;
      // The root node is skipped by its "List" suffix even when it is checked.
      if ((tmpNode.isChecked()) && (!value.endsWith("List")))
      {
        // If the number cannot be parsed, the stack trace is printed and -1 is still added,
        // because port keeps its initial value.
        portId = value.substring(value.indexOf(" ") + 1);
        try {
          port = Integer.parseInt(portId);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
        ports.add(new Integer(port));
      }
    }

    return ports;
  }

  /**
   * Builds one grouped SNMP set from the dialog and sends it only when it changes something. The
   * device-wide traps are compared with fresh device reads, and each checked port with its table
   * row. The reply arrives asynchronously in setResult.
   */
  public void cfgAllTrap()
  {
    setBusyCursor();
    this.cfgPanel.setCursor(UIUtil.getBusyCursor());
    // The group is reset first so that no sets left from an earlier attempt are sent with this
    // one.
    this.snmpUtil.resetGroupAttributes();

    this.cfgPorts = getSelectedPorts();

    String[] oids = (String[])null;
    SnmpInt[] values = (SnmpInt[])null;
    // Starts as true and is cleared by the first port that gets written.
    this.cfgSysTrapOnly = true;

    int consistCount = 0;
    boolean afTrap = true;
    // consistCount counts device-wide values that differ from the device, and afTrap records which
    // one differs when only one does. For example, if only the binding combo differs, afTrap
    // becomes false and consistCount is 1, so only the binding OID is set.
    if (this.afTrapCb2.getSelectedIndex() != getAuthFailureTrapStatus() - 1)
    {
      consistCount++;
    }

    if (this.bsTrapCb2.getSelectedIndex() != getBriBindingStatusChangedTrapStatus() - 1) {
      afTrap = false;
      consistCount++;
    }

    // With both changed, consistCount is 2 and both OIDs are sent whatever afTrap holds.
    if (consistCount != 0)
    {
      if (consistCount == 1) {
        oids = new String[1];
        values = new SnmpInt[1];
        if (afTrap){
          oids[0] = ".1.3.6.1.2.1.11.30.0";
          values[0] = new SnmpInt(this.afTrapCb2.getSelectedIndex() + 1);
        }
        else {
          oids[0] = ".1.3.6.1.4.1.4900.1.2.10.3.14.1.0";
          values[0] = new SnmpInt(this.bsTrapCb2.getSelectedIndex() + 1);
        } } else {
        oids = new String[2];
        values = new SnmpInt[2];

        oids[0] = ".1.3.6.1.2.1.11.30.0";
        values[0] = new SnmpInt(this.afTrapCb2.getSelectedIndex() + 1);

        oids[1] = ".1.3.6.1.4.1.4900.1.2.10.3.14.1.0";
        values[1] = new SnmpInt(this.bsTrapCb2.getSelectedIndex() + 1);
      }

      this.snmpUtil.addGroupAttribute(oids, values);
    }

    // Combo index plus one gives the value sent, so Enable at index 0 is sent as 1 and Disable at
    // index 1 as 2. cfgValue keeps these for refreshTable after the reply.
    this.cfgValue = new int[4];
    this.cfgValue[0] = (this.opStatusCb.getSelectedIndex() + 1);
    this.cfgValue[1] = (this.linkUpDownCb.getSelectedIndex() + 1);
    this.cfgValue[2] = (this.initFailCb.getSelectedIndex() + 1);
    this.cfgValue[3] = (this.powerMgmtCb.getSelectedIndex() + 1);

    // The translated strings are compared with the table's string cells, so a port whose four
    // shown values already equal the choices is left out of the set.
    String opStatusStr = MibParams.translate("Status", this.cfgValue[0]);
    String linkUpDownStr = MibParams.translate("Status", this.cfgValue[1]);
    String failTrapStr = MibParams.translate("Status", this.cfgValue[2]);
    String powerTrapStr = MibParams.translate("Status", this.cfgValue[3]);

    for (int i = 0; i < this.cfgPorts.size(); i++) {
      int port = Integer.parseInt(this.cfgPorts.elementAt(i) + "");
      // The row is found by its port ID; -1 means the table has no row for this port.
      int indexTableRow = findRowForPort(port);

      // A port is written if it has no row, or if at least one of its four trap values differs
      // from the value the table shows for it.
      if (indexTableRow < 0 || (!opStatusStr.equals(this.jTable1.getValueAt(indexTableRow, 1))) || (!linkUpDownStr.equals(this.jTable1.getValueAt(indexTableRow, 2))) || (!failTrapStr.equals(this.jTable1.getValueAt(indexTableRow, 3))) || (!powerTrapStr.equals(this.jTable1.getValueAt(indexTableRow, 4))))
      {
        // Any written port makes setResult update the table and storage afterwards.
        this.cfgSysTrapOnly = false;
        // Interface and profile indexes come from AMAIndexUtil for this port and device type; the
        // profile index is used for three of the four OIDs and the interface index for the link
        // trap.
        int lineId = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, this.deviceType);
        String profileId = AMAIndexUtil.getProfileIndexByLinePortIndex(port, this.deviceType);

        // Any admin status other than 1, including -1 from a failed query, means the four values
        // are written directly without toggling the port.
        if (getDslAdminStatus(port) != 1) {
          oids = new String[4];
          values = new SnmpInt[4];

          oids[0] = (".1.3.6.1.4.1.4900.1.2.10.2.3.1.1." + profileId);
          values[0] = new SnmpInt(this.cfgValue[0]);

          oids[1] = (".1.3.6.1.2.1.31.1.1.1.14." + lineId);
          values[1] = new SnmpInt(this.cfgValue[1]);

          oids[2] = (".1.3.6.1.2.1.10.94.1.1.15.1.11." + profileId);
          values[2] = new SnmpInt(this.cfgValue[2]);

          oids[3] = (".1.3.6.1.4.1.4900.1.2.10.2.3.1.2." + profileId);
          values[3] = new SnmpInt(this.cfgValue[3]);

          this.snmpUtil.addGroupAttribute(oids, values);
        } else {
          // Port is administratively up: take it down, apply the trap settings, then bring it back up.
          oids = new String[1];
          values = new SnmpInt[1];

          // Value 2 is queued before the trap values and value 1 after them, so the port is set
          // down, configured and set up again in that order within the same group.
          oids[0] = (".1.3.6.1.2.1.2.2.1.7." + lineId);
          values[0] = new SnmpInt(2);

          this.snmpUtil.addGroupAttribute(oids, values);

          oids = new String[4];
          values = new SnmpInt[4];

          oids[0] = (".1.3.6.1.4.1.4900.1.2.10.2.3.1.1." + profileId);
          values[0] = new SnmpInt(this.cfgValue[0]);

          oids[1] = (".1.3.6.1.2.1.31.1.1.1.14." + lineId);
          values[1] = new SnmpInt(this.cfgValue[1]);

          oids[2] = (".1.3.6.1.2.1.10.94.1.1.15.1.11." + profileId);
          values[2] = new SnmpInt(this.cfgValue[2]);

          oids[3] = (".1.3.6.1.4.1.4900.1.2.10.2.3.1.2." + profileId);
          values[3] = new SnmpInt(this.cfgValue[3]);

          this.snmpUtil.addGroupAttribute(oids, values);

          oids = new String[1];
          values = new SnmpInt[1];
          oids[0] = (".1.3.6.1.2.1.2.2.1.7." + lineId);
          values[0] = new SnmpInt(1);
          this.snmpUtil.addGroupAttribute(oids, values);
        }
      }
    }
    // The group is sent only if a device-wide value or at least one port changed. If setValues
    // throws, only the main cursor is reset, and setResult does not run for this attempt.
    if ((consistCount > 0) || (!this.cfgSysTrapOnly))
      try {
        this.snmpUtil.setValues("Trap Configuration");
      } catch (Exception ex) {
        setNormalCursor();
      }
    else {
      // Nothing differed, so no request is made and both busy cursors are cleared here instead of
      // in setResult.
      SNMPUtil.showStatus(UIUtil.getWindow(this), "No Any Change.");
      this.cfgPanel.setCursor(UIUtil.getNormalCursor());
      setNormalCursor();
    }
  }

  /**
   * Returns the table row whose port ID matches port, or -1 if there is none.
   */
  private int findRowForPort(int port) {
    // The Port built from the number is compared with column 0 of each row using Port.equals, and
    // the first match wins.
    Port portCell = new Port(port);
    for (int r = 0; r < this.jTable1.getRowCount(); r++) {
      if (portCell.equals(this.jTable1.getValueAt(r, 0))) {
        return r;
      }
    }
    return -1;
  }

  /**
   * Updates the shown rows and the stored cache for each written port. The row is found by its
   * port ID. A storage failure is logged, and that port's cached row keeps its old values.
   */
  private void refreshTable() {
    String opStatusStr = MibParams.translate("Status", this.cfgValue[0]);
    String linkUpDownStr = MibParams.translate("Status", this.cfgValue[1]);
    String failTrapStr = MibParams.translate("Status", this.cfgValue[2]);
    String powerTrapStr = MibParams.translate("Status", this.cfgValue[3]);

    for (int i = 0; i < this.cfgPorts.size(); i++) {
      int port = Integer.parseInt(this.cfgPorts.elementAt(i) + "");
      int row = findRowForPort(port);
      if (row >= 0) {
        this.jTable1.setValueAt(opStatusStr, row, 1);
        this.jTable1.setValueAt(linkUpDownStr, row, 2);
        this.jTable1.setValueAt(failTrapStr, row, 3);
        this.jTable1.setValueAt(powerTrapStr, row, 4);
      }

      // A record is built for every written port, even one with no table row, so storage also
      // gains rows that the table does not show until it is reloaded.
      AMASystemTrap systemTrap = new AMASystemTrap();
      systemTrap.setDeviceName(this.currentManagedObject);
      systemTrap.setPortId(port);
      systemTrap.setOpTrap(this.cfgValue[0]);
      systemTrap.setLinkTrap(this.cfgValue[1]);
      systemTrap.setFailTrap(this.cfgValue[2]);
      systemTrap.setPowerTrap(this.cfgValue[3]);
      String key = systemTrap.getKey();
      try {
        AMASystemTrap tmp = (AMASystemTrap)userDbApi.getObject(key, this.tableName);
        // An existing key is updated and a new one is added, so each device and port pair keeps a
        // single stored record.
        if (tmp != null) {
          userDbApi.updateObject(systemTrap, key);
        } else {
          userDbApi.addObject(systemTrap, key);
        }
      }
      catch (UserTransactionException e)
      {
        System.out.println("UserTransactionException Occured when add Object into db!");
        e.printStackTrace();
      } catch (RemoteException e) {
        System.out.println("RemoteException Occured when add Object into db!");
        e.printStackTrace();
      }
      catch (NmsStorageException e) {
        System.out.println("NmsStorageException Occured when add Object into db!");
        e.printStackTrace();
      }
    }
    // setValueAt on the model does not fire events itself, so one data-changed event here repaints
    // all updated rows.
    this.tableModel.fireTableDataChanged();
  }

  /**
   * Reads the admin status of the port's interface and returns its integer value, or -1 with the
   * error printed when the query fails.
   */
  public int getDslAdminStatus(int port)
  {
    String oidStr = ".1.3.6.1.2.1.2.2.1.7." + AMAIndexUtil.getDslIfIndexByLinePortIndex(port, this.deviceType);

    Object t = this.snmpUtil.queryValues(oidStr, SNMPUtil.QUERY_TYPE_SCALAR);
    if (t == null) {
      System.out.println(this.snmpUtil.getLastErrorString());
      return -1;
    }
    return Integer.parseInt(((SnmpVar)t).toString());
  }

  /**
   * Removes all port nodes but keeps the root; the loader thread then calls initTree and updateUI
   * so the tree shows the new children.
   */
  public void clearTree()
  {
    CheckTreeNode rootNode = (CheckTreeNode)this.checkTree1.getModel().getRoot();
    rootNode.removeAllChildren();
  }

  /**
   * Adds "Port 1" to "Port N" under the root, N being ports; for N = 24 that gives 24 unchecked
   * children.
   */
  public void initTree()
  {
    CheckTreeNode rootNode = (CheckTreeNode)this.checkTree1.getModel().getRoot();
    for (int i = 1; i <= this.ports; i++) {
      String portId = "Port " + i;

      CheckTreeNode portNode = new CheckTreeNode(portId, true, false);
      rootNode.add(portNode);
    }
  }

  /**
   * Clears the view and reloads from the device instead of storage; the buttons stay disabled
   * until the loader thread enables them.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
    this.jTable1.clearSelection();
    this.jTable1.revalidate();
    this.afTF.setText("");
    this.bsTF.setText("");
    setBtnState(false);
    // fromDb false makes run skip storage and call getDataFromDevice, which also replaces the
    // stored rows.
    this.tableModel.setFromDb(false);
    this.tableModel.refresh();
  }

  /**
   * With no row selected the dialog is filled from row 0.
   */
  void cfgBtn_actionPerformed(ActionEvent e)
  {
    int selectedIndex = this.jTable1.getSelectedRow();
    showCfgDialog(selectedIndex >= 0 ? selectedIndex : 0);
  }

  /**
   * Mouse handler for the table: a click on a row enables Modify once data has loaded, and a
   * double click opens the dialog for that row.
   */
  void JTableDoubleClicked(MouseEvent mEvent) {
    int selectIndex = this.jTable1.getSelectedRow();
    if ((selectIndex >= 0) && (this.commitBtn.isEnabled())) {
      this.cfgBtn.setEnabled(true);

      if (mEvent.getClickCount() >= 2)
        showCfgDialog(selectIndex);
    }
  }

  void commitBtn_actionPerformed(ActionEvent e) {
    commit();
  }

  /**
   * Hides the modal dialog, which lets showCfgDialog return; nothing is sent.
   */
  void cancelBtn_actionPerformed(ActionEvent e)
  {
    this.cfgDlg.hide();
  }

  /**
   * Submit by mouse sends the changes and leaves the dialog open, while okBtn_keyReleased hides it
   * first.
   */
  void okBtn_actionPerformed(ActionEvent e)
  {
    cfgAllTrap();
  }

  /**
   * Only "powerOn" is registered, so the new value is a Boolean: true reloads everything through
   * customInit, and false disables the buttons until the card is on again.
   */
  public void propertyChange(PropertyChangeEvent propertychangeevent)
  {
    if (((Boolean)propertychangeevent.getNewValue()).booleanValue())
      customInit(null);
    else
      setBtnState(false);
  }

  /**
   * Keeps the dialog at least 600 by 450; a resize to 500 by 700 becomes 600 by 700.
   */
  void cfgDlg_componentResized(ComponentEvent e)
  {
    Component c = e.getComponent();
    c.setSize(new Dimension(c.getSize().width < 600 ? 600 : c.getSize().width, c.getSize().height < 450 ? 450 : c.getSize().height));
  }

  void okBtn_keyReleased(KeyEvent e) {
    // Key code 10 is Enter, so Enter on Submit hides the dialog and then sends the changes.
    if (e.getKeyCode() == 10) {
      this.cfgDlg.hide();
      cfgAllTrap();
    }
  }

  /**
   * Any key released on Close hides the dialog, not just Enter.
   */
  void cancelBtn_keyReleased(KeyEvent e) {
    this.cfgDlg.hide();
  }

  void treeSelection_valueChanged(TreeSelectionEvent e) {
  }

  /**
   * Called by the tree cell editor after a check click; it passes the node's new state up to its
   * parent node.
   */
  public void cellSelected(CheckTreeNode currentNode) {
    boolean isChecked = currentNode.isChecked();
    if (isChecked)
      currentNode.setParentNodeChecked();
    else
      currentNode.setParentNodeNoChecked();
  }

  /**
   * Enter on a focused and enabled Refresh button acts like a click; Modify and Commit below
   * follow the same rule.
   */
  public void refreshBtn_keyPressed(KeyEvent keyEvent)
  {
    if ((keyEvent.getKeyCode() == 10) && (this.refreshBtn.hasFocus()) && (this.refreshBtn.isEnabled()))
      refreshBtn_actionPerformed(null);
  }

  public void cfgBtn_keyPressed(KeyEvent keyEvent)
  {
    if ((keyEvent.getKeyCode() == 10) && (this.cfgBtn.hasFocus()) && (this.cfgBtn.isEnabled()))
      cfgBtn_actionPerformed(null);
  }

  public void commitBtn_keyPressed(KeyEvent keyEvent)
  {
    if ((keyEvent.getKeyCode() == 10) && (this.commitBtn.hasFocus()) && (this.commitBtn.isEnabled()))
      commitBtn_actionPerformed(null);
  }

  /**
   * Table model and background loader. db holds one Vector per row: a Port in column 0 and four
   * translated trap strings in columns 1 to 4. run fills it from storage or the device, and lt and
   * swap let Sort order the rows by the Port column.
   */
  static class SysTrapCfgNewTableModel extends AbstractTableModel
    implements Runnable, SortInterface
  {
    /**
     * Column order here must match the OID order used in cfgAllTrap and getRowFromDevice:
     * operational state, link up/down, initial failure, then power management.
     */
    private String[] columnName = { 
      "Port ID", "Operational State Changed Trap", "LinkUp/LinkDown Trap", "Initial Failure Trap", "Power Management Trap" };
    private String[] oidGroup;
    /**
     * Row list shared by the loader thread and the Swing thread; reads and clear lock on it.
     */
    private Vector db;
    /**
     * The loader thread currently filling db, or null before the first load.
     */
    private Thread thisThread;
    /**
     * true makes the next load try storage first; customInit sets it and Refresh clears it.
     */
    private boolean fromDb;
    /**
     * Columns that lt compares, in priority order, as set by sort.
     */
    int[] currSortColumn;
    private String[] columnTipText;
    private final SysTrapMgmt owner;

    public SysTrapCfgNewTableModel(SysTrapMgmt outer)
    {
      this.owner = outer;
      this.columnName = new String[] { 
        "Port ID", "Operational State Changed Trap", "LinkUp/LinkDown Trap", "Initial Failure Trap", "Power Management Trap" };
      this.oidGroup = null;
      this.db = new Vector();
      this.thisThread = null;
      this.fromDb = true;
      this.columnTipText = new String[] { "The port index", "Enables and disables the opretionale state changed trap", "Indicates whether linkUp/linkDown traps should be generated for this interface", "Enables and disables the init failure trap", "This Conexant parameter AtucGsPmStateTrapEnable allows user to enable/disable the power management trap GSMIB_adslAtucGsPMStateTrap; indicating change in power management state. The default value mentioned is an indicative value only." };

      this.oidGroup = new String[] { ".1.3.6.1.4.1.4900.1.2.10.2.3.1.1.", ".1.3.6.1.2.1.31.1.1.1.14.", ".1.3.6.1.2.1.10.94.1.1.15.1.11.", ".1.3.6.1.4.1.4900.1.2.10.2.3.1.2." };
    }

    public void setFromDb(boolean fromDb)
    {
      this.fromDb = fromDb;
    }

    public String getColumnTipText(int columnIndex) {
      return this.columnTipText[columnIndex];
    }

    public int getRowCount()
    {
      int rowCount = 0;
      // Locks db so the count is not read while the loader thread is changing the list.
      synchronized (this.db) {
        rowCount = this.db.size();
      }
      return rowCount;
    }

    public int getColumnCount()
    {
      return this.columnName.length;
    }

    /**
     * Returns one cell of the row Vector; a row index outside db throws.
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
      Object temp = null;
      synchronized (this.db) {
        temp = ((Vector)this.db.get(rowIndex)).get(columnIndex);
      }
      return temp;
    }

    /**
     * Replaces a cell without firing an event; refreshTable fires one change event after all its
     * updates.
     */
    public void setValueAt(Object value, int row, int col)
    {
      ((Vector)this.db.get(row)).set(col, value);
    }

    /**
     * Every column reports String.class, as this is the class of each column name, including
     * column 0 which holds Port objects.
     */
    public Class getColumnClass(int columnIndex) {
      return this.columnName[columnIndex].getClass();
    }

    public String getColumnName(int columnIndex) {
      return this.columnName[columnIndex];
    }

    /**
     * Empties db and starts a fresh loader; the rows stay empty until the thread adds new ones.
     */
    public void refresh()
    {
      synchronized (this.db) {
        this.db.clear();
      }

      this.owner.jTable1.revalidate();
      start();
    }

    /**
     * A loader that is still alive is stopped before the new one starts, so two threads never fill
     * db at once.
     */
    public void start()
    {
      if ((this.thisThread != null) && (this.thisThread.isAlive())) {
        this.thisThread.stop();
      }

      this.thisThread = new Thread(this);
      this.thisThread.start();
    }

    private void stop()
    {
      if ((this.thisThread != null) && (this.thisThread.isAlive()))
        this.thisThread.stop();
    }

    /**
     * Loads the rows, then rebuilds the port tree, sorts by Port ID and re-enables Refresh.
     * Refresh is enabled at the end even when loading failed, while Modify and Commit only get
     * enabled on success.
     */
    public void run()
    {
      // Busy cursor for the whole load; it is reset at the end of run whatever the outcome.
      this.owner.setBusyCursor();
      boolean isLoading = false;
      // Prefer the cached rows; fall back to querying the device.
      if (this.fromDb) {
        isLoading = getDataFromDB();
        if (isLoading) {
          if (this.owner.getSysTrapStatus()) {
            this.owner.setBtnState(true);
          }
        }
      }
      // Device path: it runs when storage is not used or has no rows for the device. If the
      // device-wide query fails, per-port reading is skipped and the table stays empty.
      if (!isLoading) {
        boolean flag = this.owner.getSysTrapStatus();
        if (flag) {
          flag = getDataFromDevice();
          if (flag)
            this.owner.setBtnState(true);
          else {
            SNMPUtil.showStatus(UIUtil.getWindow(this.owner.jPanel1), "Query Result", this.owner.snmpUtil.getLastErrorString(), 0);
          }
        }

      }

      // The tree is rebuilt from ports after every load, so it always matches the current device
      // type.
      this.owner.clearTree();
      this.owner.initTree();
      this.owner.checkTree1.updateUI();
      // Sorts on column 0 only, the Port ID, using lt below.
      this.owner.tableModel.sort(new int[] { 0 }, true);
      this.owner.jTable1.revalidate();
      this.owner.refreshBtn.setEnabled(true);
      this.owner.setNormalCursor();
    }

    /**
     * Adds one row to db for each stored AMASystemTrap of the current device and returns true only
     * if at least one record was found. Any exception is printed and gives false, which sends run
     * to the device path.
     */
    public boolean getDataFromDB() {
      boolean flag = false;

      // Storage is not set up until customInit runs.
      if (SysTrapMgmt.userDbApi == null) {
        System.out.println("Internal Error: UserStorageAPI is null.");
        return false;
      }

      Vector allData = new Vector();
      Properties prop = new Properties();
      prop.setProperty("deviceName", this.owner.currentManagedObject);
      try {
        allData = SysTrapMgmt.userDbApi.getObjects(this.owner.tableName, prop);
        if ((allData == null) || (allData.size() == 0)) {
          flag = false;
        } else {
          Vector rowData = null; AMASystemTrap systemTrap = null;
          // The for-update adds each finished row to db after its five cells are built.
          for (Iterator i = allData.iterator(); i.hasNext(); this.db.addElement(rowData)) {
            systemTrap = (AMASystemTrap)i.next();
            rowData = new Vector();

            rowData.addElement(new Port(systemTrap.getPortId()));
            rowData.addElement(MibParams.translate("Status", systemTrap.getOpTrap()));
            rowData.addElement(MibParams.translate("Status", systemTrap.getLinkTrap()));
            rowData.addElement(MibParams.translate("Status", systemTrap.getFailTrap()));
            rowData.addElement(MibParams.translate("Status", systemTrap.getPowerTrap()));
          }

          flag = true;
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      return flag;
    }

    /**
     * Reads the four trap values of one port in a single query and returns the row Vector, or null
     * if the query fails or does not return exactly four values. It also writes the same values to
     * storage, adding or updating by key.
     */
    public Vector getRowFromDevice(int port)
    {
      Vector rowData = new Vector();
      // Three OIDs take the profile index and the link trap takes the interface index, both from
      // AMAIndexUtil for this port.
      int lineId = AMAIndexUtil.getDslIfIndexByLinePortIndex(port, this.owner.deviceType);
      String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(port, this.owner.deviceType);

      rowData.addElement(new Port(port));

      String[] oids = new String[4];
      oids[0] = (".1.3.6.1.4.1.4900.1.2.10.2.3.1.1." + profileIndex);

      oids[1] = (".1.3.6.1.2.1.31.1.1.1.14." + lineId);
      oids[2] = (".1.3.6.1.2.1.10.94.1.1.15.1.11." + profileIndex);

      oids[3] = (".1.3.6.1.4.1.4900.1.2.10.2.3.1.2." + profileIndex);

      Object t = this.owner.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
      if (t == null) {
        return null;
      }
      SnmpVar[] v = (SnmpVar[])t;
      // A partial answer gives null, which makes getDataFromDevice stop.
      if (v.length != 4) {
        return null;
      }

      rowData.addElement(MibParams.translate("Status", Integer.parseInt(v[0].toString())));
      rowData.addElement(MibParams.translate("Status", Integer.parseInt(v[1].toString())));
      rowData.addElement(MibParams.translate("Status", Integer.parseInt(v[2].toString())));
      rowData.addElement(MibParams.translate("Status", Integer.parseInt(v[3].toString())));

      // The stored record holds raw integers while the row holds translated strings; getDataFromDB
      // turns the integers back into strings.
      AMASystemTrap systemTrap = new AMASystemTrap();
      systemTrap.setDeviceName(this.owner.currentManagedObject);
      systemTrap.setPortId(port);
      systemTrap.setOpTrap(Integer.parseInt(v[0].toString()));
      systemTrap.setLinkTrap(Integer.parseInt(v[1].toString()));
      systemTrap.setFailTrap(Integer.parseInt(v[2].toString()));
      systemTrap.setPowerTrap(Integer.parseInt(v[3].toString()));
      String key = systemTrap.getKey();
      // A storage failure is only printed; the row is still returned and shown.
      try {
        AMASystemTrap tmp = (AMASystemTrap)SysTrapMgmt.userDbApi.getObject(key, this.owner.tableName);
        if (tmp != null)
          SysTrapMgmt.userDbApi.updateObject(systemTrap, key);
        else
          SysTrapMgmt.userDbApi.addObject(systemTrap, key);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      return rowData;
    }

    /**
     * Deletes every stored record of the current device, so a device read starts from an empty
     * cache. A failure is printed and the method returns normally.
     */
    public void clearDbTable() {
      try {
        Properties prop = new Properties();
        prop.setProperty("deviceName", this.owner.currentManagedObject);
        Vector allData = new Vector();

        allData = SysTrapMgmt.userDbApi.getObjects(this.owner.tableName, prop);
        if ((allData == null) || (allData.size() == 0)) {
          return;
        }

        AMASystemTrap systemTrap = null;
        for (Iterator i = allData.iterator(); i.hasNext(); ) {
          systemTrap = (AMASystemTrap)i.next();
          String key = systemTrap.getKey();
          SysTrapMgmt.userDbApi.deleteObject(systemTrap, key);
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Replaces the stored cache with fresh device reads for ports 1 to ports and returns false at
     * the first port that cannot be read. Rows read before that stay in db and in storage, and
     * later ports are neither shown nor stored.
     */
    public boolean getDataFromDevice() {
      clearDbTable();
      Vector rowData = new Vector();
      // revalidate after each port lets the table grow while the load is still going.
      for (int port = 1; port <= this.owner.ports; port++) {
        rowData = getRowFromDevice(port);
        if (rowData == null) {
          return false;
        }
        this.db.add(rowData);
        this.owner.jTable1.revalidate();
      }
      return true;
    }

    /**
     * Sort works on row indexes, so each element is just its own index as an Integer.
     */
    public Object elementAt(int index) {
      return new Integer(index);
    }

    /**
     * True when row o1 sorts before row o2: columns are compared in currSortColumn order and the
     * first one that differs decides. Rows equal in every compared column give false, as does a
     * model that has never been sorted.
     */
    public boolean lt(Object o1, Object o2) {
      if (this.currSortColumn != null) {
        int compareValue = 0;
        for (int i = 0; i < this.currSortColumn.length; i++) {
          // Cells must be Comparable; column 0 holds Port objects, so Port's compareTo decides the
          // Port ID order.
          compareValue = ((Comparable)getValueAt(((Integer)o1).intValue(), this.currSortColumn[i])).compareTo((Comparable)getValueAt(((Integer)o2).intValue(), this.currSortColumn[i]));
          if (compareValue > 0)
            return false;
          if (compareValue < 0) {
            return true;
          }
        }
      }
      return false;
    }

    public void sort(int sortColumn, boolean ascending)
    {
    }

    /**
     * Quick sort over rows 0 to rowCount - 1 with lt and swap; an empty table gives the range 0 to
     * -1.
     */
    public void sort(int[] sortColumns, boolean ascending) {
      this.currSortColumn = sortColumns;
      Sort.quickSort(this, 0, getRowCount() - 1);
    }

    /**
     * Swaps two whole row Vectors in db and fires an update for each, so the view repaints both
     * rows.
     */
    public void swap(int index1, int index2) {
      Vector db = this.db;

      Object temp = db.get(index1);
      db.set(index1, db.get(index2));
      db.set(index2, temp);
      fireTableRowsUpdated(index1, index1);
      fireTableRowsUpdated(index2, index2);
    }
  }

  /**
   * Header renderer that draws each column title centred in plain 12-point SansSerif and adds a
   * tooltip from the model's per-column tip text.
   */
  static class TipHeaderCellRenderer extends JLabel
    implements TableCellRenderer
  {
    AbstractTableModel tableModel;
    private final SysTrapMgmt owner;

    public TipHeaderCellRenderer(SysTrapMgmt outer,AbstractTableModel tableModel) {
      this.owner = outer;
      this.tableModel = null;
      this.tableModel = tableModel;
    }

    /**
     * The header calls this for each column and always gets the same JLabel back, reset each time.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      // Uses the look and feel's header border so these cells match normal table headers.
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));

      setFont(new Font("SansSerif", 0, 12));
      setText(value.toString());
      setHorizontalAlignment(0);

      // Tooltips are only set when the model is this class's table model; for any other model the
      // label keeps whatever tooltip it had.
      if ((this.tableModel instanceof SysTrapMgmt.SysTrapCfgNewTableModel)) {
        SysTrapMgmt.SysTrapCfgNewTableModel m = (SysTrapMgmt.SysTrapCfgNewTableModel)this.tableModel;
        String tip = m.getColumnTipText(column);
        setToolTipText(tip);
      }

      return this;
    }
  }
}
