/*
 * Swing panel that lets the user pick a VC of the current cascade port from a combo box and run
 * one OAM cell loopback test on it over SNMP. customInit, reached through propertyChange with
 * true, reads the managed object name and device type, then refreshFromDB loads the stored PVC
 * records for that device and port into sorted Bridge entries in the combo. A click or Enter on
 * the button runs AtmOAMCellPing, which checks the VC status, records the VC in pendingBridge and
 * issues an SNMP set; setResult later receives the set's outcome and reads the loopback result for
 * pendingBridge. Parameters come from the ParameterObject first, then the applet or a global
 * utility, then built-in defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Bridge;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;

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

/**
 * Implements ConfigResultListener so the SNMP helper can hand back set results to setResult, and
 * PropertyChangeListener so a Boolean property change can initialise or disable the screen.
 */
public class OAMTest
		extends JPanel
		implements ConfigResultListener,CustomInterface, ParameterChangeListener, PropertyChangeListener {

	/**
	 * Host applet, null when the no-arg constructor is used; getParameter then falls back to
	 * Utility.getParameter, and setupDefaultValue hands null to SNMPUtil.
	 */
	private Applet applet = null;
	/**
	 * Primary parameter source, read for ManagedObjectName and by getParameter; starts as an empty
	 * object, is replaced by setParameterObject and set to null by destroy.
	 */
	private ParameterObject po = new ParameterObject();
	private SNMPUtil snmpUtil = null;
	private boolean debug = false;
	private boolean registered = false;
	/**
	 * PVC records from the last load; created on first use and emptied at the start of each
	 * refresh.
	 */
	private Vector pvcs = null;

	/**
	 * VC on which the last loopback set was issued; setResult reads this rather than the current
	 * combo selection.
	 */
	private Bridge pendingBridge = null;

	private final static int REFRESH_FROM_DB = 1;
	private final static int REFRESH_FROM_DEVICE = 2;
	/**
	 * refreshFromDB loads data only when this equals REFRESH_FROM_DB.
	 */
	private int refreshType = REFRESH_FROM_DB;
	private String currentManagedObject;
	/**
	 * Parsed from the DEVICE_TYPE parameter; used as the neType filter for stored PVCs and passed
	 * to AMAIndexUtil to turn a line port into an ATM interface index.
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
    Border border1;
    Border border2;
    Border border4;
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border3 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163  , 151));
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
	 * Lays out a read-only text pane above a bordered row with label, VC combo and button, applies
	 * the common font, and finally creates the SNMP helper via setupDefaultValue, so snmpUtil
	 * exists once this completes.
	 */
	void jbInit() throws Exception {
	    border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163  , 151));
	    border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163  , 151));
	    border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163  , 151));
	    this.setLayout(gridBagLayout1);
	    jButton1.setText("OAM Test");
	    // Both adapters call back into this panel: key presses reach jButton1_keyPressed and
	    // clicks reach jButton1_mouseClicked.
	    jButton1.addKeyListener(new OAM_Screen_jButton1_keyAdapter(this));
	    jButton1.addMouseListener(new OAM_Screen_jButton1_mouseAdapter(this));
	    jLabel2.setText("Port: ");
	    jPanel2.setLayout(flowLayout1);
	    jEditorPane1.setBackground(UIManager.getColor("Label.background"));
	    jEditorPane1.setBorder(border3);
	    jEditorPane1.setMinimumSize(new Dimension(200, 40));
	    jEditorPane1.setPreferredSize(new Dimension(350, 50));
	    jEditorPane1.setDisabledTextColor(new Color(212, 208, 200));
	    jEditorPane1.setEditable(false);
	    jEditorPane1.setText("This Button starts the OAM Cell Loopback test on the VC just for once. Please wait for about five seconds to receive response.");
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
	    this.add(jPanel4, new GridBagConstraints(0, 0, 8, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 0, 60, 0	), 228, 75));
	    jPanel1.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(25, 24, 25, 24), 0, 0));
		UIUtil.setAllComponentFont(this);
		setupDefaultValue();

	}

	/**
	 * Has no effect after destroy, because po is then null.
	 */
	public void setProperties(Properties props) {

		if (po != null) {
			po.setParameters(props);
		}

	}

	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener(this);
	}

	/**
	 * Unregisters from the parameter object and drops it; from then on getParameter consults only
	 * the applet, Utility and the defaults.
	 */
	public void destroy() {

		if (po != null) {
			po.removeParameterChangeListener(this);
			po = null;
		}

		if (snmpUtil != null) {

		}
	}

	/**
	 * Replaces the parameter object and registers this panel for its change notifications;
	 * customInit reads ManagedObjectName from whatever object is set here.
	 */
	public void setParameterObject(ParameterObject po) {
		this.po = po;
		initializeParameters();
	}

	public void parameterChanged(ParameterObject po) {

	}

	/**
	 * Stand-alone harness: enables debug output, runs SNMPUtil's test initialisation and shows the
	 * panel in a frame that exits the JVM when closed.
	 */
	public static void main(String args[]) {
		OAMTest atmoam = new OAMTest();
		atmoam.setDebug(true);
		SNMPUtil.initForTest(atmoam);

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(atmoam,BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

	public void setDebug(boolean flag) {
		this.debug = flag;
		SNMPUtil.setDebug(flag);
	}

	/**
	 * Returns po's value when present; otherwise asks the applet or, without one, Utility, and
	 * only if that also yields null uses a fixed default, e.g. "PORT" gives "161" and
	 * "DEVICE_TYPE" gives "5". A key with no value anywhere and no default returns null.
	 */
	public String getParameter(String key) {

		if ((po != null) && (po.getParameter(key) != null)) {
			return (String) po.getParameter(key);
		} else {
			String ret = null;

			if (applet != null) {
				ret = applet.getParameter(key);
			} else {
				ret = (String) Utility.getParameter(key);
			}

			if (ret == null) {
				if (key.equals("HOST"))
					ret = "localhost";
				if (key.equals("MS_HOST"))
					ret = "localhost";
				if (key.equals("MS_MODE"))
					ret = "3";
				if (key.equals("PORT"))
					ret = "161";
				if (key.equals("MS_PORT"))
					ret = "9001";
				if (key.equals("CLIENT_CLASS_NAME"))
					ret = "com.adventnet.management.transport.TcpClientTransportImpl";
				if (key.equals("CLIENT_SERVER"))
					ret = "TCP";
				if (key.equals("URLPREFIX"))
					ret = "./projects/MiniDslamChassis/xml";
				if (key.equals("DEVICE_TYPE"))
					ret = String
							.valueOf(5);
			}
			return ret;
		}
	}

	/**
	 * Registering this panel as the helper's result listener is how setResult gets called after
	 * AtmOAMCellPing issues its set.
	 */
	public void setupDefaultValue() {
		snmpUtil = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);
	}

	/**
	 * Enables the button, reads the managed object name and device type, and loads the VC list. po
	 * must be non-null, so this cannot follow destroy, and DEVICE_TYPE must parse as an int or
	 * parseInt throws before anything is loaded.
	 */
	public void customInit(Applet paramApplet) {

		jButton1.setEnabled(true);
		currentManagedObject = (String) po
				.getParameter("ManagedObjectName");

		userStorageAPI = ClientAPIUtil.getUserStorageAPI();

			snmpUtil.setParameterObject(po);
			deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
			// The busy cursor is cleared by refreshFromDB when loading finishes or fails.
			setBusyCursor();
			refreshFromDB();
	}
	/**
	 * Fetches stored CCAMAPVC records matching this device's name, type and the chassis's current
	 * cascade port, and fills the combo with one Bridge per record in sorted order.
	 */
	public void refreshFromDB() {
		if (pvcs == null){
			pvcs = new Vector();
		}
		if (!pvcs.isEmpty()){
			pvcs.clear();
		}
		try {
			if (refreshType == REFRESH_FROM_DB) {
				Bridge[] bridges;
					Properties pro = new Properties();
					pro.setProperty("neName",currentManagedObject);// 设备名
					pro.setProperty("neType",String.valueOf(deviceType));// 设备类型
					// The port is read from static chassis state, so the list follows whichever
					// port the chassis page currently shows.
					pro.setProperty("amaCascadPort", AMA1021SDChassis.currentPagePort + ""); // 根据选择的端口刷新该端口下工作的pvc

					Vector storageObjects = this.userStorageAPI.getObjects("CCAMAPVC", pro);
					CCAMAPVC DeviceProbePVC=null;
					// With no records only a hint is shown; the combo keeps whatever entries it
					// already held.
					if (storageObjects == null || storageObjects.size() <= 0) {
						SNMPUtil.showStatus(null, "Please Refresh PVC first");
					} else {
						// Records are copied in reverse order; the sort below decides the order
						// actually shown.
						for (int i = storageObjects.size() - 1; i >= 0; i--) {
							CCAMAPVC pvc = (CCAMAPVC) storageObjects.elementAt(i);
							pvcs.add(pvc);
						}
						bridges = new Bridge[pvcs.size()];
						Bridge bridge = null;
						int count = 0;
						for (Enumeration enum1 = pvcs.elements(); enum1.hasMoreElements();) {
							DeviceProbePVC = (CCAMAPVC) enum1.nextElement();
							bridge = new Bridge(DeviceProbePVC.getPortIndex(),
												DeviceProbePVC.getBridgeIndex(),
												DeviceProbePVC.getVpi(),
												DeviceProbePVC.getVci());
							bridges[count++] = bridge;

						}
						// sort bridges
						Arrays.sort(bridges);
						// Old entries are removed only after the new array is built, so an
						// exception while reading records leaves the previous list in the combo.
						if (bridgeCmb.getItemCount() > 0)
							bridgeCmb.removeAllItems();
						for (int i = 0; i < bridges.length; i++) {
							bridgeCmb.addItem(bridges[i]);

						}

					}
					setNormalCursor();
				}
		}catch (Exception e) {
			e.printStackTrace();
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
	 * Runs one loopback test on the selected VC: it reads the VC status and requests the test only
	 * when that value is "1", by setting 1 at a second OID with the tag "OAMTest". The result is
	 * reported later in setResult. A VC must be selected, which jButton1_mouseClicked checks
	 * before calling.
	 */
	public void AtmOAMCellPing() {

		SnmpVar oamStatus = null;
		String oamStatusOid = ".1.3.6.1.2.1.37.1.7.1.4.";
		String oamPingEnableOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.5.";
		String oid = null;
		Bridge bridge = (Bridge)bridgeCmb.getSelectedItem();
		int linePortIndex = bridge.getPortIndex();
		// Each OID here ends in atmIfIndex.vpi.vci; for example atmIfIndex 5, VPI 0 and VCI 35
		// give the suffix .5.0.35.
		int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(
				linePortIndex, deviceType);

				oid = oamStatusOid + atmIfIndex + "." + bridge.getVpi() + "."
							  + bridge.getVci();

				oamStatus = (SnmpVar) snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
				// A null value means the read failed, so the helper's last error text is shown and
				// the test is not started.
				if (oamStatus == null) {
					SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil
							.getLastErrorString());
					setNormalCursor();

					return;
				}
				if (!oamStatus.toString().equals("1")) {
					SNMPUtil
							.showStatus(
									UIUtil.getWindow(this),
									"OAM Cell Test ",
									bridge.toString() +" is DOWN.",2);
					setNormalCursor();

					return;
				}


		oid = oamPingEnableOid + atmIfIndex + "." + bridge.getVpi() + "."
		+ bridge.getVci();
		try {
				// Stored before the set is issued so it is already in place when setResult needs
				// it.
				pendingBridge = bridge;
				snmpUtil.setValues(oid, new SnmpInt(1), "OAMTest");
				} catch (Exception ex) {
				   		ex.printStackTrace();
						setNormalCursor();

			 }
		// Runs whether or not the set threw; when no error is recorded the cursor stays busy until
		// setResult resets it.
		if (snmpUtil.getLastErrorCode() != 0) {
					SNMPUtil.showStatus(UIUtil.getWindow(this),
							snmpUtil.getLastErrorString());
					setNormalCursor();

					return;
				}

	}

	/**
	 * On a failed set it shows either a timeout notice or the per-variable result and stops. On
	 * success it reads the loopback result for pendingBridge at another OID with the same
	 * atmIfIndex.vpi.vci suffix and reports the outcome.
	 */
	public void setResult(ConfigResultEvent e) {

		Vector svs = SNMPUtil.getConfigResult(e);

		if (!SNMPUtil.isConfigSuccess(svs)) {
			setNormalCursor();
			if (SNMPUtil.isTimeOut(svs)) {
				SNMPUtil
						.showStatus(
								UIUtil.getWindow(this),
								"Configuration Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
			} else {

				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), svs);
			}
			return;
		}
		//for loopback result
		SnmpVar oamStatus = null;
		// Uses the VC the test was started on, so changing the selection before the callback
		// arrives does not change which VC is checked.
		Bridge bridge =pendingBridge;
		int linePortIndex = bridge.getPortIndex();
		int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(
				linePortIndex, deviceType);
		String oid  = null;
		String oamStatusOid = ".1.3.6.1.4.1.3646.1300.8.1.1.4.1.4.";
		oid = oamStatusOid + atmIfIndex + "." + bridge.getVpi() + "."
					 + bridge.getVci();
		oamStatus = (SnmpVar) snmpUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR);
		if (oamStatus == null) {
					SNMPUtil.showStatus(UIUtil.getWindow(this), snmpUtil
							.getLastErrorString());
					setNormalCursor();
					return;
				}

		// Only "2" counts as a successful loopback; any other value is reported as failed.
		if(oamStatus.toString().equals("2")){
				SNMPUtil.showStatus(UIUtil.getWindow(this),
						"OAM Cell Test ", bridge.toString()+" Loopback Success.",2);
		}
				else{
					SNMPUtil.showStatus(UIUtil.getWindow(this),
							"OAM Cell Test ", bridge.toString()+" Loopback Failed.",2);
				}
		// Every path through this method ends with the normal cursor restored.
		setNormalCursor();

	}

	/**
	 * The event is never read, which lets jButton1_keyPressed pass null; nothing happens when no
	 * VC is selected, since the combo then reports index -1.
	 */
	void jButton1_mouseClicked(MouseEvent e) {
		if (jButton1.isEnabled() && (bridgeCmb.getSelectedIndex() >= 0)) {
			setBusyCursor();
			AtmOAMCellPing();
		}
	}

	/**
	 * The new value must be a Boolean: true initialises the screen and loads the VC list, false
	 * only disables the test button.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (((Boolean) evt.getNewValue()).booleanValue()) {
			customInit(null);
		} else {
			jButton1.setEnabled(false);
		}

	}

    /**
     * Pressing Enter while the enabled button has focus runs the same path as a mouse click.
     */
    public void jButton1_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus()){
            if (jButton1.isEnabled()) jButton1_mouseClicked(null);
        }
    }
}
