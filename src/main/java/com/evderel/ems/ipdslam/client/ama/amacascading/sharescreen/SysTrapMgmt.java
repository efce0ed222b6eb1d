/*
 * Shows per-port trap settings (four per port) and two device-wide trap settings in a Swing panel,
 * and lets the user change them over SNMP. The nested table model loads its rows on a background
 * thread, either from the user-storage table for the current device or from the device itself by
 * querying ports 1 to 48; device results are written back to storage. Modify opens a modal dialog
 * with a port check tree, and Submit queues only the changed values into one SNMP group set.
 * setResult is called back when that set finishes; it re-reads the device-wide values and updates
 * the table and storage. customInit must run before loading, because it supplies the managed
 * object name, device type and storage API that both load paths use.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class SysTrapMgmt extends JPanel implements ConfigResultListener, CustomInterface, ListSelectionListener,
	ParameterChangeListener, PropertyChangeListener, CheckCellSelectedListener {
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Checked first by getParameter; setParameterObject replaces it and registers this panel as its
   * change listener.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  private SNMPUtil snmpUtil = null;
  /**
   * A new dialog is built on every commit() call, so no state carries over between commits.
   */
  private CommitDialog commitDialog = null;
  /**
   * Created in setupDefaultValue; loads rows on its own thread and calls back into this panel's
   * fields.
   */
  private SysTrapCfgNewTableModel tableModel = null;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton refreshBtn = new JButton();
  JButton cfgBtn = new JButton();
  JButton commitBtn = new JButton();
  /**
   * This instance is replaced in setupDefaultValue by a table bound to tableModel, so listeners
   * must be added after that point.
   */
  JTable jTable1 = new JTable();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  Border border1;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Built lazily on the first showCfgDialog call and reused; it holds cfgPanel.
   */
  JDialog cfgDlg = null;
  JPanel cfgPanel = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JLabel jLabel3 = new JLabel();
  JComboBox afTrapCb2 = new JComboBox<>();
  JLabel jLabel4 = new JLabel();
  JComboBox bsTrapCb2 = new JComboBox<>();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JPanel jPanel5 = new JPanel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JComboBox linkUpDownCb = new JComboBox<>();
  JComboBox opStatusCb = new JComboBox<>();
  JComboBox initFailCb = new JComboBox<>();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  Border border2;
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  Border border3;
  /**
   * Set by cfgAllTrap: it stays true when no port row needed an SNMP set. setResult reads it to
   * decide whether refreshTable must run.
   */
  boolean cfgSysTrapOnly;
  /**
   * Created once in showCfgDialog; its null check guards the one-time filling of the six combo
   * boxes with Enable/Disable.
   */
  JFrame cfgFrame = null;
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JTextField afTF = new JTextField();
  JTextField bsTF = new JTextField();
  private boolean registered = false;
  private boolean debug = false;
  Border border4;
  /**
   * The four per-port values chosen in the dialog, as combo index plus one, in table column order
   * 1 to 4; kept from cfgAllTrap until refreshTable writes them to the table and storage.
   */
  private int cfgValue[] = null;
  /**
   * Port numbers checked in the tree when Submit was pressed, as Integers; refreshTable walks the
   * same list after a successful set.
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
   * Device name used as the storage filter and as the device name on each stored record; set in
   * customInit.
   */
  private String currentManagedObject = null;
  /**
   * Overwritten in customInit from DEVICE_TYPE; passed to the index helpers that map a line port
   * to interface and profile indexes.
   */
  private int deviceType = 3;
  private String tableName = "AMASystemTrap";
  /**
   * Static, so every instance shares it; customInit sets it, and getDataFromDB returns false while
   * it is null.
   */
  private static UserStorageAPI userDbApi = null;
  JLabel jLabel5 = new JLabel();
  JComboBox powerMgmtCb = new JComboBox<>();

  /**
   * Errors from init are printed and not thrown, so a half-built panel can still be returned.
   */
  public SysTrapMgmt() {
	try {
	  init();
	} catch (Exception e) {
	  e.printStackTrace();
	}
  }

  public SysTrapMgmt(Applet applet) {
	this.applet = applet;
	try {
	  init();
	} catch (Exception e) {
	  e.printStackTrace();
	}
  }

  /**
   * setupDefaultValue runs even if jbInit throws, because it builds the table model, the real
   * table and the tree that the rest of the class needs.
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
   * Builds two layouts: this panel (two read-only device-wide fields at the top, the table in the
   * center, Refresh/Modify/Commit at the bottom) and cfgPanel for the dialog (port tree on the
   * west, device-wide combos at the top, per-port combos below). Modify and Commit start disabled
   * and are enabled only after a load succeeds.
   */
  void jbInit() throws Exception {
	this.setPreferredSize(new Dimension(800, 460));
	border1 =
	    new EtchedBorder(EtchedBorder.RAISED, Color.white,
		    new Color(165, 163, 151));
	border2 =
	    new EtchedBorder(EtchedBorder.RAISED, Color.white,
		    new Color(165, 163, 151));
	border3 =
	    new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white,
		    new Color(165, 163, 151)), "");
	titledBorder1 =
	    new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white,
		    new Color(165, 163, 151)), "System Trap");
	titledBorder2 =
	    new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white,
		    new Color(165, 163, 151)), "Interface Trap");
	border4 =
	    new EtchedBorder(EtchedBorder.RAISED, Color.white,
		    new Color(165, 163, 151));
	border5 =
	    new EtchedBorder(EtchedBorder.RAISED, Color.white,
		    new Color(165, 163, 151));
	border6 =
	    new EtchedBorder(EtchedBorder.RAISED, Color.white,
		    new Color(165, 163, 151));
	this.setLayout(borderLayout1);
	refreshBtn.setText("Refresh");
	refreshBtn
		.addKeyListener(new SysTrapCfgNew_refreshBtn_keyAdapter(this));
	refreshBtn
		.addActionListener(new SysTrapCfgNew_refreshBtn_actionAdapter(
			this));
	cfgBtn.setEnabled(false);
	cfgBtn.setText(" Modify ");
	cfgBtn.addKeyListener(new SysTrapCfgNew_cfgBtn_keyAdapter(this));
	cfgBtn.addActionListener(new SysTrapCfgNew_cfgBtn_actionAdapter(this));
	commitBtn.setEnabled(false);
	commitBtn.setText("Commit");
	commitBtn.addKeyListener(new SysTrapCfgNew_commitBtn_keyAdapter(this));
	commitBtn
		.addActionListener(new SysTrapCfgNew_commitBtn_actionAdapter(this));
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
	cancelBtn
		.addKeyListener(new SysTrapCfgNew_cancelBtn_keyAdapter(this));
	cancelBtn
		.addActionListener(new SysTrapCfgNew_cancelBtn_actionAdapter(this));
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
	setPreferredSize(new Dimension(800, 460));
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
	// Top row grid columns 0 to 3 are label, field, label, field; only the fields get horizontal
	// weight, so they take the spare width.
	jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 3, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
			8, 8, 8), 0, 0));
	jPanel1.add(jLabel2, new GridBagConstraints(2, 0, 1, 3, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
			8, 8, 8), 0, 0));
	jPanel1.add(afTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(5, 5, 5, 5), 0, 0));
	jPanel1.add(bsTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(5, 5, 5, 5), 0, 0));
	jPanel4.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
			8, 8, 8), 0, 0));
	jPanel4.add(afTrapCb2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(8, 8, 8, 8), 0, 0));
	jPanel4.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
			8, 8, 8), 0, 0));
	jPanel4.add(bsTrapCb2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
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
	// Rows 0 to 3 of the interface panel follow table columns 1 to 4: operational state, link
	// up/down, initial failure, power management.
	jPanel5.add(jLabel9, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
			8, 8, 8), 0, 0));
	jPanel5.add(initFailCb, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(8, 8, 8, 8), 0, 0));
	jPanel5.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
			8, 8, 16), 0, 0));
	jPanel5.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
			8, 8, 8), 0, 0));
	jPanel5.add(opStatusCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(8, 8, 8, 8), 0, 0));
	jPanel5.add(linkUpDownCb, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(8, 8, 8, 8), 0, 0));
	jPanel5.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8,
			8, 8, 8), 0, 0));
	jPanel5.add(powerMgmtCb, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(8, 8, 8, 8), 0, 0));

  }

  /**
   * Looks a key up in three places in turn: the parameter object, then the applet (or the shared
   * Utility store when there is no applet), then fixed defaults for a few known keys. Any other
   * unset key returns null. Example: "PORT" set nowhere returns "161", and "DEVICE_TYPE" returns
   * "5", which customInit parses as the device type.
   */
  public String getParameter(String s) {
	if (po != null && po.getParameter(s) != null)
	  return (String) po.getParameter(s);
	String s1 = null;
	String s2 = null;
	if (applet != null) {
	  s2 = applet.getParameter(s);
	} else {
	  s2 = (String) Utility.getParameter(s);
	}
	if (s2 == null) {
	  if (s.equals("HOST"))
		s2 = "localhost";
	  if (s.equals("MS_HOST"))
		s2 = "localhost";
	  if (s.equals("MS_MODE"))
		s2 = "3";
	  if (s.equals("PORT"))
		s2 = "161";
	  if (s.equals("MS_PORT"))
		s2 = "9001";
	  if (s.equals("CLIENT_CLASS_NAME"))
		s2 = "com.adventnet.management.transport.TcpClientTransportImpl";
	  if (s.equals("CLIENT_SERVER"))
		s2 = "TCP";
	  if (s.equals("URLPREFIX"))
		s2 = "./projects/MiniDslamChassis/xml";
	  if (s.equals("DEVICE_TYPE")) {
		s2 = String.valueOf(5);
	  }
	}
	return s2;
  }

  /**
   * Called back by snmpUtil after setValues. On a timeout it only shows a message. On any other
   * failure it reloads every row from the device so the table shows what the device actually
   * holds. On success it re-reads the two device-wide values, and it rewrites the table and
   * storage only when cfgAllTrap queued port changes. The busy cursors set in cfgAllTrap are reset
   * on every path.
   */
  public void setResult(ConfigResultEvent configresultevent) {
	Vector vector = SNMPUtil.getConfigResult(configresultevent);
	if (!(SNMPUtil.isConfigSuccess(vector))) {
	  if (SNMPUtil.isTimeOut(vector)) {
		SNMPUtil
			.showStatus(
				UIUtil.getWindow(this),
				"Configuration Result",
				"Time out. \r\nMaybe device is unreachable \r\nor SNMP community is read only.",
				0);
	  } else {
		SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
		tableModel.setFromDb(false);
		tableModel.refresh();
	  }
	} else {
	  if (!cfgSysTrapOnly) {
		getSysTrapStatus();
		refreshTable();
	  } else
		getSysTrapStatus();
	}
	if (cfgPanel != null) {
	  cfgPanel.setCursor(UIUtil.getNormalCursor());
	}
	setNormalCursor();
  }

  public void setProperties(Properties properties) {
	if (po != null)
	  po.setParameters(properties);
  }

  private void initializeParameters() {
	if (po != null)
	  po.addParameterChangeListener(this);
  }

  public void setDebug(boolean flag) {
	debug = flag;
	SNMPUtil.setDebug(flag);
  }

  /**
   * Registers this panel on the new object only; the previous object keeps any listener it already
   * had.
   */
  public void setParameterObject(ParameterObject parameterobject) {
	po = parameterobject;
	initializeParameters();
  }

  /**
   * Stops any load still running before changing the shared state it reads. Buttons stay disabled
   * until the new load enables them. DEVICE_TYPE must be numeric, or parseInt throws here before
   * the load starts. The first load after this call reads from storage and falls back to the
   * device when storage has no rows.
   */
  public void customInit(Applet applet) {
	tableModel.stop();
	snmpUtil.setParameterObject(po);
	jTable1.revalidate();
	afTF.setText("");
	bsTF.setText("");
	setBtnState(false);
	this.currentManagedObject = getParameter("ManagedObjectName");
	String deviceTypeStr = getParameter("DEVICE_TYPE");
	this.deviceType = Integer.parseInt(deviceTypeStr);
	userDbApi = ClientAPIUtil.getUserStorageAPI();
	tableModel.setFromDb(true);
	tableModel.refresh();
  }

  /**
   * Drives all three buttons together; run() re-enables Refresh on its own once a load ends.
   */
  public void setBtnState(boolean btnState) {
	commitBtn.setEnabled(btnState);
	cfgBtn.setEnabled(btnState);
	refreshBtn.setEnabled(btnState);
  }

  public void destroy() {
	if (po != null)
	  po.removeParameterChangeListener(this);
  }

  public void configPerformed(ConfigEvent configevent) {
  }

  public void parameterChanged(ParameterObject parameterobject) {
  }

  /**
   * Enables Modify only when a row is selected and a load has already enabled Commit; it never
   * disables Modify.
   */
  public void valueChanged(ListSelectionEvent e) {
	int row = jTable1.getSelectedRow();
	if (row >= 0 && commitBtn.isEnabled()) {
	  cfgBtn.setEnabled(true);
	}
  }

  /**
   * Stand-alone harness: the frame exits on close (operation 3), and SNMPUtil.initForTest is given
   * the panel.
   */
  public static void main(String args[]) {
	SysTrapMgmt docsisCfgNew1 = new SysTrapMgmt();
	docsisCfgNew1.setDebug(true);
	JFrame jframe = new JFrame();
	jframe.setDefaultCloseOperation(3);
	jframe.getContentPane().add(docsisCfgNew1, BorderLayout.CENTER);
	jframe.pack();
	jframe.setVisible(true);
	SNMPUtil.initForTest(docsisCfgNew1);
  }

  /**
   * Rebuilds the tree's check marks from the table selection. Marks are cleared before and after
   * reload so no stale check survives the model reset. For each selected row, the node whose text
   * equals the string form of column 0 is checked, its parents are updated, and its path is
   * expanded and scrolled into view. The table allows single selection, so at most one port is
   * checked.
   */
  public void setDefaultSelect4Tree() {
	clearTreeSelection(checkTree1);
	checkTreeModel.reload();
	clearTreeSelection(checkTree1);
	CheckTreeNode checkTreeNode = (CheckTreeNode) checkTree1
		.getModel().getRoot();
	int selectedRows[] = jTable1.getSelectedRows();
	for (int j = 0; j < selectedRows.length; j++) {
	  CheckTreeNode checkTreeNode1 = findNode(checkTreeNode, jTable1
		  .getValueAt(selectedRows[j], 0) + "");
	  if (checkTreeNode1 != null) {
		checkTreeNode1.setChecked(true);
		checkTreeNode1.setParentNodeChecked();
		checkTree1.expandPath(new TreePath(checkTreeNode1.getPath()));
		checkTree1.scrollPathToVisible(new TreePath(checkTreeModel
			.getPathToRoot(checkTreeNode1)));
	  }
	}

  }

  /**
   * Walks the subtree depth-first, which visits the given node itself last, and returns the first
   * node whose text matches exactly; returns null when none matches.
   */
  public CheckTreeNode findNode(CheckTreeNode checkTreeNode, String s) {
	for (Enumeration enumeration = checkTreeNode.depthFirstEnumeration(); enumeration
		.hasMoreElements();) {
	  CheckTreeNode checkTreeNode1 = (CheckTreeNode) enumeration
		  .nextElement();
	  if (checkTreeNode1.getText().equals(s)) {
		return checkTreeNode1;
	  }
	}
	return null;
  }

  /**
   * Unchecks every node below and including the root, breadth-first; a null root leaves the tree
   * untouched.
   */
  public void clearTreeSelection(CheckTree t) {
	CheckTreeNode root = (CheckTreeNode) t
		.getModel().getRoot();
	if (root != null) {
	  Enumeration e = root.breadthFirstEnumeration();
	  while (e.hasMoreElements()) {
		CheckTreeNode n = (CheckTreeNode) e.nextElement();
		if (n.isChecked())
		  n.setChecked(false);
	  }
	}
  }

  /**
   * Order matters here: the model is created before the table bound to it, and the renderers are
   * set after, because the table's five columns come from the model. The old field table is
   * replaced in the scroll pane. The tree gets a root node "Port List"; initTree adds the port
   * nodes on each load.
   */
  public void setupDefaultValue() {
	snmpUtil = new SNMPUtil(applet);
	UIUtil.setAllComponentFont(this);
	UIUtil.setAllComponentFont(cfgPanel);
	snmpUtil.removeConfigResultListener();
	snmpUtil.setConfigResultListener(this);
	tableModel = new SysTrapCfgNewTableModel(this);
	jTable1 = new JTable(tableModel);
	jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	ListSelectionModel listSelectionModel = jTable1.getSelectionModel();
	listSelectionModel.addListSelectionListener(this);
	listSelectionModel
		.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
		  public void valueChanged(ListSelectionEvent e) {
		  }
		});
	jTable1.addMouseListener(new SysTrapCfgNewTable_mouseAdapter(this));
	jScrollPane1.getViewport().add(jTable1);
	for (int i = 0; i < jTable1.getTableHeader().getColumnModel()
		.getColumnCount(); i++) {
	  TableColumn tableColumn = jTable1.getTableHeader()
		  .getColumnModel().getColumn(i);
	  tableColumn.setHeaderRenderer(new TipHeaderCellRenderer(this,
		  tableModel));
	}
	MultiColorTableCellRenderer multiColorTableCellRenderer = null;
	for (int j = 0; j < jTable1.getColumnCount(); j++) {
	  multiColorTableCellRenderer = new MultiColorTableCellRenderer();
	  jTable1.getColumnModel().getColumn(j)
		  .setCellRenderer(multiColorTableCellRenderer);
	}
	rootNode = new CheckTreeNode("Port List", true, false);
	checkTreeModel = new CheckTreeModel(rootNode);
	checkTree1.setRootVisible(true);
	checkTree1
		.addTreeSelectionListener(new SysTrapCfgNew_treeSelectionAdapter(
			this));
	((CheckTreeCellEditor) checkTree1.getCellEditor())
		.addCellSelectListner(this);
	checkTree1.setModel(checkTreeModel);
  }

  /**
   * Sets the header cursor too, because the header does not inherit the panel cursor.
   */
  public void setBusyCursor() {
	setCursor(UIUtil.getBusyCursor());
	jTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
	setCursor(UIUtil.getNormalCursor());
	jTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Blocks on the dialog's commit and returns its result; the cursor is restored afterwards
   * whatever the outcome.
   */
  public boolean commit() {
	setBusyCursor();
	commitDialog = new CommitDialog(this, applet);
	commitDialog.setParameterObject(po);
	boolean flag = commitDialog.commit();
	setNormalCursor();
	return flag;
  }

  /**
   * Fills the dialog from the current view before showing it. The device-wide combos select the
   * items equal to the top text fields. The per-port combos take row rowIndex columns 1 to 4, or
   * no selection (-1) when the table is empty. The dialog is centred once: on a 1920x1080 screen
   * it is placed at (1920/2 - 300, 1080/2 - 225) = (660, 315). Because it is modal, show() blocks
   * until it is hidden.
   */
  public void showCfgDialog(int rowIndex) {
	Toolkit toolkit = null;
	Dimension dimension = null;
	if (cfgFrame == null) {
	  cfgFrame = new JFrame("Modify Trap Status");
	  Image image = UIUtil.getFrameIcon();
	  cfgFrame.setIconImage(image);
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
	  cfgDlg
		  .addComponentListener(new SysTrapCfgNew_cfgDlg_componentAdapter(
			  this));
	  cfgDlg.setSize(600, 450);
	  cfgDlg.setTitle("Modify Trap Status");
	  toolkit = Toolkit.getDefaultToolkit();
	  dimension = toolkit.getScreenSize();
	  cfgDlg.setLocation(new Point((dimension.width / 2)
		  - (cfgDlg.getSize().width / 2), (dimension.height / 2)
		  - (cfgDlg.getSize().height / 2)));
	  cfgDlg.setModal(true);
	  cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
	}
	afTrapCb2.setSelectedItem(afTF.getText());
	bsTrapCb2.setSelectedItem(bsTF.getText());
	if (jTable1.getRowCount() > 0) {
	  opStatusCb.setSelectedItem((String) jTable1
		  .getValueAt(rowIndex, 1));
	  linkUpDownCb.setSelectedItem((String) jTable1.getValueAt(
		  rowIndex, 2));
	  initFailCb.setSelectedItem((String) jTable1.getValueAt(rowIndex,
		  3));
	  powerMgmtCb.setSelectedItem((String) jTable1.getValueAt(rowIndex,
		  4));
	  setDefaultSelect4Tree();
	} else {
	  opStatusCb.setSelectedIndex(-1);
	  linkUpDownCb.setSelectedIndex(-1);
	  initFailCb.setSelectedIndex(-1);
	  powerMgmtCb.setSelectedIndex(-1);
	}
	cfgDlg.show();
  }

  /**
   * Reads one scalar and returns it as an int. On failure it shows the error, clears afTF and
   * returns 0, so cfgAllTrap compares the combo index with -1. No selected index equals -1, so
   * that case counts as a change.
   */
  public int getAuthFailureTrapStatus() {
	String s = ".1.3.6.1.2.1.11.30.0";
	Object obj = snmpUtil.queryValues(s, SNMPUtil.QUERY_TYPE_SCALAR);
	if (obj == null) {
	  SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil
		  .getLastErrorString());
	  System.out.println(snmpUtil.getLastErrorString());
	  afTF.setText("");
	  return 0;
	} else {
	  return (Integer.parseInt(((SnmpVar) obj).toString()));
	}
  }

  /**
   * Same pattern as getAuthFailureTrapStatus for the second device-wide value, except that a
   * failure is only printed and no dialog appears.
   */
  public int getBriBindingStatusChangedTrapStatus() {
	String s = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
	Object obj = snmpUtil.queryValues(s, SNMPUtil.QUERY_TYPE_SCALAR);
	if (obj == null) {
	  System.out.println(snmpUtil.getLastErrorString());
	  bsTF.setText("");
	  return 0;
	} else {
	  return (Integer.parseInt(((SnmpVar) obj).toString()));
	}
  }

  /**
   * Fetches both device-wide values in one multi query and shows them through MibParams.translate.
   * A null or SnmpNull reply returns false, and a timeout gets its own message. run() uses the
   * boolean to decide whether the buttons may be enabled and whether a device load may go ahead.
   */
  public boolean getSysTrapStatus() {
	String s[] = { ".1.3.6.1.2.1.11.30.0",
		".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0" };
	Object obj = snmpUtil.queryValues(s, SNMPUtil.QUERY_TYPE_MULTI);
	if (obj == null || obj instanceof SnmpNull) {
	  if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
		SNMPUtil
			.showStatus(
				UIUtil.getWindow(this),
				"Query Result",
				"Time out. Maybe device is unreachable or SNMP community is read only.",
				0);
	  } else {
		SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
			snmpUtil.getLastErrorString(), 0);
	  }
	  return false;
	} else {
	  // A null element leaves its text field unchanged instead of clearing it.
	  SnmpVar aobj[] = (SnmpVar[]) obj;
	  if (aobj[0] != null)
		afTF.setText(MibParams.translate("Status", Integer
			.parseInt(aobj[0] + "")));
	  if (aobj[1] != null)
		bsTF.setText(MibParams.translate("Status", Integer
			.parseInt(aobj[1] + "")));
	  return true;
	}
  }

  /**
   * Collects the checked port nodes, skipping nodes whose text ends in "List" (the root). The
   * number is parsed from the text after the first space: "Port 12" gives 12. Text that fails to
   * parse is still added, as -1.
   */
  private Vector getSelectedPorts() {
	Vector vector = new Vector();
	CheckTreeNode checkTreeNode = (CheckTreeNode) checkTree1
		.getModel().getRoot();
	for (Enumeration enumeration = checkTreeNode.depthFirstEnumeration(); enumeration
		.hasMoreElements();) {
	  CheckTreeNode checkTreeNode1 = (CheckTreeNode) enumeration
		  .nextElement();
	  String s = checkTreeNode1.getText();
	  int i = -1;
	  if (checkTreeNode1.isChecked() && !s.endsWith("List")) {
		String s1 = s.substring(s.indexOf(" ") + 1);
		try {
		  i = Integer.parseInt(s1);
		} catch (NumberFormatException exception2) {
		  exception2.printStackTrace();
		}
		vector.add(new Integer(i));
	  }
	}
	return vector;
  }

  /**
   * Builds and sends a single SNMP group set. The two device-wide values are re-read from the
   * device and compared with the combos: combo index 0 is sent as 1 and index 1 as 2, so "Disable"
   * (index 1) against a device value of 1 counts as one change and sends 2. Each checked port
   * whose row already shows the four chosen values is skipped. The result comes back through
   * setResult, not through a return value.
   */
  public void cfgAllTrap() {
	setBusyCursor();
	cfgPanel.setCursor(UIUtil.getBusyCursor());
	// Clears attributes left from an earlier group so this set carries only the values queued
	// below.
	snmpUtil.resetGroupAttributes();
	cfgPorts = getSelectedPorts();
	String s[] = null;
	SnmpInt asnmpint[] = null;
	// Assumed true until some port needs a set; setResult relies on it.
	cfgSysTrapOnly = true;
	boolean cfgAuthFailureTrapOnly = true;
	int i = 0;
	if (afTrapCb2.getSelectedIndex() != getAuthFailureTrapStatus() - 1) {
	  i++;
	}
	if (bsTrapCb2.getSelectedIndex() != getBriBindingStatusChangedTrapStatus() - 1) {
	  cfgAuthFailureTrapOnly = false;
	  i++;
	}
	// i counts the changed device-wide values: with one change, only that OID is sent, and
	// cfgAuthFailureTrapOnly tells which one; with two changes, both are sent.
	if (i != 0) {
	  if (i == 1) {
		s = new String[1];
		asnmpint = new SnmpInt[1];
		if (cfgAuthFailureTrapOnly) {
		  s[0] = ".1.3.6.1.2.1.11.30.0";
		  asnmpint[0] = new SnmpInt(afTrapCb2.getSelectedIndex() + 1);
		} else {
		  s[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
		  asnmpint[0] = new SnmpInt(bsTrapCb2.getSelectedIndex() + 1);
		}
	  } else {
		s = new String[2];
		asnmpint = new SnmpInt[2];
		s[0] = ".1.3.6.1.2.1.11.30.0";
		asnmpint[0] = new SnmpInt(afTrapCb2.getSelectedIndex() + 1);
		s[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.14.1.0";
		asnmpint[1] = new SnmpInt(bsTrapCb2.getSelectedIndex() + 1);
	  }
	  snmpUtil.addGroupAttribute(s, asnmpint);
	}
	// A combo with no selection (index -1) gives 0 here.
	cfgValue = new int[] { opStatusCb.getSelectedIndex() + 1,
		linkUpDownCb.getSelectedIndex() + 1,
		initFailCb.getSelectedIndex() + 1,
		powerMgmtCb.getSelectedIndex() + 1 };
	String opStatus = MibParams.translate("Status", cfgValue[0]);
	String linkUpDownStatus = MibParams.translate("Status", cfgValue[1]);
	String initFailStatus = MibParams.translate("Status", cfgValue[2]);
	String powerMgmtStatus = MibParams.translate("Status", cfgValue[3]);
	for (int j = 0; j < cfgPorts.size(); j++) {
	  int portIndex = Integer.parseInt(cfgPorts.elementAt(j) + "");
	  // The row is found by its port ID; -1 means the table has no row for this port.
	  int rowIndex = findRowForPort(portIndex);
	  if (rowIndex >= 0
		  && opStatus.equals(jTable1.getValueAt(rowIndex, 1))
		  && linkUpDownStatus.equals(jTable1.getValueAt(rowIndex, 2))
		  && initFailStatus.equals(jTable1.getValueAt(rowIndex, 3))
		  && powerMgmtStatus.equals(jTable1.getValueAt(rowIndex, 4)))
		continue;
	  cfgSysTrapOnly = false;
	  // The per-port OIDs use two different suffixes: the link up/down entry takes the interface
	  // index, and the other three take the profile index.
	  int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portIndex,
		  deviceType);
	  String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(
		  portIndex, deviceType);
	  // A failed read returns -1, which takes the branch that sets the values directly.
	  int adminStat = getDslAdminStatus(portIndex);
	  // For a port whose admin status reads 1, the four values are queued between setting admin
	  // status to 2 and back to 1, all in the same group. Any other status gets the four values
	  // alone.
	  if (adminStat != 1) {
		String[] s1 = { ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1." + profileIndex,
			".1.3.6.1.2.1.31.1.1.1.14." + dslIndex,
			".1.3.6.1.2.1.10.94.1.1.15.1.11." + profileIndex,
			".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2." + profileIndex };
		SnmpInt[] asnmpint1 = { new SnmpInt(cfgValue[0]),
			new SnmpInt(cfgValue[1]), new SnmpInt(cfgValue[2]),
			new SnmpInt(cfgValue[3]) };
		snmpUtil.addGroupAttribute(s1, asnmpint1);
	  } else {
		// set adminStatus = down
		String[] s1 = { ".1.3.6.1.2.1.2.2.1.7." + dslIndex };
		SnmpInt[] asnmpint1 = { new SnmpInt(2) };
		snmpUtil.addGroupAttribute(s1, asnmpint1);
		// set sysTrap status
		String[] s2 = { ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1." + profileIndex,
			".1.3.6.1.2.1.31.1.1.1.14." + dslIndex,
			".1.3.6.1.2.1.10.94.1.1.15.1.11." + profileIndex,
			".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2." + profileIndex };
		SnmpInt[] asnmpint2 = { new SnmpInt(cfgValue[0]),
			new SnmpInt(cfgValue[1]), new SnmpInt(cfgValue[2]),
			new SnmpInt(cfgValue[3]) };
		snmpUtil.addGroupAttribute(s2, asnmpint2);
		// set adminStatus = up
		String[] s3 = { ".1.3.6.1.2.1.2.2.1.7." + dslIndex };
		SnmpInt[] asnmpint3 = { new SnmpInt(1) };
		snmpUtil.addGroupAttribute(s3, asnmpint3);
	  }
	}
	// Nothing to send: the message is shown and both cursors are restored, because setResult will
	// not be called.
	if (i <= 0 && cfgSysTrapOnly) {
	  SNMPUtil.showStatus(UIUtil.getWindow(this), "No Any Change.");
	  cfgPanel.setCursor(UIUtil.getNormalCursor());
	  setNormalCursor();
	} else {
	  try {
		snmpUtil.setValues("Trap Configuration");
	  } catch (Exception exception5) {
		// Only the main panel cursor is restored here; cfgPanel keeps its busy cursor.
		setNormalCursor();
	  }
	}
  }

  /**
   * Returns the table row whose port ID matches port, or -1 if there is none.
   */
  private int findRowForPort(int port) {
	// Column 0 holds Port objects built by both load paths, so the match depends on Port.equals;
	// the scan is linear over all rows.
	Port portCell = new Port(port);
	for (int r = 0; r < jTable1.getRowCount(); r++) {
	  if (portCell.equals(jTable1.getValueAt(r, 0)))
		return r;
	}
	return -1;
  }

  /**
   * Runs only after a successful set and uses the cfgValue and cfgPorts left by cfgAllTrap. Each
   * configured port's row gets the four translated values, and a record is updated if its key
   * already exists in storage or added if not. A port with no table row still gets its record
   * written.
   */
  private void refreshTable() {
	String opStatus = MibParams.translate("Status", cfgValue[0]);
	String linkUpDownStatus = MibParams.translate("Status", cfgValue[1]);
	String intFailStatus = MibParams.translate("Status", cfgValue[2]);
	String powerMgmtStatus = MibParams.translate("Status", cfgValue[3]);
	for (int j = 0; j < cfgPorts.size(); j++) {
	  int portIndex = Integer.parseInt(cfgPorts.elementAt(j) + "");
	  int rowIndex = findRowForPort(portIndex);
	  if (rowIndex >= 0) {
		jTable1.setValueAt(opStatus, rowIndex, 1);
		jTable1.setValueAt(linkUpDownStatus, rowIndex, 2);
		jTable1.setValueAt(intFailStatus, rowIndex, 3);
		jTable1.setValueAt(powerMgmtStatus, rowIndex, 4);
	  }
	  AMASystemTrap amaSystemTrap = new AMASystemTrap();
	  amaSystemTrap.setDeviceName(this.currentManagedObject);
	  amaSystemTrap.setPortId(portIndex);
	  amaSystemTrap.setOpTrap(cfgValue[0]);
	  amaSystemTrap.setLinkTrap(cfgValue[1]);
	  amaSystemTrap.setFailTrap(cfgValue[2]);
	  amaSystemTrap.setPowerTrap(cfgValue[3]);

	  String keys = amaSystemTrap.getKey();
	  try {
		AMASystemTrap object = (AMASystemTrap) userDbApi.getObject(keys,
			tableName);
		if (object != null) {
		  userDbApi.updateObject(amaSystemTrap, keys);
		} else {
		  userDbApi.addObject(amaSystemTrap, keys);
		}
	  } catch (UserTransactionException exception) {
		System.out
			.println("UserTransactionException Occured when add Object into db!");
		exception.printStackTrace();
	  } catch (RemoteException exception) {
		System.out
			.println("RemoteException Occured when add Object into db!");
		exception.printStackTrace();
	  } catch (NmsStorageException exception) {
		System.out
			.println("NmsStorageException Occured when add Object into db!");
		exception.printStackTrace();
	  }
	}

	// One full data-changed event after all rows are written, instead of one event per cell.
	tableModel.fireTableDataChanged();
  }

  /**
   * Header renderer that centres the column name (alignment 0) in a plain 12-point font and sets
   * its tooltip from the model's tip text for that column index.
   */
  static class TipHeaderCellRenderer extends JLabel implements
	  TableCellRenderer {
	AbstractTableModel tableModel;
	private final SysTrapMgmt owner;

	public TipHeaderCellRenderer(SysTrapMgmt owner,
		AbstractTableModel tableModel) {
	  this.owner = owner;
	  this.tableModel = null;
	  this.tableModel = tableModel;
	}

	public Component getTableCellRendererComponent(JTable jtable, Object obj,
		boolean flag, boolean focus, int row, int column) {
	  setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	  setFont(new Font("SansSerif", 0, 12));
	  setText(obj.toString());
	  setHorizontalAlignment(0);
	  if (tableModel instanceof SysTrapCfgNewTableModel) {
		SysTrapCfgNewTableModel sysTrapCfgNewTableModel = (SysTrapCfgNewTableModel) tableModel;
		setToolTipText(sysTrapCfgNewTableModel.getColumnTipText(column));
	  }
	  return this;
	}
  }

  /**
   * Each row is a Vector of a Port followed by four status strings. The background thread fills it
   * while the event thread reads it, so reads and clears lock db. Sorting works through
   * SortInterface by swapping row Vectors by index.
   */
  static class SysTrapCfgNewTableModel extends AbstractTableModel implements
	  Runnable, SortInterface {
	private String columnName[];
	private String oidGroup[];
	private Vector db;
	private Thread thisThread;
	private boolean fromDb;
	int[] currSortColumn;
	/**
	 * Indexed by column, so it must keep one entry per entry in columnName.
	 */
	private String[] columnTipText = { "The port index",
		"Enables and disables the opretionale state changed trap",
		"Indicates whether linkUp/linkDown traps should be generated for this interface",
		"Enables and disables the init failure trap",
	"This Conexant parameter AtucGsPmStateTrapEnable allows user to enable/disable the power management trap GSMIB_adslAtucGsPMStateTrap; indicating change in power management state. The default value mentioned is an indicative value only." };
	private final SysTrapMgmt owner;

	public SysTrapCfgNewTableModel(SysTrapMgmt owner) {
	  this.owner = owner;
	  columnName = new String[] { "Port ID",
		  "Operational State Changed Trap",
		  "LinkUp/LinkDown Trap", "Initial Failure Trap",
	  "Power Management Trap" };
	  oidGroup = null;
	  db = new Vector();
	  thisThread = null;
	  fromDb = true; // If true,get data from db.else get from device
	  // OID prefixes in table column order 1 to 4; getRowFromDevice and cfgAllTrap append an index
	  // to each.
	  oidGroup = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.1.",
		  // operational state trap
		  ".1.3.6.1.2.1.31.1.1.1.14.", // linkUp/linkDown trap
		  ".1.3.6.1.2.1.10.94.1.1.15.1.11.", // initFail
		  ".1.3.6.1.4.1.3646.1300.8.1.2.3.1.2." }; // powerMgmtTrap
	}

	public void setFromDb(boolean value) {
	  fromDb = value;
	}

	public String getColumnTipText(int column) {
	  return columnTipText[column];
	}

	public int getRowCount() {
	  int size = 0;
	  synchronized (db) {
		size = db.size(); // returns the number of components
							// in vector
	  }
	  return size;
	}

	public int getColumnCount() {
	  return columnName.length;
	}

	public Object getValueAt(int i, int j) {
	  Object obj = null;
	  synchronized (db) {
		obj = ((Vector) db.get(i)).get(j);
	  }
	  return obj;
	}

	public void setValueAt(Object obj, int i, int j) {
	  ((Vector) db.get(i)).set(j, obj);
	}

	public Class getColumnClass(int i) {
	  return columnName[i].getClass();
	}

	public String getColumnName(int i) {
	  return columnName[i];
	}

	/**
	 * Clears the rows under the lock and starts a new load thread; the table empties until the
	 * thread adds rows.
	 */
	public void refresh() {
	  synchronized (db) {
		db.clear();
	  }
	  owner.jTable1.revalidate();
	  start();
	}

	/**
	 * Stops a loader still alive before starting a new one, so two loaders never fill db at once.
	 */
	public void start() {
	  if (thisThread != null) {
		if (thisThread.isAlive()) {
		  thisThread.stop();
		}
	  }
	  thisThread = new Thread(this);
	  thisThread.start();
	}

	private void stop() {
	  if (thisThread != null) {
		if (thisThread.isAlive()) {
		  thisThread.stop();
		}
	  }
	}

	/**
	 * Load sequence: when fromDb is set, rows come from storage, and the buttons are enabled only
	 * if the device-wide query also succeeds. When storage gives nothing, or fromDb is false, a
	 * device load runs only if the device-wide query succeeds. Either way the tree is rebuilt with
	 * ports 1 to 48, rows are sorted by Port ascending, Refresh is enabled and the cursor is
	 * restored.
	 */
	public void run() {
	  owner.setBusyCursor();
	  boolean fromDbTrue = false;
	  if (fromDb) {
		if (getDataFromDB()) {
		  if (owner.getSysTrapStatus())
			owner.setBtnState(true);
		  fromDbTrue = true;
		}
	  }
	  if (!fromDbTrue && owner.getSysTrapStatus()) {
		if (getDataFromDevice()) {
		  owner.setBtnState(true);
		} else {
		  SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
			  "Query Result", owner.snmpUtil.getLastErrorString(),
			  0);
		}
	  }
	  owner.clearTree();
	  owner.initTree();
	  owner.checkTree1.updateUI();
	  owner.tableModel.sort(new int[] { 0 }, true);
	  owner.jTable1.revalidate();
	  owner.refreshBtn.setEnabled(true);
	  owner.setNormalCursor();
	}

	/**
	 * Reads every stored record for the current device and appends one row per record. An empty
	 * result returns false, so run() falls through to the device. Any exception also returns
	 * false, but rows appended before it stay in the table.
	 */
	public boolean getDataFromDB() {
	  if (userDbApi == null) {
		System.out.println("Internal Error: UserStorageAPI is null.");
		return false;
	  }
	  Vector vector = new Vector();
	  Properties properties = new Properties();
	  properties.setProperty("deviceName", owner.currentManagedObject);
	  try {
		vector = userDbApi.getObjects(owner.tableName, properties);
		if (vector == null || vector.size() == 0) {
		  return false;
		}
		AMASystemTrap amaSystemTrap = null;
		for (Iterator iter = vector.iterator(); iter.hasNext();) {
		  amaSystemTrap = (AMASystemTrap) iter.next();
		  Vector vector1 = new Vector();
		  vector1.addElement(new Port(amaSystemTrap.getPortId()));
		  vector1.addElement(MibParams.translate("Status",
			  amaSystemTrap.getOpTrap()));
		  vector1.addElement(MibParams.translate("Status",
			  amaSystemTrap.getLinkTrap()));
		  vector1.addElement(MibParams.translate("Status",
			  amaSystemTrap.getFailTrap()));
		  vector1.addElement(MibParams.translate("Status",
			  amaSystemTrap.getPowerTrap()));
		  db.addElement(vector1);
		}
		return true;
	  } catch (Exception exception) {
		exception.printStackTrace();
		return false;
	  }
	}

	/**
	 * Queries the four values of one line port in a single multi request and converts each to its
	 * status text. Returns null when the query fails or does not return exactly four values. It
	 * then writes the record to storage as an update or an add by key; a storage error is printed
	 * and the row is still returned.
	 */
	public Vector getRowFromDevice(int linePort) {
	  Vector vector1 = new Vector();
	  int dslIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(linePort,
		  owner.deviceType);
	  String profileIndex = AMAIndexUtil.getProfileIndexByLinePortIndex(
		  linePort, owner.deviceType);
	  vector1.addElement(new Port(linePort));
	  String oid[] = { oidGroup[0] + profileIndex, oidGroup[1] + dslIndex,
		  oidGroup[2] + profileIndex, oidGroup[3] + profileIndex };
	  Object obj = owner.snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
	  if (obj == null) {
		return null;
	  }
	  SnmpVar avar[] = (SnmpVar[]) obj;
	  if (avar.length != 4) {
		return null;
	  }
	  vector1.addElement(MibParams.translate("Status", Integer
		  .parseInt(avar[0].toString())));
	  vector1.addElement(MibParams.translate("Status", Integer
		  .parseInt(avar[1].toString())));
	  vector1.addElement(MibParams.translate("Status", Integer
		  .parseInt(avar[2].toString())));
	  vector1.addElement(MibParams.translate("Status", Integer
		  .parseInt(avar[3].toString())));
	  // 加入数据库
	  AMASystemTrap amaSystemTrap = new AMASystemTrap();
	  amaSystemTrap.setDeviceName(owner.currentManagedObject);
	  amaSystemTrap.setPortId(linePort);
	  amaSystemTrap.setOpTrap(Integer.parseInt(avar[0].toString()));
	  amaSystemTrap.setLinkTrap(Integer.parseInt(avar[1].toString()));
	  amaSystemTrap.setFailTrap(Integer.parseInt(avar[2].toString()));
	  amaSystemTrap.setPowerTrap(Integer.parseInt(avar[3].toString()));

	  String keys = amaSystemTrap.getKey();
	  try {
		AMASystemTrap object = (AMASystemTrap) userDbApi.getObject(keys,
			owner.tableName);
		if (object != null) {
		  userDbApi.updateObject(amaSystemTrap, keys);
		} else {
		  userDbApi.addObject(amaSystemTrap, keys);
		}
	  } catch (Exception exception) {
		exception.printStackTrace();
	  }
	  return vector1;
	}

	/**
	 * Deletes every stored record for the current device; errors are printed and stop the deletion
	 * at that point.
	 */
	public void clearDbTable() {
	  try {
		Properties properties = new Properties();
		properties.setProperty("deviceName", owner.currentManagedObject);
		Vector vector = new Vector();
		vector = userDbApi.getObjects(owner.tableName, properties);
		if (vector == null || vector.size() == 0) {
		  return;
		}
		AMASystemTrap amaSystemTrap = null;
		for (Iterator iter = vector.iterator(); iter.hasNext();) {
		  amaSystemTrap = (AMASystemTrap) iter.next();
		  String keys = amaSystemTrap.getKey();
		  userDbApi.deleteObject(amaSystemTrap, keys);
		}
	  } catch (Exception exception) {
		exception.printStackTrace();
	  }
	}

	/**
	 * Clears the device's records first, so storage ends up holding only what this load reads.
	 * Ports 1 to 48 are read in order and the method stops at the first port that fails: rows of
	 * earlier ports stay in the table, and records for later ports stay deleted.
	 */
	public boolean getDataFromDevice() {
	  clearDbTable();
	  Vector vector = new Vector();
	  for (int linePort = 1; linePort <= 48; linePort++) {
		vector = getRowFromDevice(linePort);
		if (vector == null) {
		  return false;
		} else {
		  db.add(vector);
		  owner.jTable1.revalidate();
		}
	  }
	  return true;
	}

	// These methods implement the SortInterface
	public Object elementAt(int index) {
	  return new Integer(index);
	}

	/**
	 * Compares two rows column by column in currSortColumn order, using each cell's compareTo. The
	 * first unequal column decides; equal rows, or no sort columns set, give false.
	 */
	public boolean lt(Object a, Object b) {
	  if (currSortColumn != null) {
		for (int c = 0; c < currSortColumn.length; c++) {
		  int comp =
			  ((Comparable) getValueAt(((Integer) a).intValue(),
				  currSortColumn[c])).compareTo((Comparable)
				  getValueAt(((Integer) b).intValue(),
					  currSortColumn[c]));
		  if (comp > 0)
			return false;
		  if (comp < 0)
			return true;
		}
	  }
	  return false;
	}

	public void sort(int column, boolean ascending) {
	}

	/**
	 * Sorts rows 0 to rowCount-1 by cols; an empty table gives the range 0 to -1.
	 */
	public void sort(int[] cols, boolean ascending) {
	  currSortColumn = cols;
	  Sort.quickSort(this, 0, getRowCount() - 1);
	}

	/**
	 * Swaps the two row Vectors in place and fires an update for each row so the view repaints
	 * both.
	 */
	public void swap(int a, int b) {
	  Vector dbv = db;
	  Object tmp = dbv.get(a);
	  dbv.set(a, dbv.get(b));
	  dbv.set(b, tmp);
	  fireTableRowsUpdated(a, a);
	  fireTableRowsUpdated(b, b);
	}
  }

  /**
   * A manual refresh always reads from the device, which also clears and rewrites the stored
   * records.
   */
  void refreshBtn_actionPerformed(ActionEvent actionevent) {
	jTable1.clearSelection();
	jTable1.revalidate();
	afTF.setText("");
	bsTF.setText("");
	setBtnState(false);
	tableModel.setFromDb(false);
	tableModel.refresh();
  }

  /**
   * Falls back to row 0 when nothing is selected.
   */
  void cfgBtn_actionPerformed(ActionEvent actionevent) {
	int rowIndex = jTable1.getSelectedRow();
	showCfgDialog(rowIndex >= 0 ? rowIndex : 0);
  }

  /**
   * A single click enables Modify under the same rule as valueChanged; a double click also opens
   * the dialog for that row.
   */
  void JTableDoubleClicked(MouseEvent mouseevent) {
	int r = jTable1.getSelectedRow();
	if (r >= 0 && commitBtn.isEnabled()) {
	  cfgBtn.setEnabled(true);
	  if (mouseevent.getClickCount() >= 2) {
		showCfgDialog(r);
	  }
	}
  }

  void commitBtn_actionPerformed(ActionEvent actionevent) {
	commit();
  }

  void cancelBtn_actionPerformed(ActionEvent actionevent) {
	cfgDlg.hide();
  }

  /**
   * A click submits with the dialog left open; setResult updates the view once the set finishes.
   */
  void okBtn_actionPerformed(ActionEvent actionevent) {
	cfgAllTrap();
  }

  /**
   * The new value must be a Boolean: true re-initialises and reloads, and false only disables the
   * buttons.
   */
  public void propertyChange(PropertyChangeEvent propertychangeevent) {
	boolean flag = ((Boolean) propertychangeevent.getNewValue())
		.booleanValue();
	if (flag)
	  customInit(null);
	else
	  setBtnState(false);
  }

  /**
   * Keeps the dialog at least 600x450: resizing it to 500x500 gives 600x500.
   */
  void cfgDlg_componentResized(ComponentEvent componentevent) {
	Component component = componentevent.getComponent();
	component
		.setSize(new Dimension((component.getSize().width < 600) ? 600 : component
			.getSize().width,
			(component.getSize().height < 450) ? 450 : component
				.getSize().height));
  }

  /**
   * Key code 10 is Enter. This path hides the dialog before sending, unlike the click path.
   */
  void okBtn_keyReleased(KeyEvent keyevent) {
	if (keyevent.getKeyCode() == 10) {
	  cfgDlg.hide();
	  cfgAllTrap();
	}
  }

  /**
   * Any released key hides the dialog, not only Enter.
   */
  void cancelBtn_keyReleased(KeyEvent keyevent) {
	cfgDlg.hide();
  }

  void treeSelection_valueChanged(TreeSelectionEvent treeselectionevent) {
  }

  /**
   * Carries a check or uncheck up to the node's parents, so parent marks follow their children.
   */
  public void cellSelected(CheckTreeNode checktreenode) {
	boolean flag = checktreenode.isChecked();
	if (flag)
	  checktreenode.setParentNodeChecked();
	else
	  checktreenode.setParentNodeNoChecked();
  }

  public void clearTree() {
	((CheckTreeNode) checkTree1.getModel().getRoot()).removeAllChildren();
  }

  /**
   * Adds "Port 1" to "Port 48" under the root, the same range getDataFromDevice reads.
   * getSelectedPorts parses the number back out of this text, so the two formats must stay in
   * step.
   */
  public void initTree() {
	CheckTreeNode checktreenode = (CheckTreeNode) checkTree1.getModel()
		.getRoot();
	for (int i = 1; i <= 48; i++) {
	  String s = new StringBuffer("Port ").append(i).toString();
	  checktreenode.add(new CheckTreeNode(s, true, false));
	}

  }

  /**
   * Reads a port's admin status by its interface index; a failed query prints the error and
   * returns -1.
   */
  public int getDslAdminStatus(int linePortIndex) {
	String OID = ".1.3.6.1.2.1.2.2.1.7."
		+ AMAIndexUtil.getDslIfIndexByLinePortIndex(linePortIndex,
			deviceType);
	Object obj = snmpUtil.queryValues(OID, SNMPUtil.QUERY_TYPE_SCALAR);
	if (obj == null) {
	  System.out.println(snmpUtil.getLastErrorString());
	  return -1;
	} else{
	  return (Integer.parseInt(((SnmpVar) obj).toString()));
	}
  }

  /**
   * Enter triggers the action only when the button has focus and is enabled.
   */
  public void refreshBtn_keyPressed(KeyEvent keyevent) {
	if (keyevent.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus()
		&& refreshBtn.isEnabled()) {
	  refreshBtn_actionPerformed(null);
	}
  }

  public void cfgBtn_keyPressed(KeyEvent keyevent) {
	if (keyevent.getKeyCode() == KeyEvent.VK_ENTER && cfgBtn.hasFocus()
		&& cfgBtn.isEnabled()) {
	  cfgBtn_actionPerformed(null);
	}
  }

  public void commitBtn_keyPressed(KeyEvent keyevent) {
	if (keyevent.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus()
		&& commitBtn.isEnabled()) {
	  commitBtn_actionPerformed(null);
	}
  }

  /**
   * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError carrying the
   * same message.
   */
  static Class class$(String s) {
	Class class1;
	try {
	  class1 = Class.forName(s);
	} catch (ClassNotFoundException classnotfoundexception) {
	  throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
	return class1;
  }

}
