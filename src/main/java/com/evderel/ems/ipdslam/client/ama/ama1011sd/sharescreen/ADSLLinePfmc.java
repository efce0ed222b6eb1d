/*
 * Shows ADSL line performance counters for one DSL port in two read-only tables, one for the ATUC
 * side and one for the ATUR side, each topped by fields for valid intervals, invalid intervals and
 * LOSs. Choosing a port or pressing Refresh blanks the screen, builds SNMP OID groups for that
 * port's interface index and starts an asynchronous query. QueryAdapter receives each group's
 * values under an event ID and writes them into the matching fields or table row. Parameters come
 * from a shared ParameterObject first, then from the applet or Utility, then from built-in
 * defaults, and customInit reads DEVICE_TYPE and PortIndex through that chain.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeyDataQuery;
import com.evderel.ems.ipdslam.client.common.util.AskeyQueryAdapter;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class ADSLLinePfmc extends JPanel implements CustomInterface, ParameterChangeListener, PropertyChangeListener {
	private boolean isDebug = false;
	private boolean registered = false;
	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	private AskeyDataQuery query = null;
	private Applet applet = null;
	private static final int ATUC = 1;
	private static final int ATUR = 2;
	/**
	 * Device type passed to AMAIndexUtil for port-to-index mapping; it stays 3 until customInit
	 * replaces it with the DEVICE_TYPE parameter.
	 */
	private int deviceType = 3;
	/**
	 * ATUC OID prefixes, each ending in a dot so the interface index can be appended; 55 entries:
	 * three for the summary event 0, then thirteen groups of four, one per AtucHeaderListModel
	 * row, in table column order.
	 */
	private String[] atucOidList = { ".1.3.6.1.2.1.10.94.1.1.6.1.7.", ".1.3.6.1.2.1.10.94.1.1.6.1.8.",
			".1.3.6.1.4.1.3646.1300.8.1.2.8.1.22.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.17.", ".1.3.6.1.2.1.10.94.1.1.6.1.9.",
			".1.3.6.1.2.1.10.94.1.1.6.1.16.", ".1.3.6.1.2.1.10.94.1.1.6.1.23.", ".1.3.6.1.2.1.10.94.1.1.6.1.1.",
			".1.3.6.1.2.1.10.94.1.1.6.1.10.", ".1.3.6.1.2.1.10.94.1.1.6.1.17.", ".1.3.6.1.2.1.10.94.1.1.6.1.24.",
			".1.3.6.1.2.1.10.94.1.1.6.1.2.", ".1.3.6.1.2.1.10.94.1.1.6.1.11.", ".1.3.6.1.2.1.10.94.1.1.6.1.18.",
			".1.3.6.1.2.1.10.94.1.1.6.1.25.", ".1.3.6.1.2.1.10.94.1.1.6.1.3.", ".1.3.6.1.2.1.10.94.1.1.6.1.12.",
			".1.3.6.1.2.1.10.94.1.1.6.1.19.", ".1.3.6.1.2.1.10.94.1.1.6.1.26.", ".1.3.6.1.2.1.10.94.1.1.6.1.4.",
			".1.3.6.1.2.1.10.94.1.1.6.1.13.", ".1.3.6.1.2.1.10.94.1.1.6.1.20.", ".1.3.6.1.2.1.10.94.1.1.6.1.27.",
			".1.3.6.1.2.1.10.94.1.1.6.1.5.", ".1.3.6.1.2.1.10.94.1.1.6.1.14.", ".1.3.6.1.2.1.10.94.1.1.6.1.21.",
			".1.3.6.1.2.1.10.94.1.1.6.1.28.", ".1.3.6.1.2.1.10.94.1.1.6.1.6.", ".1.3.6.1.2.1.10.94.1.1.6.1.15.",
			".1.3.6.1.2.1.10.94.1.1.6.1.22.", ".1.3.6.1.2.1.10.94.1.1.6.1.29.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.1.",
			".1.3.6.1.4.1.3646.1300.8.1.2.8.1.5.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.9.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.13.",
			".1.3.6.1.4.1.3646.1300.8.1.2.8.1.2.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.6.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.10.",
			".1.3.6.1.4.1.3646.1300.8.1.2.8.1.14.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.3.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.7.",
			".1.3.6.1.4.1.3646.1300.8.1.2.8.1.11.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.15.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.4.",
			".1.3.6.1.4.1.3646.1300.8.1.2.8.1.8.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.12.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.16.",
			".1.3.6.1.4.1.3646.1300.8.1.2.8.1.18.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.19.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.20.",
			".1.3.6.1.4.1.3646.1300.8.1.2.8.1.21.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.23.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.24.",
			".1.3.6.1.4.1.3646.1300.8.1.2.8.1.25.", ".1.3.6.1.4.1.3646.1300.8.1.2.8.1.26." };
	/**
	 * ATUR prefixes, 35 entries: three for the summary event 20, then eight groups of four
	 * matching the eight AturHeaderListModel rows; a group lands in the row of the same position,
	 * so this order must stay in step with those labels.
	 */
	private String[] aturOidList = { ".1.3.6.1.2.1.10.94.1.1.7.1.5.", ".1.3.6.1.2.1.10.94.1.1.7.1.6.",
			".1.3.6.1.4.1.3646.1300.8.1.2.19.1.2.", ".1.3.6.1.2.1.10.94.1.1.7.1.7.", ".1.3.6.1.2.1.10.94.1.1.7.1.7.",
			".1.3.6.1.2.1.10.94.1.1.7.1.12.", ".1.3.6.1.2.1.10.94.1.1.7.1.17.", ".1.3.6.1.2.1.10.94.1.1.7.1.1.",
			".1.3.6.1.2.1.10.94.1.1.7.1.8.", ".1.3.6.1.2.1.10.94.1.1.7.1.13.", ".1.3.6.1.2.1.10.94.1.1.7.1.18.",
			".1.3.6.1.2.1.10.94.1.1.7.1.2.", ".1.3.6.1.2.1.10.94.1.1.7.1.9.", ".1.3.6.1.2.1.10.94.1.1.7.1.14.",
			".1.3.6.1.2.1.10.94.1.1.7.1.19.", ".1.3.6.1.2.1.10.94.1.1.7.1.3.", ".1.3.6.1.2.1.10.94.1.1.7.1.10.",
			".1.3.6.1.2.1.10.94.1.1.7.1.15.", ".1.3.6.1.2.1.10.94.1.1.7.1.20.", ".1.3.6.1.2.1.10.94.1.1.7.1.4.",
			".1.3.6.1.2.1.10.94.1.1.7.1.11.", ".1.3.6.1.2.1.10.94.1.1.7.1.16.", ".1.3.6.1.2.1.10.94.1.1.7.1.21.",
			".1.3.6.1.2.1.10.94.3.1.20.1.1.", ".1.3.6.1.2.1.10.94.3.1.20.1.3.", ".1.3.6.1.2.1.10.94.3.1.20.1.5.",
			".1.3.6.1.2.1.10.94.3.1.20.1.7.", ".1.3.6.1.2.1.10.94.3.1.20.1.2.", ".1.3.6.1.2.1.10.94.3.1.20.1.4.",
			".1.3.6.1.2.1.10.94.3.1.20.1.6.", ".1.3.6.1.2.1.10.94.3.1.20.1.8.", ".1.3.6.1.4.1.3646.1300.8.1.2.19.1.1.",
			".1.3.6.1.4.1.3646.1300.8.1.2.19.1.3.", ".1.3.6.1.4.1.3646.1300.8.1.2.19.1.4.",
			".1.3.6.1.4.1.3646.1300.8.1.2.19.1.5." };
	JPanel jPanel1 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox portCbx = new JComboBox();
	JButton refreshBtn = new JButton();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
	Border border2 = new TitledBorder(border1, "ATUC", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
			"SansSerif", Font.PLAIN, 12));
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
	Border border4 = new TitledBorder(border3, "ATUR", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
			"SansSerif", Font.PLAIN, 12));
	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
	XYLayout xYLayout1 = new XYLayout();
	GridLayout gridLayout2 = new GridLayout();
	GridLayout gridLayout3 = new GridLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel10 = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JTextField atucValidTF = new JTextField();
	JTextField atucStatTF = new JTextField();
	JTextField aturValidTF = new JTextField();
	JTextField aturStatTF = new JTextField();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JTextField atucInvalidTF = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JTextField jTextField6 = new JTextField();
	Border border8 = BorderFactory.createEmptyBorder();
	JLabel jLabel7 = new JLabel();
	JTextField aturInvalidTF = new JTextField();

	/**
	 * Both tables use these four columns, and response element i of a row group goes to column i,
	 * so each group of four OIDs fills one row from left to right.
	 */
	String[] columnName = { "Performance Data", "Current 15 Min", "Current 1 Day", "Previous 1 Day" };

	/**
	 * The header models are declared before the table models because those take their row counts
	 * from these sizes: 13 ATUC rows and 8 ATUR rows.
	 */
	ListModel atuclm = new AtucHeaderListModel(this);
	ListModel aturlm = new AturHeaderListModel(this);
	DefaultTableModel atucdm = new DefaultTableModel(columnName, atuclm.getSize());
	DefaultTableModel aturdm = new DefaultTableModel(columnName, aturlm.getSize());

	/**
	 * Null until screenInit runs, which jbInit calls before any panel adds them.
	 */
	JScrollPane jScrollPane1 = null;
	JScrollPane jScrollPane2 = null;

	JTable atucTable = null;
	JTable aturTable = null;

	JSplitPane jSplitPane1 = new JSplitPane();

	/**
	 * Without an applet, getParameter falls back to Utility and then to the defaults.
	 */
	public ADSLLinePfmc() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is stored before jbInit because ParameterInit passes it to SNMPUtil and
	 * AskeyDataQuery.
	 */
	public ADSLLinePfmc(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Places the port selector at the top, the ATUC panel above the ATUR panel in a split pane,
	 * and Refresh at the bottom. screenInit must come first because the scroll panes are null
	 * until it runs, and ParameterInit comes last so it can attach renderers to the finished
	 * tables.
	 */
	private void jbInit() throws Exception {
		this.screenInit();
		this.setLayout(borderLayout1);
		this.setPreferredSize(new Dimension(800, 460));
		jLabel1.setText("Port: ");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new ADSLPerf_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new ADSLPerf_Screen_refreshBtn_actionAdapter(this));
		jPanel4.setBorder(border2);
		jPanel4.setLayout(borderLayout2);
		jPanel5.setBorder(border4);
		jPanel5.setLayout(borderLayout3);
		jPanel6.setBorder(border6);
		jPanel6.setLayout(gridBagLayout1);
		jPanel8.setBorder(border7);
		jPanel8.setLayout(gridBagLayout2);
		jPanel1.setLayout(xYLayout1);
		jPanel7.setLayout(gridLayout2);
		jPanel9.setLayout(gridLayout3);
		jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel2.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel3.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel4.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel5.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel6.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel7.setFont(new Font("SansSerif", Font.PLAIN, 12));
		portCbx.setFont(new Font("SansSerif", Font.PLAIN, 12));
		atucValidTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		atucInvalidTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		atucStatTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		aturValidTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		aturInvalidTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		aturStatTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		aturStatTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel2.setText("Valid Intervals: ");
		jLabel3.setText("Valid Intervals: ");
		jLabel4.setText("Statistics LOSs: ");
		jLabel5.setText("Statistics LOSs: ");
		jLabel6.setToolTipText("");
		jLabel6.setText("Invalid Intervals: ");
		jTextField6.setBorder(border8);
		jLabel7.setText("Invalid Intervals: ");

		// Display-only fields; only setQueryResultSet and clearScreen change their text.
		atucValidTF.setEditable(false);
		atucInvalidTF.setEditable(false);
		atucStatTF.setEditable(false);
		aturValidTF.setEditable(false);
		aturInvalidTF.setEditable(false);
		aturStatTF.setEditable(false);

		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn);
		jPanel5.add(jPanel8, BorderLayout.NORTH);

		jPanel1.add(jLabel1, new XYConstraints(18, 5, -1, -1));
		jPanel6.add(jPanel10, new GridBagConstraints(2, 1, 2, 2, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 1,
				1, 1), 0, 0));
		jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1,
				10, 1), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1,
				10, 1), 0, 0));
		jPanel6.add(atucValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1,
				10, 1), 0, 0));
		jPanel6.add(atucStatTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel6.add(atucInvalidTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);
		jPanel8.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1,
				10, 1), 0, 0));
		jPanel8.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1,
				10, 1), 0, 0));
		jPanel8.add(aturValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel8.add(aturStatTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel8.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 1,
				10, 1), 0, 0));
		jPanel8.add(aturInvalidTF, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel5.add(jPanel9, BorderLayout.CENTER);
		jPanel9.add(jScrollPane2);
		jPanel4.add(jPanel7, BorderLayout.CENTER);
		jPanel7.add(jScrollPane1);
		jPanel4.add(jPanel6, BorderLayout.NORTH);
		jSplitPane1.add(jPanel4, JSplitPane.TOP);
		jSplitPane1.setDividerLocation(430);
		this.add(jSplitPane1, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.NORTH);

		jPanel1.add(portCbx, new XYConstraints(54, 2, 95, -1));
		ParameterInit();
	}

	/**
	 * Wraps each table in a scroll pane whose row header is a JList over the header model. The
	 * list's fixed cell height is copied from the table's 22-pixel row height so each label stays
	 * level with its row, and disabling the tables blocks cell selection and editing.
	 */
	private void screenInit() {
		atucTable = new JTable(atucdm);
		aturTable = new JTable(aturdm);
		atucTable.setRowHeight(22);
		aturTable.setRowHeight(22);
		atucTable.setEnabled(false);
		aturTable.setEnabled(false);
		JList atucLRimages = new JList(atuclm);
		atucLRimages.setFixedCellHeight(atucTable.getRowHeight());
		atucLRimages.setCellRenderer(new RowHeaderRenderer(this, atucTable));
		atucLRimages.setBackground(new Color(205, 205, 205));

		JList aturLRimages = new JList(aturlm);
		aturLRimages.setFixedCellHeight(aturTable.getRowHeight());
		aturLRimages.setCellRenderer(new RowHeaderRenderer(this, aturTable));
		aturLRimages.setBackground(new Color(205, 205, 205));

		jScrollPane1 = new JScrollPane(atucTable);
		jScrollPane1.setWheelScrollingEnabled(true);
		jScrollPane1.setRowHeaderView(atucLRimages);

		jScrollPane2 = new JScrollPane(aturTable);
		jScrollPane2.setWheelScrollingEnabled(true);
		jScrollPane2.setRowHeaderView(aturLRimages);

	}

	/**
	 * Creates the SNMP helpers for the applet (null when standalone), routes query results to
	 * QueryAdapter, fills the port box with Port 1 to Port 48, and installs
	 * MultiColorTableCellRenderer on every column of both tables.
	 */
	private void ParameterInit() {
		snmpUtil = new SNMPUtil(applet);
		query = new AskeyDataQuery(applet);
		query.addQueryListener(new QueryAdapter(this));
		UIUtil.setAllComponentFont(this);
		for (int i = 0; i < 48; i++) {
			portCbx.addItem(new StringBuffer().append("Port ").append(i + 1).toString());
		}
		// Runs the same sequence as Refresh. JComboBox also fires this listener from
		// setSelectedIndex, which is how customInit starts the first query.
		portCbx.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setBusyCursor();
				clearScreen();
				setQueryOIDs();
				query.queryValues();
			}
		});
		for (int i = 0; i < atucTable.getColumnCount(); i++) {
			atucTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		for (int i = 0; i < aturTable.getColumnCount(); i++) {
			aturTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}

	}

	/**
	 * Blanks all six summary fields and every table cell, column 0 included, so the previous
	 * port's values are gone while the new query runs.
	 */
	private void clearScreen() {
		atucValidTF.setText("");
		atucInvalidTF.setText("");
		atucStatTF.setText("");
		aturValidTF.setText("");
		aturInvalidTF.setText("");
		aturStatTF.setText("");
		for (int j = 0; j < atucTable.getColumnCount(); j++) {
			for (int i = 0; i < atucTable.getRowCount(); i++) {
				atucTable.setValueAt("", i, j);
			}
		}

		atucTable.revalidate();
		for (int j = 0; j < aturTable.getColumnCount(); j++) {
			for (int i = 0; i < aturTable.getRowCount(); i++) {
				aturTable.setValueAt("", i, j);
			}
		}
		aturTable.revalidate();
	}

	/**
	 * Replaces the query's OID groups for the selected port: combo index 0 is line port 1, which
	 * AMAIndexUtil turns into the DSL ifIndex appended to every prefix. Group IDs are ATUC summary
	 * 0, ATUC rows 1 to 13, ATUR summary 20 and ATUR rows 21 to 28; QueryAdapter splits on 20, so
	 * ATUC row groups must stay below it.
	 */
	private void setQueryOIDs() {
		query.resetOIDs();
		int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portCbx.getSelectedIndex() + 1, deviceType);

		// the first three OIDs form the interval counters (event 0 / 20), every further group of four one table row
		int maxOID = 3;
		int eachOID = 4;
		Vector tmpVector = new Vector();
		for (int i = 0; i < maxOID; i++) {
			tmpVector.add(new StringBuffer().append(atucOidList[i]).append(dslIfIndex).toString());
		}
		query.addOIDList(tmpVector, 0);
		// 55 / 4 = 13 groups; group k reads indices 4k+3 to 4k+6, so k = 12 ends at index 54, the
		// last entry.
		for (int k = 0; k < (atucOidList.length / eachOID); k++) {
			tmpVector = new Vector();
			for (int l = 0; l < eachOID; l++) {
				tmpVector.add(new StringBuffer().append(atucOidList[eachOID * k + maxOID + l]).append(dslIfIndex).toString());
			}
			query.addOIDList(tmpVector, k + 1);
		}

		tmpVector = new Vector();
		for (int i = 0; i < maxOID; i++) {
			tmpVector.add(new StringBuffer().append(aturOidList[i]).append(dslIfIndex).toString());
		}
		query.addOIDList(tmpVector, 20);
		// 35 / 4 = 8 groups; k = 7 reads indices 31 to 34, ending on the last entry.
		for (int k = 0; k < (aturOidList.length / eachOID); k++) {
			tmpVector = new Vector();
			for (int l = 0; l < eachOID; l++) {
				tmpVector.add(new StringBuffer().append(aturOidList[eachOID * k + maxOID + l]).append(dslIfIndex).toString());
			}
			query.addOIDList(tmpVector, k + 21);
		}
	}

	/**
	 * Looks the name up in the parameter object, then in the applet, or in Utility when there is
	 * no applet. Only when these give null does it use fixed defaults for the known connection
	 * names; any other missing name returns null. DEVICE_TYPE falls back to "5", so customInit
	 * parses 5 when nothing supplies it.
	 */
	public String getParameter(String name) {
		if (po != null && po.getParameter(name) != null) {
			return (String) po.getParameter(name);
		} else {
			String param = null;
			if (applet != null) {
				param = applet.getParameter(name);
			} else {
				param = (String) Utility.getParameter(name);
			}
			if (param == null) {
				if (name.equals("MS_HOST")) {
					param = "localhost";
				}
				if (name.equals("WriteCommunity")) {
					param = "<community>";
				}
				if (name.equals("ManagedObjectName")) {
					param = "testnode";
				}
				if (name.equals("ReadCommunity")) {
					param = "<community>";
				}
				if (name.equals("URLPREFIX")) {
					param = "./projects/MiniDslamChassis/xml";
				}
				if (name.equals("CLIENT_CLASS_NAME")) {
					param = "com.adventnet.management.transport.TcpClientTransportImpl";
				}
				if (name.equals("CLIENT_SERVER")) {
					param = "TCP";
				}
				if (name.equals("MS_MODE")) {
					param = "3";
				}
				if (name.equals("HOST")) {
					param = "localhost";
				}
				if (name.equals("PORT")) {
					param = "161";
				}
				if (name.equals("MS_PORT")) {
					param = "9001";
				}
				if (name.equals("DEVICE_TYPE")) {
					param = String.valueOf(5);
				}
			}
			return param;
		}
	}

	/**
	 * Runs the screen standalone in a frame; setDebug is usable here because the constructor
	 * already created query in ParameterInit.
	 */
	public static void main(String[] args) {
		ADSLLinePfmc adslPerf_Screen = new ADSLLinePfmc();
		adslPerf_Screen.setDebug(true);
		SNMPUtil.initForTest(adslPerf_Screen);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(adslPerf_Screen, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Receives each OID group's result; the event ID is the group ID assigned in setQueryOIDs and
	 * decides where the values are written.
	 */
	class QueryAdapter extends AskeyQueryAdapter {
		ADSLLinePfmc adaptee = null;

		public QueryAdapter(ADSLLinePfmc adaptee) {
			this.adaptee = adaptee;
		}

		/**
		 * IDs below 20 go to ATUC, 20 and above to ATUR. Events 0 and 20 expect two SnmpInt
		 * interval counts and then an SnmpUnsignedInt LOS count. Other events write element i into
		 * column i of row eventID - 1 (ATUC) or eventID - 21 (ATUR); for example, event 5 fills
		 * ATUC row 4 and event 23 fills ATUR row 2. A null response is a failure, which is
		 * reported before the query is broken off.
		 */
		public void setQueryResultSet(SnmpVar[] response, int eventID) {
			if (response != null) {
				int value = 0;
				if (eventID < 20) {
					if (eventID == 0) {
						// atuc
						int atuc15 = ((SnmpInt) response[0]).intValue();
						atucValidTF.setText(String.valueOf(atuc15));
						atuc15 = ((SnmpInt) response[1]).intValue();
						atucInvalidTF.setText(String.valueOf(atuc15));
						// The cast keeps the low 32 bits of longValue, so a count above 2147483647
						// would be shown as a negative number.
						value = (int) ((SnmpUnsignedInt) response[2]).longValue();
						atucStatTF.setText(String.valueOf(value));
					} else {
						for (int i = 0; i < response.length; i++) {
							if (response[i] instanceof SnmpInt) {
								value = ((SnmpInt) response[i]).intValue();
							} else if (response[i] instanceof SnmpUnsignedInt) {
								value = (int) ((SnmpUnsignedInt) response[i]).longValue();
							}
							atucTable.setValueAt(String.valueOf(value), eventID - 1, i);
						}
					}
				} else {
					if (eventID == 20) {
						int atur15 = ((SnmpInt) response[0]).intValue();
						aturValidTF.setText(String.valueOf(atur15));
						atur15 = ((SnmpInt) response[1]).intValue();
						aturInvalidTF.setText(String.valueOf(atur15));
						value = (int) ((SnmpUnsignedInt) response[2]).longValue();
						aturStatTF.setText(String.valueOf(value));
					} else {
						for (int i = 0; i < response.length; i++) {
							if (response[i] instanceof SnmpInt) {
								value = ((SnmpInt) response[i]).intValue();
							} else if (response[i] instanceof SnmpUnsignedInt) {
								value = (int) ((SnmpUnsignedInt) response[i]).longValue();
							}
							// The first cell of ATUR row 0 always shows "--" instead of the
							// received value.
							if (eventID - 21 == 0 && i == 0) {
								aturTable.setValueAt("--", eventID - 21, i);
							} else {
								aturTable.setValueAt(String.valueOf(value), eventID - 21, i);
							}

						}
					}
				}
				// Cursor and Refresh are restored after every group's result, not only the last
				// one.
				adaptee.setNormalCursor();
			} else {
				adaptee.setNormalCursor();
				// Error code 22 gets a fixed timeout message; any other failure shows the query's
				// own error text.
				if (query.getErrorCode() == 22)
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
				else {
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), query.getErrorString());
				}
				adaptee.query.breakQuery();
			}
			refreshBtn.setEnabled(true);
		}
	}

	/**
	 * Renders row labels with the table header's colours, font and cell border so they match the
	 * column headers; one label instance is reused for every row.
	 */
	static class RowHeaderRenderer extends JLabel implements ListCellRenderer {
		private final ADSLLinePfmc screen;

		RowHeaderRenderer(ADSLLinePfmc screen, JTable table) {
			JTableHeader header = table.getTableHeader();
			this.screen = screen;
			setOpaque(true);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(CENTER);
			setForeground(header.getForeground());
			setBackground(header.getBackground());
			setFont(header.getFont());
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			setText((value == null) ? "" : value.toString());
			return this;
		}
	}

	/**
	 * Disables Refresh and shows the busy cursor, blanks old values, rebuilds the OIDs for the
	 * selected port and queries. The button stays disabled until setQueryResultSet restores it.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		clearScreen();
		setQueryOIDs();
		query.queryValues();
	}

	public void setProperties(Properties properties) {
		if (po != null) {
			po.setParameters(properties);
		}
	}

	/**
	 * Passes the parameter object to both SNMP helpers, reads DEVICE_TYPE and selects the port
	 * given by PortIndex, treated as an ifIndex. Subtracting the device's minimum ifIndex and
	 * adding 1 gives the 1-based port: PortIndex 12 with minimum 10 selects Port 3, and without
	 * PortIndex, Port 1 is selected. The selection fires the combo listener, which starts the
	 * query. A port outside 1 to 48 makes setSelectedIndex throw IllegalArgumentException, and a
	 * non-numeric value makes parseInt throw.
	 */
	public void customInit(Applet applet) {
		snmpUtil.setParameterObject(po);
		query.setParameterObject(po);
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		refreshBtn.setEnabled(false);
		int idx = 1;
		if (po.getParameter("PortIndex") != null) {
			idx = Integer.parseInt((String) po.getParameter("PortIndex"))
					- AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
		}
		portCbx.setSelectedIndex(idx - 1);
	}

	/**
	 * Detaches this screen from the parameter object and drops it; getParameter then goes straight
	 * to the applet or Utility lookup.
	 */
	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
		if (query != null) {
		}
		if (snmpUtil != null) {
		}
	}

	public void parameterChanged(ParameterObject po) {
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	public void setDebug(boolean isDebug) {
		query.setDebug(isDebug);
		this.isDebug = isDebug;
	}

	/**
	 * Refresh stays disabled from here until setNormalCursor runs on the next result.
	 */
	private void setBusyCursor() {
		refreshBtn.setEnabled(false);
		this.setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor() {
		refreshBtn.setEnabled(true);
		this.setCursor(UIUtil.getNormalCursor());

	}

	/**
	 * Replaces the parameter object and registers this screen as its change listener; customInit
	 * reads DEVICE_TYPE and PortIndex through whichever object is set here.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	/**
	 * Enter refreshes only when the button has focus and is enabled, so it cannot start a second
	 * query while Refresh is disabled.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
				this.refreshBtn_actionPerformed(null);
			}
		}
	}

	/**
	 * Expects a Boolean new value: true reinitialises the screen and queries the selected port
	 * again, and false only disables Refresh. A null value fails on unboxing, and a value of any
	 * other type fails the cast.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if ((Boolean) evt.getNewValue()) {
			customInit(null);
		} else {
			refreshBtn.setEnabled(false);
		}
	}

}
