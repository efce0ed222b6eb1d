/*
 * Shows and edits the trap enable settings of one managed device over SNMP: two device-wide traps
 * appear in read-only fields, and four per-port traps appear in a table of up to 48 ports. The
 * nested table model loads its rows on a background thread. It uses stored AMASystemTrap records
 * for the device, or queries each port and stores what it reads when no records exist or a device
 * read is forced. The Modify dialog pairs trap combos with a port check tree, and cfgAllTrap sends
 * one grouped SNMP set holding only the values that differ. setResult handles the outcome, and
 * customInit must run before any load.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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
import javax.swing.SwingConstants;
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
    implements ConfigResultListener, CustomInterface, ListSelectionListener,
               ParameterChangeListener, PropertyChangeListener,
               CheckCellSelectedListener {
	
  private static final Logger logger =
         AskeyLogger.getLogger(SysTrapMgmt.class.getName());

  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Parameters that getParameter checks first; setParameterObject replaces this object and
   * setProperties fills it.
   */
  private ParameterObject po = new ParameterObject();
  /**
   * When set, getParameter falls back to this applet's parameters instead of Utility.
   */
  private Applet applet = null;
  /**
   * Created in setupDefaultValue; it queries the device and queues the grouped set requests whose
   * outcome comes back to setResult.
   */
  private SNMPUtil snmpUtil = null;

  private CommitDialog commitDialog = null;
  /**
   * Built in setupDefaultValue; it owns the row data behind jTable1.
   */
  private SysTrapCfgNewTableModel tableModel = null;

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton refreshBtn = new JButton();
  JButton cfgBtn = new JButton();
  JButton commitBtn = new JButton();
  /**
   * setupDefaultValue replaces this instance with a table bound to tableModel; this first one is
   * only what jbInit places in the scroll pane.
   */
  JTable jTable1 = new JTable();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  Border border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                    new Color(165, 163, 151));
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Modal Modify dialog holding cfgPanel; showCfgDialog creates it on first use and reuses it
   * afterwards.
   */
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
  Border border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                    new Color(165, 163, 151));
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  Border border3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
      Color.white, new Color(165, 163, 151)), "");
  /**
   * Set by cfgAllTrap and stays true when no port needed writing; setResult then re-reads only the
   * two device-wide traps and skips refreshTable.
   */
  boolean cfgSysTrapOnly;
  /**
   * Created once in showCfgDialog; being non-null marks that the six combos already have their
   * Enable and Disable items.
   */
  JFrame cfgFrame = null;
  TitledBorder titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.
      RAISED, Color.white, new Color(165, 163, 151)), "System Trap");
  TitledBorder titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.
      RAISED, Color.white, new Color(165, 163, 151)), "Interface Trap");
  /**
   * Read-only display of a device-wide trap value; showCfgDialog selects the dialog combo item by
   * this text.
   */
  JTextField afTF = new JTextField();
  JTextField bsTF = new JTextField();
  private boolean registered = false;
  private boolean debug = false;
  Border border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                    new Color(165, 163, 151));
  /**
   * Desired values for the four port traps in table column order 1 to 4, each being a combo index
   * plus one; written by cfgAllTrap and read by refreshTable after a successful set.
   */
  private int[] cfgValue = null;
  /**
   * Port numbers checked in the tree when Submit was pressed; refreshTable updates exactly these
   * ports.
   */
  private Vector cfgPorts = null;
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  CheckTree checkTree1 = new CheckTree();
  /**
   * Root labelled "Port List"; its children are rebuilt as Port 1 to Port 48 after every load.
   */
  CheckTreeNode rootNode;
  CheckTreeModel checkTreeModel;
  Border border5 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                    new Color(165, 163, 151));
  Border border6 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                    new Color(165, 163, 151));
  BorderLayout borderLayout5 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  MessageDialog messageDlg = null;
  /**
   * Device name taken from the ManagedObjectName parameter; it filters and keys the stored
   * AMASystemTrap records.
   */
  private String currentManagedObject = null;
  /**
   * Overwritten in customInit from DEVICE_TYPE, then passed to AMAIndexUtil to turn a port number
   * into an ifIndex and a profile index.
   */
  private int deviceType = 3;
  /**
   * Storage table holding the AMASystemTrap records read and written for each device and port.
   */
  private String tableName = "AMASystemTrap";  
  /**
   * Static, so every instance shares the storage API last fetched in customInit; the table model
   * checks it for null before reading stored rows.
   */
  private static UserStorageAPI userDbApi = null;  
  JLabel jLabel5 = new JLabel();
  JComboBox powerMgmtCb = new JComboBox();


  /**
   * Builds both layouts. The main panel has the device-wide fields at the top, the port table in
   * the middle, and Refresh, Modify and Commit at the bottom. cfgPanel is shown later in the
   * Modify dialog: it has the port tree on the left, the System Trap and Interface Trap boxes on
   * the right, and Submit and Close below.
   */
  void jbInit() throws Exception {

    this.setPreferredSize(new Dimension(800, 460));
    this.setLayout(borderLayout1);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new SysTrapCfgNew_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new SysTrapCfgNew_refreshBtn_actionAdapter(this));
    // Modify and Commit stay disabled until a load succeeds and setBtnState(true) runs.
    cfgBtn.setEnabled(false);
    cfgBtn.setText(" Modify ");
    cfgBtn.addKeyListener(new SysTrapCfgNew_cfgBtn_keyAdapter(this));
    cfgBtn.addActionListener(new SysTrapCfgNew_cfgBtn_actionAdapter(this));
    commitBtn.setEnabled(false);
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new SysTrapCfgNew_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new SysTrapCfgNew_commitBtn_actionAdapter(this));
    jLabel1.setText("Authentication Failure Trap: ");
    jLabel2.setText("Binding Status Changed Trap: ");
    jPanel1.setBorder(border1);
    jPanel1.setLayout(gridBagLayout1);
    jScrollPane1.setBorder(border1);
    jPanel2.setBorder(border1);
    cfgPanel.setLayout(borderLayout2);
    jLabel3.setText("Authentication Failure Trap: ");
    jLabel4.setText("Binding Status Changed Trap:      ");
    okBtn.setText("Submit");
    okBtn.addKeyListener(new SysTrapCfgNew_okBtn_keyAdapter(this));
    okBtn.addActionListener(new SysTrapCfgNew_okBtn_actionAdapter(this));
    cancelBtn.setText("Close");
    cancelBtn.addKeyListener(new SysTrapCfgNew_cancelBtn_keyAdapter(this));
    cancelBtn.addActionListener(new SysTrapCfgNew_cancelBtn_actionAdapter(this));
    jPanel5.setLayout(gridBagLayout2);
    jLabel7.setText("Link Up/Link Down Trap: ");
    jLabel8.setText("Oprational State Changed Trap: ");
    jLabel9.setText("Initial Failure Trap: ");
    jPanel4.setLayout(gridBagLayout3);
    jPanel6.setBorder(border4);
    jPanel5.setBorder(titledBorder2);
    jPanel4.setBorder(titledBorder1);
    cfgPanel.setMinimumSize(new Dimension(600, 450));
    cfgPanel.setPreferredSize(new Dimension(600, 450));
    this.setPreferredSize(new Dimension(800, 460));
    // Both fields only display values read from the device; edits go through the dialog combos
    // instead.
    afTF.setEditable(false);
    afTF.setSelectionStart(11);
    afTF.setText("");
    bsTF.setEditable(false);
    jPanel8.setLayout(borderLayout5);
    jPanel7.setLayout(borderLayout3);
    jPanel7.setBorder(border6);
    jScrollPane2.setPreferredSize(new Dimension(162, 322));
    jLabel5.setText("Power Management Trap: ");
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(cfgBtn, null);
    jPanel2.add(commitBtn, null);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 3, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 8, 8, 8), 0, 0));
    jPanel1.add(jLabel2, new GridBagConstraints(2, 0, 1, 3, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 8, 8, 8), 0, 0));
    jPanel1.add(afTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(bsTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 8, 8, 8), 0, 0));
    jPanel4.add(afTrapCb2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(8, 8, 8, 8), 0, 0));
    jPanel4.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 8, 8, 8), 0, 0));
    jPanel4.add(bsTrapCb2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(8, 8, 8, 8), 0, 0));
    cfgPanel.add(jPanel8, BorderLayout.CENTER);
    jPanel8.add(jPanel7, BorderLayout.CENTER);
    cfgPanel.add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(okBtn, null);
    jPanel6.add(cancelBtn, null);
    jPanel8.add(jScrollPane2, BorderLayout.WEST);
    jScrollPane2.getViewport().add(checkTree1, null);
    jPanel7.add(jPanel4, BorderLayout.NORTH);
    jPanel7.add(jPanel5, BorderLayout.CENTER);
    jPanel5.add(jLabel9, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 8, 8, 8), 0, 0));
    jPanel5.add(initFailCb, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.HORIZONTAL,
                                                   new Insets(8, 8, 8, 8), 0,
                                                   0));
    jPanel5.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 8, 8, 16), 0, 0));
    jPanel5.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 8, 8, 8), 0, 0));
    jPanel5.add(opStatusCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.HORIZONTAL,
                                                   new Insets(8, 8, 8, 8), 0,
                                                   0));
    jPanel5.add(linkUpDownCb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.CENTER,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(8, 8, 8, 8), 0,
                                                     0));
    jPanel5.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(8, 8, 8, 8), 0, 0));
    jPanel5.add(powerMgmtCb,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(8, 8, 8, 8), 0, 0));
  }

  /**
   * Runs init only; customInit is still needed before any data loads, since that is what sets the
   * device and starts the first load.
   */
  public SysTrapMgmt() {
    try {
      this.init();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Same as the default constructor, except that getParameter then reads missing values from this
   * applet.
   */
  public SysTrapMgmt(Applet applet) {
    this.applet = applet;
    try {
      this.init();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //Initialize component
  public void init() {
    // jbInit must come first: setupDefaultValue replaces the table that jbInit put into the scroll
    // pane and sets fonts on the laid-out components. A layout failure is printed and setup still
    // goes on.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    this.setupDefaultValue();
  }

  /**
   * Looks a name up in the parameter object first, then in the applet or Utility, and finally in
   * the built-in defaults below. For example, with nothing set, DEVICE_TYPE yields "5" and PORT
   * yields "161". Names with no default, such as ManagedObjectName, come back null.
   */
  public String getParameter(String name) {
    if (po != null && po.getParameter(name) != null) {
      return (String) po.getParameter(name);
    }
    String value = null;
    if (applet != null) {
      value = applet.getParameter(name);
    }
    else {
      value = (String) Utility.getParameter(name);
    }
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
      if (name.equals("DEVICE_TYPE")) {
        value = String.valueOf(5);
      }
    }
    return value;
  }

  /**
   * Called when the grouped set sent by cfgAllTrap finishes. A timeout only shows a message. Other
   * failures show the per-item result and reload the table from the device, so it displays what
   * was really applied. On success the device-wide fields are re-read, and if any port was written
   * refreshTable updates the table rows and stored records.
   */
  public void setResult(ConfigResultEvent evt) {

    String notes = null;
    Vector result = SNMPUtil.getConfigResult(evt);
    if (!SNMPUtil.isConfigSuccess(result)) {

      if (SNMPUtil.isTimeOut(result)) {
        notes = "Time out. \r\n" + "Maybe device is unreachable \r\n" +
            "or SNMP community is read only.";
        SNMPUtil.showStatus(UIUtil.getWindow(this),
                            "Configuration Result",
                            notes, 0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        // Forces a device read instead of using stored rows, which may no longer match the device
        // after a partial failure.
        tableModel.setFromDb(false);
        tableModel.refresh();
      }
    }
    else {
      if (cfgSysTrapOnly == false) {
        this.getSysTrapStatus();
        this.refreshTable();
      }
      else {
        this.getSysTrapStatus();
      }
    }

    // Both cursors were set busy in cfgAllTrap; on the normal send path they are reset only here.
    if (null != cfgPanel) {
      cfgPanel.setCursor(UIUtil.getNormalCursor());
    }
    setNormalCursor();
  }

  public void setProperties(Properties props) {
    if (this.po != null) {
      this.po.setParameters(props);
    }
  }

  private void initializeParameters() {
    if (po != null) {
      po.addParameterChangeListener(this);
    }
  }

  /**
   * Also switches SNMPUtil debugging through its static setter.
   */
  public void setDebug(boolean debug) {
    this.debug = debug;
    SNMPUtil.setDebug(debug);
  }

  /**
   * Also registers this panel for parameter changes; parameterChanged does nothing, so the new
   * object is simply read on the next getParameter call.
   */
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    this.initializeParameters();
  }


  /**
   * Prepares a fresh load for the current device. It stops any running loader thread, points
   * snmpUtil at the current parameters, clears the device-wide fields and disables the buttons
   * until the load succeeds. The load then starts from stored rows.
   */
  public void customInit(Applet applet) {
    tableModel.stop();
    snmpUtil.setParameterObject(this.po);
    jTable1.revalidate();

    afTF.setText("");
    bsTF.setText("");
    setBtnState(false);    
	currentManagedObject = this.getParameter("ManagedObjectName");
    // DEVICE_TYPE is parsed as an integer, so a non-numeric parameter throws here.
    deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
    userDbApi = ClientAPIUtil.getUserStorageAPI(); 	
	tableModel.setFromDb(true);
    tableModel.refresh();
  }
  
  /**
   * Enables or disables Refresh, Modify and Commit together. The loader enables them after a
   * successful read, and valueChanged uses Commit's state to tell whether data has been loaded.
   */
  public void setBtnState(boolean state) {
	    commitBtn.setEnabled(state);
	    cfgBtn.setEnabled(state);
	    refreshBtn.setEnabled(state);
}

  /**
   * Undoes the listener registration made by setParameterObject.
   */
  public void destroy() {

    if (po != null) {
      po.removeParameterChangeListener(this);
    }
  }

  /**
   * A row selection enables Modify only when Commit is already enabled, that is, after a
   * successful load; deselecting never disables it again.
   */
  public void valueChanged(ListSelectionEvent e) {
    if (jTable1.getSelectedRow() >= 0 && commitBtn.isEnabled() == true) {
      cfgBtn.setEnabled(true);
    }
  }

  public void configPerformed(ConfigEvent e) {}

  public void parameterChanged(ParameterObject paramObject) {}

  /**
   * Stand-alone run inside a frame with debugging on; SNMPUtil.initForTest is called only after
   * the frame is visible.
   */
  public static void main(String[] args) {
    SysTrapMgmt newSysTrapCfgNew = new SysTrapMgmt();
    newSysTrapCfgNew.setDebug(true);
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(newSysTrapCfgNew, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(newSysTrapCfgNew);
  }

  /**
   * Checks the tree nodes for the ports of the selected table rows. Checks are cleared, the model
   * is reloaded, and checks are cleared again, so no check survives the reload. Each selected
   * row's port cell is turned into text and matched against node labels. A matched node has its
   * parents checked and its path expanded and scrolled into view.
   */
  public void setDefaultSelect4Tree() {

    clearTreeSelection(checkTree1);
    checkTreeModel.reload();
    clearTreeSelection(checkTree1);

    CheckTreeNode rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
    CheckTreeNode selectNode = null;

    int[] rows = jTable1.getSelectedRows();
    for (int i = 0; i < rows.length; i++) {
       String selectedOne = new StringBuffer().append(jTable1.getValueAt(rows[i], 0)).append("").toString();
       selectNode = findNode(rootNode, selectedOne);
      if (selectNode != null) {
        selectNode.setChecked(true);
        selectNode.setParentNodeChecked();
        checkTree1.expandPath(new TreePath(selectNode.getPath()));
        checkTree1.scrollPathToVisible(new TreePath(checkTreeModel.
             getPathToRoot(selectNode)));
      }
    }
  }

  /**
   * Returns the first node in depth-first enumeration whose label equals nodeName exactly, or null
   * when no label matches.
   */
  public CheckTreeNode findNode(CheckTreeNode root, String nodeName) {

            Enumeration nodes = root.depthFirstEnumeration();
            while (nodes.hasMoreElements()) {
                  CheckTreeNode oneNode = (CheckTreeNode) nodes.nextElement();
                     if ( oneNode.getText().equals(nodeName) ) {
                          return oneNode;
                 }
        }
        return null;
  }


  /**
   * Unchecks every node, including the root, visiting them breadth first; a model with no root
   * returns at once.
   */
  public void clearTreeSelection(CheckTree tree) {

    CheckTreeNode rootNode = (CheckTreeNode)tree.getModel().getRoot();

    if (rootNode == null) {
         return;
    }
    Enumeration nodes = rootNode.breadthFirstEnumeration();
    while (nodes.hasMoreElements()) {
      CheckTreeNode node = (CheckTreeNode) nodes.nextElement();
      if (node.isChecked()) {
        node.setChecked(false);
      }
    }
  }

  /**
   * Builds the non-layout parts. snmpUtil is registered with this panel as its result listener
   * after any earlier listener is removed. It also creates the table model and a new jTable1 bound
   * to it, per-column header renderers with tooltips, multi-colour cell renderers, and the check
   * tree with its Port List root. The tree starts without port nodes; the loader adds them.
   */
  public void setupDefaultValue() {
    snmpUtil = new SNMPUtil(applet);
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    snmpUtil.removeConfigResultListener();
    snmpUtil.setConfigResultListener(this);


    tableModel = new SysTrapCfgNewTableModel(this);
    jTable1 = new JTable(tableModel);
    // Single selection keeps Modify and the tree preselection to one row at a time.
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    ListSelectionModel rowSM = jTable1.getSelectionModel();
    rowSM.addListSelectionListener(this);
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {}
    });
    jTable1.addMouseListener(new SysTrapCfgNewTable_mouseAdapter(this));
    // Adding the new table to the viewport replaces the one jbInit put there, since a viewport
    // shows one view.
    jScrollPane1.getViewport().add(jTable1, null);
    for (int i = 0; i < jTable1.getTableHeader().getColumnModel().
         getColumnCount(); i++) {
      jTable1.getTableHeader().getColumnModel().getColumn(i).
          setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
    }
    for (int i = 0; i < jTable1.getColumnCount(); i++) {
      MultiColorTableCellRenderer c = new MultiColorTableCellRenderer();
      jTable1.getColumnModel().getColumn(i).setCellRenderer(c);
    }

    rootNode = new CheckTreeNode("Port List", true, false);
    checkTreeModel = new CheckTreeModel(rootNode);
    checkTree1.setRootVisible(true);
    // Checking or unchecking a node through the cell editor calls cellSelected, which carries the
    // state to the parent nodes.
    checkTree1.addTreeSelectionListener(new SysTrapCfgNew_treeSelectionAdapter(this));
    ( (CheckTreeCellEditor) checkTree1.getCellEditor()).addCellSelectListner(
        this);
    checkTree1.setModel(checkTreeModel);

  }

  /**
   * Puts the busy cursor on both the panel and the table header; setNormalCursor undoes both.
   */
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
    jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
    jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Hands the parameter object to a new CommitDialog, keeps a busy cursor during its commit call
   * and returns that call's result.
   */
  public boolean commit() {
    this.setBusyCursor();
    commitDialog = new CommitDialog(this, applet);
    commitDialog.setParameterObject(po);
    boolean ret = commitDialog.commit();
    this.setNormalCursor();
    return ret;
  }

  /**
   * Opens the modal Modify dialog for table row pos. The combo items are added once, and the
   * dialog is built and centred once: on a 1280x1024 screen the 600x450 dialog lands at (340,
   * 287). The system combos take the text shown in afTF and bsTF. The port combos take columns 1
   * to 4 of row pos, and the tree gets the selected row's port checked. With an empty table the
   * port combos have no selection and the tree is left as it is.
   */
  public void showCfgDialog(int pos) {

    if (cfgFrame == null) {

      cfgFrame = new JFrame("Modify Trap Status");
      Image iconImg = UIUtil.getFrameIcon();
      cfgFrame.setIconImage(iconImg);
      afTrapCb2.addItem("Enable");
      afTrapCb2.addItem("Disable");
      bsTrapCb2.addItem("Enable");
      bsTrapCb2.addItem("Disable");
      linkUpDownCb.addItem("Enable");
      linkUpDownCb.addItem("Disable");
      initFailCb.addItem("Enable");
      initFailCb.addItem("Disable");
      opStatusCb.addItem("Enable");
      opStatusCb.addItem("Disable");
      powerMgmtCb.addItem("Enable"); 
      powerMgmtCb.addItem("Disable"); 
    }
    if (cfgDlg == null) {
      cfgDlg = new JDialog(UIUtil.getFrame(this));
      cfgDlg.addComponentListener(new SysTrapCfgNew_cfgDlg_componentAdapter(this));
      cfgDlg.setSize(600, 450);
      cfgDlg.setTitle("Modify Trap Status");
      Dimension windowSize = Toolkit.getDefaultToolkit().getScreenSize();
      cfgDlg.setLocation(new Point(
          windowSize.width / 2 - cfgDlg.getSize().width / 2,
          windowSize.height / 2 -
                 cfgDlg.getSize().height / 2));
      cfgDlg.setModal(true);
      cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
    }
    afTrapCb2.setSelectedItem(afTF.getText());
    bsTrapCb2.setSelectedItem(bsTF.getText());

	if (jTable1.getRowCount() > 0){
        opStatusCb.setSelectedItem( (String)jTable1.getValueAt(pos, 1));
        linkUpDownCb.setSelectedItem( (String)jTable1.getValueAt(pos, 2));
        initFailCb.setSelectedItem( (String)jTable1.getValueAt(pos, 3));
        powerMgmtCb.setSelectedItem( (String)jTable1.getValueAt(pos, 4));
      this.setDefaultSelect4Tree();
    }
    else
    {
        opStatusCb.setSelectedIndex( - 1);
        linkUpDownCb.setSelectedIndex( - 1);
        initFailCb.setSelectedIndex( - 1);
        powerMgmtCb.setSelectedIndex( - 1);
    }
    // Because the dialog is modal, show blocks here until the dialog is hidden.
    cfgDlg.show();
  }

  /**
   * Reads this scalar on its own and returns its integer value. On failure it shows and prints the
   * error, clears afTF and returns 0. cfgAllTrap compares this value minus one with the combo
   * index, so a device value of 1 matches Enable at index 0.
   */
  public int getAuthFailureTrapStatus() {

    final String oid = ".1.3.6.1.2.1.11.30.0";

    Object ret = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);

    if (null == ret) {
      SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil.getLastErrorString());
      System.out.println(snmpUtil.getLastErrorString());
      afTF.setText("");
      return 0;
    }
    return Integer.parseInt( ( (SnmpVar) ret).toString());
  }

  /**
   * Works like getAuthFailureTrapStatus for the binding status trap, except that a failure is only
   * printed; bsTF is cleared and 0 is returned.
   */
  public int getBriBindingStatusChangedTrapStatus() {

    final String oid = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";

    Object ret = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);

    if (null == ret) {
      System.out.println(snmpUtil.getLastErrorString());
      bsTF.setText("");
      return 0;
    }
    return Integer.parseInt( ( (SnmpVar) ret).toString());
  }


  /**
   * Reads both device-wide trap values in one multi query and shows them as translated text in
   * afTF and bsTF. A null or SnmpNull result is a failure: a timeout gets its own message, any
   * other error shows the last error string, and false is returned. The loader uses the result to
   * decide whether to enable the buttons or read the ports from the device.
   */
  public boolean getSysTrapStatus() {

    String[] oids = {
        ".1.3.6.1.2.1.11.30.0",
        ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0"};

    Object ret = snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

    if (null == ret || ret instanceof SnmpNull) {
      if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
      }
      else {
        SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            snmpUtil.getLastErrorString(),
                            0);
      }
      return false;
    }

    // Index 0 holds the first OID's value and index 1 the second's; a null entry leaves its field
    // unchanged.
    SnmpVar[] stuAry = (SnmpVar[]) ret;

    if (stuAry[0] != null) {
      afTF.setText(MibParams.translate("Status",Integer.parseInt(stuAry[0] + "")));
    }
    if (stuAry[1] != null) {
      bsTF.setText(MibParams.translate("Status",Integer.parseInt(stuAry[1] + "")));
    }
    return true;
  }

  /**
   * Collects the port numbers of the checked tree nodes. The root "Port List" is skipped by its
   * "List" suffix. Other labels are cut after the first space, so "Port 12" gives 12. A label that
   * does not parse prints the error and adds -1.
   */
  private Vector getSelectedPorts() {
	    Vector checkedPorts = new Vector();
	    Enumeration nodes = ( (CheckTreeNode) checkTree1.getModel().getRoot()).
	        depthFirstEnumeration();
	    while (nodes.hasMoreElements()) {
	      CheckTreeNode oneNode = (CheckTreeNode) nodes.nextElement();
	      if (oneNode.isChecked()) {
	        String strPort = oneNode.getText();
	        if (strPort.endsWith("List")){
	        	continue;
	        }
	        strPort = strPort.substring(strPort.indexOf(" ") + 1);
	        int value=-1;
	        try {
	        	value=Integer.parseInt(strPort);
	        } catch(NumberFormatException nfe){
	        	nfe.printStackTrace();
	        }
	        checkedPorts.add(new Integer(value));            
	     }
	    }
	    return checkedPorts;
  }
  
  /**
   * Runs when Submit is pressed. It drops any earlier queued sets, then queues SNMP sets for
   * whatever differs from the device and the table. Everything is sent as one group named Trap
   * Configuration, whose outcome comes back to setResult. Combo index i is written as i + 1, so
   * Enable gives 1 and Disable gives 2.
   */
  public void cfgAllTrap() {
    this.setBusyCursor();
    cfgPanel.setCursor(UIUtil.getBusyCursor());
    snmpUtil.resetGroupAttributes();

    cfgPorts = this.getSelectedPorts();
    
    String[] oids = null;
    SnmpInt[] vbs = null;

    String oid = null;
    SnmpInt vb = null;
    String profileIndex = null;
    int ifIndex = 0;

    String str = null;
    // Assumed until a port is found that needs writing.
    cfgSysTrapOnly = true;

    boolean cfgAfTrapOnly = true;
    int changedCount = 0;

    // Each device-wide trap is re-read from the device here. A failed read returns 0, so the
    // comparison is then with -1 and any selection counts as changed.
    if (afTrapCb2.getSelectedIndex() != this.getAuthFailureTrapStatus() - 1) {
      cfgAfTrapOnly = true;
      changedCount++;
    }
    // After both checks the flag is false exactly when the binding trap changed. With one change
    // it tells which OID to write: if only the binding trap changed, the count is 1 and the flag
    // is false.
    if (bsTrapCb2.getSelectedIndex() != this.getBriBindingStatusChangedTrapStatus() -
        1) {
      cfgAfTrapOnly = false;
      changedCount++;
    }

    if (changedCount != 0) {
      if (changedCount == 1) {
        oids = new String[1];
        vbs = new SnmpInt[1];
        if (cfgAfTrapOnly == true) {
          oids[0] = ".1.3.6.1.2.1.11.30.0";
          vbs[0] = new SnmpInt(afTrapCb2.getSelectedIndex() + 1);
        }
        else {
          oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
          vbs[0] = new SnmpInt(bsTrapCb2.getSelectedIndex() + 1);
        }
      }
      else {
        oids = new String[2];
        vbs = new SnmpInt[2];
        oids[0] = ".1.3.6.1.2.1.11.30.0";
        vbs[0] = new SnmpInt(afTrapCb2.getSelectedIndex() + 1);
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
        vbs[1] = new SnmpInt(bsTrapCb2.getSelectedIndex() + 1);
      }
      snmpUtil.addGroupAttribute(oids, vbs);
    }

    // Same order as table columns 1 to 4 and the four OIDs per port: operational state, link
    // up/down, initial failure, power management.
    cfgValue = new int[] {
        opStatusCb.getSelectedIndex() + 1, linkUpDownCb.getSelectedIndex() + 1,
                     initFailCb.getSelectedIndex() + 1, powerMgmtCb.getSelectedIndex() + 1};

    String opStatus = MibParams.translate("Status",cfgValue[0]);
    String linkStatus = MibParams.translate("Status",cfgValue[1]);
    String failStatus = MibParams.translate("Status",cfgValue[2]);
    String powerStatus = MibParams.translate("Status",cfgValue[3]);
    int portIndex;
    // Each port is compared against the row that shows its port ID.
    for (int i = 0; i < cfgPorts.size(); i++) {
        // Tree ports arrive as Integer objects; turning them into text and parsing that back gives
        // the plain port number.
        portIndex = Integer.parseInt(new StringBuffer().append(cfgPorts.elementAt(i)).append("").toString());
        int row = findRowForPort(portIndex);
        // A port is skipped only if its row exists and all four cells already equal the desired
        // text; a port that has no row is always written.
        if (row >= 0 &&
            opStatus.equals(jTable1.getValueAt(row, 1)) &&
            linkStatus.equals(jTable1.getValueAt(row, 2)) &&
            failStatus.equals(jTable1.getValueAt(row, 3)) &&
            powerStatus.equals(jTable1.getValueAt(row, 4))) {
          continue;
        }
        else {
          cfgSysTrapOnly = false;
          // Two indexes are derived per port: the ifIndex addresses the admin status and the link
          // trap, and the profile index addresses the other three trap OIDs.
          ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex, deviceType);
          profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(portIndex, deviceType);

          // An enabled port is taken down while its trap settings change, then brought up again
          if (this.getDslAdminStatus(portIndex) == 1) {
              // Three separate groups are queued in this order: admin status 2, then the four trap
              // values, then admin status 1. Any other status, including -1 from a failed read,
              // takes the else branch without the down and up steps.
              oids = new String[1];
            vbs = new SnmpInt[1];
            oid = new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(ifIndex).toString();
            vb = new SnmpInt(2);
            oids[0] = oid;
            vbs[0] = vb;
            snmpUtil.addGroupAttribute(oids, vbs);

            oids = new String[4];
            vbs = new SnmpInt[4];
            oid = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1.").append(profileIndex).toString();
            vb = new SnmpInt(cfgValue[0]);
            oids[0] = oid;
            vbs[0] = vb;

            oid = new StringBuffer().append(".1.3.6.1.2.1.31.1.1.1.14.").append(ifIndex).toString();
            vb = new SnmpInt(cfgValue[1]);
            oids[1] = oid;
            vbs[1] = vb;

            oid = new StringBuffer().append(".1.3.6.1.2.1.10.94.1.1.15.1.11.").append(profileIndex).toString();
            vb = new SnmpInt(cfgValue[2]);
            oids[2] = oid;
            vbs[2] = vb;
            
            oid = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2.").append(profileIndex).toString();
            vb = new SnmpInt(cfgValue[3]);
            oids[3] = oid;
            vbs[3] = vb;
            
            snmpUtil.addGroupAttribute(oids, vbs);
            
            oids = new String[1];
            vbs = new SnmpInt[1];
            oid = new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(ifIndex).toString();
            vb = new SnmpInt(1);
            oids[0] = oid;
            vbs[0] = vb;
            snmpUtil.addGroupAttribute(oids, vbs);           
          }
          else {
              // A port not reported as status 1 gets only the four trap values, in the same order
              // as above.
              oids = new String[4];
            vbs = new SnmpInt[4];
            oid = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1.").append(profileIndex).toString();
            vb = new SnmpInt(cfgValue[0]);
            oids[0] = oid;
            vbs[0] = vb;

            oid = new StringBuffer().append(".1.3.6.1.2.1.31.1.1.1.14.").append(ifIndex).toString();
            vb = new SnmpInt(cfgValue[1]);
            oids[1] = oid;
            vbs[1] = vb;

            oid = new StringBuffer().append(".1.3.6.1.2.1.10.94.1.1.15.1.11.").append(profileIndex).toString();
            vb = new SnmpInt(cfgValue[2]);
            oids[2] = oid;
            vbs[2] = vb;
              
            oid = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2.").append(profileIndex).toString();
            vb = new SnmpInt(cfgValue[3]);
            oids[3] = oid;
            vbs[3] = vb;
            
            snmpUtil.addGroupAttribute(oids, vbs);
              
          }
        }
      }

    // Something is sent when a device-wide trap changed or when at least one port needs writing.
    if (changedCount > 0 || cfgSysTrapOnly == false) {
      try {
        snmpUtil.setValues("Trap Configuration");
      }
      catch (Exception ex) {
        // When sending throws, only the panel cursor is reset here; cfgPanel keeps its busy
        // cursor.
        this.setNormalCursor();
      }
    }
    else {
      // Nothing differs, so the message is shown and both cursors are reset at once, since nothing
      // was sent.
      SNMPUtil.showStatus(UIUtil.getWindow(this), "No Any Change.");
      cfgPanel.setCursor(UIUtil.getNormalCursor());
      this.setNormalCursor();
    }
  }

  /**
   * Returns the table row whose port ID matches port, or -1 if there is none.
   */
  private int findRowForPort(int port) {
    // Matching uses Port.equals against the cell object in column 0, so it finds the row whatever
    // order the rows were sorted into.
    Port portCell = new Port(port);
    for (int r = 0; r < jTable1.getRowCount(); r++) {
      if (portCell.equals(jTable1.getValueAt(r, 0))) {
        return r;
      }
    }
    return -1;
  }

  /**
   * Must only run after cfgAllTrap has filled cfgValue and cfgPorts. The row for a port is the
   * one that shows its port ID. Each port's stored row is updated if its key exists and added if
   * not, so the stored table follows what was just written to the device. Storage errors are
   * printed and the loop goes on with the next port.
   */
  private void refreshTable() {

    String opStatus = MibParams.translate("Status", cfgValue[0]);
    String linkStatus = MibParams.translate("Status",cfgValue[1]);
    String failStatus = MibParams.translate("Status",cfgValue[2]);
    String powerStatus = MibParams.translate("Status",cfgValue[3]);
    for (int i = 0; i < cfgPorts.size(); i++) {
        int portID = Integer.parseInt( (new StringBuffer().append(cfgPorts.elementAt(i))).append("").toString());
        int row = findRowForPort(portID);
        // A port without a table row still gets its stored record written below.
        if (row >= 0) {
          jTable1.setValueAt(opStatus, row, 1);
          jTable1.setValueAt(linkStatus, row, 2);
          jTable1.setValueAt(failStatus, row, 3);
          jTable1.setValueAt(powerStatus, row, 4);
        }	   
	    AMASystemTrap trapObj = new AMASystemTrap();
        trapObj.setDeviceName(currentManagedObject);
        trapObj.setPortId(portID);
        trapObj.setOpTrap(cfgValue[0]);
        trapObj.setLinkTrap(cfgValue[1]);
        trapObj.setFailTrap(cfgValue[2]);
        trapObj.setPowerTrap(cfgValue[3]);      
        String key = trapObj.getKey();
        AMASystemTrap oldObj = null;
        try {
          oldObj = (AMASystemTrap) userDbApi.getObject(key, tableName);
          if (oldObj != null) {
            userDbApi.updateObject(trapObj, key);
          }
          else {
            userDbApi.addObject(trapObj, key);
          }
        } catch (UserTransactionException te) {
           System.out.println("UserTransactionException Occured when add Object into db!");
           te.printStackTrace();
        } catch (RemoteException re) {
           System.out.println("RemoteException Occured when add Object into db!");
           re.printStackTrace();
        } catch (NmsStorageException ne) {
           System.out.println("NmsStorageException Occured when add Object into db!");
           ne.printStackTrace();
        }
    }
    // The model's setValueAt fires no event, so this one data-changed event repaints all the
    // edited cells.
    tableModel.fireTableDataChanged();
  }

  /**
   * Reads the admin status of the port's interface, found through AMAIndexUtil and deviceType;
   * prints the error and returns -1 when the query fails.
   */
  public int getDslAdminStatus(int portId) {
    String oid = new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(AMAIndexUtil.getDslIfIndexByLinePortIndex(portId, deviceType)).toString();
    Object ret = snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);

    if (null == ret) {
      System.out.println(snmpUtil.getLastErrorString());
      return -1;
    }
    return Integer.parseInt( ( (SnmpVar) ret).toString());
  }

  /**
   * Drops all port nodes together with their check state; initTree adds them back.
   */
  public void clearTree() {
    CheckTreeNode rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
    rootNode.removeAllChildren();
  }

  /**
   * Adds the fixed nodes Port 1 to Port 48, matching the 48 ports the loader reads, with labels in
   * the form getSelectedPorts parses.
   */
  public void initTree() {
    CheckTreeNode rootNode = (CheckTreeNode)checkTree1.getModel().getRoot();
    for (int i = 1; i <= 48; i++) {
      String text = new StringBuffer().append("Port ").append(i).toString();
      CheckTreeNode aNode1 = new CheckTreeNode(text,true,false);
      rootNode.add(aNode1);
    }
  }

  /**
   * Clears the selection and the device-wide values, disables the buttons and reloads from the
   * device. That path also deletes this device's stored rows before re-reading them.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
    jTable1.clearSelection();
    jTable1.revalidate();
    afTF.setText("");
    bsTF.setText("");
    this.setBtnState(false);
    tableModel.setFromDb(false);
    tableModel.refresh();
  }

  void cfgBtn_actionPerformed(ActionEvent e) {
	int row = jTable1.getSelectedRow();
    // With no row selected, the dialog opens for row 0.
    if (row < 0) {
        row = 0;
    }
    showCfgDialog(row);
  }

  /**
   * Mouse handler on the table: clicking a row enables Modify once data is loaded, and a double
   * click also opens the dialog for that row.
   */
  void JTableDoubleClicked(MouseEvent e) {
	int row = jTable1.getSelectedRow();
	if (row >= 0 && commitBtn.isEnabled() == true) {
      cfgBtn.setEnabled(true);
      if (e.getClickCount() >= 2){
          showCfgDialog(row);		          
      }
	}
  }

  void commitBtn_actionPerformed(ActionEvent e) {
    commit();
  }

  /**
   * Only hides the dialog; showCfgDialog fills the combos again on the next opening.
   */
  void cancelBtn_actionPerformed(ActionEvent e) {
    cfgDlg.hide();
  }

  /**
   * Clicking Submit leaves the dialog open; the busy cursor shows progress until setResult runs.
   */
  void okBtn_actionPerformed(ActionEvent e) {
    this.cfgAllTrap();
  }

  /**
   * The new value must be a Boolean: true starts a fresh load through customInit, and false
   * disables the buttons.
   */
  public void propertyChange(PropertyChangeEvent changeEvent) {
    if ( (Boolean) changeEvent.getNewValue()) {
      this.customInit(null);
    }
    else {
      this.setBtnState(false);
    }
  }

  /**
   * Enforces a 600x450 minimum size: dragging the dialog to 500x500 resizes it to 600x500.
   */
  void cfgDlg_componentResized(ComponentEvent e) {
    Component comp = e.getComponent();
    comp.setSize(new Dimension(comp.getSize().width < 600 ? 600 : comp.getSize().width,
                               comp.getSize().height < 450 ? 450 : comp.getSize().height));
  }

  /**
   * Enter on Submit hides the modal dialog before configuring, unlike a mouse click.
   */
  void okBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      cfgDlg.hide();
      this.cfgAllTrap();
    }
  }

  /**
   * Releasing any key on Close hides the dialog.
   */
  void cancelBtn_keyReleased(KeyEvent e) {
    cfgDlg.hide();
  }
  void treeSelection_valueChanged(TreeSelectionEvent e) {}

  /**
   * Called by the tree's cell editor when a check box changes; the new state is carried up to the
   * parent nodes.
   */
  public void cellSelected(CheckTreeNode node) {
    if (node.isChecked()) {
      node.setParentNodeChecked();
    }
    else {
      node.setParentNodeNoChecked();
    }
  }
  /**
   * Enter triggers Refresh only while the button has focus and is enabled; the Modify and Commit
   * key handlers follow the same rule.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() &&
        refreshBtn.isEnabled() == true) {
      this.refreshBtn_actionPerformed(null);
    }
  }

  public void cfgBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && cfgBtn.hasFocus() &&
        cfgBtn.isEnabled() == true) {
      this.cfgBtn_actionPerformed(null);
    }
  }

  public void commitBtn_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() &&
        commitBtn.isEnabled() == true) {
      this.commitBtn_actionPerformed(null);
    }
  }

  /**
   * Row data for the port table. db holds one Vector per port, with a Port in column 0 and four
   * translated status texts after it. Rows are filled by run on a background thread, and the reads
   * and the clear in refresh lock db. The model also sorts itself through the Sort helper, which
   * calls elementAt, lt and swap.
   */
  static class SysTrapCfgNewTableModel extends AbstractTableModel implements
      Runnable, SortInterface {

	private final SysTrapMgmt owner;

    /**
     * This order must match cfgValue and the order of the OIDs in getRowFromDevice.
     */
    private String columnName[] = {
        "Port ID", "Operational State Changed Trap",
        "LinkUp/LinkDown Trap", "Initial Failure Trap", "Power Management Trap"  };

    private String oidGroup[] = null;
    private Vector db = new Vector();
    private Thread thisThread = null;
    /**
     * When true, run tries the stored rows before querying the device.
     */
    private boolean fromDb = true;
    /**
     * Columns that lt compares, set by sort.
     */
    int currSortColumn[];

    private String[] columnTipText = {
        "The port index",
        "Enables and disables the opretionale state changed trap",
        "Indicates whether linkUp/linkDown traps should be generated for this interface",
        "Enables and disables the init failure trap",
        "This Conexant parameter AtucGsPmStateTrapEnable allows user to enable/disable the power management trap GSMIB_adslAtucGsPMStateTrap; indicating change in power management state. The default value mentioned is an indicative value only."
    };

    public SysTrapCfgNewTableModel(SysTrapMgmt owner) {
    	
        this.owner = owner;
        oidGroup = new String [] {
                    ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1.",
                    ".1.3.6.1.2.1.31.1.1.1.14.",
                    ".1.3.6.1.2.1.10.94.1.1.15.1.11.",
                     ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2."
                    };       
    }

    public void setFromDb(boolean fromDb) {
        this.fromDb = fromDb;
    }

    public String getColumnTipText(int column) {
        return columnTipText[column];
    }

    public int getRowCount() {
        synchronized (db) {
            return db.size();
        }
    }

    public int getColumnCount() {
        return columnName.length;
    }

    public Object getValueAt(int row, int col) {
        synchronized (db) {
            Object obj = ( (Vector) db.get(row)).get(col);
            return obj;
        }
    }

    /**
     * Writes straight into the row Vector without locking or firing events; callers fire the
     * change themselves.
     */
    public void setValueAt(Object value, int row, int col) {
        Vector rowData = (Vector) db.get(row);
        rowData.set(col, value);
    }

    /**
     * Every column reports String.class, since the class comes from the column name rather than
     * the cell.
     */
    public Class getColumnClass(int column) {
        return columnName[column].getClass();
    }

    public String getColumnName(int column) {
        return columnName[column];
    }

    /**
     * Empties the rows and then loads again on a new thread; the table is revalidated so it shows
     * empty in the meantime.
     */
    public void refresh() {
        synchronized (db) {
            db.clear();
        }
        owner.jTable1.revalidate();
        this.start();
    }

    /**
     * Keeps one loader at a time: a live earlier thread is stopped before the new one starts.
     */
    public void start() {
        if (thisThread != null && thisThread.isAlive()) {
            thisThread.stop();
        }
        thisThread = new Thread(this);
        thisThread.start();
    }

    private void stop() {
        if (thisThread != null && thisThread.isAlive()) {
            thisThread.stop();
        }
    }

    /**
     * Loads the rows, then rebuilds the port tree and sorts. With fromDb set, stored rows are
     * tried first; if they are found, the device is asked only for the two device-wide traps,
     * which decides whether the buttons are enabled. Otherwise the device-wide read must succeed
     * before the 48 ports are read. A port read failure shows the last SNMP error.
     */
    public void run() {
        owner.setBusyCursor();
        boolean success = false;

        if (fromDb == true && this.getDataFromDB()) {
           if (owner.getSysTrapStatus())
               owner.setBtnState(true);
           success = true;
        }
        if (success == false) {
          if (owner.getSysTrapStatus()) {
            success = this.getDataFromDevice();
            if (success == true) {
                owner.setBtnState(true);
            }
            else {
              SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1), "Query Result",
                                  owner.snmpUtil.getLastErrorString(),
                                  0);
            }
          }
        }
        // The tree is rebuilt on every load, so earlier checks are lost.
        owner.clearTree();
        owner.initTree();
        owner.checkTree1.updateUI();

        // Rows are shown sorted by port.
        int[] cols = {0};
        // Column 0 holds Port objects, so the ordering comes from their compareTo.
        owner.tableModel.sort(cols, true);
        owner.jTable1.revalidate();
        owner.refreshBtn.setEnabled(true);
        owner.setNormalCursor();
    }

    /**
     * Fills db from the stored records whose deviceName is the current device and returns true. It
     * adds no rows and returns false when storage is unset, holds nothing for this device or
     * throws, so run falls back to the device. Stored integers are turned into status text the
     * same way device values are.
     */
    public boolean getDataFromDB() {

      if (userDbApi == null) {
         System.out.println("Internal Error: UserStorageAPI is null.");
         return false;
      }

      Vector connectObjects = new Vector();
      Properties props = new Properties();
      props.setProperty("deviceName", owner.currentManagedObject);

      try {
         Vector v = userDbApi.getObjects(owner.tableName, props);
         if (v == null || v.size() == 0)
           return false;
         AMASystemTrap obj = null;
          for (Iterator iter = v.iterator(); iter.hasNext(); ) {
              obj = (AMASystemTrap) iter.next();
              Vector row = new Vector();
              int portID = obj.getPortId();
              row.addElement(new Port(portID));
              row.addElement(MibParams.translate("Status", obj.getOpTrap()));
              row.addElement(MibParams.translate("Status", obj.getLinkTrap()));
              row.addElement(MibParams.translate("Status", obj.getFailTrap()));
              row.addElement(MibParams.translate("Status", obj.getPowerTrap()));
              db.addElement(row);
          }
           return true;

      } catch (Exception e) {
         e.printStackTrace();
      }
      return false;
    }


    /**
     * Reads one port's four trap values in a single multi query and returns the port's row. It
     * returns null when the query fails or does not return exactly four values. The numbers are
     * also stored as an AMASystemTrap under its getKey value, updated if present and added if not.
     * A storage error is printed and the row is still returned.
     */
    public Vector getRowFromDevice(int i) {

        Vector row = new Vector();
        int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(i, owner.deviceType);
        String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(i, owner.deviceType);
        row.addElement(new Port(i));

        Object ret;
        SnmpVar[] vbs;
        String[] oids = {
            new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1.").append(profileIndex).toString(),
            new StringBuffer().append(".1.3.6.1.2.1.31.1.1.1.14.").append(ifIndex).toString(),
            new StringBuffer().append(".1.3.6.1.2.1.10.94.1.1.15.1.11.").append(profileIndex).toString(),
            new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2.").append(profileIndex).toString()
        };
        ret = owner.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if (ret == null) {
          return null;
        }
        vbs = (SnmpVar[]) ret;
        if (vbs.length != 4)
          return null;
        row.addElement(MibParams.translate("Status",Integer.parseInt(vbs[0].toString())));
        row.addElement(MibParams.translate("Status",Integer.parseInt(vbs[1].toString())));
        row.addElement(MibParams.translate("Status",Integer.parseInt(vbs[2].toString())));
        row.addElement(MibParams.translate("Status",Integer.parseInt(vbs[3].toString())));

        AMASystemTrap trapObj = new AMASystemTrap();
        trapObj.setDeviceName(owner.currentManagedObject);
        trapObj.setPortId(i);

        trapObj.setOpTrap(Integer.parseInt(vbs[0].toString()));
        trapObj.setLinkTrap(Integer.parseInt(vbs[1].toString()));
        trapObj.setFailTrap(Integer.parseInt(vbs[2].toString()));
        trapObj.setPowerTrap(Integer.parseInt(vbs[3].toString()));
 
        String key = trapObj.getKey();
        AMASystemTrap oldObj = null;
        try {
          oldObj = (AMASystemTrap) userDbApi.getObject(key, owner.tableName);
          if (oldObj != null) {
            userDbApi.updateObject(trapObj, key);
          }
          else {
            userDbApi.addObject(trapObj, key);
          } 	
        } catch (Exception e) {
          e.printStackTrace();
        }
        return row;
    }

    /**
     * Deletes every stored record of the current device; the first error is printed and ends the
     * deletion.
     */
    public void clearDbTable() {
        try {
            Properties props = new Properties();
            props.setProperty("deviceName", owner.currentManagedObject);
            Vector connectObjects = new Vector();
            Vector sysTraps = userDbApi.getObjects(owner.tableName, props);
            if (sysTraps == null || sysTraps.size() == 0)
                return;
            String key = null;
            AMASystemTrap delObj = null;

            for (Iterator iterStrips = sysTraps.iterator(); iterStrips.hasNext(); ) {
                delObj = (AMASystemTrap) iterStrips.next();
                key = delObj.getKey();
                userDbApi.deleteObject(delObj, key);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the device's stored records, then reads ports 1 to 48 in order. The first failed port
     * ends the read with false and keeps the rows and records of the ports already read. For
     * example, a failure on port 10 leaves rows 1 to 9.
     */
    public boolean getDataFromDevice() {
        clearDbTable();
        Vector row = new Vector();
        for (int i = 1; i <= 48; i++) {
            row = getRowFromDevice(i);
            if (row == null) {
                return false;
            }
            db.add(row);
            owner.jTable1.revalidate();
        }
        return true;
    }

    /**
     * Sort works on row indexes: each element is just the Integer i, and lt looks up the rows by
     * it.
     */
    public Object elementAt(int i) {
        return new Integer(i);
    }

    /**
     * Returns true when row a sorts before row b. The columns in currSortColumn are compared in
     * turn and the first unequal one decides; equal rows, or no sort columns, give false. Cells
     * are cast to Comparable.
     */
    public boolean lt(Object a, Object b) {
        if (currSortColumn != null) {
            int ltCount = 0;
            int gtCount = 0;
            int eqCount = 0;
            for (int i = 0; i < currSortColumn.length; i++) {
                int result = ( (Comparable) getValueAt( ( (Integer) a).intValue(),
                                                       currSortColumn[i])).
                    compareTo( (Comparable) getValueAt( ( (Integer) b).intValue(),
                    currSortColumn[i]));
                if (result > 0) {
                    gtCount++;
                    break;
                }
                if (result < 0) {
                    ltCount++;
                    break;
                }
                eqCount++;
            }
            if (gtCount > 0) {
                return false;
            }
            if (ltCount > 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public void sort(int col, boolean ascending) {}

    /**
     * Quick-sorts the row indexes from 0 to the last one by cols through the Sort helper; with no
     * rows the range is 0 to -1.
     */
    public void sort(int[] cols, boolean ascending) {
        currSortColumn = cols;
        Sort.quickSort(this, 0, getRowCount() - 1);
    }

    /**
     * Swaps two row Vectors and reports both rows as updated.
     */
    public void swap(int i, int j) {
        Vector data = db;
        Object tmp = data.get(i);
        data.set(i, data.get(j));
        data.set(j, tmp);
        fireTableRowsUpdated(i, i);
        fireTableRowsUpdated(j, j);
    }
  }

  /**
   * Header renderer for one column: a centred label with the table header border, plus a tooltip
   * from the model's column tip text when the model is a SysTrapCfgNewTableModel.
   */
  static class TipHeaderCellRenderer
      extends JLabel
      implements TableCellRenderer {

	private final SysTrapMgmt owner;
        AbstractTableModel tableModel = null;

    public TipHeaderCellRenderer(SysTrapMgmt owner, AbstractTableModel model) {
        this.owner = owner;
        tableModel = model;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setFont(new Font("SansSerif", 0, 12));
        setText(value.toString());
        setHorizontalAlignment(SwingConstants.CENTER);
        if (tableModel instanceof SysTrapCfgNewTableModel) {
            setToolTipText( ( (SysTrapCfgNewTableModel) tableModel).
                           getColumnTipText(column));
        }
        // The same label is returned on every call, reconfigured each time for the column being
        // drawn.
        return this;
    }
  }
}
