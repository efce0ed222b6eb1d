/*
 * Builds a Swing panel for viewing and editing a device's SNMP trap host table over SNMP. A worker
 * thread in SnmpTrapTableModel walks the community list and the trap host columns, then hands rows
 * to the event thread for display. The Add and Modify buttons open a shared modal dialog whose
 * field values are written back as SNMP sets through miniDslamUtil. Delete sends one set per
 * selected row. setResult receives the outcome of each set and re-reads the table on success. init
 * must run before customInit, because setDefaultValue creates the SNMP helper and the table model
 * that customInit uses.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.NumericTextField;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Serves as the panel, the dialog controller and the listener for parameter, config-result,
 * property and table-selection events, so one instance owns all the shared state below.
 */
public class SnmpTrapCfg extends JPanel implements CustomInterface,
		ParameterChangeListener, ConfigResultListener, PropertyChangeListener,
		ListSelectionListener {

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	/**
	 * Replaced in setDefaultValue by a table built on tableModel; only the replacement is ever
	 * shown and read by the other methods.
	 */
	JTable jTable1 = new JTable();

	JButton refreshBtn = new JButton();

	JButton addBtn = new JButton();

	Border border1;

	JButton deleteBtn = new JButton();

	JButton commitBtn = new JButton();

	JPanel cfgPanel = new JPanel();

	/**
	 * Used only as a once-only flag in setDefaultAndShowCfgDialog, so the combo items and default
	 * port are filled in a single time; the frame itself is never shown.
	 */
	JFrame cfgFrame = null;

	/**
	 * Created on first use and reused for both add and modify, with cfgPanel as its content.
	 */
	JDialog cfgDlg = null;

	JPanel jPanel4 = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	JPanel jPanel5 = new JPanel();

	JButton okBtn = new JButton();

	JButton cancelBtn = new JButton();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JLabel jLabel2 = new JLabel();

	/**
	 * Receives this panel as a listener through initializeParameters; its parameters are passed on
	 * to the SNMP helper and to CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;

	/**
	 * Created in setDefaultValue; carries every query and set in this panel and reports set
	 * outcomes back to setResult.
	 */
	private SNMPUtil miniDslamUtil = null;

	private CommitDialog commitDialog = null;

	/**
	 * Owns the row data and the walker thread; refresh() on it re-reads the device.
	 */
	private SnmpTrapTableModel tableModel = null;

	private boolean registered = false;

	private boolean debug = false;

	JLabel jLabel1 = new JLabel();

	JComboBox<Object> trapCommCb = new JComboBox<Object>();

	JButton modifyBtn = new JButton();

	/**
	 * Its editable flag doubles as the dialog mode: editable means add, read-only means modify
	 * (see okBtn_actionPerformed).
	 */
	CustomIPAddressField trapHostAf = new CustomIPAddressField();

	JLabel jLabel3 = new JLabel();

	JLabel jLabel4 = new JLabel();

	JLabel jLabel5 = new JLabel();

	JComboBox<Object> trapVersionCb = new JComboBox<Object>();

	JComboBox<Object> trapSeverityCb = new JComboBox<Object>();

	JTextField trapPortTf = new JTextField();

	JScrollPane jScrollPane1 = new JScrollPane();

	BorderLayout borderLayout3 = new BorderLayout();

	/**
	 * Filled by getSnmpCommunities on the worker thread, then copied into trapCommCb each time the
	 * dialog opens.
	 */
	Vector communities = new Vector();

	/**
	 * The octet fields found inside trapHostAf, in component order; NumericTextField_actionAdapter
	 * uses an index into this vector to move focus.
	 */
	Vector numericTextFieldAll = null;

	/**
	 * Host of the applet's document base, or the debug IP; delTrapHost refuses to delete a row
	 * whose host equals it.
	 */
	private String serverName;

	// Max host numbers can be configured
	private static final int MAX_HOST_NUMBER = 8;

	// Actually configured host numbers
	private int currHostNum = 0;

	// trap host setting mode, create a new one or modify an existing one
	private static int CREATE_TRAP_HOST = 1;

	private static int MODIFY_TRAP_HOST = 2;

	/**
	 * Standalone constructor with no applet, as used by main; setup failures are printed rather
	 * than thrown.
	 */
	public SnmpTrapCfg() {
		try {
			init();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is kept for the SNMP helper and CommitDialog, then the UI is built.
	 */
	public SnmpTrapCfg(Applet applet) {
		this.applet = applet;
		try {
			init();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * jbInit lays out the components first, then setDefaultValue wires the model and helper.
	 * setDefaultValue still runs when jbInit fails.
	 */
	public void init() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		setDefaultValue();
	}

	/**
	 * Every action button starts disabled; setBtnState enables them once a device read succeeds.
	 */
	void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
				165, 163, 151));
		this.setLayout(borderLayout1);
		refreshBtn.setEnabled(false);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new SnmpTrapCfg_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new SnmpTrapCfg_refreshBtn_actionAdapter(
				this));
		addBtn.setEnabled(false);
		addBtn.setDoubleBuffered(false);
		addBtn.setText("Add");
		addBtn.addKeyListener(new SnmpTrapCfg_addBtn_keyAdapter(this));
		addBtn.addActionListener(new SnmpTrapCfg_addBtn_actionAdapter(this));
		jPanel1.setBorder(border1);
		jPanel1.setDebugGraphicsOptions(0);
		jPanel1.setLayout(borderLayout3);
		jPanel2.setBorder(border1);
		deleteBtn.setEnabled(false);
		deleteBtn.setToolTipText("");
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new SnmpTrapCfg_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new SnmpTrapCfg_deleteBtn_actionAdapter(
				this));
		commitBtn.setEnabled(false);
		commitBtn.setFont(new java.awt.Font("MS Sans Serif", 0, 11));
		commitBtn.setDoubleBuffered(false);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new SnmpTrapCfg_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new SnmpTrapCfg_commitBtn_actionAdapter(
				this));
		cfgPanel.setLayout(borderLayout2);
		okBtn.setText("OK");
		okBtn.addActionListener(new SnmpTrapCfg_okBtn_actionAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addActionListener(new SnmpTrapCfg_cancelBtn_actionAdapter(this));
		jPanel4.setBorder(border1);
		jPanel4.setLayout(gridBagLayout1);
		jPanel5.setBorder(border1);
		jLabel2.setText("Trap Host: ");
		jLabel1.setText("Trap Port: ");
		modifyBtn.setEnabled(false);
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new SnmpTrapCfg_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new SnmpTrapCfg_modifyBtn_actionAdapter(
				this));
		trapHostAf.setMinimumSize(new Dimension(25, 20));
		trapHostAf.setPreferredSize(new Dimension(25, 20));
		jLabel3.setText("Community: ");
		jLabel4.setText("Trap Version: ");
		jLabel5.setText("Trap Severity: ");
		trapPortTf.setText("");
		// On focus loss a non-numeric port is reset to the default (see trapPortTf_focusLost).
		trapPortTf.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(FocusEvent e) {
				trapPortTf_focusLost(e);
			}
		});
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		// This placeholder table is replaced in the viewport by setDefaultValue.
		jScrollPane1.getViewport().add(jTable1, null);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(modifyBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(commitBtn, null);
		cfgPanel.add(jPanel4, java.awt.BorderLayout.CENTER);
		cfgPanel.add(jPanel5, java.awt.BorderLayout.SOUTH);
		jPanel5.add(okBtn, null);
		jPanel5.add(cancelBtn, null);
		jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(trapHostAf, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel4.add(trapCommCb, new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel4.add(trapVersionCb, new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel4.add(trapSeverityCb, new GridBagConstraints(1, 4, 1, 1, 0.1,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel4.add(trapPortTf, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		// only digits may be typed into the port field
		trapPortTf.addKeyListener(new KeyAdapter() {

			public void keyTyped(KeyEvent e) {
				Consume(e);
			}

		});
		// Registers this panel on the initial parameter object.
		initializeParameters();
	}

	/**
	 * Removes the parameter listener, so po stops calling back into this panel.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
		}
	}

	public void parameterChanged(ParameterObject parameterobject) {
	}

	/**
	 * Replaces the parameter object and registers this panel on the new one.
	 */
	public void setParameterObject(ParameterObject parameterobject) {
		po = parameterobject;
		initializeParameters();
	}

	/**
	 * Called with the outcome of an add, modify or delete set. A timeout gets its own message, and
	 * other failures show the helper's result dialog. On success the device table is walked again,
	 * so the view shows what the device now holds. The busy cursor set by those operations is
	 * cleared on every path.
	 */
	public void setResult(ConfigResultEvent configresultevent) {
		Vector configResult = SNMPUtil.getConfigResult(configresultevent);
		if (!SNMPUtil.isConfigSuccess(configResult)) {
			if (SNMPUtil.isTimeOut(configResult)) {
				SNMPUtil.showStatus(UIUtil.getWindow(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			}
			else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
						configResult);
			}
		}
		else {
			// The table refresh runs only on success; after a failure the rows already shown stay
			// as they were.
			jTable1.revalidate();
			tableModel.refresh();
		}
		setNormalCursor();
	}

	/**
	 * Chooses the server name, hands po to the SNMP helper, disables the buttons and starts a
	 * device read. The applet argument is not used; the host comes from NmsClientUtil's applet
	 * instead.
	 */
	public void customInit(Applet applet) {
		if (debug) {
			serverName = SNMPUtil.debugServerIP;
		}
		else {
			// delTrapHost later compares this host with each row's trap host.
			serverName = NmsClientUtil.applet.getDocumentBase().getHost();
		}
		miniDslamUtil.setParameterObject(po);
		jTable1.revalidate();
		setBtnState(false);
		tableModel.refresh();
	}

	public void setProperties(Properties properties) {
		if (po != null) {
			po.setParameters(properties);
		}
	}

	/**
	 * The new value must be a Boolean. A non-Boolean fails the cast, and null fails the unboxing.
	 * true starts a fresh read; false only disables the buttons.
	 */
	public void propertyChange(PropertyChangeEvent propertychangeevent) {
		Object obj = propertychangeevent.getNewValue();
		boolean flag = ((Boolean) obj).booleanValue();
		if (flag) {
			customInit(null);
		}
		else {
			setBtnState(false);
		}
	}

	/**
	 * Debug mode is set before SNMPUtil.initForTest, so that customInit later picks the debug
	 * server IP instead of reading an applet.
	 */
	public static void main(String args[]) {
		SnmpTrapCfg snmptrapcfg = new SnmpTrapCfg();
		snmptrapcfg.setDebug(true);
		JFrame jframe = new JFrame();
		jframe.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		jframe.getContentPane().add(snmptrapcfg, BorderLayout.CENTER);
		jframe.pack();
		jframe.setVisible(true);
		// The helper's test setup is run on this panel.
		SNMPUtil.initForTest(snmptrapcfg);
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Creates the SNMP helper and registers this panel as its only config result listener, first
	 * removing any earlier one. It also builds the model-backed table, wires selection changes to
	 * valueChanged, and hooks focus and key handling onto each octet field of the IP address box.
	 */
	public void setDefaultValue() {
		miniDslamUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(cfgPanel);
		miniDslamUtil.removeConfigResultListener();
		miniDslamUtil.setConfigResultListener(this);
		tableModel = new SnmpTrapTableModel(this);
		// From here on jTable1 reads from tableModel; row and column indexes in the other methods
		// refer to this table.
		jTable1 = new JTable(tableModel);
		jTable1.getSelectionModel().addListSelectionListener(this);
		// Adding the new table to the viewport replaces the placeholder added in jbInit.
		jScrollPane1.getViewport().add(jTable1);
		// The loop index becomes each adapter's order, for example 0 for the first octet and 3 for
		// the fourth.
		numericTextFieldAll = getNumericTextField(trapHostAf);
		for (int i = 0; i < numericTextFieldAll.size(); i++) {
			NumericTextField numericTextField = (NumericTextField) numericTextFieldAll
					.elementAt(i);
			numericTextField
					.addFocusListener(new NumericTextField_actionAdapter(this,
							numericTextField, i));
			numericTextField.addKeyListener(new NumericTextField_actionAdapter(
					this, numericTextField, i));
		}
		// Every column gets the same renderer, one instance per column.
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			jTable1.getColumnModel().getColumn(i)
					.setCellRenderer(new MultiColorTableCellRenderer());
		}
	}

	public void setDebug(boolean flag) {
		debug = flag;
		SNMPUtil.setDebug(debug);
	}

	/**
	 * true enables Refresh and Commit, and enables Add only while currHostNum is below 8; at 8
	 * hosts Add keeps its previous state. false disables all five buttons. When true, Modify and
	 * Delete are left alone, since valueChanged enables them from the row selection.
	 */
	public void setBtnState(boolean flag) {
		refreshBtn.setEnabled(flag);
		commitBtn.setEnabled(flag);
		if (flag) {
			if (currHostNum < MAX_HOST_NUMBER) {
				addBtn.setEnabled(true);
			}
		}
		else {
			addBtn.setEnabled(false);
		}
		// Modify and Delete are only ever disabled here.
		if (!flag) {
			modifyBtn.setEnabled(flag);
			deleteBtn.setEnabled(flag);
		}
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * The table also gets the normal cursor back.
	 */
	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
		jTable1.setCursor(UIUtil.getNormalCursor());
	}

	// This method will set the trap host config parameter's value
	// Add trap host, set the value as default
	// Modify trap host, set the value as its original value
	// @param row, if adding trap host, then r = -1, else r = row
	public void setDefaultAndShowCfgDialog(int r) {
		// Filling the combos only the first time keeps repeated opens from adding duplicate items.
		if (cfgFrame == null) {
			cfgFrame = new JFrame("Add Trap Host");
			Image image = UIUtil.getFrameIcon();
			cfgFrame.setIconImage(image);
			trapVersionCb.addItem("V1");
			trapVersionCb.addItem("V2C");
			trapSeverityCb.addItem("Critical");
			trapSeverityCb.addItem("Major");
			trapSeverityCb.addItem("Minor");
			trapSeverityCb.addItem("Info");
			trapPortTf.setText("162");

		}
		if (cfgDlg == null) {
			cfgDlg = new JDialog(UIUtil.getFrame(this));
			cfgDlg.setSize(600, 420);
			cfgDlg.setTitle("Add Trap Host");
			Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
			// Centers the dialog. For example, a 1280x1024 screen and a 600x420 dialog give the
			// location (340, 302).
			cfgDlg.setLocation(new Point(dimension.width / 2
					- cfgDlg.getSize().width / 2, dimension.height / 2
					- cfgDlg.getSize().height / 2));
			cfgDlg.setModal(true);
			cfgDlg.getContentPane().add(cfgPanel, BorderLayout.CENTER);
		}
		trapCommCb.removeAllItems();
		// The community list is rebuilt on every open, so it reflects the most recent device read.
		for (Iterator iterator = communities.iterator(); iterator.hasNext(); trapCommCb
				.addItem(iterator.next()))
			;
		setDefaultCfgValue(r);
		// Because the dialog is modal, this call returns only after OK or Cancel hides it.
		cfgDlg.setVisible(true);
	}

	// Set the default config parameter's value
	// For Add trap host mode, we will set the value as default
	// For modify trap host mode, we will set the value as their original value
	public void setDefaultCfgValue(int r) {
		// r comes from the selected row, so a row index of 0 or more means modify, and -1 (add
		// mode, or no selection) means add.
		if (r >= 0) // Modify trap host
		{
			trapHostAf.setEditable(false);
			trapPortTf.setEditable(false);
			trapHostAf.setText(jTable1.getValueAt(r, 0).toString());
			trapPortTf.setText(jTable1.getValueAt(r, 1).toString());
			trapCommCb.setSelectedItem(jTable1.getValueAt(r, 2));
			trapVersionCb.setSelectedItem(jTable1.getValueAt(r, 3));
			// The severity index is the number of comma-separated entries minus one. For example,
			// a cell holding three entries gives 3 - 1 = 2, which is Minor in the order Critical,
			// Major, Minor, Info.
			int s = jTable1.getValueAt(r, 4).toString().split(",").length - 1;
			trapSeverityCb.setSelectedIndex(s);
		}
		else // Add trap host
		{
			trapHostAf.setEditable(true);
			trapPortTf.setEditable(true);
			trapHostAf.setText("0.0.0.0");
			trapPortTf.setText("162");
			// Add mode defaults are the first community, V2C (index 1) and Info (index 3). The
			// community combo must hold at least one item, or setSelectedIndex(0) throws.
			trapCommCb.setSelectedIndex(0);
			trapVersionCb.setSelectedIndex(1);
			trapSeverityCb.setSelectedIndex(3);
		}
	}

	/**
	 * Looks through the panel's direct children in order, keeping each NumericTextField. When a
	 * child is itself a JPanel, the result becomes whatever searching that panel returns.
	 */
	public Vector getNumericTextField(JPanel jpanel) {
		Vector vector = new Vector();
		for (int i = 0; i < jpanel.getComponentCount(); i++) {
			Component component = jpanel.getComponent(i);
			if (component instanceof NumericTextField) {
				vector.add((NumericTextField) component);
			}
			else if (component instanceof JPanel) {
				vector = getNumericTextField((JPanel) component);
			}
		}
		return vector;
	}

	/**
	 * Walks the community column with repeated get-next queries. Each reply's OID becomes the next
	 * query, and the walk ends when a reply leaves the column prefix. Returns false only when a
	 * query returns null; the list then holds the names read so far.
	 */
	public boolean getSnmpCommunities() {
		if (communities.size() > 0) {
			communities.removeAllElements();
		}
		String s = ".1.3.6.1.4.1.3646.1300.8.1.7.11.1.2.";
		SnmpOID snmpoid[] = new SnmpOID[1];
		snmpoid[0] = new SnmpOID(s);
		boolean flag = false;
		// The loop runs until a reply falls outside the prefix, so an empty column ends the walk
		// on its first reply and leaves the list empty.
		for (; !flag;) {
			SnmpVarBind asnmpvarbind[] = (SnmpVarBind[]) miniDslamUtil
					.queryValues(snmpoid, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
			if (asnmpvarbind == null) {
				return false;
			}
			String s1 = asnmpvarbind[0].getObjectID().toString();
			// Only replies under the prefix advance the walk; the first one outside ends it.
			if (s1.startsWith(s)) {
				s1 = asnmpvarbind[0].getObjectID().toString();
				snmpoid[0] = new SnmpOID(s1);
				String s2 = s1.replaceFirst(s, "");
				// The OID suffix after the prefix is turned into the community name by
				// DataConverter.
				String s3 = DataConverter.getCommunityName(s2);
				communities.add(s3);
			}
			else {
				flag = true;
			}
		}
		return true;
	}

	/**
	 * Used as the port field's keyTyped handler. Backspace passes through and any other character
	 * outside '0' to '9' is consumed, so the field only receives digits. The VK_0 to VK_9 codes
	 * equal those characters.
	 */
	public void Consume(KeyEvent keyevent) {
		char c = keyevent.getKeyChar();
		if (c == KeyEvent.VK_BACK_SPACE)
			return;
		if (c > KeyEvent.VK_9 || c < KeyEvent.VK_0) {
			keyevent.consume();
		}
	}

	/**
	 * Builds the row index as host + "." + port and sets four columns of that row in one
	 * multi-value set. The busy cursor is cleared here only if the call throws; otherwise
	 * setResult clears it.
	 */
	public void addTrapHost() {
		setBusyCursor();
		String s = trapHostAf.getText();
		String s1 = trapPortTf.getText().trim();
		String s2 = s + "." + s1;
		String s4 = trapCommCb.getSelectedItem().toString();
		String as[] = {
				".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3." + s2,
				".1.3.6.1.4.1.3646.1300.8.1.7.12.1.4." + s2,
				".1.3.6.1.4.1.3646.1300.8.1.7.12.1.5." + s2,
				".1.3.6.1.4.1.3646.1300.8.1.7.12.1.6." + s2 };
		// The version is sent as the combo index (V1 is 0, V2C is 1), the severity as bits from
		// DataConverter, and the fourth column as 4.
		SnmpVar asnmpvar[] = { new SnmpString(s4),
				new SnmpInt(trapVersionCb.getSelectedIndex()),
				SnmpAskeyBits.getSnmpAskeyBits(DataConverter
						.getTrapSeverityBits(trapSeverityCb.getSelectedIndex())),
				new SnmpInt(4) };
		try {
			// The task name is passed to the helper along with the OIDs and values, in matching
			// order.
			miniDslamUtil.setValues(as, asnmpvar, SNMPUtil.SET_MULTIPLE_VALUE, "AddSnmpTrapHostTask");
		}
		catch (Exception exception) {
			exception.printStackTrace();
			setNormalCursor();
		}
	}

	/**
	 * Works like addTrapHost, but sends a grouped set. The group is cleared first and column .6 of
	 * the row is written with 2. Then the four columns follow with .6 set to 1, and the group is
	 * sent as one task. The host and port fields are read-only in this mode, so the index is that
	 * of the selected row.
	 */
	public void modifyTrapHost() {
		setBusyCursor();
		String s = trapHostAf.getText();
		String s1 = trapPortTf.getText().trim();
		String s2 = s + "." + s1;
		// Clearing the group first keeps attributes left from an earlier grouped set out of this
		// request.
		miniDslamUtil.resetGroupAttributes();
		miniDslamUtil.addGroupAttribute(
				".1.3.6.1.4.1.3646.1300.8.1.7.12.1.6." + s2,
				new SnmpInt(2));
		String s4 = trapCommCb.getSelectedItem().toString();
		String as[] = {
				".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3." + s2,
				".1.3.6.1.4.1.3646.1300.8.1.7.12.1.4." + s2,
				".1.3.6.1.4.1.3646.1300.8.1.7.12.1.5." + s2,
				".1.3.6.1.4.1.3646.1300.8.1.7.12.1.6." + s2 };
		SnmpVar asnmpvar[] = { new SnmpString(s4),
				new SnmpInt(trapVersionCb.getSelectedIndex()),
				SnmpAskeyBits.getSnmpAskeyBits(DataConverter
						.getTrapSeverityBits(trapSeverityCb.getSelectedIndex())),
				new SnmpInt(1) };
		// These are appended after the earlier .6 entry, so the group holds five attributes in
		// that order.
		miniDslamUtil.addGroupAttribute(as, asnmpvar);
		try {
			miniDslamUtil.setValues("ModifySnmpTrapTask");
		}
		catch (Exception exception) {
			exception.printStackTrace();
			// The group is cleared on failure, so the next modify starts empty.
			miniDslamUtil.resetGroupAttributes();
			setNormalCursor();
		}
	}

	/**
	 * Writes 6 to column .6 of each selected row in one multi-value set. The index of each OID is
	 * that row's host and port, as in addTrapHost.
	 */
	public void delTrapHost() {
		setBusyCursor();
		String s = ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.6.";
		int[] rows = jTable1.getSelectedRows();
		String as[] = new String[rows.length];
		SnmpVar asnmpvar[] = new SnmpVar[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// If any selected row's host matches the server name, nothing is sent, even for the
			// other rows.
			if (jTable1.getValueAt(rows[i], 0).toString().equals(serverName)) {
				SNMPUtil
						.showStatus(
								UIUtil.getWindow(this),
								"Action Failed",
								"The EMS server must be trap host for device, we cann't delete it!",
								0);
				setNormalCursor();
				return;
			}
			String s1 = jTable1.getValueAt(rows[i], 0) + "."
					+ jTable1.getValueAt(rows[i], 1);
			as[i] = s + s1;
			// The arrays line up with the selected rows: the value at position i goes with the OID
			// at position i.
			asnmpvar[i] = new SnmpInt(6);
		}
		try {
			miniDslamUtil.setValues(as, asnmpvar, SNMPUtil.SET_MULTIPLE_VALUE, "DeleteSnmpTrapHostTask");
		}
		catch (Exception exception) {
			exception.printStackTrace();
			setNormalCursor();
		}
	}

	/**
	 * The buttons stay disabled until the worker thread finishes reading.
	 */
	void refreshBtn_actionPerformed(ActionEvent actionevent) {
		setBusyCursor();
		setBtnState(false);
		tableModel.refresh();
	}

	/**
	 * Checks the host limit again, since addBtn's enabled state is only updated when setBtnState
	 * runs.
	 */
	void addBtn_actionPerformed(ActionEvent actionevent) {
		if (currHostNum >= MAX_HOST_NUMBER) {
			SNMPUtil.showStatus(
					UIUtil.getWindow(this),
					"Action Failed",
					"The trap host number has reached maximum!",
					0);
			addBtn.setEnabled(false);
			return;
		}
		setDefaultAndShowCfgDialog(-1);
	}

	void cancelBtn_actionPerformed(ActionEvent actionevent) {
		cfgDlg.setVisible(false);
	}

	/**
	 * The host address is checked only in add mode, since modify keeps the row's existing host. An
	 * invalid address leaves the dialog open for correction.
	 */
	void okBtn_actionPerformed(ActionEvent actionevent) {
		if (trapHostAf.isEditable()) {
			if (!CustomIPAddressField.isIpAddressValid(trapHostAf.getText())) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Action Failed",
						"Please input a correct IP address.",
						0);
				setNormalCursor();
				return;
			}
			addTrapHost();
		}
		else {
			modifyTrapHost();
		}
		cfgDlg.setVisible(false);
	}

	void deleteBtn_actionPerformed(ActionEvent actionevent) {
		delTrapHost();
	}

	/**
	 * With no selection this passes -1, which opens the dialog in add mode.
	 */
	void modifyBtn_actionPerformed(ActionEvent actionevent) {
		setDefaultAndShowCfgDialog(jTable1.getSelectedRow());
	}

	void commitBtn_actionPerformed(ActionEvent actionevent) {
		setBusyCursor();
		commit();
		setNormalCursor();
	}

	/**
	 * Uses a new CommitDialog with the current parameters and returns its result.
	 */
	public boolean commit() {
		setBusyCursor();
		CommitDialog commitdialog = new CommitDialog(this, applet);
		commitdialog.setParameterObject(po);
		boolean flag = commitdialog.commit();
		setNormalCursor();
		return flag;
	}

	/**
	 * Modify and Delete follow the selection: on when any row is selected, off when none is.
	 */
	public void valueChanged(ListSelectionEvent listselectionevent) {
		if (jTable1.getSelectedRow() < 0) {
			modifyBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
		}
		else {
			modifyBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
		}
	}

	/**
	 * Header renderer that centers the column name and, when the model is a SnmpTrapTableModel,
	 * shows that column's tip text as a tooltip.
	 */
	class TipHeaderCellRenderer extends JLabel implements
			TableCellRenderer {

		AbstractTableModel tableModel;

		public TipHeaderCellRenderer(AbstractTableModel tablemodel) {
			tableModel = null;
			tableModel = tablemodel;
		}

		public Component getTableCellRendererComponent(JTable jtable,
				Object obj, boolean flag, boolean flag1, int i, int j) {
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			Font font = new Font("SansSerif", Font.PLAIN, 12);
			setFont(font);
			setText(obj.toString());
			setHorizontalAlignment(SwingConstants.CENTER);
			// Any other model leaves the tooltip as it was.
			if (tableModel instanceof SnmpTrapCfg.SnmpTrapTableModel)
				setToolTipText(((SnmpTrapCfg.SnmpTrapTableModel) tableModel)
						.getColumnTipText(j));
			return this;
		}
	}

	/**
	 * The Enter key acts as a click only on the focused, enabled button; the same pattern is used
	 * for the other four buttons.
	 */
	public void refreshBtn_keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_ENTER
				&& refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
			refreshBtn_actionPerformed(null);
		}
	}

	public void addBtn_keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus()
				&& addBtn.isEnabled()) {
			addBtn_actionPerformed(null);
		}
	}

	public void modifyBtn_keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.hasFocus()
				&& modifyBtn.isEnabled()) {
			modifyBtn_actionPerformed(null);
		}
	}

	public void deleteBtn_keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.hasFocus()
				&& deleteBtn.isEnabled()) {
			deleteBtn_actionPerformed(null);
		}
	}

	public void commitBtn_keyPressed(KeyEvent keyevent) {
		if (keyevent.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus()
				&& commitBtn.isEnabled()) {
			commitBtn_actionPerformed(null);
		}
	}

	// Falls back to the default trap port when the input is not a number
	public void trapPortTf_focusLost(FocusEvent focusevent) {
		// Any text that parses as a long is kept, whatever its range; an empty field also falls
		// back to 162.
		try {
			Long.parseLong(trapPortTf.getText());
		}
		catch (NumberFormatException _ex) {
			trapPortTf.setText("162");
		}
	}

	/**
	 * Listener for one octet field of the IP address box. order is its position among
	 * numericTextFieldAll, which is how keyReleased finds the field that follows it.
	 */
	static class NumericTextField_actionAdapter extends MouseAdapter implements
			FocusListener, Serializable, KeyListener {

		/**
		 * 0 to 3 for the four octet fields.
		 */
		private int order = 0;

		private NumericTextField ipField = null;

		private final SnmpTrapCfg owner;

		public NumericTextField_actionAdapter(SnmpTrapCfg snmptrapcfg,
				NumericTextField numerictextfield, int i) {
			this.owner = snmptrapcfg;
			ipField = numerictextfield;
			order = i;
		}

		public void focusLost(FocusEvent focusevent) {
		}

		public void focusGained(FocusEvent focusevent) {
			// Selecting the text on focus lets a new value overwrite the octet in one go.
			ipField.selectAll();
		}

		public void mousePressed(MouseEvent mouseevent) {
		}

		public void mouseExited(MouseEvent mouseevent) {
		}

		public void keyPressed(KeyEvent keyevent) {
		}

		public void keyReleased(KeyEvent keyevent) {
			// A period or keypad decimal moves focus to the next octet. Example: typing "." in
			// field 0 focuses field 1. The fourth field (order 3) is excluded, since it has no
			// next field.
			if ((keyevent.getKeyCode() == KeyEvent.VK_DECIMAL || keyevent
					.getKeyCode() == KeyEvent.VK_PERIOD)
					&& ((NumericTextField) owner.numericTextFieldAll.elementAt(
							order)).hasFocus() && order != 3) {
				((NumericTextField) owner.numericTextFieldAll
						.elementAt(order + 1)).requestFocus();
			}
		}

		public void keyTyped(KeyEvent keyevent) {
		}

		/**
		 * Accepts whole numbers from 0 to 255; values outside that range and non-numbers each show
		 * their own error message.
		 */
		public void checkInput() {
			try {
				int i = Integer.parseInt(ipField.getText());
				if (i < 0 || i > 255) {
					SNMPUtil.showStatus(
							UIUtil.getWindow(owner.jPanel1),
							"Input Error",
							"The number input is out of range,please input another one.",
							0);
				}
			}
			catch (NumberFormatException _ex) {
				SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
						"Input Error",
						"Illegal input, please input an number.",
						0);
			}
		}
	}

	/**
	 * Row data for the trap host table, read from the device by a worker thread. db holds one
	 * Vector per row. Reads lock db, and rows are added on the event thread, so the table only
	 * sees whole rows.
	 */
	static class SnmpTrapTableModel extends AbstractTableModel implements
			Runnable {

		private String columnName[];

		private String oidGroup[];

		private String rootOid;

		/**
		 * Each row holds host, port, community, version and severity, in the order of columnName.
		 */
		private Vector db;

		private Thread thisThread;

		private String columnTipText[];

		private final SnmpTrapCfg owner;

		public String getColumnTipText(int i) {
			return columnTipText[i];
		}

		public SnmpTrapTableModel(SnmpTrapCfg snmptrapcfg) {
			columnName = (new String[] { "Trap Host", "Trap Port", "Community",
					"Trap Version", "Trap Severity" });
			oidGroup = null;
			// Replies whose OID does not start with this string end the table walk.
			rootOid = ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3";
			db = new Vector();
			thisThread = null;
			columnTipText = (new String[] {
					"This object indicates the TRAP Destination.",
					"This object indicates the Port used at the Manager for receiving the traps.",
					"This object specifies the Community name used in the trap.",
					"This object indicates the Trap version to be sent to the manager.",
					"This object indicates the Trap severity which is used for trap classification.The given trap severity will be used for filtering of traps on per manager basis i.e. manager will receive traps on the basis of configured severity." });
			owner = snmptrapcfg;
			// One get-next query asks for all three columns at once; the host and port come from
			// the OID index.
			oidGroup = (new String[] { ".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3.",
					".1.3.6.1.4.1.3646.1300.8.1.7.12.1.4.",
					".1.3.6.1.4.1.3646.1300.8.1.7.12.1.5." });
		}

		public int getRowCount() {
			synchronized (db) {
				return db.size();
			}
		}

		public int getColumnCount() {
			return columnName.length;
		}

		public Object getValueAt(int i, int j) {
			synchronized (db) {
				return ((Vector) db.get(i)).get(j);
			}
		}

		public void setValueAt(Object obj, int i, int j) {
			((Vector) db.get(i)).set(j, obj);
		}

		/**
		 * Every column reports the String class, because each name in columnName is a String.
		 */
		public Class getColumnClass(int i) {
			return columnName[i].getClass();
		}

		public String getColumnName(int i) {
			return columnName[i];
		}

		public void refresh() {
			// The old walk is stopped first; then db is cleared on the event thread, under the same
			// lock used by getRowCount and getValueAt, and the table is told, before the new walk's
			// rows are added there.
			start();
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					synchronized (db) {
						db.clear();
					}
					fireTableDataChanged();
				}
			});
		}

		/**
		 * Stops any walk still running before starting a new one, so two walkers never add rows at
		 * the same time. The thread's work is this model's run().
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
		 * Loads communities first, so the dialog has them, then the table rows. All buttons are
		 * enabled only if the table walk completes. Refresh is enabled regardless, so a failed
		 * read can be retried.
		 */
		public void run() {
			owner.setBusyCursor();
			if (!owner.getSnmpCommunities()) {
				System.out.println("Getting "
						+ owner.po.getParameter("MangedObjectName")
						+ " SNMP communities failed!");
			}
			// A false result here leaves Add, Commit, Modify and Delete disabled.
			if (getDataFromDevice()) {
				owner.setBtnState(true);
			}
			// The selection is cleared so Modify and Delete start disabled after each read.
			owner.refreshBtn.setEnabled(true);
			owner.jTable1.clearSelection();
			owner.setNormalCursor();
		}

		/**
		 * Walks the three columns together with get-next queries, building one row per reply.
		 * currHostNum is reset and then counts rows, which caps Add at 8. Returns true only when
		 * the walk leaves the column normally; a null reply shows a message and returns false, and
		 * an exception is printed and also returns false.
		 */
		public boolean getDataFromDevice() {
			owner.currHostNum = 0;
			String s = null;
			String s1 = null;
			boolean flag = false;
			try {
				SnmpOID asnmpoid[] = new SnmpOID[oidGroup.length];
				for (int i = 0; i < oidGroup.length; i++) {
					asnmpoid[i] = new SnmpOID(oidGroup[i]);
				}
				// flag becomes true only when a reply leaves rootOid, so it is both the loop's end
				// signal and the success result.
				while (!flag) {
					SnmpVarBind asnmpvarbind[] = (SnmpVarBind[]) owner.miniDslamUtil
							.queryValues(asnmpoid, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
					// A timeout gets its own message; any other failure shows the helper's last
					// error string.
					if (asnmpvarbind == null) {
						if (owner.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil.showStatus(
									UIUtil.getWindow(owner.jPanel1),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
							return flag;
						}
						SNMPUtil.showStatus(UIUtil.getWindow(owner.jPanel1),
								"Query Result",
								owner.miniDslamUtil.getLastErrorString(),
								0);
						return flag;
					}
					// Only the first varbind's OID decides whether the walk is still inside the
					// table.
					if (asnmpvarbind[0].getObjectID().toString()
							.startsWith(rootOid)) {
						final Vector vector = new Vector();
						String s2 = asnmpvarbind[0]
								.getObjectID()
								.toString()
								.replaceFirst(
										".1.3.6.1.4.1.3646.1300.8.1.7.12.1.3.",
										"");
						s = s2.substring(0, s2.lastIndexOf("."));
						s1 = s2.substring(s2.lastIndexOf(".") + 1);
						vector.add(s);
						vector.add(s1);
						owner.currHostNum++;
						// The first two cells are host and port, then one cell per returned column
						// in oidGroup order: community, version, severity. A null or SnmpNull
						// variable adds an empty cell, so the later cells keep their columns.
						for (int j = 0; j < asnmpvarbind.length; j++) {
							// Each reply's OID becomes the next query for that column, which moves
							// the walk forward one row.
							asnmpoid[j] = asnmpvarbind[j].getObjectID();
							if (asnmpvarbind[j] != null
									&& !(asnmpvarbind[j].getVariable() instanceof SnmpNull)) {
								String s3 = "";
								if (j == 0) {
									s3 = asnmpvarbind[0].getVariable()
											.toString();
								}
								else if (j == 1) {
									// The raw version number indexes MibParams.trapVersion to give
									// the text shown in the table.
									s3 = MibParams.trapVersion[Integer
											.parseInt(asnmpvarbind[1]
													.getVariable().toString())];
								}
								else if (j == 2) {
									s3 = DataConverter
											.getTrapSeverityString(asnmpvarbind[2]
													.getVariable().toBytes());
								}
								vector.add(s3);
							}
							else {
								vector.add("");
							}
						}
						// A short reply is padded with null cells, so every row has a cell for
						// each column in oidGroup.
						if (asnmpvarbind.length < oidGroup.length) {
							for (int k = asnmpvarbind.length; k < oidGroup.length; k++) {
								vector.add(null);
							}
						}
						// The row is added and announced on the event thread, which is the only
						// place db grows.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								db.add(vector);
								fireTableRowsInserted(db.size() - 1, db.size() - 1);
								owner.jTable1.revalidate();
							}
						});
					}
					else {
						flag = true;
					}
				}
			}
			catch (Exception exception) {
				System.err.println("Snmp Get Failed!");
				exception.printStackTrace();
			}
			return flag;
		}
	}
}
