/*
 * Builds a modal dialog for showing, adding or modifying one ADSL line profile row on a device
 * over SNMP. The constructor builds the widgets with jbInit and then picks a mode in
 * screenCustomize. In Details and Modify modes it reads the row's 21 columns through
 * getDataBySomeTimes into the widgets. Add and Modify check names and cross-field rules, then turn
 * the widgets back into SnmpVar values in the same column order and send them in one SNMPUtil set.
 * They then hide the dialog and refresh the caller's profile table. Callers construct with the
 * six-argument constructor and then call showScreen.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomTextField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel that owns every widget of the profile dialog. It is placed into its own JDialog, which
 * Add, Modify and Cancel hide when they finish.
 */
public class ProfileManagementScreen extends JPanel {

	/**
	 * Set only by the six-argument constructor. Every device query and set in this class goes
	 * through it, and it stays null when the no-argument constructor is used.
	 */
	SNMPUtil snmpUtil = null;
	/**
	 * Mode codes passed to the constructor and tested in screenCustomize. Any other value, such as
	 * 0, still shows the panel but keeps both the Add and the Modify buttons.
	 */
	public final static int ADD_SCREEN = 1;
	public final static int MODIFY_SCREEN = 2;
	public final static int DETAILS_SCREEN = 3;

	/**
	 * The constructor replaces this ownerless default with a modal dialog owned by the caller's
	 * frame. showScreen sizes and shows it, and Add, Modify and Cancel hide it.
	 */
	private JDialog frame = new JDialog();
	/**
	 * Name of the row being viewed or modified. Reads and Modify build the OID index from it,
	 * while Add builds its index from the typed name instead.
	 */
	String profileName = "";
	/**
	 * Names already on the device, supplied by the caller. Only Add consults it, to reject a name
	 * that already exists.
	 */
	Vector allprofileName = new Vector();
	/**
	 * Caller's table. Add and Modify clear its selection and refresh its model after a successful
	 * set.
	 */
	private JTable profileTable;
	
	private static UserStorageAPI userDbApi=null;
	/**
	 * Holds one of ADD_SCREEN, MODIFY_SCREEN or DETAILS_SCREEN. It is read only by
	 * screenCustomize.
	 */
	private int screenType;
	private int selectedIndex = -1;

