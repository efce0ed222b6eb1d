/*
 * Swing panel that keeps SHDSL line and PM-threshold profile templates in the client's user
 * storage and pushes the chosen templates to a network element over SNMP. Switching tabs, pressing
 * Refresh, or finishing any add, modify or delete starts a background thread that reloads the
 * current tab's table from storage. The panel field records which tab is active and decides which
 * table is cleared, reloaded and scanned for ticked rows. Add and Modify open two modal dialogs
 * whose OK buttons validate the form and write a template to storage. Downloads run on their own
 * thread, send one SNMP set per template and block in waitForResponce, which polls the wait and
 * error flags that setResult updates from the SNMP result callback; customInit must run after
 * construction because it creates the dialogs and starts the first load.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLLineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLPMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLPMThresholdProfile;

/**
 * Implements Runnable so the panel itself is the body of the reload thread, and
 * ConfigResultListener so the results of SNMP sets arrive in setResult; the constructor,
 * customInit and destroy bound its lifetime.
 */
public class SHDSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	/**
	 * Connection properties passed in through setProperties; they also supply the default header
	 * lines of an export.
	 */
	Properties props = null;
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	/**
	 * Holds the same properties as props in parameter form; customInit hands it to miniDslamUtil,
	 * and commitBtn_actionPerformed gives it to CommitDialog.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * SNMP helper created in jbInit with this panel as its result listener; every device query and
	 * set in the download path goes through it.
	 */
	private SNMPUtil miniDslamUtil = null;
	/**
	 * The current reload thread; each startQueryThread call replaces it without joining the old
	 * one.
	 */
	private Thread queryThread = null;
	/**
	 * Set by stopQueryThread; run reads it only once, before reloading, so a stop requested after
	 * that point lets the reload finish.
	 */
	boolean isThreadStop = false;
	
	private boolean wait = false;					//等待结果，当发送设置命令后设为true
	private boolean error = false;					//出错标志，当发生超时或设置失败时设为true
	
	ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
	ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");
	
	public static final int ADD = 1;
	public static final int MODIFY = 2;
	/**
	 * Tells the shared OK button handlers whether to call add0/add1 or modify0/modify1;
	 * addBtn_actionPerformed and modifyBtn_actionPerformed set it, and the Detail path leaves it
	 * untouched.
	 */
	private int actionType = ADD;
	/**
	 * Kept in step with the selected tab by jTabbedPane1_stateChanged; run, clearScreen,
	 * getSelectedProfile and the download thread read it rather than the tab index.
	 */
	private int panel = 0; // 0 为Line，1 为PM
	/**
	 * Column 0 has an empty header and holds the Boolean tick box; initTable() finds that column
	 * by its empty name to fix its width at 20 pixels.
	 */
	String[] columnName1 = {"", "Profile Name", "Operation Mode", "MaxRate / MinRate", "Tx Mode"};
	String[] columnName2 = {"", "Profile Name", "CO Min SNR Margin", "CO Max Loop Attn", "CO 15Min ES / SES / UAS / LOSWS / CRC"};
	
	/**
	 * Modal dialogs created in customInit; they stay null until then, so the OK and Cancel
	 * handlers need customInit to have run.
	 */
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	/**
	 * Form panels reused for every add, modify and detail view; initValue resets them before each
	 * use, and their OK buttons are wired once in jbInit.
	 */
	SHDSLLineProfile profilePanel0 = new SHDSLLineProfile();
	SHDSLPMThresholdProfile profilePanel1 = new SHDSLPMThresholdProfile();

	/**
	 * Overwritten by each initTable call, so after jbInit it refers to jTable2's model.
	 */
	SortTableModel sortTableModel = null;
	/**
	 * Column OIDs of the line profile table in column order; addNewProfile0 writes a subset of the
	 * same column numbers, each suffixed with the profile name index.
	 */
	private String[] queryOIDList1 = {
			".1.3.6.1.2.1.10.48.1.10.1.2",
			".1.3.6.1.2.1.10.48.1.10.1.3",  // MinRate
			".1.3.6.1.2.1.10.48.1.10.1.4",  // MaxRate
			".1.3.6.1.2.1.10.48.1.10.1.5",  // PSDMask
			".1.3.6.1.2.1.10.48.1.10.1.6",  // TxMode
			".1.3.6.1.2.1.10.48.1.10.1.7",
			".1.3.6.1.2.1.10.48.1.10.1.8",
			".1.3.6.1.2.1.10.48.1.10.1.9",  // CurrentTargetMarginDown
			".1.3.6.1.2.1.10.48.1.10.1.10", // WorstTargetMarginDown
			".1.3.6.1.2.1.10.48.1.10.1.11", // CurrentTargetMarginUp
			".1.3.6.1.2.1.10.48.1.10.1.12", // WorstTargetMarginUp
			".1.3.6.1.2.1.10.48.1.10.1.13", // UsedTargetMargins
			".1.3.6.1.2.1.10.48.1.10.1.14",
			".1.3.6.1.2.1.10.48.1.10.1.15", // LineProbe
			".1.3.6.1.2.1.10.48.1.10.1.16"  // ProfileRowStatus
	};
	/**
	 * Column OIDs of the PM threshold table; addNewProfile1 writes all eight, each suffixed with
	 * the profile name index.
	 */
	private String[] queryOIDList2 = {
			".1.3.6.1.2.1.10.48.1.11.1.2",  // MaxLoopAttenuation
			".1.3.6.1.2.1.10.48.1.11.1.3",  // MinSNRMargin
			".1.3.6.1.2.1.10.48.1.11.1.4",  // ES
			".1.3.6.1.2.1.10.48.1.11.1.5",  // SES
			".1.3.6.1.2.1.10.48.1.11.1.6",  // CRC
			".1.3.6.1.2.1.10.48.1.11.1.7",  // LOSWS
			".1.3.6.1.2.1.10.48.1.11.1.8",  // UAS
			".1.3.6.1.2.1.10.48.1.11.1.9" 	// PMProfileRowStatus
	};


	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton detailBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	SortTable jTable1 = new SortTable();
	SortTable jTable2 = new SortTable();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	/**
	 * Shows download progress; customInit sets a maximum of 800, and each download resets it to
	 * the number of selected profiles.
	 */
	JProgressBar jProgressBar1 = new JProgressBar();

	/**
	 * Builds the components without an applet, so the SNMPUtil created in jbInit receives a null
	 * applet; main uses this form.
	 */
	public SHDSLProfileTemplate_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the applet before jbInit runs, because jbInit passes this field to the SNMP helper.
	 */
	public SHDSLProfileTemplate_Screen(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lays out the button bar, the two-tab table area and the progress bar, attaches key, action
	 * and mouse adapters, wires the dialog buttons, and creates the SNMP helper.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border2);
		jPanel1.setLayout(borderLayout2);
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new SHDSLProfileTemplate_Screen_exportBtn_keyAdapter(
				this));
		exportBtn.addActionListener(new SHDSLProfileTemplate_Screen_exportBtn_actionAdapter(
				this));
		templateBtn.setText("Download Selected Profiles to NE");
		templateBtn.addKeyListener(new SHDSLProfileTemplate_Screen_templateBtn_keyAdapter(
				this));
		templateBtn.addActionListener(new SHDSLProfileTemplate_Screen_templateBtn_actionAdapter(
				this));
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new SHDSLProfileTemplate_Screen_deleteBtn_keyAdapter(
				this));
		deleteBtn.addActionListener(new SHDSLProfileTemplate_Screen_deleteBtn_actionAdapter(
				this));
		detailBtn.setText("Detail");
		detailBtn.addKeyListener(new SHDSLProfileTemplate_Screen_detailBtn_keyAdapter(
				this));
		detailBtn.addActionListener(new SHDSLProfileTemplate_Screen_detailBtn_actionAdapter(
				this));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new SHDSLProfileTemplate_Screen_modifyBtn_keyAdapter(
				this));
		modifyBtn.addActionListener(new SHDSLProfileTemplate_Screen_modifyBtn_actionAdapter(
				this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new SHDSLProfileTemplate_Screen_addBtn_keyAdapter(
				this));
		addBtn.addActionListener(new SHDSLProfileTemplate_Screen_addBtn_actionAdapter(
				this));
		refreshBtn.setText("Rrefresh");
		refreshBtn.addKeyListener(new SHDSLProfileTemplate_Screen_refreshBtn_keyAdapter(
				this));
		refreshBtn.addActionListener(new SHDSLProfileTemplate_Screen_refreshBtn_actionAdapter(
				this));
		jPanel3.setLayout(borderLayout3);
		jPanel4.setLayout(borderLayout4);
		jTable1.addMouseListener(new SHDSLProfileTemplate_Screen_jTable1_mouseAdapter(
				this));
		jTable2.addMouseListener(new SHDSLProfileTemplate_Screen_jTable2_mouseAdapter(
				this));
		jPanel5.setLayout(borderLayout5);
		jPanel6.setLayout(borderLayout6);
		jPanel6.setBorder(border3);
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(modifyBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(detailBtn, null);
		jPanel2.add(templateBtn, null);
		jPanel2.add(exportBtn, null);
		jPanel5.add(jPanel6, BorderLayout.NORTH);
		jPanel6.add(jProgressBar1, BorderLayout.NORTH);
		jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel3, "Line");
		jTabbedPane1.add(jPanel4, "PM Threshold");
		jPanel4.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(jTable2, null);
		jPanel3.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		jPanel5.add(jPanel2, BorderLayout.CENTER);
		this.add(jPanel5, BorderLayout.SOUTH);
		
		// A single OK handler serves both add and modify. It reloads the table afterwards even
		// when validation rejected the form, and it restores the cursor that add0 or modify0 set
		// to busy.
		profilePanel0.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (actionType == ADD) {
					add0();
				} else if (actionType == MODIFY) {
					modify0();
				}
				startQueryThread();
				setNormalCursor();
			}
		});
		profilePanel1.okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (actionType == ADD) {
					add1();
				} else if (actionType == MODIFY) {
					modify1();
				}
				startQueryThread();
				setNormalCursor();
			}
		});
		
		// Cancel, or Close in detail mode, only hides the dialog; nothing is written to storage.
		profilePanel0.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				profileDlg0.setVisible(false);
			}
		});
		profilePanel1.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				profileDlg1.setVisible(false);
			}
		});
		
		// Each call replaces sortTableModel, so only the second table's model remains in that
		// field.
		initTable(jTable1, columnName1);
		initTable(jTable2, columnName2);
		// Row-specific buttons start disabled and are enabled only by a row click in
		// jTable1_mouseClicked or jTable2_mouseClicked.
		detailBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		jTabbedPane1.addChangeListener(new
				SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
		UIUtil.setAllComponentFont(this);
		
		// Created last, after the constructor has set the applet field; the panel registers itself
		// so that SNMP set results arrive in setResult.
		miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
	}
	
	/**
	 * 路径：profile list-->Line-->Add<br>
	 * 添加新配置文件
	 */
	public void add0() {		// 在添加新配置文件时，会有很多判断，要是不满足条件会提示信息，如配置文件名称是否存在等
		// Checks run in this order, and each failure shows a dialog and returns with the form
		// still open: at most 60 rows in the line table, a non-blank name, a name of up to 32
		// characters, a name not already shown in the table, at least one SNR margin box ticked,
		// and in range mode a minimum below the maximum.
		if (jTable1.getRowCount() >= 60) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "Failed to add Line Profile. Maybe there are too many Line Profiles in system.", "SHDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		
		if (profilePanel0.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "SHDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		
		if (profilePanel0.jTextField1.getText().length() > 32) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Line Profile name is too long! Its proper length must be no more than 32.",
					"Invalid Line Profile name",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		
		// The duplicate test compares the name with column 1 of the table as last reloaded, not
		// with storage; the storage lookup below catches names added since then.
		if (jTable1.getRowCount() > 0) {
			for (int i = 0; i< jTable1.getRowCount(); i++) {
				if (profilePanel0.jTextField1.getText().equals(jTable1.getValueAt(i, 1).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!", "SHDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
					return;
				}
			}
		}
		
		// Switches the form to its second tab so the user sees the margin boxes the message refers
		// to.
		if (!(profilePanel0.jCheckBox1.isSelected() || profilePanel0.jCheckBox2.isSelected() ||
				profilePanel0.jCheckBox3.isSelected() || profilePanel0.jCheckBox4.isSelected())) {
			profilePanel0.jTabbedPane1.setSelectedIndex(1);
			showMessage("At least one imte of SNR margins should be selected!");
			return;
		}
		
		// This check applies only when jRadioButton2 is selected. There, a minimum of 2048 with a
		// maximum of 2048 is rejected; with the other rate choice equal values pass.
		if (profilePanel0.jRadioButton2.isSelected() && (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >= Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()))) {	
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
		
		// Buttons stay disabled from here on; the reload thread started by the OK handler enables
		// them again.
		setBusyCursor();
		setBtnState(false);
		
		String profileName = profilePanel0.jTextField1.getText();
		try {
			// If a template with the same name is already stored, the method returns without
			// writing anything and without closing the dialog.
			SHDSLLineProfileTemplate temp1 = (SHDSLLineProfileTemplate) storageAPI.getObject(profilePanel0.jTextField1.getText(), "SHDSLLineProfileTemplate");
			if (temp1 != null) {
				return;
			} else {
				SHDSLLineProfileTemplate temp2 = new SHDSLLineProfileTemplate();
				temp2.setProfileName(profileName);
				// Rate mode comes from the spinners, not the radio buttons: equal minimum and
				// maximum give 1, anything else gives 2.
				if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) == Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
					temp2.setRateMode(1);
				} else {
					temp2.setRateMode(2);
				}
				// Spinners hold rates in thousands: 2048 is stored as 2048000, and refreshtable0
				// and refreshdlg0 divide by 1000 to show it again.
				temp2.setMinRate(Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) * 1000);
				temp2.setMaxRate(Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()) * 1000);
				temp2.setCurrentTargetMarginUp(Integer.parseInt(profilePanel0.jSpinner3.getValue().toString()));
				temp2.setWorstTargetMarinUp(Integer.parseInt(profilePanel0.jSpinner4.getValue().toString()));
				temp2.setCurrentTargetMarginDown(Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()));
				temp2.setWorstTargetMarinDown(Integer.parseInt(profilePanel0.jSpinner6.getValue().toString()));
				// Tx mode is stored as hex text with a trailing colon; it stays empty if none of
				// the three buttons is selected.
				String txtmode = "";
				if (profilePanel0.jRadioButton5.isSelected()) {
					txtmode = "80:";
				} else if (profilePanel0.jRadioButton6.isSelected()) {
					txtmode = "40:";
				} else if (profilePanel0.jRadioButton7.isSelected()) {
					txtmode = "C0:";
				}
				temp2.setTxMode(txtmode);
				// Builds the used-target-margin bit mask: box 1 adds 32, box 2 adds 16, box 3 adds
				// 128 and box 4 adds 64. Boxes 1 and 3 give 160, stored as a0: because toHexString
				// writes lowercase without padding; box 2 alone gives 10:.
				int i = 0;
				if (profilePanel0.jCheckBox1.isSelected()) {
					i += 32;
				}
				if (profilePanel0.jCheckBox2.isSelected()) {
					i += 16;
				}
				if (profilePanel0.jCheckBox3.isSelected()) {
					i += 128;
				}
				if (profilePanel0.jCheckBox4.isSelected()) {
					i += 64;
				}
				String a = Integer.toHexString(i);
				temp2.setUsedTargetMargins(a + ":");
				// PSD mask and line probe are left unset on the new template when neither of their
				// buttons is selected.
				if (profilePanel0.jRadioButton3.isSelected()) {
					temp2.setPSDMask(1);
				} else if (profilePanel0.jRadioButton4.isSelected()) {
					temp2.setPSDMask(2);
				}
				if (profilePanel0.jRadioButton9.isSelected()) {
					temp2.setLineProbe(1);
				} else if (profilePanel0.jRadioButton8.isSelected()) {
					temp2.setLineProbe(2);
				}
				// The template is stored under its profile name, the same key that getObject and
				// deleteObject use.
				storageAPI.addObject(temp2, profileName);
			}
		} catch (Exception e) {
			// A storage error is only printed; execution falls through and the dialog closes
			// below.
			e.printStackTrace();
		}
		profileDlg0.setVisible(false);
	}
