/*
 * Swing panel that shows and edits, over SNMP through one SNMPUtil, which VLANs the two Ethernet
 * ports belong to. In the code these ports are port numbers 385 and 386. A background thread reads
 * a mode value and fills the table in one of two ways. Single mode gives three columns, with a row
 * per port and VLAN. Double mode gives five columns, with a row per port and CVLAN/SVLAN pair, and
 * each pair names an internal VLAN whose member and untagged port lists are read. The Add, Modify,
 * Delete and OK handlers all test the table's column count to choose the single or double path.
 * After a write, the table reloads either directly or when setResult reports success, and
 * package-private adapter classes forward button, key and table events to the handlers.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacascading.screen.VlanCurrentState;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * Serves as its own query task (Runnable, run on queryThread) and as the listener that SNMPUtil
 * reports set results to (ConfigResultListener). The buttons, the add/modify dialog and the table
 * are fields, so every handler can read and reconfigure them.
 */
public class TrunkVlan_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {

	/**
	 * Set to "ADD" or "MODIFY" by the Add and Modify handlers just before the shared dialog opens.
	 * okBtn_actionPerformed treats every value other than "ADD", including this initial empty
	 * string, as a modify.
	 */
	String ACTION = "";
	/**
	 * Replaced in customInit by the parsed DEVICE_TYPE parameter. getParameter falls back to "5"
	 * when no source supplies that name.
	 */
	private int deviceType = 3;
	private String currentManagedObject = null;

	Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
			148, 145, 140));
	/**
	 * Holds the properties given to setProperties. getParameter consults it before the applet, and
	 * the same object is handed to miniDslamUtil in customInit and to each CommitDialog in commit.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private CommitDialog commitDialog = null;

	/**
	 * Created at the end of jbInit from whatever the applet field holds at that moment. Every
	 * query and every set on this screen goes through this one instance.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Reference to the latest query thread: startQueryThread replaces it, and stopQueryThread
	 * interrupts it and clears it. isThreadStop is set false on start and true on stop.
	 */
	private Thread queryThread = null;
	private boolean isThreadStop = false;

	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton refreshBtn = new JButton();
	JButton submitBtn = new JButton();
	JButton commitBtn = new JButton();
	JLabel jLabel1 = new JLabel();
	JComboBox vlanModeCB = new JComboBox();
	/**
	 * The column count of its model marks the mode for the whole screen. It is three after a
	 * single-mode load, and five after initTableHeader or a double-mode load. Add, Modify, Delete
	 * and OK all branch on whether getColumnCount() is 3.
	 */
	MultiColorTable jTable1 = new MultiColorTable();
	JLabel jLabel7 = new JLabel();
	JPanel jPanel4 = new JPanel();
	JButton addBtn = new JButton();
	JButton deleteBtn = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout3 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JButton modifyBtn = new JButton();
	/**
	 * Built lazily by whichever of Add or Modify runs first, then reused by both. The title, the
	 * labels, and the visibility and enabled state of its inputs must therefore be set again on
	 * every opening.
	 */
	JDialog addDlg = null;
	JPanel addPanel = new JPanel();
	JLabel jLabel2 = new JLabel();
	/**
	 * The selected index, 0 or 1, is added to 385 to form the port number written to the device.
	 * The item order must stay Ethernet port-1 then Ethernet port-2.
	 */
	JComboBox ethCB = new JComboBox();
	JLabel jLabel3 = new JLabel();
	/**
	 * Read only on the double-mode add path, where its value becomes the last index part of the
	 * CVLAN/SVLAN mapping row.
	 */
	NumberJSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
	JLabel jLabel4 = new JLabel();
	/**
	 * Holds the VLAN ID in single mode and the SVLAN ID in double mode. Modify fills it from the
	 * selected row and then disables it.
	 */
	NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	/**
	 * Handlers test only the first letter of the selected text, with "U" meaning untagged. Modify
	 * presets these combos by index from the table text.
	 */
	JComboBox cvlanTgCB = new JComboBox();
	JComboBox svlanTgCB = new JComboBox();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();
	Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(
			148, 145, 140));

	/**
	 * Leaves applet null, so jbInit builds miniDslamUtil without an applet. getParameter then
	 * reads host values through Utility.getParameter; main uses this constructor.
	 */
	public TrunkVlan_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run after construction because it uses the miniDslamUtil built by jbInit. It resets the
	 * table to the five double-mode columns, shares po with miniDslamUtil, reads the managed
	 * object name and device type, and starts the first load. The applet argument is not stored.
	 */
	public void customInit(Applet applet) {
		initTableHeader();
		miniDslamUtil.setParameterObject(po);

		currentManagedObject = getParameter("ManagedObjectName");
		String dt = getParameter("DEVICE_TYPE");
		// Integer.parseInt throws NumberFormatException on non-numeric text. When no source
		// supplies DEVICE_TYPE, getParameter substitutes "5", so a missing value still parses.
		deviceType = Integer.parseInt(dt);
		startQueryThread();
	}

	/**
	 * Installs a fresh model, which drops any earlier rows and columns. The five columns added
	 * here are the double-mode layout; a single-mode load later replaces them with three.
	 */
	void initTableHeader() {
		// Cells are read-only, so every edit goes through the add/modify dialog.
		jTable1.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		});

		DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
		model.addColumn("Ethernet Port");
		model.addColumn("CVLAN ID");
		model.addColumn("SVLAN ID");
		model.addColumn("CVLAN Tagged");
		model.addColumn("SVLAN Tagged");
	}

	/**
	 * The applet is stored before jbInit runs. This order matters because jbInit passes this field
	 * to the SNMPUtil constructor; setting it afterwards would leave miniDslamUtil built without
	 * the applet.
	 */
	public TrunkVlan_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the query thread when the host tears the screen down.
	 */
	public void destroy() {
		stopQueryThread();
	}

	/**
	 * Each call starts a new thread rather than reusing one. Because run is synchronized on this
	 * panel, a thread started while another is still loading waits for it to finish and then loads
	 * again.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupting only signals the thread, and the field is cleared whether or not a thread
	 * existed.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Loads the whole table. It disables the editing buttons, clears the rows, reads the mode
	 * value and hands off to the single-mode or double-mode loader, which re-enables the buttons
	 * on success. It runs on queryThread, not on the Swing event thread.
	 */
	public synchronized void run() {
		setBusyCursor();
		// setBtnState does not cover Delete and Modify, so they are disabled here by hand; only a
		// later click on the table enables them again.
		setBtnState(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
		// Rows are cleared before the query, so a failed load leaves an empty table. The columns
		// stay until a loader replaces them.
		model.setRowCount(0);
		SnmpVar result[] = null;

		String oid = ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0";
		// Reads the trunk VLAN mode as a single value. A null or SnmpNull answer means the query
		// failed.
		Object inObj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
		if (inObj != null && !(inObj instanceof SnmpNull)) {
			result = (SnmpVar[]) inObj;
			if (result != null) {
				// A mode value of 1 selects single mode and the first combo item; any other value
				// is treated as double mode. This matches submitBtn_actionPerformed, which writes
				// the selected index plus one.
				int trunkVlanMode = ((SnmpInt) result[0]).intValue();

				if (trunkVlanMode == 1) {
					vlanModeCB.setSelectedIndex(0);
					getDataInSingleMode();
				} else {
					vlanModeCB.setSelectedIndex(1);
					getDataInDoubleMode();
				}
			}
		} else {

			// On failure only Refresh is re-enabled. Add and Commit stay disabled until a later
			// load succeeds.
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
						miniDslamUtil.getLastErrorString(),
						0);
			}
			refreshBtn.setEnabled(true);

		}

		// Reached on every path. The loaders' success paths leave the busy cursor for this line to
		// restore.
		setNormalCursor();
	}

	/**
	 * Queries the OIDs two at a time, pairing oids[2i] with oids[2i+1], and returns the answers in
	 * the same positions; four OIDs take two requests. A failed request makes the whole result
	 * null and discards pairs already read. With an odd count the last OID is never queried and
	 * its slot stays null.
	 */
	public SnmpVar[] getMutiDataByMultiTimes(String[] oids) {
		SnmpVar[] retVar = new SnmpVar[oids.length];
		String[] singleOIDs = new String[2];
		SnmpVar[] result = null;
		for (int i = 0; i < oids.length / 2; i++) {
			singleOIDs[0] = oids[2 * i];
			singleOIDs[1] = oids[2 * i + 1];
			Object inObj = miniDslamUtil.queryValues(singleOIDs, SNMPUtil.QUERY_TYPE_MULTI);
			if (inObj != null && !(inObj instanceof SnmpNull)) {
				result = (SnmpVar[]) inObj;
				// Only the first two answers are kept, one for each OID of the pair.
				retVar[i * 2] = result[0];
				retVar[i * 2 + 1] = result[1];
			} else {
				return null;
			}

		}
		return retVar;
	}

	/**
	 * Fills the five-column table from a walk of the CVLAN/SVLAN mapping entries. Each entry's
	 * index gives the SVLAN and CVLAN IDs, and its value names an internal VLAN. That VLAN's
	 * member and untagged lists decide which ports get a row and whether the CVLAN side is tagged.
	 * The SVLAN tag comes from a per-port setting read once for both ports.
	 */
	public void getDataInDoubleMode() {
		DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
		// The columns are rebuilt because a previous single-mode load may have left only three.
		model.setColumnCount(0);
		model.addColumn("Ethernet Port");
		model.addColumn("CVLAN ID");
		model.addColumn("SVLAN ID");
		model.addColumn("CVLAN Tagged");
		model.addColumn("SVLAN Tagged");

		Vector rowEth1 = new Vector();
		Vector rowEth2 = new Vector();

		// Walked as rows. On success the answer is an SnmpVarBind[][]; SnmpNull and null are
		// handled separately below.
		Object inObj = miniDslamUtil.queryValues(
				".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		/******** collect the tag state of two ports ********/
		String[] oids = new String[] { ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3.385",
				".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3.386" };
		// A failed tag query is reported the same way as a failed table walk.
		Object tagObj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
		if (tagObj == null || tagObj instanceof SnmpNull) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						miniDslamUtil.getLastErrorString(),
						0);
			}
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}
		SnmpVar[] result = (SnmpVar[]) tagObj;

		String tag1 = "Tagged";
		String tag2 = "Tagged";

		// Both answers are cast directly to SnmpInt. A value of 2 shows as "Untagged" and any
		// other value as "Tagged"; tag1 belongs to port 385 and tag2 to port 386.
		int tag1Int = ((SnmpInt) result[0]).intValue();
		int tag2Int = ((SnmpInt) result[1]).intValue();
		if (tag1Int == 2)
			tag1 = "Untagged";
		if (tag2Int == 2)
			tag2 = "Untagged";

		/******** collect the tag state of two ports ********/

		if (inObj instanceof SnmpNull) {

			// Checked only after the tag query has succeeded, so when both fail the message comes
			// from the tag query.
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						miniDslamUtil.getLastErrorString(),
						0);
			}
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}

		else if (inObj == null) {
			// A null walk result gets no message: the editing buttons come back and the table
			// stays empty.
			refreshBtn.setEnabled(true);
			setNormalCursor();
			setBtnState(true);
			return;
		}

		Vector svlanVector = new Vector();
		Vector cvlanVector = new Vector();
		Vector svlanVector2 = new Vector();

		String svlanID = "", cvlanID = "";

		// Every entry of every returned row is scanned; vars[i][j] is one mapping entry.
		SnmpVarBind[][] vars = (SnmpVarBind[][]) inObj;
		/*****************************************************************/
		for (int i = 0; i < vars.length; i++) {
			for (int j = 0; j < vars[i].length; j++) {
				// The value of each entry is the internal VLAN ID, used later to index the member
				// and untagged lists.
				svlanVector.add(vars[i][j].getVariable().toString());
				int[] ary = vars[i][j].getObjectID().toIntArray();
				// The index ends with the SVLAN and then the CVLAN. For an entry indexed
				// ...20.1.3.200.10 whose value is 7, svlanID is "200", cvlanID is "10", and VLAN
				// 7's lists are read next.
				svlanID = ary[ary.length - 2] + "";
				cvlanID = ary[ary.length - 1] + ""; // cvlan
				svlanVector2.add(svlanID);
				cvlanVector.add(cvlanID);
			}
		}
		/*****************************************************************/

		if (svlanVector.size() == 0) {
			// An empty table re-enables the buttons and restores the cursor before returning.
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// Two OIDs per internal VLAN, member list first and untagged list second.
		// getMutiDataByMultiTimes keeps them in pairs, so result[2i] and result[2i+1] belong to
		// entry i.
		oids = new String[svlanVector.size() * 2];
		for (int i = 0; i < svlanVector.size(); i++) {
			oids[2 * i] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
					+ svlanVector.get(i);
			oids[2 * i + 1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
					+ svlanVector.get(i);
		}
		result = getMutiDataByMultiTimes(oids);
		if (result == null) {

			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						miniDslamUtil.getLastErrorString(),
						0);
			}
			refreshBtn.setEnabled(true);
			setNormalCursor();
			return;
		}

		Vector singleSvlanVector = new Vector();

		VlanBridges vlanBridges = null;
		for (int i = 0; i < svlanVector.size(); i++) {
			/********************* collect all ports *********************/
			vlanBridges = new VlanBridges(result[2 * i]);
			String VlanBridges1 = vlanBridges.getBridgesString();

			vlanBridges = new VlanBridges(result[2 * i + 1]);
			String VlanBridges2 = vlanBridges.getBridgesString();

			/********************* collect all ports *********************/

			/****************** collect Ethernet Port-1 ******************/
			int index = VlanBridges1.indexOf("385");
			// Port 385 gets a row only when it is a member. The three vectors share index i, so
			// the row pairs this entry's CVLAN and SVLAN IDs.
			if (index > -1) {
				singleSvlanVector = new Vector();
				singleSvlanVector.add("Ethernet-1");
				singleSvlanVector.add(cvlanVector.get(i));
				singleSvlanVector.add(svlanVector2.get(i));
				// CVLAN Tagged is "Untagged" when the port also appears in the untagged list.
				// SVLAN Tagged is the per-port value, so every row of one port shows the same
				// SVLAN tag.
				index = VlanBridges2.indexOf("385");
				if (index > -1) {
					singleSvlanVector.add("Untagged");
					singleSvlanVector.add(tag1);
				} else {
					singleSvlanVector.add("Tagged");
					singleSvlanVector.add(tag1);
				}
				rowEth1.add(singleSvlanVector);
			}
			/****************** collect Ethernet Port-1 ******************/
			/****************** collect Ethernet Port-2 ******************/
			index = VlanBridges1.indexOf("386");
			if (index > -1) {
				singleSvlanVector = new Vector();
				singleSvlanVector.add("Ethernet-2");
				singleSvlanVector.add(cvlanVector.get(i));
				singleSvlanVector.add(svlanVector2.get(i));
				index = VlanBridges2.indexOf("386");
				if (index > -1) {
					singleSvlanVector.add("Untagged");
					singleSvlanVector.add(tag2);
				} else {
					singleSvlanVector.add("Tagged");
					singleSvlanVector.add(tag2);
				}
				rowEth2.add(singleSvlanVector);
			}
			/****************** collect Ethernet Port-2 ******************/
		}

		/*********************************************/
		for (int j = 0; j < rowEth1.size(); j++) {
			// All Ethernet-1 rows go in before any Ethernet-2 rows, so the table groups rows by
			// port rather than by walk order.
			model.addRow((Vector) rowEth1.get(j));
		}

		for (int j = 0; j < rowEth2.size(); j++) {
			model.addRow((Vector) rowEth2.get(j));
		}
		/*********************************************/
		setBtnState(true);

	}

	/**
	 * Walks the member and untagged columns together, one row per VLAN, and builds a three-column
	 * table with a row for each port that belongs to each VLAN. Rows are collected first, and the
	 * table is rebuilt only once the walk has succeeded.
	 */
	public void getDataInSingleMode() {
		String oids[] = { ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3",
				".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5" };
		Object rowResult = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		if (rowResult != null && !(rowResult instanceof SnmpNull)) {
			SnmpVarBind[][] vars = (SnmpVarBind[][]) rowResult;
			Vector rowEth1 = new Vector();
			Vector rowEth2 = new Vector();
			Vector singleSvlanVector;
			for (int i = 0; i < vars.length; i++) {
				// The VLAN ID is the last index part of the member column's OID, and vars[i][1] is
				// taken as the same VLAN's untagged list.
				int[] ary = vars[i][0].getObjectID().toIntArray();
				String vlanID = ary[ary.length - 1] + "";
				VlanBridges vlanBridges = new VlanBridges(vars[i][0]);
				String VlanBridges1 = vlanBridges.getBridgesString();

				vlanBridges = new VlanBridges(vars[i][1]);
				String VlanBridges2 = vlanBridges.getBridgesString();

				singleSvlanVector = new Vector();

				// Port 385 in the member list gives an Ethernet-1 row, tagged "Untagged" when the
				// port is also in the untagged list. For members "385,386" and untagged "386",
				// VLAN 5 yields Ethernet-1/5/Tagged and Ethernet-2/5/Untagged.
				int index = VlanBridges1.indexOf("385");
				if (index > -1) {
					singleSvlanVector.add("Ethernet-1");
					singleSvlanVector.add(vlanID);
					index = VlanBridges2.indexOf("385");
					if (index > -1) {
						singleSvlanVector.add("Untagged");
					} else {
						singleSvlanVector.add("Tagged");
					}
					rowEth1.add(singleSvlanVector);
				}
				// A new vector is needed because the previous one may already be stored as an
				// Ethernet-1 row.
				singleSvlanVector = new Vector();

				index = VlanBridges1.indexOf("386");
				if (index > -1) {
					singleSvlanVector.add("Ethernet-2");
					singleSvlanVector.add(vlanID);
					index = VlanBridges2.indexOf("386");
					if (index > -1) {
						singleSvlanVector.add("Untagged");
					} else {
						singleSvlanVector.add("Tagged");
					}
					rowEth2.add(singleSvlanVector);
				}

			}
			// Clearing the columns here switches the screen into single mode for the Add, Modify,
			// Delete and OK handlers, which all test for three columns.
			DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
			model.setRowCount(0);
			model.setColumnCount(0);
			model.addColumn("Ethernet port");
			model.addColumn("VLAN ID");
			model.addColumn("VLAN Tagged");

			/*********************************************/
			for (int j = 0; j < rowEth1.size(); j++) {
				model.addRow((Vector) rowEth1.get(j));
			}

			for (int j = 0; j < rowEth2.size(); j++) {
				model.addRow((Vector) rowEth2.get(j));
			}
			/*********************************************/
			setBtnState(true);
		} else {

			// On failure the rows cleared by run stay empty, the previous columns stay in place,
			// and only Refresh is re-enabled.
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						miniDslamUtil.getLastErrorString(),
						0);
			}
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
	}

	/**
	 * Looks a name up in po first, then in the applet when one was given, or in
	 * Utility.getParameter otherwise. If that still gives null, it falls back to a fixed default
	 * for the names listed below; any other name returns null.
	 */
	public String getParameter(String name) {
		// A value held in po wins over the applet and Utility sources, so properties passed to
		// setProperties override host parameters.
		if (po != null && po.getParameter(name) != null) {
			return (String) po.getParameter(name);
		}
		Object o = null;
		String str = null;

		if (applet != null) {
			str = applet.getParameter(name);
		} else {
			str = (String) Utility.getParameter(name);
		}

		// Defaults apply only when the source returned null; an empty string from the source is
		// returned unchanged.
		if (str == null) {
			if (name.equals("HOST")) {
				str = "localhost";
			}
			if (name.equals("MS_HOST")) {
				str = "localhost";
			}
			if (name.equals("MS_MODE")) {
				str = "3";
			}
			if (name.equals("PORT")) {
				str = "161";
			}
			if (name.equals("MS_PORT")) {
				str = "9001";
			}

			if (name.equals("DEVICE_TYPE")) {
				str = String.valueOf(5);
			}

			if (name.equals("CLIENT_CLASS_NAME")) {
				str = "com.adventnet.management.transport.TcpClientTransportImpl";
			}

			if (name.equals("CLIENT_SERVER")) {
				str = "TCP";
			}
			if (name.equals("URLPREFIX")) {
				str = "./projects/MiniDslamChassis/xml";
			}
			if (name.equals("DEVICE_TYPE")) {
				str = String.valueOf(5);
			}

		}

		return str;
	}

	/**
	 * Replaces the parameters held in po. Later getParameter calls see them, including the two
	 * that customInit reads.
	 */
	public void setProperties(Properties prop) {
		po.setParameters(prop);
	}

	/**
	 * Covers only Refresh, Add and Commit. Delete and Modify are driven by run and by table
	 * clicks, and Submit is not touched here.
	 */
	public void setBtnState(boolean state) {
		refreshBtn.setEnabled(state);
		addBtn.setEnabled(state);
		commitBtn.setEnabled(state);
	}

	/**
	 * Called back with the outcome of a set sent through miniDslamUtil, which jbInit registered
	 * this panel for. On failure it shows either a timeout message or the per-variable result and
	 * re-enables Refresh; on success it reloads the table.
	 */
	public void setResult(ConfigResultEvent evt) {
		Vector configResult = SNMPUtil.getConfigResult(evt);

		if (!SNMPUtil.isConfigSuccess(configResult)) {
			if (SNMPUtil.isTimeOut(configResult)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),
						configResult);
			}
			refreshBtn.setEnabled(true);
			setNormalCursor();
		} else {
			// On success the reload's loader re-enables the buttons that okBtn and the double-mode
			// delete disabled while waiting for this result.
			startQueryThread();
		}
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Standalone test entry. It shows the panel in an 800x600 frame, built with the no-applet
	 * constructor, and then passes it to SNMPUtil.initForTest.
	 */
	public static void main(String[] args) {
		TrunkVlan_Screen ioc = new TrunkVlan_Screen();
		JFrame frame = new JFrame();
		frame.setTitle("IO Control Test");
		frame.setSize(800, 600);
		frame.getContentPane().add(ioc);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(ioc);
	}

	/**
	 * Builds both the main panel and the add/modify dialog content and wires every listener
	 * through the adapter classes. It creates miniDslamUtil last, registering this panel for set
	 * results.
	 */
	private void jbInit() throws Exception {
		jPanel2.setBorder(border2);
		jPanel3.setBorder(border2);
		jPanel4.setBorder(border2);
		jPanel5.setBorder(border2);
		jPanel6.setBorder(border2);

		ethCB.addItem("Ethernet port-1");
		ethCB.addItem("Ethernet port-2");
		cvlanTgCB.addItem("Tagged");
		cvlanTgCB.addItem("UnTagged");
		svlanTgCB.addItem("Tagged");
		svlanTgCB.addItem("UnTagged");
		// Submit writes the selected index plus one, and run selects index 0 for mode 1, so the
		// order must stay Single then Double.
		vlanModeCB.addItem("Single VLAN");
		vlanModeCB.addItem("Double VLAN");

		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new TrunkVlan_Screen_modifyBtn_keyAdapter(
				this));
		modifyBtn.addActionListener(new TrunkVlan_Screen_modifyBtn_actionAdapter(
				this));
		jTable1.addMouseListener(new TrunkVlan_Screen_jTable1_mouseAdapter(
				this));
		addPanel.setLayout(borderLayout4);
		jLabel2.setText("Ethernet Port:");
		jLabel2.setBounds(new Rectangle(111, 79, 111, 18));
		jLabel3.setText("CVLAN:");
		jLabel3.setBounds(new Rectangle(111, 124, 111, 18));
		jLabel4.setText("SVLAN:");
		jLabel4.setBounds(new Rectangle(111, 170, 111, 18));
		jLabel5.setText("CVLAN Tagged:");
		jLabel5.setBounds(new Rectangle(109, 215, 111, 18));
		jLabel6.setText("SVLAN Tagged:");
		jLabel6.setBounds(new Rectangle(111, 260, 111, 18));
		jPanel6.setPreferredSize(new Dimension(10, 40));
		okBtn.setText("OK");
		okBtn.addKeyListener(new TrunkVlan_Screen_okBtn_keyAdapter(this));
		okBtn.addActionListener(new TrunkVlan_Screen_okBtn_actionAdapter(this));
		cancelBtn.setText("Cancel");
		cancelBtn
				.addKeyListener(new TrunkVlan_Screen_cancelBtn_keyAdapter(this));
		cancelBtn
				.addActionListener(new TrunkVlan_Screen_cancelBtn_actionAdapter(
						this));
		// jPanel5 uses absolute positioning, so the setBounds calls on its labels and inputs set
		// the dialog layout.
		jPanel5.setLayout(null);
		cvlanSP.setBounds(new Rectangle(245, 122, 131, 22));
		cvlanTgCB.setBounds(new Rectangle(245, 213, 131, 22));
		svlanTgCB.setBounds(new Rectangle(245, 258, 131, 22));
		svlanSP.setBounds(new Rectangle(245, 168, 131, 22));
		ethCB.setBounds(new Rectangle(245, 77, 131, 22));
		submitBtn.addKeyListener(new TrunkVlan_Screen_submitBtn_keyAdapter(
				this));
		refreshBtn.addKeyListener(new TrunkVlan_Screen_refreshBtn_keyAdapter(
				this));
		addBtn.addKeyListener(new TrunkVlan_Screen_addBtn_keyAdapter(this));
		deleteBtn
				.addKeyListener(new TrunkVlan_Screen_deleteBtn_keyAdapter(this));
		commitBtn
				.addKeyListener(new TrunkVlan_Screen_commitBtn_keyAdapter(this));
		jScrollPane1.getViewport().add(jTable1);
		// border1 replaces the border2 that was set on jPanel2 and jPanel3 earlier in this method.
		jPanel2.setBorder(border1);
		jPanel2.setPreferredSize(new Dimension(1, 58));
		jPanel2.setLayout(gridBagLayout1);
		jPanel3.setBorder(border1);
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		jPanel3.setPreferredSize(new Dimension(10, 41));
		refreshBtn.setText("Refresh");
		refreshBtn
				.addActionListener(new TrunkVlan_Screen_refreshBtn_actionAdapter(
						this));
		submitBtn.setText("Submit");
		submitBtn
				.addActionListener(new TrunkVlan_Screen_submitBtn_actionAdapter(
						this));
		commitBtn.setText("Commit");
		commitBtn
				.addActionListener(new TrunkVlan_Screen_commitBtn_actionAdapter(
						this));
		jLabel1.setText("VLAN mode:");
		jLabel7.setText("It'll work after commit and reboot.");
		addBtn.setText("Add");
		addBtn.addActionListener(new TrunkVlan_Screen_addBtn_actionAdapter(
				this));
		deleteBtn.setText("Delete");
		deleteBtn
				.addActionListener(new TrunkVlan_Screen_deleteBtn_actionAdapter(
						this));
		jPanel4.setLayout(borderLayout3);
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(refreshBtn, null);
		jPanel3.add(addBtn, null);
		jPanel3.add(deleteBtn, null);
		jPanel3.add(modifyBtn, null);
		jPanel3.add(commitBtn, null);
		jPanel1.add(jPanel4, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.NORTH);
		jPanel4.add(jScrollPane1, BorderLayout.CENTER);
		jPanel2.add(jLabel7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						16, 12, 11, 0), 16, 4));
		jPanel2.add(submitBtn, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						16, 55, 11, 6), 0, 0));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						16, 35, 11, 0), 18, 0));
		jPanel2.add(vlanModeCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						16, 14, 11, 0), 40, 1));

		jPanel5.add(ethCB, null);
		jPanel5.add(svlanSP, null);
		jPanel5.add(cvlanSP, null);
		jPanel5.add(cvlanTgCB, null);
		jPanel5.add(svlanTgCB, null);

		jPanel5.add(jLabel6, null);
		jPanel5.add(jLabel2, null);
		jPanel5.add(jLabel4, null);
		jPanel5.add(jLabel3, null);
		jPanel5.add(jLabel5, null);
		addPanel.add(jPanel5, BorderLayout.CENTER);
		addPanel.add(jPanel6, BorderLayout.SOUTH);

		jPanel6.add(okBtn, null);
		jPanel6.add(cancelBtn, null);
		// Applies the common font to the main panel here. The dialog content gets it when the
		// dialog is first built.
		UIUtil.setAllComponentFont(this);

		// Must run after the applet field is set, as the constructor order ensures, and before
		// customInit, which calls setParameterObject on it.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Builds a new CommitDialog on each call from this panel, the applet and po, and returns
	 * whatever its commit reports. commitBtn_actionPerformed ignores that return value.
	 */
	public boolean commit() {
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		return commitDialog.commit();
	}

	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Writes the selected mode to the mode value, then sleeps one second on the calling thread
	 * before reloading. Exceptions are only printed.
	 */
	public void submitBtn_actionPerformed(ActionEvent e) {
		try {
			String oids[] = new String[1];
			oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0";
			SnmpVar vars[] = new SnmpVar[1];
			// Index 0 (Single VLAN) writes 1 and index 1 (Double VLAN) writes 2, the encoding run
			// reads back.
			vars[0] = new SnmpInt(vlanModeCB.getSelectedIndex() + 1);
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
					"Trunk vlan mode setting");

			// When called from a button, this blocks the event thread for that second.
			Thread.sleep(1000);
			startQueryThread();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The busy cursor is set and cleared around a call that runs on the calling thread.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		commit();
		setNormalCursor();
	}

	/**
	 * Prepares the shared dialog for adding. In single mode only the port, VLAN and VLAN tag
	 * inputs show; in double mode the CVLAN inputs show too. The port and ID inputs are re-enabled
	 * because Modify disables them.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		ACTION = "ADD";

		if (addDlg == null) {
			addDlg = new JDialog(UIUtil.getFrame(this), "Add Trunk VLAN", true);
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			// The position is computed before setSize, while getSize still reports zero, so the
			// dialog's top-left corner lands at a quarter of the screen size. A 1280x1024 screen
			// gives (320, 256).
			addDlg.setLocation(new Point((dim.width / 2 - addDlg.getSize().width) / 2,
					(dim.height / 2 - addDlg.getSize().height) / 2));
			addDlg.setSize(500, 400);
			addDlg.setModal(true);
			addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
			addDlg.setResizable(false);
			UIUtil.setAllComponentFont(addPanel);
		}

		DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
		// Three columns means single mode, so the SVLAN controls are relabelled as plain VLAN
		// controls.
		if (model.getColumnCount() == 3) {
			jLabel3.setVisible(false);
			cvlanSP.setVisible(false);
			jLabel5.setVisible(false);
			cvlanTgCB.setVisible(false);
			svlanTgCB.setEnabled(true);
			jLabel4.setText("VLAN:");
			jLabel6.setText("VLAN Tagged:");
		} else {
			jLabel3.setVisible(true);
			cvlanSP.setVisible(true);
			jLabel5.setVisible(true);
			cvlanTgCB.setVisible(true);
			// In double mode the SVLAN tag cannot be chosen when adding. It is re-enabled by Modify
			// and by the single-mode dialog.
			svlanTgCB.setEnabled(false);
			jLabel4.setText("SVLAN:");
			jLabel6.setText("SVLAN Tagged:");
		}

		ethCB.setEnabled(true);
		cvlanSP.setEnabled(true);
		svlanSP.setEnabled(true);

		addDlg.setTitle("Add Trunk VLAN");

		// The dialog is modal, so this call returns only after OK or Cancel hides it.
		addDlg.setVisible(true);
	}

	/**
	 * Creates VLAN 119 in one set: the name "119", port 385 as its only member, empty lists for
	 * the next two columns, and row status 4. Exceptions are only printed.
	 */
	public void TestForCreateVLAN() {
		try {

			String vid = "119";
			String[] oids = new String[] {
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + vid, // vlan name
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vid, // add port
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + vid,
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vid, // untag port
					".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + vid // row status
			};

			SnmpVar[] vars = new SnmpVar[] {
					new SnmpString("119"),
					SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
							.translate("385")),
					SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
							.translate("")),
					SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
							.translate("")), new SnmpInt(4) };// creat and go
			miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
					"TestForCreateVLAN in Trunk vlan");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Removes the selected row's port from the device. In single mode it edits the VLAN's member
	 * list, plus the untagged list for an untagged row. In double mode it writes 6 to the mapping
	 * row's .20.1.4 column. Both modes then sleep one second and reload.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		try {
			DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
			// With three columns, the selected row holds the Ethernet port, the VLAN ID and the
			// tag text.
			if (model.getColumnCount() == 3) {

				String port = "385";
				// Reading the selected row when none is selected (index -1) throws. The catch
				// below prints the exception and restores the cursor, and no reload follows.
				String eth = model.getValueAt(jTable1.getSelectedRow(), 0) + "";
				String tag = model.getValueAt(jTable1.getSelectedRow(), 2) + "";
				if (eth.equals("Ethernet-2"))// 386
				{
					port = "386";
				}

				SnmpVar[] vars;
				Object result;
				String VlanBridges1 = "";
				String VlanBridges2 = "";
				int vlanID = Integer.parseInt(model.getValueAt(jTable1
						.getSelectedRow(), 1)
						+ "");
				String[] oids;

				int num;
				oids = new String[2];
				oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + vlanID;
				oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanID;
				// The current lists are read first because each set writes a complete list, so the
				// new value is the old list minus this port.
				result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
				if (result != null && !(result instanceof SnmpNull)) {
					vars = (SnmpVar[]) result;
					VlanBridges vlanBridges = new VlanBridges(vars[0]);
					VlanBridges1 = vlanBridges.getBridgesString();

					vlanBridges = new VlanBridges(vars[1]);
					VlanBridges2 = vlanBridges.getBridgesString();
					System.out.println("all:" + VlanBridges1 + "||||,un: "
							+ VlanBridges2);
					// Removal edits comma-separated text holding three-digit port numbers. A sole
					// entry empties the list; an entry at index 0 is dropped with the comma after
					// it; any other entry is dropped with the comma before it. Removing "386" from
					// "385,386" finds index 4 and gives "385"; removing "385" finds index 0 and
					// gives "386".
					int index = VlanBridges1.indexOf(port);
					int len = VlanBridges1.length();
					// When the port is not in the member list nothing is written, but the method
					// still sleeps and reloads.
					if (index > -1) {
						String tmpAll = "";
						if (VlanBridges1.equals(port)) {
							tmpAll = "";
						} else if (index == 0) {
							tmpAll = VlanBridges1.substring(4, len);
						} else
							tmpAll = VlanBridges1.substring(0, index - 1)
									+ VlanBridges1.substring(index + 3, len);
						// =====================================================
						if (tag.startsWith("U")) {
							System.out.println("tag:" + tag);
							// A row shown as Untagged also has its port in the untagged list, so
							// the port is removed there too and both columns are written together.
							index = VlanBridges2.indexOf(port);
							len = VlanBridges2.length();
							if (index > -1) {

								if (VlanBridges2.equals(port)) {
									VlanBridges2 = "";
								} else if (index == 0) {
									VlanBridges2 = VlanBridges2.substring(4,
											len);
								}

								else
									VlanBridges2 = VlanBridges2.substring(0,
											index - 1)
											+ VlanBridges2.substring(
													index + 3, len);
							}
							System.out.println("UN: all:" + tmpAll
									+ "||||,un: " + VlanBridges2);
							// Here oids still holds the member OID then the untagged OID, and vars
							// follows the same order.
							vars = new SnmpVar[2];
							vars[0] = SnmpAskeyBits
									.getSnmpAskeyBits(VlanCurrentState
											.translate(tmpAll));
							vars[1] = SnmpAskeyBits
									.getSnmpAskeyBits(VlanCurrentState
											.translate(VlanBridges2));

							miniDslamUtil.setValues(oids, vars,
									SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
						} else// tagged
						{
							System.out.println("Tag: all:" + tmpAll
									+ "||||,un: ");

							// A tagged row leaves the untagged list alone, so oids is replaced by
							// the member column only.
							oids = new String[1];
							oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
									+ vlanID;// ALL PORT
							num = 1;
							vars = new SnmpVar[num];
							System.out.println("all" + tmpAll);
							vars[0] = SnmpAskeyBits
									.getSnmpAskeyBits(VlanCurrentState
											.translate(tmpAll));
							miniDslamUtil.setValues(oids, vars,
									SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
						}// end else

					}
				}
			}// if col=3
			else
			{
				// In double mode, column 1 holds the CVLAN ID and column 2 the SVLAN ID. The
				// mapping row is indexed SVLAN then CVLAN, so a row with CVLAN 10 and SVLAN 200
				// targets ...20.1.4.200.10.
				Integer value = Integer.valueOf(model.getValueAt(jTable1
						.getSelectedRow(), 1)
						+ "");
				Integer vlanid = Integer.valueOf(model.getValueAt(jTable1
						.getSelectedRow(), 2)
						+ "");
				String oid[] = new String[1];

				oid[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4."
						+ vlanid.intValue() + "." + value;
				SnmpVar vars[] = new SnmpVar[1];
				// Writes 6 to the same column that the double-mode add writes 4 to.
				vars[0] = new SnmpInt(6);
				miniDslamUtil.setValues(oid, vars, SNMPUtil.SET_MULTIPLE_VALUE,
						"Trunk vlan config");
				// Only this path disables the buttons here; the single-mode path leaves them until
				// the reload disables them.
				setBusyCursor();
				setBtnState(false);

			}

			// Both modes wait one second on the calling thread before reloading.
			Thread.sleep(1000);
			startQueryThread();
		} catch (Exception ex) {
			ex.printStackTrace();
			setNormalCursor();
		}
	}

	/**
	 * Prepares the shared dialog from the selected row so that only the tag choices can change.
	 * The port, CVLAN and SVLAN inputs are filled and then disabled, and the column count again
	 * picks the single-mode or double-mode layout.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		try {
			ACTION = "MODIFY";

			if (addDlg == null) {
				addDlg = new JDialog(UIUtil.getFrame(this),
						"Modify Trunk VLAN", true);
				Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
				addDlg.setLocation(new Point((dim.width / 2 - addDlg.getSize().width) / 2,
						(dim.height / 2 - addDlg.getSize().height) / 2));
				addDlg.setSize(500, 400);
				addDlg.setModal(true);
				addDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
				addDlg.setResizable(false);
				UIUtil.setAllComponentFont(addPanel);
			}
			ethCB.setEnabled(false);
			cvlanSP.setEnabled(false);
			svlanSP.setEnabled(false);

			addDlg.setTitle("Modify Trunk VLAN");

			DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
			int col = model.getColumnCount();
			// "Ethernet-1" selects combo index 0; any other port text selects index 1.
			String eth = model.getValueAt(jTable1.getSelectedRow(), 0) + "";
			if (col == 3) {
				jLabel3.setVisible(false);
				cvlanSP.setVisible(false);
				jLabel5.setVisible(false);
				cvlanTgCB.setVisible(false);
				svlanTgCB.setEnabled(true);
				jLabel4.setText("VLAN:");
				jLabel6.setText("VLAN Tagged:");
				Integer svlanid = Integer.valueOf(model.getValueAt(jTable1
						.getSelectedRow(), 1)
						+ "");
				String tag = model.getValueAt(jTable1.getSelectedRow(), 2) + "";
				// The tag text is matched by the prefix "Un", which covers the "Untagged" text the
				// loaders put in the table.
				if (tag.startsWith("Un")) {
					svlanTgCB.setSelectedIndex(1);
				} else
					svlanTgCB.setSelectedIndex(0);
				if (eth.equals("Ethernet-1")) {
					ethCB.setSelectedIndex(0);
				} else
					ethCB.setSelectedIndex(1);
				// In single mode svlanSP shows the VLAN ID taken from column 1.
				svlanSP.setValue(svlanid);
			} else {
				svlanTgCB.setEnabled(true);
				jLabel3.setVisible(true);
				cvlanSP.setVisible(true);
				jLabel5.setVisible(true);
				cvlanTgCB.setVisible(true);
				jLabel4.setText("SVLAN:");
				jLabel6.setText("SVLAN Tagged:");
				Integer cvlanid = Integer.valueOf(model.getValueAt(jTable1
						.getSelectedRow(), 1)
						+ "");
				Integer svlanid = Integer.valueOf(model.getValueAt(jTable1
						.getSelectedRow(), 2)
						+ "");

				// Columns 3 and 4 hold the CVLAN and SVLAN tag texts, which preset the two tag
				// combos.
				String tag1 = model.getValueAt(jTable1.getSelectedRow(), 3) + "";
				String tag2 = model.getValueAt(jTable1.getSelectedRow(), 4) + "";
				if (tag1.startsWith("Un")) {
					cvlanTgCB.setSelectedIndex(1);
				} else
					cvlanTgCB.setSelectedIndex(0);
				if (tag2.startsWith("Un")) {
					svlanTgCB.setSelectedIndex(1);
				} else
					svlanTgCB.setSelectedIndex(0);
				if (eth.equals("Ethernet-1")) {
					ethCB.setSelectedIndex(0);
				} else
					ethCB.setSelectedIndex(1);
				cvlanSP.setValue(cvlanid);
				svlanSP.setValue(svlanid);
			}
			// Modal, so this returns only after OK or Cancel. An exception raised before this
			// point, such as one when no row is selected, is only printed.
			addDlg.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Any click on the table enables Modify and Delete, whether or not a row ends up selected. run
	 * disables them again on each reload.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		modifyBtn.setEnabled(true);
		deleteBtn.setEnabled(true);

	}

	/**
	 * Applies the dialog. ACTION picks add or modify and the column count picks single or double
	 * mode, giving four paths. Paths that send sets end by setting the busy cursor, disabling the
	 * buttons and hiding the dialog. Early returns skip that tail, and not all of them hide the
	 * dialog.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {

		String oid;
		String[] oids;
		SnmpVar[] vars;
		Object obj;

		try {
			DefaultTableModel model = ((DefaultTableModel) jTable1.getModel());
			int col = model.getColumnCount();
			String port = "385";
			if (ACTION.equals("ADD")) {
				if (col == 3) {// vlan
					// Single-mode add first reads all five columns of the VLAN row named by
					// svlanSP. A successful read is handled as updating an existing VLAN; a failed
					// read leads to creating one.
					oids = new String[5];
					oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."
							+ svlanSP.getValue();// VLAN NAME
					oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
							+ svlanSP.getValue();// ALL PORT
					oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
							+ svlanSP.getValue();
					oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
							+ svlanSP.getValue();// UN PORT
					oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
							+ svlanSP.getValue();// ROW STATE
					obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
					if (obj != null && !(obj instanceof SnmpNull)) {
						// The update leaves out the name column, so the existing name stays. These
						// four OIDs line up with vars[0] to vars[3] below.
						oids = new String[4];
						oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
								+ svlanSP.getValue();// ALL PORT
						oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
								+ svlanSP.getValue();
						oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
								+ svlanSP.getValue();// UN PORT
						oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
								+ svlanSP.getValue();// ROW STATE

						SnmpVar[] result = (SnmpVar[]) obj;

						// result[0] is the name and is not read. result[1] is the member list,
						// result[2] the .8.1.4 list, which is written back unchanged, and
						// result[3] the untagged list.
						VlanBridges vlanBridges = new VlanBridges(result[1]);
						String VlanBridges1 = vlanBridges.getBridgesString();

						vlanBridges = new VlanBridges(result[2]);
						String VlanBridges2 = vlanBridges.getBridgesString();

						vlanBridges = new VlanBridges(result[3]);
						String tmpUN = vlanBridges.getBridgesString();

						String tmpAll = "";

						// The port is 385 plus the combo index, appended after a comma: members
						// "385" with port-2 chosen become "385,386".
						if (VlanBridges1.equals(""))
							tmpAll = 385 + ethCB.getSelectedIndex() + "";
						else
							tmpAll = VlanBridges1 + ","
									+ (385 + ethCB.getSelectedIndex() + "");
						// An untagged choice appends the port to the untagged list. A tagged
						// choice removes it by the same text rule as delete.
						if (svlanTgCB.getSelectedItem().toString().startsWith(
								"U")) {
							if (tmpUN.equals(""))
								tmpUN = 385 + ethCB.getSelectedIndex() + "";
							else
								tmpUN = tmpUN
										+ ","
										+ (385 + ethCB.getSelectedIndex() + "");
						} else {
							port = 385 + ethCB.getSelectedIndex() + "";
							int index = tmpUN.indexOf(port);// 386
							int len = tmpUN.length();
							if (index > -1) {

								// For an untagged list "385,386" and port 385, index 0 leaves
								// "386"; for port 386, index 4 leaves "385".
								if (tmpUN.equals(port)) {
									tmpUN = "";
								} else if (tmpUN.indexOf(port) == 0) {
									tmpUN = tmpUN.substring(4, len);
								}

								else
									tmpUN = tmpUN.substring(0, index - 1)
											+ tmpUN.substring(index + 3, len);
							}

						}// end else unstart

						vars = new SnmpVar[4];
						vars[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(tmpAll));
						// The .8.1.4 list goes back exactly as it was read.
						vars[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(VlanBridges2));
						vars[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(tmpUN));
						vars[3] = new SnmpInt(1);// active

						miniDslamUtil.setValues(oids, vars,
								SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
					} else {
						// For a new VLAN, eth1 is a member list holding only the chosen port. eth2
						// is the untagged list, which holds the port only when Untagged is chosen.
						String eth1 = 385 + ethCB.getSelectedIndex() + "";
						String eth2 = "";
						if (svlanTgCB.getSelectedItem().toString().startsWith(
								"U"))
							eth2 = 385 + ethCB.getSelectedIndex() + "";

						oids = new String[5];
						oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."
								+ svlanSP.getValue();// VLAN NAME
						oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
								+ svlanSP.getValue();// add
														// all
														// port
						oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
								+ svlanSP.getValue();
						oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
								+ svlanSP.getValue();// add
														// un
														// port
						oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
								+ svlanSP.getValue();// row status

						// For svlanSP 100 with port-2 untagged, this writes the name "vlan-100",
						// member "386", an empty .8.1.4 list, untagged "386" and row status 4.
						vars = new SnmpVar[5];
						vars[0] = new SnmpString("vlan-"
								+ (svlanSP.getValue() + ""));
						vars[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
								.translate(eth1));
						vars[2] = SnmpAskeyBits
								.getSnmpAskeyBits(VlanCurrentState
										.translate(""));
						vars[3] = SnmpAskeyBits
								.getSnmpAskeyBits(VlanCurrentState
										.translate(eth2));
						vars[4] = new SnmpInt(4);// create and go
						miniDslamUtil.setValues(oids, vars,
								SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
					}

				} else
				{

					// 1 Get the smallest free VlanId
					oids = new String[1];
					// Double-mode add sends three sets in order: a new internal VLAN holding the
					// port, a row indexed by the SVLAN, and the mapping row from the SVLAN/CVLAN
					// pair to the internal VLAN. A failed walk returns at once with the dialog
					// still open.
					oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3";
					obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
					if (obj == null || obj instanceof SnmpNull) {
						return;
					}

					SnmpVarBind result[][] = (SnmpVarBind[][]) obj;
					int minVlan = 0;
					boolean isFirst = true;
					// Counts consecutive VLAN IDs from 1 and stops at the first gap, though the
					// count still steps once on the entry that breaks the run. IDs 1, 2, 5 count
					// 1, then 2, and then 5 differs from 3, so the count stops at 3. IDs 1, 2, 3
					// leave isFirst true, and the step below makes 4.
					for (int i = 0; i < result.length; i++) {
						for (int j = 0; j < result[i].length; j++) {
							if (isFirst) {
								int[] ary = result[i][j].getObjectID()
										.toIntArray();
								if (ary[ary.length - 1] != minVlan + 1) {
									isFirst = false;
								}
								minVlan++;
							} // end isFirst
						}
					}
					// isFirst is still true only when every walked ID ran on from 1 or no IDs came
					// back, so one more step gives the next number; an empty walk gives 1.
					if (isFirst)
						minVlan++;

					System.out.println("the min vlan is : " + minVlan);

					// 2 Creat vlan ....
					oids = new String[5];
					oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." + minVlan;
					oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3." + minVlan;
					oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4." + minVlan;
					oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + minVlan;
					oids[4] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20." + minVlan;
					// eth3 is the member list holding only the chosen port. eth2 is the untagged
					// list, filled only when the CVLAN tag is Untagged.
					int eth1 = 385 + ethCB.getSelectedIndex();
					String eth3 = 385 + ethCB.getSelectedIndex() + "";
					String eth2 = "";
					if (cvlanTgCB.getSelectedItem().toString().startsWith("U")) {
						eth2 = 385 + ethCB.getSelectedIndex() + "";
					}

					int eth4 = 1;// vlan tagged
					if (svlanTgCB.getSelectedItem().toString().startsWith("U")) {
						eth4 = 2;
					}

					vars = new SnmpVar[5];
					vars[0] = new SnmpString("vlan-" + minVlan);
					vars[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState
							.translate(eth3));
					vars[2] = SnmpAskeyBits
							.getSnmpAskeyBits(VlanCurrentState.translate(""));
					vars[3] = SnmpAskeyBits
							.getSnmpAskeyBits(VlanCurrentState.translate(eth2));
					vars[4] = new SnmpInt(4);// create and go
					miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
							"Trunk vlan config");

					// edge is the CVLAN and vlan is the SVLAN, both as text for building OIDs.
					String edge = cvlanSP.getValue() + "";
					String vlan = svlanSP.getValue() + "";
					oids = new String[4];
					// This row is indexed by the SVLAN alone. Its first three columns get the
					// fixed values 2, 1 and 2, whatever the dialog's tag choices are.
					oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2." + vlan;
					oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3." + vlan;
					oids[2] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4." + vlan;
					oids[3] = ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5." + vlan;

					vars = new SnmpVar[4];
					vars[0] = new SnmpInt(2);
					vars[1] = new SnmpInt(1);
					vars[2] = new SnmpInt(2);
					vars[3] = new SnmpInt(4);// row state (create&go)

					miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
							"trunk Setting");

					oids = new String[2];
					// Mapping row indexed SVLAN then CVLAN, the same order getDataInDoubleMode
					// reads back. Its .20.1.3 value is the new internal VLAN, so SVLAN 200, CVLAN
					// 10 and minVlan 3 give an OID ending .200.10 that holds 3.
					oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3." + vlan
							+ "." + edge;
					oids[1] = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4." + vlan
							+ "." + edge;

					vars = new SnmpVar[2];
					vars[0] = new SnmpUnsignedInt(minVlan);
					vars[1] = new SnmpInt(4);// row state (create&go)

					miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
							"Trunk vlan config");

				}//else
			} else// MODIFY
			{
				// Single-mode modify changes only whether the row's port is in the VLAN's untagged
				// list; membership is not touched.
				if (col == 3) {
					port = "385";
					String eth3 = model.getValueAt(jTable1.getSelectedRow(), 0)
							+ "";
					if (eth3.equals("Ethernet-2")) {
						port = "386";
					}
					String vlanId = model
							.getValueAt(jTable1.getSelectedRow(), 1)
							+ "";

					oids = new String[1];

					// oids keeps this one untagged OID and is reused for the set below.
					oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanId;// UN
																				// PORT
					obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

					if (obj != null && !(obj instanceof SnmpNull)) {
						SnmpVar[] result = (SnmpVar[]) obj;
						VlanBridges vlanBridges = new VlanBridges(result[0]);
						String unbridges = vlanBridges.getBridgesString();
						String tag1 = svlanTgCB.getSelectedItem().toString();
						int index;
						if (tag1.startsWith("U")) {
							index = unbridges.indexOf(port);// 386
							if (index >= 0) {
								// The port is already untagged, so nothing is sent and the dialog
								// closes without the busy tail.
								addDlg.setVisible(false);
								return;
							} else
								index = unbridges.indexOf(port);// 386

							// Appends the port after a comma, or sets the port alone when the list
							// was empty.
							if (unbridges.equals(""))
								unbridges = port;
							else
								unbridges = unbridges + "," + port;
							vars = new SnmpVar[1];
							vars[0] = SnmpAskeyBits
									.getSnmpAskeyBits(VlanCurrentState
											.translate(unbridges));
							miniDslamUtil.setValues(oids, vars,
									SNMPUtil.SET_MULTIPLE_VALUE, "Trunk vlan config");
						}// unstart
						else
						// tagged
						{
							// A tagged choice removes the port from the untagged list by the same
							// text rule as delete. If the port was not there, nothing is sent.
							index = unbridges.indexOf(port);// 386
							int len = unbridges.length();
							if (index > -1) {
								String tmpUn = "";
								if (unbridges.equals(port)) {
									tmpUn = "";
								} else if (index == 0) {
									tmpUn = unbridges.substring(4, len);
								}

								else
									tmpUn = unbridges.substring(0, index - 1)
											+ unbridges.substring(index + 3,
													len);

								vars = new SnmpVar[1];
								vars[0] = SnmpAskeyBits
										.getSnmpAskeyBits(VlanCurrentState
												.translate(tmpUn));
								miniDslamUtil.setValues(oids, vars,
										SNMPUtil.SET_MULTIPLE_VALUE,
										"Trunk vlan config");
							}// end if index>-1
							else {
								addDlg.setVisible(false);
								return;
							}
						}// end else

					}// if result =null
					else {
						// On query failure it shows the last error and closes the dialog; the
						// buttons stay as they were.
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								miniDslamUtil.getLastErrorString(), 0);
						addDlg.setVisible(false);
						return;
					}

				} else
				{
					// Double-mode modify changes the port's SVLAN tag, then the CVLAN side through
					// the internal VLAN's untagged list. It then reloads by itself instead of
					// waiting for setResult.
					port = "385";
					String eth4 = model.getValueAt(jTable1.getSelectedRow(), 0)
							+ "";
					if (eth4.equals("Ethernet-2")) {
						port = "386";
					}

					// 1 for tagged and 2 for untagged, the values getDataInDoubleMode reads back,
					// where only 2 shows as Untagged.
					int tg = 1;
					if (svlanTgCB.getSelectedItem().toString().startsWith("U")) {
						tg = 2;
					}

					// 1. disable bridge
					oid = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + port;
					// Three single-OID sets run in this order around the per-port tag change. The
					// tag is per port, so it changes the SVLAN Tagged column of every row for that
					// port.
					miniDslamUtil.setValues(oid, new SnmpInt(2),
							"disable bridge");

					// 2. modify svlan tagged
					oid = ".1.3.6.1.4.1.3646.1300.8.1.3.16.1.3." + port;
					miniDslamUtil.setValues(oid, new SnmpInt(tg),
							"svlan tag setting");// un or tgged

					// 3. enable bridge
					oid = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + port;
					miniDslamUtil.setValues(oid, new SnmpInt(1),
							"disable bridge");

					// 4. update the untagged ports of the inner VLAN
					String cvlanid = model.getValueAt(jTable1
							.getSelectedRow(), 1)
							+ "";
					String svlanid = model.getValueAt(jTable1
							.getSelectedRow(), 2)
							+ "";
					// Reads the mapping row, indexed SVLAN then CVLAN, to find the internal VLAN
					// whose untagged list holds the CVLAN tag.
					oid = ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."
							+ svlanid + "." + cvlanid;
					obj = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);

					if (obj == null || obj instanceof SnmpNull) {

						if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil.showStatus(UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									0);
						} else {
							SNMPUtil.showStatus(UIUtil.getFrame(this),
									"Query Result",
									miniDslamUtil.getLastErrorString(),
									0);
						}
						refreshBtn.setEnabled(true);
						setNormalCursor();
						// By this point the per-port tag sets have already been sent; only the
						// untagged-list step and the reload are skipped, and the dialog stays
						// open.
						return;
					}

					SnmpVar answer[] = (SnmpVar[]) obj;

					// answer[0] is turned into text and used directly as the internal VLAN index.
					String vlanid_edge = answer[0].toString();
					oids = new String[1];
					oids[0] = ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5." + vlanid_edge;// UN
																					// PORT
					obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

					if (obj != null && !(obj instanceof SnmpNull)) {
						SnmpVar[] result = (SnmpVar[]) obj;
						VlanBridges vlanBridges = new VlanBridges(result[0]);
						String unbridges = vlanBridges.getBridgesString();
						String tag1 = cvlanTgCB.getSelectedItem().toString();
						int index;
						if (tag1.startsWith("U")) {
							index = unbridges.indexOf(port);// 386
							// Adds the port only when it is missing; if it is already untagged,
							// nothing is sent.
							if (index < 0) {

								index = unbridges.indexOf(port);// 386

								if (unbridges.equals(""))
									unbridges = port;
								else
									unbridges = unbridges + "," + port;
								vars = new SnmpVar[1];
								vars[0] = SnmpAskeyBits
										.getSnmpAskeyBits(VlanCurrentState
												.translate(unbridges));
								miniDslamUtil.setValues(oids, vars,
										SNMPUtil.SET_MULTIPLE_VALUE,
										"Trunk vlan config");

							}// if index -1
						}// unstart
						else// tagged
						{
							index = unbridges.indexOf(port);// 386
							int len = unbridges.length();
							// A tagged choice removes the port when it is present and sends
							// nothing otherwise.
							if (index > -1) {
								String tmpUn = "";
								if (unbridges.equals(port)) {
									tmpUn = "";
								} else if (index == 0) {
									tmpUn = unbridges.substring(4, len);
								}

								else
									tmpUn = unbridges.substring(0, index - 1)
											+ unbridges.substring(index + 3,
													len);

								vars = new SnmpVar[1];
								vars[0] = SnmpAskeyBits
										.getSnmpAskeyBits(VlanCurrentState
												.translate(tmpUn));
								miniDslamUtil.setValues(oids, vars,
										SNMPUtil.SET_MULTIPLE_VALUE,
										"Trunk vlan config");
							}// end if index>-1
						}// end else

					}// if result =null

					// Unlike the other paths, this one reloads by itself after a one-second pause.
					// The tail below then still sets the busy cursor and disables the buttons.
					Thread.sleep(1000);
					startQueryThread();
				}// end else single
			}// else modify

			// Common tail for paths that sent sets. A later reload, through setResult or
			// startQueryThread, is what restores the cursor and the buttons.
			setBusyCursor();
			setBtnState(false);
			addDlg.setVisible(false);
		} catch (Exception ex) {
			// The dialog stays open after an exception; only the cursor is restored.
			ex.printStackTrace();
			setNormalCursor();
		}
	}

	/**
	 * Hides the shared dialog without sending anything, so the table and the device stay
	 * unchanged.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		addDlg.setVisible(false);
	}

	/**
	 * Enter on the focused, enabled Submit button runs its action with a null event, which none of
	 * the action handlers read.
	 */
	public void submitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.hasFocus()
				&& submitBtn.isEnabled())
			submitBtn_actionPerformed(null);
	}

	/**
	 * Enter on Refresh starts a new load, as a click does.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus()
				&& refreshBtn.isEnabled())
			refreshBtn_actionPerformed(null);

	}

	/**
	 * Enter on Add opens the dialog in add mode; the modal call returns when the dialog closes.
	 */
	public void addBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus()
				&& addBtn.isEnabled())
			addBtn_actionPerformed(null);

	}

	/**
	 * Enter on Delete runs the delete path for the selected row.
	 */
	public void deleteBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.hasFocus()
				&& deleteBtn.isEnabled())
			deleteBtn_actionPerformed(null);

	}

	/**
	 * Enter on Modify opens the dialog preset from the selected row.
	 */
	public void modifyBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.hasFocus()
				&& modifyBtn.isEnabled())
			modifyBtn_actionPerformed(null);

	}

	/**
	 * Enter on Commit runs the commit dialog with the busy cursor shown.
	 */
	public void commitBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus()
				&& commitBtn.isEnabled())
			commitBtn_actionPerformed(null);

	}

	/**
	 * Enter on the focused OK button applies the dialog, as a click does.
	 */
	public void okBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.hasFocus()
				&& okBtn.isEnabled())
			okBtn_actionPerformed(null);
	}

	/**
	 * Enter on Cancel hides the dialog without sending anything.
	 */
	public void cancelBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.hasFocus()
				&& cancelBtn.isEnabled())
			cancelBtn_actionPerformed(null);

	}

}

