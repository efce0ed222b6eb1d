/*
 * Lists and edits DSLAM profiles over SNMP in a Swing panel with three tabs: IP traffic (jTable3),
 * multicast channel (jTable5) and multicast service (jTable4). Line and PM threshold profile
 * methods work on jTable1 and jTable2. A background thread started by startQueryThread clears and
 * refills the table chosen by the panel field, and tab changes, Refresh and every configuration
 * result restart it. Add, Modify and Detail open modal dialogs whose OK button calls the addN or
 * modifyN method chosen by actionType; these validate input and send SNMP sets, and SNMPUtil
 * reports the outcome through setResult. Callers run setProperties, then customInit, and call
 * destroy at the end.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import javax.swing.table.DefaultTableModel;
import com.adventnet.management.config.ConfigResultEvent;
import java.util.Vector;
import javax.swing.JFrame;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.ChangeEvent;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLTVChannelProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.MulticastServiceProfileBitMap;

public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener {

	/**
	 * Handshake flag shared by modify2, setResult and waitForResponce. modify2 sets it to true
	 * before starting the PVC check. setResult clears it when the check succeeds. waitForResponce
	 * polls it every 250 ms and returns true once it is false.
	 */
	private boolean wait=false;
	/**
	 * Set by setResult when the PVC check reports failure or a timeout. waitForResponce tests it
	 * before wait, so an error ends the wait with false even if both flags change together.
	 * modify2 resets it to false before each check.
	 */
	private boolean error=false;
	/**
	 * Tag that tells setResult which request the incoming event answers. "Check PVC" routes the
	 * event to the handshake branch only. "DELETE PROFILE" adds a success message. An empty string
	 * means an ordinary add or modify. setResult resets it to "" after a Check PVC or delete
	 * result, so a stale tag cannot change how the next event is handled.
	 */
	private String CONFIG_ACTION="";
	/**
	 * Connection properties given to setProperties. modify2 parses DEVICE_TYPE from them as an
	 * integer, so setProperties must run before any IP traffic profile is modified.
	 * exportBtn_actionPerformed also passes them to ExportDialog for its default header.
	 */
	Properties props=null;
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	/**
	 * Filled from props in setProperties, then handed to the SNMP helper in customInit and to each
	 * CommitDialog. Both depend on setProperties having run first.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet=null;
	/**
	 * The single SNMP helper for this panel. It is built in jbInit with the applet field, which is
	 * still null when the no-argument constructor is used. Every query and set here goes through
	 * it, and it calls setResult when a configuration task completes.
	 */
	private SNMPUtil miniDslamUtil=null;
	/**
	 * Thread that is running run(), replaced on every startQueryThread call. The earlier thread is
	 * neither joined nor checked, so a fast sequence of restarts can leave more than one refresh
	 * running.
	 */
	private Thread queryThread = null;
	/**
	 * Stop flag for the query thread. It is cleared by startQueryThread and set by
	 * stopQueryThread, and run() reads it once, just before it starts querying.
	 */
	boolean isThreadStop=false;
	ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Enable.png");
	ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Disable.png");

	/**
	 * Columns that refreshtable0 reads row by row for the line profile table. Results come back in
	 * this order and are read by position: 0 is the name, 1 the rate mode and 10 the status.
	 * Entries 2 to 5 are the interleave rate pair values and 6 to 9 the fast ones. Adding an entry
	 * anywhere but at the end shifts those indexes.
	 */
	private String queryOIDList1[] = {
			".1.3.6.1.2.1.10.94.1.1.14.1.1",
			".1.3.6.1.2.1.10.94.1.1.14.1.2",
			".1.3.6.1.2.1.10.94.1.1.14.1.12",
			".1.3.6.1.2.1.10.94.1.1.14.1.14",
			".1.3.6.1.2.1.10.94.1.1.14.1.26",
			".1.3.6.1.2.1.10.94.1.1.14.1.28",
			".1.3.6.1.2.1.10.94.1.1.14.1.11",
			".1.3.6.1.2.1.10.94.1.1.14.1.13",
			".1.3.6.1.2.1.10.94.1.1.14.1.25",
			".1.3.6.1.2.1.10.94.1.1.14.1.27",
			".1.3.6.1.2.1.10.94.1.1.14.1.30",
	};
	/**
	 * Columns for refreshtable1. Entry 0 is the name and entry 13 the status. Entries 1 to 12 are
	 * the twelve threshold values, folded into four "a / b / c" cells. Positions are read by
	 * index, so the order here and the index arithmetic in refreshtable1 must change together.
	 */
	private String queryOIDList2[] = {
			".1.3.6.1.2.1.10.94.1.1.15.1.1",
			".1.3.6.1.2.1.10.94.1.1.15.1.6",
			".1.3.6.1.2.1.10.94.1.1.15.1.15",
			".1.3.6.1.2.1.10.94.3.1.23.1.2.",
			".1.3.6.1.2.1.10.94.3.1.23.1.3.",
			".1.3.6.1.2.1.10.94.3.1.23.1.4.",
			".1.3.6.1.2.1.10.94.3.1.23.1.5.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6.",
			".1.3.6.1.2.1.10.94.1.1.15.1.20",
	};
  	/**
  	 * Columns for refreshtable2. Entry 0 is used only for its returned OID, whose index holds the
  	 * profile name. Entry 1 is the queue code, 2 the downstream rate, 3 the upstream rate code and
  	 * 4 the status. Entries 0 and 3 name the same column, read once for each of those two uses.
  	 */
  	private String queryOIDList3[] = {
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2",
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4",
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3",
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2",
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5",
  	};
	/**
	 * Columns for refreshtable3. Entry 0 carries the channel bitmap as its value and the profile
	 * name in its OID index; entry 1 is the status.
	 */
	private String queryOIDList4[] = {
			".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2",
			".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3",
	};
    /**
     * Columns for refreshtable4, read by position as ID, name, IP address, queue code, downstream
     * rate and status. Entries 3 and 4 are column .5 then .4, the same queue-then-rate order that
     * refreshdlg4 reads and add4 and modify4 write.
     */
    private String queryOIDList5[] = {
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6",

    };

	/**
	 * Values for actionType. Add sets ADD; Modify or a double click on a row sets MODIFY. Each
	 * dialog's OK listener in jbInit then calls the matching addN or modifyN method.
	 */
	public final static int ADD = 1;
	public final static int MODIFY = 2;
	/**
	 * One value shared by every dialog, so it reflects the last button or double click. Opening
	 * Add always resets it to ADD before its dialog shows.
	 */
	private int actionType = ADD;
	/**
	 * Reset before each Save All as Template run. addNewTemplate2, 3 and 4 set it when the device
	 * query reports an error or the parsing throws. templateBtn_actionPerformed reads it afterward
	 * to choose between the failure and success messages.
	 */
	private boolean templateSaveFailed = false;
	/**
	 * Selects the table that run() refreshes and clearScreen empties. 2 is IP traffic (jTable3), 3
	 * is multicast service (jTable4) and 4 is multicast channel (jTable5). clearScreen also maps 0
	 * and 1 to jTable1 and jTable2. It starts at 2 because tab 0, which is shown first, is IP
	 * traffic.
	 */
	private int panel=2;

	private boolean isQueryEnd1=false;
	private boolean isQueryEnd2=false;
	private boolean isQueryEnd3=false;
	private boolean isQueryEnd4=false;
	private boolean isQueryEnd5=false;

	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	JScrollPane jScrollPane3 = new JScrollPane();
	/**
	 * Holds whichever model the last initTable call created; after jbInit that is jTable5's model.
	 * Each table keeps its own model inside itself, so this field does not track the visible tab.
	 */
	SortTableModel sortTableModel = null;
	SortTable jTable1 = new SortTable();
	SortTable jTable2 = new SortTable();
	SortTable jTable3 = new SortTable();
	SortTable jTable4 = new SortTable();
	SortTable jTable5 = new SortTable();

	/**
	 * Header texts. initTable() looks columns up by these exact strings, so renaming a header
	 * needs the same change there. The index of each array's Status entry (6, 5, 4, 2, 5) is the
	 * index that jbInit gives AdminStatusCellRenderer.
	 */
	String[] columnName1 = { "Profile Name", "xDSL", "Channel","RateMode",
			"Uprate Max / Min (Kbps)", "Dnrate Max / Min (Kbps)", "Status" };
	String[] columnName2 = { "Profile Name", "ATUC 15Min ES / SES / UAS",
			"ATUC 1Day ES / SES / UAS", "ATUR 15Min ES / SES / UAS",
			"ATUR 1Day ES / SES / UAS", "Status" };
	String[] columnName3 = { "Profile Name", "Queue", "Downstream Rate (Kbps)","Upstream Rate (Kbps)", "Status" };
	String[] columnName4 = { "Profile Name", "Multicast Channel Profile IDs", "Status" };
	String[] columnName5 = { "ID", "Profile Name","Multicast Channel IP Address", "Queue","Downstream Rate (Kbps)", "Status" };
	/**
	 * Dialogs created in customInit, so they stay null until it runs. The OK, Cancel and view
	 * listeners in jbInit show or hide them and need customInit to have run before any button is
	 * pressed.
	 */
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg5 = null;


	/**
	 * Edit panels, one per dialog: 0 line, 1 PM threshold, 2 IP traffic, 3 multicast service and 4
	 * multicast channel. profilePanel5 is a second channel panel, shown read-only from the service
	 * dialog's view button.
	 */
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	JScrollPane jScrollPane4 = new JScrollPane();
	JScrollPane jScrollPane5 = new JScrollPane();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	JButton commitBtn = new JButton();

	/**
	 * The applet is stored before jbInit so that the SNMPUtil built there receives it. An
	 * exception from jbInit is only printed, which leaves the panel partly built.
	 */
	public VLANProfileList_Screen(Applet applet) {
		this.applet=applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used by main. The applet stays null, so the SNMP helper is built without one.
	 */
	public VLANProfileList_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the layout, wires every listener, installs the table models and renderers, and
	 * creates the SNMP helper. The dialogs themselves are made later in customInit; only their
	 * panels are wired here.
	 */
	private void jbInit() throws Exception {
		jPanel2.setLayout(borderLayout2);
		jPanel3.setLayout(borderLayout3);
		jPanel4.setLayout(borderLayout4);
		jPanel5.setLayout(borderLayout5);
		jPanel6.setLayout(borderLayout6);

		// Each click handler enables the row buttons when a row is selected, and on a double click
		// opens that table's dialog read-only.
		jTable1.addMouseListener(new VLANProfileList_Screen_jTable1_mouseAdapter(this));
		jTable2.addMouseListener(new VLANProfileList_Screen_jTable2_mouseAdapter(this));
		jTable3.addMouseListener(new VLANProfileList_Screen_jTable3_mouseAdapter(this));
		jTable4.addMouseListener(new VLANProfileList_Screen_jTable4_mouseAdapter(this));
		jTable5.addMouseListener(new VLANProfileList_Screen_jTable5_mouseAdapter(this));

		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		exportBtn.setText("Export");
		// Every button gets a key adapter, so Enter triggers the matching keyReleased method, and
		// an action adapter that calls the matching _actionPerformed method.
		exportBtn.addKeyListener(new VLANProfileList_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new VLANProfileList_Screen_exportBtn_actionAdapter(this));
		templateBtn.setText("Save All as Template");
		templateBtn.addKeyListener(new VLANProfileList_Screen_templateBtn_keyAdapter(this));
		templateBtn.addActionListener(new VLANProfileList_Screen_templateBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new VLANProfileList_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new VLANProfileList_Screen_refreshBtn_actionAdapter(this));
		deleteBtn.setToolTipText("Delete");
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new VLANProfileList_Screen_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new VLANProfileList_Screen_deleteBtn_actionAdapter(this));
		addBtn.setToolTipText("");
		addBtn.setText("Add");
		addBtn.addKeyListener(new VLANProfileList_Screen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new VLANProfileList_Screen_addBtn_actionAdapter(this));
		modifyBtn.setToolTipText("");
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new VLANProfileList_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new VLANProfileList_Screen_modifyBtn_actionAdapter(this));
		detailsBtn.setText("Detail");
		detailsBtn.addKeyListener(new VLANProfileList_Screen_detailsBtn_keyAdapter(this));
		// Detail's action adapter calls showBtn_actionPerformed, which opens the dialog for the
		// current tab read-only.
		detailsBtn.addActionListener(new VLANProfileList_Screen_showBtn_actionAdapter(this));

		jPanel7.setBorder(border1);
		jPanel7.setLayout(borderLayout7);
		jTabbedPane1.setBorder(null);
		commitBtn.setToolTipText("");
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new VLANProfileList_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new VLANProfileList_Screen_commitBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(refreshBtn);
		jPanel1.add(addBtn);
		jPanel1.add(modifyBtn);
		jPanel1.add(deleteBtn);
		jPanel1.add(detailsBtn);
		jPanel1.add(templateBtn);
		jPanel1.add(commitBtn);
		jPanel1.add(exportBtn);
		// Tabs are added as IP Traffic, Multicast Channel, Multicast Service, so tab indexes 0, 1
		// and 2 show jTable3, jTable5 and jTable4. Every handler that switches on getSelectedIndex
		// relies on this order.
		jTabbedPane1.add(jPanel4, "IP Traffic");

		jPanel5.add(jScrollPane4, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel6, "Multicast Channel");
		jPanel4.add(jScrollPane3, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel5, "Multicast Service");
		jPanel6.add(jScrollPane5, BorderLayout.CENTER);
		jPanel7.add(jTabbedPane1, BorderLayout.CENTER);
		this.add(jPanel7, BorderLayout.CENTER);

		// Each table goes into its scroll pane's viewport. jScrollPane1 and 2 hold jTable1 and
		// jTable2, but in this method neither pane is added to a tab.
		jScrollPane5.getViewport().add(jTable5, null);
		jScrollPane4.getViewport().add(jTable4, null);
		jScrollPane3.getViewport().add(jTable3, null);
		jScrollPane2.getViewport().add(jTable2, null);
		jScrollPane1.getViewport().add(jTable1, null);

		//OK button: add or modify, depending on the current action
		profilePanel0.okBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add0();
				else if(actionType==MODIFY)
					modify0();
			}
		});

		profilePanel1.okBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add1();
				else if(actionType==MODIFY)
					modify1();
			}
		});

		profilePanel2.okBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add2();
				else if(actionType==MODIFY)
					modify2();
			}
		});

		// The channel view button starts disabled. The focus listener below enables it once the
		// channel table gains focus with a row selected. Cancel and a completed add3 or modify3
		// disable it again.
		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.addFocusListener(new FocusAdapter(){

			public void focusGained(FocusEvent e) {
				// getSelectedRow returns -1 when nothing is selected, so focus alone does not
				// enable the button.
				int selectedRow=profilePanel3.jTable1.getSelectedRow();
				if(selectedRow>-1){
					profilePanel3.jButton1.setEnabled(true);
				}

			}

		});
		profilePanel3.okBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add3();
				else if(actionType==MODIFY)
					modify3();
			}
		});
		profilePanel4.okBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add4();
				else if(actionType==MODIFY)
					modify4();
			}
		});
		profilePanel5.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg5.setVisible(false);
			}
		});
		//Read-only view of the multicast channel selected in the service profile
		profilePanel3.jButton1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Puts profilePanel5 in read-only form: OK is hidden, Cancel reads Close and the
				// edit fields are disabled. This way the shared channel panel type can act as a
				// viewer here.
				profilePanel5.okBtn.setVisible(false);
				profilePanel5.cancelBtn.setText("Close");
				profilePanel5.jComboBox1.setEnabled(false);
				profilePanel5.jSpinner1.setEnabled(false);
				profilePanel5.jSpinner2.setEnabled(false);
				profilePanel5.jTextField1.setEditable(false);
				profilePanel5.ipAddressField1.setEditable(false);
				profileDlg5.setTitle("xDSL Multicast Channel Profile");
				UIUtil.centerWindow(profileDlg5);
                // The dialog is modal, so setVisible(true) below blocks until it closes. The data
                // load therefore starts first on its own thread, and the fields fill in while the
                // dialog is open.
                new Thread(new Runnable(){
                	public void run(){
                		// Column 1 of the service dialog's table is the channel ID. It is the OID
                		// index for the five OIDs, and the results come back in request order:
                		// snmpvars[1] is the name, [2] the IP address, [3] the queue index and [4]
                		// the rate, as in refreshdlg4.
                		int selectedRow=profilePanel3.jTable1.getSelectedRow();
    					profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(selectedRow,1).toString()));
    	                int id =Integer.parseInt(profilePanel3.jTable1.getValueAt(selectedRow,1).toString());
    	                String[] queryOIDs=new String[]{
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1."+id,
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2."+id,
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3."+id,
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5."+id,
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4."+id,
    				        };
    					SnmpVar[] snmpvars=(SnmpVar[])miniDslamUtil.queryValues(queryOIDs,SNMPUtil.QUERY_TYPE_MULTI);
    					profilePanel5.jTextField1.setText(snmpvars[1].toString());
    					profilePanel5.ipAddressField1.setText(snmpvars[2].toString());
    					profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(snmpvars[3].toString()));
    					profilePanel5.jSpinner2.setValue(new Integer(snmpvars[4].toString()));
                	}
                }).start();
				UIUtil.centerWindow(profileDlg5);
				profileDlg5.setVisible(true);
			}
		});

		//Cancel Button Event
		profilePanel0.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg0.setVisible(false);
			}
		});
		profilePanel1.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg1.setVisible(false);
			}
		});
		profilePanel2.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg2.setVisible(false);
			}
		});
		profilePanel3.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Closing the service dialog disables the view button, so it needs a fresh row
				// selection next time. It also selects every row of the channel table before
				// hiding the dialog.
				profilePanel3.jButton1.setEnabled(false);
				profilePanel3.jTable1.selectAll();
				profileDlg3.setVisible(false);
			}
		});
		profilePanel4.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg4.setVisible(false);
			}
		});

		//Table
		initTable(jTable1, columnName1);
		initTable(jTable2, columnName2);
		initTable(jTable3, columnName3);
		initTable(jTable4, columnName4);
		initTable(jTable5, columnName5);

		// The Status column of each table uses AdminStatusCellRenderer and every other column uses
		// MultiColorTableCellRenderer. The tested indexes are the Status positions in the
		// columnName arrays.
		for(int i=0;i<jTable1.getColumnCount();i++){
			if(i==6)
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		for(int i=0;i<jTable2.getColumnCount();i++){
			if(i==5)
				jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		for(int i=0;i<jTable3.getColumnCount();i++){
			if(i==4)
				jTable3.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable3.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		for(int i=0;i<jTable4.getColumnCount();i++){
			if(i==2)
				jTable4.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable4.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		for(int i=0;i<jTable5.getColumnCount();i++){
			if(i==5)
				jTable5.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable5.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		// No row is selected yet, so Detail, Delete and Modify start disabled. The
		// jTableN_mouseClicked handlers enable them.
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);


		// Tab changes go to jTabbedPane1_stateChanged, which picks the panel value and restarts
		// the query thread.
		jTabbedPane1.addChangeListener(new VLANProfileList_Screen_jTabbedPane1_changeAdapter(this));
		UIUtil.setAllComponentFont(this);

		// The helper reports configuration results to setResult on this panel. Its parameter
		// object is set later, in customInit.
		miniDslamUtil=new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Puts a panel into a modal dialog. Modal means setVisible(true) blocks the caller until the
	 * dialog closes, which is why detail loads run on separate threads. pack() is followed by a
	 * fixed 500 by 500 size, which replaces the packed size.
	 */
	void initCfgDialog(JDialog jdialog, JPanel jpanel) {
		jdialog.getContentPane().add(jpanel);
		jdialog.setModal(true);
		jdialog.pack();
		jdialog.setSize(500,500);
	}
   

    /**
     * Creates a new SortTableModel with the given headers and no rows, and installs it both as the
     * table's sort model and as its JTable model. Every column reports String.class and no cell is
     * editable.
     */
    void initTable(SortTable m_table,String[] headers) {
    	//Create a SortTableModel
    	sortTableModel = new SortTableModel( headers, 0) {

            public Class getColumnClass(int col) {
                return String.class;
            }

            public boolean isCellEditable(int row, int col) {    
            	return false;   
            }

        };
        m_table.setSortTableModel(sortTableModel);
        m_table.setModel(sortTableModel);
    }
    
    /**
     * Sets fixed and preferred widths by header name. getColumn throws IllegalArgumentException
     * when no column has that header, so the names here must match the columnName arrays.
     * customInit calls it after starting the first query.
     */
    void initTable() {
    	//init table1
    	jTable1.getColumn("xDSL").setMaxWidth(80);
    	jTable1.getColumn("xDSL").setPreferredWidth(80);
    	
    	jTable1.getColumn("Channel").setMaxWidth(80);
    	jTable1.getColumn("Channel").setPreferredWidth(80);
    	jTable1.getColumn("Status").setMaxWidth(80);
    	jTable1.getColumn("Status").setPreferredWidth(80);
    	
    	//init table2
    	jTable2.getColumn("Profile Name").setPreferredWidth(100);
    	jTable2.getColumn("Profile Name").setMaxWidth(100);
    	jTable2.getColumn("Status").setPreferredWidth(100);
    	jTable2.getColumn("Status").setMaxWidth(100);
    	
    	//init table3
    	jTable3.getColumn("Queue").setPreferredWidth(60);
    	jTable3.getColumn("Queue").setMaxWidth(60);
    	jTable3.getColumn("Status").setPreferredWidth(100);
    	jTable3.getColumn("Status").setMaxWidth(100);
        
        //init table5
        jTable5.getColumn("ID").setPreferredWidth(60);
        jTable5.getColumn("ID").setMaxWidth(60);
        jTable5.getColumn("Queue").setPreferredWidth(60);
        jTable5.getColumn("Queue").setMaxWidth(60);
        jTable5.getColumn("Status").setPreferredWidth(100);
        jTable5.getColumn("Status").setMaxWidth(100);

        //init table4
        jTable4.getColumn("Profile Name").setPreferredWidth(100);
        jTable4.getColumn("Profile Name").setMaxWidth(100);
        jTable4.getColumn("Status").setPreferredWidth(100);
        jTable4.getColumn("Status").setMaxWidth(100);
    }

    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Turns all eight action buttons on or off at once. The add, modify and delete methods and
     * run() disable them. run() and setResult re-enable only Add, Refresh, Export, Template and
     * Commit, so Delete, Detail and Modify wait for the next row click.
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
     * Empties the table that panel points to. run() calls it before refilling, so rows are not
     * appended twice. A panel value outside 0 to 4 clears nothing.
     */
    public void clearScreen() {
    	 if(panel == 0){
    	 	 DefaultTableModel defaultModel1 = (DefaultTableModel) (jTable1.getModel());
             defaultModel1.setRowCount(0);
	   	 } 
    	 else if(panel == 1){
    		 DefaultTableModel defaultModel2 = (DefaultTableModel) (jTable2.getModel());
             defaultModel2.setRowCount(0);
	     }
    	 else if(panel == 2){
    		 DefaultTableModel defaultModel3 = (DefaultTableModel) (jTable3.getModel());
             defaultModel3.setRowCount(0);
	     }
    	 else if(panel == 3) {
     		 DefaultTableModel defaultModel4 = (DefaultTableModel) (jTable4.getModel());
             defaultModel4.setRowCount(0);
 	     }
    	 else if(panel == 4) {
     		 DefaultTableModel defaultModel5 = (DefaultTableModel) (jTable5.getModel());
             defaultModel5.setRowCount(0);
 	     }
       
    }

    /**
     * Stores the properties and copies them into the parameter object. It must run before
     * customInit, which hands that object to the SNMP helper, and before modify2, which reads
     * DEVICE_TYPE.
     */
    public void setProperties(Properties props) {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Must run once the panel is inside a frame, because every dialog takes UIUtil.getFrame(this)
     * as owner. It attaches the parameter object, builds the six modal dialogs, starts the first
     * query for tab 0 and then fixes column widths.
     */
    public void customInit(Applet applet) {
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

        
        startQueryThread();     
        initTable();
        
    }

    /**
     * Removes the listeners from the panel and all six edit panels, stops the query thread and
     * releases the SNMP helper's resources. The helper is not rebuilt, so the panel cannot query
     * again after this.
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
     * Clears the stop flag and starts a new thread running run(). The previous thread reference is
     * dropped without being stopped or waited for.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag and interrupts the thread. run() reads the flag only before querying, so
     * a query already under way still completes and fills the table.
     */
    public void stopQueryThread() {
        isThreadStop = true;

        if (queryThread != null) {
            queryThread.interrupt();
        }

        queryThread = null;
    }

    /**
     * Rebuilds jTable1, the line profile table, from queryOIDList1. Each row also costs one extra
     * query for its channel type, so the time grows with the number of profiles.
     */
    public void refreshtable0() {
    	// true when the query returned nothing but no error string was set
    	boolean setBtnSt = false;
 		try {
            // The multi-row query returns one SnmpVarBind array per device row, with the columns
            // in queryOIDList1 order. A null or SnmpNull result means no rows came back.
            Object result = miniDslamUtil.queryValues( queryOIDList1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            // A timeout or an error string is shown, and then the method returns with only Refresh
            // enabled. An empty result without an error string continues with setBtnSt set, so
            // only Refresh and Add are enabled at the end.
            if ((result == null) || (result instanceof SnmpNull)) {
            		
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                   	
                    	return;
                    }
                    setBtnSt =  true;
            } 
                  SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
                    Object[][] rowData = null;
           
                    if (vbs != null && vbs.length > 0) {
                    	rowData = new Object[vbs.length][7];
                        for (int i = 0; i < rowData.length; i++) {
                        	// Entry 10 is the status column: "1" shows Enable and any other value
                        	// shows Disable.
                        	if(vbs[i][10].getVariable().toString().equals("1")){
                        		
                        		rowData[i][6]= "Enable";	
                        	}
                        	else {
                        		rowData[i][6]= "Disable";
                        	}
                        	
                        	rowData[i][0] = vbs[i][0].getVariable().toString();
                        	rowData[i][1] = "ADSL";
                        	//channel
                        	SnmpVar[] temp = (SnmpVar[]) miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.3.1.22.1.1."+miniDslamUtil.strToOid(vbs[i][0].getVariable().toString())+"",SNMPUtil.QUERY_TYPE_MULTI);		
                    		if( ((SnmpInt)temp[0]).intValue()==2){
	        					rowData[i][2] = "Fast";	
	        					
	        				}
	        				else if( ((SnmpInt)temp[0]).intValue()==3){
	        					rowData[i][2] = "Interleave";
	        					
	        				}
                    		//mode
      					 	if( ((SnmpInt)vbs[i][1].getVariable()).intValue()==1){
    	                    	
    	                    	rowData[i][3] = "Fixed";
    	                    	
    	                    	
    	                    }
    	                    else if( ((SnmpInt)vbs[i][1].getVariable()).intValue()==2){
    	                    	
    	                    	rowData[i][3] = "Adaptive/Startup";
    	                    	
    	                    }
    	                    else if( ((SnmpInt)vbs[i][1].getVariable()).intValue()==3){
    	                    	rowData[i][3] = "Adaptive/Runtime";
    	                    	
    	                    }
    	                    
    	                    // Rates are divided by 1000 for the Kbps columns. For Fast, entries
    	                    // 7/6 give Dnrate max/min and 9/8 give Uprate; for Interleave, 3/2 and
    	                    // 5/4 do. For example, values 8192000 and 32000 show as "8192 / 32". A
    	                    // row whose channel is neither type keeps both rate cells null.
    	                    if(rowData[i][2]=="Fast"){
    	                    	rowData[i][5] = Integer.parseInt(vbs[i][7].getVariable().toString())/1000
            	                      		+" / "+ Integer.parseInt(vbs[i][6].getVariable().toString())/1000;
    	                    	rowData[i][4] = Integer.parseInt(vbs[i][9].getVariable().toString())/1000
            	                        +" / "+Integer.parseInt(vbs[i][8].getVariable().toString())/1000;
    	                    }
    	                    else if(rowData[i][2]=="Interleave"){
    	                    	rowData[i][5] = Integer.parseInt(vbs[i][3].getVariable().toString())/1000
            	                      		+" / "+ Integer.parseInt(vbs[i][2].getVariable().toString())/1000;
    	                    	rowData[i][4] = Integer.parseInt(vbs[i][5].getVariable().toString())/1000
            	                      		+" / "+ Integer.parseInt(vbs[i][4].getVariable().toString())/1000;
    	                    }
    	            
    	                    // Each row is added as soon as it is built. If a later row throws, the
    	                    // rows before it stay in the table and the loop ends in the catch.
    	                    if(rowData != null) {
    	                        DefaultTableModel defaultModel = (DefaultTableModel) (jTable1.getModel());
    	                        defaultModel.addRow(rowData[i]);
                  			}
    	                    
    	             
    	         		}
                }
               
                
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // setBtnSt means an empty answer without an error string, and then only Refresh and Add
        // come back. Otherwise Export, Template and Commit are re-enabled too.
        if(setBtnSt == true){
        	refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
        	addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
       	 	exportBtn.setEnabled(true);
       	 	templateBtn.setEnabled(true);
           	commitBtn.setEnabled(true);
        }
    }
    /**
     * Rebuilds jTable2, the PM threshold table, from queryOIDList2, folding twelve threshold
     * values into four three-part cells.
     */
    public void refreshtable1() {
    	boolean setBtnSt = false;
		try 
		{
            // Error handling matches refreshtable0: a shown error string ends the method with only
            // Refresh enabled.
            Object result = miniDslamUtil.queryValues( queryOIDList2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if ((result == null) || (result instanceof SnmpNull)) {
            		
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                   	
                    	return;
                    }
                    setBtnSt =  true;
            } 
            SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
            Object[][] rowData = null;
            if (vbs != null && vbs.length > 0) {
                rowData = new Object[vbs.length][6];

                for (int i = 0; i < rowData.length; i++) {
	             	// Entry 13 is the status: "1" shows Enable and anything else shows Disable.
	             	if(vbs[i][13].getVariable().toString().equals("1")){
	             		rowData[i][5] = "Enable";	
	             	}
                
	             	else {
	 
	             		rowData[i][5] = "Disable";
	             	}
	                 vbs[i][0].getVariable().toString();
	                 rowData[i][0] = vbs[i][0].getVariable().toString();
	                 String [] temp = new String[12];
	                 
	                 // a value of 0 is shown as "---"
	                 for(int j =1;j<13;j++){
		                 if(vbs[i][j].getVariable().toString().equals("0")){
		 	             	temp[j-1] = "---";	
		 	            }
		                 else{
		                	 temp[j-1] = vbs[i][j].getVariable().toString(); 
		                 }
	                 }

	   	     		 // temp[k] holds entry k+1. Column 1 joins temp 0, 2 and 3; column 3 joins
	   	     		 // temp 1, 4 and 5; column 2 joins temp 6 to 8; column 4 joins temp 9 to 11.
	   	     		 // For example, entries 1, 3 and 4 with values 0, 10 and 5 show as "--- / 10 /
	   	     		 // 5".
	   	     		 rowData[i][1] = temp[0]+" / "+temp[2]+" / "+temp[3];
	   	     		 rowData[i][3] = temp[1]+" / "+temp[4]+" / "+temp[5];
	   	     		 rowData[i][2] = temp[6]+" / "+temp[7]+" / "+temp[8];
	   	     		 rowData[i][4] = temp[9]+" / "+temp[10]+" / "+temp[11];
	                    
	                    if(rowData != null) {
	                        DefaultTableModel defaultModel = (DefaultTableModel) (jTable2.getModel());
	                        defaultModel.addRow(rowData[i]);
	                    }
	                
	                 
	         		}
            }
            
              
    } catch (Exception e) {
        e.printStackTrace();
    }
    
    if(setBtnSt == true){
    	refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
    }
    else {
    	addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
   	 	exportBtn.setEnabled(true);
   	 	templateBtn.setEnabled(true);
       	commitBtn.setEnabled(true);
    }
   
		
	}
	/**
	 * Rebuilds jTable3, the IP traffic table, from queryOIDList3. The profile names come from the
	 * OID index, because the table has no name column.
	 */
	public void refreshtable2() {
		boolean setBtnSt = false;
		try {
            Object result = miniDslamUtil.queryValues( queryOIDList3, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
           
            if ((result == null) || (result instanceof SnmpNull)) {
            	
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                   	
                    	return;
                    }
                    setBtnSt =  true;
            } 
          
                SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
   
                Object[][] rowData = null;
  
                if (vbs != null && vbs.length > 0) {
                    rowData = new Object[vbs.length][5];
                    for (int i = 0; i < rowData.length; i++) {
	                     	if(vbs[i][4].getVariable().toString().equals("1")){
	                     		rowData[i][4]= "Enable";
	                     		
	                     	}
	                     	else {
	                     		rowData[i][4]= "Disable";
	                     		
	                     	}
	                    
	                     	// the profile name is encoded as characters in the OID index
	                     	int[] oidIds = vbs[i][0].getObjectID().toIntArray();
	                     	String oidString = "";
	                     	// The first 14 sub-identifiers are the column OID itself, so what
	                     	// follows is the index. Each sub-identifier is cast to byte and then
	                     	// to char, so index sub-identifiers 65 and 66 give "AB".
	                     	for (int j = 14; j < oidIds.length; j++) {
	                     		
	   	    	                	oidString += String.valueOf((char)(byte)oidIds[j]);
	   	    	            }
	                     	
	                     	rowData[i][0]= oidString;
	                     	// Queue code 0 to 3 shows low, medium, high or highest; any other code
	                     	// leaves the cell null.
	                     	if(vbs[i][1].getVariable().toString().equals("0")){
	                     		rowData[i][1]= "low";
	                     	}
	                     	else if(vbs[i][1].getVariable().toString().equals("1")){
	                     		rowData[i][1]= "medium";
	                     	}
	                     	else if(vbs[i][1].getVariable().toString().equals("2")){
	                     		rowData[i][1]= "high";
	                     	}
	                     	else if(vbs[i][1].getVariable().toString().equals("3")){
	                     		rowData[i][1]= "highest";
	                     	}
	                     	// Entry 2 is shown unchanged as the downstream rate.
	                     	rowData[i][2]= vbs[i][2].getVariable().toString();
	                     	// Entry 3 is a code, not a rate: 0 shows "<no limit>" and 1 to 7 show
	                     	// 32, 64, 128, 256, 384, 512 and 768. A code above 7 leaves the cell
	                     	// null.
	                     	if(vbs[i][3].getVariable().toString().equals("0")){
	                     		rowData[i][3]= "<no limit>";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("1")){
	                     		rowData[i][3]= "32";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("2")){
	                     		rowData[i][3]= "64";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("3")){
	                     		rowData[i][3]= "128";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("4")){
	                     		rowData[i][3]= "256";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("5")){
	                     		rowData[i][3]= "384";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("6")){
	                     		rowData[i][3]= "512";
	                     	}
	                     	else if(vbs[i][3].getVariable().toString().equals("7")){
	                     		rowData[i][3]= "768";
	                     	}
	                        if(rowData != null) {
	                            DefaultTableModel defaultModel = (DefaultTableModel) (jTable3.getModel());
	                            defaultModel.addRow(rowData[i]);
	                        }
                     
	    				}
                  
                }
               
       
        } catch (Exception e) {
            e.printStackTrace();
        }
		if(setBtnSt == true){
    		refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
        	addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
       	 	exportBtn.setEnabled(true);
       	 	templateBtn.setEnabled(true);
           	commitBtn.setEnabled(true);
        }
        
	}

	
	/**
	 * Rebuilds jTable4, the multicast service table, from queryOIDList4. Each profile's channel
	 * bitmap is turned into a channel list text by MulticastServiceProfileBitMap.BitMaptoChannel0.
	 */
	public void refreshtable3(){
		boolean setBtnSt = false;
		try {
            Object result = miniDslamUtil.queryValues( queryOIDList4, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if ((result == null) || (result instanceof SnmpNull)) {
            	
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                    	
                    	return;
                    }
                    setBtnSt =  true;
            } 
          
                SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
   
                Object[][] rowData = null;
  
                if (vbs != null && vbs.length > 0) {
                    rowData = new Object[vbs.length][3];
                    for (int i = 0; i < rowData.length; i++) {
	                     	if(vbs[i][1].getVariable().toString().equals("1")){
	                     		rowData[i][2]= "Enable";
	                     		
	                     	}
	                     	else {
	                     		rowData[i][2]= "Disable";
	                     		
	                     	}
	                    
	                     	// the profile name is encoded as characters in the OID index
	                     	int[] oidIds = vbs[i][0].getObjectID().toIntArray();
	                     	String oidString = "";
	                     	// Same 14 sub-identifier prefix as in refreshtable2, so the remaining
	                     	// sub-identifiers spell the profile name.
	                     	for (int j = 14; j < oidIds.length; j++) {
	                     		
	   	    	                	oidString += String.valueOf((char)(byte)oidIds[j]);
	   	    	            }
	                     	rowData[i][0]= oidString;
	                     	// The bitmap's string form is converted, and the result fills
	                     	// "Multicast Channel Profile IDs". refreshdlg3 reads that text back as
	                     	// a comma separated list of channel IDs.
	                     	String channel = vbs[i][0].getVariable().toString();
	                     	rowData[i][1] = MulticastServiceProfileBitMap.BitMaptoChannel0(channel);
	                        if(rowData != null) {
	                            DefaultTableModel defaultModel = (DefaultTableModel) (jTable4.getModel());
	                            defaultModel.addRow(rowData[i]);
	                        }
                     
	    				}
                  
                }
               
       
        } catch (Exception e) {
            e.printStackTrace();
        }
		if(setBtnSt == true){
    		refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
        	addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
       	 	exportBtn.setEnabled(true);
       	 	templateBtn.setEnabled(true);
           	commitBtn.setEnabled(true);
        }
    } 


	/**
	 * Rebuilds jTable5, the multicast channel table, from queryOIDList5. The service profile
	 * handlers also call it directly, on the calling thread, because the service dialog copies its
	 * channel list from jTable5.
	 */
	public void refreshtable4(){
		boolean setBtnSt = false;
		
		try {
            Object result = miniDslamUtil.queryValues( queryOIDList5, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

            if ((result == null) || (result instanceof SnmpNull)) {
            	
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        "Time out. Maybe device is unreachable or SNMP community is read only.",
        	                        0);
                    } else if (miniDslamUtil.getLastErrorString() != null) {
                    	SNMPUtil.showStatus(UIUtil.getFrame(this),
        	                        "Query Result",
        	                        miniDslamUtil.getLastErrorString(),
        	                        0);
                    }
                    refreshBtn.setEnabled(true);
                    if(miniDslamUtil.getLastErrorString() != null){
                   	
                    	return;
                    }
                    setBtnSt =  true;
            } 
          
                SnmpVarBind[][] vbs = (SnmpVarBind[][]) result;
   
                Object[][] rowData = null;
  
                if (vbs != null && vbs.length > 0) {
                    rowData = new Object[vbs.length][6];
                    for (int i = 0; i < rowData.length; i++) {
	                     	if(vbs[i][5].getVariable().toString().equals("1")){
	                     		rowData[i][5]= "Enable";
	                     		
	                     	}
	                     	else {
	                     		rowData[i][5]= "Disable";
	                     		
	                     	}
	                     	
	                     	// ID, name and IP address are shown as read. refreshdlg3, refreshdlg4,
	                     	// add4, modify4 and delete4 parse the ID column back with
	                     	// Integer.parseInt.
	                     	rowData[i][0]= vbs[i][0].getVariable().toString();
	                     	rowData[i][1] =  vbs[i][1].getVariable().toString();
	                     	rowData[i][2] =  vbs[i][2].getVariable().toString();


	                    	// Queue code 0 to 3 shows low to highest, as in refreshtable2. Entry 4
	                    	// is shown unchanged as the downstream rate.
	                    	if(vbs[i][3].getVariable().toString().equals("0")){
		                     		rowData[i][3]= "low";
		                     	}
		                     	else if(vbs[i][3].getVariable().toString().equals("1")){
		                     		rowData[i][3]= "medium";
		                     	}
		                     	else if(vbs[i][3].getVariable().toString().equals("2")){
		                     		rowData[i][3]= "high";
		                     	}
		                     	else if(vbs[i][3].getVariable().toString().equals("3")){
		                     		rowData[i][3]= "highest";
		                     	}
		                     	rowData[i][4]= vbs[i][4].getVariable().toString();
		               
	                        if(rowData != null) {
	                            DefaultTableModel defaultModel = (DefaultTableModel) (jTable5.getModel());
	                            defaultModel.addRow(rowData[i]);
	                        }
                     
	    				}
                  
                }
               
       
        } catch (Exception e) {
            e.printStackTrace();
        }
		if(setBtnSt == true){
    		refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else {
        	addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
       	 	exportBtn.setEnabled(true);
       	 	templateBtn.setEnabled(true);
           	commitBtn.setEnabled(true);
        }
	}

  /**
   * Body of the query thread. It shows the busy cursor, disables the buttons and tabs, clears the
   * current table, refills it according to panel and then unlocks the UI.
   */
  public void run()
  {
    setBusyCursor();
    setBtnState(false);
    this.jTabbedPane1.setEnabled(false);

    clearScreen(); 
    try {
      // This is the only stop check, so stopping after this point does not cancel the refresh.
      if (this.isThreadStop) return;
      if (this.panel == 4) refreshtable4();
      else if (this.panel == 3) refreshtable3();
      else if (this.panel == 2) refreshtable2();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Re-enables the five buttons that need no selection. Delete, Detail and Modify stay disabled,
    // because clearing the table removed the selection.
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    commitBtn.setEnabled(true);  
       
    // The tab pane stays disabled during the refresh, so a tab change cannot start a second query
    // midway. Afterward it is enabled again and takes focus.
    this.jTabbedPane1.setEnabled(true);
    this.jTabbedPane1.requestFocus();
    setNormalCursor();
  }  
  


  /**
   * Polls every 250 ms. It returns false as soon as error is set, or when counter goes past
   * SNMPUtil.CONFIGTASK_TIME_OUT, and true once setResult clears wait. With a limit of 1000,
   * counter runs 0, 250, 500, 750, 1000, 1250, so the sixth pass returns false after about 1.5 s.
   */
  boolean waitForResponce()
    throws InterruptedException
  {
    int counter = 0;
    while (true)
    {
      // sleep is static and pauses the calling thread. An interrupt raises InterruptedException,
      // which passes to the caller.
      Thread.currentThread().sleep(250L);
      if (this.error) return false;
      if (!(this.wait)) break;
      if (counter > SNMPUtil.CONFIGTASK_TIME_OUT) return false;
      counter += 250;
    }
    return true;
  }

  /**
   * Called by SNMPUtil when a configuration task finishes. A "Check PVC" result only updates the
   * handshake flags. Every other result re-enables buttons, reports a failure or timeout, and
   * reloads the current tab.
   */
  public void setResult(ConfigResultEvent event)
  {
    Vector result = SNMPUtil.getConfigResult(event);

    // A successful check clears wait. A failed one sets error and shows the reason, which ends
    // waitForResponce with false. The tag is reset so the next event takes the normal path.
    if (this.CONFIG_ACTION.equals("Check PVC"))
    {
      if (!(SNMPUtil.isConfigSuccess(result))) {
        this.error = true;
        if (SNMPUtil.isTimeOut(result)){
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", 
		"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        }else SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
      }
      else {
        this.wait = false;
      }
      this.CONFIG_ACTION = "";
      return;
    }
   
    addBtn.setEnabled(true);
    refreshBtn.setEnabled(true);
    exportBtn.setEnabled(true);
    templateBtn.setEnabled(true);
    commitBtn.setEnabled(true);

    // The delete tag only adds the success message. A failed delete falls through to the shared
    // error display below.
    if (this.CONFIG_ACTION.equals("DELETE PROFILE")) {
      this.CONFIG_ACTION = "";
      if (SNMPUtil.isConfigSuccess(result)) {
        showMessage("Delete Profile Successed!");
      }
    }

    if (!(SNMPUtil.isConfigSuccess(result))) {
      if (SNMPUtil.isTimeOut(result)){
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", 
	  "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      }else SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
    }
    // Reloading the tab shows the device state after the change and re-enables the tab pane that
    // deleteBtn_actionPerformed disabled.
    startQueryThread();
    setNormalCursor();

  }

  /**
   * Stand-alone test: the panel goes into a 600 by 480 frame, and then SNMPUtil.initForTest
   * prepares it. frame.show() repeats the setVisible(true) call.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("xDSL Profile List Test");
    frame.setSize(600, 480);

    VLANProfileList_Screen p = new VLANProfileList_Screen();
    frame.getContentPane().add(p);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();

    com.evderel.ems.ipdslam.client.common.util.SNMPUtil.initForTest(p);
  }
  
  /**
   * Loads the selected line profile into profilePanel0. It runs on a helper thread because the
   * dialog is modal. Results come back in oidArray order, so every snmpvar index below is a
   * position in that array.
   */
  public void refreshdlg0()
  {	
        int selectedRow = jTable1.getSelectedRow();
        profilePanel0.profileNameTF.setText(jTable1.getValueAt(selectedRow,0).toString());
        String profilename = jTable1.getValueAt(selectedRow,0).toString();
       
        // OIDs of the selected profile; the results are read back by their index in this array
        String[] oidArray = {
        ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profilename),
        
        ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profilename),
        
       
        ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profilename),
        
        ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profilename),
       
 

        ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profilename),

        ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profilename),
        
        ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profilename),
        
        
        ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profilename),
         ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profilename),
        };
        SnmpVar snmpvar[] = (SnmpVar[])miniDslamUtil.queryValues(oidArray,SNMPUtil.QUERY_TYPE_MULTI);
        
        // The rate mode radio button is chosen from the table's mode text. Its action method is
        // then called directly, so the panel adjusts its fields as if it had been clicked.
        if(jTable1.getValueAt(selectedRow,3).toString()=="Fixed")
        {profilePanel0.jRadioButton3.setSelected(true);
         profilePanel0.jRadioButton3_actionPerformed(null);
        
        }
        else if(jTable1.getValueAt(selectedRow,3).toString()=="Adaptive/Startup")
        {profilePanel0.jRadioButton4.setSelected(true);
         profilePanel0.jRadioButton4_actionPerformed(null);

        } 
        else if(jTable1.getValueAt(selectedRow,3).toString()=="Adaptive/Runtime")
        {profilePanel0.jRadioButton5.setSelected(true);
         profilePanel0.jRadioButton5_actionPerformed(null);
        
        }

        // Rates are divided by 1000 for the Kbps spinners. Entries 21 and 23 (.25 and .27) fill
        // jSpinner1 and 2; entries 16 and 18 (.11 and .13) fill jSpinner4 and 5. A stored 8192000
        // shows as 8192.
        profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(snmpvar[21].toString())/1000)); 
        profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(snmpvar[23].toString())/1000));  
        profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(snmpvar[16].toString())/1000));  
        profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(snmpvar[18].toString())/1000));
        
        // Entries 2 to 6 fill jSpinner9 to 13, and entries 7 to 11 fill jSpinner16 to 20. These
        // are the two five-value chains that add0 and modify0 require to fall strictly.
        profilePanel0.jSpinner9.setValue(new Integer(snmpvar[2].toString()));
        profilePanel0.jSpinner10.setValue(new Integer(snmpvar[3].toString()));
        profilePanel0.jSpinner11.setValue(new Integer(snmpvar[4].toString()));
        profilePanel0.jSpinner12.setValue(new Integer(snmpvar[5].toString()));
        profilePanel0.jSpinner13.setValue(new Integer(snmpvar[6].toString()));
	
	
       	profilePanel0.jSpinner16.setValue(new Integer(snmpvar[7].toString()));
	profilePanel0.jSpinner17.setValue(new Integer(snmpvar[8].toString()));  
	profilePanel0.jSpinner18.setValue(new Integer(snmpvar[9].toString()));  
	profilePanel0.jSpinner19.setValue(new Integer(snmpvar[10].toString()));
        profilePanel0.jSpinner20.setValue(new Integer(snmpvar[11].toString()));  
        
        profilePanel0.jSpinner7.setValue(new Integer(snmpvar[12].toString()));
        profilePanel0.jSpinner8.setValue(new Integer(snmpvar[13].toString()));
 
	profilePanel0.jSpinner14.setValue(new Integer(snmpvar[14].toString()));
	profilePanel0.jSpinner15.setValue(new Integer(snmpvar[15].toString()));
	
        // Entries 26 and 27 fill jSpinner22 and 21. add0 and modify0 write those spinners back to
        // the same two OIDs.
        profilePanel0.jSpinner22.setValue(new Integer(snmpvar[26].toString()));
        profilePanel0.jSpinner21.setValue(new Integer(snmpvar[27].toString()));


	// Both channel branches run the radio action first and then fill jSpinner6 from entry 20 and
	// jSpinner3 from entry 25. A channel cell with neither text leaves them unchanged.
	if(jTable1.getValueAt(selectedRow,2).toString()=="Interleave")
  	{	profilePanel0.jRadioButton1.setSelected(true);
		profilePanel0.jRadioButton1_actionPerformed(null);
		
		profilePanel0.jSpinner6.setValue(new Integer(snmpvar[20].toString()));  
        	profilePanel0.jSpinner3.setValue(new Integer(snmpvar[25].toString()));
  	}
	else if(jTable1.getValueAt(selectedRow,2).toString()=="Fast")
  	{	profilePanel0.jRadioButton2.setSelected(true);
		profilePanel0.jRadioButton2_actionPerformed(null);
		
		profilePanel0.jSpinner6.setValue(new Integer(snmpvar[20].toString()));  
        	profilePanel0.jSpinner3.setValue(new Integer(snmpvar[25].toString()));
  	}        	
		

  
  	
  }
  
  /**
   * Loads the selected PM threshold profile into profilePanel1. Each of the twelve values pairs
   * with one check box and field. 0 means off, so the box is cleared, the field disabled and set
   * to 0; otherwise the box is checked and the field enabled and set.
   */
  public void refreshdlg1()
  {	
        int selectedRow = jTable2.getSelectedRow();
        profilePanel1.jTextField1.setText(jTable2.getValueAt(selectedRow,0).toString());
        String profilename = jTable2.getValueAt(selectedRow,0).toString();
        
        // threshold OIDs of the selected profile; a value of 0 means the threshold is disabled
        String[] oidArray = {
        ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profilename),

        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(profilename),
        ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(profilename),

        
        
        
        };
        SnmpVar snmpvar[] = (SnmpVar[])miniDslamUtil.queryValues(oidArray,SNMPUtil.QUERY_TYPE_MULTI);
       
          
        // Entry 0 (.15.1.6) pairs with jCheckBox1 and jTextField2, the same pair that add1 and
        // modify1 write to that OID, so values survive a load and save.
        if (snmpvar[0].toString().equals("0")){
           profilePanel1.jCheckBox1.setSelected(false);
	   profilePanel1.jCheckBox1_actionPerformed(null);
	   profilePanel1.jTextField2.setEnabled(false);
	   profilePanel1.jTextField2.setValue(new Integer("0"));
	  }
	  else{
	  profilePanel1.jCheckBox1.setSelected(true);
	  profilePanel1.jCheckBox1_actionPerformed(null);  
	  profilePanel1.jTextField2.setEnabled(true);
          profilePanel1.jTextField2.setValue(new Integer(snmpvar[0].toString()));}
          
	    
         if (snmpvar[1].toString().equals("0")){
	    profilePanel1. jCheckBox2.setSelected(false);
	    profilePanel1.jCheckBox2_actionPerformed(null);
	    profilePanel1.jTextField3.setEnabled(false);
	    profilePanel1. jTextField3.setValue(new Integer("0"));}
	  else {
	     profilePanel1.jCheckBox2.setSelected(true);
	     profilePanel1.jCheckBox2_actionPerformed(null);
	     profilePanel1.jTextField3.setEnabled(true);
             profilePanel1.jTextField3.setValue(new Integer(snmpvar[1].toString()));
           }   
           
          if (snmpvar[2].toString().equals("0")){
	       profilePanel1.jCheckBox3.setSelected(false);
	       profilePanel1.jCheckBox3_actionPerformed(null); 
	       profilePanel1.jTextField4.setEnabled(false);
	       profilePanel1.jTextField4.setValue(new Integer("0"));}
	 else {
	    profilePanel1.jCheckBox3.setSelected(true);
	    profilePanel1.jCheckBox3_actionPerformed(null);  
	    profilePanel1.jTextField4.setEnabled(true);
	    profilePanel1.jTextField4.setValue(new Integer(snmpvar[2].toString()));}
           
	if (snmpvar[3].toString().equals("0")){
	    profilePanel1.jCheckBox7.setSelected(false);
	    profilePanel1.jCheckBox7_actionPerformed(null); 
	    profilePanel1.jTextField8.setEnabled(false);
	    profilePanel1.jTextField8.setValue(new Integer("0"));}
	 else{
	    profilePanel1.jCheckBox7.setSelected(true);
	    profilePanel1.jCheckBox7_actionPerformed(null);  
	    profilePanel1.jTextField8.setEnabled(true);
	    profilePanel1.jTextField8.setValue(new Integer(snmpvar[3].toString()));}
         
        if (snmpvar[4].toString().equals("0")){
	    profilePanel1.jCheckBox8.setSelected(false);
	    profilePanel1.jCheckBox8_actionPerformed(null); 
	    profilePanel1.jTextField9.setEnabled(false);
	    profilePanel1.jTextField9.setValue(new Integer("0"));}
	 else{
	    profilePanel1.jCheckBox8.setSelected(true);
	    profilePanel1.jCheckBox8_actionPerformed(null);  
	    profilePanel1.jTextField9.setEnabled(true);
	    profilePanel1.jTextField9.setValue(new Integer(snmpvar[4].toString()));}

	 if (snmpvar[5].toString().equals("0")){
	    profilePanel1.jCheckBox9.setSelected(false);
	    profilePanel1.jCheckBox9_actionPerformed(null); 
	    profilePanel1.jTextField10.setEnabled(false);
	    profilePanel1.jTextField10.setValue(new Integer("0"));}
	 else{
	    profilePanel1.jCheckBox9.setSelected(true);
	    profilePanel1.jCheckBox9_actionPerformed(null);  
	    profilePanel1.jTextField10.setEnabled(true);
	    profilePanel1.jTextField10.setValue(new Integer(snmpvar[5].toString()));}
	    
	    
	if (snmpvar[6].toString().equals("0")){
	    profilePanel1.jCheckBox4.setSelected(false);
	    profilePanel1.jCheckBox4_actionPerformed(null);
	    profilePanel1. jTextField5.setEnabled(false) ;
	    profilePanel1. jTextField5.setValue(new Integer("0"));}
	else {
	     profilePanel1.jCheckBox4.setSelected(true);
	     profilePanel1.jCheckBox4_actionPerformed(null);
	     profilePanel1. jTextField5.setEnabled(true) ;
	     profilePanel1. jTextField5.setValue(new Integer(snmpvar[6].toString()));}

      if (snmpvar[7].toString().equals("0")){
	      profilePanel1.jCheckBox5.setSelected(false);
	      profilePanel1.jCheckBox5_actionPerformed(null);
	      profilePanel1. jTextField6.setEnabled(false) ;
	      profilePanel1. jTextField6.setValue(new Integer("0"));}
      else{
	      profilePanel1.jCheckBox5.setSelected(true);
	      profilePanel1.jCheckBox5_actionPerformed(null);
	      profilePanel1. jTextField6.setEnabled(true) ;
	      profilePanel1. jTextField6.setValue(new Integer(snmpvar[7].toString()));}
	      
	      
       if (snmpvar[8].toString().equals("0")){
	       profilePanel1.jCheckBox6.setSelected(false);
	       profilePanel1.jCheckBox6_actionPerformed(null);
	       profilePanel1. jTextField7.setEnabled(false) ;
	       profilePanel1. jTextField7.setValue(new Integer("0"));}
       else{
	       profilePanel1.jCheckBox6.setSelected(true);
		profilePanel1.jCheckBox6_actionPerformed(null);
		profilePanel1. jTextField7.setEnabled(true) ;
		profilePanel1. jTextField7.setValue(new Integer(snmpvar[8].toString()));}
       
       
        if (snmpvar[9].toString().equals("0")){
	       profilePanel1.jCheckBox10.setSelected(false);
	       profilePanel1.jCheckBox10_actionPerformed(null);
	       profilePanel1. jTextField11.setEnabled(false) ;
	       profilePanel1. jTextField11.setValue(new Integer("0"));}
       else{
	       profilePanel1.jCheckBox10.setSelected(true);
		profilePanel1.jCheckBox10_actionPerformed(null);
		profilePanel1. jTextField11.setEnabled(true) ;
		profilePanel1. jTextField11.setValue(new Integer(snmpvar[9].toString()));}
	if (snmpvar[10].toString().equals("0")){
	      profilePanel1.jCheckBox11.setSelected(false);
	      profilePanel1.jCheckBox11_actionPerformed(null);
	      profilePanel1. jTextField12.setEnabled(false) ;
	      profilePanel1. jTextField12.setValue(new Integer("0"));}
      else{
	      profilePanel1.jCheckBox11.setSelected(true);
	       profilePanel1.jCheckBox11_actionPerformed(null);
	       profilePanel1. jTextField12.setEnabled(true) ;
	       profilePanel1. jTextField12.setValue(new Integer(snmpvar[10].toString()));}
	if (snmpvar[11].toString().equals("0")){
	      profilePanel1.jCheckBox12.setSelected(false);
	      profilePanel1.jCheckBox12_actionPerformed(null);
	      profilePanel1. jTextField13.setEnabled(false) ;
	      profilePanel1. jTextField13.setValue(new Integer("0"));}
      else{
	      profilePanel1.jCheckBox12.setSelected(true);
	       profilePanel1.jCheckBox12_actionPerformed(null);
	       profilePanel1. jTextField13.setEnabled(true) ;
	       profilePanel1. jTextField13.setValue(new Integer(snmpvar[11].toString()));}
  }

   
    /**
     * Loads the selected IP traffic profile into profilePanel2 from four OIDs indexed by the name.
     * The combo box indexes equal the device codes for .4 and .2. A .6 value of 3 selects index 1
     * and anything else index 0, the reverse of the 2-or-3 mapping in add2 and modify2.
     */
    public void refreshdlg2(){
        int row = jTable3.getSelectedRow();
        profilePanel2.jTextField1.setText(jTable3.getValueAt(row, 0).toString());

        String pname = jTable3.getValueAt(row, 0).toString();
        // table .1.3.6.1.4.1.3646.1300.7.11.2.2, indexed by the profile name as OID
        String item[] = {
        	     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." +SNMPUtil.strToOid(pname),
        	     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." +SNMPUtil.strToOid(pname),
        	     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." +SNMPUtil.strToOid(pname),
        	     ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6." +SNMPUtil.strToOid(pname)
        	    };
        SnmpVar[] temp = (SnmpVar[])miniDslamUtil.queryValues(item ,SNMPUtil.QUERY_TYPE_MULTI);
        profilePanel2.jComboBox1.setSelectedIndex(Integer.parseInt(temp[0].toString()));
            profilePanel2.jSpinner1.setValue(new Integer(temp[1].toString()));
            profilePanel2.jComboBox2.setSelectedIndex(Integer.parseInt(temp[2].toString()));//7.11.2.2.1.2
            if(temp[3].toString().equals("3")){//7.11.2.2.1.6
        	profilePanel2.jComboBox3.setSelectedIndex(1);
        	}
            else{
            	profilePanel2.jComboBox3.setSelectedIndex(0);
            }

    }
    /**
     * Fills the service dialog's channel table from jTable5, which the caller reloads just before,
     * and checks the channels that belong to the selected service profile.
     */
    public void refreshdlg3(){
      int row = jTable4.getSelectedRow();
      profilePanel3.jTextField1.setText(jTable4.getValueAt(row, 0).toString());
      ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);

      // Column 0 holds the check mark. Columns 1 to 3 copy jTable5's ID, name and IP address.
      String[][] tbldata = new String[jTable5.getRowCount()][4];
      for(int i = 0 ; i < jTable5.getRowCount();i++){
          for(int j = 1 ; j < 4;j++){
            tbldata[i][j] = jTable5.getValueAt(i, j-1).toString();
          }
      }

      // check the channels contained in the selected profile's comma separated list
      for(int i = 0 ; i < jTable5.getRowCount();i++){
      	// A comma is appended so each ID can be matched as a whole entry. For the list "3,10" the
      	// text is "3,10,": ID 3 matches the prefix "3,", ID 10 matches ",10," and ID 1 matches
      	// neither.
      	String value= jTable4.getValueAt(row, 1).toString()+",";
      	
    	if(value.startsWith(tbldata[i][1]+",")||value.endsWith(","+tbldata[i][1]) ||value.indexOf(","+tbldata[i][1]+",") !=-1) 
    	{
    		tbldata[i][0] =  "true" ;
    	}
    	else
    	{
    		tbldata[i][0] =  "false" ;
    	}
      }
       for(int i = 0 ; i < jTable5.getRowCount();i++){
            ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(tbldata[i]);
       }
    }

    /**
     * Loads the selected channel into profilePanel4, using its numeric ID as the OID index.
     * Results follow request order (name, IP, queue, rate), the order that add4 and modify4 write.
     */
    public void refreshdlg4(){
        int row = jTable5.getSelectedRow();
        profilePanel4.jSpinner1.setValue(new Integer(jTable5.getValueAt(row, 0).toString()));

        int id = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
        String item[] = {
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1." +id,
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." +id,
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." +id,
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." +id,
        	     ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." +id         
        	    };
            SnmpVar[] temp = (SnmpVar[])miniDslamUtil.queryValues(item ,SNMPUtil.QUERY_TYPE_MULTI);
            profilePanel4.jTextField1.setText(temp[1].toString());
            profilePanel4.ipAddressField1.setText(temp[2].toString());
            profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(temp[3].toString()));
            profilePanel4.jSpinner2.setValue(new Integer(temp[4].toString()));

    }

    /**
     * Opens the current tab's dialog read-only, with OK hidden and Cancel renamed Close. Each
     * dialog is modal, so the data load starts on its own thread before setVisible(true) blocks.
     */
    public void showBtn_actionPerformed(ActionEvent e) {
         if (jTabbedPane1.getSelectedIndex() == 0) {
             profilePanel2.jTextField1.setEditable(false);
             profilePanel2.okBtn.setVisible(false);
             profilePanel2.cancelBtn.setText("Close");
             profileDlg2.setTitle("xDSL IP Traffic Profile");
         UIUtil.centerWindow(profileDlg2);
         new Thread(
                 new Runnable() {
                                    public void run() {
                                         refreshdlg2();
                                    }
         }
      ).start();
             profileDlg2.setVisible(true);
         }else if (jTabbedPane1.getSelectedIndex() == 2) {
                  // The service dialog needs the current channel list, so the channel table model
                  // is rebuilt read-only and jTable5 is reloaded on this thread before refreshdlg3
                  // copies from it.
                  initTableHeader(false);
                  ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
                  refreshtable4();
                  profilePanel3.jTextField1.setEditable(false);
                  profilePanel3.okBtn.setVisible(false);
                  profilePanel3.cancelBtn.setText("Close");
                  profileDlg3.setTitle("xDSL Multicast Service Profile");
           UIUtil.centerWindow(profileDlg3);
                // Cancel takes focus before the dialog opens, so Enter or Space can close it.
                profilePanel3.cancelBtn.requestFocus();
           new Thread(
                   new Runnable() {
                  public void run() {
                       refreshdlg3();
                  }
               }
           ).start();
                  profileDlg3.setVisible(true);
           }else if (jTabbedPane1.getSelectedIndex() == 1) {
                        // The channel ID is the OID index, so it stays locked while viewing.
                        profilePanel4.jSpinner1.setEnabled(false);
                        profilePanel4.okBtn.setVisible(false);
                        profilePanel4.cancelBtn.setText("Close");
                        profileDlg4.setTitle("xDSL Multicast Channel Profile");
             UIUtil.centerWindow(profileDlg4);
             new Thread(
                     new Runnable() {
                                        public void run() {
                                             refreshdlg4();
                                        }
                                    }
                                ).start();
                        profileDlg4.setVisible(true);
           }
    }

    /**
     * Uses the same dialogs as Detail, but shows OK and sets actionType to MODIFY, so OK calls
     * modify2, modify3 or modify4. The name or channel ID field is locked because it forms the OID
     * index of the row being changed.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
         actionType = 2;
        if (jTabbedPane1.getSelectedIndex() == 0) {
            profilePanel2.okBtn.setVisible(true);
            profilePanel2.cancelBtn.setText("Cancel");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);
            new Thread(
                         new Runnable() {
                         public void run() {
                             refreshdlg2();
                         }
                       }
            ).start();
            profileDlg2.setVisible(true);
        }else if (jTabbedPane1.getSelectedIndex() == 2) {
                 // With flag true, only the check box column of the service dialog's table can be
                 // edited.
                 initTableHeader(true);
                 ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
                  refreshtable4();
                  profilePanel3.okBtn.setVisible(true);
                  profilePanel3.cancelBtn.setText("Cancel");
                  profilePanel3.jTextField1.setEditable(false);
                  profileDlg3.setTitle("xDSL Multicast Service Profile");
           UIUtil.centerWindow(profileDlg3);
                  new Thread(
                          new Runnable() {
                                          public void run() {
                                          refreshdlg3();
                                          }
                              }
                          ).start();
           profileDlg3.setVisible(true);

        }else if (jTabbedPane1.getSelectedIndex() == 1) {
                        profilePanel4.okBtn.setVisible(true);
            profilePanel4.cancelBtn.setText("Cancel");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
             UIUtil.centerWindow(profileDlg4);
             new Thread(
                     new Runnable() {
                                    public void run() {
                                    refreshdlg4();
                                    }
                                }
                            ).start();
                        profileDlg4.setVisible(true);
         }
    }

    /**
     * Opens an empty dialog for the current tab with actionType ADD, so OK calls add2, add3 or
     * add4. The name or ID field is editable here, because it picks the index of the new row.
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
        }else if (jTabbedPane1.getSelectedIndex() == 2) {
              profileDlg3.setTitle("xDSL Multicast Service Profile");
              // For a new service profile, the channel list is reloaded and copied into the dialog
              // with every box unchecked. The four-column rows keep column 0 for the mark and
              // columns 1 to 3 for ID, name and IP.
              initTableHeader(true);
                 ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
                  refreshtable4();
                  UIUtil.centerWindow(profileDlg3);
                  ((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
                  String[][] tbldata = new String[jTable5.getRowCount()][4];
                  for(int i = 0 ; i < jTable5.getRowCount();i++){
                      for(int j = 1 ; j < 4;j++){
                        tbldata[i][j] = jTable5.getValueAt(i, j-1).toString();
                      }
                      tbldata[i][0] =  "false" ;
                      ((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(tbldata[i]);
                  }
                  profilePanel3.okBtn.setVisible(true);
                  profilePanel3.cancelBtn.setText("Cancel");
                  profilePanel3.jTextField1.setEditable(true);
                  profilePanel3.jTextField1.setText("");
                  profileDlg3.setVisible(true);
        }else if (jTabbedPane1.getSelectedIndex() == 1) {
                        profileDlg4.setTitle("xDSL Multicast Channel Profile");
                        UIUtil.centerWindow(profileDlg4);
                        profilePanel4.okBtn.setVisible(true);
                        profilePanel4.cancelBtn.setText("Cancel");
                        profilePanel4.jSpinner1.setEnabled(true);
                        profilePanel4.clear();
                       
                        profileDlg4.setVisible(true);
       }
    }
    /**
     * Gives the service dialog's table a new model each time the dialog opens, which also drops
     * the old rows. With flag true only column 0 is editable; with false no cell is. The columns
     * are added to the new model, so renderers and widths must be set again after it.
     */
    void initTableHeader(boolean flag) {
         JTable jtable = profilePanel3.jTable1;
         if(flag){
               // only the check box column can be edited
               jtable.setModel(new DefaultTableModel(){
                              private static final long serialVersionUID = -7298067722463518752L;

                            public boolean isCellEditable(int row, int column) {
                                  if(column == 0)
                                    return true;
                                  else
                                    return false;
                               }
                           });
              }else{
                        jtable.setModel(new DefaultTableModel(){
                            private static final long serialVersionUID = 7801149361098559241L;

                           public boolean isCellEditable(int row, int column) {
                                 return false;
                              }
                          });
               }

         DefaultTableModel model = (DefaultTableModel)jtable.getModel();
             model.addColumn("");
             model.addColumn("ID");
             model.addColumn("Group Profile Name");
             model.addColumn("Multicast Channel IP Address");

         // Column 0 uses the check box renderer and editor. isSelectTVChannel tests the cell's
         // toString() against "true", which accepts both the "true" text that the refresh code
         // stores and a Boolean value from the editor.
         jtable.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
         jtable.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());

           for(int i =1;i<jtable.getColumnCount();i++){
                 jtable.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
           }
           jtable.getColumn("").setMaxWidth(20);
           jtable.getColumn("").setPreferredWidth(20);
           jtable.getColumn("ID").setMaxWidth(60);
           jtable.getColumn("ID").setPreferredWidth(60);

    }

    /**
     * Disables the tab pane and runs the delete for the current tab on a new thread, so the
     * confirm dialog and the usage query do not block the event thread. The tab pane comes back
     * when the user declines, when the profile is in use, or through run() after setResult.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        jTabbedPane1.setEnabled(false);
        new Thread(
        new Runnable(){
                             public void run(){
                                  if (jTabbedPane1.getSelectedIndex() == 0) {
               delete2();
          }else if (jTabbedPane1.getSelectedIndex() == 2) {
                            delete3();
          }else if (jTabbedPane1.getSelectedIndex() == 1) {
                 delete4();

          }
                             }
                        }
          ).start();
    }

    /**
     * Deletes the selected channel after checking that no service profile's channel list contains
     * its ID, by writing 6 to the channel's status column .6.
     */
    public void delete4(){
          if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","Profile Information",
               JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION) {
               jTabbedPane1.setEnabled(true);
               return;
          }
          setBusyCursor();
          setBtnState(false);
          int row = jTable5.getSelectedRow();
          int id = Integer.parseInt(jTable5.getValueAt(row, 0).toString());
          SnmpVar[] temp = {new SnmpInt(6)};
          String oid = ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6."+id;
          String[] oids = {oid};

          try{
                 // The value matched below is the ID from column 0, because the service lists hold
                 // IDs.
                 String profilename = jTable5.getValueAt(row, 0).toString();
             Object obj =miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
             
             // A timeout stops the delete. A null answer without a timeout skips the usage check,
             // and the delete goes ahead.
             if(obj==null||obj instanceof SnmpNull){
                 if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                     SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                     refreshBtn.setEnabled(true);
                     setNormalCursor();
                     return;
                 }
             }
             else{
                 SnmpVarBind[][] tbl = (SnmpVarBind[][]) obj;
                 
                 if(tbl!=null&&tbl.length>0){
                      for(int k=0;k<tbl.length;k++){
                     	 // the service profile's channel list, wrapped in commas for a whole-entry match
                     	 String temp1 = MulticastServiceProfileBitMap.BitMaptoChannel0(tbl[k][0].getVariable().toString());
                     	 // Wrapping both sides in commas limits matches to whole entries. The list
                     	 // "1,5,12" becomes ",1,5,12,"; ID 5 searches for ",5," and is found,
                     	 // while ID 2 searches for ",2," and is not found, even though "12"
                     	 // contains a 2.
                     	 String temp2 =",";
                     	 temp2+=temp1;
                     	 temp2+=",";
                     	 String temp3 =",";
                     	 temp3+=profilename;
                     	 temp3+=",";
                     	if(temp2.indexOf(temp3)!=-1 ){
                           JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on Multicast Service.");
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

              // The tag makes setResult show a success message. It also reloads the tab and
              // re-enables the buttons.
              CONFIG_ACTION = "DELETE PROFILE";
              miniDslamUtil.setValues(oids,temp,SNMPUtil.SET_MULTIPLE_VALUE,"Profile Delete");
          }
              catch(Exception ex){
                   setNormalCursor();
                   return;
              }
   }





    /**
     * Deletes the selected service profile unless some row of the column queried below holds
     * exactly its name. The delete writes 6 to status column .3, indexed by the strToOid-encoded
     * name.
     */
    public void delete3(){
                 if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","Profile Information",
                     JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION) {
                     jTabbedPane1.setEnabled(true);
                     return;
                 }
                 setBusyCursor();
                 setBtnState(false);
                 int row = jTable4.getSelectedRow();
                 String pname = jTable4.getValueAt(row, 0).toString();
                 SnmpVar[] temp = {new SnmpInt(6)};
                 // multicast service profile name: ascii to OID
                 String oid = ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3."+SNMPUtil.strToOid(pname);
                 String[] oids = {oid};
                 try{
                    // Reads the whole column at once. Each row's first value is compared with the
                    // profile name as plain text.
                    Object obj =miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.5.2.1.5",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                    if(obj==null||obj instanceof SnmpNull){
                     if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                         SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                         refreshBtn.setEnabled(true);
                         setNormalCursor();
                         return;
                     }
                     }
                     else{
                         SnmpVarBind[][] tbl = (SnmpVarBind[][]) obj;
                         if(tbl!=null&&tbl.length>0){
                          for(int k=0;k<tbl.length;k++){
                             if(tbl[k][0].getVariable().toString().equals(pname)){
                               JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on some ports.");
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
                    miniDslamUtil.setValues(oids,temp,SNMPUtil.SET_MULTIPLE_VALUE,"Profile Delete");
                 }catch(Exception ex){
                     setNormalCursor();
                     return;
                 }
      }
    /**
     * Deletes the selected IP traffic profile unless some row of the column queried below holds
     * exactly its name. The refusal message refers to PVCs. The delete writes 6 to status .5.
     */
    public void delete2(){
                  if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","Profile Information",
                      JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION) {
                      jTabbedPane1.setEnabled(true);
                      return;
                  }
                  setBusyCursor();
                  setBtnState(false);
                  int row = jTable3.getSelectedRow();
                  String pname = jTable3.getValueAt(row, 0).toString();
                  SnmpVar[] temp = {new SnmpInt(6)};
                  // xDSL IP traffic profile name: ascii to OID
                  String oid = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5."+SNMPUtil.strToOid(pname);
                  String[] oids = {oid};

                  try{
                     // As in delete3, a timeout ends the method, and only a result with rows is
                     // searched for the name.
                     Object obj =miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.11.1.1.8",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                     if(obj==null||obj instanceof SnmpNull){
                         if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                             SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                             refreshBtn.setEnabled(true);
                             setNormalCursor();
                             return;
                       }
                       }
                      else{
                          SnmpVarBind[][] tbl = (SnmpVarBind[][]) obj;
                          if(tbl!=null&&tbl.length>0){
                           for(int k=0;k<tbl.length;k++){
                              if(tbl[k][0].getVariable().toString().equals(pname)){
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on PVC.");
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
                     miniDslamUtil.setValues(oids,temp,SNMPUtil.SET_MULTIPLE_VALUE,"Profile Delete");
                  }catch(Exception ex){
                      setNormalCursor();
                      return;
                  }
       }
    /**
     * The same check-then-delete flow for a PM threshold profile in jTable2, writing 6 to
     * .15.1.20. It does not change the tab pane's enabled state.
     */
    public void delete1(){
                   if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),"Are you sure to delete?","Profile Information",
                       JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION)
                       return;
                   setBusyCursor();
                   setBtnState(false);
                   int row = jTable2.getSelectedRow();
                   String pname = jTable2.getValueAt(row, 0).toString();
                   SnmpVar[] temp = {new SnmpInt(6)};
                   // vlan profile name: ascii to OID
                   String oid = ".1.3.6.1.2.1.10.94.1.1.15.1.20."+SNMPUtil.strToOid(pname);
                   String[] oids = {oid};

                   try{
                      Object obj =miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.5",SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                      if(obj==null||obj instanceof SnmpNull){
                         if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT){
                             SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                             refreshBtn.setEnabled(true);
                             setNormalCursor();
                             return;
                       }
                       }
                       else{
                           SnmpVarBind[][] tbl = (SnmpVarBind[][]) obj;
                           if(tbl!=null&&tbl.length>0){
                            for(int k=0;k<tbl.length;k++){

                               if(tbl[k][0].getVariable().toString().equals(pname)){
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
                        }
                      CONFIG_ACTION = "DELETE PROFILE";
                      miniDslamUtil.setValues(oids,temp,SNMPUtil.SET_MULTIPLE_VALUE,"Profile Delete");
                   }catch(Exception ex){
                       setNormalCursor();
                       return;
                   }
                   }

	/**
	 * The same flow for a line profile in jTable1. The confirm answer must be 0, which is
	 * YES_OPTION. The name is compared with every row of the column queried below, and the status
	 * OID .30 gets 6.
	 */
	public void delete0() {
		if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == 0) {
			setBusyCursor();
			this.setBtnState(false);
			int selectedRow = this.jTable1.getSelectedRow();
			// snmp oid 
		    String[] snmpGetOIDs = new String[1];
		    // snmp value 
		    SnmpVar[] snmpSetValues = new SnmpVar[1];
		    SnmpVarBind[][] uplinkID = null;
		    Object result = null;
			String profileName = (this.jTable1.getValueAt(selectedRow, 0)).toString();
			snmpSetValues[0] = new SnmpInt(6);
			snmpGetOIDs[0] = ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName);
			try {
				// Query the line profile names in use to check whether this profile is still referenced.
			    result = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.94.1.1.1.1.4", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			     if ((result == null) || (result instanceof SnmpNull))
			     {
			        if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
			        {
			          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			          this.refreshBtn.setEnabled(true);
		              setNormalCursor();
			          return;
			        }
			     }
			     else {
			       uplinkID = (SnmpVarBind[][])result;
			    	 if ((uplinkID != null) && (uplinkID.length > 0)) {
			    	   	for (int i=0; i< uplinkID.length; i++) {
			    	   		String uplinkIDStr = uplinkID[i][0].getVariable().toString();
					    	if (uplinkIDStr.equals(profileName)) {
							   JOptionPane.showMessageDialog(UIUtil.getWindow(this),"Failed to delete data. It is still used on PVC.");
							   this.addBtn.setEnabled(true);
							   this.refreshBtn.setEnabled(true);
							   this.exportBtn.setEnabled(true);
							   this.templateBtn.setEnabled(true);
							   commitBtn.setEnabled(true);
							   setNormalCursor();
							  return;
					    	}
			    	   	}
			    	 }	
			     }
				 this.CONFIG_ACTION = "DELETE PROFILE";
				 int messageType = 2;
				 String action   = "Line Profile Delete";
				 miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}

	/**
	 * Validates and creates a channel. There must be fewer than 60 existing rows, a non-blank name
	 * of at most 32 characters, an ID and a name not already in jTable5, and a multicast address.
	 * The ID from jSpinner1 becomes the OID index of the new row.
	 */
	public void add4() {
		if (this.jTable5.getRowCount() >= 60) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
					"Failed to add Multicast Service Profile. Maybe there are too many Multicast Service Profiles in system.", "VLAN Profile",
			        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (this.profilePanel4.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int nameLength = this.profilePanel4.jTextField1.getText().length();
	    if (nameLength > 32) {
	      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
	        "Multicast Service Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Service Profile name", 
	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	      return;
	    }
		if (this.jTable5.getRowCount() > 0) {
			for (int i = 0; i < this.jTable5.getRowCount(); i++) {
				if (this.profilePanel4.jSpinner1.getValue().toString().equals(this.jTable5.getValueAt(i, 0).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The ID has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
				if (this.profilePanel4.jTextField1.getText().equals(this.jTable5.getValueAt(i, 1).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
					return;
				}
			}
		}
		// The address must be four dotted numbers. A non-numeric part makes Integer.parseInt
		// throw, and fewer than four parts throw ArrayIndexOutOfBoundsException. Either way
		// nothing is sent.
		String ipAddressSplit[] = this.profilePanel4.ipAddressField1.getText().split("\\.");
		int address1 = Integer.parseInt(ipAddressSplit[0]);
		int address2 = Integer.parseInt(ipAddressSplit[1]);
		int address3 = Integer.parseInt(ipAddressSplit[2]);
		int address4 = Integer.parseInt(ipAddressSplit[3]);
		if ((address1 < 224) || (address1 >= 240) || ((address1 == 224) && (address2 == 0) && (address3 == 0))) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4),
					"Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (address4 == 0) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The IP Address is invalid!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		setBusyCursor();
		this.setBtnState(false);

		// For an Integer spinner value, hashCode() is the value itself, so ID 7 gives OIDs ending
		// in ".7".
		int tMulticastServiceIndex = Integer.parseInt(this.profilePanel4.jSpinner1.getValue().hashCode() + "");
		// Values pair with the OIDs below by position: the name to .2, the IP to .3, the queue
		// index to .5, the rate to .4, and 1 to status .6, which comes last.
		SnmpVar[] snmpSetValues = { 
				new SnmpString(this.profilePanel4.jTextField1.getText()),  new SnmpIpAddress(this.profilePanel4.ipAddressField1.getText()),
				new SnmpInt(this.profilePanel4.jComboBox1.getSelectedIndex()), 
				new SnmpInt(this.profilePanel4.jSpinner2.getValue().hashCode()), 
				new SnmpInt(1) };
		String[] snmpGetOIDs = { 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + tMulticastServiceIndex, 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + tMulticastServiceIndex, 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + tMulticastServiceIndex, 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + tMulticastServiceIndex, 
				".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6." + tMulticastServiceIndex, };
		try {
			int messageType = 2;
			String action = "Profile Configuration";
			miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
		} catch (Exception e) {
			setNormalCursor();
		}
		// The dialog closes right after the set is sent. The outcome arrives later in setResult,
		// which reloads the channel table.
		this.profileDlg4.setVisible(false);
	}

	/**
	 * Returns true at the first row whose column 0 text is "true". A pending cell edit must be
	 * stopped before calling it, or the last click is not counted.
	 */
	boolean isSelectTVChannel(JTable table) {
		int rows = table.getRowCount();
		if (rows != -1) {
			for (int i = 0; i < rows; i++) {
				if (table.getValueAt(i, 0).toString().equals("true")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Validates and creates a service profile. There must be fewer than 800 rows, a non-blank name
	 * of at most 32 characters that is not already in jTable4, and at least one checked channel.
	 */
	public void add3() {
		if (this.jTable4.getRowCount() >= 800) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
					"Failed to add Multicast Channel Profile. Maybe there are too many Multicast Channel Profiles in system.", "VLAN Profile",
			        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (this.profilePanel3.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int nameLength = this.profilePanel3.jTextField1.getText().length();
	    if (nameLength > 32) {
	      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
	        "Multicast Channel Profile name is too long! Its proper length must be no more than 32.", "Invalid Multicast Channel Profile name", 
	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	      return;
	    }
		boolean duplicated = false;
		if (this.jTable4.getRowCount() > 0) {
			int i = 0;
			// In a do-while, continue jumps to the condition, which advances i. With three rows
			// and a match at row 1: row 0 differs, so i becomes 1; row 1 matches, and duplicated
			// ends the loop.
			do {
				if (!this.profilePanel3.jTextField1.getText().equals(this.jTable4.getValueAt(i, 0).toString()))
					continue;
				duplicated = true;
			} while ((!duplicated) && (++i < this.jTable4.getRowCount()));
			if (duplicated) {
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				return;
			}
		}
		setBusyCursor();
		this.setBtnState(false);
		String profileName = this.profilePanel3.jTextField1.getText();
		// Stops an open check box edit, so its value reaches the model before isSelectTVChannel
		// and the bitmap builder read it.
		if(this.profilePanel3.jTable1.isEditing() ) {
			this.profilePanel3.jTable1.getCellEditor().stopCellEditing();
		}
		if (!this.isSelectTVChannel(this.profilePanel3.jTable1)) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "At least one Multicast Channel must be selected!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			setNormalCursor();
			return;
		}
		// ProfileListBitmap builds the bitmap from the checked rows. The three values pair with
		// the three OIDs by position: status .3 gets 4, the bitmap goes to .2, and then .3 gets 1.
		SnmpVar[] snmpSetValues = { 
				new SnmpInt(4), 
				ProfileListBitmap.getProfileListBitmap(this.profilePanel3.jTable1), 
				new SnmpInt(1) };
		String[] snmpGetOIDs = { 
				".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(profileName) };
		try {
			int messageType = 2;
			String action = "Profile Configuration";
			miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
		} catch (Exception e) {
			setNormalCursor();
		}
		// Resets the dialog the same way Cancel does, so the view button needs a new selection
		// next time.
		this.profilePanel3.jButton1.setEnabled(false);
		this.profilePanel3.jTable1.selectAll();
		this.profileDlg3.setVisible(false);
	}

	/**
	 * Validates and creates an IP traffic profile. There must be fewer than 60 rows and a
	 * non-blank name of at most 32 characters that is not already in jTable3.
	 */
	public void add2() {
		if (this.jTable3.getRowCount() >= 60) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.jPanel3),
					"Failed to add IP Traffic Profile. Maybe there are too many IP Traffic Profiles in system.", "VLAN Profile",
			        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		if (this.profilePanel2.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel2), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int nameLength = this.profilePanel2.jTextField1.getText().length();
	    if (nameLength > 32) {
	      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
	        "IP Traffic Profile name is too long! Its proper length must be no more than 32.", "Invalid IP Traffic Profile name", 
	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	      return;
	    }
		boolean duplicated = false;
		if (this.jTable3.getRowCount() > 0) {
			int i = 0;
			do {
				if (!this.profilePanel2.jTextField1.getText().equals(this.jTable3.getValueAt(i, 0).toString()))
					continue;
				duplicated = true;
			} while ((!duplicated) && (++i < this.jTable3.getRowCount()));
			if (duplicated) {
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel2), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				return;
			}
		}
		setBusyCursor();
		this.setBtnState(false);
		String profileName = this.profilePanel2.jTextField1.getText();

		// Combo index 0 sends 2 and any other index sends 3. refreshdlg2 maps 3 back to index 1.
		int indicator = 2;
		if (this.profilePanel2.jComboBox3.getSelectedIndex() != 0) {
			indicator = 3;
		}
		// Values pair with the OIDs by position: 4 to status .5, the queue index to .4, the
		// spinner rate to .3, the rate code index to .2, and the 2-or-3 code to .6.
		SnmpVar[] snmpSetValues = { 
				new SnmpInt(4), 
				new SnmpInt(this.profilePanel2.jComboBox1.getSelectedIndex()), 
				new SnmpInt(this.profilePanel2.jSpinner1.getValue().hashCode()), 
				new SnmpInt(this.profilePanel2.jComboBox2.getSelectedIndex()), 
				new SnmpInt(indicator) };
		String[] snmpGetOIDs = { 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6." + SNMPUtil.strToOid(profileName) };
		try {
			int messageType = 2;
			String action = "Profile Configuration";
			miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
		} catch (Exception e) {
			setNormalCursor();
		}
		this.profileDlg2.setVisible(false);
	}

	/**
	 * Validates and creates a PM threshold profile, with the same name rules as add2 but no row
	 * limit. Each threshold is taken from its field only when its box is checked and is sent as 0
	 * otherwise, the meaning refreshdlg1 gives to 0.
	 */
	public void add1() {
		if (this.profilePanel1.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel1), "Data is blank!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		int nameLength = this.profilePanel1.jTextField1.getText().length();
	    if (nameLength > 32) {
	      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), 
	        "PM Profile name is too long! Its proper length must be no more than 32.", "Invalid PM Profile name", 
	        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
	      return;
	    }
		boolean duplicated = false;
		if (this.jTable2.getRowCount() > 0) {
			int i = 0;
			do {
				if (!this.profilePanel1.jTextField1.getText().equals(this.jTable2.getValueAt(i, 0).toString()))
					continue;
				duplicated = true;
			} while ((!duplicated) && (++i < this.jTable2.getRowCount()));
			if (duplicated) {
				JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel1), "The name has existed!", "XDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
				return;
			}
		}
		setBusyCursor();
		this.setBtnState(false);
		String profileName = this.profilePanel1.jTextField1.getText();
		int downstreamEs = 0;
		if (this.profilePanel1.jCheckBox1.isSelected()) {
			downstreamEs = Integer.parseInt(this.profilePanel1.jTextField2.getValue().toString());
		}
		int downstreamLoss = 0;
		if (this.profilePanel1.jCheckBox2.isSelected()) {
			downstreamLoss = Integer.parseInt(this.profilePanel1.jTextField3.getValue().toString());
		}
		int downstreamNcd = 0;
		if (this.profilePanel1.jCheckBox3.isSelected()) {
			downstreamNcd = Integer.parseInt(this.profilePanel1.jTextField4.getValue().toString());
		}
		int upstreamEs = 0;
		if (this.profilePanel1.jCheckBox7.isSelected()) {
			upstreamEs = Integer.parseInt(this.profilePanel1.jTextField8.getValue().toString());
		}
		int upstreamLoss = 0;
		if (this.profilePanel1.jCheckBox8.isSelected()) {
			upstreamLoss = Integer.parseInt(this.profilePanel1.jTextField9.getValue().toString());
		}
		int upstreamNcd = 0;
		if (this.profilePanel1.jCheckBox9.isSelected()) {
			upstreamNcd = Integer.parseInt(this.profilePanel1.jTextField10.getValue().toString());
		}
		int downstreamLos = 0;
		if (this.profilePanel1.jCheckBox4.isSelected()) {
			downstreamLos = Integer.parseInt(this.profilePanel1.jTextField5.getValue().toString());
		}
		int downstreamSes = 0;
		if (this.profilePanel1.jCheckBox5.isSelected()) {
			downstreamSes = Integer.parseInt(this.profilePanel1.jTextField6.getValue().toString());
		}
		int downstreamUas = 0;
		if (this.profilePanel1.jCheckBox6.isSelected()) {
			downstreamUas = Integer.parseInt(this.profilePanel1.jTextField7.getValue().toString());
		}
		int upstreamLos = 0;
		if (this.profilePanel1.jCheckBox10.isSelected()) {
			upstreamLos = Integer.parseInt(this.profilePanel1.jTextField11.getValue().toString());
		}
		int upstreamSes = 0;
		if (this.profilePanel1.jCheckBox11.isSelected()) {
			upstreamSes = Integer.parseInt(this.profilePanel1.jTextField12.getValue().toString());
		}
		int upstreamUas = 0;
		if (this.profilePanel1.jCheckBox12.isSelected()) {
			upstreamUas = Integer.parseInt(this.profilePanel1.jTextField13.getValue().toString());
		}
		// The values follow the OID order below, not the order in which they were read:
		// downstreamSes goes to .2.1.1.1.2, downstreamLos to .1, downstreamUas to .3, and so on,
		// ending with status 1 at .15.1.20.
		SnmpVar[] snmpSetValues = { 
				new SnmpInt(downstreamSes), 
				new SnmpInt(downstreamLos), 
				new SnmpInt(downstreamUas), 
				new SnmpInt(upstreamLos), 
				new SnmpInt(upstreamSes), 
				new SnmpInt(upstreamUas), 
				new SnmpInt(downstreamLoss), 
				new SnmpInt(downstreamNcd), 
				new SnmpInt(upstreamLoss), 
				new SnmpInt(upstreamNcd), 
				new SnmpInt(downstreamEs), 
				new SnmpInt(upstreamEs), 
				new SnmpInt(1) };
		String[] snmpGetOIDs = { 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(profileName), 
				".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(profileName) };
		try {
			int messageType = 2;
			String action = "Profile Configuration";
			miniDslamUtil.setValues(snmpGetOIDs, snmpSetValues, messageType, action);
		} catch (Exception e) {
			setNormalCursor();
		}
		this.profileDlg1.setVisible(false);
	}

  /**
   * Validates and creates a line profile, then sends 32 values in one set. The -1 and 2 passed to
   * showConfirmDialog are JOptionPane.DEFAULT_OPTION and WARNING_MESSAGE.
   */
  public void add0() {
    if (profilePanel0.profileNameTF.getText().equals("")) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "XDSL Profile", -1, 2, null);
      return;
    }
    if (profilePanel0.profileNameTF.getText().length() > 32) {
      JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Line Profile name is too long! Its proper length must be no more than 32.", "Invalid Line Profile name", -1, 2, null);
      return;
    }
    if (this.jTable1.getRowCount() > 0) {
      for (int i = 0; i < this.jTable1.getRowCount(); i++) {
        if (this.profilePanel0.profileNameTF.getText().equals(this.jTable1.getValueAt(i, 0).toString())) {
          JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel0), "The name has existed!", "XDSL Profile", -1, 2, null);
          return;
        }
      }
    }

    // Unless jRadioButton3 is chosen, jSpinner1 must be below jSpinner2 and jSpinner4 below
    // jSpinner5. Otherwise the first tab is selected and the message is shown.
    if (!this.profilePanel0.jRadioButton3.isSelected())
    {
      if ((this.profilePanel0.jSpinner1.getValue().hashCode() >= this.profilePanel0.jSpinner2.getValue().hashCode()) || (this.profilePanel0.jSpinner4.getValue().hashCode() >= this.profilePanel0.jSpinner5.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(0);
        showMessage("Maximum value should be greater than Minimum value!");
        return;
      }
    }
    // jRadioButton5 needs two strictly falling five-value chains, jSpinner9 to 13 and jSpinner16
    // to 20. For example, 12, 9, 6, 3, 0 passes, while 12, 9, 9, 3, 0 fails the Up-shift/Target
    // check. The other modes check only jSpinner9 > 11 > 13 and 16 > 18 > 20.
    if (this.profilePanel0.jRadioButton5.isSelected())
    {
      if ((this.profilePanel0.jSpinner9.getValue().hashCode() <= this.profilePanel0.jSpinner10.getValue().hashCode()) || (this.profilePanel0.jSpinner16.getValue().hashCode() <= this.profilePanel0.jSpinner17.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Maximum value should be greater than Up-shift value!");
        return;
      }
      if ((this.profilePanel0.jSpinner10.getValue().hashCode() <= this.profilePanel0.jSpinner11.getValue().hashCode()) || (this.profilePanel0.jSpinner17.getValue().hashCode() <= this.profilePanel0.jSpinner18.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Up-shift value should be greater than Target value!");
        return;
      }
      if ((this.profilePanel0.jSpinner11.getValue().hashCode() <= this.profilePanel0.jSpinner12.getValue().hashCode()) || (this.profilePanel0.jSpinner18.getValue().hashCode() <= this.profilePanel0.jSpinner19.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Target value should be greater than Down-shift value!");
        return;
      }
      if ((this.profilePanel0.jSpinner12.getValue().hashCode() <= this.profilePanel0.jSpinner13.getValue().hashCode()) || (this.profilePanel0.jSpinner19.getValue().hashCode() <= this.profilePanel0.jSpinner20.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Down-shift value should be greater than Minimum value!");
        return;
      }

    }
    else {
      if ((this.profilePanel0.jSpinner9.getValue().hashCode() <= this.profilePanel0.jSpinner11.getValue().hashCode()) || (this.profilePanel0.jSpinner16.getValue().hashCode() <= this.profilePanel0.jSpinner18.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Maximum value should be greater than Traget value!");
        return;
      }

      if ((this.profilePanel0.jSpinner11.getValue().hashCode() <= this.profilePanel0.jSpinner13.getValue().hashCode()) || (this.profilePanel0.jSpinner18.getValue().hashCode() <= this.profilePanel0.jSpinner20.getValue().hashCode()))
      {
        this.profilePanel0.jTabbedPane1.setSelectedIndex(1);
        showMessage("Traget value should be greater than Minimum value!");
        return;
      }
    }

    setBusyCursor();
    setBtnState(false);
    String profileName = this.profilePanel0.profileNameTF.getText();
    // fecDown is 3 for jRadioButton1 and 2 for jRadioButton2. fecUp is 1, 2 or 3 for
    // jRadioButton3, 4 or 5. A group with nothing selected sends 0. These are the codes that
    // refreshtable0 shows as Interleave/Fast and as Fixed, Adaptive/Startup and Adaptive/Runtime.
    int fecDown = 0, fecUp = 0;
    if (this.profilePanel0.jRadioButton1.isSelected()) {
      fecDown = 3;
    }
    else if (this.profilePanel0.jRadioButton2.isSelected()) {
      fecDown = 2;
    }

    if (this.profilePanel0.jRadioButton3.isSelected()) {
      fecUp = 1;
    }
    else if (this.profilePanel0.jRadioButton4.isSelected()) {
      fecUp = 2;
    }
    else if (this.profilePanel0.jRadioButton5.isSelected()) {
      fecUp = 3;
    }

    // Thirty-two OIDs, each indexed by the strToOid-encoded name. vals pairs with them by
    // position, and the index replacements further down assume exactly this layout.
    String[] sets = {
      ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profileName),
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
    // Where a spinner holds an Integer, hashCode() is the int value itself, so these entries carry
    // the numbers shown in the dialog. Indices 16 and 30 may be replaced below according to
    // jRadioButton1 and jRadioButton2. Indices 8 to 15 and 22 to 29 may be replaced according to
    // jRadioButton3, 4 or 5.
    SnmpVar[] vals = {
      new SnmpInt(fecDown),
      new SnmpInt(this.profilePanel0.jSpinner22.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner21.getValue().hashCode()),
      new SnmpInt(fecUp),
      new SnmpInt(0),
      new SnmpInt(this.profilePanel0.jSpinner11.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner9.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner13.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner12.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner10.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner7.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner8.getValue().hashCode()),
      new SnmpGauge( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)),
      new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000))),
      new SnmpInt(this.profilePanel0.jSpinner6.getValue().hashCode()),
      new SnmpInt(fecUp),
      new SnmpInt(0),
      new SnmpInt(this.profilePanel0.jSpinner18.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner16.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner20.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner19.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner17.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner14.getValue().hashCode()),
      new SnmpInt(this.profilePanel0.jSpinner15.getValue().hashCode()),
      new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000))),
      new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000))),
      new SnmpInt(this.profilePanel0.jSpinner3.getValue().hashCode()),
      new SnmpInt(1)

    };
    // For jRadioButton1, entries 16 (.15) and 30 (.29) take jSpinner6 and jSpinner3; for
    // jRadioButton2, both are sent as 0.
    if (this.profilePanel0.jRadioButton1.isSelected()) {
      vals[16] = new SnmpInt(this.profilePanel0.jSpinner6.getValue().hashCode());
      vals[30] = new SnmpInt(this.profilePanel0.jSpinner3.getValue().hashCode());
    }
    else if (this.profilePanel0.jRadioButton2.isSelected()) {
      vals[16] = new SnmpInt(0);
      vals[30] = new SnmpInt(0);
    }

    // For jRadioButton3 and jRadioButton4, the shift-related entries are zeroed. Gauges at 12 to
    // 15 and 26 to 29 are rebuilt, but jRadioButton3 uses only the Minimum-side spinners 4 and 1.
    // The other two modes split them into two values from the Minimum spinner and two from the
    // Maximum spinner.
    if (this.profilePanel0.jRadioButton3.isSelected()) {
      vals[8] = new SnmpInt(0);
      vals[9] = new SnmpInt(0);
      vals[10] = new SnmpInt(0);
      vals[11] = new SnmpInt(0);
      vals[22] = new SnmpInt(0);
      vals[23] = new SnmpInt(0);
      vals[24] = new SnmpInt(0);
      vals[25] = new SnmpInt(0);
      // Each rate spinner holds Kbps and is multiplied by 1000 before going into the gauge, so 512
      // is sent as 512000.
      vals[12] = new SnmpGauge( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000));
      vals[13] = new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[14] = new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[15] = new SnmpGauge(((this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[26] = new SnmpGauge( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000));
      vals[27] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
      vals[28] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
      vals[29] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
    }
    else if (this.profilePanel0.jRadioButton4.isSelected()) {
      vals[8] = new SnmpInt(0);
      vals[9] = new SnmpInt(0);
      vals[10] = new SnmpInt(0);
      vals[11] = new SnmpInt(0);
      vals[22] = new SnmpInt(0);
      vals[23] = new SnmpInt(0);
      vals[24] = new SnmpInt(0);
      vals[25] = new SnmpInt(0);
      vals[12] = new SnmpGauge( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000));
      vals[13] = new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[14] = new SnmpGauge( ( (this.profilePanel0.jSpinner5.getValue().hashCode() * 1000)));
      vals[15] = new SnmpGauge( ( (this.profilePanel0.jSpinner5.getValue().hashCode() * 1000)));
      vals[26] = new SnmpGauge( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000));
      vals[27] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
      vals[28] = new SnmpGauge( ( (this.profilePanel0.jSpinner2.getValue().hashCode() * 1000)));
      vals[29] = new SnmpGauge( ( (this.profilePanel0.jSpinner2.getValue().hashCode() * 1000)));
    }
    else if (this.profilePanel0.jRadioButton5.isSelected()) {
      vals[12] = new SnmpGauge( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000));
      vals[13] = new SnmpGauge( ( (this.profilePanel0.jSpinner4.getValue().hashCode() * 1000)));
      vals[14] = new SnmpGauge( ( (this.profilePanel0.jSpinner5.getValue().hashCode() * 1000)));
      vals[15] = new SnmpGauge( ( (this.profilePanel0.jSpinner5.getValue().hashCode() * 1000)));
      vals[26] = new SnmpGauge( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000));
      vals[27] = new SnmpGauge( ( (this.profilePanel0.jSpinner1.getValue().hashCode() * 1000)));
      vals[28] = new SnmpGauge( ( (this.profilePanel0.jSpinner2.getValue().hashCode() * 1000)));
      vals[29] = new SnmpGauge( ( (this.profilePanel0.jSpinner2.getValue().hashCode() * 1000)));
    }
    // An exception only restores the cursor. The dialog is hidden either way, and setResult
    // reports the outcome of a sent set.
    try {
      this.miniDslamUtil.setValues(sets, vals, SNMPUtil.SET_MULTIPLE_VALUE, "Line Profile Add");
    }
    catch (Exception ex) {
      setNormalCursor();
    }
    this.profileDlg0.setVisible(false);
  }


  /**
   * Updates the selected channel, using its ID from jTable5 as the OID index. The address rules
   * match add4, here written as a single accept condition with an else branch.
   */
  public void modify4() {
    String multicastIP = this.profilePanel4.ipAddressField1.getText();

    String[] field = multicastIP.split("\\.");

    int field1 = Integer.parseInt(field[0]);
    int field2 = Integer.parseInt(field[1]);
    int field3 = Integer.parseInt(field[2]);
    int field4 = Integer.parseInt(field[3]);

    if ( (field1 >= 224 && field1 < 240 && (field1 != 224 || field2 != 0 || field3 != 0))) {
      if (field4 == 0) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "The IP Address is invalid!", "XDSL Profile", -1, 2, null);
        return;
      }
      setBusyCursor();
      setBtnState(false);
      int row = this.jTable5.getSelectedRow();

      int index = Integer.parseInt(this.jTable5.getValueAt(row, 0).toString());

      // Values pair with the OIDs by position, in the same order as add4, ending with 1 at status
      // .6.
      SnmpVar[] vals = {
        new SnmpString(this.profilePanel4.jTextField1.getText()),
        new SnmpIpAddress(this.profilePanel4.ipAddressField1.getText()),
        new SnmpInt(this.profilePanel4.jComboBox1.getSelectedIndex()),
        new SnmpInt(this.profilePanel4.jSpinner2.getValue().hashCode()),
        new SnmpInt(1)
      };
      String[] sets =
        new String[] {
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2." + index,
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3." + index,
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5." + index,
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4." + index,
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6." + index};
      try {
        this.miniDslamUtil.setValues(sets, vals, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
      }
      catch (Exception ex) {
        setNormalCursor();
      }
      this.profileDlg4.setVisible(false);
    }
    else {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel4), "Multicast Channel IP Address must is between 224.0.1.0 and 239.255.255.255!", "XDSL Profile", -1, 2, null);
    }
  }

  /**
   * Rewrites the selected service profile's channel bitmap and sets status .3 to 1. The name comes
   * from jTable4, because the dialog's name field is locked.
   */
  public void modify3() {
    if (this.profilePanel3.jTable1.isEditing()) {
      this.profilePanel3.jTable1.getCellEditor().stopCellEditing();
    }
    if (!isSelectTVChannel(profilePanel3.jTable1)) {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(this.profilePanel3), "At least one Multicast Channel must be selected!", "XDSL Profile", -1, 2, null);

      return;
    }
    setBusyCursor();
    setBtnState(false);
    int row = this.jTable4.getSelectedRow();

    String profileName = this.jTable4.getValueAt(row, 0).toString();

    SnmpVar[] vals = {
      ProfileListBitmap.getProfileListBitmap(this.profilePanel3.jTable1),
      new SnmpInt(1)
    };
    String[] sets = {
      ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2." + SNMPUtil.strToOid(profileName),
      ".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3." + SNMPUtil.strToOid(profileName)
    };
    try {
      this.miniDslamUtil.setValues(sets, vals, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
    }
    catch (Exception ex) {
      setNormalCursor();
    }
    this.profilePanel3.jButton1.setEnabled(false);
    this.profilePanel3.jTable1.selectAll();
    this.profileDlg3.setVisible(false);
  }