//	路径：profile list-->Line-->Edit
	public void modify0() {
		// The row cap, blank, length and duplicate checks are skipped because the name field is
		// read-only in modify mode; only add0's margin and rate checks are repeated.
		if (!(profilePanel0.jCheckBox1.isSelected() || profilePanel0.jCheckBox2.isSelected() ||
				profilePanel0.jCheckBox3.isSelected() || profilePanel0.jCheckBox4.isSelected())) {
			profilePanel0.jTabbedPane1.setSelectedIndex(1);
			showMessage("At least one imte of SNR margins should be selected!");
			return;
		}
		
		if (profilePanel0.jRadioButton2.isSelected() && (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >= Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()))) {
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
		
		setBusyCursor();
		setBtnState(false);
		
		String profileName = profilePanel0.jTextField1.getText();
		try {
			// The template must still be in storage; if it was deleted in the meantime the method
			// returns and leaves the dialog open.
			SHDSLLineProfileTemplate temp1 = (SHDSLLineProfileTemplate) storageAPI.getObject(profilePanel0.jTextField1.getText(), "SHDSLLineProfileTemplate");
			if (temp1 == null) {
				return;
			} else {
				// A fresh template is built from the form with add0's encodings and stored under
				// the same name; nothing is copied from the stored record temp1.
				SHDSLLineProfileTemplate temp2 = new SHDSLLineProfileTemplate();
				temp2.setProfileName(profileName);
				if (Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) == Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())) {
					temp2.setRateMode(1);
				} else {
					temp2.setRateMode(2);
				}
				temp2.setMinRate(Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) * 1000);
				temp2.setMaxRate(Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()) * 1000);
				temp2.setCurrentTargetMarginUp(Integer.parseInt(profilePanel0.jSpinner3.getValue().toString()));
				temp2.setWorstTargetMarinUp(Integer.parseInt(profilePanel0.jSpinner4.getValue().toString()));
				temp2.setCurrentTargetMarginDown(Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()));
				temp2.setWorstTargetMarinDown(Integer.parseInt(profilePanel0.jSpinner6.getValue().toString()));
				String txtmode = "";
				if (profilePanel0.jRadioButton5.isSelected()) {
					txtmode = "80:";
				} else if (profilePanel0.jRadioButton6.isSelected()) {
					txtmode = "40:";
				} else if (profilePanel0.jRadioButton7.isSelected()) {
					txtmode = "C0:";
				}
				temp2.setTxMode(txtmode);
				int i = 0;
				if (profilePanel0.jCheckBox1.isSelected()) {
					i += 32;
				}
				if (profilePanel0.jCheckBox2.isSelected()) {
					i += 16;
				}
				if (profilePanel0.jCheckBox3.isSelected()) {
					i += 128;
				}
				if (profilePanel0.jCheckBox4.isSelected()) {
					i += 64;
				}
				String a = Integer.toHexString(i);
				temp2.setUsedTargetMargins(a + ":");
				if (profilePanel0.jRadioButton3.isSelected()) {
					temp2.setPSDMask(1);
				} else if (profilePanel0.jRadioButton4.isSelected()) {
					temp2.setPSDMask(2);
				}
				if (profilePanel0.jRadioButton9.isSelected()) {
					temp2.setLineProbe(1);
				} else if (profilePanel0.jRadioButton8.isSelected()) {
					temp2.setLineProbe(2);
				}
				storageAPI.updateObject(temp2, profileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		profileDlg0.setVisible(false);
	}
