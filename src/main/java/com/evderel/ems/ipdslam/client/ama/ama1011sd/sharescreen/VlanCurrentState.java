/*
 * Shows a device's VLAN table in a Swing panel. A worker thread walks six SNMP columns with
 * repeated multi-get-next requests, turns each answer into a row of display values and hands that
 * row to the event thread, which appends it to the table model. After a successful walk, PVC
 * records for the same host are read from the user storage database into bridgeIndex2Bridge, keyed
 * by bridge index. The details dialog looks up each VLAN's egress and untagged bridges in that map
 * to lay PVCs out per port, marked tagged or untagged. The constructor runs init before jbInit,
 * and customInit or the Refresh button starts a fetch; static translate helpers convert between
 * status codes, labels and port bitmaps.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpBits;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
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
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

/**
 * Listens to its own table's selection to toggle View Details, to its ParameterObject
 * (parameterChanged does nothing) and to property changes, where a Boolean new value of true
 * starts a fetch through customInit.
 */
public class VlanCurrentState extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener {
	/**
	 * Set at the end of init so that a second init call returns at once; running is toggled by
	 * start and stop, and both return early when already in the wanted state.
	 */
	private boolean initialized = false;
	private Applet applet = null;
	private boolean running = false;
	JPanel Top = null;
	JPanel JPanel2 = null;
	JButton refreshBtn = null;
	JButton detailsBtn = null;
	JPanel JPanel1 = null;
	JScrollPane JScrollPane1 = null;
	private ParameterObject po = null;
	JTable JTable1 = null;
	private CurrentVLANTableModel tableModel = null;
	private SNMPUtil snmpUtil = null;
	private boolean registered = false;
	private boolean debug = false;

	private static final Logger logger = AskeyLogger.getLogger(VlanCurrentState.class.getName());
	/**
	 * Integer bridge index to Bridge, built from AMAPVC records by getPVCsFromDB on the worker
	 * thread and read by setDetailsValue when the details grid is built; a later record with the
	 * same index replaces an earlier one.
	 */
	private Hashtable bridgeIndex2Bridge = new Hashtable();

	/**
	 * Static, so it is shared by every instance and reassigned on each initVariables; while it is
	 * null, getPVCsFromDB returns false and the PVC lookup is skipped.
	 */
	private static UserStorageAPI userDbApi = null;

	/**
	 * VLAN id strings in walk order; emptied at the start of each getDataFromDevice and copied
	 * into the details combo box each time the dialog opens.
	 */
	private Vector vlanAllIndex = null;

	/**
	 * Standalone run: turns debug on, shows the panel in a frame, then hands the panel to
	 * SNMPUtil.initForTest once it is visible.
	 */
	public static void main(String[] args) {
		VlanCurrentState Ex1 = new VlanCurrentState();
		Ex1.setDebug(true);

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(Ex1, "Center");
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.initForTest(Ex1);
	}

	public void stop() {
		if (!running)
			return;
		running = false;
	}

	public void start() {
		if (running)
			return;
		running = true;
	}

	public void init() {
		if (initialized) // init should be called only once for each bean instance
			return;
		// The steps run in a fixed order: setUpProperties calls setupDefaultValue, which creates
		// snmpUtil, the table model and JTable1, so those are null until it returns; an exception
		// in any step is printed and init still marks itself initialized.
		setPreferredSize(new Dimension(800, 460));
		setSize(getPreferredSize());
		Container container = this;
		container.setLayout(new BorderLayout());
		try {
			initVariables();
			setUpGUI(container);
			setUpProperties();
			setUpConnections();
		} catch (Exception e) {
			showStatus("Error in init method", e);
		}

		initialized = true;
	}

	/**
	 * Looks in po first, then in the applet or, without an applet, in Utility, and last falls back
	 * to the hard-coded defaults below. For example, HOST that is set nowhere comes back as
	 * "localhost", which becomes the neName condition in getPVCsFromDB; an unlisted name that is
	 * set nowhere returns null.
	 */
	public String getParameter(String name) {
		if (po != null) {
			if (po.getParameter(name) != null) {
				return (String) po.getParameter(name);
			}
		}
		String value = null;
		if (applet != null) {
			value = applet.getParameter(name);
		} else {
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
		}
		return value;
	}