/**
 * Forwards Refresh clicks to the panel. Each adapter below does the same for one button or the
 * table and keeps the panel it was built with.
 */
class TrunkVlan_Screen_refreshBtn_actionAdapter implements
		java.awt.event.ActionListener {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_refreshBtn_actionAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}

/**
 * Forwards Commit clicks to the panel.
 */
class TrunkVlan_Screen_commitBtn_actionAdapter implements
		java.awt.event.ActionListener {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_commitBtn_actionAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}

/**
 * Forwards Add clicks, which set ACTION to "ADD" before opening the dialog.
 */
class TrunkVlan_Screen_addBtn_actionAdapter implements
		java.awt.event.ActionListener {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_addBtn_actionAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}

/**
 * Forwards Delete clicks to the panel.
 */
class TrunkVlan_Screen_deleteBtn_actionAdapter implements
		java.awt.event.ActionListener {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_deleteBtn_actionAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.deleteBtn_actionPerformed(e);
	}
}

/**
 * Forwards Modify clicks, which set ACTION to "MODIFY" before opening the dialog.
 */
class TrunkVlan_Screen_modifyBtn_actionAdapter implements
		java.awt.event.ActionListener {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_modifyBtn_actionAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.modifyBtn_actionPerformed(e);
	}
}

/**
 * Forwards table clicks, which enable Modify and Delete.
 */
