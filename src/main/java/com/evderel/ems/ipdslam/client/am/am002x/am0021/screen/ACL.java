/*
 * Displays and edits the list of source MAC addresses under access control on one port's PVC,
 * talking to the device over SNMP through an SNMPUtil helper. customInit must run first. It builds
 * the helper, fills the VPI/VCI combo and starts a background walk (run) that fills the table, the
 * state text and the MAC count. Add and Delete each write one row whose OID ends in the six MAC
 * bytes. The device's answer comes back through setResult, which on success starts the walk again.
 * Adding first runs an FDB check, and its worker thread waits on the wait and error flags until
 * setResult clears or sets them.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.am.amcommon.util.FdbCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Access control screen listing the controlled source MACs of an xDSL PVC.
 */
public class ACL extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Set true by doOkAction before the FDB check and cleared by setResult when the check
	 * succeeds; waitForResponce polls it from the worker thread.
	 */
	private boolean wait = false;
	/**
	 * Set by setResult when the FDB check fails, which makes waitForResponce return false at its
	 * next poll.
	 */
	private boolean error = false;
	/**
	 * Routes the next setResult call: "Check FDB" selects the FDB branch, which resets it to empty
	 * so the later add or delete result takes the other branch.
	 */
	private String CONFIG_ACTION = "";
	/**
	 * Replaced by setProperties; doOkAction reads its DEVICE_TYPE entry as an integer.
	 */
	private Properties props = new Properties();
	/**
	 * When true, a successful configuration result does not restart the table walk.
	 */
	private boolean deleteAll = false;
	/**
	 * Port index, VPI and VCI form the suffix of every per-PVC OID built below; vpi and vci change
	 * whenever the combo selection changes.
	 */
	private String ifIndex;
	private String vpi;
	private String vci;

	/**
	 * jbInit puts jPanel6 and jPanel8 into this dialog's content pane, so it must be non-null
	 * before jbInit runs, which both constructors ensure.
	 */
	JDialog addDlg = null;

	/**
	 * Filled by setProperties and handed to the SNMP helper in customInit.
	 */
	ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Created in customInit; every query and set in this class goes through it, so those methods
	 * depend on customInit having run.
	 */
	SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	/**
	 * Held for the whole of run so that walks started close together, such as by Refresh and by a
	 * successful delete, fill the table one after another rather than at the same time.
	 */
	private final Object queryLock = new Object();

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	Border border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2, "xDSL PVC");
	Border border4 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4, "Current Control State");
	Border border6 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	Border border7 = new TitledBorder(border6, "Controlled Source MAC List");
	JLabel jLabel1 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField2 = new JTextField();
	JButton cancelBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	MultiColorTable jTable1 = new MultiColorTable();

	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
	Border border8 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8, "xDSL PVC");
	Border border10 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	Border border11 = new TitledBorder(border10, "Control State");
	Border border12 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148, 145, 140));
	Border border13 = new TitledBorder(border12, "Controlled Source MAC Address");
	JButton okBtn = new JButton();
	JButton jButton2 = new JButton();
	XYLayout xYLayout4 = new XYLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JLabel jLabel3 = new JLabel();
	JTextField jTextField3 = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField jTextField4 = new JTextField();
	/**
	 * doOkAction reads two hex digits at each of positions 0, 3, 6, 9, 12 and 15 of this field's
	 * text.
	 */
	MacAddressField jTextField5 = new MacAddressField();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	GridBagLayout gridBagLayout7 = new GridBagLayout();
	JLabel jLabel10 = new JLabel();
	JComboBox<String> jComboBox1 = new JComboBox<String>();
	JLabel jLabel11 = new JLabel();
	JTextField jTextField6 = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Keeps the PVC identity and a caller-supplied add dialog; customInit and every OID below are
	 * built from these three fields.
	 */
	public ACL(String ifIndex, String vpi, String vci, JDialog addDlg) {
		this.ifIndex = ifIndex;
		this.vpi = vpi;
		this.vci = vci;
		this.addDlg = addDlg;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * This constructor creates its own add dialog before jbInit adds the dialog's panels.
	 */
	public ACL(Applet applet) {
		// The applet is stored, but ifIndex, vpi and vci are left unset by this constructor.
		this.applet = applet;
		this.addDlg = new JDialog();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the main panel (PVC box, state box, MAC table and button row) and the add dialog's
	 * panels, placing the latter straight into addDlg.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setLayout(gridBagLayout3);
		jPanel3.setBorder(border3);
		jPanel3.setMinimumSize(new Dimension(348, 55));
		jPanel3.setPreferredSize(new Dimension(348, 55));
		jPanel3.setLayout(gridBagLayout2);
		jPanel4.setBorder(border5);
		jPanel4.setMinimumSize(new Dimension(347, 55));
		jPanel4.setPreferredSize(new Dimension(347, 55));
		jPanel4.setLayout(gridBagLayout1);
		jPanel5.setBorder(border7);
		jPanel5.setMinimumSize(new Dimension(16, 130));
		jPanel5.setPreferredSize(new Dimension(462, 130));
		jPanel5.setLayout(borderLayout2);
		jLabel1.setText("Port: ");
		jLabel2.setText("State: ");
		cancelBtn.setText("Close");
		cancelBtn.addKeyListener(new ACL_cancelBtn_keyAdapter(this));
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new ACL_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new ACL_deleteBtn_actionAdapter(this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new ACL_addBtn_keyAdapter(this));
		addBtn.addActionListener(new ACL_addBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new ACL_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new ACL_refreshBtn_actionAdapter(this));
		// Delete has no enable step here; the table's focus listener turns it on and off according
		// to the current selection.
		jTable1.addFocusListener(new ACL_jTable1_focusAdapter(this));
		jPanel6.setLayout(gridBagLayout4);
		jPanel8.setBorder(border1);
		jPanel7.setLayout(xYLayout4);
		jPanel9.setBorder(border9);
		jPanel9.setMinimumSize(new Dimension(12, 65));
		jPanel9.setPreferredSize(new Dimension(12, 65));
		jPanel9.setLayout(gridBagLayout6);
		jPanel11.setBorder(border11);
		jPanel11.setMinimumSize(new Dimension(12, 130));
		jPanel11.setPreferredSize(new Dimension(12, 130));
		jPanel11.setLayout(gridBagLayout7);
		jPanel10.setBorder(border13);
		jPanel10.setMinimumSize(new Dimension(12, 65));
		jPanel10.setPreferredSize(new Dimension(12, 65));
		jPanel10.setLayout(gridBagLayout5);
		okBtn.setText("OK");
		okBtn.addActionListener(new ACL_okBtn_actionAdapter(this));
		jButton2.setText("Cancel");
		jButton2.addKeyListener(new ACL_jButton2_keyAdapter(this));
		jButton2.addActionListener(new ACL_jButton2_actionAdapter(this));
		jLabel3.setText("PVC: ");
		jLabel4.setText("Current State: ");
		jLabel5.setText("New State: ");
		jLabel6.setText("NOTE:");
		jLabel7.setText("MAC Address (Hex): ");
		jRadioButton1.setText("Permit");
		jRadioButton2.setText("Deny");
		jLabel8.setText("If \"New State\" is different to \"Current State\", all currently");
		jLabel9.setText("controlled MACs in this PVC will be cleared.");
		jLabel10.setText("VPI / VCI: ");
		jLabel11.setText("MAC Count: ");
		jTextField6.setEnabled(true);
		jTextField6.setEditable(false);
		jTextField1.setEnabled(true);
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(cancelBtn, null);
		jPanel5.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		jPanel8.add(okBtn, null);
		jPanel8.add(jButton2, null);
		jPanel7.add(jPanel9, new XYConstraints(0, 0, 400, 65));
		jPanel7.add(jPanel11, new XYConstraints(0, 65, 400, 130));
		jPanel7.add(jPanel10, new XYConstraints(0, 195, 400, 65));
		jPanel6.add(jPanel7,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, -1));
		jPanel10.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(2, 34, 11, 28), 194, 0));
		jPanel10.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(2, 20, 11, 0), 0, 0));
		jPanel9.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(2, 20, 11, 0), 0, 0));
		jPanel9.add(jTextField3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(2, 116, 11, 28), 194, 0));
		// This ties the dialog panels to addDlg for the life of this object; addBtn only refills
		// and shows the dialog.
		addDlg.getContentPane().add(jPanel6, BorderLayout.CENTER);
		addDlg.getContentPane().add(jPanel8, BorderLayout.SOUTH);
		jTextField1.setEditable(false);
		jTextField2.setEditable(false);

		initTable(jTable1);
		UIUtil.setAllComponentFont(this);

		jTextField3.setEditable(false);
		jTextField4.setEditable(false);
		UIUtil.setAllComponentFont(jPanel6);
		// Grouping makes Permit and Deny mutually exclusive, so doOkAction finds at most one of
		// them selected.
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jPanel11.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
		jPanel11.add(jLabel5, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(9, 20, 9, 16), 0, 0));
		jPanel11.add(jRadioButton2, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(9, 63, 0, 28), 13, 0));
		jPanel11.add(jRadioButton1, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(9, 68, 0, 0), 0, 0));
		jPanel11.add(jTextField4, new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 68, 0, 28), 188, 0));
		jPanel11.add(jLabel4, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(1, 20, 0, 0), 0, 0));
		jPanel11.add(jLabel8, new GridBagConstraints(1, 2, 3, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 7, 0, 28), 0, 0));
		jPanel11.add(jLabel9, new GridBagConstraints(1, 3, 3, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 7, 5, 84), 0, 0));
		jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 69, 11, 28), 214, 0));
		jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 40, 11, 0), 0, 0));
		jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 40, 0, 28), 214, 0));
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 40, 0, 35), 0, 0));
		jPanel3.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(14, 40, 0, 18), 0, 0));
		jPanel3.add(jLabel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(16, 40, 6, 0), 0, 0));
		jPanel3.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(11, 40, 0, 28), 193, 0));
		jPanel3.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(13, 40, 6, 28), 163, 0));
		jPanel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 52, 75));
		jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 53, 5));
		jPanel1.add(jPanel5, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 4, 0), -62, 10));
		UIUtil.setAllComponentFont(this);
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Re-enabling is split: run turns Refresh, Add and Close back on, but leaves Delete to the
	 * table focus handlers.
	 */
	public void setBtnState(boolean enable) {
		deleteBtn.setEnabled(enable);
		refreshBtn.setEnabled(enable);
		addBtn.setEnabled(enable);
		cancelBtn.setEnabled(enable);
	}

	void initTable(MultiColorTable jTable1) {
		// Cells are read-only; rows change only through addRow in run and setRowCount in
		// clearScreen.
		jTable1.setModel(new DefaultTableModel() {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		((DefaultTableModel) jTable1.getModel()).addColumn("Source MAC Address");

	}

	/**
	 * Empties the rows but keeps the single column added by initTable.
	 */
	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Uses ifIndex, vpi and vci, so it relies on the four-argument constructor; the helper must
	 * exist before addvpivci queries through it.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setConfigResultListener(this);
		miniDslamUtil.setParameterObject(po);

		// Shows the converted port index without its first two characters.
		jTextField1.setText(IfIndex.IfIndextoS_S_P(ifIndex).substring(2));
		addvpivci();
		jComboBox1.setSelectedItem((vpi + " / " + vci));
		// The listener is attached after setSelectedItem, so selecting the initial PVC fires no
		// walk, and startQueryThread below starts the only one.
		jComboBox1.addActionListener(new ACL_jComboBox1_actionAdapter(this));
		startQueryThread();
	}

	public void destroy() {
		RemoveListener.removeAllListener(this);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Fills the combo with one "vpi / vci" entry per PVC row of the port through a two-column
	 * multi-row query; each result row pairs the two columns, so values 0 and 32 give "0 / 32".
	 */
	public void addvpivci() {
		jComboBox1.removeAllItems();
		String[] oid = new String[] { ".1.3.6.1.4.1.3646.1300.7.11.1.1.1." + ifIndex,
				".1.3.6.1.4.1.3646.1300.7.11.1.1.2." + ifIndex };
		try {
			Object o = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			// On a null or SnmpNull answer, a timeout gets a fixed message and otherwise any error
			// string is shown; the combo is left empty.
			if (o == null || o instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				return;
			}
			SnmpVarBind[][] result = (SnmpVarBind[][]) o;

			if (result != null && result.length > 0) {
				for (int i = 0; i < result.length; i++) {
					jComboBox1.addItem((result[i][0].getVariable().toString()) + " / "
							+ (result[i][1].getVariable().toString()));
				}
			}
		} catch (Exception exi) {
			exi.printStackTrace();
		}

	}

	/**
	 * Reads the MAC count for the current PVC and shows the first returned value in the MAC Count
	 * field; failures are reported the same way as in addvpivci.
	 */
	public void refreshmaccount() {
		try {
			Object o = miniDslamUtil.queryValues(
					".1.3.6.1.4.1.3646.1300.7.11.1.1.5." + ifIndex + "." + vpi + "." + vci, SNMPUtil.QUERY_TYPE_MULTI);
			if (o == null || o instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				refreshBtn.setEnabled(true);
				return;
			}
			SnmpVar[] maccounts = (SnmpVar[]) o;
			jTextField6.setText(maccounts[0].toString());
		} catch (Exception exi) {
			exi.printStackTrace();
		}

	}

	/**
	 * Runs on the thread from startQueryThread. It clears the table and refreshes the count, then
	 * repeatedly asks for the OID after the current one until the answer leaves this PVC. Each
	 * answer adds one table row and may set the state text from the row's value.
	 */
	public void run() {
		synchronized (queryLock) {
		setBusyCursor();
		setBtnState(false);
		clearScreen();
		refreshmaccount();
		boolean isEmpty = true;
		// The suffix of six zeros is the lowest possible MAC, so the first step lands on the PVC's
		// first row.
		String oid = ".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3." + ifIndex + "." + vpi + "." + vci + ".0.0.0.0.0.0";
		try {
			while (true) {
				Object o = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
				if (o == null || o instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								JOptionPane.ERROR_MESSAGE);
					} else if (miniDslamUtil.getLastErrorString() != null) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
					}
					refreshBtn.setEnabled(true);
					// With no error string the walk has nothing more to return, so it ends here.
					if (miniDslamUtil.getLastErrorString() != null) {
						// Returning here skips the button, count and cursor steps that follow the
						// loop.
						return;
					} else {
						break;
					}
				}
				SnmpVarBind varBind = (SnmpVarBind) o;
				String[] values = null;
				if (varBind != null) {
					values = new String[1];

					// The prefix ends with a dot, so a neighbouring PVC whose VCI only begins with
					// this one's, such as 32 against 3, ends the walk instead of being listed.
					if (varBind.getObjectID().toString().startsWith(
							".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3." + ifIndex + "." + vpi + "." + vci + ".")) {
						// Moving oid to the returned OID is what advances the next query; without
						// it the same row would come back on every pass.
						oid = varBind.getObjectID().toString();
						// the MAC address is carried in the last six sub-identifiers of the OID
						int[] oidInt = varBind.getObjectID().toIntArray();
						String[] macStr = new String[6];
						for (int i = 0; i < 6; i++) {
							// The prefix has 14 sub-identifiers and ifIndex, vpi and vci take
							// indexes 14 to 16, so the MAC bytes sit at 17 to 22; each becomes two
							// hex digits, so 10 gives "0a".
							macStr[i] = Integer.toHexString(oidInt[17 + i]);
							if (macStr[i].length() == 1) {
								macStr[i] = "0" + macStr[i];
							}
						}
						values[0] = macStr[0] + ":" + macStr[1] + ":" + macStr[2] + ":" + macStr[3] + ":" + macStr[4]
								+ ":" + macStr[5];

						if (values != null) {
							isEmpty = false;
							((DefaultTableModel) jTable1.getModel()).addRow(values);
						}
						// The row value 5 shows as permit and 4 as deny; the last row read decides
						// the text, and any other value leaves it unchanged.
						if ((varBind.getVariable().toString()).equals("5")) {
							jTextField2.setText("Permit All Listed Source MACs");
						} else {
							if ((varBind.getVariable().toString()).equals("4")) {
								jTextField2.setText("Deny All Listed Source MACs");
							}
						}
					} else {
						break;
					}
				}
			}
		} catch (Exception exi) {
			exi.printStackTrace();
		}
		// Both branches enable the same buttons; only an empty walk clears the state text.
		if (isEmpty) {
			jTextField2.setText("");
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
		} else {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
		}
		try {
			SnmpVar[] maccount = (SnmpVar[]) miniDslamUtil.queryValues(
					".1.3.6.1.4.1.3646.1300.7.11.1.1.5." + ifIndex + "." + vpi + "." + vci, SNMPUtil.QUERY_TYPE_MULTI);
			if (maccount != null) {
				// Add is disabled when the device's count equals the listed rows, for example a
				// count of 3 with 3 rows; a non-numeric count throws and leaves Add enabled from
				// the step above.
				if (Integer.parseInt(maccount[0].toString()) == jTable1.getRowCount()) {
					addBtn.setEnabled(false);
				} else {
					addBtn.setEnabled(true);
				}
			}
		} catch (Exception exi) {
			exi.printStackTrace();
		}
		refreshBtn.requestFocus();
		setNormalCursor();
		}
	};

	/**
	 * Polls every 250 ms and returns true once setResult clears wait, or false on error or once
	 * waitTime passes SNMPUtil.CONFIGTASK_TIME_OUT. Because waitTime grows after the check, a
	 * limit of 1000 would end after six sleeps, about 1500 ms.
	 */
	boolean waitForResponce() throws InterruptedException {
		int waitTime = 0;
		for (;;) {
			Thread.sleep(250 /*ms*/);
			if (error) {
				return false;
			} else {
				if (!wait) {
					/*FDB check done*/
					return true;
				} else {
					if (waitTime > SNMPUtil.CONFIGTASK_TIME_OUT) {
						return false;
					} else {
						waitTime += 250;
						continue;
					}
				}

			}
		}
	}

	/**
	 * Callback from the SNMP helper for the FDB check and for each add or delete set issued here.
	 */
	public void setResult(ConfigResultEvent ce) {
		Vector result = SNMPUtil.getConfigResult(ce);
		if (CONFIG_ACTION.equals("Check FDB")) {
			if (!SNMPUtil.isConfigSuccess(result)) {
				error = true;
				if (SNMPUtil.isTimeOut(result)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
				}
			} else {
				// Clearing wait is what lets waitForResponce return true.
				wait = false;
			}
			// Reset here so the ACL Add set that follows is handled by the other branch.
			CONFIG_ACTION = "";
		} else {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			cancelBtn.setEnabled(true);
			if (!SNMPUtil.isConfigSuccess(result)) {
				if (SNMPUtil.isTimeOut(result)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
				}
			} else {
				// On success the table is walked again so an added or deleted MAC shows up;
				// failures leave the table as it was.
				if (!deleteAll) {
					startQueryThread();
				}
			}
		}
	}

	/**
	 * Each call starts a new thread running run; queryLock makes overlapping walks wait their
	 * turn.
	 */
	public void startQueryThread() {
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Only clears the field; a walk already running goes on until it finishes.
	 */
	public void stopQueryThread() {
		queryThread = null;
	}

	/**
	 * Stand-alone display using port index "401" and PVC 0/32; it makes no customInit call.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("ISP Infomation for IP over ATM Test");
		frame.setSize(400, 360);
		ACL acl = new ACL("401", "0", "32", new JDialog());
		frame.getContentPane().add(acl);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(acl);

	}
	/****************** Actions *******************************************/

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Delete becomes usable only when the table gains focus with a row selected, and is turned off
	 * again when focus is lost with nothing selected.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if (jTable1.getSelectedRow() != -1) {
			deleteBtn.setEnabled(true);
		}
	}

	public void jTable1_focusLost(FocusEvent e) {
		if (jTable1.getSelectedRow() == -1) {
			deleteBtn.setEnabled(false);
		}
	}

	/**
	 * Converts the selected row's "xx:xx:..." text back into six bytes and writes 0 to that row's
	 * OID. For example, "00:1a:2b:3c:4d:5e" gives 0, 26, 43, 60, 77 and 94. The buttons stay
	 * disabled until setResult re-enables them.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);
		int rowIndex = jTable1.getSelectedRow();
		int[] tempMacAddr = new int[6];
		for (int i = 0; i < 6; i++) {
			tempMacAddr[i] = Integer.parseInt((new StringBuffer()).append("")
					.append(jTable1.getValueAt(rowIndex, 0).toString().charAt(i * 3))
					.append(jTable1.getValueAt(rowIndex, 0).toString().charAt(i * 3 + 1)).toString(), 16);
		}
		try {
			miniDslamUtil.setValues(
					".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3." + ifIndex + "." + vpi + "." + vci + "." + tempMacAddr[0]
							+ "." + tempMacAddr[1] + "." + tempMacAddr[2] + "." + tempMacAddr[3] + "." + tempMacAddr[4]
							+ "." + tempMacAddr[5],
					new SnmpInt(0), "ACL Delete");
		} catch (Exception exi) {
			// Only the exception path restores the cursor here; otherwise run restores it after
			// setResult restarts the walk.
			setNormalCursor();
		}
	}

	/**
	 * The PVC text is the port, two spaces and the selected "vpi / vci"; the MAC field is reset
	 * for each opening.
	 */
	public void refreshaddDlg() {
		jTextField3.setText((new StringBuffer()).append(jTextField1.getText()).append("  ")
				.append(jComboBox1.getSelectedItem().toString()).toString());
		jTextField4.setText(jTextField2.getText());
		jTextField5.setText("00:00:00:00:00:00");
		// Deny is preselected only when the current state text starts with Deny; an empty state,
		// as after an empty walk, defaults to Permit.
		if (jTextField2.getText().startsWith("Permit")) {
			jRadioButton1.setSelected(true);
		} else {
			if (jTextField2.getText().startsWith("Deny")) {
				jRadioButton2.setSelected(true);
			} else {
				jRadioButton1.setSelected(true);
			}
		}

	}

	public void addBtn_actionPerformed(ActionEvent e) {
		refreshaddDlg();
		addDlg.setTitle("Access Control");
		addDlg.pack();
		UIUtil.centerWindow(addDlg);
		addDlg.setVisible(true);
	}

	public void jButton2_actionPerformed(ActionEvent e) {
		addDlg.setVisible(false);
	}

	/**
	 * The add runs on its own thread because doOkAction sleeps in waitForResponce until setResult
	 * answers, which would otherwise block the event thread.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
		new Thread(new Runnable() {
			public void run() {
				doOkAction();
			}
		}).start();
	}

	/**
	 * Parses the MAC and maps the radio choice to 5 (Permit) or 4 (Deny). It then runs the FDB
	 * check, waits for it and reads its result. It writes the row only if FdbCheck.checkResult
	 * returns -1.
	 */
	private void doOkAction() {
		int[] tempMacAddr = new int[6];
		for (int i = 0; i < 6; i++) {
			tempMacAddr[i] = Integer.parseInt((new StringBuffer()).append("")
					.append(jTextField5.getText().charAt(i * 3)).append(jTextField5.getText().charAt(i * 3 + 1))
					.toString(), 16);
		}
		int tempState = 0;
		if (jRadioButton1.isSelected()) {
			tempState = 5;
		} else {
			if (jRadioButton2.isSelected()) {
				tempState = 4;
			}
		}
		SnmpInt valueSnmpInt = new SnmpInt(tempState);
		try {
			// These three are set before checkFdb so the check's callback is routed to the FDB
			// branch of setResult and sees a fresh error flag.
			wait = true;
			error = false;
			CONFIG_ACTION = "Check FDB";
			FdbCheck.checkFdb(miniDslamUtil, tempState, jTextField5.getText(), Integer.parseInt(ifIndex),
					Integer.parseInt(vpi), Integer.parseInt(vci), 0,
						Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

			if (!waitForResponce()) {
				CONFIG_ACTION = "";
				return;
			}
			int checkFdbResult = FdbCheck.getCheckResult(miniDslamUtil, 
					Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// A result of -999 from getCheckResult is reported as a failed check and ends the add
			// without writing.
			if (checkFdbResult == -999) {
				JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Check FDB Failed!");
				return;
			}
			// Any value other than -1 from checkResult ends the add without writing.
			if (FdbCheck.checkResult(UIUtil.getWindow(this), checkFdbResult) != -1) {
				return;
			}
			miniDslamUtil.setValues(
					".1.3.6.1.4.1.3646.1300.7.1.9.4.1.3." + ifIndex + "." + vpi + "." + vci + "."
							+ tempMacAddr[0] + "." + tempMacAddr[1] + "." + tempMacAddr[2] + "." + tempMacAddr[3]
							+ "." + tempMacAddr[4] + "." + tempMacAddr[5],
					valueSnmpInt, "ACL Add");
		} catch (Exception exi) {
			setNormalCursor();
		}
		// The early returns above skip these lines and leave the dialog open; the exception path
		// and a completed set reach them.
		okBtn.setEnabled(true);
		jButton2.setEnabled(true);
		addDlg.setVisible(false);
	}

	/**
	 * Splits the selected text: VPI is everything before the first space and VCI everything after
	 * the three characters " / ", so "0 / 32" gives 0 and 32; the new pair then drives a fresh
	 * walk.
	 */
	public void jComboBox1_actionPerformed(ActionEvent e) {
		int i = 0;
		String tempLine = jComboBox1.getSelectedItem().toString();
		String tempvpi = "";
		String tempvci = "";
		while (tempLine.charAt(i) != ' ') {
			tempvpi = tempvpi + tempLine.charAt(i);
			i++;
		}
		i = i + 3;
		for (int j = i; j < tempLine.length(); j++) {
			tempvci = tempvci + tempLine.charAt(j);
		}
		vpi = tempvpi;
		vci = tempvci;
		startQueryThread();
	}

	void jButton2_keyReleased(KeyEvent e) {
		// Enter on an enabled button acts as a click; the other key handlers below follow the same
		// rule for their own buttons.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && jButton2.isEnabled()) {
			jButton2.doClick();
		}
	}

	void refreshBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void addBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && addBtn.isEnabled()) {
			addBtn.doClick();
		}
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && deleteBtn.isEnabled()) {
			deleteBtn.doClick();
		}
	}

	void cancelBtn_keyReleased(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && cancelBtn.isEnabled()) {
			cancelBtn.doClick();
		}
	}

}
