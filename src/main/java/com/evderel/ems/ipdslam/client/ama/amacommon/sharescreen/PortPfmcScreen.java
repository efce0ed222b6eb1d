/*
 * Shows per-port traffic counters of a DSLAM in a Swing table and lets the user clear them over
 * SNMP. Construction runs init, which creates the widgets, lays them out, builds the table model
 * with grouped IN and OUT headers, and wires the buttons. customInit runs again each time the card
 * reports power on; it reads the device type and starts a refresh. A refresh clears the rows and
 * starts a background thread. That thread first queries the two GbE ports directly, then hands
 * over to an SNMP table walk whose callbacks append one row per DSL port. Reset sends an SNMP set
 * for the selected port, and the table is refreshed again when the set result arrives.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.ColumnGroup;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.GroupableTableHeader;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Title: PortPfmcScreen<br>
 * Description: Define the Port Performance Screen to display the performance data for the port<br>
 */

public class PortPfmcScreen extends JPanel implements CustomInterface, ListSelectionListener,
		ConfigResultListener, ParameterChangeListener, PropertyChangeListener {
	/**
	 * Number of DSL ports for the current device type, filled in by customInit from the
	 * DEVICE_TYPE parameter.
	 */
	private int ports;

	/**
	 * Guards init so the widgets are built once per instance.
	 */
	private boolean initialized = false;

	private Applet applet = null;

	/**
	 * Flipped only by start and stop; neither affects the table model's query thread.
	 */
	private boolean running = false;

	JPanel Top = null;

	JPanel JPanel1 = null;

	JScrollPane JScrollPane1 = null;

	JTable JTable1 = null;

	JPanel JPanel3 = null;

	JButton refreshBtn = null;

	JButton resetBtn = null;

	/**
	 * Shared GridBag constraints rewritten by setConstraints before each add; reuse works because
	 * GridBagLayout keeps its own copy of the constraints passed to add.
	 */
	GridBagConstraints cons = new GridBagConstraints();

	Insets inset;

	/**
	 * Parameter source consulted first by getParameter and handed to both SNMP helpers; null after
	 * destroy.
	 */
	private ParameterObject po = null;

	/**
	 * Created in setupDefaultValue; owns the row data and the background query thread.
	 */
	private AdslBridgePerfTableModel tableModel = null;

	/**
	 * Used for the GbE row queries and the reset sets; set results come back through setResult
	 * because this panel is registered as its config result listener.
	 */
	private com.evderel.ems.ipdslam.client.common.util.SNMPUtil snmpUtil = null;

	/**
	 * True once customInit has handled the powerOn registration, so the listener is added once and
	 * destroy removes it once.
	 */
	private boolean registered = false;
	
	/**
	 * debug if debug mode is true
	 */
	private boolean debug = false;
	
	/**
	 * deviceType holds the current device type
	 */
	private int deviceType = 3;

	/**
	 * Stops the applet.
	 */
	public void stop() {
		// Only clears the running flag; the query thread and SNMP resources are released by
		// destroy, not here.
		if (running)
			running = false;
		else
			return;
	}

	/**
	 * Starts the applet.
	 */
	public void start() {
		if (!running)
			running = true;
		else
			return;
	}

	/**
	 * Initializes the applet.
	 */
	public void init() {
		// Both constructors call init; the guard keeps a second call from rebuilding the widgets.
		if (initialized)
			return;

		setPreferredSize(new java.awt.Dimension(800, 460));
		setSize(getPreferredSize());

		Container cpane = this;
		cpane.setLayout(new BorderLayout());
		// Order matters: initVariables creates the components that setUpGUI lays out,
		// setUpProperties then swaps in the real table and styles the buttons, and
		// setUpConnections attaches listeners to those buttons. An exception skips the remaining
		// steps and is only printed.
		try {
			initVariables();
			setUpGUI(cpane);
			setUpProperties();
			setUpConnections();
		} catch (Exception e) {
			showStatus("Error in init method", e);
		}
		// Set even after a failure, so a later call will not retry the setup.
		initialized = true;
	}

	/**
	 * Method that SnmpAPI Client can use to retrieve any parameters passed to this
	 * Javabean. If no parameters are set using the ParameterObject, it would retrieve
	 * params from the applet. Without an applet, it would retrieve the values using
	 * com.adventnet.apiutils.Utility.getParameter(String name). Known parameters
	 * that are still unset fall back to default values.
	 * 
	 * @param name the parameter name
	 */
	public String getParameter(String name) {
		// Lookup order is the ParameterObject, then the applet or, without one, the shared Utility
		// parameters, then the built-in defaults below; the first non-null value wins.
		if ((po != null) && (po.getParameter(name) != null)) {
			return (String) po.getParameter(name);
		}

		String r = null;
		if (applet != null) {
			r = applet.getParameter(name);
		} else {
			r = (String) Utility.getParameter(name);
		}

		// Defaults apply only to the names listed; any other unset name returns null. For example,
		// DEVICE_TYPE falls back to "5", which customInit parses as the device type.
		if (r == null) {
			if (name.equals("MS_HOST"))
				r = "localhost";
			if (name.equals("WriteCommunity"))
				r = "music";
			if (name.equals("ManagedObjectName"))
				r = "dslamnode";
			if (name.equals("ReadCommunity"))
				r = "music";
			if (name.equals("URLPREFIX"))
				r = "./projects/MiniDslamChassis/xml";
			if (name.equals("CLIENT_CLASS_NAME"))
				r = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (name.equals("CLIENT_SERVER"))
				r = "TCP";
			if (name.equals("MS_MODE"))
				r = "3";
			if (name.equals("HOST"))
				r = "localhost";
			if (name.equals("PORT"))
				r = "161";
			if (name.equals("MS_PORT"))
				r = "9001";
			if (name.equals("DEVICE_TYPE"))
				r = String.valueOf(5);
		}
		return r;
	}

	/**
	 * This method sets the properties for the beans
	 */
	public void setUpProperties() {
		// Runs first because it builds the SNMP helper, the table model and the real table; the
		// buttons styled below already exist from initVariables.
		setupDefaultValue();

		try {
			refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
			refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			refreshBtn.setText("Refresh");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + refreshBtn, e);
		}

		try {
			resetBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
			resetBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			resetBtn.setText("Reset");
			// Reset starts disabled and is enabled by a row selection in valueChanged.
			resetBtn.setEnabled(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + resetBtn, e);
		}

	}

	/**
	 * This method initializes the beans
	 */
	public void initVariables() {
		// Creates an empty parameter object when none is set yet, so getParameter and the listener
		// registration have one to use.
		if (po == null) {
			po = new ParameterObject();
		}

		Top = new JPanel();
		JPanel1 = new JPanel();
		JScrollPane1 = new JScrollPane();
		// Placeholder table; setupDefaultValue replaces it with the model-backed table that has
		// grouped headers.
		JTable1 = new JTable();
		JPanel3 = new JPanel();
		refreshBtn = new JButton();
		resetBtn = new JButton();
		// Initialise the parameters
		initializeParameters();
	} // end init variables

	/**
	 * Layout the applet.
	 */
	public void setUpGUI(Container cpane) {

		// Nesting is Top, then JPanel1, which holds the scroll pane on row 0 and the button panel
		// JPanel3 on row 1. The scroll pane takes all extra space; the button row only stretches
		// horizontally.
		cpane.add(Top, BorderLayout.CENTER);

		Top.setLayout(new GridBagLayout());
		inset = new Insets(0, 0, 0, 0);

		setConstraints(0, 0, 1, 1, 0.1000000000D, 0.1000000000D, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, inset, 0, 0);

		Top.add(JPanel1, cons);

		JPanel1.setLayout(new GridBagLayout());
		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 0, 1, 1, 0.1000000000D, 0.1000000000D, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, inset, 0, 0);

		JPanel1.add(JScrollPane1, cons);

		// The viewport holds a single view, so setupDefaultValue later replaces this placeholder
		// when it adds the real table.
		JScrollPane1.getViewport().add(JTable1);
		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 1, 1, 1, 0.2000000000D, 0.0000000000D, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, inset, 0, 0);

		JPanel1.add(JPanel3, cons);

		JPanel3.setLayout(new GridBagLayout());
		inset = new Insets(10, 0, 11, 0);
		setConstraints(0, 0, 1, 1, 0.0000000000D, 0.0000000000D, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, inset, 0, 0);

		JPanel3.add(refreshBtn, cons);
		inset = new Insets(10, 5, 11, 0);
		// RELATIVE places the reset button just after the refresh button in the same row, 5 pixels
		// from it by its left inset.
		setConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0.0000000000D, 0.0000000000D, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				inset, 0, 0);

		JPanel3.add(resetBtn, cons);

	}

	/**
	 * Sets up connection for the applet.
	 */
	public void setUpConnections() {
		// Clicks go through mouse listeners that check isEnabled themselves; Enter-key handling is
		// added later in customInit.
		refreshBtn_refreshBtn_conn conn1 = new refreshBtn_refreshBtn_conn(this);
		refreshBtn.addMouseListener(conn1);

		resetBtn_resetBtn_conn conn2 = new resetBtn_resetBtn_conn(this);
		resetBtn.addMouseListener(conn2);

	}

	/**
	 * Displays the status of the applet.
	 */
	public void showStatus(String s) {
		// Only prints to the console; nothing is shown to the user.
		System.out.println("Internal Error :" + s);

	}

	/**
	 * Displays the status of the applet.
	 */
	public void showStatus(String s, Exception e) {
		System.out.println("Internal Error :" + s);
		e.printStackTrace();

	}

	/**
	 * Default constructor.
	 */
	public PortPfmcScreen() {
		// Without an applet, getParameter falls back to the shared Utility parameters.
		init();
	}

	/**
	 * Constructor which takes an applet.
	 */
	public PortPfmcScreen(Applet applet) {
		this.applet = applet;
		init();
	}

	/**
	 * Sets the properties of the parameter object.
	 */
	public void setProperties(Properties props) {
		// Copies the properties into the existing parameter object; ignored after destroy has
		// cleared it.
		if (po != null)
			po.setParameters(props);
	}

	/**
	 * Registers the parameter Change Listener.
	 */
	private void initializeParameters() {
		// parameterChanged is empty, so a change does nothing by itself. It takes effect when
		// getParameter or a refresh next reads the object.
		if (po != null)
			po.addParameterChangeListener(this);
	}

	/**
	 * Unregisters the ParameterChangeListener. In addition, it stops the table model's
	 * query thread and releases the SNMP resources.
	 */
	public void destroy() {
		// Teardown order: stop listening for parameter changes, stop the query thread and the
		// table walk, release SNMP, then drop the powerOn listener. The model and helper fields
		// are null afterwards, so the panel cannot refresh again.
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}

		if (tableModel != null) {
			tableModel.stop();
			tableModel = null;
		}

		if (snmpUtil != null) {
			snmpUtil.releaseResources();
			snmpUtil = null;
		}

		// In debug mode customInit never registers with the card, so there is nothing to remove.
		if (!debug) {
			if (registered) {
				registered = false;
				if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
			}
		}
	}

	/**
	 * Registers the parameter change listener.
	 */
	public void setParameterObject(ParameterObject po) {
		// Replaces the parameter object without removing this listener from the previous one.
		this.po = po;
		initializeParameters();
	}

	/**
	 * Do nothing.
	 */
	public void parameterChanged(ParameterObject po) {
	}

	/**
	 * checks whether the reset port button should be enable or not,if the rows are
	 * selected then enable the reset button else disable it
	 * 
	 */
	public void valueChanged(ListSelectionEvent e) {
		// A selected row index of -1 means nothing is selected, which disables reset.
		if (JTable1.getSelectedRow() > -1) {
			resetBtn.setEnabled(true);
		} else {
			resetBtn.setEnabled(false);
		}
	}

	/**
	 * Performs custom initialization tasks which are required when the applet is
	 * initialized by Navigator.
	 */
	public void customInit(Applet applet) {
		// Called on each power-on. DEVICE_TYPE is parsed here and again below; a non-numeric value
		// throws NumberFormatException before any refresh starts.
		ports = IPDSLAMConstants.DeviceTypeConstants.getDslPortNumber(Integer.parseInt(getParameter("DEVICE_TYPE")));
		if (!debug) {
			// If getDslamCard returns null, no listener is added, yet registered still becomes
			// true, so later calls do not try again.
			if (!registered) {
				if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
				registered = true;
			}
		}

		// The helper and the table walk must see the current parameters before the refresh below
		// starts querying.
		snmpUtil.setParameterObject(po);
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		// Rebuilds the walk's start OIDs, since the ATM ifIndex range is looked up per device
		// type.
		tableModel.resetSnmpTableOidList(deviceType);

		resetBtn.setEnabled(false);
		JTable1.revalidate();
		// Clearing the selection and disabling reset keeps a reset from targeting a row that the
		// refresh is about to remove.
		JTable1.clearSelection();
		tableModel.refresh();
		// customInit runs again on every power-on; the key listeners are added on the first call only.
		if (refreshBtn.getKeyListeners().length == 0) {
			refreshBtn.addKeyListener(new ADSLBridgePerf_Screen_refreshBtn_keyAdapter(this, this));
			resetBtn.addKeyListener(new ADSLBridgePerf_Screen_resetBtn_keyAdapter(this, this));
		}

	}

	/**
	 * this function inits the default values for this class: it creates the table with
	 * its model and grouped header, groups the IN and OUT columns, and sets the cell and
	 * header renderers
	 * 
	 */
	public void setupDefaultValue() {
		// queryValues returns its values directly to the caller, while set results are delivered
		// to setResult through this listener.
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);

		tableModel = new AdslBridgePerfTableModel(this);
		// The anonymous subclass makes JTable install a GroupableTableHeader, which the cast below
		// depends on; a plain JTable header would fail that cast.
		JTable1 = new JTable(tableModel) {
			protected JTableHeader createDefaultTableHeader() {
				return new GroupableTableHeader(columnModel);
			}
		};

		TableColumnModel cm = JTable1.getColumnModel();
		// Columns 1-6 are the received counters and columns 7-12 the transmitted ones, matching
		// the model's column order; column 0, the port ID, stays ungrouped.
		ColumnGroup g_name2 = new ColumnGroup("IN");
		g_name2.add(cm.getColumn(1));
		JTable1.getColumnModel().getColumn(1).setPreferredWidth(70);
		g_name2.add(cm.getColumn(2));
		JTable1.getColumnModel().getColumn(2).setPreferredWidth(70);
		g_name2.add(cm.getColumn(3));
		JTable1.getColumnModel().getColumn(3).setPreferredWidth(70);
		g_name2.add(cm.getColumn(4));
		JTable1.getColumnModel().getColumn(4).setPreferredWidth(70);
		g_name2.add(cm.getColumn(5));
		JTable1.getColumnModel().getColumn(5).setPreferredWidth(70);
		g_name2.add(cm.getColumn(6));
		JTable1.getColumnModel().getColumn(6).setPreferredWidth(70);

		ColumnGroup g_name3 = new ColumnGroup("OUT");
		g_name3.add(cm.getColumn(7));
		JTable1.getColumnModel().getColumn(7).setPreferredWidth(70);
		g_name3.add(cm.getColumn(8));
		JTable1.getColumnModel().getColumn(8).setPreferredWidth(70);
		g_name3.add(cm.getColumn(9));
		JTable1.getColumnModel().getColumn(9).setPreferredWidth(70);
		g_name3.add(cm.getColumn(10));
		JTable1.getColumnModel().getColumn(10).setPreferredWidth(70);
		g_name3.add(cm.getColumn(11));
		JTable1.getColumnModel().getColumn(11).setPreferredWidth(70);
		g_name3.add(cm.getColumn(12));
		JTable1.getColumnModel().getColumn(12).setPreferredWidth(70);

		GroupableTableHeader header = (GroupableTableHeader) JTable1.getTableHeader();
		header.addColumnGroup(g_name2);
		header.addColumnGroup(g_name3);

		JScrollPane1.getViewport().add(JTable1);

		// Single selection limits a reset to one port at a time, although reset itself loops over
		// all selected rows.
		JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JTable1.getSelectionModel().addListSelectionListener(this);

		// Renderers are set per column after the model has created all 13 columns.
		for (int i = 0; i < JTable1.getColumnCount(); i++) {
			JTable1.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());

		}
		// Each header cell gets a renderer that shows the model's tip text for its column.
		for (int i = 0; i < JTable1.getTableHeader().getColumnModel().getColumnCount(); i++) {
			JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(
					new TipHeaderCellRenderer(this));
		}
	}

	/**
	 * this main function for testing purpose
	 * 
	 */
	public static void main(String args[]) {
		// Test entry point: debug mode skips the card powerOn registration, then
		// SNMPUtil.initForTest is called with the panel before it is shown in a frame.
		PortPfmcScreen bean = new PortPfmcScreen();
		bean.setDebug(true);
		SNMPUtil.initForTest(bean);
		JFrame jf = new JFrame();
		jf.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		jf.getContentPane().add(bean, BorderLayout.CENTER);
		jf.pack();
		jf.setVisible(true);
	}

	/**
	 * toggle the cursor to busy
	 */
	public void setBusyCursor() {
		JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
		this.setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * toggle the cursor to normal status
	 */
	public void setNormalCursor() {
		// Called when a query or set finishes or fails; pairs with setBusyCursor.
		JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * resets the performance counters of the selected ports by setting their reset OID
	 * to 1; invoked when the user clicks the reset button
	 * 
	 */
	public void reset() {
		String[] oidList = null;
		SnmpVar[] varList = null;
		// Each selected row becomes one OID/value pair, and all pairs go out in a single
		// multi-value set.
		int sele[] = JTable1.getSelectedRows();
		String portIndex = "";
		if (sele.length > 0) {
			oidList = new String[sele.length];
			varList = new SnmpVar[sele.length];
			for (int i = 0; i < sele.length; i++) {
				portIndex = (String) JTable1.getModel().getValueAt(sele[i], 0);
				// GbE rows use the fixed indexes 1 and 2, the same indexes getRowFromDevice
				// queried them with.
				if (portIndex.equals("GbE 1")) {
					oidList[i] = ".1.3.6.1.4.1.4900.1.2.10.6.5.1.2.1";
					varList[i] = new SnmpInt(1);
				} else if (portIndex.equals("GbE 2")) {
					oidList[i] = ".1.3.6.1.4.1.4900.1.2.10.6.5.1.2.2";
					varList[i] = new SnmpInt(1);
				} else {
					// DSL rows are labelled "Port N": substring(4) drops "Port", so "Port 7" gives
					// " 7" and trim gives 7. That number is mapped back to the ATM ifIndex used in
					// the reset OID.
					int result = AMAIndexUtil.getAtmIfIndexByLinePortIndex(Integer.parseInt(portIndex.substring(4).trim()),deviceType);
					oidList[i] = ".1.3.6.1.4.1.4900.1.2.10.6.5.1.2." + result;
					varList[i] = new SnmpInt(1);
				}
			}
			// The busy cursor is cleared in setResult when the set result arrives, or right here
			// if the call throws.
			this.setBusyCursor();
			try {
				snmpUtil.setValues(oidList, varList, SNMPUtil.SET_MULTIPLE_VALUE,
						"BridgePerformanceReset");

			} catch (Exception e) {
				this.setNormalCursor();
			}

		} else {
			// Reached when nothing is selected; the button handlers normally prevent this by
			// checking that reset is enabled.
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
					"Please select a port first.", 2);
		}

	}
	
	/**
	 * sets the debug mode
	 * @param debug true debug mode, false normal mode
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
		// snmpUtil must already exist, so this works only after init, which both constructors run.
		snmpUtil.setDebug(debug);
	}
	
	
	/**
	 * ConfigResultListener method, used to check the set operation is successful, or not
	 * if fail, alert user, otherwise,refresh the table
	 * 
	 */
	public void setResult(ConfigResultEvent event) {
		// Every set result triggers a refresh, successful or not, so the counters shown are the
		// device's values after the attempt.
		this.setNormalCursor();
		if (!SNMPUtil.isConfigSuccess(event)) {
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);
		}
		tableModel.refresh();
	}

	/**
	 * Rows are Vectors of 13 strings: a label followed by 12 counters in column order. run adds
	 * the GbE rows from direct queries, and tableChanged adds one row per DSL port from the table
	 * walk.
	 */
	class AdslBridgePerfTableModel extends AbstractTableModel implements
			Runnable,
			com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener {
		private String[] columnName;

		private String[] columnTipText;

		private String[] oidList = null;

		private com.evderel.ems.ipdslam.client.common.util.AskeySnmpTable snmpTable = null;

		private SnmpOID[] oidGroup = null;

		/**
		 * Row store, guarded by synchronizing on db itself, because the query thread writes while
		 * the Swing thread reads.
		 */
		private Vector db = new Vector();

		/**
		 * Identifies the current query thread. A thread that no longer matches stops adding rows,
		 * which lets start and stop supersede it without waiting.
		 */
		private volatile Thread thisThread = null;

		public String getColumnTipText(int i) {
			return columnTipText[i];
		}

		public AdslBridgePerfTableModel(PortPfmcScreen bean) {
			columnName = new String[] { "Port ID", "Octets (byte)", "Unicast Packets",
					"Multicast Packets", "Broadcast Packets", "Discarded Packets", "In Errors",
					"Octets (byte)", "Unicast Packets", "Multicast Packets", "Broadcast Packets",
					"Discarded Packets", "Out Errors" };
			columnTipText = new String[] {
					"Port index",
					"The total number of octets received on the interface, including framing characters",
					"The number of subnetwork-unicast packets delivered to a higher-layer protocol",
					"The number of packets, delivered by this sub-layer to a higher (sub-)layer, which were addressed to a multicast address at this sub-layer",
					"The number of packets, delivered by this sub-layer to a higher (sub-)layer, which were addressed to a broadcast address at this sub-layer",
					"The number of inbound packets which were chosen to be discarded even though no errors had been detected to prevent their being deliverable to a higher-layer protocol",
					"The number of inbound packets that contained errors preventing them from being deliverable to a higher-layer protocol",
					"The total number of octets transmitted out of the interface, including framing characters",
					"The total number of packets that higher-level protocols requested be transmitted to a subnetwork-unicast address, including those that were discarded or not sent",
					"The total number of packets that higher-level protocols requested be transmitted, and which were addressed to a multicast address at this sub-layer",
					"The total number of packets that higher-level protocols requested be transmitted, and which were addressed to a broadcast address at this sub-layer",
					"The number of outbound packets which were chosen to be discarded even though no errors had been detected to prevent their being transmitted",
					"The number of outbound packets that could not be transmitted because of errors" };

			// Twelve standard interface-counter OID prefixes, in the same order as columns 1-12. A
			// row's OIDs are each prefix plus the interface index, e.g. ".1.3.6.1.2.1.2.2.1.10." +
			// 2 for the second GbE port.
			oidList = new String[] { ".1.3.6.1.2.1.2.2.1.10.",
					".1.3.6.1.2.1.2.2.1.11.",
					".1.3.6.1.2.1.31.1.1.1.2.",
					".1.3.6.1.2.1.31.1.1.1.3.",
					".1.3.6.1.2.1.2.2.1.13.",
					".1.3.6.1.2.1.2.2.1.14.",
					".1.3.6.1.2.1.2.2.1.16.",
					".1.3.6.1.2.1.2.2.1.17.",
					".1.3.6.1.2.1.31.1.1.1.4.",
					".1.3.6.1.2.1.31.1.1.1.5.",
					".1.3.6.1.2.1.2.2.1.19.",
					".1.3.6.1.2.1.2.2.1.20." };

			// Reused by every getRowFromDevice call and sized to match oidList.
			oidGroup = new SnmpOID[oidList.length];

			snmpTable = new AskeySnmpTable(applet);
			snmpTable.addTableListener(this);
		}
		
		public void resetSnmpTableOidList(int deviceType) {
			String[] oidlist = new String[oidList.length];
			for(int i=0; i<oidlist.length; i++) {
				// Appends one below the lowest ATM ifIndex to each prefix. For example, if
				// getMinAtmIfIndex returns 3, the first start OID becomes
				// ".1.3.6.1.2.1.2.2.1.10.2", just below the first ATM interface.
				oidlist[i] = oidList[i] + (AMAIndexUtil.getMinAtmIfIndex(deviceType) - 1);
			}
			
			snmpTable.setOIDList(oidlist, oidList[0]);
		}

		public int getRowCount() {
			synchronized (db) {
				return db.size();
			}
		}

		public int getColumnCount() {
			return columnName.length;
		}

		public Object getValueAt(int row, int column) {
			String r = null;
			synchronized (db) {
				r = (String) ((Vector) db.get(row)).get(column);
			}
			return r;
		}

		public Class getColumnClass(int c) {
			// Every column reports String.class, because the names are strings and every cell
			// holds a string.
			return columnName[c].getClass();
		}

		public String getColumnName(int c) {
			return columnName[c];
		}

		public void refresh() {
			// Stops the table walk before clearing the rows, then restarts the whole query from
			// the GbE ports.
			snmpTable.stop();
			snmpTable.setParameterObject(po);

			synchronized (db) {
				db.clear();

			}
			JTable1.revalidate();
			// Both buttons stay disabled until run re-enables refresh; reset comes back only with
			// a new selection.
			resetBtn.setEnabled(false);
			refreshBtn.setEnabled(false);
			this.start();
		}

		public void start() {
			// run() checks thisThread, so only the current thread fills db.
			if ((thisThread != null) && thisThread.isAlive())
				thisThread.interrupt();
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}

		public void stop() {
			if (snmpTable != null)
				snmpTable.stop();

			if ((thisThread != null) && thisThread.isAlive())
				thisThread.interrupt();
			thisThread = null;
		}

		public void run() {
			// Selection is cleared because the rows are being rebuilt, and old indexes would point
			// at other ports.
			JTable1.clearSelection();
			// When fail, retry up to three more times; a timeout aborts the query.
			// when successfull, try for next port.
			// when error - no such name, try for next port.
			int port = 1;
			// trial counts attempts on the current port: a port that keeps failing with other
			// errors is tried at trial 1, 2, 3 and 4, then skipped. timeoutcnt starts at 1, so the
			// first timeout already ends the query.
			int trial = 1;
			int timeoutcnt = 1;

			Vector row = null;
			setBusyCursor();
			// Only GbE ports 1 and 2 are queried here; the DSL ports follow through the table walk
			// started at the end.
			while (port <= 2 && thisThread == Thread.currentThread()) {
				row = getRowFromDevice(port);
				if (row != null) {
					synchronized (db) {
						// Rechecked under the lock so a superseded thread cannot add a row after
						// refresh has cleared db.
						if (thisThread != Thread.currentThread())
							return;
						db.add(row);
					}
					// Refresh becomes usable again once the first GbE row arrives.
					refreshBtn.setEnabled(true);
					JTable1.revalidate();
					port++;
					trial = 1;
					timeoutcnt = 1;
				} else {
					// A timeout abandons the whole refresh, including the DSL walk, and restores
					// the buttons before returning.
					if (snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						if (timeoutcnt > 0) {
							setNormalCursor();
							resetBtn.setEnabled(false);
							refreshBtn.setEnabled(true);
							SNMPUtil.showStatus(UIUtil.getWindow(Top), "QUERY Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
							return;
						} else {
							timeoutcnt++;
						}
					}
					// A no-such-name error moves on to the next port without further retries.
					if (snmpUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
						port++;
						trial = 1;
					}
					if (trial > 3) {
						port++;
						trial = 1;
					} else {
						trial++;
					}
				}
			}
			// A superseded thread must not start the walk; the newer thread will.
			if (thisThread != Thread.currentThread())
				return;
			refreshBtn.setEnabled(true);
			JTable1.revalidate();

			// Starts the DSL port walk; its rows then arrive through tableChanged.
			snmpTable.refreshTable();
		}

		public void tableChanged(SnmpVarBind[] oidList) {
			String portIndex = "";
			Vector v = null;
			if (oidList != null) {
				// The OID ".1.3.6.1.2.1.2.2.1.10.N" splits into 11 numbers with N last, so element
				// 10 is the instance index, the ATM ifIndex of this row.
				int index = oidList[0].getObjectID().toIntArray()[10];
				portIndex = String.valueOf(AMAIndexUtil.getLinePortIndexByAtmIfIndex(index, deviceType));
				// An index past the device's last ATM interface means the walk has left the DSL
				// ports, so the walk is ended instead of adding a row.
				if (index <=  AMAIndexUtil.getMaxAtmIfIndex(deviceType)) {
					v = new Vector();
					v.add("Port " + portIndex);
					v.add(oidList[0].getVariable().toString());
					v.add(oidList[1].getVariable().toString());
					v.add(oidList[2].getVariable().toString());
					v.add(oidList[3].getVariable().toString());
					v.add(oidList[4].getVariable().toString());
					v.add(oidList[5].getVariable().toString());
					v.add(oidList[6].getVariable().toString());
					v.add(oidList[7].getVariable().toString());
					v.add(oidList[8].getVariable().toString());
					v.add(oidList[9].getVariable().toString());
					v.add(oidList[10].getVariable().toString());
					v.add(oidList[11].getVariable().toString());
					// Assumes twelve varbinds in the same order as oidList, one for each counter
					// column.
					db.add(v);
					JTable1.revalidate();
				} else {
					// port index greater than the highest port index
					setNormalCursor();
					snmpTable.endQueryNext();
				}

			} else {
				// if error traps
				if (snmpTable.getErrorCode() != 0) {
					if (snmpTable.getErrorCode() != 0) {
						System.out.println(snmpTable.getErrorString());
						if (snmpTable.getErrorCode() == 22) {
							SNMPUtil.showStatus(UIUtil.getWindow(Top), "Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);

						}
					}
				}
				setNormalCursor();
			}
		}

		/**
		 * Returns null as soon as the query or any single value fails, so a partly read port never
		 * becomes a row. On success the vector holds "GbE n" plus twelve counter strings.
		 */
		public Vector getRowFromDevice(int dlp) {
			int port = dlp;

			Vector v = new Vector();
			SnmpVar[] varFrom = null;
			v.add("GbE " + dlp);

			for (int i = 0; i < oidList.length; i++)
				oidGroup[i] = new SnmpOID(oidList[i] + port);
			Object o = null;

			o = snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
			if ((o == null) || (o instanceof SnmpNull)) {
				return null;
			}

			if (o != null) {

				varFrom = (SnmpVar[]) o;
				if (varFrom != null) {
					for (int i = 0; i < varFrom.length; i++) {
						if ((varFrom[i] == null) || (varFrom[i] instanceof SnmpNull)) {
							return null;
						}

						v.add(varFrom[i].toString());

					}

				} else {
					return null;
				}

			}

			return v;
		}

	}

	/**
	 * Header renderer that draws centred labels and shows each column's description as its
	 * tooltip.
	 */
	static class TipHeaderCellRenderer extends JLabel implements TableCellRenderer {
		private final PortPfmcScreen screen;

		public TipHeaderCellRenderer(PortPfmcScreen bean) {
			this.screen = bean;
		}

		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {

			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
			setText(value.toString());
			setHorizontalAlignment(SwingConstants.CENTER);
			// column is the view index passed in by JTable and is used directly to index the tip
			// text.
			setToolTipText(screen.tableModel.getColumnTipText(column));
			return this;
		}
	}

	/**
	 * Fills the shared cons before each add; every field is overwritten, so no value carries over
	 * from the previous component.
	 */
	public void setConstraints(int gridx, int gridy, int gridwidth,
			int gridheight, double weightx, double weighty, int anchor, int fill,
			Insets insets, int ipadx, int ipady) {
		cons.gridx = gridx;
		cons.gridy = gridy;

		cons.gridwidth = gridwidth;
		cons.gridheight = gridheight;

		cons.weightx = weightx;
		cons.weighty = weighty;

		cons.anchor = anchor;

		cons.fill = fill;

		cons.insets = insets;

		cons.ipadx = ipadx;
		cons.ipady = ipady;
	}

	/**
	 * Mouse listener that resets the selected ports when the reset button is clicked
	 */
	static class resetBtn_resetBtn_conn extends MouseAdapter implements Serializable {
		private final PortPfmcScreen screen;

		resetBtn_resetBtn_conn(PortPfmcScreen screen) {
			this.screen = screen;
		}

		/**
		 * The mouse has been clicked.
		 */
		public void mouseClicked(MouseEvent exc) {
			// The isEnabled check is needed because a MouseAdapter still receives clicks on a
			// disabled button.
			if (screen.resetBtn.isEnabled()) {
				screen.reset();
			}
		}

	}

	/**
	 * Forwards key presses on the reset button to resetBtn_keyPressed; customInit adds it once.
	 */
	class ADSLBridgePerf_Screen_resetBtn_keyAdapter extends KeyAdapter {
		private PortPfmcScreen adaptee;
		
		private final PortPfmcScreen screen;

		ADSLBridgePerf_Screen_resetBtn_keyAdapter(PortPfmcScreen screen, PortPfmcScreen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyPressed(KeyEvent e) {
			adaptee.resetBtn_keyPressed(e);
		}
	}

	public void resetBtn_keyPressed(KeyEvent e) {
		// Enter triggers reset only while the button has focus and is enabled, the same condition
		// the mouse handler checks.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && resetBtn.hasFocus() && resetBtn.isEnabled()) {
			reset();
		}
	}

	/**
	 * Forwards key presses on the refresh button to refreshBtn_keyPressed; customInit adds it
	 * once.
	 */
	class ADSLBridgePerf_Screen_refreshBtn_keyAdapter extends KeyAdapter {
		private PortPfmcScreen adaptee;
		
		private final PortPfmcScreen screen;

		/**
		 * Constructor
		 * 
		 * @param adaptee
		 *            Object
		 */
		ADSLBridgePerf_Screen_refreshBtn_keyAdapter(PortPfmcScreen screen, PortPfmcScreen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;

		}

		/**
		 * calls func when a key is pressed
		 * 
		 * @param e
		 *            KeyEvent
		 */
		public void keyPressed(KeyEvent e) {
			adaptee.refreshBtn_keyPressed(e);
		}
	}

	public void refreshBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.hasFocus()
				&& refreshBtn.isEnabled()) {
			// Same effect as a click: restarts the query from the GbE ports.
			tableModel.refresh();
		}
	}

	// Mouse listener for refreshBtn
	static class refreshBtn_refreshBtn_conn extends MouseAdapter implements Serializable {
		private final PortPfmcScreen screen;

		refreshBtn_refreshBtn_conn(PortPfmcScreen screen) {
			this.screen = screen;
		}

		public void mouseClicked(MouseEvent exc) {
			if (screen.refreshBtn.isEnabled()) {
				screen.tableModel.refresh();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// The powerOn value is read as a Boolean. true reruns customInit, which refreshes the
		// table; false only disables reset and leaves the last rows shown.
		if ((Boolean) evt.getNewValue()) {
			customInit(null);
		} else {
			resetBtn.setEnabled(false);
		}
	}
}
