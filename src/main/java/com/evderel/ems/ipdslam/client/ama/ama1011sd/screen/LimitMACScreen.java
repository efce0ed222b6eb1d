/*
 * Reads and writes a per-bridge MAC-address limit on a managed device over SNMP. customInit loads
 * the PVC records for the current managed object and cascade port from user storage, then fills
 * the combo box with two fixed Ethernet bridges followed by the sorted PVC bridges, and may
 * preselect a port. Choosing an entry or pressing Refresh queries the limit for that bridge index
 * and shows it. Submit checks the field and sends a grouped SNMP set whose result arrives later in
 * setResult, which reads the value again. Buttons stay disabled while a request is pending and are
 * turned back on by the result paths.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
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

public class LimitMACScreen extends JPanel implements ParameterChangeListener, CustomInterface, ConfigResultListener, PropertyChangeListener {

	/**
	 * Tag passed with the SNMP set; setResult reads the value again only while it still equals the
	 * submit tag, then clears it.
	 */
	private String actionType = "";

	private Applet applet = null;
	/**
	 * Checked first by getParameter; replaced by setParameterObject and parameterChanged, and set
	 * to null by destroy.
	 */
	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	private boolean debug = false;
	private CommitDialog commitDialog = null;
	private boolean registered = false;
	private Vector pvcs = null;
	/**
	 * Last value read; -1 means the query gave no answer, which showValue displays as "doesn't
	 * exist".
	 */
	private long limitMACNumber = -1;
	/**
	 * Bridge index of the selected entry, updated by each query; values above 384 are the two
	 * Ethernet entries, which allow up to 2048.
	 */
	private int bridgeIndex=-1;
	private String currentManagedObject = null;

	private int deviceType = 3;
   	/**
   	 * Text of the last value read; Submit compares the field against it so that an unchanged value
   	 * is not written.
   	 */
   	String oldValue = null;

   	/**
   	 * Static, so every instance shares it; it is assigned in paraInit.
   	 */
   	private static UserStorageAPI userDbApi = null;

	private Logger logger = AskeyLogger.getLogger(
       LimitMACScreen.class.getName());

	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,new Color(255,255,255),new Color(165,163,151));
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,new Color(255,255,255),new Color(165,163,151));
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,new Color(255,255,255),new Color(165,163,151));
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JComboBox portIndexCbx = new JComboBox();
	JLabel jLabel2 = new JLabel();
	JTextField maxNumberTF = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

	//Construct the screen
	public LimitMACScreen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Construct the screen
	public LimitMACScreen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception  {
		this.setPreferredSize(new Dimension(400, 300));
		jPanel1.setBorder(border1);
		jPanel2.setBorder(border2);
		jPanel2.setLayout(gridBagLayout2);
		jPanel3.setBorder(border3);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new LimitMACScreen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new LimitMACScreen_refreshBtn_actionAdapter(this));
		// Submit and Commit stay off until a value has been read for a selected bridge.
		submitBtn.setEnabled(false);
		submitBtn.setText("Submit");
		submitBtn.addKeyListener(new LimitMACScreen_submitBtn_keyAdapter(this));
		submitBtn.addActionListener(new LimitMACScreen_submitBtn_actionAdapter(this));
		commitBtn.setEnabled(false);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new LimitMACScreen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new LimitMACScreen_commitBtn_actionAdapter(this));
		jLabel1.setText("Select Index: ");
		jLabel2.setText("Limit MAC Number (1..128): ");
		jPanel1.setLayout(borderLayout1);
		jPanel1.setMinimumSize(new Dimension(400, 280));
		jPanel1.setPreferredSize(new Dimension(400, 280));
		this.setLayout(gridBagLayout1);
		maxNumberTF.addKeyListener(new LimitMACScreen_maxNumberTF_keyAdapter(this));
		maxNumberTF.addFocusListener(new LimitMACScreen_maxNumberTF_focusAdapter(this));
		this.add(jPanel1);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn);
		jPanel3.add(submitBtn);
		jPanel3.add(commitBtn);
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0, 0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(portIndexCbx, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0, 0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPanel2.add(maxNumberTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		maxNumberTF.setToolTipText("ADSL port's Limit MAC number is 1..128, Ethernet port's Limit MAC number is 1..2048.");
		// Runs last, so the size it sets replaces the one above and its listeners attach to
		// components that already exist.
		paraInit();
	}

	/**
	 * Asks storage for CCAMAPVC records matching the managed object name and the chassis' current
	 * cascade page port. An exception is printed and leaves pvcs as it was; a null or empty list
	 * shows a prompt and returns false, so customInit skips filling the box.
	 */
	private boolean getPVCsFromDB() {
		Properties properties = new Properties();
		properties.setProperty("neName", currentManagedObject);
		properties.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
		try {
			pvcs = userDbApi.getObjects("CCAMAPVC", properties);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (pvcs == null || pvcs.size() == 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first.", 0);
			return false;
		}
		return true;
	}

	private void initCombx() {
		if (portIndexCbx.getItemCount() > 0) {
			portIndexCbx.removeAllItems();
		}
		// the two fixed Ethernet entries come first
		Bridge b = new Bridge(49, 385, 0, 0);
		portIndexCbx.addItem(b);
		b = new Bridge(50, 386, 0, 0);
		portIndexCbx.addItem(b);
		// Needs pvcs to be non-null; customInit calls this only after getPVCsFromDB returns true.
		Bridge[] bs = new Bridge[pvcs.size()];
		int count = 0;
		for (Enumeration e = pvcs.elements(); e.hasMoreElements();) {
			CCAMAPVC aPVC = (CCAMAPVC) e.nextElement();
			b = new Bridge(aPVC.getPortIndex(), aPVC.getBridgeIndex(), aPVC.getVpi(), aPVC.getVci());
			bs[count++] = b;
		}
		// sort
		java.util.Arrays.sort(bs);
		for (int i=0; i<bs.length; ++i) {
			portIndexCbx.addItem(bs[i]);
		}
	}

	private int getBridgeIndex() {
		// -1 means nothing is selected, and every caller treats it as a reason to stop.
		if (portIndexCbx.getSelectedIndex() < 0) return -1;
		return ((Bridge)portIndexCbx.getSelectedItem()).getBridgeIndex();
	}

	/**
	 * Adds the bridge index to the limit column OID and queries it. A null answer stores -1 and
	 * returns false without turning the buttons back on. On success it turns on all three buttons
	 * and stores the value and its text, e.g. 2048 gives limitMACNumber 2048 and oldValue "2048".
	 */
	private boolean getLimitMac() {
		String oid = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
		bridgeIndex = getBridgeIndex();
		if (bridgeIndex < 0) return false;
		Object result = snmpUtil.queryValues(oid + bridgeIndex);
		if (result == null) {
			limitMACNumber = -1;
			return false;
		} else {
			setBtnState(true);
		}
		limitMACNumber = ((SnmpUnsignedInt)result).longValue();
		oldValue = limitMACNumber + "";
		return true;
	}


	/**
	 * Queries the status column for the same bridge index; -1 means no answer, and setLimitMac
	 * treats 1 as a port that is up.
	 */
	private int getBasePortAdminStatus() {
		bridgeIndex = getBridgeIndex();  // Assign new value
		Object result = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridgeIndex);
		if (result == null) return -1;
		return ((SnmpInt)result).intValue();
	}

	/**
	 * The checks run in order: parse, compare with the last value read, range, then the status
	 * read. Each early exit restores the cursor and buttons because submitBtn_actionPerformed
	 * turned them off.
	 */
	private void setLimitMac() {
		String oid = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1.";
		String oidAdminStatus = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4.";

		bridgeIndex = getBridgeIndex();
		if (bridgeIndex < 0) {
			return;
		}
		int limitMacNum = 0;
		try {
			limitMacNum = Integer.parseInt(maxNumberTF.getText().trim());
			// Compares text, so "128" against oldValue "128" counts as no change, while "0128"
			// parses to 128 but passes as a change.
			if (maxNumberTF.getText().trim().equals(oldValue)) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Information", "No any Change!", "", 2);
				setNormalCursor();
				setBtnState(true);
				return;
			}
		} catch (NumberFormatException e) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Input Error");
			setNormalCursor();
			setBtnState(true);
			return;
		}

		// E.g. bridge 386 gets limit 2048, so 2000 passes; a PVC bridge gets 128, so 129 is
		// rejected.
		int limit = 128;
		if (bridgeIndex > 384) limit = 2048;
		if (limitMacNum > limit || limitMacNum < 0) {
			SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Input Error");
			setNormalCursor();
			setBtnState(true);
			return;
		}

		// A failed status read stops here without a message.
		int adminState = getBasePortAdminStatus();
		if (adminState == -1) {
			setNormalCursor();
			setBtnState(true);
			return;
		}

		// Clears the group so that attributes from an earlier submit are not sent again.
		snmpUtil.resetGroupAttributes();
		SnmpUnsignedInt val = new SnmpUnsignedInt(limitMacNum);
		// a port that is up is taken down, changed and brought up again
		if (adminState == 1) {
			// All three values go in one set and in this order: status 2, the new limit, then
			// status 1.
			snmpUtil.addGroupAttribute(oidAdminStatus + bridgeIndex, new SnmpInt(2));
			snmpUtil.addGroupAttribute(oid + bridgeIndex, val);
			snmpUtil.addGroupAttribute(oidAdminStatus + bridgeIndex, new SnmpInt(1));
		} else
			snmpUtil.addGroupAttribute(oid + bridgeIndex, val);
		// On success the busy cursor and disabled buttons stay as they are until setResult
		// restores them.
		try {
			actionType = "LimitMACConfigration";
			snmpUtil.setValues(actionType);
		} catch (Exception e) {
			setNormalCursor();
			setBtnState(true);
			e.printStackTrace();
		}
	}

	private void showValue() {
		// The label range follows the bridgeIndex of the last query, not the current text of the
		// field.
		if (bridgeIndex > 384) {
			jLabel2.setText("Limit MAC Number (1..2048): ");
		} else {
			jLabel2.setText("Limit MAC Number (1..128): ");
		}
		if (limitMACNumber > -1) {
			maxNumberTF.setText(String.valueOf(limitMACNumber));
		} else {
			maxNumberTF.setText(portIndexCbx.getSelectedItem() + " doesn't exist");
		}
	}
	/**
	 * Standalone test harness: opens the panel in a frame with debug output and test SNMP setup.
	 */
	public static void main(String[] args) {
		LimitMACScreen MAC = new LimitMACScreen();
		MAC.setDebug(true);

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(MAC, BorderLayout.CENTER);// should use BorderLayout
		frame.pack();
		frame.setVisible(true);
		SNMPUtil.setDebug(true);
		SNMPUtil.initForTest(MAC);
	}

	/**
	 * Port indexes 1 to 3 map straight to combo positions 0 to 2. Other ports are searched from
	 * position 2 for the first bridge with that port index; with no match the selection does not
	 * change. Any change of selection fires the combo listener, which queries the device.
	 */
	private void setDefaultIndex(int portIndex) {
		logger.debug("portIndex: " + portIndex);
		if (portIndex < 4) // The index of 1, 2, 3
			portIndexCbx.setSelectedIndex(portIndex - 1);
		else {
			for (int i=2; i<portIndexCbx.getItemCount(); ++i) {
				if (((Bridge)portIndexCbx.getItemAt(i)).getPortIndex() == portIndex) {
					portIndexCbx.setSelectedIndex(i);
					return;
				}
			}
		}
	}

	private void paraInit() {
		this.setPreferredSize(new Dimension(576, 385));
		this.setSize(new Dimension(576, 385));
		this.setBorder(BorderFactory.createEtchedBorder());
		snmpUtil = new SNMPUtil(applet);
		UIUtil.setAllComponentFont(this);
		snmpUtil.setConfigResultListener(this);

		userDbApi = ClientAPIUtil.getUserStorageAPI();
		// Runs the same read-and-show steps as Refresh on every selection change, including
		// changes made by initCombx and setDefaultIndex.
		portIndexCbx.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				setBusyCursor();
				setBtnState(false);
				getLimitMac();
				showValue();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}
		});
		// Added alongside the focus adapter from jbInit; selecting everything on focus lets typing
		// replace the old value.
		maxNumberTF.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent e) {
				maxNumberTF.selectAll();
			}

			public void focusLost(FocusEvent e) {

			}

		});
	}

	/**
	 * Sets all three buttons together; callers that need Refresh on regardless turn it back on
	 * afterwards.
	 */
	public void setBtnState(boolean flag) {
			submitBtn.setEnabled(flag);
			commitBtn.setEnabled(flag);
			refreshBtn.setEnabled(flag);

	}

	//debug property
	private void setDebug(boolean x) {
		debug = x;
	}
	//set busy cursor
	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	//get parameter
	public String getParameter(String s) {
		if (po == null || po.getParameter(s) == null) {
			String obj = null;
			if (applet != null)
				obj = applet.getParameter(s);
			else {
				obj = (String) Utility.getParameter(s);
			}
			if (obj == null) {
				if (s.equals("HOST"))
					obj = "localhost";
				if (s.equals("MS_HOST"))
					obj = "localhost";
				if (s.equals("MS_MODE"))
					obj = "3";
				if (s.equals("PORT"))
					obj = "161";
				if (s.equals("MS_PORT"))
					obj = "9001";
				if (s.equals("CLIENT_CLASS_NAME"))
					obj = "com.adventnet.management.transport.TcpClientTransportImpl";
				if (s.equals("CLIENT_SERVER"))
					obj = "TCP";
				if (s.equals("URLPREFIX"))
					obj = "./projects/MiniDslamChassis/xml";
				if (s.equals("DEVICE_TYPE"))
					obj = String.valueOf(5);

			}
			return obj;
		} else
			return (String) po.getParameter(s);
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * The new value must be a Boolean. true runs customInit again; false turns off Submit and
	 * Commit but leaves Refresh as it is.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (((Boolean) evt.getNewValue()).booleanValue()) {
			customInit(null);
		} else {
			this.submitBtn.setEnabled(false);
			this.commitBtn.setEnabled(false);
		}
	}

	//destroy
	public void destroy() {
		// After this, getParameter skips the parameter object and uses the other sources.
		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}
	}

	//parameter changed
	public void parameterChanged(ParameterObject po) {
		// Passes the new object on to snmpUtil so that later queries and sets use it.
		this.po = po;
		snmpUtil.setParameterObject(po);
	}

	//set parameter object
	public void setParameterObject(ParameterObject p) {
		this.po = p;
		initializeParameters();
	}

	//initialize parameters
	private void initializeParameters() {
		// Registers this screen as a listener on the newly set object.
		if (po != null) {
			po.addParameterChangeListener(this);
		}
	}

	//set properties
	public void setProperties(Properties p) {
		if (po != null) {
			po.setParameters(p);
		}
	}

	public void customInit(Applet ap) {
		if (snmpUtil != null)
			snmpUtil.setParameterObject(po);
		//setting default setting
		setBtnState(false);
		// Relies on getParameter returning a number for DEVICE_TYPE; its built-in default is "5".
		deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		currentManagedObject = getParameter("ManagedObjectName");
		if (getPVCsFromDB()) {
			initCombx();
			// The default index is applied after initCombx, which clears and refills the box.
			if (po.getParameter("PortIndex") != null) {
				setDefaultIndex(Integer.parseInt((String)po.getParameter("PortIndex")));
			}
		}
	}

	/**
	 * Result callback for sets sent through snmpUtil. On success after a submit it reads and shows
	 * the value again; on failure it shows the event and leaves Submit and Commit off. In every
	 * case Refresh and the normal cursor are restored.
	 */
	public void setResult(ConfigResultEvent event) {
		if (SNMPUtil.isConfigSuccess(event)) {
			if (actionType.equals("LimitMACConfigration")) {
				actionType = "";
				getLimitMac();
				showValue();
			}
			setBtnState(true);
		} else {
			SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), event);
		}
		refreshBtn.setEnabled(true);
		setNormalCursor();
	}
	//**********Actionlistener***********
	public void refreshBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		setBtnState(false);
		getLimitMac();
		showValue();
		// Needed because getLimitMac turns buttons on only when the query succeeds.
		refreshBtn.setEnabled(true);
		setNormalCursor();
	}

	public void submitBtn_actionPerformed(ActionEvent e) {
		// Buttons go off before the set and come back on through an early exit in setLimitMac or
		// through setResult.
		setBtnState(false);
		setBusyCursor();
		setLimitMac();
	}

	public void commitBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		// A new dialog is made for each commit and given the current parameter object.
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		commitDialog.commit();
		setNormalCursor();
	}

	//--------Button panel key listener
	public void refreshBtn_keyPressed(KeyEvent e) {
		// Key code 10 is Enter; the action runs only when this button has focus and is enabled,
		// and gets a null event.
		if (e.getKeyCode() == 10) {
			if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
				refreshBtn_actionPerformed(null);
			}
		}
	}
	public void submitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == 10) {
			if (submitBtn.hasFocus() && submitBtn.isEnabled()) {
				submitBtn_actionPerformed(null);
			}
		}
	}
	public void commitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == 10) {
			if (commitBtn.hasFocus() && commitBtn.isEnabled()) {
				commitBtn_actionPerformed(null);
			}
		}
	}

	/**
	 * Lets backspace through and consumes every other typed character that is not a digit.
	 */
	public void maxNumberTF_keyTyped(KeyEvent e) {
		char c = e.getKeyChar();
		if (c == KeyEvent.VK_BACK_SPACE) {
			return;
		} else if (c > '9' || c < '0') {
			e.consume();
		}

	}

	/**
	 * Clamps the field to 1 up to the ceiling: 2048 for combo positions 0 and 1 (Ethernet),
	 * otherwise 128. E.g. "300" on a PVC becomes "128", and empty or text that does not parse
	 * becomes "1".
	 */
	public void maxNumberTF_focusLost(FocusEvent e) {
		long max = 1;
		int ceiling = portIndexCbx.getSelectedIndex() > 1 ? 128 : 2048;
		try {
			max = Long.parseLong(maxNumberTF.getText());
			if (max < 1) {
				max = 1;
			}
			if (max > ceiling) {
				max = ceiling;
			}
		} catch (NumberFormatException ne) {
			max = 1;
		}

		maxNumberTF.setText(max + "");
	}
}
