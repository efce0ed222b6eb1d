package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

public class VLANProfileList_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {

	Properties props = null;

	private ParameterObject po = new ParameterObject();

	// SNMP Support
	private SNMPUtil miniDslamUtil = null;

	private Thread queryThread = null;

	boolean isThreadStop = false;

	private String[] queryOIDList4 = { ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2",
			".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3", };
	/**
	 * This value picks which table clearScreen empties. The mapping is offset by one: panel 0 is
	 * jTable1 and panel 4 is jTable5. The default of 2 means jTable3.
	 */
	private int panel = 2;

	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();

	SortTableModel sortTableModel = null;
	SortTable jTable1 = new SortTable();
	SortTable jTable2 = new SortTable();
	SortTable jTable3 = new SortTable();
	SortTable jTable4 = new SortTable();
	SortTable jTable5 = new SortTable();

	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg5 = null;

	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();

	JButton commitBtn = new JButton();

	/**
	 * The sortTableModel field is replaced on every call, so afterwards it refers only to the
	 * model of the last table initialised.
	 */
	void initTable(SortTable table, String[] columnNames) {

		sortTableModel = new SortTableModel(columnNames, 0) {
			// Only column 0 accepts edits; every other cell is read-only.
			public boolean isCellEditable(int row, int col) {
				if (col == 0) {
					return true;
				} else {
					return false;
				}
			}

			// Both branches return String, so every column sorts and renders as text.
			public Class getColumnClass(int col) {
				if (col > 1) {
					return String.class;
				} else {
					return String.class;
				}
			}
		};

		table.setSortTableModel(sortTableModel);
		table.setModel(sortTableModel);
	}