	/**
	 * Each component is configured in its own try block, so a failure on one is reported and the
	 * others are still set up. View Details starts disabled until a row is selected or a fetch
	 * completes.
	 */
	public void setUpProperties() {
		setupDefaultValue();
		try {
			JScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JScrollPane1, e);
		}
		try {
			refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
			refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			refreshBtn.setText("Refresh");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + refreshBtn, e);
		}
		try {
			detailsBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
			detailsBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			detailsBtn.setText("View Details");
			detailsBtn.setEnabled(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + detailsBtn, e);
		}
		try {
			JPanel2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED), "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN,
					12), new Color(-10066279)));
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + JPanel2, e);
		}
	}

	/**
	 * Keeps po if one is already set, registers this panel as its listener and loads the user
	 * storage API into the shared static field.
	 */
	public void initVariables() {
		if (po == null) {
			po = new ParameterObject();
		}
		Top = new JPanel();
		JPanel2 = new JPanel();
		refreshBtn = new JButton();
		detailsBtn = new JButton();
		JScrollPane1 = new JScrollPane();
		JPanel1 = new JPanel();
		initializeParameters();
		userDbApi = ClientAPIUtil.getUserStorageAPI();
	}

	/**
	 * Buttons go in a bar at the bottom and the table's scroll pane fills the centre; JTable1 is
	 * still null here and is put into the viewport again by setupDefaultValue.
	 */
	public void setUpGUI(Container container) {
		container.add(Top, "Center");
		Top.setLayout(new BorderLayout(5, 5));
		Top.add(JPanel2, "South");
		JPanel2.setLayout(new FlowLayout(1, 5, 5));
		JPanel2.add(refreshBtn);
		JPanel2.add(detailsBtn);
		Top.add(JPanel1, "Center");
		JPanel1.setLayout(new GridLayout(1, 0, 5, 5));
		JPanel1.add(JScrollPane1);
		JScrollPane1.getViewport().add(JTable1);
	}

	/**
	 * Only mouse clicks are wired here; pressing Enter on these buttons goes through the key
	 * adapters that jbInit adds.
	 */
	public void setUpConnections() {
		refreshBtn_refreshBtn_conn temp_refreshBtn_refreshBtn_conn = new refreshBtn_refreshBtn_conn(this);
		refreshBtn.addMouseListener(temp_refreshBtn_refreshBtn_conn);
		detailsBtn_detailsBtn_conn temp_detailsBtn_detailsBtn_conn = new detailsBtn_detailsBtn_conn(this);
		detailsBtn.addMouseListener(temp_detailsBtn_detailsBtn_conn);
	}

	public void showStatus(String msg) {
		System.out.println("Internal Error :" + msg);
	}

	public void showStatus(String msg, Exception exptn) {
		System.out.println("Internal Error :" + msg);
		exptn.printStackTrace();
	}

	/**
	 * jbInit must follow init, because it attaches key listeners to refreshBtn and detailsBtn,
	 * which initVariables creates.
	 */
	public VlanCurrentState() {
		init();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public VlanCurrentState(Applet inp_applet) {
		applet = inp_applet;
		init();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the properties on to po; nothing happens when po is null.
	 */
	public void setProperties(Properties props) {
		if (po != null) {
			po.setParameters(props);
		}
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	public void parameterChanged(ParameterObject parameterObject) {
	}

	public void destroy() {
		if (po != null) {
			po.removeParameterChangeListener(this);
		}
	}

	/**
	 * Replaces po and registers this panel on the new object; snmpUtil does not get the new object
	 * until the next customInit.
	 */
	public void setParameterObject(ParameterObject parameterObject) {
		po = parameterObject;
		initializeParameters();
	}

	/**
	 * Also passed on through the static SNMPUtil.setDebug.
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
		SNMPUtil.setDebug(debug);
	}

	/**
	 * Builds the SNMP helper, the model and the main table, and gives every header a tooltip
	 * renderer and every column a multi-color cell renderer.
	 */
	public void setupDefaultValue() {
		vlanAllIndex = new Vector();
		snmpUtil = new SNMPUtil(applet);
		tableModel = new CurrentVLANTableModel(this);
		JTable1 = new JTable(tableModel);
		JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTable1.getSelectionModel().addListSelectionListener(this);
		JTable1.addMouseListener(new CurrentVlanTable_mouseAdapter(this, this));
		JScrollPane1.getViewport().add(JTable1);
		for (int i = 0; i < JTable1.getTableHeader().getColumnModel().getColumnCount(); i++) {
			// Width is six pixels per header character when that exceeds 60, else 80: "Egress
			// Ports" (12 chars) gets 72, "Full Bridging Status" (20) gets 120, "Status" (6 gives
			// 36) gets 80.
			JTable1.getColumnModel().getColumn(i).setPreferredWidth(tableModel.getColumnName(i).length() * 6 > 60 ? tableModel.getColumnName(i).length() * 6 : 80);
			JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new TipHeaderCellRenderer(this, tableModel));
		}
		for (int i = 0; i < JTable1.getColumnCount(); i++) {
			JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
			// Columns 1, 2 and 4 to 6 are squeezed to width 0 unless IPDSLAMConstants.debug is
			// set, so only VLAN ID and Status show; the hidden cells stay in the model, and
			// setDetailsValue reads columns 1 and 2 from it.
			if (i == 1 || i == 2 || i > 3) {
				if (!IPDSLAMConstants.debug) {
					JTable1.getColumnModel().getColumn(i).setMinWidth(0);
					JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
					JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
				}
			}
		}
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * View Details is enabled while a row is selected and disabled when the selection is cleared.
	 */
	public void valueChanged(ListSelectionEvent l) {
		if (JTable1.getSelectedRow() > -1) {
			detailsBtn.setEnabled(true);
		} else {
			detailsBtn.setEnabled(false);
		}
	}

	/**
	 * Gives snmpUtil the current parameters before the walk so that queries go to the configured
	 * host, and disables both buttons; the worker's run enables Refresh again when it finishes.
	 */
	public void customInit(Applet inp_applet) {
		snmpUtil.setParameterObject(po);
		detailsBtn.setEnabled(false);
		refreshBtn.setEnabled(false);
		JTable1.revalidate();
		tableModel.refresh();
	}

	/**
	 * A click opens the details dialog only when a table row is selected.
	 */
	static class detailsBtn_detailsBtn_conn extends MouseAdapter implements Serializable {
		private final VlanCurrentState outer;

		detailsBtn_detailsBtn_conn(VlanCurrentState state) {
			outer = state;
		}

		public void mouseClicked(MouseEvent e) {
			if (outer.JTable1.getSelectedRow() >= 0)
				outer.showDetailsDlg();
		}
	}

	/**
	 * Clears the selection before the rows are replaced and disables both buttons until the worker
	 * finishes; refreshBtn_keyPressed takes the same steps for the Enter key.
	 */
	static class refreshBtn_refreshBtn_conn extends MouseAdapter implements Serializable {
		private final VlanCurrentState outer;

		refreshBtn_refreshBtn_conn(VlanCurrentState state) {
			outer = state;
		}

		public void mouseClicked(MouseEvent e) {
			outer.JTable1.clearSelection();
			outer.detailsBtn.setEnabled(false);
			outer.refreshBtn.setEnabled(false);
			outer.JTable1.revalidate();
			outer.tableModel.refresh();
		}
	}

	/**
	 * Rows are Vectors holding the VLAN id string followed by one cell for each of the six
	 * oidGroup columns; the model is also the Runnable that the fetch thread runs.
	 */
	static class CurrentVLANTableModel extends AbstractTableModel implements Runnable {
		private String columnName[];
		private String columnTipText[];
		private String oidGroup[];
		/**
		 * Prefix of the first column without a trailing dot; the walk ends when the first returned
		 * OID no longer starts with it.
		 */
		private String rootoid;
		private Vector db;
		private Thread thisThread;
		private final VlanCurrentState outer;

		public CurrentVLANTableModel(VlanCurrentState state) {
			outer = state;
			columnName = null;
			columnTipText = null;
			oidGroup = null;
			rootoid = ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2";
			db = new Vector();
			thisThread = null;
			// Seven display columns against six OIDs, because column 0 holds the index taken from
			// the end of the returned OID rather than a queried value.
			String _columnName[] = { "VLAN ID", "Egress Ports", "Untagged Ports", "Status", "Full Bridging Status", "Flood Support Status", "Bcast Support Status" };
			String _columnTipText[] = { "The VLAN-ID or other identifier referring to this VLAN", "The set of ports which are transmitting traffic for this VLAN as either tagged or untagged frames",
					"The set of ports which are transmitting traffic for this VLAN as untagged frames", "This object indicates the status of this entry", "This specifies the state of full bridging for the Vlan",
					"This tells if the flooding shall be done for unknown unicast packets for this vlan or not", "This tells if the broadcast shall be done for this vlan or not" };
			columnName = _columnName;
			columnTipText = _columnTipText;
			// Queried together in one request, in the order of display columns 1 to 6; the
			// trailing dots mark them as column prefixes for get-next.
			oidGroup = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2.", ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.3.", ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.4.", ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.5.",
					".1.3.6.1.4.1.3646.1300.8.1.3.9.1.6.", ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.7." };
		}

		public String getColumnTipText(int m) {
			return columnTipText[m];
		}

		/**
		 * The worker thread queues its rows to the event thread, which fills db; every access
		 * still locks db.
		 */
		public int getRowCount() {
			int i = 0;
			if (db != null) {
				synchronized (db) {
					i = db.size();
				}
			}
			return i;
		}

		public int getColumnCount() {
			return columnName.length;
		}

		/**
		 * m is the row and n the column; indexes outside the stored rows are not checked here and
		 * surface as the Vector's own exception.
		 */
		public Object getValueAt(int m, int n) {
			Object o = null;
			if (db != null) {
				synchronized (db) {
					o = ((Vector) db.get(m)).get(n);
				}
			}
			return o;
		}

		/**
		 * Gives String.class for every column, because it returns the class of the header name;
		 * columns 1 and 2 actually hold the Vectors built in getDataFromDevice.
		 */
		public Class getColumnClass(int c) {
			return columnName[c].getClass();
		}

		public String getColumnName(int col) {
			return columnName[col];
		}

		/**
		 * Stops any worker that is still running before starting a new one, so that only one
		 * worker fills db at a time.
		 */
		public void start() {
			if (thisThread != null && thisThread.isAlive())
				thisThread.stop();
			thisThread = null;
			thisThread = (new Thread(this));
			thisThread.start();
		}

		/**
		 * Stops the old fetch and starts a new one; the clear, under the same lock the table reads
		 * with, and its event then run on the event thread, queued ahead of the new fetch's rows.
		 */
		public void refresh() {
			start();
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (db != null)
						synchronized (db) {
							db.clear();
						}
					fireTableDataChanged();
				}
			});
		}

		/**
		 * Loads PVC records only after a successful device walk; when that load fails a dialog is
		 * shown but the fetched rows stay. Refresh is enabled again after both branches and the
		 * cursor goes back to normal.
		 */
		public void run() {
			outer.setBusyCursor();
			if (getDataFromDevice()) {

				if (!getPVCsFromDB()) {
					SNMPUtil.showStatus(UIUtil.getWindow(outer.Top), "QUERY Database Result", "Get the value failed, please refresh PVC first!", 0);
				} else {
					outer.detailsBtn.setEnabled(true);
				}
			} else {
				outer.detailsBtn.setEnabled(false);
			}
			outer.refreshBtn.setEnabled(true);
			outer.JTable1.revalidate();
			outer.setNormalCursor();
		}

		/**
		 * Returns false when the API is missing, the query returns nothing or throws; past the API
		 * check the map is emptied first, so a failed or empty query leaves it empty instead of
		 * stale. Only records with status 2 or lower are kept: a record with status 3 is skipped.
		 */
		private boolean getPVCsFromDB() {

			if (userDbApi == null) {
				logger.fatal("userDbApi == null");
				return false;
			}

			if (outer.bridgeIndex2Bridge == null) {
				outer.bridgeIndex2Bridge = new Hashtable();
			} else {
				outer.bridgeIndex2Bridge.clear();
			}

			Vector v = new Vector();
			Properties condition_properties = new Properties();

			condition_properties.setProperty("neName", outer.getParameter("HOST"));

			try {
				Vector res = userDbApi.getObjects("AMAPVC", condition_properties);
				if (res == null || res.size() == 0)
					return false;

				Bridge bridge = null;
				AMAPVC pvc = null;
				for (int i = 0; i < res.size(); i++) {
					pvc = (AMAPVC) res.elementAt(i);
					if (pvc.getStatus() <= 2) {
						bridge = new Bridge(pvc.getPortIndex(), pvc.getBridgeIndex(), pvc.getVpi(), pvc.getVci());
						outer.bridgeIndex2Bridge.put(new Integer(pvc.getBridgeIndex()), bridge);
					}
				}

			} catch (Exception ex1) {
				ex1.printStackTrace();
				logger.fatal(ex1);
				return false;
			}

			return true;

		}

		/**
		 * Joins getPortPVC of the known bridges with "; ", skipping indexes absent from the map;
		 * for indexes 3 and 7 with only 3 in the map, the result is just bridge 3's PVC with no
		 * separator.
		 */
		private String getBridgePVCs(Vector bridgeIndex) {

			String pvcs = "";
			String pvc = "";
			Bridge bridge = null;
			Integer bridgeIndexInteger = null;
			for (Enumeration e = bridgeIndex.elements(); e.hasMoreElements();) {
				bridgeIndexInteger = (Integer) e.nextElement();
				bridge = (Bridge) outer.bridgeIndex2Bridge.get(bridgeIndexInteger);
				if (bridge != null) {
					pvc = bridge.getPortPVC();
					pvcs += pvc + "; ";
				}
			}

			// drop the trailing separator
			if (pvcs.length() > 2)
				return pvcs.substring(0, pvcs.length() - 2);
			else {
				return "";
			}
		}

		/**
		 * Each pass sends get-next for all six columns at once and feeds the returned OIDs back as
		 * the next request, so the columns advance row by row together. Returns true only when the
		 * first column leaves rootoid, which is the normal end of the table; an empty reply shows
		 * a dialog and returns false, and an exception is printed and also returns false.
		 */
		public boolean getDataFromDevice() {
			if (outer.vlanAllIndex.size() > 0) {
				outer.vlanAllIndex.clear();
			}
			int num = 0;
			int allvlannum = 0;
			boolean flag = false;
			try {
				SnmpOID snmpOID[] = new SnmpOID[oidGroup.length];
				for (int i = 0; i < oidGroup.length; i++) {
					snmpOID[i] = new SnmpOID(oidGroup[i]);
				}
				while (!flag) {
					SnmpVarBind snmpVar[] = (SnmpVarBind[]) outer.snmpUtil.queryValues(snmpOID, SNMPUtil.QUERY_TYPE_MULTI_NEXT);
					if (snmpVar != null) {
						if (snmpVar[0].getObjectID().toString().startsWith(rootoid)) { // .1.3.6.1.4.1.3646.1300.8.1.3.9.1.2.131
							Vector rowData = new Vector();
							String oid = snmpVar[0].getObjectID().toString();
							// The row index is the text after the last dot of the first returned
							// OID, so an OID ending in ".131" yields the id "131".
							String id = oid.substring(oid.lastIndexOf(".") + 1);
							outer.vlanAllIndex.addElement(id);
							rowData.add(id);
							for (int i = 0; i < snmpVar.length; i++) {
								snmpOID[i] = snmpVar[i].getObjectID();
								if (snmpVar[i] != null) {
									if (i == 0) {
										VlanBridges vlanBridges = new VlanBridges(snmpVar[i]);
										rowData.add(vlanBridges.getBridges());
									} else if (i == 1) {
										VlanBridges vlanBridges = new VlanBridges(snmpVar[i]);
										rowData.add(vlanBridges.getBridges());
									} else if (i == 2) {
										// The four status columns are parsed as integers and
										// turned into labels; a code translate does not know
										// becomes an empty string.
										rowData.add(translate("CurrentStatus", Integer.parseInt(snmpVar[i].getVariable().toString())));
									} else if (i == 3) {
										rowData.add(translate("FullBridgingStatus", Integer.parseInt(snmpVar[i].getVariable().toString())));
									} else if (i == 4) {
										rowData.add(translate("FloodSupportStatus", Integer.parseInt(snmpVar[i].getVariable().toString())));
									} else if (i == 5) {
										rowData.add(translate("BcastSupportStatus", Integer.parseInt(snmpVar[i].getVariable().toString())));
									}
								}
							}
							// Pads with null cells when the reply holds fewer bindings than
							// queried columns, so each row still has seven cells.
							if (snmpVar.length < oidGroup.length) {
								for (int i = snmpVar.length; i < oidGroup.length; i++) {
									rowData.add(null);
								}
							}
							// The finished row is appended on the event thread, and an insert
							// event is fired for the new last row alone.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									db.add(rowData);
									fireTableRowsInserted(db.size() - 1, db.size() - 1);
									outer.JTable1.revalidate();
								}
							});
						} else {
							flag = true;
						}
					} else {

						if (outer.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
							SNMPUtil.showStatus(UIUtil.getWindow(outer.Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
						else
							SNMPUtil.showStatus(UIUtil.getWindow(outer.Top), "QUERY Result", "Get the value failed!", 0);
						return flag;
					}
				}
			} catch (Exception e) {
				System.err.println("Snmp Get Failed!");
			}
			return flag;
		}
	}

	/**
	 * A double click selects the row under the pointer and opens the details dialog for it.
	 */
	static class CurrentVlanTable_mouseAdapter extends MouseAdapter {
		VlanCurrentState adaptee;
		private final VlanCurrentState outer;

		CurrentVlanTable_mouseAdapter(VlanCurrentState state, VlanCurrentState adaptee) {
			outer = state;
			this.adaptee = adaptee;
		}

		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() >= 2) {
				int i = outer.JTable1.rowAtPoint(e.getPoint());
				outer.JTable1.addRowSelectionInterval(i, i);
				outer.showDetailsDlg();
			}

		}
	}

	/**
	 * Header label that takes each column's tooltip from the model's tip text when the model is a
	 * CurrentVLANTableModel.
	 */
	static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
		AbstractTableModel tableModel;
		private final VlanCurrentState outer;

		public TipHeaderCellRenderer(VlanCurrentState state, AbstractTableModel _tableModel) {
			outer = state;
			tableModel = null;
			tableModel = _tableModel;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(new Font("SansSerif", Font.PLAIN, 12));
			setText(value.toString());
			setHorizontalAlignment(SwingConstants.CENTER);
			if (tableModel instanceof CurrentVLANTableModel) {
				setToolTipText(((CurrentVLANTableModel) tableModel).getColumnTipText(column));
			}
			return this;
		}
	}

	/**
	 * Created once by showDetailsDlg and reused on each later opening.
	 */
	JDialog detailsDlg;
	JFrame detailsFrame = null;
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	Border border6;
	JLabel jLabel21 = new JLabel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JLabel jLabel19 = new JLabel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel20 = new JLabel();
	JTextField jTextField5 = new JTextField();
	JLabel jLabel18 = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	JScrollPane jScrollPane9 = new JScrollPane();
	JPanel jPanel7 = new JPanel();
	JTextField jTextField6 = new JTextField();
	JPanel jPanel6 = new JPanel();
	JButton jButton1 = new JButton();
	/**
	 * Changing its selection reloads the details grid through the listener that showDetailsDlg
	 * adds.
	 */
	JComboBox vlanIndexCb = new JComboBox();
	JLabel jLabel22 = new JLabel();
	GridLayout gridLayout2 = new GridLayout();
	JTextField jTextField7 = new JTextField();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JTextField jTextField8 = new JTextField();
	/**
	 * Port and PVC grid of the details dialog, separate from JTable1; setDetailsValue replaces it
	 * with a new table on each call.
	 */
	JTable jTable1 = new JTable();

	static Class class$com$askey$ems$ipdslam$client$ama$ama1011sd$sharescreen$VlanCurrentState;

	/**
	 * Builds the dialog content in jPanel5: a label and value grid on the left, the port grid in
	 * the centre and OK at the bottom; it also hooks Enter handling to the Refresh, View Details
	 * and OK buttons.
	 */
	private void jbInit() throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
		border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(165, 163, 151));
		border3 = BorderFactory.createLineBorder(new Color(155, 155, 155), 1);
		border4 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
		border5 = BorderFactory.createLineBorder(new Color(127, 157, 185), 1);
		border6 = BorderFactory.createLineBorder(new Color(174, 175, 175), 1);
		jLabel21.setText("Flood Support Status: ");
		jLabel19.setText("Current Status: ");
		jPanel4.setLayout(gridLayout2);
		jLabel20.setText("Full Bridging Status: ");
		// The full bridging, flood and broadcast rows are hidden, so the dialog shows only the
		// VLAN ID selector and Current Status (jTextField7).
		jTextField5.setVisible(false);
		jTextField6.setVisible(false);
		jTextField8.setVisible(false);
		jLabel20.setVisible(false);
		jLabel21.setVisible(false);
		jLabel22.setVisible(false);
		jTextField5.setEditable(false);
		jTextField5.setText("");
		jLabel18.setText("VLAN ID: ");
		jPanel7.setPreferredSize(new Dimension(240, 10));
		jPanel7.setLayout(gridBagLayout3);
		jTextField6.setEditable(false);
		jTextField6.setText("");
		jPanel6.setRequestFocusEnabled(true);
		jButton1.setText("OK");
		jButton1.addKeyListener(new CurrentVLAN_jButton1_keyAdapter(this));
		jButton1.addActionListener(new CurrentVLAN_jButton1_actionAdapter(this));
		jLabel22.setText("Bcast Support Status: ");
		jTextField7.setEditable(false);
		jTextField7.setText("");
		jPanel8.setLayout(borderLayout3);
		jPanel8.setRequestFocusEnabled(true);
		jPanel5.setLayout(borderLayout2);
		jTextField8.setEditable(false);
		jTextField8.setText("");
		refreshBtn.addKeyListener(new CurrentVLAN_refreshBtn_keyAdapter(this));
		detailsBtn.addKeyListener(new CurrentVLAN_detailsBtn_keyAdapter(this));
		jPanel5.add(jPanel6, BorderLayout.SOUTH);
		jPanel6.add(jButton1, null);
		jPanel5.add(jPanel8, BorderLayout.CENTER);
		jPanel8.add(jPanel7, BorderLayout.WEST);
		jPanel7.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 5, 10, 5), 0, 0));
		jPanel7.add(jLabel19, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(jLabel20, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(jLabel21, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(jLabel22, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 30, 5), 0, 0));
		jPanel7.add(vlanIndexCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 10, 5), 0, 0));
		jPanel7.add(jTextField7, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
		jPanel7.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
		jPanel7.add(jTextField5, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 5), 0, 0));
		jPanel7.add(jTextField8, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 30, 5), 0, 0));
		jPanel8.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(jScrollPane9, null);
		jScrollPane9.add(jTable1, null);
	}

	/**
	 * The dialog and its combo listener are created once, so the listener is not added again on
	 * later openings. Refilling the combo fires that listener; while nothing is selected it passes
	 * 0, which matches no VLAN row, so setDetailsValue does nothing.
	 */
	private void showDetailsDlg() {
		if (detailsFrame == null) {
			detailsFrame = new JFrame();
			Image frameIcon = UIUtil.getFrameIcon();
			detailsFrame.setIconImage(frameIcon);
		}
		if (detailsDlg == null) {
			detailsDlg = new JDialog(UIUtil.getFrame(this));
			detailsDlg.setTitle("VLAN Details");
			detailsDlg.setSize(800, 460);
			detailsDlg.setModal(true);
			detailsDlg.getContentPane().add(jPanel5);
			UIUtil.setAllComponentFont(jPanel5);
			vlanIndexCb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int vlanindex = 0;

					if (vlanIndexCb.getSelectedItem() != null) {
						vlanindex = Integer.parseInt(vlanIndexCb.getSelectedItem() + "");
					}
					setDetailsValue(vlanindex);
				}
			});
		}

		if (vlanIndexCb.getItemCount() > 0) {
			vlanIndexCb.removeAllItems();
		}
		for (int i = 0; i < vlanAllIndex.size(); i++) {
			vlanIndexCb.addItem(vlanAllIndex.elementAt(i));
		}
		int selectedRow = JTable1.getSelectedRow();
		// Without a selection the first row is used; if the table has no rows the dialog is not
		// opened.
		selectedRow = selectedRow > -1 ? selectedRow : 0;
		if (JTable1.getRowCount() > selectedRow) {
			int id = Integer.parseInt(JTable1.getValueAt(selectedRow, 0) + "");
			setDetailsValue(id);
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// Centres the dialog: on a 1920x1080 screen an 800x460 dialog is placed at (560, 310).
			// The dialog is modal, so setVisible blocks until OK hides it.
			detailsDlg.setLocation(new Point(screenSize.width / 2 - detailsDlg.getSize().width / 2, screenSize.height / 2 - detailsDlg.getSize().height / 2));
			detailsDlg.setVisible(true);

		}
	}

	/**
	 * Expands a comma list with ranges into number strings: "1,3-5, 8" gives "1","3","4","5","8".
	 * A range whose start is above its end adds nothing, "3-" is skipped, and "-3" parses as -3;
	 * only the part before the dash is trimmed, so "3- 5" throws NumberFormatException to the
	 * caller, while a bad single token is printed and skipped.
	 */
	public Vector getConfiguredBridgesList(String bridges) {
		Vector bridgeVector = new Vector();
		StringTokenizer st = new StringTokenizer(bridges.trim(), ",");
		while (st.hasMoreTokens()) {
			String temp = st.nextToken().trim();
			if (temp.indexOf("-") > 0) {
				int index = temp.indexOf("-");
				if ((index >= 0) && (index != temp.length() - 1)) {
					String begin = temp.substring(0, index).trim();

					String end = temp.substring(index + 1, temp.length());
					int beginBridge = Integer.parseInt(begin);
					int endBridge = Integer.parseInt(end);
					for (int j = beginBridge; j <= endBridge; j++) {
						bridgeVector.addElement(j + "");
					}
				}
			} else {
				try {
					int bridge = Integer.parseInt(temp);
					bridgeVector.addElement(bridge + "");
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}

			}

		}
		return bridgeVector;
	}

	/**
	 * Works on the first row whose column 0 equals the id; an id with no such row changes nothing.
	 * Column 1 holds the egress bridges and column 2 the untagged ones, both read as Vectors of
	 * Bridge objects.
	 */
	public void setDetailsValue(int id) {
		for (int i = 0; i < JTable1.getRowCount(); i++) {
			if ((JTable1.getValueAt(i, 0)).equals(id + "")) {
				vlanIndexCb.setSelectedItem(id + "");
				jTextField7.setText((JTable1.getValueAt(i, 3)) + "");
				String columnNames[] = new String[] { "", "PVC 1", "PVC 2", "PVC 3", "PVC 4", "PVC 5", "PVC 6", "PVC 7", "PVC 8" };

				String data[][] = new String[50][9];

				// Fifty grid rows: rows 0 to 47 are "Port 1" to "Port 48", and rows 48 and 49 are
				// "GbE 1" and "GbE 2" (48 minus 47 gives 1).
				int kk = 0;
				while (kk < 50) {
					Arrays.fill(data[kk], "");
					if (kk < 48) {
						data[kk][0] = "Port " + (kk + 1);
					} else {
						int gbe = kk - 47;
						data[kk][0] = "GbE " + gbe;
					}
					kk++;
				}
				Vector egressBridgeVector = (Vector) JTable1.getValueAt(i, 1);
				Vector untaggedBridgeVector = (Vector) JTable1.getValueAt(i, 2);
				Vector taggedBridgeVector = new Vector();

				Bridge b = null;
				// Tagged bridges are the egress bridges not found in the untagged Vector by
				// contains.
				for (Enumeration e = egressBridgeVector.elements(); e.hasMoreElements();) {
					b = (Bridge) e.nextElement();
					if (!untaggedBridgeVector.contains(b)) {
						taggedBridgeVector.addElement(b);
						logger.debug(b);
					}
				}
				Vector bridgeVector = null;
				Vector vlanBridge = null;
				int portIndex = -1;
				int bridgeIndex = 0;
				// Each known bridge's PVC goes into row portIndex minus one, in the first empty of
				// the eight PVC columns; port 1 lands in row 0, and a ninth PVC on the same port
				// is dropped. Tagged entries are placed before untagged ones, so on a shared port
				// they fill the leading columns.
				for (int j = 0; j < taggedBridgeVector.size(); j++) {
					bridgeIndex = ((Bridge) taggedBridgeVector.elementAt(j)).getBridgeIndex();
					Bridge bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(bridgeIndex));

					if (bridge != null) {
						for (int jj = 1; jj < 9; jj++) {
							if ((data[bridge.getPortIndex() - 1][jj] == "") || (data[bridge.getPortIndex() - 1][jj].equals(""))) {
								data[bridge.getPortIndex() - 1][jj] = bridge.getPVC() + "  T";
								break;
							}
						}
					}
				}
				// UnTagged
				for (int j = 0; j < untaggedBridgeVector.size(); j++) {
					bridgeIndex = ((Bridge) untaggedBridgeVector.elementAt(j)).getBridgeIndex();
					Bridge bridge = (Bridge) bridgeIndex2Bridge.get(new Integer(bridgeIndex));
					if (bridge != null) {
						for (int jj = 1; jj < 9; jj++) {
							if ((data[bridge.getPortIndex() - 1][jj] == "") || (data[bridge.getPortIndex() - 1][jj].equals(""))) {
								data[bridge.getPortIndex() - 1][jj] = bridge.getPVC() + "  U";
								break;
							}
						}
					}
				}
				// A new model and table are built on each call and put into the viewport; the
				// table is disabled so the grid cannot be edited or selected.
				DefaultTableModel PortsModel = new DefaultTableModel(data, columnNames);

				jTable1 = new JTable(PortsModel);
				jTable1.setEnabled(false);
				jScrollPane9.getViewport().add(jTable1, null);
				for (int j = 0; j < jTable1.getColumnCount(); j++) {
					jTable1.getColumnModel().getColumn(j).setCellRenderer(new MultiColorTableCellRenderer());
				}
				return;
			}
		}
	}

	/**
	 * Maps a status code to its label, for example ("CurrentStatus", 2) gives "Permanent"; an
	 * unknown code gives "", and an unknown option is printed and also gives "".
	 */
	public static String translate(String option, int value) {
		String str = "";
		if (option.equals("FullBridgingStatus")) {
			switch (value) {
			case 1:
				str = "Restricted";
				break;
			case 2:
				str = "Unrestricted";
				break;
			case 3:
				str = "Residential";
				break;
			}
		} else if (option.equals("FloodSupportStatus") || option.equals("BcastSupportStatus")) {
			switch (value) {
			case 1:
				str = "Enable";
				break;
			case 2:
				str = "Disable";
				break;
			}
		} else if (option.equals("CurrentStatus")) {
			switch (value) {
			case 1:
				str = "Other";
				break;
			case 2:
				str = "Permanent";
				break;
			case 3:
				str = "Dynamic";
				break;
			}
		} else {
			System.out.println("You have input wrong name: " + option);
		}
		return str;
	}

	/**
	 * Reverse of the code-to-label translate; an unmatched label or option is printed and yields
	 * the default 1, so ("FloodSupportStatus", "Maybe") returns 1.
	 */
	public static int translate(String option, String value) {
		int i = 1;
		if (option.equals("FullBridgingStatus")) {
			if (value.equals("Restricted")) {
				i = 1;
			} else if (value.equals("Unrestricted")) {
				i = 2;
			} else if (value.equals("Residential")) {
				i = 3;
			} else {
				System.out.println("You have input wrong status: " + value);
			}
		} else if (option.equals("FloodSupportStatus") || option.equals("BcastSupportStatus")) {
			if (value.equals("Enable")) {
				i = 1;
			} else if (value.equals("Disable")) {
				i = 2;
			} else {
				System.out.println("You have input wrong status: " + value);
			}
		} else if (option.equals("CurrentStatus")) {
			if (value.equals("Other")) {
				i = 1;
			} else if (value.equals("Permanent")) {
				i = 2;
			} else if (value.equals("Dynamic")) {
				i = 3;
			} else {
				System.out.println("You have input wrong status: " + value);
			}
		} else {
			System.out.println("You have input wrong name: " + option);
		}
		return i;
	}

	/**
	 * Lists the 1-based positions of the non-zero bytes: bytes {0, 5, 0, 1} give "2, 4".
	 */
	public static String translate(SnmpVar var) {
		String str = "";
		byte bytebuf[] = var.toBytes();
		for (int i = 1; i <= bytebuf.length; i++) {
			if (bytebuf[i - 1] != 0) {
				if (str == "") {
					str = str + i;
				} else {
					str = str + ", " + i;
				}
			}
		}
		return str;
	}

	/**
	 * Reads bytes 0 to 48, so the value must hold at least 49 bytes. In byte i-1, bit value 1 is
	 * port i*8-7 and bit value 128 is port i*8: a first byte of 5 gives ports 1 and 3, and 128 in
	 * the second byte gives port 16; each port number is passed through DataConverter.dataFormat.
	 */
	public static String translate(SnmpVarBind var) {
		int t = 0;
		byte b = 0;
		String str = "";
		byte bytebuf[] = var.getVariable().toBytes();
		for (int i = 1; i < 50; i++) {
			b = bytebuf[i - 1];
			if ((b & 1) == 1) {
				str = str + DataConverter.dataFormat(i * 8 - 7) + ", ";
			}
			if ((b & 2) == 2) {
				str = str + DataConverter.dataFormat(i * 8 - 6) + ", ";
			}
			if ((b & 4) == 4) {
				str = str + DataConverter.dataFormat(i * 8 - 5) + ", ";
			}
			if ((b & 8) == 8) {
				str = str + DataConverter.dataFormat(i * 8 - 4) + ", ";
			}
			if ((b & 16) == 16) {
				str = str + DataConverter.dataFormat(i * 8 - 3) + ", ";
			}
			if ((b & 32) == 32) {
				str = str + DataConverter.dataFormat(i * 8 - 2) + ", ";
			}
			if ((b & 64) == 64) {
				str = str + DataConverter.dataFormat(i * 8 - 1) + ", ";
			}
			if ((b & 128) == 128) {
				str = str + DataConverter.dataFormat(i * 8) + ", ";
			}
		}
		if (str.length() > 2) {
			str = str.substring(0, str.length() - 2);
		}
		return str;
	}

	/**
	 * Same bit-to-port mapping as the SnmpVarBind translate, applied to the low eight bits of the
	 * string's characters; the string must hold at least 49 characters.
	 */
	public static String getPortsList(String portsString) {
		int t = 0;
		char b = 0;
		String str = "";
		char bytebuf[] = portsString.toCharArray();
		for (int i = 1; i < 50; i++) {
			b = bytebuf[i - 1];
			if ((b & 1) == 1) {
				str = str + DataConverter.dataFormat(i * 8 - 7) + ", ";
			}
			if ((b & 2) == 2) {
				str = str + DataConverter.dataFormat(i * 8 - 6) + ", ";
			}
			if ((b & 4) == 4) {
				str = str + DataConverter.dataFormat(i * 8 - 5) + ", ";
			}
			if ((b & 8) == 8) {
				str = str + DataConverter.dataFormat(i * 8 - 4) + ", ";
			}
			if ((b & 16) == 16) {
				str = str + DataConverter.dataFormat(i * 8 - 3) + ", ";
			}
			if ((b & 32) == 32) {
				str = str + DataConverter.dataFormat(i * 8 - 2) + ", ";
			}
			if ((b & 64) == 64) {
				str = str + DataConverter.dataFormat(i * 8 - 1) + ", ";
			}
			if ((b & 128) == 128) {
				str = str + DataConverter.dataFormat(i * 8) + ", ";
			}
		}
		if (str.length() > 2) {
			str = str.substring(0, str.length() - 2);
		}
		return str;
	}
	
	/**
	 * Builds the 49-byte bitmap that the SnmpVarBind translate reads back. Port 10 gives 10%8=2
	 * and 10/8=1, so bytebuf[1] gets bit 2; a multiple of eight uses the previous byte's top bit,
	 * so port 16 sets 128 in bytebuf[1]. Tokens over three characters, tokens with non-digits and
	 * ports outside 1 to 386 are skipped, and the text "null" gives an all-zero bitmap.
	 */
	public static byte[] translate(String str) {
		byte bytebuf[] = new byte[49];
		for (int i = 0; i < bytebuf.length; i++) {
			bytebuf[i] = 0;
		}
		if (!str.equals("null")) {
			StringTokenizer st = new StringTokenizer(str.trim(), ",");
			while (st.hasMoreTokens()) {
				String temp = st.nextToken().trim();
				if (temp.length() > 3) {
					continue;
				}
				char[] array = temp.toCharArray();
				int i = 1;
				for (int j = 0; j < array.length; j++) {
					if (!Character.isDigit(array[j])) {
						i = 0;
					}
				}
				if (i == 0) {
					continue;
				}
				int port = Integer.parseInt(temp.trim());
				if (port > 0 && port <= 386) {
					int index = port % 8;
					int num = port / 8;
					switch (index) {
					case 1:
						bytebuf[num] |= 1;
						break;
					case 2:
						bytebuf[num] |= 2;
						break;
					case 3:
						bytebuf[num] |= 4;
						break;
					case 4:
						bytebuf[num] |= 8;
						break;
					case 5:
						bytebuf[num] |= 16;
						break;
					case 6:
						bytebuf[num] |= 32;
						break;
					case 7:
						bytebuf[num] |= 64;
						break;
					case 0:
						bytebuf[num - 1] |= 128;
						break;
					}
				}
			}
		}
		SnmpBits bits = new SnmpBits(bytebuf);
		return bytebuf;
	}

	/**
	 * Refills the combo with string ids and loads the details for the row, treating a negative row
	 * as 0; unlike showDetailsDlg it does not open the dialog.
	 */
	public void handleCurVlanTableDoubleClick(int selectedRow) {
		selectedRow = selectedRow < 0 ? 0 : selectedRow;
		if (vlanIndexCb.getItemCount() > 0) {
			vlanIndexCb.removeAllItems();
		}
		for (int i = 0; i < vlanAllIndex.size(); i++) {
			vlanIndexCb.addItem(vlanAllIndex.elementAt(i) + "");
		}
		int id = Integer.parseInt(JTable1.getValueAt(selectedRow, 0) + "");
		setDetailsValue(id);
		vlanIndexCb.setSelectedItem(JTable1.getValueAt(selectedRow, 0));

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	}

	void okBtn_actionPerformed(ActionEvent e) {
		detailsDlg.setVisible(false);
	}

	/**
	 * The new value must be a Boolean; true starts a full fetch through customInit, while false
	 * does nothing.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (((Boolean) evt.getNewValue()).booleanValue()) {
			customInit(null);
		}
	}

	/**
	 * A resize to 600x500 is set back to 800x500, and sizes above both limits are kept.
	 */
	void detailsDlg_componentResized(ComponentEvent e) {
		Component c = e.getComponent();
		// keep the dialog at least 800x460
		c.setSize(new Dimension(c.getSize().width < 800 ? 800 : c.getSize().width, c.getSize().height < 460 ? 460 : c.getSize().height));
	}

	void jButton1_actionPerformed(ActionEvent e) {
		detailsDlg.setVisible(false);
	}

	/**
	 * Enter starts a refresh only when Refresh has focus and is enabled; Refresh stays disabled
	 * while a fetch runs, so Enter cannot start a second one.
	 */
	public void refreshBtn_keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
			JTable1.clearSelection();
			detailsBtn.setEnabled(false);
			refreshBtn.setEnabled(false);
			JTable1.revalidate();
			tableModel.refresh();
		}
	}

	/**
	 * Besides focus and being enabled, a row must be selected, as with a mouse click.
	 */
	public void detailsBtn_keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.hasFocus() && detailsBtn.isEnabled() && JTable1.getSelectedRow() >= 0) {
			showDetailsDlg();

		}
	}

	/**
	 * Enter on the focused OK button hides the dialog just as clicking it does.
	 */
	public void jButton1_keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus() && jButton1.isEnabled()) {
			jButton1_actionPerformed(null);
		}
	}

	/**
	 * Loads a class by name and turns a missing class into NoClassDefFoundError.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
