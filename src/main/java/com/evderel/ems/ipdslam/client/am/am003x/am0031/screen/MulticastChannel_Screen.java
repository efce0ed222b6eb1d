/*
 * Swing panel that shows and edits the multicast channel entry of one DSLAM line port over SNMP.
 * The slot and port combos at the top choose the port. run queries that port's columns into a
 * table that holds at most one row. A modal dialog, shared by Add, Modify and Detail, writes
 * values through SNMPUtil.setValues, and the outcome arrives later in setResult, which re-enables
 * the buttons and queries the port again. The fields actionType, wait/error/CONFIG_ACTION and
 * isOAMTest carry state between the click handlers and that callback, and setProperties must be
 * called before customInit, which must be called before any button is used.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Implements Runnable so that the panel itself is the body of every query thread, and
 * ConfigResultListener so that miniDslamUtil reports the result of each set request back to
 * setResult.
 */
public class MulticastChannel_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Handshake between add/modify and setResult during the MAC-limit check: wait is set true
	 * before the check is sent, setResult clears it on success or sets error on failure, and
	 * waitForResponce polls both flags.
	 */
	private boolean wait = false;
	private boolean error = false;
	/**
	 * Only the value "Check PVC" is tested in setResult; any other value, including the empty
	 * string restored after each check, sends the result down the add/modify/delete/OAM path.
	 */
	private String CONFIG_ACTION = "";
	/**
	 * Kept as fields so that add can detach both combo listeners while it moves the combos, and
	 * reattach the same instances afterwards.
	 */
	MulticastChannel_Screen_jComboBox2_actionAdapter action1 = new MulticastChannel_Screen_jComboBox2_actionAdapter(this);
	MulticastChannel_Screen_jComboBox2_actionAdapter action2 = new MulticastChannel_Screen_jComboBox2_actionAdapter(this);
	private int cardIndex, portIndex;
	Properties props = null;
	/**
	 * Set by stopQueryThread; run reads it only once, just before it sends its query.
	 */
	boolean isThreadStop = false;
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	JDialog profileDlg4 = null; // XDSL MC CH Profile dialog
	JDialog oamDlg = null; // XDSL Cell Test dialog
	JDialog profileDlg = null; // XDSL MC Profile dialog
	JDialog cfgDlg = null; // Adding & Modifying multicast channel dialog

	private boolean isProfileQueryEnd = false;
	private boolean isQueryEnd = false;
	public static final int ADD = 1;
	public static final int MODIFY = 2;
	/**
	 * Read by okCfgBtn_actionPerformed to choose between add and modify; each button handler sets
	 * it before the modal dialog opens.
	 */
	private int actionType = ADD;
	/**
	 * When true, setResult treats the next result as a loopback test outcome rather than a channel
	 * change.
	 */
	private boolean isOAMTest = false;
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread queryThread = null;
	ImageIcon enable = new ImageIcon((IPDSLAMConstants.dir + "/icons/Enable.png"));
	ImageIcon disable = new ImageIcon((IPDSLAMConstants.dir + "/icons/Disable.png"));

	/**
	 * Column OIDs without an instance suffix; run appends ".<ifIndex>" to each one, and the order
	 * of the array fixes the indexes vars[0]..vars[4] read in run.
	 */
	private String[] queryOIDList = new String[] {
	".1.3.6.1.4.1.3646.1300.6.5.2.1.1", // VPI
			".1.3.6.1.4.1.3646.1300.6.5.2.1.2", // VCI
			".1.3.6.1.4.1.3646.1300.6.5.2.1.3", // VLAN
			".1.3.6.1.4.1.3646.1300.6.5.2.1.5", // Profile
			".1.3.6.1.4.1.3646.1300.6.5.2.1.6" // Admin status
	};

	private String[] profileOIDList = new String[] {
	".1.3.6.1.4.1.3646.1300.6.5.1.1.2",
			".1.3.6.1.4.1.3646.1300.6.5.1.1.3",
			".1.3.6.1.4.1.3646.1300.6.5.1.1.4"
	};

	XDSLMulticastServiceProfile profilePanel = new XDSLMulticastServiceProfile();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	JPanel cfgPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JButton cancelCfgBtn = new JButton();
	JButton okCfgBtn = new JButton();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border3 = new TitledBorder(border2, "Ethernet over ATM");
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JComboBox shelfCb = new JComboBox();
	JComboBox slotCb = new JComboBox();
	JComboBox portCb = new JComboBox();
	JSpinner vpiSpin = new NumberJSpinner(0, 0, 255, 1, "VPI");
	JSpinner vlanidSpin = new NumberJSpinner(1, 1, 4094, 1, "VLAN ID");
	JSpinner vciSpin = new NumberJSpinner(32, 32, 65535, 1, "VCI");
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel7 = new JLabel();
	/**
	 * The channel limit entered here is added to the count of enabled PVCs and to the MAC-limit
	 * count in the checks done by add and modify.
	 */
	JSpinner countSpin = new NumberJSpinner(1, 1, 5, 1, "Channel Limit");
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	/**
	 * Column positions matter elsewhere: index 1 holds the "LC<slot>-<port>" text used to rebuild
	 * the ifIndex, 2 and 3 hold VPI and VCI for the OAM test, 4 holds the VLAN, and 6 gets the
	 * admin status renderer.
	 */
	String[] columnName1 = { "No.", "Slot-Port", "VPI", "VCI", "VLAN", "Multicast Service Profile", "Status" };
	JButton exportBtn = new JButton();
	JButton refreshBtn = new JButton();
	JPanel jPanel7 = new JPanel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JComboBox jComboBox2 = new JComboBox();
	JComboBox jComboBox3 = new JComboBox();
	FlowLayout flowLayout1 = new FlowLayout();
	JLabel jLabel11 = new JLabel();
	JComboBox profileCb = new JComboBox();
	JButton jButton1 = new JButton();
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	// Cell Test
	JPanel oamPanel = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	JButton testBtn = new JButton();
	JButton jButton3 = new JButton();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border5 = new TitledBorder(border4, "Virtual Channel");
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	Border border7 = new TitledBorder(border6, "Loopback OAM Cell Type");
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JTextField jTextField2 = new JTextField();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JButton oamTestBtn = new JButton();
	JButton commitBtn = new JButton();

	JLabel jLabel14 = new JLabel();
	JRadioButton jRadioButton4 = new JRadioButton();
	JRadioButton jRadioButton5 = new JRadioButton();

	ButtonGroup buttonGroup2 = new ButtonGroup();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * Without an applet argument, the SNMPUtil built in jbInit receives a null applet.
	 */
	public MulticastChannel_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The applet is stored before jbInit runs, because jbInit hands it to the SNMPUtil
	 * constructor.
	 */
	public MulticastChannel_Screen(Applet applet) {
		this.applet = applet;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the whole widget tree, covering the main panel, the add/modify dialog panel
	 * (cfgPanel) and the OAM test panel, and wires every listener; the dialogs themselves are only
	 * created later in customInit.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new MulticastChannel_Screen_deleteBtn_keyAdapter(this));
		deleteBtn.setEnabled(false);
		deleteBtn.addActionListener(new MulticastChannel_Screen_deleteBtn_actionAdapter(this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new MulticastChannel_Screen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new MulticastChannel_Screen_addBtn_actionAdapter(this));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new MulticastChannel_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.setEnabled(false);
		modifyBtn.addActionListener(new MulticastChannel_Screen_modifyBtn_actionAdapter(this));
		detailsBtn.setText("Detail");
		detailsBtn.addKeyListener(new MulticastChannel_Screen_detailsBtn_keyAdapter(this));
		detailsBtn.setEnabled(false);
		detailsBtn.addActionListener(new MulticastChannel_Screen_showBtn_actionAdapter(this));
		jPanel1.setBorder(border1);
		jPanel2.setBorder(border1);
		// cfg btn panel, be add into dialog
		cfgPanel.setLayout(borderLayout3);
		cancelCfgBtn.setText("Cancel");
		cancelCfgBtn.addKeyListener(new MulticastChannel_Screen_cancelCfgBtn_keyAdapter(this));
		cancelCfgBtn.addActionListener(new MulticastChannel_Screen_cancelCfgBtn_actionAdapter(this));
		okCfgBtn.setText("OK");
		okCfgBtn.addKeyListener(new MulticastChannel_Screen_okCfgBtn_keyAdapter(this));
		okCfgBtn.addActionListener(new MulticastChannel_Screen_okCfgBtn_actionAdapter(this));
		jPanel5.setBorder(border1);
		jPanel3.setBorder(border3);
		jPanel3.setPreferredSize(new Dimension(10, 260));
		jPanel3.setLayout(gridBagLayout1);
		jLabel1.setText("Shelf: ");
		jLabel2.setText("Slot: ");
		jLabel3.setText("Port: ");
		jLabel4.setText("VPI: ");
		jLabel5.setText("VCI: ");
		jLabel6.setText("VLAN ID: ");
		shelfCb.setMinimumSize(new Dimension(29, 22));
		shelfCb.setPreferredSize(new Dimension(29, 22));
		slotCb.setMinimumSize(new Dimension(29, 22));
		slotCb.setPreferredSize(new Dimension(29, 22));
		portCb.setMinimumSize(new Dimension(29, 22));
		portCb.setPreferredSize(new Dimension(29, 22));
		jTabbedPane1.setBorder(border1);
		jTabbedPane1.setPreferredSize(new Dimension(9, 250));
		jPanel4.setBorder(null);
		jPanel4.setLayout(gridBagLayout3);
		jPanel6.setLayout(gridBagLayout2);
		jLabel7.setText("Channel Limit: ");
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new MulticastChannel_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new MulticastChannel_Screen_exportBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new MulticastChannel_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new MulticastChannel_Screen_refreshBtn_actionAdapter(this));
		jLabel8.setText("Port: ");
		jLabel9.setText("Slot: ");
		jLabel10.setText("Shelf: ");
		jPanel7.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		jComboBox1.setPreferredSize(new Dimension(100, 24));
		jComboBox1.addItem("1");
		jComboBox1.setEnabled(false);
		jComboBox1.setMinimumSize(new Dimension(100, 24));
		jComboBox2.setMinimumSize(new Dimension(100, 24));
		jComboBox2.setPreferredSize(new Dimension(100, 24));
		// Combo index i holds card i+1, so run, add and refreshdlg can turn getSelectedIndex()+1
		// into the slot number.
		for (int i = 1; i <= 4; i++) {
			jComboBox2.addItem(new Card(i));
		}
		jComboBox3.setMinimumSize(new Dimension(100, 24));
		jComboBox3.setPreferredSize(new Dimension(100, 24));
		// Ports 1 to 48 at indexes 0 to 47, which matches the 1..48 range that customInit accepts
		// for portIndex.
		for (int i = 1; i < 49; i++) {
			jComboBox3.addItem(new Port(i));
		}
		jLabel11.setText("Profile: ");
		jButton1.setText("Detail");
		jButton1.addActionListener(new MulticastChannel_Screen_jButton1_actionAdapter(this));
		jTable1.addFocusListener(new MulticastChannel_Screen_jTable1_focusAdapter(this));
		oamPanel.setLayout(borderLayout4);
		testBtn.setText("Test");
		testBtn.addKeyListener(new MulticastChannel_Screen_testBtn_keyAdapter(this));
		testBtn.addActionListener(new MulticastChannel_Screen_testBtn_actionAdapter(this));
		jButton3.setText("Cancel");
		jButton3.addKeyListener(new MulticastChannel_Screen_jButton3_keyAdapter(this));
		jButton3.addActionListener(new MulticastChannel_Screen_jButton3_actionAdapter(this));
		jPanel9.setBorder(border1);
		jPanel8.setLayout(gridLayout1);
		gridLayout1.setRows(2);
		jPanel10.setBorder(border5);
		jPanel10.setLayout(gridBagLayout4);
		jPanel11.setBorder(border7);
		jPanel11.setLayout(gridBagLayout5);
		jLabel12.setText("VPI: ");
		jLabel13.setText("VCI: ");
		jRadioButton1.setText("Segment");
		jRadioButton2.setText("End-to-End");
		jRadioButton3.setText("Both");
		oamTestBtn.setText("VC OAM Test");
		oamTestBtn.addKeyListener(new MulticastChannel_Screen_oamTestBtn_keyAdapter(this));
		oamTestBtn.setEnabled(false);
		oamTestBtn.addActionListener(new MulticastChannel_Screen_oamTestBtn_actionAdapter(this));
		jTable1.addMouseListener(new MulticastChannel_Screen_jTable1_mouseAdapter(this));
		jPanel7.setBorder(border1);
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new MulticastChannel_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new MulticastChannel_Screen_commitBtn_actionAdapter(this));
		vpiSpin.setMinimumSize(new Dimension(29, 22));
		vpiSpin.setPreferredSize(new Dimension(29, 22));
		vciSpin.setMinimumSize(new Dimension(29, 22));
		vciSpin.setPreferredSize(new Dimension(29, 22));
		vlanidSpin.setMinimumSize(new Dimension(29, 22));
		vlanidSpin.setPreferredSize(new Dimension(29, 22));

		jLabel14.setText("Administrative Status:");
		jRadioButton4.setText("Enable");
		jRadioButton5.setText("Disable");

		this.add(jPanel1, BorderLayout.CENTER);
		this.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(refreshBtn, null);
		jPanel2.add(addBtn, null);
		jPanel2.add(modifyBtn, null);
		jPanel2.add(deleteBtn, null);
		jPanel2.add(detailsBtn, null);
		jPanel2.add(oamTestBtn, null);
		jPanel2.add(commitBtn, null);
		jPanel2.add(exportBtn, null);
		this.add(jPanel7, BorderLayout.NORTH);
		jPanel7.add(jLabel10, null);
		jPanel7.add(jComboBox1, null);
		jPanel7.add(jLabel9, null);
		jPanel7.add(jComboBox2, null);
		jPanel7.add(jLabel8, null);
		jPanel7.add(jComboBox3, null);

		jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);

		cfgPanel.add(jPanel5, BorderLayout.SOUTH);
		jPanel5.add(okCfgBtn, null);
		jPanel5.add(cancelCfgBtn, null);
		cfgPanel.add(jPanel3, BorderLayout.NORTH);
		cfgPanel.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel4, "Multicast Service Profile");
		jTabbedPane1.add(jPanel6, "Access Control");
		jPanel6.add(countSpin, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 30, 15, 30), 0, 0));
		jPanel6.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 15, 15, 30), 0, 0));
		jPanel4.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(89, 25, 89, 0), 0, 0));
		jPanel4.add(jButton1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(89, 40, 83, 21), 0, 0));
		jPanel4.add(profileCb, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(89, 25, 83, 7), 147, 0));
		oamPanel.add(jPanel8, BorderLayout.CENTER);
		jPanel8.add(jPanel10, null);
		jPanel8.add(jPanel11, null);
		oamPanel.add(jPanel9, BorderLayout.SOUTH);
		jPanel9.add(testBtn, null);
		jPanel9.add(jButton3, null);
		jPanel10.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 50, 0, 57), 207, 0));
		jPanel10.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 50, 22, 57), 207, 0));
		jPanel10.add(jLabel13, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 49, 22, 0), 0, 0));
		jPanel10.add(jLabel12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 49, 0, 0), 0, 0));

		// The profile dialog is view only: Close hides it and disables its Detail button, so a row
		// must be selected and the table focused again before that button works.
		profilePanel.cancelBtn.setText("Close");
		profilePanel.cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				profilePanel.jTable1.selectAll();
				profileDlg.setVisible(false);
				profilePanel.jButton1.setEnabled(false);
			}
		});
		profilePanel.jButton1.setEnabled(false);
		// The Detail button of the profile panel becomes usable only once its table gains focus
		// with a row selected.
		profilePanel.jTable1.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				if (profilePanel.jTable1.getSelectedRow() != -1) {
					profilePanel.jButton1.setEnabled(true);
				}
			}
		});
		profilePanel4.okBtn.setVisible(false);
		profilePanel4.cancelBtn.setText("Close");
		profilePanel4.jSpinner1.setEnabled(false);
		profilePanel4.jSpinner2.setEnabled(false);
		profilePanel4.jTextField1.setEditable(false);
		profilePanel4.jComboBox1.setEnabled(false);
		profilePanel4.ipAddressField1.setEditable(false);
		// Opens the channel profile detail for the selected row of the profile table; the SNMP
		// read runs on its own thread because the modal setVisible(true) below blocks until the
		// dialog closes.
		profilePanel.jButton1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				new Thread(new Runnable() {

					public void run() {
						int rownumber = profilePanel.jTable1.getSelectedRow();
						// Column 1 of the profile table holds the group entry number, which serves
						// as the instance suffix; a value of 5, for example, turns the first OID
						// into ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1.5".
						profilePanel4.jSpinner1.setValue(new Integer(profilePanel.jTable1.getValueAt(rownumber, 1).toString()));

						int rowLine = Integer.parseInt(profilePanel.jTable1.getValueAt(rownumber, 1).toString());
						String strOID[] = { ".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1." + rowLine,
								".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + rowLine,
								".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + rowLine,
								".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + rowLine,
								".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + rowLine
						};
						Object obj = miniDslamUtil.queryValues(strOID, SNMPUtil.QUERY_TYPE_MULTI);
						SnmpVar[] vars = null;
						vars = (SnmpVar[]) obj;

						// The last two OIDs are in column order .5 then .4, so vars[3] (column .5)
						// becomes the combo index and vars[4] (column .4) becomes the spinner
						// value; vars[0] is not shown.
						profilePanel4.jTextField1.setText(vars[1].toString());
						profilePanel4.ipAddressField1.setText(vars[2].toString());
						profilePanel4.jComboBox1.setSelectedIndex(Integer.parseInt(vars[3].toString()));
						profilePanel4.jSpinner2.setValue(new Integer(vars[4].toString()));

					}

				}).start();

				profileDlg4.setTitle("xDSL Multicast Channel Profile");
				UIUtil.centerWindow(profileDlg4);
				profileDlg4.setVisible(true);
			}

		});
		profilePanel4.cancelBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				profileDlg4.setVisible(false);
			}

		});
		profilePanel.okBtn.setVisible(false);
		profilePanel.jTextField1.setEditable(false);
		// initTable must run before the renderer loop, because the columns exist only after the
		// model receives its identifiers; column 6 is the Status column.
		this.initTable(jTable1, columnName1);
		for (int i = 0; i < jTable1.getColumnCount(); i++) {
			if (i == 6) {
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			} else {
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
			}
		}
		UIUtil.setAllComponentFont(this);
		UIUtil.setAllComponentFont(profilePanel);
		UIUtil.setAllComponentFont(cfgPanel);
		// set miniDslamUtil
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);

		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		buttonGroup1.add(jRadioButton3);
		jPanel11.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(27, 36, 41, 61), 0, 0));
		jPanel11.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(27, 36, 41, 0), 0, 0));
		jPanel11.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(27, 42, 41, 0), 0, 0));
		jTextField1.setEditable(false);
		jTextField2.setEditable(false);
		UIUtil.setAllComponentFont(oamPanel);

		// The Enable and Disable radios are added to buttonGroup2 at two separate points, and
		// together they make the admin status choice exclusive.
		buttonGroup2.add(jRadioButton4);

		jPanel3.add(slotCb, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 39, 0, 30), 151, 0));
		jPanel3.add(portCb, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 39, 0, 30), 151, 0));
		jPanel3.add(shelfCb, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(8, 39, 0, 30), 151, 0));
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 21, 0, 84), 0, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 0, 91), 0, 10));
		jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 21, 0, 90), 0, 0));
		jPanel3.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 0, 94), 0, -1));
		jPanel3.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 0, 93), 0, -1));
		jPanel3.add(jLabel6, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 0, 67), 0, 0));
		jPanel3.add(jLabel14, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 11, 0), 0, 0));
		jPanel3.add(jRadioButton4, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 39, 11, 0), 0, 0));
		jPanel3.add(jRadioButton5, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 46, 11, 30), 0, 0));

		jPanel3.add(vpiSpin, new GridBagConstraints(1, 3, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 39, 0, 30), 151, 0));
		jPanel3.add(vciSpin, new GridBagConstraints(1, 4, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 39, 0, 30), 151, 0));
		jPanel3.add(vlanidSpin, new GridBagConstraints(1, 5, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(8, 39, 0, 30), 151, 0));
		buttonGroup2.add(jRadioButton5);
	}

	/**
	 * pack lays out the panel first, and setSize then replaces the packed size with a fixed 450 by
	 * 500.
	 */
	void initOAMDlg(JDialog dlg, JPanel panel) {
		dlg.getContentPane().add(panel);
		dlg.setModal(true);
		dlg.pack();
		dlg.setSize(450, 500);
	}

	/**
	 * Same sizing as initOAMDlg; used for the two profile dialogs, which customInit parents to the
	 * frame of cfgDlg.
	 */
	void initCfgDialog(JDialog dlg, JPanel panel) {
		dlg.getContentPane().add(panel);
		dlg.setModal(true);
		dlg.pack();
		dlg.setSize(450, 500);

	}

	public void setBusyCursor() {
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor() {
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Toggles all eight buttons of the main bar together; run and the set paths turn them off
	 * while a request is pending.
	 */
	public void setBtnState(boolean b) {
		refreshBtn.setEnabled(b);
		detailsBtn.setEnabled(b);
		oamTestBtn.setEnabled(b);
		modifyBtn.setEnabled(b);
		deleteBtn.setEnabled(b);
		addBtn.setEnabled(b);
		exportBtn.setEnabled(b);
		commitBtn.setEnabled(b);
	}

	/**
	 * Drops every row; run calls it first, so the table never keeps rows from an earlier port.
	 */
	public void clearScreen() {
		((DefaultTableModel) jTable1.getModel()).setRowCount(0);
	}

	/**
	 * Also fills the slot and port combos of the dialog with 4 cards and 48 ports; customInit
	 * calls it once, and a second call would add the items again.
	 */
	void initCfgDialog(JDialog dlg) {
		dlg.getContentPane().add(cfgPanel);
		dlg.setModal(true);
		dlg.pack();
		dlg.setSize(450, 500);
		shelfCb.setEnabled(false);
		shelfCb.addItem("1");
		for (int i = 1; i <= 4; i++) {
			slotCb.addItem(new Card(i));
		}

		for (int i = 1; i < 49; i++) {
			portCb.addItem(new Port(i));
		}
	}

	/**
	 * The model refuses every edit, so the table is display only. The widths are set through
	 * this.jTable1 by column name, and getColumn throws if one of those five names is missing from
	 * columnName.
	 */
	void initTable(JTable table, String[] columnName) {
		table.setModel(new DefaultTableModel() {
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		});
		((DefaultTableModel) table.getModel()).setColumnIdentifiers(columnName);

		this.jTable1.getColumn("No.").setMaxWidth(60);
		this.jTable1.getColumn("No.").setPreferredWidth(60);
		this.jTable1.getColumn("Slot-Port").setMaxWidth(100);
		this.jTable1.getColumn("Slot-Port").setPreferredWidth(100);
		this.jTable1.getColumn("VPI").setMaxWidth(60);
		this.jTable1.getColumn("VPI").setPreferredWidth(60);
		this.jTable1.getColumn("VCI").setMaxWidth(60);
		this.jTable1.getColumn("VCI").setPreferredWidth(60);
		this.jTable1.getColumn("VLAN").setMaxWidth(100);
		this.jTable1.getColumn("VLAN").setPreferredWidth(100);
	}

	/**
	 * Must come before customInit, which reads cardIndex and portIndex from props and passes po to
	 * miniDslamUtil.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		po.setParameters(props);
	}

	/**
	 * The order matters: the parameter object reaches miniDslamUtil before any query, the dialogs
	 * are created before any button can open them, and the combo listeners are attached only after
	 * the initial selection so that selecting does not start a second query.
	 */
	public void customInit(Applet applet) {
		jLabel1.setVisible(false);
		shelfCb.setVisible(false);
		jComboBox1.setVisible(false);
		jLabel10.setVisible(false);
		miniDslamUtil.setParameterObject(po);
		// dialog
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog(cfgDlg);
		cfgDlg.setTitle("Multicast Channel");
		oamDlg = new JDialog(UIUtil.getFrame(this));
		profileDlg4 = new JDialog(UIUtil.getFrame(cfgDlg));
		profileDlg = new JDialog(UIUtil.getFrame(cfgDlg));
		oamDlg.getContentPane().add(oamPanel, BorderLayout.CENTER);
		initCfgDialog(profileDlg, profilePanel);
		initOAMDlg(oamDlg, oamPanel);
		initCfgDialog(profileDlg4, profilePanel4);

		// Integer.parseInt throws NumberFormatException when either property is missing or not a
		// number, and customInit then stops before the dialogs are finished.
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
		portIndex = Integer.parseInt(props.getProperty("portIndex"));

		// Out-of-range values fall back to the first entry; cardIndex 3 selects combo index 2,
		// while 0 or 7 selects index 0.
		if (cardIndex >= 1 && cardIndex <= 4) {
			jComboBox2.setSelectedIndex(cardIndex - 1);
		} else {
			jComboBox2.setSelectedIndex(0);
		}
		if (portIndex >= 1 && portIndex <= 48) {
			jComboBox3.setSelectedIndex(portIndex - 1);
		} else {
			jComboBox3.setSelectedIndex(0);
		}

		// With the listeners attached, every later change of slot or port starts a new query.
		jComboBox2.addActionListener(action1);
		jComboBox3.addActionListener(action2);
		startQueryThread();
	}

	/**
	 * Detaches listeners from the panel and from each dialog panel, stops the current query thread
	 * and releases the SNMP helper; the screen should not be used after this.
	 */
	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(cfgPanel);
		RemoveListener.removeAllListener(profilePanel4);
		RemoveListener.removeAllListener(profilePanel);
		RemoveListener.removeAllListener(oamPanel);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	// query devices some value
	public synchronized void run() {
		// Synchronized, so threads started by startQueryThread run one after another. It disables
		// the buttons, clears the table, reads the five columns of the chosen port, adds at most
		// one row, and then enables the buttons again.
		setBusyCursor();
		setBtnState(false);
		this.clearScreen();
		boolean noValue = false;
		String[] oids = new String[queryOIDList.length];
		// The shelf is always "1"; slot and port are the combo indexes plus one, so index 1 and
		// index 14 give slot 2, port 15.
		String ifIndex = IfIndex.SSPtoIfIndex("1", Integer.toString(jComboBox2.getSelectedIndex() + 1), Integer.toString(jComboBox3.getSelectedIndex() + 1));
		for (int i = 0; i < queryOIDList.length; i++) {
			oids[i] = queryOIDList[i] + "." + ifIndex;
		}

		SnmpVar[] vars = null;
		try {
			if (isThreadStop) {
				return;
			}
			Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
			// A null or SnmpNull result means no entry was read; a timeout gets its own message,
			// while other errors are shown with the helper's error text.
			if (obj == null || obj instanceof SnmpNull) {
				noValue = true;
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else {
					if (!miniDslamUtil.getLastErrorString().startsWith("Response")){
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
					}
				}
				refreshBtn.setEnabled(true);
				setNormalCursor();
				// If the error text starts with "Response", no message is shown and the method
				// does not return here; it falls through with noValue set, so the table stays
				// empty and the normal button enabling below still happens.
				if (!miniDslamUtil.getLastErrorString().startsWith("Response")) {
					return;
				}
			}
			if (!noValue) {

				vars = (SnmpVar[]) obj;
				DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
				Object[] objs = new Object[7];
				// admin status Enable, Disable
				if (vars[4].toString().equals("1")) {
					objs[6] = "Enable";
				} else {
					objs[6] = "Disable";
				}
				// The table was just cleared, so this row number is always "1".
				objs[0] = String.valueOf(jTable1.getRowCount() + 1);
				// Produces text such as "LC2-15"; delete, modify, oamTest and refreshdlg later
				// prepend "1-" to it to rebuild the ifIndex.
				objs[1] = "LC" + String.valueOf(jComboBox2.getSelectedIndex() + 1) + "-" + String.valueOf(jComboBox3.getSelectedIndex() + 1); // slot-port
				objs[2] = vars[0].toString();
				objs[3] = vars[1].toString();
				objs[4] = vars[2].toString();
				objs[5] = vars[3].toString();
				tm.addRow(objs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (noValue) {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		} else {
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			commitBtn.setEnabled(true);
		}

		// A port that already shows an entry cannot get another through Add; Modify, Delete and
		// the other row actions become available once a row is selected and the table gains focus.
		if (jTable1.getRowCount() > 0) {
			addBtn.setEnabled(false);
		}
		setNormalCursor();
		return;
	}

	/**
	 * Polls every 250 ms. It returns false as soon as error is set, true once wait is cleared, and
	 * false once the elapsed count exceeds SNMPUtil.CONFIGTASK_TIME_OUT. With a limit of 1000, for
	 * example, the count runs 0, 250, ..., 1250, so it gives up after six sleeps, about 1.5 s. It
	 * blocks the calling thread for the whole time.
	 */
	boolean waitForResponce() throws InterruptedException {
		int tm = 0;
		while (true) {
			Thread.sleep(250L);
			if (error) {
				return false;
			}
			if (!wait) {
				return true;
			} else {
				if (tm > SNMPUtil.CONFIGTASK_TIME_OUT) {
					return false;
				}
				tm += 250;
			}
		}
	}

	/**
	 * Called by miniDslamUtil when a set request finishes. The outcome of the MAC-limit check is
	 * handled separately from channel add/modify/delete and OAM test results.
	 */
	public void setResult(ConfigResultEvent e) {
		Vector vect = SNMPUtil.getConfigResult(e);
		// For the check, success only clears wait and failure sets error and shows a message;
		// CONFIG_ACTION is then reset so the next result takes the normal path.
		if (CONFIG_ACTION.equals("Check PVC")) {
			if (!SNMPUtil.isConfigSuccess(vect)) {
				error = true;
				if (SNMPUtil.isTimeOut(vect)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vect);
				}
			} else {
				wait = false;
			}
			CONFIG_ACTION = "";
			return;
		}

		// add,modify,delete
		addBtn.setEnabled(true);
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		commitBtn.setEnabled(true);

		// A failed add/modify/delete is reported, and the port is queried again either way, so the
		// table and the Add button state always reflect the device.
		if (isOAMTest == false) {
			if (!SNMPUtil.isConfigSuccess(vect)) {
				if (SNMPUtil.isTimeOut(vect)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else {
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vect);
				}
			}
			startQueryThread();
		} else {
			// The OAM test reports pass or fail, then clears isOAMTest and re-enables the test
			// dialog controls that oamTest disabled.
			if (!SNMPUtil.isConfigSuccess(vect)) {
				JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg), "ATM F5 OAM-Loopback Test failed!");
			} else {
				JOptionPane.showMessageDialog(UIUtil.getWindow(oamDlg), "ATM F5 OAM-Loopback Test success!");
			}
			isOAMTest = false;
			oamDlg.setCursor(UIUtil.getNormalCursor());
			testBtn.setEnabled(true);
			jButton3.setEnabled(true);
			jRadioButton1.setEnabled(true);
			jRadioButton2.setEnabled(true);
			jRadioButton3.setEnabled(true);
		}
		setNormalCursor();

	}

	/**
	 * Each call starts a new thread without stopping a previous one. run is synchronized, so the
	 * queries fill the table one after another.
	 */
	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupting does not cancel a query already in progress; run checks isThreadStop only
	 * before it sends its request.
	 */
	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	// test
	public static void main(String[] args) {
		// Stand-alone harness: customInit is not called here, so no query thread starts and the
		// dialog fields remain null.
		JFrame frame = new JFrame();
		frame.setTitle("Multicast Channel Setting Test");
		frame.setSize(600, 480);
		MulticastChannel_Screen panel = new MulticastChannel_Screen();
		frame.getContentPane().add(panel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(panel);
	}

	/**
	 * Detail mode: OK is hidden and Cancel becomes Close, so the dialog shows the row's values
	 * without a way to submit them; actionType is left as it was.
	 */
	public void showBtn_actionPerformed(ActionEvent e) {
		okCfgBtn.setVisible(false);
		cancelCfgBtn.setText("Close");
		slotCb.setEnabled(false);
		portCb.setEnabled(false);
		vpiSpin.setEnabled(false);
		vciSpin.setEnabled(false);
		jTabbedPane1.setSelectedIndex(0);
		// The dialog is modal, so it is filled from a background thread started before
		// setVisible(true) blocks this handler.
		new Thread(new Runnable() {
			public void run() {
				refreshdlg();

			}
		}).start();
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);

	}

	/**
	 * Same dialog as Detail, but with OK visible; slot, port, VPI and VCI stay locked because
	 * modify never writes those columns.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		okCfgBtn.setVisible(true);
		cancelCfgBtn.setText("Cancel");
		slotCb.setEnabled(false);
		portCb.setEnabled(false);
		vpiSpin.setEnabled(false);
		vciSpin.setEnabled(false);
		jTabbedPane1.setSelectedIndex(0);
		new Thread(new Runnable() {
			public void run() {
				refreshdlg();

			}
		}).start();
		UIUtil.centerWindow(cfgDlg);
		// Must be set before the modal setVisible call, since okCfgBtn_actionPerformed reads it
		// while the dialog is open.
		actionType = MODIFY;
		cfgDlg.setVisible(true);
	}

	/**
	 * Prepares the dialog for a new entry: VPI and VCI become editable, and every field is reset
	 * to the lowest value given to its spinner constructor.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		okCfgBtn.setVisible(true);
		cancelCfgBtn.setText("Cancel");
		slotCb.setEnabled(false);
		portCb.setEnabled(false);
		vpiSpin.setEnabled(true);
		vciSpin.setEnabled(true);
		jTabbedPane1.setSelectedIndex(0);
		// The dialog's slot and port follow the main combos and cannot be changed, so the new
		// entry always targets the port currently shown.
		slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
		portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
		vpiSpin.setValue(new Integer(0));
		vciSpin.setValue(new Integer(32));
		vlanidSpin.setValue(new Integer(1));
		countSpin.setValue(new Integer(1));
		jRadioButton4.setSelected(true);
		// Loads the profile names in the background while the modal dialog is already visible.
		new Thread(new Runnable() {
			public void run() {
				addlist();
			}
		}).start();
		actionType = ADD;
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
	}

	// profile list
	public void addlist() {
		// Rebuilds the profile combo from a multi-row walk of the multicast service profile
		// column, then enables the profile Detail button only when at least one name was found.
		profileCb.removeAllItems();
		String[] oids = { ".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2" };
		String[] str = new String[oids.length];
		for (int i = 0; i < str.length; i++) {
			str[i] = oids[i];
		}
		SnmpVarBind varbinds[][] = (SnmpVarBind[][]) miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
		int[] oid;
		String profileName = "";
		if (varbinds != null && varbinds.length > 0) {
			for (int i = 0; i < varbinds.length; i++) {
				oid = varbinds[i][0].getObjectID().toIntArray();
				profileName = "";
				// the profile name is encoded in the OID suffix
				for (int j = 14; j < oid.length; j++) {
					// The base column OID has 14 components, so components from index 14 on form
					// the instance suffix, and each one is narrowed to a byte and appended as one
					// character of the profile name.
					profileName += (char) (byte) oid[j];
				}
				profileCb.addItem(profileName);
				str[0] = varbinds[i][0].getObjectID().toString();
			}
		}
		if (profileCb.getItemCount() == 0) {
			jButton1.setEnabled(false);
		} else {
			jButton1.setEnabled(true);
		}
	}

	public void deleteBtn_actionPerformed(ActionEvent e) {
		delete();
	}

	/**
	 * Asks for confirmation, then sets the selected row's admin status column to 6 through the
	 * helper; setResult reports the outcome and queries the port again.
	 */
	public void delete() {
		int returnVal = -1;
		returnVal = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Multicast Channel", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		if (returnVal != JOptionPane.YES_OPTION) {
			return;
		}

		setBusyCursor();
		setBtnState(false);

		// Assumes a selected row; the Delete button is enabled only after the table gains focus
		// with a selection.
		int selVLANID = jTable1.getSelectedRow();
		String ifIndex = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(selVLANID, 1).toString());
		SnmpVar[] var = { new SnmpInt(6) };
		String[] oids = { ".1.3.6.1.4.1.3646.1300.6.5.2.1.6." + ifIndex };
		try {
			miniDslamUtil.setValues(oids, var, SNMPUtil.SET_MULTIPLE_VALUE, "Multicast Channel Delete");
		} catch (Exception e) {
			setNormalCursor();
		}
	}

	/**
	 * Passes the table to ExportDialog as a vector of rows, with the column names as row 0; a
	 * table with one channel row gives a two-element vector.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));

		dlg.addExportHeader("Title", "Multicast Channel");
		dlg.addDefaultExportHeader(props);

		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		Vector vector = model.getDataVector();
		Vector dataVector = new Vector();
		Vector columnVector = new Vector();
		for (int i = 0; i < model.getColumnCount(); i++) {
			columnVector.add(model.getColumnName(i));
		}
		dataVector.add(0, columnVector);
		for (int i = 0; i < vector.size(); i++) {
			dataVector.add(i + 1, vector.get(i));
		}

		dlg.setExportData(dataVector);

		dlg.setVisible(true);

	}

	/**
	 * Dispatches to add or modify according to actionType; each of them hides the dialog itself
	 * when it completes, or leaves it open when a check rejects the input.
	 */
	public void okCfgBtn_actionPerformed(ActionEvent e) {
		if (actionType == ADD) {
			add();
		} else if (actionType == MODIFY) {
			modify();
		}
		setNormalCursor();
		refreshBtn.requestFocus();
	}

	/**
	 * Validates and writes a new channel for the dialog's slot and port. Only an Enable request
	 * goes through the PVC-count and MAC-limit checks, while Disable is written at once. Most
	 * failed checks return with the dialog still open.
	 */
	public void add() {
		String ifN = IfIndex.SSPtoIfIndex("1", Integer.toString(slotCb.getSelectedIndex() + 1), Integer.toString(portCb.getSelectedIndex() + 1));

		// For an Integer value, hashCode returns the int itself, so these read the spinner
		// numbers.
		int vpi = vpiSpin.getValue().hashCode();
		int vci = vciSpin.getValue().hashCode();
		int vlan = vlanidSpin.getValue().hashCode();
		int count = countSpin.getValue().hashCode();
		// Without a selected profile nothing is sent; the user gets a warning and the dialog stays
		// open.
		if (profileCb.getSelectedItem() != null) {
			String profileName = profileCb.getSelectedItem().toString();
			int status = 0;
			if (jRadioButton4.isSelected()) {

				status = 1;
			} else {
				status = 2;
			}
			// Values and OIDs line up by position: VPI, VCI, VLAN, channel limit, profile name,
			// admin status (1 for Enable, 2 for Disable).
			SnmpVar[] var1 = { new SnmpInt(vpi), new SnmpInt(vci), new SnmpInt(vlan), new SnmpInt(count), new SnmpString(profileName), new SnmpInt(status) };
			String[] oids = { ".1.3.6.1.4.1.3646.1300.6.5.2.1.1." + ifN, //vpi
					".1.3.6.1.4.1.3646.1300.6.5.2.1.2." + ifN, //vci
					".1.3.6.1.4.1.3646.1300.6.5.2.1.3." + ifN, //vlan
					".1.3.6.1.4.1.3646.1300.6.5.2.1.4." + ifN, //Channel Limit
					".1.3.6.1.4.1.3646.1300.6.5.2.1.5." + ifN, //Profile
					".1.3.6.1.4.1.3646.1300.6.5.2.1.6." + ifN //Adminstatus
			};
			try {

				if (status == 1) {

					// Walks one column of the per-port PVC table; each returned row whose first
					// value is "1" counts as an enabled PVC.
					Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifN, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
					SnmpVarBind[][] vars = null;
					int mrkCnt = 0;
					if (obj != null && !(obj instanceof SnmpNull)) {
						vars = (SnmpVarBind[][]) obj;
						if (vars.length <= 0) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "This port doesn't have any active PVC!");
							refreshBtn.setEnabled(true);
							addBtn.setEnabled(true);
							commitBtn.setEnabled(true);
							exportBtn.setEnabled(true);
							setNormalCursor();
							return;
						}
						for (int j = 0; j < vars.length; j++) {
							if (vars[j][0].getVariable().toString().equals("1")) {
								mrkCnt = mrkCnt + 1;
							}
						}

						if (mrkCnt == 0) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "This port doesn't have any active PVC!");
							refreshBtn.setEnabled(true);
							addBtn.setEnabled(true);
							commitBtn.setEnabled(true);
							exportBtn.setEnabled(true);
							setNormalCursor();
							return;
						}
						// Enabled PVCs plus the channel limit may not exceed 8; six enabled PVCs
						// with a limit of 3 gives 9 and is rejected, while five with a limit of 3
						// passes.
						if (mrkCnt + count > 8) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Sum of enabled PVC and MCAU on port has reached maximum(8)!");
							refreshBtn.setEnabled(true);
							addBtn.setEnabled(true);
							commitBtn.setEnabled(true);
							exportBtn.setEnabled(true);
							setNormalCursor();
							return;
						}
					} else {
						// After a timeout message the method goes on to the MAC-limit check; only
						// an error with a null error string is rejected here as a port without
						// active PVCs.
						if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
						} else if (miniDslamUtil.getLastErrorString() == null) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "This port doesn't have any active PVC!");
							refreshBtn.setEnabled(true);
							addBtn.setEnabled(true);
							commitBtn.setEnabled(true);
							exportBtn.setEnabled(true);
							setNormalCursor();
							return;
						}
					}

					SnmpVar vars2[];
					String oidv[] = { ".1.3.6.1.4.1.3646.1300.6.1.16.5.1.1.2." + vlan, // Max MAC ENTRY 
							".1.3.6.1.4.1.3646.1300.6.1.16.5.1.1.3." + vlan // MAC LIMITED
					};

					Object res = miniDslamUtil.queryValues(oidv, SNMPUtil.QUERY_TYPE_MULTI);

					// If the two VLAN values cannot be read, add returns with the dialog open and
					// the buttons left as they were.
					if (res == null || res instanceof SnmpNull) {
						if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
						} else {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check MAC Limit Failed!");
						}
						return;
					}

					vars2 = (SnmpVar[]) res;

					// Only when the second VLAN value is "1" is the MAC count checked against the
					// first value, which is the maximum.
					if (vars2[1].toString().equals("1")) { //max, mac limit

						// The flags must be set before checkMacLimit sends its request, because
						// setResult may run on another thread as soon as the device answers.
						wait = true;
						error = false;
						CONFIG_ACTION = "Check PVC";
						PvcCheck.checkMacLimit(miniDslamUtil, vlan, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

						if (waitForResponce() == false) {
							return;
						}

						// A result of -999 is treated as a failed check. Otherwise the count plus
						// the channel limit may not exceed the VLAN maximum; 10 plus 2 against a
						// maximum of 12 passes, and against 11 it is rejected.
						int val = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString())); //check 

						if (val == -999) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check MAC Limit Failed!");
							return;
						} else if ((val + count) > Integer.parseInt(vars2[0].toString())) {

							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Enabled PVC MAC limit & MCAU channel should not be greater than VLAN MAC!");
							return;
						}
					}
				}
				// Buttons stay disabled until setResult receives the answer to this set request.
				setBusyCursor();
				setBtnState(false);
				miniDslamUtil.setValues(oids, var1, SNMPUtil.SET_MULTIPLE_VALUE, "Multicast Channel Add");
			} catch (Exception e) {
				e.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}
		} else {
			refreshBtn.setEnabled(true);
			setNormalCursor();
			JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The profile hasn't been selected!", "Multicast Channel", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
			return;
		}
		cfgDlg.setVisible(false);
		// The listeners are detached while the main combos are realigned so that setSelectedIndex
		// starts no extra query; setResult already queries the port again.
		jComboBox2.removeActionListener(action1);
		jComboBox3.removeActionListener(action2);
		jComboBox2.setSelectedIndex(slotCb.getSelectedIndex());
		jComboBox3.setSelectedIndex(portCb.getSelectedIndex());
		jComboBox2.addActionListener(action1);
		jComboBox3.addActionListener(action2);
	}

	/**
	 * Rewrites the selected row's entry. Its port comes from the table text, not from the dialog
	 * combos, and it uses the same Enable-only PVC and MAC checks as add.
	 */
	public void modify() {
		int selVLANID = jTable1.getSelectedRow();
		String ifN = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(selVLANID, 1).toString());

		int vpi = vpiSpin.getValue().hashCode();
		int vci = vciSpin.getValue().hashCode();
		int vlanpara = vlanidSpin.getValue().hashCode();
		int count = countSpin.getValue().hashCode();

		Object selectedProfile = profileCb.getSelectedItem();
		String profileName = selectedProfile != null ? selectedProfile.toString() : "";
		int status = 0;
		if (jRadioButton4.isSelected()) {

			status = 1;
		} else {
			status = 2;
		}
		// Only VLAN, channel limit, profile and admin status are written; VPI and VCI keep their
		// device values, which is why the dialog locks those spinners.
		SnmpVar[] var1 = {
		new SnmpInt(vlanpara), new SnmpInt(count), new SnmpString(profileName), new SnmpInt(status) };
		String[] oids = {
		".1.3.6.1.4.1.3646.1300.6.5.2.1.3." + ifN, //VLAN ID
				".1.3.6.1.4.1.3646.1300.6.5.2.1.4." + ifN, //Channel Limt
				".1.3.6.1.4.1.3646.1300.6.5.2.1.5." + ifN, //Profile
				".1.3.6.1.4.1.3646.1300.6.5.2.1.6." + ifN //Admin
		};

		// An empty profile list sends nothing and shows a warning; in that case, and after a set
		// request is sent, the dialog is closed below.
		if (profileCb.getItemCount() != 0) {
			try {
				if (status == 1) { //Admin status enable  

					Object obj = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.6.11.1.1.13." + ifN, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

					SnmpVarBind[][] vars = null;
					int mrkCnt = 0;

					if (obj != null && !(obj instanceof SnmpNull)) {
						vars = (SnmpVarBind[][]) obj;
						if (vars.length <= 0) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "This port doesn't have any active PVC!");
							refreshBtn.setEnabled(true);
							addBtn.setEnabled(true);
							commitBtn.setEnabled(true);
							exportBtn.setEnabled(true);
							setNormalCursor();
							return;
						}
						for (int j = 0; j < vars.length; j++) {
							if (vars[j][0].getVariable().toString().equals("1")) {
								mrkCnt = mrkCnt + 1;
							}
						}

						if (mrkCnt == 0) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "This port doesn't have any active PVC!");
							refreshBtn.setEnabled(true);
							addBtn.setEnabled(true);
							commitBtn.setEnabled(true);
							exportBtn.setEnabled(true);
							setNormalCursor();
							return;
						}
						if (mrkCnt + count > 8) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Sum of enabled PVC and MCAU on port has reached maximum(8)!");
							refreshBtn.setEnabled(true);
							addBtn.setEnabled(true);
							commitBtn.setEnabled(true);
							exportBtn.setEnabled(true);
							setNormalCursor();
							return;
						}
					} else {
						if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
						} else if (miniDslamUtil.getLastErrorString() == null) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "This port doesn't have any active PVC!");
							refreshBtn.setEnabled(true);
							addBtn.setEnabled(true);
							commitBtn.setEnabled(true);
							exportBtn.setEnabled(true);
							setNormalCursor();
							return;
						}
					}

					SnmpVar var2[];
					String oidv[] = { ".1.3.6.1.4.1.3646.1300.6.1.16.5.1.1.2." + vlanpara, // Max MAC ENTRY 
							".1.3.6.1.4.1.3646.1300.6.1.16.5.1.1.3." + vlanpara // MAC LIMITED
					};

					Object res = miniDslamUtil.queryValues(oidv, SNMPUtil.QUERY_TYPE_MULTI);

					if (res == null || res instanceof SnmpNull) {
						if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
							SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
						} else {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check MAC Limit Failed!");
						}
						return;
					}

					var2 = (SnmpVar[]) res;

					if (var2[1].toString().equals("1")) {

						wait = true;
						error = false;
						CONFIG_ACTION = "Check PVC";
						PvcCheck.checkMacLimit(miniDslamUtil, vlanpara, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

						if (waitForResponce() == false) {
							return;
						}

						int val = PvcCheck.getCheckPvcResult(miniDslamUtil, Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));

						if (val == -999) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Check MAC Limit Failed!");
							return;
						} else if ((val + count) > Integer.parseInt(var2[0].toString())) {
							JOptionPane.showMessageDialog(UIUtil.getWindow(cfgPanel), "Enabled PVC MAC limit & MCAU channel should not be greater than VLAN MAC!");

							return;
						}
					}
				}

				setBusyCursor();
				setBtnState(false);
				miniDslamUtil.setValues(oids, var1, SNMPUtil.SET_MULTIPLE_VALUE, "Multicast Channel Configuration");

			} catch (Exception e) {
				e.printStackTrace();
				refreshBtn.setEnabled(true);
				setNormalCursor();
			}

		} else {
			jTabbedPane1.setSelectedIndex(0);
			JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Please select a Multicast Service Profile!", "Multicast Channel", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
		}
		cfgDlg.setVisible(false);
	}

	public void cancelCfgBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * The top combos, refresh and every finished set request all go through startQueryThread.
	 */
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void jComboBox3_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void jComboBox2_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/*
	 * 显示Multicast Profile的详细信息
	 */
	public void jButton1_actionPerformed(ActionEvent e) {
		// Fills the profile table from a multi-row walk of three columns, then marks column 0
		// "true" for each group the selected profile's bitmap contains. It runs on a thread
		// because the modal setVisible below blocks.
		new Thread(new Runnable() {
			public void run() {
				((DefaultTableModel) profilePanel.jTable1.getModel()).setRowCount(0);
				// Throws on a null selection; the Detail button that leads here is enabled by
				// addlist only when the combo has items.
				String profileName = profileCb.getSelectedItem().toString();
				profilePanel.jTextField1.setText(profileName);

				String[] oids = {
				".1.3.6.1.4.1.3646.1300.6.5.1.2.1.1",//GROUP ENTRY 
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2",//MAX
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3",//Cummulative
				};

				SnmpVarBind[][] varbinds = (SnmpVarBind[][]) miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
				String[][] values = null;
				if (varbinds != null && varbinds.length > 0) {
					// Rows are 7 wide to fit the profile table, but only columns 1 to 3 are filled
					// here, and column 0 is set by the membership loop below.
					values = new String[varbinds.length][7];
					for (int i = 0; i < values.length; i++) {
						values[i][1] = varbinds[i][0].getVariable().toString(); //GROUP ENTRY
						values[i][2] = varbinds[i][1].getVariable().toString(); //MAX PREVIEW
						values[i][3] = varbinds[i][2].getVariable().toString(); //CUMMULATIVE BANDWIDTH
						((DefaultTableModel) profilePanel.jTable1.getModel()).addRow(values[i]);
					}
				}

				String[] multicastprofileOIDList = { // Multicast Service Profile Table
				".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(profileName),

				};

				SnmpVar[] vars = (SnmpVar[]) miniDslamUtil.queryValues(multicastprofileOIDList, SNMPUtil.QUERY_TYPE_MULTI);

				// The trailing comma lets whole numbers match; with the list "3,12" turned into
				// "3,12,", group 12 matches through indexOf(",12,") while group 1 matches neither
				// startsWith("1,") nor indexOf(",1,").
				String bitMap = MulticastServiceProfileBitMap.BitMaptoChannel0(vars[0].toString()) + ",";
				for (int i = 0; i < profilePanel.jTable1.getRowCount(); i++) {
					if (bitMap.startsWith(profilePanel.jTable1.getValueAt(i, 1).toString() + ",") || //
							bitMap.endsWith("," + profilePanel.jTable1.getValueAt(i, 1).toString()) || //
							bitMap.indexOf("," + profilePanel.jTable1.getValueAt(i, 1).toString() + ",") != -1) {

						profilePanel.jTable1.setValueAt("true", i, 0);
					} else {
						profilePanel.jTable1.setValueAt("false", i, 0);

					}

				}
			}
		}).start();
		profileDlg.setTitle("xDSL Multicast Service Profile");
		UIUtil.centerWindow(profileDlg);
		profileDlg.setVisible(true);
	}

	/**
	 * The row-level buttons follow the selection, and are checked only when the table gains or
	 * loses focus.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if (jTable1.getSelectedRow() != -1) {
			detailsBtn.setEnabled(true);
			oamTestBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
		}
	}

	public void jTable1_focusLost(FocusEvent e) {
		if (jTable1.getSelectedRow() == -1) {
			detailsBtn.setEnabled(false);
			oamTestBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
		}
	}

	/**
	 * Shows the selected row's VPI and VCI as read-only text and selects Segment by default.
	 */
	public void refreshOAMDlg() {
		int rownumber = jTable1.getSelectedRow();
		jTextField1.setText(jTable1.getValueAt(rownumber, 2).toString());
		jTextField2.setText(jTable1.getValueAt(rownumber, 3).toString());
		jRadioButton1.setSelected(true);
		oamDlg.setTitle("OAM Cell Test");
	}

	public void oamTestBtn_actionPerformed(ActionEvent e) {
		refreshOAMDlg();
		UIUtil.centerWindow(oamDlg);
		oamDlg.setVisible(true);
	}

	public void jButton3_actionPerformed(ActionEvent e) {
		oamDlg.setVisible(false);
	}

	/**
	 * Sends a loopback test for the selected row's VC. Its controls stay disabled and isOAMTest
	 * stays set until setResult reports the outcome.
	 */
	public void oamTest() {
		oamDlg.setCursor(UIUtil.getBusyCursor());
		testBtn.setEnabled(false);
		jButton3.setEnabled(false);
		jRadioButton1.setEnabled(false);
		jRadioButton2.setEnabled(false);
		jRadioButton3.setEnabled(false);
		isOAMTest = true;
		int rownumber = jTable1.getSelectedRow();
		int intfIndex = Integer.parseInt(IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(rownumber, 1).toString()));

		int VPI = Integer.parseInt(jTable1.getValueAt(rownumber, 2).toString());
		int VCI = Integer.parseInt(jTable1.getValueAt(rownumber, 3).toString());
		// Radio buttons map to the test type value: Segment sends 2, End-to-End sends 1, Both
		// sends 3, and 2 is the default.
		int testLoop = 2;
		// Test OAM Loopback
		if (jRadioButton1.isSelected()) {
			testLoop = 2;
		} else if (jRadioButton2.isSelected()) {
			testLoop = 1;
		} else if (jRadioButton3.isSelected()) {
			testLoop = 3;
		}
		SnmpVar[] var1 = { new SnmpInt(intfIndex), new SnmpInt(VPI), new SnmpInt(VCI), new SnmpInt(testLoop) };
		String[] oids = { ".1.3.6.1.4.1.3646.1300.6.1.15.1.1.0", //InterfaceIndex 
				".1.3.6.1.4.1.3646.1300.6.1.15.1.2.0", //VPI
				".1.3.6.1.4.1.3646.1300.6.1.15.1.3.0", //VCI
				".1.3.6.1.4.1.3646.1300.6.1.15.1.4.0" //TestSegmentORend 
		};
		try {
			miniDslamUtil.setValues(oids, var1, SNMPUtil.SET_MULTIPLE_VALUE, "OAMTest");
		} catch (Exception e) {
			oamDlg.setCursor(UIUtil.getNormalCursor());
		}

		// If the helper already holds an error after the set call, it is shown at once, and the
		// cursor is restored while the disabled controls remain disabled.
		if (miniDslamUtil.getLastErrorCode() != 0) {

			SNMPUtil.showStatus(UIUtil.getFrame(oamDlg), miniDslamUtil.getLastErrorString());
			oamDlg.setCursor(UIUtil.getNormalCursor());
			return;

		}
	}

	public void testBtn_actionPerformed(ActionEvent e) {
		oamTest();
	}

	/**
	 * A double click opens the same read-only view as Detail, with OK hidden.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if (e.getClickCount() >= 2) {
			okCfgBtn.setVisible(false);
			cancelCfgBtn.setText("Close");
			slotCb.setEnabled(false);
			portCb.setEnabled(false);
			vpiSpin.setEnabled(false);
			vciSpin.setEnabled(false);
			jTabbedPane1.setSelectedIndex(0);
			new Thread(new Runnable() {
				public void run() {
					refreshdlg();
				}
			}).start();
			
			actionType = MODIFY;
			UIUtil.centerWindow(cfgDlg);
			cfgDlg.setVisible(true);
			
		}
	}

	/**
	 * Fills the dialog for the selected row: VPI, VCI and VLAN come from the table, while channel
	 * limit, profile and admin status are read from the device.
	 */
	public void refreshdlg() {
		int selVLANID = jTable1.getSelectedRow();
		IfIndex.S_S_PtoSSP("1-" + jTable1.getValueAt(selVLANID, 1).toString());

		// Runs on the same thread before setSelectedItem below, so the device's profile name is
		// already in the combo when it is selected.
		addlist();

		slotCb.setSelectedIndex(jComboBox2.getSelectedIndex());
		portCb.setSelectedIndex(jComboBox3.getSelectedIndex());
		vpiSpin.setValue(new Integer(jTable1.getValueAt(selVLANID, 2).toString()));
		vciSpin.setValue(new Integer(jTable1.getValueAt(selVLANID, 3).toString()));
		vlanidSpin.setValue(new Integer(jTable1.getValueAt(selVLANID, 4).toString()));

		String ifN = IfIndex.S_S_PtoIfIndex("1-" + jTable1.getValueAt(selVLANID, 1).toString());
		String[] oids = {
		".1.3.6.1.4.1.3646.1300.6.5.2.1.4." + ifN, // Channel Limit
				".1.3.6.1.4.1.3646.1300.6.5.2.1.5." + ifN, //Mcast Profile
				".1.3.6.1.4.1.3646.1300.6.5.2.1.6." + ifN //Admin Status
		};
		SnmpVar[] vars = (SnmpVar[]) miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
		countSpin.setValue(new Integer(vars[0].toString()));
		profileCb.setSelectedItem(vars[1].toString());
		if (vars[2].toString().equals("1")) {
			jRadioButton4.setSelected(true);
		} else {
			jRadioButton5.setSelected(true);
		}

	}

	/**
	 * Hands the screen's parameter object to CommitDialog, runs its commit and then destroys it.
	 */
	public void commitBtn_actionPerformed(ActionEvent e) {
		CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
		dlg.setParameterObject(this.po);
		dlg.commit();
		dlg.destroy();
	}

	/**
	 * Each key handler presses its button when Enter is released, but only while that button is
	 * enabled, so a disabled button cannot be triggered from the keyboard.
	 */
	void refreshBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
			refreshBtn.doClick();
		}
	}

	void addBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()) {
			addBtn.doClick();
		}
	}

	void modifyBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
			modifyBtn.doClick();
		}
	}

	void deleteBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()) {
			deleteBtn.doClick();
		}
	}

	void detailsBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled()) {
			detailsBtn.doClick();
		}
	}

	void oamTestBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && oamTestBtn.isEnabled()) {
			oamTestBtn.doClick();
		}
	}

	void commitBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
			commitBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
			exportBtn.doClick();
		}
	}

	void okCfgBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && okCfgBtn.isEnabled()) {
			okCfgBtn.doClick();
		}
	}

	void cancelCfgBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelCfgBtn.isEnabled()) {
			cancelCfgBtn.doClick();
		}
	}

	void testBtn_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && testBtn.isEnabled()) {
			testBtn.doClick();
		}
	}

	void jButton3_keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton3.isEnabled()) {
			jButton3.doClick();
		}
	}
}