	/**
	 * Each named column must already exist in its table's model, because getColumn throws
	 * IllegalArgumentException for an unknown identifier. jTable1 through jTable5 therefore need
	 * their columns set up before this runs.
	 */
	void initTable() {
		jTable1.getColumn("xDSL").setMaxWidth(80);
		jTable1.getColumn("xDSL").setPreferredWidth(80);
		jTable1.getColumn("Channel").setMaxWidth(80);
		jTable1.getColumn("Channel").setPreferredWidth(80);
		jTable1.getColumn("Status").setMaxWidth(80);
		jTable1.getColumn("Status").setPreferredWidth(80);

		jTable2.getColumn("Profile Name").setPreferredWidth(100);
		jTable2.getColumn("Profile Name").setMaxWidth(100);
		jTable2.getColumn("Status").setPreferredWidth(100);
		jTable2.getColumn("Status").setMaxWidth(100);

		jTable3.getColumn("Priority Queue").setPreferredWidth(100);
		jTable3.getColumn("Priority Queue").setMaxWidth(100);
		jTable3.getColumn("Status").setPreferredWidth(100);
		jTable3.getColumn("Status").setMaxWidth(100);

		jTable5.getColumn("ID").setPreferredWidth(60);
		jTable5.getColumn("ID").setMaxWidth(60);
		jTable5.getColumn("Queue").setPreferredWidth(60);
		jTable5.getColumn("Queue").setMaxWidth(60);
		jTable5.getColumn("Status").setPreferredWidth(100);
		jTable5.getColumn("Status").setMaxWidth(100);


		jTable4.getColumn("Profile Name").setPreferredWidth(100);
		jTable4.getColumn("Profile Name").setMaxWidth(100);
		jTable4.getColumn("Status").setPreferredWidth(100);
		jTable4.getColumn("Status").setMaxWidth(100);
	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * This covers every action button, including Commit, so callers can lock the whole screen
	 * while a query runs.
	 */
	public void setBtnState(boolean state) {

		deleteBtn.setEnabled(state);

		detailsBtn.setEnabled(state);

		modifyBtn.setEnabled(state);

		addBtn.setEnabled(state);

		refreshBtn.setEnabled(state);

		exportBtn.setEnabled(state);

		templateBtn.setEnabled(state);

		commitBtn.setEnabled(state);
	}

	/**
	 * Clears the table of the current panel
	 */
	public void clearScreen() {
		// The casts assume each table's model is a DefaultTableModel. A panel value outside 0 to 4
		// clears nothing.
		if (this.panel == 0) {
			DefaultTableModel temdfmD1 = (DefaultTableModel) jTable1
					.getModel();
			temdfmD1.setRowCount(0);
		}
		if (this.panel == 1) {
			DefaultTableModel temdfmD1 = (DefaultTableModel) jTable2
					.getModel();
			temdfmD1.setRowCount(0);
		}
		if (this.panel == 2) {
			DefaultTableModel temdfmD1 = (DefaultTableModel) jTable3
					.getModel();
			temdfmD1.setRowCount(0);
		}
		if (this.panel == 3) {
			DefaultTableModel temdfmD1 = (DefaultTableModel) jTable4
					.getModel();
			temdfmD1.setRowCount(0);
		}
		if (this.panel == 4) {
			DefaultTableModel temdfmD1 = (DefaultTableModel) jTable5
					.getModel();
			temdfmD1.setRowCount(0);
		}
	}

	public void setProperties(Properties props) {
		this.props = props;
		// The same properties are handed to the parameter object that customInit later passes to
		// the SNMP helper, so this must be called before customInit.
		po.setParameters(props);
	}

	/**
	 * Creates the profile dialogs, starts the query thread and sizes the table columns.
	 */
	public void customInit(Applet applet) {
		// miniDslamUtil starts as null, so it must be assigned before customInit runs or this line
		// throws.
		miniDslamUtil.setParameterObject(po);
		profileDlg0 = new JDialog(UIUtil.getFrame(this));
		profileDlg1 = new JDialog(UIUtil.getFrame(this));
		profileDlg2 = new JDialog(UIUtil.getFrame(this));
		profileDlg3 = new JDialog(UIUtil.getFrame(this));
		profileDlg4 = new JDialog(UIUtil.getFrame(this));
		profileDlg5 = new JDialog(UIUtil.getFrame(this));
		initCfgDialog(profileDlg0, profilePanel0);
		initCfgDialog(profileDlg1, profilePanel1);
		initCfgDialog(profileDlg2, profilePanel2);
		initCfgDialog(profileDlg3, profilePanel3);
		initCfgDialog(profileDlg4, profilePanel4);
		initCfgDialog(profileDlg5, profilePanel5);

		// The query thread starts before the column widths are set, so its first refresh can run
		// while initTable is still working.
		startQueryThread();
		initTable();
	}

	/**
	 * Listeners are removed and the query thread is stopped before SNMP resources are released, so
	 * the thread does not use a released helper after this point.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(profilePanel0);
		RemoveListener.removeAllListener(profilePanel1);
		RemoveListener.removeAllListener(profilePanel2);
		RemoveListener.removeAllListener(profilePanel3);
		RemoveListener.removeAllListener(profilePanel4);
		RemoveListener.removeAllListener(profilePanel5);

		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	public void startQueryThread() {

		// The stop flag is cleared before the new thread starts, so a previous stopQueryThread
		// call does not end the new thread at once. Each call creates a fresh Thread, because a
		// Thread cannot be started twice.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();

	}

	public void stopQueryThread() {
		// The flag is set before the interrupt, so a thread woken by the interrupt sees the stop
		// request. The reference is cleared even when no thread was running.
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void refreshtable0() {
		boolean isAllow = false;
		try {
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList1,
					null, 6);

			// A null or SnmpNull result counts as a failed query. If an error string is set, the
			// method returns after re-enabling only Refresh. Otherwise it goes on with isAllow
			// set.
			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				// error code 22: request timed out
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				}
				else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}

				refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				} else {
					isAllow = true;
				}
			}

			SnmpVarBind[][] varBindRows = (SnmpVarBind[][]) varBindList;
			Object[][] tableData4 = (Object[][]) null;

			if ((varBindRows != null) && (varBindRows.length > 0)) {
				tableData4 = new Object[varBindRows.length][7];

				for (int i = 0; i < tableData4.length; i++) {

					// Status is read from column 10, so every row must carry at least 11 varbinds.
					// A shorter row throws, and the rows already added stay in the table.
					if (varBindRows[i][10].getVariable().toString()
							.equals("1")) {
						tableData4[i][6] = "Enable";
					} else {
						tableData4[i][6] = "Disable";
					}

					if (varBindRows != null) {
						tableData4[i][0] = varBindRows[i][0].getVariable()
								.toString();
						tableData4[i][1] = "ADSL";

						// This runs a second synchronous query for every row, with the row's first
						// value turned into an OID suffix. Its result is cast to SnmpInt, so a
						// non-integer reply throws and ends the whole loop.
						SnmpVar[] data = (SnmpVar[]) miniDslamUtil.queryValues(
								".1.3.6.1.2.1.10.94.3.1.22.1.1."
										+ SNMPUtil.strToOid(varBindRows[i][0].getVariable()
												.toString()), 2);
						// Only values 2 and 3 are mapped; any other value leaves the channel
						// column null.
						if (((SnmpInt) data[0]).intValue() == 2) {
							tableData4[i][2] = "Fast";
						} else if (((SnmpInt) data[0]).intValue() == 3) {
							tableData4[i][2] = "Interleave";
						}

						// Values 1 to 3 map to the rate-adaptation modes; other values leave
						// column 3 null.
						if (((SnmpInt) varBindRows[i][1].getVariable())
								.intValue() == 1) {
							tableData4[i][3] = "Fixed";
						} else if (((SnmpInt) varBindRows[i][1].getVariable())
								.intValue() == 2) {
							tableData4[i][3] = "Adaptive/Startup";
						} else if (((SnmpInt) varBindRows[i][1].getVariable())
								.intValue() == 3) {
							tableData4[i][3] = "Adaptive/Runtime";
						}

						// This identity check works only because column 2 holds one of the two
						// literals assigned just above. If the device reports anything other than
						// 2 or 3, column 2 stays null and both rate columns stay empty.
						if(tableData4[i][2] == "Fast"){
							// The rates are divided by 1000 with integer division, so 8128000
							// shows as 8128 and any value under 1000 shows as 0. Fast uses
							// varbinds 6 to 9; Interleave uses 2 to 5.
							tableData4[i][5] =
								Integer.parseInt(varBindRows[i][7].getVariable().toString())/1000
									+ " / " + Integer.parseInt(varBindRows[i][6].getVariable().toString())/1000;
							tableData4[i][4] =
								Integer.parseInt(varBindRows[i][9].getVariable().toString())/1000
									+ " / " + Integer.parseInt(varBindRows[i][8].getVariable().toString())/1000;
						}else if(tableData4[i][2] == "Interleave"){
							tableData4[i][5] =
								Integer.parseInt(varBindRows[i][3].getVariable().toString())/1000
									+ " / " + Integer.parseInt(varBindRows[i][2].getVariable().toString())/1000;
							tableData4[i][4] =
								Integer.parseInt(varBindRows[i][5].getVariable().toString())/1000
									+ " / " + Integer.parseInt(varBindRows[i][4].getVariable().toString())/1000;
						}
					}

					if (tableData4 != null) {
						((DefaultTableModel) jTable1.getModel())
								.addRow(tableData4[i]);
					}
				} // end for
			}
		} catch (Exception e) {
			// Exceptions are only printed. The button re-enabling below still runs, and any rows
			// added before the failure stay in the table.
			e.printStackTrace();
		}
		// After a failed query that set no error string, only Refresh and Add are re-enabled.
		// Every other path re-enables Export, Template and Commit as well.
		if (isAllow) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
		} else {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}
	}

	public void refreshtable1() {

		boolean isAllow = false;
		try {
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList2,
					null, 6);

			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				}
				else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}

				refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				} else {
					isAllow = true;
				}

			}

			SnmpVarBind[][] varBindRows = (SnmpVarBind[][]) varBindList;
			Object[][] tableData5 = (Object[][]) null;

			if ((varBindRows != null) && (varBindRows.length > 0)) {
				tableData5 = new Object[varBindRows.length][6];

				for (int i = 0; i < tableData5.length; i++) {

					// Status comes from column 13, so each row needs at least 14 varbinds.
					if (varBindRows[i][13].getVariable().toString()
							.equals("1")) {
						tableData5[i][5] = "Enable";
					} else {
						tableData5[i][5] = "Disable";
					}

					if (varBindRows != null) {
						tableData5[i][0] = varBindRows[i][0].getVariable()
								.toString();
						String temp[] = new String[12];
						// Varbinds 1 to 12 go into temp[0..11], and a value of 0 is shown as
						// "---".
						for (int j = 1; j < 13; j++) {
							if (varBindRows[i][j].getVariable().toString()
									.equals("0")) {
								temp[j - 1] = "---";
							} else {
								temp[j - 1] = varBindRows[i][j].getVariable().toString();
							}
						}

						// The columns group varbinds out of their original order. For example,
						// column 1 joins varbinds 1, 3 and 4, and column 3 joins 2, 5 and 6.
						tableData5[i][1] = temp[0] + " / " + temp[2] + " / "
								+ temp[3];
						tableData5[i][3] = temp[1] + " / " + temp[4] + " / "
								+ temp[5];
						tableData5[i][2] = temp[6] + " / " + temp[7] + " / "
								+ temp[8];
						tableData5[i][4] = temp[9] + " / " + temp[10] + " / "
								+ temp[11];
					}

					if (tableData5 != null) {
						((DefaultTableModel) jTable2.getModel())
								.addRow(tableData5[i]);
					}
				} // end for
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isAllow) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
		} else {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}
	}

	public void refreshtable2() {
		boolean isAllow = false;
		try {
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList3,
					null, 6);

			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				}
				else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}

				refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				} else {
					isAllow = true;
				}

			}

			SnmpVarBind[][] varBindRows = (SnmpVarBind[][]) varBindList;
			Object[][] tableData6 = (Object[][]) null;

			if ((varBindRows != null) && (varBindRows.length > 0)) {
				tableData6 = new Object[varBindRows.length][5];

				for (int i = 0; i < tableData6.length; i++) {

					if (varBindRows[i][4].getVariable().toString().equals("1")) {
						tableData6[i][4] = "Enable";
					} else {
						tableData6[i][4] = "Disable";
					}

					if (varBindRows != null) {
						// the profile name is encoded in the OID index, one sub-identifier per character
						int k[] = varBindRows[i][0].getObjectID().toIntArray();
						String str="";
						// Each OID sub-identifier from index 14 on is narrowed to a byte and then
						// to a char, so any value above 255 wraps instead of giving a wider
						// character.
						for(int j=14 ;j <k.length;j++){
							str += (char)(byte)k[j];
						}
						tableData6[i][0] = str;

						// Codes 0 to 3 map to priority names; any other code leaves the cell null.
						if(varBindRows[i][1].getVariable().toString().equals("0")){
							tableData6[i][1] = "low";
						}else if(varBindRows[i][1].getVariable().toString().equals("1")){
							tableData6[i][1] = "medium";
						}else if(varBindRows[i][1].getVariable().toString().equals("2")){
							tableData6[i][1] = "high";
						}else if(varBindRows[i][1].getVariable().toString().equals("3")){
							tableData6[i][1] = "highest";
						}

						tableData6[i][2] = varBindRows[i][2].getVariable().toString();

						// Codes 0 to 7 map to fixed limit labels, where 0 means no limit. An
						// unknown code leaves the cell null.
						if(varBindRows[i][3].getVariable().toString().equals("0")){
							tableData6[i][3] = "<no limit>";
						}else if(varBindRows[i][3].getVariable().toString().equals("1")){
							tableData6[i][3] = "32";
						}else if(varBindRows[i][3].getVariable().toString().equals("2")){
							tableData6[i][3] = "64";
						}else if(varBindRows[i][3].getVariable().toString().equals("3")){
							tableData6[i][3] = "128";
						}else if(varBindRows[i][3].getVariable().toString().equals("4")){
							tableData6[i][3] = "256";
						}else if(varBindRows[i][3].getVariable().toString().equals("5")){
							tableData6[i][3] = "384";
						}else if(varBindRows[i][3].getVariable().toString().equals("6")){
							tableData6[i][3] = "512";
						}else if(varBindRows[i][3].getVariable().toString().equals("7")){
							tableData6[i][3] = "768";
						}
					}

					if (tableData6 != null) {
						((DefaultTableModel) jTable3.getModel())
								.addRow(tableData6[i]);
					}
				} // end for
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isAllow) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
		} else {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}
	}

	public void refreshtable3() {
		boolean isAllow = false;
		try {
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList4,
					null, 6);

			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				}
				else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}

				refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				} else {
					isAllow = true;
				}

			}

			SnmpVarBind[][] varBindRows = (SnmpVarBind[][]) varBindList;
			Object[][] tableData7 = (Object[][]) null;

			if ((varBindRows != null) && (varBindRows.length > 0)) {
				tableData7 = new Object[varBindRows.length][3];

				for (int i = 0; i < tableData7.length; i++) {

					// Status is read from column 1, which is the second OID in queryOIDList4.
					if (varBindRows[i][1].getVariable().toString().equals("1")) {
						tableData7[i][2] = "Enable";
					} else {
						tableData7[i][2] = "Disable";
					}

					if (varBindRows != null) {
						int k[] = varBindRows[i][0].getObjectID().toIntArray();
						String str="";
						// This is the same OID-index decoding as in refreshtable2: characters are
						// taken from sub-identifier 14 onward.
						for(int j=14 ;j <k.length;j++){
							str += (char)(byte)k[j];
						}
						tableData7[i][0] = str;

						// The channel bitmap is the value of column 0, while the name comes from
						// that varbind's OID index.
						String bitmap = varBindRows[i][0].getVariable().toString();
						tableData7[i][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(bitmap);
					}

					if (tableData7 != null) {
						((DefaultTableModel) jTable4.getModel())
								.addRow(tableData7[i]);
					}
				} // end for
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isAllow) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
		} else {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}
	}

	public void refreshtable4() {
		boolean isAllow = false;
		try {
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList5,
					null, 6);
			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil
							.showStatus(
									UIUtil.getFrame(this),
									"Query Result",
									"Time out. Maybe device is unreachable or SNMP community is read only.",
									JOptionPane.ERROR_MESSAGE);
				}
				else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}

				refreshBtn.setEnabled(true);
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				} else {
					isAllow = true;
				}

			}

			SnmpVarBind[][] varBindRows = (SnmpVarBind[][]) varBindList;
			Object[][] tableData8 = (Object[][]) null;

			if ((varBindRows != null) && (varBindRows.length > 0)) {
				tableData8 = new Object[varBindRows.length][6];

				for (int i = 0; i < tableData8.length; i++) {

					if (varBindRows[i][5].getVariable().toString().equals("1")) {
						tableData8[i][5] = "Enable";
					} else {
						tableData8[i][5] = "Disable";
					}

					if (varBindRows != null) {

						tableData8[i][0] = varBindRows[i][0].getVariable().toString();
						tableData8[i][1] = varBindRows[i][1].getVariable().toString();
						tableData8[i][2] = varBindRows[i][2].getVariable().toString();

						// Codes 0 to 3 map to priority names; any other code leaves the cell null.
						if(varBindRows[i][3].getVariable().toString().equals("0")){
							tableData8[i][3] = "low";
						}else if(varBindRows[i][3].getVariable().toString().equals("1")){
							tableData8[i][3] = "medium";
						}else if(varBindRows[i][3].getVariable().toString().equals("2")){
							tableData8[i][3] = "high";
						}else if(varBindRows[i][3].getVariable().toString().equals("3")){
							tableData8[i][3] = "highest";
						}

						tableData8[i][4] = varBindRows[i][4].getVariable().toString();
					}

					if (tableData8 != null) {
						((DefaultTableModel) jTable5.getModel())
								.addRow(tableData8[i]);
					}
				} // end for
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isAllow) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
		} else {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}

	}

}
