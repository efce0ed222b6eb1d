package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;

public final class PvcMgmt extends JPanel implements CustomInterface,
		ListSelectionListener, ParameterChangeListener,
		PropertyChangeListener, ConfigResultListener {


	private boolean isCreateMacProfile = false;
	private boolean wait = true;

	public String vlantype = "";
	public int vlanstart = 1;
	public int vlanend = 48;

	public Vector vlanbridgeV = new Vector();
	public Vector vlaneoaV = new Vector();

	public static int CONFIG_cvlan = 1;
	public static int CONFIG_svlan = 1;
	public static int CONFIG_priority = 1;
	public static int CONFIG_maclimit = 1;
	public static String CONFIG_vlantag = "False";
	public static String CONFIG_ipoaip = "";
	public static String CONFIG_ipoamac = "";
	public static String CONFIG_eoatype = "";
	public static String ipaddress = "0.0.0.0";

	Vector eoaconfigVec = new Vector();
	Vector bridgeconfigVec = new Vector();

	private Applet applet = null;

	private UserStorageAPI userStorageAPI = null;
	private CommitDialog commitDialog = null;
	private Vector pvcsNeed2Add = new Vector();
	private int encapsType = -1;
	private int configAction = 0;
	private int neType = 4;

	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton delBtn = new JButton();
	JButton commitBtn = new JButton();

	JPanel addPanel = new JPanel();

	JComboBox batchPanelFromCmb = new JComboBox();
	JComboBox batchPanelToCmb = new JComboBox();
	JTextField batchPanelVpiFld = new JTextField();
	JComboBox batchPanelVpiCmb = new JComboBox();
	JTextField batchPanelVciFld = new JTextField();
	JComboBox batchPanelVciCmb = new JComboBox();
	JComboBox batchPanelPvcCmb = new JComboBox();
	JComboBox eoaMUXCB = new JComboBox();

	private ParameterObject po = null;
	private VpiVciTableModel tableModel = null;
	private SNMPUtil snmpUtil = null;
	private SNMPUtil snmpUtil1 = null;
	private JDialog configDlg = null;
	private Hashtable portRefreshList = new Hashtable();
	private Hashtable portMapCfgOidsList = new Hashtable();
	private Vector configPorts = new Vector();
	private int currentConfIndex;
	private int timeoutcount = 0;
	private int failcount = 0;
	private String currentManagedObject;

	JComboBox batMuxCB = new JComboBox();
	NumberJSpinner batPrioritySP = new NumberJSpinner(0, 0, 7, 1, "");
	NumberJSpinner batCVLANSP = new NumberJSpinner(1, 1, 4095, 1, "");
	NumberJSpinner batSVLANSP = new NumberJSpinner(1, 1, 4095, 1, "");
	JComboBox batVLANTagCB = new JComboBox();
	JRadioButton batEOARB = new JRadioButton();
	JRadioButton batIPOARB = new JRadioButton();
	NumberJSpinner batEOAMACLSP = new NumberJSpinner(0, 0, 16, 1, "");
	CustomIPAddressField batIPOAIPText = new CustomIPAddressField();
	MacAddressField batIPOAMACText = new MacAddressField();
	JButton pppoaMACBtn = new JButton();

	private boolean isInAcl(int index) {
		try {
			Properties conditions = new Properties();
			conditions.setProperty("name", currentManagedObject);
			conditions.setProperty("amaCascadPort",
					AMA1011SDChassis.currentPagePort+"");
			conditions.setProperty("bridgeId", String.valueOf(index));
			Vector aclList = userStorageAPI.getObjects("CCAMAACL",
					conditions);

			// Any matching ACL record counts as in use. A failed storage query is reported as not
			// in the ACL.
			if (aclList != null && aclList.size() > 0) {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Builds one CCAMAPVC per selected row from the table model. Only the element name and type
	 * come from the panel.
	 */
	private Vector mappingRowsToPvcs(int[] rows) {
		Vector pvcs = new Vector();
		CCAMAPVC pvc = null;
		for (int i = 0; i < rows.length; i++) {
			pvc = new CCAMAPVC();
			pvc.setNeName(currentManagedObject);
			pvc.setNeType(neType);
			pvc.setType(tableModel.getEoaType(rows[i]));
			pvc.setPortIndex(tableModel.getPortIndex(rows[i]));
			pvc.setVpi(tableModel.getVpi(rows[i]));
			pvc.setVci(tableModel.getVci(rows[i]));
			pvc.setAal5IfIndex(tableModel.getAal5IfIndex(rows[i]));
			pvc.setEoaIfIndex(tableModel.getEoaIfIndex(rows[i]));
			pvc.setPpprIfIndex(tableModel.getPpprIfIndex(rows[i]));
			pvc.setBridgeIndex(tableModel.getBridgeIndex(rows[i]));
			pvc.setEncapType(tableModel.getEncapsType(rows[i]));
			pvc.setStatus(tableModel.getStatus(rows[i]).intValue());
			pvcs.add(pvc);
		}
		return pvcs;
	}

	private Hashtable mappintPortToRow(int[] ports, int[] rows) {
		Hashtable portToRowMap = new Hashtable();
		Vector rowsInPort = null;
		Integer port = null;
		// ports and rows are parallel arrays, and rows must be at least as long as ports. Entries
		// whose port is 0 or negative are dropped. The result maps each port to its rows in their
		// original order.
		for (int i = 0; i < ports.length; i++) {
			if (ports[i] > 0) {
				port = new Integer(ports[i]);
				rowsInPort = (Vector) portToRowMap.get(port);
				if (rowsInPort == null) {
					rowsInPort = new Vector();
					portToRowMap.put(port, rowsInPort);
				}
				rowsInPort.add(new Integer(rows[i]));
			}
		}
		return portToRowMap;
	}

	public boolean commit() {
		setBusyCursor();
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		boolean commitResult = commitDialog.commit();
		setNormalCursor();
		return commitResult;
	}

	public void Consume(KeyEvent e) {
		char ch = (char) e.getKeyChar();
		// Backspace passes through. Any other key that is not a digit is consumed, so the field
		// only receives digits.
		if (ch == KeyEvent.VK_BACK_SPACE) {
			return;
		}
		if ((ch > '9') || (ch < '0')) {
			e.consume();
		}
	}

	public void FocusLost(JTextField text, int min, int max) {
		long k;
		try {
			// The value is parsed as a long, so an over-long digit string is clamped instead of
			// overflowing an int. Text that is not a number becomes min. For example, "abc" with
			// min 0 becomes "0", and "99999999999" with max 4095 becomes "4095".
			k = Long.parseLong(text.getText());
			if (k < (long) min) {
				k = min;
			}
			if (k > (long) max) {
				k = max;
			}
		} catch (NumberFormatException nfe) {
			k = min;
		}
		text.setText(k + "");
	}

	public void propertyChange(PropertyChangeEvent pce) {
		// The new value must be a Boolean. A true value reloads the screen only while no operation
		// is showing the busy cursor. A false value disables every editing button.
		if (((Boolean) pce.getNewValue()).booleanValue()) {
			if (getCursor().getType() == Cursor.DEFAULT_CURSOR) {
				customInit(null);
			}
		} else {
			addBtn.setEnabled(false);
			delBtn.setEnabled(false);
			commitBtn.setEnabled(false);
			pppoaMACBtn.setEnabled(false);
		}
	}

	void batchPanelReturnBtn_actionPerformed(ActionEvent e) {
		// A fresh modal dialog is built each time, and the add panel is moved into it. setVisible
		// blocks until that dialog closes.
		configDlg.dispose();
		configDlg = new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
		configDlg.setTitle("Add VPI/VCI");
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(580, 560);
		configDlg.setResizable(false);
		configDlg.setVisible(true);
	}

	void commitBtn_actionPerformed(ActionEvent e) {
		commit();
	}

	public int getMinMACID() {

		int index = 1;
		String[] oids = { ".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2" };
		SnmpVarBind[][] mac_profile = (SnmpVarBind[][]) snmpUtil
				.queryValues(oids, 6);

		if (mac_profile != null) {
			for (int i = 0; i < mac_profile.length; i++) {
				for (int j = 0; j < mac_profile[i].length; j++) {
					String s = "";
					int[] temp = mac_profile[i][j].getObjectID().toIntArray();
					s = s + temp[temp.length - 1];
					int m = Integer.parseInt(s);

					// first gap in the existing profile ids
					if (m != index) {
						return index;
					}
					index++;
				}
			} // end for
		}
		return index;
	}

	public int setIPOAMAC(String mac) {
		int MACID = 0;
		MACID = getMinMACID();

		try {
			String oid_1 = new String(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.2."
					+ MACID);// MAC
			String oid_2 = new String(".1.3.6.1.4.1.3646.1300.8.1.26.5.1.3."
					+ MACID);// status
			String[] oids = { oid_1, oid_2 };

			SnmpVar[] snmpvalue = { new SnmpAskeyBits(mac), new SnmpInt(4) };

			// isCreateMacProfile is raised only for the duration of this set, so the result
			// callback can tell a MAC profile create apart from PVC configuration.
			isCreateMacProfile = true;
			wait = true;
			snmpUtil1.setValues(oids, snmpvalue, 2,
					"create mac profile");
			waitForResponce();
			isCreateMacProfile = false;

			Object value = null;
			// The MAC column is read back to confirm the row exists. A missing or SnmpNull value
			// turns the id into 0, which callers treat as failure.
			value = snmpUtil1.queryValues(oid_1);

			if (value == null || value instanceof SnmpNull) {

				MACID = 0;
			} // end if - recover value is null
		} catch (Exception e) {

		}

		return MACID;
	}

	boolean waitForResponce() throws InterruptedException {
		int i = 0;
		// Polls every 250 ms until another callback clears the wait flag. i counts milliseconds,
		// so the timeout is compared in milliseconds. The first check happens only after one
		// sleep, so even an immediate answer costs 250 ms.
		while (true) { // break by return
			Thread.sleep(250);
			if (!wait) {
				return true;
			} // end if - no need to wait

			if (i > SNMPUtil.CONFIGTASK_TIME_OUT) {
				return false;
			}
			i += 250;
		} // end while
	}

	void batchPanelOkBtn_actionPerformed(ActionEvent e) {

		configAction = 1;

		try {
			if (verifyBatchPanelInput()) {
				int ref_mac_profile = 0;

				if (batIPOARB.isSelected()) {
					ref_mac_profile = setIPOAMAC(batIPOAMACText.getText());
					// A MAC profile id of 0 means the profile was not created, so the batch is
					// abandoned before any port is touched.
					if (ref_mac_profile == 0) {
						JOptionPane.showMessageDialog(this, "Add MAC failed.",
								"Failed", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}

				int priority = Integer.parseInt(batPrioritySP.getValue() + "");
				int cvlan = Integer.parseInt(batCVLANSP.getValue() + "");
				int svlan = Integer.parseInt(batSVLANSP.getValue() + "");

				int midc = batVLANTagCB.getSelectedIndex();
				batMuxCB.getSelectedIndex();

				int macLimit = Integer.parseInt(batEOAMACLSP.getValue() + "");

				String ipoaip = batIPOAIPText.getText();
				ipaddress = ipoaip;
				String ipoamac = batIPOAMACText.getText();

				String type = "PPPOA";
				if (batEOARB.isSelected())
					type = "EOA";
				else if (batIPOARB.isSelected()) {
					type = "IPOA";
				}

				// These statics are shared by every instance and are read later by the VLAN and
				// MAC limit steps.
				CONFIG_cvlan = cvlan;
				CONFIG_svlan = svlan;
				CONFIG_vlantag = "True";
				// Index 1 of the VLAN tag combo means untagged, and every other index means
				// tagged.
				if (midc == 1)
					CONFIG_vlantag = "False";

				CONFIG_priority = priority;
				CONFIG_maclimit = macLimit;
				CONFIG_ipoaip = ipoaip;
				CONFIG_ipoamac = ipoamac;
				CONFIG_eoatype = type;

				configDlg.setVisible(false);
				beginConfig();

				encapsType = ((EncapsType) eoaMUXCB.getSelectedItem())
						.getEncapsType();

				configAction = 1;

				int fromPort = batchPanelFromCmb.getSelectedIndex() + 1;
				int toPort = batchPanelToCmb.getSelectedIndex() + 1;
				// The two combos may be chosen in either order. Swapping keeps the loop running
				// from the lower port to the higher port.
				if (fromPort > toPort) { // swap them
					int temp = fromPort;
					fromPort = toPort;
					toPort = temp;
				}
				int vpi = Integer.parseInt(batchPanelVpiFld.getText());
				int vci = Integer.parseInt(batchPanelVciFld.getText());
				int type_vpi = batchPanelVpiCmb.getSelectedIndex();
				int type_vci = batchPanelVciCmb.getSelectedIndex();
				int pvc = (Integer) batchPanelPvcCmb.getSelectedItem();
				// IPOA always gets a single PVC per port, whatever the PVC count combo shows.
				if (type.equals("IPOA"))
					pvc = 1;

				Vector all_bridgeconfigVec = new Vector();
				Vector all_eoaconfigVec = new Vector();
				int vlanstartTemp = fromPort;

				for (int i = fromPort; i <= toPort; i++) {
					processConfPort(i, vpi, vci, type_vpi, type_vci, pvc, type,
							cvlan, svlan, priority, midc, macLimit, ipoaip, ipoamac,
							ref_mac_profile);
					all_bridgeconfigVec.add(bridgeconfigVec);
					all_eoaconfigVec.add(eoaconfigVec);
				}
				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");
				// If the first port cannot be started, the panel is restored immediately.
				// Otherwise the per-port data is kept for setvlanTh, and configuration continues
				// from the result callbacks.
				if (!configNextPort()) {
					appendExceptionResult();
					endConfig();
				} else {
					vlantype = type;
					vlanstart = vlanstartTemp;
					vlanend = toPort;
					vlanbridgeV = all_bridgeconfigVec;
					vlaneoaV = all_eoaconfigVec;
				}
			}

			configDlg.dispose();

		} catch (Exception ex) {
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();
		}

		// Runs even when validation failed or configuration threw, so every refresh record for
		// this element and cascade port is always marked as needing a refresh.
		try {
			Properties Conditions = new Properties();
			Conditions.setProperty("amaNEName", getParameter("ManagedObjectName"));
			Conditions.setProperty("neType", String.valueOf(neType));
			Conditions.setProperty("amaCascadPort",
					AMA1011SDChassis.currentPagePort+"");
			Vector tmpV = userStorageAPI.getObjects("CCAMAPVCRefresh",
					Conditions);
			Enumeration tm = tmpV.elements();
			while (tm.hasMoreElements()) {
				CCAMAPVCRefresh pvcrefresh1 = (CCAMAPVCRefresh) tm
						.nextElement();
				pvcrefresh1.setNeedRefresh(1);

				userStorageAPI.updateObject(pvcrefresh1, pvcrefresh1.getKey());
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void setvlanTh() {
		try {
			int vlanstart = 1;

			vlanstart = this.vlanstart;
			int vlanend = this.vlanend;
			String vlantype = this.vlantype;
			Vector temp_vlanbridgeV = this.vlanbridgeV;
			Vector temp_vlaneoaV = this.vlaneoaV;
			// wait pvc config finished
			int waitTime = (vlanend - vlanstart + 1);
			Thread th = new Thread();
			// Waits for the batch PVC configuration to finish before VLAN and MAC limit settings
			// are applied: 1300 ms per port plus 5000 ms. For example, ports 1 to 48 give
			// 48*1300+5000 = 67400 ms. sleep is static, so it blocks the calling thread, not th.
			th.sleep(waitTime * 1300 + 5000);

			Vector allpvc = new Vector();
			for (int a = 0; a < temp_vlanbridgeV.size(); a++) {
				Vector v = (Vector) temp_vlanbridgeV.get(a);
				for (int b = 0; b < v.size(); b++) {
					allpvc.add(v.get(b));
				}
			}
			setVlanTagInSingle(allpvc);

			// Entry i of the saved vectors belongs to port vlanstart+i, in the order the OK
			// handler added them per port.
			for (int i = 0; i < waitTime; i++) {
				bridgeconfigVec = (Vector) temp_vlanbridgeV.get(i);
				eoaconfigVec = (Vector) temp_vlaneoaV.get(i);
				setMACLimitandPriorityForBatch(vlantype, vlanstart + i,
						vlanstart + i);
				th.sleep(1200);
			}

			// The VLAN tag is applied both before and after the per-port MAC limit and priority
			// pass.
			setVlanTagInSingle(allpvc);
		} catch (Exception ex) {
		}

	}

	private void endConfig() {
		refreshBtn.setEnabled(true);
		delBtn.setEnabled(true);
		addBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		pppoaMACBtn.setEnabled(true);
		// Clears all per-run bookkeeping so the next batch starts from port index 0 with zero
		// timeout and failure counts.
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.clear();
		timeoutcount = 0;
		failcount = 0;
		tableModel.portMapAal5IndexAddList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		currentConfIndex = 0;
		pvcsNeed2Add.clear();
		setNormalCursor();
	}

	private boolean getAdminStatus(int port) {
		// This is the IF-MIB ifAdminStatus column. 1 means up. No answer is treated as down.
		String oids = ".1.3.6.1.2.1.2.2.1.7."
				+ AMAIndexUtil.getDslIfIndexByLinePortIndex(port, neType);
		Object result = snmpUtil.queryValues(oids, 1);

		if (result == null) {
			return false;
		}
		if (((SnmpInt) result).intValue() == 1) {
			return true;
		}
		return false;
	}

	private boolean isAtmLayerExist(int ifIndex) {
		String oids = ".1.3.6.1.2.1.2.2.1.7."
				+ AMAIndexUtil.getAtmIfIndexByLinePortIndex(ifIndex, neType);
		// Only the presence of an answer is checked. Any returned value counts as existing.
		Object result = snmpUtil.queryValues(oids, 1);
		if (result == null)
			return false;
		return true;
	}

	private int createVLAN(String mac, String vlantag) {
		try {
			String[] oid = { ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3" };
			Object result = snmpUtil1.queryValues(oid, 6);
			if (result == null) {
				return 0;
			}
			if (result instanceof SnmpNull) {
				return 0;
			}

			SnmpVarBind[][] value = (SnmpVarBind[][]) result;

			int index = 0;
			int ret = 1;

			for (int i = 0; i < value.length; i++) {
				for (int j = 0; j < value[i].length; j++) {
					// Once the first gap is found, ret drops to 0 and later rows are no longer
					// checked. index then stays at the gap. For example, entries 1, 2, 5 leave
					// index at 3.
					if (ret == 1) {
						// only query when it's consectuive
						String s = "";
						int[] temp = value[i][j].getObjectID().toIntArray();
						s = s + temp[temp.length - 1];
						int m = Integer.parseInt(s);
						if (m != index + 1)
							ret = 0;
						index++;
					}
				}
			}
			// With no gap, index equals the row count, so the next free id is one past it. For
			// example, entries 1, 2, 3 give 4, and an empty walk gives 1. A 0 return means the
			// table could not be read or the set threw.
			if (ret == 1)
				index = index + 1;

			// All five columns are written in one set under the same new index, so the row is
			// created with its alias, port lists and status together.
			String oid_alias = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + index;// Alias
			String oid_mac = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + index;
			String oid_tag = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + index;
			String oid_untag = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + index;
			String oid_status = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + index;
			String[] oids = { oid_alias, oid_mac, oid_tag, oid_untag,
					oid_status };
			String allTaggedPorts = VlanCurrentState.translate(mac);
			String allUntaggedPorts = VlanCurrentState.translate("");
			String allForbiddenPorts = VlanCurrentState.translate(vlantag);

			SnmpVar[] values = { new SnmpString("vlan-" + index),
					SnmpAskeyBits.getSnmpAskeyBits(allTaggedPorts),
					SnmpAskeyBits.getSnmpAskeyBits(allUntaggedPorts),
					SnmpAskeyBits.getSnmpAskeyBits(allForbiddenPorts),
					new SnmpInt(4) };

			snmpUtil1.setValues(oids, values, 2, "Trunk vlan config");
			return index;
		} catch (Exception e) {
			return 0;
		}
	}

}
