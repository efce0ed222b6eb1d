/*
 * Swing panel that shows performance counters for one ADSL line port, one section for the ATUC
 * side and one for the ATUR side. Choosing a port in the combo box, or pressing Refresh, clears
 * the screen, builds numbered batches of SNMP OIDs with the port's ifIndex appended, and starts an
 * asynchronous query. The nested QueryAdapter receives each batch's values and uses the request id
 * to pick the text fields or table row to fill. The header list models give each table one row per
 * batch, so their sizes must match the batch counts worked out in setQueryOIDs. customInit must
 * run after setParameterObject and before the first real query, because it wires the parameter
 * object into the SNMP helpers and reads the device type.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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

public class ADSLLinePfmc extends JPanel implements CustomInterface,
		ParameterChangeListener,PropertyChangeListener {

	private boolean isDebug = false;
	
	private boolean registered = false;
	/**
	 * First source consulted by getParameter; setParameterObject replaces it and registers this
	 * panel as its listener, and destroy sets it to null.
	 */
	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	private AskeyDataQuery query = null;
	private Applet applet = null;

	/**
	 * ATUC and ATUR offset the request ids: ATUC - 1 (0) is the ATUC interval batch and ATUC + i
	 * is the request for ATUC table row i. ATUR is not read in the shown code.
	 */
	private static final int ATUC = 1;
	private static final int ATUR = 2;
	/**
	 * Passed to AMAIndexUtil to map port numbers to ifIndex values; it stays 3 until customInit
	 * parses the DEVICE_TYPE parameter.
	 */
	private int deviceType = 3;
	
	/**
	 * OID prefixes for the ATUC side; the port's ifIndex is appended to each one. The first three
	 * feed the valid, invalid and LOS fields, and the remaining 52 are read in groups of four, one
	 * group per table row. 52 / 4 gives the 13 rows of AtucHeaderModel, so adding or removing
	 * entries shifts every later row.
	 */
	private String[] atucOidList =
		       			{ 
		    				".1.3.6.1.2.1.10.94.1.1.6.1.7.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.8.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.22.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.17.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.9.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.16.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.23.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.1.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.10.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.17.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.24.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.2.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.11.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.18.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.25.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.3.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.12.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.19.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.26.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.4.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.13.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.20.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.27.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.5.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.14.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.21.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.28.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.6.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.15.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.22.",
		    				".1.3.6.1.2.1.10.94.1.1.6.1.29.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.1.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.5.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.9.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.13.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.2.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.6.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.10.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.14.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.3.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.7.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.11.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.15.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.4.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.8.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.12.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.16.",

		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.18.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.19.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.20.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.21.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.23.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.24.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.25.",
		    				".1.3.6.1.4.1.3646.1300.8.1.2.8.1.26.",

		    			   };
	/**
	 * OID prefixes for the ATUR side, laid out like the ATUC list: three for the interval fields,
	 * then 32 entries read in groups of four that fill the 8 rows of AturHeaderModel. With 35
	 * entries, 35 / 4 = 8 groups, the last one using indices 31 to 34.
	 */
	private String[] aturOidList = 
						{
						".1.3.6.1.2.1.10.94.1.1.7.1.5.",
						".1.3.6.1.2.1.10.94.1.1.7.1.6.",
						".1.3.6.1.4.1.3646.1300.8.1.2.19.1.2.",

						".1.3.6.1.2.1.10.94.1.1.7.1.7.",
						".1.3.6.1.2.1.10.94.1.1.7.1.7.",
						".1.3.6.1.2.1.10.94.1.1.7.1.12.",
						".1.3.6.1.2.1.10.94.1.1.7.1.17.",
						".1.3.6.1.2.1.10.94.1.1.7.1.1.",
						".1.3.6.1.2.1.10.94.1.1.7.1.8.",
						".1.3.6.1.2.1.10.94.1.1.7.1.13.",
						".1.3.6.1.2.1.10.94.1.1.7.1.18.",
						".1.3.6.1.2.1.10.94.1.1.7.1.2.",
						".1.3.6.1.2.1.10.94.1.1.7.1.9.",
						".1.3.6.1.2.1.10.94.1.1.7.1.14.",
						".1.3.6.1.2.1.10.94.1.1.7.1.19.",
						".1.3.6.1.2.1.10.94.1.1.7.1.3.",
						".1.3.6.1.2.1.10.94.1.1.7.1.10.",
						".1.3.6.1.2.1.10.94.1.1.7.1.15.",
						".1.3.6.1.2.1.10.94.1.1.7.1.20.",
						".1.3.6.1.2.1.10.94.1.1.7.1.4.",
						".1.3.6.1.2.1.10.94.1.1.7.1.11.",
						".1.3.6.1.2.1.10.94.1.1.7.1.16.",
						".1.3.6.1.2.1.10.94.1.1.7.1.21.",
						".1.3.6.1.2.1.10.94.3.1.20.1.1.",
						".1.3.6.1.2.1.10.94.3.1.20.1.3.",
						".1.3.6.1.2.1.10.94.3.1.20.1.5.",
						".1.3.6.1.2.1.10.94.3.1.20.1.7.",
						".1.3.6.1.2.1.10.94.3.1.20.1.2.",
						".1.3.6.1.2.1.10.94.3.1.20.1.4.",
						".1.3.6.1.2.1.10.94.3.1.20.1.6.",
						".1.3.6.1.2.1.10.94.3.1.20.1.8.",
						".1.3.6.1.4.1.3646.1300.8.1.2.19.1.1.",
						".1.3.6.1.4.1.3646.1300.8.1.2.19.1.3.",
						".1.3.6.1.4.1.3646.1300.8.1.2.19.1.4.",
						".1.3.6.1.4.1.3646.1300.8.1.2.19.1.5.",
						};
	JPanel jPanel1 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox portCbx = new JComboBox();
	JButton refreshBtn = new JButton();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	Border border2 = new TitledBorder(border1, "ATUC",
			TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new Font("SansSerif", Font.PLAIN,
					12));
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	Border border4 = new TitledBorder(border3, "ATUR",
			TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new Font("SansSerif", Font.PLAIN,
					12));
	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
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
	 * Four column titles; each query reply writes its j-th value into column j, so a row batch
	 * must supply exactly four OIDs.
	 */
	String[] columnName = { "Performance Data", "Current 15 Min",
			"Current 1 Day", "Previous 1 Day" };
	/**
	 * These models must be declared before the table models below, because field initializers run
	 * in order and the table row counts come from getSize (13 and 8).
	 */
	ListModel atuclm = new AtucHeaderModel(this);
	ListModel aturlm = new AturHeaderModel(this);
	DefaultTableModel atucdm = new DefaultTableModel(columnName, atuclm
			.getSize());
	DefaultTableModel aturdm = new DefaultTableModel(columnName, aturlm
			.getSize());
	/**
	 * Stay null until screenInit builds them; jbInit adds them to panels afterwards.
	 */
	JScrollPane jScrollPane1 = null;
	JScrollPane jScrollPane2 = null;
	JTable atucTable = null;
	JTable aturTable = null;
	JSplitPane jSplitPane1 = new JSplitPane();

	/**
	 * Constructor without an applet: getParameter then falls back to Utility.getParameter and to
	 * built-in defaults.
	 */
	public ADSLLinePfmc() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the applet so that getParameter and the SNMP helpers read applet parameters; any setup
	 * exception is only printed.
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
	 * Builds the layout: the port selector at the top, a split pane with the ATUC section above
	 * the ATUR section, and Refresh at the bottom. ParameterInit runs last, so the query listeners
	 * and port items are attached only once every component exists.
	 */
	private void jbInit() throws Exception {
		// Must run first: it creates the tables and scroll panes that are added to jPanel7 and
		// jPanel9 further down.
		screenInit();
		this.setLayout(borderLayout1);
		this.setPreferredSize(new Dimension(800, 460));
		jLabel1.setText("Port: ");
		refreshBtn.setText("Refresh");
		refreshBtn
				.addKeyListener(new ADSLPerf_Screen_refreshBtn_keyAdapter(this));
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
		jPanel6.add(jPanel10, new GridBagConstraints(2, 1, 2, 2, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						1, 1, 1, 1), 0, 0));
		jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 1, 10, 1), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 1, 10, 1), 0, 0));
		jPanel6.add(atucValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 1, 10, 1), 0, 0));
		jPanel6.add(atucStatTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel6.add(atucInvalidTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);
		jPanel8.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 1, 10, 1), 0, 0));
		jPanel8.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 1, 10, 1), 0, 0));
		jPanel8.add(aturValidTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel8.add(aturStatTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel8.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 1, 10, 1), 0, 0));
		jPanel8.add(aturInvalidTF, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 1), 0, 0));
		jPanel5.add(jPanel9, BorderLayout.CENTER);
		jPanel9.add(jScrollPane2);
		jPanel4.add(jPanel7, BorderLayout.CENTER);
		jPanel7.add(jScrollPane1);
		jPanel4.add(jPanel6, BorderLayout.NORTH);
		jSplitPane1.add(jPanel4, JSplitPane.TOP);
		// Puts the divider 430 pixels from the top of the split pane, which leaves most of the
		// 460-pixel preferred height to the ATUC section and its longer table.
		jSplitPane1.setDividerLocation(430);
		this.add(jSplitPane1, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(portCbx, new XYConstraints(54, 2, 95, -1));

		ParameterInit();
	}

	/**
	 * Creates both tables in read-only mode, with a JList row header per table. The header cell
	 * height is copied from the table row height (22) so that each label stays level with its row.
	 */
	private void screenInit() {
		atucTable = new JTable(atucdm);
		aturTable = new JTable(aturdm);
		atucTable.setRowHeight(22);
		aturTable.setRowHeight(22);
		atucTable.setEnabled(false);
		aturTable.setEnabled(false);

		JList atucRowHeader = new JList(atuclm);
		atucRowHeader.setFixedCellHeight(atucTable.getRowHeight());
		atucRowHeader.setCellRenderer(new RowHeaderRenderer(this, atucTable));
		atucRowHeader.setBackground(new Color(205, 205, 205));

		JList aturRowHeader = new JList(aturlm);
		aturRowHeader.setFixedCellHeight(aturTable.getRowHeight());
		aturRowHeader.setCellRenderer(new RowHeaderRenderer(this, aturTable));
		aturRowHeader.setBackground(new Color(205, 205, 205));

		jScrollPane1 = new JScrollPane(atucTable);
		jScrollPane1.setWheelScrollingEnabled(true);
		jScrollPane1.setRowHeaderView(atucRowHeader);

		jScrollPane2 = new JScrollPane(aturTable);
		jScrollPane2.setWheelScrollingEnabled(true);
		jScrollPane2.setRowHeaderView(aturRowHeader);
	}

	/**
	 * Creates the SNMP helper and the query object, hooks the result adapter in, and fills the
	 * port list. Any action on portCbx after this point fires a full query for the selected port.
	 */
	private void ParameterInit() {
		
		snmpUtil = new SNMPUtil(applet);
		query = new AskeyDataQuery(applet);
		query.addQueryListener(new QueryAdapter(this));

		UIUtil.setAllComponentFont(this);

		// Items "Port 1" to "Port 48"; the selected index plus one is the port number that
		// setQueryOIDs converts to an ifIndex.
		for (int i = 0; i < 48; i++)
			portCbx.addItem("Port " + (i + 1));
		// Runs the same steps as refreshBtn_actionPerformed, so selecting a port reloads its data
		// without pressing Refresh.
		portCbx.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setBusyCursor();
				clearScreen();
				setQueryOIDs();
				query.queryValues();
			}
		});

		for (int i = 0; i < atucTable.getColumnCount(); i++)
			atucTable.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());

		for (int i = 0; i < aturTable.getColumnCount(); i++)
			aturTable.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());
	}

	/**
	 * Blanks all six fields and every table cell, so values from the previous port do not stay on
	 * screen while the new query runs.
	 */
	private void clearScreen() {
		atucValidTF.setText("");
		atucInvalidTF.setText("");
		atucStatTF.setText("");
		aturValidTF.setText("");
		aturInvalidTF.setText("");
		aturStatTF.setText("");

		for (int i = 0; i < atucTable.getColumnCount(); i++)
			for (int j = 0; j < atucTable.getRowCount(); j++)
				atucTable.setValueAt("", j, i);
		atucTable.revalidate();

		for (int i = 0; i < aturTable.getColumnCount(); i++)
			for (int j = 0; j < aturTable.getRowCount(); j++)
				aturTable.setValueAt("", j, i);
		aturTable.revalidate();
	}

	// Request ids below 20 belong to ATUC (0 = interval fields, then table rows);
	// 20 is the ATUR interval fields, 21 and up the ATUR table rows.
	private void setQueryOIDs() {
		// Clears the previous batches before new ones are added; otherwise a refresh would
		// re-query the old port's OIDs as well.
		query.resetOIDs();
		// The combo index is zero-based, so "Port 1" (index 0) is looked up as port 1.
		int ifIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(portCbx
				.getSelectedIndex() + 1,deviceType);
		Vector oidsForATUC1 = new Vector();
		for (int i = 0; i < 3; i++)
			oidsForATUC1.add(new StringBuffer().append(atucOidList[i]).append(
					ifIndex).toString());

		// Request id 0 carries three OIDs; QueryAdapter reads them as two SnmpInt values and one
		// SnmpUnsignedInt value.
		query.addOIDList(oidsForATUC1, ATUC - 1);

		// For row batch i, entries 3 + 4i to 6 + 4i are used. For example, request 1 takes entries
		// 3 to 6 and request 13 takes 51 to 54, the last of the 55 entries.
		for (int i = 0; i < atucOidList.length / 4; i++) {
			Vector oidsForATUC4 = new Vector();

			for (int j = 0; j < 4; j++)
				oidsForATUC4.add(new StringBuffer().append(
						atucOidList[3 + i * 4 + j]).append(ifIndex)
						.toString());

			query.addOIDList(oidsForATUC4, ATUC + i);
		}

		Vector oidsForATUR1 = new Vector();
		for (int i = 0; i < 3; i++)
			oidsForATUR1.add(new StringBuffer().append(aturOidList[i]).append(
					ifIndex).toString());

		// Id 20 sits above every ATUC id (0 to 13), so QueryAdapter can split the two sides by
		// comparing ids with 20.
		query.addOIDList(oidsForATUR1, 20);

		// 35 / 4 = 8 batches, sent as request ids 21 to 28; these fill ATUR table rows 0 to 7.
		for (int i = 0; i < aturOidList.length / 4; i++) {
			Vector oidsForATUR4 = new Vector();

			for (int j = 0; j < 4; j++)
				oidsForATUR4.add(new StringBuffer().append(
						aturOidList[3 + i * 4 + j]).append(ifIndex)
						.toString());

			query.addOIDList(oidsForATUR4, 21 + i);
		}

	}

	/**
	 * Looks a name up in three places, in order: the parameter object, then the applet (or Utility
	 * when no applet is set), then the built-in defaults below. A value found earlier always wins.
	 */
	public String getParameter(String s) {
		if (po != null) {
			if (po.getParameter(s) != null)
				return (String) po.getParameter(s);
		}

		String result = null;
		if (applet != null)
			result = applet.getParameter(s);
		else
			result = (String) (Utility.getParameter(s));

		// Defaults apply only when no source returned a value; names not listed here still return
		// null.
		if (result == null) {
			if (s.equals("MS_HOST"))
				result = "localhost";
			if (s.equals("WriteCommunity"))
				result = "music";
			if (s.equals("ManagedObjectName"))
				result = "jancker";
			if (s.equals("ReadCommunity"))
				result = "music";
			if (s.equals("URLPREFIX"))
				result = "./projects/MiniDslamChassis/xml";
			if (s.equals("CLIENT_CLASS_NAME"))
				result = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (s.equals("CLIENT_SERVER"))
				result = "TCP";
			if (s.equals("MS_MODE"))
				result = "3";
			if (s.equals("HOST"))
				result = "localhost";
			if (s.equals("PORT"))
				result = "161";
			if (s.equals("MS_PORT"))
				result = "9001";
			if (s.equals("DEVICE_TYPE"))
				result = String.valueOf(5);
		}

		return result;
	}

	/**
	 * Standalone test harness: builds the panel without an applet, turns on query debugging and
	 * shows it in a frame that exits the JVM when closed.
	 */
	public static void main(String[] args) {
		ADSLLinePfmc ADSLPerf_Screen = new ADSLLinePfmc();

		ADSLPerf_Screen.setDebug(true);
		SNMPUtil.initForTest(ADSLPerf_Screen);

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(ADSLPerf_Screen, BorderLayout.CENTER);

		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Disables Refresh and shows the busy cursor before querying; both are undone by
	 * setNormalCursor when a result or an error comes back.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		clearScreen();
		setQueryOIDs();
		query.queryValues();
	}

	public void setProperties(Properties props) {
		if (po != null)
			po.setParameters(props);
	}

	/**
	 * Must follow setParameterObject so that the SNMP helpers and DEVICE_TYPE come from the real
	 * parameters. Integer.parseInt throws if DEVICE_TYPE is missing and has no default.
	 */
	public void customInit(Applet applet) {

		snmpUtil.setParameterObject(po);
		query.setParameterObject(po);

		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		
		// Refresh stays disabled until the first query result comes back and the adapter turns it
		// on again.
		refreshBtn.setEnabled(false);
		int portIndex = 1;
		if (po.getParameter("PortIndex") != null) {
			int ifIndex = Integer.parseInt((String) po
					.getParameter("PortIndex"));
			// Turns an absolute ifIndex into a one-based port number: if PortIndex equals the
			// smallest DSL ifIndex for the device type, portIndex is 1 and "Port 1" is selected.
			portIndex = ifIndex - AMAIndexUtil.getMinDslIfIndex(deviceType) + 1;
		}
		// Selecting the item fires the combo's action listener, and that listener starts the first
		// query. A PortIndex outside the 48 items makes setSelectedIndex throw.
		portCbx.setSelectedIndex(portIndex - 1);
	}

	/**
	 * Unregisters from the parameter object and drops it; after this, getParameter only checks the
	 * applet, Utility and the defaults.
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

	/**
	 * Expects a Boolean new value: true re-runs customInit, which selects the port and queries
	 * again; false only disables Refresh. Any other value type fails the cast.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		Boolean newValue = (Boolean) evt.getNewValue();
		if (newValue.booleanValue() == true)
			customInit(null);
		else
			refreshBtn.setEnabled(false);
	}

	public void parameterChanged(ParameterObject po) {
	}

	/**
	 * Called from setParameterObject, so a new parameter object always gets this panel as a
	 * listener.
	 */
	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener(this);
	}

	/**
	 * Receives query results on behalf of the outer panel and writes them into the outer panel's
	 * fields and tables.
	 */
	class QueryAdapter extends AskeyQueryAdapter {
		ADSLLinePfmc adaptee = null;

		public QueryAdapter(ADSLLinePfmc adaptee) {
			this.adaptee = adaptee;
		}

		/**
		 * Called once per request id. A null array means the query failed; in that case the error
		 * is shown and the remaining requests are stopped.
		 */
		public void setQueryResultSet(SnmpVar[] snmpa, int requestID) {
			if (snmpa != null) {
				int result = 0;

				// Id 0 goes to the ATUC fields, ids 1 to 19 to ATUC table rows, id 20 to the ATUR
				// fields, and anything above 20 to ATUR table rows.
				if (requestID < 20) {
					if (requestID == ATUC - 1) {
						// Casts by position with no type check, so each of the first three OIDs
						// must return exactly the type read here.
						int value = ((SnmpInt) snmpa[0]).intValue();
						atucValidTF.setText(String.valueOf(value));
						value = ((SnmpInt) snmpa[1]).intValue();
						atucInvalidTF.setText(String.valueOf(value));
						// The unsigned counter arrives as a long and is narrowed to int before
						// being shown.
						value = (int) ((SnmpUnsignedInt) snmpa[2]).longValue();
						atucStatTF.setText(String.valueOf(value));
					} else {
						// Values that are neither SnmpInt nor SnmpUnsignedInt keep whatever result
						// the previous column produced.
						for (int j = 0; j < snmpa.length; j++) {
							if (snmpa[j] instanceof SnmpInt)
								result = ((SnmpInt) snmpa[j]).intValue();
							else if (snmpa[j] instanceof SnmpUnsignedInt)
								result = (int) ((SnmpUnsignedInt) snmpa[j])
										.longValue();

							// Row is requestID - 1, so request 1 fills row 0 ("Time Elapsed
							// (sec)") and request 13 fills row 12 ("InitsFailed").
							atucTable.setValueAt(String.valueOf(result),
									requestID - ATUC, j);
						}
					}
				} else if (requestID == 20) {
					// Same three-value layout as the ATUC fields, read from the first three ATUR
					// OIDs.
					int value = ((SnmpInt) snmpa[0]).intValue();
					aturValidTF.setText(String.valueOf(value));
					value = ((SnmpInt) snmpa[1]).intValue();
					aturInvalidTF.setText(String.valueOf(value));
					value = (int) ((SnmpUnsignedInt) snmpa[2]).longValue();
					aturStatTF.setText(String.valueOf(value));
				} else {
					// ATUR rows are requestID - 21, so request 21 fills row 0 and request 28 fills
					// row 7.
					for (int j = 0; j < snmpa.length; j++) {
						if (snmpa[j] instanceof SnmpInt)
							result = ((SnmpInt) snmpa[j]).intValue();
						else if (snmpa[j] instanceof SnmpUnsignedInt)
							result = (int) ((SnmpUnsignedInt) snmpa[j])
									.longValue();

						// Row 0, column 0 of the ATUR table always shows "--" instead of the value
						// that was received.
						if (requestID - 21 == 0 && j == 0) {
							aturTable.setValueAt("--",
									requestID - 21, j );
						} else {
							aturTable.setValueAt(String.valueOf(result),
									requestID - 21, j);
						}
					}
				}

				// Runs after every successful batch, so the cursor goes back to normal once the
				// first reply arrives, even while later batches are still pending.
				setNormalCursor();
			} else {
				setNormalCursor();

				// Error code 22 gets a fixed timeout message; every other code shows the query's
				// own error string.
				if (query.getErrorCode() == 22)
					SNMPUtil
						.showStatus(
								UIUtil.getWindow(jPanel1),
								"QUERY Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
				else
					SNMPUtil
						.showStatus(
								UIUtil.getWindow(jPanel1),
								query.getErrorString());

				// Stops the remaining batches once one fails, so the other requests do not each
				// raise their own error dialog.
				query.breakQuery();
			}

			// Re-enables Refresh after every non-null reply, whether it succeeded or failed, so
			// the user can try again.
			refreshBtn.setEnabled(true);
		}
	}

	/**
	 * Row header cell that copies the table header's border, colours and font, so the row labels
	 * look like column headers.
	 */
	static class RowHeaderRenderer extends JLabel implements ListCellRenderer {
		private final ADSLLinePfmc pfmc;

		RowHeaderRenderer(ADSLLinePfmc pfmc, JTable table) {
			this.pfmc = pfmc;
			JTableHeader header = table.getTableHeader();
			setOpaque(true);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(CENTER);
			setForeground(header.getForeground());
			setBackground(header.getBackground());
			setFont(header.getFont());
		}

		/**
		 * Shows the label text from the header model, or an empty string for a null item; the
		 * selection and focus flags are ignored.
		 */
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			setText((value == null) ? "" : value.toString());
			return this;
		}
	}

	/**
	 * Needs query to exist already, so it only works after the constructor has run ParameterInit.
	 */
	public void setDebug(boolean isDebug) {
		query.setDebug(isDebug);
		this.isDebug = isDebug;
	}

	/**
	 * Paired with setNormalCursor: the busy state disables Refresh so a second query cannot start
	 * while one is running.
	 */
	private void setBusyCursor() {
		refreshBtn.setEnabled(false);
		setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor() {
		refreshBtn.setEnabled(true);
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Registers this panel as a listener on the new object, but does not remove the listener from
	 * the previous one.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	/**
	 * Enter on the focused Refresh button acts like a click, but only while the button is enabled,
	 * so a query cannot be started twice.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.hasFocus()
				&& refreshBtn.isEnabled())
			refreshBtn_actionPerformed(null);
	}
}