/*xDSL Profile*/
    public void modify2() {
        // Updates the selected IP traffic profile after a PVC check run through the wait/error
        // handshake. Values pair with oid[] by position and end with 1 at status .5.
        SnmpVar[] var = new SnmpVar[5];
        String[] oid = new String[5];
        int type;
        int selRow = jTable3.getSelectedRow();
        String modName = jTable3.getValueAt(selRow, 0).toString();
        var[0] = new SnmpInt(profilePanel2.jComboBox1.getSelectedIndex());
        var[1] = new SnmpInt(profilePanel2.jSpinner1.getValue().hashCode());
        var[2] = new SnmpInt(profilePanel2.jComboBox2.getSelectedIndex());
        // Combo index 0 maps to 2 and every other index maps to 3, so the device code is not the
        // index.
        if (profilePanel2.jComboBox3.getSelectedIndex() == 0)
            type = 2;
        else
            type = 3;
        var[3] = new SnmpInt(type);
        var[4] = new SnmpInt(1);
        oid[0] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4." + SNMPUtil.strToOid(modName);
        oid[1] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3." + SNMPUtil.strToOid(modName);
        oid[2] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2." + SNMPUtil.strToOid(modName);
        oid[3] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6." + SNMPUtil.strToOid(modName);
        oid[4] = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5." + SNMPUtil.strToOid(modName);
        try {
            // The flags and the tag are set before checkIpTraffic, so the result event, which may
            // arrive while waitForResponce polls, is routed to the handshake branch of setResult.
            wait = true;
            error = false;
            CONFIG_ACTION = "Check PVC";
            // props must hold DEVICE_TYPE as an integer. A missing key makes getProperty return
            // null and toString throw, and the catch then only restores the cursor before the
            // dialog is hidden.
            PvcCheck.checkIpTraffic(miniDslamUtil, modName, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            // On failure or timeout the method returns with the dialog still open and no set sent.
            if (!waitForResponce()) {
                return;
            }
            // -999 is treated as a failed check. Otherwise the text from parseResult is searched
            // for "14", and a match refuses the change with the DHCP/PPPoE message.
            int chk = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
            if (chk == -999) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Check Profile Failed!");
                return;
            }
            if ((PvcCheck.parseResult(chk)).contains("14")) {
                JOptionPane.showMessageDialog(UIUtil.getWindow(profilePanel2), "Some PVCs using this profile is DHCP/PPPoE. Can't \"drop\"!");
                return;
            }
            
            // The UI is locked only once the check has passed, so a refused change leaves the
            // buttons usable.
            setBusyCursor();
            setBtnState(false);
            miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        } catch (Exception e) {
            setNormalCursor();
        }
        profileDlg2.setVisible(false);
    }
