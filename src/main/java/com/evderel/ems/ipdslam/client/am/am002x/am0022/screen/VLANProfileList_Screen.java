/*
 * Swing panel that shows profile tables read from a device over SNMP and lets the user add,
 * modify, delete, view, export and save them as stored templates. Three tabs are built: IP traffic
 * (jTable3), multicast channel (jTable5) and multicast service (jTable4). A background thread
 * running run() clears and reloads the table picked by the panel field. Tab changes, Refresh and
 * every configuration result restart that thread. Dialog OK buttons route through actionType to
 * the addN and modifyN methods, which validate input and send SNMP sets through miniDslamUtil. The
 * device's answer comes back later in setResult, which re-enables buttons and reloads. Callers
 * must call setProperties, then customInit, and destroy when finished.
 */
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
import com.adventnet.management.config.ConfigResultEvent;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import java.awt.event.ActionEvent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Enumeration;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.XDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Runnable supplies the body of the table-reload thread. ConfigResultListener is how SNMP set
 * results come back: jbInit registers this object with miniDslamUtil, so every setValues call made
 * here ends in setResult.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener {

	/**
	 * Null until setProperties runs. modify2 reads the DEVICE_TYPE entry from it and the export
	 * dialog adds default headers from it, so both need setProperties to have been called first.
	 */
	Properties props = null;

	/**
	 * Filled from props in setProperties, then attached to miniDslamUtil in customInit and passed
	 * to each CommitDialog. It therefore carries whatever connection parameters the queries and
	 * sets rely on.
	 */
	private ParameterObject po = new ParameterObject();

	// SNMP Support
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Replaced with a new Thread on every startQueryThread call and set to null by
	 * stopQueryThread. Only the most recent thread is referenced here.
	 */
	private Thread queryThread = null;

	/**
	 * run() tests this flag once, after clearing the table, so setting it stops a refresh only if
	 * it has not yet passed that check.
	 */
	boolean isThreadStop = false;

	// Line profiles (ADSL-LINE-MIB adslLineConfProfileTable)
	private String[] queryOIDList1 = { ".1.3.6.1.2.1.10.94.1.1.14.1.1",
			".1.3.6.1.2.1.10.94.1.1.14.1.2", ".1.3.6.1.2.1.10.94.1.1.14.1.12",
			".1.3.6.1.2.1.10.94.1.1.14.1.14", ".1.3.6.1.2.1.10.94.1.1.14.1.26",
			".1.3.6.1.2.1.10.94.1.1.14.1.28", ".1.3.6.1.2.1.10.94.1.1.14.1.11",
			".1.3.6.1.2.1.10.94.1.1.14.1.13", ".1.3.6.1.2.1.10.94.1.1.14.1.25",
			".1.3.6.1.2.1.10.94.1.1.14.1.27", ".1.3.6.1.2.1.10.94.1.1.14.1.30", };
	// PM threshold profiles
	private String[] queryOIDList2 = { ".1.3.6.1.2.1.10.94.1.1.15.1.1",
			".1.3.6.1.2.1.10.94.1.1.15.1.6", ".1.3.6.1.2.1.10.94.1.1.15.1.15",
			".1.3.6.1.2.1.10.94.3.1.23.1.2.", ".1.3.6.1.2.1.10.94.3.1.23.1.3.",
			".1.3.6.1.2.1.10.94.3.1.23.1.4.", ".1.3.6.1.2.1.10.94.3.1.23.1.5.",
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1.", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2.",
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3.", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4.",
			".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5.", ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6.",
			".1.3.6.1.2.1.10.94.1.1.15.1.20", };
	// IP traffic profiles; the first column is read twice, once for the name in its index
	private String[] queryOIDList3 = { ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2",
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4", ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3",
			".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2", ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5", };
	/**
	 * Multicast service profile columns read by refreshtable3: index 0 holds the channel bitmap,
	 * with the profile name carried in the row index, and index 1 holds the status.
	 */
	private String[] queryOIDList4 = { ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2",
			".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3", };
	// Multicast channel profiles
	private String[] queryOIDList5 = { ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2", ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5", ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4",
			".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6", };
	/**
	 * Chooses which table clearScreen empties and which refreshtableN method run() calls: 2 is IP
	 * traffic (jTable3), 3 is multicast service (jTable4), 4 is multicast channel (jTable5). The
	 * start value 2 matches tab 0, which is selected first.
	 */
	private int panel = 2;

	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();

	/**
	 * Overwritten by every initTable(SortTable, String[]) call. After jbInit it refers to
	 * jTable5's model, not to a shared model for all tables.
	 */
	SortTableModel sortTableModel = null;
	/**
	 * jTable1 to jTable5 hold line, PM threshold, IP traffic, multicast service and multicast
	 * channel profiles, as filled by refreshtable0 to refreshtable4 in that order.
	 */
	SortTable jTable1 = new SortTable();
	SortTable jTable2 = new SortTable();
	SortTable jTable3 = new SortTable();
	SortTable jTable4 = new SortTable();
	SortTable jTable5 = new SortTable();

	/**
	 * Each dialog stays null until customInit creates it and puts the matching profilePanelN
	 * inside. Any dialog code run before customInit would hit a null dialog.
	 */
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg5 = null;

	/**
	 * Each panel is the content of the dialog with the same number. Its okBtn is wired in jbInit
	 * to the addN or modifyN method with that number.
	 */
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	/**
	 * profilePanel4 is the add, modify and detail dialog for channel rows of jTable5.
	 * profilePanel5 is a second instance of the same class, used only as the read-only channel
	 * view opened from the service dialog's button.
	 */
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();

	JButton commitBtn = new JButton();

	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	/**
	 * One border instance shared by the button bar (jPanel1) and the tab container (jPanel7).
	 */
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	JScrollPane jScrollPane3 = new JScrollPane();
	JScrollPane jScrollPane4 = new JScrollPane();
	JScrollPane jScrollPane5 = new JScrollPane();

	/**
	 * Seven headers, matching the seven-element rows refreshtable0 builds. initTable() looks up
	 * "xDSL", "Channel" and "Status" by this exact text.
	 */
	String[] columnName1 = { "Profile Name", "xDSL", "Channel", "RateMode",
			"Uprate Max / Min (Kbps)", "Dnrate Max / Min (Kbps)", "Status" };
	/**
	 * Six headers, matching the rows of width 6 in refreshtable1. Each counter column shows three
	 * values joined by " / ".
	 */
	String[] columnName2 = { "Profile Name", "ATUC 15Min ES / SES / UAS",
			"ATUC 1Day ES / SES / UAS", "ATUR 15Min ES / SES / UAS",
			"ATUR 1Day ES / SES / UAS", "Status" };
	/**
	 * Five headers, matching refreshtable2's rows. "Priority Queue" and "Status" are looked up by
	 * name in initTable().
	 */
	String[] columnName3 = { "Profile Name", "Priority Queue", "Downstream Rate (Kbps)",
			"Upstream Rate (Kbps)", "Status" };
	/**
	 * Three headers for refreshtable3's rows. The middle column holds the comma-separated ID list
	 * that refreshdlg3 and delete4 parse.
	 */
	String[] columnName4 = { "Profile Name", "Multicast Channel Profile IDs", "Status" };
	/**
	 * Six headers for refreshtable4's rows. The ID in column 0 is also the SNMP index used by
	 * refreshdlg4, modify4 and delete4.
	 */
	String[] columnName5 = { "ID", "Profile Name", "Multicast Channel IP Address", "Queue",
			"Downstream Rate (Kbps)", "Status" };

	/**
	 * Applet constructor. The applet is stored before jbInit because jbInit builds the SNMPUtil
	 * from that field.
	 */
	public VLANProfileList_Screen(Applet applet) {
		// Field initializers, including applet = null, run before this body, so this assignment is
		// what gives jbInit a non-null applet.
		this.applet = applet;
		try {
			// Construction errors are only printed. A failure part way leaves a partly wired
			// screen rather than throwing.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used by main. applet stays null here, so the SNMPUtil built in jbInit receives null.
	 */
	public VLANProfileList_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tabs in order: IP Traffic (jTable3), Multicast Channel (jTable5), Multicast Service
	 * (jTable4); jTabbedPane1_stateChanged maps them to the query panels 2, 4 and 3.
	 */
	private void jbInit() throws Exception {
		// Each tab panel uses a BorderLayout so its scroll pane fills the tab.
		jPanel4.setLayout(borderLayout4);
		jPanel5.setLayout(borderLayout5);
		jPanel6.setLayout(borderLayout6);

		jTable1.addMouseListener(new VLANProfileList_Screen_jTable1_mouseAdapter(this));
		jTable2.addMouseListener(new VLANProfileList_Screen_jTable2_mouseAdapter(this));
		jTable3.addMouseListener(new VLANProfileList_Screen_jTable3_mouseAdapter(this));
		jTable4.addMouseListener(new VLANProfileList_Screen_jTable4_mouseAdapter(this));
		jTable5.addMouseListener(new VLANProfileList_Screen_jTable5_mouseAdapter(this));

		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new VLANProfileList_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new VLANProfileList_Screen_exportBtn_actionAdapter(this));
		templateBtn.setText("Save All as Template");
		templateBtn.addKeyListener(new VLANProfileList_Screen_templateBtn_keyAdapter(this));
		templateBtn.addActionListener(new VLANProfileList_Screen_templateBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new VLANProfileList_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new VLANProfileList_Screen_refreshBtn_actionAdapter(this));
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new VLANProfileList_Screen_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new VLANProfileList_Screen_deleteBtn_actionAdapter(this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new VLANProfileList_Screen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new VLANProfileList_Screen_addBtn_actionAdapter(this));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new VLANProfileList_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new VLANProfileList_Screen_modifyBtn_actionAdapter(this));
		detailsBtn.setText("Detail");
		detailsBtn.addKeyListener(new VLANProfileList_Screen_detailsBtn_keyAdapter(this));
		detailsBtn.addActionListener(new VLANProfileList_Screen_showBtn_actionAdapter(this));
		jPanel7.setBorder(border1);
		jPanel7.setLayout(borderLayout7);
		// jPanel7 already draws border1 around the tabs, so the tabbed pane itself gets none.
		jTabbedPane1.setBorder(null);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new VLANProfileList_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new VLANProfileList_Screen_commitBtn_actionAdapter(this));
		// Buttons sit in a bar along the bottom and the tab container fills the center. The button
		// order here is the visual order.
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(refreshBtn);
		jPanel1.add(addBtn);
		jPanel1.add(modifyBtn);
		jPanel1.add(deleteBtn);
		jPanel1.add(detailsBtn);
		jPanel1.add(templateBtn);
		jPanel1.add(commitBtn);
		jPanel1.add(exportBtn);
		// These three add calls fix the tab indices used by every getSelectedIndex() branch in
		// this class: 0 IP Traffic, 1 Multicast Channel, 2 Multicast Service. Reordering them
		// means updating the show, add, modify, delete, template, export and stateChanged branches
		// too.
		jTabbedPane1.add(jPanel4, "IP Traffic");
		jTabbedPane1.add(jPanel6, "Multicast Channel");
		jTabbedPane1.add(jPanel5, "Multicast Service");
		jPanel4.add(jScrollPane3, BorderLayout.CENTER);
		jPanel5.add(jScrollPane4, BorderLayout.CENTER);
		jPanel6.add(jScrollPane5, BorderLayout.CENTER);
		jPanel7.add(jTabbedPane1, BorderLayout.CENTER);
		this.add(jPanel7, BorderLayout.CENTER);
		// Each scroll pane shows exactly one table, so the tab a table appears in is decided by
		// which panel holds its scroll pane above.
		jScrollPane5.getViewport().add(jTable5, null);
		jScrollPane4.getViewport().add(jTable4, null);
		jScrollPane3.getViewport().add(jTable3, null);

		// OK adds or modifies, depending on the action chosen before the dialog opened (1 add, 2
		// modify).
		profilePanel0.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (actionType == 1)
					add0();
				else if (actionType == 2)
					modify0();
			}
		});
		// Same dispatch for the PM threshold dialog: 1 runs add1, 2 runs modify1, anything else
		// does nothing.
		profilePanel1.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (actionType == 1)
					add1();
				else if (actionType == 2)
					modify1();
			}
		});
		// IP traffic dialog dispatch. modify2 may return early after its PVC check, leaving this
		// dialog open.
		profilePanel2.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (actionType == 1)
					add2();
				else if (actionType == 2)
					modify2();
			}
		});
		// Stays disabled until a channel row is focused with a selection. The cancel handler, add3
		// and modify3 disable it again whenever the service dialog closes.
		profilePanel3.jButton1.setEnabled(false);
		// Enabling happens only when the table gains focus. A selection made while the table
		// already has focus does not enable the button until focus leaves and returns.
		profilePanel3.jTable1.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				// The view button is enabled only once a channel row is selected.
				if (profilePanel3.jTable1.getSelectedRow() > -1) {
					profilePanel3.jButton1.setEnabled(true);
				}
			}
		});
		// Both add3 and modify3 read the checkbox column of profilePanel3.jTable1, which the add,
		// modify and show paths fill from jTable5 before the dialog opens.
		profilePanel3.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (actionType == 1)
					add3();
				else if (actionType == 2)
					modify3();
			}
		});
		profilePanel4.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (actionType == 1)
					add4();
				else if (actionType == 2)
					modify4();
			}
		});
		// profilePanel5's OK button is hidden in the view handler below, so Close just hides the
		// dialog.
		profilePanel5.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg5.setVisible(false);
			}
		});
		// Read-only view of the multicast channel selected in the service profile.
		profilePanel3.jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The read-only state is reapplied on every open because profilePanel5 is shared
				// and nothing else resets it.
				profilePanel5.okBtn.setVisible(false);
				profilePanel5.cancelBtn.setText("Close");
				profilePanel5.jComboBox1.setEnabled(false);
				profilePanel5.jSpinner1.setEnabled(false);
				profilePanel5.jSpinner2.setEnabled(false);
				profilePanel5.jTextField1.setEditable(false);
				profilePanel5.ipAddressField1.setEditable(false);
				profileDlg5.setTitle("xDSL Multicast Channel Profile");
				// The dialog is modal, so the fields are filled from a separate thread while it
				// is shown.
				new Thread(new Runnable() {
					public void run() {
						// Column 1 of the service dialog table is "ID" (see initTableHeader). With
						// no selection the row is -1 and getValueAt throws inside this thread,
						// leaving the fields unfilled.
						int selectedRow = profilePanel3.jTable1.getSelectedRow();
						profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(selectedRow, 1).toString()));
						int id = Integer.parseInt(profilePanel3.jTable1.getValueAt(selectedRow, 1).toString());
						// The numeric ID is appended directly as the row index. The column order
						// matches refreshdlg4, so results 1 to 4 feed the same fields there.
						String[] queryOIDs = new String[] {
								".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1." + id,
								".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2." + id,
								".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3." + id,
								".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5." + id,
								".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4." + id, };
						// queryValues returns results in request order: index 1 is the name (.2),
						// 2 the IP (.3), 3 the queue code (.5) and 4 the rate (.4).
						SnmpVar[] snmpvars = (SnmpVar[]) miniDslamUtil.queryValues(queryOIDs, SNMPUtil.QUERY_TYPE_MULTI);
						profilePanel5.jTextField1.setText(snmpvars[1].toString());
						profilePanel5.ipAddressField1.setText(snmpvars[2].toString());
						// The combo index is the queue code itself (0 to 3), the same codes
						// refreshtable4 labels low to highest, so the combo list must keep that
						// order.
						profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(snmpvars[3].toString()));
						profilePanel5.jSpinner2.setValue(new Integer(snmpvars[4].toString()));
					}
				}).start();
				// Centering happens before the modal show. setVisible(true) blocks here until
				// Close is pressed, while the thread above fills the fields.
				UIUtil.centerWindow(profileDlg5);
				profileDlg5.setVisible(true);
			}
		});

		profilePanel0.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg0.setVisible(false);
			}
		});
		profilePanel1.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg1.setVisible(false);
			}
		});
		profilePanel2.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg2.setVisible(false);
			}
		});
		// Closing the service dialog repeats the reset that add3 and modify3 do on success: the
		// view button is disabled and all channel rows are selected.
		profilePanel3.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profilePanel3.jButton1.setEnabled(false);
				profilePanel3.jTable1.selectAll();
				profileDlg3.setVisible(false);
			}
		});
		profilePanel4.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profileDlg4.setVisible(false);
			}
		});

		// Each table gets its own model here. The renderer loop below reads each table's column
		// count from that model, so these calls must come first.
		initTable(jTable1, columnName1);
		initTable(jTable2, columnName2);
		initTable(jTable3, columnName3);
		initTable(jTable4, columnName4);
		initTable(jTable5, columnName5);
		// The last column of each table is its status and gets the admin-status renderer.
		SortTable[] tables = { jTable1, jTable2, jTable3, jTable4, jTable5 };
		// Example: jTable1 has 7 columns, so last is 6. Columns 0 to 5 get
		// MultiColorTableCellRenderer and column 6 ("Status") gets AdminStatusCellRenderer.
		for (int t = 0; t < tables.length; t++) {
			int last = tables[t].getColumnCount() - 1;
			for (int i = 0; i <= last; i++) {
				if (i == last)
					tables[t].getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
				else
					tables[t].getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
			}
		}
		// These three act on a selected row and stay off until a jTableN_mouseClicked handler sees
		// a selection.
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);

		// Registered after the tabs were added, so adding them does not fire stateChanged and
		// start a query before miniDslamUtil exists a few lines below.
		jTabbedPane1.addChangeListener(new VLANProfileList_Screen_jTabbedPane1_changeAdapter(this));
		// Called after every component is in place so the font reaches all of them.
		UIUtil.setAllComponentFont(this);

		// One SNMPUtil per screen, created here but given its ParameterObject only in customInit.
		// Registering this object as the result listener routes every setValues answer to
		// setResult.
		miniDslamUtil = new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * pack() runs before setSize, so the fixed 500 x 500 size replaces the packed size. Modality
	 * makes setVisible(true) block the caller, which the show, add and modify paths rely on.
	 */
	void initCfgDialog(JDialog jdialog, JPanel jpanel) {
		jdialog.getContentPane().add(jpanel);
		jdialog.setModal(true);
		jdialog.pack();
		jdialog.setSize(500, 500);
	}

	/**
	 * Gives each table a fresh model with the given headers and no rows. The refreshtableN methods
	 * add rows to it later.
	 */
	void initTable(SortTable table, String[] columnNames) {

		sortTableModel = new SortTableModel(columnNames, 0) {
			public boolean isCellEditable(int row, int col) {
				// Only column 0 is editable, so every other cell is display only.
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
	 * Sets column widths by header text. It must run after initTable(table, names) has installed
	 * the headers, since JTable.getColumn throws IllegalArgumentException for a header it cannot
	 * find.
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
	 * Enables or disables all eight buttons together. run() and setResult later re-enable only
	 * five of them, so Delete, Detail and Modify come back only through a row click.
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
		// panel N clears jTable(N+1): 0 to jTable1, 1 to jTable2, 2 to jTable3, 3 to jTable4, 4 to
		// jTable5. Each cast requires the table's SortTableModel to be a DefaultTableModel.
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

	/**
	 * Must be called before customInit, which hands po to miniDslamUtil. Later CommitDialog
	 * instances reuse the same po.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * Creates the profile dialogs, starts the query thread and sizes the table columns.
	 */
	public void customInit(Applet applet) {
		// Order matters: the parameter object is attached before the query thread starts, so the
		// first query has its parameters.
		miniDslamUtil.setParameterObject(po);
		// Each dialog is owned by the frame found for this panel, then filled and sized by
		// initCfgDialog.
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

		// The first reload starts before the column widths are set. initTable() only changes
		// column sizes and does not touch rows.
		startQueryThread();
		initTable();
	}

	/**
	 * Removes listeners from this panel and from all six dialog panels, then stops the reload
	 * thread. SNMP resources are released last, after no thread should still be querying.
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

	/**
	 * Each call clears the stop flag and starts a brand new thread. It does not wait for or stop a
	 * thread started earlier.
	 */
	public void startQueryThread() {

		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();

	}

	/**
	 * interrupt() only matters if the thread is blocked in an interruptible call. run() itself
	 * checks isThreadStop once, right after clearScreen.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	/**
	 * Reloads jTable1 with line profiles. It walks the columns of queryOIDList1 row by row, then
	 * makes one extra query per row for the channel type. Each row array follows queryOIDList1's
	 * order, so index 10 is the status column (.30).
	 */
	public void refreshtable0() {
		boolean isAllow = false;
		try {
			// QUERY_TYPE_MULTI_ROWS returns a SnmpVarBind[][] with one inner array per table row.
			// On failure it returns null or SnmpNull.
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList1,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			// On failure, a timeout gets the fixed message and any other failure with an error
			// string gets that string.
			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				// error code 22: request timed out
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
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
				// Returns only when an error string exists. Otherwise it falls through with
				// isAllow set and adds no rows, because the null rows skip the loop.
				if (miniDslamUtil.getLastErrorString() != null) {
					return;
				} else {
					isAllow = true;
				}
			}

			// If the failure value was SnmpNull and no error string was set, this cast throws
			// ClassCastException, which the catch below prints.
			SnmpVarBind[][] varBindRows = (SnmpVarBind[][]) varBindList;
			Object[][] tableData4 = (Object[][]) null;

			if ((varBindRows != null) && (varBindRows.length > 0)) {
				tableData4 = new Object[varBindRows.length][7];

				for (int i = 0; i < tableData4.length; i++) {

					// Status is "Enable" only for the text "1". Any other value, including a
					// missing one, shows "Disable".
					if (varBindRows[i][10].getVariable().toString()
							.equals("1")) {
						tableData4[i][6] = "Enable";
					} else {
						tableData4[i][6] = "Disable";
					}

					if (varBindRows != null) {
						tableData4[i][0] = varBindRows[i][0].getVariable()
								.toString();
						// The xDSL column is always the literal "ADSL"; nothing is read for it.
						tableData4[i][1] = "ADSL";

						// strToOid turns the profile name into the OID index, so this reads that
						// profile's channel value directly.
						SnmpVar[] data = (SnmpVar[]) miniDslamUtil.queryValues(
								".1.3.6.1.2.1.10.94.3.1.22.1.1."
										+ SNMPUtil.strToOid(varBindRows[i][0].getVariable()
												.toString()), SNMPUtil.QUERY_TYPE_MULTI);
						// 2 shows "Fast" and 3 "Interleave". Any other value leaves column 2 null,
						// and then neither rate branch below runs, so both rate columns stay null
						// as well.
						if (((SnmpInt) data[0]).intValue() == 2) {
							tableData4[i][2] = "Fast";
						} else if (((SnmpInt) data[0]).intValue() == 3) {
							tableData4[i][2] = "Interleave";
						}

						// Rate mode comes from index 1 (.2): 1 Fixed, 2 Adaptive/Startup, 3
						// Adaptive/Runtime. refreshdlg0 matches these exact strings to pick its
						// radio button.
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

						// == compares references. It matches only because column 2 was just
						// assigned from these same string literals, so the literals must stay
						// identical.
						if(tableData4[i][2] == "Fast"){
							// Fast uses indices 6 to 9. Example: index 7 = 8128000 and index 6 =
							// 32500 give Dnrate "8128 / 32", because integer division by 1000
							// truncates 32.5 to 32.
							tableData4[i][5] =
								Integer.parseInt(varBindRows[i][7].getVariable().toString())/1000
									+ " / " + Integer.parseInt(varBindRows[i][6].getVariable().toString())/1000;
							tableData4[i][4] =
								Integer.parseInt(varBindRows[i][9].getVariable().toString())/1000
									+ " / " + Integer.parseInt(varBindRows[i][8].getVariable().toString())/1000;
						}else if(tableData4[i][2] == "Interleave"){
							// Interleave uses indices 2 to 5 in the same max / min pattern: 3 over
							// 2 downstream, 5 over 4 upstream.
							tableData4[i][5] =
								Integer.parseInt(varBindRows[i][3].getVariable().toString())/1000
									+ " / " + Integer.parseInt(varBindRows[i][2].getVariable().toString())/1000;
							tableData4[i][4] =
								Integer.parseInt(varBindRows[i][5].getVariable().toString())/1000
									+ " / " + Integer.parseInt(varBindRows[i][4].getVariable().toString())/1000;
						}
					}

					// Rows are added one at a time, so the table fills progressively while later
					// rows are still being queried.
					if (tableData4 != null) {
						((DefaultTableModel) jTable1.getModel())
								.addRow(tableData4[i]);
					}
				} // end for
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With isAllow set (empty or failed without an error string) only Refresh and Add are
		// enabled here. Otherwise five buttons are. run() re-enables the same five afterwards
		// either way.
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

	/**
	 * Reloads jTable2 with PM threshold profiles. Each row follows queryOIDList2's order: 0 is the
	 * name, 1 to 12 are the counters and 13 is the status.
	 */
	public void refreshtable1() {

		boolean isAllow = false;
		try {
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList2,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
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

					if (varBindRows[i][13].getVariable().toString()
							.equals("1")) {
						tableData5[i][5] = "Enable";
					} else {
						tableData5[i][5] = "Disable";
					}

					if (varBindRows != null) {
						tableData5[i][0] = varBindRows[i][0].getVariable()
								.toString();
						// temp[j-1] holds counter j, and a value of "0" is shown as "---".
						// Example: counters 10, 0 and 5 give "10 / --- / 5".
						String temp[] = new String[12];
						for (int j = 1; j < 13; j++) {
							if (varBindRows[i][j].getVariable().toString()
									.equals("0")) {
								temp[j - 1] = "---";
							} else {
								temp[j - 1] = varBindRows[i][j].getVariable().toString();
							}
						}

						// ATUC 15Min uses temp 0, 2 and 3 (indices 1, 3, 4). ATUR 15Min, assigned
						// next, uses temp 1, 4 and 5 (indices 2, 5, 6).
						tableData5[i][1] = temp[0] + " / " + temp[2] + " / "
								+ temp[3];
						tableData5[i][3] = temp[1] + " / " + temp[4] + " / "
								+ temp[5];
						// The 1Day columns use temp 6 to 8 (indices 7 to 9) for ATUC and temp 9 to
						// 11 (indices 10 to 12) for ATUR. This is the pairing refreshdlg1 mirrors
						// when filling its checkboxes.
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

	/**
	 * Reloads jTable3 with IP traffic profiles. queryOIDList3 indices: 0 is read only for its OID
	 * (the name), 1 is the priority code, 2 the downstream rate, 3 the upstream code and 4 the
	 * status.
	 */
	public void refreshtable2() {
		boolean isAllow = false;
		try {
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList3,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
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

					// Status comes from index 4 (the .5 column). The text "1" shows "Enable".
					if (varBindRows[i][4].getVariable().toString().equals("1")) {
						tableData6[i][4] = "Enable";
					} else {
						tableData6[i][4] = "Disable";
					}

					if (varBindRows != null) {
						// the profile name is encoded in the OID index, one sub-identifier per character
						int k[] = varBindRows[i][0].getObjectID().toIntArray();
						String str="";
						// The column OID of queryOIDList3[0] has 14 sub-identifiers, so positions
						// 14 onward form the row index. Each is narrowed to a byte, then to a
						// char. Example: a trailing index of 73.80 gives "IP".
						for(int j=14 ;j <k.length;j++){
							str += (char)(byte)k[j];
						}
						tableData6[i][0] = str;

						// Priority codes 0 to 3 map to low to highest. Other codes leave the cell
						// null. refreshdlg2 uses the raw code as jComboBox1's index.
						if(varBindRows[i][1].getVariable().toString().equals("0")){
							tableData6[i][1] = "low";
						}else if(varBindRows[i][1].getVariable().toString().equals("1")){
							tableData6[i][1] = "medium";
						}else if(varBindRows[i][1].getVariable().toString().equals("2")){
							tableData6[i][1] = "high";
						}else if(varBindRows[i][1].getVariable().toString().equals("3")){
							tableData6[i][1] = "highest";
						}

						// The downstream rate is shown exactly as read, with no unit conversion.
						tableData6[i][2] = varBindRows[i][2].getVariable().toString();

						// Upstream code to label: 0 "<no limit>", 1 to 7 "32" up to "768".
						// Example: code 4 shows "256". Unknown codes leave the cell null. The same
						// code is jComboBox2's index in refreshdlg2.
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

	/**
	 * Reloads jTable4 with multicast service profiles from queryOIDList4: a channel bitmap per row
	 * plus a status.
	 */
	public void refreshtable3() {
		boolean isAllow = false;
		try {
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList4,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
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

					// Status is in index 1 here because queryOIDList4 has only two columns.
					if (varBindRows[i][1].getVariable().toString().equals("1")) {
						tableData7[i][2] = "Enable";
					} else {
						tableData7[i][2] = "Disable";
					}

					if (varBindRows != null) {
						// This column OID also has 14 sub-identifiers, so the same decoding as
						// refreshtable2 recovers the name from the row index.
						int k[] = varBindRows[i][0].getObjectID().toIntArray();
						String str="";
						for(int j=14 ;j <k.length;j++){
							str += (char)(byte)k[j];
						}
						tableData7[i][0] = str;

						// The bitmap text becomes the comma-separated ID list that refreshdlg3 and
						// delete4 parse later.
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

	/**
	 * Reloads jTable5 with multicast channel profiles. Indices follow queryOIDList5: 0 ID, 1 name,
	 * 2 IP, 3 queue code (.5), 4 rate (.4), 5 status (.6).
	 */
	public void refreshtable4() {
		boolean isAllow = false;
		try {
			Object varBindList = miniDslamUtil.queryValues(this.queryOIDList5,
					null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if ((varBindList == null) || (varBindList instanceof SnmpNull)) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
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

						// ID, name and IP are shown as read. Column 0's ID is the numeric index
						// that refreshdlg4, modify4 and delete4 append to OIDs.
						tableData8[i][0] = varBindRows[i][0].getVariable().toString();
						tableData8[i][1] = varBindRows[i][1].getVariable().toString();
						tableData8[i][2] = varBindRows[i][2].getVariable().toString();

						// Queue codes 0 to 3 map to the same low to highest labels as IP traffic
						// priority. Other codes leave the cell null.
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

    /**
     * Declared below its first use, but field initializers run before any constructor body, so the
     * tabbed pane exists when jbInit uses it.
     */
    JTabbedPane jTabbedPane1 = new JTabbedPane();

    /**
     * Reload thread body. It locks the UI, empties the current table and calls one refresh method.
     * Only panels 2, 3 and 4 are refreshed here, matching the three tabs.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        jTabbedPane1.setEnabled(false);
        // The table is emptied before the stop check, so even a thread stopped right away leaves
        // the current table blank.
        clearScreen();

        try {
            if (isThreadStop) {
                return;
            }
            if (panel == 4) {
                refreshtable4();
            } else if (panel == 3) {
                refreshtable3();
            } else if (panel == 2) {
                refreshtable2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restores five buttons and the tab pane. This is also where the tab pane disabled by
        // deleteBtn comes back, since setResult restarts this thread after a delete.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        // Focus returns to the tabs so keyboard users can continue from there.
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    /**
     * True while modify2 waits for its PVC check. setResult clears it on success.
     */
    private boolean wait = false;
    /**
     * Set by setResult when the PVC check fails. waitForResponce tests it before wait, so a
     * failure wins.
     */
    private boolean error = false;
    /**
     * Tells setResult which request its next result belongs to: "Check PVC", "DELETE PROFILE" or
     * empty for ordinary sets. It must be set before the matching request is sent.
     */
    private String CONFIG_ACTION = "";

    // polls every 250 ms until the result arrives, an error is reported or the timeout elapses
    boolean waitForResponce() throws InterruptedException {
        // count holds elapsed milliseconds, grown by 250 after each check, and is compared with
        // SNMPUtil.CONFIGTASK_TIME_OUT.
        int count = 0;
        while (true) {
            Thread.sleep(250);
            if (error) {
                return false;
            }
            if (!wait) {
                return true;
            }
            // Example: with a limit of 1000, checks pass at count 0, 250, 500, 750 and 1000, and
            // the sixth check sees 1250 and returns false, about 1.5 seconds after starting.
            if (count > SNMPUtil.CONFIGTASK_TIME_OUT) {
                return false;
            }
            count = count + 250;
        }
    }

    /**
     * Called with each configuration result. A PVC-check result only releases or fails modify2's
     * wait. Any other result re-enables buttons, reports failure or delete success, and reloads
     * the current table.
     */
    public void setResult(ConfigResultEvent e) {
        Vector v = SNMPUtil.getConfigResult(e);
        // This branch returns without reloading and without re-enabling buttons, because modify2
        // continues afterwards and sends its own set, whose result comes back here later.
        if (this.CONFIG_ACTION.equals("Check PVC")) {
            if (SNMPUtil.isConfigSuccess(v)) {
                wait = false;
            } else {
                error = true;
                if (SNMPUtil.isTimeOut(v)) {
                    SNMPUtil.showStatus(
                            UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else {
                    SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
                }
            }
            // Cleared so that the result of modify2's following set takes the normal path below.
            CONFIG_ACTION = "";
            return;
        }
        // Only five buttons come back. Delete, Detail and Modify wait for the next row click.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);

        // The success message appears only after a delete. Failures of any request are reported by
        // the block below.
        if (CONFIG_ACTION.equals("DELETE PROFILE")) {
            CONFIG_ACTION = "";
            if (SNMPUtil.isConfigSuccess(v)) {
                showMessage("Delete Profile Successed!");
            }
        }

        if (!SNMPUtil.isConfigSuccess(v)) {
            if (SNMPUtil.isTimeOut(v)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
            }
        }
        // Reloads the current tab so the table reflects the change. run() also re-enables the tab
        // pane that deleteBtn disabled.
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Stand-alone harness: shows this panel in a 600 x 480 frame and lets SNMPUtil.initForTest set
     * it up.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Profile List Test");
        frame.setSize(600, 480);
        VLANProfileList_Screen screen = new VLANProfileList_Screen();
        frame.getContentPane().add(screen);
        // 3 is JFrame.EXIT_ON_CLOSE, so closing the window ends the program.
        frame.setDefaultCloseOperation(3);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
    }

    // xDSL LINE SNMP OID REFRESH
    public void refreshdlg0() {
        // Runs on a helper thread while the modal line dialog is shown. The selected row of
        // jTable1 must exist, or getValueAt throws with row -1.
        int cur = jTable1.getSelectedRow();
        profilePanel0.profileNameTF.setText(jTable1.getValueAt(cur, 0).toString());
        String oids[] = null;
        String temp = jTable1.getValueAt(cur, 0).toString();
        // 28 OIDs, all indexed by the selected name. Results come back in this order, so array
        // position, not column number, picks each value below.
        oids = new String[]{
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(temp)
        };
        SnmpVar snmpvars[] = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

        // setSelected does not fire action events, so each radio handler is called directly with a
        // null event to apply its effect. Those handlers must therefore accept null.
        if (jTable1.getValueAt(cur, 3).toString().equals("Fixed")) {
            profilePanel0.jRadioButton3.setSelected(true);
            profilePanel0.jRadioButton3_actionPerformed(null);
        } else if (jTable1.getValueAt(cur, 3).toString().equals("Adaptive/Startup")) {
            profilePanel0.jRadioButton4.setSelected(true);
            profilePanel0.jRadioButton4_actionPerformed(null);
        } else if (jTable1.getValueAt(cur, 3).toString().equals("Adaptive/Runtime")) {
            profilePanel0.jRadioButton5.setSelected(true);
            profilePanel0.jRadioButton5_actionPerformed(null);
        }

        // Positions 21, 23, 16 and 18 (columns .25, .27, .11, .13) are rates divided by 1000.
        // Example: 8128000 shows as 8128 in its spinner. add0 multiplies by 1000 again when
        // writing.
        profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(snmpvars[21].toString()) / 1000));
        profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(snmpvars[23].toString()) / 1000));
        profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(snmpvars[16].toString()) / 1000));
        profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(snmpvars[18].toString()) / 1000));
        // Positions 2 to 15 fill the margin and time spinners. add0 and modify0 write each spinner
        // back to the same column it is read from here, so a read-modify cycle keeps values in
        // place.
        profilePanel0.jSpinner9.setValue(new Integer(snmpvars[2].toString()));
        profilePanel0.jSpinner10.setValue(new Integer(snmpvars[3].toString()));
        profilePanel0.jSpinner11.setValue(new Integer(snmpvars[4].toString()));
        profilePanel0.jSpinner12.setValue(new Integer(snmpvars[5].toString()));
        profilePanel0.jSpinner13.setValue(new Integer(snmpvars[6].toString()));
        profilePanel0.jSpinner16.setValue(new Integer(snmpvars[7].toString()));
        profilePanel0.jSpinner17.setValue(new Integer(snmpvars[8].toString()));
        profilePanel0.jSpinner18.setValue(new Integer(snmpvars[9].toString()));
        profilePanel0.jSpinner19.setValue(new Integer(snmpvars[10].toString()));
        profilePanel0.jSpinner20.setValue(new Integer(snmpvars[11].toString()));
        profilePanel0.jSpinner7.setValue(new Integer(snmpvars[12].toString()));
        profilePanel0.jSpinner8.setValue(new Integer(snmpvars[13].toString()));
        profilePanel0.jSpinner14.setValue(new Integer(snmpvars[14].toString()));
        profilePanel0.jSpinner15.setValue(new Integer(snmpvars[15].toString()));
        // Positions 26 and 27 are the two vendor-table columns. They go to jSpinner22 and
        // jSpinner21, the same pair add0 writes first after the channel type.
        profilePanel0.jSpinner22.setValue(new Integer(snmpvars[26].toString()));
        profilePanel0.jSpinner21.setValue(new Integer(snmpvars[27].toString()));

        // The channel radio is chosen from the table text. Both branches fill jSpinner6 and
        // jSpinner3 from positions 20 (.15) and 25 (.29), after the radio handler has run.
        if (jTable1.getValueAt(cur, 2).toString().equals("Interleave")) {
            profilePanel0.jRadioButton1.setSelected(true);
            profilePanel0.jRadioButton1_actionPerformed(null);
            profilePanel0.jSpinner6.setValue(new Integer(snmpvars[20].toString()));
            profilePanel0.jSpinner3.setValue(new Integer(snmpvars[25].toString()));
        } else if (jTable1.getValueAt(cur, 2).toString().equals("Fast")) {
            profilePanel0.jRadioButton2.setSelected(true);
            profilePanel0.jRadioButton2_actionPerformed(null);
            profilePanel0.jSpinner6.setValue(new Integer(snmpvars[20].toString()));
            profilePanel0.jSpinner3.setValue(new Integer(snmpvars[25].toString()));
        }
    }

    // xDSL Threshold PROFILE SNMP OID REFRESH
    public void refreshdlg1() {
        // Runs on a helper thread while the modal PM dialog shows. Each of the 12 results drives
        // one checkbox and field pair: "0" means the threshold is off, anything else turns it on
        // with that value.
        int cur = jTable2.getSelectedRow();
        profilePanel1.jTextField1.setText(jTable2.getValueAt(cur, 0).toString());
        String oids[] = null;
        String temp = jTable2.getValueAt(cur, 0).toString();
        oids = new String[]{
            ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5." + SNMPUtil.strToOid(temp),
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6." + SNMPUtil.strToOid(temp)
        };
        SnmpVar snmpvars[] = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

        // Position 0 (.15.1.6) pairs with jCheckBox1 and jTextField2. Positions 1 and 2 pair with
        // boxes 2 and 3, and position 3 (.15.1.15) jumps to box 7. add1 and modify1 send each box
        // back to the same OID.
        if (snmpvars[0].toString().equals("0")) {
            profilePanel1.jCheckBox1.setSelected(false);
            profilePanel1.jCheckBox1_actionPerformed(null);
            profilePanel1.jTextField2.setEnabled(false);
            profilePanel1.jTextField2.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox1.setSelected(true);
            profilePanel1.jCheckBox1_actionPerformed(null);
            profilePanel1.jTextField2.setEnabled(true);
            profilePanel1.jTextField2.setValue(new Integer(snmpvars[0].toString()));
        }
        if (snmpvars[1].toString().equals("0")) {
            profilePanel1.jCheckBox2.setSelected(false);
            profilePanel1.jCheckBox2_actionPerformed(null);
            profilePanel1.jTextField3.setEnabled(false);
            profilePanel1.jTextField3.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox2.setSelected(true);
            profilePanel1.jCheckBox2_actionPerformed(null);
            profilePanel1.jTextField3.setEnabled(true);
            profilePanel1.jTextField3.setValue(new Integer(snmpvars[1].toString()));
        }
        if (snmpvars[2].toString().equals("0")) {
            profilePanel1.jCheckBox3.setSelected(false);
            profilePanel1.jCheckBox3_actionPerformed(null);
            profilePanel1.jTextField4.setEnabled(false);
            profilePanel1.jTextField4.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox3.setSelected(true);
            profilePanel1.jCheckBox3_actionPerformed(null);
            profilePanel1.jTextField4.setEnabled(true);
            profilePanel1.jTextField4.setValue(new Integer(snmpvars[2].toString()));
        }
        if (snmpvars[3].toString().equals("0")) {
            profilePanel1.jCheckBox7.setSelected(false);
            profilePanel1.jCheckBox7_actionPerformed(null);
            profilePanel1.jTextField8.setEnabled(false);
            profilePanel1.jTextField8.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox7.setSelected(true);
            profilePanel1.jCheckBox7_actionPerformed(null);
            profilePanel1.jTextField8.setEnabled(true);
            profilePanel1.jTextField8.setValue(new Integer(snmpvars[3].toString()));
        }
        if (snmpvars[4].toString().equals("0")) {
            profilePanel1.jCheckBox8.setSelected(false);
            profilePanel1.jCheckBox8_actionPerformed(null);
            profilePanel1.jTextField9.setEnabled(false);
            profilePanel1.jTextField9.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox8.setSelected(true);
            profilePanel1.jCheckBox8_actionPerformed(null);
            profilePanel1.jTextField9.setEnabled(true);
            profilePanel1.jTextField9.setValue(new Integer(snmpvars[4].toString()));
        }
        if (snmpvars[5].toString().equals("0")) {
            profilePanel1.jCheckBox9.setSelected(false);
            profilePanel1.jCheckBox9_actionPerformed(null);
            profilePanel1.jTextField10.setEnabled(false);
            profilePanel1.jTextField10.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox9.setSelected(true);
            profilePanel1.jCheckBox9_actionPerformed(null);
            profilePanel1.jTextField10.setEnabled(true);
            profilePanel1.jTextField10.setValue(new Integer(snmpvars[5].toString()));
        }
        // Positions 6 to 8 (vendor columns 1 to 3) pair with boxes 4 to 6, and positions 9 to 11
        // (vendor columns 4 to 6) with boxes 10 to 12.
        if (snmpvars[6].toString().equals("0")) {
            profilePanel1.jCheckBox4.setSelected(false);
            profilePanel1.jCheckBox4_actionPerformed(null);
            profilePanel1.jTextField5.setEnabled(false);
            profilePanel1.jTextField5.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox4.setSelected(true);
            profilePanel1.jCheckBox4_actionPerformed(null);
            profilePanel1.jTextField5.setEnabled(true);
            profilePanel1.jTextField5.setValue(new Integer(snmpvars[6].toString()));
        }
        if (snmpvars[7].toString().equals("0")) {
            profilePanel1.jCheckBox5.setSelected(false);
            profilePanel1.jCheckBox5_actionPerformed(null);
            profilePanel1.jTextField6.setEnabled(false);
            profilePanel1.jTextField6.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox5.setSelected(true);
            profilePanel1.jCheckBox5_actionPerformed(null);
            profilePanel1.jTextField6.setEnabled(true);
            profilePanel1.jTextField6.setValue(new Integer(snmpvars[7].toString()));
        }
        if (snmpvars[8].toString().equals("0")) {
            profilePanel1.jCheckBox6.setSelected(false);
            profilePanel1.jCheckBox6_actionPerformed(null);
            profilePanel1.jTextField7.setEnabled(false);
            profilePanel1.jTextField7.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox6.setSelected(true);
            profilePanel1.jCheckBox6_actionPerformed(null);
            profilePanel1.jTextField7.setEnabled(true);
            profilePanel1.jTextField7.setValue(new Integer(snmpvars[8].toString()));
        }
        if (snmpvars[9].toString().equals("0")) {
            profilePanel1.jCheckBox10.setSelected(false);
            profilePanel1.jCheckBox10_actionPerformed(null);
            profilePanel1.jTextField11.setEnabled(false);
            profilePanel1.jTextField11.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox10.setSelected(true);
            profilePanel1.jCheckBox10_actionPerformed(null);
            profilePanel1.jTextField11.setEnabled(true);
            profilePanel1.jTextField11.setValue(new Integer(snmpvars[9].toString()));
        }
        if (snmpvars[10].toString().equals("0")) {
            profilePanel1.jCheckBox11.setSelected(false);
            profilePanel1.jCheckBox11_actionPerformed(null);
            profilePanel1.jTextField12.setEnabled(false);
            profilePanel1.jTextField12.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox11.setSelected(true);
            profilePanel1.jCheckBox11_actionPerformed(null);
            profilePanel1.jTextField12.setEnabled(true);
            profilePanel1.jTextField12.setValue(new Integer(snmpvars[10].toString()));
        }
        if (snmpvars[11].toString().equals("0")) {
            profilePanel1.jCheckBox12.setSelected(false);
            profilePanel1.jCheckBox12_actionPerformed(null);
            profilePanel1.jTextField13.setEnabled(false);
            profilePanel1.jTextField13.setValue(new Integer("0"));
        } else {
            profilePanel1.jCheckBox12.setSelected(true);
            profilePanel1.jCheckBox12_actionPerformed(null);
            profilePanel1.jTextField13.setEnabled(true);
            profilePanel1.jTextField13.setValue(new Integer(snmpvars[11].toString()));
        }
    }

	// 1 = add, 2 = modify
	private int actionType = 1;
	/**
	 * Reset before each template save and set by addNewTemplate2, 3 or 4 on failure.
	 * templateBtn_actionPerformed reads it to choose the result message.
	 */
	private boolean templateSaveFailed = false;


	/**
	 * Runs on a helper thread while the modal IP traffic dialog shows. Reads four columns of the
	 * selected profile in request order: .4, .3, .2, .6.
	 */
	public void refreshdlg2() {
		int rowid = jTable3.getSelectedRow();
		profilePanel2.jTextField1.setText(jTable3.getValueAt(rowid, 0).toString());
		String name = jTable3.getValueAt(rowid, 0).toString();
		String[] oid = {
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." + SNMPUtil.strToOid(name),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6." + SNMPUtil.strToOid(name)};
		SnmpVar[] rtvars = (SnmpVar[]) miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
		// The raw codes become combo indices, so jComboBox1 must list priorities in code order 0
		// to 3 and jComboBox2 the upstream codes 0 to 7.
		profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(rtvars[0].toString()));
		profilePanel2.jSpinner1.setValue(new Integer(rtvars[1].toString()));
		profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(rtvars[2].toString()));
		// The .6 value 3 selects index 1 and any other value selects index 0. add2 and modify2 map
		// back with index 0 to 2 and anything else to 3.
		if (rtvars[3].toString().equals("3")) {
			profilePanel2.jComboBox3.setSelectedIndex(1);
		} else {
			profilePanel2.jComboBox3.setSelectedIndex(0);
		}
	}

	/**
	 * Fills the service dialog's checklist from jTable5, which the callers reload just before. A
	 * channel is checked when its ID is in the selected service profile's ID list.
	 */
	public void refreshdlg3() {
		int rowId = jTable4.getSelectedRow();
		profilePanel3.jTextField1.setText(jTable4.getValueAt(rowId, 0).toString());
		((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
		// value[i] holds the check flag, then jTable5 columns 0 to 2 (ID, name, IP), matching the
		// four columns initTableHeader creates.
		String[][] value = new String[jTable5.getRowCount()][4]; // 4 columns per row
		for (int i = 0; i < jTable5.getRowCount(); i++) {
			for (int j = 1; j < 4; j++) {
				value[i][j] = jTable5.getValueAt(i, j - 1).toString();
			}
		}
		for (int i = 0; i < jTable5.getRowCount(); i++) {
			// The trailing comma lets the last ID match the middle test. Example: list "3,7,12"
			// becomes "3,7,12,". ID 12 is found as ",12,", while ID 1 matches nothing, since no
			// entry equals it.
			String str = jTable4.getValueAt(rowId, 1).toString() + ",";
			if (str.startsWith(value[i][1] + ",") || str.endsWith("," + value[i][1]) || str.indexOf("," + value[i][1] + ",") != -1) {
				value[i][0] = "true";
			} else {
				value[i][0] = "false";
			}
		}

		// Rows are added only after every flag is set, so the dialog's table fills in one pass.
		for (int i = 0; i < jTable5.getRowCount(); i++) {
			((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(value[i]);
		}

	}

	/**
	 * Runs on a helper thread while the modal channel dialog shows. The ID from column 0 becomes
	 * both the spinner value and the numeric index of each OID.
	 */
	public void refreshdlg4() {
		int rowid = jTable5.getSelectedRow();
		profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(rowid, 0).toString()));
		int index = Integer.parseInt(jTable5.getValueAt(rowid, 0).toString());

		String[] oid = {
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1." + index,
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2." + index,
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3." + index,
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5." + index,
				".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4." + index};
		SnmpVar[] rtvars = (SnmpVar[]) miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_MULTI);
		profilePanel4.jTextField1.setText(rtvars[1].toString());
		profilePanel4.ipAddressField1.setText(rtvars[2].toString());
		// Results follow request order: 1 name, 2 IP, 3 queue code (.5) as combo index, 4 rate
		// (.4).
		profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(rtvars[3].toString()));
		profilePanel4.jSpinner2.setValue(new Integer(rtvars[4].toString()));
	}

	/**
	 * Opens the current tab's dialog read-only: OK hidden, Cancel relabeled "Close", key field
	 * locked. The fields are filled by a thread started before the modal show.
	 */
	public void showBtn_actionPerformed(ActionEvent e) {
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel2.jTextField1.setEditable(false);
			profilePanel2.okBtn.setVisible(false);
			profilePanel2.cancelBtn.setText("Close");
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);

			// Started before setVisible(true) because the modal show blocks this handler until the
			// dialog closes.
			new Thread(new Runnable() {
				public void run() {
					refreshdlg2();
				}
			}).start();

			profileDlg2.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 2) {
			// The read-only header comes first because it replaces the dialog table's model.
			// jTable5 is then emptied and reloaded synchronously, so refreshdlg3 builds its
			// checklist from current channels.
			initTableHeader(false);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();

			profilePanel3.jTextField1.setEditable(false);
			profilePanel3.okBtn.setVisible(false);
			profilePanel3.cancelBtn.setText("Close");
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			profilePanel3.cancelBtn.requestFocus();
			new Thread(new Runnable() {
				public void run() {
					refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			// The ID spinner is disabled because the ID is the row index being shown.
			profilePanel4.jSpinner1.setEnabled(false);
			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg4();
				}
			}).start();
			profileDlg4.setVisible(true);
		}
	}

	/**
	 * Sets actionType to 2 so OK runs modifyN, then opens the current tab's dialog with OK
	 * visible. The name or ID stays locked because it forms the row index being changed.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		actionType = 2;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel2.okBtn.setVisible(true);
			profilePanel2.cancelBtn.setText("Cancel");
			profilePanel2.jTextField1.setEditable(false);
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg2();
				}
			}).start();
			profileDlg2.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 2) {
			// The editable header (checkbox column only) is installed before reloading channels,
			// since refreshdlg3 then adds rows to this new model.
			initTableHeader(true);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();

			profilePanel3.okBtn.setVisible(true);
			profilePanel3.cancelBtn.setText("Cancel");
			profilePanel3.jTextField1.setEditable(false);
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			profilePanel4.okBtn.setVisible(true);
			profilePanel4.cancelBtn.setText("Cancel");
			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg4();
				}
			}).start();
			profileDlg4.setVisible(true);
		}
	}

	/**
	 * Sets actionType to 1 so OK runs addN. It opens an empty dialog for the current tab with the
	 * name or ID editable, because add creates a new row index.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		actionType = 1;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);

			profilePanel2.okBtn.setVisible(true);
			profilePanel2.cancelBtn.setText("Cancel");
			profilePanel2.jTextField1.setEditable(true);

			profilePanel2.clear();
			profileDlg2.setVisible(true);

		} else if (jTabbedPane1.getSelectedIndex() == 2) {
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			initTableHeader(true);
			((DefaultTableModel) jTable5.getModel()).setRowCount(0);
			refreshtable4();
			UIUtil.centerWindow(profileDlg3);
			((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
			// Each jTable5 row is copied with the flag "false", so a new service profile starts
			// with no channels checked. add3 requires at least one to be checked.
			String[][] value = new String[jTable5.getRowCount()][4];
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				for (int j = 1; j < 4; j++) {
					value[i][j] = jTable5.getValueAt(i, j - 1).toString();
				}
				value[i][0] = "false";
				((DefaultTableModel) profilePanel3.jTable1.getModel()).addRow(value[i]);
			}

			profilePanel3.okBtn.setVisible(true);
			profilePanel3.cancelBtn.setText("Cancel");
			profilePanel3.jTextField1.setEditable(true);
			profilePanel3.jTextField1.setText("");
			profileDlg3.setVisible(true);
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);

			profilePanel4.okBtn.setVisible(true);
			profilePanel4.cancelBtn.setText("Cancel");
			// The ID spinner is enabled because add4 uses its value as the new row's index.
			profilePanel4.jSpinner1.setEnabled(true);
			profilePanel4.clear();
			profileDlg4.setVisible(true);
		}
	}

	/**
	 * Installs a fresh four-column model on the service dialog's table. When flag is true only the
	 * checkbox column is editable. When false nothing is editable, as used by show and
	 * double-click. Any rows are discarded.
	 */
	void initTableHeader(boolean flag) {
		JTable jTabelX = profilePanel3.jTable1;
		if (flag) {
			jTabelX.setModel(new DefaultTableModel() {

				// canEdit has four entries because exactly four columns are added below. A fifth
				// column would overflow this array.
				boolean[] canEdit = new boolean[]{
						true, false, false, false};

				public boolean isCellEditable(int row, int col) {
					return canEdit[col];
				}
			});
		} else {
			jTabelX.setModel(new DefaultTableModel() {

				boolean[] canEdit = new boolean[]{
						false, false, false, false};

				public boolean isCellEditable(int row, int col) {
					return canEdit[col];
				}
			});
		}
		DefaultTableModel tableModel = (DefaultTableModel) jTabelX.getModel();

		tableModel.addColumn("");
		tableModel.addColumn("ID");
		tableModel.addColumn("Group Profile Name");
		tableModel.addColumn("Multicast Channel IP Address");

		// Column 0 gets a checkbox renderer and editor, and every other column the
		// FastProvisionTableRender.
		jTabelX.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(DefaultTableCellRenderer.LEFT));
		jTabelX.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
		for (int i = 1; i < jTabelX.getColumnCount(); i++) {
			jTabelX.getColumnModel().getColumn(i).setCellRenderer(
					new FastProvisionTableRender(DefaultTableCellRenderer.LEFT));
		}
		// getColumn("") finds the checkbox column by its empty header text.
		jTabelX.getColumn("").setMaxWidth(20);
		jTabelX.getColumn("").setPreferredWidth(20);
		jTabelX.getColumn("ID").setMaxWidth(60);
		jTabelX.getColumn("ID").setPreferredWidth(60);
	}

	/**
	 * The tab pane is disabled so the tab index read on the new thread cannot change. It comes
	 * back through a decline branch, an in-use branch or the reload that setResult starts. The
	 * delete runs off the event thread so its in-use query does not block it.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		jTabbedPane1.setEnabled(false);
		new Thread(new Runnable() {
			public void run() {
				if (jTabbedPane1.getSelectedIndex() == 0) {
					delete2();
				} else if (jTabbedPane1.getSelectedIndex() == 2) {
					delete3();
				} else if (jTabbedPane1.getSelectedIndex() == 1) {
					delete4();
				}
			}
		}).start();
	}

	/**
	 * Deletes the selected channel profile unless some service profile's channel list contains its
	 * ID. The delete is a single set of 6 on the .6 column of that ID.
	 */
	public void delete4() {
		int isconfirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
				"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (isconfirm == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int rowid = jTable5.getSelectedRow();
			// The ID text in column 0 is the numeric row index. The values array holds the OID and
			// vars the value, paired by position in setValues.
			int index = Integer.parseInt(jTable5.getValueAt(rowid, 0).toString());
			SnmpVar[] vars = { // 对应oid
				new SnmpInt(6)
			};
			final String[] values = {
					".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." + index
			};
			try {
				// profileName holds the ID text from column 0, which is what the service bitmaps
				// list.
				String profileName = jTable5.getValueAt(rowid, 0).toString();
				Object profileNameVector = miniDslamUtil.queryValues(
						".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				// Only a timeout stops here. Any other query failure skips the in-use check and
				// the delete is still sent below.
				if (profileNameVector == null || (profileNameVector instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				} else {
					SnmpVarBind[][] varBind = (SnmpVarBind[][]) profileNameVector;
					if (varBind != null && varBind.length > 0) {
						for (int i = 0; i < varBind.length; i++) {
							// channel bitmap of a multicast service profile, as a comma separated list
							String channelList = MulticastServiceProfileBitMap.BitMaptoChannel0(varBind[i][0].getVariable().toString());
							// Both sides are wrapped in commas so only whole entries match.
							// Example: ID 1 against list "3,12" compares ",1," with ",3,12," and
							// finds nothing.
							String profile4 = "," + channelList + ",";
							String profile5 = "," + profileName + ",";
							if (profile4.indexOf(profile5) != -1) {
								JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on Multicast Service.");
								jTabbedPane1.setEnabled(true);
								addBtn.setEnabled(true);
								refreshBtn.setEnabled(true);
								exportBtn.setEnabled(true);
								templateBtn.setEnabled(true);
								commitBtn.setEnabled(true);
								setNormalCursor();
								return;
							}
						}
					}
				}

				// Set before sending so setResult shows the success message for this delete.
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(values, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
			} catch (Exception ex) {
				// Only the cursor is reset here. The buttons disabled above come back with a later
				// reload.
				setNormalCursor();
			}
		} else {
			jTabbedPane1.setEnabled(true);
		}
	}

	/**
	 * Deletes the selected service profile unless its name equals a value in the .5.2.1.5 column
	 * of another table. Equality is exact, so only identical names block the delete.
	 */
	public void delete3() {
		int isconfirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
				"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (isconfirm == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int rowid = jTable4.getSelectedRow();
			String profilename = jTable4.getValueAt(rowid, 0).toString();
			SnmpVar[] vars = { // 对应oid
				new SnmpInt(6)
			};
			final String[] values = {
				".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3." + SNMPUtil.strToOid(profilename)
			};
			try {
				Object profileNameVector = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.101.5.2.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (profileNameVector == null || (profileNameVector instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				} else {
					SnmpVarBind[][] varBind = (SnmpVarBind[][]) profileNameVector;
					if (varBind != null && varBind.length > 0) {
						for (int i = 0; i < varBind.length; i++) {

							if (varBind[i][0].getVariable().toString().equals(profilename)) {
								JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
								jTabbedPane1.setEnabled(true);
								addBtn.setEnabled(true);
								refreshBtn.setEnabled(true);
								exportBtn.setEnabled(true);
								templateBtn.setEnabled(true);
								commitBtn.setEnabled(true);
								setNormalCursor();
								return;
							}
						}
					}
				}
				// The delete is a single set of 6 on the profile's .3 column, with the name as
				// index.
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(values, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		} else {
			jTabbedPane1.setEnabled(true);
		}
	}

	/**
	 * Deletes the selected IP traffic profile unless a row of the .11.1.1.8 column holds exactly
	 * that name. The delete itself writes 6 to the profile's .5 column.
	 */
	public void delete2() {
		int isconfirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
				"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (isconfirm == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int rowid = jTable3.getSelectedRow();
			String profilename = jTable3.getValueAt(rowid, 0).toString();
			SnmpVar[] vars = { // 对应oid
				new SnmpInt(6)
			};
			final String[] oids = {
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." + SNMPUtil.strToOid(profilename)
			};
			try {
				Object profileNameVector = miniDslamUtil.queryValues(
						".1.3.6.1.4.1.3646.1300.101.11.1.1.8", SNMPUtil.QUERY_TYPE_MULTI_ROWS);

				if (profileNameVector == null || (profileNameVector instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				} else {
					SnmpVarBind[][] varBind = (SnmpVarBind[][]) profileNameVector;
					if (varBind != null && varBind.length > 0) {
						for (int i = 0; i < varBind.length; i++) {

							if (varBind[i][0].getVariable().toString().equals(profilename)) {
								JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on PVC.");
								jTabbedPane1.setEnabled(true);
								addBtn.setEnabled(true);
								refreshBtn.setEnabled(true);
								exportBtn.setEnabled(true);
								templateBtn.setEnabled(true);
								commitBtn.setEnabled(true);
								setNormalCursor();
								return;
							}
						}
					}
				}
				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
			} catch (Exception e) {
				setNormalCursor();
			}
		} else {
			jTabbedPane1.setEnabled(true);
		}
	}

	/**
	 * PM threshold delete: the name is checked against the .1.1.1.1.5 column, and 6 is written to
	 * .15.1.20. Declining does nothing further here.
	 */
	public void delete1() {
		int isconfirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
				"Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (isconfirm == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			int rowid = jTable2.getSelectedRow();
			String profilename = jTable2.getValueAt(rowid, 0).toString();
			SnmpVar[] vars = { // 对应oid
				new SnmpInt(6)
			};
			final String[] values = {
				".1.3.6.1.2.1.10.94.1.1.15.1.20."
						+ SNMPUtil.strToOid(profilename)
			};
			try {
				Object profileNameVector = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				if (profileNameVector == null || (profileNameVector instanceof SnmpNull)) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								"Time out. Maybe device is unreachable or SNMP community is read only.",
								0);
						refreshBtn.setEnabled(true);
						setNormalCursor();
						return;
					}
				} else {
					SnmpVarBind[][] varBind = (SnmpVarBind[][]) profileNameVector;
					if (varBind != null && varBind.length > 0) {
						for (int i = 0; i < varBind.length; i++) {

							if (varBind[i][0].getVariable().toString().equals(profilename)) {
								JOptionPane.showMessageDialog(UIUtil.getWindow(this),
										"Failed to delete data. It is still used on PVC.");
								addBtn.setEnabled(true);
								refreshBtn.setEnabled(true);
								exportBtn.setEnabled(true);
								templateBtn.setEnabled(true);
								commitBtn.setEnabled(true);
								setNormalCursor();
								return;
							}
						}
					}
				}

				CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(values, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Delete");
			} catch (Exception occur) {
				setNormalCursor();
			}
		}
	}

    /**
     * Line profile delete: the name is checked against the .1.1.1.1.4 column, and 6 is written to
     * the profile's .30 column.
     */
    public void delete0() {
		if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?","Profile Information",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null)==JOptionPane.YES_OPTION){
			 setBusyCursor();
			 setBtnState(false);
			 int row = jTable1.getSelectedRow();
			 String profileName = jTable1.getValueAt(row,0).toString();
			 SnmpVar[] values = {new SnmpInt(6)};
			 String[] oids = {".1.3.6.1.2.1.10.94.1.1.14.1.30."+ SNMPUtil.strToOid(profileName)};
			 try{
	    		// the profile may not be deleted while a line still refers to it
	    		Object obj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
	    		if(!(obj == null || obj instanceof SnmpNull)){
	    			SnmpVarBind[][] result = (SnmpVarBind[][]) obj;
	    			if(result != null && result.length > 0){		    		
	    				for(int i = 0; i < result.length; i++ ){
	    					if(result[i][0].getVariable().toString().equals(profileName)){
	    						JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on PVC.");
	    						addBtn.setEnabled(true);
	    						refreshBtn.setEnabled(true);
	    						exportBtn.setEnabled(true);
	    						templateBtn.setEnabled(true);
	    						commitBtn.setEnabled(true);
	    						setNormalCursor();
	    						return;
	    					}
	    				}
	    			}
	    		}else{
	    			// 22 is the same code that refreshtable0's comment describes as a timeout.
	    			if(22 == miniDslamUtil.getLastErrorCode()){
	    				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
	    				refreshBtn.setEnabled(true);
	    				setNormalCursor();
	    				return;
	    			}	    				
	    		}
	    		CONFIG_ACTION = "DELETE PROFILE";
				miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Delete");
			 }catch(Exception e){
				 setNormalCursor();
			 }
		}

    }
    
    /**
     * Adds a channel profile after checks run in this order: blank name, invalid name, over 32
     * characters, duplicate ID or name in jTable5, multicast range, last octet zero. Each failure
     * shows a warning and leaves the dialog open.
     */
    public void add4() {
    	if(profilePanel4.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Data is blank!", 
					"XDSL Profile", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(NameCheck.isInvalidName(profilePanel4.jTextField1.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Invalid Profile name!", "XDSL Profile",
					JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		// Length 32 is accepted and 33 is rejected.
		if (profilePanel4.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Multicast Service Profile name is too long! Its proper length must be no more than 32.", 
					"Invalid Multicast Service Profile name", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		// Duplicates are checked only against the rows currently loaded in jTable5, not against
		// the device.
		if(jTable5.getRowCount() > 0){
			for(int i = 0 ; i < jTable5.getRowCount() ; i++){
				if((profilePanel4.jSpinner1.getValue().toString()).equals(jTable5.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The ID has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
				if(profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i, 1).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
			}
		}
    	// The field must hold four dot-separated integers. Anything else throws from
    	// Integer.parseInt or the array index before any check.
    	String[] ip = (profilePanel4.ipAddressField1.getText()).split("\\.");
		int i1 = Integer.parseInt(ip[0]);
		int i2 = Integer.parseInt(ip[1]);
		int i3 = Integer.parseInt(ip[2]);
		int i4 = Integer.parseInt(ip[3]);
		if(i1 < 224 || (i1 >= 240) || ((i1 == 224) && (i2 == 0) && (i3 == 0))){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0"
					+ " and 239.255.255.255!", "XDSL Profile", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(i4 == 0){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		setBusyCursor();
		setBtnState(false);
		// Integer.hashCode returns the int itself, so this is the spinner's ID. Example: 5 makes
		// every OID below end in .5. This relies on the spinner holding Integer values.
		int index = profilePanel4.jSpinner1.getValue().hashCode();
		// The five values pair by position with the five OIDs: name .2, IP .3, queue .5, rate .4,
		// status .6. The ID column .1 is not written because the ID is already the row index.
		SnmpVar[] values = {new SnmpString(profilePanel4.jTextField1.getText()),
				new SnmpIpAddress(profilePanel4.ipAddressField1.getText()),
				new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex()),
				new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode()),
				new SnmpInt(1)};
		String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."+index,
				         ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."+index,
				         ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."+index,
				         ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."+index,
				         ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6."+index};
		try{
    		// The device's answer arrives later in setResult. The dialog closes right after
    		// sending, before that answer comes.
    		miniDslamUtil.setValues(oids,values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
		}catch(Exception e){
			setNormalCursor();
		}
		profileDlg4.setVisible(false);
	}
    /**
     * Returns true if any row's column 0 reads "true". toString() accepts either the
     * "true"/"false" strings the code adds or whatever value the checkbox editor stores.
     */
    boolean isSelectTVChannel(JTable table) {
        int rowCount = table.getRowCount();
        if(rowCount == -1) {
            return false;
        }
        for(int i=0; i<rowCount; i++) {
            if(table.getValueAt(i, 0).toString().equals("true")) {
                return true;
            }
        }
        return false;
    }
    /**
     * Adds a service profile. Name checks come first, then at least one channel must be checked,
     * then the bitmap and status 1 are sent with the name as index.
     */
    public void add3() {
    	if(profilePanel3.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3),
					"Data is blank!", "XDSL Profile",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if(NameCheck.isInvalidName(profilePanel3.jTextField1.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "Invalid Profile name!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if (profilePanel3.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Multicast Channel Profile name is too long! Its proper length must be no more than 32.", 
					"Invalid Multicast Channel Profile name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,   null);
			return;
		}
		if(jTable4.getRowCount() > 0){
			for(int i = 0 ; i < jTable4.getRowCount() ; i++){				
				if((profilePanel3.jTextField1.getText()).equals(jTable4.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "The name has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
			}			
		}
		setBusyCursor();
		setBtnState(false);
		String name = profilePanel3.jTextField1.getText();
		// A checkbox still being edited has not reached the model yet. Stopping the edit commits
		// it, so the check and the bitmap see the last click.
		if(profilePanel3.jTable1.isEditing()) {
			profilePanel3.jTable1.getCellEditor().stopCellEditing();
		}
		// The busy cursor and disabled buttons were set just above, so this branch restores both
		// before returning.
		if(!VLANProfileList_Screen.this.isSelectTVChannel(profilePanel3.jTable1)) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "At least one Multicast Channel must be selected!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			setBtnState(true);
			setNormalCursor();
			return;
		}
		// The bitmap is built from the checked rows of the dialog table, whose ID column came from
		// jTable5.
		SnmpVar[] values = {ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1),
				new SnmpInt(1)};
		String[] oids = {".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3."+SNMPUtil.strToOid(name)};
		try{
    		miniDslamUtil.setValues(oids,values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
		}catch(Exception e){
			setNormalCursor();
		}
		// Same reset as the dialog's Cancel handler.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.selectAll();
		profileDlg3.setVisible(false);

	}
    /**
     * Adds an IP traffic profile after name checks against jTable3. Five columns are written with
     * the name as index.
     */
    public void add2() {
    	if(profilePanel2.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Data is blank!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if(NameCheck.isInvalidName(profilePanel2.jTextField1.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "Invalid Profile name!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if (profilePanel2.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"IP Traffic Profile name is too long! Its proper length must be no more than 32.", 
					"Invalid IP Traffic Profile name", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,   null);
			return;
		}
		if(jTable3.getRowCount() > 0){
			for(int i = 0 ; i < jTable3.getRowCount() ; i++){				
				if((profilePanel2.jTextField1.getText()).equals(jTable3.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel2), "The name has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
			}			
		}
		setBusyCursor();
		setBtnState(false);
		String name = profilePanel2.jTextField1.getText();
		// Combo index 0 is sent as 2 and any other index as 3. refreshdlg2 maps 3 back to index 1.
		int select = 0;
		if(profilePanel2.jComboBox3.getSelectedIndex() == 0){
			select = 2;
		}else{
			select = 3;
		}
		// Pairs by position with the OIDs below. The status column .5 comes first with 4, then
		// priority .4, downstream rate .3, upstream code .2 and .6.
		SnmpVar[] values = {new SnmpInt(4),
				new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
				new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
				new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
				new SnmpInt(select)};
		String[] oids = {".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2."+SNMPUtil.strToOid(name),
				         ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6."+SNMPUtil.strToOid(name)};
		try{
    		miniDslamUtil.setValues(oids,values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
		}catch(Exception e){
			setNormalCursor();
		}
		profileDlg2.setVisible(false);    	
	}
    /**
     * Adds a PM threshold profile after name checks against jTable2. Thirteen columns are written
     * with the name as index.
     */
    public void add1() {
    	if(profilePanel1.jTextField1.getText().equals("")){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if(NameCheck.isInvalidName(profilePanel1.jTextField1.getText())){
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Invalid Profile name!", "XDSL Profile"
					,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
			return;
		}
		if (profilePanel1.jTextField1.getText().length() > 32){
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"PM Profile name is too long! Its proper length must be no more than 32.", 
					"Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,   null);
			return;
		}
		if(jTable2.getRowCount() > 0){
			for(int i = 0 ; i < jTable2.getRowCount() ; i++){				
				if((profilePanel1.jTextField1.getText()).equals(jTable2.getValueAt(i, 0).toString())){
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!", "XDSL Profile"
							,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,  null);
					return;
				}
			}			
		}
		setBusyCursor();
		setBtnState(false);
    	String name = profilePanel1.jTextField1.getText();
    	// thresholds whose check box is not selected are sent as 0
    	int sesLOF = 0;
    	int sesLOS = 0;
    	int sesLOL = 0;
    	int sesLPR = 0;
    	int lofs = 0;
    	int los = 0;
    	int losw = 0;
    	int dataLCD = 0;
		int tempDataLCD = 0;
		int rLCD = 0;
		int xLOF = 0;
		int xRT = 0;
		
		// A box that is not checked leaves its value at 0, the value refreshdlg1 reads as "off".
		if(profilePanel1.jCheckBox1.isSelected()){
    		sesLOF = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox2.isSelected()){
    		sesLOS = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox3.isSelected()){
    		sesLOL = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox7.isSelected()){
    		sesLPR = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox8.isSelected()){
    		dataLCD = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox9.isSelected()){
    		tempDataLCD = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox4.isSelected()){
    		lofs = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox5.isSelected()){
    		los = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox6.isSelected()){
    		losw = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox10.isSelected()){
    		rLCD = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox11.isSelected()){
    		xLOF = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
    	}
    	if(profilePanel1.jCheckBox12.isSelected()){
    		xRT = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
    	}
			// Pairs by position with the OIDs below: vendor columns 2, 1, 3, 4, 5, 6, then 23.1.2
			// to 23.1.5, .15.1.6, .15.1.15 and status. This is the same box-to-column pairing
			// refreshdlg1 reads, so a saved profile reloads into the same boxes.
			SnmpVar[] values = {new SnmpInt(los),new SnmpInt(lofs),new SnmpInt(losw),
					new SnmpInt(rLCD),new SnmpInt(xLOF),new SnmpInt(xRT),
					new SnmpInt(sesLOS),new SnmpInt(sesLOL),new SnmpInt(dataLCD),new SnmpInt(tempDataLCD),new SnmpInt(sesLOF),new SnmpInt(sesLPR),
					new SnmpInt(1)};
			String[] oids = {".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.3.1.23.1.2."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.3.1.23.1.3."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.3.1.23.1.4."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.3.1.23.1.5."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.1.1.15.1.6."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.1.1.15.1.15."+SNMPUtil.strToOid(name),
					         ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(name)};

			try{
	    		miniDslamUtil.setValues(oids,values, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
			}catch(Exception e){
				setNormalCursor();
			}
			profileDlg1.setVisible(false);

	}

    /**
     * Static, so the last selected row of jTable5 is shared by all instances and kept between
     * modify4 calls when nothing is selected.
     */
    private static int selectRow = -1;
    
    
    /**
     * Adds a line profile. Name checks come first, then rate and margin order checks, then 32
     * values are built for 32 OIDs and adjusted for the channel and rate-mode radios before
     * sending.
     */
    public void add0()
    {
  
        //check wheather invalid
        if(profilePanel0.profileNameTF.getText().equals(""))
        {
           // -1 and 2 are JOptionPane.DEFAULT_OPTION and WARNING_MESSAGE, the same options the
           // other checks name explicitly.
           JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!","XDSL Profile",-1, 2, null);
            return;
        }
        if(NameCheck.isInvalidName(profilePanel0.profileNameTF.getText()))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Invalid Profile name!","XDSL Profile",-1, 2, null);
            return;
        }
        if(profilePanel0.profileNameTF.getText().length() > 32)
        {
           JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
           return;
        }
        if(jTable1.getRowCount() > 0)
        {
            for(int i = 0; i < jTable1.getRowCount(); i++)
            {
                if(profilePanel0.profileNameTF.getText().equals(jTable1.getValueAt(i, 0).toString()))
                {
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!","XDSL Profile",-1, 2, null);
                return;
                }
            }
            
            
        }
        
       // Skipped for Fixed mode, which uses a single rate. Example: jSpinner4 = 32 and jSpinner5 =
       // 8128 pass, while equal values fail and switch the dialog to tab 0.
       if(!profilePanel0.jRadioButton3.isSelected() && (profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode() || profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()))
          {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
              showMessage("Maximum value should be greater than Minimum value!");
              return;
          }
        // Runtime mode needs a strict chain for both directions: jSpinner9 > 10 > 11 > 12 > 13 and
        // jSpinner16 > 17 > 18 > 19 > 20. Example: 30, 20, 6, 3, 0 passes, but 30, 6, 6, ... fails
        // at up-shift versus target.
        if(profilePanel0.jRadioButton5.isSelected())
        {
              if(profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode() )
              { 
                      profilePanel0.jTabbedPane1.setSelectedIndex(1);
                      showMessage("Maximum value should be greater than Up-shift value!");
                      return;
              }
              if(profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
              { 
                      profilePanel0.jTabbedPane1.setSelectedIndex(1);
                      showMessage("Up-shift value should be greater than Target value!");
                      return;
            }
            if(profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode())
              { 
                      profilePanel0.jTabbedPane1.setSelectedIndex(1);
                      showMessage("Target value should be greater than Down-shift value!");
                      return;
            }
            if(profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
              { 
                      profilePanel0.jTabbedPane1.setSelectedIndex(1);
                       showMessage("Down-shift value should be greater than Minimum value!");
                      return;
            }
        }
          else{
          // The other modes skip the shift values and need only max > target > min: jSpinner9 > 11
          // > 13 and jSpinner16 > 18 > 20.
          if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode() || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode())
            { 
              profilePanel0.jTabbedPane1.setSelectedIndex(1);
              showMessage("Maximum value should be greater than Traget value!");
                return;
            }
            if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode() || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode())
            {
              profilePanel0.jTabbedPane1.setSelectedIndex(1);
              showMessage("Traget value should be greater than Minimum value!");
                return;
            }
 
       }


        setBusyCursor();
        setBtnState(false);
        
        int type = 0;
        int codingmode = 0;
        String pname = profilePanel0.profileNameTF.getText();
        
        // Interleave sends type 3 and Fast sends 2, the same codes refreshtable0 shows as
        // "Interleave" and "Fast".
        if(profilePanel0.jRadioButton1.isSelected())
            type = 3;
        else if(profilePanel0.jRadioButton2.isSelected())
            type = 2;
        

        // Fixed is 1, Adaptive/Startup 2 and Adaptive/Runtime 3, matching refreshtable0's labels.
        // The value is written to both .2 and .16.
        if(profilePanel0.jRadioButton3.isSelected())
            codingmode = 1;
        else if(profilePanel0.jRadioButton4.isSelected())
            codingmode = 2;
        else if(profilePanel0.jRadioButton5.isSelected())
            codingmode = 3;
        
        
        // For k of 3 or more, ps[k] targets column k-1 of the line table, so ps[3] goes to .2 and
        // ps[31] to .30. Entries 0 to 2 are the channel type and the two vendor columns.
        String oids[] = {
            ".1.3.6.1.2.1.10.94.3.1.22.1.1."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.2."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.3."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.16."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.17."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(pname)
            , ".1.3.6.1.2.1.10.94.1.1.14.1.30."+SNMPUtil.strToOid(pname)
        };;
        
        // Rates are spinner values times 1000. Example: jSpinner4 = 2048 sends 2048000. Entries 12
        // to 15 and 26 to 29 start as one minimum rate and are reshaped below by rate mode.
        SnmpVar [] ps = {
            new SnmpInt(type)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner22.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner21.getValue().hashCode()+""))
            , new SnmpInt(codingmode)
            , new SnmpInt(0)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner11.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner9.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner13.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner12.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner10.getValue().hashCode()+""))
             , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner7.getValue().hashCode()+""))
             , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner8.getValue().hashCode()+""))
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner6.getValue().hashCode()+""))
            , new SnmpInt(codingmode)
            , new SnmpInt(0)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner18.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner16.getValue().hashCode()+""))          
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner20.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner19.getValue().hashCode()+""))
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner17.getValue().hashCode()+""))     
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner14.getValue().hashCode()+""))        
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner15.getValue().hashCode()+""))
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000)
            , new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000)
            , new SnmpInt(Integer.parseInt(profilePanel0.jSpinner3.getValue().hashCode()+""))
            , new SnmpInt(1)
        }; 
        
      // Entries 16 and 30 start as the jSpinner6 and jSpinner3 values. Only jRadioButton2 zeroes
      // them.
      if(profilePanel0.jRadioButton1.isSelected()){
             ps[16] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner6.getValue().hashCode()+""));
             ps[30] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner3.getValue().hashCode()+""));
      }
      else if(profilePanel0.jRadioButton2.isSelected()){
            ps[16] = new SnmpInt(0);
            ps[30] = new SnmpInt(0);
      }
      // jRadioButton3 and jRadioButton4 zero the up-shift, down-shift and their time entries (8-11
      // and 22-25). jRadioButton3 also sends the single minimum rate in all four rate slots of
      // each direction.
      if(profilePanel0.jRadioButton3.isSelected()) {  
            ps[8] = new SnmpInt(0);
            ps[9] = new SnmpInt(0);
            ps[10] = new SnmpInt(0);
            ps[11] = new SnmpInt(0);
            ps[22] = new SnmpInt(0);
            ps[23] = new SnmpInt(0);
            ps[24] = new SnmpInt(0);
            ps[25] = new SnmpInt(0);
            ps[12] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[13] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[14] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[15] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[26] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[27] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[28] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[29] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
       }
         
       else if(profilePanel0.jRadioButton4.isSelected()){
           
            // Startup mode puts the minimum in 12-13 and 26-27 and the maximum in 14-15 and 28-29.
            // Example: jSpinner4 = 32 and jSpinner5 = 8128 give 32000, 32000, 8128000, 8128000.
            ps[8] = new SnmpInt(0);
            ps[9] = new SnmpInt(0);
            ps[10] = new SnmpInt(0);
            ps[11] = new SnmpInt(0);
            ps[22] = new SnmpInt(0);
            ps[23] = new SnmpInt(0);
            ps[24] = new SnmpInt(0);
            ps[25] = new SnmpInt(0);
            ps[12] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[13] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[14] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner5.getValue().hashCode()+"")*1000);
            ps[15] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner5.getValue().hashCode()+"")*1000);
            ps[26] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[27] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[28] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().hashCode()+"")*1000);
            ps[29] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().hashCode()+"")*1000);
    
       }
       else if(profilePanel0.jRadioButton5.isSelected()){
           
            // Runtime mode sets the same rate layout as Startup but keeps entries 8 to 11 and 22
            // to 25, the shift margins and times.
            ps[12] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[13] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner4.getValue().hashCode()+"")*1000);
            ps[14] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner5.getValue().hashCode()+"")*1000);
            ps[15] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner5.getValue().hashCode()+"")*1000);
            ps[26] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[27] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().hashCode()+"")*1000);
            ps[28] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().hashCode()+"")*1000);
            ps[29] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().hashCode()+"")*1000);
       }
        
        try
        {
            // The result comes back later in setResult, which reloads the table.
            miniDslamUtil.setValues(oids, ps, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Add");
        }
        catch(Exception e)
        { setNormalCursor(); }

          // The dialog closes after sending whether or not setValues threw.
          profileDlg0.setVisible(false);
       
    }
 
    
      /**
       * Modifies the selected channel profile. The IP checks match add4's, and the name must not
       * be used by another row. The same five columns are written at the selected row's ID.
       */
      public void modify4()
    {
         String []temp = profilePanel4.ipAddressField1.getText().split("\\.");
         int p1 = Integer.parseInt(temp[0]);
         int p2 = Integer.parseInt(temp[1]);
         int p3 = Integer.parseInt(temp[2]);
         int p4 = Integer.parseInt(temp[3]);
         

         if ((p1 < 224) || (p1 >= 240) || ((p1 == 224) && (p2 == 0) && (p3 == 0)))
         {
             JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!","XDSL Profile",-1, 2, null);
             return;    
         }
         else
         {
            if (p4 == 0)
            {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The IP Address is invalid!","XDSL Profile",-1, 2, null);
                return;  
            }
            else{
                if(jTable5.getRowCount()>0){
                    // The selected row is excluded from the duplicate test, so keeping the
                    // profile's own name passes. When nothing is selected, the static selectRow
                    // from an earlier call is used.
                    if(jTable5.getSelectedRow()!=-1)
                        selectRow = jTable5.getSelectedRow();
                    for(int i =0 ;i <jTable5.getRowCount();i++){
                        if((profilePanel4.jTextField1.getText().equals(jTable5.getValueAt(i,1).toString())) &&i!=selectRow)
                            {
                                JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel4), "The name has existed!","XDSL Profile",-1, 2, null);
                                return;    
                            }
                    }
                }
   
                 setBusyCursor();
                 setBtnState(false);
  
                // The index comes from the ID in column 0 of the selected row, which the dialog
                // shows locked.
                int index = jTable5.getSelectedRow();
                int addindex = Integer.parseInt(jTable5.getValueAt(index,0).toString());

                // Same value-to-OID pairing as add4: name .2, IP .3, queue .5, rate .4, status .6.
                SnmpVar [] values1 = {
            		new SnmpString(profilePanel4.jTextField1.getText())
                    ,new SnmpIpAddress(profilePanel4.ipAddressField1.getText())
                    ,new SnmpInt(profilePanel4.jComboBox1.getSelectedIndex())
                    ,new SnmpInt(profilePanel4.jSpinner2.getValue().hashCode())
                    ,new SnmpInt(1)
                };

                String [] oids1 = {
                    ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2."+addindex
                    ,".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3."+addindex
                    ,".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5."+addindex
                    ,".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4."+addindex
                    ,".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6."+addindex
                };   

						try
						{
							miniDslamUtil.setValues(oids1, values1, SNMPUtil.SET_MULTIPLE_VALUE,"Profile Configuration");
						}
						catch(Exception e)
						{ setNormalCursor(); }

						profileDlg4.setVisible(false);
            }
            
        }
    }
 
      /**
       * Modifies the selected service profile's channel bitmap. The UI is locked first and
       * unlocked again only on the no-channel branch.
       */
      public void modify3()
		{

			setBusyCursor();
			setBtnState(false);

			if(profilePanel3.jTable1.isEditing())
				profilePanel3.jTable1.getCellEditor().stopCellEditing();

			if(isSelectTVChannel(profilePanel3.jTable1))
			{
				// The name comes from the selected jTable4 row, not from the dialog's locked name
				// field.
				int index = jTable4.getSelectedRow();
				String name = jTable4.getValueAt(index, 0).toString();
				
				SnmpVar [] values3 = {
                    ProfileListBitmap.getProfileListBitmap(profilePanel3.jTable1)
					, new SnmpInt(1)
				};

				String [] oids3 = {
					".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2."+SNMPUtil.strToOid(name)
					,".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3."+SNMPUtil.strToOid(name)
				};		 

				try
				{
					miniDslamUtil.setValues(oids3, values3, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
				}
				catch(Exception e)
				{ setNormalCursor(); }

				profilePanel3.jButton1.setEnabled(false);
						
				profilePanel3.jTable1.selectAll();

				profileDlg3.setVisible(false);
			}
			else 
			{
				JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel3), "At least one Multicast Channel must be selected!","XDSL Profile",-1, 2, null);
				setBtnState(true);
				setNormalCursor();
			}

		}
	
	
	/**
	 * Modifies an IP traffic profile in two steps. First it asks PvcCheck whether PVCs using this
	 * profile allow the change and waits for that result through setResult. Only then does it send
	 * the set.
	 */
	public void modify2()
	{
		int index = 0;
		index = jTable3.getSelectedRow();
		String rowName = jTable3.getValueAt(index, 0).toString();
		SnmpVar[] varnames = null;
		String[] oids = null;
		
		int  direction = 0;
		// Combo index 0 is sent as direction value 2 and every other index as 3, so the list order
		// in the combo must match this mapping.
		if((profilePanel2.jComboBox3.getSelectedIndex() == 0)){
			direction = 2;
		}else
			direction = 3;
		
		varnames = new SnmpVar[] {			
			new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex()),
			new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode()),
			new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex()),
			new SnmpInt(direction),
			new SnmpInt(1)
		};
		
		
		// Pairs by position with varnames: priority .4, downstream rate .3, upstream code .2,
		// direction .6, status .5 last with 1.
		oids = new String[] {
			    ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4." +  SNMPUtil.strToOid(rowName),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3." +  SNMPUtil.strToOid(rowName),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2." +  SNMPUtil.strToOid(rowName),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6." +  SNMPUtil.strToOid(rowName),
				".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5." +  SNMPUtil.strToOid(rowName)
				};
		
		try {
			// wait and error are reset and CONFIG_ACTION is set before the check is sent, so the
			// check's result is routed to the PVC branch of setResult.
			wait = true;
			error = false;			 	
			CONFIG_ACTION = "Check PVC";
			// make sure no PVC using this profile is DHCP/PPPoE before applying the change
			PvcCheck.checkIpTraffic(miniDslamUtil, rowName, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
			// Returning here, and in the two checks below, leaves the dialog open so the user can
			// change or cancel.
			if (waitForResponce() == false) return;
			int i = 0;
			// -999 is the value this code treats as a failed check.
			if ((i = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()))) == -999) {
				JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
				return;
			} else {
				Vector result = PvcCheck.parseResult(i);
				// A result containing code "14" blocks the change with the DHCP/PPPoE message.
				if (result.contains("14")) {
					
					JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is DHCP/PPPoE. Can't \"drop\"!");
					return;
				}
			}
			
			this.setBusyCursor();
			this.setBtnState(false);
			miniDslamUtil.setValues(oids, varnames, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
                                         
   		}catch(Exception e)  
   		{
                       this.setNormalCursor();	
   		}
		// Also reached after the catch, so an exception closes the dialog.
		profileDlg2.setVisible(false);
		
	}
	
	
	/**
	 * Modifies a PM threshold profile. The UI is locked before reading the fields, and the values
	 * go out with the same box-to-OID pairing as add1.
	 */
	public void modify1()
	{	
		int index = 0;
		this.setBusyCursor();
		this.setBtnState(false);
		index = jTable2.getSelectedRow();
		String rowName = jTable2.getValueAt(index, 0).toString();
		SnmpVar[] varnames = null;
		String[] oids = null;
		
		// Each name holds one box's value, or 0 when the box is not checked. The names are used as
		// they stand; the pairing below, not the names, decides each target OID.
		int min_rate = (profilePanel1.jCheckBox1.isSelected() ? Integer.parseInt(profilePanel1.jTextField2.getValue().toString()):0);
		int max_rate = (profilePanel1.jCheckBox2.isSelected() ? Integer.parseInt(profilePanel1.jTextField3.getValue().toString()):0);
		int cur_rate = (profilePanel1.jCheckBox3.isSelected() ? Integer.parseInt(profilePanel1.jTextField4.getValue().toString()):0);
		int pvc_max = (profilePanel1.jCheckBox7.isSelected() ? Integer.parseInt(profilePanel1.jTextField8.getValue().toString()):0);
		int pvc_min = (profilePanel1.jCheckBox8.isSelected() ? Integer.parseInt(profilePanel1.jTextField9.getValue().toString()):0);
		int pvc_default = (profilePanel1.jCheckBox9.isSelected() ? Integer.parseInt(profilePanel1.jTextField10.getValue().toString()):0);
		int upstream_min = (profilePanel1.jCheckBox4.isSelected() ? Integer.parseInt(profilePanel1.jTextField5.getValue().toString()):0);
		int upstream_max = (profilePanel1.jCheckBox5.isSelected() ? Integer.parseInt(profilePanel1.jTextField6.getValue().toString()):0);
		int upstream_default = (profilePanel1.jCheckBox6.isSelected() ? Integer.parseInt(profilePanel1.jTextField7.getValue().toString()):0);	
		int user_min = (profilePanel1.jCheckBox10.isSelected() ? Integer.parseInt(profilePanel1.jTextField11.getValue().toString()):0);	
		int user_max = (profilePanel1.jCheckBox11.isSelected() ? Integer.parseInt(profilePanel1.jTextField12.getValue().toString()):0);	
		int user_default = (profilePanel1.jCheckBox12.isSelected() ? Integer.parseInt(profilePanel1.jTextField13.getValue().toString()):0);
		
		varnames = new SnmpVar[] {
									new SnmpInt(upstream_max),
									new SnmpInt(upstream_min),
									new SnmpInt(upstream_default),
									new SnmpInt(user_min),
									new SnmpInt(user_max),
									new SnmpInt(user_default),
									new SnmpInt(max_rate),									
									new SnmpInt(cur_rate),
									new SnmpInt(pvc_min),
									new SnmpInt(pvc_default),
									new SnmpInt(min_rate),
									new SnmpInt(pvc_max),
									new SnmpInt(1)
		};
		
		
		oids = new String[] {
		                    ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2."+ SNMPUtil.strToOid(rowName),
							".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.3.1.23.1.2."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.3.1.23.1.3."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.3.1.23.1.4."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.3.1.23.1.5."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.1.1.15.1.6."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.1.1.15.1.15."+ SNMPUtil.strToOid(rowName),
			                ".1.3.6.1.2.1.10.94.1.1.15.1.20."+ SNMPUtil.strToOid(rowName)
		};
		
		try {
				  
			miniDslamUtil.setValues(oids, varnames, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
                                           	
		} catch (Exception e) {
			this.setNormalCursor();
			
		}
		profileDlg1.setVisible(false);
	}

	/**
	 * Modal warning with a single OK, parented to this panel's frame.
	 */
	public void showMessage(String str) {		
		JOptionPane.showConfirmDialog( UIUtil.getFrame(this), str, "XDSL Profile",JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	  }
    /**
     * Modifies the selected line profile. It runs the same order checks as add0 without the name
     * checks, then writes 34 values keyed by the table row's name.
     */
    public void modify0()
	{

        if((profilePanel0.profileNameTF.getText()).equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                            "Data is blank!","XDSL Profile",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                            null);
			return;
        }


        // The min/max test is skipped for Fixed mode, as in add0.
        if(!profilePanel0.jRadioButton3.isSelected()){
        if((profilePanel0.jSpinner1.getValue().hashCode()>=profilePanel0.jSpinner2.getValue().hashCode())||
            (profilePanel0.jSpinner4.getValue().hashCode()>=profilePanel0.jSpinner5.getValue().hashCode()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
        showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
        }
            // The else-if chain stops at the first failing pair, with the same rules and messages
            // as add0.
            if(profilePanel0.jRadioButton5.isSelected()){

                if((profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner10.getValue().hashCode())||
                    (profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner17.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Maximum value should be greater than Up-shift value!");
                    return;
                }
                else if((profilePanel0.jSpinner10.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode())||
                        (profilePanel0.jSpinner17.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Up-shift value should be greater than Target value!");

                    return;
                }
                else if((profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner12.getValue().hashCode())||
                        (profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner19.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Target value should be greater than Down-shift value!");
                    return;
                }
                else if((profilePanel0.jSpinner12.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode())||
                        (profilePanel0.jSpinner19.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Down-shift value should be greater than Minimum value!");
                    return;
                }
            }
            else{
                if((profilePanel0.jSpinner9.getValue().hashCode()<=profilePanel0.jSpinner11.getValue().hashCode())||
                    (profilePanel0.jSpinner16.getValue().hashCode()<=profilePanel0.jSpinner18.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Maximum value should be greater than Traget value!");
                    return;
                }
                else if((profilePanel0.jSpinner11.getValue().hashCode()<=profilePanel0.jSpinner13.getValue().hashCode())||
                        (profilePanel0.jSpinner18.getValue().hashCode()<=profilePanel0.jSpinner20.getValue().hashCode()))
                {
                    profilePanel0.jTabbedPane1.setSelectedIndex(1);
                    showMessage("Traget value should be greater than Minimum value!");
                    return;
                }
            }
		setBusyCursor();
		setBtnState(false);

		int row=jTable1.getSelectedRow();

		String profileName=jTable1.getValueAt(row,0).toString();
		int profileTypeName=0;
		int lineProfileName2=0;

        if(profilePanel0.jRadioButton1.isSelected()) profileTypeName=3;
        else if(profilePanel0.jRadioButton2.isSelected()) profileTypeName=2;

        if(profilePanel0.jRadioButton3.isSelected()) lineProfileName2=1;
        else if(profilePanel0.jRadioButton4.isSelected()) lineProfileName2=2;
        else if(profilePanel0.jRadioButton5.isSelected()) lineProfileName2=3;

		// For k of 5 or more, setValue[k] goes to column k-3, so each setValue index is add0's ps
		// index plus 2. The status column .30 appears at positions 0, 1 and 33.
		String[] dsl7Oid={
			".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName),
			".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName)
		};

        // one value per OID above, in the same order
        SnmpVar[] setValue={
            new SnmpInt(6),
            new SnmpInt(1),
            new SnmpInt(profileTypeName),
            new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
            new SnmpInt(lineProfileName2),
            new SnmpInt(0),
            new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000),
            new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
            new SnmpInt(lineProfileName2),
            new SnmpInt(0),
            new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000),
            new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
            new SnmpInt(1)
    };
        // These overrides are add0's ps[16] and ps[30], shifted by 2: columns .15 and .29.
        if(profilePanel0.jRadioButton1.isSelected()){
        setValue[18]=new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
        setValue[32]=new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
        }else if(profilePanel0.jRadioButton2.isSelected()){
        setValue[18]=new SnmpInt(0);
        setValue[32]=new SnmpInt(0);
        }

        // Fixed mode zeroes positions 10 to 13 and 24 to 27 (columns .7 to .10 and .21 to .24) and
        // repeats one minimum rate in 14 to 17 and 28 to 31.
        if(profilePanel0.jRadioButton3.isSelected()){
            setValue[10]=new SnmpInt(0);
            setValue[11]=new SnmpInt(0);
            setValue[12]=new SnmpInt(0);
            setValue[13]=new SnmpInt(0);
            setValue[24]=new SnmpInt(0);
            setValue[25]=new SnmpInt(0);
            setValue[26]=new SnmpInt(0);
            setValue[27]=new SnmpInt(0);

            setValue[14]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[15]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[16]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[17]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);

            setValue[28]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[29]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[30]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[31]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
        }else if(profilePanel0.jRadioButton4.isSelected()){
            setValue[10]=new SnmpInt(0);
            setValue[11]=new SnmpInt(0);
            setValue[12]=new SnmpInt(0);
            setValue[13]=new SnmpInt(0);
            setValue[24]=new SnmpInt(0);
            setValue[25]=new SnmpInt(0);
            setValue[26]=new SnmpInt(0);
            setValue[27]=new SnmpInt(0);

            setValue[14]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[15]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[16]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode()*1000);
            setValue[17]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode()*1000);

            setValue[28]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[29]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[30]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            setValue[31]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode()*1000);
        }else if(profilePanel0.jRadioButton5.isSelected()){
            setValue[14]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[15]=new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode()*1000);
            setValue[16]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode()*1000);
            setValue[17]=new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode()*1000);

            setValue[28]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[29]=new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode()*1000);
            setValue[30]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode()*1000);
            setValue[31]=new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode()*1000);
        }
		try
		{
            miniDslamUtil.setValues(dsl7Oid, setValue,SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        }
		catch(Exception e)
		{
			setNormalCursor();
		}

		profileDlg0.setVisible(false);
	}

	/**
	 * Reloads the current tab's table on a new thread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		startQueryThread();
	}

	/**
	 * Replaces the stored templates for the current tab with the profiles now on the device. Tab 0
	 * uses method set 2, tab 1 set 4, tab 2 set 3. The delete runs before the add on this thread,
	 * with a busy cursor.
	 */
	public void templateBtn_actionPerformed(ActionEvent e)
	{
		if(jTabbedPane1.getSelectedIndex() == 0)
		{
			// 0 is JOptionPane.YES_OPTION.
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all IP Traffic profiles as template?\nAll of the IP Traffic profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0)
			{
				setBusyCursor();
				templateSaveFailed = false;
				deleteOldTemplate2();
				addNewTemplate2();
				// If reading or parsing the profiles failed, the old templates are already gone and
				// a failure message is shown instead of the success message.
				setNormalCursor();
				if (templateSaveFailed)
					showMessage("Save all as template failed!");
				else
					JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Multicast Channel profiles as template?\nAll of the Multicast Channel profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0)
			{
				setBusyCursor();
				templateSaveFailed = false;
				deleteOldTemplate4();
				addNewTemplate4();
				setNormalCursor();
				if (templateSaveFailed)
					showMessage("Save all as template failed!");
				else
					JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
		else if(jTabbedPane1.getSelectedIndex() == 2)
		{
			if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Multicast Service profiles as template?\nAll of the Multicast Service profile template will be deleted!", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0)
			{
				setBusyCursor();
				templateSaveFailed = false;
				deleteOldTemplate3();
				addNewTemplate3();
				setNormalCursor();
				if (templateSaveFailed)
					showMessage("Save all as template failed!");
				else
					JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
			}
		}
	}

    /**
     * Fetched once, when this screen is constructed, and shared by all template methods.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

    /**
     * Reads every line profile row and stores one LineProfileTemplate per row, keyed by the
     * profile name in index 0.
     */
    public void addNewTemplate0() {

        String[] dataOIDs = {
            ".1.3.6.1.2.1.10.94.1.1.14.1.1",
            ".1.3.6.1.2.1.10.94.1.1.14.1.2",
            ".1.3.6.1.2.1.10.94.1.1.14.1.3",
            ".1.3.6.1.2.1.10.94.1.1.14.1.4",
            ".1.3.6.1.2.1.10.94.1.1.14.1.5",
            ".1.3.6.1.2.1.10.94.1.1.14.1.6",
            ".1.3.6.1.2.1.10.94.1.1.14.1.7",
            ".1.3.6.1.2.1.10.94.1.1.14.1.8",
            ".1.3.6.1.2.1.10.94.1.1.14.1.9",
            ".1.3.6.1.2.1.10.94.1.1.14.1.10",
            ".1.3.6.1.2.1.10.94.1.1.14.1.11",
            ".1.3.6.1.2.1.10.94.1.1.14.1.12",
            ".1.3.6.1.2.1.10.94.1.1.14.1.13",
            ".1.3.6.1.2.1.10.94.1.1.14.1.14",
            ".1.3.6.1.2.1.10.94.1.1.14.1.15",
            ".1.3.6.1.2.1.10.94.1.1.14.1.16",
            ".1.3.6.1.2.1.10.94.1.1.14.1.17",
            ".1.3.6.1.2.1.10.94.1.1.14.1.18",
            ".1.3.6.1.2.1.10.94.1.1.14.1.19",
            ".1.3.6.1.2.1.10.94.1.1.14.1.20",
            ".1.3.6.1.2.1.10.94.1.1.14.1.21",
            ".1.3.6.1.2.1.10.94.1.1.14.1.22",
            ".1.3.6.1.2.1.10.94.1.1.14.1.23",
            ".1.3.6.1.2.1.10.94.1.1.14.1.24",
            ".1.3.6.1.2.1.10.94.1.1.14.1.25",
            ".1.3.6.1.2.1.10.94.1.1.14.1.26",
            ".1.3.6.1.2.1.10.94.1.1.14.1.27",
            ".1.3.6.1.2.1.10.94.1.1.14.1.28",
            ".1.3.6.1.2.1.10.94.1.1.14.1.29",
            ".1.3.6.1.2.1.10.94.3.1.22.1.1",
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.1",
            ".1.3.6.1.4.1.3646.1300.101.2.1.5.1.2"};
        try {
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                // Returns only when no error string exists. With an error string it continues, and
                // a null result adds nothing.
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    // Positions 0 to 28 are line-table columns .1 to .29 in order, 29 is the
                    // channel type (22.1.1) and 30 to 31 are the vendor columns. Every value must
                    // parse as an int, or the row throws and the loop ends.
                    LineProfileTemplate template = new LineProfileTemplate();
                    template.setProfileName(vars[i][0].getVariable().toString());
                    template.setAtucConfRateMode(Integer.parseInt(vars[i][1].getVariable().toString()));
                    template.setAtucConfRateChanRatio(Integer.parseInt(vars[i][2].getVariable().toString()));
                    template.setAtucConfTargetSnrMgn(Integer.parseInt(vars[i][3].getVariable().toString()));
                    template.setAtucConfMaxSnrMgn(Integer.parseInt(vars[i][4].getVariable().toString()));
                    template.setAtucConfMinSnrMgn(Integer.parseInt(vars[i][5].getVariable().toString()));
                    template.setAtucConfDownshiftSnrMgn(Integer.parseInt(vars[i][6].getVariable().toString()));
                    template.setAtucConfUpshiftSnrMgn(Integer.parseInt(vars[i][7].getVariable().toString()));
                    template.setAtucConfMinUpshiftTime(Integer.parseInt(vars[i][8].getVariable().toString()));
                    template.setAtucConfMinDownshiftTime(Integer.parseInt(vars[i][9].getVariable().toString()));
                    template.setAtucChanConfFastMinTxRate(Integer.parseInt(vars[i][10].getVariable().toString()));
                    template.setAtucChanConfInterleaveMinTxRate(Integer.parseInt(vars[i][11].getVariable().toString()));
                    template.setAtucChanConfFastMaxTxRate(Integer.parseInt(vars[i][12].getVariable().toString()));
                    template.setAtucChanConfInterleaveMaxTxRate(Integer.parseInt(vars[i][13].getVariable().toString()));
                    template.setAtucChanConfMaxInterleaveDelay(Integer.parseInt(vars[i][14].getVariable().toString()));
                    template.setAturConfRateMode(Integer.parseInt(vars[i][15].getVariable().toString()));
                    template.setAturConfRateChanRatio(Integer.parseInt(vars[i][16].getVariable().toString()));
                    template.setAturConfTargetSnrMgn(Integer.parseInt(vars[i][17].getVariable().toString()));
                    template.setAturConfMaxSnrMgn(Integer.parseInt(vars[i][18].getVariable().toString()));
                    template.setAturConfMinSnrMgn(Integer.parseInt(vars[i][19].getVariable().toString()));
                    template.setAturConfDownshiftSnrMgn(Integer.parseInt(vars[i][20].getVariable().toString()));
                    template.setAturConfUpshiftSnrMgn(Integer.parseInt(vars[i][21].getVariable().toString()));
                    template.setAturConfMinUpshiftTime(Integer.parseInt(vars[i][22].getVariable().toString()));
                    template.setAturConfMinDownshiftTime(Integer.parseInt(vars[i][23].getVariable().toString()));
                    template.setAturChanConfFastMinTxRate(Integer.parseInt(vars[i][24].getVariable().toString()));
                    template.setAturChanConfInterleaveMinTxRate(Integer.parseInt(vars[i][25].getVariable().toString()));
                    template.setAturChanConfFastMaxTxRate(Integer.parseInt(vars[i][26].getVariable().toString()));
                    template.setAturChanConfInterleaveMaxTxRate(Integer.parseInt(vars[i][27].getVariable().toString()));
                    template.setAturChanConfMaxInterleaveDelay(Integer.parseInt(vars[i][28].getVariable().toString()));
                    template.setConfProfileLineType(Integer.parseInt(vars[i][29].getVariable().toString()));
                    template.setAtucConfMaxNominalPSD(Integer.parseInt(vars[i][30].getVariable().toString()));
                    template.setAturConfMaxNominalPSD(Integer.parseInt(vars[i][31].getVariable().toString()));

                    storageAPI.addObject(template, vars[i][0].getVariable().toString());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads every PM threshold row and stores one PMProfileTemplate per row, keyed by the value of
     * the first column.
     */
    public void addNewTemplate1() {

        String[] dataOIDs = {
            ".1.3.6.1.2.1.10.94.1.1.15.1.1",
            ".1.3.6.1.2.1.10.94.1.1.15.1.6",
            ".1.3.6.1.2.1.10.94.1.1.15.1.15",
            ".1.3.6.1.2.1.10.94.3.1.23.1.2",
            ".1.3.6.1.2.1.10.94.3.1.23.1.3",
            ".1.3.6.1.2.1.10.94.3.1.23.1.4",
            ".1.3.6.1.2.1.10.94.3.1.23.1.5",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.1",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.2",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.3",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.4",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.5",
            ".1.3.6.1.4.1.3646.1300.101.2.1.1.1.6"};

        try {
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    int temp[] = vars[i][0].getObjectID().toIntArray();
                    String indexName = "";
                    for (int j = 14; j < temp.length; j++) {
                        indexName = indexName + (char) (byte) temp[j];
                    }
                    PMProfileTemplate template = new PMProfileTemplate();
                    // Positions follow dataOIDs: 1 .15.1.6, 2 .15.1.15, 3 to 6 the 23.1.x columns,
                    // 7 to 12 the vendor columns 1 to 6.
                    template.setProfileName(vars[i][0].getVariable().toString());
                    template.setAtuc15MinES(Integer.parseInt(vars[i][1].getVariable().toString()));
                    template.setAtur15MinES(Integer.parseInt(vars[i][2].getVariable().toString()));
                    template.setAtuc15MinSES(Integer.parseInt(vars[i][3].getVariable().toString()));
                    template.setAtuc15MinUAS(Integer.parseInt(vars[i][4].getVariable().toString()));
                    template.setAtur15MinSES(Integer.parseInt(vars[i][5].getVariable().toString()));
                    template.setAtur15MinUAS(Integer.parseInt(vars[i][6].getVariable().toString()));
                    template.setAtuc1DayES(Integer.parseInt(vars[i][7].getVariable().toString()));
                    template.setAtuc1DaySES(Integer.parseInt(vars[i][8].getVariable().toString()));
                    template.setAtuc1DayUAS(Integer.parseInt(vars[i][9].getVariable().toString()));
                    template.setAtur1DayES(Integer.parseInt(vars[i][10].getVariable().toString()));
                    template.setAtur1DaySES(Integer.parseInt(vars[i][11].getVariable().toString()));
                    template.setAtur1DayUAS(Integer.parseInt(vars[i][12].getVariable().toString()));

                    storageAPI.addObject(template, vars[i][0].getVariable().toString());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads every IP traffic row and stores one IPTrafficProfileTemplate per row, keyed by the
     * name decoded from the row index.
     */
    public void addNewTemplate2() {
        String[] dataOIDs = {
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.2",
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.3",
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.4",
            ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.6"};
        try {
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
                // A failure with an error string marks the save as failed. A failure without one
                // returned above before this flag is set.
                templateSaveFailed = true;
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    // the profile name is carried as characters in the row index of the OID
                    int temp[] = vars[i][0].getObjectID().toIntArray();
                    String indexName = "";
                    for (int j = 14; j < temp.length; j++) {
                        indexName = indexName + (char) (byte) temp[j];
                    }
                    IPTrafficProfileTemplate template = new IPTrafficProfileTemplate();

                    // The stored values are the raw codes, not table labels: upstream code from
                    // .2, downstream rate from .3, priority code from .4, and .6.
                    template.setProfileName(indexName);
                    template.setProfileUsRateLimit(Integer.parseInt(vars[i][0].getVariable().toString()));
                    template.setProfileMaxDsRate(Integer.parseInt(vars[i][1].getVariable().toString()));
                    template.setProfileDsPriority(Integer.parseInt(vars[i][2].getVariable().toString()));
                    template.setProfileDsBcastFilter(Integer.parseInt(vars[i][3].getVariable().toString()));

                    storageAPI.addObject(template, indexName);
                }
            }

        } catch (Exception ex) {
            templateSaveFailed = true;
            ex.printStackTrace();
        }
    }

    /**
     * Stores one MulticastServiceProfileTemplate per service row: the name decoded from the index
     * plus the bitmap as hex text.
     */
    public void addNewTemplate3() {
        String[] dataOIDs = {
            ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.2"};

        try {
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
                templateSaveFailed = true;
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    // the profile name is carried as characters in the row index of the OID
                    int temp[] = vars[i][0].getObjectID().toIntArray();
                    String indexName = "";
                    for (int j = 14; j < temp.length; j++) {
                        indexName = indexName + (char) (byte) temp[j];
                    }
                    MulticastServiceProfileTemplate template = new MulticastServiceProfileTemplate();
                    template.setProfileName(indexName);

                    // The bitmap is read as raw bytes. The loop below needs at least 100 of them;
                    // a shorter value throws, and the catch marks the save as failed.
                    byte[] value = vars[i][0].getVariable().toBytes();

                    // bitmap as two-digit hex bytes separated by ':'
                    String tmpStr = "";
                    // Each byte becomes two lowercase hex digits followed by ':'. Examples: 5
                    // gives "05:", 10 gives "0a:", -1 has hex "ffffffff" and gives "ff:".
                    for (int j = 0; j < 100; j++) {
                        String tmpStr2;
                        String tmpStr3;
                        int number = value[j];
                        tmpStr2 = Integer.toHexString(value[j]).charAt(Integer.toHexString(number).length() - 1) + "";

                        // A one-digit hex string has no second-to-last character, so "0" is used
                        // as the high digit.
                        if (Integer.toHexString(value[j]).length() - 2 < 0) {
                            tmpStr3 = "0";
                        } else {
                            tmpStr3 = Integer.toHexString(value[j]).charAt(Integer.toHexString(number).length() - 2) + "";
                        }

                        tmpStr = tmpStr + tmpStr3 + tmpStr2 + ":";
                    }
                    template.setProfileBitMap(tmpStr);


                    storageAPI.addObject(template, indexName);
                }
            }


        } catch (Exception ex) {
            templateSaveFailed = true;
            ex.printStackTrace();
        }
    }

    /**
     * Stores one MulticastProfileTemplate per channel row, keyed by the ID text, the same key
     * deleteOldTemplate4 uses.
     */
    public void addNewTemplate4() {
        String[] dataOIDs = {
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.1",
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2",
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3",
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4",
            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5"};

        try {
            Object objResults = miniDslamUtil.queryValues(dataOIDs, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if (objResults == null || objResults instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                } else if (miniDslamUtil.getLastErrorString() != null) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
                    return;
                }
                templateSaveFailed = true;
            }
            SnmpVarBind[][] vars = (SnmpVarBind[][]) objResults;
            if (vars != null && vars.length > 0) {
                for (int i = 0; i < vars.length; i++) {
                    MulticastProfileTemplate template = new MulticastProfileTemplate();
                    template.setProfileID(Integer.parseInt(vars[i][0].getVariable().toString()));
                    template.setProfileName(vars[i][1].getVariable().toString());
                    template.setProfileIPAddress(vars[i][2].getVariable().toString());
                    // Index 3 is the .4 column (rate) and index 4 the .5 column (queue code), the
                    // reverse of queryOIDList5's order.
                    template.setProfileRate(Integer.parseInt(vars[i][3].getVariable().toString()));
                    template.setProfilePriority(Integer.parseInt(vars[i][4].getVariable().toString()));


                    storageAPI.addObject(template, vars[i][0].getVariable().toString());
                }
            }

        } catch (Exception ex) {
            templateSaveFailed = true;
            ex.printStackTrace();
        }
    }

    /**
     * Deletes each stored LineProfileTemplate by its profile name, the key addNewTemplate0 uses.
     * An empty or null store does nothing.
     */
    public void deleteOldTemplate0() {
        try {
            Vector<LineProfileTemplate> v = storageAPI.getObjects("LineProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                LineProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (LineProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileName());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void deleteOldTemplate1() {
        try {
            Vector<PMProfileTemplate> v = storageAPI.getObjects("PMProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                PMProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (PMProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileName());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keys are the profile names that addNewTemplate2 decoded from the row index.
     */
    public void deleteOldTemplate2() {
        try {
            Vector<IPTrafficProfileTemplate> v = storageAPI.getObjects("IPTrafficProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                IPTrafficProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (IPTrafficProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileName());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void deleteOldTemplate3() {
        try {
            Vector<MulticastServiceProfileTemplate> v = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                MulticastServiceProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (MulticastServiceProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileName());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Multicast channel templates are keyed by ID text, so the int ID is turned back into a string
     * to match addNewTemplate4.
     */
    public void deleteOldTemplate4() {
        try {
            Vector<MulticastProfileTemplate> v = storageAPI.getObjects("MulticastProfileTemplate", null);
            if (v != null && (v.size() != 0)) {
                MulticastProfileTemplate item = null;
                Enumeration e1 = v.elements();
                while (e1.hasMoreElements()) {
                    item = (MulticastProfileTemplate) e1.nextElement();
                    storageAPI.deleteObject(item, item.getProfileID() + "");
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

  /**
   * Set only by the applet constructor. It is read by jbInit and by each CommitDialog.
   */
  private Applet applet = null;

  /**
   * Builds export data for the current tab: a header row of column names followed by every table
   * row. Tab 0 uses jTable3, 2 jTable4 and 1 jTable5.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    Vector headerVector = new Vector();
    Vector exportVector = new Vector();

    Vector tmpVec = new Vector();
    DefaultTableModel tableModel = null;

    if (jTabbedPane1.getSelectedIndex() == 0) {
      exportDlg.addExportHeader("Title","IP Traffic Profile List");
      exportDlg.addDefaultExportHeader(props);
      tableModel = (DefaultTableModel)jTable3.getModel();
      // getDataVector returns the model's own row vectors, so the export holds those rows
      // themselves rather than snapshots.
      tmpVec = tableModel.getDataVector();
      for (int i=0;i<tableModel.getColumnCount();i++) {
        headerVector.add(tableModel.getColumnName(i));
      }
      // The header goes at position 0 and each data row at j+1, keeping the table's order.
      exportVector.add(0,headerVector);
      for (int j=0;j<tmpVec.size();j++) {
        exportVector.add(j+1,tmpVec.get(j));
      }
      exportDlg.setExportData(exportVector);
    } else if (jTabbedPane1.getSelectedIndex() == 2) {
      exportDlg.addExportHeader("Title","Multicast Service Profile List");
      exportDlg.addDefaultExportHeader(props);
      tableModel = (DefaultTableModel)jTable4.getModel();
      tmpVec = tableModel.getDataVector();
      for (int i=0;i<tableModel.getColumnCount();i++) {
        headerVector.add(tableModel.getColumnName(i));
      }
      exportVector.add(0,headerVector);
      for (int j=0;j<tmpVec.size();j++) {
        exportVector.add(j+1,tmpVec.get(j));
      }
      exportDlg.setExportData(exportVector);
    } else if (jTabbedPane1.getSelectedIndex() == 1) {
      exportDlg.addExportHeader("Title","Multicast Channel Profile List");
      exportDlg.addDefaultExportHeader(props);
      tableModel = (DefaultTableModel)jTable5.getModel();
      tmpVec = tableModel.getDataVector();
      for (int i=0;i<tableModel.getColumnCount();i++) {
        headerVector.add(tableModel.getColumnName(i));
      }
      exportVector.add(0,headerVector);
      for (int j=0;j<tmpVec.size();j++) {
        exportVector.add(j+1,tmpVec.get(j));
      }
      exportDlg.setExportData(exportVector);
    }
    exportDlg.setVisible(true);
  }

  /**
   * Disables the row buttons, maps the new tab to its panel number and starts a reload. Tab 0
   * gives panel 2, tab 2 gives 3, tab 1 gives 4.
   */
  public void jTabbedPane1_stateChanged(ChangeEvent e) {
    detailsBtn.setEnabled(false);
    deleteBtn.setEnabled(false);
    modifyBtn.setEnabled(false);
    if (jTabbedPane1.getSelectedIndex() == 0 && panel != 0) {
      panel = 2;
    } else if (jTabbedPane1.getSelectedIndex() == 2 && panel != 3) {
      panel = 3;
    } else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 4) {
      panel = 4;
    }
    startQueryThread();
  }

  /**
   * Enables the row buttons when jTable1 has a selection. A double click opens the line dialog
   * read-only and fills it on a helper thread.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (jTable1.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // double click
    if (e.getClickCount() >= 2) {
      // actionType becomes 2 but OK is hidden, so the value only matters if a later path shows OK
      // without resetting it.
      actionType = 2; // detail
      profilePanel0.okBtn.setVisible(false);
      profilePanel0.cancelBtn.setText("Close");
      profilePanel0.profileNameTF.setEditable(false);
      profileDlg0.setTitle("xDSL Line Profile");
      UIUtil.centerWindow(profileDlg0);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg0();
        }
      }).start();
      profileDlg0.setVisible(true);
    }
  }

  /**
   * Same pattern for jTable2 and the PM threshold dialog.
   */
  public void jTable2_mouseClicked(MouseEvent e) {
    if (jTable2.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // double click
    if (e.getClickCount() >= 2) {
      actionType = 2; // detail
      profilePanel1.okBtn.setVisible(false);
      profilePanel1.cancelBtn.setText("Close");
      profilePanel1.jTextField1.setEditable(false);
      profileDlg1.setTitle("xDSL PM Threshold Profile");
      UIUtil.centerWindow(profileDlg1);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg1();
        }
      }).start();
      profileDlg1.setVisible(true);
    }
  }

  /**
   * Same pattern for jTable3 and the IP traffic dialog, matching showBtn_actionPerformed's tab 0
   * branch.
   */
  public void jTable3_mouseClicked(MouseEvent e) {
    if (jTable3.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // double click
    if (e.getClickCount() >= 2) {
      actionType = 2; // detail
      profilePanel2.okBtn.setVisible(false);
      profilePanel2.cancelBtn.setText("Close");
      profilePanel2.jTextField1.setEditable(false);
      profileDlg2.setTitle("xDSL IP Traffic Profile");
      UIUtil.centerWindow(profileDlg2);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg2();
        }
      }).start();
      profileDlg2.setVisible(true);
    }
  }

  /**
   * Same selection handling. A double click also rebuilds the read-only checklist model and
   * reloads jTable5 before the service dialog opens.
   */
  public void jTable4_mouseClicked(MouseEvent e) {
    if (jTable4.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }

    // double click
    if (e.getClickCount() >= 2) {
      initTableHeader(false);
      actionType = 2; // detail
      ( (DefaultTableModel) jTable5.getModel()).setRowCount(0);
      refreshtable4();

      profilePanel3.okBtn.setVisible(false);
      profilePanel3.cancelBtn.setText("Close");
      profilePanel3.jTextField1.setEditable(false);
      profileDlg3.setTitle("xDSL Multicast Service Profile");
      UIUtil.centerWindow(profileDlg3);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg3();
        }
      }).start();
      profileDlg3.setVisible(true);
    }
  }

  /**
   * Same pattern for jTable5. The ID spinner is disabled since the ID is the row index shown.
   */
  public void jTable5_mouseClicked(MouseEvent e) {
    if (jTable5.getSelectedRow() != -1) {
      detailsBtn.setEnabled(true);
      deleteBtn.setEnabled(true);
      modifyBtn.setEnabled(true);
    } else {
      detailsBtn.setEnabled(false);
      deleteBtn.setEnabled(false);
      modifyBtn.setEnabled(false);
    }
    // double click
    if (e.getClickCount() >= 2) {
      actionType = 2; // detail
      profilePanel4.okBtn.setVisible(false);
      profilePanel4.cancelBtn.setText("Close");
      profilePanel4.jSpinner1.setEnabled(false);
      profileDlg4.setTitle("xDSL Multicast Channel Profile");
      UIUtil.centerWindow(profileDlg4);
      new Thread(new Runnable() {
        public void run() {
          refreshdlg4();
        }
      }).start();
      profileDlg4.setVisible(true);
    }
  }

  /**
   * Each commit uses a new CommitDialog with this screen's parameter object and destroys it once
   * commit() returns.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
    cd.setParameterObject(po);
    cd.commit();
    cd.destroy();
  }

  /**
   * Enter on a focused button acts as a click, but only while that button is enabled.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (refreshBtn.isEnabled())) {
      refreshBtn.doClick();
    }
  }

  void addBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (addBtn.isEnabled())) {
      addBtn.doClick();
    }
  }

  void modifyBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (modifyBtn.isEnabled())) {
      modifyBtn.doClick();
    }
  }

  void deleteBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (deleteBtn.isEnabled())) {
      deleteBtn.doClick();
    }
  }

  void detailsBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (detailsBtn.isEnabled())) {
      detailsBtn.doClick();
    }
  }

  void templateBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (templateBtn.isEnabled())) {
      templateBtn.doClick();
    }
  }

  void commitBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (commitBtn.isEnabled())) {
      commitBtn.doClick();
    }
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if ( (e.getKeyCode() == e.VK_ENTER) && (exportBtn.isEnabled())) {
      exportBtn.doClick();
    }
  }

}
