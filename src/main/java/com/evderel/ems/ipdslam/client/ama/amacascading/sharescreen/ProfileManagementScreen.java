/*
 * Builds a modal dialog for adding, modifying or viewing line-configuration profile records of
 * type AMAProfileTemplate, kept in the "AMAProfileTemplate" table of a UserStorageAPI store. A
 * constructor runs jbInit, which lays out four tabs of fields, fills the combo boxes, wires
 * listeners and fetches the store handle; it then records the mode and calls screenCustomize to
 * tailor the buttons and fill the fields. The caller then calls showScreen, which blocks while the
 * dialog is up. The Add and Modify buttons check every field with isLogic, copy the fields into a
 * new template and write it to the store. Only after a successful write do they hide the dialog
 * and refresh the caller's table. The store handle is a static field shared by every instance and
 * reassigned on each construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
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
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Modal editor panel. It owns its JDialog and adds itself to the dialog's content pane. The mode
 * is one of the three int constants below, and the mode controls which buttons stay visible and
 * where the field values come from.
 */
public class ProfileManagementScreen extends JPanel{
	/**
	 * Mode values compared by screenCustomize and setScreenValues(String). Any other int leaves
	 * both the Add and Modify buttons in place and fills no fields.
	 */
	public static final int ADD_SCREEN = 1;
	public static final int MODIFY_SCREEN = 2;
	public static final int DETAILS_SCREEN = 3;

	/**
	 * Replaced in each constructor by a dialog owned by the caller's frame. All show and hide
	 * calls go through this field.
	 */
	private JDialog frame = new JDialog();
	/**
	 * Table refreshed after a successful save. It is set only by the second constructor, so the
	 * first constructor leaves it null.
	 */
	private JTable profileTable;
	/**
	 * Static, so every open screen shares whichever handle the most recent paraInit fetched. If it
	 * is null, both save actions and the load-by-name path return without doing anything.
	 */
	private static UserStorageAPI userDbApi = null;
	/**
	 * Store table name, used for reading a profile by name, for both duplicate queries in the Add
	 * path, and through getObject.
	 */
	private String tableName = "AMAProfileTemplate";
	private int screenType;
	/**
	 * Position in profiles of the record first shown, and the combo selection applied by
	 * setProfileList. The default of -1 is always overwritten by the constructor argument.
	 */
	private int selectedIndex = -1;
	/**
	 * List of AMAProfileTemplate records. Only the Modify and Details paths read it:
	 * setProfileList builds the name combo from it and setScreenValues() indexes into it.
	 */
	private Vector profiles;

	/**
	 * The order of these labels matters. screenInit adds them to standardCB in this order, the
	 * standard listener tests entries 1, 3, 4 and 5 by index, and setScreenDefaultValues selects
	 * entry 5.
	 */
	private String[] standardOption = {"adsl","adsl2", "adsl2Plus","readsl2","adsl2Auto","adsl2PlusAuto"};
	private int[] standerdValue = {4,
							26,
							27,
							28,
							29,
							30};
	
	//lineType
	String[] lineTypeOption = {"fastOnly","interleavedOnly"};
	/**
	 * The option arrays in this block feed their combo boxes in array order in screenInit. The
	 * combo index therefore equals the array index, and setScreenDefaultValues relies on this when
	 * it picks defaults by position.
	 */
	int[] lineTypeValue = {2,
		    							3};
	//psdMaskType
	String[] psdMaskTypeOption = {"adsl", 
			    								"hsadslM1", 
			    								"hsadslM2", 
			    								"msk2Rfi", 
			    								"flatMskRfi", 
			    								"cabMsk2Rfi", 
			    								"coMsk2Rfi0", 
			    								"adsl2NonovlpM1",
			    								"adsl2NonovlpM2",
			    								"adsl2NonovlpFlat"};
	int[] padMaskTypeValue = {0,
													3,
													4,
													32768,
													32771,
													32772,
													49152,
													275,
													291,
													259};
	
	/**
	 * Entry 0, "fixed", is special. Selecting it hides the minimum-rate spinners, and the save
	 * paths then store the max rate as the min rate.
	 */
	String[] atucConfRateModeOption = {"fixed", "adaptAtStartup", "adaptAtRuntime"};
	int[] atucConfRateModeValue = {1,2,3};
	