/*PM Profile*/
    public void modify1() {
        // Updates the selected PM profile. val[k] receives each checked threshold or 0, and var[]
        // then reorders the values to match oid[], the same pairing that add1 uses. For example,
        // val[7], from jCheckBox5's field, goes first, to .2.1.1.1.2.
        setBusyCursor();
        setBtnState(false);
        int val[] = new int[12];
        int selRow = jTable2.getSelectedRow();
        String modName = jTable2.getValueAt(selRow, 0).toString();
        if (profilePanel1.jCheckBox1.isSelected()) {
            val[0] = Integer.parseInt(profilePanel1.jTextField2.getValue().toString());
        } else {
            val[0] = 0;
        }    
        if (profilePanel1.jCheckBox2.isSelected()) {
            val[1] = Integer.parseInt(profilePanel1.jTextField3.getValue().toString());
        } else {
            val[1] = 0;
        }    
        if (profilePanel1.jCheckBox3.isSelected()) {
            val[2] = Integer.parseInt(profilePanel1.jTextField4.getValue().toString());
        } else {
            val[2] = 0;
        }    
        if (profilePanel1.jCheckBox7.isSelected()) {
            val[3] = Integer.parseInt(profilePanel1.jTextField8.getValue().toString());
        } else {
            val[3] = 0;
        }    
        if (profilePanel1.jCheckBox8.isSelected()) {
            val[4] = Integer.parseInt(profilePanel1.jTextField9.getValue().toString());
        } else {
            val[4] = 0;
        }    
        if (profilePanel1.jCheckBox9.isSelected()) {
            val[5] = Integer.parseInt(profilePanel1.jTextField10.getValue().toString());
        } else {
            val[5] = 0;
        }    
        if (profilePanel1.jCheckBox4.isSelected()) {
            val[6] = Integer.parseInt(profilePanel1.jTextField5.getValue().toString());
        } else {
            val[6] = 0;
        }    
        if (profilePanel1.jCheckBox5.isSelected()) {
            val[7] = Integer.parseInt(profilePanel1.jTextField6.getValue().toString());
        } else {
            val[7] = 0;
        }    
        if (profilePanel1.jCheckBox6.isSelected()) {
            val[8] = Integer.parseInt(profilePanel1.jTextField7.getValue().toString());
        } else {
            val[8] = 0;
        }
        if (profilePanel1.jCheckBox10.isSelected()) {
            val[9] = Integer.parseInt(profilePanel1.jTextField11.getValue().toString());
        } else {
            val[9] = 0;
        }
        if (profilePanel1.jCheckBox11.isSelected()) {
            val[10] = Integer.parseInt(profilePanel1.jTextField12.getValue().toString());
        } else {
            val[10] = 0;
        }
        if (profilePanel1.jCheckBox12.isSelected()) {
            val[11] = Integer.parseInt(profilePanel1.jTextField13.getValue().toString());
        } else {
            val[11] = 0;
        }
        SnmpVar[] var = new SnmpVar[13];
        String[] oid = new String[13];
        var[0] = new SnmpInt(val[7]);
        var[1] = new SnmpInt(val[6]);
        var[2] = new SnmpInt(val[8]);
        var[3] = new SnmpInt(val[9]);        
        var[4] = new SnmpInt(val[10]);        
        var[5] = new SnmpInt(val[11]);        
        var[6] = new SnmpInt(val[1]);        
        var[7] = new SnmpInt(val[2]);
        var[8] = new SnmpInt(val[4]);        
        var[9] = new SnmpInt(val[5]);        
        var[10] = new SnmpInt(val[0]);
        var[11] = new SnmpInt(val[3]);
        var[12] = new SnmpInt(1);
        oid[0] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2." + SNMPUtil.strToOid(modName);
        oid[1] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1." + SNMPUtil.strToOid(modName);
        oid[2] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3." + SNMPUtil.strToOid(modName);
        oid[3] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4." + SNMPUtil.strToOid(modName);
        oid[4] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5." + SNMPUtil.strToOid(modName);
        oid[5] = ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6." + SNMPUtil.strToOid(modName);
        oid[6] = ".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(modName);
        oid[7] = ".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(modName);
        oid[8] = ".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(modName);
        oid[9] = ".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(modName);
        oid[10] = ".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(modName);
        oid[11] = ".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(modName);
        oid[12] = ".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(modName);
        try {
            miniDslamUtil.setValues(oid, var, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        } catch (Exception e) {
            setNormalCursor();
        }
        profileDlg1.setVisible(false);
    }

/*Common*/    
    public void showMessage(String message) {
        // Modal warning dialog titled "XDSL Profile", used for the validation messages and the
        // delete success notice.
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message,
                "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Updates the selected line profile with the same margin and rate checks as add0. Duplicate
     * and length checks are not run, because the name comes from the selected jTable1 row rather
     * than from the locked field.
     */
    public void modify0() {

        // Check Data validity -----------------------------------------------------
        if (profilePanel0.profileNameTF.getText().equals("")) {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
                    "Data is blank!",
                    "XDSL Profile", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (!(profilePanel0.jRadioButton3.isSelected())
                && ((profilePanel0.jSpinner1.getValue().hashCode() >= profilePanel0.jSpinner2.getValue().hashCode()
                || profilePanel0.jSpinner4.getValue().hashCode() >= profilePanel0.jSpinner5.getValue().hashCode()))) {
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
        }
        if (profilePanel0.jRadioButton5.isSelected()) {
            if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner10.getValue().hashCode()
                    || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner17.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Up-shift value!");
                return;
            } else if (profilePanel0.jSpinner10.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
                    || profilePanel0.jSpinner17.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Up-shift value should be greater than Target value!");
                return;
            } else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner12.getValue().hashCode()
                    || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner19.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Target value should be greater than Down-shift value!");
                return;
            } else if (profilePanel0.jSpinner12.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
                    || profilePanel0.jSpinner19.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Down-shift value should be greater than Minimum value!");
                return;
            }
        } else {
            if (profilePanel0.jSpinner9.getValue().hashCode() <= profilePanel0.jSpinner11.getValue().hashCode()
                    || profilePanel0.jSpinner16.getValue().hashCode() <= profilePanel0.jSpinner18.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Maximum value should be greater than Traget value!");
                return;
            } else if (profilePanel0.jSpinner11.getValue().hashCode() <= profilePanel0.jSpinner13.getValue().hashCode()
                    || profilePanel0.jSpinner18.getValue().hashCode() <= profilePanel0.jSpinner20.getValue().hashCode()) {
                profilePanel0.jTabbedPane1.setSelectedIndex(1);
                showMessage("Traget value should be greater than Minimum value!");
                return;
            }
        }

        // End Check Data validity -------------------------------------------------
        setBusyCursor();
        setBtnState(false);
        int selectedrow0 = jTable1.getSelectedRow();
        String profileName0 = jTable1.getValueAt(selectedrow0, 0).toString();
        String[] oids0;

        // linkTypeInt and opTypeInt carry the same codes as fecDown and fecUp in add0.
        int linkTypeInt = 0;
        int opTypeInt = 0;
        if (profilePanel0.jRadioButton1.isSelected()) {
            linkTypeInt = 3;
        } else {
            if (profilePanel0.jRadioButton2.isSelected()) {
                linkTypeInt = 2;
            }
        }
        if (profilePanel0.jRadioButton3.isSelected()) {
            opTypeInt = 1;
        } else {
            if (profilePanel0.jRadioButton4.isSelected()) {
                opTypeInt = 2;
            } else {
                if (profilePanel0.jRadioButton5.isSelected()) {
                    opTypeInt = 3;
                }
            }
        }
        // every OID is indexed by the selected profile name
        oids0 = new String[]{
            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(profileName0),
            ".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(profileName0)
        };

        // one value per OID above, in the same order
        SnmpVar vars0[] = new SnmpVar[]{
            new SnmpInt(6),
            new SnmpInt(1),
            new SnmpInt(linkTypeInt),
            new SnmpInt(profilePanel0.jSpinner22.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner21.getValue().hashCode()),
            new SnmpInt(opTypeInt),
            new SnmpInt(0),
            new SnmpInt(profilePanel0.jSpinner11.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner9.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner13.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner12.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner10.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner7.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner8.getValue().hashCode()),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000),
            new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode()),
            new SnmpInt(opTypeInt),
            new SnmpInt(0),
            new SnmpInt(profilePanel0.jSpinner18.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner16.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner20.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner19.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner17.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner14.getValue().hashCode()),
            new SnmpInt(profilePanel0.jSpinner15.getValue().hashCode()),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
            new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000),
            new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode()),
            new SnmpInt(1)
        };

        // The OID list is add0's list with status .30 written first as 6 and then as 1, so every
        // index here is add0's index plus two. Entries 18 and 32 here are add0's 16 and 30, and 10
        // to 13 and 24 to 27 are add0's 8 to 11 and 22 to 25.
        if (profilePanel0.jRadioButton1.isSelected()) {
            vars0[18] = new SnmpInt(profilePanel0.jSpinner6.getValue().hashCode());
            vars0[32] = new SnmpInt(profilePanel0.jSpinner3.getValue().hashCode());
        } else {
            if (profilePanel0.jRadioButton2.isSelected()) {
                vars0[18] = new SnmpInt(0);
                vars0[32] = new SnmpInt(0);
            }
        }
        // The mode-specific gauges follow add0. Fixed repeats jSpinner4 and jSpinner1 in all four
        // rate slots. The adaptive modes put jSpinner4 or jSpinner1 in the first two slots and
        // jSpinner5 or jSpinner2 in the last two.
        if (profilePanel0.jRadioButton3.isSelected()) {
            vars0[10] = new SnmpInt(0);
            vars0[11] = new SnmpInt(0);
            vars0[12] = new SnmpInt(0);
            vars0[13] = new SnmpInt(0);
            vars0[24] = new SnmpInt(0);
            vars0[25] = new SnmpInt(0);
            vars0[26] = new SnmpInt(0);
            vars0[27] = new SnmpInt(0);
            vars0[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[16] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[17] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[30] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[31] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
        } else if (profilePanel0.jRadioButton4.isSelected()) {
            vars0[10] = new SnmpInt(0);
            vars0[11] = new SnmpInt(0);
            vars0[12] = new SnmpInt(0);
            vars0[13] = new SnmpInt(0);
            vars0[24] = new SnmpInt(0);
            vars0[25] = new SnmpInt(0);
            vars0[26] = new SnmpInt(0);
            vars0[27] = new SnmpInt(0);
            vars0[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            vars0[17] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            vars0[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            vars0[31] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
        } else if (profilePanel0.jRadioButton5.isSelected()) {
            vars0[14] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[15] = new SnmpGauge(profilePanel0.jSpinner4.getValue().hashCode() * 1000);
            vars0[16] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            vars0[17] = new SnmpGauge(profilePanel0.jSpinner5.getValue().hashCode() * 1000);
            vars0[28] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[29] = new SnmpGauge(profilePanel0.jSpinner1.getValue().hashCode() * 1000);
            vars0[30] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
            vars0[31] = new SnmpGauge(profilePanel0.jSpinner2.getValue().hashCode() * 1000);
        }
        // As in add0, an exception only restores the cursor, and the dialog is hidden regardless.
        try {
            miniDslamUtil.setValues(oids0, vars0, SNMPUtil.SET_MULTIPLE_VALUE, "Profile Configuration");
        } catch (Exception exe) {
            setNormalCursor();
        }

        profileDlg0.setVisible(false);
    }

    // Refresh Button Clicked Function ---------------------------------------------------------
    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Reloads the current tab through the same thread path as a tab change.
        startQueryThread();
    }

    // Save All As Template Button Clicked Function ---------------------------------------------
    public void templateBtn_actionPerformed(ActionEvent e) {
        // Copies the current tab's profiles from the device into user storage, replacing the saved
        // templates of that kind. Tab 0 uses the IP traffic methods (2), tab 1 the channel methods
        // (4) and tab 2 the service methods (3). The work runs on the event thread, so the UI
        // waits for the device query.
        if (this.jTabbedPane1.getSelectedIndex() == 0) {
            int showNum0 = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Are you sure to save all IP Traffic profiles as template?\n"
                    + "All of the IP Traffic profile template will be deleted!",
                    "Profile Information", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null);
            if (showNum0 == JOptionPane.YES_OPTION) {
                setBusyCursor();
                // Old templates are deleted before new ones are added; reversing the order would
                // remove the templates just saved. If reading or parsing the profiles fails, the
                // old templates are already gone and a failure message is shown instead of success.
                templateSaveFailed = false;
                deleteOldTemplate2();
                addNewTemplate2();
                setNormalCursor();
                if (templateSaveFailed)
                    showMessage("Save all as template failed!");
                else
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        } else if (this.jTabbedPane1.getSelectedIndex() == 1) {
            int showNum0 = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Are you sure to save all Multicast Channel profiles as template?\n"
                    + "All of the Multicast Channel profile template will be deleted!",
                    "Profile Information", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null);
            if (showNum0 == JOptionPane.YES_OPTION) {
                setBusyCursor();
                // The flag is reset before each run, so an earlier failure does not affect this
                // run's message.
                templateSaveFailed = false;
                deleteOldTemplate4();
                addNewTemplate4();
                setNormalCursor();
                if (templateSaveFailed)
                    showMessage("Save all as template failed!");
                else
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        } else if (this.jTabbedPane1.getSelectedIndex() == 2) {
            int showNum0 = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "Are you sure to save all Multicast Service profiles as template?\n"
                    + "All of the Multicast Service profile template will be deleted!",
                    "Profile Information", JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null);
            if (showNum0 == JOptionPane.YES_OPTION) {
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
	 * Reads every line profile row from the device and stores one LineProfileTemplate per row,
	 * keyed by the name in column 0. Entries 1 to 28 are parsed in OID order into the ATU-C and
	 * then the ATU-R fields, and 29 to 31 into the line type and the two PSD fields.
	 */
	public void addNewTemplate0() 
	{
		String[] oid = {".1.3.6.1.2.1.10.94.1.1.14.1.1", ".1.3.6.1.2.1.10.94.1.1.14.1.2", ".1.3.6.1.2.1.10.94.1.1.14.1.3", 
						".1.3.6.1.2.1.10.94.1.1.14.1.4", ".1.3.6.1.2.1.10.94.1.1.14.1.5", ".1.3.6.1.2.1.10.94.1.1.14.1.6",
						".1.3.6.1.2.1.10.94.1.1.14.1.7", ".1.3.6.1.2.1.10.94.1.1.14.1.8", ".1.3.6.1.2.1.10.94.1.1.14.1.9",
						".1.3.6.1.2.1.10.94.1.1.14.1.10", ".1.3.6.1.2.1.10.94.1.1.14.1.11", ".1.3.6.1.2.1.10.94.1.1.14.1.12",
						".1.3.6.1.2.1.10.94.1.1.14.1.13", ".1.3.6.1.2.1.10.94.1.1.14.1.14", ".1.3.6.1.2.1.10.94.1.1.14.1.15",
						".1.3.6.1.2.1.10.94.1.1.14.1.16", ".1.3.6.1.2.1.10.94.1.1.14.1.17", ".1.3.6.1.2.1.10.94.1.1.14.1.18",
						".1.3.6.1.2.1.10.94.1.1.14.1.19", ".1.3.6.1.2.1.10.94.1.1.14.1.20", ".1.3.6.1.2.1.10.94.1.1.14.1.21",
						".1.3.6.1.2.1.10.94.1.1.14.1.22", ".1.3.6.1.2.1.10.94.1.1.14.1.23", ".1.3.6.1.2.1.10.94.1.1.14.1.24",
						".1.3.6.1.2.1.10.94.1.1.14.1.25", ".1.3.6.1.2.1.10.94.1.1.14.1.26", ".1.3.6.1.2.1.10.94.1.1.14.1.27",
						".1.3.6.1.2.1.10.94.1.1.14.1.28", ".1.3.6.1.2.1.10.94.1.1.14.1.29", 
						".1.3.6.1.2.1.10.94.3.1.22.1.1",
						".1.3.6.1.4.1.3646.1300.7.2.1.5.1.1", ".1.3.6.1.4.1.3646.1300.7.2.1.5.1.2"};
			
		try 
		{			
			Object versionObj = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			// When the result is empty, a null error string returns at once. With an error string
			// the method continues, and a null result then skips the loop.
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				int error = miniDslamUtil.getLastErrorCode();
				if( error == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
			}
			
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{

					LineProfileTemplate lineProfileTemplate = new LineProfileTemplate();
					
					lineProfileTemplate.setProfileName( snmpVB[i][0].getVariable().toString() );
					
					lineProfileTemplate.setAtucConfRateMode( Integer.parseInt( snmpVB[i][1].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfRateChanRatio( Integer.parseInt( snmpVB[i][2].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfTargetSnrMgn( Integer.parseInt( snmpVB[i][3].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMaxSnrMgn( Integer.parseInt( snmpVB[i][4].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMinSnrMgn( Integer.parseInt( snmpVB[i][5].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfDownshiftSnrMgn( Integer.parseInt( snmpVB[i][6].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfUpshiftSnrMgn( Integer.parseInt( snmpVB[i][7].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMinUpshiftTime( Integer.parseInt( snmpVB[i][8].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMinDownshiftTime( Integer.parseInt( snmpVB[i][9].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfFastMinTxRate( Integer.parseInt( snmpVB[i][10].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfInterleaveMinTxRate( Integer.parseInt( snmpVB[i][11].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfFastMaxTxRate( Integer.parseInt( snmpVB[i][12].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfInterleaveMaxTxRate( Integer.parseInt( snmpVB[i][13].getVariable().toString() ) );
					lineProfileTemplate.setAtucChanConfMaxInterleaveDelay( Integer.parseInt( snmpVB[i][14].getVariable().toString() ) );
					
					lineProfileTemplate.setAturConfRateMode( Integer.parseInt( snmpVB[i][15].getVariable().toString() ) );
					lineProfileTemplate.setAturConfRateChanRatio( Integer.parseInt( snmpVB[i][16].getVariable().toString() ) );
					lineProfileTemplate.setAturConfTargetSnrMgn( Integer.parseInt( snmpVB[i][17].getVariable().toString() ) );
					lineProfileTemplate.setAturConfMaxSnrMgn( Integer.parseInt( snmpVB[i][18].getVariable().toString() ) );
					lineProfileTemplate.setAturConfMinSnrMgn( Integer.parseInt( snmpVB[i][19].getVariable().toString() ) );
					lineProfileTemplate.setAturConfDownshiftSnrMgn( Integer.parseInt( snmpVB[i][20].getVariable().toString() ) );
					lineProfileTemplate.setAturConfUpshiftSnrMgn( Integer.parseInt( snmpVB[i][21].getVariable().toString() ) );
					lineProfileTemplate.setAturConfMinUpshiftTime( Integer.parseInt( snmpVB[i][22].getVariable().toString() ) );
					lineProfileTemplate.setAturConfMinDownshiftTime( Integer.parseInt( snmpVB[i][23].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfFastMinTxRate( Integer.parseInt( snmpVB[i][24].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfInterleaveMinTxRate( Integer.parseInt( snmpVB[i][25].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfFastMaxTxRate( Integer.parseInt( snmpVB[i][26].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfInterleaveMaxTxRate( Integer.parseInt( snmpVB[i][27].getVariable().toString() ) );
					lineProfileTemplate.setAturChanConfMaxInterleaveDelay( Integer.parseInt( snmpVB[i][28].getVariable().toString() ) );
					
					lineProfileTemplate.setConfProfileLineType( Integer.parseInt( snmpVB[i][29].getVariable().toString() ) );
					lineProfileTemplate.setAtucConfMaxNominalPSD( Integer.parseInt( snmpVB[i][30].getVariable().toString() ) );
	            	lineProfileTemplate.setAturConfMaxNominalPSD( Integer.parseInt( snmpVB[i][31].getVariable().toString() ) );


					// A non-numeric value in any entry throws before this call, so that row and
					// the rows after it are not stored.
					storageAPI.addObject(lineProfileTemplate, snmpVB[i][0].getVariable().toString());
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	
	
	
	/**
	 * The same flow for PM threshold profiles. It stores one PMProfileTemplate per row, keyed by
	 * the value of column .15.1.1, with the setters following the OID list positions.
	 */
	public void addNewTemplate1() 
	{
		String[] oid = {".1.3.6.1.2.1.10.94.1.1.15.1.1", ".1.3.6.1.2.1.10.94.1.1.15.1.6", ".1.3.6.1.2.1.10.94.1.1.15.1.15", 
						".1.3.6.1.2.1.10.94.3.1.23.1.2", ".1.3.6.1.2.1.10.94.3.1.23.1.3", ".1.3.6.1.2.1.10.94.3.1.23.1.4",
						".1.3.6.1.2.1.10.94.3.1.23.1.5", 
						".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1", ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2", ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3",
						".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4", ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5", ".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6"
					};
			
		try 
		{			
			Object versionObj = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				int error = miniDslamUtil.getLastErrorCode();
				if( error == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
			}
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{
					
					int[] temp = snmpVB[i][0].getObjectID().toIntArray();
					
					String index = "";
					
					for(int j=14;j<temp.length;j++)
					{
						index += (char)(byte)temp[j];
					}
					
					
					PMProfileTemplate pMProfileTemplate = new PMProfileTemplate();
					
					pMProfileTemplate.setProfileName( snmpVB[i][0].getVariable().toString() );
					
					pMProfileTemplate.setAtuc15MinES( Integer.parseInt( snmpVB[i][1].getVariable().toString() ) );
					pMProfileTemplate.setAtur15MinES( Integer.parseInt( snmpVB[i][2].getVariable().toString() ) );
					pMProfileTemplate.setAtuc15MinSES( Integer.parseInt( snmpVB[i][3].getVariable().toString() ) );
					pMProfileTemplate.setAtuc15MinUAS( Integer.parseInt( snmpVB[i][4].getVariable().toString() ) );
					pMProfileTemplate.setAtur15MinSES( Integer.parseInt( snmpVB[i][5].getVariable().toString() ) );
					pMProfileTemplate.setAtur15MinUAS( Integer.parseInt( snmpVB[i][6].getVariable().toString() ) );
					pMProfileTemplate.setAtuc1DayES( Integer.parseInt( snmpVB[i][7].getVariable().toString() ) );
					pMProfileTemplate.setAtuc1DaySES( Integer.parseInt( snmpVB[i][8].getVariable().toString() ) );
					pMProfileTemplate.setAtuc1DayUAS( Integer.parseInt( snmpVB[i][9].getVariable().toString() ) );
					pMProfileTemplate.setAtur1DayES( Integer.parseInt( snmpVB[i][10].getVariable().toString() ) );
					pMProfileTemplate.setAtur1DaySES( Integer.parseInt( snmpVB[i][11].getVariable().toString() ) );
					pMProfileTemplate.setAtur1DayUAS( Integer.parseInt( snmpVB[i][12].getVariable().toString() ) );
					

					// The storage key is the name value read from the device, which is the same
					// key that deleteOldTemplate1 deletes by.
					storageAPI.addObject(pMProfileTemplate, snmpVB[i][0].getVariable().toString());
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
	}
	
	
	
	/**
	 * Stores one IPTrafficProfileTemplate per IP traffic row, keyed by the name taken from the OID
	 * index, because the queried columns hold no name. An error string or an exception sets
	 * templateSaveFailed; an empty answer without an error string returns with the flag clear.
	 */
	public void addNewTemplate2() 
	{
		String[] oid = {".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2", ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3",
						".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4", ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.6"};
			
		try 
		{			
			Object versionObj = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				int error = miniDslamUtil.getLastErrorCode();
				if( error == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
				templateSaveFailed = true;
			}
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{
					
					int[] temp = snmpVB[i][0].getObjectID().toIntArray();
					
					String index = "";
					
					// the profile name is encoded in the OID index, one character per sub-identifier
					for(int j=14;j<temp.length;j++)
					{
						index += (char)(byte)temp[j];
					}
					
					
					IPTrafficProfileTemplate iPTrafficProfileTemplate = new IPTrafficProfileTemplate();
					
					iPTrafficProfileTemplate.setProfileName( index );
					
					// Values follow the OID list: .2 is the upstream rate limit, .3 the maximum
					// downstream rate, .4 the priority and .6 the filter. They are the raw device
					// codes, not the texts shown in jTable3.
					iPTrafficProfileTemplate.setProfileUsRateLimit( Integer.parseInt( snmpVB[i][0].getVariable().toString() ) );
					iPTrafficProfileTemplate.setProfileMaxDsRate( Integer.parseInt( snmpVB[i][1].getVariable().toString() ) );
					iPTrafficProfileTemplate.setProfileDsPriority( Integer.parseInt( snmpVB[i][2].getVariable().toString() ) );
					iPTrafficProfileTemplate.setProfileDsBcastFilter( Integer.parseInt( snmpVB[i][3].getVariable().toString() ) );

					storageAPI.addObject(iPTrafficProfileTemplate, index);
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			templateSaveFailed = true;
			e.printStackTrace();
		}
		
		
	}
	

	
	/**
	 * Stores one MulticastServiceProfileTemplate per service profile, with the name from the OID
	 * index and the bitmap converted to text.
	 */
	public void addNewTemplate3() 
	{
		String[] oid = {".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2"};
			
		try 
		{			
			Object versionObj = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				int error = miniDslamUtil.getLastErrorCode();
				if( error == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
				templateSaveFailed = true;
			}
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{
					
					int[] temp = snmpVB[i][0].getObjectID().toIntArray();
					
					String index = "";

					for(int j=14;j<temp.length;j++)
					{
						index += (char)(byte)temp[j];
					}
					
					
					MulticastServiceProfileTemplate multicastServiceProfileTemplate = new MulticastServiceProfileTemplate();
					
					multicastServiceProfileTemplate.setProfileName(index);
					
					
					// The raw bytes of the bitmap are used, not its string form, so each byte maps
					// to exactly two hex digits.
					byte[] temp2 = snmpVB[i][0].getVariable().toBytes();
					
					String temp3 = "";
					
					// bitmap as two hex digits per byte, each followed by ':'
					for(int j = 0;j<100;j++)
					{	
						// Integer.toHexString of a negative byte gives eight digits, so only the
						// last two are kept, and a single digit is padded with '0'. Bytes 5, 60
						// and -128 give "05:", "3c:" and "80:", so 100 bytes make 300 characters.
						// A value shorter than 100 bytes throws here and marks the save as failed.
						char char1 = (Integer.toHexString(temp2[j])).charAt( (Integer.toHexString(temp2[j])).length()-1 );
						char char2 = 0;
						if( ( (Integer.toHexString(temp2[j])).length() - 2 ) < 0 )
						{
							char2 = '0';
						}
						else
						{
							char2 = (Integer.toHexString(temp2[j])).charAt( (Integer.toHexString(temp2[j])).length()-2 );
						}
						
						
						temp3 += char2 + "" + char1 + ":"; 
					}
					
					
					
					multicastServiceProfileTemplate.setProfileBitMap( temp3 );

				
					storageAPI.addObject(multicastServiceProfileTemplate, index);
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			templateSaveFailed = true;
			e.printStackTrace();
		}
		
	}
	
	
	

	/**
	 * Stores one MulticastProfileTemplate per channel, keyed by the ID text, which is the key
	 * deleteOldTemplate4 deletes by. Values follow the OID list: ID, name, IP, then .4 as the rate
	 * and .5 as the priority, matching refreshtable4's reading of those columns.
	 */
	public void addNewTemplate4() 
	{
		String[] oid = {".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1", ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2", 
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3", ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4",
						".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5"
					};
			
		try 
		{			
			Object versionObj = miniDslamUtil.queryValues(oid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			
			if(  (versionObj == null) || (versionObj instanceof SnmpNull)   )
			{
				
				int error = miniDslamUtil.getLastErrorCode();
				if( error == SNMPUtil.TIMEOUT)
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
					
				}
				else if( (miniDslamUtil.getLastErrorString() != null) )
				{
					SNMPUtil.showStatus(UIUtil.getFrame( this ), "Query Result", miniDslamUtil.getLastErrorString(), 0 );
					
				}
				
				if( miniDslamUtil.getLastErrorString() == null )
				{
					return;
				}
				templateSaveFailed = true;
			}
			
			SnmpVarBind[][] snmpVB = ((SnmpVarBind[][])versionObj);
			
			if( (snmpVB != null) && (snmpVB.length > 0) )
			{
				
				for(int i = 0 ; i<snmpVB.length ; i++)
				{

					
					
					MulticastProfileTemplate multicastProfileTemplate = new MulticastProfileTemplate();
					
					multicastProfileTemplate.setProfileID( Integer.parseInt( snmpVB[i][0].getVariable().toString() ) );
					multicastProfileTemplate.setProfileName( snmpVB[i][1].getVariable().toString() );
					multicastProfileTemplate.setProfileIPAddress( snmpVB[i][2].getVariable().toString() );
					multicastProfileTemplate.setProfileRate( Integer.parseInt( snmpVB[i][3].getVariable().toString() ) );
					multicastProfileTemplate.setProfilePriority( Integer.parseInt( snmpVB[i][4].getVariable().toString() ) );


					storageAPI.addObject(multicastProfileTemplate, snmpVB[i][0].getVariable().toString());
		
				}
				
			}
	
			
		} 
		catch (Exception e) 
		{
			templateSaveFailed = true;
			e.printStackTrace();
		}
		
		
	}
	
	
	
	
	/**
	 * Deletes every stored LineProfileTemplate, each by its profile name, the key that
	 * addNewTemplate0 stores under. An exception is only printed, and the deletes done before it
	 * stay done.
	 */
	public void deleteOldTemplate0() 
	{
		
		try 
		{
			Vector vector = storageAPI.getObjects("LineProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				LineProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (LineProfileTemplate) iter.next();
					
					storageAPI.deleteObject(delobject, delobject.getProfileName());
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Deletes every stored PMProfileTemplate by profile name, the key that addNewTemplate1 uses.
	 */
	public void deleteOldTemplate1() 
	{
		
		try 
		{
			Vector vector = storageAPI.getObjects("PMProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				PMProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (PMProfileTemplate) iter.next();
					
					storageAPI.deleteObject(delobject, delobject.getProfileName());
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	
	
	/**
	 * Deletes every stored IPTrafficProfileTemplate by profile name. It runs before
	 * addNewTemplate2, so the new set replaces the old one.
	 */
	public void deleteOldTemplate2() 
	{
		
		try 
		{
			Vector vector = storageAPI.getObjects("IPTrafficProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				IPTrafficProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (IPTrafficProfileTemplate) iter.next();
					
					storageAPI.deleteObject(delobject, delobject.getProfileName());
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	

	/**
	 * Deletes every stored MulticastServiceProfileTemplate by profile name, the key that
	 * addNewTemplate3 takes from the OID index.
	 */
	public void deleteOldTemplate3() 
	{
		
		try 
		{
			Vector vector = storageAPI.getObjects("MulticastServiceProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				MulticastServiceProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (MulticastServiceProfileTemplate) iter.next();
					
					storageAPI.deleteObject(delobject, delobject.getProfileName());
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	
	
	/**
	 * Deletes every stored MulticastProfileTemplate, keyed by the ID turned into text, matching
	 * the ID-text key in addNewTemplate4.
	 */
	public void deleteOldTemplate4() 
	{
		
		try 
		{
			Vector vector = storageAPI.getObjects("MulticastProfileTemplate", null);
			
			Object target = null;
			
			if( (vector != null) && (vector.size() != 0) )
			{
				MulticastProfileTemplate delobject = null;
				
				Iterator iter = vector.iterator();
				
				while( iter.hasNext() )
				{
					delobject = (MulticastProfileTemplate) iter.next();
					
					storageAPI.deleteObject(delobject, delobject.getProfileID() + "");
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}

    /**
     * Exports the current tab's table: a title, the default header built from props, a header
     * vector of column names, and then each row vector of the model. Tab 0 exports jTable3, tab 1
     * jTable5 and tab 2 jTable4.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {

        ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        Vector title = new Vector();
        Vector total = new Vector();

        if (jTabbedPane1.getSelectedIndex() == 0)
        {
            dlg.addExportHeader("Title", "IP Traffic Profile List");
            dlg.addDefaultExportHeader(props);

            DefaultTableModel defaultTableModel = (DefaultTableModel) jTable3
                    .getModel();
            Vector data = defaultTableModel.getDataVector();
            for (int i = 0; i < defaultTableModel.getColumnCount(); i++)
            {
                title.add(defaultTableModel.getColumnName(i));
            }
            // The column names go in at position 0 and each data row at i + 1, so the export shows
            // the header first and the rows in model order.
            total.add(0, title);
            for (int i = 0; i < data.size(); i++)
            {
                total.add(i + 1, data.get(i));
            }
            dlg.setExportData(total);
        }
        else if (jTabbedPane1.getSelectedIndex() == 2)
        {
            dlg.addExportHeader("Title", "Multicast Service Profile List");
            dlg.addDefaultExportHeader(props);

            DefaultTableModel defaultTableModel = (DefaultTableModel) jTable4
                    .getModel();
            Vector data = defaultTableModel.getDataVector();
            for (int i = 0; i < defaultTableModel.getColumnCount(); i++)
            {
                title.add(defaultTableModel.getColumnName(i));
            }
            total.add(0, title);
            for (int i = 0; i < data.size(); i++)
            {
                total.add(i + 1, data.get(i));
            }
            dlg.setExportData(total);
        }
        else if (jTabbedPane1.getSelectedIndex() == 1)
        {
            dlg.addExportHeader("Title", "Multicast Channel Profile List");
            dlg.addDefaultExportHeader(props);

            DefaultTableModel defaultTableModel = (DefaultTableModel) jTable5
                    .getModel();
            Vector data = defaultTableModel.getDataVector();
            for (int i = 0; i < defaultTableModel.getColumnCount(); i++)
            {
                title.add(defaultTableModel.getColumnName(i));
            }
            total.add(0, title);
            for (int i = 0; i < data.size(); i++)
            {
                total.add(i + 1, data.get(i));
            }
            dlg.setExportData(total);
        }


        dlg.setVisible(true);
    }

    /**
     * Disables the row buttons because the new tab has no selection, sets panel for run() and
     * reloads the tab. Tab 0 gives 2, tab 1 gives 4 and tab 2 gives 3, matching the tab order
     * built in jbInit.
     */
    public void jTabbedPane1_stateChanged(ChangeEvent e)
    {
        detailsBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);

        if (jTabbedPane1.getSelectedIndex() == 0 && panel != 0)
        {
            panel = 2;
        }
        else if (jTabbedPane1.getSelectedIndex() == 2 && panel != 3)
        {
            panel = 3;
        }
        else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 4)
        {
            panel = 4;
        }

        startQueryThread();
    }

    /**
     * Enables Detail, Delete and Modify when a row is selected. A click count of 2 or more opens
     * the line profile dialog read-only; actionType becomes MODIFY, but OK is hidden, so nothing
     * can be sent.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable1.getSelectedRow();
        if (selectedRow != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        if (e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profilePanel0.profileNameTF.setEditable(false);
            profileDlg0.setTitle("xDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg0();
                }
            })).start();

            profileDlg0.setVisible(true);
        }
    }

    /**
     * Same behavior for the PM threshold table, opening profilePanel1 read-only and loading it
     * through refreshdlg1 on a helper thread.
     */
    public void jTable2_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable2.getSelectedRow();
        if (selectedRow != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        if (e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("xDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg1();
                }
            })).start();

            profileDlg1.setVisible(true);
        }
    }

    /**
     * Same behavior for the IP traffic table. A double click shows the same view that Detail opens
     * on tab 0.
     */
    public void jTable3_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable3.getSelectedRow();
        if (selectedRow != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        if (e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel2.okBtn.setVisible(false);
            profilePanel2.cancelBtn.setText("Close");
            profilePanel2.jTextField1.setEditable(false);
            profileDlg2.setTitle("xDSL IP Traffic Profile");
            UIUtil.centerWindow(profileDlg2);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg2();
                }
            })).start();

            profileDlg2.setVisible(true);
        }
    }

    /**
     * Same behavior for the service table. A double click first rebuilds the channel table
     * read-only and reloads jTable5 on this thread, so refreshdlg3 has a current list to copy.
     */
    public void jTable4_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable4.getSelectedRow();
        if (selectedRow != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        if (e.getClickCount() >= 2)
        {
            initTableHeader(false);
            actionType = 2;
            ((DefaultTableModel)jTable5.getModel()).setRowCount(0);
            refreshtable4();
            profilePanel3.okBtn.setVisible(false);
            profilePanel3.cancelBtn.setText("Close");
            profilePanel3.jTextField1.setEditable(false);
            profileDlg3.setTitle("xDSL Multicast Service Profile");
            UIUtil.centerWindow(profileDlg3);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg3();
                }
            })).start();

            profileDlg3.setVisible(true);
        }
    }

    /**
     * Same behavior for the channel table. A double click locks the ID spinner and loads the row
     * through refreshdlg4.
     */
    public void jTable5_mouseClicked(MouseEvent e)
    {
        int selectedRow = jTable5.getSelectedRow();
        if (selectedRow != -1)
        {
            detailsBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
        else
        {
            detailsBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }

        if (e.getClickCount() >= 2)
        {
            actionType = 2;
            profilePanel4.okBtn.setVisible(false);
            profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
            profileDlg4.setTitle("xDSL Multicast Channel Profile");
            UIUtil.centerWindow(profileDlg4);

            (new Thread(new Runnable()
            {
                public void run()
                {
                    refreshdlg4();
                }
            })).start();

            profileDlg4.setVisible(true);
        }
    }

    /**
     * Builds a CommitDialog with the shared parameter object, runs commit and destroys the dialog,
     * all on the event thread, so the UI waits until commit returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
        dlg.setParameterObject(po);
        dlg.commit();
        dlg.destroy();
    }

    /**
     * Enter on a focused, enabled button clicks it, giving keyboard users the same action as the
     * mouse. The seven keyReleased methods below follow the same pattern for their own buttons.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
            refreshBtn.doClick();
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
            addBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            modifyBtn.doClick();
    }

    void deleteBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
            deleteBtn.doClick();
    }

    void detailsBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled())
            detailsBtn.doClick();
    }

    void templateBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled())
            templateBtn.doClick();
    }

    void commitBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
            exportBtn.doClick();
    }

}
