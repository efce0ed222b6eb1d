package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
import com.evderel.ems.ipdslam.client.common.util.AskeySnmpTableListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class PortPfmcScreen extends JPanel implements CustomInterface, ListSelectionListener,
		ConfigResultListener, ParameterChangeListener, PropertyChangeListener {

	// Internal flags
	private boolean initialized = false;
	private Applet applet = null;
	private boolean running = false;
	JPanel Top = null;

	JPanel JPanel1 = null;

	JScrollPane JScrollPane1 = null;

	JTable JTable1 = null;

	JPanel JPanel3 = null;

	JButton refreshBtn = null;

	JButton resetBtn = null;

	GridBagConstraints cons = new GridBagConstraints();

	Insets inset;

	private ParameterObject po = null;

	private AdslBridgePerfTableModel tableModel = null;

	private SNMPUtil snmpUtil = null;

	private boolean registered = false;

	private boolean debug = false;

	private int deviceType = 3;

	/**
	 * Method : stop Clears the running flag.
	 */
	public void stop() {
		// These flags only track state; no query is started or stopped here.
		if (false == running)
			return;
		running = false;
	}

	/**
	 * Method : start Sets the running flag.
	 */
	public void start() {
		if (running)
			return;
		running = true;
	}

	/**
	 * Method : init Builds the GUI once.
	 */
	public void init() {
		// Check flag for double initialization
		if (true == initialized)
			return;

		this.setPreferredSize(new Dimension(800, 460));
		this.setSize(getPreferredSize());

		Container instance = this;
		// Create layout for this container
		instance.setLayout(new java.awt.BorderLayout());

		// initVariables must run before setUpGUI, which adds the components it creates.
		// setUpProperties then builds the model and the real table into the scroll pane that
		// setUpGUI placed.
		try {

			// Call initVariables()
			// This sets up any initial values that need to be done before
			// the GUI is constructed.
			initVariables();

			// Lay out the components
			setUpGUI(instance);

			// Call setUpProperties
			setUpProperties();

			// Call setUpConnections
			setUpConnections();

		} catch (Exception e) {
			showStatus("Error in init method", e);
		}

		// Set initialized flag
		initialized = true;

	}

	/**
	 * <p>
	 * Method : getParameter
	 * </p>
	 * Given the name of a parameter, returns the value of the parameter, taken
	 * from the ParameterObject, the applet or the utility parameters, or a
	 * default value.
	 * 
	 */
	public String getParameter(String ParamName) {
		// We will try each possibility in turn:
		String temp = null;

		// Check if a ParameterObject has been set.
		if ((po != null) && (po.getParameter(ParamName) != null))
			return (String) po.getParameter(ParamName);

		temp = null;

		if (applet != null) {
			// Parameters are looked up in order: the ParameterObject first, then the applet when
			// one was given, else Utility. The defaults below apply only when all of these return
			// null.
			temp = this.applet.getParameter(ParamName);
		} else {
			temp = (String) Utility.getParameter(ParamName);
		}

		// If the parameter temp is still null then we assign some default
		// values.

		if (temp == null) {

			if (ParamName.equals("MS_HOST")) {
				temp = "localhost";
			}
			if (ParamName.equals("WriteCommunity")) {
				temp = "community-placeholder";
			}
			if (ParamName.equals("ManagedObjectName")) {
				temp = "managed-node";
			}
			if (ParamName.equals("ReadCommunity")) {
				temp = "community-placeholder";
			}
			if (ParamName.equals("URLPREFIX")) {
				temp = "./projects/MiniDslamChassis/xml";
			}
			if (ParamName.equals("CLIENT_CLASS_NAME")) {
				temp = "com.adventnet.management.transport.TcpClientTransportImpl";
			}
			if (ParamName.equals("CLIENT_SERVER")) {
				temp = "TCP";
			}
			if (ParamName.equals("MS_MODE")) {
				temp = "3";
			}
			if (ParamName.equals("HOST")) {
				temp = "localhost";
			}
			if (ParamName.equals("PORT")) {
				temp = "161";
			}
			if (ParamName.equals("MS_PORT")) {
				temp = "9001";
			}
			if (ParamName.equals("DEVICE_TYPE")) {
				temp = String.valueOf(5);
			}
		}

		return temp;
	}

	/**
	 * Method : setUpProperties Runs any pre-initialization required to ensure
	 * the bean will display nicely.
	 */
	public void setUpProperties() {
		// Call the function that sets up default values
		setupDefaultValue();
		try {
			refreshBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
			refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			refreshBtn.setText("Refresh");
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean "
					+ refreshBtn, e);
		}
		try {
			resetBtn.setFont(new Font("SansSerif", Font.PLAIN, 12));
			resetBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			resetBtn.setText("Reset");
			resetBtn.setEnabled(false);
		} catch (Exception e) {
			showStatus("Exception while setting properties for bean " + resetBtn,
					e);
		}

	}

	/**
	 * Method : initVariables Sets up any setup needed before the GUI is
	 * invoked.
	 */
	public void initVariables() {
		// Initialize the ParameterObject it it has not been set.
		if (po == null)
			po = new ParameterObject();
		Top = new JPanel();
		JPanel1 = new JPanel();
		JScrollPane1 = new JScrollPane();
		JTable1 = new JTable();
		JPanel3 = new JPanel();
		refreshBtn = new JButton();
		resetBtn = new JButton();
		initializeParameters();
	}

	/**
	 * Method : setUpGUI Lays out the components.
	 * 
	 * @param instance
	 *            The empty container into which to place the GUI.
	 */
	public void setUpGUI(java.awt.Container instance) {
		// This method will lay out any components required
		// by dropping them into instance, using the cons variable.
		instance.add(Top, "Center");
		Top.setLayout(new GridBagLayout());

		inset = new Insets(0, 0, 0, 0);
		// The same cons object is reused for every add. GridBagLayout keeps its own copy at each
		// add, so each setConstraints call must come right before its add.
		setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, inset, 0, 0);
		Top.add(JPanel1, cons);

		JPanel1.setLayout(new GridBagLayout());

		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 0, 1, 1, 0.1, 0.1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, inset, 0, 0);
		JPanel1.add(JScrollPane1, cons);

		JScrollPane1.getViewport().add(JTable1);

		inset = new Insets(0, 0, 0, 0);
		setConstraints(0, 1, 1, 1, 0.2, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, inset, 0, 0);
		JPanel1.add(JPanel3, cons);

		JPanel3.setLayout(new GridBagLayout());

		inset = new Insets(10, 0, 11, 0);
		setConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, inset, 0, 0);
		JPanel3.add(refreshBtn, cons);

		inset = new Insets(10, 5, 11, 0);
		// RELATIVE places the reset button right after the refresh button in the same row.
		setConstraints(GridBagConstraints.RELATIVE,
				GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, inset, 0, 0);
		JPanel3.add(resetBtn, cons);
	}

	/**
	 * Method : setUpConnections Hooks the mouse listeners to the buttons.
	 */
	public void setUpConnections() {
		refreshBtn_refreshBtn_conn conn1 = new refreshBtn_refreshBtn_conn(this);
		refreshBtn.addMouseListener(conn1);

		resetBtn_resetBtn_conn conn3 = new resetBtn_resetBtn_conn(this);
		resetBtn.addMouseListener(conn3);
	}

	/**
	 * Method : showStatus
	 * 
	 * @param message
	 *            A message to display to the user about the status of the bean.
	 */
	public void showStatus(String message) {
		// Display short message in stdout.
		System.out.println("Internal Error :" + message);
	}

	/**
	 * Method : showStatus
	 * 
	 * @param message
	 *            A message to display to the user about the status of the bean.
	 * @param e
	 *            An Exception which occurred.
	 */
	public void showStatus(String message, Exception e) {
		// Display short message as well the long stack trace
		System.out.println("Internal Error :" + message);
		e.printStackTrace();
	}

	/**
	 * <p>
	 * Method : PortPfmcScreen Default constructor. Calls init().
	 * </p>
	 */
	public PortPfmcScreen() {
		super();
		init();
	}
 
	/**
	 * <p>
	 * Method : PortPfmcScreen Constructor which receives the Applet that
	 * contains this bean, then calls init().
	 * </p>
	 */
	public PortPfmcScreen(java.applet.Applet Applet) {
		super();
		this.applet = Applet;
		init();

	}

	/**
	 * <p>
	 * Method : setProperties
	 * </p>
	 * Used to set the Properties object consistently.
	 * 
	 * @param props
	 *            the Properties object
	 */
	public void setProperties(java.util.Properties props) {
		if (po != null)
			po.setParameters(props);
	}

	/**
	 * <p>
	 * Method : initializeParameters
	 * </p>
	 * Registers this bean as a listener on the ParameterObject.
	 */
	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener(this);
	}

	/**
	 * Method : destroy Releases the listeners and SNMP resources.
	 */
	public void destroy() {
		if (po != null) {
			// Clean up the parameter object.
			// Make this bean not listen for any other property changes
			po.removeParameterChangeListener(this);
			// Break reference to the ParameterObject:
			po = null;
		}
		if (tableModel != null) {
			tableModel.stop();
			tableModel = null;
		}
		if (snmpUtil != null) {
			// Releases the SNMP helper before the reference is dropped. A second destroy then
			// skips this step.
			snmpUtil.releaseResources();
			snmpUtil = null;
		}

	}

	/**
	 * <p>
	 * Method : setParameterObject
	 * </p>
	 * Sets the parameter object and registers this bean on it.
	 * 
	 * @param PO
	 *            the ParameterObject to keep
	 */
	public void setParameterObject(ParameterObject PO) {
		// Re-registers this screen as a listener on the new ParameterObject. The old object is not
		// unregistered here.
		this.po = PO;
		// Need to re-setup up the listener:
		initializeParameters();
	}

	/**
	 * <p>
	 * Method : parameterChanged
	 * </p>
	 * Called by the ParameterObject when a parameter changes; nothing to do.
	 * 
	 * @param object
	 *            the ParameterObject.
	 */
	public void parameterChanged(ParameterObject object) {
	}

	/**
	 * Method : valueChanged Enables the reset button while a row is selected.
	 * 
	 * @param linkSelect
	 *            the selection event
	 */
	public void valueChanged(javax.swing.event.ListSelectionEvent linkSelect) {
		// With single selection, the reset button is enabled exactly while one row is selected.
		if (JTable1.getSelectedRow() > -1) {
			resetBtn.setEnabled(true);
		} else {
			resetBtn.setEnabled(false);
		}
	}

	/**
	 * The order matters: snmpUtil needs the ParameterObject before any query, and deviceType must
	 * be read before the OID suffixes and index mapping are built. The refresh then starts the
	 * first query.
	 */
	public void customInit(Applet applet) {
		snmpUtil.setParameterObject(po);
		// DEVICE_TYPE falls back to "5" when unset. A non-numeric value throws
		// NumberFormatException.
		deviceType = Integer.parseInt(this.getParameter("DEVICE_TYPE"));
		tableModel.resetSnmpTableOidList(deviceType);
		resetBtn.setEnabled(false);
		JTable1.revalidate();
		JTable1.clearSelection();
		tableModel.refresh();
		ADSLBridgePerf_Screen_refreshBtn_keyAdapter conn2 = new ADSLBridgePerf_Screen_refreshBtn_keyAdapter(
				this, this);
		this.refreshBtn.addKeyListener(conn2);
		ADSLBridgePerf_Screen_resetBtn_keyAdapter conn4 = new ADSLBridgePerf_Screen_resetBtn_keyAdapter(
				this, this);
		this.resetBtn.addKeyListener(conn4);
	}

	public void setupDefaultValue() {
		// Creates the SNMP helper and the table with grouped column headers.
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);

		// Replaces the placeholder JTable built in initVariables. setUpGUI has already run, so the
		// new table is added to the scroll pane's viewport below.
		tableModel = new PortPfmcScreen.AdslBridgePerfTableModel(this);
		// A GroupableTableHeader is needed for the "IN" and "OUT" header groups, and the cast to
		// it below depends on this override.
		JTable1 = new JTable(tableModel) {

			protected JTableHeader createDefaultTableHeader() {
				return new GroupableTableHeader(columnModel);
			}
		};

		TableColumnModel cm = JTable1.getColumnModel();

		// Columns 1 to 6 are grouped under "IN" and columns 7 to 12 under "OUT". Column 0, the
		// port ID, stays ungrouped. This matches the order of the OID list.
		ColumnGroup g_in = new ColumnGroup("IN");

		g_in.add(cm.getColumn(1));
		JTable1.getColumnModel().getColumn(1).setPreferredWidth(70);
		g_in.add(cm.getColumn(2));
		JTable1.getColumnModel().getColumn(2).setPreferredWidth(70);
		g_in.add(cm.getColumn(3));
		JTable1.getColumnModel().getColumn(3).setPreferredWidth(70);
		g_in.add(cm.getColumn(4));
		JTable1.getColumnModel().getColumn(4).setPreferredWidth(70);
		g_in.add(cm.getColumn(5));
		JTable1.getColumnModel().getColumn(5).setPreferredWidth(70);
		g_in.add(cm.getColumn(6));
		JTable1.getColumnModel().getColumn(6).setPreferredWidth(70);

		ColumnGroup g_out = new ColumnGroup("OUT");
		g_out.add(cm.getColumn(7));
		JTable1.getColumnModel().getColumn(7).setPreferredWidth(70);
		g_out.add(cm.getColumn(8));
		JTable1.getColumnModel().getColumn(8).setPreferredWidth(70);
		g_out.add(cm.getColumn(9));
		JTable1.getColumnModel().getColumn(9).setPreferredWidth(70);
		g_out.add(cm.getColumn(10));
		JTable1.getColumnModel().getColumn(10).setPreferredWidth(70);
		g_out.add(cm.getColumn(11));
		JTable1.getColumnModel().getColumn(11).setPreferredWidth(70);
		g_out.add(cm.getColumn(12));
		JTable1.getColumnModel().getColumn(12).setPreferredWidth(70);

		GroupableTableHeader header = (GroupableTableHeader) JTable1
				.getTableHeader();
		header.addColumnGroup(g_in);
		header.addColumnGroup(g_out);

		// Adding the Table to the JScrollPane
		JScrollPane1.getViewport().add(JTable1);

		// Setting the Selection Mode
		JTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

		// Selection changes drive the reset button through valueChanged.
		JTable1.getSelectionModel().addListSelectionListener(this);

		// Cell and header renderers for every column
		for (int i = 0; i < JTable1.getColumnCount(); i++) {
			JTable1.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());
		}
		for (int i = 0; i < JTable1.getTableHeader().getColumnModel()
				.getColumnCount(); i++) {
			JTable1.getTableHeader()
					.getColumnModel()
					.getColumn(i)
					.setHeaderRenderer(
							new PortPfmcScreen.TipHeaderCellRenderer(this));
		}
	}

	/**
	 * Main Method
	 */
	public static void main(String[] args) {
		// Stand-alone run with debug output and the SNMPUtil test setup. No data is loaded until
		// customInit is called.
		PortPfmcScreen obj = new PortPfmcScreen();
		obj.setDebug(true);
		SNMPUtil.initForTest(obj);
		javax.swing.JFrame frame = new javax.swing.JFrame();
		frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(obj, "Center");
		frame.pack();
		frame.setVisible(true);
	}

	public void setBusyCursor() {
		JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
		this.setCursor(UIUtil.getNormalCursor());
	}

	public void reset() {
		SnmpVar[] values = null;
		String[] oids;
		int unitPortId = 0;
		int index = 0;
		// Builds one set request per selected row, each writing the integer 1 to the port's reset
		// object.
		int row[] = JTable1.getSelectedRows();

		if (row.length > 0) {
			oids = new String[row.length];
			values = new SnmpVar[row.length];
			for (int i = 0; i < row.length; i++) {
				String portType = (String) JTable1.getModel().getValueAt(
						row[i], 0);
				// The GbE rows map to fixed instance suffixes 1 and 2. Line ports are first
				// converted back to their interface index.
				if (portType.equals("GbE 1")) {
					oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.6.5.1.2.1";
					values[i] = new SnmpInt(1);
				} else if (portType.equals("GbE 2")) {
					oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.6.5.1.2.2";
					values[i] = new SnmpInt(1);
				} else {
					// Any row that is not a GbE port is expected to read "Port N". substring(4)
					// leaves " N" and trim gives N, so "Port 12" becomes 12 before it is mapped
					// back to its interface index.
					unitPortId = Integer.parseInt(portType.substring(4).trim());

					index = AMAIndexUtil.getAtmIfIndexByLinePortIndex(
							unitPortId, deviceType);
					oids[i] = ".1.3.6.1.4.1.3646.1300.8.1.6.5.1.2." + index;
					values[i] = new SnmpInt(1);
				}
			}
			this.setBusyCursor();
			try {
				// Only the error path restores the cursor here. On success, setResult restores it
				// when the result arrives.
				snmpUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "BridgePerformanceReset");
			} catch (Exception E) {
				setNormalCursor();
			}
		} else {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
					"Please select a port first.", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Method : setDebug
	 * 
	 */
	public void setDebug(boolean newDebug) {
		this.debug = newDebug;
		SNMPUtil.setDebug(newDebug);
	}

	/**
	 * Called when a set request completes. Failures are shown to the user, and the table is
	 * refreshed after every result, success or not.
	 */
	public void setResult(ConfigResultEvent event) {
		setNormalCursor();
		if (!SNMPUtil.isConfigSuccess(event)) {
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);
		}
		tableModel.refresh();
	}

	/**
	 * Method : setConstraints
	 * 
	 */
	public void setConstraints(int x, int y, int gridwidth, int gridheight,
			double weightx, double weighty, int anchor, int fill,
			java.awt.Insets insets, int ipadx, int ipady) {

		cons.gridx = x;
		cons.gridy = y;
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
	 * Enter resets only when the reset button has focus and is enabled, the same guard the mouse
	 * handler uses.
	 */
	public void resetBtn_keyPressed(java.awt.event.KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER && resetBtn.hasFocus()
				&& resetBtn.isEnabled()) {
			// If Enter is pressed and the button resetBtn has the focus
			reset();
		}
	}

	public void refreshBtn_keyPressed(java.awt.event.KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus()
				&& refreshBtn.isEnabled()) {
			// If Enter is pressed and the button refreshBtn has the focus
			tableModel.refresh();
		}
	}

	static class AdslBridgePerfTableModel extends
			javax.swing.table.AbstractTableModel implements Runnable,
			AskeySnmpTableListener {

		private String[] columnName;

		private String[] columnTipText;

		private String[] oidList;

		private AskeySnmpTable snmpTable;

		private SnmpOID[] oidGroup;

		private java.util.Vector db;

		private volatile Thread thisThread;

		private final PortPfmcScreen screen;

		public String getColumnTipText(int index) {
			return columnTipText[index];
		}

		public AdslBridgePerfTableModel(PortPfmcScreen screen) {
			this.screen = screen;
			columnName = new String[] { "Port ID", "Octets (byte)",
					"Unicast Packets", "Multicast Packets",
					"Broadcast Packets", "Discarded Packets", "In Errors",
					"Octets (byte)", "Unicast Packets", "Multicast Packets",
					"Broadcast Packets", "Discarded Packets", "Out Errors" };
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
			oidList = null;
			snmpTable = null;
			oidGroup = null;
			db = new java.util.Vector();
			thisThread = null;
			// The twelve prefixes follow the column order, columns 1 to 12: six inbound counters,
			// then six outbound ones. They are the interface-table counters of IF-MIB and MIB-II.
			// A new column needs an entry in columnName, columnTipText and here, at the same
			// position.
			oidList = new String[] { ".1.3.6.1.2.1.2.2.1.10.",
					".1.3.6.1.2.1.2.2.1.11.", ".1.3.6.1.2.1.31.1.1.1.2.",
					".1.3.6.1.2.1.31.1.1.1.3.", ".1.3.6.1.2.1.2.2.1.13.",
					".1.3.6.1.2.1.2.2.1.14.", ".1.3.6.1.2.1.2.2.1.16.",
					".1.3.6.1.2.1.2.2.1.17.", ".1.3.6.1.2.1.31.1.1.1.4.",
					".1.3.6.1.2.1.31.1.1.1.5.", ".1.3.6.1.2.1.2.2.1.19.",
					".1.3.6.1.2.1.2.2.1.20." };
			oidGroup = new SnmpOID[oidList.length];
			snmpTable = new AskeySnmpTable(screen.applet);
			snmpTable.addTableListener(this);
		}

		public void resetSnmpTableOidList(int deviceType) {
			// Each column prefix gets the device's minimum line-port index minus one as its
			// suffix. If the minimum is 5, the walk starts at "...10.4", and the first get-next
			// returns instance 5.
			String[] oidList = new String[this.oidList.length];
			for (int i = 0; i < oidList.length; i++) {
				oidList[i] = this.oidList[i]
						+ (AMAIndexUtil.getMinAtmIfIndex(deviceType) - 1);
			}
			// The first column prefix is passed as the table's root.
			snmpTable.setOIDList(oidList, this.oidList[0]);
		}

		public int getRowCount() {
			int rowCount = 0;
			// db is filled from the query thread and read by Swing, so every access goes through
			// its monitor.
			synchronized (db) {
				rowCount = db.size();
			}
			return rowCount;
		}

		public int getColumnCount() {
			return columnName.length;
		}

		/**
		 * Every cell is stored as a String, including the numeric counters.
		 */
		public Object getValueAt(int row, int column) {
			String value = null;
			synchronized (db) {
				value = (String) ((java.util.Vector) db.elementAt(row))
						.elementAt(column);
			}
			return value;
		}

		/**
		 * Always returns String.class, because every column name is a String.
		 */
		public Class getColumnClass(int column) {
			return columnName[column].getClass();
		}

		public String getColumnName(int column) {
			return columnName[column];
		}

		public void refresh() {
			// Stops any walk still in progress before the rows are cleared, so old results are not
			// mixed into the new list.
			snmpTable.stop();
			// Picks up the current ParameterObject, so a changed host or community takes effect on
			// the next query.
			snmpTable.setParameterObject(screen.po);
			synchronized (db) {
				db.clear();
			}
			screen.JTable1.revalidate();
			// Both buttons stay disabled until run adds the first row, reports a timeout or has
			// handled both GbE ports. This keeps a second refresh or reset from starting while a
			// query is in progress.
			screen.resetBtn.setEnabled(false);
			screen.refreshBtn.setEnabled(false);
			start();
		}

		public void start() {
			// Only one query thread fills db at a time; a live previous thread is asked to end
			// before the new one starts, and run() checks thisThread.
			if (thisThread != null && thisThread.isAlive()) {
				thisThread.interrupt();
			}
			thisThread = null;
			thisThread = new Thread(this);
			thisThread.start();
		}

		public void stop() {
			if (snmpTable != null) {
				snmpTable.stop();
			}
			if (thisThread != null && thisThread.isAlive()) {
				thisThread.interrupt();
			}
			thisThread = null;
		}

		public void run() {
			screen.JTable1.clearSelection();
			// Ports 1 and 2 are queried directly by index and appear as rows "GbE 1" and "GbE 2".
			// The line ports are then left to the SNMP table walk.
			int i = 1;
			int retryCount = 1;
			int timeoutCount = 1;
			Vector v = null;

			screen.setBusyCursor();

			// Query the two GbE ports first, then walk the line ports
			// through the SNMP table.
			while (i <= 2 && thisThread == Thread.currentThread()) {
				v = getRowFromDevice(i);
				if (v != null) {
					synchronized (db) {
						if (thisThread != Thread.currentThread()) {
							return;
						}
						db.add(v);
					}
					screen.refreshBtn.setEnabled(true);
					screen.JTable1.revalidate();
					i++;
					retryCount = 1;
					timeoutCount = 1;
				} else {
					if (screen.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						// timeoutCount starts at 1 and is reset to 1 after each good row, so the
						// first code-22 reply always ends the run with an error dialog.
						if (timeoutCount > 0) {
							screen.setNormalCursor();
							screen.resetBtn.setEnabled(false);
							screen.refreshBtn.setEnabled(true);
							SNMPUtil
									.showStatus(
											UIUtil.getWindow(screen.Top),
											"QUERY Result",
											"Time out. Maybe device is unreachable or SNMP community is read only.",
											JOptionPane.ERROR_MESSAGE);
							return;
						}
						timeoutCount++;
					}
					// Error code 2 skips the current port at once instead of retrying it.
					if (screen.snmpUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {
						i++;
						retryCount = 1;
					}
					// A port is skipped after four failed queries in a row: retryCount goes 1, 2,
					// 3, 4, and the next failure moves on.
					if (retryCount > 3) {
						i++;
						retryCount = 1;
					} else {
						retryCount++;
					}
				}
			}
			if (thisThread != Thread.currentThread()) {
				return;
			}
			screen.refreshBtn.setEnabled(true);
			screen.JTable1.revalidate();
			// The line-port walk starts only after both GbE ports have been handled, so its rows
			// always follow the two GbE rows.
			snmpTable.refreshTable();
		}

		public void tableChanged(SnmpVarBind[] varbinds) {
			if (varbinds != null) {
				// The first varbind's OID is one of the column prefixes plus an instance suffix,
				// and each prefix has ten sub-identifiers. Element [10] is therefore the instance
				// index, so ".1.3.6.1.2.1.2.2.1.10.7" gives 7.
				int index = varbinds[0].getObjectID().toIntArray()[10];
				int linePortIndex = AMAIndexUtil.getLinePortIndexByAtmIfIndex(
						index, screen.deviceType);
				// An index past the device's maximum line-port index ends the walk, so rows from
				// beyond the line-port range never reach the table.
				if (index <= AMAIndexUtil.getMaxAtmIfIndex(screen.deviceType)) {
					java.util.Vector v = new java.util.Vector();
					v.add("Port " + linePortIndex);
					v.add(varbinds[0].getVariable().toString());
					v.add(varbinds[1].getVariable().toString());
					v.add(varbinds[2].getVariable().toString());
					v.add(varbinds[3].getVariable().toString());
					v.add(varbinds[4].getVariable().toString());
					v.add(varbinds[5].getVariable().toString());
					v.add(varbinds[6].getVariable().toString());
					v.add(varbinds[7].getVariable().toString());
					v.add(varbinds[8].getVariable().toString());
					v.add(varbinds[9].getVariable().toString());
					v.add(varbinds[10].getVariable().toString());
					v.add(varbinds[11].getVariable().toString());
					db.add(v);
					screen.JTable1.revalidate();
				} else {
					screen.setNormalCursor();
					snmpTable.endQueryNext();
				}
			} else {
				if (snmpTable.getErrorCode() != 0 && snmpTable.getErrorCode() != 0) {
					System.out.println(snmpTable.getErrorString());
					if (snmpTable.getErrorCode() == 22) {
						SNMPUtil
								.showStatus(
										UIUtil.getWindow(screen.Top),
										"Result",
										"Time out. Maybe device is unreachable or SNMP community is read only.",
										JOptionPane.ERROR_MESSAGE);
					}
				}
				screen.setNormalCursor();
			}
		}

		public Vector getRowFromDevice(int index) {
			int linePortIndex = index;
			Vector v = new Vector();
			SnmpVar[] varbinds = null;

			v.add("GbE " + index);

			int atmIfIndex = 0;
			for (int i = 0; i < oidList.length; i++) {
				oidGroup[i] = new SnmpOID(oidList[i] + linePortIndex);
			}

			// oidGroup is a shared field that is rebuilt on every call. All twelve counters of the
			// port are fetched in a single request.
			Object o = screen.snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
			if (o == null || o instanceof SnmpNull) {
				return null;
			}
			varbinds = (SnmpVar[]) o;

			for (int i = 0; i < varbinds.length; i++) {
				// A single null or SnmpNull counter discards the whole row, so partial rows never
				// reach the table.
				if (varbinds[i] == null || varbinds[i] instanceof SnmpNull) {
					return null;
				}
				v.add(varbinds[i].toString());
			}

			return v;
		}

	}

	static class refreshBtn_refreshBtn_conn extends java.awt.event.MouseAdapter
			implements java.io.Serializable {
		private final PortPfmcScreen screen;

		refreshBtn_refreshBtn_conn(PortPfmcScreen screen) {
			this.screen = screen;
		}

		public void mouseClicked(final java.awt.event.MouseEvent event) {
			if (screen.refreshBtn.isEnabled()) {
				screen.tableModel.refresh();
			}
		}
	}

	static class TipHeaderCellRenderer extends JLabel implements
			TableCellRenderer {
		private final PortPfmcScreen screen;

		public TipHeaderCellRenderer(PortPfmcScreen screen) {
			this.screen = screen;
		}

		// This method is called each time a column header
		// using this renderer needs to be rendered.
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			this.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			this.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			this.setText(value.toString());
			this.setHorizontalAlignment(JLabel.CENTER);
			// Tooltips are looked up by the column index the renderer receives. Each header
			// renderer is built with this screen, so tableModel must exist before a header is
			// painted.
			this
					.setToolTipText(screen.tableModel
							.getColumnTipText(column));
			return this;
		}
	}

	static class resetBtn_resetBtn_conn extends
			java.awt.event.MouseAdapter implements java.io.Serializable {
		private final PortPfmcScreen screen;

		resetBtn_resetBtn_conn(PortPfmcScreen screen) {
			this.screen = screen;
		}

		public void mouseClicked(final java.awt.event.MouseEvent event) {
			if (screen.resetBtn.isEnabled()) {
				screen.reset();
			}
		}
	}

	static class ADSLBridgePerf_Screen_resetBtn_keyAdapter extends
			java.awt.event.KeyAdapter {
		private final PortPfmcScreen screen;

		ADSLBridgePerf_Screen_resetBtn_keyAdapter(PortPfmcScreen screen,
				PortPfmcScreen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		private PortPfmcScreen adaptee;

		public void keyPressed(java.awt.event.KeyEvent event) {
			adaptee.resetBtn_keyPressed(event);
		}
	}

	static class ADSLBridgePerf_Screen_refreshBtn_keyAdapter extends
			java.awt.event.KeyAdapter {
		private final PortPfmcScreen screen;

		ADSLBridgePerf_Screen_refreshBtn_keyAdapter(PortPfmcScreen screen,
				PortPfmcScreen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		private PortPfmcScreen adaptee;

		public void keyPressed(java.awt.event.KeyEvent event) {
			adaptee.refreshBtn_keyPressed(event);
		}
	}

	public void propertyChange(java.beans.PropertyChangeEvent event) {
		// The new value must be a Boolean. true loads data for the current device, and false only
		// disables the reset button.
		if (((Boolean) event.getNewValue()).booleanValue()) {
			customInit(null);
		} else {
			resetBtn.setEnabled(false);
		}
	}

}