class TrunkVlan_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_jTable1_mouseAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}

/**
 * Forwards Cancel clicks from the dialog.
 */
class TrunkVlan_Screen_cancelBtn_actionAdapter implements
		java.awt.event.ActionListener {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_cancelBtn_actionAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}

/**
 * Forwards OK clicks from the dialog to okBtn_actionPerformed.
 */
class TrunkVlan_Screen_okBtn_actionAdapter implements
		java.awt.event.ActionListener {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_okBtn_actionAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}

/**
 * The key adapters forward every key press; the panel methods act only on Enter.
 */
class TrunkVlan_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_addBtn_keyAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.addBtn_keyPressed(e);
	}
}

/**
 * Forwards key presses on Delete.
 */
class TrunkVlan_Screen_deleteBtn_keyAdapter extends java.awt.event.KeyAdapter {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_deleteBtn_keyAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.deleteBtn_keyPressed(e);
	}
}

/**
 * Forwards key presses on Modify.
 */
class TrunkVlan_Screen_modifyBtn_keyAdapter extends java.awt.event.KeyAdapter {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_modifyBtn_keyAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.modifyBtn_keyPressed(e);
	}
}

/**
 * Forwards key presses on Commit.
 */
class TrunkVlan_Screen_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_commitBtn_keyAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.commitBtn_keyPressed(e);
	}
}

/**
 * Forwards key presses on the dialog's OK button.
 */
class TrunkVlan_Screen_okBtn_keyAdapter extends java.awt.event.KeyAdapter {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_okBtn_keyAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.okBtn_keyPressed(e);
	}
}

/**
 * Forwards key presses on the dialog's Cancel button.
 */
class TrunkVlan_Screen_cancelBtn_keyAdapter extends java.awt.event.KeyAdapter {
	TrunkVlan_Screen adaptee;

	TrunkVlan_Screen_cancelBtn_keyAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.cancelBtn_keyPressed(e);
	}
}
