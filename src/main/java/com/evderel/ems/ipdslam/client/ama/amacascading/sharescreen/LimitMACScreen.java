/*
 * A Swing panel that reads and sets, over SNMP, the limit MAC number of one bridge entry of the
 * managed element. customInit loads the element's AMAPVC records from user storage and fills the
 * combo box with two fixed bridge entries plus one sorted entry per PVC. Picking an entry or
 * pressing Refresh reads the value stored under a fixed OID prefix plus the entry's bridge index.
 * Submit checks the typed number, sends one SNMP group set, waits, and reads the value again; the
 * set's outcome arrives later through setResult, which re-enables the buttons. The fields
 * bridgeIndex, limitMACNumber and oldValue carry state from reading to showing to writing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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

import org.apache.log4j.Logger;

/**
 Screen for reading and setting the limited MAC number of a bridge port.
 */
public class LimitMACScreen extends JPanel implements ParameterChangeListener,
		CustomInterface, ConfigResultListener, PropertyChangeListener {
	/**
	 * Stays null with the no-argument constructor, so parameters then come from Utility and
	 * SNMPUtil is built without an applet.
	 */
	private Applet applet = null;
	/**
	 * Starts as an empty object, so getParameter works before setParameterObject is called;
	 * destroy sets it to null.
	 */
	private ParameterObject po = new ParameterObject(); // For parameters to be
														// stored
	private SNMPUtil snmpUtil = null; // SNMP communication utility
	private boolean debug = false;
	private CommitDialog commitDialog = null;
	private boolean registered = false;
	private Vector pvcs = null;
	/**
	 * Last value read from the device, or -1 when the last read got no answer; showValue prints a
	 * "doesn't exist" message for -1.
	 */
	private long limitMACNumber = -1;
	/**
	 * Set from the combo selection by each read and write, and read by showValue to pick the 0..16
	 * or 0..256 label.
	 */
	private int bridgeIndex = -1;
	private String currentManagedObject = null;
	private int deviceType = 3;
	/**
	 * Text form of the last value read; setLimitMac compares the trimmed input with it as a string
	 * to spot an unchanged value.
	 */
	String oldValue = null;
	/**
	 * Static, so it is shared by all instances and replaced each time a screen runs paraInit.
	 */
	private static UserStorageAPI userDbApi = null;
	private Logger logger = AskeyLogger.getLogger(LimitMACScreen.class
			.getName());

	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Border border1 = BorderFactory.createEtchedBorder(0, Color.white,
			new Color(165, 163, 151));
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border2 = BorderFactory.createEtchedBorder(0, Color.white,
			new Color(165, 163, 151));
	Border border3 = BorderFactory.createEtchedBorder(0, Color.white,
			new Color(165, 163, 151));
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JComboBox portIndexCbx = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JTextField maxNumberTF = new JTextField();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	public LimitMACScreen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * applet is stored before jbInit because jbInit runs paraInit, which builds SNMPUtil from it.
	 */
	public LimitMACScreen(Applet target) {
		applet = target;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the layout, wires the adapter listeners, then calls paraInit, which sets up SNMP,
	 * user storage and the combo listener.
	 */
	private void jbInit() throws Exception {
		this.setPreferredSize(new Dimension(400, 300));
		jPanel1.setBorder(border1);
		jPanel2.setBorder(border2);
		jPanel2.setLayout(gridBagLayout2);
		jPanel3.setBorder(border3);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new LimitMACScreen_refreshBtn_keyAdapter(
				this));
		refreshBtn.addActionListener(new LimitMACScreen_refreshBtn_actionAdapter(
				this));
		// Submit and Commit stay off until a value has been read; getLimitMac turns all three
		// buttons on after a good read.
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
		maxNumberTF
				.addKeyListener(new LimitMACScreen_maxNumberTF_keyAdapter(this));
		maxNumberTF
				.addFocusListener(new LimitMACScreen_maxNumberTF_focusAdapter(
						this));
		this.add(jPanel1);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn);
		jPanel3.add(submitBtn);
		jPanel3.add(commitBtn);
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(portIndexCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(maxNumberTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		maxNumberTF
				.setToolTipText("ADSL port's Limit MAC number is 0..16, "
						+ "Ethernet port's Limit MAC number is 0..256.");

		// paraInit overrides the 400x300 preferred size set at the start of this method with
		// 576x385.
		paraInit();
	}

	/**
	 * Returns true only when the query gave at least one PVC; otherwise it shows a message and
	 * initCombx is skipped by customInit.
	 */
	private boolean getPVCsFromDB() {
		Properties condition = new Properties();
		condition.setProperty("neName", currentManagedObject);
		try {
			pvcs = userDbApi.getObjects("AMAPVC", condition);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ((pvcs == null) || (pvcs.size() == 0)) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information",
					"Please refresh pvc first.", 0);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Adding the first item to the emptied combo box selects it, which fires the combo's action
	 * listener, so a read runs during the refill.
	 */
	private void initCombx() {
		if (portIndexCbx.getItemCount() > 0) {
			portIndexCbx.removeAllItems();
		}
		// These two fixed entries always occupy combo positions 0 and 1; setDefaultIndex and
		// maxNumberTF_focusLost rely on that order.
		portIndexCbx.addItem(new Bridge(49, 385, 0, 0));
		portIndexCbx.addItem(new Bridge(50, 386, 0, 0));
		Bridge[] tempbridges = new Bridge[pvcs.size()];
		int count = 0;
		for (Enumeration e = pvcs.elements(); e.hasMoreElements();) {
			AMAPVC pvc = null;
			pvc = (AMAPVC) e.nextElement();

			Bridge b = new Bridge(pvc.getPortIndex(), pvc.getBridgeIndex(),
					pvc.getVpi(), pvc.getVci());
			tempbridges[count++] = b;
		}
		// Only the PVC entries are sorted, by Bridge's own ordering; the two fixed entries stay
		// first.
		Arrays.sort(tempbridges);
		for (int i = 0; i < tempbridges.length; i++) {
			portIndexCbx.addItem(tempbridges[i]);
		}

	}

	/**
	 * Returns -1 when nothing is selected, which makes the read and write methods stop early.
	 */
	private int getBridgeIndex() {
		if (portIndexCbx.getSelectedIndex() < 0) {
			return -1;
		} else {
			return ((Bridge) portIndexCbx.getSelectedItem()).getBridgeIndex();
		}
	}

	/**
	 * Returns false without a selection or without an answer; only the no-answer case resets
	 * limitMACNumber to -1.
	 */
	private boolean getLimitMac() {
		String limitMacNumber = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
		bridgeIndex = getBridgeIndex();
		if (bridgeIndex < 0) {
			return false;
		}
		Object objTemp = snmpUtil.queryValues(limitMacNumber + bridgeIndex);
		if (objTemp == null) {
			limitMACNumber = -1;
			return false;
		}
		setBtnState(true);
		limitMACNumber = ((SnmpUnsignedInt) objTemp).longValue();
		// Example: a read of 8 stores "8", so submitting "8" reports no change, while "08" parses
		// to 8 but differs as text and is sent.
		oldValue = limitMACNumber + "";
		return true;
	}

	/**
	 * Returns the integer stored under the second OID prefix for the selected bridge, or -1 when
	 * there is no answer.
	 */
	private int getBasePortAdminStatus() {
		bridgeIndex = getBridgeIndex();
		Object objTemp = snmpUtil
				.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeIndex);
		if (objTemp == null) {
			return -1;
		} else {
			return ((SnmpInt) objTemp).intValue();
		}
	}

	/**
	 * Each early return resets the cursor and buttons itself, because submitBtn_actionPerformed
	 * disabled them and set the busy cursor.
	 */
	private void setLimitMac() {
		String limitMacNumberOID = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
		String basePortAdminStatusOID = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4.";
		bridgeIndex = getBridgeIndex();
		if (bridgeIndex < 0) {
			return;
		}
		int newValue = 0;
		try {
			// The text is parsed before the no-change test, so non-numeric input goes to the catch
			// and shows "Input Error".
			newValue = Integer.parseInt(maxNumberTF.getText().trim());

			if (maxNumberTF.getText().trim().equals(oldValue)) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Information",
						"No any Change!", "", 2);
				setNormalCursor();
				setBtnState(true);
				return;
			}
		} catch (NumberFormatException nfe) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Input Error");
			setNormalCursor();
			setBtnState(true);
			return;
		}

		// Example: bridge index 385 gives a bound of 256 and index 200 gives 16, so 100 is
		// accepted only for the first.
		int maxBoundary = 16;
		if (bridgeIndex > 384) {
			maxBoundary = 256;
		}
		if ((newValue > maxBoundary) || (newValue < 0)) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Input Error");
			setNormalCursor();
			setBtnState(true);
			return;
		}

		// A failed status read aborts the write without a message.
		int tempDownORUP = getBasePortAdminStatus();
		if (tempDownORUP == -1) {
			setNormalCursor();
			setBtnState(true);
			return;
		}
		// Clears earlier group attributes so only the ones added below go out in this set.
		snmpUtil.resetGroupAttributes();
		SnmpUnsignedInt limitMacNumber = new SnmpUnsignedInt(newValue);
		// An enabled base port is taken down while the limit is changed and
		// brought up again afterwards
		if (tempDownORUP == 1) {
			snmpUtil.addGroupAttribute(basePortAdminStatusOID + bridgeIndex,
					new SnmpInt(2));
			snmpUtil.addGroupAttribute(limitMacNumberOID + bridgeIndex,
					limitMacNumber);
			snmpUtil.addGroupAttribute(basePortAdminStatusOID + bridgeIndex,
					new SnmpInt(1));
		} else {
			snmpUtil.addGroupAttribute(limitMacNumberOID + bridgeIndex,
					limitMacNumber);
		}

		// A failing set only resets the UI and prints the trace; the method still goes on to wait
		// and read again.
		try {
			snmpUtil.setValues("LimitMACConfigration");
		} catch (Exception e) {
			setNormalCursor();
			setBtnState(true);
			e.printStackTrace();
		}

		// The 800 ms pause comes before the re-read, so the shown value is the one read after the
		// set.
		try {
			Thread.sleep(800);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
		getLimitMac();
		showValue();
	}

	/**
	 * The label bound follows the same 384 split as setLimitMac.
	 */
	private void showValue() {
		if (bridgeIndex > 384) {
			jLabel2.setText("Limit MAC Number (0..256): ");
		} else {
			jLabel2.setText("Limit MAC Number (0.. 16): ");
		}
		if (limitMACNumber > -1) {
			maxNumberTF.setText(String.valueOf(limitMACNumber));
		} else {
			// The text uses the selected Bridge's string form.
			maxNumberTF.setText(portIndexCbx.getSelectedItem()
					+ " doesn't exist");
		}
	}

	/**
	 * The main method is used to test the bean standalone.
	 */
	public static void main(String[] args) {
		// Builds the screen with the no-argument constructor, so getParameter falls back to
		// Utility and the built-in defaults.
		LimitMACScreen limMac = new LimitMACScreen();

		limMac.setDebug(true);
		JFrame jf = new JFrame();
		jf.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		jf.getContentPane().add(limMac, BorderLayout.CENTER);
		jf.pack();
		jf.setVisible(true);
		/** * Assign debug property to true to debug the code */
		SNMPUtil.setDebug(true);
		SNMPUtil.initForTest(limMac);
	}

	/**
	 * Indexes 1 to 3 select combo position index-1; larger ones are looked up by port index among
	 * the PVC entries; with no match the selection is left as it is.
	 */
	private void setDefaultIndex(int index) {
		logger.debug("portIndex: " + index);
		if (index < 4) {
			portIndexCbx.setSelectedIndex(index - 1);
		} else {
			// Starts at 2 to skip the two fixed entries.
			for (int i = 2; i < portIndexCbx.getItemCount(); i++) {
				Bridge item = (Bridge) portIndexCbx.getItemAt(i);
				if (item.getPortIndex() == index) {
					portIndexCbx.setSelectedIndex(i);
					return;
				}
			}
		}
	}

	/**
	 * Runs once per construction from jbInit.
	 */
	private void paraInit() {
		this.setPreferredSize(new Dimension(576, 385));
		this.setSize(new Dimension(576, 385));
		this.setBorder(BorderFactory.createEtchedBorder());
		// Initialize the SnmpUtil
		snmpUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);
		snmpUtil.setConfigResultListener(this);
		userDbApi = ClientAPIUtil.getUserStorageAPI();
		// Add action listener to combobox
		portIndexCbx.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setBusyCursor();
				setBtnState(false);
				getLimitMac();
				showValue();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}
		});
		// Selecting all on focus lets a new value replace the old; clamping on focus loss is done
		// by maxNumberTF_focusLost.
		maxNumberTF.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				maxNumberTF.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});
	}

	/**
	 * Switches all three buttons together; callers re-enable Refresh alone after a failed read.
	 */
	public void setBtnState(boolean state) {
		submitBtn.setEnabled(state);
		commitBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
	}

	private void setDebug(boolean b) {
		this.debug = b;
	}

	/**
	 * Sets the busy cursor
	 */
	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * gets the parameter specified by the name.
	 */
	public String getParameter(String name) {
		// Order of lookup: the parameter object, then the applet or Utility, then the built-in
		// defaults below; unknown names with no value give null.
		if ((po != null) && (po.getParameter(name) != null)) {
			return (String) po.getParameter(name);
		} else {
			String val = null;
			if (applet != null) {
				val = applet.getParameter(name);
			} else {
				val = (String) (Utility.getParameter(name));
			}
			// These defaults apply only when no other source has the name, so customInit's
			// DEVICE_TYPE parse gets "5" when it is missing.
			if (val == null) {
				if (name.equals("HOST")) {
					val = "localhost";
				}
				if (name.equals("MS_HOST")) {
					val = "localhost";
				}

				if (name.equals("MS_MODE")) {
					val = "3";
				}

				if (name.equals("PORT")) {
					val = "161";
				}
				if (name.equals("MS_PORT")) {
					val = "9001";
				}

				if (name.equals("CLIENT_CLASS_NAME")) {
					val = "com.adventnet.management.transport.TcpClientTransportImpl";
				}

				if (name.equals("CLIENT_SERVER")) {
					val = "TCP";
				}
				if (name.equals("URLPREFIX")) {
					val = "./projects/MiniDslamChassis/xml";
				}
				if (name.equals("DEVICE_TYPE")) {
					val = String.valueOf(5);
				}
			}
			return val;
		}
	}

	/**
	 * Sets the normal cursor
	 */
	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Reinitialises the screen when the new value is true, otherwise disables
	 * the submit and commit buttons.
	 * @param e
	 *            Object of java.beans.PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// The event's new value must be a Boolean; true reloads the whole screen through
		// customInit.
		boolean newValue = ((Boolean) e.getNewValue()).booleanValue();
		if (newValue == true) {
			customInit(null);
		} else {
			submitBtn.setEnabled(false);
			commitBtn.setEnabled(false);
		}
	}

	/**
	 * Unregisters from the parameter object and releases it.
	 */
	public void destroy() {
		// Afterwards getParameter skips the parameter object because po is null.
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
	}

	/**
	 * Invoked when the parameter object changes; the new parameter object is
	 * stored and passed on to the SNMP utility.
	 */
	public void parameterChanged(ParameterObject po) {
		// Keeps this panel and SNMPUtil on the same parameter object.
		this.po = po;
		snmpUtil.setParameterObject(this.po);
	}

	/**
	 * Sets the ParameterObject used to store the parameters of this panel and
	 * registers this panel as its change listener.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	private void initializeParameters() {
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	/**
	 * Passes the given properties on to the parameter object.
	 */
	public void setProperties(Properties prop) {
		if (po != null) {
			po.setParameters(prop);
		}
	}

	/**
	 * Initialises the contents of the panel from the current parameters and
	 * the PVCs stored in the database.
	 *
	 * @param applet Object of java.applet.Applet
	 */
	public void customInit(Applet applet) {
		// Gives SNMPUtil the current parameters before any read triggered by the combo refill
		// below.
		if (snmpUtil != null) {
			snmpUtil.setParameterObject(po);
		}
		setBtnState(false);
		// ManagedObjectName must be set before getPVCsFromDB, which filters the PVC records by it.
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		currentManagedObject = getParameter("ManagedObjectName");
		if (getPVCsFromDB()) {
			initCombx();
			// The default index is applied after the combo box has been refilled.
			if (po.getParameter("PortIndex") != null) {
				setDefaultIndex(Integer.parseInt((String) po
						.getParameter("PortIndex")));
			}
		}
	}

	/**
	 * callback will be invoked by SNMPUtility once set operation is done
	 */
	public void setResult(ConfigResultEvent cre) {
		// On failure the buttons stay as they are and the result is shown; Refresh and the cursor
		// are reset in both cases.
		if (SNMPUtil.isConfigSuccess(cre)) {
			setBtnState(true);
		} else {
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), cre);
		}
		refreshBtn.setEnabled(true);
		setNormalCursor();
	}

	/**
	 * Refresh is re-enabled even when the read fails, so the user can retry.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);
		getLimitMac();
		showValue();
		refreshBtn.setEnabled(true);
		setNormalCursor();
	}

	/**
	 * setLimitMac is responsible for restoring the cursor and buttons on every early return.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		setBtnState(false);
		setBusyCursor();
		setLimitMac();
	}

	/**
	 * Each Commit builds a new CommitDialog with the current parameter object.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		setNormalCursor();
	}

	public void refreshBtn_keyPressed(KeyEvent e) {
		// Enter acts only while the button has focus and is enabled; the action is called with a
		// null event.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER)
				&& (refreshBtn.hasFocus() == true)
				&& (refreshBtn.isEnabled() == true)) {
			this.refreshBtn_actionPerformed(null);
		}
	}

	public void submitBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER)
				&& (submitBtn.hasFocus() == true)
				&& (submitBtn.isEnabled() == true)) {
			this.submitBtn_actionPerformed(null);
		}
	}

	public void commitBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER)
				&& (commitBtn.hasFocus() == true)
				&& (commitBtn.isEnabled() == true)) {
			this.commitBtn_actionPerformed(null);
		}
	}

	/**
	 * Backspace (char 8) passes; any other key outside '0'..'9' is consumed and not inserted.
	 */
	public void maxNumberTF_keyTyped(KeyEvent e) {
		char keyChar = e.getKeyChar();
		if (keyChar == 8) {
			return;
		}
		if ((keyChar > '9') || (keyChar < '0')) {
			e.consume();
		}
	}

	/**
	 * Clamps the text into the range of the selected entry; example: "300" on a PVC entry becomes
	 * "16", and empty or unparsable text becomes "0".
	 */
	public void maxNumberTF_focusLost(FocusEvent e) {
		long lTemp = 0;
		long min = 0, max = 0;

		min = 0;
		// Positions 0 and 1 are the two fixed entries, which get 256; PVC entries and an empty
		// selection get 16.
		if (portIndexCbx.getSelectedIndex() > 1) {
			max = 16;
		} else {
			max = 256;
		}

		try {
			lTemp = Long.parseLong(maxNumberTF.getText());
			if (lTemp < min) {
				lTemp = min;
			}
			if (lTemp > max) {
				lTemp = max;
			}
		} catch (NumberFormatException nfe) {
			lTemp = min;
		}
		maxNumberTF.setText(lTemp + "");

	}
}
