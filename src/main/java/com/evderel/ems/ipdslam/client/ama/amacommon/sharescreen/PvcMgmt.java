/*
 * Shows and edits the PVCs of one managed DSL device: a table of port, VPI, VCI, encapsulation,
 * status, AAL5/EoA/bridge indexes and priority, with dialogs to add PVCs on one port or a port
 * range, delete selected rows, change a priority and commit. Rows are loaded from the user storage
 * database, or read over SNMP by the inner table model on its own thread, which then rewrites the
 * stored AMAPVC and AMAIndexEntry objects for the device. An add or delete builds one SNMP
 * attribute set per port; configNextPort sends one port, and setResult, which receives the
 * outcome, moves on until the last port. A partial refresh then inserts or removes the rows of
 * ports whose set succeeded and re-reads from the device only the ports whose set did not.
 * customInit has to run, with a parameter object holding DEVICE_TYPE, before any of this, because
 * it sizes the port lists and loads the table.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.screen.EncapsType;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.checktree.ConfigResultPanel;
import com.evderel.ems.ipdslam.client.common.sorttable.Sort;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAIndexEntry;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVC;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Serves as its own listener for table selection, parameter changes, the card's powerOn property
 * and SNMP configuration results. Run state such as configPorts, currentConfIndex, configAction
 * and the index arrays lives in fields that the button handlers, setResult and the table model's
 * refresh thread all read.
 */