//	路径：profile list-->PM Threshold-->Add
	public void add1() {
		// Same checks as add0, applied to the PM table: at most 60 rows, and a non-blank name of
		// up to 32 characters that is not already listed. No value checks follow.
		if (jTable2.getRowCount() >= 60) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3), "Failed to add PM Profile. Maybe there are too many PM Profiles in system.", "SHDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		
		if (profilePanel1.jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!", "SHDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		
		if (profilePanel1.jTextField1.getText().length() > 32) {
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "PM Profile name is too long! Its proper length must be no more than 32.",
					"Invalid PM Profile name",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		
		if (jTable2.getRowCount() > 0) {
			for (int i = 0; i< jTable2.getRowCount(); i++) {
				if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 1).toString())) {
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!", "SHDSL Profile", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
					return;
				}
			}
		}
		
		setBusyCursor();
		setBtnState(false);
		
		String profileName = profilePanel1.jTextField1.getText();
		try {
			SHDSLPMProfileTemplate temp1 = (SHDSLPMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "SHDSLPMProfileTemplate");
			if (temp1 != null) {
				return;
			} else {
				SHDSLPMProfileTemplate temp2 = new SHDSLPMProfileTemplate();
				temp2.setProfileName(profileName);
				// MinSNRMargin is read from its spinner whether or not its box is ticked;
				// refreshtable1 and refreshdlg1 treat 0 as not set.
				temp2.setMinSNRMargin(Integer.parseInt(profilePanel1.jSpinner1.getValue().toString()));
				// An unticked loop attenuation box stores 127, the value refreshtable1 shows as
				// --- and refreshdlg1 reads as unticked.
				if (profilePanel1.jCheckBox2.isSelected()) {
					temp2.setMaxLoopAttenuation(Integer.parseInt(profilePanel1.jSpinner2.getValue().toString()));
				} else {
					temp2.setMaxLoopAttenuation(127);
				}
				// The five counters are stored straight from their spinners; a value of 0 later
				// shows as --- and leaves its box unticked in the detail view.
				temp2.setES(Integer.parseInt(profilePanel1.jSpinner3.getValue().toString()));
				temp2.setSES(Integer.parseInt(profilePanel1.jSpinner4.getValue().toString()));
				temp2.setUAS(Integer.parseInt(profilePanel1.jSpinner5.getValue().toString()));
				temp2.setLOSWS(Integer.parseInt(profilePanel1.jSpinner6.getValue().toString()));
				temp2.setCRC(Integer.parseInt(profilePanel1.jSpinner7.getValue().toString()));
				storageAPI.addObject(temp2, profileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		profileDlg1.setVisible(false);
	}
//	路径：profile list-->PM Threshold-->Edit
	public void modify1() {	
		// Runs no validation at all: the name field is read-only here, and the form values go
		// straight into a new template with add1's encoding.
		setBusyCursor();
		setBtnState(false);
		
		String profileName = profilePanel1.jTextField1.getText();
		try {
			// Returns without closing the dialog if the template is no longer in storage.
			SHDSLPMProfileTemplate temp1 = (SHDSLPMProfileTemplate) storageAPI.getObject(profilePanel1.jTextField1.getText(), "SHDSLPMProfileTemplate");
			if (temp1 == null) {
				return;
			} else {
				SHDSLPMProfileTemplate temp2 = new SHDSLPMProfileTemplate();
				temp2.setProfileName(profileName);
				temp2.setMinSNRMargin(Integer.parseInt(profilePanel1.jSpinner1.getValue().toString()));
				if (profilePanel1.jCheckBox2.isSelected()) {
					temp2.setMaxLoopAttenuation(Integer.parseInt(profilePanel1.jSpinner2.getValue().toString()));
				} else {
					temp2.setMaxLoopAttenuation(127);
				}
				temp2.setES(Integer.parseInt(profilePanel1.jSpinner3.getValue().toString()));
				temp2.setSES(Integer.parseInt(profilePanel1.jSpinner4.getValue().toString()));
				temp2.setUAS(Integer.parseInt(profilePanel1.jSpinner5.getValue().toString()));
				temp2.setLOSWS(Integer.parseInt(profilePanel1.jSpinner6.getValue().toString()));
				temp2.setCRC(Integer.parseInt(profilePanel1.jSpinner7.getValue().toString()));
				storageAPI.updateObject(temp2, profileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		profileDlg1.setVisible(false);
	}

	/**
	 * Error-styled confirm dialog over the enclosing frame; used for form validation messages and
	 * for a download with nothing selected.
	 */
	public void showMessage(String message) {
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message,
				"SHDSL Profile", JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE, null);
	}

	/**
	 * Makes the dialog modal, so setVisible(true) blocks the calling event handler until the
	 * dialog is hidden; the fixed 500 by 500 size overrides pack.
	 */
	void initCfgDialog(JDialog dlg, JPanel panel) {
		dlg.getContentPane().add(panel);
		dlg.setModal(true);
		dlg.pack();
		dlg.setSize(500, 500);
	}

	/**
	 * Fixes the tick box column of both tables at 20 pixels. getColumn finds that column by its
	 * empty header, so renaming the header would break the lookup.
	 */
	void initTable() {
		jTable1.getColumn("").setMaxWidth(20);
		jTable1.getColumn("").setMinWidth(20);
		jTable1.getColumn("").setPreferredWidth(20);
		jTable1.getColumn("").setResizable(false);
		jTable2.getColumn("").setMaxWidth(20);
		jTable2.getColumn("").setMinWidth(20);
		jTable2.getColumn("").setPreferredWidth(20);
		jTable2.getColumn("").setResizable(false);
	}
	
	/**
	 * Installs a model in which column 0 is an editable Boolean drawn as a tick box and every
	 * other cell is read-only; getSelectedProfile later reads those Booleans.
	 */
	void initTable(SortTable table, String[] columnName) {		
		table.setDefaultRenderer(Object.class, new MultiColorTableCellRenderer());
		sortTableModel = new SortTableModel(columnName, 0) {			//多色表格，用到了SortTableModel类，而非DefaultTableModel
			public boolean isCellEditable(int row, int column) {
				if (column == 0) {
					return true;
				} else {
					return false;
				}
			}
			public Class getColumnClass(int columnIndex) {
				if ( columnIndex == 0) {
					return Boolean.class;
				}
				else{
					return super.getColumnClass(columnIndex);
				}
			}
		};
		table.setSortTableModel(sortTableModel);
		table.setModel(sortTableModel);
	}

	/**
	 * Empties only the table of the current tab; the cast requires the table's SortTableModel to
	 * be a DefaultTableModel, as the other table code also assumes.
	 */
	public void clearScreen() {
		if (panel == 0) {
			DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
			model.setRowCount(0);
		} else if (panel == 1) {
			DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
			model.setRowCount(0);
		}
	}

	/**
	 * Stores the properties and loads them into po, which customInit later gives to the SNMP
	 * helper.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}
	
	public void setBusyCursor() {
		this.setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		this.setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Enables or disables all seven buttons together. Only the download thread passes true; run
	 * re-enables every button except the three row buttons.
	 */
	public void setBtnState(boolean state) {
		deleteBtn.setEnabled(state);
		detailBtn.setEnabled(state);
		modifyBtn.setEnabled(state);
		addBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
		exportBtn.setEnabled(state);
		templateBtn.setEnabled(state);
	}
	
	/**
	 * <p>初始化组件，包括:<br>
	 * 1、设置进度条的最大值（进度条的最小值默认为0）<br>
	 * 2、把ParameterObject放到miniDslamUtil<br>
	 * 3、实例化Dialog
	 */
	public void customInit(Applet applet) {		
		// This maximum holds until a download sets it to the number of selected profiles.
		jProgressBar1.setMaximum(800);
	
		miniDslamUtil.setParameterObject(po);
		
		// The dialogs are owned by the frame that UIUtil.getFrame finds for this panel at this
		// point; they must exist before any Add, Modify or Detail click.
		profileDlg0 = new JDialog(UIUtil.getFrame(this));
		profileDlg1 = new JDialog(UIUtil.getFrame(this));
		initCfgDialog(profileDlg0, profilePanel0);
		initCfgDialog(profileDlg1, profilePanel1);
		initTable();
		// Loads the Line tab for the first time.
		startQueryThread();
	}
	/**
	 * 移除相关监听并释放资源
	 */
	public void destroy() {
		// Listeners are removed first, then the reload thread is stopped, and the SNMP helper is
		// released last.
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(profilePanel0);
		RemoveListener.removeAllListener(profilePanel1);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Does not wait for or stop a reload already in progress; it clears the stop flag and starts a
	 * new thread on this panel.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	/**
	 * 线程停止
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}
	
	/**
	 * 刷新Line表格
	 */
	public void refreshtable0() {
		int i = 0;
		try {
			// Reads every stored line template. A null or empty result returns without adding rows
			// or touching buttons, and run re-enables them afterwards.
			Vector lineProfile = storageAPI.getObjects("SHDSLLineProfileTemplate", null);
			if (lineProfile == null || lineProfile.size() == 0) {
				return;
			}
			Iterator it = null;
			it = lineProfile.iterator();
			while (it.hasNext()) {
				Object[] objs = new Object[5];
				SHDSLLineProfileTemplate profile = (SHDSLLineProfileTemplate) it.next();
				// Every row starts unticked, so a reload clears any selection made for a download.
				objs[0] = new Boolean(false);
				objs[1] = profile.getProfileName();
				// Operation mode is always shown as 2-wire; it is not read from the template.
				objs[2] = "2-wire";
				// Rates are stored multiplied by 1000, so a template with max 2048000 and min
				// 1024000 shows 2048 / 1024.
				objs[3] = Integer.toString(profile.getMaxRate()/1000) + " / " + Integer.toString(profile.getMinRate()/1000);
				
				// The tx mode text is wrapped in quotes and turned into an SnmpString, and its
				// first character is compared with '@' (0x40), '\200' (0x80) and '\300' (0xC0).
				// These are the byte values add0 writes as 40:, 80: and C0:. Any other value
				// leaves the cell empty.
				if (new SnmpString("\'" + profile.getTxMode() + "\'").toString().charAt(0) == '@') {
					objs[4] = "Annex B";
				} else if (new SnmpString("\'" + profile.getTxMode() + "\'").toString().charAt(0) == '\200') {
					objs[4] = "Annex A";
				} else if (new SnmpString("\'" + profile.getTxMode() + "\'").toString().charAt(0) == '\300') {
					objs[4] = "Annex A + B";
				}
			
				((DefaultTableModel)jTable1.getModel()).addRow(objs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (i != 0) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true); 
		} else {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
		}
	}
	/**
	 * 刷新Pm表格
	 */
	public void refreshtable1() {
		int i = 0;
		try {
			// Builds PM rows the same way refreshtable0 builds line rows; an empty store adds no
			// rows.
			Vector pmProfile = storageAPI.getObjects("SHDSLPMProfileTemplate", null);
			if (pmProfile == null || pmProfile.size() == 0) {
				return;
			}
			Iterator it = null;
			it = pmProfile.iterator();
			while (it.hasNext()) {
				Object[] objs = new Object[5];
				SHDSLPMProfileTemplate profile = (SHDSLPMProfileTemplate) it.next();
				objs[0] = new Boolean(false);
				objs[1] = profile.getProfileName();
				// Zero in the SNR margin or in any counter, and 127 in loop attenuation, show as
				// ---, matching how the forms store unticked values.
				if (profile.getMinSNRMargin() != 0) {
					objs[2] = new StringBuffer().append("").append(profile.getMinSNRMargin()).toString();
				} else {
					objs[2] = "---";
				}
				if (profile.getMaxLoopAttenuation() != 127) {
					objs[3] = new StringBuffer().append("").append(profile.getMaxLoopAttenuation()).toString();
				} else {
					objs[3] = "---";
				}
				String es = "---";
				String ses = "---";
				String uas = "---";
				String losws = "---";
				String crc = "---";
				if (profile.getES() != 0) {
					es = new StringBuffer().append("").append(profile.getES()).toString();
				}
				if (profile.getSES() != 0) {
					ses = new StringBuffer().append("").append(profile.getSES()).toString();
				}
				if (profile.getUAS() != 0) {
					uas = new StringBuffer().append("").append(profile.getUAS()).toString();
				}
				if (profile.getLOSWS() != 0) {
					losws = new StringBuffer().append("").append(profile.getLOSWS()).toString();
				}
				if (profile.getCRC() != 0) {
					crc = new StringBuffer().append("").append(profile.getCRC()).toString();
				}
				// Counters are joined in ES / SES / UAS / LOSWS / CRC order, matching the column
				// header; ES 10 with all others 0 shows 10 / --- / --- / --- / ---.
				objs[4] = new StringBuffer().append(es).append(" / ").append(ses).append(" / ").append(uas).append(" / ").append(losws).append(" / ").append(crc).toString();
				((DefaultTableModel)jTable2.getModel()).addRow(objs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (i != 0) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true); 
		} else {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
		}
	}
	/**
	 * 线程执行：刷新当前表格
	 */
	public void run() {
		// Locks the buttons and the tabs so the table is not used or switched while it is emptied
		// and refilled; these Swing calls are made from the reload thread.
		setBusyCursor();
		setBtnState(false);
		jTabbedPane1.setEnabled(false);
		// Clearing happens before the stop check, so a stopped reload still leaves the current
		// table empty.
		clearScreen();
		
		try {
			if (isThreadStop) {
				return;
			}
			// panel is read once here; a tab change during the reload starts a separate thread for
			// the new tab.
			if (panel == 1) {
				refreshtable1();
			} else if (panel == 0) {
				refreshtable0();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Detail, Delete and Modify stay disabled because clearing the table discarded the row
		// selection they act on.
		addBtn.setEnabled(true);
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		templateBtn.setEnabled(true);
		jTabbedPane1.setEnabled(true);
		jTabbedPane1.requestFocus();
		setNormalCursor();
	}
	
	/**
	 * Called by the SNMP helper when a set finishes. Success clears wait; failure sets error and
	 * shows the result. Either way, the sending thread's waitForResponce loop ends.
	 */
	public void setResult(ConfigResultEvent evt) {
		Vector v = SNMPUtil.getConfigResult(evt);
		if (SNMPUtil.isConfigSuccess(v)) {
			wait = false;
		} else {
			error = true;
			if (SNMPUtil.isTimeOut(v)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
			} else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), v);
			}
		}
	}
	
	//等待设置结果响应
	boolean waitForResponce() throws InterruptedException {
		// Polls every 250 ms and tests error first, so a failure returns false even if wait was
		// also cleared. A cleared wait returns true, and a count above CONFIGTASK_TIME_OUT returns
		// false. The count is tested before it grows, so with a limit of 1000 the sixth check
		// returns, after about 1500 ms of sleep.
		int time = 0;
		while (true) {
			Thread.sleep(250);
			//设置失败或超时
			if (error) {
				return false;
			}
			//设置成功完成
			if (!wait) {
				return true;
			}
			//未收到回应且已超时
			if (time > SNMPUtil.CONFIGTASK_TIME_OUT) {
				return false;
			}
			time += 250;
		}
	}
	
	/**
	 * Stand-alone test frame around a panel built without an applet; SNMPUtil.initForTest receives
	 * the panel after the frame is shown.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setTitle("xDSL Profile List Test");
		frame.setSize(600, 480);
		SHDSLProfileTemplate_Screen temp = new SHDSLProfileTemplate_Screen();
		frame.getContentPane().add(temp);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(temp);
	}

	/**
	 * Disables the row buttons, records the selected tab in panel when it differs, and starts a
	 * reload.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent e) {
		detailBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		if (jTabbedPane1.getSelectedIndex() == 0 && panel != 0) {
			panel = 0;
		} else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 1) {
			panel = 1;
		}
		startQueryThread();
	}
	/**
	 * 刷新按钮
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		// Reloads the current tab from user storage only; the device is not queried.
		startQueryThread();
	}
	/**
	 * 删除按钮
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		// Delete acts on the selected row of the visible tab, then reloads whether or not anything
		// was removed.
		if (jTabbedPane1.getSelectedIndex() == 0) {
			delete0();
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			delete1();
		}
		startQueryThread();
	}
	/**
	 * 路径：profile list-->Line
	 */
	public void delete0() {
		// Deletes only after a Yes, and only from user storage; nothing is sent to the device. The
		// name comes from column 1 of the selected row. A failed lookup or delete only restores
		// the cursor and leaves the buttons for the reload to enable.
		int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "SHDSL Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (result == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
				Object temp = storageAPI.getObject(profileName, "SHDSLLineProfileTemplate");
				if (temp != null) {
					storageAPI.deleteObject(temp, profileName);
				} 
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}
	/**
	 * 路径：profile list-->PM Threshold
	 */
	public void delete1() {
		int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "SHDSL Profile Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (result == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			try {
				String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
				Object temp = storageAPI.getObject(profileName, "SHDSLPMProfileTemplate");
				if (temp != null) {
					storageAPI.deleteObject(temp, profileName);
				} 
			} catch (Exception e) {
				setNormalCursor();
			}
		}
	}
	/**
	 * 添加按钮
	 * @param e
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		// ADD is set before the dialog opens so the shared OK handler calls add0 or add1; the form
		// is reset and the name made editable, and setVisible blocks here because the dialog is
		// modal.
		actionType = ADD;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel0.initValue();
			profileDlg0.setTitle("SHDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");	
			profilePanel0.jTextField1.setEditable(true);
			profileDlg0.setVisible(true);
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			profilePanel1.initValue();
			profileDlg1.setTitle("SHDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");	
			profilePanel1.jTextField1.setEditable(true);
			profileDlg1.setVisible(true);
		}
	}
	/**
	 * 路径：profile list-->Line-->Detail
	 */
	public void refreshdlg0() {
		// Runs on its own thread while the modal dialog is open. It reads the selected row's name
		// and copies the stored template into the form; if the template is missing, only the name
		// is filled in.
		String profileName = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
		profilePanel0.jTextField1.setText(profileName);
		try {
			Object temp = storageAPI.getObject(profileName, "SHDSLLineProfileTemplate");
			if (temp == null) {
				return;
			}
			SHDSLLineProfileTemplate ltemp = (SHDSLLineProfileTemplate)temp;
			// Each radio button is selected and its handler called directly, because setSelected
			// does not fire action events, so whatever the form does on a click also happens here.
			if (ltemp.getRateMode() == 1) {
				profilePanel0.jRadioButton1.setSelected(true);
				profilePanel0.jRadioButton1_actionPerformed(null);
			} else if (ltemp.getRateMode() == 2) {
				profilePanel0.jRadioButton2.setSelected(true);
				profilePanel0.jRadioButton2_actionPerformed(null);
			}
			profilePanel0.jSpinner1.setValue(new Integer(ltemp.getMinRate() / 1000));
			profilePanel0.jSpinner2.setValue(new Integer(ltemp.getMaxRate() / 1000));
			
			// Reverses the mask built in add0: bit 128 ticks box 3, 64 ticks box 4, 32 ticks box 1
			// and 16 ticks box 2. A first character of 0xA0 ticks boxes 3 and 1.
			char a = new SnmpString("\'" + ltemp.getUsedTargetMargins() + "\'").toString().charAt(0);
			if ((a & 128) / 128 == 1) {
				profilePanel0.jCheckBox3.setSelected(true);
				profilePanel0.jCheckBox3_actionPerformed(null);
			}
			if ((a & 64) / 64 == 1) {
				profilePanel0.jCheckBox4.setSelected(true);
				profilePanel0.jCheckBox4_actionPerformed(null);
			}
			if ((a & 32) / 32 == 1) {
				profilePanel0.jCheckBox1.setSelected(true);
				profilePanel0.jCheckBox1_actionPerformed(null);
			}
			if ((a & 16) / 16 == 1) {
				profilePanel0.jCheckBox2.setSelected(true);
				profilePanel0.jCheckBox2_actionPerformed(null);
			}
			
			profilePanel0.jSpinner3.setValue(new Integer(ltemp.getCurrentTargetMarginUp()));
			profilePanel0.jSpinner4.setValue(new Integer(ltemp.getWorstTargetMarinUp()));
			profilePanel0.jSpinner5.setValue(new Integer(ltemp.getCurrentTargetMarginDown()));
			profilePanel0.jSpinner6.setValue(new Integer(ltemp.getWorstTargetMarinDown()));
			if (ltemp.getPSDMask() == 1) {
				profilePanel0.jRadioButton3.setSelected(true);
			} else if (ltemp.getPSDMask() == 2) {
				profilePanel0.jRadioButton4.setSelected(true);
			}
			// Maps tx mode back the same way refreshtable0 reads it: 0x80 selects button 5, 0x40
			// button 6 and 0xC0 button 7, matching add0's 80:, 40: and C0:.
			char b = new SnmpString("\'" + ltemp.getTxMode() + "\'").toString().charAt(0);
			if (b == '\200') {
				profilePanel0.jRadioButton5.setSelected(true);
			} else if (b == '@') {
				profilePanel0.jRadioButton6.setSelected(true);
			} else if (b == '\300') {
				profilePanel0.jRadioButton7.setSelected(true);
			}
			
			if (ltemp.getLineProbe() == 1) {
				profilePanel0.jRadioButton9.setSelected(true);
			} else if (ltemp.getLineProbe() == 2) {
				profilePanel0.jRadioButton8.setSelected(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 路径：profile list-->PM Threshold-->Detail
	 */
	public void refreshdlg1() {
		// Fills the PM form from the stored template. Each nonzero value, and a loop attenuation
		// other than 127, ticks its box, runs the box handler and then sets the spinner; sentinel
		// values leave the box as initValue left it.
		String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
		profilePanel1.jTextField1.setText(profileName);
		try {
			Object temp = storageAPI.getObject(profileName, "SHDSLPMProfileTemplate");
			if (temp == null) {
				return;
			}
			SHDSLPMProfileTemplate ptemp = (SHDSLPMProfileTemplate)temp;
			if (ptemp.getMinSNRMargin() != 0) {
				profilePanel1.jCheckBox1.setSelected(true);
				profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jSpinner1.setValue(new Integer(ptemp.getMinSNRMargin()));
			}
			if (ptemp.getMaxLoopAttenuation() != 127) {
				profilePanel1.jCheckBox2.setSelected(true);
				profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jSpinner2.setValue(new Integer(ptemp.getMaxLoopAttenuation()));
			}
			
			if (ptemp.getES() != 0) {
				profilePanel1.jCheckBox3.setSelected(true);
				profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jSpinner3.setValue(new Integer(ptemp.getES()));
			}
			if (ptemp.getSES() != 0) {
				profilePanel1.jCheckBox4.setSelected(true);
				profilePanel1.jCheckBox4_actionPerformed(null);	
				profilePanel1.jSpinner4.setValue(new Integer(ptemp.getSES()));
			}
			if (ptemp.getUAS() != 0) {
				profilePanel1.jCheckBox5.setSelected(true);
				profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jSpinner5.setValue(new Integer(ptemp.getUAS()));
			}
			if (ptemp.getLOSWS() != 0) {
				profilePanel1.jCheckBox6.setSelected(true);
				profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jSpinner6.setValue(new Integer(ptemp.getLOSWS()));
			}
			if (ptemp.getCRC() != 0) {
				profilePanel1.jCheckBox7.setSelected(true);
				profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jSpinner7.setValue(new Integer(ptemp.getCRC()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Detail按钮
	 * @param e
	 */
	public void detailBtn_actionPerformed(ActionEvent e) {
		// Read-only view: the name is locked, OK is hidden and Cancel becomes Close. actionType
		// keeps its old value, which has no effect while OK is hidden.
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel0.initValue();
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.jTextField1.setEditable(false);
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profileDlg0.setTitle("SHDSL Line Profile");
			
			// Filling starts on another thread before setVisible, because setVisible on the modal
			// dialog does not return until the dialog is closed; the form may briefly show reset
			// values.
			new Thread(new Runnable(){
				public void run(){			
					refreshdlg0();
				}
			}).start();
			
			UIUtil.centerWindow(profileDlg0);
			profileDlg0.setVisible(true);
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			profilePanel1.initValue();
			profilePanel1.jTextField1.setEditable(false);
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profileDlg1.setTitle("SHDSL PM Threshold Profile");
			
			new Thread(new Runnable(){
				public void run(){			
					refreshdlg1();
				}
			}).start();
			
			UIUtil.centerWindow(profileDlg1);
			profileDlg1.setVisible(true);
		}
	}
	/**
	 * Modify按钮
	 * @param e
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		// MODIFY makes the shared OK handler call modify0 or modify1; the name stays read-only
		// because it is the storage key.
		actionType = MODIFY;
		if (jTabbedPane1.getSelectedIndex() == 0) {
			profilePanel0.initValue();
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");
			profilePanel0.jTextField1.setEditable(false);
			profileDlg0.setTitle("SHDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			
			new Thread(new Runnable(){
				public void run(){			
					refreshdlg0();
				}
			}).start();
			
			profileDlg0.setVisible(true);
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			profilePanel1.initValue();
			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("SHDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			
			new Thread(new Runnable(){
				public void run(){			
					refreshdlg1();
				}
			}).start();
			
			profileDlg1.setVisible(true);
		} 
	}

	/**
	 * Row buttons follow whether any row is selected, and a double click opens the modify dialog
	 * for the selected row.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if (jTable1.getSelectedRow() != -1) {
			detailBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		if (e.getClickCount() >= 2) {
			modifyBtn_actionPerformed(null);
		}
	}

	/**
	 * Same handling for the PM table; modifyBtn_actionPerformed picks the dialog by the selected
	 * tab, not by the table that was clicked.
	 */
	public void jTable2_mouseClicked(MouseEvent e) {
		if (jTable2.getSelectedRow() != -1) {
			detailBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		} else {
			detailBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		if (e.getClickCount() >= 2) {
			modifyBtn_actionPerformed(null);
		}
	}

	/**
	 * Creates a CommitDialog with the panel's parameters, commits, and destroys the dialog in one
	 * sequence.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
		dlg.setParameterObject(po);
		dlg.commit();
		dlg.destroy();
	}
	/**
	 * Export按钮
	 * @param e
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		// Export data is a Vector whose first element is the list of column names and whose other
		// elements are the model's own row vectors, shared by reference; column 0 exports each
		// row's Boolean tick state.
		ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
		Vector data = new Vector();
		Vector header = new Vector();
		if (jTabbedPane1.getSelectedIndex() == 0) {
			dlg.addExportHeader("Title", "SHDSL Line Profile List");
			dlg.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
			Vector dataV = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i++) {
				header.add(model.getColumnName(i));
			}
			data.add(0, header);
			for (int i = 0; i < dataV.size(); i++) {
				data.add(i+1, dataV.get(i));
			}
			dlg.setExportData(data);
		} else if (jTabbedPane1.getSelectedIndex() == 1) {
			dlg.addExportHeader("Title", "SHDSL PM Threshold Profile List");
			dlg.addDefaultExportHeader(props);
			
			DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
			Vector dataV = model.getDataVector();
			for (int i = 0; i < model.getColumnCount(); i++) {
				header.add(model.getColumnName(i));
			}
			data.add(0, header);
			for (int i = 0; i < dataV.size(); i++) {
				data.add(i+1, dataV.get(i));
			}
			dlg.setExportData(data);
		}
		dlg.setVisible(true);
	}
	/**
	 * 删除旧的Line配置文件
	 * @return oldprofilename
	 */
	public Vector deleteOldProfile0() {
		Vector oldprofilename = new Vector();		//无需删除的配置文件名称
		Properties newProfile = new Properties();		//新配置文件
		try {											//以下为设备上的所有配置文件名称
			Object responce;
			// The first query collects the values of this column into newProfile as a set of
			// names. Empty values are skipped, and a failed query leaves the set empty without any
			// message.
			String getAttributes = ".1.3.6.1.2.1.10.48.1.1.1.2";
			int getOperation = 6;
			responce = miniDslamUtil.queryValues(getAttributes, getOperation);
			if (responce == null || responce instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						
				} else if (miniDslamUtil.getLastErrorString() != null) {
						
				}
			} else {
				SnmpVarBind[][] temp = (SnmpVarBind[][])responce;
				for (int i = 0; i < temp.length; i++) {
					if (!temp[i][0].getVariable().toString().equals("")) {
						newProfile.setProperty(temp[i][0].getVariable().toString(), "true");
					}
				}
			}
						
			String[] oids = {".1.3.6.1.2.1.10.48.1.10.1.16"};	//以下为旧网管上的所有配置文件名称
			// The second query walks the line profile row status column. On failure it reports the
			// error and returns the empty list only when no error text is set.
			responce = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (responce == null || responce instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					} else if (miniDslamUtil.getLastErrorString() != null) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								miniDslamUtil.getLastErrorString(),
								JOptionPane.ERROR_MESSAGE);
					}
					if (miniDslamUtil.getLastErrorString() == null) {
						return oldprofilename;
					}
			}
			
			SnmpVarBind[][] temp = (SnmpVarBind[][])responce;
			if (temp != null && temp.length > 0) {
				for (int i = 0; i < temp.length; i++) {
					// Rebuilds the profile name from the row OID. The column OID has 12 arcs, so
					// the arcs from position 12 on form the index; each is cut to a byte and read
					// as one character, so arcs 65 and 66 give AB.
					int[] a = temp[i][0].getObjectID().toIntArray();
					String b = "";
					for (int j = 12; j < a.length; j++) {
						b += String.valueOf((char) (byte) a[j]);
					}
					// Names also found in newProfile are kept and returned. Every other row has
					// the value 6 written to its row status OID, one set at a time, and a set that
					// fails or times out makes the method return null.
					if (newProfile.getProperty(b) != null) {
						oldprofilename.add(b);
					} else {
						SnmpVar[] vars = {new SnmpInt(6)};
						String[] oid = {temp[i][0].getObjectID().toString()};
						wait = true;
						error = false;
						miniDslamUtil.setValues(oid, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old Line Profile Delete" + (i+1));
						if (!waitForResponce()) {
							return null;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oldprofilename;
	}
	/**
	 * 删除旧的Pm配置文件
	 * @return oldprofilename
	 */
	public Vector deleteOldProfile1() {
		// Same two-query flow as deleteOldProfile0, applied to the PM profile columns; the 12-arc
		// offset also fits this column OID.
		Vector oldprofilename = new Vector();
		Properties newProfile = new Properties();
		try {
			Object responce;
			String getAttributes = ".1.3.6.1.2.1.10.48.1.1.1.3";
			int getOperation = 6;
			responce = miniDslamUtil.queryValues(getAttributes, getOperation);
			if (responce == null || responce instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
						
				} else if (miniDslamUtil.getLastErrorString() != null) {
						
				}
			} else {
				SnmpVarBind[][] temp = (SnmpVarBind[][])responce;
				for (int i = 0; i < temp.length; i++) {
					if (!temp[i][0].getVariable().toString().equals("")) {
						newProfile.setProperty(temp[i][0].getVariable().toString(), "true");
					}
				}
			}
						
			String[] oids = {".1.3.6.1.2.1.10.48.1.11.1.9"};
			responce = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
			if (responce == null || responce instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							JOptionPane.ERROR_MESSAGE);
					} else if (miniDslamUtil.getLastErrorString() != null) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								miniDslamUtil.getLastErrorString(),
								JOptionPane.ERROR_MESSAGE);
					}
					if (miniDslamUtil.getLastErrorString() == null) {
						return oldprofilename;
					}
			}
			
			SnmpVarBind[][] temp = (SnmpVarBind[][])responce;
			if (temp != null && temp.length > 0) {
				for (int i = 0; i < temp.length; i++) {
					int[] a = temp[i][0].getObjectID().toIntArray();
					String b = "";
					for (int j = 12; j < a.length; j++) {
						b += String.valueOf((char) (byte) a[j]);
					}
					if (newProfile.getProperty(b) != null) {
						oldprofilename.add(b);
					} else {
						SnmpVar[] vars = {new SnmpInt(6)};
						String[] oid = {temp[i][0].getObjectID().toString()};
						wait = true;
						error = false;
						miniDslamUtil.setValues(oid, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Old PM Profile Delete" + (i+1));
						if (!waitForResponce()) {
							return null;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oldprofilename;
	}
	/**
	 * 判断是否存在DSL配置文件
	 * @return -1（查询失败）、0或1
	 */
	public int hasAdslLineProfile() {	
		// Asks for the next OID after the row status column. A result that starts with the column
		// prefix plus a dot means at least one line profile row exists on the device; the dot
		// keeps a sibling such as ...1.160 from counting. Errors are shown and give -1.
		String adslLineProfile = ".1.3.6.1.2.1.10.48.1.10.1.16";
		Object responce = miniDslamUtil.queryValues(adslLineProfile, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		if (responce == null || responce instanceof SnmpNull) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				return -1;
		}
		SnmpVarBind temp = (SnmpVarBind)responce;
		if (temp.getObjectID().toString().startsWith(adslLineProfile + ".")) {
			return 1;
		} else {
			return 0;
		}
	}
	/**
	 * 判断是否有PM配置文件
	 * @return -1（查询失败）、0或1
	 */
	public int hasPmThresholdProfile() {
		// Same test on the PM row status column: 1 if a row exists, 0 if none, -1 after an error
		// is shown.
		String adslLineProfile = ".1.3.6.1.2.1.10.48.1.11.1.9";
		Object responce = miniDslamUtil.queryValues(adslLineProfile, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
		if (responce == null || responce instanceof SnmpNull) {
			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						JOptionPane.ERROR_MESSAGE);
				} else if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							JOptionPane.ERROR_MESSAGE);
				}
				return -1;
		}
		SnmpVarBind temp = (SnmpVarBind)responce;
		if (temp.getObjectID().toString().startsWith(adslLineProfile + ".")) {
			return 1;
		} else {
			return 0;
		}
	}
	/**
	 * 添加新的Line配置文件
	 * @param profilename
	 * @return
	 */
	public boolean addNewProfile0(Vector profilename) {
		// Walks every stored line template and sends one set for each whose name is in the
		// selection; selected names that are no longer stored are skipped silently.
		try {
			Vector lineProfile = storageAPI.getObjects("SHDSLLineProfileTemplate", null);
			if (lineProfile == null) {
				return false;
			}
			
			Iterator it = null;
			it = lineProfile.iterator();
			int counterOfFinish = 0;
			// counterOfFinish counts every stored template visited, selected or not, and labels
			// both the set request and the progress value.
			while (it.hasNext()) {
				counterOfFinish++;
				SHDSLLineProfileTemplate profile = (SHDSLLineProfileTemplate) it.next();
				if (profilename.contains(profile.getProfileName())){
					System.out.println(new StringBuffer().append("Downloading SHDSLLineProfileTemplate: ").append(profile.getProfileName()).toString());
					String a = profile.getProfileName();
					// vars and oid pair by position: min rate, max rate, PSD mask, tx mode, the
					// four target margins, used margins, line probe and finally row status 1. Each
					// OID ends in the index that strToOid builds from the name, so reordering one
					// array without the other writes values into the wrong columns.
					SnmpVar[] vars = {new SnmpGauge(profile.getMinRate()), new SnmpGauge(profile.getMaxRate()),
							new SnmpInt(profile.getPSDMask()), new ProfileListBitmap(profile.getTxMode()),
							new SnmpInt(profile.getCurrentTargetMarginDown()), new SnmpInt(profile.getWorstTargetMarinDown()),
							new SnmpInt(profile.getCurrentTargetMarginUp()), new SnmpInt(profile.getWorstTargetMarinUp()),
							new ProfileListBitmap(profile.getUsedTargetMargins()), new SnmpInt(profile.getLineProbe()),
							new SnmpInt(1)};
					String[] oid = {
							".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(a)
					};
					// The flags are reset before each set so waitForResponce sees only this
					// request's result. The first failure stops the loop and returns false,
					// leaving the templates already sent on the device.
					wait = true;
					error = false;
					miniDslamUtil.setValues(oid, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New SHDSL Line Profile Add" + counterOfFinish);
					if (!waitForResponce()) {
						return false;
					}
					jProgressBar1.setValue(counterOfFinish);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * 添加新的Pm配置文件
	 * @param profilename
	 * @return
	 */
	public boolean addNewProfile1(Vector profilename) {
		try {
			Vector pmProfile = storageAPI.getObjects("SHDSLPMProfileTemplate", null);
			if (pmProfile == null) {
				return false;
			}
			
			Iterator it = null;
			it = pmProfile.iterator();
			// i counts visited templates the same way counterOfFinish does in addNewProfile0.
			int i = 0;
			while (it.hasNext()) {
				i++;
				SHDSLPMProfileTemplate profile = (SHDSLPMProfileTemplate) it.next();
				if (profilename.contains(profile.getProfileName())){
					System.out.println(new StringBuffer().append("Downloading SHDSLPMProfileTemplate: ").append(profile.getProfileName()).toString());
					String a = profile.getProfileName();
					// Eight values pair by position with PM columns 2 to 9: loop attenuation, SNR
					// margin, ES, SES, CRC, LOSWS, UAS and row status 1. ES, SES, LOSWS and UAS
					// are sent as gauges and the rest as integers.
					SnmpVar[] vars = {new SnmpInt(profile.getMaxLoopAttenuation()), new SnmpInt(profile.getMinSNRMargin()),
							new SnmpGauge(profile.getES()), new SnmpGauge(profile.getSES()),
							new SnmpInt(profile.getCRC()), new SnmpGauge(profile.getLOSWS()), new SnmpGauge(profile.getUAS()),
							new SnmpInt(1)};
					String[] oid = {
							".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(a),
							".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(a)
					};
					wait = true;
					error = false;
					miniDslamUtil.setValues(oid, vars, SNMPUtil.SET_MULTIPLE_VALUE, "New SHDSL PM Profile Add" + i);
					if (!waitForResponce()) {
						return false;
					}
					jProgressBar1.setValue(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * 配置文件列表中勾选的配置文件名称存放在selectedProfile中（按当前面板）
	 */
	public Vector getSelectedProfile(int index) {
		// Reads panel, not its argument, to pick the table, and collects in table order the names
		// of rows whose column 0 Boolean is true.
		Vector selectedProfile = new Vector();
		if (panel == 0) {
			DefaultTableModel dataModel = (DefaultTableModel)jTable1.getModel();
			if (dataModel.getRowCount() != 0) {
				for (int i = 0; i < dataModel.getRowCount(); i++) {
					if (((Boolean)dataModel.getValueAt(i, 0)).booleanValue()) {
						selectedProfile.add(dataModel.getValueAt(i, 1).toString());
					}
				}
			}
		} else if (panel == 1) {
			DefaultTableModel dataModel = (DefaultTableModel)jTable2.getModel();
			if (dataModel.getRowCount() != 0) {
				for (int i = 0; i < dataModel.getRowCount(); i++) {
					if (((Boolean)dataModel.getValueAt(i, 0)).booleanValue()) {
						selectedProfile.add(dataModel.getValueAt(i, 1).toString());
					}
				}
			}
		}
		System.out.println(new StringBuffer().append("selectedProfile.size(): ").append(selectedProfile.size()).toString());
		System.out.println(new StringBuffer().append("selectedProfile: ").append(selectedProfile).toString());
		return selectedProfile;
	}
	/**
	 * 路径：profile list-->Line-->Download Selected Profiles to NE
	 */
	public void templateBtn_actionPerformed(ActionEvent e) {
		// Starting from NO_OPTION keeps the download from running if panel holds neither 0 nor 1.
		int result = JOptionPane.NO_OPTION;
		if (panel == 0) {
			result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		} else if (panel == 1) {
			result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no PM Threshold porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		}
		if (result == JOptionPane.YES_OPTION) {
			// The download runs on its own thread because each set waits in waitForResponce. Every
			// exit re-enables the buttons and restores the cursor, and every exit except an empty
			// selection fills the progress bar.
			new Thread(new Runnable(){
				public void run() {
					setBusyCursor();
					setBtnState(false);

					Vector selectedProfile = getSelectedProfile(panel);
					if (selectedProfile == null || selectedProfile.size() == 0) {
						showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
						setBtnState(true);
						setNormalCursor();
						jProgressBar1.setValue(0);
						return;
					} else {
						jProgressBar1.setMaximum(selectedProfile.size());
					}
					
					if (panel == 0) {
						// Downloads only to a device with no line profile rows: 1 asks the user to
						// delete them first, -1 means the query has already reported an error, and
						// 0 goes ahead.
						int hasResult = hasAdslLineProfile();
						if (hasResult == -1) {
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
						} else if (hasResult == 1) {
							showDialog("Please delete all Line profiles in profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
						} else if (hasResult == 0) {
							if (!addNewProfile0(selectedProfile)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}
						}
					} else if (panel == 1) {
						int hasResult = hasPmThresholdProfile();
						if (hasResult == -1) {
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
						} else if (hasResult == 1) {
							showDialog("Please delete all PM Threshold profiles in " +
							"profile list at first!");
							setBtnState(true);
							setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
						} else if (hasResult == 0) {
							if (!addNewProfile1(selectedProfile)) {
								showDialog("Download to NE failed!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							} else {
								showDialog("Download to NE finished!");
								setBtnState(true);
								setNormalCursor();
								jProgressBar1.setValue(jProgressBar1.getMaximum());
							}
						}
					}		
				}}).start();
		}
	}

	/**
	 * Plain information dialog used for download outcomes, unlike the error-styled showMessage.
	 */
	public void showDialog(String message) {
        JOptionPane.showMessageDialog(UIUtil.getFrame(this), message);	
	}

	/**
	 * Enter on a focused button clicks it only while the button is enabled, so keyboard use
	 * follows the same enable rules as the mouse.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (KeyEvent.VK_ENTER == e.getKeyCode() && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}
	void addBtn_keyReleased(KeyEvent e) {
		if (KeyEvent.VK_ENTER == e.getKeyCode() && addBtn.isEnabled()) {
			addBtn.doClick();
		}
	}
	void modifyBtn_keyReleased(KeyEvent e) {
		if (KeyEvent.VK_ENTER == e.getKeyCode() && modifyBtn.isEnabled()) {
			modifyBtn.doClick();
		}
	}
	void deleteBtn_keyReleased(KeyEvent e) {
		if (KeyEvent.VK_ENTER == e.getKeyCode() && deleteBtn.isEnabled()) {
			deleteBtn.doClick();
		}
	}
	void detailBtn_keyReleased(KeyEvent e) {
		if (KeyEvent.VK_ENTER == e.getKeyCode() && detailBtn.isEnabled()) {
			detailBtn.doClick();
		}
	}
	void templateBtn_keyReleased(KeyEvent e) {
		if (KeyEvent.VK_ENTER == e.getKeyCode() && templateBtn.isEnabled()) {
			templateBtn.doClick();
		}
	}
	void exportBtn_keyReleased(KeyEvent e) {
		if (KeyEvent.VK_ENTER == e.getKeyCode() && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}
}
