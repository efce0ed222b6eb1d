/*
 * Shows ADSL channel performance counters for one of 48 line ports in two read-only tables, one
 * for the ATUC side and one for the ATUR side, each with its valid and invalid interval counts
 * above it. Choosing a port or pressing Refresh runs the same steps: clear the screen, read the
 * line mode synchronously, then build numbered OID groups in setQueryOIDs and start one
 * asynchronous query. QueryAdapter receives each group with its query index and routes it to an
 * interval field pair or a table row, so the numbering in setQueryOIDs and in setQueryResultSet
 * must stay in step. Host parameters come from the ParameterObject given to setParameterObject,
 * and customInit picks the starting port, which itself starts a query.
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

import javax.swing.AbstractListModel;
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

/**
 * Serves a hosting screen through setProperties, customInit, destroy and propertyChange, and
 * registers itself on the ParameterObject for change notices.
 */
public class PortChannelPfmc extends JPanel implements CustomInterface,
	ParameterChangeListener, PropertyChangeListener {

	private boolean isDebug = false;
	private boolean registered = false;

	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	/**
	 * Device type passed to every AMAIndexUtil conversion; it stays 3 until customInit replaces it
	 * from the DEVICE_TYPE parameter, whose fallback is 5.
	 */
	private int deviceType = 3;

	/**
	 * Created in ParameterInit; used both for the synchronous line-mode read and for the
	 * asynchronous grouped query whose results go to QueryAdapter.
	 */
	private AskeyDataQuery query = null;
	private Applet applet = null;

	private static final int ATUC = 1;
	private static final int ATUR = 2;

	// OID LIST
	// first two: valid / invalid intervals; then one group of four per table row
	private String[] atucOidList = {
		".1.3.6.1.2.1.10.94.1.1.10.1.5.",
		".1.3.6.1.2.1.10.94.1.1.10.1.6.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.1.",
		".1.3.6.1.2.1.10.94.1.1.10.1.7.",
		".1.3.6.1.2.1.10.94.1.1.10.1.12.",
		".1.3.6.1.2.1.10.94.1.1.10.1.17.",
		".1.3.6.1.2.1.10.94.1.1.10.1.1.",
		".1.3.6.1.2.1.10.94.1.1.10.1.8.",
		".1.3.6.1.2.1.10.94.1.1.10.1.13.",
		".1.3.6.1.2.1.10.94.1.1.10.1.18.",
		".1.3.6.1.2.1.10.94.1.1.10.1.2.",
		".1.3.6.1.2.1.10.94.1.1.10.1.9.",
		".1.3.6.1.2.1.10.94.1.1.10.1.14.",
		".1.3.6.1.2.1.10.94.1.1.10.1.19.",
		".1.3.6.1.2.1.10.94.1.1.10.1.3.",
		".1.3.6.1.2.1.10.94.1.1.10.1.10.",
		".1.3.6.1.2.1.10.94.1.1.10.1.15.",
		".1.3.6.1.2.1.10.94.1.1.10.1.20.",
		".1.3.6.1.2.1.10.94.1.1.10.1.4.",
		".1.3.6.1.2.1.10.94.1.1.10.1.11.",
		".1.3.6.1.2.1.10.94.1.1.10.1.16.",
		".1.3.6.1.2.1.10.94.1.1.10.1.21.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.2.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.5.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.8.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.11.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.3.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.6.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.9.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.12.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.4.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.7.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.10.",
		".1.3.6.1.4.1.3646.1300.8.1.2.5.1.13."
	};

	// first two: valid / invalid intervals; next three: time elapsed row; then groups of four per row
	private String[] aturOidList = {
		".1.3.6.1.2.1.10.94.1.1.11.1.5.",
		".1.3.6.1.2.1.10.94.1.1.11.1.6.",
		".1.3.6.1.2.1.10.94.1.1.11.1.7.",
		".1.3.6.1.2.1.10.94.1.1.11.1.12.",
		".1.3.6.1.2.1.10.94.1.1.11.1.17.",
		".1.3.6.1.2.1.10.94.1.1.11.1.1.",
		".1.3.6.1.2.1.10.94.1.1.11.1.8.",
		".1.3.6.1.2.1.10.94.1.1.11.1.13.",
		".1.3.6.1.2.1.10.94.1.1.11.1.18.",
		".1.3.6.1.2.1.10.94.1.1.11.1.2.",
		".1.3.6.1.2.1.10.94.1.1.11.1.9.",
		".1.3.6.1.2.1.10.94.1.1.11.1.14.",
		".1.3.6.1.2.1.10.94.1.1.11.1.19.",
		".1.3.6.1.2.1.10.94.1.1.11.1.3.",
		".1.3.6.1.2.1.10.94.1.1.11.1.10.",
		".1.3.6.1.2.1.10.94.1.1.11.1.15.",
		".1.3.6.1.2.1.10.94.1.1.11.1.20.",
		".1.3.6.1.2.1.10.94.1.1.11.1.4.",
		".1.3.6.1.2.1.10.94.1.1.11.1.11.",
		".1.3.6.1.2.1.10.94.1.1.11.1.16.",
		".1.3.6.1.2.1.10.94.1.1.11.1.21.",
		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.1.",
		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.3.",
		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.5.",
		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.7.",
		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.2.",
		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.4.",
		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.6.",
		".1.3.6.1.4.1.3646.1300.8.1.2.14.1.8."};

	/**
	 * jPanel1 holds the port label, port selector, interface label and mode field at fixed XY
	 * positions; jPanel3 holds the Refresh button.
	 */
	JPanel jPanel1 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JComboBox portCbx = new JComboBox();
	JButton refreshBtn = new JButton();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();

	/**
	 * The titled borders name the two sections: border2 frames the ATUC panel and border4 the ATUR
	 * panel.
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	Border border2 = new TitledBorder(border1, "ATUC", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new Font("SansSerif", Font.PLAIN, 12));
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	Border border4 = new TitledBorder(border3, "ATUR", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new Font("SansSerif", Font.PLAIN, 12));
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
	XYLayout xYLayout2 = new XYLayout();

	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	/**
	 * Read-only interval fields, filled from query index 0 for ATUC and index 20 for ATUR.
	 */
	JTextField atucValidTF = new JTextField();
	JTextField atucInvalidTF = new JTextField();
	JTextField aturValidTF = new JTextField();
	JTextField aturInvalidTF = new JTextField();
	JLabel jLabel6 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JTextField jTextField6 = new JTextField();
	Border border8 = BorderFactory.createEmptyBorder();
	JLabel jLabel7 = new JLabel();

	/**
	 * Four columns; each four-value OID group fills columns 0 to 3 of its row, so a different
	 * group size would need a matching column count.
	 */
	String[] columnName = {"Performance Data", "Current 15 Min", "Current 1 Day", "Previous 1 Day"};

	/* Row headers of the ATUC performance data table */
	ListModel atuclm = new AbstractListModel() {
		// Eight rows, one for each ATUC query index 1 to 8 built by setQueryOIDs; atucdm takes its
		// row count from this size.
		String headers[] = {"Time Elapsed (sec)",
			"Received Blocks",
			"Transmitted Blocks",
			"Corrected Blocks",
			"Uncorrected Blocks",
			"NCD Count",
			"OCD Count",
			"HEC Count"};

		public int getSize() {
			return headers.length;
		}

		public Object getElementAt(int index) {
			return headers[index];
		}
	};

	/**
	 * Seven rows, matching ATUR query indices 21 to 27; it has no HEC Count row, and aturdm takes
	 * its row count from here.
	 */
	ListModel aturlm = new AbstractListModel() {
			String headers[] = {"Time Elapsed (sec)",
				"Received Blocks",
				"Transmitted Blocks",
				"Corrected Blocks",
				"Uncorrected Blocks",
				"NCD Count",
				"OCD Count"};

			public int getSize() {
				return headers.length;
			}

			public Object getElementAt(int index) {
				return headers[index];
			}
		};

	/**
	 * Row counts come from the header list sizes so table rows and JList row headers line up one
	 * to one.
	 */
	DefaultTableModel atucdm = new DefaultTableModel(columnName, atuclm.getSize());
	DefaultTableModel aturdm = new DefaultTableModel(columnName, aturlm.getSize());

	JScrollPane jScrollPane1 = null;
	JScrollPane jScrollPane2 = null;
	JTable atucTable = null;
	JTable aturTable = null;
	JSplitPane jSplitPane1 = new JSplitPane();
	/**
	 * Shows the line mode written by getLineType; setQueryOIDs reads this text back to choose the
	 * interface index, so its wording is part of the query logic.
	 */
	JTextField modeTF = new JTextField();
	JLabel jLabel4 = new JLabel();

	/**
	 * Builds the screen without an applet; ParameterInit then passes a null applet to SNMPUtil and
	 * AskeyDataQuery, and getParameter falls back to Utility.getParameter. A layout exception is
	 * only printed.
	 */
	public PortChannelPfmc() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Applet Constructor
	public PortChannelPfmc(Applet applet) {
		// Stored before jbInit because ParameterInit hands it to SNMPUtil and AskeyDataQuery.
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lays out the port selector and interface mode at the top, a split pane with the ATUC panel
	 * above the ATUR panel in the middle, and Refresh at the bottom. screenInit must run first
	 * because it creates the two scroll panes added below, and ParameterInit runs last so its font
	 * pass and listeners see every component.
	 */
	private void jbInit() throws Exception {
		screenInit();

		this.setLayout(borderLayout1);
		this.setPreferredSize(new Dimension(800, 460));
		jLabel1.setText("Port: ");
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new ADSLChannelPerf2_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new ADSLChannelPerf2_Screen_refreshBtn_actionAdapter(this));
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
		jLabel6.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel7.setFont(new Font("SansSerif", Font.PLAIN, 12));
		portCbx.setFont(new Font("SansSerif", Font.PLAIN, 12));
		atucValidTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		atucInvalidTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		aturValidTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		aturInvalidTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		aturInvalidTF.setFont(new Font("SansSerif", Font.PLAIN, 12));
		refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jLabel2.setText("Valid Intervals: ");
		jLabel3.setText("Valid Intervals: ");
		jLabel6.setText("Invalid Intervals: ");
		jTextField6.setBorder(border8);
		jLabel7.setText("Invalid Intervals: ");
		atucValidTF.setEditable(false);
		atucInvalidTF.setEditable(false);
		aturValidTF.setEditable(false);
		aturInvalidTF.setEditable(false);
		jLabel4.setText("Interface:  ");
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn);

		jPanel5.add(jPanel8, BorderLayout.NORTH);

		jPanel1.add(jLabel1, new XYConstraints(18, 5, -1, -1));
		jSplitPane1.add(jPanel5, JSplitPane.BOTTOM);

		jPanel8.add(jLabel3,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 4, 10, 4), 0, 0));
		jPanel8.add(aturValidTF,
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 4), 0, 0));
		jPanel8.add(aturInvalidTF,
				new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 4), 0, 0));
		jPanel8.add(jLabel7,
				new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 4, 10, 4), 0, 0));
		jPanel5.add(jPanel9, BorderLayout.CENTER);
		jPanel9.add(jScrollPane2);

		jPanel4.add(jPanel7, BorderLayout.CENTER);
		jPanel7.add(jScrollPane1);
		jPanel4.add(jPanel6, BorderLayout.NORTH);
		jSplitPane1.add(jPanel4, JSplitPane.TOP);
		jSplitPane1.setDividerLocation(430);

		this.add(jSplitPane1, BorderLayout.CENTER);
		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(modeTF, new XYConstraints(226, 1, 96, -1));
		jPanel1.add(portCbx, new XYConstraints(54, 1, 95, -1));
		jPanel6.add(jLabel2,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 4, 10, 4), 0, 0));
		jPanel6.add(atucValidTF,
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 4), 0, 0));
		jPanel6.add(atucInvalidTF,
				new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 1, 10, 4), 0, 0));
		jPanel6.add(jLabel6,
				new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 4, 10, 4), 0, 0));
		jPanel1.add(jLabel4, new XYConstraints(173, 4, -1, 18));

		ParameterInit();
	}

	/**
	 * data model and other screen setting.
	 */
	private void screenInit() {
		// Tables are built here rather than at field declaration so the scroll panes can wrap
		// them; jbInit needs jScrollPane1 and jScrollPane2 to exist when it adds them.
		atucTable = new JTable(atucdm);
		aturTable = new JTable(aturdm);
		atucTable.setRowHeight(22);
		aturTable.setRowHeight(22);

		// Disabled so the user cannot select or edit cells; clearScreen and QueryAdapter still
		// write values through setValueAt.
		atucTable.setEnabled(false);
		aturTable.setEnabled(false);
		/* Rowheader start */
		JList atucRowHead = new JList(atuclm);
		// Header cell height copies the table row height of 22 so each header label stays level
		// with its data row.
		atucRowHead.setFixedCellHeight(atucTable.getRowHeight());
		atucRowHead.setCellRenderer(new RowHeaderRenderer(this, atucTable));
		atucRowHead.setBackground(new Color(205, 205, 205));

		JList aturRowHead = new JList(aturlm);
		aturRowHead.setFixedCellHeight(aturTable.getRowHeight());
		aturRowHead.setCellRenderer(new RowHeaderRenderer(this, aturTable));
		aturRowHead.setBackground(new Color(205, 205, 205));

		jScrollPane1 = new JScrollPane(atucTable);
		jScrollPane1.setWheelScrollingEnabled(true);
		// The JList becomes the scroll pane's row header, so the labels scroll vertically with the
		// table.
		jScrollPane1.setRowHeaderView(atucRowHead);

		jScrollPane2 = new JScrollPane(aturTable);
		jScrollPane2.setWheelScrollingEnabled(true);
		jScrollPane2.setRowHeaderView(aturRowHead);
		/* Rowheader end */
	}

	/**
	 * Creates the SNMP helpers, registers QueryAdapter for asynchronous results, fills the
	 * selector with Port 1 to Port 48 and wires selection to the same steps as Refresh. The
	 * listener is added after the items, so filling the combo box starts no query.
	 */
	private void ParameterInit() {
		snmpUtil = new SNMPUtil(applet);
		query = new AskeyDataQuery(applet);
		query.addQueryListener(new QueryAdapter(this));
		UIUtil.setAllComponentFont(this);

		for (int idx = 0; idx < 48; idx++) {
			portCbx.addItem("Port " + (idx + 1));
		}

		portCbx.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setBusyCursor();
				clearScreen();
				// A -1 means the synchronous read failed and getLineType has already restored the
				// cursor and button, so no grouped query starts.
				if (getLineType() != -1) {
					refreshBtn.setEnabled(false);
					// The OIDs depend on the mode text getLineType has just written, so this call
					// must come after it.
					setQueryOIDs();
					query.queryValues();
				}
			}
		});
		modeTF.setEditable(false);

		// 設定Table的呈現方式
		for (int col = 0; col < atucTable.getColumnCount(); col++) {
			// Every column, the first included, uses MultiColorTableCellRenderer.
			atucTable.getColumnModel()
					.getColumn(col)
					.setCellRenderer(new MultiColorTableCellRenderer());
		}
		for (int col = 0; col < aturTable.getColumnCount(); col++) {
			aturTable.getColumnModel()
					.getColumn(col)
					.setCellRenderer(new MultiColorTableCellRenderer());
		}
	}

	/**
	 * clear all field.
	 *
	 */
	private void clearScreen() {
		// Blanks both field pairs and every cell so values from the previously shown port cannot
		// remain if the new query fails partway.
		atucValidTF.setText("");
		atucInvalidTF.setText("");
		aturValidTF.setText("");
		aturInvalidTF.setText("");
		for (int col = 0; col < atucTable.getColumnCount(); col++) {
			for (int row = 0; row < atucTable.getRowCount(); row++) {
				atucTable.setValueAt("", row, col);
			}
		}
		atucTable.revalidate();

		for (int col = 0; col < aturTable.getColumnCount(); col++) {
			for (int row = 0; row < aturTable.getRowCount(); row++) {
				aturTable.setValueAt("", row, col);
			}
		}
		aturTable.revalidate();
	}

	/**
	 * get the DSL interface index of a line port (interleaved for mode 0, fast otherwise).
	 *
	 * @param linePort int
	 * @param mode int
	 * @return int
	 */
	private int getInterfaceIndex(int linePort, int mode) {
		// Mode 0 gives the Dsli index and any other mode the Dslf index, both computed for the
		// current deviceType.
		return mode==0?AMAIndexUtil.getDsliIfIndexByLinePortIndex(linePort, deviceType):AMAIndexUtil.getDslfIfIndexByLinePortIndex(linePort, deviceType);
	}



	/**
	 * check line mode if interleaved or fast.
	 *
	 * @return int line mode, or -1 if the query failed
	 */
	private int getLineType() {
		// The profile index is taken for the selected port's 1-based number, the combo index plus
		// one; selecting Port 5 (index 4) asks for line port 5.
		String oidTemp = ".1.3.6.1.4.1.3646.1300.8.1.2.11.1.3." + AMAIndexUtil.getProfileIndexByLinePortIndex(portCbx.getSelectedIndex() + 1,deviceType);
		// Returns the value directly, so the calling thread, here the Swing event thread, waits
		// until the device answers or the read gives up.
		SnmpVar val = query.queryValuesSynch(oidTemp);

		// A null result is reported as a timeout; the cursor and Refresh are restored here because
		// no asynchronous query will run to do it.
		if (val == null) {
			setNormalCursor();
			refreshBtn.setEnabled(true);
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
					"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			modeTF.setText("Failed");
			return -1;
		}
		// Any value other than 2 or 3 is returned as it is and clears modeTF.
		int lineMode = ( (SnmpInt) val).intValue();

		// A value that is neither 2 nor 3 is still not -1, so the query proceeds, and because the
		// field then does not read Fast, setQueryOIDs uses the Dsli index.
		if (lineMode == 2) {
			modeTF.setText("Fast");
		} else if (lineMode == 3) {
			modeTF.setText("Interleaved");
		} else {
			modeTF.setText("");
		}

		return lineMode;
	}
	/**
	 * set query OID list for if you press the refresh button.
	 *
	 */
	private void setQueryOIDs() {
		// Drops the groups of the previous query so only this port's OIDs are sent.
		query.resetOIDs();
		int linePort = portCbx.getSelectedIndex() + 1;
		// The mode is read back from modeTF: Fast, from line mode 2, gives type 1; Interleaved or
		// an empty field gives type 0.
		int type = 0;
		if (modeTF.getText().equals("Fast"))
			type = 1;
		// Every OID below is a column prefix with this index appended; with an index of 7, the
		// prefix ending in .1.5. becomes one ending in .1.5.7.
		int index = getInterfaceIndex(linePort, type);

		Vector vOID = new Vector();
		/* atuc performance statistic */
		for (int idx = 0; idx < 2; idx++) {
			vOID.add(atucOidList[idx] + index);
		}

		// Query index 0 carries the two ATUC interval counts, which QueryAdapter writes to the
		// text fields instead of the table.
		query.addOIDList(vOID, 0);
		// atucOidList has 34 entries, so 34 / 4 = 8 groups; group idx covers entries idx*4+2 to
		// idx*4+5 (idx 7 covers 30 to 33) and becomes query index idx+1, shown in table row idx.
		for (int idx = 0; idx < atucOidList.length / 4; idx++) {
			vOID = new Vector();
			for (int i = 0; i < 4; i++) {
				vOID.add(atucOidList[idx * 4 + 2 + i] + index);
			}
			query.addOIDList(vOID, idx + 1);
		}

		vOID = new Vector();
		/* atur performance statistic */
		for (int idx = 0; idx < 2; idx++) {
			vOID.add(aturOidList[idx] + index);
		}
		// Query index 20 carries the ATUR interval counts; QueryAdapter treats every index below
		// 20 as ATUC and 20 or above as ATUR, so ATUC groups must stay under 20.
		query.addOIDList(vOID, 20);

		vOID = new Vector();
		for (int idx = 2; idx < 5; idx++) {
			vOID.add(aturOidList[idx] + index);
		}
		// Query index 21 holds only three OIDs, entries 2 to 4; QueryAdapter recognises the
		// three-value result and shifts it one column to the right.
		query.addOIDList(vOID, 21);

		// aturOidList has 29 entries, so 29 / 4 - 1 = 6 groups; group idx covers entries idx*4+5
		// to idx*4+8 (idx 5 covers 25 to 28) and becomes query index idx+22, that is 22 to 27.
		// Adding a group means changing the final index 27 that QueryAdapter waits for.
		for (int idx = 0; idx < aturOidList.length / 4 - 1; idx++) {
			vOID = new Vector();
			for (int i = 0; i < 4; i++) {
				vOID.add(aturOidList[idx * 4 + 5 + i] + index);
			}
			query.addOIDList(vOID, idx + 22);
		}
	}

	/**
	 * Looks the name up in the ParameterObject first and returns at once if found; otherwise it
	 * asks the applet, or Utility.getParameter when there is none. If that gives null, known names
	 * get fixed defaults such as PORT 161 and DEVICE_TYPE 5, and any other name returns null.
	 * After destroy, po is null and the first step is skipped.
	 */
	public String getParameter(String PName) {
		String param = null;
		if ((po != null) && (po.getParameter(PName) != null)) {
			param = (String) po.getParameter(PName);
			return param;
		} else {
			param = null;
		}
		if (applet != null) {
			param = applet.getParameter(PName);
		} else {
			param = (String) Utility.getParameter(PName);
		}
		if (param == null) {
			if (PName.equals("HOST")) {
				param = "localhost";
			}
			if (PName.equals("MS_HOST")) {
				param = "localhost";
			}
			if (PName.equals("MS_MODE")) {
				param = "3";
			}
			if (PName.equals("PORT")) {
				param = "161"; // default
			}
			if (PName.equals("MS_PORT")) {
				param = "9001";
			}
			if (PName.equals("CLIENT_CLASS_NAME")) {
				param = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (PName.equals("CLIENT_SERVER")) {
				param = "TCP";
			}
			if (PName.equals("URLPREFIX")) {
				param = "./projects/MiniDslamChassis/xml";
			}
			if (PName.equals("DEVICE_TYPE")) {
				param = String.valueOf(5);
			}
		}
		return param;
	}

    /**
     * main function
     * @param args String[]
     */
	public static void main(String[] args) {
		// Test harness: builds the panel without an applet, turns on debug output in the query,
		// passes the panel to SNMPUtil.initForTest and shows it in a frame that ends the JVM when
		// closed.
		PortChannelPfmc vn = new PortChannelPfmc();
		vn.setDebug(true);
		SNMPUtil.initForTest(vn);

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(vn, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Same steps as the port selector's listener; e is never read, which lets
	 * refreshBtn_keyPressed pass null.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		clearScreen();
		if (getLineType() != -1) {
			refreshBtn.setEnabled(false);
			setQueryOIDs();
			query.queryValues();
		}
	}

	/**
	 * nms added property.
	 */
	public void setProperties(Properties prop) {
		// Does nothing once destroy has set po to null.
		if (po != null) {
			po.setParameters(prop);
		}
	}

	/**
	 * nms added initial componenet.
	 */
	public void customInit(Applet applet) {
		// Hands the shared ParameterObject to both SNMP helpers before any query starts; the
		// applet argument is never read, so propertyChange can pass null.
		snmpUtil.setParameterObject(po);
		query.setParameterObject(po);
		refreshBtn.setEnabled(false);
		// Read through getParameter, so a missing DEVICE_TYPE falls back to 5; a non-numeric value
		// throws NumberFormatException.
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));

		int linePort = 1;
		if (po.getParameter("PortIndex") != null) {
			// Converts a DSL ifIndex to a 1-based port number: an ifIndex equal to the minimum for
			// this device type gives port 1, one four above it gives port 5.
			linePort = Integer.parseInt((String) po.getParameter("PortIndex")) -AMAIndexUtil.getMinDslIfIndex(deviceType)+ 1;
		}
		// JComboBox notifies its action listeners when the selection is set, so this starts the
		// clear, mode check and query for the chosen port; an index outside 0 to 47 throws
		// IllegalArgumentException.
		portCbx.setSelectedIndex(linePort - 1);
	}

	/**
	 * nms added destroy componenet.
	 */
	public void destroy() {
		// Unregisters from the ParameterObject and drops it, after which setProperties does
		// nothing and getParameter goes straight to the applet or Utility lookup.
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
	 * management for UI component enable or disable.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// The new value is unboxed as a Boolean: true reruns customInit, reselecting the port and
		// querying again; false only disables Refresh and leaves the port selector active.
		if ( (Boolean) e.getNewValue()) {
			customInit(null);
		} else {
			refreshBtn.setEnabled(false);
		}
	}

	public void parameterChanged(ParameterObject obj) {
	}

	/**
	 * Registers for change notices on the current ParameterObject; parameterChanged receives them
	 * and does nothing.
	 */
	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

    /**
     * setting debug mode
     * @param isDg boolean
     */
	public void setDebug(boolean isDg) {
		// query is created during construction, so this may be called any time after the
		// constructor, as main does.
		query.setDebug(isDg);
		isDebug = isDg;
	}

	/**
	 * for show mouse cursor.
	 *
	 */
	private void setBusyCursor() {
		// Also disables Refresh so a second query cannot start while one is pending; getLineType
		// on failure or QueryAdapter enables it again.
		refreshBtn.setEnabled(false);
		this.setCursor(UIUtil.getBusyCursor());
	}

