package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

/**
 * Screen used to display and configure the Limit MAC number of a bridge port.
 * 
 */
public class LimitMACScreen extends JPanel implements ParameterChangeListener,
		CustomInterface, ConfigResultListener, PropertyChangeListener 
{

	//
	// Instance Fields
	//

	private Applet applet = null;
	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	private boolean debug = false;
	private CommitDialog commitDialog = null;
	private boolean registered = false;
	private Vector pvcs = null;
	/**
	 * Holds -1 when the last query returned nothing; showValue then prints "doesn't exist" instead
	 * of a number.
	 */
	private long limitMACNumber = -1;
	private int bridgeIndex = -1;
	private String currentManagedObject = null;
	private int deviceType = 3;
	/**
	 * Text of the last value read from the device; setLimitMac compares the field against it to
	 * skip a write that changes nothing.
	 */
	String oldValue = null;
	/**
	 * Static, so every instance shares the store handle that the most recently initialised screen
	 * obtained.
	 */
	private static UserStorageAPI userDbApi = null;

	private Logger logger = AskeyLogger
			.getLogger(LimitMACScreen.class.getName());

	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(165, 163, 151));
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JComboBox portIndexCbx = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JTextField maxNumberTF = new JTextField();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	//
	// Constructors
	//

	/**
	 * Creates the screen without a parent applet.
	 */
	public LimitMACScreen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the screen for the given applet.
	 * 
	 * @param owner
	 *            The parent applet.
	 */
	public LimitMACScreen(Applet owner) {
		this.applet = owner;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * initialize.
	 * 
	 * @exception Exception
	 *                any exception
	 */
	private void jbInit() throws Exception {
		// paraInit later overrides this preferred size with 576x385.
		this.setPreferredSize(new Dimension(400, 300));
		jPanel1.setBorder(border1);
		jPanel2.setBorder(border2);
		jPanel2.setLayout(gridBagLayout2);
		jPanel3.setBorder(border3);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new LimitMACScreen_refreshBtn_keyAdapter(
				this));
		refreshBtn
				.addActionListener(new LimitMACScreen_refreshBtn_actionAdapter(
						this));
		// Submit and Commit stay disabled until a value has been read successfully for a selected
		// bridge.
		submitBtn.setEnabled(false);
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new LimitMACScreen_submitBtn_keyAdapter(this));
		submitBtn
				.addActionListener(new LimitMACScreen_submitBtn_actionAdapter(
						this));
		commitBtn.setEnabled(false);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new LimitMACScreen_commitBtn_keyAdapter(this));
		commitBtn
				.addActionListener(new LimitMACScreen_commitBtn_actionAdapter(
						this));
		jLabel1.setText("Select Index: ");
		jLabel2.setText("Limit MAC Number (0..16): ");
		jPanel1.setLayout(borderLayout1);
		jPanel1.setMinimumSize(new Dimension(400, 280));
		jPanel1.setPreferredSize(new Dimension(400, 280));
		this.setLayout(gridBagLayout1);
		maxNumberTF.addKeyListener(new LimitMACScreen_maxNumberTF_keyAdapter(
				this));
		maxNumberTF.addFocusListener(new LimitMACScreen_maxNumberTF_focusAdapter(
				this));
		this.add(jPanel1);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn);
		jPanel3.add(submitBtn);
		jPanel3.add(commitBtn);
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(portIndexCbx, new GridBagConstraints(1, 0, 1, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(maxNumberTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		maxNumberTF
				.setToolTipText("ADSL port's Limit MAC number is 0..16, Ethernet port's Limit MAC number is 0..256.");

		// initialize parameters.
		paraInit();
	}

	/**
	 * Loads the PVCs of the current managed object from the database.
	 */
	private boolean getPVCsFromDB() {

		Properties prop = new Properties();
		prop.setProperty("neName", currentManagedObject);

		try {
			// A failed lookup leaves pvcs at its previous value, which may be null, and the check
			// below handles that.
			pvcs =  userDbApi.getObjects("AMAPVC", prop);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (pvcs == null || pvcs.size() == 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information",
					"Please refresh pvc first.", 0);
			return false;
		}

		return true;
	}

	/**
	 * Initial the index Combox.
	 */
	private void initCombx() {
		// Clearing first keeps repeated customInit calls from duplicating entries.
		if (portIndexCbx.getItemCount() > 0) {
			portIndexCbx.removeAllItems();
		}

		// The first two entries are always these fixed bridges (385, 386), ahead of the sorted PVC
		// entries; setDefaultIndex and the focus-lost range rely on this order.
		portIndexCbx.addItem(new Bridge(49, 385, 0, 0));
		portIndexCbx.addItem(new Bridge(50, 386, 0, 0));
		Bridge[] ports = new Bridge[pvcs.size()];
		int m = 0;

		for (Enumeration e = pvcs.elements(); e.hasMoreElements();) {
			AMAPVC pvc = (AMAPVC) e.nextElement();
			Bridge bridge = new Bridge(pvc.getPortIndex(), pvc.getBridgeIndex(),
					pvc.getVpi(), pvc.getVci());
			ports[m++] = bridge;
		}

		// Sorting uses Bridge's natural ordering, so Bridge must be Comparable or this throws
		// ClassCastException.
		Arrays.sort(ports);

		for (int i = 0; i < ports.length; i++) {
			portIndexCbx.addItem(ports[i]);
		}
	}

	/**
	 * get Bridge Index.
	 * 
	 * @return int bridge index.
	 */
	private int getBridgeIndex() {

		// Returns -1 when nothing is selected, and every caller treats a negative result as "do
		// nothing".
		if (portIndexCbx.getSelectedIndex() < 0) {
			return -1;
		}

		return ((Bridge) portIndexCbx.getSelectedItem()).getBridgeIndex();
	}

	/**
	 * Query the Limit MAC number of the selected bridge from device.
	 * 
	 * @return true if the value was read.
	 */
	private boolean getLimitMac() {
		String limitMacOid = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
		// Also stores the index in the field, which showValue later uses to choose the range
		// label.
		bridgeIndex = this.getBridgeIndex();

		if (bridgeIndex < 0) {
			return false;
		}

		Object value = snmpUtil.queryValues(limitMacOid + bridgeIndex);

		if (null == value) {
			limitMACNumber = -1;
			return false;
		}

		this.setBtnState(true);
		// The device returns this object as an unsigned integer; any other type makes the cast
		// throw.
		limitMACNumber = ((SnmpUnsignedInt) value).longValue();
		oldValue = limitMACNumber + "";

		return true;
	}

	/**
	 * Query the base port Admin Status from device.
	 * 
	 * @return Admin Status.
	 */
	private int getBasePortAdminStatus() {
		bridgeIndex = this.getBridgeIndex();
		// No guard for -1 here; setLimitMac calls this only after it has checked the index itself.
		Object value = snmpUtil
				.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."
						+ bridgeIndex);

		if (null == value) {
			return -1;
		}

		return ((SnmpInt) value).intValue();
	}

	/**
	 * Updates the device's Limit Mac Number;
	 */
	private void setLimitMac() {
		String limitMacOid = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
		String adminStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4.";
		bridgeIndex = this.getBridgeIndex();
		int maxNumber = 0;

		if (bridgeIndex < 0) {
			return;
		}

		try {
			maxNumber = Integer.parseInt(maxNumberTF.getText().trim());

			// The comparison uses the trimmed text, so "5 " still counts as unchanged when the
			// stored value is 5.
			if (maxNumberTF.getText().trim().equals(oldValue)) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
						"No any Change!", "", 2);
				this.setNormalCursor();
				this.setBtnState(true);
				return;
			}
		} catch (NumberFormatException nfe) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Input Error");
			this.setNormalCursor();
			this.setBtnState(true);
			return;
		}

		// Bridge indexes above 384 allow 0..256 and all others 0..16; for example bridge 385
		// accepts 200 while a PVC bridge rejects 17.
		if ((maxNumber > ((bridgeIndex > 384) ? 256 : 16)) || (maxNumber < 0)) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Input Error");
			this.setNormalCursor();
			this.setBtnState(true);
			return;
		}

		// -1 means the status query failed, and the write is abandoned without any message.
		int portAdminStatus = this.getBasePortAdminStatus();

		if (portAdminStatus == -1) {
			this.setNormalCursor();
			this.setBtnState(true);
			return;
		}

		// Clears attributes left over from an earlier request so they are not sent again with this
		// one.
		snmpUtil.resetGroupAttributes();

		SnmpUnsignedInt value = new SnmpUnsignedInt(maxNumber);

		// Port Admin Status = Disable(2)
		if (portAdminStatus == 1) {
			snmpUtil
					.addGroupAttribute(adminStatusOid + bridgeIndex, new SnmpInt(2));
			snmpUtil.addGroupAttribute(limitMacOid + bridgeIndex, value);

			// Port Admin Status = Enable(1)
			snmpUtil
					.addGroupAttribute(adminStatusOid + bridgeIndex, new SnmpInt(1));
		} else {
			snmpUtil.addGroupAttribute(limitMacOid + bridgeIndex, value);
		}

		// A failure only restores the UI; the re-read below still runs and shows whatever the
		// device now holds.
		try {
			snmpUtil.setValues("LimitMACConfigration");
		} catch (Exception e) {
			this.setNormalCursor();
			this.setBtnState(true);
			e.printStackTrace();
		}

		try {
			// This pauses the calling thread (the event thread when
			// triggered by a button) for 800 ms before re-reading.
			Thread.sleep(800);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		this.getLimitMac();
		this.showValue();
	}

	/**
	 * show the queried information.
	 */
	private void showValue() {

		// Uses the same 384 threshold as the range check in setLimitMac.
		if (bridgeIndex > 384) {
			jLabel2.setText("Limit MAC Number (0..256): ");
		} else {
			jLabel2.setText("Limit MAC Number (0.. 16): ");
		}

		if (limitMACNumber > -1) {
			maxNumberTF.setText(String.valueOf(limitMACNumber));
		} else {
			// Writes a message into the input field itself, so a later Submit will fail to parse
			// it and report "Input Error".
			maxNumberTF.setText(portIndexCbx.getSelectedItem()
					+ " doesn't exist");
		}
	}

	/**
	 * run as main process.
	 * 
	 * @param args
	 *            no argument
	 */
	public static void main(String[] args) {
		LimitMACScreen screen = new LimitMACScreen();

		screen.setDebug(true);

		javax.swing.JFrame frame = new javax.swing.JFrame();

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(screen, java.awt.BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.setDebug(true);
		SNMPUtil.initForTest(screen);
	}

	/**
	 * Set the default selected index of combox.
	 * 
	 * @param portIndex
	 *            the current port index.
	 */
	private void setDefaultIndex(int portIndex) {
		logger.debug("portIndex: " + portIndex);

		// Ports 1..3 map directly to combo positions 0..2 by position, so the entries must already
		// be present in that order; larger ports are searched among the PVC entries from position
		// 2.
		if (portIndex < 4) {
			portIndexCbx.setSelectedIndex(portIndex - 1);
		} else {
			for (int i = 2; i < portIndexCbx.getItemCount(); i++) {

				if (((Bridge) portIndexCbx.getItemAt(i)).getPortIndex() == portIndex) {
					portIndexCbx.setSelectedIndex(i);
					return;
				}
			}
		}
	}

	/**
	 * Initialize all the parameters.
	 */
	private void paraInit() {
		// Overrides the size set at the start of jbInit.
		this.setPreferredSize(new Dimension(576, 385));
		this.setSize(new Dimension(576, 385));
		this.setBorder(BorderFactory.createEtchedBorder());

		snmpUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);
		snmpUtil.setConfigResultListener(this);
		userDbApi = ClientAPIUtil.getUserStorageAPI();
		// Every change of selection, including removeAllItems and addItem in initCombx, triggers a
		// device query.
		portIndexCbx.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				LimitMACScreen.this.setBusyCursor();
				LimitMACScreen.this.setBtnState(false);
				LimitMACScreen.this.getLimitMac();
				LimitMACScreen.this.showValue();
				LimitMACScreen.this.refreshBtn.setEnabled(true);
				LimitMACScreen.this.setNormalCursor();
			}
		});

		// This is a second focus listener on the field; the focus adapter added in jbInit does the
		// clamping on focus loss.
		maxNumberTF.addFocusListener(new FocusListener() {

			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				maxNumberTF.selectAll();
			}
		});
	}

	/**
	 * setBtnState.
	 * 
	 * @param enabled
	 *            enabled/disabled
	 */
	public void setBtnState(boolean enabled) {
		submitBtn.setEnabled(enabled);
		commitBtn.setEnabled(enabled);
		refreshBtn.setEnabled(enabled);
	}

	/**
	 * SetDebug.
	 * 
	 * @param debug
	 *            true/false
	 */
	private void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Sets the cursor to the busy cursor.
	 */
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * To obtain the values of the parameters. The parameter can either be
	 * obtained form the browser, or as parameter object from java Utility
	 * class. The applet uses the java.awt.Applet.getParameter(String name) API
	 * defined in JDK
	 * 
	 * @param name
	 *            parameter name
	 * @return the parameter value
	 */
	public String getParameter(String name) {

		// A value in the parameter object takes precedence; the applet parameters or the Utility
		// parameters are checked only after it.
		if (po != null && po.getParameter(name) != null) {
			return (String) po.getParameter(name);
		}

		String param = null;

		if (applet != null) {
			param = applet.getParameter(name);
		} else {
			param = (String) Utility.getParameter(name);
		}

		// Defaults are applied only when no source supplies the name; names not listed below still
		// return null.
		if (param == null) {

			if (name.equals("HOST")) {
				param = "localhost";
			}

			if (name.equals("MS_HOST")) {
				param = "localhost";
			}

			if (name.equals("MS_MODE")) {
				param = "3";
			}

			if (name.equals("PORT")) {
				param = "161";
			}

			if (name.equals("MS_PORT")) {
				param = "9001";
			}

			if (name.equals("CLIENT_CLASS_NAME")) {
				param = "com.adventnet.management.transport.TcpClientTransportImpl";
			}

			if (name.equals("CLIENT_SERVER")) {
				param = "TCP";
			}

			if (name.equals("URLPREFIX")) {
				param = "./projects/MiniDslamChassis/xml";
			}

			if (name.equals("DEVICE_TYPE")) {
				param = String.valueOf(5);
			}
		} // end if(param == null)

		return param;
	}

	/**
	 * Sets the cursor to the normal cursor.
	 */
	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * propertyChange.
	 * 
	 * @param event
	 *            the event raised
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// Unboxing throws a NullPointerException if the new value is null or not a Boolean.
		if ((Boolean) event.getNewValue()) {
			customInit(null);
		} else {
			submitBtn.setEnabled(false);
			commitBtn.setEnabled(false);
		}
	}

	/**
	 * Removes this screen as parameter change listener and releases the
	 * parameter object.
	 */
	public void destroy() {

		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
	}

	/**
	 * listeners.
	 * 
	 * @param param
	 *            the parameters which has been changed.
	 */
	public void parameterChanged(ParameterObject param) {
		po = param;
		snmpUtil.setParameterObject(po);
	}

	/**
	 * To set the parameter object to the particular panel.
	 * 
	 * @param param
	 *            The Parameter Object
	 */
	public void setParameterObject(ParameterObject param) {
		po = param;
		initializeParameters();
	}

	/**
	 * To set parameter change listeners.
	 */
	private void initializeParameters() {

		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * To generate parameter change events to the corresponding parameter
	 * listeners.
	 * 
	 * @param prop
	 *            properties
	 */
	public void setProperties(Properties prop) {

		if (po != null) {
			po.setParameters(prop);
		}
	}

	/**
	 * To customize the data before displaying it.
	 * 
	 * @param applet
	 *            The applet.
	 */
	public void customInit(Applet applet) {

		if (snmpUtil != null) {
			snmpUtil.setParameterObject(po);
		}

		this.setBtnState(false);

		// Throws NumberFormatException if DEVICE_TYPE is not numeric; the default of "5" applies
		// only when no source supplies it.
		deviceType = Integer
				.parseInt(this.getParameter("DEVICE_TYPE"));

		currentManagedObject = getParameter(
				"ManagedObjectName");

		if (getPVCsFromDB()) {
			initCombx();

			// Requires po to be set beforehand; a null po throws here.
			if (po.getParameter("PortIndex") != null) {
				// The default index is chosen after initCombx has rebuilt the list.
				setDefaultIndex(Integer
						.parseInt((String) po.getParameter("PortIndex")));
			}
		}
	}

	/**
	 * Action performed when a configuration request is processed by NMS server,
	 * the result will be passed in the parameter event.
	 * 
	 * @param event
	 *            config result event
	 */
	public void setResult(ConfigResultEvent event) {

		// On success the buttons come back on; on failure only Refresh is re-enabled, after the
		// result dialog.
		if (SNMPUtil.isConfigSuccess(event)) {
			this.setBtnState(true);
		} else {
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);
		}

		this.refreshBtn.setEnabled(true);
		this.setNormalCursor();
	}

	/**
	 * refreshBtn_actionPerformed.
	 * 
	 * @param e
	 *            action event
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		this.setBusyCursor();
		this.setBtnState(false);
		this.getLimitMac();
		this.showValue();
		this.refreshBtn.setEnabled(true);
		this.setNormalCursor();
	}

	/**
	 * submitBtn_actionPerformed.
	 * 
	 * @param e
	 *            action event
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		this.setBtnState(false);
		this.setBusyCursor();
		this.setLimitMac();
	}

	/**
	 * commitBtn_actionPerformed.
	 * 
	 * @param e
	 *            action event
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		this.setBusyCursor();
		// A new dialog is created for every commit and replaces the previous one.
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		this.setNormalCursor();
	}

	/**
	 * refreshBtn_keyPressed.
	 * 
	 * @param e
	 *            key event.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_ENTER) {

			// The hasFocus and isEnabled checks stop Enter from firing the action on a disabled or
			// unfocused button.
			if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
				refreshBtn_actionPerformed(null);
			}
		}
	}

	/**
	 * submitBtn_keyPressed.
	 * 
	 * @param e
	 *            key event.
	 */
	public void submitBtn_keyPressed(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_ENTER) {

			if (submitBtn.hasFocus() && submitBtn.isEnabled()) {
				submitBtn_actionPerformed(null);
			}
		}
	}

	/**
	 * commitBtn_keyPressed.
	 * 
	 * @param e
	 *            key event.
	 */
	public void commitBtn_keyPressed(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_ENTER) {

			if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
				commitBtn_actionPerformed(null);
			}
		}
	}

	/**
	 * maxNumberTF_keyTyped.
	 * 
	 * @param e
	 *            key event.
	 */
	public void maxNumberTF_keyTyped(KeyEvent e) {
		char keyChar = e.getKeyChar();

		// The backspace key character is let through so deletion still works; every other
		// non-digit is dropped.
		if (keyChar == KeyEvent.VK_BACK_SPACE) {
			return;
		}

		if ((keyChar > '9') || (keyChar < '0')) {
			e.consume();
		}
	}

	/**
	 * maxNumberTF_focusLost.
	 * 
	 * @param e
	 *            focus event.
	 */
	public void maxNumberTF_focusLost(FocusEvent e) {
		long number = 0;

		// Combo positions 0 and 1 (the two fixed bridges) allow up to 256 and all others allow 16.
		// The check goes by combo position, not by bridge index.
		int max = (portIndexCbx.getSelectedIndex() > 1) ? 16 : 256;

		try {
			number = Long.parseLong(maxNumberTF.getText());

			if (number < 0) {
				number = 0;
			}

			if (number > max) {
				number = max;
			}
		} catch (NumberFormatException nfe) {
			// Non-numeric or empty text, including the "doesn't exist" message, becomes 0.
			number = 0;
		}

		maxNumberTF.setText(number + "");
	}
}