public final class PvcMgmt extends JPanel implements CustomInterface,
		ListSelectionListener, ParameterChangeListener, PropertyChangeListener,
		ConfigResultListener {

	private static final Logger logger = AskeyLogger.getLogger(PvcMgmt.class.getName());

	/**
	 * Host applet when the second constructor is used; getParameter asks it before Utility, and
	 * both SNMPUtil helpers and CommitDialog are built with it.
	 */
	private Applet applet = null;

	/**
	 * Handle to the user storage database, set near the end of jbInit; every lookup and write of
	 * AMAPVC, AMAPVCRefresh, AMAACL and AMAIndexEntry objects here goes through it.
	 */
	private UserStorageAPI userStorageAPI = null;

	public void stop() {
		if (!running)
			return;
		running = false;
	}

	private boolean running = false;

	public void start() {
		if (running)
			return;
		running = true;
	}

	/**
	 * Builds the main panel and the add, batch-add and modify panels, wires every listener and
	 * creates the three dialogs. The constructors call it after the field initializers have run,
	 * so TOTAL_ADSL is still 48 and setupDefaultValue fills the port combos with 48 entries until
	 * customInit refills them for the real device. A ParameterObject is created when none is set
	 * yet, so getParameter and initializeParameters have one to work with.
	 */
	public void jbInit() {
		if (po == null) {
			po = new ParameterObject();
		}
		border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
				Color.white, Color.white, new Color(103, 101, 98), new Color(
						148, 145, 140));
		this.setLayout(borderLayout2);
		// setupDefaultValue also creates snmpUtil, snmpUtil1 and tableModel, which customInit and
		// every handler use, so it has to run inside jbInit.
		setupDefaultValue();
		JTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		addBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		addBtn.setText("Add");
		addBtn.addKeyListener(new AMAPVCCfgScreen_addBtn_keyAdapter(this));
		addBtn
				.addActionListener(new AMAPVCCfgScreen_addBtn_actionAdapter(
						this));
		refreshBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new AMAPVCCfgScreen_refreshBtn_keyAdapter(
				this));
		refreshBtn
				.addActionListener(new AMAPVCCfgScreen_refreshBtn_actionAdapter(
						this));
		delBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		delBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		delBtn.setText("Delete");
		delBtn.addKeyListener(new AMAPVCCfgScreen_delBtn_keyAdapter(this));
		delBtn
				.addActionListener(new AMAPVCCfgScreen_delBtn_actionAdapter(
						this));
		// Delete and Modify start disabled; valueChanged turns them on once a row is selected.
		delBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		commitBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new AMAPVCCfgScreen_commitBtn_keyAdapter(this));
		commitBtn
				.addActionListener(new AMAPVCCfgScreen_commitBtn_actionAdapter(
						this));
		addPanel.setMinimumSize(new Dimension(400, 300));
		addPanel.setPreferredSize(new Dimension(400, 300));
		confPanelPortCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelVpiFld.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelVpiFld.addKeyListener(new PvcMgmt_confPanelVpiFld_keyAdapter(
				this));
		// Leaving the field runs FocusLost, which rewrites the text as a number clamped to 0..255,
		// the range shown in the tooltip.
		confPanelVpiFld
				.addFocusListener(new java.awt.event.FocusAdapter() {
					public void focusLost(FocusEvent e) {
						confPanelVpiFld_focusLost(e);
					}
				});
		confPanelVpiFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelVpiFld.setToolTipText("0..255");
		confPanelPortLbl.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelPortLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelPortLbl.setForeground(new Color(0, 0, 0));
		confPanelPortLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelPortLbl.setText("Port: ");
		confPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelVpiLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelVpiLbl.setForeground(new Color(0, 0, 0));
		confPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelVpiLbl.setText("VPI: ");
		confPanelVciFld.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelVciFld.addKeyListener(new PvcMgmt_confPanelVciFld_keyAdapter(
				this));
		// Same clamping for VCI, to 1..65535; because the lower bound is 1, FocusLost cannot leave
		// 0 in this field.
		confPanelVciFld
				.addFocusListener(new java.awt.event.FocusAdapter() {
					public void focusLost(FocusEvent e) {
						confPanelVciFld_focusLost(e);
					}
				});
		confPanelVciFld.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelVciFld.setToolTipText("1..65535");
		confPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelVciLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelVciLbl.setForeground(new Color(0, 0, 0));
		confPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelVciLbl.setText("VCI: ");
		confPanelEncapLbl.setHorizontalAlignment(SwingConstants.LEFT);
		confPanelEncapLbl
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelEncapLbl.setForeground(new Color(0, 0, 0));
		confPanelEncapLbl.setToolTipText("");
		confPanelEncapLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelEncapLbl.setText("Encap Type: ");
		confPanelOkBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelOkBtn.setText("OK");
		confPanelOkBtn
				.addKeyListener(new AMAPVCCfgScreen_confPanelOkBtn_keyAdapter(
						this));
		confPanelOkBtn
				.addActionListener(new AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(
						this));
		confPanelCancelBtn
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelCancelBtn.setText("Cancel");
		confPanelCancelBtn
				.addKeyListener(new AMAPVCCfgScreen_confPanelCancelBtn_keyAdapter(
						this));
		confPanelCancelBtn
				.addActionListener(new AMAPVCCfgScreen_confPanelCancelBtn_actionAdapter(
						this));
		confPanelBatchBtn
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelBatchBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		confPanelBatchBtn.setText(">>>");
		confPanelBatchBtn
				.addKeyListener(new AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter(
						this));
		confPanelBatchBtn
				.addActionListener(new AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter(
						this));
		multiAddPanel.setMaximumSize(new Dimension(335, 220));
		multiAddPanel.setPreferredSize(new Dimension(335, 220));
		batchPanelFromLbl.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelFromLbl
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelFromLbl.setForeground(new Color(0, 0, 0));
		batchPanelFromLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelFromLbl.setText("Port    From:");
		batchPanelFromCmb
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelEncapCmb
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelEncapLbl
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelToLbl.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelToLbl
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelToLbl.setForeground(new Color(0, 0, 0));
		batchPanelToLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelToLbl.setText("To:");
		batchPanelToCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelVpiLbl
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelVpiLbl.setForeground(new Color(0, 0, 0));
		batchPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelVpiLbl.setText("VPI: ");
		batchPanelVpiFld.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelVpiFld
				.addKeyListener(new PvcMgmt_batchPanelVpiFld_keyAdapter(this));
		// The batch VPI and VCI fields get the same clamping as the single-port ones when they
		// lose focus.
		batchPanelVpiFld
				.addFocusListener(new java.awt.event.FocusAdapter() {
					public void focusLost(FocusEvent e) {
						batchPanelVpiFld_focusLost(e);
					}
				});
		batchPanelVpiFld
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelVpiFld.setToolTipText("0..255");
		batchPanelVpiCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelVciLbl
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelVciLbl.setForeground(new Color(0, 0, 0));
		batchPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelVciLbl.setText("VCI: ");
		batchPanelVciFld.setHorizontalAlignment(SwingConstants.LEFT);
		batchPanelVciFld
				.addKeyListener(new PvcMgmt_batchPanelVciFld_keyAdapter(this));
		batchPanelVciFld
				.addFocusListener(new java.awt.event.FocusAdapter() {
					public void focusLost(FocusEvent e) {
						batchPanelVciFld_focusLost(e);
					}
				});
		batchPanelVciFld
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelVciFld.setToolTipText("1..65535");
		batchPanelVciCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelOkBtn.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelOkBtn.setMaximumSize(new Dimension(51, 25));
		batchPanelOkBtn.setMinimumSize(new Dimension(51, 25));
		batchPanelOkBtn.setPreferredSize(new Dimension(73, 27));
		batchPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelOkBtn.setText("OK");
		batchPanelOkBtn
				.addKeyListener(new AMAPVCCfgScreen_batchPanelOkBtn_keyAdapter(
						this));
		batchPanelOkBtn
				.addActionListener(new AMAPVCCfgScreen_batchPanelOkBtn_actionAdapter(
						this));
		batchPanelCancelBtn
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelCancelBtn.setMaximumSize(new Dimension(73, 25));
		batchPanelCancelBtn.setMinimumSize(new Dimension(73, 25));
		batchPanelCancelBtn.setPreferredSize(new Dimension(73, 27));
		batchPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelCancelBtn.setText("Cancel");
		batchPanelCancelBtn
				.addKeyListener(new AMAPVCCfgScreen_batchPanelCancelBtn_keyAdapter(
						this));
		batchPanelCancelBtn
				.addActionListener(new AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter(
						this));
		batchPanelReturnBtn
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelReturnBtn.setMaximumSize(new Dimension(73, 25));
		batchPanelReturnBtn.setMinimumSize(new Dimension(73, 25));
		batchPanelReturnBtn.setPreferredSize(new Dimension(73, 27));
		batchPanelReturnBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
		batchPanelReturnBtn.setText("<<<");
		batchPanelReturnBtn
				.addKeyListener(new AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter(
						this));
		batchPanelReturnBtn
				.addActionListener(new AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter(
						this));
		JPanel1.setLayout(borderLayout1);
		batchPanelPvcLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		batchPanelPvcLbl.setText("PVC Number:");
		batchPanelPvcCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		jPanel1.setLayout(borderLayout3);
		confPanelPvcLbl.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelPvcLbl.setText("PVC Number:");
		confPanelVpiCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelVciCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelEncapCmb
				.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		confPanelPvcCmb.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		this.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		batchPanelEncapLbl.setText("Encap Type: ");
		JPanel4.setPreferredSize(new Dimension(440, 220));
		jLabel1.setText("Priority: ");
		jLabel2.setText("Priority: ");
		modifyBtn.setText("Modify Priority");
		modifyBtn.addActionListener(new PvcMgmt_modifyBtn_actionAdapter(this));
		modifyPanel.setLayout(borderLayout7);
		jPanel3.setBorder(border2);
		jPanel2.setBorder(border2);
		jPanel2.setLayout(gridBagLayout3);
		modifyPanelOKBtn.setText("OK");
		modifyPanelOKBtn
				.addActionListener(new PvcMgmt_modifyPanelOKBtn_actionAdapter(
						this));
		modifyPanelCancelBtn.setText("Cancel");
		modifyPanelCancelBtn
				.addActionListener(new PvcMgmt_modifyPanelCancelBtn_actionAdapter(
						this));
		jLabel3.setText("Port: ");
		jLabel4.setText("VPI: ");
		jLabel5.setText("VCI: ");
		jLabel6.setText("Priority:");
		modifyPanelPortTf.setEditable(false);
		modifyPanelPortTf.setText("");
		modifyPanelVpiTf.setEditable(false);
		modifyPanelVpiTf.setText("");
		modifyPanelVciTf.setEditable(false);
		modifyPanelVciTf.setText("");
		JPanel2.add(refreshBtn, null);
		JPanel2.add(addBtn, null);
		JPanel2.add(delBtn, null);
		JPanel2.add(modifyBtn, null);
		JPanel2.add(commitBtn, null);
		this.add(JPanel1, BorderLayout.CENTER);
		this.add(JPanel2, BorderLayout.SOUTH);
		addPanel.setLayout(borderLayout5);
		JPanel4.setLayout(gridBagLayout1);
		addPanel.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		// The add dialog's PVC table only displays; initConfPanel gives it a new model listing the
		// PVCs already on the chosen port.
		jScrollPane1.getViewport().add(confPanelPvcTable, null);
		confPanelPvcTable.setEnabled(false);
		addPanel.add(JPanel5, BorderLayout.SOUTH);
		addPanel.add(JPanel4, BorderLayout.NORTH);
		JPanel5.setLayout(flowLayout1);
		JPanel5.add(confPanelOkBtn, null);
		JPanel5.add(confPanelCancelBtn, null);
		JPanel5.add(confPanelBatchBtn, null);
		multiAddPanel.setLayout(borderLayout8);
		multiAddPanel.add(JPanel6, BorderLayout.CENTER);
		JPanel6.setLayout(gridBagLayout2);
		batchPanelFromCmb.setBounds(new Rectangle(98, 1, 86, 30));
		batchPanelToCmb.setBounds(new Rectangle(233, 1, 86, 30));
		batchPanelVpiCmb.setBounds(new Rectangle(202, 85, 117, 30));
		batchPanelVciCmb.setBounds(new Rectangle(202, 127, 117, 30));
		multiAddPanel.add(JPanel7, BorderLayout.SOUTH);
		JPanel7.add(batchPanelOkBtn, null);
		JPanel7.add(batchPanelCancelBtn, null);
		JPanel7.add(batchPanelReturnBtn, null);
		JPanel7.setLayout(flowLayout3);
		JFrame fd = (new JFrame(CFG_FRAME_TITLE));
		fd.setIconImage(UIUtil.getFrameIcon());
		// The add dialog is modal, so showing it blocks the caller until it closes; the add, batch
		// and return handlers replace configDlg with a new modal JDialog each time they open it.
		configDlg = new JDialog(UIUtil.getFrame(this), "", true);
		configDlg.setModal(true);
		configDlg.getContentPane().setLayout(borderLayout4);
		configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
		
		
		
		// The modify dialog is modal too; modifyBtn_actionPerformed fills its read-only fields
		// before showing it.
		modifyDlg = new JDialog(UIUtil.getFrame(this), "", true);
		modifyDlg.setModal(true);
		modifyDlg.getContentPane().add(modifyPanel, BorderLayout.CENTER);
		
		// The result dialog is not modal: beginConfig shows it and returns at once while the sets
		// and the refresh run, and resultPanel collects their progress and outcome lines.
		actionDlg = new JDialog(UIUtil.getFrame(this));
		actionDlg.getContentPane().setLayout(borderLayout6);

		resultPanel = new ConfigResultPanel();
		actionDlg.getContentPane().add(resultPanel, BorderLayout.CENTER);
		// The progress bar under the table is advanced by the SNMP walks of a full refresh;
		// customInit sets its maximum.
		JPanel1.add(statusProgressBar, BorderLayout.SOUTH);
		JPanel1.add(JScrollPane1, BorderLayout.CENTER);
		JScrollPane1.getViewport().add(JTable1, null);
		JPanel4.add(confPanelPortLbl, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(20, 8, 0, 42), 0, 14));
		JPanel4.add(jLabel1, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						8, 24, 27), 0, 13));
		JPanel4.add(confPanelVpiLbl, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 8, 0, 46), 0, 13));
		JPanel4.add(confPanelVciLbl, new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 8, 0, 45), 0, 13));
		JPanel4.add(confPanelEncapLbl, new GridBagConstraints(0, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 8, 0, 0), 0, 13));
		JPanel4.add(confPanelPortCmb, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(20, 11, 0, 0), 94, 3));
		JPanel4.add(confPanelPvcLbl, new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(20, 22, 0, 0), 0, 13));
		JPanel4.add(confPanelPvcCmb, new GridBagConstraints(3, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(20, 8, 0, 20), 42, 3));
		JPanel4.add(confPanelVpiFld, new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 11, 0, 0), 153, 7));
		JPanel4.add(confPanelVpiCmb, new GridBagConstraints(2, 1, 2, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(7, 22, 0, 20), 65, 3));
		JPanel4.add(confPanelVciFld, new GridBagConstraints(1, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 11, 0, 0), 153, 7));
		JPanel4.add(confPanelVciCmb, new GridBagConstraints(2, 2, 2, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(7, 22, 0, 20), 65, 3));
		JPanel4.add(confPanelEncapCmb, new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(7, 11, 0, 0), -46, 3));
		JPanel4.add(confPanelPriorityCmb, new GridBagConstraints(1, 4, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(7, 11, 24, 0), 130, 3));
		JPanel6.add(batchPanelFromLbl, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(114, 11, 0, 0), 21, 12));
		JPanel6.add(jLabel2, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						11, 11, 163, 44), 0, 12));
		JPanel6.add(batchPanelPvcLbl, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(11, 11, 0, 0), 10, 12));
		JPanel6.add(batchPanelVpiLbl, new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(12, 11, 0, 27), 36, 12));
		JPanel6.add(batchPanelVciLbl, new GridBagConstraints(0, 3, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(11, 11, 0, 27), 35, 12));
		JPanel6.add(batchPanelFromCmb, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(114, 0, 0, 0), 26, 6));
		JPanel6.add(batchPanelToLbl, new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(114, 18, 0, 0), 18, 6));
		JPanel6.add(batchPanelToCmb, new GridBagConstraints(3, 0, 2, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(114, 0, 0, 13), 121, 6));
		JPanel6.add(batchPanelPvcCmb, new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(11, 0, 0, 0), 58, 6));
		JPanel6.add(batchPanelEncapLbl, new GridBagConstraints(2, 1, 2, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(11, 18, 0, 0), 18, 12));
		JPanel6.add(batchPanelEncapCmb, new GridBagConstraints(4, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(11, 0, 0, 13), -74, 6));
		JPanel6.add(batchPanelVpiFld, new GridBagConstraints(1, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(12, 0, 0, 0), 85, 6));
		JPanel6.add(batchPanelVpiCmb, new GridBagConstraints(2, 2, 3, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(12, 18, 0, 13), 135, 6));
		JPanel6.add(batchPanelVciFld, new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(11, 0, 0, 0), 85, 6));
		JPanel6.add(batchPanelVciCmb, new GridBagConstraints(2, 3, 3, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(11, 18, 0, 13), 135, 6));
		JPanel6.add(batchPanelPriorityCmb, new GridBagConstraints(1, 4, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(11, 0, 163, 0), 62, 6));
		modifyPanel.add(jPanel2, BorderLayout.CENTER);
		modifyPanel.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(modifyPanelOKBtn, null);
		jPanel3.add(modifyPanelCancelBtn, null);
		jPanel2.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						43, 56, 0, 15), 0, 0));
		jPanel2.add(modifyPanelVpiTf, new GridBagConstraints(1, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(44, 53, 0, 110), 127, 0));
		jPanel2.add(modifyPanelVciTf, new GridBagConstraints(1, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(40, 53, 0, 110), 127, 0));
		jPanel2.add(modifyPanelPriorityCmb, new GridBagConstraints(1, 3, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(44, 53, 59, 110), 104,
				0));
		jPanel2.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						49, 56, 0, 12), 0, 0));
		jPanel2.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						47, 56, 0, 16), 0, 0));
		jPanel2.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						47, 56, 59, 0), 0, 0));
		jPanel2.add(modifyPanelPortTf, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(49, 53, 0, 110), 127, 0));
		actionDlg.pack();
		UIUtil.centerWindow(actionDlg);
		initializeParameters();
		userStorageAPI = ClientAPIUtil.getUserStorageAPI();
		// Fonts are applied last, to the main panel and to the three dialog panels, once every
		// component in them exists.
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(addPanel);
		UIUtil.setAllComponentFont(multiAddPanel);
		UIUtil.setAllComponentFont(modifyPanel);
	}

	/**
	 * Resolves a parameter by asking, in order, the parameter object, then the applet (or Utility
	 * when there is no applet), and last a fixed table of defaults for a known set of names. A
	 * name found in none of them and absent from that table yields null. Example: with nothing set
	 * anywhere, DEVICE_TYPE comes back as "5" and PORT as "161".
	 */
	public String getParameter(String param) {
		if ((po != null) && (po.getParameter(param) != null)) {
			return (String) po.getParameter(param);
		}
		Object obj = null;
		if (applet != null)
			obj = applet.getParameter(param);
		else
			obj = Utility.getParameter(param);
		if (obj == null) {
			if (param.equals("MS_HOST"))
				obj = "localhost";
			if (param.equals("WriteCommunity"))
				obj = "COMMUNITY_PLACEHOLDER";
			if (param.equals("ManagedObjectName"))
				obj = "dslam-test";
			if (param.equals("ReadCommunity"))
				obj = "COMMUNITY_PLACEHOLDER";
			if (param.equals("URLPREFIX"))
				obj = "./projects/MiniDslamChassis/xml";
			if (param.equals("CLIENT_CLASS_NAME"))
				obj = "com.adventnet.management.transport.TcpClientTransportImpl";
			if (param.equals("CLIENT_SERVER"))
				obj = "TCP";
			if (param.equals("MS_MODE"))
				obj = "3";
			if (param.equals("HOST"))
				obj = "localhost";
			if (param.equals("PORT"))
				obj = "161";
			if (param.equals("MS_PORT"))
				obj = "9001";
			if (param.equals("DEVICE_TYPE"))
				obj = String.valueOf(5);
		}
		return (String) obj;
	}

	/**
	 * Reports only to standard output; nothing is shown to the user. The two-argument form also
	 * prints the stack trace.
	 */
	private void showStatus(String msg) {
		System.out.println("Internal Error :" + msg);
	}

	private void showStatus(String msg, Exception ex) {
		System.out.println("Internal Error :" + msg);
		ex.printStackTrace();
	}

	/**
	 * Any exception thrown by jbInit is printed and not rethrown, so the panel is returned with
	 * whatever jbInit had built.
	 */
	public PvcMgmt() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as the default constructor, but records the applet first so jbInit and getParameter can
	 * use it.
	 */
	public PvcMgmt(Applet applet) {
		this.applet = applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the caller's properties into the parameter object; a null po is left alone.
	 */
	public void setProperties(Properties parentPropsObj) {
		if (po != null)
			po.setParameters(parentPropsObj);
	}

	/**
	 * Adds this panel as listener on po when there is one; called from jbInit and
	 * setParameterObject.
	 */
	private void initializeParameters() {
		if (po != null)
			po.addParameterChangeListener(this);
	}

	public void parameterChanged(ParameterObject paramObj) {
	}

	/**
	 * Reverses what customInit set up: outside debug mode the powerOn listener is removed once
	 * (registered guards repeats), any running refresh thread is stopped, and the parameter
	 * listener is dropped.
	 */
	public void destroy() {
		if (!IPDSLAMConstants.debug) {
			if (registered == true) {
				registered = false;
				if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener(
						"powerOn", this);
			}
		}
		tableModel.stop();
		if (po != null)
			po.removeParameterChangeListener(this);
	}

	/**
	 * Replaces po and registers this panel on the new object; the SNMP helpers only receive it at
	 * the next customInit.
	 */
	public void setParameterObject(ParameterObject paramObj) {
		po = paramObj;
		initializeParameters();
	}

	/**
	 * Turns Delete and Modify on whenever some row is selected; an emptied selection does not turn
	 * them off again.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (JTable1.getSelectedRow() >= 0) {
			delBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
	}

	/**
	 * Prepares the panel for the device named in the parameters: port count from DEVICE_TYPE, port
	 * and priority combos, powerOn registration, SNMP settings, button states, and finally
	 * refresh() to fill the table. It reads po directly, so a parameter object with DEVICE_TYPE
	 * must be set first. propertyChange calls it again each time the card reports power back on.
	 */
	public void customInit(Applet applet) {
		TOTAL_ADSL = IPDSLAMConstants.DeviceTypeConstants
				.getDslPortNumber(Integer.parseInt(po.getParameter(
						"DEVICE_TYPE").toString()));

		// The port combos lose their listeners while they are emptied and refilled, so the refill
		// fires neither initConfPanel nor the From/To range listeners; the listeners are attached
		// again after the loops.
		confPanelPortCmb.removeItemListener(action1);
		batchPanelFromCmb.removeActionListener(action2);
		batchPanelToCmb.removeActionListener(action3);

		confPanelPortCmb.removeAllItems();
		batchPanelFromCmb.removeAllItems();
		batchPanelToCmb.removeAllItems();
		confPanelPriorityCmb.removeAllItems();
		batchPanelPriorityCmb.removeAllItems();
		modifyPanelPriorityCmb.removeAllItems();

		// One "Port n" entry per DSL port, n from 1, so a combo's selected index plus one is the
		// port number the OK handlers use.
		for (int i = 1; i <= TOTAL_ADSL; i++) {
			confPanelPortCmb.addItem(new StringBuffer().append("Port ").append(
					i).toString());
			batchPanelFromCmb.addItem(new StringBuffer().append("Port ")
					.append(i).toString());
			batchPanelToCmb.addItem(new StringBuffer().append("Port ").append(
					i).toString());
		}
		// Priorities 0 to 7 come first and "as-is" last, so a selected index equals the priority
		// value and index 8 means as-is; processConfPort, modifyBtn_actionPerformed and setResult
		// all rely on this order.
		for (int i = 0; i <= 7; i++) {
			confPanelPriorityCmb.addItem(new StringBuffer().append("").append(i)
					.toString());
			batchPanelPriorityCmb.addItem(new StringBuffer().append("").append(
					i).toString());
			modifyPanelPriorityCmb.addItem(new StringBuffer().append("").append(
					i).toString());
		}
		confPanelPriorityCmb.addItem("as-is");
		batchPanelPriorityCmb.addItem("as-is");
		modifyPanelPriorityCmb.addItem("as-is");

		confPanelPortCmb.addItemListener(action1);
		batchPanelFromCmb.addActionListener(action2);
		batchPanelToCmb.addActionListener(action3);
		// Room for five times TOTAL_ADSL * 8 steps; for 48 ports that is 48 * 8 * 5 = 1920, the
		// value BAR_MAX_VALUE starts with.
		statusProgressBar.setMaximum(TOTAL_ADSL * 8 * 5);
		// Outside debug mode the card is fetched once and the powerOn listener added only the
		// first time; registered keeps repeated inits from adding it twice.
		if (!IPDSLAMConstants.debug) {
			if (dslamCard == null) {
				dslamCard = UIUtil.getDslamCard(this);
			}
			if (registered != true) {
				registered = true;
				dslamCard.addPropertyChangeListener("powerOn", this);
			}
		}
		// A refresh thread still running from an earlier init is stopped before the table is
		// emptied and reloaded.
		tableModel.stop();
		currentManagedObject = getParameter("ManagedObjectName");
		actionDlg.setTitle(new StringBuffer().append("Configuring ").append(
				getParameter("HOST")).toString());
		// SNMP version 1 is written into the shared parameter object before both helpers receive
		// it, so every query and set here uses it.
		po.setParameter("SNMPVERSION", "1");
		snmpUtil.setParameterObject(po);
		snmpUtil1.setParameterObject(po);
		tableModel.setRowCount(0);
		refreshBtn.setEnabled(true);
		addBtn.setEnabled(true);
		delBtn.setEnabled(true);
		modifyBtn.setEnabled(true);
		commitBtn.setEnabled(true);

		// neType must be set before refresh(), which builds its storage filter and the index entry
		// key from it.
		neType = Integer.parseInt(getParameter("DEVICE_TYPE"));
		JTable1.revalidate();
		refresh();
	}

	/**
	 * Fills the combos whose contents do not depend on the device, installs the listeners that
	 * keep each VPI/VCI step pair consistent, then creates the SNMP helpers and the table model
	 * and binds the model to JTable1. It runs inside jbInit, before customInit, so the port combos
	 * filled here use the default TOTAL_ADSL.
	 */
	public void setupDefaultValue() {
		for (int i = 1; i <= TOTAL_ADSL; i++) {
			confPanelPortCmb.addItem(new StringBuffer().append("Port ").append(
					i).toString());
			batchPanelFromCmb.addItem(new StringBuffer().append("Port ")
					.append(i).toString());
			batchPanelToCmb.addItem(new StringBuffer().append("Port ").append(i)
					.toString());
		}

		// Encapsulation choices are EncapsType objects; the OK handlers read the code back with
		// getEncapsType.
		batchPanelEncapCmb.addItem(new EncapsType(7));
		batchPanelEncapCmb.addItem(new EncapsType(1));

		// A batch can add one to eight PVCs per port, the number of slots a port has in portTable.
		for (int i = 1; i <= 8; i++)
			batchPanelPvcCmb.addItem(new Integer(i));
		// Step modes by index: 0 No Change, 1 Increase, 2 Decrease; createPvcArray and
		// getUniqueVpiVci work on these indexes.
		batchPanelVpiCmb.addItem("No Change");
		batchPanelVpiCmb.addItem("Increase");
		batchPanelVpiCmb.addItem("Decrease");

		batchPanelVciCmb.addItem("No Change");
		batchPanelVciCmb.addItem("Increase");
		batchPanelVciCmb.addItem("Decrease");

		confPanelVpiCmb.addItem("No Change");
		confPanelVpiCmb.addItem("Increase");
		confPanelVpiCmb.addItem("Decrease");

		confPanelVciCmb.addItem("No Change");
		confPanelVciCmb.addItem("Increase");
		confPanelVciCmb.addItem("Decrease");

		// The four step listeners keep one rule: with more than one PVC requested exactly one of
		// VPI and VCI steps, so choosing a mode on one side resets the other to No Change, and
		// putting both on No Change turns the other side back to Increase; with one PVC both are
		// forced to No Change. Example: count 4, VCI on Increase, VPI set to Decrease, so VCI
		// becomes No Change.
		batchPanelVpiCmb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				Object pvcCount = batchPanelPvcCmb.getSelectedItem();
				String vci = (String) batchPanelVciCmb.getSelectedItem();
				String vpi = (String) batchPanelVpiCmb.getSelectedItem();
				int pvc = -1;
				if (pvcCount != null) {
					if (((Integer) pvcCount).intValue() > 1) {
						if (vpi.equals("No Change") || vpi == "No Change") {
							if (vci.equals("No Change") || vci == "No Change") {
								batchPanelVciCmb.setSelectedItem("Increase");
							}
						} else {
							batchPanelVciCmb.setSelectedItem("No Change");
						}
					} else {
						batchPanelVpiCmb.setSelectedItem("No Change");
						batchPanelVciCmb.setSelectedItem("No Change");
					}
				}

			}
		});

		// Mirror of the VPI listener: a VCI mode other than No Change resets VPI, and VCI set back
		// to No Change while VPI is also on No Change makes VPI Increase.
		batchPanelVciCmb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				Object pvcCount = batchPanelPvcCmb.getSelectedItem();
				String vci = (String) batchPanelVciCmb.getSelectedItem();
				String vpi = (String) batchPanelVpiCmb.getSelectedItem();
				int pvc = -1;
				if (pvcCount != null) {
					if (((Integer) pvcCount).intValue() > 1) {
						if (vci.equals("No Change") || vci == "No Change") {
							if (vpi.equals("No Change") || vpi == "No Change") {
								batchPanelVpiCmb.setSelectedItem("Increase");
							}
						} else {
							batchPanelVpiCmb.setSelectedItem("No Change");
						}
					} else {
						batchPanelVpiCmb.setSelectedItem("No Change");
						batchPanelVciCmb.setSelectedItem("No Change");
					}
				}

			}
		});

		// Same rule on the single-port panel, keyed on confPanelPvcCmb; there a count of 0 also
		// forces both to No Change.
		confPanelVpiCmb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				Object pvcCount = confPanelPvcCmb.getSelectedItem();
				String vci = (String) confPanelVciCmb.getSelectedItem();
				String vpi = (String) confPanelVpiCmb.getSelectedItem();
				int pvc = -1;
				if (pvcCount != null) {
					if (((Integer) pvcCount).intValue() > 1) {
						if (vpi.equals("No Change") || vpi == "No Change") {
							if (vci.equals("No Change") || vci == "No Change")
								confPanelVciCmb.setSelectedItem("Increase");
						} else {
							confPanelVciCmb.setSelectedItem("No Change");
						}
					} else {
						confPanelVpiCmb.setSelectedItem("No Change");
						confPanelVciCmb.setSelectedItem("No Change");
					}
				}
			}
		});

		confPanelVciCmb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				Object pvcCount = confPanelPvcCmb.getSelectedItem();
				String vci = (String) confPanelVciCmb.getSelectedItem();
				String vpi = (String) confPanelVpiCmb.getSelectedItem();
				int pvc = -1;
				if (pvcCount != null) {
					if (((Integer) pvcCount).intValue() > 1) {
						if (vci.equals("No Change") || vci == "No Change") {
							if (vpi.equals("No Change") || vpi == "No Change")
								confPanelVpiCmb.setSelectedItem("Increase");
						} else {
							confPanelVpiCmb.setSelectedItem("No Change");
						}
					} else {
						confPanelVpiCmb.setSelectedItem("No Change");
						confPanelVciCmb.setSelectedItem("No Change");
					}
				}
			}
		});

		// Changing the count re-applies the rule: above one with both on No Change makes VCI
		// Increase; one or zero resets both to No Change.
		confPanelPvcCmb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				Object pvcCount = confPanelPvcCmb.getSelectedItem();
				int pvc = -1;
				if (pvcCount != null) {
					if (((Integer) pvcCount).intValue() > 1) {
						if (confPanelVpiCmb.getSelectedItem().equals(
								"No Change")
								&& confPanelVciCmb.getSelectedItem().equals(
										"No Change")) {
							confPanelVciCmb.setSelectedItem("Increase");
						}
					} else {
						confPanelVpiCmb.setSelectedItem("No Change");
						confPanelVciCmb.setSelectedItem("No Change");
					}
				}
			}
		});

		// Same as the single-port count listener, for the batch panel.
		batchPanelPvcCmb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				Object pvcCount = batchPanelPvcCmb.getSelectedItem();
				int pvc = -1;
				if (pvcCount != null) {
					pvc = ((Integer) pvcCount).intValue();
					if (((Integer) pvcCount).intValue() > 1) {
						if (batchPanelVpiCmb.getSelectedItem()
								.equals("No Change")
								&& batchPanelVciCmb.getSelectedItem().equals(
										"No Change")) {
							batchPanelVciCmb.setSelectedItem("Increase");
						}
					} else {
						batchPanelVpiCmb.setSelectedItem("No Change");
						batchPanelVciCmb.setSelectedItem("No Change");
					}
				}
			}
		});

		confPanelEncapCmb.addItem(new EncapsType(7));
		confPanelEncapCmb.addItem(new EncapsType(1));

		// Both VCI step combos are set to Increase; the listeners above run on this change and may
		// reset the batch pair at once, depending on the batch count selected at that moment.
		batchPanelVciCmb.setSelectedIndex(1);
		confPanelVciCmb.setSelectedIndex(1);
		// snmpUtil carries every set and most queries and reports set results to setResult;
		// snmpUtil1 is used only by queryStatus.
		snmpUtil = new SNMPUtil(applet);
		snmpUtil1 = new SNMPUtil(applet);
		snmpUtil.setConfigResultListener(this);

		// The model reaches back into this panel for its buttons, SNMP helpers, index arrays and
		// storage handle.
		tableModel = new VpiVciTableModel(this);
		JTable1.setModel(tableModel);

		for (int i = 0; i < JTable1.getColumnCount(); i++) {

			JTable1.getColumnModel().getColumn(i).setCellRenderer(
					new MultiColorTableCellRenderer());

			// the index columns are hidden unless debugging
			if (i > 4 && i < 8 && !IPDSLAMConstants.debug) {
				JTable1.getColumnModel().getColumn(i).setMinWidth(0);
				JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
				JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
			}

		}

		// Several rows may be selected for Delete; Modify acts only on the row getSelectedRow
		// returns, the lowest selected one.
		JTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		ListSelectionModel sm = JTable1.getSelectionModel();
		JTable1.setFocusable(false);
		sm.addListSelectionListener(this);
		JScrollPane1.getViewport().add(JTable1);
	}

	/**
	 * Stand-alone start: SNMPUtil.initForTest prepares the panel, which is then shown in a frame
	 * that exits on close.
	 */
	public static void main(String[] args) {
		PvcMgmt obj = new PvcMgmt();
		SNMPUtil.initForTest(obj);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(obj, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Busy and normal cursors are set on both the panel and the table header; propertyChange
	 * checks the panel's cursor type before reinitialising.
	 */
	private void setBusyCursor() {
		JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
		this.setCursor(UIUtil.getBusyCursor());
	}

	private void setNormalCursor() {
		JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
		this.setCursor(UIUtil.getNormalCursor());
	}

	private boolean isInVlan(int bridgeId) {
		try {
			if (bridgeInVLAN == null) {
				bridgeInVLAN = new HashSet();
				Properties p = new Properties();
				p.setProperty("deviceName", this.currentManagedObject);
				Vector vlanList = this.userStorageAPI.getObjects(
						"AMAStaticVlan", p);
				if (vlanList != null) {
					for (int i = 0; i < vlanList.size(); i++) {
						AMAStaticVlan vlan = (AMAStaticVlan) vlanList
								.elementAt(i);
						Vector tmp = vlan.forbiddenPorts();
						for (int j = 0; j < tmp.size(); j++) {
							bridgeInVLAN.add(tmp.elementAt(j));
						}
						if (vlan.getVlanIndex() != 1) {
							tmp = vlan.egressPorts();
							for (int j = 0; j < tmp.size(); j++) {
								bridgeInVLAN.add(tmp.elementAt(j));
							}
						}

					}
				}
			}
			if (bridgeInVLAN.contains(new Integer(bridgeId))) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * True when storage holds at least one AMAACL object with this device name and bridge id; a
	 * failed lookup is printed and treated as false.
	 */
	private boolean isInAcl(int bridgeId) {
		try {
			Properties p = new Properties();
			p.setProperty("name", this.currentManagedObject);
			p.setProperty("bridgeId", String.valueOf(bridgeId));
			Vector aclList = this.userStorageAPI.getObjects("AMAACL", p);
			if (aclList != null && aclList.size() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Turns table rows into AMAPVC objects with the rows' current values, priority "8" for as-is
	 * and the row's composite status code; delBtn_actionPerformed passes the result to the delete
	 * attribute generator, and getFailedPVC later looks PVCs up in it by AAL5 index.
	 */
	private Vector mappingRowsToPvcs(int[] rows) {
		Vector result = new Vector();
		AMAPVC pvc = null;
		for (int i = 0; i < rows.length; i++) {
			pvc = new AMAPVC();
			pvc.setNeName(currentManagedObject);
			pvc.setNeType(neType);
			pvc.setPortIndex(tableModel.getPortIndex(rows[i]));
			pvc.setVpi(tableModel.getVpi(rows[i]));
			pvc.setVci(tableModel.getVci(rows[i]));
			pvc.setAal5IfIndex(tableModel.getAal5IfIndex(rows[i]));
			pvc.setEoaIfIndex(tableModel.getEoaIfIndex(rows[i]));
			pvc.setBridgeIndex(tableModel.getBridgeIndex(rows[i]));
			pvc.setEncapType(tableModel.getEncapsType(rows[i]));
			pvc.setPriority(tableModel.getPriority(rows[i]));
			pvc.setStatus(tableModel.getStatus(rows[i]).intValue());
			result.add(pvc);
		}
		return result;
	}

	/**
	 * Groups row numbers by port, skipping entries whose port is 0 or less, which is how
	 * ACL-blocked rows are left out. Example: ports {3, 3, -1, 5} with rows {10, 11, 12, 20} give
	 * {3: [10, 11], 5: [20]}.
	 */
	private Hashtable mappintPortToRow(int[] ports, int[] rows) {
		Hashtable result = new Hashtable();
		for (int i = 0; i < ports.length; i++) {
			if (ports[i] > 0) {
				Integer portKey = new Integer(ports[i]);
				Vector dstRows = (Vector) result.get(portKey);
				if (dstRows == null) {
					dstRows = new Vector();
					result.put(portKey, dstRows);
				}
				dstRows.add(new Integer(rows[i]));
			}
		}
		return result;
	}

	/**
	 * Opens a new CommitDialog sharing this panel's parameter object and returns its commit
	 * result; the busy cursor is shown for the duration.
	 */
	public boolean commit() {
		setBusyCursor();
		commitDialog = new CommitDialog(this, applet);
		commitDialog.setParameterObject(po);
		boolean b = commitDialog.commit();
		setNormalCursor();
		return b;
	}

	/**
	 * Key filter for the VPI/VCI fields: digits and backspace (0x8) pass, every other typed
	 * character is consumed so it never reaches the field.
	 */
	public void Consume(KeyEvent e) {
		char key = e.getKeyChar();
		if (key != 0x8) {
			if (key <= '9' && key >= '0')
				return;
			else
				e.consume();
		} else {
			return;
		}
	}

	/**
	 * Normalises a numeric field on focus loss: the text is parsed as a long, clamped into [min,
	 * max] and written back; text that is not a number becomes min. Examples for VPI (0..255):
	 * "300" becomes 255 and "" becomes 0; for VCI (1..65535): "0" becomes 1.
	 */
	public void FocusLost(JTextField tf, int min, int max) {
		JTextField tf1 = tf;
		int myMin = min;
		int myMax = max;
		long val;
		try {

			val = Long.parseLong(tf1.getText());
			if (val < myMin)
				val = myMin;
			if (val > myMax)
				val = myMax;
		} catch (NumberFormatException nfe) {
			val = myMin;
		}
		tf1.setText(new StringBuffer().append(val).append("").toString());

	}

	/**
	 * Reacts to the card's powerOn property. Power on reruns customInit only when the panel's
	 * cursor type is DEFAULT_CURSOR; power off disables Add, Delete, Modify and Commit and leaves
	 * Refresh on.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (((Boolean) evt.getNewValue()).booleanValue()) {
			if (this.getCursor().getType() == Cursor.DEFAULT_CURSOR) {
				customInit(null);
			}
		} else {
			addBtn.setEnabled(false);
			delBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
			commitBtn.setEnabled(false);
		}
	}

	BorderLayout borderLayout6 = new BorderLayout();

	Border border1;

	FlowLayout flowLayout3 = new FlowLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	JTextField modifyPanelVciTf = new JTextField();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Replaces the batch dialog with a new modal dialog holding the single-port panel; the old one
	 * is disposed first, and setVisible blocks until the new one closes.
	 */
	void batchPanelReturnBtn_actionPerformed(ActionEvent e) {
		configDlg.dispose();
		configDlg = new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
		configDlg.setTitle("Add VPI/VCI");
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(500, 450);
		configDlg.setVisible(true);
	}

	/**
	 * Commit goes through commit(), which shows its own dialog.
	 */
	void commitBtn_actionPerformed(ActionEvent e) {
		commit();
	}

	/**
	 * Adds PVCs on every port from From to To. Once input passes, processConfPort builds each
	 * port's PVCs and SNMP attribute set, configNextPort sends the first port and setResult
	 * carries on with the rest. encapsType and priority are fields that processConfPort reads, so
	 * they are set before the loop. Afterwards, whatever the outcome and even when validation
	 * failed, every AMAPVCRefresh entry of the device is marked needRefresh = 1.
	 */
	void batchPanelOkBtn_actionPerformed(ActionEvent e) {
		try {
			if (verifyBatchPanelInput()) {
				// The input dialog is hidden before beginConfig shows the result dialog; it is
				// disposed once the ports are queued.
				configDlg.setVisible(false);
				beginConfig();
				encapsType = ((EncapsType) batchPanelEncapCmb.getSelectedItem())
						.getEncapsType();
				priority = batchPanelPriorityCmb.getSelectedIndex();
				configAction = ADD;
				int fPort = batchPanelFromCmb.getSelectedIndex() + 1;
				int tPort = batchPanelToCmb.getSelectedIndex() + 1;
				// The range listeners keep To at or after From, but the swap orders them in any
				// case; From Port 9 and To Port 4 would run ports 4 to 9.
				if (fPort > tPort) {
					int tmp = 0;
					tmp = fPort;
					fPort = tPort;
					tPort = tmp;
				}
				// The text has already passed verifyBatchPanelInput, so these parses succeed.
				int vpi = Integer.parseInt(batchPanelVpiFld.getText());
				int vci = Integer.parseInt(batchPanelVciFld.getText());

				int batchPanelVpiCmbSelectedIndex = batchPanelVpiCmb
						.getSelectedIndex();
				int batchPanelVciCmbSelectedIndex = batchPanelVciCmb
						.getSelectedIndex();
				int pvcCount = ((Integer) batchPanelPvcCmb.getSelectedItem())
						.intValue();

				for (int i = fPort; i <= tPort; i++) {
					processConfPort(i, vpi, vci, batchPanelVpiCmbSelectedIndex,
							batchPanelVciCmbSelectedIndex, pvcCount);

				}

				// currentConfIndex indexes configPorts, which holds the ports in the order
				// processConfPort queued them; a false return means the first set threw, so the
				// run ends at once with an exception result.
				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");
				if (!configNextPort()) {
					appendExceptionResult();
					endConfig();
				}
			}
			configDlg.dispose();
		} catch (Exception ex) {
			// Any exception while queueing ends the run, with its stack trace in the details.
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();
		}
		// Every AMAPVCRefresh entry stored for this device, such as the five refresh() creates,
		// gets needRefresh = 1; failures are only printed.
		try {
			Properties p = new Properties();
			p.setProperty("neName", getParameter("ManagedObjectName"));
			p.setProperty("neType", String.valueOf(neType));
			Vector vec = userStorageAPI.getObjects("AMAPVCRefresh", p);
			Enumeration refreshTableEnum = vec.elements();
			while (refreshTableEnum.hasMoreElements()) {
				AMAPVCRefresh refresh = (AMAPVCRefresh) refreshTableEnum
						.nextElement();
				refresh.setNeedRefresh(1);
				userStorageAPI.updateObject(refresh, refresh.getKey());
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Ends a run: re-enables every button, clears the per-run port maps, counters and the model's
	 * pending add and delete lists, empties pvcsNeed2Add and restores the cursor. The model's
	 * refreshList is left for beginConfig to clear.
	 */
	private void endConfig() {
		refreshBtn.setEnabled(true);
		delBtn.setEnabled(true);
		modifyBtn.setEnabled(true);
		addBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.removeAllElements();
		timeoutcount = 0;
		failcount = 0;
		tableModel.portMapAal5IndexAddList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		currentConfIndex = 0;
		pvcsNeed2Add.clear();
		setNormalCursor();
	}

	/**
	 * Reads ifAdminStatus of the port's DSL interface; only the value 1 counts as up, and a failed
	 * query counts as down. isPortAdminUp uses it in debug mode.
	 */
	private boolean getAdminStatus(int p) {
		Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7."
				+ AMAIndexUtil.getDslIfIndexByLinePortIndex(p, neType), SNMPUtil.QUERY_TYPE_SCALAR);
		if (obj == null) {
			return false;
		} else {
			if (((SnmpInt) obj).intValue() == 1) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Asks for ifAdminStatus of the port's ATM interface; any answer means the interface exists,
	 * no answer means it does not.
	 */
	private boolean isAtmLayerExist(int p) {
		Object obj = snmpUtil.queryValues(".1.3.6.1.2.1.2.2.1.7."
				+ AMAIndexUtil.getAtmIfIndexByLinePortIndex(p, neType), SNMPUtil.QUERY_TYPE_SCALAR);
		if (obj == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Queues an add on one port. It plans the new VPI/VCI pairs, turns each into an AMAPVC with
	 * newly taken AAL5, EoA and bridge indexes, records what to refresh, builds the port's
	 * attribute set with PVCConfAttrGenerator and appends the port to configPorts. encapsType,
	 * priority and currentManagedObject must already be set, and amaIndexEntry loaded by refresh
	 * or init.
	 */
	private void processConfPort(int portIndex, int vpi, int vci,
			int vpiCmbSelectedIndex, int vciCmbSelectedIndex, int pvcCount) {
		int[][] vpiVciArray = createPvcArray(portIndex, vpi, vci,
				vpiCmbSelectedIndex, vciCmbSelectedIndex, pvcCount);
		Vector aal5IfIndexList = new Vector();
		// The admin state for the new PVCs comes from the port's existing rows, or from the card
		// when it has none; it sets their status and is passed to the generator.
		boolean isAdminUp = tableModel.isPortAdminUp(portIndex);
		AMAPVC pvc = null;
		// Entries with VCI 0 are slots createPvcArray did not fill, since a valid VCI starts at 1.
		// Each filled one takes one index of each kind from amaIndexEntry through its
		// getAndOccupyMinEmpty methods.
		for (int i = 0; i < 8; i++) {
			if (vpiVciArray[i][1] != 0) {
				Integer aal5IfIndex = new Integer(amaIndexEntry
						.getAndOccupyMinEmptyAal5IfIndex());
				aal5IfIndexList.add(aal5IfIndex);
				pvc = new AMAPVC();
				pvc.setNeName(currentManagedObject);
				pvc.setNeType(neType);
				// Stored status is 1 when the port is up and 2 otherwise, the codes getCurStatus
				// expects.
				pvc.setStatus(isAdminUp ? 1 : 2);
				pvc.setEncapType(encapsType);
				// Priority is stored as the combo index in text, so "8" stands for as-is.
				pvc.setPriority(new StringBuffer().append("").append(priority)
						.toString());
				pvc.setVpi(vpiVciArray[i][0]);
				pvc.setVci(vpiVciArray[i][1]);
				pvc.setPortIndex(portIndex);
				pvc.setAal5IfIndex(aal5IfIndex.intValue());
				pvc.setEoaIfIndex(amaIndexEntry.getAndOccupyMinEmptyEoaIfIndex());
				pvc.setBridgeIndex(amaIndexEntry
						.getAndOccupyMinEmptyBridgeIndex());
				pvcsNeed2Add.add(pvc);
				// The PVC object is kept under its AAL5 index so addRows can insert it after a
				// successful set without reading it back from the device.
				tableModel.aal5IndexMapRowsDataAddList.put(aal5IfIndex, pvc);
				
			}
		}
		// For adds the port's refresh entry lists AAL5 indexes, not row numbers; refreshPartial
		// reads it that way when configAction is ADD.
		portRefreshList.put(new Integer(portIndex), aal5IfIndexList);
		int rowCount = tableModel.getRowCountByPortIndex(portIndex);
		boolean isAtmLayerPre = false;
		// A port with no rows and no ATM interface on the device gets the FULL attribute set, any
		// other port the PARTIAL one.
		if (rowCount == 0) {
			if (!isAtmLayerExist(portIndex)) {
				isAtmLayerPre = true;
			}
		}
		// The whole pvcsNeed2Add list goes to the generator; in a batch it also holds the PVCs of
		// ports queued earlier in the same run.
		Vector configOids = PVCConfAttrGenerator.getAddGroupAttributes(neType,
				isAtmLayerPre ? PVCConfAttrGenerator.FULL : PVCConfAttrGenerator.PARTIAL, portIndex, encapsType, isAdminUp, pvcsNeed2Add,
				priority);
		portMapCfgOidsList.put(new Integer(portIndex), configOids);
		configPorts.add(new Integer(portIndex));
	}

	/**
	 * Checks the batch VPI and VCI text with the same rules as the single-port panel.
	 */
	private boolean verifyBatchPanelInput() {
		return verifyPVCInput(batchPanelVpiFld.getText(), batchPanelVciFld
				.getText());
	}

	/**
	 * Cancel only closes the batch dialog.
	 */
	void batchPanelCancelBtn_actionPerformed(ActionEvent e) {
		configDlg.dispose();
	}

	/**
	 * Refresh always rereads everything from the device, not from storage.
	 */
	void refreshBtn_actionPerformed(ActionEvent e) {
		refreshFromDevice();
	}

	/**
	 * Opens the single-port add dialog on the port of the selected row, of row 0 when nothing is
	 * selected, or Port 1 on an empty table. initConfPanel runs before the port combo is set; if
	 * the selection really changes, the combo's item listener runs initConfPanel again for the
	 * same port.
	 */
	void addBtn_actionPerformed(ActionEvent e) {
		int selRow = JTable1.getSelectedRow();
		if (selRow == -1) {
			selRow = 0;
		}
		int port = 1;
		if (JTable1.getRowCount() > 0) {
			port = tableModel.getPortIndex(selRow);
		}
		initConfPanel(port);
		confPanelPortCmb.setSelectedIndex(port - 1);
		configDlg = new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
		configDlg.setTitle("Add VPI/VCI");
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(500, 450);
		configDlg.setVisible(true);

	}

	/**
	 * Fills the add dialog for one port: its table gets a new model holding the port's rows, and
	 * the count combo offers only as many new PVCs as the port has free slots out of 8, or only 0
	 * when it is full. Rows are found through portTable, so the main table must already be loaded.
	 */
	private void initConfPanel(int portIndex) {

		Vector rows = tableModel.getRowsIndexByPortIndex(portIndex);
		DefaultTableModel dtm = new DefaultTableModel(columnNames, 0);
		for (int i = 0; i < rows.size(); i++) {
			dtm.addRow(tableModel.getRowData(((Integer) rows.elementAt(i))
					.intValue()));
		}

		confPanelPvcCmb.removeAllItems();
		for (int i = 0; i < 9; i++)
			confPanelPvcCmb.addItem(new Integer(i));
		// only offer as many new PVCs as the port still has free slots
		int count = dtm.getRowCount();
		// Falls through from the existing row count: 5 rows removes 4 to 8 and then 0, leaving 1
		// to 3; 8 rows removes 1 to 8 and keeps only 0, which verifyConfigPanelInput then refuses.
		switch (count) {
		case 8:
			confPanelPvcCmb.removeItem(new Integer(1));
		case 7:
			confPanelPvcCmb.removeItem(new Integer(2));
		case 6:
			confPanelPvcCmb.removeItem(new Integer(3));
		case 5:
			confPanelPvcCmb.removeItem(new Integer(4));
		case 4:
			confPanelPvcCmb.removeItem(new Integer(5));
		case 3:
			confPanelPvcCmb.removeItem(new Integer(6));
		case 2:
			confPanelPvcCmb.removeItem(new Integer(7));
		case 1:
			confPanelPvcCmb.removeItem(new Integer(8));
		case 0:
			if (count != 8)
				confPanelPvcCmb.removeItem(new Integer(0));
			break;
		default:
			break;
		}
		confPanelPvcTable.setModel(dtm);
		for (int j = 0; j < confPanelPvcTable.getColumnCount(); j++) {
			confPanelPvcTable.getColumnModel().getColumn(j).setCellRenderer(
					new MultiColorTableCellRenderer());
			// Every column after Status, that is the three indexes and Priority, is shrunk to zero
			// width here, in debug mode too.
			if (j > 4) {
				confPanelPvcTable.getColumnModel().getColumn(j).setMinWidth(0);
				confPanelPvcTable.getColumnModel().getColumn(j)
						.setPreferredWidth(0);
				confPanelPvcTable.getColumnModel().getColumn(j).setMaxWidth(0);
			}
		}

	}

	/**
	 * Replaces the single-port dialog with a new modal dialog holding the batch panel; the old one
	 * is disposed first and setVisible blocks until the new one closes.
	 */
	void confPanelBatchBtn_actionPerformed(ActionEvent e) {
		configDlg.dispose();
		configDlg = new JDialog(UIUtil.getFrame(this));
		configDlg.setModal(true);
		configDlg.getContentPane().removeAll();
		configDlg.getContentPane().add(multiAddPanel, BorderLayout.CENTER);
		configDlg.setTitle("Add Multi VPI/VCI");
		configDlg.pack();
		UIUtil.centerWindow(configDlg);
		configDlg.setSize(500, 450);
		configDlg.setVisible(true);
	}

	/**
	 * Cancel closes the single-port dialog without queueing anything.
	 */
	void confPanelCancelBtn_actionPerformed(ActionEvent e) {
		configDlg.dispose();
	}

	/**
	 * Deletes the selected rows. PVCs whose bridge index is used by an ACL entry are reported and
	 * skipped; the rest are grouped by port, each port gets a delete attribute set from
	 * PVCConfAttrGenerator, and the sets go out one port at a time as with an add. With nothing
	 * selected no run starts, but the AMAPVCRefresh flags are still set.
	 */
	void delBtn_actionPerformed(ActionEvent e) {

		if (pvcsNeed2Delete == null) {
			pvcsNeed2Delete = new Vector();

		} else {
			pvcsNeed2Delete.clear();
		}
		// These row numbers are used until refreshPartial removes rows, so the table has to stay
		// unchanged during the run.
		int[] rowIndex = JTable1.getSelectedRows();
		if (rowIndex.length != 0) {
			beginConfig();

			int[] portIndex = tableModel.getPortIndex(rowIndex);
			int[] aal5IfIndex = tableModel.getAal5IfIndex(rowIndex);
			int[] bridgeIndex = tableModel.getBridgeIndex(rowIndex);
			int i = 1;

			appendResultLine("Pre-Configuration Check : ");
			// A PVC with an ACL entry gets port -1, which keeps it out of portRefreshList and
			// pvcsNeed2Delete below.
			for (i = 0; i < bridgeIndex.length; i++) {
				if (isInAcl(bridgeIndex[i])) {
					appendResultLine("Port "
							+ portIndex[i]
							+ " with bridge id "
							+ bridgeIndex[i]
							+ " is in ACL table. Please remove it first from the table.");
					portIndex[i] = -1;
				}
			}
			appendResultLine("Pre-Configuration Check Finish.");
			// For deletes each port's refresh entry lists row numbers, unlike adds, which list
			// AAL5 indexes.
			portRefreshList = mappintPortToRow(portIndex, rowIndex);
			// pvcsNeed2Delete keeps only the rows not skipped for ACL. Each port's delete
			// attributes are generated from this list.
			int kept = 0;
			int[] keptRows = new int[rowIndex.length];
			for (i = 0; i < rowIndex.length; i++) {
				if (portIndex[i] > 0)
					keptRows[kept++] = rowIndex[i];
			}
			pvcsNeed2Delete = mappingRowsToPvcs(Arrays.copyOf(keptRows, kept));
			// When every selected PVC was skipped, the run is reported as a success and ends
			// without any SNMP set.
			if (portRefreshList.size() != 0) {
				configAction = DELETE;
				snmpUtil.resetGroupAttributes();
				Enumeration portKeys = portRefreshList.keys();
				portRefreshList.keys();
				Vector temp = new Vector();
				while (portKeys.hasMoreElements()) {
					temp.add(portKeys.nextElement());
				}
				// Ports go out in ascending order; each port's admin state is taken from the
				// Status of its first selected row and passed to the generator.
				Collections.sort(temp);
				for (int j = 0; j < temp.size(); j++) {
					Object tmpKey = temp.elementAt(j);
					int port = ((Integer) tmpKey).intValue();
					Vector rows = (Vector) portRefreshList.get(tmpKey);
					boolean isAdminUp = tableModel.getStatus(((Integer) rows
							.elementAt(0)).intValue()).isAdminUp();
					Vector configOids = PVCConfAttrGenerator
							.getDeleteGroupAttributes(neType, port, isAdminUp,
									pvcsNeed2Delete);

					this.portMapCfgOidsList.put(new Integer(port), configOids);
					configPorts.add(new Integer(port));
				}
				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");
				if (!configNextPort()) {
					appendExceptionResult();
					endConfig();
				}
			} else {
				appendSuccessResult();
				endConfig();
			}
		}

		try {
			Properties p = new Properties();
			p.setProperty("neName", getParameter("ManagedObjectName"));
			p.setProperty("neType", String.valueOf(neType));
			Vector vec = userStorageAPI.getObjects("AMAPVCRefresh", p);
			Enumeration refreshTableEnum = vec.elements();
			while (refreshTableEnum.hasMoreElements()) {
				AMAPVCRefresh refresh = (AMAPVCRefresh) refreshTableEnum
						.nextElement();
				refresh.setNeedRefresh(1);
				userStorageAPI.updateObject(refresh, refresh.getKey());
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Adds PVCs on the one port chosen in the single-port dialog. Once input passes, including a
	 * count above 0, processConfPort queues the port, configNextPort sends it and setResult
	 * handles the outcome. As in the batch handler, the device's AMAPVCRefresh flags are set
	 * afterwards whatever happened, and the dialog is disposed last.
	 */
	void confPanelOkBtn_actionPerformed(ActionEvent e) {
		try {
			if (verifyConfigPanelInput()) {
				configDlg.setVisible(false);
				beginConfig();
				configAction = ADD;

				encapsType = ((EncapsType) confPanelEncapCmb.getSelectedItem())
						.getEncapsType();
				priority = confPanelPriorityCmb.getSelectedIndex();
				// The combo index plus one is the port number, since the entries start at Port 1.
				int portIndex = confPanelPortCmb.getSelectedIndex() + 1;
				int vpi = Integer.parseInt(confPanelVpiFld.getText());
				int vci = Integer.parseInt(confPanelVciFld.getText());
				int confPanelVpiCmbSelectedIndex = confPanelVpiCmb
						.getSelectedIndex();
				int confPanelVciCmbSelectedIndex = confPanelVciCmb
						.getSelectedIndex();
				int confPanelPvcCmbSelectedItem = ((Integer) confPanelPvcCmb
						.getSelectedItem()).intValue();
				processConfPort(portIndex, vpi, vci,
						confPanelVpiCmbSelectedIndex,
						confPanelVciCmbSelectedIndex,
						confPanelPvcCmbSelectedItem);
				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");
				if (!configNextPort()) {
					appendExceptionResult();
					endConfig();
				}
			}
		} catch (Exception ex) {
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			endConfig();

		}
		try {
			Properties p = new Properties();
			p.setProperty("neName", getParameter("ManagedObjectName"));
			p.setProperty("neType", String.valueOf(neType));
			Vector vec = userStorageAPI.getObjects("AMAPVCRefresh", p);
			Enumeration refreshTableEnum = vec.elements();
			while (refreshTableEnum.hasMoreElements()) {
				AMAPVCRefresh refresh = (AMAPVCRefresh) refreshTableEnum
						.nextElement();
				refresh.setNeedRefresh(1);
				userStorageAPI.updateObject(refresh, refresh.getKey());
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		configDlg.dispose();
	}

	/**
	 * Starts a run: shows the busy cursor, disables every button, clears per-run state in this
	 * panel and in the model (including refreshList, which endConfig leaves), drops the cached
	 * VLAN bridge set, empties the result panel and shows the result dialog. Handlers call it
	 * before queueing any port.
	 */
	private void beginConfig() {
		setBusyCursor();
		refreshBtn.setEnabled(false);
		delBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		addBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		portRefreshList.clear();
		portMapCfgOidsList.clear();
		configPorts.removeAllElements();
		timeoutcount = 0;
		failcount = 0;
		tableModel.refreshList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.portMapAal5IndexAddList.clear();
		pvcsNeed2Add.clear();
		bridgeInVLAN = null;
		resultPanel.reset();
		actionDlg.pack();
		// DlgThread.start calls run directly, on the caller's thread; actionDlg is not modal, so
		// setVisible returns at once.
		DlgThread dt = new DlgThread(actionDlg);
		dt.start();
	}

	/**
	 * Sends the set for the port at currentConfIndex in configPorts. The message goes to the
	 * result pane, the port's refresh entry moves into the model's refreshList, and the port's
	 * prepared attributes are loaded into snmpUtil before setValues. Returns false only when
	 * setValues throws, after counting a failure and writing the trace to the details.
	 */
	private boolean configNextPort() {
		if (currentConfIndex < configPorts.size()) {
			Integer configPortObj = (Integer) this.configPorts
					.elementAt(currentConfIndex);
			String message = ((configAction == ADD) ? "Creating"
					: "Deleting")
					+ " port "
					+ configPortObj.intValue()
					+ (" PVCs:");
			appendResult(message);
			// Only ports that were actually sent get an entry in refreshList, which setResult and
			// refreshPartial rely on.
			tableModel.refreshList.put(configPortObj, portRefreshList
					.get(configPortObj));
			snmpUtil.resetGroupAttributes();
			snmpUtil.addGroupAttributes((Vector) portMapCfgOidsList
					.get(configPortObj));
			// The task label names the port; the outcome is delivered to setResult, the listener
			// registered in setupDefaultValue.
			try {
				snmpUtil.setValues(new StringBuffer().append("PVCConfiguration(port=")
						.append(configPortObj).append(")").toString());
			} catch (Exception e) {
				failcount++;
				appendResult(" Exception\n");
				appendResultDetails(message + "Exception\n");
				appendExceptionResultDetails(e);
				appendResultDetails("\n");
				return false;
			}
		}
		// Also true when no port is left, so callers treat having nothing to send as no error.
		return true;
	}

	/**
	 * Renders the exception's stack trace into a string and appends it to the result details.
	 */
	private void appendExceptionResultDetails(Exception ex) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(baos);
		ex.printStackTrace(pw);
		pw.flush();
		appendResultDetails(baos.toString());
	}

	/**
	 * Plans up to pvcCount new VPI/VCI pairs for a port, one per free slot in portTable, in an
	 * 8-by-2 array whose row i belongs to slot i; rows of occupied or unused slots stay {0, 0}.
	 * One field steps between PVCs (VCI, unless only VPI has a mode) while the other stays fixed.
	 * When the port already has PVCs, getUniqueVpiVci moves each pair past existing ones;
	 * otherwise only 1/36 is skipped. Example on an empty port: VPI 1, VCI 35, VCI Increase, count
	 * 3 gives (1,35), (1,37), (1,38).
	 */
	private int[][] createPvcArray(int port, int vpi, int vci,
			int vpiCmbSelectedIndex, int vciCmbSelectedIndex, int pvcCount) {
		int[][] result = new int[8][2];
		boolean increaseBase = true;
		// myAction is the mode of the stepping field: the VCI mode, or the VPI mode when VCI is No
		// Change and VPI is not. increaseBase stays true in every other case, including both on No
		// Change.
		int myAction = vciCmbSelectedIndex;
		if (vciCmbSelectedIndex == 0) {
			if (vpiCmbSelectedIndex != 0) {
				increaseBase = false;
				myAction = vpiCmbSelectedIndex;
			}
		}
		Hashtable vpiVcis = null;
		Vector keys = null;

		Vector dslamTableOidRows = null;
		dslamTableOidRows = tableModel.getRowsIndexByPortIndex(port);
		// Existing pairs are grouped by the stepping field: keys holds its distinct values in
		// ascending order and vpiVcis maps each to the fixed-field values used with it. Example,
		// stepping VCI with (0,35), (0,36), (8,35): keys [35, 36], 35 maps to [0, 8] and 36 to
		// [0].
		if ((dslamTableOidRows != null) && (dslamTableOidRows.size() > 0)) {
			vpiVcis = new Hashtable();
			int[] tmpVpiArray = new int[dslamTableOidRows.size()];
			int[] tmpVciArray = new int[dslamTableOidRows.size()];
			for (int i = 0; i < tmpVciArray.length; i++) {
				int row = ((Integer) dslamTableOidRows.elementAt(i)).intValue();
				tmpVpiArray[i] = tableModel.getVpi(row);
				tmpVciArray[i] = tableModel.getVci(row);
			}
			int[] firstColumn = null;
			int[] secondColumn = null;
			if (increaseBase) {
				firstColumn = tmpVciArray;
				secondColumn = tmpVpiArray;
			} else {
				firstColumn = tmpVpiArray;
				secondColumn = tmpVciArray;
			}
			for (int i = 0; i < firstColumn.length; i++) {
				Integer key = new Integer(firstColumn[i]);
				Vector tmpValue = (Vector) vpiVcis.get(key);
				if (tmpValue == null) {
					tmpValue = new Vector();
					vpiVcis.put(key, tmpValue);
				}
				tmpValue.add(new Integer(secondColumn[i]));
			}
			Arrays.sort(firstColumn);
			keys = new Vector();
			for (int i = 0; i < firstColumn.length; i++) {
				Integer key = new Integer(firstColumn[i]);
				if (!keys.contains(key)) {
					keys.add(key);
				}
			}
		}

		int pvcCountTmp = 0;
		int[] tmp = tableModel.portTable[port - 1];
		// Occupied slots (a non-zero AAL5 index in portTable) are skipped and keep {0, 0}, which
		// processConfPort reads as unused.
		for (int i = 0; i < 8; i++) {
			if (tmp[i] == 0) {
				if (keys != null) {
					int[] vpiVci = getUniqueVpiVci(vpi, vci, keys, vpiVcis,
							increaseBase, myAction);
					vpi = vpiVci[0];
					vci = vpiVci[1];
				} else if (vpi == 1 && vci == 36) {
					// the device reserves 1/36, so the stepped field moves past it
					if (increaseBase)
						vci = (myAction == 2) ? vci - 1 : vci + 1;
					else
						vpi = (myAction == 2) ? vpi - 1 : vpi + 1;
				}
				result[i][0] = vpi;
				result[i][1] = vci;
				pvcCountTmp++;
				// Stops once pvcCount pairs are stored; fewer come out when the port has fewer
				// free slots.
				if (pvcCountTmp == pvcCount) {
					break;
				}
				// combo index: 0 = no change, 1 = increase, 2 = decrease
				if (vpiCmbSelectedIndex == 1) {
					vpi++;
					try {
						// VPI wraps from 255 to 0 going up, and from 0 to 255 going down below.
						if (vpi > 255)
							vpi = 0;
					} catch (Exception ex) {
					}
				} else if (vpiCmbSelectedIndex == 2) {
					vpi--;
					if (vpi < 0)
						vpi = 255;
				}
				// VCI also steps when both modes are No Change, matching increaseBase being true
				// in that case.
				if ((vciCmbSelectedIndex == 1)
						|| ((vciCmbSelectedIndex == 0) && (vpiCmbSelectedIndex == 0))) {
					vci++;
					// VCI wraps from 65535 to 1 going up and from 1 to 65535 going down, so it
					// stays at 1 or above.
					if (vci > 0xFFFF)
						vci = 1;
				} else if (vciCmbSelectedIndex == 2) {
					vci--;
					if (vci < 1)
						vci = 0xFFFF;
				}
			}
		}
		return result;
	}

	/**
	 * Moves the stepping field of one candidate pair past existing pairs. keys lists the used
	 * values of the stepping field in order and vpiRecords maps each to the fixed-field values
	 * used with it; both are changed in place, so the reserved 1/36 entry added first stays for
	 * later calls on the same port. Example, stepping VCI with VPI 0, existing (0,35) and (0,36),
	 * candidate VCI 35: key 35 matches so VCI becomes 36, key 36 matches so 37, and (0,37) is
	 * returned.
	 */
	private int[] getUniqueVpiVci(int vpi, int vci, Vector keys,
			Hashtable vpiRecords, boolean increaseBase, int action) {
		// 1/36 is reserved by the device
		if (increaseBase && (vpi == 1)) {
			if (!keys.contains(new Integer(36))) {
				keys.add(new Integer(36));
				Collections.sort(keys);
			}
			Vector tmp = (Vector) vpiRecords.get(new Integer(36));
			if (tmp == null) {
				tmp = new Vector();
				vpiRecords.put(new Integer(36), tmp);
			}
			tmp.add(new Integer(1));
		} else if (!increaseBase && (vci == 36)) {
			if (!keys.contains(new Integer(1))) {
				keys.add(new Integer(1));
				Collections.sort(keys);
			}
			Vector tmp = (Vector) vpiRecords.get(new Integer(1));
			if (tmp == null) {
				tmp = new Vector();
				vpiRecords.put(new Integer(1), tmp);
			}
			tmp.add(new Integer(36));
		}
		// result[0] is always the VPI and result[1] the VCI, whichever field steps.
		int[] result = new int[2];
		int size = keys.size();
		Integer column1Max = (Integer) keys.elementAt(size - 1);
		Integer column1Min = (Integer) keys.elementAt(0);

		int column0Value = increaseBase ? vci : vpi;
		int column1Value = increaseBase ? vpi : vci;
		// A stepping value below the smallest or above the largest key cannot hit an existing
		// pair, so it is returned unchanged.
		if ((column0Value > column1Max.intValue())
				|| (column0Value < column1Min.intValue())) {
		} else {
			boolean changed = false;
			// Keys are scanned upward, or downward for Decrease (action 2), and the scan stops at
			// the first key past the value. A match moves the value one step in the scan direction
			// and the scan goes on, so a run of taken values is passed in one sweep; a wrap at the
			// end of the range sets changed, and the sweep repeats.
			do {
				changed = false;
				for (int i = 0; i <= size - 1; i++) {
					int col0Tmp = 0;
					if (action == 2) {
						col0Tmp = ((Integer) keys.elementAt(size - 1 - i))
								.intValue();
					} else {
						col0Tmp = ((Integer) keys.elementAt(i)).intValue();
					}
					if (action == 2) {
						if (column0Value > col0Tmp) {
							break;
						} else if (column0Value == col0Tmp) {
							Vector okValues = (Vector) vpiRecords
									.get(new Integer(col0Tmp));
							for (int j = 0; j < okValues.size(); j++) {
								if (column1Value == ((Integer) okValues
										.elementAt(j)).intValue()) {
									// Going down, the stepping value wraps: VCI below 1 to 65535,
									// VPI below 0 to 255.
									column0Value--;
									if (increaseBase) {
										if (column0Value < 1) {
											column0Value = 0xFFFF;
											changed = true;
											break;
										}
									} else {
										if (column0Value < 0) {
											column0Value = 0xFF;
											changed = true;
										}
									}
									break;
								}
							}
						}
					} else {
						if (column0Value < col0Tmp) {
							break;
						} else if (column0Value == col0Tmp) {
							Vector okValues = (Vector) vpiRecords
									.get(new Integer(col0Tmp));
							for (int j = 0; j < okValues.size(); j++) {
								if (column1Value == ((Integer) okValues
										.elementAt(j)).intValue()) {
									// Going up, the stepping value wraps: VCI above 65535 to 1,
									// VPI above 255 to 0.
									column0Value++;
									if (increaseBase) {
										if (column0Value > 0xFFFF) {
											column0Value = 1;
											changed = true;
											break;
										}
									} else {
										if (column0Value > 0xFF) {
											column0Value = 0;
											changed = true;
										}
									}
									break;
								}
							}
						}
					}
				}

			} while (changed);
		}

		result[0] = increaseBase ? column1Value : column0Value;
		result[1] = increaseBase ? column0Value : column1Value;
		return result;
	}

	/**
	 * Checks VPI/VCI text in this order: VPI parses, VCI parses, VPI in 0..255, VCI in 1..65535,
	 * and the pair is not 1/36. The first failure shows its message and returns false; e.g. "256"
	 * with "40" fails on the VPI range.
	 */
	private boolean verifyPVCInput(String verifyVpi, String verifyVci) {
		int vpi = 0;
		int vci = 0;

		try {
			vpi = Integer.parseInt(verifyVpi);
		} catch (Exception e) {
			SNMPUtil.showStatus(UIUtil.getWindow(this),
					CONFIGURE_RESULT_TITLE, VPI_INPUT_ERROR, "");
			return false;
		}

		try {
			vci = Integer.parseInt(verifyVci);
		} catch (Exception e) {
			SNMPUtil.showStatus(UIUtil.getWindow(this),
					CONFIGURE_RESULT_TITLE, VCI_INPUT_ERROR, "");
			return false;
		}

		if ((vpi < 0) || (vpi > 255)) {
			SNMPUtil.showStatus(UIUtil.getWindow(this),
					CONFIGURE_RESULT_TITLE, VPI_INPUT_ERROR, "");
			return false;
		}

		if ((vci < 1) || (vci > 0xFFFF)) {
			SNMPUtil.showStatus(UIUtil.getWindow(this),
					CONFIGURE_RESULT_TITLE, VCI_INPUT_ERROR, "");
			return false;
		}
		if ((vpi == 1) && (vci == 36)) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), CONFIGURE_RESULT_TITLE,
					"1/36 is reserved by device!", "");
			return false;
		}
		return true;
	}

	/**
	 * Adds one check to verifyPVCInput: the count must be above 0. A count of 0, offered only for
	 * a full port, fails without a message.
	 */
	private boolean verifyConfigPanelInput() {
		boolean result = true;
		boolean gotVpiVci = verifyPVCInput(confPanelVpiFld.getText(),
				confPanelVciFld.getText());
		if (!gotVpiVci) {
			result = false;
		} else {

			int quantity = ((Integer) confPanelPvcCmb.getSelectedItem())
					.intValue();
			if (quantity == 0) {
				result = false;
			}
		}

		return result;
	}

	/**
	 * Only SELECTED events rebuild the dialog for the new port; the DESELECTED event of the same
	 * change is ignored, so initConfPanel runs once per change.
	 */
	void confPanelPortCmb_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			initConfPanel(confPanelPortCmb.getSelectedIndex() + 1);
		}
	}

	/**
	 * Listener for SNMP set results. For a priority change it updates the row and storage and
	 * restores the buttons. For adds and deletes it logs the port's outcome, records successful
	 * ports for addRows or deleteRows, then sends the next port or, after the last one, starts
	 * refreshAfterConfig. Reaching TIMEOUTCOUNT timeouts ends the run through resetTimeout
	 * instead.
	 */
	public void setResult(ConfigResultEvent event) {
		try {
			Vector result = SNMPUtil.getConfigResult(event);
			if (configAction == MODIFY) {
				if (SNMPUtil.isConfigSuccess(result)) {
					// Selected index 8 is "as-is"; any other index is shown as its number.
					if (modifyPanelPriorityCmb.getSelectedIndex() == 8) {
						tableModel.setValueAt("as-is", modifyRow, 8);
					} else {
						tableModel.setValueAt(new StringBuffer().append("")
								.append(modifyPanelPriorityCmb
										.getSelectedIndex()).toString(),
								modifyRow, 8);
					}

					// The stored object is rebuilt from the row with the new priority and replaces
					// the old one under the key AMAPVC gives; its status becomes 1 or 2 through
					// getIntfStatus.
					AMAPVC pvc = new AMAPVC();
					pvc.setNeType(neType);
					pvc.setNeName(currentManagedObject);
					pvc.setPortIndex(tableModel.getPortIndex(modifyRow));
					pvc.setVpi(tableModel.getVpi(modifyRow));
					pvc.setVci(tableModel.getVci(modifyRow));
					pvc.setAal5IfIndex(tableModel.getAal5IfIndex(modifyRow));
					pvc.setEncapType(tableModel.getEncapsType(modifyRow));
					pvc.setEoaIfIndex(tableModel.getEoaIfIndex(modifyRow));
					pvc.setBridgeIndex(tableModel.getBridgeIndex(modifyRow));
					pvc.setStatus(tableModel.getIntfStatus(modifyRow));
					pvc.setPriority(new StringBuffer().append("").append(
							modifyPanelPriorityCmb.getSelectedIndex())
							.toString());
					String key = pvc.getKey();
					userStorageAPI.updateObject(pvc, key);
					setNormalCursor();
					refreshBtn.setEnabled(true);
					delBtn.setEnabled(true);
					modifyBtn.setEnabled(true);
					addBtn.setEnabled(true);
					commitBtn.setEnabled(true);
				} else if (SNMPUtil.isTimeOut(result)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);

					setNormalCursor();
					refreshBtn.setEnabled(true);
					delBtn.setEnabled(true);
					modifyBtn.setEnabled(true);
					addBtn.setEnabled(true);
					commitBtn.setEnabled(true);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
							result);
					setNormalCursor();
					refreshBtn.setEnabled(true);
					delBtn.setEnabled(true);
					modifyBtn.setEnabled(true);
					addBtn.setEnabled(true);
					commitBtn.setEnabled(true);
				}
				return;
			}
			// currentConfIndex still names the port this result belongs to; it advances only after
			// the outcome is recorded.
			Integer currentConfIndexObj = new Integer(currentConfIndex);
			Integer configPortObj = (Integer) configPorts
					.elementAt(currentConfIndexObj);

			if (configAction == ADD) {
				
				// A successful port needs no read-back: its AAL5 list goes straight to
				// portMapAal5IndexAddList, where addRows finds the PVC objects processConfPort
				// stored, and the port leaves refreshList. Ports that failed or timed out stay in
				// refreshList for refreshPartial to check on the device.
				if (SNMPUtil.isConfigSuccess(result)) {
					appendResultLine(" Success");
					tableModel.portMapAal5IndexAddList.put(configPortObj,
							tableModel.refreshList.get(configPortObj));
					tableModel.refreshList.remove(configPortObj);
				} else if (SNMPUtil.isTimeOut(result)) { // time out
					appendResultLine(" Time Out");
					timeoutcount++;
					// TIMEOUTCOUNT is 1, so the first timeout stops the run; remaining ports are
					// not sent and no refresh runs.
					if (timeoutcount == TIMEOUTCOUNT) { // too many time outs, stop configuring
						appendTimeOutResult();
						resetTimeout();
						return;
					}
				} else {
					failcount++;
					appendResultLine(" Fail, please check Admin Status");
					appendResultDetails(new StringBuffer().append("Creating port ").append(
							configPortObj).append(" PVCs: Fail\n").toString());
					appendResultDetails(SNMPUtil.getDetailMessage(result));
					appendResultDetails("\n");
				}

				// After the last port the run goes to refreshAfterConfig rather than endConfig;
				// the refresh thread re-enables the buttons when it succeeds.
				if (currentConfIndex == (configPorts.size() - 1)) { // configuration is finish.
					appendResultLine("Configuration Finish. ");
					refreshAfterConfig();
					return;
				}
				currentConfIndex++;
				// Adds wait one second before the next port's set; deletes go on at once.
				Thread.sleep(1000);
				if (!configNextPort()) {
					appendResultLine("Configuration Finish. ");
					refreshAfterConfig();
					return;
				}
			} else if (configAction == DELETE) {
				// Deleted rows are queued by row number for deleteRows, and the port leaves
				// refreshList; failed ports stay to be checked on the device.
				if (SNMPUtil.isConfigSuccess(result)) {
					appendResultLine(" Success");
					Vector rowIndexs = (Vector) tableModel.refreshList
							.get(configPortObj);
					tableModel.rowIndexsNeedDelList.addAll(rowIndexs);
					tableModel.refreshList.remove(configPortObj);
				} else if (SNMPUtil.isTimeOut(result)) {// time out
					appendResultLine(" Time Out");
					timeoutcount++;
					if (timeoutcount == TIMEOUTCOUNT) {// too many time outs, stop configuring
						appendTimeOutResult();
						resetTimeout();
						return;
					}
				} else {
					failcount++;
					appendResultLine(" Error, please refresh to check it.");
					appendResultDetails(new StringBuffer().append("Deleting port ").append(
							configPortObj).append(" PVCs: Fail\r\n").toString());
					appendResultDetails(SNMPUtil.getDetailMessage(result));
					appendResultDetails("\n");
				}

				if (currentConfIndex == (configPorts.size() - 1)) { // configuration is finish.
					appendResultLine("Configuration Finish. ");
					refreshAfterConfig();
					return;
				}
				currentConfIndex++;
				if (!configNextPort()) {
					appendResultLine("Configuration Finish. ");
					refreshAfterConfig();
					return;
				}
			}
		} catch (Exception ex) {
			// Any exception ends the run through endConfig, without a refresh.
			ex.printStackTrace();
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			appendResultLine("Configuration Finish. ");
			endConfig();
		}
	}

	/**
	 * Cleans up after the timeout limit: only Refresh stays enabled, so the table has to be reread
	 * from the device before another change, and every per-run list in the panel and the model is
	 * cleared.
	 */
	private void resetTimeout() {
		refreshBtn.setEnabled(true);
		addBtn.setEnabled(false);
		delBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		timeoutcount = 0;
		failcount = 0;
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.removeAllElements();
		currentConfIndex = 0;
		tableModel.portMapAal5IndexAddList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		tableModel.refreshList.clear();
		setNormalCursor();
	}

	/**
	 * appendResultDetails and appendResult pass text to the matching resultPanel methods; every
	 * result line of a run goes through them.
	 */
	private void appendResultDetails(String msg) {
		resultPanel.appendResultDetails(msg);
	}

	private void appendResult(String msg) {
		resultPanel.appendResult(msg);
	}
	/**
	 * Appends the message and then a newline, as two calls.
	 */
	private void appendResultLine(String msg) {
		appendResult(msg);
		appendResult("\n");
	}

	/**
	 * The outcome helpers each add a blank line and a verdict line, then call setFinish(true) on
	 * resultPanel.
	 */
	private void appendTimeOutResult() {
		appendResultLine("");
		appendResultLine("Configuration Result: Time Out.");
		resultPanel.setFinish(true);
	}

	private void appendSuccessResult() {
		appendResultLine("");
		appendResultLine("Configuration Result: Success.");
		resultPanel.setFinish(true);
	}

	private void appendFailResult() {
		appendResultLine("");
		appendResultLine("Configuration Result: Fail.");
		resultPanel.setFinish(true);
	}

	private void appendExceptionResult() {
		appendResultLine("");
		appendResultLine("Configuration Result: Exception.");
		resultPanel.setFinish(true);
	}

	/**
	 * Applies a finished run to the table: clears the per-run port maps and starts a partial
	 * refresh, whose thread inserts or removes rows for ports recorded as successful and re-reads
	 * the others from the device. Outside debug mode a second thread waits for that refresh thread
	 * and then runs sync2DataBase when go_on is set.
	 */
	private void refreshAfterConfig() {
		portMapCfgOidsList.clear();
		portRefreshList.clear();
		configPorts.removeAllElements();
		tableModel.refreshType = VpiVciTableModel.REFRESH_TYPE_PARTIAL;
		tableModel.refresh();
		if (!IPDSLAMConstants.debug) {
			new Thread() {
				public void run() {
					// The partial refresh changes rows on its own thread, so this sync waits for
					// it to end.
					try {
						Thread refreshThread = tableModel.thread;
						if (refreshThread != null) {
							refreshThread.join();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (tableModel.go_on) {
						tableModel.sync2DataBase();
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}.start();
		}
	}

	/**
	 * Loads the table from storage when the device has stored PVCs, and from the device otherwise.
	 * Stored rows are added, sorted by port and AAL5 index, and the device's AMAIndexEntry is
	 * loaded; without that entry the device is read again. With no stored PVCs, five AMAPVCRefresh
	 * entries flagged needRefresh = 1 are first created if the device has none, then the device is
	 * read.
	 */
	public void refresh() {
		try {
			// init() clears portTable first; addRow goes through the overridden insertRow, which
			// fills it again slot by slot.
			tableModel.init();

			Vector pvcTableResult = null;
			Vector refreshTableResult = null;
			Properties p = new Properties();
			p.setProperty("neName", getParameter("ManagedObjectName"));
			p.setProperty("neType", String.valueOf(neType));
			pvcTableResult = userStorageAPI.getObjects("AMAPVC", p);
			refreshTableResult = userStorageAPI.getObjects("AMAPVCRefresh", p);
			if (pvcTableResult != null && pvcTableResult.size() != 0) {
				tableModel.setRowCount(0);
				Enumeration pvcTableEnum = pvcTableResult.elements();
				AMAPVC pvc = null;
				while (pvcTableEnum.hasMoreElements()) {
					pvc = (AMAPVC) pvcTableEnum.nextElement();
					Vector tmpRow = new Vector();
					tmpRow.add(new Port(pvc.getPortIndex()));
					tmpRow.add(new Integer(pvc.getVpi()));
					tmpRow.add(new Integer(pvc.getVci()));
					tmpRow.add(new EncapsType(pvc.getEncapType()));
					// The Status column holds the composite code getCurStatus builds from the
					// stored admin status and indexes.
					tmpRow.add(new Status(tableModel.getCurStatus(pvc)));
					tmpRow.add(new Integer(pvc.getAal5IfIndex()));
					tmpRow.add(new Integer(pvc.getEoaIfIndex()));
					tmpRow.add(new Integer(pvc.getBridgeIndex()));

					// Priority "8" in storage is shown as "as-is".
					if (pvc.getPriority().equals("8")) {
						tmpRow.add("as-is");
					} else {
						tmpRow.add(pvc.getPriority());
					}

					tableModel.addRow(tmpRow);
				}

				// Rows must stay ordered by port and then AAL5 index; the model's binary searches
				// rely on it.
				tableModel.sort(new int[] { 0, 5 },true );
				Properties pro = new Properties();

				// The index entry key is the device type number, a tab, then the managed object
				// name, e.g. type 5, a tab, then dslam-test.
				String key = new StringBuffer()
						.append(neType)
						.append("\t")
						.append(
								getParameter(
										"ManagedObjectName")).toString();
				logger.debug(new StringBuffer().append("key: ").append(key)
						.toString());

				amaIndexEntry = (AMAIndexEntry) userStorageAPI.getObject(key,
						"AMAIndexEntry");
				// Without a stored entry the device is read again; outside debug mode a successful
				// read ends with sync2DataBase storing a new one.
				if (amaIndexEntry == null) {
					logger.fatal("Get AMAIndexEntry from db failed");
					refreshFromDevice();
				}

			} else {
				// The five flag entries share device name and type and differ only by table name;
				// they are created only when the device has no such entry yet.
				if (refreshTableResult == null || refreshTableResult.size() == 0) {
					AMAPVCRefresh pvcRefreshTable = new AMAPVCRefresh();
					pvcRefreshTable.setNeName(currentManagedObject);
					pvcRefreshTable.setNeType(neType);
					pvcRefreshTable.setNeedRefresh(1);
					pvcRefreshTable.setTableName("AMAACL");
					userStorageAPI.addObject(pvcRefreshTable, pvcRefreshTable
							.getKey());

					pvcRefreshTable = new AMAPVCRefresh();
					pvcRefreshTable.setNeName(currentManagedObject);
					pvcRefreshTable.setNeType(neType);
					pvcRefreshTable.setNeedRefresh(1);
					pvcRefreshTable.setTableName("AMAIGMPSnooping");
					userStorageAPI.addObject(pvcRefreshTable, pvcRefreshTable
							.getKey());

					pvcRefreshTable = new AMAPVCRefresh();
					pvcRefreshTable.setNeName(currentManagedObject);
					pvcRefreshTable.setNeType(neType);
					pvcRefreshTable.setNeedRefresh(1);
					pvcRefreshTable.setTableName("AMAVlanGvrp");
					userStorageAPI.addObject(pvcRefreshTable, pvcRefreshTable
							.getKey());
					
					pvcRefreshTable = new AMAPVCRefresh();
					pvcRefreshTable.setNeName(currentManagedObject);
					pvcRefreshTable.setNeType(neType);
					pvcRefreshTable.setNeedRefresh(1);
					pvcRefreshTable.setTableName("AMAVlanPorts");
					userStorageAPI.addObject(pvcRefreshTable, pvcRefreshTable
							.getKey());
					
					pvcRefreshTable = new AMAPVCRefresh();
					pvcRefreshTable.setNeName(currentManagedObject);
					pvcRefreshTable.setNeType(neType);
					pvcRefreshTable.setNeedRefresh(1);
					pvcRefreshTable.setTableName("AMAStaticVlan");
					userStorageAPI.addObject(pvcRefreshTable, pvcRefreshTable
							.getKey());
				}
				
				refreshFromDevice();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Starts a full device read on the model's thread with every button disabled; executeTask
	 * re-enables Refresh in any case and the others only after a successful read.
	 */
	private void refreshFromDevice(){
		refreshBtn.setEnabled(false);
		addBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		delBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		tableModel.refreshType = VpiVciTableModel.REFRESH_TYPE_ALL;
		tableModel.refresh();
	}

	/**
	 * Shows a dialog from start(); no thread is created, and run executes on the caller's thread.
	 */
	class DlgThread implements Runnable {
		JDialog dlg;

		public void run() {
			dlg.setVisible(true);
		}

		public DlgThread(JDialog dlg) {
			this.dlg = dlg;
		}

		void start() {
			run();
		}
	}

	/**
	 * The key handlers run the matching action when Enter is pressed on their own button while it
	 * has focus and is enabled; the action methods ignore the null event they receive.
	 */
	public void refreshBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && refreshBtn.hasFocus()
				&& refreshBtn.isEnabled()) {
			refreshBtn_actionPerformed(null);
		}
	}

	public void addBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && addBtn.hasFocus()
				&& addBtn.isEnabled()) {
			addBtn_actionPerformed(null);
		}
	}

	public void delBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && delBtn.hasFocus()
				&& delBtn.isEnabled()) {
			delBtn_actionPerformed(null);
		}
	}

	public void commitBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && commitBtn.hasFocus()
				&& commitBtn.isEnabled()) {
			commitBtn_actionPerformed(null);
		}
	}

	public void batchPanelOkBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && batchPanelOkBtn.hasFocus()
				&& batchPanelOkBtn.isEnabled()) {
			batchPanelOkBtn_actionPerformed(null);
		}
	}

	public void batchPanelCancelBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER)
				&& batchPanelCancelBtn.hasFocus()
				&& batchPanelCancelBtn.isEnabled()) {
			batchPanelCancelBtn_actionPerformed(null);
		}
	}

	public void batchPanelReturnBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER)
				&& batchPanelReturnBtn.hasFocus()
				&& batchPanelReturnBtn.isEnabled()) {
			batchPanelReturnBtn_actionPerformed(null);
		}
	}

	public void confPanelOkBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && confPanelOkBtn.hasFocus()
				&& confPanelOkBtn.isEnabled()) {
			confPanelOkBtn_actionPerformed(null);
		}
	}

	public void confPanelCancelBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER)
				&& confPanelCancelBtn.hasFocus()
				&& confPanelCancelBtn.isEnabled()) {
			confPanelCancelBtn_actionPerformed(null);
		}
	}

	public void confPanelBatchBtn_keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == KeyEvent.VK_ENTER)
				&& confPanelBatchBtn.hasFocus()
				&& confPanelBatchBtn.isEnabled()) {
			confPanelBatchBtn_actionPerformed(null);
		}
	}

	/**
	 * Keeps From at or before To: choosing a From after To moves To up to it, e.g. To at Port 3
	 * and From set to Port 7 makes To Port 7.
	 */
	ActionListener action2 = new ActionListener() {

		public void actionPerformed(ActionEvent e) {
			if (batchPanelToCmb.getSelectedIndex() < batchPanelFromCmb
					.getSelectedIndex()) {
				batchPanelToCmb.setSelectedIndex(batchPanelFromCmb
						.getSelectedIndex());
			}
		}
	};

	/**
	 * The other direction: choosing a To before From moves From down to it.
	 */
	ActionListener action3 = new ActionListener() {

		public void actionPerformed(ActionEvent e) {
			if (batchPanelToCmb.getSelectedIndex() < batchPanelFromCmb
					.getSelectedIndex()) {
				batchPanelFromCmb.setSelectedIndex(batchPanelToCmb
						.getSelectedIndex());
			}
		}
	};

	/**
	 * Focus handlers of the four VPI/VCI fields clamp to the field's range; their key handlers
	 * pass typed keys through Consume.
	 */
	public void confPanelVpiFld_focusLost(FocusEvent e) {
		FocusLost(confPanelVpiFld, 0, 255);
	}

	public void confPanelVpiFld_keyTyped(KeyEvent e) {
		Consume(e);
	}

	public void confPanelVciFld_focusLost(FocusEvent e) {
		FocusLost(confPanelVciFld, 1, 65535);
	}

	public void confPanelVciFld_keyTyped(KeyEvent e) {
		Consume(e);
	}

	public void batchPanelVpiFld_focusLost(FocusEvent e) {
		FocusLost(batchPanelVpiFld, 0, 255);
	}

	public void batchPanelVpiFld_keyTyped(KeyEvent e) {
		Consume(e);
	}

	public void batchPanelVciFld_focusLost(FocusEvent e) {
		FocusLost(batchPanelVciFld, 1, 65535);
	}

	public void batchPanelVciFld_keyTyped(KeyEvent e) {
		Consume(e);
	}

	BorderLayout borderLayout8 = new BorderLayout();

	JPanel JPanel4 = new JPanel();

	JPanel JPanel5 = new JPanel();

	JComboBox batchPanelPvcCmb = new JComboBox();

	JButton addBtn = new JButton();

	/**
	 * Index allocation state for the device, loaded by refresh from storage or created by the
	 * model; processConfPort takes indexes from it and sync2DataBase replaces it.
	 */
	private AMAIndexEntry amaIndexEntry = null;

	/**
	 * Managed object name from the parameters, set in customInit; used as the device name in every
	 * storage filter and every AMAPVC built here.
	 */
	private String currentManagedObject;

	private class VpiInputVerifier extends InputVerifier {

		public boolean verify(JComponent input) {
			String text = ((JTextField) input).getText();
			if ((text == null) || (text.length() == 0)) {
				return false;
			}
			int vpi = -1;
			try {
				vpi = Integer.parseInt(text);
			} catch (NumberFormatException nfex) {
				return false;
			}
			if (vpi < 0 || vpi > 255) {
				return false;
			}
			return true;
		}
	}

	private class VciInputVerifier extends InputVerifier {

		public boolean verify(JComponent input) {
			String text = ((JTextField) input).getText();
			if ((text == null) || (text.length() == 0)) {
				return false;
			}
			int vci = -1;
			try {
				vci = Integer.parseInt(text);
			} catch (NumberFormatException nfex) {
				return false;
			}
			if (vci < 1 || vci > 65535) {
				return false;
			}
			return true;
		}
	}

	/**
	 * Opens the modify dialog for the selected row, and does nothing without one. Port, VPI and
	 * VCI are shown read-only and the priority combo is set from the row, "as-is" as index 8;
	 * modifyRow keeps the row for the OK handler and setResult.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		modifyRow = JTable1.getSelectedRow();
		if (modifyRow < 0)
			return;
		int port = tableModel.getPortIndex(modifyRow);
		int vpi = tableModel.getVpi(modifyRow);
		int vci = tableModel.getVci(modifyRow);
		String priority = tableModel.getPriority(modifyRow);
		modifyPanelPortTf.setText(new Port(port).toString());
		modifyPanelVpiTf.setText(new StringBuffer().append("").append(vpi).toString());
		modifyPanelVciTf.setText(new StringBuffer().append("").append(vci).toString());
		if (priority.equals("as-is")) {
			modifyPanelPriorityCmb.setSelectedIndex(8);
		} else {
			modifyPanelPriorityCmb.setSelectedIndex(Integer.parseInt(priority));
		}
		modifyDlg.pack();
		UIUtil.centerWindow(modifyDlg);
		modifyDlg.setVisible(true);
	}

	/**
	 * Sends the priority change for modifyRow as a single set built from its bridge index and the
	 * selected priority index; setResult handles the outcome because configAction is MODIFY. If
	 * setValues throws, only Refresh is re-enabled.
	 */
	public void modifyPanelOKBtn_actionPerformed(ActionEvent e) {
		setBusyCursor();
		refreshBtn.setEnabled(false);
		delBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		addBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		configAction = MODIFY;
		Vector configOids = PVCConfAttrGenerator.getModifyGroupAttributes(
				tableModel.getBridgeIndex(modifyRow), modifyPanelPriorityCmb
						.getSelectedIndex());
		snmpUtil.resetGroupAttributes();
		snmpUtil.addGroupAttributes(configOids);

		try {
			snmpUtil.setValues("Modify PVC Priority");
		} catch (Exception ex) {
			ex.printStackTrace();
			refreshBtn.setEnabled(true);
			setNormalCursor();
		}
		modifyDlg.setVisible(false);
	}

	/**
	 * Cancel hides the dialog; modifyRow keeps its value.
	 */
	public void modifyPanelCancelBtn_actionPerformed(ActionEvent e) {
		modifyDlg.setVisible(false);
	}

	public static final int LINK_UP = 1;

	public static final int LINK_DOWN = 2;

	public static final int LINK_TEST = 3;

	public static final String CONFIGURE_TASK_NAME = "PVCConfiguration";

	public static final String CFG_FRAME_TITLE = "PVC Configuration";

	public static final String CONFIGURE_RESULT_TITLE = "PVC Configuration Result";

	public static final String VPI_INPUT_ERROR = "Error:VPI Input Error (0...255)";

	public static final String VCI_INPUT_ERROR = "Error:VCI Inpur Error (1...65535)";

	private static final String storageTableName = "AMAPVC";

	/**
	 * Model behind JTable1, created in setupDefaultValue.
	 */
	private VpiVciTableModel tableModel = null;

	private SNMPUtil snmpUtil = null;

	private SNMPUtil snmpUtil1 = null;

	/**
	 * Current add dialog; handlers dispose it and create a new one whenever they switch panels.
	 */
	private JDialog configDlg = null;

	private JDialog actionDlg = null;

	private JDialog modifyDlg = null;

	private ParameterObject po = null;

	private boolean confPanelVpiIsSelectAll = true;

	private boolean confPanelVciIsSelectAll = false;

	private boolean batchPanelVpiIsSelectAll = true;

	private boolean batchPanelVciIsSelectAll = false;

	AMADslamCard dslamCard;

	/**
	 * Per-run map from port number to the entries refreshPartial checks: AAL5 indexes for adds,
	 * row numbers for deletes.
	 */
	private Hashtable portRefreshList = new Hashtable();

	/**
	 * Per-run map from port number to the attribute Vector that configNextPort loads into snmpUtil
	 * for that port.
	 */
	private Hashtable portMapCfgOidsList = new Hashtable();

	/**
	 * Ports of the current run in send order; currentConfIndex points into it.
	 */
	private Vector configPorts = new Vector();

	private int currentConfIndex;

	/**
	 * Timeouts allowed before a run stops; with 1 the first timeout ends it.
	 */
	private static final int TIMEOUTCOUNT = 1;

	private int timeoutcount = 0;

	private int failcount = 0;

	private final int OtherConfig = 0;

	/**
	 * ADD, DELETE or MODIFY for the run in progress; setResult and refreshPartial branch on it,
	 * and getFailedPVC picks its PVC list by it.
	 */
	private int configAction = 0;

	JPanel JPanel1 = new JPanel();

	JScrollPane JScrollPane1 = new JScrollPane();

	JTable JTable1 = new JTable();

	JPanel JPanel2 = new JPanel();

	JButton refreshBtn = new JButton();

	JButton delBtn = new JButton();

	JButton commitBtn = new JButton();

	JPanel addPanel = new JPanel();

	JComboBox confPanelPortCmb = new JComboBox();

	JTextField confPanelVpiFld = new JTextField();

	JLabel confPanelPortLbl = new JLabel();

	JLabel confPanelVpiLbl = new JLabel();

	JTextField confPanelVciFld = new JTextField();

	JLabel confPanelVciLbl = new JLabel();

	JLabel confPanelEncapLbl = new JLabel();

	JButton confPanelOkBtn = new JButton();

	JButton confPanelCancelBtn = new JButton();

	JButton confPanelBatchBtn = new JButton();

	JPanel multiAddPanel = new JPanel();

	JPanel JPanel6 = new JPanel();

	JLabel batchPanelFromLbl = new JLabel();

	JComboBox batchPanelFromCmb = new JComboBox();

	JLabel batchPanelToLbl = new JLabel();

	JComboBox batchPanelToCmb = new JComboBox();

	JLabel batchPanelVpiLbl = new JLabel();

	JTextField batchPanelVpiFld = new JTextField();

	JComboBox batchPanelVpiCmb = new JComboBox();

	JLabel batchPanelVciLbl = new JLabel();

	JTextField batchPanelVciFld = new JTextField();

	JComboBox batchPanelVciCmb = new JComboBox();

	JPanel JPanel7 = new JPanel();

	JButton batchPanelOkBtn = new JButton();

	JButton batchPanelCancelBtn = new JButton();

	JButton batchPanelReturnBtn = new JButton();

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JScrollPane jScrollPane1 = new JScrollPane();

	BorderLayout borderLayout3 = new BorderLayout();

	JTable confPanelPvcTable = new JTable();

	BorderLayout borderLayout4 = new BorderLayout();

	FlowLayout flowLayout1 = new FlowLayout();

	JLabel confPanelPvcLbl = new JLabel();

	JComboBox confPanelVpiCmb = new JComboBox();

	JComboBox confPanelVciCmb = new JComboBox();

	JComboBox confPanelPvcCmb = new JComboBox();

	JComboBox confPanelEncapCmb = new JComboBox();

	BorderLayout borderLayout5 = new BorderLayout();

	JLabel batchPanelPvcLbl = new JLabel();

	private ConfigResultPanel resultPanel;

	/**
	 * The commit dialog.
	 */
	private CommitDialog commitDialog = null;

	private boolean registered = false;

	/**
	 * Number of DSL ports; 48 until customInit sets it from DEVICE_TYPE. portTable and the index
	 * arrays are sized from it the first time the model's init runs.
	 */
	public int TOTAL_ADSL = 48;

	/**
	 * Column order of both tables: 0 Port, 1 VPI, 2 VCI, 3 encapsulation, 4 Status, 5 AAL5 index,
	 * 6 EoA index, 7 bridge index, 8 priority; the model's getters read these positions.
	 */
	private static final String[] columnNames = {
			"Port",
			"VPI", 
			"VCI", 
			"Encapsulation Type",
			"Status",
			"AAL5IfIndex",
			"EoaIfIndex",
			"BridgeIndex",
			"Priority"};

	/**
	 * PVCs queued for adding in the current run, across all its ports; getFailedPVC searches it by
	 * AAL5 index during an add refresh.
	 */
	private Vector pvcsNeed2Add = new Vector();

	/**
	 * PVCs of the rows being deleted in the current run; getFailedPVC searches it during a delete
	 * refresh.
	 */
	private Vector pvcsNeed2Delete = null;

	/**
	 * PVCs found by the last full device read: getAAL5IfIndex creates them, the later walks
	 * complete them, and show turns them into rows.
	 */
	private Vector createdPVCs = null;

	private Vector pvcSuccessAdded = null;

	private Vector pvcSuccessDelete = null;

	private Vector pvcFailed = null;

	/**
	 * Encapsulation code and priority index of the add being queued; processConfPort reads both.
	 */
	private int encapsType = -1;

	private int priority = -1;

	/**
	 * The three values configAction takes.
	 */
	private final int ADD = 1;

	private final int DELETE = 2;

	private final int MODIFY = 3;

	private static final String[] OIDS_STATUS = { ".1.3.6.1.2.1.2.2.1.7.", // 0:adminStatus
			".1.3.6.1.2.1.37.1.7.1.11.", // 1:EncapSTypeOid
			".1.3.6.1.2.1.37.1.7.1.13.", // 2:ifStackAAL5
			".1.3.6.1.4.1.4900.1.2.10.4.1.1.7.", // 3:EoA interface index
			".1.3.6.1.4.1.4900.1.2.10.3.1.1.1."// 4:bridge port interface index
	};

	private static final String[] OIDS_VPIVCI = {
			".1.3.6.1.4.1.4900.1.2.10.1.5.1.2.", // 0-vpi;
			".1.3.6.1.4.1.4900.1.2.10.1.5.1.3." // 1-vci;
	};

	/**
	 * Column walked by getAAL5IfIndex: the instance suffix ends with ATM interface, VPI and VCI,
	 * and the value is the AAL5 interface index.
	 */
	private String gsvAtmVclExtnVciIfIndexOid = ".1.3.6.1.4.1.4900.1.2.10.1.4.1.12.";

	/**
	 * Column walked by getEOAIfIndex: the instance suffix is the EoA interface index and the value
	 * the AAL5 interface index it sits on.
	 */
	private String gsvEoaConfigLowerIfIndexOid = ".1.3.6.1.4.1.4900.1.2.10.4.1.1.2.";

	/**
	 * dot1dBasePortIfIndex, walked by getBridgeIndex: the instance suffix is the bridge port, and
	 * the value is read as the EoA interface index.
	 */
	private String dot1dBasePortIfIndexOid = ".1.3.6.1.2.1.17.1.4.1.2.";

	private String ifAdminStatusOid = ".1.3.6.1.2.1.2.2.1.7.";

	private String atmVccAal5EncapsTypeOid = ".1.3.6.1.2.1.37.1.7.1.11.";

	/**
	 * Lookup arrays of a full read, each indexed by an index minus the device's minimum for that
	 * kind: AAL5 to EoA, AAL5 to bridge, and EoA to AAL5.
	 */
	private int[] aal5ToEoa = null;

	private int[] aal5ToBridge = null;

	private int[] eoaToAal5 = null;

	/**
	 * Occupancy strings of a full read: one '0' or '1' per index, offset by the device's minimum
	 * (bridge indexes from 1); getAdminStatusAndEncapsType copies them into amaIndexEntry.
	 */
	private char[] aal5IfIndexs = null;

	private char[] eoaIfIndexs = null;

	private char[] bridgeIndexs = null;

	JLabel batchPanelEncapLbl = new JLabel();

	JComboBox batchPanelEncapCmb = new JComboBox();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Item listener of the add dialog's port combo; customInit detaches it while refilling the
	 * combo.
	 */
	AMAPVCCfgScreen_confPanelPortCmb_itemAdapter action1 = new AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(
			this);

	JLabel jLabel1 = new JLabel();

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JComboBox confPanelPriorityCmb = new JComboBox();

	JComboBox batchPanelPriorityCmb = new JComboBox();

	JLabel jLabel2 = new JLabel();

	JButton modifyBtn = new JButton();

	JPanel modifyPanel = new JPanel();

	BorderLayout borderLayout7 = new BorderLayout();

	JPanel jPanel2 = new JPanel();

	JPanel jPanel3 = new JPanel();

	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));

	JButton modifyPanelOKBtn = new JButton();

	JButton modifyPanelCancelBtn = new JButton();

	JLabel jLabel3 = new JLabel();

	JLabel jLabel4 = new JLabel();

	JTextField modifyPanelVpiTf = new JTextField();

	JLabel jLabel5 = new JLabel();

	JLabel jLabel6 = new JLabel();

	JTextField modifyPanelPortTf = new JTextField();

	/**
	 * Table row whose priority is being changed; -1 until modifyBtn_actionPerformed sets it.
	 */
	private int modifyRow = -1;

	JComboBox modifyPanelPriorityCmb = new JComboBox();

	private int BAR_MAX_VALUE = 1920;

	JProgressBar statusProgressBar = new JProgressBar(1, BAR_MAX_VALUE);

	/**
	 * Progress bar increment of the walks after the first; getAAL5IfIndex sets it from the number
	 * of PVCs found.
	 */
	private int progressStep = 1;

	private HashSet bridgeInVLAN;

	/**
	 * Device type code from DEVICE_TYPE; passed to AMAIndexUtil for index ranges and OID suffixes
	 * and stored with every PVC.
	 */
	private int neType = 4;

	/*
	 * Table model of the PVC table; refreshes the rows from the device and
	 * syncs them to the database.
	 */
	private class VpiVciTableModel extends DefaultTableModel implements
			Runnable, SortInterface {

		// aal5 interface index of each PVC slot, per port
		private int[][] portTable;

		/**
		 * Columns of the last sort, compared in order by lt.
		 */
		int[] currSortColumn;

		/**
		 * Refresh kinds: ALL reads everything from the device, PARTIAL applies a finished run.
		 */
		private static final int REFRESH_TYPE_ALL = 0;

		private static final int REFRESH_TYPE_PARTIAL = 1;

		/**
		 * Rows asked per bulk request of the AAL5 and EoA walks; a reply shorter than this ends
		 * the walk.
		 */
		private static final int MaxOidsCount = 4;

		private int refreshType;

		/**
		 * Current refresh thread; start and stop stop it if it is still alive, and
		 * refreshAfterConfig joins it.
		 */
		Thread thread;

		/**
		 * Outcome flag of the full read, cleared when a phase fails; refreshAfterConfig tests it
		 * before its sync.
		 */
		boolean go_on;

		Object lock;

		/**
		 * Ports of the finished run still to be checked on the device, each mapped to AAL5 indexes
		 * for adds or row numbers for deletes; setResult removes ports whose set succeeded.
		 */
		private Hashtable refreshList;

		/**
		 * Row numbers deleteRows removes.
		 */
		private Vector rowIndexsNeedDelList;

		/**
		 * Port to the AAL5 indexes of the rows addRows inserts.
		 */
		private Hashtable portMapAal5IndexAddList;

		/**
		 * AAL5 index to the data of the row to insert: an AMAPVC queued by processConfPort, or a
		 * row Vector read from the device by refreshPartial.
		 */
		private Hashtable aal5IndexMapRowsDataAddList;

		private final PvcMgmt owner;

		/**
		 * Starts as an empty nine-column model with empty pending lists; portTable is created
		 * later by init.
		 */
		private VpiVciTableModel(final PvcMgmt owner) {
			super(columnNames, 0);
			this.owner = owner;
			this.thread = null;
			this.refreshType = REFRESH_TYPE_ALL;
			go_on = false;
			refreshList = new Hashtable();
			rowIndexsNeedDelList = new Vector();
			portMapAal5IndexAddList = new Hashtable();
			aal5IndexMapRowsDataAddList = new Hashtable();
		}

		/**
		 * Both refresh kinds go through start; refreshType, set beforehand, picks the kind.
		 */
		private void refresh() {
			start();
		}

		/**
		 * A running refresh is stopped with Thread.stop before a new one starts, so only one
		 * refresh thread runs at a time. It is not stopped inside sync2DataBase, which holds the
		 * same lock.
		 */
		private void start() {
			if (thread != null && thread.isAlive()) {
				synchronized (this) {
					thread.stop();
				}
			}
			thread = new Thread(this);
			thread.start();
		}

		/**
		 * Thread body: one executeTask per started thread.
		 */
		public void run() {
			executeTask();
		}

		/**
		 * Stops a live refresh thread while holding this model's lock, as start does; destroy and
		 * customInit call it.
		 */
		public void stop() {
			if (thread != null && thread.isAlive()) {
				synchronized (this) {
					thread.stop();
				}
			}
		}

		/**
		 * Runs one refresh with the busy cursor, either a full read or the partial apply. Success
		 * enables Add, Delete, Modify and Commit; Refresh is enabled in any case. Outside debug
		 * mode a successful refresh then calls sync2DataBase. An exception re-enables every
		 * button.
		 */
		public void executeTask() {
			try {
				owner.setBusyCursor();
				boolean refreshSuccess = false;
				if (refreshType == REFRESH_TYPE_ALL) {
					refreshSuccess = refreshAll();
				} else {
					refreshSuccess = refreshPartial();
				}
				if (refreshSuccess) {
					owner.addBtn.setEnabled(true);
					owner.delBtn.setEnabled(true);
					owner.modifyBtn.setEnabled(true);
					owner.commitBtn.setEnabled(true);
				}
				owner.refreshBtn.setEnabled(true);
				owner.setNormalCursor();
				// Only a successful refresh rewrites the database.
				if (!IPDSLAMConstants.debug) {
					if (refreshSuccess) {
						sync2DataBase();
					}
				} else {
					logger.debug("sync2DataBase");
				}
			} catch (Exception e) {
				e.printStackTrace();
				owner.refreshBtn.setEnabled(true);
				owner.addBtn.setEnabled(true);
				owner.delBtn.setEnabled(true);
				owner.modifyBtn.setEnabled(true);
				owner.commitBtn.setEnabled(true);
				owner.setNormalCursor();
			}
		}

		/**
		 * Inserts every pending new row, ports ascending and AAL5 indexes ascending within a port.
		 * The insert position is searched afresh for each row, since each insert shifts the rows
		 * after it. Each inserted row is selected and scrolled into view; a port and AAL5 index
		 * pair that already has a row is only reported through showStatus.
		 */
		private void addRows() {
			Enumeration keys = portMapAal5IndexAddList.keys();
			Vector portIndexs = new Vector();
			while (keys.hasMoreElements()) {
				portIndexs.add(keys.nextElement());
			}
			Collections.sort(portIndexs);
			for (int i = 0; i < portIndexs.size(); i++) {
				Integer delPortIndex = (Integer) portIndexs.elementAt(i);
				Vector aal5IfIndexs = (Vector) portMapAal5IndexAddList
						.get(delPortIndex);
				Collections.sort(aal5IfIndexs);
				for (int j = 0; j < aal5IfIndexs.size(); j++) {
					Integer delAal5IfIndex = (Integer) aal5IfIndexs.elementAt(j);
					logger.debug(new StringBuffer().append("aal5IfIndex: ")
							.append(delAal5IfIndex.intValue()).toString());
					int rowToAdd = findInsertPosition(delPortIndex.intValue(),
							delAal5IfIndex.intValue());
					if (rowToAdd != -1) {
						Object objDataToAdd = aal5IndexMapRowsDataAddList
								.get(delAal5IfIndex);
						// Data read back from the device is already a row Vector; a queued AMAPVC
						// is turned into one here, with "8" shown as "as-is".
						if (objDataToAdd instanceof Vector) {
							this.insertRow(rowToAdd, (Vector) objDataToAdd);
						} else {
							AMAPVC pvcToAdd = (AMAPVC) objDataToAdd;
							Vector rowData = new Vector();
							rowData.addElement(new Port(pvcToAdd.getPortIndex()));
							rowData.addElement(new Integer(pvcToAdd.getVpi()));
							rowData.addElement(new Integer(pvcToAdd.getVci()));
							rowData.addElement(new EncapsType(pvcToAdd.getEncapType()));
							rowData.addElement(new Status(owner.tableModel.getCurStatus(pvcToAdd)));
							rowData.addElement(new Integer(pvcToAdd.getAal5IfIndex()));
							rowData.addElement(new Integer(pvcToAdd.getEoaIfIndex()));
							rowData.addElement(new Integer(pvcToAdd.getBridgeIndex()));
							if (pvcToAdd.getPriority().equals("8")) {
								rowData.addElement("as-is");
							} else {
								rowData.addElement(pvcToAdd.getPriority());
							}
							this.insertRow(rowToAdd, rowData);
						}
						Rectangle rect = owner.JTable1.getCellRect(rowToAdd, 0,
								false);
						owner.JTable1.scrollRectToVisible(rect);
						owner.JTable1.addRowSelectionInterval(rowToAdd,
								rowToAdd);
					} else {
						owner.showStatus(new StringBuffer().append("The row with aal5 interface index ").append(
								delAal5IfIndex).append(" already exists")
								.toString());
					}
				}
			}
		}

		/**
		 * Insertion point for a port and AAL5 index in rows sorted by port then AAL5 index; -1
		 * when that pair is already present.
		 */
		private int findInsertPosition(int portIndex, int aal5IfIndex) {
			return findInsertPosition(0, getRowCount() - 1, portIndex,
					aal5IfIndex);
		}

		/**
		 * Binary search; within the right port the window is limited to 7 rows either side of mid,
		 * as a port has at most 8 rows. first > last only arises on an empty table, giving 0.
		 * Example: rows (1,10), (1,11), (3,20) and insert (2,15): mid 1 has port 1, so 2..2 is
		 * searched; mid 2 has port 3 and equals first, so 2 is returned.
		 */
		private int findInsertPosition(int first, int last, int portIndex,
				int aal5IfIndex) {
			if (first > last)
				return 0;
			int mid = (first + last) / 2;
			int tmpAal5IfIndex = getAal5IfIndex(mid);
			int tmpPortIndex = getPortIndex(mid);
			if (tmpPortIndex < portIndex) {
				if (mid == last) {
					return mid + 1;
				}
				return findInsertPosition(mid + 1, last, portIndex, aal5IfIndex);
			} else if (tmpPortIndex > portIndex) {
				if (mid == first) {
					return mid;
				}
				return findInsertPosition(first, mid - 1, portIndex, aal5IfIndex);
			} else {
				// a port holds at most 8 rows
				if (tmpAal5IfIndex < aal5IfIndex) {
					if (mid == last) {
						return mid + 1;
					}
					return findInsertPosition(mid + 1,
							Math.min(last, mid + 7),
							portIndex, aal5IfIndex);
				} else if (tmpAal5IfIndex > aal5IfIndex) {
					if (mid == first) {
						return mid;
					}
					return findInsertPosition(Math.max(first, mid - 7),
							mid - 1, portIndex, aal5IfIndex);
				} else {
					return -1;
				}
			}
		}

		/**
		 * Applies a finished add or delete. For each port still in refreshList (highest first for
		 * deletes) the entries are read back from the device: a PVC found is queued for insertion
		 * (add) or has its row updated (delete), and a PVC gone is queued for removal (delete).
		 * Unreadable entries count as failures, and reaching TIMEOUTCOUNT timeouts returns false.
		 * Last, the queued rows are inserted or removed, the pending lists cleared and a success
		 * or fail verdict written.
		 */
		private boolean refreshPartial() {
			logger.debug("refreshPartial now...");
			Enumeration keys = refreshList.keys();
			Vector portIndexs = new Vector();
			while (keys.hasMoreElements()) {
				portIndexs.add(keys.nextElement());
			}
			Collections.sort(portIndexs);
			int size = portIndexs.size();
			int maxIdx = size - 1;
			boolean desc = false;
			// Deletes walk the ports from highest to lowest.
			if (owner.configAction == DELETE) {
				desc = true;
			}
			for (int i = 0; i <= maxIdx; i++) {
				Integer portIndex = (Integer) portIndexs
						.elementAt(desc ? (maxIdx - i) : i);
				boolean isPortHasPvc = false;
				// For an add on a port that already had PVCs, the admin state of its existing rows
				// is brought up to date, either from the first new PVC read back or, when none is
				// read, from the device below.
				if (owner.configAction == ADD) {
					int[] pvcs = this.portTable[portIndex.intValue() - 1];
					for (int j = 0; j < pvcs.length; j++) {
						if (pvcs[j] != 0) {
							isPortHasPvc = true;
							break;
						}
					}
				}
				Vector rowIndexs = (Vector) refreshList.get(portIndex);
				Enumeration values = rowIndexs.elements();
				while (values.hasMoreElements()) {
					int rowForRefresh = ((Integer) values.nextElement())
							.intValue();
					// For deletes the entry is a row number and the AAL5 index comes from that
					// row; for adds the entry already is the AAL5 index.
					int pvcIndex = desc ? getAal5IfIndex(rowForRefresh)
							: rowForRefresh;
					// getRowFromDevice gives null when the query failed, an empty Vector when the
					// PVC is not on the device, or the full row.
					Vector pvcData = getRowFromDevice(pvcIndex);
					if (pvcData != null) {
						if (pvcData.size() > 0) {
							if (owner.configAction == ADD) {
								Vector vec = (Vector) portMapAal5IndexAddList
										.get(portIndex);
								if (vec == null) {
									vec = new Vector();
									portMapAal5IndexAddList.put(portIndex, vec);
								}
								vec.add(new Integer(pvcIndex));
								aal5IndexMapRowsDataAddList.put(new Integer(
										pvcIndex), pvcData);
								if (isPortHasPvc) {
									isPortHasPvc = false;
									Vector rows = getRowsIndexByPortIndex(portIndex
											.intValue());
									for (int j = 0; j < rows.size(); j++) {
										Status status = (Status) getValueAt(
												((Integer) rows.elementAt(j))
														.intValue(), 4);
										status
												.setAdminUp(((Status) pvcData
														.elementAt(4))
														.isAdminUp());
									}
								}
							} else {
								// A PVC still on the device after a delete keeps its row,
								// overwritten with what was read.
								modifyRow(rowForRefresh, pvcData);
							}
						} else {
							if (owner.configAction == DELETE) {
								rowIndexsNeedDelList.add(new Integer(
										rowForRefresh));
							}
						}
					} else {
						// The failure message shows the pair of the queued PVC for adds or of the
						// row for deletes, -1/-1 when neither is known.
						int vpi = -1;
						int vci = -1;
						if (owner.configAction == ADD) {
							Object tmp = aal5IndexMapRowsDataAddList
									.get(new Integer(pvcIndex));
							if (!(tmp instanceof Vector)) {
								if (tmp instanceof AMAPVC) {
									vpi = ((AMAPVC) tmp).getVpi();
									vci = ((AMAPVC) tmp).getVci();
								}
							}
						} else {
							vpi = getVpi(rowForRefresh);
							vci = getVci(rowForRefresh);
						}

						String message = new StringBuffer().append("Refreshing Port ").append(portIndex)
								.append(" (").append(vpi).append("/").append(
										vci).append(") :").toString();
						// A timeout counts toward TIMEOUTCOUNT and ends the refresh with false
						// once reached; any other error counts as a failure with its details.
						if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) { // time out
							owner.appendResultLine(new StringBuffer().append(message).append(" Time Out")
									.toString());
							owner.timeoutcount++;
							if (owner.timeoutcount == TIMEOUTCOUNT) {
								owner.appendTimeOutResult();
								return false;
							}
						} else {
							owner.failcount++;
							message = new StringBuffer().append(message).append(" Fail").toString();
							owner.appendResultLine(message);
							owner.appendResultDetails(message);
							owner.appendResultDetails(new StringBuffer().append(owner.snmpUtil.getLastErrorString())
									.append("\n").toString());
						}
					}
				}

				// No new PVC was read back on a port that had PVCs, so its admin state is queried
				// directly: 1 marks every row of the port up, other values down, and -1 is
				// reported as an error.
				if ((owner.configAction == ADD) && (isPortHasPvc)) {
					int adminStatus = queryAdminStatusFromDevice(AMAIndexUtil
							.getDslIfIndexByLinePortIndex(portIndex.intValue(),
									owner.neType));
					if (adminStatus == -1) {
						String message = new StringBuffer().append("Refreshing Port ").append(portIndex)
								.append(":").toString();
						if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) { // time out
							owner.appendResultLine(new StringBuffer().append(message).append(" Time Out")
									.toString());
							owner.timeoutcount++;
							if (owner.timeoutcount == TIMEOUTCOUNT) {
								owner.appendTimeOutResult();
								return false;
							}
						} else {
							owner.failcount++;
							message = new StringBuffer().append(message).append(" Fail").toString();
							owner.appendResultLine(message);
							owner.appendResultDetails(message);
							owner.appendResultDetails(new StringBuffer().append(owner.snmpUtil.getLastErrorString())
									.append("\n").toString());
						}
					} else {
						Vector rows = getRowsIndexByPortIndex(portIndex
								.intValue());
						for (int j = 0; j < rows.size(); j++) {
							Status status = getStatus(((Integer) rows
									.elementAt(j)).intValue());
							if (adminStatus == 1) {
								status.setAdminUp(true);
							} else {
								status.setAdminUp(false);
							}
						}
					}
				}
			}

			// Queued rows are applied only after every read, so the row numbers used by deletes
			// are still valid when deleteRows runs.
			if (owner.configAction == ADD) {
				addRows();
			} else {
				deleteRows();
			}
			this.portMapAal5IndexAddList.clear();
			this.rowIndexsNeedDelList.clear();
			this.aal5IndexMapRowsDataAddList.clear();
			refreshList.clear();
			// Any failure during the run or this refresh makes the verdict Fail; true is still
			// returned, so the buttons come back and storage is synced.
			if (owner.failcount != 0) {
				owner.appendFailResult();
			} else {
				owner.appendSuccessResult();
			}
			return true;
		}

		/**
		 * Reads ifAdminStatus of one DSL interface: the value when one comes back, -1 when the
		 * query reported an error, and 0 when nothing came back with no error code.
		 */
		private int queryAdminStatusFromDevice(int dslIfIndex) {
			String oid = new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(dslIfIndex).toString();
			Object result = owner.snmpUtil.queryValues(oid);
			int adminStatus = -1;
			if (result != null) {
				adminStatus = ((SnmpInt) result).intValue();
			} else {
				if (owner.snmpUtil.getLastErrorCode() != 0) {
					adminStatus = -1;
				} else {
					adminStatus = 0;
				}

			}
			return adminStatus;
		}

		/**
		 * Removes the queued rows from the highest row number down, so each removal leaves the
		 * lower numbers pointing at the right rows. Example: queued {7, 3} is sorted to {3, 7};
		 * row 7 goes first, then row 3.
		 */
		private synchronized void deleteRows() {
			Collections.sort(rowIndexsNeedDelList);
			if (IPDSLAMConstants.debug) {
				for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
					int rowNeedDel = ((Integer) rowIndexsNeedDelList
							.elementAt(i)).intValue();
				}
			}
			for (int i = rowIndexsNeedDelList.size() - 1; i >= 0; i--) {
				int rowNeedDel = ((Integer) rowIndexsNeedDelList.elementAt(i))
						.intValue();
				removeRow(rowNeedDel);
			}
		}

		/**
		 * Overwrites every column of the row with the element at the same position in pvcData.
		 */
		private void modifyRow(int row, Vector pvcData) {
			for (int j = 0; j < getColumnCount(); j++) {
				setValueAt(pvcData.elementAt(j), row, j);
			}
		}

		/**
		 * Finds the queued PVC with this AAL5 index in the list of the current action, or null.
		 */
		private AMAPVC getFailedPVC(int aal5IfIndex) {
			Vector failedPvcList = owner.configAction == ADD ? owner.pvcsNeed2Add
					: owner.pvcsNeed2Delete;
			Enumeration enu = failedPvcList.elements();
			AMAPVC result = null;
			while (enu.hasMoreElements()) {
				AMAPVC tmp = (AMAPVC) enu.nextElement();
				if (tmp.getAal5IfIndex() == aal5IfIndex) {
					result = tmp;
					break;
				}
			}
			return result;
		}

		/**
		 * Reads VPI and VCI for an AAL5 interface index. No answer gives null; an answer whose VPI
		 * is not an integer gives an empty Vector, meaning the PVC is not there; otherwise the row
		 * is built from the queued PVC refreshed by queryStatus, with "8" shown as "as-is". A read
		 * pair that differs from the queued one is only logged.
		 */
		private Vector getRowFromDevice(int aal5IfIndex) {
			Vector aRow = null;
			String[] oids = new String[OIDS_VPIVCI.length];
			for (int i = 0; i < oids.length; i++) {
				oids[i] = OIDS_VPIVCI[i] + aal5IfIndex;
			}
			SnmpVar[] result = (SnmpVar[]) owner.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			int vpi;
			int vci;
			if (result != null) {
				aRow = new Vector();
				if (result[0] instanceof SnmpInt) {
					vpi = ((SnmpInt) result[0]).intValue();
					vci = ((SnmpInt) result[1]).intValue();
					AMAPVC currentVpiVci = getFailedPVC(aal5IfIndex);
					if ((vpi != currentVpiVci.getVpi())
							|| (vci != currentVpiVci.getVci())) {
						logger.fatal("(vpi!=pvc.getVpi())||(vci!=pvc.getVci())");
					}
					AMAPVC pvcFound = queryStatus(currentVpiVci);

					aRow.add(new Port(pvcFound.getPortIndex()));
					aRow.add(new Integer(pvcFound.getVpi()));
					aRow.add(new Integer(pvcFound.getVci()));
					aRow.add(new EncapsType(pvcFound.getEncapType()));
					aRow.add(new Status(pvcFound.getStatus()));
					aRow.add(new Integer(pvcFound.getAal5IfIndex()));
					aRow.add(new Integer(pvcFound.getEoaIfIndex()));
					aRow.add(new Integer(pvcFound.getBridgeIndex()));
					if (pvcFound.getPriority().equals("8")) {
						aRow.add("as-is");
					} else {
						aRow.add(pvcFound.getPriority());
					}
				}
			}
			return aRow;
		}

		/**
		 * Refreshes a copy of the PVC from the device in one multi-get through snmpUtil1: admin
		 * state of the port, encapsulation of the VPI/VCI, and whether the AAL5, EoA and bridge
		 * entries answer. The status code is 1 for admin state 2, 0 for any other value and -1
		 * when unreadable; then 8, 4 or 2 is added for the first absent entry only, whose index is
		 * set to -1. Example: port up with the EoA entry absent gives 0 + 4 = 4.
		 */
		private AMAPVC queryStatus(AMAPVC currentVpiVci) {
			AMAPVC result = (AMAPVC) currentVpiVci.clone();
			int port = currentVpiVci.getPortIndex();
			int vpi = currentVpiVci.getVpi();
			int vci = currentVpiVci.getVci();

			int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(port,
					owner.neType);
			int atmIfIndex = AMAIndexUtil.getAtmIfIndexByLinePortIndex(port,
					owner.neType);
			String[] queryItems = { OIDS_STATUS[0] + dslIfIndex, // 0:adminStatus
					OIDS_STATUS[1] + atmIfIndex + "." + vpi + "." + vci, // 1:atmVccAal5EncapsType
					OIDS_STATUS[2] + atmIfIndex + "." + vpi + "." + vci, // 2:AAL5 interface
					OIDS_STATUS[3] + currentVpiVci.getEoaIfIndex(), // 3:EoA interface
					OIDS_STATUS[4] + currentVpiVci.getBridgeIndex(), // 4:bridge port
			};

			SnmpVar[] snmpVars = (SnmpVar[]) owner.snmpUtil1.queryValues(
					queryItems, SNMPUtil.QUERY_TYPE_MULTI);
			int status = -1;
			if (snmpVars != null) {
				if (!(snmpVars[0] instanceof SnmpNull)) {
					if (((SnmpInt) snmpVars[0]).intValue() == 2) {
						status = 1;
					} else {
						status = 0;
					}
				}
				if (!(snmpVars[1] instanceof SnmpNull)) {
					result.setEncapType(((SnmpInt) snmpVars[1]).intValue());
				}
				if (snmpVars[2] instanceof SnmpNull) {
					status += 8;
					result.setAal5IfIndex(-1);
				} else if (snmpVars[3] instanceof SnmpNull) {
					status += 4;
					result.setEoaIfIndex(-1);
				} else if (snmpVars[4] instanceof SnmpNull) {
					status += 2;
					result.setBridgeIndex(-1);
				}
				result.setStatus(status);
			}
			return result;
		}

		/**
		 * Resets the state of a full read. portTable and the index arrays are created once, sized
		 * by TOTAL_ADSL at that first call; later calls zero portTable, reset the occupancy
		 * strings to '0' and empty createdPVCs, while the lookup arrays keep their entries until
		 * overwritten. amaIndexEntry is created only when absent.
		 */
		private void init() {
			if (portTable == null) {
				portTable = new int[owner.TOTAL_ADSL][8];
			} else {
				for (int i = 0; i < owner.TOTAL_ADSL; i++) {
					Arrays.fill(portTable[i], 0);
				}
			}
			if (owner.aal5ToEoa == null) {
				owner.aal5ToEoa = new int[owner.TOTAL_ADSL * 8];
			}
			if (owner.aal5ToBridge == null) {
				owner.aal5ToBridge = new int[owner.TOTAL_ADSL * 8];
			}
			if (owner.eoaToAal5 == null) {
				owner.eoaToAal5 = new int[owner.TOTAL_ADSL * 8];
			}
			if (owner.createdPVCs == null) {
				owner.createdPVCs = new Vector();
			} else {
				owner.createdPVCs.removeAllElements();
			}
			if (owner.amaIndexEntry == null) {
				owner.amaIndexEntry = new AMAIndexEntry(owner.neType);
			}
			if (owner.aal5IfIndexs == null) {
				owner.aal5IfIndexs = new char[owner.TOTAL_ADSL * 8];
			}
			Arrays.fill(owner.aal5IfIndexs, '0');
			if (owner.eoaIfIndexs == null) {
				owner.eoaIfIndexs = new char[owner.TOTAL_ADSL * 8];
			}
			Arrays.fill(owner.eoaIfIndexs, '0');
			if (owner.bridgeIndexs == null) {
				owner.bridgeIndexs = new char[owner.TOTAL_ADSL * 8];
			}
			Arrays.fill(owner.bridgeIndexs, '0');
			owner.progressStep = 1;
		}

		private boolean refreshAll() {
			// The rows are cleared, filled and sorted on the event thread: off it, a paint in
			// progress reads rows this thread removes.
			onEventThread(new Runnable() { public void run() { setRowCount(0); } });
			// Each phase runs only if the ones before it succeeded: AAL5 walk, EoA walk, bridge
			// walk, then per-PVC status, encapsulation and priority. A failure shows the last SNMP
			// error instead of the rows.
			go_on = true;
			init();
			if (go_on == true)
				go_on = getAAL5IfIndex();
			if (go_on == true)
				go_on = getEOAIfIndex();
			if (go_on == true)
				go_on = getBridgeIndex();
			if (go_on == true)
				go_on = getAdminStatusAndEncapsType();
			if (go_on == true) {
				onEventThread(new Runnable() { public void run() { show(); } });
			} else {
				SNMPUtil.showStatus(UIUtil.getWindow(owner.JPanel1),
						"Query Result", owner.snmpUtil.getLastErrorString(),
						0);
			}
			// The sort and the progress reset run whatever the outcome.
			onEventThread(new Runnable() { public void run() { sort(new int[] { 0, 5 },true ); } });
			owner.statusProgressBar.setValue(0);
			return go_on;
		}

		/**
		 * Runs the task on the event thread and waits for it; exceptions are printed.
		 * invokeAndWait cannot be called from the event thread itself, so this is for the refresh
		 * thread.
		 */
		private void onEventThread(Runnable task) {
			try {
				javax.swing.SwingUtilities.invokeAndWait(task);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * The cell getters read the fixed positions of columnNames and unwrap them; a cell of
		 * another type makes the cast throw.
		 */
		private int getAal5IfIndex(int row) {
			return ((Integer) getValueAt(row, 5)).intValue();
		}

		private int getEoaIfIndex(int row) {
			return ((Integer) getValueAt(row, 6)).intValue();
		}

		private int getEncapsType(int row) {
			return ((EncapsType) getValueAt(row, 3)).getEncapsType();
		}

		private int getBridgeIndex(int row) {
			return ((Integer) getValueAt(row, 7)).intValue();
		}

		/**
		 * Turns "as-is" back into "8", the form stored and sent; other values are returned as
		 * shown.
		 */
		private String getPriority(int row) {
			if (getValueAt(row, 8).toString().equals("as-is")) {
				return "8";
			} else {
				return getValueAt(row, 8).toString();
			}
		}

		private int getPortIndex(int row) {
			return ((Port) getValueAt(row, 0)).getIndex();
		}

		/**
		 * 1-based number of the port's first free slot (value below 1), or -1 when all 8 are used.
		 */
		private int getEmptyPVCIndex(int portIndex) {
			int[] pvcs = portTable[portIndex - 1];
			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] < 1) {
					return i + 1;
				}
			}
			return -1;
		}

		/**
		 * 1-based slot holding this AAL5 index on the port, or -1.
		 */
		private int getPVCIndex(int portIndex, int aal5IfIndex) {
			int[] pvcs = portTable[portIndex - 1];
			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] == aal5IfIndex) {
					return i + 1;
				}
			}
			return -1;
		}

		/**
		 * Row data Vector; a negative row reads row 0.
		 */
		private Vector getRowData(int row) {
			return getDataVector().get(row < 0 ? 0 : row);
		}

		/**
		 * Row numbers of the port's PVCs in slot order, found by binary search from the AAL5
		 * indexes in portTable; a -1 entry means an index has no row.
		 */
		private Vector getRowsIndexByPortIndex(int portIndex) {
			Vector result = new Vector();
			int[] pvcs = this.portTable[portIndex - 1];
			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] > 0) {
					int row = findRowIndexByAAL5IfIndex(portIndex, pvcs[i]);
					logger.debug(new StringBuffer().append("portIndex: ").append(portIndex)
							.append("; row:").append(row).toString());
					result.add(new Integer(row));
				}
			}
			return result;
		}

		public int findRowIndexByAAL5IfIndex(int portIndex, int aal5IfIndex) {
			return findRowByAAL5IfIndex(0, getRowCount() - 1, portIndex,
					aal5IfIndex);
		}

		/**
		 * Binary search for a row by port and AAL5 index over rows sorted by both; within a port
		 * the window is limited to 7 rows either side of mid. Returns -1 when absent.
		 */
		public int findRowByAAL5IfIndex(int first, int last, int portIndex,
				int aal5IfIndex) {
			if (first > last)
				return -1;
			int mid = (first + last) / 2;
			int tmpAal5IfIndex = getAal5IfIndex(mid);
			int tmpPortIndex = getPortIndex(mid);
			if (tmpPortIndex < portIndex) {
				return findRowByAAL5IfIndex(mid + 1, last, portIndex,
						aal5IfIndex);
			} else if (tmpPortIndex > portIndex) {
				return findRowByAAL5IfIndex(first, mid - 1, portIndex,
						aal5IfIndex);
			} else {
				if (tmpAal5IfIndex == aal5IfIndex) {
					return mid;
				} else if (tmpAal5IfIndex > aal5IfIndex) {
					return findRowByAAL5IfIndex(Math.max(first, mid - 7),
							mid - 1, portIndex, aal5IfIndex);
				} else {
					return findRowByAAL5IfIndex(
							mid + 1,
							Math.min(last, mid + 7),
							portIndex, aal5IfIndex);
				}
			}
		}

		/**
		 * Number of occupied slots on the port.
		 */
		private int getRowCountByPortIndex(int portIndex) {
			int rowCount = 0;
			int[] pvcs = portTable[portIndex - 1];
			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] != 0) {
					rowCount++;
				}
			}
			return rowCount;
		}

		/**
		 * Admin state of a port: from the Status of the row in its first occupied slot when it has
		 * PVCs; otherwise from the device in debug mode, or else from the card's status for
		 * portIndex + 1, where 1 and 5 count as up.
		 */
		private boolean isPortAdminUp(int portIndex) {
			int[] pvcs = portTable[portIndex - 1];
			for (int i = 0; i < pvcs.length; i++) {
				if (pvcs[i] > 0) {
					return (getStatus(findRowIndexByAAL5IfIndex(portIndex,
							pvcs[i]))).isAdminUp();
				}
			}
			if (IPDSLAMConstants.debug) {
				return owner.getAdminStatus(portIndex);
			} else {
				int portStatus = owner.dslamCard.getPortStatus(portIndex + 1);
				if ((portStatus == 1) || (portStatus == 5)) {
					return true;
				} else {
					return false;
				}
			}
		}

		private Status getStatus(int row) {
			return (Status) getValueAt(row, 4);
		}

		/**
		 * Converts the composite status code to 1 or 2: only codes below 1, such as 0 for admin up
		 * with every index present, give 1; e.g. code 4 (no EoA index) gives 2.
		 */
		private int getIntfStatus(int row) {
			if (getStatus(row).intValue() < 1) {
				return 1;
			} else {
				return 2;
			}
		}

		/**
		 * Array forms of the row getters, one result per given row in the same order.
		 */
		private int[] getPortIndex(int[] rows) {
			int[] indexs = new int[rows.length];
			for (int i = 0; i < indexs.length; i++) {
				indexs[i] = getPortIndex(rows[i]);
			}
			return indexs;
		}

		private int[] getAal5IfIndex(int[] rows) {
			int[] indexs = new int[rows.length];
			for (int i = 0; i < indexs.length; i++) {
				indexs[i] = getAal5IfIndex(rows[i]);
			}
			return indexs;
		}

		private int[] getEoaIfIndex(int[] rows) {
			int[] indexs = new int[rows.length];
			for (int i = 0; i < indexs.length; i++) {
				indexs[i] = getEoaIfIndex(rows[i]);
			}
			return indexs;
		}

		private int[] getBridgeIndex(int[] rows) {
			int[] indexs = new int[rows.length];
			for (int i = 0; i < indexs.length; i++) {
				indexs[i] = getBridgeIndex(rows[i]);
			}
			return indexs;
		}

		private int getVpi(int row) {
			return ((Integer) getValueAt(row, 1)).intValue();
		}

		private int getVci(int row) {
			return ((Integer) getValueAt(row, 2)).intValue();
		}

		
		
		/*
		 *  @see com.evderel.ems.ipdslam.client.common.sorttable.SortInterface#elementAt(int)
		 */
		public Object elementAt(int index) {
			// Sorting works on row numbers: each element is its own row number, which lt reads
			// through getValueAt.
			return new Integer(index);
		}

		/*
		 *  @see com.evderel.ems.ipdslam.client.common.sorttable.SortInterface#lt(java.lang.Object, java.lang.Object)
		 */
		public boolean lt(Object element1, Object elemetn2) {
			// Compares two rows column by column in currSortColumn order; the first unequal pair
			// decides, and equal rows give false. The cells of a sort column must be Comparable
			// with each other.
			if (currSortColumn != null) {
				for (int i = 0; i < currSortColumn.length; i++) {
					Comparable val1 = (Comparable) getValueAt(
							(Integer) element1, currSortColumn[i]);
					Comparable val2 = (Comparable) getValueAt(
							(Integer) elemetn2, currSortColumn[i]);
					int result = val1.compareTo(val2);
					if (result > 0) {
						return false;
					} else if (result < 0) {
						return true;
					}
				}
			}
			return false;
		}

		/*
		 *  @see com.evderel.ems.ipdslam.client.common.sorttable.SortInterface#sort(int[], boolean)
		 */
		public void sort(int[] columns, boolean sortType) {
			this.currSortColumn = columns;
			Sort.quickSort(this, 0, getRowCount() - 1);
		}

		/*
		 *  @see com.evderel.ems.ipdslam.client.common.sorttable.SortInterface#sort(int, boolean)
		 */
		public void sort(int columnIndex, boolean sortType) {
		}

		/*
		 *  @see com.evderel.ems.ipdslam.client.common.sorttable.SortInterface#swap(int, int)
		 */
		public void swap(int row1, int row2) {
			// Exchanges the two row Vectors in place and reports both rows updated; portTable
			// needs no change since it holds AAL5 indexes, not row numbers.
			Vector rowData = getDataVector();
			Object v = rowData.get(row1);
			rowData.set(row1, rowData.get(row2));
			rowData.set(row2, v);
			fireTableRowsUpdated(row1, row1);
			fireTableRowsUpdated(row2, row2);
		}

		public void setLock(Object lock) {
			this.lock = lock;
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		/**
		 * Frees the row's slot in portTable before removing it, so slots and rows stay in step.
		 */
		public synchronized void removeRow(int i) {
			int portIndex = getPortIndex(i);
			int aal5IfIndex = getAal5IfIndex(i);
			int pvcIndex = getPVCIndex(portIndex, aal5IfIndex);
			portTable[portIndex - 1][pvcIndex - 1] = 0;
			super.removeRow(i);
		}

		/**
		 * getValueAt and getRowCount take the model lock, the same monitor as start, stop,
		 * removeRow, deleteRows and sync2DataBase.
		 */
		public synchronized Object getValueAt(int row, int column) {
			return super.getValueAt(row, column);
		}

		/**
		 * After inserting, records the row's AAL5 index in the port's first free slot;
		 * DefaultTableModel.addRow also comes through here.
		 */
		public void insertRow(int i, Vector rowData) {
			super.insertRow(i, rowData);
			int portIndex = getPortIndex(i);
			int aal5IfIndex = getAal5IfIndex(i);
			int pvcIndex = getEmptyPVCIndex(portIndex);
			portTable[portIndex - 1][pvcIndex - 1] = aal5IfIndex;
		}

		public synchronized int getRowCount() {
			return super.getRowCount();
		}

		/**
		 * Walks gsvAtmVclExtnVciIfIndexOid with bulk requests to collect every PVC: port from the
		 * ATM interface in the instance suffix, VPI and VCI from its last two parts, AAL5 index
		 * from the value. Each PVC goes into createdPVCs and its AAL5 index is marked used. Ends
		 * with true when a reply is short or leaves the subtree, false when a request fails.
		 */
		private boolean getAAL5IfIndex() {
			int i = 0;
			int j = 0;
			int linePortIndex = -1;
			SnmpVarBind[][] varbinds = null;

			SnmpOID oid = new SnmpOID(gsvAtmVclExtnVciIfIndexOid);

			boolean attemptComplete = false;
			boolean next = true;
			SnmpOID[] oids = null;
			oids = new SnmpOID[] { oid };

			Properties prop = new Properties();
			prop.setProperty("MaxRepetitions", String.valueOf(MaxOidsCount));
			Properties attemptCompleteProp = new Properties();
			attemptCompleteProp.setProperty("AttemptComplete", "true");
			attemptCompleteProp.setProperty("VarBindCount", "10");
			while (true) {
				if (next == true) {
					next = false;
					varbinds = (SnmpVarBind[][]) owner.snmpUtil.queryValues(
							oids, prop, SNMPUtil.QUERY_TYPE_BULK);
				} else {
					// The first request carries the OID and MaxRepetitions; later ones pass null
					// for both.
					varbinds = (SnmpVarBind[][]) owner.snmpUtil.queryValues(
							(SnmpOID[]) null, null, SNMPUtil.QUERY_TYPE_BULK);
				}

				if (varbinds != null) {
					int length = varbinds[0].length;
					if (length < MaxOidsCount) {
						logger.debug("length < MaxOidsCount");
						attemptComplete = true;
					}
					for (i = 0; i < length; i++) {
						if (!SnmpTarget.isInSubTree(oid,
								varbinds[0][i].getObjectID())) {
							attemptComplete = true;
							break;
						}
						j++;

						owner.statusProgressBar
								.setValue(owner.statusProgressBar.getValue()
										+ owner.progressStep);
						int index[] = varbinds[0][i].getObjectID().toIntArray();

						int aal5IfIndex = ((SnmpInt) varbinds[0][i]
								.getVariable()).intValue();

						AMAPVC aPvc = new AMAPVC();
						aPvc.setAal5IfIndex(aal5IfIndex);
						aPvc.setNeType(owner.neType);
						aPvc.setNeName(owner.currentManagedObject);
						aPvc
								.setPortIndex(AMAIndexUtil.getLinePortIndexByAtmIfIndex(
										index[index.length - 3], owner.neType));
						aPvc.setVpi(index[index.length - 2]);
						aPvc.setVci(index[index.length - 1]);
						logger.debug(aPvc);
						owner.aal5IfIndexs[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(owner.neType)] = '1';
						owner.createdPVCs.add(aPvc);
					}
					// After the walk the bar stands at TOTAL_ADSL * 8 and progressStep spreads
					// that amount over the PVCs found, e.g. 48 ports and 12 PVCs give 384 / 12 =
					// 32 per step.
					if (attemptComplete == true) {
						owner.statusProgressBar
								.setValue(owner.TOTAL_ADSL * 8);
						if (j != 0) {
							owner.progressStep = owner.TOTAL_ADSL * 8 / j;
						} else {
							owner.progressStep = owner.TOTAL_ADSL * 8;
						}
						return true;
					}
				} else {
					int errorCode = 1;
					logger.fatal(new StringBuffer().append("result==null, ").append(
							owner.snmpUtil.getLastErrorString()).toString());
					owner.statusProgressBar.setValue(owner.statusProgressBar
							.getMaximum());
					return false;
				}
			}
		}

		/**
		 * Walks gsvEoaConfigLowerIfIndexOid: the instance suffix is the EoA index and the value
		 * the AAL5 index, recorded both ways in aal5ToEoa and eoaToAal5 and marked used in
		 * eoaIfIndexs. Ends the same way as the AAL5 walk.
		 */
		private boolean getEOAIfIndex() {
			int i = 0;
			int linePortIndex = -1;
			SnmpVarBind[][] varbinds = null;

			SnmpOID oid = new SnmpOID(gsvEoaConfigLowerIfIndexOid);

			boolean attemptComplete = false;
			boolean next = true;
			SnmpOID[] oids = null;
			oids = new SnmpOID[] { oid };

			Properties prop = new Properties();
			prop.setProperty("MaxRepetitions", String.valueOf(MaxOidsCount));
			Properties attemptCompleteProp = new Properties();
			attemptCompleteProp.setProperty("AttemptComplete", "true");
			attemptCompleteProp.setProperty("VarBindCount", "10");

			while (true) {

				if (next == true) {
					next = false;
					varbinds = (SnmpVarBind[][]) owner.snmpUtil.queryValues(
							oids, prop, SNMPUtil.QUERY_TYPE_BULK);
				} else {
					varbinds = (SnmpVarBind[][]) owner.snmpUtil.queryValues(
							(SnmpOID[]) null, null, SNMPUtil.QUERY_TYPE_BULK);
				}

				if (varbinds != null) {
					int length = varbinds[0].length;
					if (length < MaxOidsCount) {
						logger.debug("length < MaxOidsCount");
						attemptComplete = true;
					}
					for (i = 0; i < length; i++) {
						if (!SnmpTarget.isInSubTree(oid,
								varbinds[0][i].getObjectID())) {
							attemptComplete = true;
							break;
						}
						owner.statusProgressBar
								.setValue(owner.statusProgressBar.getValue()
										+ owner.progressStep);
						int index[] = varbinds[0][i].getObjectID().toIntArray();

						// The value arrives as an unsigned integer and is narrowed to int.
						int aal5IfIndex = (int) ((SnmpUnsignedInt) varbinds[0][i]
								.getVariable()).longValue();

						int eoaIfIndex = index[index.length - 1];
						logger.debug(new StringBuffer().append("eoaIfIndex:").append(eoaIfIndex).append(
								";  aal5IfIndex:").append(aal5IfIndex)
								.toString());

						owner.aal5ToEoa[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(owner.neType)] = eoaIfIndex;
						owner.eoaToAal5[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(owner.neType)] = aal5IfIndex;
						owner.eoaIfIndexs[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(owner.neType)] = '1';
					}
					if (attemptComplete == true) {
						return true;
					}
				} else {
					int errorCode = 1;
					logger.fatal(owner.snmpUtil.getLastErrorString());
					owner.statusProgressBar.setValue(owner.statusProgressBar
							.getMaximum());
					return false;
				}
			}
		}

		/**
		 * Walks dot1dBasePortIfIndex one entry per request: bridge port from the suffix, EoA index
		 * from the value, mapped back to an AAL5 index through eoaToAal5. A bridge port above
		 * TOTAL_ADSL * 8 ends the walk with true, as do an empty reply and an OID outside the
		 * subtree.
		 */
		private boolean getBridgeIndex() {
			int i = 0;
			int linePortIndex = -1;
			int eoaIfIndex = -1;
			SnmpVarBind[][] varbinds = null;

			SnmpOID oid = new SnmpOID(dot1dBasePortIfIndexOid);
			boolean next = true;
			boolean attemptComplete = false;
			SnmpOID[] oids = null;
			oids = new SnmpOID[] { oid };

			Properties prop = new Properties();
			prop.setProperty("MaxRepetitions", String.valueOf(1));
			Properties attemptCompleteProp = new Properties();
			attemptCompleteProp.setProperty("AttemptComplete", "true");
			attemptCompleteProp.setProperty("VarBindCount", "10");
			while (true) {
				if (next == true) {
					next = false;
					varbinds = (SnmpVarBind[][]) owner.snmpUtil.queryValues(
							oids, prop, SNMPUtil.QUERY_TYPE_BULK);
				} else {
					varbinds = (SnmpVarBind[][]) owner.snmpUtil.queryValues(
							(SnmpOID[]) null, null, SNMPUtil.QUERY_TYPE_BULK);
				}
				if (varbinds != null) {
					int length = varbinds[0].length;
					if (length < 1) {
						attemptComplete = true;
						logger.debug("length < MaxOidsCount");

					}
					for (i = 0; i < length; i++) {
						if (!SnmpTarget.isInSubTree(oid, varbinds[0][i]
								.getObjectID())) {
							attemptComplete = true;
							break;
						}

						owner.statusProgressBar
								.setValue(owner.statusProgressBar.getValue()
										+ owner.progressStep);
						int index[] = varbinds[0][i].getObjectID().toIntArray();
						eoaIfIndex = ((SnmpInt) varbinds[0][i].getVariable())
								.intValue();
						int bridgeIndex = index[index.length - 1];
						if (bridgeIndex > (owner.TOTAL_ADSL * 8)) {
							return true;
						}
						// '1' marks the bridge index used; this array is indexed from 1, not from
						// a device minimum.
						owner.bridgeIndexs[bridgeIndex - 1] = 0x31; // '1'
						int aal5IfIndex = owner.eoaToAal5[eoaIfIndex - AMAIndexUtil.getMinEoaIfIndex(owner.neType)];
						logger.debug(new StringBuffer().append("bridgeIndex:").append(bridgeIndex)
								.append("; aal5IfIndex:")
								.append(aal5IfIndex).toString());
						owner.aal5ToBridge[aal5IfIndex - AMAIndexUtil.getMinAal5IfIndex(owner.neType)] = bridgeIndex;

					}
					if (attemptComplete == true) {
						return true;
					}
				} else {
					int errorCode = 1;
					logger.fatal(owner.snmpUtil.getLastErrorString());
					owner.statusProgressBar.setValue(owner.statusProgressBar
							.getMaximum());
					return false;
				}
			}

		}

		/**
		 * Multi-get of four values for one PVC: port admin state, encapsulation of the VPI/VCI,
		 * and two values keyed by bridge index that give the priority. Returns {admin,
		 * encapsulation, priority}, each -1 when unreadable. A non-zero first priority value is
		 * used as it is; a zero one becomes 8 (as-is) when the second value is a non-zero integer,
		 * and stays 0 otherwise. A failed query clears go_on.
		 */
		private int[] getAdminStatusAndEncapsType(int neType, int port,
				int vpi, int vci, int bridgeId) {
			int[] result = { -1, -1, -1 };
			String[] oids = {
					ifAdminStatusOid
							+ AMAIndexUtil.getDslIfIndexByLinePortIndex(port,
									neType),
					atmVccAal5EncapsTypeOid
							+ AMAIndexUtil.getAtmIfIndexByLinePortIndex(port,
									neType) + "." + vpi + "." + vci,
					".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridgeId,
					".1.3.6.1.2.1.17.6.1.2.3.1.2." + bridgeId + ".0" };
			Object _snmpVars = owner.snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			if ((_snmpVars == null) || (_snmpVars instanceof SnmpNull)) {
				go_on = false;
			} else {
				SnmpVar[] snmpVars = (SnmpVar[]) _snmpVars;
				SnmpInt data = null;
				if (snmpVars[0] != null) {
					data = (SnmpInt) snmpVars[0];
					result[0] = data.intValue();
				}
				if (snmpVars[1] instanceof SnmpInt) {
					data = (SnmpInt) snmpVars[1];
					result[1] = data.intValue();
				}
				if (snmpVars[2] instanceof SnmpInt) {
					data = (SnmpInt) snmpVars[2];
					int spanning = data.intValue();
					if (spanning != 0) {
						result[2] = spanning;
					} else {
						if (!(snmpVars[3] instanceof SnmpInt)
								|| ((SnmpInt) snmpVars[3]).intValue() == 0) {
							result[2] = spanning;
						} else {
							// priority 8 is shown as "as-is"
							result[2] = 8;
						}
					}
				}
				snmpVars = null;
				data = null;
			}
			return result;
		}

		/**
		 * Last phase of a full read: copies the three occupancy strings into amaIndexEntry, then
		 * completes each PVC with its EoA and bridge indexes from the lookup arrays and its admin
		 * state, encapsulation and priority from the device. A failed query stops it with false
		 * and fills the bar.
		 */
		private boolean getAdminStatusAndEncapsType() {
			if (owner.amaIndexEntry == null) {
				owner.amaIndexEntry = new AMAIndexEntry(owner.neType);
			}
			owner.amaIndexEntry.setNeType(owner.neType);
			owner.amaIndexEntry.setNeName(owner.currentManagedObject);
			owner.amaIndexEntry.setAal5AllIndex(new String(owner.aal5IfIndexs));
			owner.amaIndexEntry.setEoaAllIndex(new String(owner.eoaIfIndexs));
			owner.amaIndexEntry.setBridgeAllIndex(new String(
					owner.bridgeIndexs));
			AMAPVC aPvc = null;
			Iterator it = owner.createdPVCs.iterator();

			while (it.hasNext()) {
				aPvc = (AMAPVC) it.next();
				aPvc.setBridgeIndex(owner.aal5ToBridge[aPvc.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex(owner.neType)]);
				aPvc.setEoaIfIndex(owner.aal5ToEoa[aPvc.getAal5IfIndex() - AMAIndexUtil.getMinAal5IfIndex(owner.neType)]);
				int[] statusAndEncapsTypeResult = getAdminStatusAndEncapsType(
						owner.neType, aPvc.getPortIndex(), aPvc.getVpi(), aPvc
								.getVci(), aPvc.getBridgeIndex());

				owner.statusProgressBar
						.setValue(owner.statusProgressBar.getValue()
								+ owner.progressStep);
				if (!go_on) {
					owner.statusProgressBar
							.setValue(owner.statusProgressBar.getMaximum());
					return false;
				}
				aPvc.setStatus(statusAndEncapsTypeResult[0]);
				aPvc.setEncapType(statusAndEncapsTypeResult[1]);
				aPvc.setPriority(new StringBuffer().append("").append(statusAndEncapsTypeResult[2])
						.toString());
				logger.debug(new StringBuffer().append("PVC: ").append(aPvc).toString());
			}
			return true;
		}

		/**
		 * Builds the composite code of the Status column: 0 when admin status is 1, else 1, plus 4
		 * for an EoA index of 0, 8 for an AAL5 index of 0 and 2 for a bridge index of 0. Example:
		 * admin status 2 and bridge index 0 give 1 + 2 = 3.
		 */
		private int getCurStatus(AMAPVC paramAMAPVC) {
			int stat;
			int adminStatus = paramAMAPVC.getStatus();
			if (adminStatus == 1) {
				stat = 0;
			} else {
				stat = 1;
			}
			if (paramAMAPVC.getEoaIfIndex() == 0) {
				stat += 4;
			}
			if (paramAMAPVC.getAal5IfIndex() == 0) {
				stat += 8;
			}
			if (paramAMAPVC.getBridgeIndex() == 0) {
				stat += 2;
			}

			return stat;
		}

		/**
		 * Deletes every stored AMAPVC and AMAIndexEntry object of this device; each for loop
		 * deletes in its update step, after the element is read. Errors are printed and logged,
		 * and the sync goes on.
		 */
		private void clearDatabase() {
			try {
				Properties p = new Properties();
				p.setProperty("neName", owner.currentManagedObject);
				p.setProperty("neType", String.valueOf(owner.neType));
				Vector vector = owner.userStorageAPI.getObjects("AMAPVC", p);
				if ((vector != null) && (!vector.isEmpty())) {
					AMAPVC tmp;
					for (Enumeration enumeration = vector.elements(); enumeration.hasMoreElements(); owner.userStorageAPI
							.deleteObject(tmp, tmp.getKey())) {
						tmp = (AMAPVC) enumeration.nextElement();
					}

				}
				vector = owner.userStorageAPI.getObjects("AMAIndexEntry", p);
				if ((vector != null) && (!vector.isEmpty())) {
					AMAIndexEntry tmp;
					for (Enumeration enumeration = vector.elements(); enumeration.hasMoreElements(); owner.userStorageAPI
							.deleteObject(tmp, tmp.getKey())) {
						tmp = (AMAIndexEntry) enumeration.nextElement();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				logger.fatal(e);
			}
		}

		/**
		 * Replaces the device's stored PVCs with the current rows: clears storage, then adds one
		 * AMAPVC per row and a new AMAIndexEntry whose occupied indexes are those of the rows.
		 * Stored status is 1 or 2 from getIntfStatus and priority "8" for as-is.
		 */
		private synchronized void sync2DataBase() {
			clearDatabase();

			try {
				char[] aal5AllIndex = new char[owner.TOTAL_ADSL * 8];
				char[] eoaAllIndex = new char[owner.TOTAL_ADSL * 8];
				char[] bridgeAllIndex = new char[owner.TOTAL_ADSL * 8];
				Arrays.fill(aal5AllIndex, '0');
				Arrays.fill(eoaAllIndex, '0');
				Arrays.fill(bridgeAllIndex, '0');
				// The in-memory entry is replaced as well, so later adds take indexes from an
				// entry built from the table.
				owner.amaIndexEntry = null;
				owner.amaIndexEntry = new AMAIndexEntry(owner.neType,
						owner.currentManagedObject, new String(bridgeAllIndex),
						new String(aal5AllIndex), new String(eoaAllIndex));
				AMAPVC aPvc = null;
				int rowCount = owner.tableModel.getRowCount();
				String key = null;
				for (int i = 0; i < rowCount; i++) {
					int aal5IfIndex = owner.tableModel.getAal5IfIndex(i);
					aPvc = new AMAPVC();
					aPvc.setNeType(owner.neType);
					aPvc.setNeName(owner.currentManagedObject);
					aPvc.setPortIndex(getPortIndex(i));
					aPvc.setVpi(getVpi(i));
					aPvc.setVci(getVci(i));
					aPvc.setAal5IfIndex(aal5IfIndex);
					aPvc.setEncapType(getEncapsType(i));
					aPvc.setEoaIfIndex(getEoaIfIndex(i));
					aPvc.setBridgeIndex(getBridgeIndex(i));
					aPvc.setStatus(getIntfStatus(i));
					aPvc.setPriority(getPriority(i));
					key = aPvc.getKey();
					owner.userStorageAPI.addObject(aPvc, key);
					owner.amaIndexEntry.occupyIndexs(aal5IfIndex,
							getEoaIfIndex(i), getBridgeIndex(i));
				}
				owner.userStorageAPI.addObject(owner.amaIndexEntry,
						owner.amaIndexEntry.getKey());
			} catch (Exception e) {
				e.printStackTrace();
				logger.fatal(e);
			}
		}

		/**
		 * Turns createdPVCs into rows in an emptied table, with the composite status from
		 * getCurStatus and "8" shown as "as-is", then fills the bar. refreshAll runs it on the
		 * event thread.
		 */
		private void show() {
			setRowCount(0);
			Iterator iter = owner.createdPVCs.iterator();
			AMAPVC aPvc = null;
			Vector rowData = null;

			while (iter.hasNext()) {
				rowData = new Vector();
				aPvc = (AMAPVC) iter.next();
				rowData.addElement(new Port(aPvc.getPortIndex()));
				rowData.addElement(new Integer(aPvc.getVpi()));
				rowData.addElement(new Integer(aPvc.getVci()));
				rowData.addElement(new EncapsType(aPvc.getEncapType()));
				rowData
						.addElement(new Status(owner.tableModel.getCurStatus(aPvc)));
				rowData.addElement(new Integer(aPvc.getAal5IfIndex()));
				rowData.addElement(new Integer(aPvc.getEoaIfIndex()));
				rowData.addElement(new Integer(aPvc.getBridgeIndex()));
				if (aPvc.getPriority().equals("8")) {
					rowData.addElement("as-is");
				} else {
					rowData.addElement(new StringBuffer().append("").append(aPvc.getPriority()).toString());
				}

				addRow(rowData);
			}

			owner.statusProgressBar.setValue(owner.statusProgressBar
					.getMaximum());
		}

	}

}