	String[] dmtConfModeOption = {"ecMode", "fdmMode"};
	int[] dmtConfModeValue = {1,2};
	
	
	String[] dmtTrellisOption = {"on", "off"};
	int[] dmtTrellisValue = {1,2};
	
	
	/**
	 * The label order matches the four stored strings that setScreenValues and the save methods
	 * map to combo indices 0 through 3.
	 */
	String[] pmStateOption = {"Disable", "L2 Enable", "L3 Enable", "L2&L3 Enable"};
	int[] pmStateValue = {0x00,0x02,0x01,0x03};
	
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel btnPanel = new JPanel();
	JLabel jLabel1 = new JLabel();
	JComboBox profileCbx = new JComboBox();
	JButton modifyBtn = new JButton();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JTextField profileNameTF = new JTextField();
	JTextField profileDescriptionTF = new JTextField();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	XYLayout xYLayout1 = new XYLayout();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();
	JPanel jPanel11 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border9 = new TitledBorder(border8, "hjgfjhg");
	Border border10 = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	Border border11 = new TitledBorder(border10, "SNR Margin(dB/10)");
	Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border13 = new TitledBorder(border12, "Minimum Time(sec)");
	Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border15 = new TitledBorder(border14,
							"Tx Rate(Kbps) and Delay(sec)");
	Border border16 = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	Border border17 = new TitledBorder(border16,
								"TX Rate(Kbps) and Delay(ms)");
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JTextField aturTargetMarginTF = new JTextField();
	JTextField aturMaxMarginTF = new JTextField();
	JTextField aturMinMarginTF = new JTextField();
	JTextField aturDownMarginTF = new JTextField();
	JTextField aturUpMarginTF = new JTextField();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JTextField aturUpShiftTimeTF = new JTextField();
	JTextField aturDownShiftTimeTF = new JTextField();
	JTextField aturMaxDelayTF = new JTextField();
	/**
	 * The upstream-side rate spinners start at 32, are bounded 32 to 2784 and step by 32, which
	 * matches the tooltip and the 32..2784 check in isLogic. The 1088 default set for the max
	 * spinner is 34 steps of 32.
	 */
	JSpinner aturMinRateSP = new JSpinner(new SpinnerNumberModel(32,32,2784,32));
	JSpinner aturMaxRateSP = new JSpinner(new SpinnerNumberModel(32,32,2784,32));
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border19 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JLabel jLabel18 = new JLabel();
	JLabel jLabel19 = new JLabel();
	JComboBox standardCB = new JComboBox();
	JComboBox lineTypeCB = new JComboBox();
	JComboBox psdMaskTypeCB = new JComboBox();
	JComboBox rateModeCB = new JComboBox();
	JComboBox dmtCfgModeCB = new JComboBox();
	JComboBox dmtTrellisOpCB = new JComboBox();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JPanel jPanel12 = new JPanel();
	JPanel jPanel13 = new JPanel();
	JPanel jPanel14 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border21 = new TitledBorder(border20, "SNR Margin(dB/10)");
	Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border23 = new TitledBorder(border22, "Minimum Time(sec)");
	Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border25 = new TitledBorder(border24,
								"TX Rate(Kbps) and Delay(ms)");
	JLabel jLabel20 = new JLabel();
	JLabel jLabel21 = new JLabel();
	JLabel jLabel22 = new JLabel();
	JLabel jLabel23 = new JLabel();
	JLabel jLabel24 = new JLabel();
	JLabel jLabel25 = new JLabel();
	JLabel jLabel26 = new JLabel();
	JLabel jLabel27 = new JLabel();
	JLabel jLabel28 = new JLabel();
	JLabel jLabel29 = new JLabel();
	JTextField atucTargetMarginTF = new JTextField();
	JTextField atucMaxMarginTF = new JTextField();
	JTextField atucMinMarginTF = new JTextField();
	JTextField atucDownMarginTF = new JTextField();
	JTextField atucUpMarginTF = new JTextField();
	JTextField atucMinUpShiftTimeTF = new JTextField();
	JTextField atucMinDownShiftTimeTF = new JTextField();
	JTextField atucMaxDelayTF = new JTextField();
	/**
	 * Downstream-side rate spinners step by 32 up to 28000, which is exactly 875 steps. The 28000
	 * default for the max spinner sits at the top of the range.
	 */
	JSpinner atucMinRateSP = new JSpinner(new SpinnerNumberModel(32,32,28000,32));
	JSpinner atucMaxRateSP = new JSpinner(new SpinnerNumberModel(32,32,28000,32));
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	GridBagLayout gridBagLayout7 = new GridBagLayout();
	GridBagLayout gridBagLayout8 = new GridBagLayout();
	Border border26 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	JLabel jLabel30 = new JLabel();
	JLabel jLabel31 = new JLabel();
	JLabel jLabel32 = new JLabel();
	JLabel jLabel33 = new JLabel();
	JLabel jLabel34 = new JLabel();
	JLabel jLabel35 = new JLabel();
	JLabel jLabel36 = new JLabel();
	JLabel jLabel37 = new JLabel();
	JTextField l0TimeTF = new JTextField();
	JTextField l2TimeTF = new JTextField();
	JTextField l2AtprTF = new JTextField();
	JTextField l2ExitThresholdRateTF = new JTextField();
	JTextField l2EntryThresholdRateTF = new JTextField();
	JTextField l2EntryRateMinTimeTF = new JTextField();
	JTextField l2MinRateTF = new JTextField();
	JComboBox pmStateCB = new JComboBox();
	GridBagLayout gridBagLayout9 = new GridBagLayout();
	Border border27 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border28 = new TitledBorder(border27, "SNR Margin(dB/10)");
	Border border29 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	Border border30 = new TitledBorder(border29,
								"TX Rate(Kbps) and Delay(ms)");
	/**
	 * Add and Modify share the button panel. screenCustomize removes whichever one does not fit
	 * the mode, and Details mode removes both.
	 */
	JButton addBtn = new JButton();
	JButton cancelBtn = new JButton();

	
	/**
	 * The order inside the try matters. jbInit builds the UI first, then the mode, index and list
	 * are stored, because screenCustomize reads them. Any exception is printed and swallowed,
	 * which leaves a partly built panel instead of failing the caller.
	 */
	public ProfileManagementScreen(int screenType, Vector profiles, int selectedIndex, JFrame parentJFrame){
		try {
			this.frame = new JDialog(parentJFrame);
			frame.setModal(true);
			
			jbInit();
			this.screenType = screenType;
			this.selectedIndex = selectedIndex;
			this.profiles = profiles;
			
			screenCustomize();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Same as the first constructor but also keeps the caller's table, so a successful Add or
	 * Modify can clear its selection and revalidate it.
	 */
	public ProfileManagementScreen(int screenType, JTable profileTable, Vector profiles, int selectedIndex, JFrame parentJFrame){
		try {
			this.frame = new JDialog(parentJFrame);
			frame.setModal(true);
			
			jbInit();
			this.screenType = screenType;
			this.selectedIndex = selectedIndex;
			this.profiles = profiles;
			this.profileTable = profileTable;
			
			screenCustomize();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Applies the mode chosen at construction. Add mode shows defaults and an editable name.
	 * Details mode shows a read-only record. Modify mode shows an editable record. In every mode
	 * the panel then goes into the dialog's centre.
	 */
	private void screenCustomize(){
		
		// Add mode removes the profile-picker combo and its label, because a new record has no
		// existing entry to switch between.
		if(screenType == ProfileManagementScreen.ADD_SCREEN){
			jPanel1.remove(profileCbx);
			jPanel1.remove(jLabel1);
			profileNameTF.setEditable(true);
			setScreenDefaultValues();
			btnPanel.remove(modifyBtn);
			frame.setTitle("Add Profile");
		}else if(screenType == ProfileManagementScreen.DETAILS_SCREEN){
			// Details mode locks every field before loading values, so the user can browse but not
			// edit.
			setProfileList();
			setScreenEditable(false);
			btnPanel.remove(modifyBtn);
			btnPanel.remove(addBtn);
			frame.setTitle("Profile Details");
			setScreenValues();
		}else if(screenType == ProfileManagementScreen.MODIFY_SCREEN ){
			// Modify mode keeps the fields editable as jbInit left them, loads the selected record
			// from the in-memory list, and hides Add.
			setProfileList();
			btnPanel.remove(addBtn);
			frame.setTitle("Modify Profile");
			setScreenValues();
		}
		
		// The panel goes into the dialog only after it has been tailored, so the later pack in
		// showScreen measures the final layout.
		frame.getContentPane().add(this, BorderLayout.CENTER);
	}
	
	/**
	 * Fills the name combo from profiles and only then adds the listener. Neither the initial fill
	 * nor setSelectedIndex can therefore trigger a store lookup; the first values come from
	 * setScreenValues(), which reads the in-memory list.
	 */
	private void setProfileList(){
		for(int i = 0 ; i < profiles.size(); i++){
			profileCbx.addItem(((AMAProfileTemplate)profiles.get(i)).getProfileName());
		}
		
		// The selection must be a valid position in profiles, or -1 for none. A value outside that
		// range makes JComboBox throw, and the constructor's catch swallows it.
		profileCbx.setSelectedIndex(this.selectedIndex);
		
		profileCbx.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setBusyCursor();
				clearScreen();
				// Each later pick wipes every field and then reloads the record by name from the
				// store, not from the vector. A record changed in the store since the list was
				// built therefore shows its current values.
				setScreenValues(profileCbx.getSelectedItem().toString());
				setNormalCursor();
			}
		});
	}
	
	/**
	 * Builds the whole widget tree: the header row with the picker, the name and description rows,
	 * four tabs (line interface, downstream side, upstream side, power management), and the button
	 * row. It then fills the combos, fetches the store handle, and attaches per-field key and
	 * focus listeners.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jLabel1.setText("Select a profile: ");
		modifyBtn.setText("Modify");
		modifyBtn
						.addKeyListener(new ProfileManagementScreen_modifyBtn_keyAdapter(this));
		modifyBtn
						.addActionListener(new ProfileManagementScreen_modifyBtn_actionAdapter(
										this));
		jPanel2.setBorder(border1);
		jPanel2.setLayout(borderLayout2);
		jPanel4.setBorder(border2);
		jPanel4.setLayout(gridBagLayout1);
		jTabbedPane1.setBorder(border3);
		jLabel2.setText("Profile Name: ");
		jLabel3.setText("Profile Description: ");
		profileNameTF.setEditable(false);
		profileNameTF.setText("");
		profileDescriptionTF.setText("");
		jPanel1.setLayout(xYLayout1);
		jPanel5.setBorder(border4);
		jPanel5.setLayout(gridLayout1);
		jPanel9.setBorder(border28);
		jPanel9.setLayout(gridBagLayout2);
		jPanel10.setBorder(border13);
		jPanel10.setLayout(gridBagLayout3);
		jPanel11.setBorder(border30);
		jPanel11.setLayout(gridBagLayout4);
		jLabel4.setText("Target SNR Margin: ");
		jLabel5.setText("Max SNR Margin: ");
		jLabel6.setText("Min SNR Margin: ");
		jLabel7.setText("DnShift SNR Margin: ");
		jLabel8.setText("UpShift SNR Margin: ");
		jLabel9.setText("Min UpShift Time: ");
		jLabel10.setText("Min DnShift Time: ");
		jLabel11.setText("Min TX Rate: ");
		jLabel12.setText("Max TX Rate: ");
		jLabel13.setText("Max Interleave Delay: ");
		jPanel6.setBorder(border18);
		jPanel6.setLayout(gridLayout2);
		jPanel7.setBorder(border19);
		jPanel7.setLayout(gridBagLayout5);
		jLabel14.setText("Standard: ");
		jLabel15.setText("Line Type: ");
		jLabel16.setText("Psd Mask Type: ");
		jLabel17.setText("Rate Mode: ");
		jLabel18.setText("Dmt Configure Mode: ");
		jLabel19.setText("Dmt Trellis Operation: ");
		jPanel14.setBorder(border21);
		jPanel14.setLayout(gridBagLayout6);
		jPanel13.setBorder(border23);
		jPanel13.setLayout(gridBagLayout7);
		jPanel12.setBorder(border25);
		jPanel12.setLayout(gridBagLayout8);
		jLabel20.setText("Target SNR Margin: ");
		jLabel21.setText("Max SNR Margin: ");
		jLabel22.setText("Min SNR Margin: ");
		jLabel23.setText("DnShift SNR Margin: ");
		jLabel24.setText("UpShift SNR Margin: ");
		jLabel25.setText("Min UpShift Time: ");
		jLabel26.setText("Min DnShift Time: ");
		jLabel27.setText("Min TX Rate: ");
		jLabel28.setText("Max TX Rate: ");
		jLabel29.setText("Max Interleave Delay: ");
		jPanel8.setBorder(border26);
		jPanel8.setLayout(gridBagLayout9);
		jLabel30.setText("PM State: ");
		jLabel31.setText("L0 Time(sec): ");
		jLabel32.setText("L2 Time(sec): ");
		jLabel33.setText("L2 ATPR(dB/10): ");
		jLabel34.setText("L2 Min Rate(Kbit/s): ");
		jLabel35.setText("L2 Exit Threshold Rate(Kbit/s): ");
		jLabel36.setText("L2 Entry Threshold Rate(Kbit/s): ");
		jLabel37.setText("L2 Entry Rate Min Time(sec): ");
		addBtn.setText("Add");
		addBtn
						.addKeyListener(new ProfileManagementScreen_addBtn_keyAdapter(this));
		addBtn
						.addActionListener(new ProfileManagementScreen_addBtn_actionAdapter(
										this));
		cancelBtn.setText("Cancel");
		cancelBtn
						.addKeyListener(new ProfileManagementScreen_cancelBtn_keyAdapter(
										this));
		cancelBtn
						.addActionListener(new ProfileManagementScreen_cancelBtn_actionAdapter(
										this));
		
		// The layout has three parts: the picker header at the top, the name/description block
		// above the tabbed pane in the centre, and the buttons at the bottom.
		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jPanel4, BorderLayout.NORTH);
		this.add(btnPanel, BorderLayout.SOUTH);
		btnPanel.add(addBtn);
		btnPanel.add(modifyBtn);
		btnPanel.add(cancelBtn);
		jPanel2.add(jTabbedPane1, BorderLayout.CENTER);
		jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						10, 5, 10), 0, 0));
		jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						10, 5, 10), 0, 0));
		jPanel4.add(profileDescriptionTF, new GridBagConstraints(1, 1, 1, 1,
				1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 5, 5), 455, 0));
		jPanel4.add(profileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 5, 367), 20, 0));
		jPanel1.add(jLabel1, new XYConstraints(12, 6, -1, -1));
		jPanel1.add(profileCbx, new XYConstraints(127, 3, 99, -1));	
		// ATUC and ATUR screen
		jTabbedPane1.add(jPanel7, "Line Interface");
		// Each side tab is a one-row grid of three titled sub-panels: margins, shift times, and
		// rates with delay. The ATUR tab uses jPanel9 through jPanel11 and the ATUC tab uses
		// jPanel14, jPanel13 and jPanel12.
		jTabbedPane1.add(jPanel6, "ATUC");
		jTabbedPane1.add(jPanel5, "ATUR");
		jTabbedPane1.add(jPanel8, "Power Management Mode");
		jPanel5.add(jPanel9, null);
		jPanel5.add(jPanel10, null);
		jPanel5.add(jPanel11, null);
		jPanel9.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel10.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel10.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel11.add(jLabel12, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel11.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel9.add(aturTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturDownMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel9.add(aturUpMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel10.add(aturUpShiftTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel10.add(aturDownShiftTimeTF, new GridBagConstraints(1, 1, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(aturMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel11.add(aturMaxDelayTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(jLabel14, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel15, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel16, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel17, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel18, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(jLabel19, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel7.add(standardCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(lineTypeCB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(psdMaskTypeCB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(rateModeCB, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(dmtCfgModeCB, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel7.add(dmtTrellisOpCB, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel6.add(jPanel14, null);
		jPanel6.add(jPanel13, null);
		jPanel6.add(jPanel12, null);
		jPanel14.add(jLabel20, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(jLabel21, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(jLabel22, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(jLabel23, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(jLabel24, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel14.add(atucTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucDownMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel14.add(atucUpMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel13.add(jLabel25, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel13.add(jLabel26, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel13.add(atucMinUpShiftTimeTF, new GridBagConstraints(1, 0, 1, 1,
				1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel13.add(atucMinDownShiftTimeTF, new GridBagConstraints(1, 1, 1, 1,
				1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel12.add(jLabel28, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel12.add(jLabel29, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel12.add(atucMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel12.add(atucMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(jLabel30, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel31, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel32, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel33, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel37, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel36, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(l2TimeTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l0TimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2AtprTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2EntryRateMinTimeTF, new GridBagConstraints(3, 3, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2MinRateTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2ExitThresholdRateTF, new GridBagConstraints(3, 1, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(pmStateCB, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(l2EntryThresholdRateTF, new GridBagConstraints(3, 2, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
		jPanel8.add(jLabel34, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		jPanel8.add(jLabel35, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));
		
		// The tooltip ranges repeat the bounds given to the focus adapters below and checked in
		// isLogic. A range changed in one place has to be changed in all three.
		aturMaxRateSP.setToolTipText("32~2784, multiple of 32");
		aturMinRateSP.setToolTipText("32~2784, multiple of 32");
		aturTargetMarginTF.setToolTipText("0..310");
		aturMaxMarginTF.setToolTipText("0..310");
		aturMinMarginTF.setToolTipText("0..310");
		aturDownMarginTF.setToolTipText("0..310");
		aturUpMarginTF.setToolTipText("0..310");
		aturUpShiftTimeTF.setToolTipText("0 .. 16383");
		aturDownShiftTimeTF.setToolTipText("0 .. 16383");
		aturMaxDelayTF.setToolTipText("0 .. 255");
		atucMaxRateSP.setToolTipText("32~28000, multiple of 32");
		atucMinRateSP.setToolTipText("32~28000, multiple of 32");
		atucTargetMarginTF.setToolTipText("0..310");
		atucMaxMarginTF.setToolTipText("0..310");
		atucMinMarginTF.setToolTipText("0..310");
		atucDownMarginTF.setToolTipText("0..310");
		atucUpMarginTF.setToolTipText("0..310");
		atucMinUpShiftTimeTF.setToolTipText("0 .. 16383");
		atucMinDownShiftTimeTF.setToolTipText("0 .. 16383");
		atucMaxDelayTF.setToolTipText("0 .. 255");
		l0TimeTF.setToolTipText("0 .. 255");
		l2TimeTF.setToolTipText("0 .. 255");
		l2AtprTF.setToolTipText("0 .. 310");
		l2ExitThresholdRateTF.setToolTipText("0 .. 30000");
		l2EntryThresholdRateTF.setToolTipText("0 .. 30000");
		l2EntryRateMinTimeTF.setToolTipText("900 .. 65535");
		l2MinRateTF.setToolTipText("8 .. 1024");
	
		// screenInit must run before the listeners below are attached, because its clearScreen
		// call rewrites every field.
		screenInit();
		paraInit();
		// Every numeric text field gets its own key adapter bound to this screen. The spinners and
		// combos are not included.
		aturTargetMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		aturMaxMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		aturMinMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		aturDownMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		aturUpMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		aturUpShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
		aturDownShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
		aturMaxDelayTF.addKeyListener(new JTextField_keyAdapter(this));
		atucTargetMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		atucMaxMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		atucMinMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		atucDownMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		atucUpMarginTF.addKeyListener(new JTextField_keyAdapter(this));
		atucMinUpShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
		atucMinDownShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
		atucMaxDelayTF.addKeyListener(new JTextField_keyAdapter(this));
		l0TimeTF.addKeyListener(new JTextField_keyAdapter(this));
		l2TimeTF.addKeyListener(new JTextField_keyAdapter(this));
		l2AtprTF.addKeyListener(new JTextField_keyAdapter(this));
		l2ExitThresholdRateTF.addKeyListener(new JTextField_keyAdapter(this));
		l2EntryThresholdRateTF.addKeyListener(new JTextField_keyAdapter(this));
		l2EntryRateMinTimeTF.addKeyListener(new JTextField_keyAdapter(this));
		l2MinRateTF.addKeyListener(new JTextField_keyAdapter(this));


		// Each focus adapter receives the field and an inclusive lower and upper bound. For every
		// field these match the corresponding check in isLogic: 0..310 for margins and ATPR,
		// 0..16383 for shift times, 0..255 for delays and L0/L2 times, 0..30000 for the
		// thresholds, 900..65535 for the entry time, and 8..1024 for the L2 min rate.
		aturTargetMarginTF.addFocusListener(new JTextField_focusAdapter(
				aturTargetMarginTF,0,310));
		aturMaxMarginTF.addFocusListener(new JTextField_focusAdapter(
				aturMaxMarginTF,0,310));
		aturMinMarginTF.addFocusListener(new JTextField_focusAdapter(
				aturMinMarginTF,0,310));
		aturDownMarginTF.addFocusListener(new JTextField_focusAdapter(
				aturDownMarginTF,0,310));
		aturUpMarginTF.addFocusListener(new JTextField_focusAdapter(
				aturUpMarginTF,0,310));
		aturUpShiftTimeTF.addFocusListener(new JTextField_focusAdapter(
				aturUpShiftTimeTF,0,16383));
		aturDownShiftTimeTF.addFocusListener(new JTextField_focusAdapter(
				aturDownShiftTimeTF,0,16383));
		aturMaxDelayTF.addFocusListener(new JTextField_focusAdapter(
				aturMaxDelayTF,0,255));
		atucTargetMarginTF.addFocusListener(new JTextField_focusAdapter(
				atucTargetMarginTF,0,310));
		atucMaxMarginTF.addFocusListener(new JTextField_focusAdapter(
				atucMaxMarginTF,0,310));
		atucMinMarginTF.addFocusListener(new JTextField_focusAdapter(
				atucMinMarginTF,0,310));
		atucDownMarginTF.addFocusListener(new JTextField_focusAdapter(
				atucDownMarginTF,0,310));
		atucUpMarginTF.addFocusListener(new JTextField_focusAdapter(
				atucUpMarginTF,0,310));
		atucMinUpShiftTimeTF.addFocusListener(new JTextField_focusAdapter(
				atucMinUpShiftTimeTF,0,16383));
		atucMinDownShiftTimeTF.addFocusListener(new JTextField_focusAdapter(
				atucMinDownShiftTimeTF,0,16383));
		atucMaxDelayTF.addFocusListener(new JTextField_focusAdapter(
				atucMaxDelayTF,0,255));
		l0TimeTF.addFocusListener(new JTextField_focusAdapter(
				l0TimeTF,0,255));
		l2TimeTF.addFocusListener(new JTextField_focusAdapter(
				l2TimeTF,0,255));
		l2AtprTF.addFocusListener(new JTextField_focusAdapter(
				l2AtprTF,0,310));
		l2ExitThresholdRateTF.addFocusListener(new JTextField_focusAdapter(
				l2ExitThresholdRateTF, 0, 30000));
		l2EntryThresholdRateTF.addFocusListener(new JTextField_focusAdapter(
				l2EntryThresholdRateTF, 0, 30000));
		l2EntryRateMinTimeTF.addFocusListener(new JTextField_focusAdapter(
				l2EntryRateMinTimeTF, 900, 65535));
		l2MinRateTF.addFocusListener(new JTextField_focusAdapter(
				l2MinRateTF, 8, 1024));

	
	}
	
	/**
	 * Fills each combo from its option array in array order, adds the two listeners that reshape
	 * the form, then clears every field and applies the shared font to the whole tree.
	 */
	private void screenInit(){
		for(int i = 0 ; i < standardOption.length ; i++){
			standardCB.addItem(standardOption[i]);
		}
		
		for(int i = 0 ; i < lineTypeOption.length ; i++){
			lineTypeCB.addItem(lineTypeOption[i]);
		}
		
		for(int i = 0 ; i < psdMaskTypeOption.length ; i++){
			psdMaskTypeCB.addItem(psdMaskTypeOption[i]);
		}
		
		for(int i = 0 ; i < atucConfRateModeOption.length ; i++){
			this.rateModeCB.addItem(atucConfRateModeOption[i]);
		}
		
		for(int i = 0 ; i < dmtConfModeOption.length ; i++){
			dmtCfgModeCB.addItem(dmtConfModeOption[i]);
		}
		
		for(int i = 0 ; i < dmtTrellisOption.length ; i++){
			dmtTrellisOpCB.addItem(dmtTrellisOption[i]);
		}
		
		for(int i = 0 ; i < pmStateOption.length ; i++){
			pmStateCB.addItem(pmStateOption[i]);
		}
		
		
		// Reacts to every change of the standard, including changes made by code. Loading a record
		// or applying defaults can therefore lock or unlock the DMT mode combo, even after
		// setScreenEditable has run.
		standardCB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				
				// clearScreen sets index -1, which fires this listener with nothing selected, so
				// it must return before calling toString on a null item.
				if(standardCB.getSelectedIndex() < 0)
					return;

				String standard = standardCB.getSelectedItem().toString();
				// Of the six standards, four (entries 1, 3, 4 and 5) force the DMT mode to index 1
				// and disable it, and entries 0 and 2 re-enable it. For example, the default
				// adsl2PlusAuto locks the combo on fdmMode. The load methods set the standard
				// before the DMT mode, so a stored DMT value replaces the forced one.
				if(standard.equals(standardOption[1])
						|| standard.equals(standardOption[3])
						|| standard.equals(standardOption[4])
						|| standard.equals(standardOption[5])){
					dmtCfgModeCB.setSelectedIndex(1);
					dmtCfgModeCB.setEnabled(false);
				}else{
					dmtCfgModeCB.setEnabled(true);
				}
				

			}
		});
		
		
		// Switches between the fixed layout and the adaptive layout. In the fixed layout the
		// min-rate row disappears and the max spinner is labelled plainly as the rate; the save
		// methods then copy the max spinner into the min field.
		rateModeCB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(rateModeCB.getSelectedIndex() < 0)
					return;
				
				// Removing a component that is already absent is allowed by Swing, so choosing
				// "fixed" several times in a row is harmless.
				if(rateModeCB.getSelectedItem().toString().equals(atucConfRateModeOption[0])) {
			
						jPanel11.remove(jLabel11);
						jLabel12.setText("TX Rate: ");
						jPanel11.remove(aturMinRateSP);
					
					
						jPanel12.remove(jLabel27);
						jLabel28.setText("TX Rate: ");
						jPanel12.remove(atucMinRateSP);
					
				}
			
				else {
					
						// The min-rate label and spinner are re-added at row 0 of each rate panel.
						// Adding a component that is already present moves it, so switching
						// between the adaptive modes does not duplicate it.
						jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
								GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
										5, 5, 5), 0, 0));
						jLabel12.setText("Max TX Rate: ");
						jPanel11.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0,
								GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
								new Insets(5, 5, 5, 5), 0, 0));
					
						jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
								GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
										5, 5, 5), 0, 0));
						jLabel28.setText("Max TX Rate: ");
						jPanel12.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
								GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
								new Insets(5, 5, 5, 5), 0, 0));
				
				}
				
				// Forces both rate panels to refresh after rows were added or removed while the
				// dialog may already be on screen.
				jPanel11.updateUI();
				jPanel12.updateUI();
				
			}
		});
		// Starts with every combo unselected and every text field empty. Add mode then overwrites
		// these with defaults, and the other modes overwrite them with a record.
		clearScreen();
		
		// The font is applied after the combos are filled, so the whole component tree, combo
		// items included, gets the shared font.
		UIUtil.setAllComponentFont(this);
	}
	
	/**
	 * Called at the end of layout, on every construction. It overwrites the static handle for all
	 * instances.
	 */
	private void paraInit(){
		userDbApi = ClientAPIUtil.getUserStorageAPI();
	}
	
	
	
	//Set the cursor into Busy status
	private void setBusyCursor(){
		// Both cursor helpers set the cursor on this panel only. Callers pair a busy call with a
		// normal call on each exit path they control.
		this.setCursor(UIUtil.getBusyCursor());
	}
	
	private void setNormalCursor(){
		this.setCursor(UIUtil.getNormalCursor());
	}
	/**
	 * Toggles every input except the profile name. The name's editability is set only by jbInit
	 * (off) and Add mode (on), so it stays read-only when browsing or modifying.
	 */
	public void setScreenEditable(boolean b){
		profileDescriptionTF.setEditable(b);
		standardCB.setEnabled(b);
		lineTypeCB.setEnabled(b);
		psdMaskTypeCB.setEnabled(b);
		rateModeCB.setEnabled(b);
		dmtCfgModeCB.setEnabled(b);
		dmtTrellisOpCB.setEnabled(b);

		aturMaxRateSP.setEnabled(b);
		aturMinRateSP.setEnabled(b);
		aturTargetMarginTF.setEditable(b);
		aturMaxMarginTF.setEditable(b);
		aturMinMarginTF.setEditable(b);
		aturDownMarginTF.setEditable(b);
		aturUpMarginTF.setEditable(b);
		aturUpShiftTimeTF.setEditable(b);
		aturDownShiftTimeTF.setEditable(b);
		aturMaxDelayTF.setEditable(b);

		atucMaxRateSP.setEnabled(b);
		atucMinRateSP.setEnabled(b);
		atucTargetMarginTF.setEditable(b);
		atucMaxMarginTF.setEditable(b);
		atucMinMarginTF.setEditable(b);
		atucDownMarginTF.setEditable(b);
		atucUpMarginTF.setEditable(b);
		atucMinUpShiftTimeTF.setEditable(b);
		atucMinDownShiftTimeTF.setEditable(b);
		atucMaxDelayTF.setEditable(b);
		
		pmStateCB.setEnabled(b);
		l0TimeTF.setEditable(b);
		l2TimeTF.setEditable(b);
		l2AtprTF.setEditable(b);
		l2ExitThresholdRateTF.setEditable(b);
		l2EntryThresholdRateTF.setEditable(b);
		l2EntryRateMinTimeTF.setEditable(b);
		l2MinRateTF.setEditable(b);

	}
	
	/**
	 * Resets combos to no selection and text fields to empty. The spinners are set to 0, so
	 * isLogic would reject the ATUR rate spinners (minimum 32) but accept 0 on the ATUC spinners
	 * (0..28000) unless a record is loaded first.
	 */
	private void clearScreen(){
		// Selecting -1 on standardCB and rateModeCB fires their listeners, and both return early
		// on a negative index.
		standardCB.setSelectedIndex(-1);
		lineTypeCB.setSelectedIndex(-1);
		psdMaskTypeCB.setSelectedIndex(-1);
		rateModeCB.setSelectedIndex(-1);
		dmtCfgModeCB.setSelectedIndex(-1);
		dmtTrellisOpCB.setSelectedIndex(-1);

		aturMaxRateSP.setValue(new Integer(0));
		aturMinRateSP.setValue(new Integer(0));
		aturTargetMarginTF.setText("");
		aturMaxMarginTF.setText("");
		aturMinMarginTF.setText("");
		aturDownMarginTF.setText("");
		aturUpMarginTF.setText("");
		aturUpShiftTimeTF.setText("");
		aturDownShiftTimeTF.setText("");
		aturMaxDelayTF.setText("");

		atucMaxRateSP.setValue(new Integer(0));
		atucMinRateSP.setValue(new Integer(0));
		atucTargetMarginTF.setText("");
		atucMaxMarginTF.setText("");
		atucMinMarginTF.setText("");
		atucDownMarginTF.setText("");
		atucUpMarginTF.setText("");
		atucMinUpShiftTimeTF.setText("");
		atucMinDownShiftTimeTF.setText("");
		atucMaxDelayTF.setText("");

		pmStateCB.setSelectedIndex(-1);
		l0TimeTF.setText("");
		l2TimeTF.setText("");
		l2AtprTF.setText("");
		l2ExitThresholdRateTF.setText("");
		l2EntryThresholdRateTF.setText("");
		l2EntryRateMinTimeTF.setText("");
		l2MinRateTF.setText("");

	}

	/**
	 * Fills the fields from the record at selectedIndex in the in-memory list. It does not change
	 * editability; the caller has already set it.
	 */
	public void setScreenValues(){
		AMAProfileTemplate ama = null;
		
		try{
			// A null list or an out-of-range index throws here. The exception is printed and the
			// method returns, leaving the fields as they were.
			ama = (AMAProfileTemplate)profiles.get(selectedIndex);
		}catch(Exception e){
			e.printStackTrace();
			return;
		}
		
		if (ama==null) {
			return;
		}
		
		profileNameTF.setText(ama.getProfileName());
		profileDescriptionTF.setText(ama.getProfileDescription());
		// setSelectedItem only selects a value already in the combo, so a stored string that
		// matches none of the option labels leaves the prior selection in place.
		standardCB.setSelectedItem(ama.getStandard());
		lineTypeCB.setSelectedItem(ama.getLineType());
		psdMaskTypeCB.setSelectedItem(ama.getPsdMaskType());
		rateModeCB.setSelectedItem(ama.getRateMode());
		dmtCfgModeCB.setSelectedItem(ama.getDmtCfgMode());
		dmtTrellisOpCB.setSelectedItem(ama.getDmtTrellisOp());

		aturMaxRateSP.setValue(new Integer((int) ama.getAturMaxTXRate()));
		aturMinRateSP.setValue(new Integer((int) ama.getAturMinTXRate()));
		aturTargetMarginTF.setText(String.valueOf(ama.getAturTargetMargin()));
		aturMaxMarginTF.setText(String.valueOf(ama.getAturMaxMargin()));
		aturMinMarginTF.setText(String.valueOf(ama.getAturMinMargin()));
		aturDownMarginTF.setText(String.valueOf(ama.getAturDownMargin()));
		aturUpMarginTF.setText(String.valueOf(ama.getAturUpMargin()));
		aturUpShiftTimeTF.setText(String.valueOf(ama.getAturUpTime()));
		aturDownShiftTimeTF.setText(String.valueOf(ama.getAturDownTime()));
		aturMaxDelayTF.setText(String.valueOf(ama.getAturMaxDelay()));

		atucMaxRateSP.setValue(new Integer((int) ama.getAtucMaxTXRate()));
		atucMinRateSP.setValue(new Integer((int) ama.getAtucMinTXRate()));
		atucTargetMarginTF.setText(String.valueOf(ama.getAtucTargetMargin()));
		atucMaxMarginTF.setText(String.valueOf(ama.getAtucMaxMargin()));
		atucMinMarginTF.setText(String.valueOf(ama.getAtucMinMargin()));
		atucDownMarginTF.setText(String.valueOf(ama.getAtucDownMargin()));
		atucUpMarginTF.setText(String.valueOf(ama.getAtucUpMargin()));
		atucMinUpShiftTimeTF.setText(String.valueOf(ama.getAtucUpTime()));
		atucMinDownShiftTimeTF.setText(String.valueOf(ama.getAtucDownTime()));
		atucMaxDelayTF.setText(String.valueOf(ama.getAtucMaxDelay()));

		// Maps the four stored power-management strings to combo indices 0 to 3, the reverse of
		// the save methods. Any other stored string leaves pmStateCB on its previous selection.
		if( ama.getPmState().equals("00:00:00:00:")) {
			pmStateCB.setSelectedIndex(0);
		} else if( ama.getPmState().equals("40:00:00:00:")) {
			pmStateCB.setSelectedIndex(1);
		} else if( ama.getPmState().equals("80:00:00:00:")) {
			pmStateCB.setSelectedIndex(2);
		} else if( ama.getPmState().equals("C0:00:00:00:")) {
			pmStateCB.setSelectedIndex(3);
		}
		l0TimeTF.setText(String.valueOf(ama.getL0Time()));
		l2TimeTF.setText(String.valueOf(ama.getL2Time()));
		l2AtprTF.setText(String.valueOf(ama.getL2ATPR()));
		l2ExitThresholdRateTF.setText(String.valueOf(ama.getL2ExitThresholdRate()));
		l2EntryThresholdRateTF.setText(String.valueOf(ama.getL2EntryThresholdRate()));
		l2EntryRateMinTimeTF.setText(String.valueOf(ama.getL2EntryRateMinTime()));
		l2MinRateTF.setText(String.valueOf(ama.getL2MinRate()));

		
	}

	/**
	 * Loads a record by name from the store, used when the user switches profiles in the picker.
	 * Editability follows the mode: always locked in Details mode, and in Modify mode locked only
	 * for the profile named "default".
	 */
	public void setScreenValues(String profileName){
		if(userDbApi == null)
			return;

		AMAProfileTemplate ama = null;

		try {
			// The store is read live instead of from the profiles vector, so the values shown are
			// the store's current contents for that name.
			ama = (AMAProfileTemplate)userDbApi.getObject(profileName, tableName);
			if (ama == null) {
				return;
			}				
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Editability is set before the fields are filled. Filling standardCB afterwards can still
		// re-enable the DMT mode combo through the standard listener.
		if(screenType == ProfileManagementScreen.DETAILS_SCREEN ){
			setScreenEditable(false);
		}else{
			if(profileName.equals("default")){
				setScreenEditable(false);
			}else {
				setScreenEditable(true);
			}
		}

		// The field mapping here repeats the one in setScreenValues() one for one. A field added
		// to the form needs an entry in both load methods and both save methods.
		profileNameTF.setText(ama.getProfileName());
		profileDescriptionTF.setText(ama.getProfileDescription());
		standardCB.setSelectedItem(ama.getStandard());
		lineTypeCB.setSelectedItem(ama.getLineType());
		psdMaskTypeCB.setSelectedItem(ama.getPsdMaskType());
		rateModeCB.setSelectedItem(ama.getRateMode());
		dmtCfgModeCB.setSelectedItem(ama.getDmtCfgMode());
		dmtTrellisOpCB.setSelectedItem(ama.getDmtTrellisOp());

		aturMaxRateSP.setValue(new Integer((int) ama.getAturMaxTXRate()));
		aturMinRateSP.setValue(new Integer((int) ama.getAturMinTXRate()));
		aturTargetMarginTF.setText(String.valueOf(ama.getAturTargetMargin()));
		aturMaxMarginTF.setText(String.valueOf(ama.getAturMaxMargin()));
		aturMinMarginTF.setText(String.valueOf(ama.getAturMinMargin()));
		aturDownMarginTF.setText(String.valueOf(ama.getAturDownMargin()));
		aturUpMarginTF.setText(String.valueOf(ama.getAturUpMargin()));
		aturUpShiftTimeTF.setText(String.valueOf(ama.getAturUpTime()));
		aturDownShiftTimeTF.setText(String.valueOf(ama.getAturDownTime()));
		aturMaxDelayTF.setText(String.valueOf(ama.getAturMaxDelay()));

		atucMaxRateSP.setValue(new Integer((int) ama.getAtucMaxTXRate()));
		atucMinRateSP.setValue(new Integer((int) ama.getAtucMinTXRate()));
		atucTargetMarginTF.setText(String.valueOf(ama.getAtucTargetMargin()));
		atucMaxMarginTF.setText(String.valueOf(ama.getAtucMaxMargin()));
		atucMinMarginTF.setText(String.valueOf(ama.getAtucMinMargin()));
		atucDownMarginTF.setText(String.valueOf(ama.getAtucDownMargin()));
		atucUpMarginTF.setText(String.valueOf(ama.getAtucUpMargin()));
		atucMinUpShiftTimeTF.setText(String.valueOf(ama.getAtucUpTime()));
		atucMinDownShiftTimeTF.setText(String.valueOf(ama.getAtucDownTime()));
		atucMaxDelayTF.setText(String.valueOf(ama.getAtucMaxDelay()));

		if( ama.getPmState().equals("00:00:00:00:")) {
			pmStateCB.setSelectedIndex(0);
		} else if( ama.getPmState().equals("40:00:00:00:")) {
			pmStateCB.setSelectedIndex(1);
		} else if( ama.getPmState().equals("80:00:00:00:")) {
			pmStateCB.setSelectedIndex(2);
		} else if( ama.getPmState().equals("C0:00:00:00:")) {
			pmStateCB.setSelectedIndex(3);
		}
		l0TimeTF.setText(String.valueOf(ama.getL0Time()));
		l2TimeTF.setText(String.valueOf(ama.getL2Time()));
		l2AtprTF.setText(String.valueOf(ama.getL2ATPR()));
		l2ExitThresholdRateTF.setText(String.valueOf(ama.getL2ExitThresholdRate()));
		l2EntryThresholdRateTF.setText(String.valueOf(ama.getL2EntryThresholdRate()));
		l2EntryRateMinTimeTF.setText(String.valueOf(ama.getL2EntryRateMinTime()));
		l2MinRateTF.setText(String.valueOf(ama.getL2MinRate()));

		
		
	}
	
	/**
	 * Sizes and centres the dialog, then shows it. Because the dialog is modal, the call returns
	 * only after a save or Cancel hides it.
	 */
	public void showScreen(){
		frame.pack();
		// The fixed 660 by 440 size replaces the packed size. For a 1280 by 1024 screen the
		// centring below gives x = 640 - 330 = 310 and y = 512 - 220 = 292.
		frame.setSize(660, 440);
		//----Getting the screen size---------------
		Dimension screenSize =
		  Toolkit.getDefaultToolkit().getScreenSize();
		//---Calculating locations for the dialog so that it center positions itself.
		frame.setLocation(new Point(screenSize.width/2 - frame.getSize().width/2,
									screenSize.height/2 - frame.getSize().height/2));
		
		frame.setVisible(true);	
	}
	
	/**
	 * Defaults for a new profile, chosen by index from the option arrays: adsl2PlusAuto,
	 * interleavedOnly, adsl2NonovlpFlat, adaptAtStartup, fdmMode and "on". Every numeric default
	 * lies inside the range isLogic checks, so an unedited Add form passes validation if a name is
	 * entered.
	 */
	public void setScreenDefaultValues(){
		// Selecting adsl2PlusAuto fires the standard listener, which forces fdmMode and disables
		// that combo. The explicit fdmMode selection two lines down therefore matches what is
		// already forced.
		standardCB.setSelectedItem(standardOption[5]);
		lineTypeCB.setSelectedItem(lineTypeOption[1]);
		psdMaskTypeCB.setSelectedItem(psdMaskTypeOption[9]);
		rateModeCB.setSelectedItem(atucConfRateModeOption[1]);
		dmtCfgModeCB.setSelectedItem(dmtConfModeOption[1]);
		dmtTrellisOpCB.setSelectedItem(dmtTrellisOption[0]);

		// Default rates for the ATUR side: 1088 for the maximum and 32 for the minimum, both
		// multiples of 32 within the 32..2784 spinner bounds.
		aturMaxRateSP.setValue(new Integer(1088));
		aturMinRateSP.setValue(new Integer(32));
		aturTargetMarginTF.setText("60");
		aturMaxMarginTF.setText("310");
		// The ATUR min margin default is 0, as is the ATUC min default. Both lie in the 0..310
		// range that isLogic accepts.
		aturMinMarginTF.setText("0");
		aturDownMarginTF.setText("30");
		aturUpMarginTF.setText("90");
		aturUpShiftTimeTF.setText("30");
		aturDownShiftTimeTF.setText("30");
		aturMaxDelayTF.setText("16");

		atucMaxRateSP.setValue(new Integer(28000));
		atucMinRateSP.setValue(new Integer(32));
		atucTargetMarginTF.setText("60");
		atucMaxMarginTF.setText("310");
		atucMinMarginTF.setText("0");
		atucDownMarginTF.setText("0");
		atucUpMarginTF.setText("120");
		atucMinUpShiftTimeTF.setText("0");
		atucMinDownShiftTimeTF.setText("0");
		atucMaxDelayTF.setText("16");

		// Selecting "Disable" gives index 0, which the save paths map to the first of the four
		// stored strings.
		pmStateCB.setSelectedItem("Disable");
		l0TimeTF.setText("180");
		l2TimeTF.setText("60");
		l2AtprTF.setText("30");
		l2ExitThresholdRateTF.setText("512");
		l2EntryThresholdRateTF.setText("256");
		l2EntryRateMinTimeTF.setText("1800");
		l2MinRateTF.setText("1024");
	}
	
	
	/**
	 * Opens the Add form with no profile list, index 0 and an unshown parent frame. Add mode never
	 * reads the list, so the null list is not touched.
	 */
	public static void main(String []args){
		ProfileManagementScreen pm = new ProfileManagementScreen(ProfileManagementScreen.ADD_SCREEN,null,0, new JFrame());
		pm.showScreen();
	}
	
	
	/**
	 * Validates every numeric input and a non-empty name. It gathers the names of all out-of-range
	 * fields into one message, shows it, and returns false if any check failed. No combo box is
	 * checked.
	 */
	public boolean isLogic(){
		boolean ret = true;
		String errMessage = "";
		try{
			int min;
			// A name that is empty after trimming fails, so a name of only spaces is rejected too.
			if(profileNameTF.getText().trim().equals("")){
				ret = false;
				errMessage =  errMessage + "ProfileName, ";
			}
			
			// Spinner values are read through toString() and parseInt.
			min = Integer.parseInt(aturMaxRateSP.getValue().toString());
			// The ATUR rate checks use 32..2784 to match the spinner model.
			if(min < 32 || min > 2784){
				ret = false;
				errMessage =  errMessage + "aturMaxRate, ";
			}
			min = Integer.parseInt(aturMinRateSP.getValue().toString());
			if(min < 32 || min > 2784){
				ret = false;
				errMessage =  errMessage + "aturMinRate, ";
			}
			min = Integer.parseInt(aturTargetMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "aturTargetMargin, ";
			}
			
			min = Integer.parseInt(aturMaxMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "aturMaxMargin, ";
			}

			min = Integer.parseInt(aturMinMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "aturMinMargin, ";
			}

			min = Integer.parseInt(aturDownMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "aturDownMargin, ";
			}

			min = Integer.parseInt(aturUpMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "aturUpMargin, ";
			}

			min = Integer.parseInt(aturUpShiftTimeTF.getText().trim());
			if(min < 0 || min > 16383){
				ret = false;
				errMessage =  errMessage + "aturUpShiftTime, ";
			}

			min = Integer.parseInt(aturDownShiftTimeTF.getText().trim());
			if(min < 0 || min > 16383){
				ret = false;
				errMessage =  errMessage + "aturDownShiftTime, ";
			}

			min = Integer.parseInt(aturMaxDelayTF.getText().trim());
			if(min < 0 || min > 255){
				ret = false;
				errMessage =  errMessage + "aturMaxDelay, ";
			}
			
			// The ATUC rate checks accept 0 through 28000.
			min = Integer.parseInt(atucMaxRateSP.getValue().toString());
			if(min < 0 || min > 28000){
				ret = false;
				errMessage =  errMessage + "atucMaxRate, ";
			}
			min = Integer.parseInt(atucMinRateSP.getValue().toString());
			if(min < 0 || min > 28000){
				ret = false;
				errMessage =  errMessage + "atucMinRate, ";
			}
			min = Integer.parseInt(atucTargetMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "atucTargetMargin, ";
			}

			min = Integer.parseInt(atucMaxMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "atucMaxMargin, ";
			}

			min = Integer.parseInt(atucMinMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "atucMinMargin, ";
			}

			min = Integer.parseInt(atucDownMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "atucDownMargin, ";
			}
			min = Integer.parseInt(atucUpMarginTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "atucUpMargin, ";
			}
			min = Integer.parseInt(atucMinUpShiftTimeTF.getText().trim());
			if(min < 0 || min > 16383){
				ret = false;
				errMessage =  errMessage + "atucMinUpShiftTime, ";
			}
			min = Integer.parseInt(atucMinDownShiftTimeTF.getText().trim());
			if(min < 0 || min > 16383){
				ret = false;
				errMessage =  errMessage + "atucMinDownShiftTime, ";
			}
			min = Integer.parseInt(atucMaxDelayTF.getText().trim());
			if(min < 0 || min > 255){
				ret = false;
				errMessage =  errMessage + "atucMaxDelay, ";
			}
			min = Integer.parseInt(l0TimeTF.getText().trim());
			if(min < 0 || min > 255){
				ret = false;
				errMessage =  errMessage + "l0Time, ";
			}
			min = Integer.parseInt(l2TimeTF.getText().trim());
			if(min < 0 || min > 255){
				ret = false;
				errMessage =  errMessage + "l2Time, ";
			}
			min = Integer.parseInt(l2AtprTF.getText().trim());
			if(min < 0 || min > 310){
				ret = false;
				errMessage =  errMessage + "l2Atpr, ";
			}
			min = Integer.parseInt(l2ExitThresholdRateTF.getText().trim());
			if(min < 0 || min > 30000){
				ret = false;
				errMessage =  errMessage + "l2ExitThresholdRate, ";
			}
			min = Integer.parseInt(l2EntryThresholdRateTF.getText().trim());
			if(min < 0 || min > 30000){
				ret = false;
				errMessage =  errMessage + "l2EntryThresholdRate, ";
			}
			// This is the only time field whose lower bound is not 0: values below 900 fail. The
			// default of 1800 passes.
			min = Integer.parseInt(l2EntryRateMinTimeTF.getText().trim());
			if(min < 900 || min > 65535){
				ret = false;
				errMessage =  errMessage + "l2EntryRateMinTime, ";
			}
			min = Integer.parseInt(l2MinRateTF.getText().trim());
			if(min < 8 || min > 1024){
				ret = false;
				errMessage =  errMessage + "l2MinRate, ";
			}
			// Removes the trailing comma and space. For example, "aturMaxMargin, l2Time, " becomes
			// "aturMaxMargin, l2Time".
			if(errMessage.length() > 0)
			    errMessage =  errMessage.substring(0, errMessage.length() - 2);
		}catch(Exception e){
			// Reached when a field does not parse, for example an empty or non-numeric text field.
			// The message then lists only the fields flagged before the failing one, and the
			// trailing separator is not removed.
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getWindow(this),
					"Input Error", "Please check input", errMessage);
			return false;
		}
		
		// Range failures reach here with the full trimmed list of offending fields, shown in one
		// status dialog.
		if(!ret){
			SNMPUtil.showStatus(UIUtil.getWindow(this),
					"Input Error", "Please check input", errMessage);
		}
		return ret;
	}
	
	/**
	 * Saves the edited form over the stored record with the same name. It validates first, builds
	 * a fresh template from every field, and updates the store. Only on success does it hide the
	 * dialog and refresh the caller's table.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		try {
			// With no store handle there is nothing to write, so the dialog stays open without any
			// message.
			if(userDbApi == null){
				setNormalCursor();
				return;
			}
			
			// isLogic has already shown its own message, so this path only resets the cursor.
			if(!isLogic()){
				setNormalCursor();
				return;
			}

			setBusyCursor();

			//Save a profile
			AMAProfileTemplate ama = new AMAProfileTemplate();
			// The record is rebuilt from the form instead of edited in place, so every field on
			// the stored record is replaced by the form's current values.
			ama.setProfileName(profileNameTF.getText().trim());
			ama.setProfileDescription(profileDescriptionTF.getText().trim());
			ama.setStandard(standardCB.getSelectedItem().toString());
			ama.setLineType(lineTypeCB.getSelectedItem().toString());
			ama.setPsdMaskType(psdMaskTypeCB.getSelectedItem().toString());
			ama.setRateMode(rateModeCB.getSelectedItem().toString());
			ama.setDmtCfgMode(dmtCfgModeCB.getSelectedItem().toString());
			ama.setDmtTrellisOp(dmtTrellisOpCB.getSelectedItem().toString());

			ama.setAtucTargetMargin(Integer.parseInt(atucTargetMarginTF.getText().trim()));
			ama.setAtucMaxMargin(Integer.parseInt(atucMaxMarginTF.getText().trim()));
			ama.setAtucMinMargin(Integer.parseInt(atucMinMarginTF.getText().trim()));
			ama.setAtucDownMargin(Integer.parseInt(atucDownMarginTF.getText().trim()));
			ama.setAtucUpMargin(Integer.parseInt(atucUpMarginTF.getText().trim()));
			ama.setAtucUpTime(Integer.parseInt(atucMinUpShiftTimeTF.getText().trim()));
			ama.setAtucDownTime(Integer.parseInt(atucMinDownShiftTimeTF.getText().trim()));

			// In fixed rate mode (index 0) the min-rate spinner is hidden, so the min rate is
			// stored equal to the max. For example, a fixed max of 8000 saves min 8000 and max
			// 8000.
			if (this.rateModeCB.getSelectedIndex() == 0) {
				ama.setAtucMinTXRate(Integer.parseInt(atucMaxRateSP.getValue().toString()));
			} else {
				ama.setAtucMinTXRate(Integer.parseInt(atucMinRateSP.getValue().toString()));
			}
			ama.setAtucMaxTXRate(Integer.parseInt(atucMaxRateSP.getValue().toString()));
			ama.setAtucMaxDelay(Integer.parseInt(atucMaxDelayTF.getText().trim()));

			ama.setAturTargetMargin(Integer.parseInt(aturTargetMarginTF.getText().trim()));
			ama.setAturMaxMargin(Integer.parseInt(aturMaxMarginTF.getText().trim()));
			ama.setAturMinMargin(Integer.parseInt(aturMinMarginTF.getText().trim()));
			ama.setAturDownMargin(Integer.parseInt(aturDownMarginTF.getText().trim()));
			ama.setAturUpMargin(Integer.parseInt(aturUpMarginTF.getText().trim()));
			ama.setAturUpTime(Integer.parseInt(aturUpShiftTimeTF.getText().trim()));
			ama.setAturDownTime(Integer.parseInt(aturDownShiftTimeTF.getText().trim()));
			if (this.rateModeCB.getSelectedIndex() == 0 ) {
				ama.setAturMinTXRate(Integer.parseInt(aturMaxRateSP.getValue().toString()));
			} else {
				ama.setAturMinTXRate(Integer.parseInt(aturMinRateSP.getValue().toString()));
			}
			ama.setAturMaxTXRate(Integer.parseInt(aturMaxRateSP.getValue().toString()));
			ama.setAturMaxDelay(Integer.parseInt(aturMaxDelayTF.getText().trim()));

			// Stores one of four fixed strings for the combo indices 0 to 3. With no selection
			// (-1), setPmState is not called at all.
			if(pmStateCB.getSelectedIndex() == 0) {
				ama.setPmState("00:00:00:00:");
			} else if(pmStateCB.getSelectedIndex() == 1) {
				ama.setPmState("40:00:00:00:");
			} else if(pmStateCB.getSelectedIndex() == 2) {
				ama.setPmState("80:00:00:00:");
			} else if(pmStateCB.getSelectedIndex() == 3) {
				ama.setPmState("C0:00:00:00:");
			}
			ama.setL0Time(Integer.parseInt(l0TimeTF.getText().trim()));
			ama.setL2Time(Integer.parseInt(l2TimeTF.getText().trim()));
			ama.setL2ATPR(Integer.parseInt(l2AtprTF.getText().trim()));
			ama.setL2MinRate(Integer.parseInt(l2MinRateTF.getText().trim()));
			ama.setL2ExitThresholdRate(Integer.parseInt(l2ExitThresholdRateTF.getText().trim()));
			ama.setL2EntryThresholdRate(Integer.parseInt(l2EntryThresholdRateTF.getText().trim()));
			ama.setL2EntryRateMinTime(Integer.parseInt(l2EntryRateMinTimeTF.getText().trim()));
			
			// The update is keyed by the profile name. The name field is read-only in this mode,
			// so it still holds the loaded record's name.
			userDbApi.updateObject(ama, ama.getProfileName());
			
		}catch(Exception ex){
			ex.printStackTrace();
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","The profile could not be modified.","");
			return;
		}

		// The dialog is hidden and the table refreshed only when the save succeeded; a failed
		// save keeps the dialog open.
		frame.setVisible(false);
		profileTable.clearSelection();
		profileTable.revalidate();
		setNormalCursor();
	}	
	
	/**
	 * Creates a new profile. After validation it makes two store queries: the first rejects a name
	 * that already exists, and the second rejects a configuration identical to an existing profile
	 * under any name. Only then is the record added.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		try {
			if(userDbApi == null)
				return;
			
			if(!isLogic()){
				return;
			}

			setBusyCursor();

			//Save a profile
			Vector ansVec = new Vector();
			Properties whereProps = new Properties();
			// The first query matches on the trimmed name only. Any row returned counts as a
			// clash.
			whereProps.setProperty("profileName", profileNameTF.getText().trim());
			ansVec = userDbApi.getObjects(tableName, whereProps);
			// A null result and an empty result both mean the name is free.
			if(ansVec != null && ansVec.size() != 0){
				SNMPUtil.showStatus(UIUtil.getWindow(this),
					"Error", "The profile has existed, please change to another name." , "");
				setNormalCursor();
				return;
			}
			
			// Builds the record with the same field mapping as the Modify path, including the rule
			// that the min rate equals the max in fixed mode.
			AMAProfileTemplate ama = new AMAProfileTemplate();
			ama.setProfileName(profileNameTF.getText().trim());
			ama.setProfileDescription(profileDescriptionTF.getText().trim());
			ama.setStandard(standardCB.getSelectedItem().toString());
			ama.setLineType(lineTypeCB.getSelectedItem().toString());
			ama.setPsdMaskType(psdMaskTypeCB.getSelectedItem().toString());
			ama.setRateMode(rateModeCB.getSelectedItem().toString());
			ama.setDmtCfgMode(dmtCfgModeCB.getSelectedItem().toString());
			ama.setDmtTrellisOp(dmtTrellisOpCB.getSelectedItem().toString());

			ama.setAtucTargetMargin(Integer.parseInt(atucTargetMarginTF.getText().trim()));
			ama.setAtucMaxMargin(Integer.parseInt(atucMaxMarginTF.getText().trim()));
			ama.setAtucMinMargin(Integer.parseInt(atucMinMarginTF.getText().trim()));
			ama.setAtucDownMargin(Integer.parseInt(atucDownMarginTF.getText().trim()));
			ama.setAtucUpMargin(Integer.parseInt(atucUpMarginTF.getText().trim()));
			ama.setAtucUpTime(Integer.parseInt(atucMinUpShiftTimeTF.getText().trim()));
			ama.setAtucDownTime(Integer.parseInt(atucMinDownShiftTimeTF.getText().trim()));

			if (this.rateModeCB.getSelectedIndex() == 0) {
				ama.setAtucMinTXRate(Integer.parseInt(atucMaxRateSP.getValue().toString()));
			} else {
				ama.setAtucMinTXRate(Integer.parseInt(atucMinRateSP.getValue().toString()));
			}
			ama.setAtucMaxTXRate(Integer.parseInt(atucMaxRateSP.getValue().toString()));
			ama.setAtucMaxDelay(Integer.parseInt(atucMaxDelayTF.getText().trim()));

			ama.setAturTargetMargin(Integer.parseInt(aturTargetMarginTF.getText().trim()));
			ama.setAturMaxMargin(Integer.parseInt(aturMaxMarginTF.getText().trim()));
			ama.setAturMinMargin(Integer.parseInt(aturMinMarginTF.getText().trim()));
			ama.setAturDownMargin(Integer.parseInt(aturDownMarginTF.getText().trim()));
			ama.setAturUpMargin(Integer.parseInt(aturUpMarginTF.getText().trim()));
			ama.setAturUpTime(Integer.parseInt(aturUpShiftTimeTF.getText().trim()));
			ama.setAturDownTime(Integer.parseInt(aturDownShiftTimeTF.getText().trim()));
			if (this.rateModeCB.getSelectedIndex() == 0 ) {
				ama.setAturMinTXRate(Integer.parseInt(aturMaxRateSP.getValue().toString()));
			} else {
				ama.setAturMinTXRate(Integer.parseInt(aturMinRateSP.getValue().toString()));
			}
			ama.setAturMaxTXRate(Integer.parseInt(aturMaxRateSP.getValue().toString()));
			ama.setAturMaxDelay(Integer.parseInt(aturMaxDelayTF.getText().trim()));

			if(pmStateCB.getSelectedIndex() == 0) {
				ama.setPmState("00:00:00:00:");
			} else if(pmStateCB.getSelectedIndex() == 1) {
				ama.setPmState("40:00:00:00:");
			} else if(pmStateCB.getSelectedIndex() == 2) {
				ama.setPmState("80:00:00:00:");
			} else if(pmStateCB.getSelectedIndex() == 3) {
				ama.setPmState("C0:00:00:00:");
			}
			ama.setL0Time(Integer.parseInt(l0TimeTF.getText().trim()));
			ama.setL2Time(Integer.parseInt(l2TimeTF.getText().trim()));
			ama.setL2ATPR(Integer.parseInt(l2AtprTF.getText().trim()));
			ama.setL2MinRate(Integer.parseInt(l2MinRateTF.getText().trim()));
			ama.setL2ExitThresholdRate(Integer.parseInt(l2ExitThresholdRateTF.getText().trim()));
			ama.setL2EntryThresholdRate(Integer.parseInt(l2EntryThresholdRateTF.getText().trim()));
			ama.setL2EntryRateMinTime(Integer.parseInt(l2EntryRateMinTimeTF.getText().trim()));
			

			
			//need to check if this database entry already exists
			whereProps.clear();
			// The second query reuses the property set but matches on every configuration field
			// except name and description. Two profiles that differ only in name or description
			// are therefore treated as duplicates.
			whereProps.setProperty("standard",""+ama.getStandard());
			whereProps.setProperty("lineType",""+ama.getLineType());
			whereProps.setProperty("psdMaskType",""+ama.getPsdMaskType());
			whereProps.setProperty("rateMode",""+ama.getRateMode());
			whereProps.setProperty("dmtCfgMode",""+ama.getDmtCfgMode());
			whereProps.setProperty("dmtTrellisOp",""+ama.getDmtTrellisOp());

			whereProps.setProperty("atucTargetMargin",""+ama.getAtucTargetMargin());
			whereProps.setProperty("atucMaxMargin",""+ama.getAtucMaxMargin());
			whereProps.setProperty("atucMinMargin",""+ama.getAtucMinMargin());
			whereProps.setProperty("atucDownMargin",""+ama.getAtucDownMargin());
			whereProps.setProperty("atucUpMargin",""+ama.getAtucUpMargin());
			whereProps.setProperty("atucUpTime",""+ama.getAtucUpTime());
			whereProps.setProperty("atucDownTime",""+ama.getAtucDownTime());
			whereProps.setProperty("atucMinTXRate",""+ama.getAtucMinTXRate());
			whereProps.setProperty("atucMaxTXRate",""+ama.getAtucMaxTXRate());
			whereProps.setProperty("atucMaxDelay",""+ama.getAtucMaxDelay());

			whereProps.setProperty("aturTargetMargin",""+ama.getAturTargetMargin());
			whereProps.setProperty("aturMaxMargin",""+ama.getAturMaxMargin());
			whereProps.setProperty("aturMinMargin",""+ama.getAturMinMargin());
			whereProps.setProperty("aturDownMargin",""+ama.getAturDownMargin());
			whereProps.setProperty("aturUpMargin",""+ama.getAturUpMargin());
			whereProps.setProperty("aturUpTime",""+ama.getAturUpTime());
			whereProps.setProperty("aturDownTime",""+ama.getAturDownTime());
			whereProps.setProperty("aturMinTXRate",""+ama.getAturMinTXRate());
			whereProps.setProperty("aturMaxTXRate",""+ama.getAturMaxTXRate());
			whereProps.setProperty("aturMaxDelay",""+ama.getAturMaxDelay());

			whereProps.setProperty("pmState",""+ama.getPmState());
			whereProps.setProperty("l0Time",""+ama.getL0Time());
			whereProps.setProperty("l2Time",""+ama.getL2Time());
			whereProps.setProperty("l2ATPR",""+ama.getL2ATPR());
			whereProps.setProperty("l2MinRate",""+ama.getL2MinRate());
			whereProps.setProperty("l2ExitThresholdRate",""+ama.getL2ExitThresholdRate());
			whereProps.setProperty("l2EntryThresholdRate",""+ama.getL2EntryThresholdRate());
			whereProps.setProperty("l2EntryRateMinTime",""+ama.getL2EntryRateMinTime());

			Vector retArr = null;
			// If any row matches, the first row's name is reported, so the user learns which
			// existing profile already holds these settings.
			ansVec = userDbApi.getObjects(tableName, whereProps);
			if(ansVec != null && ansVec.size() != 0){
				AMAProfileTemplate exist = (AMAProfileTemplate)ansVec.get(0);
				SNMPUtil.showStatus(UIUtil.getWindow(this),
						"Error", "The configuration is existed in " + exist.getProfileName() + "!", "");
				setNormalCursor();
				return;
			}
			
			// The store key comes from the template's own getKey, not from the name string used in
			// the lookups above.
			userDbApi.addObject(ama, ama.getKey());
		}catch(Exception ex){
			ex.printStackTrace();
			setNormalCursor();
			SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","The profile could not be added.","");
			return;
		}
		
		// As in modify, an exception keeps the dialog open, as do the duplicate checks and
		// failed validation.
		frame.setVisible(false);
		profileTable.clearSelection();
		profileTable.revalidate();
		setNormalCursor();
	}	
	
	
	/**
	 * Hides the dialog without saving. Because the dialog is modal, this also returns control to
	 * whoever called showScreen.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		frame.setVisible(false);
	}
	
	/**
	 * Pressing Enter on the focused, enabled Add button runs the same action as a click. A null
	 * event is passed, and the action method never reads it.
	 */
	public void addBtn_keyPressed(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(addBtn.hasFocus() && addBtn.isEnabled()){
				addBtn_actionPerformed(null);
			}
		}
	}
	
	/**
	 * Enter on the Modify button behaves like a click, under the same focus and enabled checks as
	 * Add.
	 */
	public void modifyBtn_keyPressed(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(modifyBtn.hasFocus() && modifyBtn.isEnabled()){
				modifyBtn_actionPerformed(null);
			}
		}
	}
	
	/**
	 * Enter on the Cancel button hides the dialog exactly as a click does.
	 */
	public void cancelBtn_keyPressed(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(cancelBtn.hasFocus() && cancelBtn.isEnabled()){
				cancelBtn_actionPerformed(null);
			}
		}
	}
}
