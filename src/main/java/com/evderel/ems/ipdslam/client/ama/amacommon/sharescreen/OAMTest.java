/*
 * Shows a panel where the user picks a virtual circuit and runs a single OAM cell loopback test on
 * it over SNMP. customInit reads the managed object name and device type, then refreshFromDB loads
 * that element's AMAPVC records from user storage into a sorted combo of Bridge entries. A button
 * click or Enter calls AtmOAMCellPing. It checks card power, reads a status value for the chosen
 * circuit, and writes 1 to an action column through snmpUtil. The outcome comes back through
 * setResult, which reads a result column for pendingBridge. Changes to the card's "powerOn"
 * property either reload the panel or disable the button.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class OAMTest extends JPanel implements ConfigResultListener,
		CustomInterface, ParameterChangeListener, PropertyChangeListener {
	/**
	 * Applet used for parameter lookup and for building SNMPUtil; it is null when the no-argument
	 * constructor is used.
	 */
	private Applet applet = null;
	/**
	 * Source of context parameters such as ManagedObjectName; customInit needs it non-null, and
	 * destroy sets it to null.
	 */
	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	/**
	 * When true, the powerOn listener is not registered and the card power check is skipped.
	 */
	private boolean debug = false;
	/**
	 * Keeps the powerOn listener from being added twice, because customInit runs again on every
	 * power-on event.
	 */
	private boolean registered = false;

	/**
	 * AMAPVC records from the last database load, cleared at the start of each refresh.
	 */
	private Vector pvcs = null;

	/**
	 * Circuit of the most recent test start; setResult reads it instead of the current combo
	 * selection.
	 */
	private Bridge pendingBridge = null;
	Border border4;
	private static final int REFRESH_FROM_DB = 1;
	private static final int REFRESH_FROM_DEVICE = 2;
	/**
	 * refreshFromDB loads data only while this equals REFRESH_FROM_DB.
	 */
	private int refreshType = REFRESH_FROM_DB;
	private String currentManagedObject;
	/**
	 * Parsed from DEVICE_TYPE in customInit; used both as the neType filter and in the
	 * port-to-ifIndex mapping.
	 */
	private int deviceType;

	UserStorageAPI userStorageAPI = null;

	JButton jButton1 = new JButton();
	JComboBox bridgeCmb = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JEditorPane jEditorPane1 = new JEditorPane();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	Border border1, border2;
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	Border border3 = BorderFactory.createEtchedBorder(java.awt.Color.white,
			new java.awt.Color(165, 163, 151));



	public OAMTest() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public OAMTest(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the layout with the description pane in the north and the label, combo and button row
	 * in the south, then calls setupDefaultValue so snmpUtil exists before customInit uses it.
	 */
	void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder(
				EtchedBorder.RAISED,
				Color.white, new Color(165, 163, 151));
		border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
				Color.white, new Color(165, 163, 151));
		border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
				Color.white, new Color(165, 163, 151));

		this.setLayout(gridBagLayout1);
		jButton1.setText("OAM Test");
		// The button reacts through key and mouse adapters, not an action listener, so each
		// handler checks the enabled state itself.
		jButton1.addKeyListener(new OAM_Screen_jButton1_keyAdapter(this));
		jButton1
				.addMouseListener(new OAM_Screen_jButton1_mouseAdapter(
						this));
		jLabel2.setText("Port: ");
		jPanel2.setLayout(flowLayout1);
		jEditorPane1.setBackground(UIManager.getColor("Label.background"));
		jEditorPane1.setBorder(border3);
		jEditorPane1.setMinimumSize(new Dimension(200, 40));
		jEditorPane1.setPreferredSize(new Dimension(350, 50));
		jEditorPane1.setDisabledTextColor(new Color(212, 208, 200));
		jEditorPane1.setEditable(false);
		jEditorPane1
				.setText("This Button starts the OAM Cell Loopback test on the VC just for once. Please wait for about five seconds to receive response.");
		bridgeCmb.setMinimumSize(new Dimension(200, 22));
		bridgeCmb.setPreferredSize(new Dimension(200, 27));
		jPanel1.setMinimumSize(new Dimension(200, 50));
		jPanel1.setPreferredSize(new Dimension(300, 120));
		jPanel1.setLayout(gridBagLayout2);
		jPanel2.setBorder(border4);
		jPanel2.setMaximumSize(new Dimension(500, 32767));
		jPanel2.setMinimumSize(new Dimension(200, 39));
		jPanel2.setPreferredSize(new Dimension(300, 50));
		jPanel4.setLayout(borderLayout1);
		jPanel4.setBorder(border4);
		jPanel4.setPreferredSize(new Dimension(300, 180));
		jPanel1.setBorder(border4);
		jPanel3.setMinimumSize(new Dimension(200, 49));
		jPanel3.setPreferredSize(new Dimension(300, 51));
		jPanel3.setLayout(borderLayout2);
		this.setPreferredSize(new Dimension(600, 300));
		jPanel5.setPreferredSize(new Dimension(10, 30));
		jPanel2.add(jLabel2, null);
		jPanel2.add(bridgeCmb, null);
		jPanel2.add(jButton1, null);
		jPanel4.add(jPanel5, BorderLayout.CENTER);
		jPanel4.add(jPanel3, BorderLayout.SOUTH);
		jPanel4.add(jPanel1, BorderLayout.NORTH);
		jPanel3.add(jPanel2, BorderLayout.CENTER);
		this.add(jPanel4, new GridBagConstraints(0, 0, 8, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(14, 0, 60, 0), 228, 75));
		jPanel1.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						25, 24, 25, 24), 0, 0));

		// Runs after every child has been added, so the font reaches all of them.
		UIUtil.setAllComponentFont(this);
		setupDefaultValue();
	}

	/**
	 * Set the properties if this class is used as a Swing component.
	 * 
	 * @param props
	 *            The connection parameters.
	 */
	public void setProperties(Properties props) {
		// Does nothing once destroy has set po to null.
		if (po != null) {
			po.setParameters(props);
		}
	}

	/**
	 * Initializes any parameters supplied to this class
	 */
	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Destroy any objects in this class. This method must be called in order
	 * for objects to be garbage collected. This method must be called only when
	 * the object is not being referenced.
	 */
	public void destroy() {
		// Removes the powerOn listener only if customInit added it, and clears the flag so a later
		// customInit can add it again.
		if (!debug && registered) {
			registered = false;
			if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener(
					"powerOn", OAMTest.this);
		}

		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
		if (snmpUtil != null) {
		}
	}

	/**
	 * Registers this panel as a listener on the new object; parameterChanged ignores every change.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	public void parameterChanged(ParameterObject p) {
	}

	/**
	 * Runs the panel standalone with debug on, so there is no power listener and no power check.
	 */
	public static void main(String[] args) {
		OAMTest adventNetALABase = new OAMTest();
		adventNetALABase.setDebug(true);
		SNMPUtil.initForTest(adventNetALABase);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(adventNetALABase, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
		SNMPUtil.setDebug(debug);
	}

	/**
	 * Lookup order is po, then the applet (or Utility when there is no applet), then built-in
	 * defaults. For example, a "PORT" key found nowhere yields "161", and an unknown key found
	 * nowhere yields null.
	 */
	public String getParameter(String key) {
		if (po != null && po.getParameter(key) != null) {
			return (String) po.getParameter(key);
		} else {
			String param = null;
			if (applet != null)
				param = applet.getParameter(key);
			else
				param = (String) Utility.getParameter(key);

			// Defaults apply only when both outer sources return null.
			if (param == null) {
				if (key.equals("HOST"))
					param = "localhost";
				if (key.equals("MS_HOST"))
					param = "localhost";
				if (key.equals("MS_MODE"))
					param = "3";
				if (key.equals("PORT"))
					param = "161"; // NO I18N
				if (key.equals("MS_PORT"))
					param = "9001";
				if (key.equals("CLIENT_CLASS_NAME"))
					param = "com.adventnet.management.transport.TcpClientTransportImpl";
				if (key.equals("CLIENT_SERVER"))
					param = "TCP";
				if (key.equals("URLPREFIX"))
					param = "./projects/MiniDslamChassis/xml";
				// customInit parses this value as an int, so it must stay numeric.
				if (key.equals("DEVICE_TYPE"))
					param = String.valueOf(5);
			}
			return param;
		}
	}

	public void setupDefaultValue() {
		// Registering this panel as the result listener is what routes the outcome of setValues
		// into setResult.
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);
	}

	/**
	 * Order matters: the listener is registered once, the context and storage are read, po is
	 * handed to snmpUtil, and then the busy cursor is set before refreshFromDB, which restores the
	 * normal cursor. A DEVICE_TYPE that is not a number throws NumberFormatException here.
	 */
	public void customInit(Applet applet) {
		if (!debug && !registered) {
			registered = true;
			if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn",
					OAMTest.this);
		}
		jButton1.setEnabled(true);
		currentManagedObject = (String) po.getParameter("ManagedObjectName");
		userStorageAPI = ClientAPIUtil.getUserStorageAPI();
		snmpUtil.setParameterObject(po);
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		setBusyCursor();
		refreshFromDB();
	}

	//from DB
	public void refreshFromDB() {
		if (pvcs == null)
			pvcs = new Vector();
		if (!pvcs.isEmpty()) {
			pvcs.clear();
		}

		try {
			if (refreshType == REFRESH_FROM_DB) {
				// Records are filtered by element name and device type.
				Properties props = new Properties();
				props.setProperty("neName", currentManagedObject);
				props.setProperty("neType", String.valueOf(deviceType));
				Vector vec = userStorageAPI.getObjects("AMAPVC",
						props);
				AMAPVC ttAMAPVCinfo = null;
				// With no records, only a status message is shown and the combo keeps its previous
				// entries.
				if (vec == null || vec.size() <= 0) {
					SNMPUtil.showStatus(null, "Please Refresh PVC first");
				} else {
					// The copy order does not affect the combo, because the bridges are sorted
					// below.
					for (int i = vec.size() - 1; i >= 0; i--) {
						ttAMAPVCinfo = (AMAPVC) vec.elementAt(i);
						pvcs.add(ttAMAPVCinfo);
					}

					Bridge bridges[] = new Bridge[pvcs.size()];
					Bridge tempBridge = null;
					int cnt = 0;
					for (Enumeration e = pvcs.elements(); e.hasMoreElements();) {
						ttAMAPVCinfo = (AMAPVC) e.nextElement();
						tempBridge = new Bridge(ttAMAPVCinfo.getPortIndex(),
								ttAMAPVCinfo.getBridgeIndex(), ttAMAPVCinfo
										.getVpi(), ttAMAPVCinfo.getVci());
						bridges[cnt++] = tempBridge;

					}
					// Relies on Bridge's natural ordering to sort the combo entries.
					Arrays.sort(bridges);
					// Clearing first makes a refresh replace the entries rather than append to
					// them.
					if (bridgeCmb.getItemCount() > 0) {
						bridgeCmb.removeAllItems();
					}
					for (int i = 0; i < bridges.length; i++) {
						bridgeCmb.addItem(bridges[i]);
					}
				}

				setNormalCursor();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			setNormalCursor();
		}
	}

	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Expects a selected combo item, which jButton1_mouseClicked ensures. Every early return
	 * restores the normal cursor that the caller set to busy.
	 */
	public void AtmOAMCellPing() {
		Object value = null;
		String tempMIB;
		String oamActionOID = ".1.3.6.1.4.1.4900.1.2.10.1.4.1.5";

		int ifIndex = -1;

		Bridge selectedBridge = (Bridge) bridgeCmb.getSelectedItem();

		// The power check is skipped in debug mode or when no card is found.
		if (!debug && UIUtil.getDslamCard(this) != null && !UIUtil.getDslamCard(this).isPowerOn()) {
			SNMPUtil.showStatus(UIUtil.getWindow(OAMTest.this),
					po.getParameter("ManagedObjectName") + " is unreachable!");
			setNormalCursor();
			return;
		}
		// Each OID instance suffix is ifIndex.vpi.vci; for example, ifIndex 12, vpi 0 and vci 35
		// give the suffix ".12.0.35".
		ifIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(selectedBridge
				.getPortIndex(), deviceType);

		// VC row status must be active (1) before the loopback can be started
		tempMIB = ".1.3.6.1.2.1.37.1.7.1.4";
		tempMIB = tempMIB + "." + ifIndex + "." + selectedBridge.getVpi() + "."
				+ selectedBridge.getVci();
		value = snmpUtil.queryValues(tempMIB, SNMPUtil.QUERY_TYPE_SCALAR);
		// A null value means the query failed, so the SNMP error text is shown.
		if (value == null) {
			SNMPUtil.showStatus(UIUtil.getWindow(OAMTest.this), snmpUtil
					.getLastErrorString());
			setNormalCursor();
			return;
		} else if (!((SnmpVar) value).toString().equals("1")) {
			SNMPUtil.showStatus(UIUtil.getWindow(OAMTest.this), "OAM Cell Test ",
					selectedBridge.toString() + " is DOWN.",
					2);
			setNormalCursor();
			return;
		}

		tempMIB = oamActionOID;
		tempMIB = tempMIB + "." + ifIndex + "." + selectedBridge.getVpi() + "."
				+ selectedBridge.getVci();
		try {
			// Set before the SNMP set so that the value is already in place whenever setResult
			// runs.
			pendingBridge = selectedBridge;
			snmpUtil.setValues(tempMIB, new SnmpInt(1), "OAMTest");
		} catch (Exception ex) {
			ex.printStackTrace();
			setNormalCursor();
		}

		// Also reached after an exception in setValues, so any recorded SNMP error is still
		// reported.
		if (snmpUtil.getLastErrorCode() != 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(OAMTest.this), snmpUtil
					.getLastErrorString());
			setNormalCursor();
			return;
		}

	}

	/**
	 * A failed set restores the cursor and reports either a timeout or the detailed result,
	 * without reading the result column.
	 */
	public void setResult(ConfigResultEvent event) {
		Vector result = SNMPUtil.getConfigResult(event);
		if (!SNMPUtil.isConfigSuccess(result)) {
			setNormalCursor();
			if (SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getWindow(OAMTest.this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(OAMTest.this),
						result);
			}
			return;
		}
		// Uses the VC the test was started on, so changing the selection while the set was
		// pending does not change which VC is queried.
		Bridge selectedBridge = pendingBridge;
		int ifIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(selectedBridge
				.getPortIndex(), deviceType);
		String tempMIB;
		Object value = null;
		String oamResultOID = ".1.3.6.1.4.1.4900.1.2.10.1.4.1.4";

		tempMIB = oamResultOID;
		tempMIB = tempMIB + "." + ifIndex + "." + selectedBridge.getVpi() + "."
				+ selectedBridge.getVci();
		// A value of "2" is reported as success; any other value, such as "1", is reported as a
		// failed loopback.
		value = snmpUtil.queryValues(tempMIB, SNMPUtil.QUERY_TYPE_SCALAR);
		if (value == null) {
			SNMPUtil.showStatus(UIUtil.getWindow(OAMTest.this), snmpUtil
					.getLastErrorString());
			setNormalCursor();
			return;
		} else if (((SnmpVar) value).toString().equals("2")) {
			SNMPUtil.showStatus(UIUtil.getWindow(OAMTest.this), "OAM Cell Test ",
					selectedBridge.toString() + " Loopback Success.",
					2);
		} else {
			SNMPUtil.showStatus(UIUtil.getWindow(OAMTest.this), "OAM Cell Test ",
					selectedBridge.toString() + " Loopback Failed.",
					2);
		}
		setNormalCursor();
	}

	// ///////////////////////////
	// Internal events handling
	// ///////////////////////////

	void jButton1_mouseClicked(MouseEvent e) {
		// The index is -1 when the combo is empty, and this guard keeps AtmOAMCellPing from
		// getting a null bridge.
		if (jButton1.isEnabled() && bridgeCmb.getSelectedIndex() >= 0) {
			setBusyCursor();
			AtmOAMCellPing();
		}
	}

	/**
	 * Expects a Boolean new value. Power on reruns the whole customInit, including the reload;
	 * power off only disables the button.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		final boolean on = ((Boolean) evt.getNewValue()).booleanValue();
		if (on) {
			customInit(null);
		} else {
			jButton1.setEnabled(false);
		}
	}

	/**
	 * Enter counts only when the button has focus and is enabled; a null event is passed on
	 * because the click handler does not use it.
	 */
	public void jButton1_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus()
				&& jButton1.isEnabled()) {
			jButton1_mouseClicked(null);
		}
	}

}