	// screen options
	private String[] standardOption={"adsl", "adsl2", "adsl2Plus", "Compatible mode"};
	private int[] standerdValue={0, 1, 2, 3};
	/**
	 * Each option array is paired with a value array of the same length. A combo's selected index
	 * picks the value sent to the device, so the order of the two arrays must match.
	 */
	String[] lineTypeOption={"interleave", "fast"};
	int[] lineTypeValue={0, 1};
	String[] annexMOption={"off", "on"};
	int[] annexMValue={0, 1};
	String[] atucConfRateModeOption={"fixed", "adaptAtStartup", "adaptAtRuntime"};
	int[] atucConfRateModeValue={0, 1, 2};
	/**
	 * Power management choices. setScreenDefaultValues selects index 3, the combined L2 and L3
	 * entry.
	 */
	String[] pmStateOption={"Disable", "L2 Enable", "L3 Enable", "L2&L3 Enable"};
	int[] pmStateValue={0, 1, 2, 3};

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel btnPanel = new JPanel();
	JLabel jLabel1 = new JLabel();
	JComboBox profileCbx = new JComboBox();
	JButton modifyBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	CustomTextField profileNameTF = new CustomTextField();
	CustomTextField profileDescriptionTF = new CustomTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	XYLayout xYLayout1 = new XYLayout();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JPanel jPanel9 = new JPanel();
	JPanel jPanel11 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8,"hjgfjhg");
	Border border10 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border11 = new TitledBorder(border10,"SNR Margin(dB/10)");
	Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border13 = new TitledBorder(border12,"Minimum Time(sec)");
	Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border15 = new TitledBorder(border14,"Tx Rate(Kbps) and Delay(sec)");
	Border border16 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
	Border border17 = new TitledBorder(border16,"TX Rate(Kbps) and Delay(ms)");
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	/**
	 * ATUR margin fields in tenths of a dB, validated against 0..310. Their values are written
	 * back from the columns in target, min, max order.
	 */
	CustomTextField aturTargetMarginTF = new CustomTextField(3);
	CustomTextField aturMaxMarginTF = new CustomTextField(3);
	CustomTextField aturMinMarginTF = new CustomTextField(3);
	CustomTextField aturUpMarginTF = new CustomTextField(3);
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	CustomTextField aturDownShiftTimeTF = new CustomTextField(3);
	CustomTextField aturMaxDelayTF = new CustomTextField(2);
	/**
	 * Rate spinners in Kbps. Their tooltips advertise 64 to 28000 in multiples of 32, and
	 * getValueFromDevice and setScreenDefaultValues overwrite their starting values.
	 */
	NumberJSpinner aturMinRateSP = new NumberJSpinner(64,64,28000,32,"");
	NumberJSpinner aturMaxRateSP = new NumberJSpinner(64,64,28000,32,"");
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border19 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JComboBox lineTypeCB = new JComboBox();
	JComboBox annexMCB = new JComboBox();
	JComboBox rateModeCB = new JComboBox();
	JPanel jPanel12 = new JPanel();
	JPanel jPanel14 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border21 = new TitledBorder(border20,"SNR Margin(dB/10)");
	Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border23 = new TitledBorder(border22,"Minimum Time(sec)");
	Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border25 = new TitledBorder(border24,"TX Rate(Kbps) and Delay(ms)");
	JLabel jLabel20 = new JLabel();
	JLabel jLabel21 = new JLabel();
	JLabel jLabel22 = new JLabel();
	JLabel jLabel27 = new JLabel();
	JLabel jLabel28 = new JLabel();
	JLabel jLabel29 = new JLabel();
	CustomTextField atucTargetMarginTF = new CustomTextField(3);
	CustomTextField atucMaxMarginTF = new CustomTextField(3);
	CustomTextField atucMinMarginTF = new CustomTextField(3);
	CustomTextField atucUpMarginTF = new CustomTextField(3);
	CustomTextField atucMaxDelayTF = new CustomTextField(2);
	NumberJSpinner atucMinRateSP = new NumberJSpinner(64,64,28000,32,"");
	NumberJSpinner atucMaxRateSP = new NumberJSpinner(64,64,28000,32,"");
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	GridBagLayout gridBagLayout8 = new GridBagLayout();
	Border border26 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JLabel jLabel30 = new JLabel();
	JLabel jLabel34 = new JLabel();
	JLabel jLabel35 = new JLabel();
	JLabel jLabel36 = new JLabel();
	JLabel jLabel37 = new JLabel();
	/**
	 * Power management fields. The L2 rate and time fields are written to the device, and the
	 * others are only validated by isLogic.
	 */
	CustomTextField l0TimeTF = new CustomTextField(3);
	CustomTextField l2AtprTF = new CustomTextField(3);
	CustomTextField l2ExitThresholdRateTF = new CustomTextField(4);
	CustomTextField l2EntryThresholdRateTF = new CustomTextField(4);
	CustomTextField l2EntryRateMinTimeTF = new CustomTextField(5);
	CustomTextField l2MinRateTF = new CustomTextField(4);
	JComboBox pmStateCB = new JComboBox();
	GridBagLayout gridBagLayout9 = new GridBagLayout();
	Border border27 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border28 = new TitledBorder(border27,"SNR Margin(dB/10)");
	Border border29 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border30 = new TitledBorder(border29,"TX Rate(Kbps) and Delay(ms)");
	JButton addBtn = new JButton();
	JButton cancelBtn = new JButton();
	/**
	 * The six standard checkboxes. getStdTypeFromPanel and setStdTypeToPanel map them, in order,
	 * to bits 0x80, 0x40, 0x20, 0x10, 0x08 and 0x04 of the leading byte of the standard bitmap.
	 */
	JCheckBox jCheckBox1 = new JCheckBox();
	JCheckBox jCheckBox2 = new JCheckBox();
	JCheckBox jCheckBox3 = new JCheckBox();
	JCheckBox jCheckBox4 = new JCheckBox();
	JCheckBox jCheckBox5 = new JCheckBox();
	JCheckBox jCheckBox6 = new JCheckBox();
	GridBagLayout gridBagLayout3 = new GridBagLayout();

	/**
	 * Builds the widgets only. No mode is applied, the dialog has no owner, and snmpUtil and
	 * profileTable stay null.
	 */
	public ProfileManagementScreen() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Steps run in a fixed order. The widgets must exist before screenCustomize removes some of
	 * them, and the name, SNMP helper and mode must be stored before screenCustomize, because the
	 * Details and Modify paths read the device through them.
	 */
	public ProfileManagementScreen(int screenType,String pfName,SNMPUtil snmpUtil,JFrame frame,Vector pNames,JTable pTable) {
		try {
			// A modal dialog makes showScreen block the caller until Add, Modify or Cancel hides
			// it.
			this.frame = new JDialog(frame);
			this.frame.setModal(true);
			profileNameTF.setText(pfName);
			// jbInit places every component and fills the combos, which screenCustomize and
			// getValueFromDevice then rely on.
			jbInit();
			this.profileTable = pTable;
			this.snmpUtil = snmpUtil;
			profileName = pfName;
			allprofileName = pNames;
			this.screenType = screenType;
			// Must run after the fields above are set, since getValueFromDevice reads profileName
			// and snmpUtil.
			screenCustomize();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Applies the mode to the built widgets. In every mode it hides the description row and
	 * removes the profile selector from the top row. Add fills in defaults and makes the name
	 * editable. Details locks all inputs and loads from the device. Modify loads from the device
	 * but leaves the name read-only, so the row key cannot change. Finally it puts this panel into
	 * the dialog.
	 */
	private void screenCustomize(){
		jLabel3.setVisible(false);
		profileDescriptionTF.setVisible(false);
		jPanel1.remove(profileCbx);
		jPanel1.remove(jLabel1);
		if(screenType == ADD_SCREEN){
			profileNameTF.setEditable(true);
			// Defaults are needed because screenInit left every combo unselected, and Add indexes
			// the value arrays with the combo selections.
			setScreenDefaultValues();
			btnPanel.remove(modifyBtn);
			frame.setTitle("Add Profile");			
		}else if(screenType == DETAILS_SCREEN){
			// Locking happens before the load, but setting values programmatically still works on
			// disabled or non-editable widgets.
			setScreenEditable(false);
			btnPanel.remove(modifyBtn);
			btnPanel.remove(addBtn);
			frame.setTitle("Profile Details");			
			getValueFromDevice();
		}else if(screenType == MODIFY_SCREEN){
			btnPanel.remove(addBtn);
			frame.setTitle("Modify Profile");
			getValueFromDevice();
		}
		
		// Added last, so the dialog gets the panel only after the mode has shaped it.
		frame.getContentPane().add(this,BorderLayout.CENTER);
	}
    
    /**
     * Lays out the whole panel. The north row holds the profile selector, the centre holds the
     * name box above four tabs, and the south holds the buttons. It wires the button adapters,
     * sets tooltips, calls screenInit to fill and clear the combos, and then attaches key and
     * focus adapters to each numeric text field.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jLabel1.setText("Select a profile: ");
        modifyBtn.setText("Modify");
		// Each button gets both an action adapter and a key adapter, so Enter on a focused button
		// triggers the same handler as a click.
		modifyBtn.addKeyListener(new ProfileManagementScreen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new ProfileManagementScreen_modifyBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel4.setBorder(border2);
        jPanel4.setLayout(gridBagLayout1);
        jTabbedPane1.setBorder(border3);
        jLabel2.setText("Profile Name: ");
        jLabel3.setText("Profile Description: ");
        // The name stays read-only unless screenCustomize switches to Add mode.
        profileNameTF.setEditable(false);
        profileNameTF.setText("");
        profileDescriptionTF.setText("");
        jPanel1.setLayout(xYLayout1);
        jPanel5.setBorder(border4);
        jPanel5.setLayout(gridLayout1);
        jPanel9.setBorder(border28);
        jPanel9.setLayout(gridBagLayout2);
        jPanel11.setBorder(border30);
        jPanel11.setLayout(gridBagLayout4);
        jLabel4.setText("Target SNR Margin: ");
        jLabel5.setText("Max SNR Margin: ");
        jLabel6.setText("Min SNR Margin: ");
        jLabel11.setText("Min TX Rate: ");
        jLabel12.setText("Max TX Rate: ");
        jLabel13.setText("Max Interleave Delay: ");
        jPanel6.setBorder(border18);
        jPanel6.setLayout(gridLayout2);
        jPanel7.setBorder(border19);
        jPanel7.setLayout(gridBagLayout3);
        jLabel14.setText("Standard: ");
        jLabel15.setText("Line Type: ");
        jLabel16.setText("AnnexM: ");
        jLabel17.setText("Rate Mode: ");
        jPanel14.setBorder(border21);
        jPanel14.setLayout(gridBagLayout6);
        jPanel12.setBorder(border25);
        jPanel12.setLayout(gridBagLayout8);
        jLabel20.setText("Target SNR Margin: ");
        jLabel21.setText("Max SNR Margin: ");
        jLabel22.setText("Min SNR Margin: ");
        jLabel27.setText("Min TX Rate: ");
        jLabel28.setText("Max TX Rate: ");
        jLabel29.setText("Max Interleave Delay: ");
        jPanel8.setBorder(border26);
        jPanel8.setLayout(gridBagLayout9);
        jLabel30.setText("PM State: ");
        jLabel34.setText("L2 Min Rate(Kbit/s): ");
        jLabel35.setText("L2 Exit Threshold Rate(Kbit/s): ");
        jLabel36.setText("L2 Entry Threshold Rate(Kbit/s): ");
        jLabel37.setText("L2 Entry Rate Min Time(sec): ");
        addBtn.setText("Add");
		addBtn.addKeyListener(new ProfileManagementScreen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new ProfileManagementScreen_addBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
		cancelBtn.addKeyListener(new ProfileManagementScreen_cancelBtn_keyAdapter(this));
		cancelBtn.addActionListener(new ProfileManagementScreen_cancelBtn_actionAdapter(this));
        jCheckBox1.setText("gdmt");
        jCheckBox2.setText("glite");
        jCheckBox3.setText("t1413");
        jCheckBox4.setText("adsl2");
        jCheckBox5.setText("adsl2plus");
        jCheckBox6.setText("readsl");
        // The selector row added here is later removed by screenCustomize in every mode.
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel4, BorderLayout.NORTH);
        this.add(btnPanel, BorderLayout.SOUTH);
        btnPanel.add(addBtn);
        btnPanel.add(modifyBtn);
        btnPanel.add(cancelBtn);
        jPanel2.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel4.add(profileDescriptionTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 455, 0));
        jPanel4.add(profileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 367), 20, 0));
        jPanel1.add(jLabel1, new XYConstraints(12, 6, -1, -1));
        jPanel1.add(profileCbx, new XYConstraints(127, 3, 99, -1));
        // Tab order is Line Interface, ATUC, ATUR, then Power Management.
        jTabbedPane1.add(jPanel7,  "Line Interface");
        jTabbedPane1.add(jPanel6,  "ATUC");
        jTabbedPane1.add(jPanel5,  "ATUR");
        jTabbedPane1.add(jPanel8,  "Power Management Mode");
        // The ATUR tab stacks the margin panel over the rate panel through a GridLayout. The ATUC
        // tab is built the same way below.
        jPanel5.add(jPanel9, null);
        jPanel5.add(jPanel11, null);
        jPanel9.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // The Max TX Rate label spans two grid rows here, which keeps the delay row at grid row 3.
        jPanel11.add(jLabel12, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMaxDelayTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel6.add(jPanel14, null);
        jPanel6.add(jPanel12, null);
        jPanel14.add(jLabel20, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel21, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel22, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel28, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel29, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel30, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2ExitThresholdRateTF, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(pmStateCB, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel35, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel34, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2MinRateTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2EntryThresholdRateTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2EntryRateMinTimeTF, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel37, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel36, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // Line Interface grid: the standard checkboxes take columns 1 to 3 of rows 0 and 1, and
        // the three combos span columns 1 to 3 in rows 2 to 4, each with its label in column 0.
        jPanel7.add(jCheckBox2, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(43, 13, 40, 0), 42, 0));
        jPanel7.add(jLabel16, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 51, 56, 17), 0, 0));
        jPanel7.add(jCheckBox6, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 13, 0, 145), 30, 0));
        jPanel7.add(jCheckBox5, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 13, 0, 0), 10, 0));
        jPanel7.add(jCheckBox4, new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(43, 13, 40, 145), 34, 0));
        jPanel7.add(jLabel15, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 51, 0, 6), 0, 0));
        jPanel7.add(jLabel17, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 51, 0, 0), 0, 0));
        jPanel7.add(jCheckBox1, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(43, 19, 40, 0), 38, 0));
        jPanel7.add(jCheckBox3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 19, 0, 0), 34, 0));
        jPanel7.add(lineTypeCB, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 19, 0, 173), 192, 0));
        jPanel7.add(rateModeCB, new GridBagConstraints(1, 3, 3, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 19, 0, 173), 157, 0));
        jPanel7.add(annexMCB, new GridBagConstraints(1, 4, 3, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 19, 56, 173), 231, 0));
        jPanel7.add(jLabel14, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(43, 51, 0, 9), 0, 0));
        // Tooltips state each field's advertised range. The focus adapters below get the same
        // bounds, for example 1..16 for ATUR max delay and 1..64 for ATUC max delay.
        aturMaxRateSP.setToolTipText("64~28000, multiple of 32");
        aturMinRateSP.setToolTipText("64~28000, multiple of 32");
        aturTargetMarginTF.setToolTipText("0..310");
        aturMaxMarginTF.setToolTipText("0..310");
        aturMinMarginTF.setToolTipText("0..310");
        aturUpMarginTF.setToolTipText("0..310");
        aturDownShiftTimeTF.setToolTipText("0 .. 16383");
        aturMaxDelayTF.setToolTipText("1 .. 16");
        atucMaxRateSP.setToolTipText("64~28000, multiple of 32");
        atucMinRateSP.setToolTipText("64~28000, multiple of 32");
        atucTargetMarginTF.setToolTipText("0..310");
        atucMaxMarginTF.setToolTipText("0..310");
        atucMinMarginTF.setToolTipText("0..310");
        atucUpMarginTF.setToolTipText("0..310");
        atucMaxDelayTF.setToolTipText("1 .. 64");
        l0TimeTF.setToolTipText("0 .. 255");
        l2AtprTF.setToolTipText("0 .. 310");
        l2ExitThresholdRateTF.setToolTipText("32 .. 1024");
        l2EntryThresholdRateTF.setToolTipText("0 .. 1024");
        l2EntryRateMinTimeTF.setToolTipText("900 .. 65535");
        l2MinRateTF.setToolTipText("32 .. 1024");
        // Runs only after every widget is placed, so its clearing and font pass reach all of them.
        screenInit();
        // Every numeric text field gets its own key adapter bound to this screen.
        aturTargetMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturMaxMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturMinMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturUpMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturDownShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
        aturMaxDelayTF.addKeyListener(new JTextField_keyAdapter(this));
        atucTargetMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMaxMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMinMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucUpMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMaxDelayTF.addKeyListener(new JTextField_keyAdapter(this));
        l0TimeTF.addKeyListener(new JTextField_keyAdapter(this));
        l2AtprTF.addKeyListener(new JTextField_keyAdapter(this));
        l2ExitThresholdRateTF.addKeyListener(new JTextField_keyAdapter(this));
        l2EntryThresholdRateTF.addKeyListener(new JTextField_keyAdapter(this));
        l2EntryRateMinTimeTF.addKeyListener(new JTextField_keyAdapter(this));
        l2MinRateTF.addKeyListener(new JTextField_keyAdapter(this));
        // Each focus adapter is handed the field together with the lower and upper bounds that its
        // tooltip shows.
        aturTargetMarginTF.addFocusListener(new JTextField_focusAdapter(aturTargetMarginTF,0,310));
        aturMaxMarginTF.addFocusListener(new JTextField_focusAdapter(aturMaxMarginTF,0,310));
        aturMinMarginTF.addFocusListener(new JTextField_focusAdapter(aturMinMarginTF,0,310));
        aturUpMarginTF.addFocusListener(new JTextField_focusAdapter(aturUpMarginTF,0,310));
        aturDownShiftTimeTF.addFocusListener(new JTextField_focusAdapter(aturDownShiftTimeTF,0,16383));
        aturMaxDelayTF.addFocusListener(new JTextField_focusAdapter(aturMaxDelayTF,1,16));
        atucTargetMarginTF.addFocusListener(new JTextField_focusAdapter(atucTargetMarginTF,0,310));
        atucMaxMarginTF.addFocusListener(new JTextField_focusAdapter(atucMaxMarginTF,0,310));
        atucMinMarginTF.addFocusListener(new JTextField_focusAdapter(atucMinMarginTF,0,310));
        atucUpMarginTF.addFocusListener(new JTextField_focusAdapter(atucUpMarginTF,0,310));
        atucMaxDelayTF.addFocusListener(new JTextField_focusAdapter(atucMaxDelayTF,1,64));
        l0TimeTF.addFocusListener(new JTextField_focusAdapter(l0TimeTF,0,255));
        l2AtprTF.addFocusListener(new JTextField_focusAdapter(l2AtprTF,0,310));
        l2ExitThresholdRateTF.addFocusListener(new JTextField_focusAdapter(l2ExitThresholdRateTF,32,1024));
        l2EntryThresholdRateTF.addFocusListener(new JTextField_focusAdapter(l2EntryThresholdRateTF,0,1024));
        l2EntryRateMinTimeTF.addFocusListener(new JTextField_focusAdapter(l2EntryRateMinTimeTF,900,65535));
        l2MinRateTF.addFocusListener(new JTextField_focusAdapter(l2MinRateTF,32,1024));
    }

	/**
	 * Fills the combos in array order, so combo index i always shows option i and maps to
	 * value[i]. It then adds the rate-mode listener and clears every input, leaving each combo
	 * with no selection.
	 */
	private void screenInit(){
		for(int i=0;i<lineTypeOption.length;i++){
			lineTypeCB.addItem(lineTypeOption[i]);
		}
		for(int i=0;i<annexMOption.length;i++){
			annexMCB.addItem(annexMOption[i]);
		}
		for(int i=0;i<atucConfRateModeOption.length;i++){
			rateModeCB.addItem(atucConfRateModeOption[i]);
		}
		for(int i=0;i<pmStateOption.length;i++){
			pmStateCB.addItem(pmStateOption[i]);
		}
		// when the rate mode changes, show or hide the min rate fields
		rateModeCB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Guards the -1 selection that clearScreen sets, which would otherwise fail on
				// getSelectedItem().toString().
				if(rateModeCB.getSelectedIndex()<0){
					return;
				}
				// Compares the shown text with the first rate-mode option. Renaming that option
				// changes which selection hides the minimum fields.
				if(rateModeCB.getSelectedItem().toString().equals(atucConfRateModeOption[0])){
					// "fixed"
					// aturSpt
					jPanel11.remove(jLabel11);
					// In fixed mode there is only one rate, so the max spinner is relabelled and
					// the min spinners stay out of the layout. Their values are still written by
					// Add and Modify.
					jLabel12.setText("TX Rate: ");
					jPanel11.remove(aturMinRateSP);
					// atucSpt
					jPanel12.remove(jLabel27);
					jLabel28.setText("TX Rate: ");
					jPanel12.remove(atucMinRateSP);
				}else{
					// Re-adds the label and spinner at row 0, columns 0 and 1, which puts them
					// back above the max rate row.
					jPanel11.add(jLabel11, 
							new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
			                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					jLabel12.setText("Max TX Rate: ");
					jPanel11.add(aturMinRateSP,
			                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				           ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
					// atucSpt
					jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					jLabel28.setText("Max TX Rate: ");
					jPanel12.add(atucMinRateSP,
			                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				           ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
				}
				// aturSpt
				jPanel11.updateUI();
				// atucSpt
				jPanel12.updateUI();
			}
		});
		clearScreen();
		// Applies the shared font to every component now in this panel.
		UIUtil.setAllComponentFont(this);
	}
	
	/**
	 * Busy cursor shown on this panel while Add or Modify builds and sends values.
	 */
	private void setBusyCursor(){
		setCursor(UIUtil.getBusyCursor());
	}
	
	private void setNormalCursor(){
		setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Turns every device input on or off. The profile name field is not touched, because its
	 * editability is decided in jbInit and screenCustomize.
	 */
	public void setScreenEditable(boolean isEdit){
		profileDescriptionTF.setEditable(isEdit);
		
		jCheckBox1.setEnabled(isEdit);
		jCheckBox2.setEnabled(isEdit);
		jCheckBox3.setEnabled(isEdit);
		jCheckBox4.setEnabled(isEdit);
		jCheckBox5.setEnabled(isEdit);
		jCheckBox6.setEnabled(isEdit);
		lineTypeCB.setEnabled(isEdit);
		annexMCB.setEnabled(isEdit);
		rateModeCB.setEnabled(isEdit);
		
		aturMaxRateSP.setEnabled(isEdit);
		aturMinRateSP.setEnabled(isEdit);		
		aturTargetMarginTF.setEditable(isEdit);
		aturMaxMarginTF.setEditable(isEdit);
		aturMinMarginTF.setEditable(isEdit);
		aturUpMarginTF.setEditable(isEdit);
		aturDownShiftTimeTF.setEditable(isEdit);
		aturMaxDelayTF.setEditable(isEdit);
		
		atucMaxRateSP.setEnabled(isEdit);
		atucMinRateSP.setEnabled(isEdit);
		atucTargetMarginTF.setEditable(isEdit);
		atucMaxMarginTF.setEditable(isEdit);
		atucMinMarginTF.setEditable(isEdit);
		atucUpMarginTF.setEditable(isEdit);
		atucMaxDelayTF.setEditable(isEdit);
		
		pmStateCB.setEnabled(isEdit);
		l0TimeTF.setEditable(isEdit);
		l2AtprTF.setEditable(isEdit);
		l2ExitThresholdRateTF.setEditable(isEdit);
		l2EntryThresholdRateTF.setEditable(isEdit);
		l2EntryRateMinTimeTF.setEditable(isEdit);
		l2MinRateTF.setEditable(isEdit);
	}

	/**
	 * Empties all inputs: checkboxes off, combos at -1, spinners at 0 and text fields blank. With
	 * a combo at -1, Add or Modify would fail when it indexes the value arrays, so defaults or a
	 * device load must follow.
	 */
	private void clearScreen(){
		jCheckBox1.setSelected(false);
		jCheckBox2.setSelected(false);
		jCheckBox3.setSelected(false);
		jCheckBox4.setSelected(false);
		jCheckBox5.setSelected(false);
		jCheckBox6.setSelected(false);
		lineTypeCB.setSelectedIndex(-1);
		annexMCB.setSelectedIndex(-1);
		rateModeCB.setSelectedIndex(-1);
        
		aturMaxRateSP.setValue(new Integer(0));
		aturMinRateSP.setValue(new Integer(0));
		aturTargetMarginTF.setText("");
		aturMaxMarginTF.setText("");
		aturMinMarginTF.setText("");
		aturUpMarginTF.setText("");
		aturDownShiftTimeTF.setText("");
		aturMaxDelayTF.setText("");

		atucMaxRateSP.setValue(new Integer(0));
		atucMinRateSP.setValue(new Integer(0));
		atucTargetMarginTF.setText("");
		atucMaxMarginTF.setText("");
		atucMinMarginTF.setText("");
		atucUpMarginTF.setText("");
		atucMaxDelayTF.setText("");

		pmStateCB.setSelectedIndex(-1);
		l0TimeTF.setText("");
		l2AtprTF.setText("");
		l2ExitThresholdRateTF.setText("");
		l2EntryThresholdRateTF.setText("");
		l2EntryRateMinTimeTF.setText("");
		l2MinRateTF.setText("");
	}

	/**
	 * Reads the 21 profile columns in three requests of seven OIDs each. result[k] holds column
	 * k+2. It returns null when any step throws, including a reply shorter than seven entries.
	 */
	public SnmpVar[] getDataBySomeTimes(){
		SnmpVar[] result = new SnmpVar[21];
		SnmpVar[] valTemp;
		try{
			// The row index is a dot, the name length, then DataConverter's OID form of the name.
			// A three-letter name, for example, starts ".3".
			String profileInx = new StringBuffer().append(".").append(profileName.length()).
							  append(DataConverter.convertStringIndexToOid(profileName)).toString();
			String[] oidStrs = new String[7];
			// query the 21 columns in three batches of 7
			for(int j=0;j<3;j++){
				for(int i=0;i<7;i++){			
					// Column number is j*7+i+2. For example, j=1 and i=3 gives column 12, which is
					// stored in result[10].
					oidStrs[i] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.2.7.1.1.").append(j*7+i+2).
								  append(profileInx).toString();
				}
				// The reply is cast to SnmpVar[] and read at positions 0 to 6, so it must hold at
				// least seven entries.
				valTemp = (SnmpVar[])snmpUtil.queryValues(oidStrs,SNMPUtil.QUERY_TYPE_MULTI);
				for(int i=0;i<7;i++){
					result[j*7+i]=valTemp[i];
				}
			}
			return result;
		}catch(Exception ex){
			ex.printStackTrace();
		}		
		// Reached only when the try block threw. getValueFromDevice treats null as a failed read.
		return null;
	}
	
	/**
	 * Builds the standard bitmap text from the checkboxes. Each box adds its bit to one byte,
	 * which is written as two hex digits followed by three zero bytes. For example, gdmt plus
	 * adsl2 gives 128+16=144, so the result is "90:00:00:00:".
	 */
	public String getStdTypeFromPanel(){
		int temp = 0;
		
		if(jCheckBox1.isSelected()){
			temp += 128;
		}
		if(jCheckBox2.isSelected()){
			temp += 64;
		}
		if(jCheckBox3.isSelected()){
			temp += 32;
		}
		if(jCheckBox4.isSelected()){
			temp += 16;
		}
		if(jCheckBox5.isSelected()){
			temp += 8;
		}
		if(jCheckBox6.isSelected()){
			temp += 4;
		}
		// toHexString drops leading zeros, so a value below 16 is padded. readsl alone gives "4",
		// which becomes "04".
		String hexTemp = Integer.toHexString(temp);
		if(hexTemp.length() == 1){
			hexTemp = "0" + hexTemp;
		}
		return hexTemp + ":00:00:00:";
	}
	
	/**
	 * Sets the checkboxes from the code of the string's first character, testing bits 0x80 down to
	 * 0x04. A first character with code 0x90 checks gdmt and adsl2 and clears the others. An empty
	 * string throws, and the caller's catch then stops filling the fields.
	 */
	public void setStdTypeToPanel(String strT){
		char[] hxstrT = strT.toCharArray();
		// The char's numeric code is used directly as the byte. Each (temp & mask)/mask == 1 test
		// below is true exactly when that bit is set.
		int temp = hxstrT[0];
		if((temp&0x0080)/128 == 1){
			jCheckBox1.setSelected(true);
		}else{
			jCheckBox1.setSelected(false);
		}
		if((temp&0x0040)/64 == 1){
			jCheckBox2.setSelected(true);
		}else{
			jCheckBox2.setSelected(false);
		}
		if((temp&0x0020)/32 == 1){
			jCheckBox3.setSelected(true);
		}else{
			jCheckBox3.setSelected(false);
		}
		if((temp&0x0010)/16 == 1){
			jCheckBox4.setSelected(true);
		}else{
			jCheckBox4.setSelected(false);
		}
		if((temp&0x0008)/8 == 1){
			jCheckBox5.setSelected(true);
		}else{
			jCheckBox5.setSelected(false);
		}
		if((temp&0x0004)/4 == 1){
			jCheckBox6.setSelected(true);
		}else{
			jCheckBox6.setSelected(false);
		}
	}
	
	/**
	 * Shows the stored row in the widgets. It fills the name box, reads the 21 columns, and
	 * assigns them in column order. If the read returns null and SNMPUtil reports a non-zero error
	 * or exception code, it disables Add and shows the error. Any exception while filling, such as
	 * a column that is not an SnmpInt, stops filling and leaves the remaining widgets as they
	 * were.
	 */
	public void getValueFromDevice(){
		try{
			profileNameTF.setText(profileName);
			String profileInx = new StringBuffer().append(".").append(profileName.length()).
					  append(DataConverter.convertStringIndexToOid(profileName)).toString();
			String[] oidStrs = new String[21];
			for(int i=0;i<21;i++){			
				oidStrs[i] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.2.7.1.1.").append(i+2).
							  append(profileInx).toString();
			}

			SnmpVar[] result=getDataBySomeTimes();
			if (result != null && result.length > 0 ){
				// Column 2 is the standard bitmap, and columns 3 to 5 are AnnexM, rate mode and
				// line type.
				setStdTypeToPanel(result[0].toString());
				// Device values are used directly as combo indices. This holds only while each
				// value array is 0, 1, 2 and so on; a different mapping would need a reverse
				// lookup here.
				annexMCB.setSelectedIndex(((SnmpInt)result[1]).intValue());
				// Selecting a rate mode fires the rate-mode listener, so a fixed-mode row hides
				// the min rate widgets as it loads.
				rateModeCB.setSelectedIndex(((SnmpInt)result[2]).intValue());
				lineTypeCB.setSelectedIndex(((SnmpInt)result[3]).intValue());

				// Columns come in target, min, max margin order, while the screen shows target,
				// max, min, so each value goes to its field by name and not by screen position.
				atucTargetMarginTF.setText(new StringBuffer().append(((SnmpInt)result[4]).intValue()).append("").toString());
				atucMinMarginTF.setText(new StringBuffer().append(((SnmpInt)result[5]).intValue()).append("").toString());
				atucMaxMarginTF.setText(new StringBuffer().append(((SnmpInt)result[6]).intValue()).append("").toString());				
				atucMinRateSP.setValue(new Integer(((SnmpInt)result[7]).intValue()));
				atucMaxRateSP.setValue(new Integer(((SnmpInt)result[8]).intValue()));
				atucMaxDelayTF.setText(new StringBuffer().append(((SnmpInt)result[9]).intValue()).append("").toString());
									
				aturTargetMarginTF.setText(new StringBuffer().append(((SnmpInt)result[10]).intValue()).append("").toString());
				aturMinMarginTF.setText(new StringBuffer().append(((SnmpInt)result[11]).intValue()).append("").toString());
				aturMaxMarginTF.setText(new StringBuffer().append(((SnmpInt)result[12]).intValue()).append("").toString());				
				// Results 13 to 15 are the ATUR min rate, max rate and max delay, mirroring
				// results 7 to 9 for ATUC.
				aturMinRateSP.setValue(new Integer(((SnmpInt)result[13]).intValue()));
				aturMaxRateSP.setValue(new Integer(((SnmpInt)result[14]).intValue()));
				aturMaxDelayTF.setText(new StringBuffer().append(((SnmpInt)result[15]).intValue()).append("").toString());
									
				// Results 16 to 20 are PM state, L2 entry threshold, L2 entry minimum time, L2
				// exit threshold and L2 minimum rate, in that column order.
				pmStateCB.setSelectedIndex(((SnmpInt)result[16]).intValue());
				l2EntryThresholdRateTF.setText(new StringBuffer().append(((SnmpInt)result[17]).intValue()).append("").toString());
				l2EntryRateMinTimeTF.setText(new StringBuffer().append(((SnmpInt)result[18]).intValue()).append("").toString());
				l2ExitThresholdRateTF.setText(new StringBuffer().append(((SnmpInt)result[19]).intValue()).append("").toString());
				l2MinRateTF.setText(new StringBuffer().append(((SnmpInt)result[20]).intValue()).append("").toString());
						
			}else if(!(snmpUtil.getLastErrorCode() == 0 && snmpUtil.getLastExceptionCode() == 0)){
				// A failed read disables Add and reports the last SNMPUtil error. A null result
				// with both codes at zero shows nothing.
				addBtn.setEnabled(false);
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", snmpUtil.getLastErrorString(), 
				0);
			}
		}catch(Exception ex){
			ex.printStackTrace();							
		}
	}
	
	/**
	 * Packs, forces a 660x440 size and centres the dialog on the screen. Because the dialog is
	 * modal, the call returns only after it is hidden.
	 */
	public void showScreen() {
		frame.pack();
		frame.setSize(660, 440);
		Dimension dSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The centring subtracts half the dialog from half the screen. On a 1920x1080 screen that
		// gives (960-330, 540-220) = (630, 320).
		frame.setLocation(new Point(dSize.width/2-frame.getSize().width/2, dSize.height/2-frame.getSize().height/2));
		frame.setVisible(true);
	}
	
	/**
	 * Starting values for Add. Rate mode is adaptAtStartup, so the min rate spinners stay visible,
	 * and PM state index 3 maps to value 3. The L2 minimum rate of 1024 exceeds the exit threshold
	 * of 512, so the defaults pass the cross-field check in Add.
	 */
	public void setScreenDefaultValues(){
		jCheckBox1.setSelected(false);
		jCheckBox2.setSelected(false);
		jCheckBox3.setSelected(false);
		jCheckBox4.setSelected(false);
		jCheckBox5.setSelected(false);
		jCheckBox6.setSelected(false);
		lineTypeCB.setSelectedItem(lineTypeOption[1]);
		annexMCB.setSelectedItem(annexMOption[1]);
		rateModeCB.setSelectedItem(atucConfRateModeOption[1]);
        
		aturMaxRateSP.setValue(new Integer(1088));
		aturMinRateSP.setValue(new Integer(64));
		aturTargetMarginTF.setText("60");
		aturMaxMarginTF.setText("310");
		aturMinMarginTF.setText("0");
		aturUpMarginTF.setText("90");
		aturDownShiftTimeTF.setText("30");
		aturMaxDelayTF.setText("16");

		atucMaxRateSP.setValue(new Integer(28000));
		atucMinRateSP.setValue(new Integer(64));
		atucTargetMarginTF.setText("60");
		atucMaxMarginTF.setText("310");
		atucMinMarginTF.setText("0");
		atucUpMarginTF.setText("120");
		atucMaxDelayTF.setText("16");

		pmStateCB.setSelectedIndex(3);
		l0TimeTF.setText("180");
		l2AtprTF.setText("30");
		l2ExitThresholdRateTF.setText("512");
		l2EntryThresholdRateTF.setText("256");
		l2EntryRateMinTimeTF.setText("1800");
		l2MinRateTF.setText("1024");			
	}

	public static void main(String[] args) {
	}
	
	/**
	 * Validates the name and each numeric input against fixed bounds, collecting the names of the
	 * failing fields into one message. It returns true only when every field parsed and lay in
	 * range. Otherwise it shows the joined names and returns false. The first value that is not a
	 * number ends the checks early.
	 */
	public boolean isLogic(){
		boolean bool = true;
		String str = "";
		try{
			int i = 0;
			// A blank or whitespace-only name fails without stopping the remaining checks.
			if(profileNameTF.getText().trim().equals("")){
				bool = false;
				str += "ProfileName, ";
			}
			
			// Spinner values are read through toString and parseInt.
			i = Integer.parseInt(aturMaxRateSP.getValue().toString());
			if(i<32||i>2784){
				bool = false;
				str += "aturMaxRate, ";
			}

			i = Integer.parseInt(aturMinRateSP.getValue().toString());
			if(i<32||i>2784){
				bool = false;
				str += "aturMinRate, ";
			}

			i = Integer.parseInt(aturTargetMarginTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "aturTargetMargin, ";
			}
			
			i = Integer.parseInt(aturMaxMarginTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "aturMaxMargin, ";
			}
			
			i = Integer.parseInt(aturMinMarginTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "aturMinMargin, ";
			}
			
			i = Integer.parseInt(aturTargetMarginTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "aturTargetMargin, ";
			}

			i = Integer.parseInt(aturUpMarginTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "aturUpMargin, ";
			}

			i = Integer.parseInt(aturMaxDelayTF.getText().trim());
			if(i<0||i>255){
				bool = false;
				str += "aturMaxDelay, ";
			}

			i = Integer.parseInt(atucMaxRateSP.getValue().toString());
			if(i<0||i>28000){
				bool = false;
				str += "atucMaxRate, ";
			}
			
			i = Integer.parseInt(atucMinRateSP.getValue().toString());
			if(i<0||i>28000){
				bool = false;
				str += "atucMinRate, ";
			}
			
			i = Integer.parseInt(atucTargetMarginTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "atucTargetMargin, ";
			}
			
			i = Integer.parseInt(atucMaxMarginTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "atucMaxMargin, ";
			}
			
			i = Integer.parseInt(atucMinMarginTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "atucMinMargin, ";
			}
			
			i = Integer.parseInt(atucUpMarginTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "atucUpMargin, ";
			}

			i = Integer.parseInt(atucMaxDelayTF.getText().trim());
			if(i<0||i>255){
				bool = false;
				str += "atucMaxDelay, ";
			}

			i = Integer.parseInt(l0TimeTF.getText().trim());
			if(i<0||i>255){
				bool = false;
				str += "l0Time, ";
			}

			i = Integer.parseInt(l2AtprTF.getText().trim());
			if(i<0||i>310){
				bool = false;
				str += "l2Atpr, ";
			}

			i = Integer.parseInt(l2ExitThresholdRateTF.getText().trim());
			if(i<0||i>30000){
				bool = false;
				str += "l2ExitThresholdRate, ";
			}

			i = Integer.parseInt(l2EntryThresholdRateTF.getText().trim());
			if(i<0||i>30000){
				bool = false;
				str += "l2EntryThresholdRate, ";
			}
			
			i = Integer.parseInt(l2EntryRateMinTimeTF.getText().trim());
			if(i<900||i>65535){
				bool = false;
				str += "l2EntryRateMinTime, ";
			}

			i = Integer.parseInt(l2MinRateTF.getText().trim());
			if(i<8||i>1024){
				bool = false;
				str += "l2MinRate, ";
			}

		
			// Drops the trailing comma and space. For example, "aturMaxRate, l0Time, " becomes
			// "aturMaxRate, l0Time".
			if(str.length() > 0){
				str = str.substring(0, str.length()-2);
			}
		}
		catch(Exception e){
			// A parse failure lands here. The message lists only the fields flagged before the bad
			// one, and the cursor is reset because a busy cursor may have been set.
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", str);
			return false;
		}
		if(!bool){
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", str);
		}
		return bool;
	}
	
	/**
	 * Writes the edited row back to the device. It checks cross-field rules first, then converts
	 * each widget in the column order of getDataBySomeTimes and sends all 21 values in one set. On
	 * success it hides the dialog and refreshes the caller's table. On any exception it shows a
	 * generic input error and keeps the dialog open.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		try{
				// l2MinRate must bigger than l2ExitThresholdRate
				if(Integer.parseInt(l2MinRateTF.getText()) <= Integer
						.parseInt(l2ExitThresholdRateTF.getText())) {
					// With the defaults, 1024 against 512 passes. Equal values such as 512 and 512
					// are rejected because the test is less-or-equal.
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error",
							"Please check input", "L2 Min Rate must bigger than L2 Exit Rate");
					return;
				}
				// Only a max strictly below the min is rejected, so equal min and max rates are
				// accepted.
				if(Integer.parseInt(new StringBuffer().append(atucMaxRateSP.getValue()).append("").toString()) < 
						Integer.parseInt(new StringBuffer().append(atucMinRateSP.getValue()).append("").toString())){
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", "ATUC Max Rate must bigger than Min Rate");
					return;
				}
				if(Integer.parseInt(new StringBuffer().append(aturMaxRateSP.getValue()).append("").toString()) < 
						Integer.parseInt(new StringBuffer().append(aturMinRateSP.getValue()).append("").toString())){
					SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", "ATUR Max Rate must bigger than Min Rate");
					return;
				}
				// Set only after the checks pass, so an early return leaves the cursor unchanged.
				setBusyCursor();
				// The index comes from the stored profileName, so the set targets the row that was
				// loaded even though the name box also shows it.
				String profileInx = new StringBuffer().append(".").append(profileName.length()).
								  append(DataConverter.convertStringIndexToOid(profileName)).toString();
				SnmpOID[] oids = new SnmpOID[21];
				// i runs from 2 to 22, so oids[0..20] address columns 2 to 22, matching
				// result[0..20] from the read.
				for(int i=2;i<23;i++){
					oids[i-2] = new SnmpOID(new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.2.7.1.1.").
									 append(i).append(profileInx).toString());
				}
				SnmpVar[] vars = new SnmpVar[21];
				// The standard column is sent as a ProfileListBitmap built from the text that
				// getStdTypeFromPanel returns.
				vars[0] = new ProfileListBitmap(getStdTypeFromPanel());
				// A combo index of -1 (nothing selected) throws ArrayIndexOutOfBoundsException,
				// which the catch reports while the dialog stays open.
				vars[1] = new SnmpInt(annexMValue[annexMCB.getSelectedIndex()]);
				vars[2] = new SnmpInt(atucConfRateModeValue[rateModeCB.getSelectedIndex()]);
				vars[3] = new SnmpInt(lineTypeValue[lineTypeCB.getSelectedIndex()]);			
				// Positions 4 to 9 are the ATUC target, min and max margins, min and max rates,
				// and max delay. Positions 10 to 15 are the same for ATUR, and 16 to 20 are the PM
				// columns in read order.
				vars[4] = new SnmpInt(Integer.parseInt(atucTargetMarginTF.getText()));
				vars[5] = new SnmpInt(Integer.parseInt(atucMinMarginTF.getText()));
				vars[6] = new SnmpInt(Integer.parseInt(atucMaxMarginTF.getText()));
				vars[7] = new SnmpInt(Integer.parseInt(new StringBuffer().append(atucMinRateSP.getValue()).append("").toString()));					
				vars[8] = new SnmpInt(Integer.parseInt(new StringBuffer().append(atucMaxRateSP.getValue()).append("").toString()));
				vars[9] = new SnmpInt(Integer.parseInt(atucMaxDelayTF.getText()));
				vars[10] = new SnmpInt(Integer.parseInt(aturTargetMarginTF.getText()));
				vars[11] = new SnmpInt(Integer.parseInt(aturMinMarginTF.getText()));
				vars[12] = new SnmpInt(Integer.parseInt(aturMaxMarginTF.getText()));
				vars[13] = new SnmpInt(Integer.parseInt(new StringBuffer().append(aturMinRateSP.getValue()).append("").toString()));
				vars[14] = new SnmpInt(Integer.parseInt(new StringBuffer().append(aturMaxRateSP.getValue()).append("").toString()));
				vars[15] = new SnmpInt(Integer.parseInt(aturMaxDelayTF.getText()));
				vars[16] = new SnmpInt(pmStateValue[pmStateCB.getSelectedIndex()]);
				vars[17] = new SnmpInt(Integer.parseInt(l2EntryThresholdRateTF.getText()));
				vars[18] = new SnmpInt(Integer.parseInt(l2EntryRateMinTimeTF.getText()));
				vars[19] = new SnmpInt(Integer.parseInt(l2ExitThresholdRateTF.getText()));
				vars[20] = new SnmpInt(Integer.parseInt(l2MinRateTF.getText()));
				
				// All 21 columns go to the device in a single multi-value set.
				snmpUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"Modify Line Profile");
		}catch(Exception ex){
			// Any parse or indexing failure, or an exception from the set, resets the cursor and
			// leaves the dialog open for correction.
			ex.printStackTrace();
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", "");
			return;
		}
		frame.setVisible(false);
		// The caller's table model must be a LocalProfileManagementScreen.ProfileTableModel. Its
		// refresh reloads the rows after the change.
		profileTable.clearSelection();
		((LocalProfileManagementScreen.ProfileTableModel)profileTable.getModel()).refresh();
		profileTable.revalidate();
		setNormalCursor();
	}

	/**
	 * Creates a new profile row under the typed name. It rejects reserved and duplicate names and
	 * applies the same cross-field checks as Modify. It then writes columns 2 to 23, the same 21
	 * values plus one extra column, in one set.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		try{
			String pNameTemp = profileNameTF.getText().trim();
			// Rejects the three listed spellings of the reserved name.
			if (pNameTemp.equals("DELT")||pNameTemp.equals("Delt")||pNameTemp.equals("delt")){	
				SNMPUtil.showStatus(UIUtil.getWindow(this),"Error", "The profile name is Reserved, please change to another name.",					
				"");
				return;
			}
			// Lower-casing catches every other capitalisation as well, such as "dElT".
			if(pNameTemp.toLowerCase().equals("delt")){
				SNMPUtil.showStatus(UIUtil.getWindow(this),"Error", "The profile name is Reserved, please change to another name.",					
				"");
				return;
			}
			// The duplicate test is exact and case-sensitive, so "Line1" is refused when "Line1"
			// exists but "line1" is accepted.
			for(int i=0;i<allprofileName.size();i++){
				if(pNameTemp.equals(allprofileName.get(i))){
					SNMPUtil.showStatus(UIUtil.getWindow(this),"Error", "The profile has existed, please change to another name.",					
					"");
					return;
				}
			}
			// l2MinRate must bigger than l2ExitThresholdRate
			if(Integer.parseInt(l2MinRateTF.getText()) <= Integer
					.parseInt(l2ExitThresholdRateTF.getText())) {
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error",
						"Please check input", "L2 Min Rate must bigger than L2 Exit Rate");
				return;
			}
			// These rate checks match Modify's: equal min and max pass, and only a max below the
			// min is rejected.
			if(Integer.parseInt(new StringBuffer().append(atucMaxRateSP.getValue()).append("").toString()) < 
					Integer.parseInt(new StringBuffer().append(atucMinRateSP.getValue()).append("").toString())){
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", "ATUC Max Rate must bigger than Min Rate");
				return;
			}
			if(Integer.parseInt(new StringBuffer().append(aturMaxRateSP.getValue()).append("").toString()) < 
					Integer.parseInt(new StringBuffer().append(aturMinRateSP.getValue()).append("").toString())){
				SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", "ATUR Max Rate must bigger than Min Rate");
				return;
			}
			setBusyCursor();
			// The index comes from the trimmed typed name, not from profileName, since a new row
			// has no stored name.
			String profileInx = new StringBuffer().append(".").append(pNameTemp.length()).
							  append(DataConverter.convertStringIndexToOid(pNameTemp)).toString();
			// i runs from 2 to 23, giving 22 OIDs. The first 21 match Modify's columns, and column
			// 23 is only written here.
			SnmpOID[] oids = new SnmpOID[22];
			for(int i=2;i<24;i++){
				oids[i-2] = new SnmpOID(new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.2.7.1.1.").
								 append(i).append(profileInx).toString());
			}
			SnmpVar[] vars = new SnmpVar[22];
			vars[0] = new ProfileListBitmap(getStdTypeFromPanel());

			vars[1] = new SnmpInt(annexMValue[annexMCB.getSelectedIndex()]);
			vars[2] = new SnmpInt(atucConfRateModeValue[rateModeCB.getSelectedIndex()]);
			vars[3] = new SnmpInt(lineTypeValue[lineTypeCB.getSelectedIndex()]);			
			vars[4] = new SnmpInt(Integer.parseInt(atucTargetMarginTF.getText()));
			vars[5] = new SnmpInt(Integer.parseInt(atucMinMarginTF.getText()));
			vars[6] = new SnmpInt(Integer.parseInt(atucMaxMarginTF.getText()));
			vars[7] = new SnmpInt(Integer.parseInt(new StringBuffer().append(atucMinRateSP.getValue()).append("").toString()));					
			vars[8] = new SnmpInt(Integer.parseInt(new StringBuffer().append(atucMaxRateSP.getValue()).append("").toString()));
			vars[9] = new SnmpInt(Integer.parseInt(atucMaxDelayTF.getText()));
			vars[10] = new SnmpInt(Integer.parseInt(aturTargetMarginTF.getText()));
			vars[11] = new SnmpInt(Integer.parseInt(aturMinMarginTF.getText()));
			vars[12] = new SnmpInt(Integer.parseInt(aturMaxMarginTF.getText()));
			vars[13] = new SnmpInt(Integer.parseInt(new StringBuffer().append(aturMinRateSP.getValue()).append("").toString()));
			vars[14] = new SnmpInt(Integer.parseInt(new StringBuffer().append(aturMaxRateSP.getValue()).append("").toString()));
			vars[15] = new SnmpInt(Integer.parseInt(aturMaxDelayTF.getText()));
			vars[16] = new SnmpInt(pmStateValue[pmStateCB.getSelectedIndex()]);
			vars[17] = new SnmpInt(Integer.parseInt(l2EntryThresholdRateTF.getText()));
			vars[18] = new SnmpInt(Integer.parseInt(l2EntryRateMinTimeTF.getText()));
			vars[19] = new SnmpInt(Integer.parseInt(l2ExitThresholdRateTF.getText()));
			vars[20] = new SnmpInt(Integer.parseInt(l2MinRateTF.getText()));
			// Column 23 always receives the constant 4. Modify never writes this column and the
			// read never fetches it.
			vars[21] = new SnmpInt(4);
			
			// The new row's 22 values are sent in one multi-value set.
			snmpUtil.setValues(oids,vars,SNMPUtil.SET_MULTIPLE_VALUE,"ADD ADSL Line Profile");
			setBusyCursor();
		}catch(Exception ex){
			ex.printStackTrace();
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", "");
			return;
		}
		// Add hides the dialog and refreshes only when no exception occurred; early returns
		// and the catch above keep it open for correction.
		frame.setVisible(false);
		// As in Modify, the table model must be a LocalProfileManagementScreen.ProfileTableModel
		// for the refresh to run.
		profileTable.clearSelection();
		((LocalProfileManagementScreen.ProfileTableModel)profileTable.getModel()).refresh();
		profileTable.revalidate();
	}

	/**
	 * Hides the dialog without writing anything to the device, which lets the blocked showScreen
	 * call return.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		frame.setVisible(false);
	}

	/**
	 * Enter runs the Modify handler only while the button has focus and is enabled. The null event
	 * is safe because the handler never reads it.
	 */
	public void modifyBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.hasFocus() && modifyBtn.isEnabled()) {
			modifyBtn_actionPerformed(null);
		}
	}

	/**
	 * Same Enter handling for Add, also passing a null event that the handler ignores.
	 */
	public void addBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus() && addBtn.isEnabled()) {
			addBtn_actionPerformed(null);
		}
	}

	/**
	 * Same Enter handling for Cancel, which only hides the dialog.
	 */
	public void cancelBtn_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.hasFocus() && cancelBtn.isEnabled()) {
			cancelBtn_actionPerformed(null);
		}
	}

}