/**
 * for show mouse cursor.
 */
	private void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Replaces the ParameterObject and registers on it; snmpUtil and query receive it only in
	 * customInit, so a call made after customInit leaves them on the earlier object.
	 */
	public void setParameterObject(ParameterObject object) {
		this.po = object;
		initializeParameters();
	}

    /**
     * key pressed.
     * @param e KeyEvent
     */
	public void refreshBtn_keyPressed(KeyEvent e) {
		// Enter acts as a click only while Refresh has focus and is enabled, so it cannot start a
		// query while another is pending.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
				refreshBtn_actionPerformed(null);
			}
		}
	}

	/**
	 * Receives each result group with the query index assigned in setQueryOIDs: 0 and 20 fill the
	 * interval fields, 1 to 8 the ATUC rows and 21 to 27 the ATUR rows. A null result ends the
	 * query with an error message.
	 */
	class QueryAdapter extends AskeyQueryAdapter {
		PortChannelPfmc adaptee = null;

		public QueryAdapter(PortChannelPfmc adaptee) {
			super();
			this.adaptee = adaptee;
		}

		public void setQueryResultSet(SnmpVar[] rs, int queryIndex) {
			// Refresh stays disabled while groups arrive and is enabled again only by the group
			// with index 27, the last ATUR index, or by an error.
			refreshBtn.setEnabled(false);
			if (rs != null) {
				int result = 0;
				if (queryIndex < 20) {
					if (queryIndex == 0) {
						// The interval values are cast straight to SnmpInt, unlike the table
						// values below.
						int validInterval = ( (SnmpInt) rs[0]).intValue();
						atucValidTF.setText(String.valueOf(validInterval));
						int invalidInterval = ( (SnmpInt) rs[1]).intValue();
						atucInvalidTF.setText(String.valueOf(invalidInterval));
					} else {
						for (int col = 0; col < rs.length; col++) {
							// Counters may arrive as SnmpInt or SnmpUnsignedInt; an unsigned value
							// is narrowed to int before display.
							if (rs[col] instanceof SnmpInt)
								result = ( (SnmpInt) rs[col]).intValue();
							else if (rs[col] instanceof SnmpUnsignedInt)
								result = (int) ( (SnmpUnsignedInt) rs[col]).longValue();
							// Query index 1 lands in row 0 and index 8 in row 7.
							atucTable.setValueAt(String.valueOf(result), queryIndex - 1, col);
						}
					}
				} else {
					if (queryIndex == 20) {
						int validInterval = ( (SnmpInt) rs[0]).intValue();
						aturValidTF.setText(String.valueOf(validInterval));
						int invalidInterval = ( (SnmpInt) rs[1]).intValue();
						aturInvalidTF.setText(String.valueOf(invalidInterval));
					} else {
						for (int col = 0; col < rs.length; col++) {
							// Only query 21 is built with three OIDs, so a three-value result is
							// the Time Elapsed row: column 0 shows -- and the three values go to
							// columns 1 to 3 of row 0.
							if (rs.length == 3) {
								aturTable.setValueAt("--", 0, 0);
								if (rs[col] instanceof SnmpInt)
									result = ( (SnmpInt) rs[col]).intValue();
								else if (rs[col] instanceof SnmpUnsignedInt)
									result = (int) ( (SnmpUnsignedInt) rs[col]).longValue();
								aturTable.setValueAt(String.valueOf(result), queryIndex - 21, col + 1);
							} else {
								if (rs[col] instanceof SnmpInt)
									result = ( (SnmpInt) rs[col]).intValue();
								else if (rs[col] instanceof SnmpUnsignedInt)
									result = (int) ( (SnmpUnsignedInt) rs[col]).longValue();
								// Four-value groups fill columns 0 to 3; query 22 lands in row 1
								// and query 27 in row 6.
								aturTable.setValueAt(String.valueOf(result), queryIndex - 21, col);
							}
						}
					}
				}
				// The busy cursor is cleared by the first group that arrives, not the last.
				setNormalCursor();

				if (queryIndex == 27) {
					refreshBtn.setEnabled(true);
				}
			} else {
				refreshBtn.setEnabled(true);
				setNormalCursor();
				// Error code 22 is shown with the same timeout message getLineType uses; any other
				// code shows the query's own error text.
				if (query.getErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "QUERY Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				} else {
					SNMPUtil.showStatus(UIUtil.getWindow( jPanel1), query.getErrorString());
				}
				query.breakQuery();
			}
		}
	}

	/**
	 * Draws each row header label like a table header cell, copying the table header's colours and
	 * font once at construction; one label is reused for every row, with only its text changed.
	 */
	static class RowHeaderRenderer
			extends JLabel
			implements ListCellRenderer {
		private final PortChannelPfmc owner;
		RowHeaderRenderer(PortChannelPfmc owner, JTable table) {
			this.owner = owner;
			JTableHeader header = table.getTableHeader();
			setOpaque(true);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(CENTER);
			setForeground(header.getForeground());
			setBackground(header.getBackground());
			setFont(header.getFont());
		}

		public Component getListCellRendererComponent(JList list,
				Object value, int index, boolean isSelected, boolean cellHasFocus) {
			// A null header value shows as empty text.
			setText( (value == null) ? "" : value.toString());
			return this;
		}
	}
}
